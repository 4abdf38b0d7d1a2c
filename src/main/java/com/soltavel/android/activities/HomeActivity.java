/*
 * Hosts the app's main screen: a navigation drawer, a toolbar and a content frame where every
 * screen is swapped in as a fragment through replaceFragment. onCreate builds the views, shows
 * HomeFragment and, when launched from a push notification, routes straight to the matching
 * screen; onNewIntent does the same for later notifications. Each onResume registers the broadcast
 * receivers, refreshes the unread count, login header and device token, and checks for a dynamic
 * link; onPause unregisters the receivers. Logout, an invalid-token broadcast and server version
 * checks each end in shared-preference changes, the login screen or an update prompt.
 */
package com.soltavel.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.commons.InterfaceDialogClickListener;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.fragments.AuctionCarDetailsFragment;
import com.soltavel.android.fragments.AuctionCarListFragment;
import com.soltavel.android.fragments.AuctionsFragment;
import com.soltavel.android.fragments.BuyerProfileFragment;
import com.soltavel.android.fragments.FaqFragment;
import com.soltavel.android.fragments.FeedBackFragment;
import com.soltavel.android.fragments.HomeFragment;
import com.soltavel.android.fragments.MakeListFragment;
import com.soltavel.android.fragments.MyBidFragment;
import com.soltavel.android.fragments.MyCarListFragment;
import com.soltavel.android.fragments.NotificationListFragment;
import com.soltavel.android.fragments.SettingsFragment;
import com.soltavel.android.fragments.ShippingFragment;
import com.soltavel.android.fragments.TermsCondtionsFragment;
import com.soltavel.android.fragments.WatchCarListFragment;
import com.soltavel.android.fragments.WonVehiclesListFragment;
import com.soltavel.android.parsers.AppVersionResponse;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.NotificationParser;
import com.soltavel.android.ui.activities.LiveAuctionActivity;
import com.soltavel.android.ui.activities.LoginActivity;
import com.soltavel.android.utils.PreferenceHelper;

/**
 * Fragments reach the toolbar and drawer through the overridden callbacks below, such as
 * setHeaderTitle, setBackButtonVisible and setNotificationCount, so they never touch these views
 * directly.
 */
