/*
 * Login screen that checks the email, password and terms box, sends the credentials with the
 * chosen account type, and stores the returned session in shared preferences. The seller radio
 * button switches the type between "2" (the default) and "1". callLogin sends that type together
 * with the trimmed fields captured in onClick. A true status commits the ids, token, name, email,
 * picture and login flag and finishes the activity. A false status or a failed call shows the
 * message in an alert dialog.
 */
package com.soltavel.android.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.commons.AppAlertDialog;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.commons.WebMethod;
import com.soltavel.android.parsers.LoginParser;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    private BaseFragmentActivity mActivity;
    public MyApplication mApplication;
    public AppAlertDialog mAppAlertDialog;
    public WebMethod mWebMethod;
    public LoginParser mLoginParser;
    public SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;


    private AppCompatEditText mEditTextEmail, mEditTextPassword;
    private TextView mTextViewLogin, mTextViewForgotPassword, mTextViewRegisterInquiry, mTextViewRegisterSeller;
    private RadioButton mRadioButtonSeller;
    private CheckBox checkboxTerms;

    /**
     * Type string sent to the login API: "2" unless the seller radio is checked, which sets "1".
     */
    public String mStringType = "2", mStringEmail = "", mStringPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mActivity = this;
        mApplication = (MyApplication) getApplication();
        mAppAlertDialog = new AppAlertDialog(this);
        mWebMethod = new WebMethod(mActivity, mApplication.getCurrentLang());
        mLoginParser = new LoginParser();
        // Reset to "2" here; the seller radio listener is the only other writer.
        mStringType = "2";

        // Mode 0 is MODE_PRIVATE. The editor is kept for the whole activity and reused by
        // callLogin, and this apply writes nothing because no change is pending yet.
        mSharedPreferences = getSharedPreferences(getString(R.string.sp_file_name), 0);
        mEditor = mSharedPreferences.edit();
        mEditor.apply();

        getWidgetReference();
        registerEvent();
    }

    /**
     * Get all the Widget reference from layout file
     */
    private void getWidgetReference() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        mEditTextEmail = (AppCompatEditText) findViewById(R.id.a_login_edittext_email);
        mEditTextPassword = (AppCompatEditText) findViewById(R.id.a_login_edittext_password);
        mTextViewLogin = (TextView) findViewById(R.id.a_login_textview_login);
        mTextViewForgotPassword = (TextView) findViewById(R.id.a_login_textview_forgot_password);
        mTextViewRegisterInquiry = (TextView) findViewById(R.id.a_login_textview_register_inquiry);
        mTextViewRegisterSeller = (TextView) findViewById(R.id.a_login_textview_register_seller);
        checkboxTerms = findViewById(R.id.checkboxTerms);
        // The asset font is set on the password field, and the text is then masked with a password
        // transformation so entry stays hidden.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
        mEditTextPassword.setTypeface(face);
        mEditTextPassword.setTransformationMethod(new PasswordTransformationMethod());
        mRadioButtonSeller = (RadioButton) findViewById(R.id.a_login_rb_seller);

    }

    /**
     * assign the listener to the widget
     */
    private void registerEvent() {
        mTextViewLogin.setOnClickListener(this);
        mTextViewForgotPassword.setOnClickListener(this);
        mTextViewRegisterInquiry.setOnClickListener(this);
        mTextViewRegisterSeller.setOnClickListener(this);

        mRadioButtonSeller.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the seller button is watched, so any state other than checked leaves the
                // type at "2".
                if (isChecked) {
                    mStringType = "1";
                } else {
                    mStringType = "2";
                }
            }
        });
    }

    /**
     * Left empty, so fragment swaps and header titles requested through the base class do nothing
     * on this screen.
     */
    @Override
    public void replaceFragment(Fragment mFragment, boolean previous) {

    }

    @Override
    public void setHeaderTitle(int resTitle) {

    }

    @Override
    public void onClick(View view) {
        if (view == mTextViewLogin) {
            mStringEmail = mEditTextEmail.getText().toString().trim();
            mStringPassword = mEditTextPassword.getText().toString().trim();
            if (mAppAlertDialog.validateBlankFields(mEditTextEmail)) {
                if (mAppAlertDialog.validateBlankFields(mEditTextPassword)) {
                        // Terms are checked last, only after both fields pass, and any failing
                        // step stops before the call.
                        if (!checkboxTerms.isChecked()) {
                            mAppAlertDialog.showDialog(getString(R.string.validation_terms), false);
                        } else {
                            callLogin();
                        }
                }
            }
        } else if (view == mTextViewForgotPassword) {
            startActivity(new Intent(mActivity, ForgotPasswordActivity.class));
        } else if (view == mTextViewRegisterInquiry) {
            startActivity(new Intent(mActivity, BuyerRegisterActivity.class));
        } else if (view == mTextViewRegisterSeller) {
            startActivity(new Intent(mActivity, SellerRegisterActivity.class));
        }
    }

    /**
     * Public with a View argument, the shape an XML onClick attribute uses. It opens the terms
     * page in a browser and ticks the box at once, before the user comes back.
     */
    public void openTermsAndConditions(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(StaticData.TERMS_URL));
        startActivity(browserIntent);
        checkboxTerms.setChecked(true);
    }

    /**
     * Method used to call login
     */
    public void callLogin() {
        // The parser passed in is filled by the web call and handed back in onSuccess, where it
        // replaces mLoginParser.
        mActivity.getWebMethod().callLoginAPI(mStringType, mStringEmail, mStringPassword, mLoginParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object object, String message) {
                // onSuccess only means the call returned; isStatus decides whether the login
                // itself succeeded.
                mLoginParser = (LoginParser) object;
                if (mLoginParser.isStatus()) {
                    // A "2" login stores user and customer ids and blanks the seller id. Any other
                    // type clears the user id, stores the seller id and sets the buyer flag to false.
                    if (mStringType.equalsIgnoreCase("2")) {
                        mEditor.putString(getString(R.string.sp_user_id), mLoginParser.getResult().getId());
                        mEditor.putString(getString(R.string.sp_customer_id), mLoginParser.getResult().getCustomerId());
                        mEditor.putString(getString(R.string.sp_seller_id), "");
                        mEditor.putString(getString(R.string.sp_user_type), mLoginParser.getResult().getBuyertype());
                        mEditor.putBoolean(getString(R.string.sp_is_buyer_logged), true);
                    } else {
                        mEditor.putString(getString(R.string.sp_user_id), "");
                        mEditor.putString(getString(R.string.sp_seller_id), mLoginParser.getResult().getId());
                        mEditor.putBoolean(getString(R.string.sp_is_buyer_logged), false);
                    }
                    // The shipping flag is true only when the result's shipping value is exactly
                    // 1.
                    mEditor.putBoolean(getString(R.string.sp_is_shipping), (mLoginParser.getResult().getShipping() == 1 ? true : false));
                    mEditor.putString(getString(R.string.sp_token), mLoginParser.getResult().getToken());
                    // First and last name are joined by one space, so "Ana" and "Ruiz" give "Ana
                    // Ruiz". A null part appears as "null".
                    mEditor.putString(getString(R.string.sp_user_name), mLoginParser.getResult().getFirstname() + " " + mLoginParser.getResult().getLastname());
                    mEditor.putString(getString(R.string.sp_user_email), mLoginParser.getResult().getEmail());
                    // This key is a literal string, unlike the other keys, which come from string
                    // resources.
                    mEditor.putString("picture", mLoginParser.getResult().getPicture());
                    mEditor.putBoolean(getString(R.string.sp_is_login), true);
                    // commit writes synchronously, so the stored session is in place before finish
                    // returns to the previous screen.
                    mEditor.commit();
                    finish();
                    // The toast shows the parser's message after finish, while the false-status
                    // branch shows the callback's message argument instead.
                    mActivity.showToast(mLoginParser.getMessage());
                } else {
                    mActivity.getAppAlertDialog().showDialog(message, false);
                }
            }

            @Override
            public void onFailed(String message, boolean isServerError) {
                // isServerError is passed on to the dialog as its second argument.
                mActivity.getAppAlertDialog().showDialog(message, isServerError);
            }
        });
    }

    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }
}
