/*
 * Fills the shared vehicle card for vehicles where the user holds a pre-bid: image, name, VIN,
 * highlight, primary damage, auction date and the user's maximum bid. The wishlist icon reflects
 * the model's wishListed flag, and slots 1 and 5 are hidden. A tap on the card is reported as
 * VIEW_DETAILS and a tap on the wishlist icon as WISHLIST_ACTION, both through the base adapter's
 * listener.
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

class WinningPreBidAdapter : BaseVehicleAdapter<VehicleModel>() {

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {

        val model = items[position]
        val holder = viewHolder
        val context = holder.tvVehicleName.context


        holder.imgVehicleImage.loadVehicleImage(model.featuredImage)
        holder.tvVehicleName.text = model.vehicleName
        holder.tvVehicleVin.text = context.getString(R.string.lbl_vin_value, model.vin)
        holder.tvVehicleVin.visibility = View.VISIBLE
        holder.tvVehicleHighlight.visibility = View.VISIBLE
        holder.tvVehicleHighlight.text = model.highlights1Title


        holder.tvValue2.text = model.primaryDamage

        holder.tvLabel3.text = context.getString(R.string.lbl_auction_date)
        // Turns the yyyy-MM-dd auction date into dd/MM/yyyy order for display.
        holder.tvValue3.text =
            DateUtils.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", model.auctionDate)

        holder.tvLabel4.text = context.getString(R.string.lbl_my_max_bid)
        // The value under the maximum bid label is prebidAmount.
        holder.tvValue4.setPrice(model.prebidAmount)

        holder.tvLabel1.visibility = View.GONE
        holder.tvValue1.visibility = View.GONE
        holder.tvLabel5.visibility = View.GONE
        holder.tvValue5.visibility = View.GONE

        // Only the label changes here; this adapter sets no click listener on the button.
        holder.btnViewDetails.text = context.getString(R.string.lbl_increase_bid)

        // The drawable is chosen on every bind: icon_mask_group when wishListed is true,
        // icon_favourites otherwise, so a recycled row never keeps the previous vehicle's icon.
        holder.imgWishList.setImageDrawable(ContextCompat.getDrawable(
            holder.imgWishList.context,
            if (model.wishListed) R.drawable.icon_mask_group else R.drawable.icon_favourites
        ))



        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }

        // The icon is not toggled here; it only changes when the row is bound again with an
        // updated wishListed value. Taps while the row has no adapter position are ignored.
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
