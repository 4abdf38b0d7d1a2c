/*
 * Builds the app's home dashboard and decides whether it shows a live-auction badge or the plain
 * logo. onCreateView sets up the host activity's header, finds the widgets and sends every tile
 * tap to onClick, which opens other screens or asks the user to log in. Each onResume asks for
 * today's auction list; on success it picks the first active entry for the animated live badge and
 * fills a horizontal list of upcoming dates, and on any other outcome it shows the logo.
 * mAuctionParser is shared between the web callback and the adapter. onDestroyView stops the
 * pending handler callbacks and the countdown.
 */
package com.soltavel.android.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.AuctionListData;
import com.soltavel.android.parsers.LiveAuctionListResponse;
import com.skyfishjy.library.RippleBackground;

import java.util.concurrent.TimeUnit;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() with a cast, so this fragment must be hosted by a
     * BaseFragmentActivity or onCreateView fails with ClassCastException.
     */
    public BaseFragmentActivity mActivity;
    public View rootView;
    private LinearLayout llActions, llFinder, llWatchList, llMyBids, llFutureCars, llWon, llPaymentHistory;
    private LinearLayout llBuyNow, llContactUs;
    /**
     * First holds the empty request object passed to the API, then is replaced by the parsed
     * response; UpcomingAuctionListAdapter reads its upcoming dates from this field whenever it
     * binds.
     */
    private LiveAuctionListResponse mAuctionParser;
    private UpcomingAuctionListAdapter mListAdapter;
    private LinearLayout llyAuctionSchedule;
    private RecyclerView recyclerViewAuctions;
    private RippleBackground viewLive;
    private View mViewCircle;
    private ImageView mImageViewLive, mImageViewLogo;

    /**
     * autoRefresh creates this pair, and onDestroyView removes the runnable from the handler.
     */
    private Runnable mRunnableInterval;
    private Handler mHandler;
    /**
     * The first auction entry that passed the filter in loadAuctionData; setTimer reads its date,
     * time and is_live flag from here.
     */
    private AuctionListData mAuctionListData;
    private CountDownTimer countDownTimer;
    /**
     * These two animations hand off to each other in setLiveAuctionAnimation to form an endless
     * loop.
     */
    private Animation mAnimationBid1, mAnimationBid2;
    private TextView tvHours, tvMinutes, tvSeconds, tvLogin, tvJoin;
    private LinearLayout llTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle("");
        mActivity.setBackButtonVisible(View.GONE);
        mActivity.setSearchButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.replaceFragment(new SearchCarListFragment(), true);
            }
        });

        // Widget references must be looked up before registerOnClick runs; if the order were
        // swapped, the listeners would be set on null fields.
        getWidgetReference(rootView);
        registerOnClick();
        return rootView;
    }


    @Override
    public void onResume() {
        // A fresh request object on every resume means the auction data reloads each time the user
        // comes back to this screen.
        mAuctionParser = new LiveAuctionListResponse();
        loadAuctionData();
        showSellerAccount();
        super.onResume();
    }


    private void loadAuctionData() {
        // The callback updates views held in fields, so it relies on the widgets found in
        // onCreateView.
        mActivity.getWebMethod().callTodayAuctionListAPI(mAuctionParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object responseObj, String message) {
                mAuctionParser = (LiveAuctionListResponse) responseObj;
                if (mAuctionParser.isStatus()) {
                    if (mAuctionParser.getAuctionlist().size() > 0) {
                        for (int i = 0; i < mAuctionParser.getAuctionlist().size(); i++) {
                            // Picks the first entry with status 1 whose auction status is not 2.
                            // For example, with entries (1,2) then (1,0), the first entry shows
                            // the logo state, the second then matches, setAuctionTime switches to
                            // the live badge and the loop stops.
                            if (mAuctionParser.getAuctionlist().get(i).getStatus() == 1 && mAuctionParser.getAuctionlist().get(i).getAuctionStatus() != 2) {
                                mAuctionListData = mAuctionParser.getAuctionlist().get(i);
                                setAuctionTime(mAuctionListData);
                                break;
                            } else {
                                // Entries that fail the filter before a match only set the
                                // fallback state, and a later match overrides it. If no entry
                                // matches, the logo stays visible.
                                viewLive.setVisibility(View.GONE);
                                llTimer.setVisibility(View.GONE);
                                mImageViewLogo.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        viewLive.setVisibility(View.GONE);
                        llTimer.setVisibility(View.GONE);
                        mImageViewLogo.setVisibility(View.VISIBLE);
                    }

                    // A new horizontal layout manager and adapter are created on every successful
                    // load, so the list is rebuilt from the fresh response.
                    recyclerViewAuctions.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                    mListAdapter = new UpcomingAuctionListAdapter();
                    recyclerViewAuctions.setAdapter(mListAdapter);

                    // The schedule section is hidden when the response has no upcoming dates.
                    llyAuctionSchedule.setVisibility(mAuctionParser.getUpcomingAuction().size() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    // A response whose status is false gets the same logo-only fallback as a
                    // failed request.
                    viewLive.setVisibility(View.GONE);
                    llTimer.setVisibility(View.GONE);
                    mImageViewLogo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String message, boolean isNetworkError) {
                viewLive.setVisibility(View.GONE);
                llTimer.setVisibility(View.GONE);
                mImageViewLogo.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Shows the rippling live badge, keeps the countdown hidden, starts the badge animations and
     * hides the logo.
     */
    private void setAuctionTime(AuctionListData mAuctionData) {
        viewLive.setVisibility(View.VISIBLE);
        llTimer.setVisibility(View.GONE);
        viewLive.startRippleAnimation();
        setLiveAuctionAnimation();
        mImageViewLogo.setVisibility(View.GONE);
    }

    /**
     * Joins the auction date and time with a space, and the application helper turns that string
     * into milliseconds left using DATE_FORMAT_7. The countdown then ticks once a second.
     */
    private void setTimer() {
        String strAuctionDate = mAuctionListData.getAuctionDate() + " " + mAuctionListData.getAuctionTime();
        long millisToExpire = mActivity.getMyApplication().getRemainingTime(strAuctionDate, StaticData.DATE_FORMAT_7);

        countDownTimer = new CountDownTimer(millisToExpire, 1000) {
            public void onTick(long millisUntilFinished) {
                // Hours are not wrapped at 24: 90,000,000 ms shows "25". The %02d format only
                // pads, so 100 or more hours shows three digits.
                tvHours.setText(String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                // Subtracts the whole hours already shown to get the minutes. For 3,725,000 ms: 62
                // minutes minus 60 gives "02".
                tvMinutes.setText(String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));
                // Subtracts the whole minutes already shown to get the seconds. For 3,725,000 ms:
                // 3725 seconds minus 3720 gives "05".
                tvSeconds.setText(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            public void onFinish() {
                // At zero the countdown becomes the live badge only when is_live is 1; otherwise
                // the views are left as they were after the last tick.
                if (mAuctionListData.getIs_live() == 1) {
                    llTimer.setVisibility(View.GONE);
                    viewLive.setVisibility(View.VISIBLE);
                    viewLive.startRippleAnimation();
                    setLiveAuctionAnimation();
                }
            }
        }.start();
    }

    /**
     * The rotation resource's duration is overridden to 10 seconds. Each call loads new animation
     * objects and sets new listeners.
     */
    private void setLiveAuctionAnimation() {
        Animation mRotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_circle);

        mRotateAnimation.setDuration(10000);
        mViewCircle.startAnimation(mRotateAnimation);

        mAnimationBid1 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bid);
        // setFillAfter keeps each bid animation's final transform, so the image holds its pose at
        // the moment one animation hands off to the other.
        mAnimationBid1.setFillAfter(true);

        mAnimationBid2 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bid_scale);
        mAnimationBid2.setFillAfter(true);

        mImageViewLive.startAnimation(mAnimationBid1);

        mAnimationBid1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the first bid animation starts the second, and the second's listener
                // below restarts the first, so the pair loops until the view stops them.
                mImageViewLive.startAnimation(mAnimationBid2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mAnimationBid2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mImageViewLive.startAnimation(mAnimationBid1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The runnable first runs 500 ms after this call and then reposts itself every 1000 ms. It
     * reads the first auction entry, so an empty list or a missing response throws; the catch then
     * skips the repost and the loop stops.
     */
    public void autoRefresh() {
        mHandler = new Handler();
        mRunnableInterval = new Runnable() {
            @Override
            public void run() {
                try {
                    String strAuctionDate = mAuctionParser.getAuctionlist().get(0).getAuctionDate() + " " + mAuctionParser.getAuctionlist().get(0).getAuctionTime();
                    mActivity.getMyApplication().getRemainTime(strAuctionDate, StaticData.DATE_FORMAT_4);
                    getString(R.string.title_live_actions);
                    mHandler.postDelayed(mRunnableInterval, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mHandler.postDelayed(mRunnableInterval, 500);
    }

    /**
     * Hides the watch list for seller accounts and the login link for logged-in users.
     */
    private void showSellerAccount() {
        // Logged in but not as a buyer hides the watch list. A buyer login, or no login at all,
        // shows it.
        if (mActivity.getMyApplication().isLogin() && !mActivity.getMyApplication().isBuyerLogged()) {
            llWatchList.setVisibility(View.GONE);
        } else {
            llWatchList.setVisibility(View.VISIBLE);
        }

        // The login link is hidden when either flag is set and shown only when both are false.
        if (mActivity.getMyApplication().isLogin() || mActivity.getMyApplication().isBuyerLogged()) {
            tvLogin.setVisibility(View.GONE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        // Removing the callbacks and cancelling the timer stops them from updating views after
        // those views are destroyed. Both are null-checked because they exist only if autoRefresh
        // or setTimer ran.
        if (mHandler != null)
            mHandler.removeCallbacks(mRunnableInterval);

        if (countDownTimer != null)
            countDownTimer.cancel();

        super.onDestroyView();
    }

    /**
     * Every later method uses these fields, so a missing id in fragment_home leaves a null that
     * fails at the first use.
     */
    private void getWidgetReference(View rootView) {
        llActions = rootView.findViewById(R.id.llActions);
        llFinder = rootView.findViewById(R.id.llFinder);
        llWatchList = rootView.findViewById(R.id.llWatchList);
        llMyBids = rootView.findViewById(R.id.llMyBids);
        llFutureCars = rootView.findViewById(R.id.llFutureCars);
        llWon = rootView.findViewById(R.id.llWon);
        llPaymentHistory = rootView.findViewById(R.id.llPaymentHistory);
        llBuyNow = rootView.findViewById(R.id.llBuyNow);
        llContactUs = rootView.findViewById(R.id.llContactUs);
        llyAuctionSchedule = rootView.findViewById(R.id.llyAuctionSchedule);
        recyclerViewAuctions = rootView.findViewById(R.id.recyclerViewAuctions);
        viewLive = rootView.findViewById(R.id.rippleBg);
        mViewCircle = rootView.findViewById(R.id.f_home_v_circle);
        mImageViewLive = rootView.findViewById(R.id.f_home_img_live);
        mImageViewLogo = rootView.findViewById(R.id.f_home_img_logo);
        tvHours = rootView.findViewById(R.id.tvHours);
        tvMinutes = rootView.findViewById(R.id.tvMinutes);
        tvSeconds = rootView.findViewById(R.id.tvSeconds);
        llTimer = rootView.findViewById(R.id.llTimer);
        tvLogin = rootView.findViewById(R.id.tvLogin);
        tvJoin = rootView.findViewById(R.id.tvJoin);
    }

    private void registerOnClick() {
        viewLive.setOnClickListener(this);
        llActions.setOnClickListener(this);
        llFinder.setOnClickListener(this);
        llWatchList.setOnClickListener(this);
        llMyBids.setOnClickListener(this);
        llFutureCars.setOnClickListener(this);
        llWon.setOnClickListener(this);
        llPaymentHistory.setOnClickListener(this);
        llBuyNow.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
    }


    /**
     * Chooses the action by comparing the clicked view with the stored widget references. The live
     * badge, watch list, my bids, won and payment history need a buyer login and show the login
     * alert otherwise. The auctions tile opens the same list as the badge without that check.
     */
    @Override
    public void onClick(View view) {
        if (view == llFinder) {
            mActivity.replaceFragment(new SearchCarListFragment(), true);
        } else if (view == viewLive) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                mActivity.replaceFragment(new AuctionsFragment(), true);
            } else {
                mActivity.showLoginAlert();
            }
        } else if (view == llActions) {
            mActivity.replaceFragment(new AuctionsFragment(), true);
        } else if (view == llWatchList) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                mActivity.replaceFragment(new WatchCarListFragment(), true);
            } else {
                mActivity.showLoginAlert();
            }
        } else if (view == llMyBids) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                mActivity.replaceFragment(new MyBidFragment(), true);
            } else {
                mActivity.showLoginAlert();
            }
        } else if (view == llFutureCars) {
            // The same list fragment serves two tiles: b_is_future is true here for future cars
            // and false under Buy Now.
            FutureCarListFragment futureCarListFragment = new FutureCarListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.b_is_future), true);
            futureCarListFragment.setArguments(bundle);
            mActivity.replaceFragment(futureCarListFragment, true);
        } else if (view == llWon) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                WonVehiclesListFragment wonVehiclesListFragment = new WonVehiclesListFragment();
                Bundle wonBundle = new Bundle();
                // The won list receives StaticData.WON_CAR as its car type through the arguments
                // bundle.
                wonBundle.putString(getString(R.string.b_car_type), StaticData.WON_CAR);
                wonVehiclesListFragment.setArguments(wonBundle);
                mActivity.replaceFragment(wonVehiclesListFragment, true);
            } else {
                mActivity.showLoginAlert();
            }
        } else if (view == llPaymentHistory) {
            if (mActivity.getMyApplication().isBuyerLogged()) {
                mActivity.replaceFragment(new PaymentHistoryFragment(), true);
            } else {
                mActivity.showLoginAlert();
            }
        } else if (view == llBuyNow) {
            FutureCarListFragment futureCarListFragment = new FutureCarListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.b_is_future), false);
            futureCarListFragment.setArguments(bundle);
            mActivity.replaceFragment(futureCarListFragment, true);
        } else if (view == llContactUs) {
            mActivity.replaceFragment(new FeedBackFragment(), true);
        } else if (view == tvLogin) {
            mActivity.showLoginAlert();
        } else if (view == tvJoin) {
            PackageManager pm1 = mActivity.getPackageManager();
            try {
                // Throws if WhatsApp is not installed
                pm1.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                // Only reached when the package lookup succeeded. A missing app instead ends in
                // the toast below.
                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=000 00 000 0000&text=");
                // Opens the send link with ACTION_VIEW, so the system chooses which installed app
                // handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (PackageManager.NameNotFoundException e) {
                mActivity.showToast(getString(R.string.alt_whtsapp_not_installed));
            }
        }
    }

    /****************************
     * List Adapter
     *****************************************/
    public class UpcomingAuctionListAdapter extends RecyclerView.Adapter<UpcomingAuctionListAdapter.MyViewHolder> {

        /**
         * The adapter reads mAuctionParser each time it binds or counts items, so it always uses
         * whatever response the field currently holds.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_upcoming_auction, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Each upcoming entry is a date string in DATE_FORMAT_2. It is formatted twice: once
            // as an upper-cased weekday and once as the day.
            String formattedDate = StaticData.getDateInFormate(mAuctionParser.getUpcomingAuction().get(position), StaticData.DATE_FORMAT_2, StaticData.DATE_FORMAT_WEEK_DAY);
            holder.mTextViewWeekDay.setText(formattedDate.toUpperCase());

            formattedDate = StaticData.getDateInFormate(mAuctionParser.getUpcomingAuction().get(position), StaticData.DATE_FORMAT_2, StaticData.DATE_FORMAT_DAY);
            holder.mTextViewDate.setText(formattedDate);
        }

        @Override
        public int getItemCount() {
            // An empty upcoming list gives zero rows; loadAuctionData hides the whole section in
            // that case.
            return mAuctionParser.getUpcomingAuction().size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView mTextViewWeekDay, mTextViewDate;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Each row registers its holder as the click listener for the whole row view.
                itemView.setOnClickListener(this);

                mTextViewWeekDay = itemView.findViewById(R.id.tvWeekDay);
                mTextViewDate = itemView.findViewById(R.id.tvDate);
            }

            @Override
            public void onClick(View v) {
            }
        }
    }
}
