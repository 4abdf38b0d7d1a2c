/*
 * Shows one vehicle's details, loaded by its permalink, and lets a buyer act on it. onCreateView
 * finds the widgets and wires the clicks, then either fetches the vehicle or redraws one already
 * held. Once data is in, setCarDetails fills the labels, builds the auto-scrolling image pager and
 * the highlights strip, and shows one action panel chosen by vehicle status and type. The watch,
 * offer, contact, auction and share actions start from onClick, and most of them need a logged-in
 * buyer. mCarDetailParser is the shared state: every render and every request reads it, and it
 * must be set before setCarDetails or onClick touch it.
 */
package com.soltavel.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.activities.CarDetailsActivity;
import com.soltavel.android.ui.activities.LiveAuctionActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.WhishListParser;
import com.soltavel.android.parsers.vehicle.VehicleData;
import com.soltavel.android.parsers.vehicle.VehicleDetailsResponse;
import com.soltavel.android.widgets.FullScreenImageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment itself receives every tap on its clickable widgets. onClick tells them apart by
 * reference, so each widget it compares against must come from getWidgetReference and must be
 * registered in registerOnClick.
 */
public class AuctionCarDetailsFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public BaseFragmentActivity mActivity;
    private RelativeLayout mRelativeLayoutInfo;
    private ImageView mImageViewZoom;
    private ImageView mImageViewShare;
    private TextView mTextViewWatch;
    private TextView mTextViewModel;
    private TextView mTextViewLots;
    private TextView mTextViewDateTime;
    private TextView mTextViewRetailValue;
    private TextView mTextViewPrimaryDamage;
    private TextView mTextViewOdometer;
    private TextView mTextViewDocType;
    private TextView mTextViewYear;
    private TextView tvWonPrice;
    private RecyclerView rcvHighlights;
    private TextView tvGotoAuction, tvBuyContact, tvFutureContact;
    private LinearLayout llSoldAndWon, llBuyNow, llFutureCar;
    private TextView tvBuyNowPrice, tvMakeOffer, tvMakeFutureOffer;
    private EditText etOfferAmount, etStartingAmount, etEndingAmount;
    private TextView tvArrivingOn, tvCurrentOffer;

    private ViewPager mViewPagerImages;
    /**
     * The single vehicle shown on screen: the first entry of the last successful details response.
     * It stays null until loadCardData succeeds, and most handlers read it without a check.
     */
    private VehicleData mCarDetailParser;
    private VehicleDetailsResponse mCarListParser;
    WhishListParser mWhishListParser = new WhishListParser();
    /**
     * Starts as the car id from the arguments. setCarDetails then replaces it with the loaded
     * vehicle's id, and the watch and offer requests send that id.
     */
    private String mStringCarId = "";
    /**
     * Key used both to request the details and as the car_id query value in the shared link.
     */
    private String permaLink = "";
    private String auctionId="";
    /**
     * Interval in milliseconds between automatic pager advances, both for the first post and for
     * each repeat.
     */
    private static long ANIM_VIEWPAGER_DELAY = 3000;
    /**
     * The one pending auto-scroll task. It is kept so resetAnimation and onPause can remove it
     * from mHandler before a new one is posted.
     */
    private Runnable animateViewPager;
    private Handler mHandler = new Handler();
    /**
     * Reused as the target object for both offer requests and replaced by whatever each response
     * returns.
     */
    private BaseParser mBaseParser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_action_car_details, container, false);
        // requireNonNull makes a detached fragment fail here rather than later. The cast assumes
        // the host is a BaseFragmentActivity, whose header and web helpers are used throughout.
        mActivity = (BaseFragmentActivity) Objects.requireNonNull(getActivity());
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        mActivity.setHeaderTitle(getString(R.string.title_car_details));
        // If there are no arguments, the exception is only printed, and permaLink and mStringCarId
        // keep their empty defaults.
        try {
            permaLink = getArguments().getString(getString(R.string.perma_link));
            mStringCarId = getArguments().getString(getString(R.string.b_car_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWidgetReference(rootView);
        registerOnClick();

        mBaseParser = new BaseParser();

        // When the view is rebuilt for the same fragment instance, both parsed objects survive.
        // The vehicle is then drawn again from memory without a new request. Otherwise a fresh
        // response object is passed to the loader.
        if (mCarListParser == null || mCarDetailParser == null) {
            mCarListParser = new VehicleDetailsResponse();
            loadCardData();
        } else {
            setCarDetails();
        }

        return rootView;
    }

    /**
     * Only looks up views, so it must run before registerOnClick and before any render method
     * dereferences these fields.
     */
    private void getWidgetReference(View v) {
        mViewPagerImages = v.findViewById(R.id.f_action_car_details_viewpager);
        mRelativeLayoutInfo = v.findViewById(R.id.f_action_car_details_rel_info);
        mImageViewZoom = v.findViewById(R.id.f_action_car_details_imageview_zoom);
        mImageViewShare = v.findViewById(R.id.ivShare);
        mTextViewWatch = v.findViewById(R.id.f_action_car_details_textview_watch);
        mTextViewModel = v.findViewById(R.id.f_action_car_details_textview_model);
        mTextViewLots = v.findViewById(R.id.f_action_car_details_textview_lots);
        mTextViewDateTime = v.findViewById(R.id.f_action_car_details_textview_date);
        mTextViewRetailValue = v.findViewById(R.id.f_action_car_details_textview_est_retail_value);
        mTextViewPrimaryDamage = v.findViewById(R.id.f_action_car_details_textview_primary_damage);
        mTextViewOdometer = v.findViewById(R.id.f_action_car_details_textview_est_odometer);
        mTextViewDocType = v.findViewById(R.id.f_action_car_details_textview_doc_type);
        mTextViewYear = v.findViewById(R.id.tvYear);
        rcvHighlights = v.findViewById(R.id.rcvHighlights);
        tvGotoAuction = v.findViewById(R.id.tvGotoAuction);
        llSoldAndWon = v.findViewById(R.id.llSoldAndWon);
        tvWonPrice = v.findViewById(R.id.tvWonPrice);

        llBuyNow = v.findViewById(R.id.llBuyNow);
        tvBuyNowPrice = v.findViewById(R.id.tvBuyNowPrice);
        etOfferAmount = v.findViewById(R.id.etOfferAmount);
        tvMakeOffer = v.findViewById(R.id.tvMakeOffer);
        tvBuyContact = v.findViewById(R.id.tvBuyContact);

        llFutureCar = v.findViewById(R.id.llFutureCar);
        tvArrivingOn = v.findViewById(R.id.tvArrivingOn);
        tvCurrentOffer = v.findViewById(R.id.tvCurrentOffer);
        etStartingAmount = v.findViewById(R.id.etStartingAmount);
        etEndingAmount = v.findViewById(R.id.etEndingAmount);
        tvMakeFutureOffer = v.findViewById(R.id.tvMakeFutureOffer);
        tvFutureContact = v.findViewById(R.id.tvFutureContact);


    }

    private void registerOnClick() {
        mRelativeLayoutInfo.setOnClickListener(this);
        mImageViewZoom.setOnClickListener(this);
        mImageViewShare.setOnClickListener(this);
        mTextViewWatch.setOnClickListener(this);
        tvMakeOffer.setOnClickListener(this);
        tvMakeFutureOffer.setOnClickListener(this);
        tvGotoAuction.setOnClickListener(this);
        tvBuyContact.setOnClickListener(this);
        tvFutureContact.setOnClickListener(this);

        // Lays the highlights out in one horizontal row. The adapter itself is only attached in
        // setCarDetails, once the data exists.
        rcvHighlights.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

    }

    @Override
    public void onClick(View v) {
        // Opens the full details screen, passing the currently loaded vehicle as an extra.
        if (v == mRelativeLayoutInfo) {
            Intent mIntent = new Intent(mActivity, CarDetailsActivity.class);
            mIntent.putExtra(getString(R.string.b_data), mCarDetailParser);
            startActivity(mIntent);
        } else if (v == mTextViewWatch) {
            // Watching needs a logged-in buyer. Without one, a login prompt is shown and no
            // request is sent.
            if (mActivity.getMyApplication().isBuyerLogged())
                addToWatch();
            else mActivity.showLoginAlert();
        } else if (v == mImageViewZoom) {
            if (mCarDetailParser != null) {
                FullScreenImageDialog mFullScreenImageDialog = new FullScreenImageDialog(mActivity, mCarDetailParser.getOtherImages(), 0);
            }
        } else if (v == mImageViewShare) {
            createLink();
        } else if (v == tvMakeOffer) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                // The offer is sent only when the amount field passes the dialog helper's blank
                // check. The trimmed text goes out as typed.
                if (mActivity.getAppAlertDialog().validateBlankFields(etOfferAmount))
                    submitBuyNowOffer(etOfferAmount.getText().toString().trim());
            } else mActivity.showLoginAlert();

        } else if (v == tvMakeFutureOffer) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                // Both range fields must pass the blank check before the start and end amounts are
                // sent together.
                if (mActivity.getAppAlertDialog().validateBlankFields(etStartingAmount) && mActivity.getAppAlertDialog().validateBlankFields(etEndingAmount))
                    submitFutureOffer(etStartingAmount.getText().toString().trim(), etEndingAmount.getText().toString().trim());
            } else mActivity.showLoginAlert();

        } else if (v == tvGotoAuction) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                Intent mIntent = new Intent(mActivity, LiveAuctionActivity.class);
                // Carries the loaded vehicle's auction id into the live auction screen.
                mIntent.putExtra(getString(R.string.b_auction_id), mCarDetailParser.getAuction_id());
                startActivity(mIntent);
            } else mActivity.showLoginAlert();
        } else if (v == tvBuyContact || v == tvFutureContact) {
            // Builds the contact screen's arguments from the loaded vehicle: its id, its numeric
            // type as a string and its permalink. It is pushed with true as the second argument of
            // replaceFragment.
            Fragment mFragment = new ContactFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("vehicle_id", mCarDetailParser.getId());
            mBundle.putString("vehicle_type", String.valueOf(mCarDetailParser.getVehicleType()));
            mBundle.putString("vehicle_url", mCarDetailParser.getPermalink());
            mFragment.setArguments(mBundle);
            mActivity.replaceFragment(mFragment, true);

        }
    }

    /**
     * Removing the old task first keeps only one scroll loop alive. Without it, each reload or
     * resume would add another loop and the pager would advance faster.
     */
    public void resetAnimation() {
        if (animateViewPager != null)
            mHandler.removeCallbacks(animateViewPager);
        runnableAnimateBanner();
    }

    /**
     * Pages over a fixed list of prebuilt ImageViews. Each page's key object is the view itself,
     * which is why isViewFromObject compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        private List<ImageView> mListImages;

        public ImagePagerAdapter(List<ImageView> mListImages) {
            this.mListImages = mListImages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view at this position is attached to the container as is. destroyItem detaches
            // the same instance, so it can be added again later.
            final ImageView mImageViewBase = mListImages.get(position);
            container.addView(mImageViewBase);
            mImageViewBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return mImageViewBase;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListImages.get(position));
        }

        @Override
        public int getCount() {
            return mListImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Each run moves to the next image with smooth scrolling and jumps without animation from the
     * last image back to the first. It then posts itself again, so the loop runs until the
     * callback is removed. For example, with three images, positions go 0, 1, 2, 0 at 3000 ms
     * steps.
     */
    public void runnableAnimateBanner() {
        // Advances the image pager every delay, wrapping back to the first image
        animateViewPager = new Runnable() {
            @Override
            public void run() {
                // Before any adapter is set, getAdapter() returns null. The exception is caught
                // and printed, and the task still reschedules, so scrolling begins once images
                // exist.
                try {
                    if (mViewPagerImages.getCurrentItem() == mViewPagerImages.getAdapter().getCount() - 1)
                        mViewPagerImages.setCurrentItem(0);
                    else {
                        mViewPagerImages.setCurrentItem(
                                mViewPagerImages.getCurrentItem() + 1, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        };
        mHandler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Requests the vehicle by permaLink. It also runs again after a successful offer so the shown
     * bids and prices refresh.
     */
    public void loadCardData() {
        mActivity.getWebMethod().callAuctionCarDetailsAPI(permaLink,
                mCarListParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object response, String message) {

                        mCarListParser = (VehicleDetailsResponse) response;
                        // Only the first vehicle of a successful response is used. An empty list
                        // leaves the screen unchanged with no message, and a false status shows
                        // the server message in a dialog.
                        if (mCarListParser.isStatus()) {
                            if (mCarListParser.getVehicleList().size() > 0) {
                                mCarDetailParser = mCarListParser.getVehicleList().get(0);
                                auctionId = mCarListParser.getVehicleList().get(0).getId();
                                setCarDetails();
                            }
                        } else
                            mActivity.getAppAlertDialog().showDialog(message, false);
                    }

                    @Override
                    public void onFailed(String message, boolean isUnAuth) {
                        mActivity.getAppAlertDialog().showDialog(message, isUnAuth);
                    }
                });
    }

    /**
     * Asks for this car's watch state with the stored user id and token. A null result gives true
     * to setWatchIcon and any other result gives false. Failures are ignored, so the icon keeps
     * its previous drawable.
     */
    public void setWatchCar(String carId) {
        mActivity.getWebMethod().callGetWatchAPI(carId, mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)),
                mWhishListParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        mWhishListParser = (WhishListParser) response;
                        if (mWhishListParser.isStatus()) {
                            setWatchIcon(mWhishListParser.getResult() == null ? true : false);
                        }
                    }

                    @Override
                    public void onFailed(String message, boolean isUnAuth) {
                    }
                });

    }

    /**
     * Needs mCarDetailParser set. It fires the watch-state request, then fills the labels, images,
     * highlights and the one action panel.
     */
    public void setCarDetails() {
        setWatchCar(mCarDetailParser.getId());
        // From here on the watch and offer requests use the loaded vehicle's id rather than the id
        // passed in the arguments.
        mStringCarId = mCarDetailParser.getId();
        mTextViewModel.setText(mCarDetailParser.getMakeId() + " " + mCarDetailParser.getModelId() + " " + mCarDetailParser.getYear());
        // The retail value label is filled from the reserve price through the lbl_aed format.
        mTextViewRetailValue.setText(getString(R.string.lbl_aed, mCarDetailParser.getReservePrice().toString()));
        mTextViewOdometer.setText(mCarDetailParser.getOdometer());
        mTextViewPrimaryDamage.setText(mCarDetailParser.getPrimaryDamage());
        mTextViewDocType.setText(mCarDetailParser.getDocType());
        mTextViewYear.setText(String.valueOf(mCarDetailParser.getYear()));
        // This label receives the year through lbl_year but is hidden a few lines below, so the
        // visible year comes from mTextViewYear.
        mTextViewDateTime.setText(getString(R.string.lbl_year, mCarDetailParser.getYear().toString()));

        mTextViewLots.setVisibility(View.GONE);
        // The lot label shows only when a non-empty lot number exists. Otherwise it stays hidden.
        if (mCarDetailParser.getLotNo() != null && mCarDetailParser.getLotNo().length() > 0) {
            mTextViewLots.setText(getString(R.string.lbl_lot_no, mCarDetailParser.getLotNo()));
            mTextViewLots.setVisibility(View.VISIBLE);
        }

        mTextViewDateTime.setVisibility(View.GONE);

        loadImages();

        rcvHighlights.setAdapter(new HighLightsAdapter());


        // All sections are hidden first, then only the section matching the status and type is
        // switched to visible here.
        tvGotoAuction.setVisibility(View.GONE);
        llSoldAndWon.setVisibility(View.GONE);
        llBuyNow.setVisibility(View.GONE);
        llFutureCar.setVisibility(View.GONE);
        mTextViewWatch.setVisibility(View.VISIBLE);
        // Status 1 shows the auction button only when in_liveauction is the string "1". Status 3
        // shows the sold panel and hides the watch action. Statuses 0 and 2 choose a panel by
        // type. Any other status leaves only the watch action visible.
        if (mCarDetailParser.getVehicleStatus() == 1) {
            if (mCarDetailParser.getIn_liveauction() != null && mCarDetailParser.getIn_liveauction().equals("1"))
                tvGotoAuction.setVisibility(View.VISIBLE);
        } else if (mCarDetailParser.getVehicleStatus() == 3) {
            llSoldAndWon.setVisibility(View.VISIBLE);
            mTextViewWatch.setVisibility(View.INVISIBLE);
            if (mCarDetailParser.getSold() != null) {
                // The sold price is written only when sold data is present. Otherwise the panel
                // keeps whatever price text it already had.
                String bid = String.valueOf(mCarDetailParser.getSold().getBid_amount());
                tvWonPrice.setText(getString(R.string.lbl_aed, bid));
            }

        } else if (mCarDetailParser.getVehicleStatus() == 0 || mCarDetailParser.getVehicleStatus() == 2) {
            if (mCarDetailParser.getVehicleType() == 3) {
                llBuyNow.setVisibility(View.VISIBLE);
                // A buy-now bid of 0 falls back to the reserve price. For example, bids 0 and
                // reserve 50000 give lbl_aed with "50000", while bids 52000 give "52000".
                String tempBid = mCarDetailParser.getVehicleBuynowbids() == 0 ? String.valueOf(mCarDetailParser.getReservePrice()) : String.valueOf(mCarDetailParser.getVehicleBuynowbids());
                tvBuyNowPrice.setText(getString(R.string.lbl_aed, tempBid));
            } else if (mCarDetailParser.getVehicleType() == 2) {
                llFutureCar.setVisibility(View.VISIBLE);
                // The arrival date is converted from DATE_FORMAT_8 into DATE_FORMAT_10 for
                // display.
                String tempDate = StaticData.getDateInFormate(mCarDetailParser.getAvailable_date(), StaticData.DATE_FORMAT_8, StaticData.DATE_FORMAT_10);
                tvArrivingOn.setText(tempDate);

                // The current offer defaults to "0". When prebids exist, the end bid of the last
                // one in the list replaces it; with two prebids, that is the end bid of index 1.
                tvCurrentOffer.setText(getString(R.string.lbl_aed, "0"));
                if (mCarDetailParser.getVehicle_prebids().size() > 0) {
                    String bid = String.valueOf(mCarDetailParser.getVehicle_prebids().get(mCarDetailParser.getVehicle_prebids().size() - 1).getEnd_bid());
                    tvCurrentOffer.setText(getString(R.string.lbl_aed, bid));
                }


            } else if (mCarDetailParser.getVehicleType() == 4) {
                llSoldAndWon.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * true selects the icon_star drawable and false selects icon_star_fill. The drawable is set as
     * the text's start compound drawable.
     */
    public void setWatchIcon(boolean status) {
        if (status)
            mTextViewWatch.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.icon_star), null, null, null);
        else
            mTextViewWatch.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.icon_star_fill), null, null, null);
    }

    /**
     * Builds one ImageView per image URL, each loaded by Glide with the no_image placeholder. A
     * null or empty list gives an empty adapter. The scroll loop restarts at the end because the
     * adapter has changed.
     */
    public void loadImages() {

        List<ImageView> mListImages = new ArrayList<>();

        if (mCarDetailParser.getOtherImages() != null && mCarDetailParser.getOtherImages().size() > 0) {
            for (int i = 0; i < mCarDetailParser.getOtherImages().size(); i++) {
                ImageView mImageViewBase = new ImageView(mActivity);
                mImageViewBase.setAdjustViewBounds(true);
                Glide.with(mActivity).load(mCarDetailParser.getOtherImages().get(i)).placeholder(R.drawable.no_image).into(mImageViewBase);
                mListImages.add(mImageViewBase);
            }
        }

        ImagePagerAdapter mImagePagerAdapter = new ImagePagerAdapter(mListImages);
        mViewPagerImages.setAdapter(mImagePagerAdapter);

        resetAnimation();
    }

    /**
     * Sends the watch request with the flag "1". A null wishlist in the response gives icon_star
     * and any other value gives icon_star_fill. Failures change nothing.
     */
    public void addToWatch() {
        mWhishListParser = new WhishListParser();
        mActivity.getWebMethod().callWatchAPI(mStringCarId, mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), "1",
                mWhishListParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        mWhishListParser = (WhishListParser) response;
                        setWatchIcon(mWhishListParser.getWishlist() == null ? true : false);
                    }

                    @Override
                    public void onFailed(String message, boolean isUnAuth) {
                    }
                });
    }


    /**
     * Highlights come straight from mCarDetailParser on every bind. A newly created adapter is
     * attached on each render, so the list reflects the latest load.
     */
    public class HighLightsAdapter extends RecyclerView.Adapter<HighLightsAdapter.MyViewHolder> {

        @Override
        public HighLightsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_highligt_small, parent, false);
            return new HighLightsAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(HighLightsAdapter.MyViewHolder holder, final int position) {
            // The title is the English text when the current language is "en" and the Arabic field
            // for any other language.
            holder.tvTitle.setText(mActivity.getMyApplication().getCurrentLang().equals("en") ? mCarDetailParser.getHighlights().get(position).getTitle() : mCarDetailParser.getHighlights().get(position).getTitleAr());

            // Tapping the title or the logo shows the highlight's description as a toast, using
            // the same language rule as the title.
            holder.tvTitle.setOnClickListener(v -> mActivity.showToast(mActivity.getMyApplication().getCurrentLang().equals("en") ? mCarDetailParser.getHighlights().get(position).getDescription() : mCarDetailParser.getHighlights().get(position).getDescriptionAr()));
            holder.ivLogo.setOnClickListener(v -> mActivity.showToast(mActivity.getMyApplication().getCurrentLang().equals("en") ? mCarDetailParser.getHighlights().get(position).getDescription() : mCarDetailParser.getHighlights().get(position).getDescriptionAr()));
        }

        @Override
        public int getItemCount() {
            // A vehicle with null highlights gives an empty list rather than a crash.
            if (mCarDetailParser.getHighlights() != null)
                return mCarDetailParser.getHighlights().size();
            else
                return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvTitle;
            ImageView ivLogo;

            public MyViewHolder(View view) {
                super(view);

                ivLogo = view.findViewById(R.id.ivLogo);
                tvTitle = view.findViewById(R.id.tvTitle);

            }

        }
    }

    /**
     * Sends the buy-now offer for mStringCarId with the stored user id and token. Any reply toasts
     * the server message. Only a true status clears the field and reloads the vehicle, so the
     * shown price updates.
     */
    public void submitBuyNowOffer(String offer) {
        mActivity.getWebMethod().callMakeBuyNowOfferAPI(mStringCarId, mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)),
                offer, mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)),
                mBaseParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        mBaseParser = (BaseParser) response;
                        mActivity.showToast(mBaseParser.getMessage());
                        if (mBaseParser.isStatus()) {
                            etOfferAmount.setText("");
                            loadCardData();
                        }
                    }

                    @Override
                    public void onFailed(String message, boolean isOpenActivity) {
                        mActivity.getAppAlertDialog().showDialog(message, isOpenActivity);
                    }
                });
    }

    /**
     * Sends the start and end amounts of a future-car offer. On a true status both fields are
     * cleared and the vehicle reloads, so the current offer label shows the new last prebid.
     */
    public void submitFutureOffer(String stOffer, String endOffer) {
        mActivity.getWebMethod().callMakeFutureOfferAPI(mStringCarId, mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)),
                stOffer, endOffer, mBaseParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        mBaseParser = (BaseParser) response;
                        mActivity.showToast(mBaseParser.getMessage());
                        if (mBaseParser.isStatus()) {
                            etStartingAmount.setText("");
                            etEndingAmount.setText("");
                            loadCardData();
                        }
                    }

                    @Override
                    public void onFailed(String message, boolean isOpenActivity) {
                        mActivity.getAppAlertDialog().showDialog(message, isOpenActivity);
                    }
                });
    }

    public Uri createUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority(getString(R.string.share_domain))
                .appendQueryParameter("car_id", permaLink);
        return builder.build();
    }

    /**
     * Wraps createUri in a short Firebase dynamic link under the share prefix, with default
     * Android parameters and an iOS bundle id. The link is built asynchronously. The listener is
     * tied to mActivity, and on success the short link is offered as plain text in a share
     * chooser; on failure the task is only logged.
     */
    public void createLink() {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(createUri())
                .setDomainUriPrefix(getString(R.string.share_domain_prefix))
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.maa").build())
                .buildShortDynamicLink()
                .addOnCompleteListener(mActivity, task -> {
                    if (task.isSuccessful()) {
                        Uri shortLink = task.getResult().getShortLink();
                        StaticData.MyLog("---Link--", shortLink.toString());

                        ShareCompat.IntentBuilder.from(mActivity).setType("text/plain").setChooserTitle(getString(R.string.share_title)).setText(shortLink.toString()).startChooser();
                    } else {
                        StaticData.MyLog("---Error--", task.toString());
                    }
                });
    }


    @Override
    public void onResume() {
        // Restarts scrolling whenever the fragment returns to the foreground. onPause removes the
        // task, so a resumed fragment would otherwise stay still.
        resetAnimation();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the repeating post while the fragment is not visible, so the handler does not keep
        // moving the pager in the background.
        if (animateViewPager != null)
            mHandler.removeCallbacks(animateViewPager);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
