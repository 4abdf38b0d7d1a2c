/*
 * Shows the user's wishlisted vehicles by calling the view model's getWishListVehicle with this
 * fragment as the APICallback, then rendering the result in onSuccess. Each resume and each
 * swipe-to-refresh resets pageNo to 1 before fetching. onSuccess acts only on the
 * "app-user-wishlisted-vehicles" response. It fills the adapter and installs the click handler,
 * which either removes a vehicle from the wishlist and reloads, or opens that vehicle's details
 * screen.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentMyWishlistBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.MyWishlistVM
import com.soltavel.android.utils.ListItemClickType

class MyWishlistFragment: BaseFragment<FragmentMyWishlistBinding, MyWishlistVM>(
    R.layout.fragment_my_wishlist
), APICallback {
    override fun getBindingVariable(): Int = BR.myWishlistVM

    override fun getViewModel(): MyWishlistVM
        = ViewModelProvider(this)[MyWishlistVM::class.java]
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The !! throws if the base onCreateView left the binding null.
        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Setup runs on every resume rather than once, so coming back to this screen refetches
        // page 1 and reapplies the toolbar state.
        initView()
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_my_wishlist))
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)
        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.vehicleAdapter
        viewModel.vehicleAdapter.isFromWishlist = true
        // addAll in onSuccess receives pageNo == 1 as its second argument, so this reset decides
        // how the first response is added.
        viewModel.pageNo = 1
        viewModel.getWishListVehicle(this)

        initSwipeToRefresh(viewDataBinding!!.swipeRefreshLayout) {
            viewModel.pageNo = 1
            viewModel.getWishListVehicle(this)
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        if (apiName == "app-user-wishlisted-vehicles"){
            // A null result becomes an empty list. The cast is unchecked, so element types are not
            // verified here.
            val vehicleList = mObject as ArrayList<VehicleModel>? ?: arrayListOf()

            // For a non-empty page the list is shown and the items are passed on: page 1 passes
            // true and page 2 passes false.
            if (CollectionUtils.isEmpty(vehicleList).not()) {
                viewDataBinding!!.recyclerViewVehicles.visibility = View.VISIBLE
                viewModel.vehicleAdapter.addAll(vehicleList, viewModel.pageNo == 1)

                // The listener is installed again on every non-empty response, once the adapter
                // already holds data.
                viewModel.vehicleAdapter.setOnItemClickListener(object : ListItemClick {
                    override fun onItemClick(
                        mObject: Any?,
                        position: Int,
                        actionType: ListItemClickType
                    ) {
                        val vehicleObject = (mObject as VehicleModel)
                        if (actionType == ListItemClickType.WISHLIST_ACTION) {
                            // Reload the wishlist once the vehicle has been removed
                            vehicleWishlistAction(vehicleObject.id) {
                                viewModel.pageNo = 1
                                viewModel.getWishListVehicle(this@MyWishlistFragment)
                            }
                        } else {
                            // Any action other than WISHLIST_ACTION opens the details screen,
                            // passing the vehicle id under "vehicle_id".
                            val intent = Intent(requireActivity(), VehicleDetailsActivity::class.java)
                            intent.putExtra("vehicle_id", vehicleObject.id)
                            startActivity(intent)
                        }
                    }
                })
            } else if (viewModel.pageNo == 1) {
                viewDataBinding!!.recyclerViewVehicles.visibility = View.GONE
            }
        }
    }
}
