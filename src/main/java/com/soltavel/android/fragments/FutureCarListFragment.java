/*
 * Shows one page of vehicles, either future arrivals or buy-now cars, fetched from the web API by
 * make id and optional search text, and lets the user open a car's details. onCreateView reads the
 * mode and make id from the arguments, finds the views and builds the adapter, wires the search
 * box, then requests the list if none is held yet. loadCarListData replaces mListCarDetail with
 * the entries whose status is "1", and the inner adapter reads that field directly to draw each
 * row. Views must be bound before the search listener is added or any request is sent, because
 * both touch them.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.soltavel.android.Webapi.WebAPIClient;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.CarListParser;
import com.soltavel.android.parsers.FutureCarDetailParser;
import com.soltavel.android.parsers.FutureCarListParser;
import com.soltavel.android.parsers.vehciclelist.VehicleListRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FutureCarListFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public BaseFragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    /**
     * Shared by the response callback and the adapter. The callback swaps in a new list object,
     * and the adapter sees it because it reads this field on every call.
     */
    List<FutureCarDetailParser> mListCarDetail = new ArrayList<>();
    private FutureCarListAdapter mFutureCarListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    CarListParser mCarListParser;
    /**
     * Trimmed search text; empty means no search filter. It also decides whether a reload shows
     * the refresh spinner.
     */
    private String mStringSearch = "";
    private EditText mEditTextSearch;
    /**
     * Read from the arguments. It picks the header title, the vehicle_type code sent to the
     * server, and whether rows show an arrival date or a reserve price.
     */
    private boolean isFuture = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_future_list, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_future_car_list);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        // getArguments() is dereferenced here and again when building the request, so the fragment
        // must be created with an arguments bundle.
        isFuture = getArguments().getBoolean(getString(R.string.b_is_future), false);
        mActivity.setHeaderTitle(isFuture ? R.string.title_future_car_list : R.string.title_buy_now_cars);

        getWidgetReference(rootView);
        registerOnClick();
        mCarListParser = new CarListParser();

        // The list is a field of the fragment, not of the view. When the view is recreated for the
        // same instance, such as on return from the back stack, the loaded rows are kept and no
        // new request is sent.
        if (mListCarDetail.size() == 0) {
            loadCarListData();
        }
        return rootView;
    }


    private void getWidgetReference(View view) {
        mEditTextSearch = view.findViewById(R.id.f_future_list_edittext_search);
        mEditTextSearch.setVisibility(View.VISIBLE);
        mRecyclerView = view.findViewById(R.id.f_future_list_recyclerview);

        mSwipeRefreshLayout = view.findViewById(R.id.f_future_list_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // while the refresh runs.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListCarDetail.clear();
            mFutureCarListAdapter.notifyDataSetChanged();
            loadCarListData();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is set here, before onCreateView can call loadCarListData, so the response
        // callback always has an adapter to notify.
        mFutureCarListAdapter = new FutureCarListAdapter();
        mRecyclerView.setAdapter(mFutureCarListAdapter);
    }


    private void registerOnClick() {
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means "  ab " counts as 2 characters and sends nothing. "abc" sends a
                // request, and so does each later keystroke. Whichever response arrives last fills
                // the list.
                mStringSearch = mEditTextSearch.getText().toString().trim();
                // Reload when the search is cleared or has at least three characters
                if (mStringSearch.length() == 0) {
                    loadCarListData();
                } else if (mStringSearch.length() > 2) {
                    loadCarListData();
                }
            }
        });
    }

    public void loadCarListData() {
        // The spinner shows only for unfiltered loads, so typing in the search box does not flash
        // it.
        mSwipeRefreshLayout.setRefreshing(mStringSearch.isEmpty());
        VehicleListRequest vehicleListRequest = new VehicleListRequest();
        vehicleListRequest.setLanguage(mActivity.getMyApplication().getCurrentLang());
        vehicleListRequest.setSearch(mStringSearch);
        // "2" requests future cars, "3" buy-now cars
        vehicleListRequest.setVehicle_type(isFuture ? "2" : "3");
        // The make id comes from the arguments and falls back to "" when the key is absent.
        vehicleListRequest.setMake_id(getArguments().getString(getString(R.string.b_make_id), ""));

        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and the adapter directly.
        WebAPIClient.getInstance(mActivity).getVehicleListByMakeId(vehicleListRequest, new Callback<FutureCarListParser>() {
            @Override
            public void onResponse(Call<FutureCarListParser> call, Response<FutureCarListParser> response) {
                // The spinner stops on every response, including an HTTP error whose body is null.
                mSwipeRefreshLayout.setRefreshing(false);

                FutureCarListParser mFutureCarListParser = response.body();
                // When the body is null or its status is false, the current list stays as it is
                // and no message is shown.
                if (mFutureCarListParser != null && mFutureCarListParser.isStatus()) {
                    mListCarDetail = new ArrayList<>();
                    for (int i = 0; i < mFutureCarListParser.getResult().size(); i++) {
                        // Only entries whose status equals "1", ignoring case, are kept. For
                        // example, results with statuses "1", "0", "1" give two rows.
                        if (mFutureCarListParser.getResult().get(i).getStatus().equalsIgnoreCase("1")) {
                            mListCarDetail.add(mFutureCarListParser.getResult().get(i));
                        }
                    }
                    mFutureCarListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<FutureCarListParser> call, Throwable t) {
                mSwipeRefreshLayout.setRefreshing(false);
                // On a network or parsing failure the list is left untouched and the
                // validation_failed message is shown in the app dialog.
                mActivity.getAppAlertDialog().showDialog(mActivity.getString(R.string.validation_failed), false);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    public class FutureCarListAdapter extends RecyclerView.Adapter<FutureCarListAdapter.MyViewHolder> {


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_future_car_list, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Rows are recycled, so visibility is reset on every bind. Without this, a row hidden
            // earlier by a missing date or empty highlights would stay hidden when reused for
            // another car.
            holder.mImageViewDelete.setVisibility(View.GONE);
            holder.mTextViewPrice.setVisibility(View.VISIBLE);
            holder.mTextViewVin.setVisibility(View.VISIBLE);
            holder.mTextViewHighLight.setVisibility(View.VISIBLE);

            holder.mTextViewCarModel.setText(mListCarDetail.get(position).getTitle());
            holder.mTextViewDate.setText(getString(R.string.lbl_lot_no, mListCarDetail.get(position).getLot_no()));
            holder.mTextViewVin.setText(getString(R.string.lbl_vin, mListCarDetail.get(position).getVin()));

            // Only the last highlight is shown. With three highlights, index 2 is used: its
            // English title when the language is "en", otherwise getTitleAr.
            if (mListCarDetail.get(position).getHighlights().size() > 0) {
                if (mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en")) {
                    String mHighLight = mListCarDetail.get(position).getHighlights().get(mListCarDetail.get(position).getHighlights().size() - 1).getTitle();
                    holder.mTextViewHighLight.setText(getString(R.string.lbl_highlights, mHighLight));
                } else {
                    String mHighLight = mListCarDetail.get(position).getHighlights().get(mListCarDetail.get(position).getHighlights().size() - 1).getTitleAr();
                    holder.mTextViewHighLight.setText(getString(R.string.lbl_highlights, mHighLight));
                }
                holder.mTextViewHighLight.setVisibility(View.VISIBLE);
            } else {
                holder.mTextViewHighLight.setVisibility(View.GONE);
            }

            // In future mode the price view holds the arrival date, converted from DATE_FORMAT_8
            // to DATE_FORMAT_5, and is hidden when there is no date. In buy-now mode it shows the
            // reserve price.
            if (isFuture) {
                if (mListCarDetail.get(position).getAvailable_date() != null && !mListCarDetail.get(position).getAvailable_date().isEmpty()) {
                    String date = StaticData.getDateInFormate(mListCarDetail.get(position).getAvailable_date(), StaticData.DATE_FORMAT_8, StaticData.DATE_FORMAT_5);
                    holder.mTextViewPrice.setText(getString(R.string.lbl_arrival_date, date));
                    holder.mTextViewPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                } else {
                    holder.mTextViewPrice.setVisibility(View.GONE);
                }
            } else {
                holder.mTextViewPrice.setText(getString(R.string.lbl_price_, mListCarDetail.get(position).getReserve_price()));
            }

            // The image path is appended to StaticData.IMAGE_URL. The image is center-cropped,
            // then given rounded corners of 25 pixels, with no_image shown while it loads.
            if (mListCarDetail.get(position).getFeatured_image() != null) {
                Glide.with(mActivity)
                        .load(StaticData.IMAGE_URL + (mListCarDetail.get(position).getFeatured_image()))
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.mImageViewCar);
            } else {
                // Clearing the Glide target cancels any load still pending from the row's previous
                // car, so it cannot overwrite the placeholder on this recycled view.
                Glide.with(mActivity).clear(holder.mImageViewCar);
                holder.mImageViewCar.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public int getItemCount() {
            // Read from the field on each call, so the count follows the list the callback swapped
            // in.
            return mListCarDetail.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView mImageViewCar, mImageViewDelete;
            TextView mTextViewCarModel, mTextViewDate, mTextViewPrice, mTextViewVin, mTextViewHighLight;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The holder handles clicks on the whole row, not on single child views.
                itemView.setOnClickListener(this);

                mImageViewCar = itemView.findViewById(R.id.r_watch_car_list_imageview_car);
                mImageViewDelete = itemView.findViewById(R.id.r_watch_car_list_imageview_close);
                mTextViewCarModel = itemView.findViewById(R.id.r_watch_car_list_textview_car_model);
                mTextViewDate = itemView.findViewById(R.id.r_watch_car_list_textview_date);
                mTextViewPrice = itemView.findViewById(R.id.r_watch_car_list_textview_price);
                mTextViewVin = itemView.findViewById(R.id.r_watch_car_list_textview_vin);
                mTextViewHighLight = itemView.findViewById(R.id.r_watch_car_list_textview_highlith);
            }

            @Override
            public void onClick(View view) {
                try {
                    AuctionCarDetailsFragment auctionCarDetailsFragment = new AuctionCarDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The details fragment gets the car's vehicle id and permalink under the
                    // b_car_id and perma_link keys. getAdapterPosition() returns -1 while the row
                    // is detached, and the resulting list exception is caught below.
                    bundle.putString(getString(R.string.b_car_id), mListCarDetail.get(getAdapterPosition()).getVehicle_id());
                    bundle.putString(getString(R.string.perma_link), mListCarDetail.get(getAdapterPosition()).getPermalink());
                    auctionCarDetailsFragment.setArguments(bundle);
                    mActivity.replaceFragment(auctionCarDetailsFragment, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
