/*
 * Collects a name, email and phone number, checks them, and sends them as a register inquiry
 * through the activity's web method. A tap on send reads the trimmed fields and runs three checks
 * in order. Only if all pass is the request made, and its result or error text is shown in the
 * activity's alert dialog.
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
import com.soltavel.android.parsers.BaseParser;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterInquiryActivity extends BaseFragmentActivity implements View.OnClickListener
{
    private BaseFragmentActivity mActivity;
    public MyApplication mApplication;

    private ImageView mImageViewBack;
    private MaterialEditText mEditTextName;
    private MaterialEditText mEditTextEmail;
    private MaterialEditText mEditTextPhone;
    private TextView mTextViewSend;

    /**
     * Filled from the fields on each send tap, and read by callRegister.
     */
    public String mStringName = "";
    public String mStringEmail = "";
    public String mStringPhone = "";

    public AppAlertDialog mAppAlertDialog;
    public WebMethod mWebMethod;
    public BaseParser mBaseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_inquiry);

        mActivity = RegisterInquiryActivity.this;
        mApplication = (MyApplication) mActivity.getApplication();

        mAppAlertDialog = new AppAlertDialog(this);
        mWebMethod = new WebMethod(mActivity, mApplication.getCurrentLang());
        mBaseParser = new BaseParser();

        getWidgetReference();
        registerEvent();
    }

    private void getWidgetReference()
    {
        mImageViewBack = findViewById(R.id.toolbar_default_imageview_back);
        mEditTextName = findViewById(R.id.a_register_edittext_name);
        mEditTextEmail = findViewById(R.id.a_register_edittext_email);
        mEditTextPhone = findViewById(R.id.a_register_edittext_phone);
        mTextViewSend = findViewById(R.id.a_register_textview_send);
    }

    private void registerEvent()
    {
        mTextViewSend.setOnClickListener(this);
        mImageViewBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mTextViewSend)
        {
            mStringName = mEditTextName.getText().toString().trim();
            mStringEmail = mEditTextEmail.getText().toString().trim();
            mStringPhone = mEditTextPhone.getText().toString().trim();


            // The && chain stops at the first failed check, so only that field's check runs its
            // message and the later checks are skipped.
            if (mAppAlertDialog.validateBlankField(mEditTextName, getString(R.string.validation_name)) &&
                mAppAlertDialog.checkValidEmail(mEditTextEmail) &&
                mAppAlertDialog.validateBlankField(mEditTextPhone, getString(R.string.validation_phone)))
            {
                callRegister();
            }
        }
        else if (v == mImageViewBack)
        {
            finish();
        }
    }

    public void callRegister()
    {
        // Uses the web method returned by getWebMethod, not the mWebMethod field made in onCreate;
        // mBaseParser goes in as the parser for the reply.
        mActivity.getWebMethod().callRegisterInquiryAPI(mStringName, mStringEmail, mStringPhone, mBaseParser, new InterfaceWebResponse() {

            @Override
            public void onSuccess(Object response, String message) {
                // The reply replaces mBaseParser, so a later send passes in the last reply object.
                mBaseParser = (BaseParser) response;
                // The status is compared as text, ignoring case, so both "true" and "TRUE" pass
                // and any other value takes the false branch.
                if (mBaseParser.getWs_status().equalsIgnoreCase("true"))
                {
                    mActivity.getAppAlertDialog().showDialog(message, true);
                }
                else
                {
                    mActivity.getAppAlertDialog().showDialog(message, false);
                }
            }

            @Override
            public void onFailed(String message, boolean networkError) {
                // The failure message is shown with networkError as the dialog's second argument.
                mActivity.getAppAlertDialog().showDialog(message, networkError);
            }
        });
    }

    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }

    /**
     * Left empty because this screen shows no fragments or header title of its own.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean b) {

    }

    @Override
    public void setHeaderTitle(int stringResourceId) {

    }
}
