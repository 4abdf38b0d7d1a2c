/*
 * Shows the splash screen and then opens MainActivity. The app version saved in PreferenceHelper
 * is compared with the installed versionCode. If a logged-in user has a changed or missing
 * version, logout runs at once and the task is cleared. Otherwise MainActivity opens after a
 * two-second delay on splashHandler. onDestroy clears that handler so a pending launch cannot fire
 * after the activity is gone.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivitySplashBinding
import com.soltavel.android.ui.viewmodels.LoginVM
import com.soltavel.android.utils.LanguageManager
import com.soltavel.android.utils.PreferenceHelper

class SplashActivity : BaseActivity<ActivitySplashBinding, LoginVM>(R.layout.activity_splash) {

    private lateinit var viewDataBinding: ActivitySplashBinding
    private lateinit var viewModel: LoginVM
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun getBindingVariable(): Int = BR.loginVM
    override fun getViewModel(): LoginVM {
        viewModel = ViewModelProvider(this).get(LoginVM::class.java)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {
        if (PreferenceHelper.isLogin()) {
            if (isAppUpdated()) {
                // isAppUpdated has already saved the new version by this point, so the logout
                // happens only on the first launch after a version change. finishAffinity also
                // removes any activities below the splash screen.
                logout {
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity()
                }
            } else {
                splashHandler.postDelayed({
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }, 2000)
            }

        } else {
            splashHandler.postDelayed({
                // Logged-out users save their version here, inside the delayed task, so the
                // version is not stored if the splash is destroyed within the two seconds.
                PreferenceHelper.appVersion =
                    packageManager.getPackageInfo(
                        packageName,
                        0
                    ).versionCode
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }, 2000)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val config = LanguageManager.setLocale(newBase)
        super.attachBaseContext(config)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message from this handler.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * This check also writes the current version. For example, a stored 5 with installed 6 returns
     * true and saves 6, so the next launch returns false. A missing stored value also counts as
     * updated.
     */
    private fun isAppUpdated(): Boolean {
        val info = packageManager.getPackageInfo(packageName, 0)
        val currentVersion = info.versionCode
        val lastVersion = PreferenceHelper.appVersion
        if (lastVersion == null || lastVersion != currentVersion) {
            PreferenceHelper.appVersion = currentVersion
            return true
        }
        return false
    }
}
