/*
 * Runs a live auction screen for one vehicle at a time: it loads the auction and its current car
 * from web calls, shows photos, an optional video, highlights and the next and finished cars, and
 * lets a logged-in buyer place bids. Live updates arrive through InterfaceSocketResponse callbacks
 * such as onButtonStatus, onLatestBid, onTimerShow and onCompleteStatus, which update the same bid
 * fields the web loads fill. onResume connects the socket and calls getAuctionData, which chains
 * into loadCarDetails and then getNextCar, so a car is fully shown only after both web calls
 * succeed. Shared state such as mAuctionDetailParser, mCardDetailsParser and myLastBid is read by
 * both the socket callbacks and the bid controls, and several callbacks assume the car details
 * have already loaded.
 */
package com.soltavel.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.Webapi.WebAPIClient;
import com.soltavel.android.commons.AppAlertDialog;
import com.soltavel.android.commons.InterfaceDialogClickListener;
import com.soltavel.android.interfaces.InterfaceSocketResponse;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.LocaleManager;
import com.soltavel.android.commons.SoundManager;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.commons.WebMethod;
import com.soltavel.android.parsers.AuctionDetailParser;
import com.soltavel.android.parsers.AuctionParser;
import com.soltavel.android.parsers.CarLiveBidParser;
import com.soltavel.android.parsers.auction.auctionvehicles.AuctionVehicle;
import com.soltavel.android.parsers.auction.auctionvehicles.AuctionVehicleDetailsResponse;
import com.soltavel.android.parsers.auction.liveauction.LiveAuctionVehicleDetailsResponse;
import com.soltavel.android.parsers.vehciclelist.NextVehicleRequest;
import com.soltavel.android.parsers.vehicle.VehicleData;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that acts as its own click handler and as the socket response listener, so every view
 * click and every live auction event is routed through methods of this one class.
 */
public class LiveAuctionActivity extends BaseFragmentActivity implements View.OnClickListener, InterfaceSocketResponse {

    /**
     * Holds this activity as an Activity reference, used as the Context for intents, Glide loads,
     * adapters and sounds, including from inner classes.
     */
    public Activity mActivity;

    private ImageView mImageViewBack;
    private LinearLayout mLinearLayoutMain;

    private YouTubePlayer youTubePlayer;
    private YouTubePlayerView youTubePlayerView;
    private LinearLayout mLinearVideo;
    private ImageView mImageViewPrevious;
    private ImageView mImageViewNext;
    private ViewPager mViewPager;
    private TextView mTextViewTotalImages;
    private TextView mTextViewAll;
    private TextView mTextViewBid;
    private TextView mTextViewMoreInfo;
    private TextView mTextViewModel;
    private TextView mTextViewLots;
    private TextView mTextViewDateTime;
    private Spinner mSpinnerBidValue;
    private LinearLayout mLinearLayoutSelling;
    private TextView mTextViewSellingTime, tvAuctionPause;
    /**
     * Auction id, first read from the launching intent in onResume and later replaced by the _id
     * of the first auction returned by getAuctionData; submitBid, getNextCar and onDestroy all use
     * whatever value is current.
     */
    private String mStringAuctionId = "";
    /**
     * Bid amount, as a plain integer string, that submitBid sends; it is set by
     * setBidAmountSpinner and by choosing a spinner entry, and it must parse with
     * Integer.parseInt.
     */
    private String mStringCurrentBidAmount = "";
    private WebMethod mWebMethod;
    private AuctionDetailParser mAuctionDetailParser;
    private VehicleData mCardDetailsParser;
    /**
     * Starts as an empty response object that is passed into callAuctionCarDetailsAPI and then
     * replaced by the object the success callback receives.
     */
    private LiveAuctionVehicleDetailsResponse mCarListParser = new LiveAuctionVehicleDetailsResponse();
    /**
     * Starts as an empty parser that is passed into callAuctionListAPI and replaced by the object
     * handed to onSuccess.
     */
    private AuctionParser mAuctionParser = new AuctionParser();
    private MyApplication myApplication;
    private AppAlertDialog mAppAlertDialog;
    /**
     * Main-thread handler that runs the image banner loop; it is created with the activity, so
     * posted runnables run on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Next amount the user can bid: the last bid plus one increment, or the starting bid when no
     * bids exist yet; setBidAmountSpinner builds its options from it.
     */
    private int myLastBid = 0;
    /**
     * Toggled by the sound checkbox; when false, onButtonStatus skips the bid sound.
     */
    private boolean isSoundOn = true;
    /**
     * Toggled by the bid switch checkbox; when false, a tap on the bid button does nothing.
     */
    private boolean isBidEnable = true;
    private TextView tvCurrentBid;
    private RecyclerView rcvHighlights;
    private ImageView ivPhotoView;
    private ImageView ivVideoView;
    private LinearLayout llNextCar, llFinishedCar;
    private RecyclerView recyclerViewFinishedCar;
    private FinishedCarListAdapter mActionCarListAdapter;

