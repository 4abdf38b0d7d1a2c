/*
 * Binds rows for a list of pre-bids. It reuses the view holder and item list inherited from
 * BaseVehicleAdapter and overrides only the binding step. Each bind fills one row from a
 * VehicleModel, placing the auction date, the user's own pre-bid and the current amount side by
 * side. It also installs click handlers that send the tapped item to the inherited listener, with
 * a ListItemClickType that tells a row tap from a wishlist tap.
 */
package com.soltavel.android.ui.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class NotWinningPreBidAdapter : BaseVehicleAdapter<VehicleModel>() {
    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]
        val holder = viewHolder
        val context = holder.tvVehicleName.context
        holder.imgVehicleImage.loadVehicleImage(item.featuredImage)
        holder.tvVehicleName.text = item.vehicleName
        // Visibility is set on every bind, so what the row shows never depends on the layout's
        // default.
        holder.tvVehicleHighlight.visibility = View.VISIBLE
        holder.tvVehicleHighlight.text = item.highlights1Title
        holder.tvValue2.text = item.primaryDamage
        holder.tvLabel3.text = context.getString(R.string.lbl_auction_date)
        // The auction date arrives as year-month-day and is shown as day/month/year.
        holder.tvValue3.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd",
            "dd/MM/yyyy",
            item.auctionDate
        )
        holder.tvLabel4.text = context.getString(R.string.lbl_my_max_bid)
        holder.tvValue4.setPrice(item.prebidAmount)
        holder.tvLabel5.text = context.getString(R.string.lbl_current_bid)
        holder.tvValue5.setPrice(item.winnerAmount)

        // Slot 1 is hidden on every bind, so this row shows its data only in slots 2 to 5.
        holder.tvLabel1.visibility = View.GONE
        holder.tvValue1.visibility = View.GONE
        holder.btnViewDetails.text = context.getString(R.string.lbl_increase_bid)
        // A wishListed value of true picks icon_mask_group and false picks icon_favourites, so the
        // icon follows the item each time the row is rebound.
        holder.imgWishList.setImageDrawable(
            ContextCompat.getDrawable(
                holder.imgWishList.context,
                if (item.wishListed) {
                    R.drawable.icon_mask_group
                } else {
                    R.drawable.icon_favourites
                }
            )
        )

        // Each bind replaces the handlers and reads adapterPosition at tap time instead of
        // capturing position, so a row that has moved still reports its current item. While the
        // row is being removed or laid out the position is NO_POSITION, and indexing items with -1
        // would throw.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }

        holder.imgWishList.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.WISHLIST_ACTION
            )
        }
    }
}
