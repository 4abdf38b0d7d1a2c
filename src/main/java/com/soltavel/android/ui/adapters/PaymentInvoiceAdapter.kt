/*
 * Shows one paid invoice per row. createItemViewHolder inflates the invoice row layout, and
 * bindItemViewHolder fills it from the Invoice at that position in the base class's items list.
 * Each bind sets the image, the title and three label/value pairs. It then installs two click
 * listeners that report the same item to the shared listener with different click types, so the
 * caller can tell a row tap (VIEW_DETAILS) from a button tap (DOWNLOAD_INVOICE).
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.Invoice
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class PaymentInvoiceAdapter : BaseRecyclerViewAdapter<Invoice, PaymentInvoiceAdapter.MyViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment_invoice, parent, false)
        return MyViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {

        val item = items[position]
        viewHolder.run {
            val context = tvVehicleName.context
            imgVehicleImage.loadVehicleImage(item.featuredImage)
            tvVehicleName.text = item.title
            tvLabel1.text = context.getString(R.string.lbl_invoice_date)
            tvLabel2.text = context.getString(R.string.lbl_invoice)
            tvLabel3.text = context.getString(R.string.lbl_paid_amount)

            // The auction date arrives as year-month-day and is shown as day/month/year.
            tvValue1.text = DateUtils.changeDateFormat(
                "yyyy-MM-dd",
                "dd/MM/yyyy", item.auctionDate
            )
            tvValue2.text = item.linInvoice
            tvValue3.setPrice(item.paymentAmount)
            // The position is read when the tap happens rather than captured at bind time, so a
            // row that moved after binding still reports its current entry.
            itemView.setOnClickListener {
                // NO_POSITION means the holder is no longer tied to an entry, for example while it
                // is being removed, so the tap is dropped instead of indexing items with it.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition], adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
            btnViewInvoice.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition], adapterPosition,
                    ListItemClickType.DOWNLOAD_INVOICE
                )
            }
        }
    }

    /**
     * Each view is found on first access and cached by lazy, so rebinding a recycled holder reuses
     * the lookup.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imgVehicleImage: AppCompatImageView by lazy { itemView.findViewById(R.id.imgVehicleImage) }

        val tvVehicleName: AppCompatTextView by lazy { itemView.findViewById(R.id.tvVehicleName) }

        val tvLabel1: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel1) }
        val tvLabel2: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel2) }
        val tvLabel3: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel3) }

        val tvValue1: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValue1) }
        val tvValue2: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValue2) }
        val tvValue3: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValue3) }

        val btnViewInvoice: AppCompatButton by lazy { itemView.findViewById(R.id.btnViewInvoice) }
    }
}