    @Override
    public void onPerformDirectAction(String actionType, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> callback) {
        super.onPerformDirectAction(actionType, arguments, cancellationSignal, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before getWidgetReference, because every findViewById there
        // looks up views inside it.
        setContentView(R.layout.fragment_live_actions);

        mActivity = this;
        myApplication = (MyApplication) getApplication();
        mAppAlertDialog = new AppAlertDialog(this);
        mWebMethod = new WebMethod(this, myApplication.getCurrentLang());

        getWidgetReference();
        registerOnClick();
    }

    private void getWidgetReference() {
        mImageViewBack = findViewById(R.id.toolbar_default_imageview_back);
        mLinearLayoutMain = findViewById(R.id.main_parent_view);
        youTubePlayerView = findViewById(R.id.youtubePlayer);
        // Registering the player view as a lifecycle observer lets the YouTube player follow this
        // activity's lifecycle instead of needing manual pause and release calls.
        getLifecycle().addObserver(youTubePlayerView);
        mLinearVideo = findViewById(R.id.f_live_action_li_videoview);
        mImageViewPrevious = findViewById(R.id.f_live_action_imageview_previous);
        mImageViewNext = findViewById(R.id.f_live_action_imageview_next);
        mViewPager = findViewById(R.id.f_live_action_viewpager);
        ivPhotoView = findViewById(R.id.ivPhotoView);
        ivVideoView = findViewById(R.id.ivVideoView);
        mTextViewAll = findViewById(R.id.f_live_action_textview_all);
        mTextViewTotalImages = findViewById(R.id.f_live_action_textview_totla_images);
        mTextViewBid = findViewById(R.id.f_live_action_textview_bid);
        mTextViewMoreInfo = findViewById(R.id.f_live_action_imageview_info);
        mTextViewModel = findViewById(R.id.f_live_action_textview_model);
        mTextViewLots = findViewById(R.id.f_live_action_textview_lots);
        mTextViewDateTime = findViewById(R.id.f_live_action_textview_date);
        rcvHighlights = findViewById(R.id.rcvHighlights);
        mSpinnerBidValue = findViewById(R.id.f_live_action_spinner_ade);
        mLinearLayoutSelling = findViewById(R.id.f_live_action_ll_selling);
        mTextViewSellingTime = findViewById(R.id.f_live_action_textview_selling_time);
        tvCurrentBid = findViewById(R.id.tvCurrentBid);
        tvAuctionPause = findViewById(R.id.tvAuctionPause);
        llNextCar = findViewById(R.id.llNextCar);
        llFinishedCar = findViewById(R.id.llFinishedCar);

        recyclerViewFinishedCar = findViewById(R.id.recyclerViewFinishedCar);
        CheckBox bidSwitch = findViewById(R.id.f_live_action_bid_switch);
        // Both checkboxes only write a flag; nothing is read back from them until the next bid tap
        // or bid status event.
        bidSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> LiveAuctionActivity.this.isBidEnable = isChecked);
        CheckBox bidSound = findViewById(R.id.f_live_action_bid_sound);
        bidSound.setOnCheckedChangeListener((buttonView, isChecked) -> LiveAuctionActivity.this.isSoundOn = isChecked);
    }

