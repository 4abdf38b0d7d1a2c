/*
 * Shows upcoming auctions in a scrolling list with a per-row countdown to each auction's start,
 * loaded by a web call and reloadable by pull-to-refresh. onCreateView wires the widgets, starts a
 * loop on the main thread that rebinds every row about once a second so the countdown text
 * advances, and requests data only when the shared list is empty. Each successful reply appends
 * its auctions to that list, which the adapter reads directly; a swipe clears it first so rows are
 * not doubled. The loop is stopped in onDestroyView, and tapping a row opens the car list for that
 * auction.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.AuctionListData;
import com.soltavel.android.parsers.LiveAuctionListResponse;

import java.util.ArrayList;
import java.util.List;

public class UpcomingAuctionListFragment extends Fragment {

    public BaseFragmentActivity mActivity;
    public View rootView;
    /**
     * Rows read directly by the adapter; it belongs to the fragment rather than the view, so it
     * outlives a rebuild of the view alone.
     */
    List<AuctionListData> mListAuctionDetail = new ArrayList<>();
    /**
     * Passed into each request and replaced by the reply object on success.
     */
    LiveAuctionListResponse mAuctionParser;

    private RecyclerView mRecyclerView;
    private UpcomingAuctionListAdapter mListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTextViewMsg;


    /**
     * Handler and runnable of the one-second refresh loop; autoRefresh replaces both and
     * onDestroyView removes the pending runnable.
     */
    private Handler mHandler;
    private Runnable mRunnableInterval;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_action_list, container, false);

        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.lbl_actions);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        mAuctionParser = new LiveAuctionListResponse();

        getWidgetRefrence(rootView);

        // Skips the request when the list already has rows, for example when the view is recreated
        // for the same fragment instance, so data is not fetched twice.
        if (mListAuctionDetail.size() == 0) {
            loadAuctionData();
        }


        // Any language other than en rotates the whole view 180 degrees around its vertical axis,
        // which mirrors it horizontally.
        if (mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en")) {
            rootView.setRotationY(0);
        } else {
            rootView.setRotationY(180);
        }

        return rootView;
    }

    private void getWidgetRefrence(View rootView) {
        mTextViewMsg = rootView.findViewById(R.id.f_action_list_tv_msg);
        // The empty-list message stays hidden until a reply comes back with a false status.
        mTextViewMsg.setText(R.string.lbl_no_upcoming_auction);
        mTextViewMsg.setVisibility(View.GONE);

        /**
         * Intilize recycler view
         */
        mRecyclerView = rootView.findViewById(R.id.f_action_list_recyclerview);
        mSwipeRefreshLayout = rootView.findViewById(R.id.f_action_list_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));

        //set swipe refreshlayout action
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing before reloading is needed because onSuccess appends with addAll; without
            // it each swipe would duplicate every row.
            mListAuctionDetail.clear();
            mListAdapter.notifyDataSetChanged();
            loadAuctionData();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        /**
         * Set default item animator
         */
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        /**
         * Initiate adapter and set to recycler view
         */
        mListAdapter = new UpcomingAuctionListAdapter();
        mRecyclerView.setAdapter(mListAdapter);
        // Starts the countdown loop as soon as the adapter is attached, before any data arrives;
        // while the list is empty each tick rebinds nothing.
        autoRefresh();
    }

    /**
     * Load auction data from webserver.
     */
    public void loadAuctionData() {
        // The reply arrives through the callback; the swipe spinner is stopped on both success and
        // failure.
        mActivity.getWebMethod().callUpcomingAuctionListAPI(mAuctionParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object object, String message) {
                mAuctionParser = (LiveAuctionListResponse) object;
                if (mAuctionParser.isStatus()) {
                    mListAuctionDetail.addAll(mAuctionParser.getAuctionlist());
                    mListAdapter.notifyDataSetChanged();
                    // Restarts the loop only while the fragment still has a view, so a reply
                    // arriving after the view is gone does not start it again.
                    if (getView() != null)
                        autoRefresh();
                    mTextViewMsg.setVisibility(View.GONE);
                } else {
                    // A false status leaves any existing rows in place and only shows the
                    // no-upcoming-auction message.
                    mTextViewMsg.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onFailed(String message, boolean isInternetError) {
                mActivity.getAppAlertDialog().showDialog(message, isInternetError);
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Auto refresh recycler view each second.
     */
    public void autoRefresh() {
        // Stop the previous refresh loop so only one keeps running
        if (mHandler != null)
            mHandler.removeCallbacks(mRunnableInterval);
        mHandler = new Handler();
        mRunnableInterval = new Runnable() {
            @Override
            public void run() {
                // Rebinding every row recomputes each remaining-time label, so the countdowns tick
                // without a timer per row.
                mListAdapter.notifyDataSetChanged();
                // Re-posts itself every 1000 ms after a first run 500 ms after autoRefresh, so it
                // keeps running until removeCallbacks is called.
                mHandler.postDelayed(mRunnableInterval, 1000);
            }
        };
        mHandler.postDelayed(mRunnableInterval, 500);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending tick so the loop stops touching the adapter once the view is torn
        // down.
        if (mHandler != null)
            mHandler.removeCallbacks(mRunnableInterval);
        super.onDestroyView();
    }


    /**
     * My adapter
     */
    public class UpcomingAuctionListAdapter extends RecyclerView.Adapter<UpcomingAuctionListAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_upcoming_actions, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Joins the raw auction date with its time converted to 12-hour form; getRemainTime
            // then parses this string with DATE_FORMAT_6.
            String dateTime = mListAuctionDetail.get(position).getAuctionDate() + " " + mActivity.getMyApplication().convert24HoursTo12HoursTime(mListAuctionDetail.get(position).getAuctionTime());

            try {
                holder.mTextViewStartIn.setText(mActivity.getMyApplication().getRemainTime(dateTime, StaticData.DATE_FORMAT_6));
            } catch (Exception e) {
                e.printStackTrace();
                holder.mTextViewStartIn.setText("00:00:00");
            }

            // Three lines: location id, warehouse id, and the vehicle count inserted into the
            // lbl_vehicles template.
            String title = mListAuctionDetail.get(position).getLocationId() + "\n" + mListAuctionDetail.get(position).getWarehouseId() + "\n" + getString(R.string.lbl_vehicles, String.valueOf(mListAuctionDetail.get(position).getAuctionVehicles()));
            holder.mTextViewTitle.setText(title);
            // The date is converted from DATE_FORMAT_2 to DATE_FORMAT_5 for display.
            holder.mTextViewDate.setText(StaticData.getDateInFormate(mListAuctionDetail.get(position).getAuctionDate(), StaticData.DATE_FORMAT_2, StaticData.DATE_FORMAT_5));
            holder.mTextViewTime.setText(mActivity.getMyApplication().convert24HoursTo12HoursTime(mListAuctionDetail.get(position).getAuctionTime()));

        }

        @Override
        public int getItemCount() {
            return mListAuctionDetail.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView mTextViewTitle, mTextViewTime, mTextViewDate, mTextViewStartIn;

            public MyViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                mTextViewTitle = itemView.findViewById(R.id.r_upcoming_auctions_textview_title);
                mTextViewTime = itemView.findViewById(R.id.r_upcoming_auctions_textview_time);
                mTextViewDate = itemView.findViewById(R.id.r_upcoming_auctions_textview_action_date);
                mTextViewStartIn = itemView.findViewById(R.id.r_upcoming_auctions_textview_action_start);
            }

            @Override
            public void onClick(View v) {
                // If the row has been removed, getAdapterPosition returns -1 and the list lookup
                // throws; the catch turns that tap into a no-op.
                try {
                    Fragment fragment = new AuctionCarListFragment();
                    Bundle bundle = new Bundle();
                    // The next screen receives the auction id and a need-filter flag set to true.
                    bundle.putString(getString(R.string.b_auction_id), mListAuctionDetail.get(getAdapterPosition()).getId());
                    bundle.putBoolean(getString(R.string.b_need_filter), true);
                    fragment.setArguments(bundle);
                    mActivity.replaceFragment(fragment, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
