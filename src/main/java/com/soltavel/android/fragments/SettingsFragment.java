/*
 * Settings screen that sets the activity header, handles clicks on its rows, and shows the
 * notification switch, the language choice and links to other screens. onCreateView looks up the
 * views, registers this fragment as the one click listener, paints the notification switch from
 * the stored status, and hides the account-only section when no buyer is logged in. A click either
 * pushes another fragment through the activity's replaceFragment, opens the language dialog, or
 * calls the notification web method. On success that call saves the new status and repaints the
 * switch. isNotificationOn is shared between setNotificationIcon, which sets it, and onClick,
 * which reads it to choose the value to send.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.widgets.ChangeLanguageDialogFragment;

/**
 * One listener instance serves every clickable row, and onClick tells them apart by comparing the
 * clicked view with the stored references.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
    private BaseFragmentActivity mActivity;
    public View mView;
    private TextView mTextViewSendFeedback, mTextViewFAQ, mTextViewMemberTerms, mTextViewPrivacyPolicy, mTextViewNotification, mTextViewChangePassword, mTextViewlang;

    /**
     * Holds the stored notification status; only setNotificationIcon updates it, and it stays
     * false until onCreateView runs.
     */
    private boolean isNotificationOn = false;

    /**
     * Passed to the notification call as its parser and replaced by the parsed response on
     * success.
     */
    private BaseParser mBaseParser = new BaseParser();
    private LinearLayout mLinearLayout;
    private RelativeLayout mRelativeLayoutLang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_settings, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_settings);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        // Must run before registerOnClick and setNotificationIcon, because both use the view
        // fields that this call fills.
        getWidgetRefrence(mView);
        registerOnClick();

        setNotificationIcon();

        // The section in mLinearLayout is shown only to a logged-in buyer and removed from the
        // layout (GONE) otherwise.
        if (mActivity.getMyApplication().isBuyerLogged()) {
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }

        return mView;
    }

    private void getWidgetRefrence(View view) {
        mTextViewNotification = view.findViewById(R.id.f_settings_textview_notification);
        mTextViewSendFeedback = view.findViewById(R.id.f_settings_textview_send_feedback);
        mTextViewMemberTerms = view.findViewById(R.id.f_settings_textview_member_terms_condtions);
        mTextViewFAQ = view.findViewById(R.id.f_settings_textview_faq);
        mTextViewPrivacyPolicy = view.findViewById(R.id.f_settings_textview_privacy_policy);
        mTextViewChangePassword = view.findViewById(R.id.f_settings_textview_change_pwd);
        mLinearLayout = view.findViewById(R.id.f_settings_ll);

        TextView textViewVersion = view.findViewById(R.id.f_settings_textview_app_version);
        textViewVersion.setText("1.0.30");

        mRelativeLayoutLang = view.findViewById(R.id.f_settings_rel_lang);
        mTextViewlang = view.findViewById(R.id.f_settings_textview_lang);

        // Any language code other than "en", compared case-insensitively, shows the Arabic label.
        if (mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en")) {
            mTextViewlang.setText(R.string.lbl_english);
        } else {
            mTextViewlang.setText(R.string.lbl_arabic);
        }
    }

    private void registerOnClick() {
        mTextViewNotification.setOnClickListener(this);
        mTextViewSendFeedback.setOnClickListener(this);
        mTextViewMemberTerms.setOnClickListener(this);
        mTextViewFAQ.setOnClickListener(this);
        mTextViewPrivacyPolicy.setOnClickListener(this);
        mTextViewChangePassword.setOnClickListener(this);
        mRelativeLayoutLang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextViewNotification) {
            // The value sent is the opposite of the current state: when the stored status is "1"
            // (on) this sends "2", otherwise "1". Nothing changes locally until the server
            // confirms.
            String stringstatus = isNotificationOn ? "2" : "1";

            setNotifications(stringstatus);

        } else if (v == mTextViewSendFeedback) {
        } else if (v == mTextViewMemberTerms) {
            // Terms and privacy both reuse TermsCondtionsFragment; the b_id value picks the page
            // it loads and b_title becomes its header.
            TermsCondtionsFragment termsCondtionsFragment = new TermsCondtionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.b_title), getString(R.string.lbl_terms_and_conditions));
            bundle.putString(getString(R.string.b_id), "terms-and-conditions");
            termsCondtionsFragment.setArguments(bundle);
            mActivity.replaceFragment(termsCondtionsFragment, true);

        } else if (v == mTextViewFAQ) {
            mActivity.replaceFragment(new FaqFragment(), true);
        } else if (v == mTextViewPrivacyPolicy) {
            TermsCondtionsFragment termsCondtionsFragment = new TermsCondtionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.b_title), getString(R.string.lbl_privacy_policy));
            bundle.putString(getString(R.string.b_id), "privacy-policy");
            termsCondtionsFragment.setArguments(bundle);
            mActivity.replaceFragment(termsCondtionsFragment, true);

        } else if (v == mTextViewChangePassword) {
            mActivity.replaceFragment(new ChangePasswordFragment(), true);
        } else if (v == mRelativeLayoutLang) {
            ChangeLanguageDialogFragment changeLanguageDialogFragment = new ChangeLanguageDialogFragment();
            changeLanguageDialogFragment.show(mActivity.getSupportFragmentManager(), "");
        }
    }

    public void setNotificationIcon() {
        // Only "1", compared ignoring case, counts as on; any other stored value, including "2",
        // shows the off icon.
        isNotificationOn = mActivity.getMyApplication().getUserFiled(mActivity.getString(R.string.sp_notification_status)).equalsIgnoreCase("1");

        if (isNotificationOn) {
            // The relative variant puts the icon on the end side, so it follows the layout
            // direction in right-to-left languages.
            mTextViewNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.icon_button_on), null);
        } else {
            mTextViewNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.icon_button_off), null);
        }
    }

    public void setNotifications(final String status) {
        // Sends the user id and token read from the stored user fields, together with the
        // requested status.
        mActivity.getWebMethod().callSetNotificationAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), status, mBaseParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object responseObject, String inProgressMessage) {
                mBaseParser = (BaseParser) responseObject;
                // The server message is shown whether the request was accepted or rejected.
                mActivity.showToast(mBaseParser.getMessage());

                if (mBaseParser.isStatus()) {
                    // commit writes synchronously under the same key that setNotificationIcon
                    // looks up, before that method repaints the switch. For example, with the
                    // status on at "1", a tap sends "2", the success handler stores "2" and the
                    // icon turns off.
                    mActivity.mEditor.putString(mActivity.getString(R.string.sp_notification_status), status);
                    mActivity.mEditor.commit();
                    setNotificationIcon();
                }
            }

            @Override
            public void onFailed(String errorMessage, boolean showRetry) {
                // On failure nothing is saved, so the switch keeps its previous state.
                mActivity.getAppAlertDialog().showDialog(errorMessage, showRetry);
            }
        });
    }
}
