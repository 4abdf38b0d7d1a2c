/*
 * Validates the change-password form and submits it, then shows the returned message and goes back
 * to the previous screen. The base fragment inflates the layout and binds it to ChangePasswordVM.
 * initView then sets up the toolbar and attaches the save listener. Both validation and the
 * request go through the view model, and the dialog's button is what pops the back stack.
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
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentChangePasswordBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.viewmodels.ChangePasswordVM
import com.soltavel.android.utils.AlertUtils

class ChangePasswordFragment :
    BaseFragment<FragmentChangePasswordBinding, ChangePasswordVM>(R.layout.fragment_change_password) {

    /**
     * A ViewModelProvider scoped to this fragment returns the same instance on every call, so the
     * repeated getViewModel() calls below share one state.
     */
    override fun getViewModel(): ChangePasswordVM {
        return ViewModelProvider(this).get(ChangePasswordVM::class.java)
    }

    override fun getBindingVariable(): Int = BR.changePasswordVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must run before initView, which reads the binding through !! and throws if the
        // binding has not been created yet.
        super.onCreateView(inflater, container, savedInstanceState)

        initView()

        return getViewDataBinding()!!.root
    }

    /**
     * used to initialise views
     */
    private fun initView() {
        setTitle(getString(R.string.lbl_change_password))
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)

        initClickListener()
    }

    private fun initClickListener() {
        getViewDataBinding()!!.btnSave.setOnClickListener {
            // The request is sent only when all three fields pass validation; otherwise the click
            // does nothing here.
            if (
                getViewModel().isPasswordValid(
                    requireContext(),
                    getViewDataBinding()!!.editCurrentPassword,
                    getViewDataBinding()!!.editNewPassword,
                    getViewDataBinding()!!.editConfirmPassword
                )
            ) {
                getViewModel().changePassword(object : APICallback {
                    override fun onSuccess(mObject: Any?, apiName: String) {
                        // onSuccess must deliver the message as a String, because the unchecked
                        // cast throws on null or on any other type.
                        AlertUtils.showSingleButtonAlertDialog(
                            requireContext(),
                            false,
                            AlertDetailsModel(message = mObject as String)
                        ) { findNavController().popBackStack() }
                    }
                })
            }
        }
    }
}
