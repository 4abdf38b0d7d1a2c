/*
 * Shows booked payment history as either invoices or transactions, chosen by the rbInvoiceView
 * radio button. That button's checked state, read at the moment of use, decides three things:
 * which adapter the list shows, which history request getVehicleList makes, and which Excel export
 * runs. Taps from either adapter are reduced to the item's _id and handled in initListClick.
 * initListClick either opens vehicle details or downloads the invoice. The fragment passes itself
 * as the APICallback for history requests, but onSuccess does nothing.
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

class BookedPaymentHistoryFragment : BasePaymentBidFragment(), APICallback {

    override fun getBindingVariable(): Int = BR.basePaymentBidVM
    override fun getViewModel(): PaymentHistoryVM
        = ViewModelProvider(this).get(PaymentHistoryVM::class.java)
    /**
     * Each read goes through getViewModel, but ViewModelProvider returns the same cached instance
     * for this fragment. The adapters and the page number therefore persist between reads.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView and the return both dereference viewDataBinding with !!, so it must be non-null
        // once the base onCreateView has returned.
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_booked_payment_history))
        showToolbarOptions(false)
        showBackArrow()
        showBottomTab(false)
        // The radio state is checked when export is tapped, not at setup, so the export always
        // matches the view currently shown.
        showExportExcel(true) {
            if (viewDataBinding!!.rbInvoiceView.isChecked)
                viewModel.exportInvoiceExcel(requireContext())
            else
                viewModel.exportTransactionExcel(requireContext())
        }
        initList()
    }

    private fun initList() {
        // The invoice adapter is attached at setup; the radio listener below swaps adapters
        // whenever the selection changes.
        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.invoiceAdapter
        viewModel.invoiceAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // Each listener casts to its own adapter's model, so an item of another type would
                // throw ClassCastException. Both listeners end in initListClick with _id, so the
                // actions are shared.
                val paymentObject = mObject as Invoice
                initListClick(actionType, paymentObject._id)
            }
        })
        viewModel.transactionAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val paymentObject = mObject as Transaction
                initListClick(actionType, paymentObject._id)
            }
        })

        viewDataBinding!!.rgViewType.visibility = View.VISIBLE
        // The listener's parameters are ignored and rbInvoiceView is read instead. After swapping
        // the adapter, the list is reloaded from page 1 with the loader, so paging restarts for
        // the newly chosen view.
        viewDataBinding!!.rgViewType.setOnCheckedChangeListener { radioGroup, i ->
            if (viewDataBinding!!.rbInvoiceView.isChecked) {
                viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.invoiceAdapter
            } else {
                viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.transactionAdapter
            }
            getVehicleList(true, 1)
        }
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)

        // The page number and type are written on every call, whichever view is active, before
        // either history request is made.
        viewModel.pageNo = pageNo
        viewModel.vehicleRequestModel.type = "1"

        if (viewDataBinding!!.rbInvoiceView.isChecked)
            viewModel.getUserPaymentInvoiceHistory(showLoader, this)
        else
            viewModel.getUserPaymentTransactionHistory(showLoader, this)
    }

    /**
     * Success needs no handling here; this fragment is passed only to satisfy the callback
     * parameter.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {

    }

    /**
     * vehicleId is the item's _id for invoices and transactions alike. VIEW_DETAILS passes it as
     * the "vehicle_id" extra, DOWNLOAD_INVOICE passes it to downloadInvoice, and every other
     * action type is ignored.
     */
    private fun initListClick(actionType: ListItemClickType, vehicleId: String) {
        when (actionType) {

            ListItemClickType.VIEW_DETAILS -> {
                val intent = Intent(requireContext(), VehicleDetailsActivity::class.java)
                intent.putExtra("vehicle_id", vehicleId)
                startActivity(intent)
            }

            ListItemClickType.DOWNLOAD_INVOICE -> {
                viewModel.downloadInvoice(requireContext(), vehicleId)
            }

            else -> {
            }
        }
    }

}
