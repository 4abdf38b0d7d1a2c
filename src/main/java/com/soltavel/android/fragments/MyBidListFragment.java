/*
 * Lists the user's pre-bids in a vertical list, fetched with a user id and token read through
 * getUserFiled, and opens the auction detail screen when a row is tapped. onCreateView builds the
 * views and requests data only when the list is empty. loadCarListData appends the
 * pre_bids_winning part of the response to mListCarDetail and notifies WonVehicleListAdapter,
 * which reads the same list for binding and clicks. Pull-to-refresh clears the list before
 * reloading, because results are appended.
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
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.CarDetailParser;
import com.soltavel.android.parsers.CarListParser;

import java.util.ArrayList;
import java.util.List;

public class MyBidListFragment extends Fragment {
    public View rootView;
    public BaseFragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private WonVehicleListAdapter mWonWehicleListAdapter;
    /**
     * Backing list shared by the fragment and its adapter; each row's data and click target come
     * from here by position.
     */
    List<CarDetailParser> mListCarDetail = new ArrayList<>();
    /**
     * Passed into the API call, then replaced by the response object in onSuccess.
     */
    CarListParser mCarListParser;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_won_vehicles_list, container, false);
        mActivity = ((BaseFragmentActivity) getActivity());
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        getWidgetRefrence(rootView);
        mCarListParser = new CarListParser();
        // Requests only on first fill, so a rebuilt view with rows already loaded makes no new
        // call.
        if (mListCarDetail.size() == 0) {
            loadCarListData();
        }
        return rootView;
    }

    private void getWidgetRefrence(View view) {
        mRecyclerView = view.findViewById(R.id.f_won_vehicles_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_won_vehicles_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        // The list is cleared and the adapter notified before the reload, so appended results do
        // not repeat the old rows.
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
        // User id and token are read through getUserFiled with their preference keys; the parser
        // is handed back filled in onSuccess.
        mActivity.getWebMethod().callMyBidListAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), mCarListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object response, String msg) {
                mCarListParser = (CarListParser) response;
                if (mCarListParser.isStatus()) {
                    // Only the pre_bids_winning list from the response is shown here; other lists
                    // in the same parser are ignored.
                    mListCarDetail.addAll(mCarListParser.getPre_bids_winning());
                    mWonWehicleListAdapter.notifyDataSetChanged();
                } else {
                    mActivity.showToast(msg);
                }
                // The spinner stops whatever the status, and the failure path below does the same.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String msg, boolean isValidationError) {
                mActivity.getAppAlertDialog().showDialog(msg, isValidationError);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public class WonVehicleListAdapter extends RecyclerView.Adapter<WonVehicleListAdapter.MyViewHolder> {
        @Override
        public WonVehicleListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_my_bid, parent, false);
            return new WonVehicleListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final WonVehicleListAdapter.MyViewHolder holder, final int position) {

            holder.tvTitle.setText(mListCarDetail.get(position).getVehicle_title());
            // Each label is a formatted string resource that takes the field as its argument, for
            // example the lot number filled into lbl_lot_no.
            holder.tvLot.setText(getString(R.string.lbl_lot_no, mListCarDetail.get(position).getLot_no()));
            holder.tvVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));
            holder.tvPrice.setText(getString(R.string.lbl_aed, mListCarDetail.get(position).getBid()));
            // Shown only when bid_type equals "0" (case ignored). Every other value hides it,
            // which matters because recycled rows would otherwise keep a previous row's
            // visibility.
            holder.tvOutBid.setVisibility(mListCarDetail.get(position).getBid_type().equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
            // Only a null featured image counts as missing; an empty one is still passed to Glide
            // with the base URL.
            if (mListCarDetail.get(position).getFeatured_image() != null) {
                Glide.with(mActivity)
                        .load(StaticData.IMAGE_URL + mListCarDetail.get(position).getFeatured_image())
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.mImageViewCar);
            } else {
                // Cancels any pending load on this recycled view before the placeholder is set, so
                // a stale image cannot replace it.
                Glide.with(mActivity).clear(holder.mImageViewCar);
                holder.mImageViewCar.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public int getItemCount() {
            return mListCarDetail.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvTitle;
            TextView tvLot;
            TextView tvVin;
            TextView tvPrice;
            TextView tvOutBid;
            ImageView mImageViewCar;

            public MyViewHolder(View view) {
                super(view);
                // The holder handles its own clicks, so tapping anywhere on the row opens details.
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
                // Opens the auction detail screen for the tapped row, passing both the vehicle id
                // and its permalink.
                AuctionCarDetailsFragment carDetailsFragment = new AuctionCarDetailsFragment();
                Bundle bundle = new Bundle();
                // getAdapterPosition reads the row's position at tap time, not the one captured at
                // bind time.
                bundle.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                bundle.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getVehicle_permalink());
                carDetailsFragment.setArguments(bundle);
                mActivity.replaceFragment(carDetailsFragment, true);
            }
        }
    }
}
