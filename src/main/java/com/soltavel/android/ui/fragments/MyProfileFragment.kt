/*
 * Shows the signed-in user's profile summary and a menu of profile tasks. On each resume initView
 * sets the toolbar, wires the menu clicks and asks the view model to load user details with this
 * fragment as APICallback. onSuccess then fills name, customer number, picture and membership
 * expiry from the view model's stored login info. Three entries navigate to other fragments, while
 * two open local dialogs: a payment type picker and a membership notice linking to the support web
 * page.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentMyProfileBinding
import com.soltavel.android.extensions.loadProfileImage
import com.soltavel.android.extensions.setColorSpannableText
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.activities.WebViewActivity
import com.soltavel.android.ui.viewmodels.MyProfileVM
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.widgets.CustomDialog

/**
 * Implements APICallback so the view model can report the details request back to onSuccess.
 */
class MyProfileFragment : BaseFragment<FragmentMyProfileBinding, MyProfileVM>(R.layout.fragment_my_profile), APICallback {
    override fun getBindingVariable(): Int {
        // BR variable id for this layout
        return BR.myProfileVM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // viewDataBinding must be set by the base call, otherwise the !! throws.
        return viewDataBinding!!.root
    }

    override fun getViewModel(): MyProfileVM {
        return ViewModelProvider(this).get(MyProfileVM::class.java)
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_my_profile))
        showBackArrow()
        showToolbarOptions(false)
        initClickListener()
        // Refetched on every resume; results are shown only when onSuccess runs.
        getViewModel().getLoginUserDetails(this)
    }

    override fun onResume() {
        super.onResume()
        initView()
        // Bottom tabs stay hidden while this screen is showing.
        showBottomTab(false)
    }

    /**
     * Called on each resume; setOnClickListener replaces the previous listener, so handlers do not
     * stack.
     */
    private fun initClickListener() {
        viewDataBinding!!.tvMyAccount.setOnClickListener {
            findNavController().navigate(R.id.action_myProfileFragment_to_profileFragment)
        }

        viewDataBinding!!.tvChangePassword.setOnClickListener {
            findNavController().navigate(R.id.action_myProfileFragment_to_changePasswordFragment)
        }

        viewDataBinding!!.tvUploadDocuments.setOnClickListener {
            findNavController().navigate(R.id.action_myProfileFragment_to_uploadDocumentsFragment)
        }

        viewDataBinding!!.tvDefaultPayment.setOnClickListener {
            openDefaultPaymentDialog()
        }

        viewDataBinding!!.tvMembershipFees.setOnClickListener {
            openMembershipDialog()
        }
    }

    private fun openDefaultPaymentDialog() {
        // A new dialog is built on every tap.
        CustomDialog(context, false).apply {
            setContentView(R.layout.dialog_default_payment)

            val imgClose = findViewById<AppCompatImageView>(R.id.imgClose)
            val spnPaymentType = findViewById<Spinner>(R.id.spnPaymentType)
            val btnSave = findViewById<AppCompatButton>(R.id.btnSave)

            // Spinner options come from the spn_payment_types array resource.
            spnPaymentType.adapter = ArrayAdapter.createFromResource(requireContext(), R.array.spn_payment_types, R.layout.layout_spinner_text)

            // Both Save and the close icon only dismiss the dialog.
            btnSave.setOnClickListener { dismiss() }
            imgClose.setOnClickListener { dismiss() }

            showDialog()
        }
    }

    private fun openMembershipDialog() {
        CustomDialog(context, false).apply {
            setContentView(R.layout.dialog_membership)

            val tvMessage = findViewById<TextView>(R.id.tvMessage)
            val btnOk = findViewById<AppCompatButton>(R.id.btnOk)

            tvMessage.setColorSpannableText(getString(R.string.lbl_membership_page), ContextCompat.getColor(requireContext(), R.color.red_1))
            // Tapping the message opens the web view on the "support" page, then closes the
            // dialog.
            tvMessage.setOnClickListener {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("webview_api_page", "support")
                intent.putExtra("webview_title", getString(R.string.lbl_support))
                startActivity(intent)
                dismiss()
            }

            btnOk.setOnClickListener { dismiss() }

            showDialog()
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // mObject and apiName are ignored; values are read from the view model's stored login
        // info, which the !! requires to be present.
        getViewModel().getLoginInfo()!!.apply {
            viewDataBinding!!.tvUserName.text = fullName()
            viewDataBinding!!.tvUserNo.text = customerId
            viewDataBinding!!.imgUserProfile.loadProfileImage(picture, R.drawable.img_default)
            // idExpiration is reformatted from the yyyy-MM-dd pattern to the MMM d, yyyy pattern
            // before being inserted into lbl_expire_date.
            viewDataBinding!!.tvMembershipExpireDate.text = getString(R.string.lbl_expire_date, DateUtils.changeDateFormat("yyyy-MM-dd", "MMM d, yyyy", idExpiration))
        }
    }
}
