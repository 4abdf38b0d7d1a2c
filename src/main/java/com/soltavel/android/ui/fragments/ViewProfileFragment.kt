/*
 * Shows the user's profile and links to the edit screen. On every resume it sets up the toolbar,
 * hides the bottom tab, attaches the edit button and requests the country list, with this fragment
 * as the callback. When the country list arrives, onSuccess copies loginInfo into userDetails,
 * reformats both date fields, and fills the country field by matching the user's country id
 * against the list. The profile fields are therefore filled only after the country request
 * succeeds.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.databinding.FragmentViewProfileBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.viewmodels.ProfileVM
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.base.BaseFragment

class ViewProfileFragment :
    BaseFragment<FragmentViewProfileBinding, ProfileVM>(R.layout.fragment_view_profile),
    APICallback {

    override fun getBindingVariable() = BR.profileVM

    override fun getViewModel() = ViewModelProvider(this).get(ProfileVM::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getViewDataBinding()!!.root
    }

    override fun onResume() {
        super.onResume()
        // Setup runs in onResume rather than onCreateView, so coming back to this screen re-runs
        // the country request and reloads the shown details.
        initView()
        showBottomTab(false)
    }

    private fun initView() {
        val title = getString(R.string.lbl_my_account)
        setTitle(title)
        showBackArrow()
        showToolbarOptions(false)
        initClickListener()
        getViewModel().getCountry(this)
    }

    private fun initClickListener() {
        getViewDataBinding()!!.fabEditProfile.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment)
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // Only the reply for this API name is handled. Replies under any other name are ignored.
        if (apiName == "shipping-master-list/CNT") {
            // This is an unchecked cast: a reply of another type fails here or when its elements
            // are read.
            val countries = mObject as ArrayList<MasterItemModel>
            getViewModel().userDetails.set(getViewModel().loginInfo)
            // The stored dates come in yyyy-MM-dd form. The !! throws if userDetails ends up null,
            // which happens when loginInfo is null.
            getViewDataBinding()!!.editDob.setText(
                DateUtils.changeDateFormat(
                    "yyyy-MM-dd",
                    "MMM d, yyyy",
                    getViewModel().userDetails.get()!!.dob
                )
            )
            getViewDataBinding()!!.editExpireDate.setText(
                DateUtils.changeDateFormat(
                    "yyyy-MM-dd",
                    "MMM d, yyyy",
                    getViewModel().userDetails.get()!!.idExpiration
                )
            )
            // Show the title of the user's country
            val country = countries.filter { it.id == getViewModel().userDetails.get()!!.country }
                .map { it.title }
            if (country.isNotEmpty()) getViewDataBinding()!!.editCountry.setText(country[0])
        }
    }
}
