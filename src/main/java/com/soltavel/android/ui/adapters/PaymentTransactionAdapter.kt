/*
 * Lists payment transactions, one row each, from the base class's items list. bindItemViewHolder
 * fills a fixed set of label/value views. It builds several lines from format string resources
 * that take the transaction's fields as arguments, and it converts both dates from year-month-day
 * to day/month/year. A tap on the row reports the entry at its current adapter position to the
 * shared listener as VIEW_DETAILS; rows offer no other click action.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.Transaction
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class PaymentTransactionAdapter :
    BaseRecyclerViewAdapter<Transaction, PaymentTransactionAdapter.MyViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_transaction, parent, false)
        return MyViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {

        val item = items[position]
        viewHolder.run {
            val context = tvVehicleName.context
            // The row layout contains a back image that this list does not use, so it is hidden on
            // every bind.
            imgBack.visibility = View.GONE
            // These resources are format strings whose placeholder takes the field, so the caption
            // and its value share one view.
            tvVehicleName.text = context.getString(R.string.lbl_transaction_id_value,item.transactionId)
            tvVehicleVin.text = context.getString(R.string.lbl_vin_value,item.vin)

            tvLabel1.text = context.getString(R.string.lbl_sell_date)
            tvValue1.text = DateUtils.changeDateFormat(
                "yyyy-MM-dd",
                "dd/MM/yyyy", item.sellDate
            )

            tvLabel2.text = context.getString(R.string.lbl_payment)
            tvValue2.setPrice(item.paymentAmount)

            tvLabel3.text = context.getString(R.string.lbl_date_paid)
            // Converted the same way as the sell date above.
            tvValue3.text = DateUtils.changeDateFormat(
                "yyyy-MM-dd",
                "dd/MM/yyyy", item.paymentDate
            )

            // Payment method and particulars also go into label views through format strings, so
            // no value views are used for them.
            tvLabel4.text = context.getString(R.string.lbl_payment_method,item.paymentType)
            tvLabel5.text = context.getString(R.string.lbl_Particulars,item.particulars)

            // The position is read at tap time, so a moved row reports its current entry. A holder
            // with NO_POSITION, for example one being removed, is ignored so items is never
            // indexed with it.
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition], adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
        }
    }

    /**
     * Views are found lazily on first access and cached per holder, so a missing id would only
     * fail when that field is first read.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvVehicleName: AppCompatTextView by lazy { itemView.findViewById(R.id.tvVehicleName) }
        val tvVehicleVin: AppCompatTextView by lazy { itemView.findViewById(R.id.tvVehicleVin) }

        val tvValue1: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValue1) }
        val tvLabel1: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel1) }
        val tvLabel2: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel2) }
        val tvValue2: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValue2) }

        val tvLabel3: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel3) }
        val tvValue3: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValue3) }

        val tvLabel4: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel4) }
        val tvLabel5: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLabel5) }
        val imgBack: AppCompatImageView by lazy { itemView.findViewById(R.id.imgBack) }
    }
}
