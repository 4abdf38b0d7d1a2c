/*
 * Shows the list of won vehicles. Item clicks go to listAction together with a callback that flips
 * the clicked row's wishlist flag locally and redraws only that row. Paging stores the page number
 * on the view model, then calls getWonVehicle.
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
import com.soltavel.android.ui.viewmodels.VehiclesWonVM
import com.soltavel.android.utils.ListItemClickType

class VehiclesWonFragment : BasePaymentBidFragment() {

    override fun getBindingVariable() = BR.basePaymentBidVM

    override fun getViewModel() = ViewModelProvider(this).get(VehiclesWonVM::class.java)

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
        val title = getString(R.string.lbl_vehicles_won)
        setTitle(title)
        getViewDataBinding()!!.recyclerViewVehicles.adapter = getViewModel().adapter
        getViewModel().adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val data = mObject as VehicleModel
                // The trailing lambda is handed to listAction, and whether and when it runs is
                // decided there.
                listAction(data, actionType) {
                    // Toggle the wishlist flag of the clicked item and refresh it
                    getViewModel().adapter.items[position].wishListed = !data.wishListed
                    // Passing the item as a payload asks the adapter to rebind just this row
                    // instead of redrawing the whole list.
                    getViewModel().adapter.notifyItemChanged(position, getViewModel().adapter.items[position])
                }
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        getViewModel().pageNo = pageNo
        // The page number is set first, then the won-vehicle fetch starts.
        getViewModel().getWonVehicle(showLoader)
    }
}
