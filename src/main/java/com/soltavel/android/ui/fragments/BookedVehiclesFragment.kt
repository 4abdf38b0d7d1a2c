/*
 * Lists the user's booked vehicles with paging driven through getVehicleList, which stores the
 * page number and requests the list from the view model. The date-range spinner is hidden on this
 * screen. Only the VIEW_DETAILS action is handled; it opens vehicle details, and every other
 * action is ignored. Unlike the payment screens, this one passes no callback and sets only the
 * title.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.BookedVehiclesVM
import com.soltavel.android.utils.ListItemClickType

class BookedVehiclesFragment : BasePaymentBidFragment() {

    override fun getBindingVariable(): Int = BR.basePaymentBidVM
    override fun getViewModel(): BookedVehiclesVM
        = ViewModelProvider(this).get(BookedVehiclesVM::class.java)
    /**
     * ViewModelProvider caches the view model per fragment, so this getter always yields the same
     * adapter.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_booked_vehicles))

        // GONE removes the date-range spinner from layout rather than just hiding it.
        viewDataBinding!!.spnDateRange.visibility = View.GONE

        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.adapter
        viewModel.adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // The adapter must deliver VehicleModel items, or the cast throws.
                val vehicleObject = mObject as VehicleModel
                when (actionType) {

                    ListItemClickType.VIEW_DETAILS -> {
                        // Here the details screen receives the model's id field, not _id, under
                        // the same "vehicle_id" key.
                        val intent = Intent(requireActivity(), VehicleDetailsActivity::class.java)
                        intent.putExtra("vehicle_id", vehicleObject.id)
                        startActivity(intent)
                    }

                    else -> {
                    }
                }
            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)

        // The request takes only the loader flag, so the page has to be on the view model first.
        viewModel.pageNo = pageNo
        viewModel.getBookedVehicles(showLoader)
    }

}
