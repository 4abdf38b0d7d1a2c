/*
 * Shows the signed-in user's watch list of vehicles, fetched with the stored user id and token,
 * and lets the user pull to reload, open a vehicle's details, or remove it after a confirm dialog.
 * Every onCreateView sets up the widgets and then fetches again, so the list is rebuilt each time
 * the view is created. Replies append to a list that the adapter reads directly, and a swipe
 * clears it first. Removal sends a request and, on a true status, drops the row with the matching
 * vehicle id and redraws the list.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceDialogClickListener;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CarListParser;
import com.soltavel.android.parsers.WatchCarDetailParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch car list fragment.
 */
public class WatchCarListFragment extends Fragment {

    public BaseFragmentActivity mActivity;
    public View rootView;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rows read directly by the adapter; loadCarListData appends to it and removeFromWatch deletes
     * from it.
     */
    List<WatchCarDetailParser> mListCarDetail = new ArrayList<>();
    /**
     * Sent with each watch-list request and replaced by the reply on success; mBaseParser plays
     * the same role for removal requests.
     */
    CarListParser mCarListParser;
    BaseParser mBaseParser;
    private WatchCarListAdapter mWatchCarListAdapter;

    /**
     * Override onCreateView method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_watch_list, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_watch_list);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        getWidgetReference(rootView);
        // A fresh list on every view creation means the fetch below starts from zero rows; the
        // adapter made just above reads this field on each call, so it sees the new instance.
        mListCarDetail = new ArrayList<>();
        mBaseParser = new BaseParser();
        mCarListParser = new CarListParser();
        // Fetches unconditionally, so each return to this screen reloads the list from the server.
        loadCarListData();
        return rootView;
    }

    /**
     * Initialize view object.
     *
     * @param view
     */
    private void getWidgetReference(View view) {
        mRecyclerView = view.findViewById(R.id.f_watch_list_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_watch_list_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing before reloading is needed because onSuccess appends; otherwise a swipe
            // would double every row.
            mListCarDetail.clear();
            mWatchCarListAdapter.notifyDataSetChanged();
            loadCarListData();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // measuring itself again on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mWatchCarListAdapter = new WatchCarListAdapter();
        mRecyclerView.setAdapter(mWatchCarListAdapter);
    }

    /**
     * Load Car list from web server.
     */
    public void loadCarListData() {
        // Shows the spinner for both the first load and swipes; both callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // User id and token are read from stored user fields keyed by the sp_user_id and sp_token
        // strings.
        mActivity.getWebMethod().callMyWatchListAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), mCarListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object object, String message) {
                mCarListParser = (CarListParser) object;
                if (mCarListParser.isStatus()) {
                    // Skip vehicles whose status is "3"
                    for (int i = 0; i < mCarListParser.getWishlist_list().size(); i++) {
                        // For example, a reply with three vehicles whose statuses are 1, 3 and 2
                        // adds two rows.
                        if (!mCarListParser.getWishlist_list().get(i).getVehicle_status().equalsIgnoreCase("3"))
                            mListCarDetail.add(mCarListParser.getWishlist_list().get(i));
                    }
                    // One full redraw after the loop covers every row added.
                    mWatchCarListAdapter.notifyDataSetChanged();
                } else {
                    // A false status shows the server's message as a toast and leaves the list
                    // unchanged.
                    mActivity.showToast(message);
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
     * Remove car from watchlist.
     *
     * @param car_id        car id.
     * @param adapter_Index adapter index.
     */
    public void removeFromWatch(String car_id, int adapter_Index) {
        // Sends the car id with the stored user id, the token and the literal "2", reusing
        // mBaseParser to hold the reply.
        mActivity.getWebMethod().callWatchAPI(car_id, mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), "2", mBaseParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object object, String message) {
                mBaseParser = (BaseParser) object;
                // The reply message is shown as a toast whether or not the status is true.
                mActivity.showToast(mBaseParser.getMessage());

                if (mBaseParser.isStatus()) {
                    // Removes the row holding this car id, looked up when the reply arrives, so
                    // changes to the list while the request was in flight do not matter.
                    for (int i = 0; i < mListCarDetail.size(); i++) {
                        if (car_id.equals(mListCarDetail.get(i).getVehicle_id())) {
                            mListCarDetail.remove(i);
                            // Stops at the first match, so if the same vehicle id appears twice
                            // only one row is removed.
                            break;
                        }
                    }
                    mWatchCarListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String message, boolean isInternetError) {
                // On failure the row stays in the list.
                mActivity.getAppAlertDialog().showDialog(message, isInternetError);
            }
        });
    }

