/*
 * Fills the shared vehicle card for vehicles in this list: image, highlight, name, a number line
 * built from lin, primary damage, sale date and sold price. Slots 1 and 5 and the wishlist icon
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

class VehicleWonAdapter : BaseVehicleAdapter<VehicleModel>() {

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {

        val model = items[position]
        val holder = viewHolder
        val context = holder.tvVehicleName.context

        holder.imgWishList.visibility = View.GONE
        holder.imgVehicleImage.loadVehicleImage(model.featuredImage)
        holder.tvVehicleName.text = model.vehicleName
        holder.tvVehicleHighlight.visibility = View.VISIBLE
        holder.tvVehicleHighlight.text = model.highlights1Title
        // lin is turned into text and passed to the lbl_lin_value format string, and the line is
        // made visible because other adapters may hide this view.
        holder.tvVehicleVin.text = context.getString(R.string.lbl_lin_value, model.lin.toString())
        holder.tvVehicleVin.visibility = View.VISIBLE

        holder.tvValue2.text = model.primaryDamage

        holder.tvLabel3.text = context.getString(R.string.lbl_sell_date)
        // Turns the yyyy-MM-dd auction date into dd/MM/yyyy order for display.
        holder.tvValue3.text =
            DateUtils.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", model.auctionDate)

        holder.tvLabel4.text = context.getString(R.string.lbl_sold_price)
        holder.tvValue4.setPrice(model.lastBid)

        // Hidden on every bind so recycled holders never show the unused label and value pairs.
        holder.tvLabel1.visibility = View.GONE
        holder.tvValue1.visibility = View.GONE
        holder.tvLabel5.visibility = View.GONE
        holder.tvValue5.visibility = View.GONE

        holder.btnViewDetails.text = context.getString(R.string.lbl_details)



        // Taps while the row has no adapter position are ignored; otherwise the item at the
        // current index is reported.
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
