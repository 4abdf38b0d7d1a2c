/*
 * Shows a paged vehicle list that the user can search, filter and sort. Every control writes its
 * choice into viewModel.vehicleRequestModel and then calls getVehicleList, which sets the page
 * number and asks VehiclesVM to fetch, passing this fragment as the APICallback. onSuccess feeds
 * the returned page into viewModel.vehicleAdapter, replacing the items on page 1 and appending on
 * later pages. Paging state lives in the view model: pageNo, isLastPage and isLoading. The scroll
 * listener reads that state, and the reload paths reset it.
 */
package com.soltavel.android.ui.fragments

import android.content.Context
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentVehiclesBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.interfaces.PaginationScrollListener
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.VehiclesVM
import com.soltavel.android.utils.ListItemClickType
import com.soltavel.android.widgets.VehicleFilterDialog

import java.util.Locale

open class BaseVehicleFragment :
    BaseFragment<FragmentVehiclesBinding, VehiclesVM>(R.layout.fragment_vehicles), APICallback {

    /**
     * Comes from the "vehicle_type" argument and is used only to preselect the spinner; an empty
     * value keeps the spinner's default entry.
     */
    private var vehicleType: String = ""

    override fun getBindingVariable(): Int = BR.vehiclesVM

    override fun getViewModel(): VehiclesVM = ViewModelProvider(this)[VehiclesVM::class.java]
    /**
     * The JvmName keeps this getter from clashing on the JVM with the overridden getViewModel()
     * method. ViewModelProvider(this) returns the same fragment-scoped instance on each call.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Must run before initView, because every init step dereferences viewDataBinding with !!.
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    /**
     * initArguments must run before initVehicleTypeClickListener, so that vehicleType is already
     * set when the spinner preselection at the end of that method reads it.
     */
    fun initView() {
        setTitle(getString(R.string.lbl_vehicles))
        initVehicleList()
        viewModel.loadMasterList()
        initArguments()
        initClickListener()
        initVehicleTypeClickListener()
        initScrollListener()
        initSearchView()
        // A pull-to-refresh reloads page 1 without the loader.
        initSwipeToRefresh(viewDataBinding!!.swipeRefreshLayout) {
            getVehicleList(false, 1)
        }
    }

    /**
     * An "auction_index" argument switches to auction mode. The type spinner is hidden, results
     * are sorted by "orderNo" ascending (sortType false), and page 1 is fetched immediately.
     */
    private fun initArguments() {
        arguments?.let {
            if (it.containsKey("vehicle_type"))
                vehicleType = it.getString("vehicle_type")!!
            if (it.containsKey("auction_index")) {
                viewModel.vehicleRequestModel.auctionId = requireArguments()
                    .getString("auction_index")!!
                viewDataBinding!!.spnVehicleType.visibility = View.GONE
                viewModel.vehicleRequestModel.sortBy = "orderNo"
                viewModel.vehicleRequestModel.sortType = false
                getVehicleList()
            }
        }
    }

    private fun initSearchView() {
        viewDataBinding!!.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The search term changes only while the field has focus. Clearing the text triggers a
            // reload whether or not the field has focus. Non-empty typing does not fetch until the
            // search action or icon is used.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewDataBinding!!.editSearch.hasFocus()) {
                    viewModel.vehicleRequestModel.search = s.toString()
                }
                if (s!!.isEmpty()) {
                    searchData()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Infinite scroll loads the page held in viewModel.pageNo, without the loader. isLoading and
     * isLastPage from the view model decide when loading is allowed. The cast needs the
     * RecyclerView to already have a LinearLayoutManager.
     */
    private fun initScrollListener() {
        viewDataBinding?.recyclerViewVehicles?.addOnScrollListener(object :
            PaginationScrollListener(viewDataBinding?.recyclerViewVehicles?.layoutManager as LinearLayoutManager) {
            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading
            }

            override fun loadMoreItems() {
                getVehicleList(false, viewModel.pageNo)
            }

            override fun loadMoreTopItems() {

            }
        })
    }

    private fun initVehicleTypeClickListener() {
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.spn_vehicle_types,
            R.layout.layout_spinner_text
        ).also { adapter ->
            viewDataBinding!!.spnVehicleType.adapter = adapter
        }

        viewDataBinding!!.spnVehicleType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Maps the spinner label to an API type. For example, "Auction Vehicles" becomes
                // "Auction-vehicles" after the replace and "auction-vehicles" after lowercasing.
                // "Buy Now Vehicles" becomes "buy now-vehicles" and then "buynow-vehicles". "All
                // Vehicles", or any label that matches none of the four, becomes "all".
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    val vehicleType = viewDataBinding!!.spnVehicleType.selectedItem.toString()
                    var strType: String = "All Vehicles"
                    if (vehicleType == getString(R.string.lbl_all_vehicles)) strType =
                        "All Vehicles" else
                        if (vehicleType == getString(R.string.lbl_auction_vehicles)) strType =
                            "Auction Vehicles" else
                            if (vehicleType == getString(R.string.lbl_future_vehicles)) strType =
                                "Future Vehicles" else
                                if (vehicleType == getString(R.string.lbl_buy_now_vehicles)) strType =
                                    "Buy Now Vehicles"
                    strType = strType.replace(
                        " Vehicle", "-vehicle", false
                    ).lowercase(Locale.ROOT)
                    strType = if (!strType.contains("all", true))
                        if (strType.contains("buy", true)) "buynow-vehicles"
                        else strType
                    else "all"
                    viewModel.vehicleRequestModel.type = strType
                    // The brand from the "brand_id" argument is reapplied on every selection.
                    // requireArguments() throws if the fragment was created without arguments.
                    if (requireArguments().containsKey("brand_id"))
                        viewModel.vehicleRequestModel.make =
                            requireArguments().getString("brand_id")!!

                    // Clears the paging flags so that the page 1 fetch below is not blocked and
                    // later scrolling can page again.
                    viewModel.isLoading = false
                    viewModel.isLastPage = false
                    getVehicleList()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }

        // Selecting the entry that matches vehicleType fires onItemSelected above, which sets the
        // type and fetches.
        if (vehicleType.isNotEmpty())
            viewDataBinding!!.spnVehicleType.setSelection((viewDataBinding!!.spnVehicleType.adapter as ArrayAdapter<String>).getPosition(
                vehicleType
            ))
    }

    /**
     * Restarts from page 1 with the current search term, without the loader.
     */
    private fun searchData() {
        viewModel.pageNo = 1
        viewModel.isLastPage = false
        getVehicleList(false)
    }

    private fun initClickListener() {
        val binding = viewDataBinding!!
        // The listener returns true for every editor action, so it consumes all of them, but only
        // IME_ACTION_SEARCH triggers a search.
        viewDataBinding!!.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData()
            }
            true
        }

        binding.imgSearch.setOnClickListener {
            searchData()
        }

        binding.imgFilter.setOnClickListener {
            // The dialog receives the view model to edit its filters, and the callback refetches
            // page 1 once it reports back.
            VehicleFilterDialog(requireContext()).show(viewModel) {
                getVehicleList()
            }
        }

        // imgSortByAsc opens the ascending/descending choice, while imgSortByDesc opens the
        // sort-field choice. Each popup is anchored to the button that opened it.
        binding.imgSortByAsc.setOnClickListener {
            openSortAscDescDialog()
        }

        binding.imgSortByDesc.setOnClickListener {
            openSortOptionDialog()
        }
    }

    private fun initVehicleList() {
        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.vehicleAdapter
        viewModel.vehicleAdapter.setOnItemClickListener(object : ListItemClick {
            // A wishlist tap toggles the item through vehicleWishlistAction. Any other action
            // opens VehicleDetailsActivity with the item's id as "vehicle_id".
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val item = mObject as VehicleModel
                if (actionType == ListItemClickType.WISHLIST_ACTION) {
                    val id = item.id
                    val isWishList = item.wishListed
                    vehicleWishlistAction(id, isWishList) {
                        // Flips the flag relative to the value captured at tap time and redraws
                        // only that row, passing the item as payload. This relies on position
                        // still pointing at the same item when the callback runs.
                        viewModel.vehicleAdapter.items[position].wishListed =
                            !item.wishListed
                        viewModel.vehicleAdapter.notifyItemChanged(
                            position,
                            viewModel.vehicleAdapter.items[position]
                        )
                    }
                } else
                    startActivity(
                        Intent(requireActivity(), VehicleDetailsActivity::class.java).apply {
                            putExtra("vehicle_id", item.id)
                        })
            }
        })
    }

    /**
     * The default call shows the loader and restarts at page 1. Page 1 also clears isLastPage.
     * onSuccess later compares pageNo with 1 to choose between replacing and appending.
     */
    fun getVehicleList(showLoader: Boolean = true, pageNo: Int = 1) {
        viewModel.pageNo = pageNo
        if (pageNo == 1) viewModel.isLastPage = false
        viewModel.getVehicleList(this, showLoader)
    }

    /**
     * Each option stores its sortBy key, refetches page 1 and closes the popup. The current key
     * decides which radio starts checked.
     */
    private fun openSortOptionDialog() {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.dialog_sortby, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true // lets taps outside the popup also dismiss it
        val popupWindow = PopupWindow(popupView, width, height, focusable)

        val rdLatest = popupView.findViewById<RadioButton>(R.id.rdLatest)
        val rdByMake = popupView.findViewById<RadioButton>(R.id.rdByMake)
        val rdByModel = popupView.findViewById<RadioButton>(R.id.rdByModel)
        val rdByYear = popupView.findViewById<RadioButton>(R.id.rdByYear)
        val rdByOdometer = popupView.findViewById<RadioButton>(R.id.rdByOdometer)

        // In auction mode the default sort is "orderNo". That key matches no radio below, so none
        // starts checked, and "Latest" is hidden.
        if (viewModel.vehicleRequestModel.auctionId.isNotEmpty()) {
            rdLatest.visibility = View.GONE
        }

        when (viewModel.vehicleRequestModel.sortBy) {
            "_id" -> rdLatest.isChecked = true
            "year" -> rdByYear.isChecked = true
            "make_title" -> rdByMake.isChecked = true
            "model_title" -> rdByModel.isChecked = true
            "odometer" -> rdByOdometer.isChecked = true
        }

        rdLatest.setOnClickListener {
            viewModel.vehicleRequestModel.sortBy = "_id"
            getVehicleList()
            popupWindow.dismiss()
        }

        rdByMake.setOnClickListener {
            viewModel.vehicleRequestModel.sortBy = "make_title"
            getVehicleList()
            popupWindow.dismiss()
        }

        rdByModel.setOnClickListener {
            viewModel.vehicleRequestModel.sortBy = "model_title"
            getVehicleList()
            popupWindow.dismiss()
        }

        rdByYear.setOnClickListener {
            viewModel.vehicleRequestModel.sortBy = "year"
            getVehicleList()
            popupWindow.dismiss()
        }

        rdByOdometer.setOnClickListener {
            viewModel.vehicleRequestModel.sortBy = "odometer"
            getVehicleList()
            popupWindow.dismiss()
        }

        popupWindow.showAsDropDown(viewDataBinding!!.imgSortByAsc)
    }

    /**
     * sortType true means descending and false means ascending. Besides refetching, each choice
     * swaps the icon on imgSortByAsc to show the current direction.
     */
    private fun openSortAscDescDialog() {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.dialog_asc_desc, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true // lets taps outside the popup also dismiss it
        val popupWindow = PopupWindow(popupView, width, height, focusable)

        val rdAscending = popupView.findViewById<RadioButton>(R.id.rdAscending)
        val rdDescending = popupView.findViewById<RadioButton>(R.id.rdDescending)

        // Reflects the stored direction, so the popup opens with the active choice checked.
        if (viewModel.vehicleRequestModel.sortType) rdDescending.isChecked = true
        else
            rdAscending.isChecked = true

        rdAscending.setOnClickListener {
            viewModel.vehicleRequestModel.sortType = false
            viewDataBinding!!.imgSortByAsc.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_ascending
                )
            )
            getVehicleList()
            popupWindow.dismiss()
        }

        rdDescending.setOnClickListener {
            viewModel.vehicleRequestModel.sortType = true
            viewDataBinding!!.imgSortByAsc.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_descending
                )
            )
            getVehicleList()
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(viewDataBinding!!.imgSortByDesc)
    }

    /**
     * Only "app-get-vehicle-lists" is handled; other API names are ignored.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {
        when (apiName) {
            "app-get-vehicle-lists" -> {
                // A null result is treated as an empty list. An empty page leaves the adapter
                // unchanged. A non-empty page replaces the items when pageNo is 1 and appends
                // otherwise.
                val list = (mObject ?: ArrayList<Any>()) as ArrayList<*>
                if (!CollectionUtils.isEmpty(list))
                    viewModel.vehicleAdapter.addAll(
                        list,
                        viewModel.pageNo == 1
                    )
            }
        }
    }
}
