/*
 * Binds account transactions into a shared label/value row layout, one list row per
 * AccountDetailsModel. BaseRecyclerViewAdapter owns the item list and calls createItemViewHolder
 * and bindItemViewHolder. Each bind hides the vehicle-name line and the sixth row, then fills five
 * rows: date, drafting number, type, amount and poster. The view holder finds each view lazily on
 * first access and keeps the reference for later binds.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.AccountDetailsModel
import com.soltavel.android.utils.DateUtils

class AccountTransactionAdapter : BaseRecyclerViewAdapter<AccountDetailsModel, AccountTransactionAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_account_transaction, parent, false)
        return MyViewHolder(v)
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        // items is the list held by BaseRecyclerViewAdapter, and position comes from its binding
        // call.
        val item = items[position]
        // Any bound view's context works for resolving the string resources used as labels.
        val context = viewHolder.tvLabel1.context
        // Set to GONE on every bind because the layout also carries rows this adapter never uses.
        viewHolder.tvVehicleName.visibility = View.GONE
        viewHolder.tvLabel6.visibility = View.GONE
        viewHolder.tvValue6.visibility = View.GONE
        viewHolder.tvLabel1.text = context.getString(R.string.lbl_date)
        // Reorders a posted date in the year-month-day form into day/month/year for display.
        viewHolder.tvValue1.text =
            DateUtils.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", item.postedDate)
        viewHolder.tvLabel2.text = context.getString(R.string.lbl_drafting_no)
        viewHolder.tvValue2.text = item.depositNo
        viewHolder.tvLabel3.text = context.getString(R.string.lbl_type)
        viewHolder.tvValue3.text = item.paymentType
        // Deposit type 4 is a withdrawal
        viewHolder.tvLabel4.text = context.getString(if (item.depositType == 4) R.string.lbl_withdrawal_amount else R.string.lbl_deposit_amount)
        // The amount goes through the same setPrice call whichever label was chosen.
        viewHolder.tvValue4.setPrice(item.paymentAmount)
        viewHolder.tvLabel5.text = context.getString(R.string.lbl_made_by)
        viewHolder.tvValue5.text = item.postedBy
    }

    /**
     * Holds lazy lookups, so each findViewById runs at most once per holder, even when
     * RecyclerView reuses the holder for many rows.
     */
    inner class MyViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvValue1 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue1) }
        val tvLabel1 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel1) }
        val tvLabel2 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel2) }
        val tvValue2 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue2) }
        val tvLabel3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel3) }
        val tvValue3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue3) }
        val tvLabel4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel4) }
        val tvValue4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue4) }
        val tvLabel5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel5) }
        val tvValue5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue5) }
        val tvLabel6 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel6) }
        val tvValue6 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue6) }
    }
}
