/*
 * Base screen for a paged vehicle list with text search, a date-range age filter, swipe-to-refresh
 * and row actions; subclasses supply the actual load by overriding getVehicleList. Search text and
 * age are written into the view model's vehicleRequestModel before a reload, and the paging state
 * (pageNo, isLastPage, isLoading) also lives in that view model. searchData resets paging to page
 * 1 before loading, while scrolling loads the page number the view model currently holds.
 * Selecting a date range triggers its own reload, so onResume reloads only when the spinner is
 * hidden.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentPaymentBinding
import com.soltavel.android.interfaces.PaginationScrollListener
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.BasePaymentBidVM
import com.soltavel.android.utils.ListItemClickType

open class BasePaymentBidFragment :
    BaseFragment<FragmentPaymentBinding, BasePaymentBidVM>(R.layout.fragment_payment) {
    override fun getBindingVariable(): Int = BR.basePaymentBidVM

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on every call, so the
     * many getViewModel() calls below all share one request model and one paging state.
     */
    override fun getViewModel(): BasePaymentBidVM =
        ViewModelProvider(this).get(BasePaymentBidVM::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initView reads viewDataBinding, so it must run after the base call, and the root it
        // returns comes from that same binding.
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // A visible spinner triggers a load from its selection listener, so reloading here as well
        // would fetch the list twice.
        if (viewDataBinding!!.spnDateRange.isGone) {
            getVehicleList()
        }
    }

    private fun initView() {
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)
        initClickListener()
        // The scroll listener casts the RecyclerView's layoutManager, so this must run after the
        // layout has set it.
        initScrollListener()
        initSearchView()
        initDateRangeSpinner()
        viewDataBinding!!.swipeRefreshLayout.apply {
            // A pull to refresh reloads page 1 without the full-screen loader.
            initSwipeToRefresh(this@apply) {
                getVehicleList(false)
            }
        }
    }

    /**
     * Does nothing here; subclasses override it, with pageNo defaulting to the first page.
     */
    open fun getVehicleList(showLoader: Boolean = true, pageNo: Int = 1) {

    }

    fun listAction(
        vehicleModel: VehicleModel,
        actionType: ListItemClickType,
        wishlistAction: () -> Unit = {},
    ) {
        when (actionType) {
            ListItemClickType.WISHLIST_ACTION -> {
                // The caller's wishlistAction is handed on as the completion callback, so it runs
                // only when vehicleWishlistAction invokes it, not immediately.
                vehicleWishlistAction(vehicleModel.id, vehicleModel.wishListed) {
                    wishlistAction()
                }
            }

            ListItemClickType.VIEW_DETAILS -> {
                val intent = Intent(requireContext(), VehicleDetailsActivity::class.java)
                // vehicleId is preferred, and id is the fallback when it is empty; both go under
                // the same "vehicle_id" extra, so the details screen reads one key.
                if (vehicleModel.vehicleId.isNotEmpty()) {
                    intent.putExtra("vehicle_id", vehicleModel.vehicleId)
                } else {
                    intent.putExtra("vehicle_id", vehicleModel.id)
                }
                startActivity(intent)
            }

            else -> {}
        }
    }

    private fun initSearchView() {
        viewDataBinding!!.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only text typed while the field has focus updates the filter, so text set
                // without focus leaves the request unchanged.
                if (viewDataBinding!!.editSearch.hasFocus()) {
                    getViewModel().vehicleRequestModel.search = s.toString()
                }
                // Clearing the field reloads straight away; non-empty text waits for the search
                // key or the search icon.
                if (s!!.isEmpty()) {
                    searchData()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun searchData() {
        // Resetting pageNo and isLastPage makes the load start from the first page and re-enables
        // pagination for the new query.
        getViewModel().pageNo = 1
        getViewModel().isLastPage = false
        getVehicleList(false)
    }

    private fun initScrollListener() {
        viewDataBinding?.recyclerViewVehicles?.apply {
            addOnScrollListener(object :
                PaginationScrollListener(layoutManager as LinearLayoutManager) {
                override fun isLastPage() = getViewModel().isLastPage
                override fun isLoading() = getViewModel().isLoading
                override fun loadMoreItems() {
                    // Loads whatever page number the view model holds, unlike searchData, which
                    // forces page 1.
                    getVehicleList(false, getViewModel().pageNo)
                }

                override fun loadMoreTopItems() {}
            })
        }
    }

    fun initDateRangeSpinner() {
        val dateRangeArr =
            ArrayList(listOf(*resources.getStringArray(R.array.spn_date_range)))
        dateRangeArr.add(getString(R.string.lbl_select_range))
        viewDataBinding!!.spnDateRange.apply {
            adapter =
                object : ArrayAdapter<String>(
                    requireContext(),
                    R.layout.layout_spinner_text,
                    dateRangeArr,
                ) {
                    // The last item is the "select range" hint and is not listed in the dropdown
                    override fun getCount() = dateRangeArr.size - 1
                }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {

                    // The shown view is recoloured: gray while the hint is selected, black for a
                    // real range.
                    parent?.apply {
                        if (childCount > 0) {
                            (getChildAt(0) as TextView).apply {
                                if (position == dateRangeArr.size - 1) {
                                    setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.gray_3,
                                        ),
                                    )
                                } else {
                                    setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.black_1,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                    if (position != dateRangeArr.size - 1) {
                        val selectedRange = dateRangeArr[position]
                        // Labels are mapped to fixed English strings so the digit extraction below
                        // does not depend on the localized text; any unmatched label falls back to
                        // "Last 30 days".
                        val range =
                            if (selectedRange == getString(R.string.lbl_last_30_days))
                                "Last 30 days"
                            else if (selectedRange == getString(R.string.lbl_last_60_days))
                                "Last 60 days"
                            else if (selectedRange == getString(R.string.lbl_last_90_days))
                                "Last 90 days"
                            else if (selectedRange == getString(R.string.lbl_90_to_180_days))
                                "90 days to 180 days"
                            else if (selectedRange == getString(R.string.lbl_more_then_180_days))
                                "More than 180 days"
                            else "Last 30 days"
                        // The age filter is the number of days taken from the range text
                        val position = range.filter { it.isDigit() }.toString()
                        // Worked values: "Last 60 days" gives "60"; "90 days to 180 days" would
                        // give "90180" from its digits, so it is set to "180" directly; "More than
                        // 180 days" gives "180", which is bumped to "181".
                        getViewModel().vehicleRequestModel.age =
                            if (range == "90 days to 180 days")
                                "180"
                            else if (position == "180")
                                "181"
                            else
                                position
                    } else {
                        // Choosing the hint clears the age filter.
                        getViewModel().vehicleRequestModel.age = ""
                    }
                    // Every selection, the hint included, reloads without the loader.
                    getVehicleList(false)
                }
            }
        }
        // Starting on the hint shows the gray placeholder and leaves the age empty.
        viewDataBinding!!.spnDateRange.setSelection(dateRangeArr.size - 1)
    }

    private fun initClickListener() {
        viewDataBinding!!.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData()
            }
            true
        }
        // The search icon runs the same page-1 search as the keyboard action.
        viewDataBinding!!.imgSearch.setOnClickListener { searchData() }
    }
}
