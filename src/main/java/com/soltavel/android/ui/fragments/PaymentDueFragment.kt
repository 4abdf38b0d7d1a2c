/*
 * Shows the payment-due vehicles in a list backed by the PaymentDueVM adapter. From that list the
 * user can select rows to request transport, pay a balance from the online account, download an
 * invoice, open vehicle details or export to Excel. onCreateView runs initView, which wires the
 * adapter, the export action, the click listeners and swipe-to-refresh. Loading goes through
 * getVehicleList, which stores the page number on the view model and then calls getPaymentDue with
 * this fragment as callback. When the unpaid-invoices call succeeds, onSuccess recomputes which
 * transport controls are enabled and visible. Selection lives on each PaymentDue item's isSelected
 * flag.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.databinding.FragmentPaymentBinding
import com.soltavel.android.extensions.formatPrice
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.PaymentDue
import com.soltavel.android.ui.viewmodels.PaymentDueVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType
import com.soltavel.android.widgets.CustomDialog

class PaymentDueFragment : BasePaymentBidFragment(), APICallback {

    override fun getBindingVariable(): Int = BR.basePaymentBidVM

    /**
     * ViewModelProvider is scoped to this fragment, so every call returns the same PaymentDueVM
     * for the fragment's lifetime; the adapter and lists read through it are therefore shared
     * state.
     */
    override fun getViewModel(): PaymentDueVM {
        return ViewModelProvider(this)[PaymentDueVM::class.java]
    }

    /**
     * Tracks only the select-all icon: the icon's click flips it and swipe refresh resets it to
     * false, but toggling single rows never updates it.
     */
    var isAllSelected: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before initView, because everything after it reads viewDataBinding with !!, which
        // throws if the binding is still null.
        super.onCreateView(inflater, container, savedInstanceState)

        initView()

        return viewDataBinding!!.root
    }

    private fun initView() {

        setTitle(getString(R.string.lbl_payment_due))

        initListAdapter()

        showExportExcel(true) {
            getViewModel().exportExcel(requireContext())
        }

        initClickListener()

        // A refresh reloads page 1 with showLoader false and resets both the select-all icon and
        // the isAllSelected flag.
        initSwipeToRefresh(viewDataBinding!!.swipeRefreshLayout) {
            getVehicleList(false, 1)
            viewDataBinding!!.imgSelectAll.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_circle)
            )
            isAllSelected = false
        }
    }

    private fun initClickListener() {

        viewDataBinding!!.tvSendTransporter.setOnClickListener {

            // The confirmation alert appears only when selectedList is non-empty; otherwise the
            // tap does nothing. The transport request runs in the positive-button lambda with this
            // fragment as callback.
            if (!CollectionUtils.isEmpty(getViewModel().selectedList)) {
                AlertUtils.showAlertWithButtons(
                    requireContext(),
                    AlertDetailsModel(
                        message = getString(R.string.msg_confirm_transport_vehicle),
                        negativeButton = getString(R.string.lbl_cancel)
                    ), {
                    getViewModel().userTransporterRequest(this)
                })
            }
        }

        viewDataBinding!!.imgSelectAll.setOnClickListener {

            // Each tap writes the new value to every adapter item, e.g. three rows with one
            // selected all become selected on the first tap and all cleared on the second.
            isAllSelected = !isAllSelected

            viewDataBinding!!.imgSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isAllSelected) R.drawable.icon_check_circle else R.drawable.icon_circle
                )
            )

            for (i in 0 until getViewModel().adapter.items.size) {

                getViewModel().adapter.items[i].isSelected = isAllSelected
            }

            // Redraws every row because every item changed, then recomputes the send button from
            // the updated selection.
            getViewModel().adapter.notifyDataSetChanged()
            manageSendTransporterUI()

        }
    }

    private fun initListAdapter() {

        viewDataBinding!!.recyclerViewVehicles.adapter = getViewModel().adapter

        getViewModel().adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(
                mObject: Any?,
                position: Int,
                actionType: ListItemClickType
            ) {

                // The cast expects the adapter to pass only PaymentDue objects; any other type
                // throws ClassCastException.
                val data = mObject as PaymentDue

                when (actionType) {
                    ListItemClickType.MULTIPLE_SELECTION -> {
                        // Flips the tapped item's flag, writes it back at the same position and
                        // passes it as payload, so only that row rebinds.
                        data.isSelected = !data.isSelected
                        getViewModel().adapter.items[position] = data
                        getViewModel().adapter.notifyItemChanged(position, data)
                        manageSendTransporterUI()
                    }
                    ListItemClickType.PAYMENT_DUE -> openConfirmationDialog(data)
                    else -> {
                        val intent =
                            Intent(requireContext(), VehicleDetailsActivity::class.java).apply {
                                putExtra("vehicle_id", data._id)
                            }
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        // Runs the base handling first, then stores pageNo, so the view model holds the page being
        // loaded when getPaymentDue runs.
        super.getVehicleList(showLoader, pageNo)
        getViewModel().pageNo = pageNo
        getViewModel().getPaymentDue(showLoader, this)
    }

    private fun openConfirmationDialog(data: PaymentDue) {

        // Requires the online balance to be at least the amount due, so a balance exactly equal
        // to balanceDue counts as sufficient.
        val isSufficientBalance = getViewModel().loginInfo!!.onlineAccBalance >= data.balanceDue

        // Builds the detail dialog for one item. isSufficientBalance decides both the red balance
        // colour and whether Pay does anything.
        val dialog = CustomDialog(context, false)
        dialog.setContentView(R.layout.dialog_due_payment)

        val imgClose = dialog.findViewById<AppCompatImageView>(R.id.imgClose)
        val tvVehicleName = dialog.findViewById<AppCompatTextView>(R.id.tvVehicleName)
        val tvOnlineBalance = dialog.findViewById<AppCompatTextView>(R.id.tvOnlineBalance)
        val tvSaleDate = dialog.findViewById<AppCompatTextView>(R.id.tvSaleDate)
        val tvInvoice = dialog.findViewById<AppCompatTextView>(R.id.tvInvoice)
        val tvVin = dialog.findViewById<AppCompatTextView>(R.id.tvVin)
        val tvTransporterStatus = dialog.findViewById<AppCompatTextView>(R.id.tvTransporterStatus)
        val tvBid = dialog.findViewById<AppCompatTextView>(R.id.tvBid)
        val tvInvoiceAmount = dialog.findViewById<AppCompatTextView>(R.id.tvInvoiceAmount)

        val btnPay = dialog.findViewById<AppCompatButton>(R.id.btnPay)

        tvVehicleName.text = data.title
        tvOnlineBalance.text =
            getString(R.string.lbl_online_balance, formatPrice(getViewModel().loginInfo!!.onlineAccBalance))
        // Reorders auctionDate from year-month-day with dashes to day/month/year with slashes.
        tvSaleDate.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd",
            "dd/MM/yyyy",
            data.auctionDate
        )
        tvInvoice.text = data.linInvoice
        tvVin.text = data.vin
        tvTransporterStatus.text = data.transStatus
        tvBid.setPrice(data.lastBid)
        tvInvoiceAmount.setPrice(data.invoiceAmount)
        btnPay.text = getString(R.string.lbl_pay_ade, formatPrice(data.balanceDue))

        // Only the insufficient case recolours the balance line; the Pay button still shows the
        // full balanceDue.
        if (!isSufficientBalance) {
            tvOnlineBalance.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_1))
        }

        tvInvoice.setOnClickListener {
            getViewModel().downloadInvoice(requireContext(), data._id)
        }

        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        btnPay.setOnClickListener {

            // With too low a balance, Pay does nothing. With enough balance, a confirmation shows
            // the formatted balanceDue, and its positive action starts the payment and closes the
            // detail dialog.
            if (isSufficientBalance) {
                AlertUtils.showAlertWithButtons(
                    requireContext(),
                    AlertDetailsModel(
                        message = getString(R.string.msg_confirm_payment, formatPrice(data.balanceDue)),
                        negativeButton = getString(R.string.lbl_cancel)
                    ), {
                    getViewModel().userPaymentFromBalance(data, this)
                    dialog.dismiss()
                })
            }
        }

        dialog.show()
    }

    override fun onSuccess(mObject: Any?, apiName: String) {

        // Only the unpaid-invoices response refreshes the transport controls; other api names
        // reaching this callback are ignored.
        if (apiName == "app-user-unpaid-invoices") {
            manageSendTransporterUI()
        }
    }

    private fun manageSendTransporterUI() {

        // Send is enabled only when both pendingList and selectedList are non-empty, while
        // select-all and the transporter layout depend only on pendingList. E.g. two pending items
        // with none selected: layout visible, select-all enabled, send disabled; with no pending
        // items the layout is gone.
        val pendingList = getViewModel().pendingList
        val enableButton = !CollectionUtils.isEmpty(pendingList) && !CollectionUtils.isEmpty(getViewModel().selectedList)
        val enableSelectAll = !CollectionUtils.isEmpty(pendingList)

        viewDataBinding!!.tvSendTransporter.isEnabled = enableButton
        viewDataBinding!!.tvSendTransporter.isClickable = enableButton
        viewDataBinding!!.imgSelectAll.isEnabled = enableSelectAll
        viewDataBinding!!.imgSelectAll.isClickable = enableSelectAll

        if(enableSelectAll){
            viewDataBinding!!.layoutTransporter.visibility = View.VISIBLE
        }else{
            viewDataBinding!!.layoutTransporter.visibility = View.GONE
        }
    }
}
