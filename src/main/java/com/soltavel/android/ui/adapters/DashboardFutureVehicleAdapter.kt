/*
 * Shows up to five VehicleModel cards in a RecyclerView through the BaseRecyclerViewAdapter hooks.
 * Each card shows only the wishlist icon, image, vehicleName and futurePrice. Holders report taps
 * to the inherited listener with the item, its position and VIEW_DETAILS or WISHLIST_ACTION.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.ListItemClickType

class DashboardFutureVehicleAdapter :
    BaseRecyclerViewAdapter<VehicleModel, DashboardFutureVehicleAdapter.MyViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dashboard_future_vehicle, parent, false)
        )
    }

    /**
     * Both icon branches and every shown field are assigned each time, so a reused holder never
     * keeps a previous item's values.
     */
    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem: VehicleModel = items[position]
        viewHolder.apply {
            imgWishList.setImageDrawable( ContextCompat.getDrawable(
                imgWishList.context, if (currentItem.wishListed)
                    R.drawable.icon_mask_group else R.drawable.icon_favourites
            ))
            imgVehicleImage.loadVehicleImage(currentItem.featuredImage)
            tvVehicleName.text = currentItem.vehicleName
            // The price goes into tvVehicleDetails, so this card has no separate details text.
            tvVehicleDetails.setPrice(currentItem.futurePrice)
        }
    }

    /**
     * Caps the rows at five. With 8 items it returns 5, and items 5 to 7 are never shown.
     */
    override fun getItemCount(): Int {
        return if (items.size <= 5)
            items.size
        else
            5
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvVehicleDetails by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleDetails) }
        val tvBookNow by lazy { view.findViewById<AppCompatTextView>(R.id.tvBookNow) }
        val imgVehicleImage by lazy { view.findViewById<AppCompatImageView>(R.id.imgVehicleImage) }
        val imgWishList by lazy { view.findViewById<AppCompatImageView>(R.id.imgWishList) }

        /**
         * Holders are created once and then reused, so each listener resolves the item from
         * adapterPosition when tapped rather than holding an item.
         */
        init {
            view.setOnClickListener {
                // Skips taps while the holder has no data position (NO_POSITION, -1), which would
                // otherwise index items[-1].
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition, ListItemClickType.VIEW_DETAILS
                )
            }

            // Referencing imgWishList here forces its lazy lookup when the holder is built. Its
            // listener takes the tap, so the row's VIEW_DETAILS click does not fire.
            imgWishList.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition, ListItemClickType.WISHLIST_ACTION
                )
            }
        }
    }
}
