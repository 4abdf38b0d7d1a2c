/*
 * Shows the contact screen: a form that is validated and sent through ContactUsVM, plus handlers
 * that open the dialer, the website, a map destination and social pages. initView hands the
 * fragment itself to the binding, so binding expressions can reach the public click handlers. A
 * successful send shows the returned message in a dialog, and the dialog's button pops back to the
 * previous screen.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentContactUsBinding
import com.soltavel.android.extensions.openLink
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.viewmodels.ContactUsVM
import com.soltavel.android.utils.AlertUtils

/**
 * Fragment used to display contact us screen
 */
class ContactUsFragment :
    BaseFragment<FragmentContactUsBinding, ContactUsVM>(R.layout.fragment_contact_us) {

    /**
     * The fragment-scoped provider returns one shared instance, so validation and sending in
     * onSendClick work on the same view model.
     */
    override fun getViewModel(): ContactUsVM {
        return ViewModelProvider(this).get(ContactUsVM::class.java)
    }

    override fun getBindingVariable(): Int = BR.contactUsVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initView()

        return getViewDataBinding()!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_contact_us))
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)

        // Unlike the other binding accesses here, this uses a safe call, so a missing binding
        // skips the wiring silently instead of throwing.
        getViewDataBinding()?.setFragment(this)
    }

    /**
     * Clicked on send button
     */
    fun onSendClick() {
        // The name, email, phone and message views are passed in the order isValidData expects,
        // and contactUs runs only when it returns true.
        if (
            getViewModel()
                .isValidData(
                    getViewDataBinding()!!.editName,
                    getViewDataBinding()!!.editEmail,
                    getViewDataBinding()!!.editPhoneNumber,
                    getViewDataBinding()!!.editMessage
                )
        ) {
            getViewModel().contactUs(object : APICallback {
                override fun onSuccess(mObject: Any?, apiName: String) {
                    // The callback must deliver a String message, because the unchecked cast
                    // throws on null or on any other type.
                    AlertUtils.showSingleButtonAlertDialog(
                        requireContext(),
                        false,
                        AlertDetailsModel(message = mObject as String)
                    ) { findNavController().popBackStack() }
                }
            })
        }
    }

    /**
     * Clicked on phone number
     */
    fun onPhoneClick() {
        // ACTION_DIAL only prefills the dialer with the tel: URI and the user still places the
        // call, so no call permission is involved.
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${getString(R.string.lbl_cu_phone)}")
            // Inside apply, this refers to the Intent, not the fragment.
            startActivity(this)
        }
    }

    /**
     * Clicked on website
     */
    fun onWebSiteClick() {
        requireContext().openLink(getString(R.string.lbl_cu_website))
    }

    /**
     * Clicked on direction
     */
    fun onDirectionClick() {
        // The destination is fixed in this string, unlike the phone number and website, which come
        // from string resources.
        requireContext().openLink("http://maps.google.com/maps?saddr=&daddr=25.000000,55.000000")
    }

    /**
     * Clicked on facebook icon
     */
    fun onFacebookClick() {
        requireContext().openLink("https://www.facebook.com/sampledealer")
    }

    /**
     * Clicked on instagram icon
     */
    fun onInstagramClick() {
        requireContext().openLink("https://www.instagram.com/sampledealer")
    }

    /**
     * Clicked on youtube icon
     */
    fun onYouTubeClick() {
        requireContext().openLink("https://youtu.be/sampleVideo")
    }

}
