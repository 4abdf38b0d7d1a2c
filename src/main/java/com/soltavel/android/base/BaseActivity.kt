/*
 * Base activity for data-bound screens. It wraps the context for font injection and binds the
 * layout to a view model. It then turns the view model's errorMessage and loadingVisibility
 * LiveData into dialogs, and watches connectivity while the activity is resumed. In onCreate,
 * preferences and the ViewPump font configuration are set up before the layout is inflated.
 * Subclasses add login, wishlist and terms/privacy link helpers on top of this base.
 */
package com.soltavel.android.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.StrictMode
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.soltavel.android.MarhabaAutoAuctionApplication
import com.soltavel.android.R
import com.soltavel.android.extensions.setClickable
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.activities.MainActivity
import com.soltavel.android.ui.activities.WebViewActivity
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.NetworkUtils
import com.soltavel.android.utils.PreferenceHelper
import com.soltavel.android.widgets.ProgressDialogUtil
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * T is the generated binding class and V the view model. layoutId is the layout passed to
 * DataBindingUtil.setContentView. Subclasses supply the binding variable id and the view model
 * instance.
 */
abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel>(private val layoutId: Int) :
    AppCompatActivity() {

    /**
     * Assigned only in performDataBinding during onCreate, so it is null before that.
     */
    var mViewDataBinding: T? = null
        private set
    private var mViewModel: V? = null
    var myApplication: MarhabaAutoAuctionApplication? = null

    var networkChangeReceiver: NetworkChangeReceiver? = null

    /**
     * Throws NullPointerException if called before onCreate has bound the layout.
     */
    fun getViewDataBinding(): T = mViewDataBinding!!

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): V

    /**
     * These open hooks do nothing here. Subclasses override them to toggle toolbar, tab and title
     * UI.
     */
    open fun showBackArrow(isShowBackArrow: Boolean = true) {}

    open fun showToolbarOptions(isShowToolbarOption: Boolean = true) {}

    open fun showBottomTab(showBottomTab: Boolean = true) {}

    open fun showAppTitle(isShowToolbar: Boolean = true) {}

    open fun showExportExcel(isShowExportExcel: Boolean = true, exportAction: () -> Unit = {}) {}

    open fun setProfilePicture(path: String) {}

    open fun setTitle(title: String) {}

    /**
     * Inflating the layout and setting it as content happen in one call. getViewModel is called
     * only while mViewModel is null, so repeated calls keep the first instance.
     * executePendingBindings applies the bound variable at once instead of on the next frame.
     */
    private fun performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, layoutId)
        mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        mViewDataBinding?.setVariable(getBindingVariable(), mViewModel)
        mViewDataBinding?.executePendingBindings()
    }


    /**
     * The base context must be wrapped here because attachBaseContext runs before onCreate. That
     * lets the ViewPump interceptor see every view inflated through this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Initialize view and data
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the delegate applies the night mode as the activity is
        // created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        super.onCreate(savedInstanceState)
        // With this set to false, content draws behind the system bars, so layouts must handle
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Allow every operation on the main thread
        val policy = StrictMode.ThreadPolicy.Builder()
            .permitAll().build()
        StrictMode.setThreadPolicy(policy)
        myApplication = application as MarhabaAutoAuctionApplication
        // Initialised on every activity creation, before isLogin or logout can read preferences.
        PreferenceHelper.init(this)
        initFont()
        // Must follow initFont so the Calligraphy interceptor is registered before setContentView
        // inflates the layout.
        performDataBinding()
        // When isTokenValid is 0, the flag is set to 1 before logging out, so later error
        // emissions show a plain alert instead of starting another logout. After logout succeeds,
        // MainActivity is started and finishAffinity closes this task's activities. The plain
        // alert's callback resets errorMessage to null, because LiveData replays its last value to
        // a new observer.
        mViewModel?.errorMessage?.observe(this) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                if (mViewModel!!.isTokenValid == 0) {
                    mViewModel?.isTokenValid = 1
                    logout {
                        AlertUtils.showUnAuthorizeDialog(this) {
                            startActivity(Intent(this, MainActivity::class.java))
                            finishAffinity()
                        }
                    }
                } else AlertUtils.showSingleButtonAlertDialog(
                    this, true, AlertDetailsModel(message = errorMessage)
                ) { mViewModel?.errorMessage?.value = null }
            }
        }
        // true shows the shared progress dialog and false hides it.
        mViewModel?.loadingVisibility?.observe(this) {
            if (it) {
                ProgressDialogUtil.showProgressDialog(this)
            } else {
                ProgressDialogUtil.hideProgressDialog()
            }
        }
    }

    /**
     * Replaces the process-wide ViewPump configuration each time an activity is created. Fonts
     * default to R.string.regular_font, and a single view can override this with the fontPath
     * attribute.
     */
    private fun initFont() {
        ViewPump.init(ViewPump.builder()
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.regular_font))
                        .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                        .build()
                )
            )
            .build())
    }

    /**
     * Perform Logout
     */

    fun logout(onSuccess: () -> Unit) {
        // Only onSuccess is overridden here, so the caller's lambda runs only when the view model
        // reports success. Calling this before onCreate throws.
        mViewModel!!.logout(object : APICallback {
            override fun onSuccess(mObject: Any?, apiName: String) {
                onSuccess()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, which creates a fresh receiver each time.
        unregisterReceiver(networkChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
        networkChangeReceiver = NetworkChangeReceiver()
        val intentFilter =
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Alerts only when the network is lost; broadcasts reporting a connection are ignored.
            if (!NetworkUtils.isNetworkConnected(context)) {
                AlertUtils.showSingleButtonAlertDialog(
                    context,
                    true,
                    AlertDetailsModel(message = getString(R.string.alt_msg_internet))
                )
            }
        }

    }

    /**
     * Returns the stored login flag. When requiredLogin is true and the user is not logged in, it
     * also shows the login popup, but the caller still gets false.
     */
    fun isLogin(requiredLogin: Boolean = true): Boolean {
        val isLogin = PreferenceHelper.isLogin()
        if (!isLogin && requiredLogin) {
            AlertUtils.showLoginPopup(this)
        }
        return isLogin
    }

    /**
     * Does nothing past the login popup when the user is not logged in. Both branches call the
     * same wishlistAction; the flag only decides whether a confirmation dialog comes first.
     */
    fun vehicleWishlistAction(vehicleId: String, removeFromWishlist: Boolean = true, onSuccess : () -> Unit = {}) {
        if (isLogin()) {
            if (removeFromWishlist) {
                AlertUtils.showAlertWithButtons(
                    this,
                    AlertDetailsModel(
                        getString(R.string.lbl_wishlist),
                        getString(R.string.msg_remove_vehicle_wishlist),
                        getString(R.string.lbl_remove),
                        getString(R.string.lbl_cancel)
                    ),
                    {
                        // Runs from the callback given to showAlertWithButtons, so the request
                        // waits for the dialog.
                        mViewModel!!.wishlistAction(object : APICallback {
                            override fun onSuccess(mObject: Any?, apiName: String) {
                                onSuccess()
                            }
                        },vehicleId)
                    }
                )
            } else {
                mViewModel!!.wishlistAction(object : APICallback {
                    override fun onSuccess(mObject: Any?, apiName: String) {
                        onSuccess()
                    }
                },vehicleId)
            }

        }
    }

    /**
     * Both spans go into one SpannableString built from the text view's current text. Each opens
     * WebViewActivity with a page key and a localized title as extras.
     */
    fun initPrivacyTermClick(textView: AppCompatTextView){
        val span = SpannableString(textView.text.toString())
        val clickableSpanTerms1 = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val termsIntent = Intent(this@BaseActivity, WebViewActivity::class.java)
                termsIntent.putExtra("webview_api_page", "terms-and-conditions")
                termsIntent.putExtra("webview_title", getString(R.string.lbl_terms_conditions))
                startActivity(termsIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline that super adds for links while keeping its other link
                // styling.
                ds.isUnderlineText = false
            }
        }
        setClickable(textView, span, getString(R.string.lbl_terms_and_conditions), clickableSpanTerms1)

        val clickableSpanPolicy1 = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val privacyIntent = Intent(this@BaseActivity, WebViewActivity::class.java)
                privacyIntent.putExtra("webview_api_page", "privacy-policy")
                privacyIntent.putExtra("webview_title", getString(R.string.lbl_privacy_policy))
                startActivity(privacyIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        setClickable(textView, span, getString(R.string.lbl_privacy_policy), clickableSpanPolicy1)

    }


}
