/*
 * Shows up to five vehicles as upcoming auction cards on the dashboard. createItemViewHolder
 * inflates one card per holder. bindItemViewHolder copies a VehicleModel's fields into that
 * holder's views. The holder sends taps to the inherited listener with the item at its current
 * position, tagged WISHLIST_ACTION for the imgWishList icon and VIEW_DETAILS for the rest of the
 * card.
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
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.ListItemClickType

class DashboardUpcomingAuctionVehicleAdapter : BaseRecyclerViewAdapter<VehicleModel, DashboardUpcomingAuctionVehicleAdapter.MyViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_upcoming_auction_vehicle, parent, false)
        return MyViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val data = items[position]
        viewHolder.apply {
            // The icon follows the model's wishListed flag: true gives icon_mask_group and false
            // gives icon_favourites. Both branches set a drawable, so a recycled holder never
            // keeps the last item's icon.
            imgWishList.setImageDrawable(
                ContextCompat.getDrawable(
                    imgWishList.context,
                    if (data.wishListed) R.drawable.icon_mask_group else R.drawable.icon_favourites
                )
            )
            imgVehicleImage.loadVehicleImage(data.featuredImage)
            // The name is built from the lbl_upcoming_vehicle_name format string, with vehicleName
            // as its argument.
            tvVehicleName.text = tvVehicleName.context.getString(R.string.lbl_upcoming_vehicle_name, data.vehicleName)
            tvVehicleVIN.text = data.vinNumber
            tvVehicleDetails.text = data.odometerDetails
            imgVehicleNo.text = data.orderNo
        }
    }

    /**
     * Caps the row count at five. For example, 3 items give 3 rows and 8 items give 5, so items
     * past index 4 are never bound.
     */
    override fun getItemCount(): Int = if (items.size <= 5) items.size else 5

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each lookup runs once, on first access. A view of another type makes the lookup throw.
         */
        val imgVehicleNo by lazy { view.findViewById<AppCompatTextView>(R.id.imgVehicleNo) }
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvVehicleVIN by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleVIN) }
        val tvVehicleDetails by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleDetails) }
        val imgVehicleImage by lazy { view.findViewById<AppCompatImageView>(R.id.imgVehicleImage) }
        val imgWishList by lazy { view.findViewById<AppCompatImageView>(R.id.imgWishList) }

        /**
         * Listeners are set once per holder and read the position only when tapped, so they stay
         * correct after the holder is rebound to another item. Touching imgWishList here runs its
         * lookup while the holder is being built.
         */
        init {
            imgWishList.setOnClickListener {
                // NO_POSITION (-1) means the holder has no current adapter position. Indexing
                // items with it would throw, so the tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.WISHLIST_ACTION
                )
            }
            view.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
        }
    }
}
