/*
 * Lets a signed-in user change their password: onCreateView inflates the form and wires the save
 * control, onClick reads and checks the three fields, and callChangePassword sends the old and new
 * password with the stored user id and token to the web layer. The result comes back
 * asynchronously through an InterfaceWebResponse and is shown in the host activity's alert dialog.
 * The fragment depends on its host being a BaseFragmentActivity, which supplies the header,
 * dialog, web and application helpers.
 */
package com.soltavel.android.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.parsers.BaseParser;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    public View mView;

    private EditText mEditTextOldPassword, mEditTextNewPassword, mEditTextConfirmPassword;
    private TextView mTextViewUpdate;
    private BaseFragmentActivity mActivity;
    /**
     * Filled from the fields on each save click and read later by callChangePassword, so they hold
     * the last submitted values.
     */
    public String mStringOldPwd = "", mStringNewPwd = "", mStringConfirmPwd = "";
    public BaseParser mBaseParser = new BaseParser();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // The cast requires the host to be a BaseFragmentActivity, and every later call goes
        // through mActivity, so it must be set before getWidgetRefrence and registerEvent run.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.lbl_change_password);
        getWidgetRefrence(mView);
        registerEvent();
        return mView;
    }

    private void getWidgetRefrence(View view) {
        mEditTextOldPassword = view.findViewById(R.id.editCurrentPassword);
        // Resetting the typeface and masking the input keeps each password field hidden while
        // using the default font; the same two steps repeat for all three fields.
        mEditTextOldPassword.setTypeface(Typeface.DEFAULT);
        mEditTextOldPassword.setTransformationMethod(new PasswordTransformationMethod());

        mEditTextNewPassword = view.findViewById(R.id.editNewPassword);
        mEditTextNewPassword.setTypeface(Typeface.DEFAULT);
        mEditTextNewPassword.setTransformationMethod(new PasswordTransformationMethod());

        mEditTextConfirmPassword = view.findViewById(R.id.editConfirmPassword);
        mEditTextConfirmPassword.setTypeface(Typeface.DEFAULT);
        mEditTextConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        mTextViewUpdate = view.findViewById(R.id.btnSave);
    }

    private void registerEvent() {
        mTextViewUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextViewUpdate) {

            // Values are trimmed before they are compared and sent, so "abc " and "abc" count as
            // equal and the surrounding spaces never reach the server.
            mStringOldPwd = mEditTextOldPassword.getText().toString().trim();
            mStringNewPwd = mEditTextNewPassword.getText().toString().trim();
            mStringConfirmPwd = mEditTextConfirmPassword.getText().toString().trim();

            // The && chain stops at the first check that returns false, so at most one blank-field
            // message is raised and the match test runs only after all three checks pass.
            if (mActivity.getAppAlertDialog().validateBlankField(mEditTextOldPassword, getString(R.string.validation_old_password))
                    && mActivity.getAppAlertDialog().validateBlankField(mEditTextNewPassword, getString(R.string.validation_new_password))
                    && mActivity.getAppAlertDialog().validateBlankField(mEditTextConfirmPassword, getString(R.string.validation_c_password))) {
                // equals is case-sensitive: "Pass1" and "pass1" do not match, so they produce the
                // mismatch dialog instead of a request.
                if (mStringNewPwd.equals(mStringConfirmPwd)) {
                    callChangePassword();
                } else {
                    mActivity.getAppAlertDialog().showDialog(getString(R.string.validation_c_password_notmatch), false);
                }

            }
        }
    }

    public void callChangePassword() {
        mActivity.getWebMethod().callChangePwdAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)),
                mStringOldPwd, mStringNewPwd,
                mBaseParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        // The response replaces mBaseParser, and its status is passed as the
                        // dialog's flag alongside the server message.
                        mBaseParser = (BaseParser) response;
                        mActivity.getAppAlertDialog().showDialog(message, mBaseParser.isStatus());
                    }

                    @Override
                    public void onFailed(String message, boolean isReqFailure) {
                        mActivity.getAppAlertDialog().showDialog(message, isReqFailure);
                    }
                });
    }
}
