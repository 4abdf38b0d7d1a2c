/*
 * Runs the registration screen. On start it fills the terms and login texts, wires the click
 * handlers and asks the view model for the country list, passing this activity as the callback.
 * When that list arrives under "shipping-master-list/CNT", a country spinner is built whose
 * selection writes the nationality into viewModel.requestParam. The register button validates
 * every field, calls registration, shows an alert and then opens OtpActivity carrying that same
 * request object.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityRegistrationBinding
import com.soltavel.android.extensions.setColorSpannableText
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.viewmodels.RegistrationVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.LanguageManager

import java.util.ArrayList
import java.util.stream.Collectors

class RegistrationActivity : BaseActivity<ActivityRegistrationBinding, RegistrationVM>(R.layout.activity_registration),
    APICallback {

    /**
     * Assigned only inside getViewModel(); initView() and every listener read it, so
     * getViewModel() must have run before initView().
     */
    private lateinit var viewModel: RegistrationVM
    private lateinit var viewDataBinding: ActivityRegistrationBinding

    override fun getBindingVariable(): Int {
        // Data binding variable id for the view model
        return BR.registrationVM
    }

    override fun getViewModel(): RegistrationVM {
        // ViewModelProvider returns the same RegistrationVM instance for this activity on repeated
        // calls, so requestParam survives reassignment here.
        viewModel = ViewModelProvider(this)[RegistrationVM::class.java]
        return viewModel
    }

    /**
     * Read from the launching intent in initView(); it is false when the extra is absent.
     */
    private var fromHomeScreen = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {
        fromHomeScreen = intent.getBooleanExtra("from_home_screen", false)

        viewDataBinding.tvTermsAndPrivacy.text = getString(R.string.msg_privacy_policy, getString(R.string.lbl_register))
        viewDataBinding.tvLoginHere.setColorSpannableText(
            getString(R.string.lbl_login_here),
            ContextCompat.getColor(this, R.color.black_1)
        )
        initClickListener()
        initPrivacyTermClick(viewDataBinding.tvTermsAndPrivacy)

        // The country response comes back through this activity's onSuccess, not through a lambda.
        viewModel.getCountry(this)
    }

    private fun initClickListener() {
        viewDataBinding.tvLoginHere.setOnClickListener {
            // When the flag is set, a new LoginActivity is started and this screen stays in the
            // stack; otherwise finishing returns to whatever launched it.
            if (fromHomeScreen) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                finish()
            }
        }

        viewDataBinding.btnRegister.setOnClickListener {
            // Registration is only sent when isValid returns true for all fields, including the
            // spinner.
            if (viewModel.isValid(
                    this,
                    viewDataBinding.editFirstName,
                    viewDataBinding.editLastName,
                    viewDataBinding.editEmailAddress,
                    viewDataBinding.editPhoneNumber,
                    viewDataBinding.editPassword,
                    viewDataBinding.editConfirmPassword,
                    viewDataBinding.spnCountry
                )
            ) {
                viewModel.registration(object : APICallback {
                    override fun onSuccess(mObject: Any?, apiName: String) {
                        AlertUtils.showSingleButtonAlertDialog(
                            this@RegistrationActivity,
                            false,
                            AlertDetailsModel(message = getString(R.string.msg_registration_step_1))
                        ) {
                            // Inside the alert's lambda; the !! throws if requestParam holds null
                            // at that moment.
                            startActivity(
                                Intent(this@RegistrationActivity, OtpActivity::class.java).apply {
                                    // The request object goes as a Serializable extra.
                                    putExtra("request_param", viewModel.requestParam.get()!!)
                                }
                            )
                        }
                    }

                })
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with LanguageManager's locale so that getString calls resolve in
        // the chosen language.
        super.attachBaseContext(LanguageManager.setLocale(newBase))
    }

    private fun initCountrySpinnerAdapter(countryList: ArrayList<MasterItemModel>) {
        val spinner = viewDataBinding.spnCountry
        val floatingLabel = viewDataBinding.tvCountryLabel

        // Keeps only items whose code equals "CNT", ignoring case, and takes their titles; for
        // example, [A(CNT), B(XYZ), C(cnt)] becomes [A, C], and then the hint is appended to give
        // [A, C, hint].
        val countrySelect =
            countryList.stream().filter { it.code.equals("CNT", true) }.map { it.title }.collect(
                Collectors.toList()
            )

        // Last entry is the hint, hidden from the dropdown by getCount()
        countrySelect.add(floatingLabel.text.toString())

        spinner.adapter = object :
            ArrayAdapter<String>(this@RegistrationActivity, R.layout.layout_spinner_text, countrySelect) {
            override fun getCount(): Int {
                // Hides the trailing hint from the dropdown; with [A, C, hint] the count is 2, yet
                // position 2 can still be selected in code.
                return countrySelect.size - 1
            }
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // Guards against the callback firing before the spinner has laid out its selected
                // view.
                if ((adapterView?.childCount ?: 0) > 0) {
                    val t: TextView = (adapterView!!.getChildAt(0)) as TextView
                    // Hint position: grey text, hidden floating label and nationality left
                    // unchanged; any real country turns the text black and stores its title as the
                    // nationality.
                    if (pos == countrySelect.size - 1) {
                        t.setTextColor(ContextCompat.getColor(this@RegistrationActivity, R.color.gray_3))
                        floatingLabel.visibility = View.GONE
                    } else {
                        t.setTextColor(ContextCompat.getColor(this@RegistrationActivity, R.color.black_1))
                        floatingLabel.visibility = View.VISIBLE
                        viewModel.requestParam.get()!!.nationality = countrySelect[pos]
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // Starts on the hint, so the spinner shows the label text until the user picks a country.
        spinner.setSelection(countrySelect.size - 1)
    }

    /**
     * Only the country list response is handled; any other apiName is ignored, and the cast
     * assumes that response is an ArrayList of MasterItemModel.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {
        when (apiName) {
            "shipping-master-list/CNT" -> {
                initCountrySpinnerAdapter(countryList = mObject as ArrayList<MasterItemModel>)
            }
        }
    }
}
