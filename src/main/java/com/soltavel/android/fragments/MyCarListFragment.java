/*
 * Shows the seller's cars as a paged list with pull-to-refresh. onCreateView sets the header,
 * wires the views and asks for the first page. A scroll listener asks for the next page once the
 * last row is visible, and each successful response is appended to mListCarDetail, the list the
 * adapter reads. Refresh clears the list, goes back to page 1 and bumps a generation counter, so
 * responses to older requests are dropped. Tapping a row opens a detail fragment, and the close
 * icon removes the car after a confirm dialog.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CarDetailParser;
import com.soltavel.android.parsers.CarListParser;

import java.util.ArrayList;
import java.util.List;

public class MyCarListFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public BaseFragmentActivity mActivity;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private WatchCarListAdapter mWatchCarListAdapter;
    /**
     * Page requested next; it is raised before each next-page request and lowered again when that
     * request fails, so the same page is asked for on the next scroll.
     */
    private int pageno = 1;
    List<CarDetailParser> mListCarDetail = new ArrayList<>();
    /**
     * True means no page request started by scrolling is pending; the scroll listener sets it
     * false and every callback of loadCarListData sets it back to true.
     */
    private boolean isLoading = true;
    /**
     * Recomputed after each successful page as loaded count less than the total the server
     * reports; once false, scrolling starts no more requests.
     */
    private boolean isHaseMoreData = true;
    /**
     * Incremented on refresh; responses to requests started before the latest refresh are ignored.
     */
    private int mLoadGeneration = 0;

    BaseParser mBaseParser;
    CarListParser mCarListParser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_watch_list, container, false);
        // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.lbl_my_cars);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        getWidgetReference(rootView);
        registerOnClick();

        // A new list on each view creation, so a rebuilt view starts empty and is filled by the
        // load below.
        mListCarDetail = new ArrayList<>();
        mBaseParser = new BaseParser();
        mCarListParser = new CarListParser();
        // Requests the page currently held in pageno, which is 1 on first creation.
        loadCarListData();

        return rootView;
    }

    private void getWidgetReference(View mRootView) {

        mRecyclerView = mRootView.findViewById(R.id.f_watch_list_recyclerview);
        mSwipeRefreshLayout = mRootView.findViewById(R.id.f_watch_list_swiperefreshlayout);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared and the adapter told before the reload, so stale rows are not
                // shown; the generation is bumped before the call so the new request captures the
                // new value while older pending responses fail the check.
                mListCarDetail.clear();
                mWatchCarListAdapter.notifyDataSetChanged();
                pageno = 1;
                mLoadGeneration++;
                loadCarListData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The RecyclerView's own size does not depend on its items, so item changes do not force
        // it to re-measure.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mWatchCarListAdapter = new WatchCarListAdapter();
        mRecyclerView.setAdapter(mWatchCarListAdapter);

        // Load the next page once the end of the list is visible
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Runs only when the scroll state changes, not for every scrolled pixel.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (isLoading && isHaseMoreData) {
                    // Example: 5 rows visible starting at position 15 out of 20 loaded gives 5 +
                    // 15 >= 20, so the last row is on screen and the next page is requested.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        // Cleared first so further scroll events cannot start a second request
                        // before this one answers.
                        isLoading = false;
                        pageno++;
                        loadCarListData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void loadCarListData() {

        // The generation at call time; the callbacks compare it with the current value to tell
        // whether a refresh has happened since.
        final int generation = mLoadGeneration;
        mActivity.getWebMethod().callMyCarListAPI(String.valueOf(pageno), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_seller_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), mCarListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object response, String msg) {

                // Stale response from before the latest refresh; it must not append rows or change
                // pageno.
                if (generation != mLoadGeneration) {
                    return;
                }
                // The returned parser replaces the field, which is then passed to the next call.
                mCarListParser = (CarListParser) response;

                if (mCarListParser.getWs_status().equalsIgnoreCase("true")) {

                    mListCarDetail.addAll(mCarListParser.getResult());
                    mWatchCarListAdapter.notifyDataSetChanged();
                    isLoading = true;
                    // Example: 20 rows loaded and totalrecord "45" gives true; after 45 rows it is
                    // false. parseInt throws NumberFormatException if the value is not a number.
                    isHaseMoreData = mListCarDetail.size() < Integer.parseInt(mCarListParser.getTotalrecord());
                } else {
                    mActivity.showToast(msg);
                    isLoading = true;
                    // The page number is stepped back so the same page is retried, but never below
                    // 1.
                    if (pageno > 1) {
                        pageno--;
                    }
                }
                // Stops the refresh spinner whether or not the status was "true".
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String err, boolean isShowRetry) {
                if (generation != mLoadGeneration) {
                    return;
                }
                // Same rollback as a failed status: show the error, step back the page and allow
                // scrolling to try again.
                mActivity.getAppAlertDialog().showDialog(err, isShowRetry);
                if (pageno > 1) {
                    pageno--;
                }
                isLoading = true;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The item is captured before the request and later removed by object rather than by pos, so
     * rows that shift meanwhile do not make it remove the wrong one; if a refresh has emptied the
     * list, the remove finds nothing.
     */
    public void removeFromWatch(String auction_id, int pos) {

        final CarDetailParser item = mListCarDetail.get(pos);
        // Sends the given id, the stored user id and token, and the action value "2".
        mActivity.getWebMethod().callWatchAPI(auction_id,
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)),
                "2", mBaseParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object response, String msg) {

                        mBaseParser = (BaseParser) response;
                        mActivity.showToast(mBaseParser.getMessage());
                        // The row is dropped only when the server reports success; the message is
                        // shown in either case.
                        if (mBaseParser.isStatus() == true) {
                            mListCarDetail.remove(item);
                            mWatchCarListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String err, boolean isShowRetry) {
                        mActivity.getAppAlertDialog().showDialog(err, isShowRetry);
                    }
                });
    }

    private void registerOnClick() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reads mListCarDetail directly, so every change to that list must be followed by a notify
     * call, as the fragment does.
     */
    public class WatchCarListAdapter extends RecyclerView.Adapter<WatchCarListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_future_car_list, parent, false);
            return new MyViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            holder.mTextViewCarModel.setText(mListCarDetail.get(position).getVehicle_title());
            // The price is formatted through the lbl_aed string resource, with the selling price
            // as its argument.
            holder.mTextViewPrice.setText(getString(R.string.lbl_aed, mListCarDetail.get(position).getSelling_price()));
            holder.mTextViewDate.setText(mListCarDetail.get(position).getComming_date());

            // Only the first photo is shown.
            if (mListCarDetail.get(position).getVehicle_photos() != null && mListCarDetail.get(position).getVehicle_photos().size() > 0) {
                // RoundedCorners takes a radius in pixels and is applied after the center crop.
                Glide.with(mActivity).load(mListCarDetail.get(position).getVehicle_photos().get(0))
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.mImageViewCar);
            } else {
                // Clearing stops a load started for an earlier row still landing in this recycled
                // view, before the placeholder is set.
                Glide.with(mActivity).clear(holder.mImageViewCar);
                holder.mImageViewCar.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public int getItemCount() {
            return mListCarDetail.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView mImageViewCar, mImageViewDelete;
            TextView mTextViewCarModel, mTextViewDate, mTextViewPrice;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // A tap on the row itself opens the car details through onClick below.
                itemView.setOnClickListener(this);

                mImageViewCar = itemView.findViewById(R.id.r_watch_car_list_imageview_car);
                mImageViewDelete = itemView.findViewById(R.id.r_watch_car_list_imageview_close);
                mTextViewCarModel = itemView.findViewById(R.id.r_watch_car_list_textview_car_model);
                mTextViewDate = itemView.findViewById(R.id.r_watch_car_list_textview_date);
                mTextViewPrice = itemView.findViewById(R.id.r_watch_car_list_textview_price);

                // The date is hidden in every row, even though onBindViewHolder still sets its
                // text.
                mTextViewDate.setVisibility(View.GONE);

                mImageViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mActivity.getAppAlertDialog().showDeleteAlert(getString(R.string.validation_remove_watchlist), new InterfaceDialogClickListener() {
                            @Override
                            public void onClick() {
                                // The position is read when the user confirms, not when the dialog
                                // opens, and NO_POSITION means the row is no longer bound, so
                                // nothing is removed.
                                int position = getAdapterPosition();
                                if (position == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                removeFromWatch(mListCarDetail.get(position).getVehicle_id(), position);
                            }
                        });
                    }
                });
            }

            @Override
            public void onClick(View view) {

                AuctionCarDetailsFragment mAuctionCarDetailsFragment = new AuctionCarDetailsFragment();
                Bundle bdl = new Bundle();
                // Passes the car id and permalink under keys taken from string resources; the
                // detail fragment reads them from its arguments.
                bdl.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                bdl.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getVehicle_permalink());
                mAuctionCarDetailsFragment.setArguments(bdl);

                mActivity.replaceFragment(mAuctionCarDetailsFragment, true);
            }
        }
    }
}
