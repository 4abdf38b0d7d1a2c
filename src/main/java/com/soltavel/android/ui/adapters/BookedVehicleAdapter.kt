/*
 * Shows booked vehicles in the shared vehicle row. Slots 2 to 5 carry damage, booked date, price
 * and arrival date, and slots 3 to 5 get labels for this list. The VIN, the first value pair and
 * the wish-list icon are hidden on every bind. A tap anywhere on the row reports the item under it
 * to the listener with VIEW_DETAILS.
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

class BookedVehicleAdapter : BaseVehicleAdapter<VehicleModel>() {
    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val vehicle = items[position]
        val holder = viewHolder
        // The context is taken from a bound child view so that label strings resolve with the
        // row's resources.
        val context = holder.tvVehicleName.context
        holder.imgVehicleImage.loadVehicleImage(vehicle.featuredImage)
        holder.tvVehicleName.text = vehicle.vehicleName
        holder.tvVehicleHighlight.text = vehicle.highlights1Title
        holder.tvValue2.text = vehicle.primaryDamage
        holder.tvLabel3.text = context.getString(R.string.lbl_booked_date)
        // bookedDate is shown as stored, but arrivalDate below is converted between formats.
        holder.tvValue3.text = vehicle.bookedDate
        holder.tvLabel4.text = context.getString(R.string.lbl_vehicle_price)
        holder.tvValue4.setPrice(vehicle.vehiclePrice)
        holder.tvLabel5.text = context.getString(R.string.lbl_arrival_date)
        // arrivalDate can be null. When present it is rewritten from yyyy-MM-dd to dd/MM/yyyy, and
        // when missing a dash is shown, so the slot never keeps text from the row's earlier use.
        if (vehicle.arrivalDate != null) {
            holder.tvValue5.text = DateUtils.changeDateFormat(
                "yyyy-MM-dd",
                "dd/MM/yyyy",
                vehicle.arrivalDate!!
            )
        } else {
            holder.tvValue5.text = "-"
        }
        holder.btnViewDetails.text = context.getString(R.string.lbl_details)
        holder.tvVehicleVin.visibility = View.GONE
        holder.tvLabel1.visibility = View.GONE
        holder.tvValue1.visibility = View.GONE
        holder.imgWishList.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so taps after
            // inserts or removals still report the right item. NO_POSITION, such as during a
            // removal animation, is ignored to avoid indexing items with -1.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }
    }
}
