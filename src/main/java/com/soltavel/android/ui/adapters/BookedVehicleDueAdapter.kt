/*
 * Lists payment dues in item_account_transaction rows, using this adapter's own holder instead of
 * the shared vehicle one. Each row shows the title, the reformatted auction date, linInvoice, the
 * VIN, the last bid and the invoice amount, plus a pay button whose label includes the formatted
 * balance due. Three tap targets report the same item to the base listener with different click
 * types: the button sends PAYMENT_DUE, the invoice field sends DOWNLOAD_INVOICE, and the rest of
 * the row sends VIEW_DETAILS. Every handler reads the position when the tap happens and drops taps
 * made at NO_POSITION.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.formatPrice
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.PaymentDue
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class BookedVehicleDueAdapter :
    BaseRecyclerViewAdapter<PaymentDue, BookedVehicleDueAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_transaction, parent, false)
        return MyViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val vehicle = items[position]
        val holder = viewHolder
        val context = holder.tvVehicleName.context
        holder.tvVehicleName.text = vehicle.title
        // auctionDate goes straight into the conversion from yyyy-MM-dd to dd/MM/yyyy, with no
        // null or blank check such as BookedVehicleAdapter makes for arrivalDate.
        holder.tvValue1.text =
            DateUtils.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", vehicle.auctionDate)
        holder.tvValue2.text = vehicle.linInvoice
        holder.tvValue3.text = vehicle.vin
        holder.tvValue4.setPrice(vehicle.lastBid)
        holder.tvValue5.setPrice(vehicle.invoiceAmount)
        // lbl_pay_ade is a format string, and the balance is formatted with formatPrice before it
        // is inserted, because it goes into text rather than through setPrice.
        holder.btnPay.text =
            context.getString(
                R.string.lbl_pay_ade,
                formatPrice(vehicle.balanceDue)
            )
        // Visibility is set on every bind, so each row shows the same state whatever the layout's
        // defaults are or whichever row the holder showed before.
        holder.tvValue6.visibility = View.GONE
        holder.btnPay.visibility = View.VISIBLE
        holder.btnPay.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.PAYMENT_DUE
            )
        }

        // The button and the invoice field have their own click listeners, so they take taps on
        // themselves. This listener only fires for taps on other parts of the row.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }
        // The invoice number field also works as the download control, so a tap on it reports
        // DOWNLOAD_INVOICE instead of VIEW_DETAILS.
        holder.tvValue2.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[holder.adapterPosition],
                holder.adapterPosition,
                ListItemClickType.DOWNLOAD_INVOICE
            )
        }
    }

    /**
     * This holder is an inner class, so each holder keeps a reference to its adapter. Its views
     * are looked up lazily once and then cached, as in BaseVehicleAdapter.MyViewHolder.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvValue1 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue1) }
        val tvValue2 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue2) }
        val tvValue3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue3) }
        val tvValue4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue4) }
        val tvValue5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue5) }
        val tvValue6 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue6) }
        /**
         * btnPay gets its label, visibility and click listener again on every bind.
         */
        val btnPay by lazy { view.findViewById<AppCompatButton>(R.id.btnPay) }
    }
}
