/*
 * Hosts the auction car screens inside one content frame and gives its fragments control of the
 * shared toolbar. onCreate reads the intent: a non-empty "car_id" extra opens the details fragment
 * for that car, and anything else opens the list fragment for the auction id passed in. Fragments
 * then call the overridden toolbar methods to set the title and the back and search buttons. While
 * resumed, the activity listens for the token-invalid broadcast and shows a dialog whose confirm
 * clears the stored login keys and starts the login screen.
 */
package com.soltavel.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.commons.InterfaceDialogClickListener;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.fragments.AuctionCarDetailsFragment;
import com.soltavel.android.fragments.AuctionCarListFragment;
import com.soltavel.android.ui.activities.LoginActivity;

public class LiveAuctionCarsActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Same object as this, typed as the base activity so that its helpers (replaceFragment,
     * hideKeyboard, setRippleEffect) are reached through one reference.
     */
    private BaseFragmentActivity mActivity;

    private ImageView mImageViewSidemenuOpen, mImageViewBack, mImageViewSearch, mImageViewLogin, mImageViewJoin;
    private TextView mTextViewTitle;
    private MyApplication myApplication;
    /**
     * Both start empty, but carId is overwritten from the intent in onCreate and becomes null when
     * the extra is absent.
     */
    private String carId ="", parmaLink ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_auction_cars);
        mActivity = this;
        myApplication = (MyApplication) getApplication();
        getWidgetReference();
        registerEvent();

        // A null or empty id falls through to the list branch, so the details screen opens only
        // for a real car id.
        carId = getIntent().getStringExtra("car_id");
        if (carId != null && !carId.isEmpty()) {
            parmaLink = getIntent().getStringExtra("perma_link");
            AuctionCarDetailsFragment fragment = new AuctionCarDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.b_car_id), carId);
            bundle.putString(getString(R.string.perma_link), parmaLink);
            fragment.setArguments(bundle);
            // Passing false keeps the first fragment off the back stack, so back from it leaves
            // the activity instead of showing an empty frame.
            mActivity.replaceFragment(fragment, false);
        } else {
            AuctionCarListFragment fragment = new AuctionCarListFragment();
            Bundle bundle = new Bundle();
            // The auction id is passed on unchanged, null included if the caller set none, and
            // filtering is switched off for this list.
            bundle.putString(getString(R.string.b_auction_id),getIntent().getStringExtra(getString(R.string.b_auction_id)));
            bundle.putBoolean(getString(R.string.b_need_filter), false);
            fragment.setArguments(bundle);
            mActivity.replaceFragment(fragment, false);
        }

    }

    /**
     * Get all the Widget reference from layout file
     */
    private void getWidgetReference() {
        mImageViewSidemenuOpen = findViewById(R.id.a_home_imageview_sidemenu);
        mImageViewBack = findViewById(R.id.toolbar_default_imageview_back);
        mImageViewSearch = findViewById(R.id.toolbar_default_imageview_search);
        mTextViewTitle = findViewById(R.id.toolbar_default_textview_title);
        mImageViewLogin = findViewById(R.id.toolbar_default_imageview_login);
        mImageViewJoin = findViewById(R.id.toolbar_default_imageview_join);
        // The login and join buttons of the shared toolbar layout are never shown on this screen.
        mImageViewLogin.setVisibility(View.GONE);
        mImageViewJoin.setVisibility(View.GONE);
    }

    /**
     * assign the listener to the widget
     */
    private void registerEvent() {
        mImageViewSidemenuOpen.setOnClickListener(this);
        mImageViewBack.setOnClickListener(this);
        // The side menu and search get this listener, but onClick reacts only to back. Fragments
        // can replace the search listener through setSearchButtonClick.
        mImageViewSearch.setOnClickListener(this);

        mActivity.setRippleEffect(mImageViewSidemenuOpen);
        mActivity.setRippleEffect(mImageViewBack);
        mActivity.setRippleEffect(mImageViewSearch);
    }

    @Override
    public void onClick(View view) {
        if (view == mImageViewBack) {
            // The keyboard is closed first so it does not stay open over the previous screen.
            mActivity.hideKeyboard(getWindow().getDecorView());
            onBackPressed();
        }
    }

    private void removePreviousFragment() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    @Override
    public void replaceFragment(Fragment mFragment, boolean previous) {
        // Each swap closes the keyboard and fades in and out. commitAllowingStateLoss lets a
        // replace issued after state saving still run, though that change can be lost on restore.
        mActivity.hideKeyboard(mActivity.getWindow().getDecorView());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(R.id.content_frame, mFragment);
        // Back can return to the replaced fragment only when previous is true.
        if (previous)
            ft.addToBackStack(null);

        ft.commitAllowingStateLoss();
    }

    @Override
    public void setBackButtonVisible(int visibility) {
        // Back and side menu share one slot, so showing one hides the other. Any value other than
        // VISIBLE, GONE or INVISIBLE alike, brings the side menu back.
        if (visibility == View.VISIBLE) {
            mImageViewSidemenuOpen.setVisibility(View.GONE);
        } else {
            mImageViewSidemenuOpen.setVisibility(View.VISIBLE);
        }
        mImageViewBack.setVisibility(visibility);
    }

    @Override
    public void setSearchButtonVisible(int visibility) {
        mImageViewSearch.setVisibility(visibility);
    }

    @Override
    public void setNotificationCount() {
        super.setNotificationCount();
    }

    @Override
    public void setSearchButtonClick(View.OnClickListener mOnClickListener) {
        // Overwrites the activity's own listener on search, so after this call the fragment
        // handles search taps.
        mImageViewSearch.setOnClickListener(mOnClickListener);
    }

    @Override
    public void setHeaderTitle(int resTitle) {
        mTextViewTitle.setText(resTitle);
    }

    @Override
    public void setHeaderTitle(String title) {
        mTextViewTitle.setText(title);
    }

    @Override
    public MyApplication getMyApplication() {
        return myApplication;
    }

    @Override
    public void onResume() {
        // Registered here and unregistered in onPause, so token-invalid events are handled only
        // while the screen is in the foreground. The two calls must stay paired, or
        // unregisterReceiver throws. RECEIVER_NOT_EXPORTED accepts only broadcasts sent from
        // within this app.
        IntentFilter filter = new IntentFilter();
        filter.addAction(StaticData.ACTION_TOKEN_INVALID);
        ContextCompat.registerReceiver(mActivity, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
    }

    @Override
    public void onPause() {
        mActivity.unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Shows the text from the "message" extra, and only the dialog's confirm clears
                // the session. Any exception while showing the dialog is printed and otherwise
                // ignored.
                getAppAlertDialog().showDialog(intent.getStringExtra("message"), false, new InterfaceDialogClickListener() {
                    @Override
                    public void onClick() {
                        // mEditor is inherited from the base activity. These four keys hold the
                        // login state, and commit writes them synchronously before the login
                        // screen starts.
                        mEditor.remove(getString(R.string.sp_is_login));
                        mEditor.remove(getString(R.string.sp_user_id));
                        mEditor.remove(getString(R.string.sp_token));
                        mEditor.remove(getString(R.string.sp_notification_count));
                        mEditor.commit();

                        Intent i = new Intent(mActivity, LoginActivity.class);
                        startActivity(i);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
