/*
 * Collects the last registration details (birth date, ID type and number, country, expiry date and
 * an ID document) and submits them through the view model in two network steps. At creation it
 * reads a RegistrationRequestModel from the intent into the view model's requestParam and asks for
 * the country list. It fills the country and ID type spinners when that list reaches onSuccess.
 * The complete button checks the fields, writes idType and uploads the picked file. The upload
 * answer starts the final registration, whose answer shows the buyer ID and opens login.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.soltavel.android.databinding.ActivityRegistrationStep3Binding
import com.soltavel.android.extensions.loadNormalImage
import com.soltavel.android.extensions.openDatePicker
import com.soltavel.android.extensions.setFontSpannableText
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceImagePicker
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.ui.models.UploadImageModel
import com.soltavel.android.ui.models.UserDetails
import com.soltavel.android.ui.viewmodels.RegistrationStep3VM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.LanguageManager
import com.soltavel.android.widgets.ImagePickerDialog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.stream.Collectors

/**
 * Requests made with this activity report back through onSuccess, which dispatches on the API
 * name.
 */
class RegistrationStep3Activity : BaseActivity<ActivityRegistrationStep3Binding, RegistrationStep3VM>(R.layout.activity_registration_step_3),APICallback {
    /**
     * Assigned in onCreate from getViewDataBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding :ActivityRegistrationStep3Binding
    /**
     * Assigned only inside getViewModel, so getViewModel must have run before initView reads it.
     */
    private lateinit var mViewModel: RegistrationStep3VM


    override fun getBindingVariable(): Int = BR.registrationStep3VM
    override fun getViewModel(): RegistrationStep3VM
        {
            // ViewModelProvider keeps one instance per activity across configuration changes, so
            // repeated calls hand back the same object.
            mViewModel = ViewModelProvider(this).get(RegistrationStep3VM::class.java)
            return mViewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be in place before initView, which reaches every view through it.
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView(){
        // The typed getSerializableExtra overload exists only from API 33; older versions use the
        // untyped call plus a nullable cast. A missing extra leaves requestParam empty, and the
        // later !! writes in the complete button and country spinner then throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mViewModel.requestParam.set(intent.getSerializableExtra("request_param", RegistrationRequestModel::class.java))
        } else {

                mViewModel.requestParam.set(intent.getSerializableExtra("request_param") as RegistrationRequestModel?)
        }
        viewDataBinding.tvTermsAndPrivacy.text = getString(R.string.msg_privacy_policy,getString(R.string.lbl_register))

        viewDataBinding.tvStepNo.text = getString(R.string.lbl_registration_step, 3)
        // Renders the step digit inside the formatted label in the bold font.
        viewDataBinding.tvStepNo.setFontSpannableText(
            this@RegistrationStep3Activity,
            "3",
            getString(R.string.bold_font)
        )

        initClickListener()
        initPrivacyTermClick(viewDataBinding.tvTermsAndPrivacy)

        // The list arrives later in onSuccess under "shipping-master-list/CNT", which is also
        // where both spinners get their adapters.
        mViewModel.getCountry(this)

        // The default birth date is today moved back 18 years, shown as dd/MM/yyyy.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -18)

        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        viewDataBinding.editDateOfBirth.setText(dateFormat.format(calendar.time))
    }

