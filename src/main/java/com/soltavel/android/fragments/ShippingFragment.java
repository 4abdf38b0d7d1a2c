/*
 * A fragment that reuses the about-us layout and its WebView to show one page. The host's header
 * is set to the shipping title, with back shown and search hidden, and then
 * StaticData.SHIPPING_URL loads with JavaScript on.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.StaticData;

/**
 * The shipping partner's portal (SHIPPING_URL) in a WebView, opened from the side menu.
 */
public class ShippingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // The cast requires a BaseFragmentActivity host; any other host throws ClassCastException.
        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        activity.setHeaderTitle(R.string.lbl_m1_shipping);
        activity.setBackButtonVisible(View.VISIBLE);
        activity.setSearchButtonVisible(View.GONE);

        WebView webView = view.findViewById(R.id.f_terms_condtions_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(StaticData.SHIPPING_URL);
        return view;
    }
}
