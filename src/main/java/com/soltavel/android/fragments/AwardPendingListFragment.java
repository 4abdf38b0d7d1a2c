/*
 * Shows the signed-in customer's pending award proposals in a pull-to-refresh list and lets the
 * user approve, reject or counter each one. onCreateView wires the views and loadListData fetches
 * proposals for the stored customer id, replacing the contents of mListCarDetail, which the inner
 * adapter reads directly for its count and rows. Tapping a row opens the car details screen.
 * Tapping the bid-details icon opens a dialog whose buttons call updateStatus or postBid, and both
 * of those reload the list through loadListData when the response status is true. The swipe
 * spinner is switched on at the start of each load and off in both of its callbacks.
 */
package com.soltavel.android.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CarDetailParser;
import com.soltavel.android.parsers.CarListParser;

import java.util.ArrayList;
import java.util.List;

public class AwardPendingListFragment extends Fragment {

    public BaseFragmentActivity mActivity;
    public View rootView;

    CarListParser mCarListParser;
    /**
     * Backing list shared with the adapter. It is changed in place with clear and addAll, never
     * reassigned, so the adapter always reads the same instance. Because it is a field
     * initializer, its rows outlive a recreated view for as long as this fragment object lives.
     */
    List<CarDetailParser> mListCarDetail = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private WonVehicleListAdapter mWonWehicleListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Passed to the approve/reject and counter-offer calls, and replaced by each of their response
     * objects.
     */
    BaseParser mBaseParser = new BaseParser();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(
                R.layout.fragment_won_vehicles_list, container, false);
        // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        // Must run before loadListData, which uses mSwipeRefreshLayout and whose callback notifies
        // mWonWehicleListAdapter; both are assigned here.
        getWidgetReference(rootView);
        mCarListParser = new CarListParser();
        // Fetch only when the list is empty. For example, returning to this screen with 5
        // proposals already held shows them again without a new request.
        if (mListCarDetail.size() == 0) {
            loadListData();
        }