    /**
     * Watch list adapter
     */
    public class WatchCarListAdapter extends RecyclerView.Adapter<WatchCarListAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_watch_car_list, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The upcoming date is converted from DATE_FORMAT_8 to DATE_FORMAT_5.
            String date = StaticData.getDateInFormate(mListCarDetail.get(position).getComming_date(), StaticData.DATE_FORMAT_8, StaticData.DATE_FORMAT_5);

            holder.tvTitle.setText(mListCarDetail.get(position).getVehicle_title());
            holder.tvDate.setText(date);
            holder.tvVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));

            // Only the last highlight is shown; with none the label is hidden so the holder does
            // not keep text from the row it showed before.
            if (mListCarDetail.get(position).getHighlights().size() > 0) {
                // Language en uses getTitle and any other language uses getTitle_ar; either is
                // inserted into the lbl_highlights template.
                if (mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en")) {
                    String name = mListCarDetail.get(position).getHighlights().get(mListCarDetail.get(position).getHighlights().size() - 1).getTitle();
                    holder.tvHighLight.setText(getString(R.string.lbl_highlights, name));
                } else {
                    String name = mListCarDetail.get(position).getHighlights().get(mListCarDetail.get(position).getHighlights().size() - 1).getTitle_ar();
                    holder.tvHighLight.setText(getString(R.string.lbl_highlights, name));
                }

                holder.tvHighLight.setVisibility(View.VISIBLE);
            } else {
                holder.tvHighLight.setVisibility(View.GONE);
            }

            if (mListCarDetail.get(position).getFeatured_image() != null) {
                // Loads IMAGE_URL plus the image path, center-cropped and then given corners
                // rounded by 25 pixels, showing no_image while it loads.
                Glide
                        .with(mActivity)
                        .load(StaticData.IMAGE_URL + mListCarDetail.get(position).getFeatured_image())
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.ivLogo);
            } else {
                // Clearing cancels any load still pending from this holder's previous row, so it
                // cannot overwrite the placeholder set next.
                Glide.with(mActivity).clear(holder.ivLogo);
                holder.ivLogo.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public int getItemCount() {
            return mListCarDetail.size();
        }

        /**
         * Holds the row's views; the row click and the delete click each read the current adapter
         * position when they fire.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView ivLogo, ivDelete;
            TextView tvTitle, tvDate, tvVin, tvHighLight;

            /**
             * View holder.
             *
             * @param itemView item view.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                ivLogo = itemView.findViewById(R.id.ivLogo);
                ivDelete = itemView.findViewById(R.id.ivDelete);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvVin = itemView.findViewById(R.id.tvVin);
                tvHighLight = itemView.findViewById(R.id.tvHighLight);
                // The delete icon has its own listener, so tapping it asks for confirmation
                // instead of opening the details screen.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.getAppAlertDialog().showDeleteAlert(WatchCarListFragment.this.getString(R.string.validation_remove_watchlist), new InterfaceDialogClickListener() {
                            @Override
                            public void onClick() {
                                // The position is read when the dialog is confirmed, not when the
                                // delete icon was tapped. Both reads give the same value. On
                                // success the row is removed by its car id.
                                removeFromWatch(mListCarDetail.get(getAdapterPosition()).getVehicle_id(), getAdapterPosition());
                            }
                        });
                    }
                });
            }

            @Override
            public void onClick(View v) {
                // Opens the vehicle's details screen, passing its car id and permalink in the
                // arguments bundle.
                Fragment fragment = new AuctionCarDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                bundle.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getVehicle_permalink());
                fragment.setArguments(bundle);
                mActivity.replaceFragment(fragment, true);

            }
        }
    }
}
