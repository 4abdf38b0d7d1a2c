/*
 * Shows the account screen, switching between a login/register panel and a profile panel based on
 * the stored login flag. Taps on its menu entries lead to navigation actions, activities or the
 * chat service. Each onResume runs initView, which caches the login flag, sets the toolbar, fills
 * user details and hands the fragment to the binding so layout click expressions reach
 * onViewClick. Logout goes through an alert, and once logout completes it re-runs initView to
 * redraw the panels.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentMyAccountBinding
import com.soltavel.android.extensions.loadProfileImage
import com.soltavel.android.extensions.setColorSpannableText
import com.soltavel.android.network.KommunicateService
import com.soltavel.android.ui.activities.LoginActivity
import com.soltavel.android.ui.activities.RegistrationActivity
import com.soltavel.android.ui.activities.WebViewActivity
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.viewmodels.MyAccountVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.PreferenceHelper

class MyAccountFragment : BaseFragment<FragmentMyAccountBinding, MyAccountVM>(R.layout.fragment_my_account) {
    /**
     * Login state cached by initView on every resume; setUserDetails reads it to decide which
     * panel is visible.
     */
    private var isLogin = false
    override fun getBindingVariable(): Int {
        // BR variable id for this layout
        return BR.myAccountVM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // viewDataBinding is expected to be non-null after the base call, otherwise the !! throws
        // here.
        return viewDataBinding!!.root
    }

    override fun getViewModel(): MyAccountVM {
        // Scoped to this fragment, so repeated calls return the same instance for as long as the
        // fragment lives.
        return ViewModelProvider(this).get(MyAccountVM::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so returning from LoginActivity or another screen
        // redraws from the current login flag.
        initView()
    }

    private fun initView() {
        isLogin = PreferenceHelper.isLogin()
        setTitle(getString(R.string.lbl_my_account))
        showBackArrow(false)
        setUserDetails()
        // The register link text is styled with a red_1 colour span.
        viewDataBinding!!.tvRegisterNow.setColorSpannableText(getString(R.string.lbl_register_now), ContextCompat.getColor(requireContext(), R.color.red_1))
        // Giving the binding this fragment lets the layout's click expressions call onViewClick.
        viewDataBinding?.fragment = this@MyAccountFragment
    }

    private fun setUserDetails() {
        // Fetched for both branches but only dereferenced when logged in.
        val userObject = getViewModel().getLoginInfo()
        // Logged out shows only the login panel; logged in hides it and shows logout plus the
        // profile row with name, customer id and picture.
        if (!isLogin) {
            viewDataBinding!!.rlLogin.visibility = View.VISIBLE
            viewDataBinding!!.tvLogout.visibility = View.GONE
            viewDataBinding!!.rlProfile.visibility = View.GONE
        } else {
            viewDataBinding!!.rlLogin.visibility = View.GONE
            viewDataBinding!!.tvLogout.visibility = View.VISIBLE
            viewDataBinding!!.rlProfile.visibility = View.VISIBLE
            viewDataBinding!!.tvUserName.text = userObject!!.fullName()
            viewDataBinding!!.tvUserNo.text = userObject.customerId
            viewDataBinding!!.imgUserProfile.loadProfileImage(userObject.picture, R.drawable.img_default)
        }
    }

    // Click handler bound from the layout
    fun onViewClick(view: View) {
        // The tapped view is matched by equality against binding views; the first matching branch
        // wins and unlisted views do nothing.
        when (view) {
            viewDataBinding?.btnLogin -> {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
            viewDataBinding?.tvRegisterNow -> {
                val intent = Intent(requireContext(), RegistrationActivity::class.java)
                // Tells RegistrationActivity it was opened from this screen.
                intent.putExtra("from_home_screen", true)
                startActivity(intent)
            }
            viewDataBinding?.rlProfile -> {
                findNavController().navigate(R.id.action_myAccountFragment_to_myProfileFragment)
            }
            viewDataBinding?.tvNotifications -> {
                findNavController().navigate(R.id.action_myAccountFragment_to_notificationsFragment)
            }
            viewDataBinding?.tvMyWishlist -> {
                // Gated by isLogin(), a call rather than the cached field; if it returns false the
                // tap does nothing.
                if (isLogin())
                    findNavController().navigate(R.id.action_myAccountFragment_to_myWishlistFragment)
            }
            viewDataBinding?.tvGoToShopping -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("webview_url", "https://partner.example/login")
                intent.putExtra("webview_title", getString(R.string.lbl_m1_shipping))
                startActivity(intent)
            }
            viewDataBinding?.tvSellThroughMarhaba -> {
                if (isLogin())
                    findNavController().navigate(R.id.action_myAccountFragment_to_sellThroughMarhabaFragment)
            }
            viewDataBinding?.tvLocations -> {
                findNavController().navigate(R.id.action_myAccountFragment_to_locationsFragment)
            }
            viewDataBinding?.tvChatWithUs -> {
                // Chat is started with whatever login info the view model returns at tap time.
                KommunicateService.initConversation(requireContext(), getViewModel().getLoginInfo())
            }
            viewDataBinding?.tvServiceSupport -> {
                findNavController().navigate(R.id.action_myAccountFragment_to_serviceSupportFragment)
            }
            viewDataBinding?.tvChangeLanguage -> {
                // Uses a destination id directly instead of an action defined from this fragment.
                findNavController().navigate(R.id.changeLanguageFragment)
            }
            viewDataBinding?.tvContactUs -> {
                findNavController().navigate(R.id.action_myAccountFragment_to_contactUsFragment)
            }
            viewDataBinding?.tvLogout -> {
                // The lambda handed to the alert calls logout, whose completion callback re-runs
                // initView so visibility and user details are recomputed.
                AlertUtils.showAlertWithButtons(requireContext(), AlertDetailsModel(message = getString(R.string.msg_logout)), {
                    logout {
                        initView()
                    }
                })
            }
        }
    }
}
