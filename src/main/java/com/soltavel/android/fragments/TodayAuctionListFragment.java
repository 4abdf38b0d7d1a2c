/*
 * Lists today's auctions in a pull-to-refresh RecyclerView and keeps each row's start countdown
 * ticking. loadAuctionData fetches the list through the activity's web method and keeps only
 * entries that pass a status filter. It appends them to mListAuctionDetail and notifies the
 * adapter, which reads that list for every row. autoRefresh posts a repeating Handler task that
 * rebinds all rows once a second so the countdowns advance, and onDestroyView cancels it. A row
 * click opens the auction's car list fragment, while the start text of a live auction opens
 * LiveAuctionActivity for logged-in buyers.
 */
package com.soltavel.android.fragments;

import android.content.Intent;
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
import com.soltavel.android.ui.activities.LiveAuctionActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.AuctionListData;
import com.soltavel.android.parsers.LiveAuctionListResponse;

import java.util.ArrayList;
import java.util.List;

public class TodayAuctionListFragment extends Fragment {

    public BaseFragmentActivity mActivity;
    public View rootView;
    private TextView mTextViewMsg;
    /**
     * Shared by three users: the loader appends to it, the swipe handler clears it, and the
     * adapter binds from it by position.
     */
    List<AuctionListData> mListAuctionDetail = new ArrayList<>();
    LiveAuctionListResponse mAuctionParser;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Handler mHandler;