        return rootView;
    }


    private void getWidgetReference(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.f_won_vehicles_recyclerview);
        mSwipeRefreshLayout = rootView.findViewById(R.id.f_won_vehicles_swiperefreshlayout);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));

        // Refresh empties the list and notifies the adapter before the request, so stale rows
        // disappear while the new load runs.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListCarDetail.clear();
            mWonWehicleListAdapter.notifyDataSetChanged();
            loadListData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mWonWehicleListAdapter = new WonVehicleListAdapter();
        mRecyclerView.setAdapter(mWonWehicleListAdapter);
    }

    public void loadListData() {

        // The spinner stays on until one of the two callbacks below turns it off.
        mSwipeRefreshLayout.setRefreshing(true);

        // The request is keyed by the customer id stored under sp_customer_id. mCarListParser is
        // passed in and then replaced by the response object.
        mActivity.getWebMethod().callAwardPendingListAPI(
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_customer_id)),
                mCarListParser,
                new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object obj, String message) {
                        mCarListParser = (CarListParser) obj;
                        // A true status makes the list exactly the returned proposals. A false
                        // status empties it, so no old rows remain. The adapter is notified in
                        // both cases.
                        if (mCarListParser.isStatus()) {
                            mListCarDetail.clear();
                            mListCarDetail.addAll(mCarListParser.getProposal_list());
                        } else {
                            mListCarDetail.clear();

                        }
                        mWonWehicleListAdapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailed(String msgCode, boolean isInternetFailure) {
                        // On failure the list keeps its current rows and the error dialog is
                        // shown.
                        mActivity.getAppAlertDialog().showDialog(msgCode, isInternetFailure);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

    }


    /**
     * Holds no data of its own and reads mListCarDetail by position, so every change to that list
     * must be followed by a notify call.
     */
    public class WonVehicleListAdapter extends RecyclerView.Adapter<WonVehicleListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_award_pending, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            // Joins the make and model values with one space.
            holder.tvTitle.setText(mListCarDetail.get(position).getMake_id() + " " + mListCarDetail.get(position).getModel_id());
            holder.tvLot.setText(getString(R.string.lbl_lot_no, mListCarDetail.get(position).getLot_no()));
            holder.tvVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));
            holder.tvPrice.setText(getString(R.string.lbl_seller_reserve, mListCarDetail.get(position).getProposal_amount()));
            // The proposal amount must be a whole-number string here. For example, "15000" is
            // passed on as the int 15000, and any other text makes parseInt throw.
            holder.tvBid.setText(getString(R.string.lbl_your_bid, Integer.parseInt(mListCarDetail.get(position).getProposal_amount())));


            // Status "2" is the value the reject button sends through updateStatus. Rows with that
            // status hide the bid-details icon, so they offer no further action.
            if (mListCarDetail.get(position).getProposal_status().equalsIgnoreCase("2")) {
                holder.ivBidDetails.setVisibility(View.GONE);
            } else {
                holder.ivBidDetails.setVisibility(View.VISIBLE);
            }

            // A recycled holder may still have a load pending from its previous row. Clearing it
            // in the else branch cancels that load so it cannot overwrite the placeholder.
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

            // The listener is set again on every bind so that it refers to the row currently shown
            // in this holder.
            holder.ivBidDetails.setOnClickListener(v -> {
                showBidDetails(mListCarDetail.get(position));
            });
        }


        @Override
        public int getItemCount() {
            return mListCarDetail.size();
        }

        /**
         * A click anywhere on the row opens the car details screen.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView mImageViewCar, ivBidDetails;
            TextView tvTitle, tvLot, tvVin, tvPrice, tvBid;

            public MyViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                mImageViewCar = view.findViewById(R.id.ivLogo);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvLot = view.findViewById(R.id.tvLot);
                tvPrice = view.findViewById(R.id.tvPrice);
                tvBid = view.findViewById(R.id.tvBid);
                tvVin = view.findViewById(R.id.tvVin);
                ivBidDetails = view.findViewById(R.id.ivBidDetails);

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


    /**
     * Builds a new dialog on each call. The window is transparent and full screen, so the dialog
     * layout draws its own background.
     */
    public void showBidDetails(CarDetailParser model) {
        Dialog dialog = new Dialog(mActivity);
        // requestWindowFeature has to be called before setContentView, because Android rejects
        // window features requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_bid_details);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ImageView ivClose;
        TextView tvBidPrice, tvReservePrice, tvApprove, tvReject, tvSubmit;
        EditText etOfferAmount;

        ivClose = dialog.findViewById(R.id.ivClose);
        tvBidPrice = dialog.findViewById(R.id.tvBidPrice);
        tvReservePrice = dialog.findViewById(R.id.tvReservePrice);
        tvApprove = dialog.findViewById(R.id.tvApprove);
        tvReject = dialog.findViewById(R.id.tvReject);
        tvSubmit = dialog.findViewById(R.id.tvSubmit);
        etOfferAmount = dialog.findViewById(R.id.etOfferAmount);

        tvBidPrice.setText(String.valueOf(model.getProposal_amount()));
        tvReservePrice.setText(model.getProposal_amount());

        // Close dismisses without any request. Approve and reject close the dialog first and then
        // send "1" or "2", so the dialog is gone whatever the server answers.
        ivClose.setOnClickListener(view -> dialog.dismiss());
        tvApprove.setOnClickListener(view -> {
            dialog.cancel();
            updateStatus(model.get_id(), "1");
        });
        tvReject.setOnClickListener(view -> {
            dialog.cancel();
            updateStatus(model.get_id(), "2");
        });
        tvSubmit.setOnClickListener(view -> {
            // The offer must be strictly greater than the proposal amount. For example, with a
            // proposal of 15000, an offer of 15000 shows the error and 15001 is posted.
            if (mActivity.getAppAlertDialog().validateBlankFields(etOfferAmount)) {
                // Input that is not a whole number within int range is refused with an error.
                int offerAmount;
                try {
                    offerAmount = Integer.parseInt(etOfferAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    etOfferAmount.setError(getString(R.string.alt_bid_amount_greater_then));
                    return;
                }
                if (offerAmount > Integer.parseInt(model.getProposal_amount())) {
                    // The dialog is closed only after a valid offer is sent. An invalid offer
                    // leaves it open with the field error showing.
                    postBid(model.get_id(), String.valueOf(offerAmount));
                    dialog.cancel();
                } else {
                    etOfferAmount.setError(getString(R.string.alt_bid_amount_greater_then));
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends an approve or reject status for one proposal and reloads the list when the response
     * status is true. A failed call shows the error dialog.
     */
    protected void updateStatus(String proposal_id, String proposal_status) {
        mActivity.getWebMethod().callApproveRejectAPI(proposal_id, proposal_status, mBaseParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object obj, String msgCode) {
                // A false status leaves the list as it is and shows nothing.
                mBaseParser = (BaseParser) obj;
                if (mBaseParser.isStatus()) {
                    loadListData();
                }
            }

            @Override
            public void onFailed(String msgCode, boolean isInternetFailure) {
                mActivity.getAppAlertDialog().showDialog(msgCode, isInternetFailure);
            }
        });
    }

    /**
     * Posts a counter offer. The list reloads only on a true status, and a failed call shows
     * the error dialog.
     */
    protected void postBid(String proposal_id, String bid_amount) {
        mActivity.getWebMethod().callPostBidAPI(proposal_id, bid_amount, mBaseParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object obj, String msgCode) {
                // Shares mBaseParser with updateStatus, so each response replaces the object the
                // next call will use.
                mBaseParser = (BaseParser) obj;
                if (mBaseParser.isStatus()) {
                    loadListData();
                }
            }

            @Override
            public void onFailed(String msgCode, boolean isInternetFailure) {
                mActivity.getAppAlertDialog().showDialog(msgCode, isInternetFailure);
            }
        });
    }


}
