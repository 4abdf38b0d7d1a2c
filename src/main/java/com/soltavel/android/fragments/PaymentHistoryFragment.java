/*
 * Shows the signed-in user's payment history as a pull-to-refresh list. onCreateView sets up the
 * header and widgets and resets the list and parsers. It then calls loadCarListData, which asks
 * the activity's web method for the history using the stored user id and token and appends the
 * parsed items to mListCarDetail. The inner adapter reads that same list by position to fill each
 * row, and tapping a row opens AuctionCarDetailsFragment for that vehicle. getWidgetReference must
 * run before the first load, because loading toggles the swipe spinner and notifies the adapter
 * that it creates.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CarListParser;
import com.soltavel.android.parsers.PaymentDetailParser;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryFragment extends Fragment {
    /* Variables */
    public BaseFragmentActivity mActivity;
    public View rootView;
    BaseParser mBaseParser;
    /**
     * Passed into the history request and then replaced by the parsed result in onSuccess, so
     * after a load it holds the latest response.
     */
    CarListParser mCarListParser;
    /**
     * Backing list for the adapter, which reads it by position. Every change to it must be
     * followed by a notify call so the RecyclerView does not index past its end.
     */
    List<PaymentDetailParser> mListCarDetail = new ArrayList<>();
    /**
     * Widget
     */
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private WatchCarListAdapter mWatchCarListAdapter;

    public PaymentHistoryFragment() {
        //empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_watch_list, container, false);
        // The host must be a BaseFragmentActivity or this cast throws. It is assigned before
        // getWidgetReference because that method uses mActivity as the Context for colours and the
        // layout manager.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_paymeny_history);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        getWidgetReference(rootView);

        // Reset on each view creation because loadCarListData only appends. Without this, a
        // recreated view would show the earlier load's rows followed by a second copy.
        mListCarDetail = new ArrayList<>();
        mBaseParser = new BaseParser();
        mCarListParser = new CarListParser();
        // Runs after getWidgetReference so that mSwipeRefreshLayout and mWatchCarListAdapter
        // already exist when the request starts.
        loadCarListData();
        return rootView;
    }

    /**
     * Inflate the all the UI component from XML to view object.
     *
     * @param view root view of fragment
     */
    private void getWidgetReference(View view) {
        mRecyclerView = view.findViewById(R.id.f_watch_list_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_watch_list_swiperefreshlayout);
        // The refresh spinner cycles through these three colours.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));
        // A refresh empties the list and notifies before reloading, so the new results replace the
        // old ones instead of being appended after them. The adapter is only created further down,
        // but this lambda runs only on a later pull gesture, by which time it is set.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListCarDetail.clear();
            mWatchCarListAdapter.notifyDataSetChanged();
            loadCarListData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Row content never changes the RecyclerView's own size, so layout can skip re-measuring
        // it on item changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mWatchCarListAdapter = new WatchCarListAdapter();
        mRecyclerView.setAdapter(mWatchCarListAdapter);
    }

    public void loadCarListData() {
        // The spinner is shown for the whole request; both onSuccess and onFailed turn it off
        // again.
        mSwipeRefreshLayout.setRefreshing(true);
        // The user id and token are read from the application's stored user fields, using resource
        // strings as the keys.
        mActivity.getWebMethod().callPaymentHistoryAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), mCarListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object result, String message) {
                mCarListParser = (CarListParser) result;
                // A response with a false status leaves the list unchanged and shows the server's
                // message as a toast.
                if (mCarListParser.isStatus()) {
                    // Rows are appended, not replaced; onCreateView and the refresh listener clear
                    // the list first so that repeated loads do not duplicate rows.
                    mListCarDetail.addAll(mCarListParser.getPurchase_history_list());
                    mWatchCarListAdapter.notifyDataSetChanged();
                } else {
                    mActivity.showToast(message);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String message, boolean isServerError) {
                // On failure the list keeps whatever it held, and the message is shown in the
                // activity's alert dialog with the server-error flag.
                mActivity.getAppAlertDialog().showDialog(message, isServerError);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Binds each PaymentDetailParser in mListCarDetail to a row_payment_history row; the item
     * count is the list size.
     */
    public class WatchCarListAdapter extends RecyclerView.Adapter<WatchCarListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_history, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The title is make, model and year joined by single spaces; for example, make "A",
            // model "B" and year 2020 give "A B 2020".
            holder.tvTitle.setText((mListCarDetail.get(position).getMake_id()) + " " + (mListCarDetail.get(position).getModel_id()) + " " + (mListCarDetail.get(position).getYear()));
            // The total amount is converted with String.valueOf and placed into the lbl_aed format
            // string.
            holder.tvPrice.setText(getString(R.string.lbl_aed, String.valueOf(mListCarDetail.get(position).getTotal_amount())));
            holder.tvLot.setText(getString(R.string.lbl_lot_no, mListCarDetail.get(position).getLot_no()));
            holder.tvVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));
            // The run number is cleared, then only set when it is non-empty.
            holder.tvRunNo.setText("");
            if (!mListCarDetail.get(position).getRun_no().isEmpty()) {
                holder.tvRunNo.setText(getString(R.string.lbl_car_item, mListCarDetail.get(position).getRun_no()));
            }

            // Each of the three dates is cleared, then formatted and shown only when it is
            // present and non-empty.
            holder.tvInvoice.setText("");
            holder.tvVcc.setText("");
            holder.tvPass.setText("");
            // Clearing before the checks matters because holders are recycled: without it, a row
            // with no date would keep the text from the row previously bound to that holder.
            if (mListCarDetail.get(position).getCreated_date() != null && !mListCarDetail.get(position).getCreated_date().isEmpty()) {
                // The same format is passed as both input and output, so the date string is parsed
                // and rewritten in DATE_FORMAT_2.
                String changeDateFormat = StaticData.getDateInFormate(mListCarDetail.get(position).getCreated_date(), StaticData.DATE_FORMAT_2, StaticData.DATE_FORMAT_2);
                holder.tvInvoice.setText(getString(R.string.lbl_invoice_data, changeDateFormat));
            }

            if (mListCarDetail.get(position).getVcc_issuedate() != null && !mListCarDetail.get(position).getVcc_issuedate().isEmpty()) {
                String changeDateFormat = StaticData.getDateInFormate(mListCarDetail.get(position).getVcc_issuedate(), StaticData.DATE_FORMAT_2, StaticData.DATE_FORMAT_2);
                holder.tvVcc.setText(getString(R.string.lbl_vcc_issue, changeDateFormat));
            }

            if (mListCarDetail.get(position).getPickup_date() != null && !mListCarDetail.get(position).getPickup_date().isEmpty()) {
                String changeDateFormat = StaticData.getDateInFormate(mListCarDetail.get(position).getPickup_date(), StaticData.DATE_FORMAT_2, StaticData.DATE_FORMAT_2);
                holder.tvPass.setText(getString(R.string.lbl_gate_pass_issue, changeDateFormat));
            }
            // The payment date is shown as received, with no reformatting or empty check.
            holder.tvPaid.setText(getString(R.string.lbl_paid_date, mListCarDetail.get(position).getPayment_date()));

            // Only a status of exactly 0 counts as unpaid (red); any other value is shown as paid
            // in green.
            holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, mListCarDetail.get(position).getPayment_status() == 0 ? R.color.red : R.color.green));
            holder.tvStatus.setText(getString(mListCarDetail.get(position).getPayment_status() == 0 ? R.string.lbl_payment_status_unpaid : R.string.lbl_payment_status_paid));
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
            TextView tvRunNo;
            TextView tvInvoice;
            TextView tvPaid;
            TextView tvVcc;
            TextView tvPass;
            TextView tvStatus;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // The whole row acts as the click target, so a tap anywhere on it calls onClick.
                itemView.setOnClickListener(this);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvLot = itemView.findViewById(R.id.tvLot);
                tvInvoice = itemView.findViewById(R.id.tvInvoice);
                tvPaid = itemView.findViewById(R.id.tvPaid);
                tvVcc = itemView.findViewById(R.id.tvVcc);
                tvPass = itemView.findViewById(R.id.tvPass);
                tvVin = itemView.findViewById(R.id.tvVin);
                tvRunNo = itemView.findViewById(R.id.tvRunNo);
                tvPrice = itemView.findViewById(R.id.tvPrice);
                tvStatus = itemView.findViewById(R.id.tvStatus);
            }

            @Override
            public void onClick(View v) {
                // The vehicle id and permalink of the tapped row are stored under keys taken from
                // string resources, and the new fragment replaces this one through the activity
                // with its flag set to true.
                AuctionCarDetailsFragment mFragment = new AuctionCarDetailsFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                mBundle.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getVehicle_permalink());
                mFragment.setArguments(mBundle);
                mActivity.replaceFragment(mFragment, true);
            }
        }
    }
}