    private Runnable mRunnableInterval;
    private AuctionListAdapter mListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_action_list, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.lbl_actions);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        mAuctionParser = new LiveAuctionListResponse();

        getWidgetRefrence(rootView);

        // The list is a field, so if this fragment instance keeps it while its view is recreated,
        // the earlier results are shown again without a new request.
        if (mListAuctionDetail.size() == 0) {
            loadAuctionData();
        }

        autoRefresh();
        // A 180-degree Y rotation mirrors the whole screen horizontally for any language other
        // than "en".
        rootView.setRotationY(mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en")?0:180);

        return rootView;
    }

    private void getWidgetRefrence(View view) {

        mTextViewMsg = view.findViewById(R.id.f_action_list_tv_msg);
        // The empty-state message starts hidden and is shown only when the server reports a false
        // status.
        mTextViewMsg.setText(R.string.lbl_no_today_auction);
        mTextViewMsg.setVisibility(View.GONE);

        mRecyclerView = view.findViewById(R.id.f_action_list_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_action_list_swiperefreshlayout);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));

        // Clearing first is needed because loadAuctionData appends rather than replaces; without
        // it, a refresh would duplicate every row.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListAuctionDetail.clear();
            mListAdapter.notifyDataSetChanged();
            loadAuctionData();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mListAdapter = new AuctionListAdapter();
        mRecyclerView.setAdapter(mListAdapter);
    }

    public void loadAuctionData() {
        // The spinner is switched off again in both callbacks.
        mSwipeRefreshLayout.setRefreshing(true);
        mActivity.getWebMethod().callTodayAuctionListAPI(mAuctionParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object responseObject, String inProgressMessage) {
                mAuctionParser = (LiveAuctionListResponse) responseObject;

                if (mAuctionParser.isStatus()) {
                    for (int i = 0; i < mAuctionParser.getAuctionlist().size(); i++) {
                        // Only entries with status 1 and an auction status other than 2 are kept.
                        // For example, of three entries with (status, auctionStatus) of (1,0),
                        // (1,2) and (0,1), only the first is added.
                        if (mAuctionParser.getAuctionlist().get(i).getStatus() == 1 && mAuctionParser.getAuctionlist().get(i).getAuctionStatus() != 2){
                            mListAuctionDetail.add(mAuctionParser.getAuctionlist().get(i));
                        }

                    }
                    mListAdapter.notifyDataSetChanged();

                    // getView is null once the view is destroyed, so a response that arrives
                    // afterwards does not restart the tick loop.
                    if (getView() != null) {
                        autoRefresh();
                    }
                    mTextViewMsg.setVisibility(View.GONE);
                } else {
                    mTextViewMsg.setVisibility(View.VISIBLE);
                }

                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String errorMessage, boolean showRetry) {
                mActivity.getAppAlertDialog().showDialog(errorMessage, showRetry);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private class AuctionListAdapter extends RecyclerView.Adapter<AuctionListAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_today_actions, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // When Is_live reads "0", the row shows a countdown; any other value shows the started
            // label and makes the start text clickable.
            if (mListAuctionDetail.get(position).getIs_live().toString().equalsIgnoreCase("0")) {
                // The date and the time, converted to 12-hour form, are joined with a space and
                // handed to getRemainTime with DATE_FORMAT_6. If that throws, 00:00:00 is shown
                // instead.
                String Auctiondate = mListAuctionDetail.get(position).getAuctionDate() + " " + mActivity.getMyApplication().convert24HoursTo12HoursTime(mListAuctionDetail.get(position).getAuctionTime());
                try {
                    holder.mTextViewStartIn.setText(mActivity.getMyApplication().getRemainTime(Auctiondate, StaticData.DATE_FORMAT_6));
                } catch (Exception e) {
                    holder.mTextViewStartIn.setText("00:00:00");
                    e.printStackTrace();
                }
                holder.mTextViewLabel.setVisibility(View.VISIBLE);
                // Holders are recycled, so a listener left over from a started-auction row must be
                // removed here, or a countdown row would still open the live screen.
                holder.mTextViewStartIn.setOnClickListener(null);
                holder.mTextViewStartIn.setClickable(false);

            } else {
                holder.mTextViewLabel.setVisibility(View.GONE);
                holder.mTextViewStartIn.setText(R.string.lbl_auction_started);
                holder.mTextViewStartIn.setOnClickListener(view -> {
                    // Only a logged-in buyer reaches LiveAuctionActivity, with the auction id
                    // passed under b_auction_id; anyone else gets the login prompt.
                    if (mActivity.getMyApplication().isBuyerLogged()) {
                        Intent intent = new Intent(mActivity, LiveAuctionActivity.class);
                        intent.putExtra(getString(R.string.b_auction_id), mListAuctionDetail.get(position).getId());
                        startActivity(intent);
                    } else {
                        mActivity.showLoginAlert();
                    }

                });
            }

            String locationId = mListAuctionDetail.get(position).getLocationId();
            String warehouseId = mListAuctionDetail.get(position).getWarehouseId();
            String vehicles = getString(R.string.lbl_vehicles,
                    String.valueOf(mListAuctionDetail.get(position).getAuctionVehicles()));
            // The auction date is converted from DATE_FORMAT_2 to DATE_FORMAT_5 for display. It
            // becomes the last of four lines, after location, warehouse and vehicle count.
            String Date = StaticData.getDateInFormate(mListAuctionDetail.get(position).getAuctionDate(), StaticData.DATE_FORMAT_2, StaticData.DATE_FORMAT_5);

            holder.mTextViewLots.setText(locationId + "\n" + warehouseId + "\n" + vehicles + "\n" + Date);

            holder.mTextViewTime.setText(mActivity.getMyApplication().convert24HoursTo12HoursTime(mListAuctionDetail.get(position).getAuctionTime()));

        }

        @Override
        public int getItemCount() {
            return mListAuctionDetail.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView mTextViewTime, mTextViewStartIn, mTextViewLots, mTextViewLabel;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The whole row opens the car list; when the start text has its own listener, that
                // listener takes taps on the start text instead.
                itemView.setOnClickListener(this);
                mTextViewTime = itemView.findViewById(R.id.r_today_actions_textview_time);
                mTextViewLots = itemView.findViewById(R.id.r_today_actions_textview_lots);
                mTextViewStartIn = itemView.findViewById(R.id.r_today_actions_textview_action_start);
                mTextViewLabel = itemView.findViewById(R.id.r_today_actions_textview_action_start_lbl);
            }

            @Override
            public void onClick(View view) {
                try {
                    AuctionCarListFragment auctionCarListFragment = new AuctionCarListFragment();
                    Bundle bundle = new Bundle();
                    // getAdapterPosition returns NO_POSITION (-1) for a holder that is not
                    // currently bound, and the resulting index failure is caught and only logged.
                    bundle.putString(getString(R.string.b_auction_id), mListAuctionDetail.get(getAdapterPosition()).getId());
                    bundle.putBoolean(getString(R.string.b_need_filter), true);
                    auctionCarListFragment.setArguments(bundle);
                    mActivity.replaceFragment(auctionCarListFragment, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void autoRefresh() {
        // stop any earlier refresh loop so only one keeps running
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnableInterval);
        }
        // new Handler() binds to the looper of the thread that calls autoRefresh.
        mHandler = new Handler();
        // Each tick rebinds every row so the remaining-time text moves forward, then reposts
        // itself. This gives a first update after 500 ms and one every 1000 ms after that.
        mRunnableInterval = new Runnable() {
            @Override
            public void run() {
                mListAdapter.notifyDataSetChanged();
                mHandler.postDelayed(mRunnableInterval, 1000);
            }
        };
        mHandler.postDelayed(mRunnableInterval, 500);
    }

    @Override
    public void onDestroyView() {
        // Removing the task here stops the loop from touching the adapter after the view is gone;
        // a later onCreateView starts a fresh one.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnableInterval);
        }
        super.onDestroyView();
    }
}
