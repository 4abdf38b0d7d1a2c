/*
 * Lists the user's winning prebids on the payment/bid screen shared through
 * BasePaymentBidFragment, bound to WinningPrebidsVM. Setup runs once in onCreateView: it sets the
 * title, hides the date-range spinner, and attaches the view model's adapter with its click
 * handler. Paging goes through getVehicleList, which stores the page number on the view model
 * before requesting that page.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.WinningPrebidsVM
import com.soltavel.android.utils.ListItemClickType

class WinningPrebidsFragment : BasePaymentBidFragment() {
    override fun getViewModel(): WinningPrebidsVM
        = ViewModelProvider(this).get(WinningPrebidsVM::class.java)
    private val viewModel @JvmName("vm") get() = getViewModel()
    /**
     * Uses the shared layout's basePaymentBidVM variable, so that layout binds this screen's view
     * model.
     */
    override fun getBindingVariable(): Int = BR.basePaymentBidVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs after super, which creates viewDataBinding, the FragmentPaymentBinding
        // layout this screen shares.
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_winning_prebids))

        viewDataBinding!!.spnDateRange.visibility = View.GONE

        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.getAdapter()
        // Item clicks are handed to listAction. The lambda it receives flips the item's wishListed
        // flag and redraws only that row, passing the item as the change payload.
        viewModel.getAdapter().setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val vehicleObject = mObject as VehicleModel

                listAction(vehicleObject, actionType){
                    viewModel.getAdapter().getItems()[position].wishListed = !vehicleObject.wishListed
                    viewModel.getAdapter().notifyItemChanged(position, viewModel.getAdapter().getItems()[position])
                }
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        // Stored on the view model first, so the page number is already in place when
        // getWinningPrebid runs.
        viewModel.pageNo = pageNo
        viewModel.getWinningPrebid(showLoader)
    }
}
