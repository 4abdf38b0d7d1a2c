/*
 * Pages through a list of vehicle image paths, building one image page per entry. instantiateItem
 * inflates a page, loads its image, adds it to the container and returns the page view itself as
 * the page key. isViewFromObject matches on that key and destroyItem removes the same view.
 * Tapping an image opens a full preview at its index, while touch down, up and cancel are
 * forwarded to InterfaceViewPagerClick so the host can react while an image is held. No page state
 * is saved or restored.
 */
package com.soltavel.android.ui.adapters

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.soltavel.android.R
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.interfaces.InterfaceViewPagerClick
import com.soltavel.android.utils.AlertUtils

/*Vehicle Images Pager*/
class VehicleImageViewpagerAdapter(context: Context,private val images: ArrayList<String>, private val interfaceViewPagerClick: InterfaceViewPagerClick) : PagerAdapter() {


    var context: Context = context

    /**
     * Built once from the context passed in, so reassigning context later does not change which
     * context inflates pages.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(this.context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val mView = inflater.inflate(R.layout.item_vehicle_pager, view, false)

        val imgVehicle: AppCompatImageView = mView.findViewById(R.id.imgBanner)

        if (images[position] != null) {
            // Every occurrence of "jfif" in the path becomes "jpg" before loading, so "car.jfif"
            // is loaded as "car.jpg".
            val imageName = images[position].replace("jfif", "jpg")
            imgVehicle.loadVehicleImage(imageName)
            imgVehicle.setOnClickListener {
                // The preview receives the whole list and this page's index, so it can open on the
                // tapped image.
                AlertUtils.showImagePreview(this.context, images, position, true)
            }

            // Notify the listener while the image is pressed and when it is released
            imgVehicle.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN->{
                        interfaceViewPagerClick.onImageClick()
                    }
                    MotionEvent.ACTION_UP -> {
                        interfaceViewPagerClick.onImageClickRelease()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        interfaceViewPagerClick.onImageClickRelease()
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives the tap after the listener has been notified.
                false
            }
        }


        //Add view to viewpager
        view.addView(mView, 0)

        // This view is the page key that isViewFromObject and destroyItem later receive.
        return mView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Returning null means the pager keeps no page state across configuration changes, which
     * matches restoreState doing nothing.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}



}
