/*
 * Lets the user pick the app language from a radio group whose buttons carry locale codes as tags.
 * On update, the chosen tag is applied through LanguageManager and saved in PreferenceHelper. The
 * task is then finished and MainActivity started anew, so screens are rebuilt under the new
 * locale. TopupVM serves only as the view model type for the base binding.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentChangeLanguageBinding
import com.soltavel.android.ui.activities.MainActivity
import com.soltavel.android.ui.viewmodels.TopupVM
import com.soltavel.android.utils.LanguageManager
import com.soltavel.android.utils.PreferenceHelper

class ChangeLanguageFragment :
    BaseFragment<FragmentChangeLanguageBinding, TopupVM>(R.layout.fragment_change_language) {

    override fun getBindingVariable(): Int = BR.topupVM
    override fun getViewModel(): TopupVM
        = ViewModelProvider(this).get(TopupVM::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_change_language))
        showToolbarOptions(false)
        showBackArrow()
        showBottomTab(false)
        initClickListener()

        // The saved language must be non-null and equal one button's tag; that same tag is what
        // initLanguage later receives.
        viewDataBinding!!.radioGroup.findViewWithTag<RadioButton>(PreferenceHelper.language!!).isChecked = true
    }

    private fun initClickListener() {
        viewDataBinding!!.btnUpdate.setOnClickListener {
            // The checked button's tag, not its label, becomes the locale.
            val selectedId = viewDataBinding!!.radioGroup.checkedRadioButtonId
            val radioButton = viewDataBinding!!.radioGroup.findViewById<RadioButton>(selectedId)
            initLanguage(radioButton.tag.toString())
        }
    }

    private fun initLanguage(locale: String?) {
        // The locale is applied before it is saved; both happen before the restart so the new
        // activity starts with it.
        LanguageManager.setNewLocale(requireContext(), locale!!)
        PreferenceHelper.language = locale

        val intent = Intent(requireContext(), MainActivity::class.java)
        // finishAffinity closes this activity and those beneath it in the task with the same
        // affinity, so the fresh MainActivity becomes the only screen left.
        mActivity!!.finishAffinity()
        startActivity(intent)
    }

}
