/*
 * Drives the one-time-code step of registration: the RegistrationRequestModel passed in the
 * request_param extra is stored in OtpVM. The next button checks the code field and asks verifyOtp
 * to check the typed code. On a true result it forwards the same model to
 * RegistrationStep2Activity. A false result clears the code field so the user can type it again.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityOtpBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.ui.viewmodels.OtpVM
import com.soltavel.android.utils.LanguageManager

class OtpActivity : BaseActivity<ActivityOtpBinding, OtpVM>(R.layout.activity_otp) {

    private lateinit var viewModel: OtpVM
    private lateinit var viewDataBinding: ActivityOtpBinding

    // Data binding variable id
    override fun getBindingVariable(): Int = BR.otpVM
    override fun getViewModel(): OtpVM {
        viewModel =
            ViewModelProvider(this)[OtpVM::class.java]
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {

        // The typed getSerializableExtra overload exists only from API 33. Older versions use the
        // untyped call with a nullable cast, which yields null when the extra is absent and throws
        // if the extra holds another type.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            viewModel.requestParam.set(intent.getSerializableExtra("request_param",RegistrationRequestModel::class.java))
        }else viewModel.requestParam.set(intent.getSerializableExtra("request_param") as RegistrationRequestModel?)

        initClickListener()
    }

    private fun initClickListener() {
        viewDataBinding.imgBack.setOnClickListener { finish() }

        viewDataBinding.btnNext.setOnClickListener {
            if(viewModel.isValid(this@OtpActivity,viewDataBinding.otpView)){

                viewModel.verifyOtp(viewDataBinding.otpView.text.toString(), object :APICallback{
                    override fun onSuccess(mObject: Any?, apiName: String) {
                        // The result must be a non-null Boolean; any other value makes this cast
                        // throw.
                        val status = mObject as Boolean
                        if(status){
                            // This local intent shadows the activity's own intent for the rest of
                            // the block.
                            val intent =Intent(this@OtpActivity, RegistrationStep2Activity::class.java)
                            intent.putExtra("request_param",viewModel.requestParam.get())
                            startActivity(intent)
                        }else viewDataBinding.otpView.clearText()
                    }
                })
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val context = LanguageManager.setLocale(newBase)
        super.attachBaseContext(context)
    }
}