public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Same object as this, held as the base type so the base helpers (hideKeyboard,
     * setRippleEffect, getWebMethod, getAppAlertDialog) are called through one reference; set in
     * onCreate before any other setup runs.
     */
    private BaseFragmentActivity mActivity;
    /**
     * Cast once in onCreate; getMyApplication returns this field, so nothing should call it before
     * onCreate has run.
     */
    private MyApplication myApplication;
    /**
     * Intent that openNotification reads its extras from; it must be assigned before each call,
     * from onCreate or onNewIntent, and the onResume retry reuses whatever was stored last.
     */
    Intent mIntentNotification;

    // widgets
    private DrawerLayout mDrawerLayout;
    private ImageView mImageViewSidemenuOpen;
    private ImageView mImageViewBack;
    private ImageView mImageViewSearch;
    private ImageView mImageViewLogin;
    private ImageView mImageViewJoin;
    private ImageView mImageViewProfile;

    /**
     * The parser objects are passed into web calls and then replaced by the object each response
     * delivers, so they always hold the latest reply.
     */
    BaseParser mBaseParser = new BaseParser();
    NotificationParser mNotificationParser = new NotificationParser();
    AppVersionResponse mVersionParser = new AppVersionResponse();

    /**
     * Set when opening a notification from onNewIntent throws, so onResume can try it once more
     * after the activity is fully resumed.
     */
    boolean isFromNotificationError = false;

    private TextView mTextViewTitle;
    private TextView mTextViewSidemenuUserName;
    private TextView mTextViewSidemenuEmail;
    private TextView mTextViewSidemenuActions;
    private TextView mTextViewSidemenuShipping;
    private TextView mTextViewSidemenuMyCars;
    private TextView mTextViewSidemenuYourBids;
    private TextView mTextViewSidemenuFutureCars;
    private TextView mTextViewSidemenuWonVehicles;
    private TextView mTextViewSidemenuBuyNow;
    private TextView mTextViewSidemenuWatchList;
    private TextView mTextViewSidemenuNotificationCount;
    private RelativeLayout mRelativeLayoutNotifications;
    private TextView mTextViewSidemenuTermsConditions;
    private TextView mTextViewSidemenuFAQ;
    private TextView mTextViewSidemenuAboutus;
    private TextView mTextViewSidemenuSettings;
    private TextView mTextViewSidemenuLang;
    private TextView mTextViewSidemenuLangAr;
    private TextView mTextViewSidemenuSignout;

    /**
     * The order matters: views must be found before listeners and ripples are attached, and
     * HomeFragment must be placed first so a notification screen can be pushed on top of it.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_home );
        mActivity = this;
        myApplication = (MyApplication) getApplication();

        getWidgetReference();
        registerEvent();

        // Added without a back-stack entry, so it stays as the root that back navigation returns
        // to.
        replaceFragment( new HomeFragment(), false );

        if ( getIntent().hasExtra( getString( R.string.b_from_notitication ) ) ) {
            mIntentNotification = getIntent();
            openNotification();
        }
        // Runs on every creation, including the restart that changeLanguage triggers.
        callCheckVersion();

        // Must run after getWidgetReference, since it changes the two language entries found
        // there.
        setLanguage();
    }

    /**
     * Routes by the notification type extra, compared without case. Four won/new types open the
     * car details screen, keyed by the b_id extra sent as perma_link. An auction start launches
     * LiveAuctionActivity with that id, and an auction add opens the filtered car list for it. An
     * admin message opens the notification list only when a buyer is logged in. Any other type
     * does nothing. Every screen shown here goes onto the back stack, so back returns to the
     * screen beneath.
     */
    public void openNotification() {
        String mNotificationType =
                mIntentNotification.getStringExtra( getString( R.string.b_notification_type ) );

        if ( mNotificationType.equalsIgnoreCase( StaticData.NOTIFY_WON_BUY ) || mNotificationType.equalsIgnoreCase( StaticData.NOTIFY_WON_FUTURE )
                || mNotificationType.equalsIgnoreCase( StaticData.NOTIFY_NEW_BUY ) || mNotificationType.equalsIgnoreCase( StaticData.NOTIFY_NEW_FUTURE ) ) {
            AuctionCarDetailsFragment mAuctionCarDetailsFragment = new AuctionCarDetailsFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString( getString( R.string.perma_link ), mIntentNotification.getStringExtra( getString( R.string.b_id ) ) );
            mAuctionCarDetailsFragment.setArguments( mBundle );
            replaceFragment( mAuctionCarDetailsFragment, true );
        } else if ( mNotificationType.equalsIgnoreCase( StaticData.NOTIFY_AUCTION_START ) ) {
            Intent intent = new Intent( mActivity, LiveAuctionActivity.class );
            intent.putExtra( getString( R.string.b_auction_id ),
                    mIntentNotification.getStringExtra( getString( R.string.b_id ) ) );
            startActivity( intent );
        } else if ( mNotificationType.equalsIgnoreCase( StaticData.NOTIFY_AUCTION_ADD ) ) {
            AuctionCarListFragment mAuctionCarListFragment = new AuctionCarListFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString( getString( R.string.b_auction_id ),
                    mIntentNotification.getStringExtra( getString( R.string.b_id ) ) );
            // Tells the car list to show its filter for this auction.
            mBundle.putBoolean( getString( R.string.b_need_filter ), true );
            mAuctionCarListFragment.setArguments( mBundle );
            replaceFragment( mAuctionCarListFragment, true );
        } else if ( mNotificationType.equalsIgnoreCase( StaticData.NOTIFY_ADMIN_MSG ) ) {
            if ( getMyApplication().isBuyerLogged() ) {
                replaceFragment( new NotificationListFragment(), true );
            }
        }
    }

    /**
     * Handles notifications tapped while this activity already exists; a failure is not shown to
     * the user but flagged for the retry in onResume.
     */
    @Override
    protected void onNewIntent( Intent intent ) {
        if ( intent.hasExtra( getString( R.string.b_from_notitication ) ) ) {
            try {
                mIntentNotification = intent;
                openNotification();
            } catch ( Exception mE ) {
                isFromNotificationError = true;
                mE.printStackTrace();
            }
        }

        // Called after the handling, so the fragment change is already queued when the base class
        // runs.
        super.onNewIntent( intent );
    }

    /**
     * Every id looked up here must exist in activity_home, since registerEvent and the other
     * methods use these fields without null checks.
     */
    private void getWidgetReference() {
        mDrawerLayout = findViewById( R.id.drawer_layout );
        mImageViewSidemenuOpen = findViewById( R.id.a_home_imageview_sidemenu );
        mImageViewBack = findViewById( R.id.toolbar_default_imageview_back );
        mImageViewSearch = findViewById( R.id.toolbar_default_imageview_search );
        mImageViewLogin = findViewById( R.id.toolbar_default_imageview_login );
        mImageViewJoin = findViewById( R.id.toolbar_default_imageview_join );
        mImageViewProfile = findViewById( R.id.ivProfile );
        mTextViewTitle = findViewById( R.id.toolbar_default_textview_title );

        mTextViewSidemenuUserName = findViewById( R.id.sidemenu_textview_username );
        mTextViewSidemenuEmail = findViewById( R.id.sidemenu_textview_user_email );
        mTextViewSidemenuActions = findViewById( R.id.sidemenu_textview_actions );
        mTextViewSidemenuShipping = findViewById( R.id.sidemenu_textview_shipping );
        mTextViewSidemenuMyCars = findViewById( R.id.sidemenu_textview_my_cars );
        mTextViewSidemenuYourBids = findViewById( R.id.sidemenu_textview_your_bids );
        mTextViewSidemenuFutureCars = findViewById( R.id.sidemenu_textview_future_vehicles );
        mTextViewSidemenuWonVehicles = findViewById( R.id.sidemenu_textview_won_vehicles );
        mTextViewSidemenuBuyNow = findViewById( R.id.sidemenu_textview_buy_now );
        mTextViewSidemenuWatchList = findViewById( R.id.sidemenu_textview_watch_list );
        mTextViewSidemenuNotificationCount = findViewById( R.id.sidemenu_textview_notification_count );
        mTextViewSidemenuTermsConditions = findViewById( R.id.sidemenu_textview_terms_condtions );
        mTextViewSidemenuFAQ = findViewById( R.id.sidemenu_textview_terms_faq );
        mTextViewSidemenuAboutus = findViewById( R.id.sidemenu_textview_about_us );
        mTextViewSidemenuSettings = findViewById( R.id.sidemenu_textview_settings );
        mTextViewSidemenuLang = findViewById( R.id.sidemenu_textview_lang );
        mTextViewSidemenuLangAr = findViewById( R.id.sidemenu_textview_lang_ar );
        mTextViewSidemenuSignout = findViewById( R.id.sidemenu_textview_sign_out );
        mRelativeLayoutNotifications = findViewById( R.id.sidemenu_relative_notifications );
    }

    /**
     * Every clickable view is routed to the single onClick below; the profile image gets a
     * listener but no ripple.
     */
    private void registerEvent() {
        mImageViewSidemenuOpen.setOnClickListener( this );
        mImageViewBack.setOnClickListener( this );
        mImageViewSearch.setOnClickListener( this );
        mImageViewLogin.setOnClickListener( this );
        mImageViewJoin.setOnClickListener( this );
        mImageViewProfile.setOnClickListener( this );

        mTextViewSidemenuActions.setOnClickListener( this );
        mTextViewSidemenuShipping.setOnClickListener( this );
        mTextViewSidemenuMyCars.setOnClickListener( this );
        mTextViewSidemenuYourBids.setOnClickListener( this );
        mTextViewSidemenuFutureCars.setOnClickListener( this );
        mTextViewSidemenuWonVehicles.setOnClickListener( this );
        mTextViewSidemenuWatchList.setOnClickListener( this );
        mTextViewSidemenuBuyNow.setOnClickListener( this );
        mTextViewSidemenuTermsConditions.setOnClickListener( this );
        mTextViewSidemenuFAQ.setOnClickListener( this );
        mTextViewSidemenuAboutus.setOnClickListener( this );
        mTextViewSidemenuSettings.setOnClickListener( this );
        mTextViewSidemenuLang.setOnClickListener( this );
        mTextViewSidemenuLangAr.setOnClickListener( this );
        mTextViewSidemenuSignout.setOnClickListener( this );
        mRelativeLayoutNotifications.setOnClickListener( this );

        mActivity.setRippleEffect( mImageViewSidemenuOpen );
        mActivity.setRippleEffect( mImageViewBack );
        mActivity.setRippleEffect( mImageViewSearch );
        mActivity.setRippleEffect( mImageViewLogin );
        mActivity.setRippleEffect( mImageViewJoin );
        mActivity.setRippleEffect( mTextViewSidemenuActions );
        mActivity.setRippleEffect( mTextViewSidemenuShipping );
        mActivity.setRippleEffect( mTextViewSidemenuMyCars );
        mActivity.setRippleEffect( mTextViewSidemenuYourBids );
        mActivity.setRippleEffect( mTextViewSidemenuFutureCars );
        mActivity.setRippleEffect( mTextViewSidemenuWonVehicles );
        mActivity.setRippleEffect( mTextViewSidemenuBuyNow );
        mActivity.setRippleEffect( mTextViewSidemenuWatchList );
        mActivity.setRippleEffect( mTextViewSidemenuTermsConditions );
        mActivity.setRippleEffect( mTextViewSidemenuFAQ );
        mActivity.setRippleEffect( mTextViewSidemenuAboutus );
        mActivity.setRippleEffect( mTextViewSidemenuSettings );
        mActivity.setRippleEffect( mTextViewSidemenuLang );
        mActivity.setRippleEffect( mTextViewSidemenuLangAr );
        mActivity.setRippleEffect( mTextViewSidemenuSignout );
        mActivity.setRippleEffect( mRelativeLayoutNotifications );
    }

    /**
     * Views are matched by identity, not by id. Drawers close first on every click, so a drawer
     * item never leaves the menu open over the new screen. Drawer destinations first clear the
     * back stack and then push the new fragment, so back from any of them lands on HomeFragment
     * rather than walking through earlier menu screens. The profile image skips that step and
     * stacks on the current screen. Login-only items still clear the back stack before showing the
     * login alert instead.
     */
    @Override
    public void onClick( View mV ) {
        mDrawerLayout.closeDrawers();

        if ( mV == mImageViewSidemenuOpen ) {
            mActivity.hideKeyboard( getWindow().getDecorView() );
            mDrawerLayout.openDrawer( Gravity.START );
        } else if ( mV == mImageViewBack ) {
            mActivity.hideKeyboard( getWindow().getDecorView() );
            onBackPressed();
        } else if ( mV == mImageViewProfile ) {
            // Buyer-only screens check isBuyerLogged; other users get the login alert instead.
            if ( getMyApplication().isBuyerLogged() )
                replaceFragment( new BuyerProfileFragment(), true );
            else showLoginAlert();
        } else if ( mV == mTextViewSidemenuActions ) {
            removePreviousFragment();
            replaceFragment( new AuctionsFragment(), true );
        } else if ( mV == mTextViewSidemenuShipping ) {
            removePreviousFragment();
            replaceFragment( new ShippingFragment(), true );
        } else if ( mV == mTextViewSidemenuMyCars ) {
            removePreviousFragment();
            replaceFragment( new MyCarListFragment(), true );
        } else if ( mV == mTextViewSidemenuYourBids ) {
            removePreviousFragment();
            if ( getMyApplication().isBuyerLogged() )
                replaceFragment( new MyBidFragment(), true );
            else showLoginAlert();
        } else if ( mV == mTextViewSidemenuFutureCars ) {
            removePreviousFragment();
            MakeListFragment mMake = new MakeListFragment();
            Bundle mBundle = new Bundle();
            // Future vehicles and Buy now open the same MakeListFragment; only this flag differs,
            // true here and false below.
            mBundle.putBoolean( getString( R.string.b_is_future ), true );
            mMake.setArguments( mBundle );
            replaceFragment( mMake, true );
        } else if ( mV == mTextViewSidemenuWonVehicles ) {
            removePreviousFragment();
            if ( getMyApplication().isBuyerLogged() ) {
                WonVehiclesListFragment mWonVehiclesListFragment = new WonVehiclesListFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString( getString( R.string.b_car_type ), StaticData.WON_CAR );
                mWonVehiclesListFragment.setArguments( mBundle );
                replaceFragment( mWonVehiclesListFragment, true );
            } else showLoginAlert();
        } else if ( mV == mTextViewSidemenuBuyNow ) {
            removePreviousFragment();
            MakeListFragment mMake = new MakeListFragment();
            Bundle mBundle = new Bundle();
            mBundle.putBoolean( getString( R.string.b_is_future ), false );
            mMake.setArguments( mBundle );
            replaceFragment( mMake, true );
        } else if ( mV == mTextViewSidemenuWatchList ) {
            removePreviousFragment();
            if ( getMyApplication().isBuyerLogged() )
                replaceFragment( new WatchCarListFragment(), true );
            else showLoginAlert();
        } else if ( mV == mRelativeLayoutNotifications ) {
            removePreviousFragment();
            if ( getMyApplication().isBuyerLogged() )
                replaceFragment( new NotificationListFragment(), true );
            else showLoginAlert();
        } else if ( mV == mTextViewSidemenuTermsConditions ) {
            removePreviousFragment();
            TermsCondtionsFragment mTermsFragment = new TermsCondtionsFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString( getString( R.string.b_title ),
                    getString( R.string.lbl_terms_and_conditions ) );
            // The page key the terms screen gets; b_id here carries a page slug rather than a
            // numeric id.
            mBundle.putString( getString( R.string.b_id ),
                    "terms-and-conditions" );
            mTermsFragment.setArguments( mBundle );
            replaceFragment( mTermsFragment, true );
        } else if ( mV == mTextViewSidemenuFAQ ) {
            removePreviousFragment();
            replaceFragment( new FaqFragment(), true );
        } else if ( mV == mTextViewSidemenuAboutus ) {
            removePreviousFragment();
            replaceFragment( new FeedBackFragment(), true );
        } else if ( mV == mTextViewSidemenuSettings ) {
            removePreviousFragment();
            replaceFragment( new SettingsFragment(), true );
        } else if ( mV == mTextViewSidemenuLang ) {
            changeLanguage( "en" );
        } else if ( mV == mTextViewSidemenuLangAr ) {
            changeLanguage( "ar" );
        } else if ( mV == mTextViewSidemenuSignout ) {
            // One drawer entry does both jobs: its label, set in setLoginText, reads sign out or
            // login, and this branch follows isLogin the same way.
            if ( getMyApplication().isLogin() )
                logout();
            else
                startActivity( new Intent( mActivity, LoginActivity.class ) );
        } else if ( mV == mImageViewLogin ) {
            showLoginAlert();
        } else if ( mV == mImageViewJoin ) {
            openWhatsApp();
        }
    }

    /**
     * Stores the new language in the application, then finishes and restarts this activity with
     * its own launch intent, so onCreate runs again and rebuilds every view and the fragment stack
     * from scratch in that language.
     */
    public void changeLanguage( String lang ) {
        mActivity.getMyApplication().changeLanguage( lang );
        Intent mIntent = mActivity.getIntent();
        mActivity.finish();
        startActivity( mIntent );
    }

    /**
     * Keeps the two language entries as a toggle: the active language is fully opaque and
     * disabled, the other half transparent and clickable. For example, with current language "ar",
     * English shows at alpha 0.5 and accepts clicks while Arabic shows at 1.0 and does not.
     * Anything other than "en" counts as Arabic here.
     */
    public void setLanguage() {
        if ( getMyApplication().getCurrentLang().equalsIgnoreCase( "en" ) ) {
            mTextViewSidemenuLang.setAlpha( 1.0f );
            mTextViewSidemenuLang.setEnabled( false );
            mTextViewSidemenuLangAr.setAlpha( 0.5f );
            mTextViewSidemenuLangAr.setEnabled( true );
        } else {
            mTextViewSidemenuLang.setAlpha( 0.5f );
            mTextViewSidemenuLang.setEnabled( true );
            mTextViewSidemenuLangAr.setAlpha( 1.0f );
            mTextViewSidemenuLangAr.setEnabled( false );
        }

    }

    /**
     * Asks for confirmation first; only the dialog's positive click calls the logout API with the
     * stored user id and token.
     */
    public void logout() {

        mActivity.getAppAlertDialog().showDeleteAlert(
                getString( R.string.alt_msg_logout ), new InterfaceDialogClickListener() {
                    @Override
                    public void onClick() {
                        mActivity.getWebMethod().callLogoutAPI(
                                mActivity.getMyApplication().getUserFiled(
                                        getString( R.string.sp_user_id ) ),
                                mActivity.getMyApplication().getUserFiled(
                                        getString( R.string.sp_token ) ),
                                mBaseParser,
                                new InterfaceWebResponse() {
                                    @Override
                                    public void onSuccess( Object mObj, String mMessage ) {
                                        // A reply whose status is false leaves the user logged in
                                        // and on this screen.
                                        mBaseParser = (BaseParser) mObj;
                                        if ( mBaseParser.isStatus() ) {
                                            doLogout();
                                        }
                                    }

                                    @Override
                                    public void onFailed( String mMessage, boolean flag ) {
                                        // A failed request still clears the local session, so
                                        // logging out works without a network.
                                        doLogout();
                                    }

                                } );

                    }
                } );

    }

    /**
     * Removes the session and profile keys, commits them synchronously, clears the user held by
     * PreferenceHelper, then opens the login screen. Both stores must be cleared, or isLogin and
     * isBuyerLogged could still report a session.
     */
    private void doLogout() {

        mEditor.remove( getString( R.string.sp_is_login ) );
        mEditor.remove( getString( R.string.sp_user_id ) );
        mEditor.remove( getString( R.string.sp_seller_id ) );
        mEditor.remove( getString( R.string.sp_token ) );
        mEditor.remove( getString( R.string.sp_notification_count ) );

        mEditor.remove( getString( R.string.sp_is_buyer_logged ) );
        mEditor.remove( getString( R.string.sp_user_name ) );
        mEditor.remove( getString( R.string.sp_user_email ) );
        mEditor.commit();
        PreferenceHelper.INSTANCE.clearUser();
        startActivity( new Intent( mActivity, LoginActivity.class ) );

    }

    /**
     * Sends the stored user id, token and device token to the server; both callbacks are empty, so
     * the result is neither shown nor retried. onResume calls it each time a buyer is logged in.
     */
    public void callUpdateDevice() {
        mActivity.getWebMethod().callUpdateDeviceAPI(
                mActivity.getMyApplication().getUserFiled(
                        getString( R.string.sp_user_id ) ),
                mActivity.getMyApplication().getUserFiled(
                        getString( R.string.sp_token ) ),
                mActivity.getMyApplication().getUserFiled(
                        getString( R.string.sp_device_token ) ), mBaseParser,
                new InterfaceWebResponse() {
                    @Override
                    public void onSuccess( Object mObj, String mMessage ) {
                    }

                    @Override
                    public void onFailed( String mMessage, boolean flag ) {
                    }

                } );
    }

    /**
     * getPackageInfo acts only as an installed-check: it throws NameNotFoundException when the app
     * is missing, which turns into a toast instead of opening the link.
     */
    private void openWhatsApp() {
        PackageManager packageManager = mActivity.getPackageManager();
        try {
            packageManager.getPackageInfo( "com.whatsapp",
                    PackageManager.GET_META_DATA );
            String url = "https://api.whatsapp.com/send?phone=000 00 000 0000&text=";
            Uri webPage = Uri.parse( url );
            Intent myIntent = new Intent( Intent.ACTION_VIEW, webPage );
            startActivity( myIntent );
        } catch ( PackageManager.NameNotFoundException mE ) {
            mActivity
                    .showToast( getString( R.string.alt_whtsapp_not_installed ) );
        }
    }

    /**
     * Runs only when either session flag is set. On success the unread total is stored in
     * preferences as a string and the badge is redrawn from there; a failed request leaves the
     * previous count showing.
     */
    public void getNotifications() {
        if ( mActivity.getMyApplication().isLogin() || mActivity.getMyApplication().isBuyerLogged() ) {
            mActivity.getWebMethod().callNotificationAPI(
                    mActivity.getMyApplication().getUserFiled(
                            getString( R.string.sp_user_id ) ),
                    mActivity.getMyApplication().getUserFiled(
                            getString( R.string.sp_token ) ),
                    mNotificationParser, new InterfaceWebResponse() {
                        @Override
                        public void onSuccess( Object mObj, String mMessage ) {
                            mNotificationParser = (NotificationParser) mObj;
                            mEditor.putString(
                                    getString( R.string.sp_notification_count ),
                                    mNotificationParser.getTotalunread() );
                            mEditor.commit();

                            setNotificationCount();
                        }

                        @Override
                        public void onFailed( String mMessage, boolean flag ) {
                        }

                    }, false );
        }
    }

    /**
     * Asks Firebase Dynamic Links for link data attached to the activity's current intent. When
     * there is a link, its car_id query parameter becomes the perma_link of a car details screen
     * pushed on top. Callbacks are bound to this activity, so they stop when it is destroyed, and
     * failures are ignored.
     */
    public void getLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink( getIntent() ).addOnSuccessListener( this,
                new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess( PendingDynamicLinkData pendingDynamicLinkData ) {
                        // The result is null when the intent carries no dynamic link, which is the
                        // normal case.
                        if ( pendingDynamicLinkData != null ) {
                            Uri deepLink = pendingDynamicLinkData.getLink();

                            AuctionCarDetailsFragment mAuctionCarDetailsFragment = new AuctionCarDetailsFragment();
                            Bundle mBundle = new Bundle();
                            mBundle.putString( getString( R.string.perma_link ), deepLink.getQueryParameter( "car_id" ) );
                            mAuctionCarDetailsFragment.setArguments( mBundle );

                            replaceFragment( mAuctionCarDetailsFragment, true );
                        }
                    }
                }
        ).addOnFailureListener( this, e -> {
        } );
    }

    /**
     * Fills the drawer header from the stored user fields. With a login, the picture is loaded
     * from StaticData.IMAGE_URL plus the stored picture value, cropped to a circle, with the logo
     * as placeholder. Without one, the texts are cleared and the logo restored.
     */
    @Override
    public void setLoginText() {
        if ( getMyApplication().isLogin() ) {
            mTextViewSidemenuSignout.setText( getString( R.string.lbl_sign_out ) );
            mTextViewSidemenuUserName
                    .setText( getMyApplication().getUserFiled( getString( R.string.sp_user_name ) ) );
            mTextViewSidemenuEmail
                    .setText( getMyApplication().getUserFiled( getString( R.string.sp_user_email ) ) );
            Glide
                    .with( mActivity )
                    .load( StaticData.IMAGE_URL + getMyApplication().getUserFiled( "picture" ) )
                    .placeholder( R.drawable.icon_login_logo )
                    .transform( new CircleCrop() )
                    .into( mImageViewProfile );
        } else {
            mTextViewSidemenuSignout.setText( getString( R.string.lbl_login ) );
            mTextViewSidemenuUserName.setText( "" );
            mTextViewSidemenuEmail.setText( "" );
            mImageViewProfile.setImageResource( R.drawable.icon_login_logo );
        }

        // My cars shows only for a logged-in user who is not in the buyer session; buyers and
        // guests never see it.
        if ( getMyApplication().isLogin() && !getMyApplication().isBuyerLogged() )
            mTextViewSidemenuMyCars.setVisibility( View.VISIBLE );
        else mTextViewSidemenuMyCars.setVisibility( View.GONE );

    }

    /**
     * popBackStack is asynchronous, so the count stays the same while the loop runs; it queues one
     * pop per entry present at the start. For example, with 3 entries, three pops are queued and
     * all run before the next committed transaction, leaving only the root fragment.
     */
    private void removePreviousFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for ( int i = 0; i < fragmentManager.getBackStackEntryCount(); i++ )
            fragmentManager.popBackStack();

    }

    /**
     * Always replaces what is in content_frame, hiding the keyboard first. commitAllowingStateLoss
     * lets the change go through even after the activity state is saved, for example when a web
     * callback arrives late, at the cost that the change may not survive a restore.
     */
    @Override
    public void replaceFragment( Fragment fragment, boolean isAddToBackStack ) {
        mActivity.hideKeyboard( mActivity.getWindow().getDecorView() );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace( R.id.content_frame, fragment );
        if ( isAddToBackStack )
            transaction.addToBackStack( null );
        transaction.commitAllowingStateLoss();
    }

    /**
     * The back arrow and the drawer button share the toolbar slot: showing one hides the other.
     * Any value other than VISIBLE brings the drawer button back.
     */
    @Override
    public void setBackButtonVisible( int visible ) {
        if ( visible == View.VISIBLE ) {
            mImageViewSidemenuOpen.setVisibility( View.GONE );
        } else {
            mImageViewSidemenuOpen.setVisibility( View.VISIBLE );
        }
        mImageViewBack.setVisibility( visible );
    }

    /**
     * Search and the join icon always follow the requested visibility; the login icon does too,
     * unless both isLogin and isBuyerLogged are true, when it stays hidden.
     */
    @Override
    public void setSearchButtonVisible( int visible ) {
        mImageViewSearch.setVisibility( visible );
        mImageViewJoin.setVisibility( visible );
        if ( myApplication.isLogin() && myApplication.isBuyerLogged() ) {
            mImageViewLogin.setVisibility( View.GONE );
        } else {
            mImageViewLogin.setVisibility( visible );
        }
    }

    /**
     * The badge reads the count saved by getNotifications, defaulting to "0". It is hidden for "0"
     * or an empty string and shows the raw text otherwise, for example "5". The base class is then
     * updated too.
     */
    @Override
    public void setNotificationCount() {
        String mCount = mSharedPreferences.getString(
                getString( R.string.sp_notification_count ), "0" );
        if ( mCount.equalsIgnoreCase( "0" ) || mCount.length() == 0 ) {
            mTextViewSidemenuNotificationCount.setVisibility( View.GONE );
        } else {
            mTextViewSidemenuNotificationCount.setVisibility( View.VISIBLE );
            mTextViewSidemenuNotificationCount.setText( mCount );
        }

        super.setNotificationCount();
    }

    /**
     * Replaces the listener registerEvent set, so a fragment's handler takes over search clicks
     * until another one is set.
     */
    @Override
    public void setSearchButtonClick( View.OnClickListener mOnClickListener ) {
        mImageViewSearch.setOnClickListener( mOnClickListener );
    }

    /**
     * Ids of zero or below are ignored and the previous title stays.
     */
    @Override
    public void setHeaderTitle( int resId ) {
        if ( resId > 0 ) {
            mTextViewTitle.setText( resId );
        }
    }

    @Override
    public void setHeaderTitle( String title ) {
        mTextViewTitle.setText( title );
    }

    @Override
    public MyApplication getMyApplication() {
        return myApplication;
    }

    /**
     * Receives the invalid-token broadcast registered in onResume. It shows the server message in
     * a dialog and, once the user confirms, removes the login keys, clears PreferenceHelper's user
     * and opens the login screen. Errors while showing the dialog are only logged.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            try {
                getAppAlertDialog().showDialog( intent.getStringExtra( "message" ), false,
                        new InterfaceDialogClickListener() {
                            @Override
                            public void onClick() {
                                mEditor.remove( getString( R.string.sp_is_login ) );
                                mEditor.remove( getString( R.string.sp_user_id ) );
                                mEditor.remove( getString( R.string.sp_token ) );
                                mEditor.remove( getString( R.string.sp_notification_count ) );
                                mEditor.commit();
                                PreferenceHelper.INSTANCE.clearUser();

                                Intent mIntent = new Intent( mActivity, LoginActivity.class );
                                startActivity( mIntent );
                            }
                        } );
            } catch ( Exception mE ) {
                mE.printStackTrace();
            }
        }
    };

    private BroadcastReceiver mReceiverNotification = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {

        }
    };

    /**
     * Receivers are registered not exported, so only broadcasts from inside this app reach them;
     * each registration here is paired with an unregister in onPause. Refreshing the count, login
     * header, dynamic link and device token here keeps them current whenever the user returns to
     * this screen.
     */
    @Override
    public void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction( StaticData.ACTION_TOKEN_INVALID );
        ContextCompat.registerReceiver( mActivity, broadcastReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED );
        ContextCompat.registerReceiver( mActivity, mReceiverNotification,
                new IntentFilter( StaticData.ACTION_NEW_NOTIFICATION ),
                ContextCompat.RECEIVER_NOT_EXPORTED );

        // Retries a notification that failed in onNewIntent. The flag is cleared before the call,
        // so a second failure here is not retried.
        if ( isFromNotificationError ) {
            // Cleared before the call, so the retry happens at most once per failure.
            isFromNotificationError = false;
            try {
                openNotification();
            } catch ( Exception mE ) {
                mE.printStackTrace();
            }
        }
        getNotifications();
        setLoginText();
        getLink();
        if ( getMyApplication().isBuyerLogged() )
            callUpdateDevice();
        // Same rule as setSearchButtonVisible: the login icon hides only when both session flags
        // are set.
        mImageViewLogin.setVisibility( myApplication.isLogin() && myApplication.isBuyerLogged() ? View.GONE : View.VISIBLE );
        super.onResume();
    }

    /**
     * Must mirror onResume: unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    @Override
    public void onPause() {
        mActivity.unregisterReceiver( broadcastReceiver );
        mActivity.unregisterReceiver( mReceiverNotification );
        super.onPause();
    }

    /**
     * Uses the Play in-app update API: the immediate full-screen flow starts only when Play
     * reports an update and allows the immediate type, and asset packs may be deleted to make
     * room. Otherwise nothing happens.
     */
    private void checkAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create( this );
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    if ( appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed( AppUpdateType.IMMEDIATE ) ) {
                        appUpdateManager.startUpdateFlow( appUpdateInfo, this,
                                AppUpdateOptions.newBuilder( AppUpdateType.IMMEDIATE ).setAllowAssetPackDeletion( true ).build() );
                    }
                } );
    }

    /**
     * Asks the server for the current version. With a true status, the server version string is
     * parsed as a number and compared with the installed versionCode; for example, installed 41
     * against "42" gives 41 < 42.0 and shows the prompt, while "41" does not. The prompt's action
     * launches checkAppUpdate, and the forced-update field being "1" is passed along to the
     * dialog. Any parsing or lookup error skips the prompt silently.
     */
    public void callCheckVersion() {
        mActivity.getWebMethod().callCheckVersion( mVersionParser,
                new InterfaceWebResponse() {
                    @Override
                    public void onSuccess( Object mObj, String mMessage ) {
                        mVersionParser = (AppVersionResponse) mObj;
                        if ( mVersionParser.isStatus() ) {
                            try {
                                PackageInfo pInfo = getPackageManager()
                                        .getPackageInfo( getPackageName(), 0 );
                                boolean isRecommend = mVersionParser
                                        .appVersionInfo().getUpdateForcefully()
                                        .toString().equalsIgnoreCase( "1" );

                                // prompt only when the server offers a newer version than the installed one
                                if ( pInfo.versionCode < Double.parseDouble( mVersionParser.appVersionInfo().getVersionNo() ) ) {
                                    getAppAlertDialog().showVersionAlert(
                                            getString( R.string.lbl_update ),
                                            mVersionParser.appVersionInfo().getMessage(), () -> checkAppUpdate(), isRecommend );
                                }
                            } catch ( Exception mE ) {
                                mE.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed( String mMesssage, boolean flag ) {
                        // A failed check shows the failure message in a dialog.
                        mActivity.getAppAlertDialog().showDialog( mMesssage, flag);
                    }
                } );
    }

    /**
     * Of all fragments, only a BuyerProfileFragment currently in content_frame gets the result
     * passed on; the login icon is then recomputed, since the returning activity may have changed
     * the session.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        Fragment fragment = getSupportFragmentManager().findFragmentById( R.id.content_frame );
        if ( fragment instanceof BuyerProfileFragment )
            fragment.onActivityResult( requestCode, resultCode, data );
        mImageViewLogin.setVisibility( myApplication.isLogin() && myApplication.isBuyerLogged() ? View.GONE : View.VISIBLE );
        super.onActivityResult( requestCode, resultCode, data );
    }
}
