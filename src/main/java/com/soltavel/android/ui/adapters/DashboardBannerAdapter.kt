/*
 * Pages a list of banner images for a ViewPager and reports presses on them through
 * InterfaceViewPagerClick. instantiateItem inflates each page view and adds it to the container.
 * That view is also the page key that isViewFromObject matches, and destroyItem removes it again.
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
import com.soltavel.android.extensions.loadNormalImage
import com.soltavel.android.interfaces.InterfaceViewPagerClick

class DashboardBannerAdapter(
    var context: Context,
    private val bannerList: ArrayList<String>,
    private val interfaceViewPagerClick: InterfaceViewPagerClick
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * An empty list yields zero pages.
     */
    override fun getCount(): Int {
        return bannerList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        val mView = inflater.inflate(R.layout.item_banner_image, view, false)
        val imgVehicle = mView.findViewById<AppCompatImageView>(R.id.imgBanner)
        imgVehicle.loadNormalImage(bannerList[position])
        view.addView(mView, 0)
        imgVehicle.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                // ACTION_DOWN reports the start of a press, and ACTION_UP or ACTION_CANCEL reports
                // its end.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        interfaceViewPagerClick.onImageClick()
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        interfaceViewPagerClick.onImageClickRelease()
                    }
                }
                // Returning false leaves the event unconsumed, so the image's own touch handling
                // and the pager still receive it.
                return false
            }
        })
        return mView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * No state is saved, so restoreState has nothing to read back.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }
}
