/*
 * Shows one of three vehicle lists (buy-now cars, the user's bids, or won vehicles), chosen by a
 * car-type string in the fragment arguments and fetched from the web API through the hosting
 * activity. onCreateView sets up the header and wires the RecyclerView and pull-to-refresh, then
 * calls loadCarListData only when the list is empty. The response callback appends rows to
 * mListCarDetail, which the inner adapter reads directly, so the fragment, the callback and the
 * adapter all share that one list. Tapping a row opens AuctionCarDetailsFragment with that row's
 * vehicle id and permalink.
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

public class WonVehiclesListFragment extends Fragment {

    public View rootView;
    public BaseFragmentActivity mActivity;
    /**
     * Rows shown by the adapter. As an instance field it keeps its contents when the view is
     * recreated on the same fragment instance, and onCreateView then skips the reload.
     */
    List<CarDetailParser> mListCarDetail = new ArrayList<>();
    /**
     * Parser passed into each API call; the success callback replaces it with the returned result.
     */
    CarListParser mCarListParser;
    private RecyclerView mRecyclerView;
    private WonVehicleListAdapter mWonWehicleListAdapter;
    /**
     * Car type read from the arguments; it picks the header title, which list is taken from the
     * response, and how each row is bound.
     */
    private String mStringCarType = "";
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_won_vehicles_list, container, false);
        // The cast assumes the host is a BaseFragmentActivity; every later header, web and
        // navigation call goes through it.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        // The argument key is itself a string resource, so callers must store the type under the
        // same resource string. A type that matches none of the three constants (compared ignoring
        // case) leaves the header title unchanged.
        mStringCarType = getArguments().getString(getString(R.string.b_car_type));
        if (mStringCarType.equalsIgnoreCase(StaticData.BUY_NOW_CAR)) {
            mActivity.setHeaderTitle(R.string.title_buy_now_cars);
        } else if (mStringCarType.equalsIgnoreCase(StaticData.MYBID_CAR)) {
            mActivity.setHeaderTitle(R.string.lbl_your_bids);
        } else if (mStringCarType.equalsIgnoreCase(StaticData.WON_CAR)) {
            mActivity.setHeaderTitle(R.string.title_won_vehicles);
        }
        // Must run before loadCarListData, which uses the swipe layout and the adapter set up
        // here.
        getWidgetRefrence(rootView);
        mCarListParser = new CarListParser();
        if (mListCarDetail.size() == 0)
            loadCarListData();
        return rootView;
    }


    private void getWidgetRefrence(View view) {
        mRecyclerView = view.findViewById(R.id.f_won_vehicles_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_won_vehicles_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));
        // Refresh clears the list first because the success callback appends with addAll; without
        // the clear, each refresh would duplicate every row. The notify runs before the reload so
        // the adapter never refers to positions that no longer exist.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListCarDetail.clear();
            mWonWehicleListAdapter.notifyDataSetChanged();
            loadCarListData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mWonWehicleListAdapter = new WonVehicleListAdapter();
        mRecyclerView.setAdapter(mWonWehicleListAdapter);
    }

    /**
     * Shows the refresh spinner, then requests the list for mStringCarType with the stored user id
     * and token. On a true status the bids type takes getResult() and the other types take
     * getVehicle_list(), both appended to the shared list; otherwise the server message is
     * toasted. Both paths stop the spinner, and failure shows the activity's alert dialog with
     * doFinish passed through.
     */
    public void loadCarListData() {
        mSwipeRefreshLayout.setRefreshing(true);
        mActivity.getWebMethod().callMyWonListAPI(mStringCarType, mActivity.getMyApplication().
                        getUserFiled(getString(R.string.sp_user_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), mCarListParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object result, String message) {
                        mCarListParser = (CarListParser) result;
                        if (mCarListParser.isStatus()) {
                            if (mStringCarType.equalsIgnoreCase(StaticData.MYBID_CAR))
                                mListCarDetail.addAll(mCarListParser.getResult());
                            else
                                mListCarDetail.addAll(mCarListParser.getVehicle_list());
                            mWonWehicleListAdapter.notifyDataSetChanged();
                        } else {
                            mActivity.showToast(message);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailed(String message, boolean doFinish) {
                        mActivity.getAppAlertDialog().showDialog(message, doFinish);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    public class WonVehicleListAdapter extends RecyclerView.Adapter<WonVehicleListAdapter.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_won_vehicle, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Binds by car type: buy-now sets the title and hides date and price, bids show title and
         * bid amount, and won vehicles also show the sold date, lot, VIN and payment status.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            if (mStringCarType.equalsIgnoreCase(StaticData.BUY_NOW_CAR)) {
                holder.tvTitle.setText(mListCarDetail.get(position).getVehicle_title());
                holder.tvDate.setVisibility(View.GONE);
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvPrice.setText(getString(R.string.lbl_aed, mListCarDetail.get(position).getBuynow_price()));
            } else if (mStringCarType.equalsIgnoreCase(StaticData.MYBID_CAR)) {
                holder.tvTitle.setText(mListCarDetail.get(position).getVehicle_title());
                holder.tvDate.setText(mListCarDetail.get(position).getBid_time());
                holder.tvDate.setVisibility(View.GONE);
                holder.tvPrice.setText(getString(R.string.lbl_bid_amount_, mListCarDetail.get(position).getBid()));
            } else if (mStringCarType.equalsIgnoreCase(StaticData.WON_CAR)) {
                holder.tvTitle.setText(mListCarDetail.get(position).getTitle());
                // Converts the sold date from DATE_FORMAT_8 into DATE_FORMAT_9 for display.
                String dateInFormate = StaticData.getDateInFormate(mListCarDetail.get(position).getSold().getSold_date(), StaticData.DATE_FORMAT_8, StaticData.DATE_FORMAT_9);
                holder.tvDate.setText(dateInFormate);
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(getString(R.string.lbl_aed, String.valueOf(mListCarDetail.get(position).getSold().getBid_amount())));
                holder.tvLot.setText(getString(R.string.lbl_lot_no, mListCarDetail.get(position).getLot_no()));
                holder.tvVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));
                // A payment status of exactly "0" shows a red "unpaid" label; any other value,
                // including an empty string, shows a green "paid" label.
                holder.tvPayment.setTextColor(ContextCompat.getColor(mActivity, mListCarDetail.get(position).getPayment_status().equals("0") ? R.color.red : R.color.green));
                holder.tvPayment.setText(getString(mListCarDetail.get(position).getPayment_status().equals("0") ? R.string.lbl_payment_status_unpaid : R.string.lbl_payment_status_paid));
            }

            // The image path is appended to StaticData.IMAGE_URL, center-cropped and given
            // 25-pixel rounded corners, with no_image shown while loading.
            if (mListCarDetail.get(position).getFeatured_image() != null) {
                Glide.with(mActivity)
                        .load(StaticData.IMAGE_URL + mListCarDetail.get(position).getFeatured_image())
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.mImageViewCar);
            } else {
                // Clearing cancels any Glide load still pending for this recycled holder, so an
                // earlier row's image cannot arrive later and replace the placeholder.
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
            TextView tvDate;
            TextView tvPrice;
            TextView tvLot, tvVin, tvPayment;
            ImageView mImageViewCar;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                mImageViewCar = itemView.findViewById(R.id.ivLogo);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvLot = itemView.findViewById(R.id.tvLot);
                tvVin = itemView.findViewById(R.id.tvVin);

                tvPrice = itemView.findViewById(R.id.tvPrice);
                tvPayment = itemView.findViewById(R.id.tvPayment);
            }

            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's position at click time rather than the one it
                // was bound with. Vehicle id and permalink are passed under string-resource keys,
                // which the details fragment has to read with the same keys.
                AuctionCarDetailsFragment carDetailsFragment = new AuctionCarDetailsFragment();
                Bundle bundle = new Bundle();

                bundle.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                bundle.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getPermalink());
                carDetailsFragment.setArguments(bundle);
                mActivity.replaceFragment(carDetailsFragment, true);
            }
        }
    }

}
