/*
 * Shows a support menu whose entries open a web page by full address, open a page by key, or show
 * a not-available dialog. initView sets the toolbar state and puts the fragment into the binding,
 * which lets binding expressions in the layout call onViewClick. onViewClick identifies the tapped
 * entry by comparing the view with each binding field, then either shows a dialog or builds an
 * Intent for WebViewActivity with a title and either a URL or a page key.
 */
package com.soltavel.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentServiceSupportBinding
import com.soltavel.android.ui.activities.WebViewActivity
import com.soltavel.android.ui.viewmodels.MyAccountVM
import com.soltavel.android.utils.AlertUtils

class ServiceSupportFragment :
    BaseFragment<FragmentServiceSupportBinding, MyAccountVM>(R.layout.fragment_service_support) {

    override fun getBindingVariable(): Int = BR.serviceSupportVM

    /**
     * ViewModelProvider keeps one MyAccountVM per fragment instance and returns it on repeated
     * calls.
     */
    override fun getViewModel(): MyAccountVM = ViewModelProvider(this).get(MyAccountVM::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // initView needs the binding, so it runs after the super call; the !! on the next line
        // throws if the binding is still null.
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_service_support))
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)

        // Hands this fragment to the binding's fragment variable, so binding expressions in the
        // layout can reach onViewClick.
        viewDataBinding?.fragment = this
    }

    fun onViewClick(view: View) {
        // The when compares the tapped view with each binding field; a view that matches no field
        // falls through with no action.
        when (view) {
            viewDataBinding?.tvAfterSale -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                // The two entries here pass a full address under "webview_url", while the later
                // ones pass only a page key under "webview_api_page"; both kinds also send
                // "webview_title".
                intent.putExtra("webview_url",
                    "https://vendor.example/after-sale")
                intent.putExtra("webview_title", getString(R.string.lbl_after_sale))
                startActivity(intent)
            }

            viewDataBinding?.tvTrafficApproval -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("webview_url", "https://vendor.example/traffic-approval")
                intent.putExtra("webview_title", getString(R.string.lbl_traffic_approval))
                startActivity(intent)
            }

            viewDataBinding?.tvHowToBuy -> {
                // The four entries from here to tvHelpCenter show the same info dialog, with the
                // app name as title and the not-available message.
                AlertUtils.showInfoDialog(requireContext(), getString(R.string.app_name), getString(R.string.alt_feature_not_available))
            }

            viewDataBinding?.tvCommonQuestions -> {
                AlertUtils.showInfoDialog(requireContext(), getString(R.string.app_name), getString(R.string.alt_feature_not_available))
            }

            viewDataBinding?.tvVideos -> {
                AlertUtils.showInfoDialog(requireContext(), getString(R.string.app_name), getString(R.string.alt_feature_not_available))
            }

            viewDataBinding?.tvHelpCenter -> {
                AlertUtils.showInfoDialog(requireContext(), getString(R.string.app_name), getString(R.string.alt_feature_not_available))
            }

            viewDataBinding?.tvSupport -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                // Support, about, terms and privacy differ only in the page key and the title
                // string resource.
                intent.putExtra("webview_api_page", "support")
                intent.putExtra("webview_title", getString(R.string.lbl_support))
                startActivity(intent)
            }

            viewDataBinding?.tvAboutUs -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("webview_api_page", "about-us")
                intent.putExtra("webview_title", getString(R.string.lbl_about_us))
                startActivity(intent)
            }

            viewDataBinding?.tvTerms -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("webview_api_page", "terms-and-conditions")
                intent.putExtra("webview_title", getString(R.string.lbl_terms_conditions))
                startActivity(intent)
            }

            viewDataBinding?.tvPrivacyPolicy -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("webview_api_page", "privacy-policy")
                intent.putExtra("webview_title", getString(R.string.lbl_privacy_policy))
                startActivity(intent)
            }
        }
    }
}
