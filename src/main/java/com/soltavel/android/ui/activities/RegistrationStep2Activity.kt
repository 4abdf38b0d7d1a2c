/*
 * Collects the country for the second registration step and forwards the request to step three.
 * The request model arrives in the "request_param" extra from the previous screen and is kept in
 * the view model. getCountry is called with this activity as the callback, and onSuccess builds
 * the country spinner from the returned list. Picking a country writes its id into that same
 * model. Next asks the view model to validate, then passes the model on.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityRegistrationStep2Binding
import com.soltavel.android.extensions.setFontSpannableText
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.ui.viewmodels.RegistrationStep2VM
import com.soltavel.android.utils.LanguageManager

class RegistrationStep2Activity :
    BaseActivity<ActivityRegistrationStep2Binding, RegistrationStep2VM>(R.layout.activity_registration_step_2),
    APICallback {

    private lateinit var viewDataBinding: ActivityRegistrationStep2Binding
    /**
     * Assigned only inside getViewModel, so initView depends on getViewModel having run before
     * onCreate reaches it.
     */
    private lateinit var viewModel: RegistrationStep2VM

    override fun getBindingVariable(): Int = BR.registrationStep2VM
    override fun getViewModel(): RegistrationStep2VM {
        viewModel = ViewModelProvider(this).get(RegistrationStep2VM::class.java)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {
        // API 33 and later use the typed getSerializableExtra overload; older versions cast the
        // untyped result. Both leave null in requestParam when the extra is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) viewModel.requestParam.set(intent.getSerializableExtra("request_param", RegistrationRequestModel::class.java)) else viewModel.requestParam.set(
            intent.getSerializableExtra("request_param") as RegistrationRequestModel?
        )
        viewDataBinding.tvTermsAndPrivacy.text =
            getString(R.string.msg_privacy_policy, getString(R.string.lbl_register))
        viewDataBinding.tvStepNo.text =
            getString(R.string.lbl_registration_step, 2)
        // Restyles only the "2" inside the formatted step label with the bold font.
        viewDataBinding.tvStepNo.setFontSpannableText(
            this,
            "2",
            getString(R.string.bold_font)
        )
        initClickListener()
        initPrivacyTermClick(viewDataBinding.tvTermsAndPrivacy)
        // Passes this activity as the APICallback, so the result comes back through onSuccess.
        viewModel.getCountry(this)
    }

    private fun initClickListener() {
        viewDataBinding.imgBack.setOnClickListener { finish() }
        viewDataBinding.btnNext.setOnClickListener {
            // Validation receives the spinner and the residence-state field directly. The model
            // sent to step three is the same object that the spinner listener updated.
            if (viewModel.isValid(
                    this@RegistrationStep2Activity,
                    viewDataBinding.spnCountry,
                    viewDataBinding.editResidenceState
                )
            ) {
                startActivity(
                    Intent(this, RegistrationStep3Activity::class.java).putExtra(
                        "request_param", viewModel.requestParam.get()
                    )
                )
            }
        }
    }

    /**
     * Only entries whose code equals "CNT", ignoring case, become options. Their titles fill the
     * list, and the label text is added at the end as a hint. For example, three countries give
     * four items: getCount reports 3, and the hint sits at index 3.
     */
    private fun initCountrySpinnerAdapter(list: ArrayList<MasterItemModel>) {
        val spinner = viewDataBinding.spnCountry
        val tvCountryLabel = viewDataBinding.tvCountryLabel
        // The label text is appended as the last item and serves as the hint
        val items = ArrayList(list.filter { it.code.equals("CNT", true) }
            .map { it.title }).apply { add(tvCountryLabel.text.toString()) }
        spinner.adapter =
            object : ArrayAdapter<String>(this, R.layout.layout_spinner_text, items) {
                // Hide the trailing hint item from the dropdown
                override fun getCount() = items.size - 1
            }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // The selected view is read from the spinner's first child, so nothing is
                // recolored while the spinner has no children.
                if (p0 != null && p0.childCount > 0) {
                    val textViewSelected = p0.getChildAt(0) as TextView
                    // The hint item is shown in gray and the floating label is hidden, because the
                    // hint already shows the label text. requestParam.country is left unchanged in
                    // this case.
                    if (position == items.size - 1) {
                        textViewSelected.setTextColor(
                            ContextCompat.getColor(
                                this@RegistrationStep2Activity, R.color.gray_3
                            )
                        )
                        tvCountryLabel.visibility = View.GONE
                    } else {
                        textViewSelected.setTextColor(
                            ContextCompat.getColor(
                                this@RegistrationStep2Activity, R.color.black_1
                            )
                        )
                        tvCountryLabel.visibility = View.VISIBLE
                        // The id is found by matching the selected title, ignoring case. If titles
                        // repeat, the first match wins. If nothing matches, country is not
                        // changed. The !! throws if no request model was received.
                        val country =
                            list.filter { it.title.equals(spinner.selectedItem.toString(), true) }
                                .map { it.id }
                        if (!CollectionUtils.isEmpty(country)) {
                            viewModel.requestParam.get()!!.country = country[0]
                        }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // Starts on the hint, which is the last item and is hidden from the dropdown.
        spinner.setSelection(items.size - 1)
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // Only the country list response is handled, and other API names are ignored. The cast is
        // unchecked.
        if (apiName == "shipping-master-list/CNT") {
            val list = mObject as ArrayList<MasterItemModel>
            initCountrySpinnerAdapter(list)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the stored app locale before the activity uses it.
        val config = LanguageManager.setLocale(newBase)
        super.attachBaseContext(config)
    }
}
