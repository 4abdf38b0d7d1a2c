/*
 * Fills the vehicle card shared through BaseVehicleAdapter for this list: image, highlight, name,
 * primary damage, sale date, the user's last bid and the sold price. Slot 1 and the wishlist icon
 * are hidden, and only a tap on the whole card is reported, as VIEW_DETAILS.
 */
package com.soltavel.android.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class VehicleLostAdapter : BaseVehicleAdapter<VehicleModel>() {

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {

        val model = items[position]
        val holder = viewHolder
        // Any view's context can resolve strings; the name view's is used for every label below.
        val context = holder.tvVehicleName.context

        holder.imgVehicleImage.loadVehicleImage(model.featuredImage)
        holder.tvVehicleHighlight.visibility = View.VISIBLE
        holder.tvVehicleHighlight.text = model.highlights1Title
        holder.tvVehicleName.text = model.vehicleName

        holder.tvValue2.text = model.primaryDamage

        holder.tvLabel3.text = context.getString(R.string.lbl_sell_date)
        // Turns the yyyy-MM-dd auction date into dd/MM/yyyy order for display.
        holder.tvValue3.text =
            DateUtils.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", model.auctionDate)

        holder.tvLabel4.text = context.getString(R.string.lbl_my_last_bid)
        // The value shown under the last bid label is prebidAmount.
        holder.tvValue4.setPrice(model.prebidAmount)

        holder.tvLabel5.text = context.getString(R.string.lbl_sold_price)
        holder.tvValue5.setPrice(model.lastBid)

        // Hidden on every bind, so a recycled holder never shows these slots.
        holder.tvLabel1.visibility = View.GONE
        holder.tvValue1.visibility = View.GONE
        holder.imgWishList.visibility = View.GONE

        holder.btnViewDetails.text = context.getString(R.string.lbl_details)


        // The listener is rebound on each bind; taps that arrive while the row has no adapter
        // position, for example during removal, are ignored instead of indexing items with
        // NO_POSITION.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }
    }


}
