/*
 * Shows the list of lost vehicles. It attaches the view model's adapter to the shared recycler
 * view and passes every item click to the inherited listAction. Loading happens through
 * getVehicleList, which stores the requested page number on the view model and then calls
 * getLostVehicle.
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
import com.soltavel.android.ui.viewmodels.VehiclesLostVM
import com.soltavel.android.utils.ListItemClickType

class VehiclesLostFragment : BasePaymentBidFragment() {

    override fun getBindingVariable() = BR.basePaymentBidVM

    override fun getViewModel() = ViewModelProvider(this).get(VehiclesLostVM::class.java)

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
        val title = getString(R.string.lbl_vehicles_lost)
        setTitle(title)
        getViewDataBinding()!!.recyclerViewVehicles.adapter = getViewModel().adapter
        getViewModel().adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // The cast assumes the adapter only ever passes VehicleModel objects. A null or
                // any other type throws here.
                val data = mObject as VehicleModel
                listAction(data, actionType)
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        // The page is stored before the fetch starts, in the same order the other list screens
        // use.
        getViewModel().pageNo = pageNo
        getViewModel().getLostVehicle(showLoader)
    }
}
