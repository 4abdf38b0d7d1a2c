/*
 * Lists pre-bids that did not win, reusing the BasePaymentBidFragment layout with the date range
 * spinner hidden. Paging arrives through the getVehicleList override, which stores the page on the
 * view model and then calls getNotWinningPrebid. Item clicks go to the base listAction. Its
 * callback flips the clicked row's wishListed flag locally and redraws only that row.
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
import com.soltavel.android.ui.viewmodels.NotWinningPrebidsVM
import com.soltavel.android.utils.ListItemClickType

class NotWinningPrebidsFragment: BasePaymentBidFragment() {
    override fun getBindingVariable(): Int = BR.basePaymentBidVM

    override fun getViewModel(): NotWinningPrebidsVM
        = ViewModelProvider(this)[NotWinningPrebidsVM::class.java]
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        initView()

        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_not_winning_prebids))
        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.adapter
        viewDataBinding!!.spnDateRange.visibility = View.GONE

        viewModel.adapter.setOnItemClickListener(object : ListItemClick{
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val vehicleObject = (mObject as VehicleModel)
                listAction(vehicleObject, actionType) {
                    // The new value comes from the clicked object, so false becomes true. The row
                    // is then refreshed with a payload instead of rebinding the whole list.
                    viewModel.adapter.items[position].wishListed = vehicleObject.wishListed.not()
                    viewModel.adapter.notifyItemChanged(position, viewModel.adapter.items[position])
                }
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        // The page is stored before the fetch so the view model already holds the requested page
        // when the fetch runs.
        viewModel.pageNo = pageNo
        viewModel.getNotWinningPrebid(showLoader)
    }
}
