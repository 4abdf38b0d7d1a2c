/*
 * Lists the seller's own vehicles with a status filter spinner, an add button and an edit action
 * on each row. All setup lives in initView, which runs from onResume rather than onCreateView, so
 * the listeners, the list adapter and the spinner adapter are reassigned every time the screen
 * resumes. Choosing a spinner entry writes a status onto the view model's request model and
 * reloads the list, and getVehicleList stores the page number before calling getSellerVehicles.
 * The add button and the edit action both lead to the seller vehicle edit screen, the latter with
 * the vehicle passed in a bundle.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.SellThroughMarhabaVM
import com.soltavel.android.utils.ListItemClickType

class SellThroughMarhabaFragment : BasePaymentBidFragment() {

    override fun getBindingVariable(): Int = BR.basePaymentBidVM

    override fun getViewModel(): SellThroughMarhabaVM = ViewModelProvider(this).get(SellThroughMarhabaVM::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only the binding root is returned here; the view is configured later, in onResume.
        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_sell_through_marhaba))
        showBottomTab(false)

        initClickListener()

        viewDataBinding!!.fabAdd.visibility = View.VISIBLE

        viewDataBinding!!.recyclerViewVehicles.adapter = getViewModel().adapter
        getViewModel().adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // Rows are cast to VehicleModel; EDIT_DETAILS passes the whole object as a
                // Serializable under "vehicle_details", and all other actions do nothing.
                val vehicleObject = mObject as VehicleModel
                when (actionType) {
                    ListItemClickType.EDIT_DETAILS -> {
                        val bundle = Bundle()
                        bundle.putSerializable("vehicle_details", vehicleObject)
                        findNavController().navigate(
                            R.id.action_sellThroughMarhabaFragment_to_editSellerVehicleFragment,
                            bundle
                        )
                    }

                    else -> {}
                }
            }
        })

        initSellStatusSpinner()
    }

    fun initClickListener() {
        viewDataBinding!!.fabAdd.setOnClickListener {
            // Navigates to the edit destination with no arguments, unlike the row edit action,
            // which supplies "vehicle_details".
            findNavController().navigate(R.id.editSellerVehicleFragment)
        }
    }

    private fun initSellStatusSpinner() {
        // The spinner entries come from the spn_sell_status array, and this same list is indexed
        // by position when a selection is made.
        val list = arrayListOf(*resources.getStringArray(R.array.spn_sell_status))
        viewDataBinding!!.spnDateRange.adapter =
            ArrayAdapter(requireContext(), R.layout.layout_spinner_text, list)

        viewDataBinding!!.spnDateRange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 clears the status filter to an empty string, whatever label that
                // entry shows.
                if (position == 0) {
                    getViewModel().vehicleRequestModel.status = ""
                } else {
                    val selectedDateRange = list[position]
                    // The selected label is matched against string resources, so the array text
                    // must equal those strings; a label matching none of them gets the same value
                    // as the rejected entry. For example, an entry whose text equals lbl_approved
                    // sets status to " Approved", leading space included.
                    getViewModel().vehicleRequestModel.status = when (selectedDateRange) {
                        getString(R.string.lbl_all_status) -> " All Status"
                        getString(R.string.lbl_new_request) -> " New-Request"
                        getString(R.string.lbl_approved) -> " Approved"
                        getString(R.string.lbl_rejected) -> " Rejected"
                        else -> " Rejected"
                    }
                }

                // Every selection, the first entry included, triggers a fresh load with the loader
                // shown, using the default page number declared on the base method.
                getVehicleList(true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        // The base class handles the call first, then pageNo is stored before getSellerVehicles
        // runs.
        getViewModel().pageNo = pageNo
        getViewModel().getSellerVehicles(showLoader)
    }
}
