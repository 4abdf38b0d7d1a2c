/*
 * Turns the shared vehicle list screen into a search page. It shows a back arrow, hides the
 * toolbar options and bottom tab, shows the search layout and hides the vehicle type spinner. It
 * then loads the list once when the view is created.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class VehiclesSearchFragment : BaseVehicleFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mangedView()
        return getViewDataBinding()!!.root
    }

    private fun mangedView() {
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)
        getViewDataBinding()!!.apply {
            layoutSearch.visibility = View.VISIBLE
            spnVehicleType.visibility = View.GONE
        }
        getVehicleList()
    }
}
