/*
 * Shows one CMS page in a WebView; the page is chosen by the id and titled by the title passed in
 * the fragment arguments. onCreateView reads both arguments, sets the header, configures the
 * WebView and then calls loadCMSData. loadCMSData asks the web method for the page and, on
 * success, renders the first entry's HTML.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.parsers.CmsDetailParser;
import com.soltavel.android.parsers.CmsParser;

public class TermsCondtionsFragment extends Fragment implements View.OnClickListener {
    private BaseFragmentActivity mActivity;
    public View mView;
private WebView mWebView;
/**
 * These defaults are overwritten in onCreateView by the argument values.
 */
private String mStringTitle="1",mStringId="terms-and-conditions";
    CmsParser mAuctionParser;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_about_us, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        // Arguments must be set before the fragment is shown; SettingsFragment supplies both b_id
        // and b_title.
        mStringId = getArguments().getString(getString(R.string.b_id));
        mStringTitle = getArguments().getString(getString(R.string.b_title));
        mActivity.setHeaderTitle(mStringTitle);


        getWidgetRefrence(mView);
        registerOnClick();
        // Created before loadCMSData because the call receives this instance as its parser.
        mAuctionParser= new CmsParser();
loadCMSData();

        return mView;
    }

    private void getWidgetRefrence(View view) {
        mWebView= view.findViewById(R.id.f_terms_condtions_webview);
        // JavaScript is enabled so that scripts in the returned CMS HTML can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void registerOnClick() {

    }

    @Override
    public void onClick(View v) {

    }

    public void loadCMSData(){
        mActivity.getWebMethod().callCMSAPI(
                mStringId,
                "1",
                mAuctionParser,
                new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object responseObject, String inProgressMessage) {
                        mAuctionParser = (CmsParser) responseObject;

                        if (mAuctionParser.isStatus()) {
                           // With a null base URL, the description string is loaded directly as
                           // UTF-8 HTML; only the first element of the returned list is shown.
                           mWebView.loadDataWithBaseURL(null,((CmsDetailParser) mAuctionParser.getCms().get(0)).getDescription(),"text/html","UTF-8",null);

                        } else {
                            // When the server reports a false status, the toast shows the message
                            // passed to onSuccess and the WebView stays empty.
                            mActivity.showToast(inProgressMessage);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage, boolean showRetry) {
                        mActivity.getAppAlertDialog().showDialog(errorMessage, showRetry);
                    }
                });
    }
}
