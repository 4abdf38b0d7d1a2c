/*
 * Runs the dashboard screen: on each resume it first draws any dashboard data cached on the
 * application object, then reloads it through the view model (with a loader only when nothing is
 * cached). Results arrive in onSuccess, which caches them again and calls initAll to fill each
 * section's view-model-owned adapter and show sections that have data. initAll also starts two
 * main-thread loops: banner auto-advance and a one-second countdown for the upcoming auction
 * selected by currentPosition. onPause saves the scroll offset and stops both loops, and initAll
 * restores the offset after each reload. Vehicle list clicks come back to onItemClick, which
 * either toggles the wishlist and reloads or opens the vehicle details.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentDashboardBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceViewPagerClick
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.activities.VehicleDetailsActivity
import com.soltavel.android.ui.activities.WebViewActivity
import com.soltavel.android.ui.adapters.DashboardBannerAdapter
import com.soltavel.android.ui.models.BrandModel
import com.soltavel.android.ui.models.DashboardModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.DashboardVM
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DashboardFragment : BaseFragment<FragmentDashboardBinding, DashboardVM>(R.layout.fragment_dashboard),
    APICallback, ListItemClick {

    /**
     * Latest dashboard data; starts empty and is replaced by the cached copy in initView or by the
     * response in onSuccess.
     */
    private var dashboardDetails = DashboardModel()
    /**
     * Vertical scroll offset, saved in onPause and before a wishlist call, then restored by
     * initAll after the next render.
     */
    private var scrollPosition = 0
    /**
     * Index into upcomingAuctions of the auction shown; the arrows move it,
     * setUpcomingAuctionVehicle clamps it, and the view-all click reads it.
     */
    private var currentPosition = 0
    private var dashboardBannerAdapter: DashboardBannerAdapter? = null
    /**
     * Main-thread handler for banner auto-scroll; stays null until the first initView creates it.
     */
    private var mHandler: Handler? = null
    /**
     * Main-thread handler for the per-second countdown, created with the fragment, unlike
     * mHandler.
     */
    private var mTimerHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Current banner loop; the previous one is removed before a new one is assigned, so only one
     * is meant to be pending.
     */
    private var mRunnableInterval: Runnable? = null
    /**
     * Current countdown loop for the selected upcoming auction.
     */
    private var mTimerRunnableInterval: Runnable? = null

    /**
     * Binds the view model to the layout's dashboardVM variable.
     */
    override fun getBindingVariable(): Int = BR.dashboardVM
    /**
     * ViewModelProvider(this) returns the same instance for this fragment on every call, so the
     * adapters held in the view model are reused across resumes.
     */
    override fun getViewModel(): DashboardVM
        = ViewModelProvider(this)[DashboardVM::class.java]
    /**
     * JvmName renames the getter to vm, because a property named viewModel would otherwise compile
     * to a getViewModel() that clashes with the override above.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base class inflates the binding in super.onCreateView; its root is returned and
        // assumed non-null.
        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Setup runs on every resume, not just once, so the dashboard is reloaded each time the
        // screen comes back into view.
        initView()
    }

    private fun initView() {
        // Reuse the handler so a pending banner runnable can still be removed
        mHandler = mHandler ?: Handler(Looper.getMainLooper())
        showBottomTab()
        showAppTitle(true)
        showBackArrow(false)
        initClickListener()
        // With cached data the screen renders immediately and refreshes silently; without it, the
        // first load shows the loader.
        if (mActivity!!.myApplication!!.dashboardDetails != null) {
            dashboardDetails = mActivity!!.myApplication!!.dashboardDetails!!
            initAll()
            getDashboardDetails(false)
        } else {
            getDashboardDetails(true)
        }
        // Pull-to-refresh reloads without the full-screen loader.
        initSwipeToRefresh(viewDataBinding!!.swipeRefreshLayout) {
            getDashboardDetails(false)
        }
    }

    private fun getDashboardDetails(showLoader: Boolean) {
        // The fragment is passed as the APICallback, so a successful response arrives in
        // onSuccess.
        viewModel.getDashboardDetails(this, showLoader)
    }

    private fun initClickListener() {
        viewDataBinding!!.apply {
            imgBanner1.setOnClickListener {
                // Users who are not logged in get no response to this tap.
                if (isLogin()) {
                    findNavController().navigate(R.id.editSellerVehicleFragment)
                }
            }
            imgBanner2.setOnClickListener {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("webview_url", "https://carrier.example/login")
                intent.putExtra("webview_title", getString(R.string.lbl_m1_shipping))
                startActivity(intent)
            }
            layoutLiveAuction.setOnClickListener {
                findNavController().navigate(R.id.auctionsFragment)
            }
            layoutUpcomingAuction.setOnClickListener {
                findNavController().navigate(R.id.auctionsFragment)
            }
            tvViewAll.setOnClickListener {
                // getOrNull makes the tap do nothing when the list is empty or the index is out of
                // range; otherwise the shown auction's auctionIndex is passed to the list screen.
                val auction = dashboardDetails.upcomingAuctions.getOrNull(currentPosition) ?: return@setOnClickListener
                val bundle = Bundle()
                bundle.putString(
                    "auction_index",
                    auction.auctionIndex
                )
                findNavController().navigate(R.id.vehicleListFragment, bundle)
            }
            // This and the next two handlers pass their section's label string as vehicle_type, so
            // the list screen receives the same text.
            tvViewAllAuctionVehicles.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    "vehicle_type",
                    getString(R.string.lbl_auction_vehicles)
                )
                findNavController().navigate(R.id.vehicleListFragment, bundle)
            }
            tvViewAllFutureVehicle.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    "vehicle_type",
                    getString(R.string.lbl_future_vehicles)
                )
                findNavController().navigate(R.id.vehicleListFragment, bundle)
            }
            tvViewAllBuyNowVehicle.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    "vehicle_type",
                    getString(R.string.lbl_buy_now_vehicles)
                )
                findNavController().navigate(R.id.vehicleListFragment, bundle)
            }
            tvViewAllWishList.setOnClickListener {
                findNavController().navigate(R.id.myWishlistFragment)
            }
            imgNext.setOnClickListener {
                // Next stops at the last index: with 3 auctions, positions go 0, 1, 2 and then
                // stay. With an empty list, size - 1 is -1 and nothing changes.
                if (currentPosition < dashboardDetails.upcomingAuctions.size - 1) {
                    currentPosition++
                    setUpcomingAuctionVehicle()
                }
            }
            imgPrevious.setOnClickListener {
                if (currentPosition > 0) {
                    currentPosition--
                    setUpcomingAuctionVehicle()
                }
            }
        }
    }

    private fun initBannerViewPager() {
        // CollectionUtils.isEmpty treats null as empty, so a missing banner list hides the slider.
        if (!CollectionUtils.isEmpty(dashboardDetails.banners)) {
            dashboardBannerAdapter = DashboardBannerAdapter(
                requireContext(), dashboardDetails.banners,

                object : InterfaceViewPagerClick {
                    // Pressing a banner pauses auto-scroll by dropping the pending advance.
                    override fun onImageClick() {
                        if (mHandler != null && mRunnableInterval != null) {
                            mHandler!!.removeCallbacks(mRunnableInterval!!)
                        }
                    }

                    // On release, the first advance comes 5000 ms later and then every 3000 ms,
                    // because the new runnable reposts itself before advancing.
                    override fun onImageClickRelease() {
                        if (mHandler != null && mRunnableInterval != null) {
                            mHandler!!.removeCallbacks(mRunnableInterval!!)
                        }
                        mRunnableInterval = Runnable {
                            mHandler!!.postDelayed(mRunnableInterval!!, 3000)
                            manageBannerAutoScroll()
                        }

                        mHandler!!.postDelayed(mRunnableInterval!!, 5000)
                    }
                }
            )
            viewDataBinding!!.viewPager.adapter = dashboardBannerAdapter
            viewDataBinding!!.dotsIndicator.setViewPager(viewDataBinding!!.viewPager)

            // Drops the loop left from an earlier initAll so repeated refreshes do not stack
            // banner loops.
            if (mHandler != null && mRunnableInterval != null) {
                mHandler!!.removeCallbacks(mRunnableInterval!!)
            }
            // Reposting first keeps the loop going every 3 s until onPause or the next initAll
            // removes it.
            mRunnableInterval = object : Runnable {
                override fun run() {
                    mHandler!!.postDelayed(this, 3000)
                    manageBannerAutoScroll()
                }
            }
            mHandler!!.postDelayed(mRunnableInterval!!, 3000)
        } else {
            viewDataBinding!!.layoutSlider.visibility = View.GONE
        }

    }

    private fun manageBannerAutoScroll() {
        // Wraps around: with 4 banners, the pager shows items 0, 1, 2, 3 and then returns to 0.
        if (viewDataBinding!!.viewPager.currentItem < dashboardBannerAdapter!!.count - 1) {
            viewDataBinding!!.viewPager.currentItem =
                viewDataBinding!!.viewPager.currentItem + 1
        } else {
            viewDataBinding!!.viewPager.currentItem = 0
        }
    }

    private fun setUpcomingAuctionVehicle() {
        if (!CollectionUtils.isEmpty(dashboardDetails.upcomingAuctions)) {
            // Clamps after a refresh returns fewer auctions, so position 4 with 3 auctions becomes
            // 2.
            if (currentPosition >= dashboardDetails.upcomingAuctions.size) {
                currentPosition = dashboardDetails.upcomingAuctions.size - 1
            }
            viewDataBinding!!.tvNoOfVehicles.text =
                getString(
                    R.string.lbl_total_vehicle,
                    dashboardDetails.upcomingAuctions[currentPosition].totalVehicles
                )
            // An alpha of 0.5 dims an arrow that cannot move. With a single auction both checks
            // below apply: next is set to 0.5 as the last item, and previous to 0.5 as the first.
            if (currentPosition in 0..dashboardDetails.upcomingAuctions.size - 1) {
                viewDataBinding!!.imgNext.alpha = 0.9f
                viewDataBinding!!.imgPrevious.alpha = 0.9f
                if (dashboardDetails.upcomingAuctions.size - 1 == currentPosition) {
                    viewDataBinding!!.imgNext.alpha = 0.5f
                    viewDataBinding!!.imgPrevious.alpha = 0.9f
                }
                if (currentPosition == 0) {
                    if (dashboardDetails.upcomingAuctions.size > 1) {
                        viewDataBinding!!.imgNext.alpha = 0.9f
                    }
                    viewDataBinding!!.imgPrevious.alpha = 0.5f
                }
                // The runnable captures this auction, so the countdown stays on it until this
                // method runs again and replaces the loop.
                val auctionDetails = dashboardDetails.upcomingAuctions[currentPosition]
                viewDataBinding!!.apply {
                    layoutUpcomingAuction.visibility = View.VISIBLE
                    tvLiveAuctionStart.text =
                        getString(R.string.lbl_upcoming_auction_starts_in)
                    // Cancel the running countdown before starting a new one
                    if (mTimerHandler != null && mTimerRunnableInterval != null) {
                        mTimerHandler!!.removeCallbacks(mTimerRunnableInterval!!)
                    }
                    mTimerRunnableInterval = object : Runnable {
                        override fun run() {
                            // Reposting before updating gives a one-second tick, and post() runs
                            // the first tick at once. ":00" adds seconds so the string matches the
                            // yyyy-MM-dd HH:mm:ss pattern.
                            mTimerHandler!!.postDelayed(this, 1000)
                            setAuctionDateTime(auctionDetails.auctionDate + " " + auctionDetails.auctionTime + ":00")
                        }
                    }
                    mTimerHandler!!.post(mTimerRunnableInterval!!)
                    viewModel.dashboardUpcomingAuctionVehicleAdapter.addAll(
                        auctionDetails.vehicles,
                        true
                    )
                    recyclerViewLiveAuction.adapter =
                        viewModel.dashboardUpcomingAuctionVehicleAdapter
                    // Taps on upcoming auction vehicles are handled in onItemClick.
                    viewModel.dashboardUpcomingAuctionVehicleAdapter.setOnItemClickListener(this@DashboardFragment)
                }
            }
        }
    }

    private fun setAuctionDateTime(inputDate: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // The auction time is converted by DateUtils.convertUTCToLocal and then parsed with the
        // same pattern.
        val oldDate = dateFormat.parse(DateUtils.convertUTCToLocal(date = inputDate))!!
        val currentDate = Date()

        // Calculate time difference in milliseconds
        val dateDifference = maxOf(0L, oldDate.time - currentDate.time)

        // maxOf clamps the difference at zero, so a past start shows all zeros. Example:
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        val days = dateDifference / (24 * 60 * 60 * 1000)
        val hours = (dateDifference / (60 * 60 * 1000) % 24)
        val minutes = (dateDifference / (60 * 1000) % 60)
        val seconds = (dateDifference / 1000) % 60

        viewDataBinding!!.tvDays.text = days.toString()
        viewDataBinding!!.tvHours.text = hours.toString()
        viewDataBinding!!.tvMinutes.text = minutes.toString()
        viewDataBinding!!.tvSeconds.text = seconds.toString()
    }

    private fun initFeatureVehicleList() {
        // An empty list leaves this section's visibility unchanged, unlike the wishlist section.
        if (!CollectionUtils.isEmpty(dashboardDetails.featuredVehicles)) {
            viewModel.dashboardFeaturedVehicleAdapter.addAll(
                dashboardDetails.featuredVehicles,
                true
            )
            viewDataBinding!!.layoutFeatureAuction.visibility = View.VISIBLE
            viewDataBinding!!.recyclerViewFeatureVehicle.adapter =
                viewModel.dashboardFeaturedVehicleAdapter
            viewModel.dashboardFeaturedVehicleAdapter.setOnItemClickListener(this)
        }
    }

    private fun initAuctionVehicleList() {
        if (!CollectionUtils.isEmpty(dashboardDetails.auctionVehicles)) {
            viewModel.dashboardAuctionVehicleAdapter.addAll(
                dashboardDetails.auctionVehicles,
                true
            )
            viewDataBinding!!.layoutAuctionVehicles.visibility = View.VISIBLE
            viewDataBinding!!.recyclerViewAuctionVehicle.adapter =
                viewModel.dashboardAuctionVehicleAdapter
            viewModel.dashboardAuctionVehicleAdapter.setOnItemClickListener(this)
        }
    }

    private fun initYourWishList() {
        // The wishlist section is hidden explicitly when empty, so removing the last item and
        // reloading hides it.
        if (!CollectionUtils.isEmpty(dashboardDetails.wishlistVehicles)) {
            viewModel.dashboardWishListAdapter.addAll(dashboardDetails.wishlistVehicles, true)
            viewDataBinding!!.layoutYourWishList.visibility = View.VISIBLE
            viewDataBinding!!.recyclerViewWatchList.adapter =
                viewModel.dashboardWishListAdapter
            viewModel.dashboardWishListAdapter.setOnItemClickListener(this)
        } else {
            viewDataBinding!!.layoutYourWishList.visibility = View.GONE
        }
    }

    private fun initFutureVehicleList() {
        if (!CollectionUtils.isEmpty(dashboardDetails.futureVehicles)) {
            viewModel.dashboardFutureVehicleAdapter.addAll(dashboardDetails.futureVehicles, true)
            viewDataBinding!!.layoutFutureVehicle.visibility = View.VISIBLE
            viewDataBinding!!.recyclerViewFutureVehicle.adapter =
                viewModel.dashboardFutureVehicleAdapter
            viewModel.dashboardFutureVehicleAdapter.setOnItemClickListener(this)
        }
    }

    private fun initBuyNowVehicleList() {
        if (!CollectionUtils.isEmpty(dashboardDetails.buyNowVehicles)) {
            viewModel.dashboardBuyNowVehicleAdapter.addAll(dashboardDetails.buyNowVehicles, true)
            viewDataBinding!!.layoutBuyNowVehicle.visibility = View.VISIBLE
            viewDataBinding!!.recyclerViewBuyNowVehicle.adapter =
                viewModel.dashboardBuyNowVehicleAdapter
            viewModel.dashboardBuyNowVehicleAdapter.setOnItemClickListener(this)
        }
    }

    private fun initPopularBrandList() {
        if (!CollectionUtils.isEmpty(dashboardDetails.popularBrands)) {
            viewModel.dashboardPopularBrandAdapter.addAll(dashboardDetails.popularBrands, true)
            viewDataBinding!!.layoutBrand.visibility = View.VISIBLE
            viewDataBinding!!.recyclerViewBrand.adapter =
                viewModel.dashboardPopularBrandAdapter
            // Brand taps use their own listener, casting to BrandModel and passing brand_id, so
            // they never reach onItemClick.
            viewModel.dashboardPopularBrandAdapter.setOnItemClickListener(object :
                ListItemClick {
                override fun onItemClick(
                    mObject: Any?,
                    position: Int,
                    actionType: ListItemClickType
                ) {
                    val brandObject = mObject as BrandModel
                    val bundle = Bundle()
                    bundle.putString("brand_id", brandObject.id)
                    findNavController().navigate(R.id.vehicleListFragment, bundle)
                }
            })
        }
    }

    override fun onPause() {
        // The scroll offset is saved, and both loops are stopped while the screen is paused; the
        // next initView restarts them through initAll.
        scrollPosition = viewDataBinding?.scrollview?.scrollY!!
        mRunnableInterval?.let { mHandler?.removeCallbacks(it) }
        mTimerRunnableInterval?.let { mTimerHandler?.removeCallbacks(it) }
        super.onPause()
    }

    private fun callWishlistAuctionApi(vehicleObject: VehicleModel) {
        // The offset is saved so the reload after the wishlist change can scroll back to it.
        scrollPosition = viewDataBinding?.scrollview?.scrollY!!
        // Passes the vehicle's current wishListed state and reloads the dashboard once the
        // action's callback runs.
        vehicleWishlistAction(vehicleObject.id, vehicleObject.wishListed) {
            getDashboardDetails(false)
        }
    }

    /**
     * init all views based on response
     */
    private fun initAll() {
        // show the live auction section when live auctions exist
        if (!CollectionUtils.isEmpty(dashboardDetails.liveAuctions)) {
            // When live auctions exist, only that section is shown; the upcoming-auction countdown
            // starts only when there are none.
            viewDataBinding!!.layoutLiveAuction.visibility = View.VISIBLE
        } else {
            // if no live auction available then set upcoming auction details
            setUpcomingAuctionVehicle()
        }
        initFeatureVehicleList()
        initAuctionVehicleList()
        initYourWishList()
        initFutureVehicleList()
        initBuyNowVehicleList()
        initPopularBrandList()
        initBannerViewPager()
        // This runs 100 ms later on the main thread, after the sections above are filled, to
        // reveal the two static banners and restore the saved scroll offset.
        Handler(Looper.getMainLooper()).postDelayed({
            viewDataBinding!!.imgBanner1.visibility = View.VISIBLE
            viewDataBinding!!.imgBanner2.visibility = View.VISIBLE

            viewDataBinding?.scrollview?.smoothScrollTo(0, scrollPosition)
        }, 100)

    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // The response is cast to DashboardModel and cached on the application so the next
        // initView can render it at once.
        this.dashboardDetails = mObject as DashboardModel
        mActivity!!.myApplication!!.dashboardDetails = dashboardDetails
        initAll()
    }

    override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
        // Every shared vehicle adapter reports here with a VehicleModel. Action types other than
        // wishlist and details are ignored.
        val vehicleObject = mObject as VehicleModel
        when (actionType) {
            ListItemClickType.WISHLIST_ACTION -> {
                callWishlistAuctionApi(vehicleObject)
            }
            ListItemClickType.VIEW_DETAILS -> {
                val intent = Intent(requireActivity(), VehicleDetailsActivity::class.java)
                intent.putExtra("vehicle_id", vehicleObject.id)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

}
