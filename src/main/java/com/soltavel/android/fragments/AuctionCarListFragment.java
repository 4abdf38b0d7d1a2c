/*
 * Loads the vehicles of one auction, whose id comes from the fragment arguments, and lists them in
 * a RecyclerView backed by the shared list mListCarDetail. loadCarListData builds one request from
 * the auction id, the sort value, the category list and the make/model/year selections, then sends
 * it to one of two WebAPIClient endpoints. The callback appends the returned vehicles and switches
 * between the list and the empty message. Pull-to-refresh, the sort popup and a result from
 * NewFilterActivity each clear the list before reloading, so new results replace the old ones
 * instead of adding to them. Tapping a row opens AuctionCarDetailsFragment for that car.
 */
package com.soltavel.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.soltavel.android.R;
import com.soltavel.android.Webapi.WebAPIClient;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.activities.NewFilterActivity;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.auction.auctionvehicles.AuctionVehicle;
import com.soltavel.android.parsers.auction.auctionvehicles.AuctionVehicleDetailsResponse;
import com.soltavel.android.parsers.vehciclelist.AuctionVehicleListRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class AuctionCarListFragment extends Fragment implements View.OnClickListener {


    public BaseFragmentActivity mActivity;
    public View rootView;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ActionCarListAdapter mActionCarListAdapter;
    private LinearLayout mLinearLayoutFilter, mLinearLayoutSort;
    private LinearLayout llFilterOption;
    private AppCompatTextView tvEmptyMessage;


    AuctionVehicleDetailsResponse mCarListParser;
    /**
     * Shared by the adapter and the network callbacks. It is created with the fragment rather than
     * the view, so it keeps its contents when the view is rebuilt.
     */
    List<AuctionVehicle> mListCarDetail = new ArrayList<>();

    private String mStringAuctionId = "";
    /**
     * Kept as a number in string form and sent as the request's sort key. showSortingPopup parses
     * it to pick which menu item is checked, and the default "10" marks the tenth item.
     */
    private String mStringSortValue = "10";
    /**
     * Passed to the filter screen and into each request as the search list; getFilterText sorts it
     * before reloading.
     */
    private ArrayList<String> mArrayListAddedCategory = new ArrayList<>();
    private String mStringFilter = "";

    /**
     * Start empty and are replaced only by a successful filter result; they are also sent back to
     * the filter screen so it can show the current choice.
     */
    private String selectedMake = "", selectedModel = "", selectedYear = "";

    /**
     * Read from the arguments; when false, the filter and sort bar is hidden.
     */
    private boolean needFilter = true;

    public AuctionCarListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_action_car_list, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_action_car_list);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);


        // Requires arguments to be set. A missing auction-id key gives null, and a missing
        // need-filter key gives false.
        mStringAuctionId = getArguments().getString(getString(R.string.b_auction_id));
        needFilter = getArguments().getBoolean(getString(R.string.b_need_filter));

        getWidgetReference(rootView);
        registerOnClick();
        mCarListParser = new AuctionVehicleDetailsResponse();


        // Fetches only when the list is empty. When the view is recreated with data already
        // loaded, the adapter simply redraws the kept list.
        if (mListCarDetail.size() == 0) {
            loadCarListData(true);
        }


        return rootView;
    }

    private void getWidgetReference(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.f_action_list_recyclerview);
        llFilterOption = rootView.findViewById(R.id.f_action_car_list_linear_actions);
        mLinearLayoutFilter = rootView.findViewById(R.id.f_action_car_list_linear_filter);
        mLinearLayoutSort = rootView.findViewById(R.id.f_action_car_list_linear_sort);
        tvEmptyMessage = rootView.findViewById(R.id.tvEmptyMessage);


        mSwipeRefreshLayout = rootView.findViewById(R.id.f_action_list_swiperefreshlayout);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity,
                R.color.colorPrimary), ContextCompat.getColor(mActivity,
                R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));

        // The list is cleared first because the response callback appends rather than replaces.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListCarDetail.clear();
            loadCarListData(true);
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mActionCarListAdapter = new ActionCarListAdapter();
        mRecyclerView.setAdapter(mActionCarListAdapter);


        if (needFilter)
            llFilterOption.setVisibility(View.VISIBLE);
        else
            llFilterOption.setVisibility(View.GONE);
    }

    private void registerOnClick() {
        mLinearLayoutFilter.setOnClickListener(this);
        mLinearLayoutSort.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request code 101 must match the check in onActivityResult, or the chosen filters are
        // ignored.
        if (v == mLinearLayoutFilter) {
            Intent mIntent = new Intent(mActivity, NewFilterActivity.class);
            mIntent.putExtra(getString(R.string.b_auction_id), mStringAuctionId);
            mIntent.putExtra("selectedMake", selectedMake);
            mIntent.putExtra("selectedModel", selectedModel);
            mIntent.putExtra("selectedYear", selectedYear);

            mIntent.putStringArrayListExtra(getString(R.string.b_filter_data),
                    mArrayListAddedCategory);
            startActivityForResult(mIntent, 101);


        } else if (v == mLinearLayoutSort) {
            showSortingPopup(mLinearLayoutSort);
        }
    }

    private void showSortingPopup(LinearLayout mLinearLayout) {

        PopupMenu popupMenu = new PopupMenu(mActivity, mLinearLayout);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.sorting_options, popupMenu.getMenu());

        // The menu item at index sort value minus one is checked, so "3" checks index 2. This
        // relies on the menu listing its ten items in numeric order.
        if (Integer.parseInt(mStringSortValue) > 0)
            popupMenu.getMenu().getItem(Integer.parseInt(mStringSortValue) - 1).setChecked(true);

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each menu id maps to its own sort number. An unmatched id is still reported as
                // handled, without a reload.
                if (item.getItemId() == R.id.sorting_1) {
                    sortCar("1");
                    return true;
                } else if (item.getItemId() == R.id.sorting_2) {
                    sortCar("2");
                    return true;
                } else if (item.getItemId() == R.id.sorting_3) {
                    sortCar("3");
                    return true;
                } else if (item.getItemId() == R.id.sorting_4) {
                    sortCar("4");
                    return true;
                } else if (item.getItemId() == R.id.sorting_5) {
                    sortCar("5");
                    return true;
                } else if (item.getItemId() == R.id.sorting_6) {
                    sortCar("6");
                    return true;
                } else if (item.getItemId() == R.id.sorting_7) {
                    sortCar("7");
                    return true;
                } else if (item.getItemId() == R.id.sorting_8) {
                    sortCar("8");
                    return true;
                } else if (item.getItemId() == R.id.sorting_9) {
                    sortCar("9");
                    return true;
                } else if (item.getItemId() == R.id.sorting_10) {
                    sortCar("10");
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Clears before the request so the sorted results replace the list. Sorting always uses the
     * filter endpoint, which also applies the current make, model, year and category selections.
     */
    public void sortCar(String sortBy) {
        mListCarDetail.clear();
        mStringSortValue = sortBy;
        loadCarListData(false);
    }

    /**
     * A true argument, used by the first load and by refresh, calls getActionVehiclesAPI. A false
     * argument, used by sort and filter, calls getFilterAuctionVehiclesAPI. Both send the same
     * request.
     */
    public void loadCarListData(boolean isActionList) {

        // The spinner is shown and the adapter notified before the request, so a list cleared just
        // beforehand disappears at once.
        mSwipeRefreshLayout.setRefreshing(true);
        mActionCarListAdapter.notifyDataSetChanged();
        AuctionVehicleListRequest auctionVehicleListRequest = new AuctionVehicleListRequest();
        auctionVehicleListRequest.setId(mStringAuctionId);
        auctionVehicleListRequest.setUid("");
        auctionVehicleListRequest.setSortby(mStringSortValue);
        auctionVehicleListRequest.setSearch(mArrayListAddedCategory);

        auctionVehicleListRequest.setSearch_make(selectedMake);
        auctionVehicleListRequest.setSearch_model(selectedModel);
        auctionVehicleListRequest.setSearch_year(selectedYear);


        if (isActionList)
            WebAPIClient.getInstance(mActivity).getActionVehiclesAPI(auctionVehicleListRequest,
                    new Callback<AuctionVehicleDetailsResponse>() {
                        @Override
                        public void onResponse(Call<AuctionVehicleDetailsResponse> call,
                                               Response<AuctionVehicleDetailsResponse> response) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            AuctionVehicleDetailsResponse response1 = response.body();
                            // A missing body, which Retrofit gives for non-2xx replies, stops here
                            // with the spinner already hidden. The list stays as it was, which is
                            // empty if it was cleared before the call.
                            if (response1 == null) return;

                            // Vehicles are appended only when the status flag is true.
                            if (response1.isStatus()) {
                                mListCarDetail.addAll(response1.getAuctionVehicles());
                            }

                            // The empty state follows the size of the response's vehicle list
                            // whatever the status, so that list must be non-null.
                            if (response1.getAuctionVehicles().size() == 0) {
                                tvEmptyMessage.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                tvEmptyMessage.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                            mActionCarListAdapter.notifyDataSetChanged();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(Call<AuctionVehicleDetailsResponse> call, Throwable t) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            // On a network failure only the spinner is stopped; the list and the
                            // empty message are left unchanged.
                            System.out.println("=====Err==" + t.toString());
                        }
                    });
        else
            WebAPIClient.getInstance(mActivity).getFilterAuctionVehiclesAPI(auctionVehicleListRequest,
                    new Callback<AuctionVehicleDetailsResponse>() {
                        @Override
                        public void onResponse(Call<AuctionVehicleDetailsResponse> call,
                                               Response<AuctionVehicleDetailsResponse> response) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            AuctionVehicleDetailsResponse response1 = response.body();
                            // Same handling as the auction-list callback above: stop the spinner,
                            // append on a true status, then show the list or the empty message
                            // from the response count.
                            if (response1 == null) return;

                            if (response1.isStatus()) {
                                mListCarDetail.addAll(response1.getAuctionVehicles());
                            }


                            if (response1.getAuctionVehicles().size() == 0) {
                                tvEmptyMessage.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                tvEmptyMessage.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                            mActionCarListAdapter.notifyDataSetChanged();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(Call<AuctionVehicleDetailsResponse> call, Throwable t) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            System.out.println("=====Err==" + t.toString());
                        }
                    });
    }

    /**
     * Sorts the categories alphabetically, clears the list and reloads through the filter
     * endpoint.
     */
    public void getFilterText() {
        mStringFilter = "";

        Collections.sort(mArrayListAddedCategory);
        mListCarDetail.clear();
        loadCarListData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or another request code leaves the previous selections and the list
        // as they were.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                tvEmptyMessage.setVisibility(View.GONE);
                // getStringExtra returns null for a missing key, and that null is then sent in the
                // next request.
                selectedMake = data.getStringExtra("selectedMake");
                selectedModel = data.getStringExtra("selectedModel");
                selectedYear = data.getStringExtra("selectedYear");


                getFilterText();
            }
        }
    }

    /**
     * Reads mListCarDetail directly, so every change to that list must be followed by a notify
     * call, as loadCarListData does.
     */
    public class ActionCarListAdapter extends RecyclerView.Adapter<ActionCarListAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_action_car_list_new, parent, false);

            return new ActionCarListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The lot number, order and VIN are turned into strings, so each must be non-null.
            holder.mTextViewCarModel.setText(mListCarDetail.get(position).getTitle());
            holder.mTextViewLots.setText(getString(R.string.lbl_lot_no,
                    mListCarDetail.get(position).getLotNo().toString()));
            holder.mTextViewRunNo.setText(getString(R.string.lbl_car_item,
                    mListCarDetail.get(position).getOrder().toString()));
            holder.mTextViewVin.setText(getString(R.string.lbl_vin,
                    mListCarDetail.get(position).getVin().toString()));

            // Shows the last highlight only; with three highlights it uses index 2. The language
            // code "en" selects getTitle, and any other code selects getTitleAr.
            if (mListCarDetail.get(position).getHighlights().size() > 0) {
                if (mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en")) {
                    String temp = mListCarDetail.get(position).getHighlights().get(
                            mListCarDetail.get(position).getHighlights().size() - 1).getTitle();

                    holder.mTextViewHighLight.setText(getString(R.string.lbl_highlights, temp));
                } else {
                    String temp = mListCarDetail.get(position).getHighlights().get(
                            mListCarDetail.get(position).getHighlights().size() - 1).getTitleAr();

                    holder.mTextViewHighLight.setText(getString(R.string.lbl_highlights, temp));
                }

                holder.mTextViewHighLight.setVisibility(View.VISIBLE);
            } else {
                holder.mTextViewHighLight.setVisibility(View.GONE);
            }

            // Status code 3 shows a sold price taken from the maximum bid, or 0.0 when that is
            // null. A logged-in user whose stored user id equals the max bidder id gets the
            // sold-to-you label, which requires getMax_bidder_id to be non-null while logged in.
            if (mListCarDetail.get(position).getVehicleStatusCode() == 3) {
                Double display_price = 0.0;
                if (mListCarDetail.get(position).getMax_bid_amount() != null) {
                    display_price = mListCarDetail.get(position).getMax_bid_amount().doubleValue();
                }

                if (mActivity.getMyApplication().isLogin()) {
                    if (mListCarDetail.get(position).getMax_bidder_id().equalsIgnoreCase(
                            mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) {
                        holder.tvSoldPrice.setText(getString(R.string.lbl_sold_to_you, String.valueOf(display_price)));
                    } else {
                        holder.tvSoldPrice.setText(getString(R.string.lbl_sold_, String.valueOf(display_price)));
                    }
                } else {
                    holder.tvSoldPrice.setText(getString(R.string.lbl_sold_, String.valueOf(display_price)));
                }


            } else {
                // Any other status shows the starting bid, or 0.0 when it is null. A car status
                // containing "On Approval" selects the on-approval label. String.valueOf on a
                // double gives text such as "1500.0".
                Double display_price = 0.0;
                if (mListCarDetail.get(position).getBidStarting() != null) {
                    display_price = mListCarDetail.get(position).getBidStarting().doubleValue();
                }
                if (mListCarDetail.get(position).getCar_status() != null &&
                        mListCarDetail.get(position).getCar_status().contains("On Approval")) {
                    holder.tvSoldPrice.setText(getString(R.string.lbl_sold_on_approval, String.valueOf(display_price)));
                } else {
                    holder.tvSoldPrice.setText(getString(R.string.lbl_bid_starting, String.valueOf(display_price)));
                }
            }


            // The image URL is StaticData.IMAGE_URL followed by the featured-image path, and the
            // no_image drawable shows until loading finishes.
            RequestBuilder<Drawable> requestBuilder =
                    Glide.with(mActivity)
                            .load(StaticData.IMAGE_URL + mListCarDetail.get(position).getFeaturedImage())
                            .placeholder(R.drawable.no_image);


            // Glide applies the transformations in order, so the image is cropped to fill the view
            // before its 25-pixel corners are rounded.
            requestBuilder.transform(new CenterCrop(), new RoundedCorners(25))
                    .into(holder.mImageViewCar);

        }

        @Override
        public int getItemCount() {
            return mListCarDetail.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView mTextViewLots, mTextViewRunNo, mTextViewVin, mTextViewHighLight, tvSoldPrice;
            TextView mTextViewCarModel;
            ImageView mImageViewCar;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The whole row is the click target and handles its own clicks below.
                itemView.setOnClickListener(this);
                mImageViewCar = itemView.findViewById(R.id.r_action_car_list_imageview_car);
                mTextViewCarModel = itemView.findViewById(R.id.tvModel);
                mTextViewLots = itemView.findViewById(R.id.tvLot);
                mTextViewRunNo = itemView.findViewById(R.id.tvRunNo);
                mTextViewVin = itemView.findViewById(R.id.tvVin);
                mTextViewHighLight = itemView.findViewById(R.id.tvHighLight);
                tvSoldPrice = itemView.findViewById(R.id.tvSoldPrice);
            }

            @Override
            public void onClick(View view) {
                // getAdapterPosition returns -1 while the row is being removed or rebound, and the
                // list lookup then throws. The catch prints that instead of crashing.
                try {

                    AuctionCarDetailsFragment mFragmentCarDetails = new AuctionCarDetailsFragment();


                    Bundle mBundle = new Bundle();
                    // The details screen receives the car id and the permalink under the
                    // resource-string keys.
                    mBundle.putString(getString(R.string.b_car_id),
                            mListCarDetail.get(getAdapterPosition()).getId());
                    mBundle.putString(getString(R.string.perma_link),
                            mListCarDetail.get(getAdapterPosition()).getPermalink());



                    mFragmentCarDetails.setArguments(mBundle);
                    mActivity.replaceFragment(mFragmentCarDetails, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
