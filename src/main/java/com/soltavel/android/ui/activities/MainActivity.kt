/*
 * Hosts the app's navigation graph behind a bottom tab bar, a dashboard button and a toolbar that
 * fragments switch on and off through the overridden callback methods. onCreate builds the
 * navigation state first (navController, options), then sends the launch intent to notification or
 * deep link handling, and asks HomeVM for the app version. The version reply comes back in
 * onSuccess, which compares it with the build's version code and can start a Play immediate
 * update. Every onResume ensures a stored device UUID and refreshes the FCM token, which is then
 * reported to the server through HomeVM.
 */
package com.soltavel.android.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.soltavel.android.BR
import com.soltavel.android.BuildConfig
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityMainBinding
import com.soltavel.android.extensions.openWhatsApp
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.AppVersion
import com.soltavel.android.ui.viewmodels.HomeVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.LanguageManager
import com.soltavel.android.utils.PermissionUtils
import com.soltavel.android.utils.PreferenceHelper
import java.util.UUID

/**
 * Acts as the single host for the main fragments and also receives HomeVM's API results as its
 * APICallback.
 */
class MainActivity : BaseActivity<ActivityMainBinding, HomeVM>(R.layout.activity_main
), APICallback {

    /**
     * Built in initBottomTabBar and reused by tab and dashboard button navigation, so those clicks
     * depend on initBottomTabBar having run.
     */
    private lateinit var options: NavOptions
    private lateinit var navController: NavController
    /**
     * Assigned only inside getViewModel, so that method must have run before initView or
     * getFCMToken touch this field.
     */
    private lateinit var viewModel: HomeVM
    /**
     * Set in onCreate and read by the click listeners; the toolbar setters below use the base
     * class's mViewDataBinding instead.
     */
    private lateinit var viewDataBinding: ActivityMainBinding

    override fun getBindingVariable(): Int = BR.homeVM

    /**
     * ViewModelProvider returns the same HomeVM for this activity's scope, so repeated calls only
     * refresh the field with the existing instance.
     */
    override fun getViewModel(): HomeVM {
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {

        // POST_NOTIFICATIONS is a runtime permission only from API 33; the empty callback means
        // nothing extra runs once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            runWithPermissions(
                Manifest.permission.POST_NOTIFICATIONS,
                options = PermissionUtils.quickPermissionsOption(this)
            ) {

            }
        }

        initClickListener()

        // Must run before initNotificationClick, which navigates with navController; calling them
        // the other way round would hit an uninitialized lateinit property.
        initBottomTabBar()
        initNotificationClick()

        //Check app version
        viewModel.checkAppVersion(this)

        val intent = intent
        getDataFromDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the FCM token is fetched and sent to the server each time the
        // activity comes back to the foreground.
        initDeviceUuid()
    }

    private fun getDataFromDeepLink(intent: Intent) {
        // The template turns a null action into the text "null", which never equals ACTION_VIEW,
        // so intents without an action are ignored.
        val intentAction: String = "${intent.action}"
        val intentData: Uri? = intent.data
        if (Intent.ACTION_VIEW == intentAction && intentData != null) {
            // A deep link without a host is not accepted
            if (intentData.host == null) return
            val path = intentData.path ?: return

            try {
                if (path.contains("/vehicle/")) {
                    // Takes everything after the last slash, e.g. path "/en/vehicle/abc-123" gives
                    // permalink "abc-123"; a trailing slash gives an empty permalink.
                    val permalink = path.substring(path.lastIndexOf('/') + 1)

                    val intentDetails = Intent(this, VehicleDetailsActivity::class.java)
                    intentDetails.putExtra("permalink", permalink)
                    startActivity(intentDetails)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call replaces the click listener, so only the latest exportAction runs, and the
     * listener is attached even while the icon is hidden.
     */
    override fun showExportExcel(isShowExportExcel: Boolean, exportAction: () -> Unit) {

        mViewDataBinding!!.apply {
            if (isShowExportExcel) {
                imgExportExcel.visibility = View.VISIBLE
            } else {
                imgExportExcel.visibility = View.GONE
            }
        }
        viewDataBinding.imgExportExcel.setOnClickListener {
            exportAction()
        }
    }

    override fun showAppTitle(isShowToolbar: Boolean) {
        mViewDataBinding!!.apply {
            if (isShowToolbar) {
                // INVISIBLE keeps the title's space in the layout while the logo shows, whereas
                // the logo is removed with GONE when the text title is used.
                imgAppTitle.visibility = View.VISIBLE
                tvTitle.visibility = View.INVISIBLE
            } else {
                imgAppTitle.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
            }
        }
    }

    override fun showToolbarOptions(isShowToolbarOption: Boolean) {
        mViewDataBinding!!.apply {
            if (isShowToolbarOption) {
                imgWhatsApp.visibility = View.VISIBLE
                imgSearch.visibility = View.VISIBLE
            } else {
                imgWhatsApp.visibility = View.GONE
                imgSearch.visibility = View.GONE
            }
        }
    }

    override fun showBackArrow(isShowBackArrow: Boolean) {
        mViewDataBinding!!.apply {
            if (isShowBackArrow) {
                imgBack.visibility = View.VISIBLE
            } else {
                imgBack.visibility = View.GONE
            }
        }
    }

    override fun setTitle(title: String) {
        mViewDataBinding!!.apply {
            tvTitle.text = title
        }
    }

    override fun showBottomTab(showBottomTab: Boolean) {
        if (showBottomTab) {
            // The bottom bar and the dashboard button are always shown or hidden together, the bar
            // with its scroll animation.
            viewDataBinding.bottomAppBar.performShow()
            viewDataBinding.fabDashboard.show()
        } else {
            viewDataBinding.bottomAppBar.performHide()
            viewDataBinding.fabDashboard.hide()
        }
    }

    // bottom tab click event
    private fun initBottomTabBar() {
        // Selecting the dashboard item before the listener below is attached means this first
        // selection triggers no navigation.
        viewDataBinding.bottomNavigationView.selectedItemId = R.id.dashboardFragment
        val hostFragment = supportFragmentManager.findFragmentById(R.id.navHostHome) as NavHostFragment
        navController = hostFragment.navController
        // Navigation options shared by the bottom tab destinations
        options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.dashboardFragment, false)
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .setPopEnterAnim(android.R.anim.fade_in)
            .setPopExitAnim(android.R.anim.fade_out)
            .build()

        viewDataBinding.bottomNavigationView.setOnItemSelectedListener {
            // Navigate to the specific fragment based on the selected item
            if (it.itemId == R.id.walletFragment && !PreferenceHelper.isLogin()) {
                viewDataBinding.bottomNavigationView.menu.setGroupCheckable(0, false, true)
            } else {
                viewDataBinding.bottomNavigationView.menu.setGroupCheckable(0, true, true)
            }
            if (it.itemId == R.id.auctionsFragment) {
                val bundle = Bundle()
                navController.navigate(R.id.auctionsFragment, bundle, options)
            } else if (it.itemId == R.id.vehicleListFragment) {
                val bundle = Bundle()
                navController.navigate(R.id.vehicleListFragment, bundle, options)
            } else if (it.itemId == R.id.walletFragment) {
                // Navigation to the wallet only happens when the base class's isLogin() returns
                // true.
                if (isLogin()) {
                    val bundle = Bundle()
                    navController.navigate(R.id.walletFragment, bundle, options)
                }
            } else if (it.itemId == R.id.myAccountFragment) {
                val bundle = Bundle()
                navController.navigate(R.id.myAccountFragment, bundle, options)
            }

            // Returning true marks the item as selected; the dashboard item has no branch here, so
            // selecting it only changes the highlight.
            true
        }
    }

    private fun initClickListener() {

        viewDataBinding.imgWhatsApp.setOnClickListener {
            openWhatsApp()
        }

        viewDataBinding.imgSearch.setOnClickListener {
            navController.navigate(R.id.vehicleSearchFragment)
        }

        viewDataBinding.imgBack.setOnClickListener {
            navController.popBackStack()
        }

        viewDataBinding.fabDashboard.setOnClickListener {
            // Navigates only when the dashboard is not already showing; setting selectedItemId
            // fires the tab listener, which has no dashboard branch, so only the navigate call
            // below moves the screen.
            val currentId = navController.currentDestination!!.id
            if (currentId != R.id.dashboardFragment) {
                val bundle = Bundle()
                viewDataBinding.bottomNavigationView.selectedItemId = R.id.dashboardFragment
                navController.navigate(R.id.dashboardFragment, bundle, options)
            }
        }
    }

    // Get FCM Token
    private fun getFCMToken() {
        // The token arrives asynchronously; on failure only a log line is written and nothing is
        // stored or sent.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val msg = getString(R.string.msg_fetching_fmc_token_fail)
                AlertUtils.myLog("FCM", msg)
                return@addOnCompleteListener
            }
            val deviceToken = task.result
            PreferenceHelper.deviceToken = deviceToken
            // Logged-in users have the token tied to their account through updateDeviceToken;
            // otherwise updateDeviceId is sent.
            val isLogin = PreferenceHelper.isLogin()
            if(isLogin) {
                viewModel.updateDeviceToken(this)
            } else {
                viewModel.updateDeviceId()
            }
            AlertUtils.myLog("FCM", deviceToken!!)
        }
    }

    private fun initDeviceUuid() {
        val deviceUuid : String? = PreferenceHelper.deviceUuid
        // A UUID is generated only when none is stored, so the same value persists across launches
        // until preferences are cleared.
        if(deviceUuid == null || deviceUuid.isEmpty()) {
            val uuid: String = UUID.randomUUID().toString()
            PreferenceHelper.deviceUuid = uuid
        }
        getFCMToken()
    }

    // Initialize push notification click
    private fun initNotificationClick() {
        // Unknown or missing NotificationType values leave the dashboard showing; these
        // navigations use no options, so Back returns to the dashboard.
        val isFromNotification = intent.getBooleanExtra("from_notification", false)
        if(isFromNotification) {
            val notificationType = intent.getStringExtra("NotificationType")
            val bundle = Bundle()
            if(notificationType != null) {
                when (notificationType) {
                    "new_buynow_car" -> {
                        bundle.putString("vehicle_type", getString(R.string.lbl_buy_now_vehicles))
                        navController.navigate(R.id.vehicleListFragment, bundle)
                    }
                    "new_future_car" -> {
                        bundle.putString("vehicle_type", getString(R.string.lbl_future_vehicles))
                        navController.navigate(R.id.vehicleListFragment, bundle)
                    }
                    "won_buynow_car", "won_future_car" -> {
                        navController.navigate(R.id.vehiclesWonFragment)
                    }
                    "auction_add", "auction_start" -> {
                        navController.navigate(R.id.auctionsFragment)
                    }
                    "personalized_notification" -> {
                        navController.navigate(R.id.notificationsFragment)
                    }
                }
            }
        }
    }

    // Check Google AAB update
    private fun checkAppUpdate() {

        // Starts the Play immediate update flow only when an update is available and that type is
        // allowed; in every other case nothing happens.
        val appUpdateManager  = AppUpdateManagerFactory.create(this)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlow(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                            .setAllowAssetPackDeletion(true)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Compares dot-separated numeric versions part by part, e.g. "1.10" against "1.9" returns 1
     * because 10 > 9; a non-numeric part such as "2-beta" makes toInt throw NumberFormatException.
     */
    fun compareTo(oldVersion: String, newVersion: String): Int {
        val thisParts = oldVersion.split(".")
        val thatParts = newVersion.split(".")
        val length = maxOf(thisParts.size, thatParts.size)
        // Missing parts count as 0, e.g. "1.2" = "1.2.0"
        for (i in 0 until length) {
            val thisPart = if (i < thisParts.size) thisParts[i].toInt() else 0
            val thatPart = if (i < thatParts.size) thatParts[i].toInt() else 0
            if (thisPart < thatPart) {
                return -1
            }
            if (thisPart > thatPart) {
                return 1
            }
        }
        return 0
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        if(apiName == "app-version-info/1") {
            val appVersion = mObject as AppVersion
            try {
                val message = appVersion.message

                // The version code is a single number, so it is compared only against the first
                // part of versionNo, e.g. code 42 against "43" gives -1 and shows the prompt.
                if(compareTo(BuildConfig.VERSION_CODE.toString(), appVersion.versionNo) < 0) {
                    // Forced updates offer two buttons: the first runs checkAppUpdate, the second
                    // closes this activity with finish.
                    if(appVersion.updateForcefully == 1) {
                        val buttonTitle = getString(R.string.lbl_update)
                        val alertDetailsModel = AlertDetailsModel("", message, buttonTitle)
                        AlertUtils.showAlertWithButtons(this, alertDetailsModel, {
                            checkAppUpdate()
                        }, {
                            finish()
                        })
                    } else {
                        // Optional updates show a single-button dialog whose action also runs
                        // checkAppUpdate.
                        val alertDetailsModel = AlertDetailsModel(message = message)
                        AlertUtils.showSingleButtonAlertDialog(this, false, alertDetailsModel, {
                            checkAppUpdate()
                        })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if(apiName == "update-device-id") {

        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The context returned by LanguageManager.setLocale becomes the base, so resources this
        // activity resolves come from it.
        super.attachBaseContext(LanguageManager.setLocale(newBase))
    }
}
