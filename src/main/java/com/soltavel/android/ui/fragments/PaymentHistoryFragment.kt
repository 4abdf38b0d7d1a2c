/*
 * Shows the user's payment history as either invoices or transactions, chosen by a radio group, in
 * one shared list. Setup runs once from onCreateView: toolbar flags, an export action, the list
 * adapter and the row click handlers. Switching the radio button swaps the adapter on the list and
 * reloads page 1 through getVehicleList, which picks the invoice or transaction request from the
 * same radio state. Row actions from either adapter are passed by id into initListClick, which
 * downloads an invoice or opens vehicle details.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.models.Invoice
import com.soltavel.android.ui.models.Transaction
import com.soltavel.android.ui.viewmodels.PaymentHistoryVM
import com.soltavel.android.utils.ListItemClickType

class PaymentHistoryFragment : BasePaymentBidFragment(), APICallback {

    override fun getBindingVariable(): Int = BR.basePaymentBidVM

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on each call, so the
     * adapters, pageNo and request model reached through repeated getViewModel() calls are shared
     * state.
     */
    override fun getViewModel(): PaymentHistoryVM = ViewModelProvider(this).get(PaymentHistoryVM::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // initView reads viewDataBinding, so it runs after the super call, which the !! below
        // expects to have set the binding.
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_payment_history))
        showToolbarOptions(false)
        showBackArrow()
        showBottomTab(false)
        // The export action reads the radio state when tapped, not when it is set up, so it
        // exports whichever view is on screen at that moment.
        showExportExcel(true) {
            if (viewDataBinding!!.rbInvoiceView.isChecked) {
                getViewModel().exportInvoiceExcel(requireContext(), 0)
            } else {
                getViewModel().exportTransactionExcel(requireContext(), 0)
            }
        }

        initList()
    }

    private fun initList() {
        viewDataBinding!!.recyclerViewVehicles.adapter = getViewModel().invoiceAdapter
        viewDataBinding!!.rgViewType.visibility = View.VISIBLE
        // Both listener arguments are ignored; the checked state is read back from rbInvoiceView,
        // so any button other than the invoice one means the transaction view.
        viewDataBinding!!.rgViewType.setOnCheckedChangeListener { _, _ ->
            if (viewDataBinding!!.rbInvoiceView.isChecked) {
                viewDataBinding!!.recyclerViewVehicles.adapter = getViewModel().invoiceAdapter
            } else {
                viewDataBinding!!.recyclerViewVehicles.adapter = getViewModel().transactionAdapter
            }
            // A change of view restarts from page 1 with the loader shown.
            getVehicleList(true, 1)
        }

        getViewModel().invoiceAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // The cast expects this adapter to deliver only Invoice objects; a null or other
                // type would throw here.
                val paymentObject = mObject as Invoice
                when (actionType) {
                    else -> {
                        initListClick(actionType, paymentObject._id)
                    }
                }
            }
        })

        getViewModel().transactionAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val paymentObject = mObject as Transaction
                when (actionType) {
                    else -> {
                        initListClick(actionType, paymentObject._id)
                    }
                }
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)

        // The page number and a type of "0" are set on the shared view model before either history
        // request, and both requests get this fragment as their APICallback.
        getViewModel().pageNo = pageNo
        getViewModel().vehicleRequestModel.type = "0"
        if (viewDataBinding!!.rbInvoiceView.isChecked) {
            getViewModel().getUserPaymentInvoiceHistory(showLoader, this)
        } else {
            getViewModel().getUserPaymentTransactionHistory(showLoader, this)
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {}

    /**
     * vehicleId carries the _id of an Invoice or Transaction row; DOWNLOAD_INVOICE passes it to
     * downloadInvoice, VIEW_DETAILS sends it as the "vehicle_id" extra, and every other action
     * type is ignored.
     */
    private fun initListClick(actionType: ListItemClickType, vehicleId: String) {
        when (actionType) {
            ListItemClickType.DOWNLOAD_INVOICE -> {
                getViewModel().downloadInvoice(requireContext(), vehicleId)
            }

            ListItemClickType.VIEW_DETAILS -> {
                val intent = Intent(requireContext(), VehicleDetailsActivity::class.java)
                intent.putExtra("vehicle_id", vehicleId)
                startActivity(intent)
            }

            else -> {}
        }
    }
}
