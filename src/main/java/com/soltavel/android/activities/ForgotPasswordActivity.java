/*
 * Collects an email address and asks the server to send a password reset for it. Tapping Send
 * trims the field into mStringEmail. Only when AppAlertDialog.checkValidEmail accepts the field
 * does callForgotPassword pass that value to callForgotPasswordAPI. The server's reply is always
 * shown in a dialog, whether it reports success or failure. callForgotPassword reads mStringEmail,
 * so it depends on onClick having set it first.
 */
package com.soltavel.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.commons.AppAlertDialog;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.WebMethod;
import com.soltavel.android.parsers.LoginParser;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotPasswordActivity extends BaseFragmentActivity implements View.OnClickListener {

    private BaseFragmentActivity mActivity;
    private TextView mTextViewSend;
    private MaterialEditText mEditTextEmail;
    public String mStringEmail = "";
    private ImageView mImageViewBack;

    public MyApplication mApplication;
    public AppAlertDialog mAppAlertDialog;
    public LoginParser mLoginParser;
    public WebMethod mWebMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        mActivity = this;

        mApplication = (MyApplication) getApplication();
        mAppAlertDialog = new AppAlertDialog(ForgotPasswordActivity.this);
        mWebMethod = new WebMethod(mActivity, mApplication.getCurrentLang());
        // Empty parser handed to the API call; the callback replaces it with the parsed reply.
        mLoginParser = new LoginParser();

        getWidgetReference();
        registerEvent();
    }

    private void getWidgetReference() {
        mImageViewBack = findViewById(R.id.toolbar_default_imageview_back);
        mEditTextEmail = findViewById(R.id.a_forgot_password_edittext_email);
        mTextViewSend = findViewById(R.id.a_forgot_password_textview_send);
    }

    private void registerEvent() {
        mTextViewSend.setOnClickListener(this);
        mImageViewBack.setOnClickListener(this);
    }

    @Override
    public void replaceFragment(Fragment crFragment, boolean addToStack) {

    }

    @Override
    public void setHeaderTitle(int resTitleID) {

    }

    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }

    @Override
    public void onClick(View view) {
        if (view == mTextViewSend) {
            // The trimmed copy is what gets sent, while validation below checks the field itself.
            mStringEmail = mEditTextEmail.getText().toString().trim();
            // Requests are sent only for input that checkValidEmail accepts; otherwise nothing is
            // sent.
            if (mAppAlertDialog.checkValidEmail(mEditTextEmail)) {
                callForgotPassword();
            }
        } else if (view == mImageViewBack) {
            // The toolbar back icon closes the screen without sending anything.
            finish();
        }
    }

    public void callForgotPassword() {
        // Uses mStringEmail as set by the last Send tap.
        mActivity.getWebMethod().callForgotPasswordAPI(mStringEmail, mLoginParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object result, String strMesage) {
                mLoginParser = (LoginParser) result;
                // The second showDialog argument is true when the server reports success and false
                // otherwise. On failure it carries the callback's isRetry flag instead.
                if (mLoginParser.isStatus()) {
                    mActivity.getAppAlertDialog().showDialog(strMesage, true);
                } else {
                    mActivity.getAppAlertDialog().showDialog(strMesage, false);
                }
            }

            @Override
            public void onFailed(String strMessage, boolean isRetry) {
                mActivity.getAppAlertDialog().showDialog(strMessage, isRetry);
            }
        });
    }
}