    private void registerOnClick() {
        mImageViewBack.setOnClickListener(this);
        ivPhotoView.setOnClickListener(this);
        ivVideoView.setOnClickListener(this);
        mTextViewAll.setOnClickListener(this);
        mImageViewPrevious.setOnClickListener(this);
        mImageViewNext.setOnClickListener(this);
        mTextViewModel.setOnClickListener(this);
        mTextViewMoreInfo.setOnClickListener(this);
        mTextViewBid.setOnClickListener(this);
        llNextCar.setOnClickListener(this);
        tvAuctionPause.setOnClickListener(this);
        // Sets only the horizontal layout for the highlights list; its adapter is attached later
        // in loadCarDetails, once mCardDetailsParser exists.
        rcvHighlights.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mSpinnerBidValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "select price" prompt, so it is ignored; any other position
                // copies the raw number from mStringArrayBids at the same index and shows it on
                // the bid button.
                if (i > 0) {
                    LiveAuctionActivity.this.mStringCurrentBidAmount = LiveAuctionActivity.this.mStringArrayBids[i];
                    LiveAuctionActivity.this.mTextViewBid.setText(getString(R.string.lbl_bid_amount, LiveAuctionActivity.this.mStringCurrentBidAmount));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Photo and video buttons switch between the video container and the image pager with its
        // arrows and counter; the player is muted while photos show and unmuted for video, and it
        // is never paused.
        if (v == ivPhotoView) {
            mLinearVideo.setVisibility(View.GONE);
            mTextViewTotalImages.setVisibility(View.VISIBLE);
            mImageViewNext.setVisibility(View.VISIBLE);
            mImageViewPrevious.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            if (youTubePlayer != null) {
                youTubePlayer.mute();
            }
            // Rebuilds the pager from scratch on every photo tap, which also restarts the banner
            // loop through resetAnimation.
            setImages();
        } else if (v == ivVideoView) {
            mLinearVideo.setVisibility(View.VISIBLE);
            mTextViewTotalImages.setVisibility(View.GONE);
            mImageViewNext.setVisibility(View.GONE);
            mImageViewPrevious.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            if (youTubePlayer != null) {
                youTubePlayer.unMute();
            }
        } else if (v == mImageViewPrevious) {
            // getItem adds the offset to the current page, so previous and next move one page;
            // ViewPager itself handles an index before the first page or past the last.
            mViewPager.setCurrentItem(getItem(-1), true);
        } else if (v == mImageViewNext) {
            mViewPager.setCurrentItem(getItem(+1), true);
        } else if (v == mTextViewMoreInfo) {
            final Intent intent = new Intent(mActivity, CarDetailsActivity.class);
            // Hands the currently loaded vehicle to the details screen under the b_data key.
            intent.putExtra(getString(R.string.b_data), mCardDetailsParser);
            startActivity(intent);
        } else if (v == mTextViewBid) {
            // The bid goes out only while the bid switch is on; a logged-out user gets the login
            // prompt instead of a bid.
            if (isBidEnable) {
                if (getMyApplication().isBuyerLogged()) {
                    submitBid(mStringCurrentBidAmount);
                } else {
                    showLoginAlert();
                }
            }

        } else if (v == mImageViewBack) {
            finish();
        } else if (v == mTextViewAll) {
            final Intent intent = new Intent(mActivity, LiveAuctionCarsActivity.class);
            intent.putExtra(getString(R.string.b_auction_id), mStringAuctionId);
            startActivity(intent);
        }
    }

    /**
     * Removes the pending banner runnable before starting a new one, so repeated calls from
     * onResume, setImages and onCompleteStatus keep a single loop running rather than stacking
     * several.
     */
    public void resetAnimation() {
        if (animateViewPager != null) {
            mHandler.removeCallbacks(animateViewPager);
        }
        runnableAnimateBanner();
    }

    private Runnable animateViewPager;
    /**
     * Delay between automatic page changes, in milliseconds.
     */
    private static long ANIM_VIEWPAGER_DELAY = 3000;

    /**
     * Builds a runnable that moves the pager one page forward every ANIM_VIEWPAGER_DELAY ms and
     * jumps back to page 0 without smooth scrolling after the last page; with 3 images the pages
     * go 0, 1, 2, 0 at 3 s intervals.
     */
    public void runnableAnimateBanner() {
        animateViewPager = () -> {
            // Any exception here, for example when no adapter is set yet and getAdapter() returns
            // null, is printed, and the loop still posts itself again below.
            try {
                if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The runnable posts itself again, so the loop continues until onPause or
            // resetAnimation removes it.
            mHandler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        };
        mHandler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    private int getItem(int i) {
        return mViewPager.getCurrentItem() + i;
    }

    /**
     * Hides the lot label first and shows it only for a non-empty lot number, so an empty value
     * from a new car clears the previous car's label.
     */
    private void setRunNo(String itemNumber) {
        mTextViewLots.setVisibility(View.GONE);
        if (!itemNumber.isEmpty()) {
            mTextViewLots.setText(getString(R.string.lbl_lot_no, itemNumber));
            mTextViewLots.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the approval text and a blinking light: status 1 is green "approved", status 2 is red
     * "on approval", and any other value hides both views and stops the blink.
     */
    private void setApproval(int approveStatus) {
        TextView mTextViewApprove = (TextView) findViewById(R.id.f_live_action_approval);
        ImageView ivApproveIcon = (ImageView) findViewById(R.id.f_live_action_approval_icon);
        mTextViewApprove.setVisibility(View.VISIBLE);
        ivApproveIcon.setVisibility(View.VISIBLE);

        // Fades the icon from invisible to fully visible and back without end, which makes it
        // blink.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(100); //You can manage the blinking time with this parameter
        anim.setStartOffset(10);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        ivApproveIcon.startAnimation(anim);
        if (approveStatus == 1) {
            mTextViewApprove.setText(getString(R.string.lbl_approved));
            mTextViewApprove.setTextColor(ContextCompat.getColor(this, R.color.green));
            ivApproveIcon.setImageResource(R.drawable.icon_green_light);
        } else if (approveStatus == 2) {
            mTextViewApprove.setText(getString(R.string.lbl_on_approval));
            mTextViewApprove.setTextColor(ContextCompat.getColor(this, R.color.red_dark));
            ivApproveIcon.setImageResource(R.drawable.icon_red_light);
        } else {
            mTextViewApprove.setVisibility(View.GONE);
            ivApproveIcon.setVisibility(View.GONE);
            ivApproveIcon.clearAnimation();
        }
    }

    /**
     * Shows or hides the "you are the highest bidder" label; the amount text is filled in even
     * when the label is hidden.
     */
    private void setHighBidMessage(String msgBid, int visibility) {
        TextView mTextViewHigh = (TextView) findViewById(R.id.f_live_action_high_bid);
        mTextViewHigh.setVisibility(visibility);
        mTextViewHigh.setText(getString(R.string.lbl_you_are_highest_bidder, msgBid));
    }

    /**
     * Records the pause value on the current auction so submitBid can check it; a value of 2 shows
     * the pause label and blocks bids, and any other value hides it.
     */
    @Override
    public void onStartPauseStatus(String s, int isPaused) {
        if (mAuctionDetailParser != null) {
            mAuctionDetailParser.setIs_paused(isPaused);
        }
        // An empty message keeps the label's earlier text, so only the visibility changes.
        if (!s.isEmpty()) {
            tvAuctionPause.setText(s);
        }

        if (isPaused == 2) {
            tvAuctionPause.setVisibility(View.VISIBLE);
        } else {
            tvAuctionPause.setVisibility(View.GONE);
        }
    }


    @Override
    public void onApproveStatus(int approveStatus) {
        setApproval(approveStatus);
    }

    /**
     * Live bid update: shows the new current bid, colors the bid button red when the stored user
     * id matches the bidder (case-insensitive) and green otherwise, and labels the button with
     * amount plus increment, for example 15000 with increment 500 shows 15500.
     */
    @Override
    public void onButtonStatus(int amount, String bidder) {

        tvCurrentBid.setText(getString(R.string.lbl_current_bit, String.valueOf(amount)));
        if (bidder.equalsIgnoreCase(getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) {
            mTextViewBid.setBackgroundResource(R.drawable.bg_red);
            setHighBidMessage(String.valueOf(amount), View.VISIBLE);
        } else {
            mTextViewBid.setBackgroundResource(R.drawable.bg_green);
            setHighBidMessage("", View.GONE);
        }
        if (isSoundOn) {
            SoundManager.start(mActivity, R.raw.placebid_ton);
        }
        if (mCardDetailsParser != null) {
            // Only the button label changes here; the amount submitBid sends still comes from
            // mStringCurrentBidAmount, which changes only through setBidAmountSpinner or the
            // spinner.
            mTextViewBid.setText(getString(R.string.lbl_bid_amount, String.valueOf(amount + mCardDetailsParser.getBidIncrement())));
        }
    }


    /**
     * Turns the latest bid into the next allowed bid and rebuilds the spinner; with bid 21000 and
     * increment 500, myLastBid becomes 21500 and the options are 22000, 22500, 23000 and 23500.
     */
    @Override
    public void onLatestBid(String bidder, int bid) {
        StaticData.MyLog("---", "onLatestBid" + bid);
        // Socket events can arrive before loadCarDetails has finished, and without vehicle data
        // there is no increment, so the event is dropped.
        if (mCardDetailsParser == null) {
            return;
        }
        myLastBid = bid + mCardDetailsParser.getBidIncrement();
        setBidAmountSpinner(mCardDetailsParser, myLastBid);
    }

    /**
     * When allFinished is 1, the winning user sees the celebration and the screen closes after a
     * delay, while everyone else leaves at once; otherwise the banner restarts, the next car is
     * loaded, and the winner only sees the celebration.
     */
    @Override
    public void onCompleteStatus(String userId, int isWinner, int allFinished) {
        if (allFinished == 1) {
            if (isWinner == 1) {
                if (userId.equalsIgnoreCase(getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) {
                    showWinnerAnimation(true);
                } else {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        } else {
            resetAnimation();
            getAuctionData();
            if (isWinner == 1) {
                if (userId.equalsIgnoreCase(getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) {
                    showWinnerAnimation(false);
                }
            }
        }
    }

    /**
     * A positive value shows the selling countdown with that number; zero or a negative value
     * hides the countdown.
     */
    @Override
    public void onTimerShow(int timer) {
        if (timer > 0) {
            mTextViewSellingTime.setText(String.valueOf(timer));
            mLinearLayoutSelling.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutSelling.setVisibility(View.GONE);
        }
    }

    /**
     * Both limit and deposit messages are broadcast with a user id, so the toast appears only for
     * the matching logged-in user.
     */
    @Override
    public void onGetReachedLimit(String userId) {
        if (userId.equalsIgnoreCase(getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) {
            showToast(getString(R.string.alt_msg_reached_limit));
        }
    }

    @Override
    public void onNoDepositAdd(String userId) {
        if (userId.equalsIgnoreCase(getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) {
            showToast(getString(R.string.alt_no_deposit_add));
        }
    }

    /**
     * Disables the bid button and greys it out; setBidButton enables it again when the next car
     * loads.
     */
    @Override
    public void onDisabledBid() {
        mTextViewBid.setEnabled(false);
        mTextViewBid.setBackgroundResource(R.drawable.bg_grey);
    }

    /**
     * Runs on every resume: it reads the auction id from the intent again, connects the socket for
     * that id, registers this activity for responses, restarts the banner and reloads the auction,
     * so returning from another screen refreshes everything.
     */
    @Override
    public void onResume() {
        mStringAuctionId = getIntent().getStringExtra(getString(R.string.b_auction_id));
        mSocketIOManager.connectSocket(mStringAuctionId);
        mSocketIOManager.setOnResponse(this);
        System.out.println("-----mStringAuctionId--" + mStringAuctionId);
        resetAnimation();
        getAuctionData();
        super.onResume();
    }

    /**
     * Fetches the auction and, on success, keeps its first entry as mAuctionDetailParser, adopts
     * that entry's _id as the auction id and loads the car by its permalink; when the status flag
     * is false nothing changes, and a failure shows the alert dialog with the retry flag.
     */
    private void getAuctionData() {
        final InterfaceWebResponse interfaceWebResponse = new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object obj, String message) {
                LiveAuctionActivity.this.mAuctionParser = (AuctionParser) obj;
                if (LiveAuctionActivity.this.mAuctionParser.isStatus()) {
                    LiveAuctionActivity.this.mAuctionDetailParser = LiveAuctionActivity.this.mAuctionParser.getAuctionlist().get(0);
                    LiveAuctionActivity.this.mStringAuctionId = LiveAuctionActivity.this.mAuctionParser.getAuctionlist().get(0).get_id();
                    LiveAuctionActivity.this.loadCarDetails(LiveAuctionActivity.this.mAuctionParser.getAuctionlist().get(0).getPermalink());
                }
            }

            @Override
            public void onFailed(String errorMsg, boolean canRetry) {
                LiveAuctionActivity.this.getAppAlertDialog().showDialog(errorMsg, canRetry);
            }
        };
        getWebMethod().callAuctionListAPI(mStringAuctionId, mAuctionParser, interfaceWebResponse);
    }

    /**
     * Sends a bid over the socket with the user and customer ids, the auction order as the lot
     * number and the vehicle VIN; nothing is sent while is_paused is 2, and bit must be a decimal
     * integer string.
     */
    public void submitBid(String bit) {
        if (mAuctionDetailParser.getIs_paused() != 2) {
            String bidderId = getMyApplication().getUserFiled(getString(R.string.sp_user_id));
            String customerId = getMyApplication().getUserFiled(getString(R.string.sp_customer_id));
            String letNo = String.valueOf(mAuctionDetailParser.getOrder());
            String vinNo = mCardDetailsParser.getVin();
            mSocketIOManager.setBids(mStringAuctionId, Integer.parseInt(bit), bidderId, customerId, letNo, vinNo);
        }
    }

    /**
     * Loads the current car and fills the screen with it; a fresh response object is created for
     * each call, and nothing is updated unless the response status is true.
     */
    public void loadCarDetails(String carId) {
        mCarListParser = new LiveAuctionVehicleDetailsResponse();
        InterfaceWebResponse interfaceWebResponse = new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object obj, String message) {
                LiveAuctionActivity.this.mCarListParser = (LiveAuctionVehicleDetailsResponse) obj;
                if (LiveAuctionActivity.this.mCarListParser.isStatus()) {
                    LiveAuctionActivity.this.mCardDetailsParser = LiveAuctionActivity.this.mCarListParser.getVehicleList().get(0);
                    // The vehicle's run number comes from the auction's order rather than from the
                    // vehicle response.
                    LiveAuctionActivity.this.mCardDetailsParser.setRun_no(String.valueOf(LiveAuctionActivity.this.mAuctionDetailParser.getOrder()));
                    LiveAuctionActivity.this.setApproval(LiveAuctionActivity.this.mAuctionDetailParser.getApproval_status());
                    LiveAuctionActivity.this.setRunNo(LiveAuctionActivity.this.mCardDetailsParser.getLotNo());
                    // setBidButton has to run before setBidAmountSpinner: when the car already has
                    // bids it sets myLastBid to last bid plus increment, and the spinner uses that
                    // value instead of the starting bid passed in.
                    LiveAuctionActivity.this.setBidButton(LiveAuctionActivity.this.mAuctionDetailParser.getVehicle_bids());
                    LiveAuctionActivity.this.setBidAmountSpinner(LiveAuctionActivity.this.mCardDetailsParser, LiveAuctionActivity.this.mCardDetailsParser.getBidStarting());
                    LiveAuctionActivity.this.setCarDetails(false, LiveAuctionActivity.this.mCarListParser.getMessage());
                    LiveAuctionActivity.this.rcvHighlights.setAdapter(new HighLightsAdapter());

                    // The next and finished car lists are requested only after the current car has
                    // loaded, because the request needs its id and order.
                    getNextCar(mCardDetailsParser.getId(), mAuctionDetailParser.getOrder());
                    if (LiveAuctionActivity.this.mAuctionDetailParser.getIs_paused() == 2) {
                        tvAuctionPause.setVisibility(View.VISIBLE);
                    } else {
                        tvAuctionPause.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg, boolean canRetry) {
                LiveAuctionActivity.this.getAppAlertDialog().showDialog(errorMsg, canRetry);
            }
        };
        getWebMethod().callAuctionCarDetailsAPI(carId, mCarListParser, interfaceWebResponse);
    }

    /**
     * Image views for the current car's pager; the page-change listener reads this list's size for
     * the counter.
     */
    List<ImageView> mListImages;
    /**
     * Ensures only one onReady listener is ever added to the player view, even when several cars
     * load before the player is ready.
     */
    private boolean isVideoListenerAdded = false;

    /**
     * If the player exists, the new car's video is loaded or cued right away; otherwise a single
     * listener waits for onReady, stores the player and loads whichever car's video id is current
     * at that moment.
     */
    private void setVideo() {
        if (youTubePlayer != null) {
            YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), mCardDetailsParser.getVideo_id(), 0f);
            return;
        }
        if (isVideoListenerAdded) {
            return;
        }
        isVideoListenerAdded = true;
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                LiveAuctionActivity.this.youTubePlayer = youTubePlayer;
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), LiveAuctionActivity.this.mCardDetailsParser.getVideo_id(), 0f);
            }
        });

    }

    /**
     * Creates one ImageView per extra image URL, loaded by Glide with a placeholder, then puts a
     * new adapter on the pager and restarts the banner loop; a car with no extra images gets an
     * empty pager.
     */
    private void setImages() {
        mListImages = new ArrayList<>();
        if (LiveAuctionActivity.this.mCardDetailsParser.getOtherImages() != null && LiveAuctionActivity.this.mCardDetailsParser.getOtherImages().size() > 0) {
            for (int i = 0; i < LiveAuctionActivity.this.mCardDetailsParser.getOtherImages().size(); i++) {
                ImageView imageView = new ImageView(LiveAuctionActivity.this.mActivity);
                imageView.setAdjustViewBounds(true);
                Glide.with(LiveAuctionActivity.this.mActivity).load(LiveAuctionActivity.this.mCardDetailsParser.getOtherImages().get(i)).placeholder(R.drawable.no_image).into(imageView);
                mListImages.add(imageView);
            }
        }
        resetAnimation();
        ImagePagerAdapter adapter = new ImagePagerAdapter(mListImages, true);
        mViewPager.setAdapter(adapter);
        // The counter starts at page 1, and onPageSelected adds 1 to the zero-based page index, so
        // the third page shows 3/N.
        mTextViewTotalImages.setText("1" + "/" + mListImages.size());
        // Old listeners are cleared before one is added, so repeated calls leave exactly one
        // counter listener on the pager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTextViewTotalImages.setText((i + 1) + "/" + mListImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Fills the title, year, images and video and shows the main layout; any exception is printed
     * and the views filled before it keep their values. Neither argument is read here.
     */
    public void setCarDetails(boolean buttonStatus, String msgBid) {
        try {
            mTextViewModel.setText(mCardDetailsParser.getTitle());
            mTextViewDateTime.setText(getString(R.string.lbl_year, mCardDetailsParser.getYear().toString()));
            setImages();
            mLinearLayoutMain.setVisibility(View.VISIBLE);
            // The video is set up only when the car has a non-empty video id, so a car without one
            // leaves the player as it was.
            if (mCardDetailsParser.getVideo_id() != null && mCardDetailsParser.getVideo_id().length() > 0) {
                setVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the last entry of the bid list as the current bid; with a last bid of 20000 and
     * increment 500, the current bid shows 20000, myLastBid becomes 20500 and the button shows
     * 20500; with no bids, both use the starting bid.
     */
    private void setBidButton(List<CarLiveBidParser> carLiveBidParserList) {
        mTextViewBid.setEnabled(true);
        if (carLiveBidParserList.size() > 0) {
            String bidder = carLiveBidParserList.get(carLiveBidParserList.size() - 1).getBid_by();
            myLastBid = carLiveBidParserList.get(carLiveBidParserList.size() - 1).getBid_amount();
            tvCurrentBid.setText(getString(R.string.lbl_current_bit, String.valueOf(myLastBid)));
            if (bidder.equalsIgnoreCase(getMyApplication().getUserFiled(getString(R.string.sp_user_id)))) {
                mTextViewBid.setBackgroundResource(R.drawable.bg_red);
                setHighBidMessage(String.valueOf(myLastBid), View.VISIBLE);
            } else {
                mTextViewBid.setBackgroundResource(R.drawable.bg_green);
                setHighBidMessage("", View.GONE);
            }
            myLastBid = myLastBid + mCardDetailsParser.getBidIncrement();
            mTextViewBid.setText(getString(R.string.lbl_bid_amount, String.valueOf(myLastBid)));
            return;
        }
        myLastBid = mCardDetailsParser.getBidStarting();
        mTextViewBid.setText(getString(R.string.lbl_bid_amount, String.valueOf(mCardDetailsParser.getBidStarting())));
    }

    /**
     * Raw numbers that match the spinner labels position by position; index 0 holds the prompt and
     * is never sent as a bid.
     */
    String[] mStringArrayBids = new String[5];

    /**
     * Builds a prompt plus four options, each one increment above the last; the base is myLastBid
     * when the auction already has bids and previousBit otherwise, so a starting bid of 10000 with
     * increment 500 gives 10500, 11000, 11500 and 12000.
     */
    public void setBidAmountSpinner(VehicleData carsParser, int previousBit) {
        StaticData.MyLog("---", "---myLastBid : " + myLastBid);
        int bid;
        String[] mArray = new String[5];
        mStringArrayBids[0] = getString(R.string.lbl_select_price);
        mArray[0] = getString(R.string.lbl_select_price);

        if (mAuctionDetailParser.getVehicle_bids().size() > 0) {
            StaticData.MyLog("---", "---myLastBid else : " + myLastBid);
            bid = myLastBid;
        } else {
            bid = previousBit;
        }

        for (int j = 0; j < 4; j++) {
            bid = bid + carsParser.getBidIncrement();
            mStringArrayBids[j + 1] = String.valueOf(bid);
            mArray[j + 1] = getString(R.string.lbl_aed, String.valueOf(bid));
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.row_spinner_small_selected, mArray);
        adapter.setDropDownViewResource(R.layout.row_spinner_text);
        // Replacing the adapter and selecting position 0 shows the prompt; the listener ignores
        // position 0, so this does not overwrite the amount set below.
        mSpinnerBidValue.setAdapter(adapter);
        mSpinnerBidValue.setSelection(0);
        // Until the user picks an option, the default bid is myLastBid itself, which sits one
        // increment below the first spinner option.
        mStringCurrentBidAmount = String.valueOf(myLastBid);
    }

    /**
     * Fetches the auction's vehicles, shows the car whose order is one above currentCarOrder as
     * the next car and lists every car with a lower order as finished; with current order 5 and
     * vehicle orders 3, 6 and 4, car 6 is next and the finished list is 4, 3.
     */
    public void getNextCar(String currentId, int currentCarOrder) {
        NextVehicleRequest nextVehicleRequest = new NextVehicleRequest();
        nextVehicleRequest.setId(mStringAuctionId);
        nextVehicleRequest.setRunning_id(currentId);

        ImageView ivNextCar = findViewById(R.id.ivNextCar);
        TextView tvModel = findViewById(R.id.tvModel);
        TextView tvLot = findViewById(R.id.tvLot);
        TextView tvRunNo = findViewById(R.id.tvRunNo);
        TextView tvVin = findViewById(R.id.tvVin);
        TextView tvHighLight = findViewById(R.id.tvHighLight);

        WebAPIClient.getInstance(mActivity).getAuctionNextVehiclesAPI(nextVehicleRequest, new Callback<AuctionVehicleDetailsResponse>() {
            @Override
            public void onResponse(Call<AuctionVehicleDetailsResponse> call, Response<AuctionVehicleDetailsResponse> response) {

                // Local response kept separate from the field of the same name, so the current
                // car's data is left untouched.
                AuctionVehicleDetailsResponse mCarListParser = response.body();
                // Clears the list, hides both sections and creates a new adapter before anything
                // is filled, so a response with no vehicles or a false status leaves both sections
                // hidden.
                finishedCarList.clear();
                llNextCar.setVisibility(View.GONE);
                llFinishedCar.setVisibility(View.GONE);
                setFinishedCars();

                if (mCarListParser != null && mCarListParser.isStatus() && mCarListParser.getAuctionVehicles().size() > 0) {
                    for (int i = 0; i < mCarListParser.getAuctionVehicles().size(); i++) {
                        if (mCarListParser.getAuctionVehicles().get(i).getOrder() == currentCarOrder + 1) {
                            llNextCar.setVisibility(View.VISIBLE);
                            tvModel.setText(mCarListParser.getAuctionVehicles().get(i).getTitle());
                            tvLot.setText(getString(R.string.lbl_lot_no, mCarListParser.getAuctionVehicles().get(i).getLotNo()));
                            tvRunNo.setText(getString(R.string.lbl_car_item, mCarListParser.getAuctionVehicles().get(i).getOrder().toString()));
                            tvVin.setText(getString(R.string.lbl_vin, mCarListParser.getAuctionVehicles().get(i).getVin()));

                            // Only the last highlight is shown, with the English title when the
                            // app language is "en" and the Arabic title for any other language.
                            if (mCarListParser.getAuctionVehicles().get(i).getHighlights().size() > 0) {
                                if (getMyApplication().getCurrentLang().equalsIgnoreCase("en")) {
                                    String highlight = mCarListParser.getAuctionVehicles().get(i).getHighlights().get(mCarListParser.getAuctionVehicles().get(i).getHighlights().size() - 1).getTitle();
                                    tvHighLight.setText(getString(R.string.lbl_highlights, highlight));
                                } else {
                                    String highlight = mCarListParser.getAuctionVehicles().get(i).getHighlights().get(mCarListParser.getAuctionVehicles().get(i).getHighlights().size() - 1).getTitleAr();
                                    tvHighLight.setText(getString(R.string.lbl_highlights, highlight));
                                }
                                tvHighLight.setVisibility(View.VISIBLE);
                            } else {
                                tvHighLight.setVisibility(View.GONE);
                            }
                            try {
                                Glide.with(mActivity).load(StaticData.IMAGE_URL + mCarListParser.getAuctionVehicles().get(i).getFeaturedImage()).
                                        placeholder(R.drawable.no_image).
                                        transform(new CenterCrop(), new RoundedCorners(25)).
                                        into(ivNextCar);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            int finalI = i;
                            // Replaces the listener set in registerOnClick, whose onClick branches
                            // have no case for this view, with one that opens the car list screen
                            // for the next car's id and permalink.
                            llNextCar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mActivity, LiveAuctionCarsActivity.class);
                                    intent.putExtra("car_id", mCarListParser.getAuctionVehicles().get(finalI).getId());
                                    intent.putExtra("perma_link", mCarListParser.getAuctionVehicles().get(finalI).getPermalink());
                                    startActivity(intent);
                                }
                            });
                        }
                        if (mCarListParser.getAuctionVehicles().get(i).getOrder() < currentCarOrder) {
                            // A car with a lower order is added only when contains does not
                            // already report it, so it appears once.
                            if (!finishedCarList.contains(mCarListParser.getAuctionVehicles().get(i))) {
                                finishedCarList.add(mCarListParser.getAuctionVehicles().get(i));
                            }
                            mActionCarListAdapter.notifyDataSetChanged();
                        }

                        // Sorts by order from highest to lowest, so the most recently finished car
                        // comes first.
                        Collections.sort(finishedCarList, new Comparator<AuctionVehicle>() {
                            @Override
                            public int compare(AuctionVehicle firstObj, AuctionVehicle secondObj) {
                                return secondObj.getOrder().compareTo(firstObj.getOrder());
                            }
                        });

                        mActionCarListAdapter.notifyDataSetChanged();
                        llFinishedCar.setVisibility(finishedCarList.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // A failed request does nothing, so the next and finished sections keep whatever they
            // showed before.
            @Override
            public void onFailure(Call<AuctionVehicleDetailsResponse> call, Throwable t) {

            }
        });
    }

    private void setFinishedCars() {
        recyclerViewFinishedCar.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(mActivity));
        recyclerViewFinishedCar.setHasFixedSize(true);
        recyclerViewFinishedCar.setItemAnimator(new DefaultItemAnimator());
        mActionCarListAdapter = new FinishedCarListAdapter();
        recyclerViewFinishedCar.setAdapter(mActionCarListAdapter);
    }

    /**
     * Shared between getNextCar, which fills it, and FinishedCarListAdapter, which reads it on
     * every bind and click.
     */
    List<AuctionVehicle> finishedCarList = new ArrayList<>();

    /**
     * Lists finished cars with model, run number, VIN, a status label and a rounded thumbnail;
     * tapping a row opens the car list screen for that car.
     */
    public class FinishedCarListAdapter extends RecyclerView.Adapter<FinishedCarListAdapter.MyViewHolder> {

        @Override
        public FinishedCarListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.row_finished_car_list, viewGroup, false);
            return new FinishedCarListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FinishedCarListAdapter.MyViewHolder holder, int position) {
            holder.mTextViewCarModel.setText(finishedCarList.get(position).getTitle());
            holder.mTextViewRunNo.setText(getString(R.string.lbl_car_item, finishedCarList.get(position).getOrder().toString()));
            holder.mTextViewVin.setText(getString(R.string.lbl_vin, finishedCarList.get(position).getVin().toString()));

            // Status "Free" shows as cancelled in red and "Won" as sold in green, both compared
            // case-insensitively; any other status shows as on approval in blue.
            if (finishedCarList.get(position).getVehicleStatus().equalsIgnoreCase("Free")) {
                holder.tvStatus.setText(mActivity.getString(R.string.lbl_cancelled));
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.red));
            } else if (finishedCarList.get(position).getVehicleStatus().equalsIgnoreCase("Won")) {
                holder.tvStatus.setText(mActivity.getString(R.string.lbl_sold));
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.green));
            } else {
                holder.tvStatus.setText(mActivity.getString(R.string.lbl_on_approval));
                holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlue));
            }

            Glide.with(mActivity).load(StaticData.IMAGE_URL + finishedCarList.get(position).getFeaturedImage()).
                    placeholder(R.drawable.no_image).
                    transform(new CenterCrop(), new RoundedCorners(25)).
                    into(holder.mImageViewCar);

        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView mTextViewCarModel, mTextViewRunNo, mTextViewVin, tvStatus;
            ImageView mImageViewCar;

            public MyViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                mImageViewCar = (ImageView) itemView.findViewById(R.id.r_action_car_list_imageview_car);
                mTextViewCarModel = (TextView) itemView.findViewById(R.id.tvModel);
                mTextViewRunNo = (TextView) itemView.findViewById(R.id.tvRunNo);
                mTextViewVin = (TextView) itemView.findViewById(R.id.tvVin);
                tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            }

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(mActivity, LiveAuctionCarsActivity.class);
                    // Reads the row's current adapter position at tap time; any exception, such as
                    // an index outside the list, is printed instead of thrown.
                    intent.putExtra("car_id", finishedCarList.get(getAbsoluteAdapterPosition()).getId());
                    intent.putExtra("perma_link", finishedCarList.get(getAbsoluteAdapterPosition()).getPermalink());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return finishedCarList.size();
        }
    }


    @Override
    public void onPause() {
        if (animateViewPager != null) {
            mHandler.removeCallbacks(animateViewPager);
        }


        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disconnects using the current auction id, which may be the id taken from the server
        // response rather than the one in the intent.
        mSocketIOManager.disConnectSocket(mStringAuctionId);

        super.onDestroy();
    }

    @Override
    public AppAlertDialog getAppAlertDialog() {
        return mAppAlertDialog;
    }

    @Override
    public WebMethod getWebMethod() {
        return mWebMethod;
    }

    @Override
    public MyApplication getMyApplication() {
        return myApplication;
    }

    /**
     * Overrides a base method with an empty body, so calls have no effect in this activity.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {

    }

    @Override
    public void setHeaderTitle(int stringId) {

    }

    /**
     * Shows a confirm-style dialog with the login message; confirming opens the login screen, and
     * the bid is not retried afterwards.
     */
    @Override
    public void showLoginAlert() {
        AppAlertDialog appAlertDialog = getAppAlertDialog();
        String message = getString(R.string.validation_login);
        appAlertDialog.showDeleteAlert(message, new InterfaceDialogClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(LiveAuctionActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the win toast and fires four one-shot star bursts in pink, white, yellow and red from
     * the main layout; when hideAfterDelay is true, a Timer closes the activity 2000 ms later from
     * its own thread.
     */
    private void showWinnerAnimation(boolean hideAfterDelay) {
        showToast(getString(R.string.alt_won_car));
        ParticleSystem ps7 = new ParticleSystem(this, 200, R.drawable.icon_star_pink, 2000);
        ps7.setScaleRange(0.7f, 1.3f);
        ps7.setSpeedRange(0.1f, 0.25f);
        ps7.setRotationSpeedRange(90, 180);
        ps7.setFadeOut(200, new AccelerateInterpolator());
        ps7.oneShot(findViewById(R.id.main_parent_view), 200);

        ParticleSystem ps6 = new ParticleSystem(this, 50, R.drawable.icon_star_white, 500);
        ps6.setScaleRange(0.7f, 1.3f);
        ps6.setSpeedRange(0.12f, 0.45f);
        ps6.setRotationSpeedRange(90, 180);
        ps6.setFadeOut(300, new AccelerateInterpolator());
        ps6.oneShot(findViewById(R.id.main_parent_view), 70);

        ParticleSystem ps3 = new ParticleSystem(this, 300, R.drawable.icon_star_yellow, 3000);
        ps3.setScaleRange(0.7f, 1.3f);
        ps3.setSpeedRange(0.5f, 1.25f);
        ps3.setRotationSpeedRange(90, 180);
        ps3.setFadeOut(200, new AccelerateInterpolator());
        ps3.oneShot(findViewById(R.id.main_parent_view), 300);

        ParticleSystem ps = new ParticleSystem(this, 100, R.drawable.icon_star_red, 1000);
        ps.setScaleRange(0.7f, 1.3f);
        ps.setSpeedRange(0.01f, 0.35f);
        ps.setRotationSpeedRange(90, 180);
        ps.setFadeOut(200, new AccelerateInterpolator());
        ps.oneShot(findViewById(R.id.main_parent_view), 100);

        if (hideAfterDelay) {
            Timer buttonTimer = new Timer();
            buttonTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /**
     * Shows the current car's highlights in the horizontal list; tapping either a title or its
     * logo shows that highlight's description as a toast.
     */
    public class HighLightsAdapter extends RecyclerView.Adapter<HighLightsAdapter.MyViewHolder> {

        @Override
        public HighLightsAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.row_highligt_small, viewGroup, false);
            return new HighLightsAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(HighLightsAdapter.MyViewHolder holder, int position) {
            // Picks the English title and description when the app language is "en", and the
            // Arabic ones otherwise.
            holder.tvTitle.setText(getMyApplication().getCurrentLang().equals("en") ? mCardDetailsParser.getHighlights().get(position).getTitle() : mCardDetailsParser.getHighlights().get(position).getTitleAr());
            holder.tvTitle.setOnClickListener(v -> {
                showToast(getMyApplication().getCurrentLang().equals("en") ? mCardDetailsParser.getHighlights().get(position).getDescription() : mCardDetailsParser.getHighlights().get(position).getDescriptionAr());
            });

            holder.ivLogo.setOnClickListener(v -> {
                showToast(getMyApplication().getCurrentLang().equals("en") ? mCardDetailsParser.getHighlights().get(position).getDescription() : mCardDetailsParser.getHighlights().get(position).getDescriptionAr());
            });

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivLogo;
            public TextView tvTitle;

            public MyViewHolder(View view) {
                super(view);
                ivLogo = view.findViewById(R.id.ivLogo);
                tvTitle = view.findViewById(R.id.tvTitle);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the car has no highlight list, so an empty list is shown instead of
            // calling size on null.
            if (mCardDetailsParser.getHighlights() != null) {
                return mCardDetailsParser.getHighlights().size();
            } else return 0;
        }
    }

    /**
     * This class is to display page view for live Auction
     */
    public class ImagePagerAdapter extends PagerAdapter {

        /**
         * The pages are the ImageViews built in setImages; this adapter only attaches and detaches
         * them.
         */
        private List<ImageView> mListImages;
        private boolean isTopBanner = false;

        public ImagePagerAdapter(List<ImageView> listImages, boolean isTop) {
            mListImages = listImages;
            isTopBanner = isTop;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page's key is the ImageView itself, which makes the identity check in
            // isViewFromObject work.
            ImageView imageView = mListImages.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view has to be detached here because a view can have only one parent, and it
            // must be free to be added again when the page comes back.
            container.removeView(mListImages.get(position));
        }

        @Override
        public int getCount() {
            return mListImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

}
