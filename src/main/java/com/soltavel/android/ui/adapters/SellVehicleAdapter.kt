/*
 * Fills the shared vehicle row from BaseVehicleAdapter with a vehicle the user is selling. The row
 * shows the first image, name, highlight, status, id, creation date and reserve price. Pairs with
 * no data here are hidden, and the action button reads as edit. A row tap reports the current
 * entry to the listener as EDIT_DETAILS.
 */
package com.soltavel.android.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.R
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class SellVehicleAdapter : BaseVehicleAdapter<VehicleModel>() {

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]
        viewHolder.run {
            val context = tvVehicleName.context

            // When images exist, only the first one is loaded. Otherwise any pending Glide load is
            // cleared and the drawable removed, so a recycled holder can neither keep nor later
            // receive the previous vehicle's picture.
            if (!CollectionUtils.isEmpty(item.otherImages)) {
                imgVehicleImage.loadVehicleImage(item.otherImages[0])

            } else {
                Glide.with(context).clear(imgVehicleImage)
                imgVehicleImage.setImageDrawable(null)
            }
            tvVehicleName.text = item.vehicleName
            tvVehicleHighlight.text = item.highlights1
            tvVehicleVin.text = context.getString(R.string.lbl_status_value, item.sellStatus)
            // Visibility is set explicitly on each bind rather than left to the layout's default.
            tvVehicleVin.visibility = View.VISIBLE
            tvLabel2.text = context.getString(R.string.lbl_id)
            tvValue2.text = item.svId

            tvLabel3.text = context.getString(R.string.lbl_date)
            tvValue3.text = DateUtils.changeDateFormat(
                "yyyy-MM-dd",
                "dd/MM/yyyy", item.createdDate
            )

            tvLabel4.text = context.getString(R.string.lbl_reserve_price)
            tvValue4.setPrice(item.reservePrice)

            btnViewDetails.text = context.getString(R.string.lbl_edit)
            // The first and fifth label/value pairs and the wish-list icon have no data in this
            // list.
            tvLabel1.visibility = View.GONE
            tvValue1.visibility = View.GONE
            tvLabel5.visibility = View.GONE
            tvValue5.visibility = View.GONE
            imgWishList.visibility = View.GONE

            itemView.setOnClickListener {
                // Taps on a holder with no adapter position, for example after removal, are
                // dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition], adapterPosition,
                    ListItemClickType.EDIT_DETAILS
                )
            }
        }
    }
}
