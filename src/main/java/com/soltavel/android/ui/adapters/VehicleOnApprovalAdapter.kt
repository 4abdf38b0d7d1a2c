/*
 * Fills the shared vehicle card for vehicles awaiting price approval, showing auction date, sold
 * price, the user's price and the approval price. Visibility is first reset to a full set of
 * views, then narrowed by approvalPriceStatus and customerPriceStatus, in that order, so a later
 * check can undo an earlier one. Three separate taps are reported: the card as VIEW_DETAILS, the
 * edit icon as EDIT_DETAILS and the button as ACCEPT.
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

class VehicleOnApprovalAdapter : BaseVehicleAdapter<VehicleModel>() {

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {

        val model = items[position]
        val holder = viewHolder
        val context = holder.tvVehicleName.context


        holder.tvVehicleHighlight.visibility = View.VISIBLE
        holder.tvVehicleHighlight.text = model.highlights1Title
        holder.imgVehicleImage.loadVehicleImage(model.featuredImage)
        holder.tvVehicleName.text = model.vehicleName
        holder.tvVehicleVin.text = context.getString(R.string.lbl_status_value,"Request")
        holder.tvVehicleVin.visibility = View.GONE


        holder.tvLabel3.text = context.getString(R.string.lbl_auction_date)
        holder.tvValue3.text =
            DateUtils.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", model.auctionDate)

        holder.tvLabel4.text = context.getString(R.string.lbl_sold_price)
        holder.tvValue4.setPrice(model.lastBid)

        holder.tvLabel5.text = context.getString(R.string.lbl_my_price)
        holder.tvValue5.setPrice(model.customerPrice )

        holder.tvLabel6.text = context.getString(R.string.lbl_approval_price)
        holder.tvValue6.setPrice(model.approvalPrice)

        // Holders are recycled and the checks below only hide views, so each bind first sets every
        // optional view to its default; otherwise a row once hidden would stay hidden for a
        // different vehicle.
        holder.tvLabel1.visibility = View.GONE
        holder.tvValue1.visibility = View.GONE
        holder.tvLabel2.visibility = View.GONE
        holder.tvValue2.visibility = View.GONE
        holder.imgWishList.visibility = View.GONE
        holder.tvLabel6.visibility = View.VISIBLE
        holder.tvValue6.visibility = View.VISIBLE
        holder.imgEdit.visibility = View.VISIBLE
        holder.tvStatus.visibility = View.VISIBLE
        holder.tvStatusValue.visibility = View.VISIBLE
        holder.btnViewDetails.visibility = View.VISIBLE

        // With approvalPriceStatus 0 the accept button, edit icon and status line are all hidden.
        if(model.approvalPriceStatus==0){
            holder.btnViewDetails.visibility = View.GONE
            holder.imgEdit.visibility = View.GONE
            holder.tvStatus.visibility = View.GONE
            holder.tvStatusValue.visibility = View.GONE
        }

        // customerPriceStatus 1 shows a blue pending status and hides the edit icon.
        if(model.customerPriceStatus==1){
            holder.tvStatus.text = context.getString(R.string.lbl_approval_pending)
            holder.imgEdit.visibility = View.GONE
            holder.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.blue_2))
        }

        // customerPriceStatus 3 shows a red rejected status and makes the edit icon visible again;
        // because this runs after the approvalPriceStatus check, a row with approvalPriceStatus 0
        // and customerPriceStatus 3 still shows the edit icon.
        if(model.customerPriceStatus==3){
            holder.tvStatus.text = context.getString(R.string.lbl_approval_rejected)
            holder.imgEdit.visibility = View.VISIBLE
            holder.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.red_1))
        }

        // customerPriceStatus 0 hides the status line; with approvalPriceStatus 1 and
        // customerPriceStatus 0 only the edit icon and accept button remain.
        if(model.customerPriceStatus==0){
            holder.tvStatus.visibility = View.GONE
            holder.tvStatusValue.visibility = View.GONE
        }

        // The shared button is relabelled as accept here, and its tap is reported as ACCEPT below.
        holder.btnViewDetails.text = context.getString(R.string.lbl_accept)



        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }

        // Like the card and button listeners, this ignores taps while the row has no adapter
        // position and reports the item at its current index.
        holder.imgEdit.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.EDIT_DETAILS
            )
        }

        holder.btnViewDetails.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.ACCEPT
            )
        }

    }


}
