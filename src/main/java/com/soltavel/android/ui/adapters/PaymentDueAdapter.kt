/*
 * Lists payment-due transactions, binding each PaymentDue to an item_payment_transaction row with
 * its title, VIN, auction date, bid, balance due, invoice number and status. Only rows whose
 * status is exactly Pending show a selection icon, which reflects the item's isSelected flag. Each
 * row has three tap targets, and each reports to the inherited listener with its own
 * ListItemClickType: one for details, one for the payment and one for multi-selection. The adapter
 * never changes isSelected itself, so a new selection state appears only after the item is updated
 * and the row is rebound.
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
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.PaymentDue
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class PaymentDueAdapter : BaseRecyclerViewAdapter<PaymentDue, PaymentDueAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_transaction, parent, false)
        )
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]
        val holder = viewHolder
        val context = holder.tvVehicleName.context
        holder.tvVehicleName.text = item.title
        // The VIN is passed as the format argument of the lbl_vin_value string resource.
        holder.tvVehicleVin.text =
            context.getString(R.string.lbl_vin_value, item.vin)

        // The comparison is exact and case-sensitive, so "Pending" shows the selection icon while
        // "pending" or "PENDING" hide it.
        if (item.transStatus == "Pending") {
            holder.imgSelect.visibility = View.VISIBLE
        } else {
            holder.imgSelect.visibility = View.GONE
        }

        holder.tvLabel2.text = context.getString(R.string.lbl_bid)
        holder.tvLabel3.text = context.getString(R.string.lbl_balance_due)
        // Invoice number and status are written into the label texts through format arguments,
        // because the holder has no value views for slots 4 and 5.
        holder.tvLabel4.text = context.getString(R.string.lbl_invoice_no, item.paymentInvoiceNo)
        holder.tvLabel5.text = context.getString(R.string.lbl_transporter_status_no, item.transStatus)
        // The auction date is converted from year-month-day to day/month/year for display.
        holder.tvValue1.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd",
            "dd/MM/yyyy",
            item.auctionDate
        )
        holder.tvValue2.setPrice(item.lastBid)
        holder.tvValue3.setPrice(item.balanceDue)

        // The icon is set even while imgSelect is hidden, so it is already correct if a later bind
        // makes the row pending.
        holder.imgSelect.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (item.isSelected) {
                    R.drawable.icon_check_circle
                } else {
                    R.drawable.icon_circle
                }
            )
        )

        // The name view has its own handler, so a tap on it is consumed there and reported as
        // VIEW_DETAILS instead of reaching the row handler below. Every handler reads
        // adapterPosition at tap time and skips NO_POSITION, which would make items[-1] throw.
        holder.tvVehicleName.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }

        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.PAYMENT_DUE
            )
        }

        // This handler reports MULTIPLE_SELECTION with the item and its current position. Nothing
        // in it updates the icon, which changes only when the row is bound again.
        holder.imgSelect.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.MULTIPLE_SELECTION
            )
        }
    }

    /**
     * Each view is found lazily on first use and then cached for the life of the holder, so
     * recycled rows skip repeated lookups.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgSelect: AppCompatImageView by lazy { view.findViewById(R.id.imgSelect) }
        val tvVehicleName: AppCompatTextView by lazy { view.findViewById(R.id.tvVehicleName) }
        val tvVehicleVin: AppCompatTextView by lazy { view.findViewById(R.id.tvVehicleVin) }
        val tvValue1: AppCompatTextView by lazy { view.findViewById(R.id.tvValue1) }
        val tvLabel1: AppCompatTextView by lazy { view.findViewById(R.id.tvLabel1) }
        val tvLabel2: AppCompatTextView by lazy { view.findViewById(R.id.tvLabel2) }
        val tvValue2: AppCompatTextView by lazy { view.findViewById(R.id.tvValue2) }
        val tvLabel3: AppCompatTextView by lazy { view.findViewById(R.id.tvLabel3) }
        val tvValue3: AppCompatTextView by lazy { view.findViewById(R.id.tvValue3) }
        val tvLabel4: AppCompatTextView by lazy { view.findViewById(R.id.tvLabel4) }
        val tvLabel5: AppCompatTextView by lazy { view.findViewById(R.id.tvLabel5) }
    }
}
