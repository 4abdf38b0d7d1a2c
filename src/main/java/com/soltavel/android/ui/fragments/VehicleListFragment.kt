/*
 * Vehicle list screen reached from the bottom tabs. It gives BaseVehicleFragment the VehiclesVM
 * and its binding variable. Once the base view is built, it shows the bottom tab and hides the
 * back arrow.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.soltavel.android.BR
import com.soltavel.android.databinding.FragmentVehiclesBinding
import com.soltavel.android.ui.viewmodels.VehiclesVM

class VehicleListFragment : BaseVehicleFragment() {

    override fun getBindingVariable(): Int {
        return BR.vehiclesVM
    }

    override fun getViewModel(): VehiclesVM {
        return ViewModelProvider(this).get(VehiclesVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mangedView and the return rely on viewDataBinding being set by super; otherwise the !!
        // throws.
        super.onCreateView(inflater, container, savedInstanceState)
        mangedView()
        return viewDataBinding!!.root
    }

    private fun mangedView() {
        showBottomTab(true)
        showBackArrow(false)
    }
}
