/*
 * Shows one web page in a WebView, loaded either from a URL passed in the launching intent or from
 * HTML content fetched by page name through WebViewVM. onCreate keeps the binding and calls
 * initView, which configures the WebView before it picks a source. The URL extra wins over the
 * page-name extra, and if both are empty nothing is loaded. In the fetched-page path, the view
 * model's success callback hands back a CmsPage whose description is rendered as inline HTML.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityWebviewBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.CmsPage
import com.soltavel.android.ui.viewmodels.WebViewVM
import com.soltavel.android.utils.LanguageManager
import com.soltavel.android.utils.MyWebViewClient

class WebViewActivity : BaseActivity<ActivityWebviewBinding, WebViewVM>(R.layout.activity_webview) {
    /**
     * Assigned only inside getViewModel, so getCmsPage depends on that method having run first.
     */
    private lateinit var viewModel: WebViewVM
    private lateinit var viewDataBinding: ActivityWebviewBinding
    override fun getBindingVariable(): Int {
        return BR.webViewVM
    }

    override fun getViewModel(): WebViewVM {
        // ViewModelProvider scoped to this activity returns the same WebViewVM across
        // configuration changes, and the result is cached in the field.
        viewModel = ViewModelProvider(this)[WebViewVM::class.java]
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {
        // Runs before either load so the client and progress bar are attached when loading begins.
        initWebView()
        val bundle = intent
        if (bundle != null) {
            // The title is only overwritten when the extra exists; otherwise the layout's own text
            // stays.
            bundle.getStringExtra("webview_title")?.let { viewDataBinding.tvTitle.text = it }
            val url = bundle.getStringExtra("webview_url")
            val apiPage = bundle.getStringExtra("webview_api_page")
            // A direct URL takes precedence over a CMS page fetched from the API
            if (!TextUtils.isEmpty(url)) {
                // isEmpty returned false, so url is non-null here and the assertion cannot throw.
                loadUrl(url!!)
            } else if (!TextUtils.isEmpty(apiPage)) {
                getCmsPage(apiPage!!)
            }
        }

        viewDataBinding.imgBack.setOnClickListener { finish() }
    }

    private fun getCmsPage(pageName: String) {
        viewModel.getCmsPage(pageName, object : APICallback {
            override fun onSuccess(mObject: Any?, apiName: String) {
                // Assumes the view model delivers a CmsPage on success; any other object makes
                // this cast throw.
                val cmsPage = mObject as CmsPage
                loadContent(cmsPage.description)
            }
        })
    }

    private fun initWebView() {
        val webView = viewDataBinding.webView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.webViewClient = MyWebViewClient(this, viewDataBinding.progressBar)
    }

    /**
     * These settings are applied only on the URL path; HTML loaded through loadContent keeps just
     * the settings from initWebView.
     */
    private fun loadUrl(url: String) {
        val webView = viewDataBinding.webView
        val webSettings = webView.settings
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        viewDataBinding.webView.loadUrl(url)
    }

    private fun loadContent(content: String) {
        // With a null base URL the WebView uses about:blank as the page origin, so relative links
        // inside the content have no site to resolve against.
        viewDataBinding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context before it is attached so resources resolve in the locale
        // LanguageManager selects.
        super.attachBaseContext(LanguageManager.setLocale(newBase))
    }
}
