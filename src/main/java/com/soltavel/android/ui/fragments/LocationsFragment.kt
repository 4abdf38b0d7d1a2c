/*
 * Shows a two-column grid of locations held by the view model's adapter and loads the list on
 * creation. The same load runs again on swipe-to-refresh. Tapping a location opens an external map
 * viewer through an ACTION_VIEW intent whose query is the location's descriptionAr text.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentLocationsBinding
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.models.LocationModel
import com.soltavel.android.ui.viewmodels.LocationsVM
import com.soltavel.android.utils.ListItemClickType

class LocationsFragment : BaseFragment<FragmentLocationsBinding, LocationsVM>(R.layout.fragment_locations) {

    override fun getBindingVariable() = BR.locationsVM

    override fun getViewModel(): LocationsVM {
        return ViewModelProvider(this)[LocationsVM::class.java]
    }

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
        setTitle(getString(R.string.lbl_locations))
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)
        initLocationList()
        // The list is loaded once on creation; the swipe handler below repeats the same request,
        // so both paths fill the same adapter.
        getLocationList()
        initSwipeToRefresh(getViewDataBinding()!!.swipeRefreshLayout) {
            getLocationList()
        }
    }

    private fun initLocationList() {
        getViewDataBinding()!!.recyclerViewLocations.layoutManager = GridLayoutManager(
            requireContext(), 2
        )
        getViewDataBinding()!!.recyclerViewLocations.adapter = getViewModel().locationAdapter
        // The listener ignores position and actionType, so every click type on an item opens the
        // map.
        getViewModel().locationAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // Uri.encode percent-escapes the description, so spaces, ampersands or non-Latin
                // letters cannot break the query parameter.
                val strUri = "http://maps.google.co.in/maps?q=" + Uri.encode((mObject as LocationModel).descriptionAr)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
                startActivity(intent)
            }
        })
    }

    private fun getLocationList() {
        getViewModel().getLocationList()
    }
}