    private fun initEdittextChangeListener() {
        // beforeTextChanged snapshots the text so a bad edit can be rolled back. isUpdating stops
        // onTextChanged from reacting to the watcher's own setText calls.
        viewDataBinding.editDateOfBirth.addTextChangedListener(object : TextWatcher{
            private var isUpdating = false
            private var previousText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reformatting starts only once the text is longer than 10 characters.
                if (s.toString().length > 10) {
                    if (isUpdating) return // Prevent recursion

                    val currentText = s?.toString() ?: ""
                    val cleanText = currentText.replace("/", "")
                    // More than 8 digits cannot fit ddMMyyyy, so the text returns to the snapshot.
                    if (cleanText.length > 8) {
                        isUpdating = true
                        viewDataBinding.editDateOfBirth.setText(previousText)
                        viewDataBinding.editDateOfBirth.setSelection(previousText.length.coerceAtMost(previousText.length))
                        isUpdating = false
                        return
                    }
                    val formattedText = StringBuilder()
                    // A slash goes after the 2nd and 4th digit unless that digit is the last. The
                    // eight digits 01022000 become 01/02/2000, while 0102 becomes 01/02 with no
                    // trailing slash.
                    for (i in cleanText.indices) {
                        formattedText.append(cleanText[i])
                        if ((i == 1 || i == 3) && i < cleanText.length - 1) {
                            formattedText.append("/")
                        }
                    }

                     // It rewrites only when the result differs, so a repeated pass sees equal
                     // text and stops.
                     if (formattedText.toString() != currentText) {
                        isUpdating = true
                        viewDataBinding.editDateOfBirth.setText(formattedText.toString())
                        viewDataBinding.editDateOfBirth.setSelection(formattedText.length.coerceAtMost(formattedText.length))
                        isUpdating = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable?)    {
                s?.let {
                    val inputText = it.toString()
                    // Exactly 10 characters is the full dd/MM/yyyy length; shorter text counts as
                    // still being typed and is left alone.
                    val isValidDate = inputText.length==10

                    // Restore the previous text when a complete date cannot be parsed.
                    if (isValidDate) {
                        if (!isValidDate(inputText)) {
                            isUpdating = true
                            viewDataBinding.editDateOfBirth.setText(previousText)
                            viewDataBinding.editDateOfBirth.setSelection(previousText.length.coerceAtMost(previousText.length))
                            isUpdating = false
                        }
                    }
                }
            }

            private fun isValidDate(date: String): Boolean {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                // Strict parsing rejects out-of-range fields such as 31/02/2000 instead of rolling
                // them into the next month. Any parse exception is reported as false.
                dateFormat.isLenient = false // Set to strict parsing.

                return try {
                    dateFormat.parse(date) != null
                } catch (e: Exception) {
                    false
                }
            }
        })
    }
    private fun initClickListener(){
        viewDataBinding.imgBack.setOnClickListener {
            this@RegistrationStep3Activity.finish()
        }
        viewDataBinding.btnComplete.setOnClickListener {
            // Nothing is uploaded unless isValid accepts the birth date, ID number, country and
            // expiry date views.
            if(mViewModel.isValid(this@RegistrationStep3Activity,viewDataBinding.editDateOfBirth,viewDataBinding.editIdNumber,viewDataBinding.spnCountry,viewDataBinding.editExpirationDate)){
                // The spinner shows localized labels, so the selection is compared with the same
                // string resources and mapped to fixed English values for the request. Any label
                // that matches none of them is sent as Passport.
                mViewModel.requestParam.get()!!.idType = if(viewDataBinding.spnIdType.selectedItem.toString() == getString(R.string.lbl_national_id_number)) "National ID Number" else if (viewDataBinding.spnIdType.selectedItem.toString() == getString(R.string.lbl_drive_license)) "Driving License" else if (viewDataBinding.spnIdType.selectedItem.toString() == getString(R.string.lbl_passport)) "Passport" else if (viewDataBinding.spnIdType.selectedItem.toString() == getString(R.string.lbl_emirates_id)) "Emirates ID" else "Passport"
                // This starts the two-step submission. The upload answer arrives in onSuccess as
                // "master-image-upload", which then calls finalRegistration.
                mViewModel.uploadImage(this@RegistrationStep3Activity,mViewModel.uploadedDocument)
            }
        }
        viewDataBinding.editDateOfBirth.setOnClickListener {
            openDatePicker(viewDataBinding.editDateOfBirth,false,true)
        }
        viewDataBinding.editExpirationDate.setOnClickListener {
            openDatePicker(viewDataBinding.editExpirationDate)

        }
        // The picked path is only remembered here; the complete button uploads it later.
        viewDataBinding.cardUploadDocument.setOnClickListener {
            // FOR UPLOADING IMAGE
            val dialogAttachment =
                ImagePickerDialog()
            dialogAttachment.initInterfaceImagePicker(object : InterfaceImagePicker {
                override fun onImagePick(path: String) {
                    val receiptImage = File(path)
                    viewDataBinding.layoutUploadDocument.visibility = View.VISIBLE

                    // The extension check ignores case, so .pdf and .PDF both show the PDF icon
                    // instead of an image preview.
                    if (receiptImage.extension.equals("PDF", true)) {
                        viewDataBinding.imgUploadedFile.setImageDrawable(ContextCompat.getDrawable(this@RegistrationStep3Activity,R.drawable.icon_pdf))
                    } else {
                        viewDataBinding.imgUploadedFile.loadNormalImage(path)
                    }
                    viewDataBinding.tvFileName.text = receiptImage.name

                    // This overwrites any earlier pick, so only the last chosen file is uploaded.
                    mViewModel.uploadedDocument = path
                    dialogAttachment.dismiss()
                }
            })
            dialogAttachment.show(this@RegistrationStep3Activity.supportFragmentManager, "SimpleDialog")
        }
    }
    private fun initCountrySpinnerAdapter(countryList:ArrayList<MasterItemModel>){
        val spinner = viewDataBinding.spnCountry
        val floatingLabel = viewDataBinding.tvCountryLabel
        // Keeps only entries whose code is CNT, ignoring case, and lists their titles in order.
        val code = countryList.stream().filter { "CNT".equals(it.code, ignoreCase = true) }.map { it.title }.collect(
            Collectors.toList())
        // The floating label's text becomes an extra last item used as a placeholder.
        code.add(floatingLabel.text.toString())
        val adapter: ArrayAdapter<String?> =
            object : ArrayAdapter<String?>(this@RegistrationStep3Activity, R.layout.layout_spinner_text, code) {
                // Reporting one item fewer hides the placeholder from the drop-down. With three
                // countries the list holds four items and getCount returns 3, so index 3 is
                // reachable only through setSelection.
                override fun getCount(): Int {
                    return code.size - 1 // you dont display last item. It is used as hint.
                }
            }
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (parent != null && parent.childCount > 0) {
                    val spinnerText = parent.getChildAt(0) as TextView
                    // Choosing the placeholder position shows gray text, hides the floating label
                    // and leaves idCountry unchanged.
                    if (position == (code.size - 1)) {
                        spinnerText.setTextColor(ContextCompat.getColor(this@RegistrationStep3Activity,R.color.gray_3))
                        floatingLabel.visibility = View.GONE

                    } else {

                        spinnerText.setTextColor(ContextCompat.getColor(this@RegistrationStep3Activity,R.color.black_1))
                        floatingLabel.visibility = View.VISIBLE
                        // The ID is looked up by case-insensitive title across the whole
                        // countryList. The first match is written into requestParam.
                        val id = countryList.stream().filter { it.title.equals(spinner.selectedItem.toString(),true) }.map { it.id }.collect(
                            Collectors.toList())
                        if (!CollectionUtils.isEmpty(id)) {
                            mViewModel.requestParam.get()!!.idCountry =
                                id[0]
                        }

                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Starting on the placeholder index shows the hint until the user picks a country.
        spinner.setSelection(code.size - 1)
    }
    private fun initIdTypeSpinner(){
        val spinner = viewDataBinding.spnIdType
        // The labels come from the spn_ID_types string array; the complete button maps whichever
        // one is selected.
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.spn_ID_types,
            R.layout.layout_spinner_text
        )
        spinner.adapter = adapter

    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // Each response is cast to the type its endpoint returns; names not listed fall through
        // and are ignored.
        when(apiName){
            "shipping-master-list/CNT"->{
                val res  = mObject as ArrayList<MasterItemModel>
                initCountrySpinnerAdapter(res)
                // The ID type spinner is given its adapter only here, after the country list
                // arrives.
                initIdTypeSpinner()
            }
            "post-user-new-flow"->{
                val res = mObject as UserDetails
                // Shows the buyer ID from the response; the trailing lambda runs when the alert's
                // button is used.
                AlertUtils.showSingleButtonAlertDialog(
                    this@RegistrationStep3Activity,
                    false,
                    AlertDetailsModel(
                        message = getString(R.string.msg_registration_step_3,res.buyerId),
                    )
                ) {
                    val intent = Intent(
                        this@RegistrationStep3Activity,
                        LoginActivity::class.java
                    )
                    intent.putExtra("new_registration", true)
                    startActivity(intent)
                    // The extra tells LoginActivity the user has just registered. finishAffinity
                    // closes this activity and those below it with the same affinity, so back does
                    // not return to the registration screens.
                    finishAffinity()
                }
            }
            "master-image-upload"->{
                val res = mObject as UploadImageModel
                // The picture value returned by the upload goes into the final registration call,
                // whose answer comes back as "post-user-new-flow".
                mViewModel.finalRegistration(this,res.picture)
            }
            else->{

            }
        }

    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context before super makes every getString here use the locale from
        // LanguageManager. That includes the ID type labels the complete button compares.
        val localeUpdatedContext: Context = LanguageManager.setLocale(newBase)
        super.attachBaseContext(localeUpdatedContext)
    }
}
