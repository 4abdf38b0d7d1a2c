/*
 * Runs the login screen: LoginVM is bound to the layout, and the terms and register texts are
 * filled from string resources. The login button hands control to LoginVM.login only after isValid
 * accepts the email and password fields. The success callback comes back here, where the activity
 * decides whether to open MainActivity before closing. The other links open the registration or
 * forgot-password screens on top of this one.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityLoginBinding
import com.soltavel.android.extensions.setColorSpannableText
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.viewmodels.LoginVM
import com.soltavel.android.utils.LanguageManager

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginVM>(R.layout.activity_login) {
    private lateinit var viewModel: LoginVM
    private lateinit var viewDataBinding: ActivityLoginBinding
    private var fromHomeScreen : Boolean = false

    // Data binding variable id
    override fun getBindingVariable(): Int = BR.loginVM

    override fun getViewModel(): LoginVM {
        viewModel =
            ViewModelProvider(this)[LoginVM::class.java]
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {

        fromHomeScreen = intent.getBooleanExtra("from_home_screen",false)

        // The privacy-policy string takes the log-in label as its format argument.
        viewDataBinding.tvTermsAndPrivacy.text = getString(R.string.msg_privacy_policy,getString(R.string.lbl_log_in))
        viewDataBinding.tvRegisterNow.setColorSpannableText(getString(R.string.lbl_register_now),ContextCompat.getColor(this,R.color.black_1))

        initClickListener()
        initPrivacyTermClick(viewDataBinding.tvTermsAndPrivacy)

    }

    private fun initClickListener() {
        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.btnLogin.setOnClickListener {
            if(viewModel.isValid(this,viewDataBinding.editEmailAddress,viewDataBinding.editPassword)) {
                viewModel.login(object : APICallback{
                    override fun onSuccess(mObject: Any?, apiName: String) {
                        // MainActivity is started only when this screen was opened with
                        // new_registration set to true. In every case the activity then finishes
                        // and leaves the back stack.
                        if(intent.getBooleanExtra("new_registration",false)) startActivity(Intent(this@LoginActivity,MainActivity::class.java))
                        finish()
                    }
                })
            }
        }
        viewDataBinding.tvRegisterNow.setOnClickListener { startActivity(Intent(this, RegistrationActivity::class.java)) }
        viewDataBinding.tvForgotPassword.setOnClickListener { startActivity(Intent(this, ForgotPasswordActivity::class.java)) }
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the getString calls in initView read resources through the
        // context that LanguageManager.setLocale returns.
        val context = LanguageManager.setLocale(newBase)
        super.attachBaseContext(context)
    }
}
