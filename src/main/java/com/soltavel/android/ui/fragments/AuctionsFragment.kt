/*
 * Lists today's, live and upcoming auctions in three RecyclerViews, each fed by an adapter held in
 * AuctionsVM. On every resume, initView attaches the adapters and this click listener. It then
 * asks the view model for both lists with this fragment as the APICallback, and wires
 * swipe-to-refresh to repeat both requests. onSuccess tells the replies apart by apiName: the
 * today reply is split by isLive into the live and today sections, while the upcoming reply fills
 * its own section whole. manageView then shows either the filled list or its empty-state text.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentAuctionsBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.activities.LiveAuctionActivity
import com.soltavel.android.ui.adapters.AuctionAdapter
import com.soltavel.android.ui.models.AuctionModel
import com.soltavel.android.ui.viewmodels.AuctionsVM
import com.soltavel.android.utils.ListItemClickType
import java.util.stream.Collectors

class AuctionsFragment : BaseFragment<FragmentAuctionsBinding, AuctionsVM>(
    R.layout.fragment_auctions
), ListItemClick, APICallback {

    override fun getBindingVariable(): Int = BR.auctionsVM
    override fun getViewModel(): AuctionsVM = ViewModelProvider(this)[AuctionsVM::class.java]
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume rather than onCreateView means both lists are requested again each
        // time the fragment returns to the foreground.
        initView()
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_auctions))
        showBackArrow(false)
        initAuctionList()

        // Both replies come back to onSuccess on this fragment, where apiName decides which
        // section they fill.
        viewModel.getTodayAuctionList(this)
        viewModel.getUpcomingAuctionList(this)
        initSwipeToRefresh(viewDataBinding!!.swipeRefreshLayout) {
            viewModel.getTodayAuctionList(this)
            viewModel.getUpcomingAuctionList(this)
        }
    }

    private fun initAuctionList() {
        viewDataBinding!!.recyclerViewTodayAuction.adapter =
            viewModel.getTodayAuctionAdapter()
        viewDataBinding!!.recyclerViewLiveAuction.adapter =
            viewModel.getLiveAuctionAdapter()
        viewDataBinding!!.recyclerViewUpcomingAuction.adapter =
            viewModel.getUpcomingAuctionAdapter()

        // All three adapters share this one listener, so onItemClick decides by the item's isLive
        // flag and the action type rather than by source list.
        viewModel.getTodayAuctionAdapter().setOnItemClickListener(this)
        viewModel.getLiveAuctionAdapter().setOnItemClickListener(this)
        viewModel.getUpcomingAuctionAdapter().setOnItemClickListener(this)
    }

    override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
        // The cast assumes every adapter passes an AuctionModel; any other object would throw
        // ClassCastException.
        val auctionObject = mObject as AuctionModel
        when (actionType) {
            ListItemClickType.VIEW_DETAILS -> {
                if (auctionObject.isLive == 1) {
                    // The clicked id is sent together with the ids of every auction the live
                    // adapter currently holds.
                    val liveAuctionIds =
                        ArrayList(viewModel.getLiveAuctionAdapter().getItems().map { it.id })
                    val intent = Intent(requireActivity(), LiveAuctionActivity::class.java)
                    intent.putExtra("auction_id", auctionObject.id)
                    intent.putStringArrayListExtra("auction_ids", liveAuctionIds)
                    startActivity(intent)
                } else {
                    val bundle = Bundle()
                    // Non-live auctions are passed by newIndex, as a string, rather than by id.
                    bundle.putString("auction_index", auctionObject.newIndex.toString())
                    findNavController().navigate(
                        R.id.action_auctionsFragment_to_auctionVehicleFragment,
                        bundle
                    )
                }
            }

            ListItemClickType.OPEN_MAP -> {
                val lat = auctionObject.locationLatitude
                val lon = auctionObject.locationLongitude
                // Both coordinates are needed; if either is null, nothing opens and only a log
                // line is written.
                if (lat != null && lon != null) {
                    try {
                        val gmmIntentUri = Uri.parse("geo:$lat,$lon")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.setPackage("com.google.android.apps.maps")
                        // For example, lat 25.2 and lon 55.3 give geo:25.2,55.3. If
                        // resolveActivity finds no Maps app, the same pair goes into the web URL.
                        if (mapIntent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(mapIntent)
                        } else {
                            // If Google Maps is not available, open in a browser
                            val browserIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.google.com/maps?q=$lat,$lon")
                            )
                            startActivity(browserIntent)
                        }
                    } catch (e: Exception) {
                        // Failures are only logged, so the user sees no message.
                        Log.e("MapsIntent", "Error opening Google Maps: ${e.message}")
                    }
                } else {
                    Log.e("MapsIntent", "Invalid latitude or longitude")
                }
            }

            else -> {}
        }
    }

    private fun manageView(
        recyclerView: RecyclerView,
        emptyTextView: TextView,
        list: List<AuctionModel>,
        adapter: AuctionAdapter,
    ) {
        // CollectionUtils.isEmpty is true for both null and empty lists. In that branch the
        // adapter is not touched, and its earlier items stay in it, only hidden.
        if (!CollectionUtils.isEmpty(list)) {
            adapter.addAll(list as ArrayList<AuctionModel>, true)
            recyclerView.visibility = View.VISIBLE
            emptyTextView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            emptyTextView.visibility = View.VISIBLE
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // The cast assumes both APIs deliver an ArrayList of AuctionModel.
        val auctionList = mObject as ArrayList<AuctionModel>
        // apiName must match these strings exactly; a reply with any other name changes nothing on
        // screen.
        if (apiName == "today-auction-list/en") {
            // For example, isLive values 1, 0, 1 put two auctions in the live list and one in
            // today's. Any value other than 1, null included, counts as not live.
            val liveAuction = auctionList.stream().filter { i -> i.isLive == 1 }
                .collect(Collectors.toList())
            val todayAuction = auctionList.stream().filter { i -> i.isLive != 1 }
                .collect(Collectors.toList())

            manageView(
                viewDataBinding!!.recyclerViewTodayAuction,
                viewDataBinding!!.tvNoTodayAuctionAvailable,
                todayAuction,
                viewModel.getTodayAuctionAdapter()
            )
            manageView(
                viewDataBinding!!.recyclerViewLiveAuction,
                viewDataBinding!!.tvNoLiveAuctionAvailable,
                liveAuction,
                viewModel.getLiveAuctionAdapter()
            )
        } else if (apiName == "front-upcoming-auction-list/en") {
            // Upcoming auctions are not split by isLive; the whole reply goes to the upcoming
            // section.
            manageView(
                viewDataBinding!!.recyclerViewUpcomingAuction,
                viewDataBinding!!.tvNoUpcomingAuctionAvailable,
                auctionList,
                viewModel.getUpcomingAuctionAdapter()
            )
        }
    }
}
