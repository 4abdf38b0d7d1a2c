/*
 * Shows the vehicles of one auction by reusing BaseVehicleFragment with a VehiclesVM bound under
 * BR.vehiclesVM. After the base class inflates the binding, mangedView sets the toolbar title and
 * back arrow, and hides the bottom tab, the toolbar options and the vehicle-type spinner.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.ui.viewmodels.VehiclesVM

class AuctionVehiclesFragment : BaseVehicleFragment() {
    override fun getBindingVariable(): Int = BR.vehiclesVM
    override fun getViewModel(): VehiclesVM = ViewModelProvider(this)[VehiclesVM::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before mangedView and the root below, both of which read viewDataBinding.
        super.onCreateView(inflater, container, savedInstanceState)
        mangedView()
        return viewDataBinding!!.root
    }

    private fun mangedView() {
        setTitle(getString(R.string.lbl_auction_vehicles))
        showBackArrow()
        showBottomTab(false)
        showToolbarOptions(false)

        // The spinner is hidden only after the base class has inflated the layout, so this screen
        // offers no vehicle-type filter.
        viewDataBinding!!.spnVehicleType.visibility = View.GONE
    }
}
