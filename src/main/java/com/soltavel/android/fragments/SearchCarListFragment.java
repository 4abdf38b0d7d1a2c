/*
 * Searches cars by the text typed into a search box and lists the matching results. onCreateView
 * wires the widgets and a text watcher, then loads once if no results are held yet. Each edit
 * stores the trimmed text in mStringSearch and schedules a search 500 ms later on the main thread,
 * cancelling any search still pending, so a request goes out only after typing pauses.
 * loadCarListData sends mStringSearch and, on success, replaces the shared result list, which the
 * adapter reads by position; tapping a row opens AuctionCarDetailsFragment.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltavel.android.parsers.SearchCarDetailParser;
import com.soltavel.android.parsers.SearchCarListParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that searches cars by text and lists the results.
 */

public class SearchCarListFragment extends Fragment implements View.OnClickListener {
    /* Variables */
    public BaseFragmentActivity mActivity;
    public View rootView;
    /**
     * Initialised here and not in onCreateView, so results survive view recreation for as long as
     * this fragment instance lives. On success it is replaced with a new list rather than appended
     * to.
     */
    List<SearchCarDetailParser> mListCarDetail = new ArrayList<>();
    /**
     * Passed into each request and replaced by the parsed response in onSuccess.
     */
    SearchCarListParser mCarListParser = new SearchCarListParser();
    private EditText mEditTextSearch;
    /**
     * Widget
     */
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SearchCarListAdapter mSearchCarListAdapter;
    /**
     * Starts empty, so the first load sends empty search text. Only afterTextChanged updates it,
     * and loadCarListData reads it when the request is built.
     */
    private String mStringSearch = "";

    public SearchCarListFragment() {
        //empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_future_list, container, false);
        // The host must be a BaseFragmentActivity or this cast throws; mActivity is needed as the
        // Context in getWidgetRefrence.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_search);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        getWidgetRefrence(rootView);
        registerOnClick();
        mCarListParser = new SearchCarListParser();

        // The initial load is skipped when results are already held. A view recreated after
        // returning from the details screen therefore keeps the earlier results instead of
        // searching again.
        if (mListCarDetail.size() == 0) {
            loadCarListData();
        }
        return rootView;
    }

    /**
     * Inflate the all the UI component from XML to view object.
     *
     * @param view root view of fragment
     */
    private void getWidgetRefrence(View view) {
        mEditTextSearch = view.findViewById(R.id.f_future_list_edittext_search);
        // The search box is shown explicitly, because text changes in it drive every search after
        // the first.
        mEditTextSearch.setVisibility(View.VISIBLE);

        mRecyclerView = view.findViewById(R.id.f_future_list_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_future_list_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));
        // A pull gesture does not reload anything; this listener only hides the spinner again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mSwipeRefreshLayout.setRefreshing(false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSearchCarListAdapter = new SearchCarListAdapter();
        mRecyclerView.setAdapter(mSearchCarListAdapter);
    }

    private void registerOnClick() {
        // Bound to the main looper, so the delayed search runs on the UI thread, where the
        // callbacks touch views and the adapter.
        Handler mHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous watcher a fixed reference whose contents can be
        // swapped, so each edit can cancel the runnable posted by the previous one.
        Runnable[] mWorkRunnable = {null};
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // For example, typing "ab", waiting 300 ms and then typing "c" removes the pending
                // task; a single search for "abc" then runs 500 ms after the last key.
                mStringSearch = mEditTextSearch.getText().toString().trim();
                try {
                    // debounce: only search once typing pauses for 500 ms
                    mHandler.removeCallbacks(mWorkRunnable[0]);
                    // A new runnable is made on every edit. The one just removed is never run, so
                    // only the latest edit can trigger a request.
                    mWorkRunnable[0] = () -> callAPI(s.toString());
                    mHandler.postDelayed(mWorkRunnable[0], 500);
                } catch (Exception e) {
                    // If scheduling throws, the search is sent at once instead of after the delay.
                    loadCarListData();
                }
            }
        });
    }

    /**
     * The input argument is not used: loadCarListData reads mStringSearch, which afterTextChanged
     * has already set to the trimmed text.
     */
    private void callAPI(String input) {
        loadCarListData();
    }

    @Override
    public void onClick(View view) {
    }

    public void loadCarListData() {
        // The second request argument is always the string "0".
        mActivity.getWebMethod().callSearchCarListAPI(mStringSearch, String.valueOf(0), mCarListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object result, String message) {
                mCarListParser = (SearchCarListParser) result;
                if (mCarListParser.isStatus()) {
                    // A new list is assigned before filling it, so each search shows only its own
                    // results. The adapter reads this field on each call, so it sees the new list
                    // after the notify.
                    mListCarDetail = new ArrayList<>();
                    mListCarDetail.addAll(mCarListParser.getResult());
                    mSearchCarListAdapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // A false status clears the list, so results from an earlier query are not
                    // left showing for a query that matched nothing.
                    mListCarDetail.clear();
                    mSearchCarListAdapter.notifyDataSetChanged();
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String message, boolean isServerError) {
                // On failure the current results stay, and the message is shown in the activity's
                // alert dialog.
                mActivity.getAppAlertDialog().showDialog(message, isServerError);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    public class SearchCarListAdapter extends RecyclerView.Adapter<SearchCarListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_car, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.tvTitle.setText(mListCarDetail.get(position).getTitle());
            // The reserve price is placed into the lbl_aed format string as received.
            holder.tvPrice.setText(getString(R.string.lbl_aed, mListCarDetail.get(position).getReserve_price()));
            holder.tvLot.setText(getString(R.string.lbl_lot_no, mListCarDetail.get(position).getLot_no()));
            holder.tvVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));
            if (mListCarDetail.get(position).getFeatured_image() != null) {
                // The image path is appended to StaticData.IMAGE_URL and loaded with a
                // placeholder, centre-cropped and then rounded with a 25-pixel corner radius.
                Glide.with(mActivity).load(StaticData.IMAGE_URL + mListCarDetail.get(position).getFeatured_image())
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.mImageViewCar);
            } else {
                // Clearing cancels any load still running for a recycled holder, so a row without
                // an image cannot receive the previous row's picture after no_image is set.
                Glide.with(mActivity).clear(holder.mImageViewCar);
                holder.mImageViewCar.setImageResource(R.drawable.no_image);
            }

        }

        @Override
        public int getItemCount() {
            return mListCarDetail.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView mImageViewCar;
            TextView tvTitle;
            TextView tvLot;
            TextView tvVin;
            TextView tvPrice;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // The whole row acts as the click target, so a tap anywhere on it calls onClick.
                itemView.setOnClickListener(this);
                mImageViewCar = itemView.findViewById(R.id.ivLogo);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvLot = itemView.findViewById(R.id.tvLot);
                tvVin = itemView.findViewById(R.id.tvVin);
                tvPrice = itemView.findViewById(R.id.tvPrice);
            }

            @Override
            public void onClick(View v) {
                // Unlike the payment history rows, the permalink here comes from getPermalink.
                // Both values are stored under keys taken from string resources before the details
                // fragment replaces this one.
                AuctionCarDetailsFragment mFragment = new AuctionCarDetailsFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                mBundle.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getPermalink());
                mFragment.setArguments(mBundle);
                mActivity.replaceFragment(mFragment, true);
            }
        }
    }
}
