/*
 * Shows the forgot-password screen: it binds ForgotPasswordVM to the layout, and its listeners
 * either close the screen or, once the view model accepts the email field, ask it to run
 * forgotPassword. The viewModel field is set only inside getViewModel, so that call must happen
 * before any click reaches the listeners.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityForgotPasswordBinding
import com.soltavel.android.ui.viewmodels.ForgotPasswordVM
import com.soltavel.android.utils.LanguageManager

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding, ForgotPasswordVM>(R.layout.activity_forgot_password) {
    private lateinit var viewModel: ForgotPasswordVM
    private lateinit var viewDataBinding: ActivityForgotPasswordBinding

    // Data binding variable id
    override fun getBindingVariable(): Int = BR.forgotPasswordVM

    override fun getViewModel(): ForgotPasswordVM {
        // ViewModelProvider keyed on this activity returns the same instance across configuration
        // changes, so repeated calls keep one view model.
        viewModel =
            ViewModelProvider(this)[ForgotPasswordVM::class.java]
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {
        initClickListener()
    }

    private fun initClickListener() {

        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.btnLogin.setOnClickListener {
            // forgotPassword runs only when isValid returns true for the email field.
            if (viewModel.isValid(this,viewDataBinding.editEmailAddress)) viewModel.forgotPassword()
        }
        viewDataBinding.tvBackToLogin.setOnClickListener { finish() }
    }

    override fun attachBaseContext(newBase: Context) {
        val context = LanguageManager.setLocale(newBase)
        super.attachBaseContext(context)
    }
}
