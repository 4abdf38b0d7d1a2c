/*
 * Lists booked vehicles that have payments due and shows the user's online account balance next to
 * the list. Tapping pay asks for confirmation and then pays the due from that balance; other
 * actions download the invoice or open vehicle details. getVehicleList stores the page number on
 * the view model and fetches the due list, passing this fragment as the callback. The export
 * button writes the booked-due list to Excel.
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
import com.soltavel.android.extensions.formatPrice
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.PaymentDue
import com.soltavel.android.ui.viewmodels.BookedVehicleDueVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.ListItemClickType

class BookedVehicleDueFragment : BasePaymentBidFragment(), APICallback {

    override fun getBindingVariable(): Int = BR.basePaymentBidVM
    override fun getViewModel(): BookedVehicleDueVM
        = ViewModelProvider(this).get(BookedVehicleDueVM::class.java)
    /**
     * ViewModelProvider hands back the same BookedVehicleDueVM on every read, so the adapter and
     * loginInfo used here stay consistent.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_booked_vehicle_due))
        showToolbarOptions(false)
        showBackArrow()
        showBottomTab(false)
        initListAdapter()
        showExportExcel(true) {
            viewModel.exportBookedDueExcel(requireContext())
        }

        // The balance panel is made visible and filled once, at view creation, from loginInfo.
        // loginInfo must be non-null here and in the pay check, or !! throws.
        viewDataBinding!!.layoutAvailableBalance.visibility = View.VISIBLE

        viewDataBinding!!.tvAvailableBalance.setPrice(viewModel.loginInfo!!.onlineAccBalance)
    }

    private fun initListAdapter() {
        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.adapter
        viewModel.adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // Items are cast to PaymentDue; the adapter must only deliver that type.
                val paymentDue = mObject as PaymentDue
                when (actionType) {

                    ListItemClickType.PAYMENT_DUE -> {
                        // Payment is offered only when the balance is at least the amount due.
                        // For example, a balance of 1,000 against a due of 750 shows the
                        // confirmation; otherwise the tap does nothing.
                        if (viewModel.loginInfo!!.onlineAccBalance >= paymentDue.balanceDue) {
                            // The lambda is handed to the alert as its button action. Only that
                            // action calls userPaymentFromBalance, with this fragment as callback,
                            // so nothing is paid until the user confirms.
                            AlertUtils.showAlertWithButtons(
                                requireContext(),
                                AlertDetailsModel(
                                    message = getString(
                                        R.string.msg_confirm_payment,
                                        paymentDue.balanceDue.formatPrice()
                                    ), negativeButton = getString(R.string.lbl_cancel)
                                ),
                                {
                                    viewModel.userPaymentFromBalance(paymentDue, this@BookedVehicleDueFragment)
                                }
                            )
                        }
                    }

                    // Invoices are downloaded by the due's _id.
                    ListItemClickType.DOWNLOAD_INVOICE -> {
                        viewModel.downloadInvoice(requireContext(), paymentDue._id)
                    }

                    else -> {
                        // Every action type other than PAYMENT_DUE and DOWNLOAD_INVOICE falls
                        // through to here, opening details with the due's _id as "vehicle_id".
                        val intent = Intent(requireContext(), VehicleDetailsActivity::class.java)
                        intent.putExtra("vehicle_id", paymentDue._id)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)

        viewModel.pageNo = pageNo
        // The page is stored before fetching; onSuccess below leaves the result to the view model.
        viewModel.getBookedVehicleDue(showLoader, this)
    }

    /**
     * No work on success; the fragment is the callback only to satisfy the request signature.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {

    }

}
