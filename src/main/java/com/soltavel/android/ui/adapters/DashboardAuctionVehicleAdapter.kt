/*
 * Shows up to five auction vehicles as dashboard cards, filling each recycled card from a
 * VehicleModel and reporting taps through the listener it inherits, along with items, from
 * BaseRecyclerViewAdapter. createItemViewHolder inflates the card layout. bindItemViewHolder
 * copies the name, highlight, odometer, damage, auction date, prices and wishlist state into the
 * holder's views. The holder's click handlers look the vehicle up again by adapter position. A tap
 * on the card reports VIEW_DETAILS, and a tap on the wishlist icon reports WISHLIST_ACTION, each
 * with the item and its position.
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
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class DashboardAuctionVehicleAdapter : BaseRecyclerViewAdapter<VehicleModel, DashboardAuctionVehicleAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dashboard_auction_vehicle, parent, false)
        )
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]

        // Both drawables are set on every bind, because a recycled holder would otherwise keep the
        // icon of the vehicle it showed before.
        viewHolder.imgWishList.setImageDrawable(
            ContextCompat.getDrawable(
                viewHolder.imgWishList.context,
                if (item.wishListed) R.drawable.icon_mask_group else R.drawable.icon_favourites
            )
        )
        viewHolder.imgVehicleImage.loadVehicleImage(item.featuredImage)
        viewHolder.tvVehicleName.text = item.vehicleName
        viewHolder.tvVehicleHighlight.text = item.highlights1Title
        // Joins the reading and its unit with a space: for example, odometer 45000 and type km
        // show as 45000 km.
        viewHolder.tvValue1.text = "${item.odometer} ${item.odometerType}"
        // Passes both date patterns and the auction date to DateUtils, which does the conversion.
        viewHolder.tvValue3.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd",
            "dd/MM/yyyy", item.auctionDate
        )
        viewHolder.tvValue2.text = item.primaryDamage
        viewHolder.tvValue4.setPrice(item.bidStarting)
        viewHolder.tvValue5.setPrice(item.latestPrebid)
    }

    // The dashboard shows at most five vehicles
    override fun getItemCount() = if (items.size <= 5) items.size else 5

    /**
     * Each view is looked up on first access and then cached for this holder. Another view type
     * fails at the lookup.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvValue1 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue1) }
        val tvValue3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue3) }
        val tvValue4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue4) }
        val tvValue5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue5) }
        val tvValue2 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue2) }
        val tvViewDetails by lazy { view.findViewById<AppCompatTextView>(R.id.tvViewDetails) }
        val tvVehicleHighlight by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleHighlight) }
        val imgVehicleImage by lazy { view.findViewById<AppCompatImageView>(R.id.imgVehicleImage) }
        val imgWishList by lazy { view.findViewById<AppCompatImageView>(R.id.imgWishList) }

        init {
            view.setOnClickListener {
                // While the row is being removed or laid out again, the position is NO_POSITION,
                // and indexing items with it would throw, so the tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }

            // Reading imgWishList here runs its lazy lookup during construction. This view has its
            // own click listener, so a tap on it reaches only this handler and not the card's.
            imgWishList.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.WISHLIST_ACTION
                )
            }
        }
    }
}
