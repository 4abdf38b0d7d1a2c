/*
 * Base activity for the app's screens. On creation it sets StrictMode policies, colours the status
 * bar, opens the private preferences file with one shared editor, and builds the alert-dialog
 * helper, the WebMethod helper for the application's current language and the socket manager. It
 * then asks Firebase Messaging for a device token and saves it through that editor. Subclasses
 * must supply fragment replacement, a header title from a resource id and the application object;
 * the other header hooks are empty defaults. Every context is wrapped by LocaleManager before
 * creation, and the class also offers keyboard, ripple and dialog helpers.
 */
package com.soltavel.android.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.network.SocketIOManager;
import com.soltavel.android.commons.AppAlertDialog;
import com.soltavel.android.commons.LocaleManager;
import com.soltavel.android.commons.WebMethod;
import com.soltavel.android.ui.activities.LoginActivity;

public abstract class BaseFragmentActivity extends FragmentActivity {
    private WebMethod mWebMethod;
    private AppAlertDialog mAppAlertDialog;
    /**
     * Public so subclasses can use them directly; both are assigned in onCreate and are null until
     * this class's onCreate has run.
     */
    public SharedPreferences mSharedPreferences;
    public SharedPreferences.Editor mEditor;
    public SocketIOManager mSocketIOManager;

    public abstract void replaceFragment(Fragment fragment, boolean isBackStack);

    public abstract void setHeaderTitle(int id);

    /**
     * showLoginAlert relies on this to read the login state, so it must not return null by the
     * time that dialog is shown.
     */
    public abstract MyApplication getMyApplication();

    /**
     * Default no-op hooks; a subclass with a header or toolbar overrides only the ones it needs.
     */
    public void setBackButtonVisible(int visible) {
    }

    public void setSearchButtonVisible(int visible) {

    }

    public void setLoginText() {

    }

    public void setNotificationCount() {

    }

    public void setSearchButtonClick(View.OnClickListener listener) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the policies are in place before any of the setup below
        // runs on this thread.
        enableStrictMode();
        super.onCreate(savedInstanceState);
        // setStatusBarColor and the system-bar drawing flag need API 21, so older devices keep
        // their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
        mSharedPreferences = getSharedPreferences(getString(R.string.sp_file_name), Context.MODE_PRIVATE);
        // One editor is kept for the activity's life; the token listener in getFireBaseToken
        // writes through it later.
        mEditor = mSharedPreferences.edit();
        mEditor.apply();
        mAppAlertDialog = new AppAlertDialog(this);
        MyApplication mApp = (MyApplication) getApplication();
        String selectedLang = mApp.getCurrentLang();
        // The language is read once here, so this WebMethod keeps the language that was current
        // when the activity was created.
        mWebMethod = new WebMethod(BaseFragmentActivity.this, selectedLang);
        mSocketIOManager = new SocketIOManager(this);
        // The token request is asynchronous; the preference is written only when the task
        // completes, after onCreate has returned.
        getFireBaseToken();

    }

    public AppAlertDialog getAppAlertDialog() {
        return mAppAlertDialog;
    }

    public void showSnackbar(View v, String message) {
        Snackbar.make(v, message, Snackbar.LENGTH_SHORT).show();
    }

    public WebMethod getWebMethod() {
        return mWebMethod;
    }

    /**
     * The hide runs 200 ms later on a Handler for the calling thread's looper. The view's window
     * token is read when the runnable runs, not when this is called.
     */
    public void hideKeyboard(final View mEditText) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                }
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        // The decor view gives a window token for the whole screen, so the keyboard is dismissed
        // on return whatever view last had focus.
        hideKeyboard(getWindow().getDecorView());
        super.onResume();
    }

    /**
     * Builder calls take effect in order, so the permit calls clear the disk checks just enabled.
     * Of this thread policy, only network access is logged; the VM policy logs leaked SQLite
     * objects.
     */
    public void enableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .permitDiskWrites()
                .permitDiskReads()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .build());
    }

    /**
     * Wraps the view in a MaterialRippleLayout with a 20 dp, 300 ms ripple and delayed click. Any
     * exception is printed and the view is left unwrapped.
     */
    public void setRippleEffect(View view) {
        try {
            MaterialRippleLayout.on(view)
                    .rippleColor(ContextCompat.getColor(this, R.color.riple_color))
                    .rippleBackground(ContextCompat.getColor(this, android.R.color.transparent))
                    .rippleAlpha(0.2f)
                    .rippleDelayClick(true)
                    .rippleRoundedCorners(15)
                    .rippleHover(true)
                    .rippleDiameterDp(20)
                    .rippleDuration(300)
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The message depends on login state: a logged-in user sees validation_buyer_login, anyone
     * else validation_login. OK opens LoginActivity, register opens BuyerRegisterActivity, and
     * cancel closes the dialog.
     */
    public void showLoginAlert() {
        String loginString = getString(R.string.validation_login);
        MyApplication mApp = getMyApplication();
        if (mApp.isLogin()) {
            loginString = getString(R.string.validation_buyer_login);
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the layout's own drawing visible, and the
        // next lines make the dialog fill the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_login_alert);
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView mTextViewMessage = dialog.findViewById(R.id.dialog_login_alert_textview_msg);
        TextView mTextViewOK = dialog.findViewById(R.id.dialog_login_alert_textview_ok);
        TextView mTextviewRegister = dialog.findViewById(R.id.dialog_login_alert_textview_register);
        TextView mTextViewCancel = dialog.findViewById(R.id.dialog_login_alert_textview_cancel);
        mTextViewMessage.setText(loginString);
        mTextViewCancel.setVisibility(View.VISIBLE);

        mTextViewOK.setOnClickListener(v -> {
            // The dialog is dismissed before the next activity starts, so it is not left open
            // behind that activity.
            dialog.dismiss();
            startActivity(new Intent(BaseFragmentActivity.this, LoginActivity.class));
        });
        mTextviewRegister.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(BaseFragmentActivity.this, BuyerRegisterActivity.class));
        });
        mTextViewCancel.setOnClickListener(v -> dialog.cancel());

        dialog.show();

    }


    public void setHeaderTitle(String title) {
    }

    /**
     * Not a platform Toast: a cancelable dialog, full width with wrapped height, that shows the
     * message and closes itself after 3000 ms.
     */
    public void showToast(String errorMsg) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(errorMsg);
        dialog.show();

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            try {
                // The user may already have closed it, so dismiss runs only if it is still
                // showing; any exception from dismissing is printed, not thrown.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 3000);
    }

    private void getFireBaseToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure the stored device token is left as it was.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    String token = task.getResult();
                    mEditor.putString(getString(R.string.sp_device_token), token);
                    mEditor.apply();

                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleManager wraps the base context before the activity uses it, so resources in every
        // subclass resolve in the selected locale.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
