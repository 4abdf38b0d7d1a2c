/*
 * Lists the signed-in user's buy-now bids in a pull-to-refresh list and opens the car details
 * screen for a tapped row. onCreateView wires the views and loadCarListData requests the bids
 * using the stored user id and token. The results are appended to mListCarDetail, which the inner
 * adapter reads directly for its count and rows. Each row shows an out-bid label when another user
 * holds the latest bid. The swipe spinner is switched on at the start of each load and off in both
 * of its callbacks.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.CarDetailParser;
import com.soltavel.android.parsers.CarListParser;

import java.util.ArrayList;
import java.util.List;

public class BuyNowListFragment extends Fragment {

    public BaseFragmentActivity mActivity;
    public View rootView;

    CarListParser mCarListParser;
    /**
     * Shared with the adapter and changed only in place. As a field initializer, it keeps its rows
     * across view recreation while this fragment object lives.
     */
    List<CarDetailParser> mListCarDetail = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private WonVehicleListAdapter mWonWehicleListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_won_vehicles_list, container, false);
        // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
        mActivity = (BaseFragmentActivity) getActivity();

        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        // Must run before loadCarListData, which needs mSwipeRefreshLayout and
        // mWonWehicleListAdapter.
        getWidgetRefrence(rootView);

        mCarListParser = new CarListParser();

        // Load only when the list is empty. Together with the refresh listener clearing the list
        // first, each load appends to an empty list.
        if (mListCarDetail.size() == 0) {
            loadCarListData();
        }
        return rootView;
    }


    private void getWidgetRefrence(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.f_won_vehicles_recyclerview);
        mSwipeRefreshLayout = rootView.findViewById(R.id.f_won_vehicles_swiperefreshlayout);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));

        // The list is emptied and the adapter notified before the request, because the success
        // callback appends rather than replaces.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListCarDetail.clear();
            mWonWehicleListAdapter.notifyDataSetChanged();
            loadCarListData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mWonWehicleListAdapter = new WonVehicleListAdapter();
        mRecyclerView.setAdapter(mWonWehicleListAdapter);
    }

    public void loadCarListData() {

        mSwipeRefreshLayout.setRefreshing(true);

        // The request is sent with both the stored user id and the stored token.
        mActivity.getWebMethod().callBuyNowListAPI(
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)),
                mCarListParser,
                new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object obj, String message) {
                        mCarListParser = (CarListParser) obj;
                        if (mCarListParser.isStatus()) {
                            // Appends the returned bids. Both callers empty the list first, so the
                            // list ends up holding just this response.
                            mListCarDetail.addAll(mCarListParser.getBuy_now_bid_list());
                            mWonWehicleListAdapter.notifyDataSetChanged();

                        } else {
                            // A false status shows the server message as a toast and leaves the
                            // current rows and adapter untouched.
                            mActivity.showToast(message);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailed(String msgCode, boolean isInternetFailure) {
                        // On failure the rows stay as they are and the error dialog is shown.
                        mActivity.getAppAlertDialog().showDialog(msgCode, isInternetFailure);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

    }


    /**
     * Reads mListCarDetail by position, so every change to that list must be followed by a notify
     * call.
     */
    public class WonVehicleListAdapter extends RecyclerView.Adapter<WonVehicleListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_bid, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            // Unlike the award list, the title comes from the vehicle title field.
            holder.tvTitle.setText(mListCarDetail.get(position).getVehicle_title());
            holder.tvLot.setText(getString(R.string.lbl_lot_no, mListCarDetail.get(position).getLot_no()));
            holder.tvVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));
            // Price is formatted with lbl_aed. For the out-bid label: an empty bid_by hides it, a
            // bid_by equal to the stored user id (ignoring case) hides it, and any other value
            // shows it.
            holder.tvPrice.setText(getString(R.string.lbl_aed, mListCarDetail.get(position).getBid()));
            // Show the out-bid label only when someone else holds the latest bid
            holder.tvOutBid.setVisibility((mListCarDetail.get(position).getBid_by().isEmpty() ||
                    mListCarDetail.get(position).getBid_by().equalsIgnoreCase(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) ? View.GONE : View.VISIBLE);

            // A recycled holder may still have a load pending. Clearing it in the else branch
            // cancels that load so it cannot replace the placeholder image.
            if (mListCarDetail.get(position).getFeatured_image() != null) {
                Glide.with(mActivity)
                        .load(StaticData.IMAGE_URL + mListCarDetail.get(position).getFeatured_image())
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.mImageViewCar);

            } else {
                Glide.with(mActivity).clear(holder.mImageViewCar);
                holder.mImageViewCar.setImageResource(R.drawable.no_image);
            }
        }


        @Override
        public int getItemCount() {
            return mListCarDetail.size();
        }

        /**
         * A click anywhere on the row opens the car details screen.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView mImageViewCar;
            TextView tvTitle, tvLot, tvVin, tvPrice, tvOutBid;

            public MyViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                mImageViewCar = view.findViewById(R.id.ivLogo);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvLot = view.findViewById(R.id.tvLot);
                tvPrice = view.findViewById(R.id.tvPrice);
                tvVin = view.findViewById(R.id.tvVin);
                tvOutBid = view.findViewById(R.id.tvOutBid);
            }

            @Override
            public void onClick(View v) {
                AuctionCarDetailsFragment auctionCarDetailsFragment = new AuctionCarDetailsFragment();
                Bundle bundle = new Bundle();
                // getAdapterPosition is read at click time. The bundle carries the vehicle id and
                // permalink under keys taken from string resources.
                bundle.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                bundle.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getVehicle_permalink());
                auctionCarDetailsFragment.setArguments(bundle);
                mActivity.replaceFragment(auctionCarDetailsFragment, true);


            }
        }
    }

}
