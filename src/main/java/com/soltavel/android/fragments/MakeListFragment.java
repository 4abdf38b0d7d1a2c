/*
 * Shows a three-column grid of car makes fetched from the server, either future cars or buy-now
 * cars depending on a boolean argument, and opens a car list filtered by make when one is tapped.
 * onCreateView builds the views, reads the flag and calls loadCarListData, which appends the
 * server result to mListCarDetail and notifies FutureCarListAdapter. The adapter reads that same
 * list for its count, its bound rows and its click targets. getWidgetReference has to run before
 * loadCarListData, because loading uses the swipe layout and the adapter that it creates.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.MakeDetailParser;
import com.soltavel.android.parsers.MakeParser;

import java.util.ArrayList;
import java.util.List;

public class MakeListFragment extends Fragment {
    public View rootView;
    public BaseFragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private FutureCarListAdapter mFutureCarListAdapter;
    /**
     * Backing list shared by the fragment and its adapter. It is a fragment field, so it keeps its
     * rows when only the view is rebuilt.
     */
    List<MakeDetailParser> mListCarDetail = new ArrayList<>();
    /**
     * Passed into the API call as the request object, then replaced by the response object in
     * onSuccess.
     */
    MakeParser mCarListParser;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Chooses which make list the API returns and is forwarded to the next screen; it stays false
     * when the argument cannot be read.
     */
    private boolean isFuture = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_future_list, container, false);
        mActivity = ((BaseFragmentActivity) getActivity());
        // Set before the arguments are read, so a header exists even if reading them throws.
        mActivity.setHeaderTitle(R.string.title_future_car_list);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        getWidgetReference(rootView);
        try {
            // If no arguments bundle was set, getArguments() returns null and the exception is
            // caught, which leaves isFuture false and keeps the title set above.
            isFuture = getArguments().getBoolean(getString(R.string.b_is_future),false);
            mActivity.setHeaderTitle(isFuture ? R.string.title_future_car_list : R.string.title_buy_now_cars);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mCarListParser = new MakeParser();
        // Fetches only when the list is empty, so a rebuilt view that already has rows shows them
        // without a new request.
        if (mListCarDetail.size() == 0) {
            loadCarListData();
        }
        return rootView;
    }

    private void getWidgetReference(View view) {
        mRecyclerView = view.findViewById(R.id.f_future_list_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_future_list_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        // Clearing comes first because onSuccess appends with addAll; without it, a refresh would
        // show every make twice.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mListCarDetail.clear();
            mFutureCarListAdapter.notifyDataSetChanged();
            loadCarListData();
        });
        // Three columns: for example, 7 makes fill two full rows plus one row with a single cell.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mFutureCarListAdapter = new FutureCarListAdapter();
        mRecyclerView.setAdapter(mFutureCarListAdapter);
    }

    public void loadCarListData() {
        // The spinner stays visible until one of the two callbacks turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mActivity.getWebMethod().callMakeListAPI(isFuture, mCarListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object response, String msg) {
                // The response replaces the parser, so the next refresh passes this object back
                // in.
                mCarListParser = (MakeParser) response;
                if (mCarListParser.isStatus()) {
                    mListCarDetail.addAll(mCarListParser.getResult());
                    mFutureCarListAdapter.notifyDataSetChanged();
                } else {
                    // A false status leaves the list unchanged and shows the server message as a
                    // toast.
                    mActivity.showToast(msg);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String msg, boolean isValidationError) {
                // isValidationError is passed straight through to the activity's dialog.
                mActivity.getAppAlertDialog().showDialog(msg, isValidationError);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public class FutureCarListAdapter extends RecyclerView.Adapter<FutureCarListAdapter.MyViewHolder> {
        @Override
        public FutureCarListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_make, parent, false);
            return new FutureCarListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final FutureCarListAdapter.MyViewHolder holder, final int position) {
            holder.mTextViewCarModel.setText(mListCarDetail.get(position).getName());
            // Only a non-empty image name is loaded, appended to the shared base URL. no_image
            // shows while loading, and the picture is center-cropped and then given 25 px rounded
            // corners.
            if(mListCarDetail.get(position).getImage().length() > 0) {
                Glide.with(mActivity)
                        .load(StaticData.IMAGE_URL + mListCarDetail.get(position).getImage())
                        .placeholder(R.drawable.no_image)
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .into(holder.mImageViewCar);
            } else {
                // Clearing cancels any earlier request on this recycled view, so an image from a
                // previous row cannot arrive after the placeholder is set.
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
            TextView mTextViewCarModel;

            public MyViewHolder(View view) {
                super(view);
                // The holder is its own click listener, so the whole row is tappable.
                view.setOnClickListener(this);
                mImageViewCar = view.findViewById(R.id.r_make_imageview_car);
                mTextViewCarModel = view.findViewById(R.id.r_make_textview_car_model);
            }

            @Override
            public void onClick(View v) {
                // Opens the car list for the tapped make and forwards the same isFuture flag so
                // the next screen lists the same kind of cars.
                FutureCarListFragment futureCarListFragment = new FutureCarListFragment();
                Bundle bundle = new Bundle();
                // getAdapterPosition gives the row's position at tap time, which stays correct if
                // items moved after binding.
                bundle.putString(getString(R.string.b_make_id), mListCarDetail.get(getAdapterPosition()).getMake_id());
                bundle.putBoolean(getString(R.string.b_is_future), isFuture);
                futureCarListFragment.setArguments(bundle);
                mActivity.replaceFragment(futureCarListFragment, true);
            }
        }
    }

}
