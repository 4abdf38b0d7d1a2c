/*
 * Lists vehicles waiting for approval and handles three kinds of click. An edit click opens a
 * price dialog, an accept click confirms the approval price, and every other action goes to the
 * inherited listAction. Both the price request and the acceptance reload the list through
 * getVehicleList once the call succeeds, so the rows show the updated state. The dialog sends a
 * price only when it parses as a number strictly above the vehicle's last bid. Otherwise it shows
 * an error alert and stays open.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.VehiclesOnApprovalVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.ListItemClickType
import com.soltavel.android.widgets.CustomDialog

class VehiclesOnApprovalFragment : BasePaymentBidFragment() {

    override fun getBindingVariable() = BR.basePaymentBidVM

    override fun getViewModel() = ViewModelProvider(this).get(VehiclesOnApprovalVM::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return getViewDataBinding()!!.root
    }

    private fun initView() {
        val title = getString(R.string.lbl_vehicles_on_approval)
        setTitle(title)
        initListAdapter()
    }

    private fun initListAdapter() {
        getViewDataBinding()!!.recyclerViewVehicles.adapter = getViewModel().adapter
        getViewModel().adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val data = mObject as VehicleModel
                // Only EDIT_DETAILS and ACCEPT are handled on this screen. Every other click type
                // falls through to the shared listAction.
                when (actionType) {
                    ListItemClickType.EDIT_DETAILS -> {
                        openEditPriceDialog(data)
                    }
                    ListItemClickType.ACCEPT -> {
                        // The approval price is sent twice: once as a plain string and once with a
                        // leading minus sign. For example, 1500.0 gives "1500.0" and "-1500.0".
                        // How each argument is used is decided inside the view model.
                        getViewModel().acceptApprovalPrice(
                            data.id,
                            data.approvalPrice.toString(),
                            "-${data.approvalPrice}",
                            object : APICallback {
                                override fun onSuccess(mObject: Any?, apiName: String) {
                                    // The call without arguments relies on the defaults of
                                    // getVehicleList, so a successful accept reloads the list.
                                    getVehicleList()
                                }
                            })
                    }
                    else -> listAction(data, actionType)
                }
            }
        })
    }

    private fun openEditPriceDialog(vehicleModel: VehicleModel) {
        val dialog = CustomDialog(context, false)
        dialog.setContentView(R.layout.dialog_edit_price)
        val imgClose = dialog.findViewById<AppCompatImageView>(R.id.imgClose)
        val btnEdit = dialog.findViewById<AppCompatButton>(R.id.btnEdit)
        val editPrice = dialog.findViewById<AppCompatEditText>(R.id.editPrice)
        // The field is pre-filled with the current customer price as text, so 2000.0 appears as
        // "2000.0".
        editPrice.setText(vehicleModel.customerPrice.toString())
        imgClose.setOnClickListener { dialog.dismiss() }
        btnEdit.setOnClickListener {
            val price = editPrice.text
            // The new price must be higher than the last bid
            if (price!!.isNotEmpty() && price.toString().toDoubleOrNull()?.let { it > vehicleModel.lastBid } == true) {
                getViewModel().sendCustomerPriceRequest(
                    vehicleModel.id,
                    price.toString(),
                    object : APICallback {
                        override fun onSuccess(mObject: Any?, apiName: String) {
                            getVehicleList()
                        }
                    })
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                // The refresh happens later in onSuccess.
                dialog.dismiss()
            } else {
                // On the error path the dialog is not dismissed, so the user can correct the price
                // and press edit again.
                AlertUtils.showSingleButtonAlertDialog(
                    requireContext(),
                    false,
                    AlertDetailsModel(message = getString(R.string.error_please_enter_your_price_bigger_than_sold_price))
                )
            }
        }
        dialog.show()
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        getViewModel().pageNo = pageNo
        // The page number is set first, then the on-approval fetch starts with the given loader
        // flag.
        getViewModel().getOnApprovalVehicle(showLoader)
    }
}
