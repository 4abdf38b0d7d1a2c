/*
 * Builds a call-back request form tied to one vehicle. onCreateView reads the vehicle id, type and
 * link from the arguments, inflates the feedback layout and hides its follow section. onClick
 * either opens a map with a fixed destination or validates the form and calls sendCallBack.
 * sendCallBack passes the four form values and the three vehicle values to the web layer and
 * reports the outcome in the activity's alert dialog. removeUnderlines and URLSpanNoUnderline
 * restyle the links in the address text so they stay clickable but are drawn without underlines.
 */
package com.soltavel.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.parsers.BaseParser;

public class ContactFragment extends Fragment implements View.OnClickListener
 {

    private EditText mEditTextName, mEditTextMoNo, mEditTextEmail, mEditTextComment;
    private TextView mTextViewSend,mTextViewAddress;
    private LinearLayout llFollow;
    private String mStringName = "", mStringMoNo = "", mStringEmail = "", mStringComment = "";


    public BaseFragmentActivity mActivity;
     private TextView tvDirection;
    private View rootView;
    /**
     * Set once from the arguments in onCreateView and forwarded unchanged with every call-back
     * request.
     */
    private String mStringId ="",mStringType ="" ,mStringLink ="";
    private BaseParser mBaseParser = new BaseParser();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mActivity = (BaseFragmentActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        mActivity.setHeaderTitle(R.string.lbl_request_call_back);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        // Expects the fragment to be created with an arguments bundle holding these three keys; a
        // missing key makes getString return null, replacing the empty default.
        mStringId = getArguments().getString("vehicle_id");
        mStringType = getArguments().getString("vehicle_type");
        mStringLink = getArguments().getString("vehicle_url");
        getWidgetReference(rootView);
        registerOnClick();
        return rootView;
    }

    /**
     * this method is used to fetch view reference from layout file.
     *
     * @param view : reference of the current view.
     */
    private void getWidgetReference(View view) {
        mEditTextName = view.findViewById(R.id.f_feedback_edittext_name);
        mEditTextEmail = view.findViewById(R.id.f_feedback_edittext_email);
        mEditTextMoNo = view.findViewById(R.id.f_feedback_edittext_phone);
        mEditTextComment = view.findViewById(R.id.f_feedback_edittext_description);
        tvDirection = view.findViewById(R.id.f_feedback_textview_direction);
        mTextViewSend = view.findViewById(R.id.f_feedback_textview_send);
        mTextViewAddress = view.findViewById(R.id.f_feedback_tv_address);
        // The cast assumes the address text is stored as a Spannable; the spans are swapped in
        // place, so the returned value is not needed here.
        removeUnderlines((Spannable) mTextViewAddress.getText());
        // The same layout serves FeedBackFragment, so here the send label is replaced and the
        // follow section is hidden for the call-back use.
        mTextViewSend.setText(getString(R.string.lbl_call_me_back));
        llFollow =  view.findViewById(R.id.llFollow);
        llFollow.setVisibility(View.GONE);
    }

    /**
     * this method is used to register onclick events.
     */
    private void registerOnClick() {
        tvDirection.setOnClickListener(this);
        mTextViewSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvDirection) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=&daddr=25.000000,55.000000"));
            startActivity(intent);
        } else if (v == mTextViewSend) {
            // All four fields are trimmed and stored before validation, so sendCallBack sends
            // exactly the values that were checked.
            mStringName = mEditTextName.getText().toString().trim();
            mStringMoNo = mEditTextMoNo.getText().toString().trim();
            mStringEmail = mEditTextEmail.getText().toString().trim();
            mStringComment = mEditTextComment.getText().toString().trim();

            // The && chain stops at the first failing check; the email field goes through
            // checkValidEmail, while the others use the blank-field check with their own messages.
            if (mActivity.getAppAlertDialog().validateBlankField(mEditTextName, getString(R.string.validation_name)) &&
                    mActivity.getAppAlertDialog().checkValidEmail(mEditTextEmail) &&
                    mActivity.getAppAlertDialog().validateBlankField(mEditTextMoNo, getString(R.string.validation_phone)) &&
                    mActivity.getAppAlertDialog().validateBlankField(mEditTextComment, getString(R.string.validation_message))) {
                sendCallBack();
            }
        }
    }

    /**
     * this method is used to send the call-back request to the server.
     */
    public void sendCallBack() {
        mActivity.getWebMethod().callBackAPI(mStringName, mStringMoNo, mStringEmail, mStringComment,mStringId,mStringType,mStringLink, mBaseParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object response, String message) {
                mBaseParser = (BaseParser) response;
                // A dialog appears only when the status is true. A false status shows nothing.
                if (mBaseParser.isStatus()) {
                    mActivity.getAppAlertDialog().showDialog(mBaseParser.getMessage(), true);
                }
            }

            @Override
            public void onFailed(String message, boolean isReqFailure) {
                // Every failure is shown with false as the flag, whatever isReqFailure holds.
                mActivity.getAppAlertDialog().showDialog(message, false);
            }
        });
    }


    public Spannable removeUnderlines(Spannable p_Text) {
        // getSpans returns a separate array of the current URLSpans, so removing spans inside the
        // loop does not disturb the iteration.
        Object[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

        for (Object span : spans) {
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            // Each replacement keeps the URL and the exact start and end, e.g. a link over
            // characters 0 to 10 comes back over 0 to 10, so only the drawing of the link changes.
            p_Text.setSpan(new URLSpanNoUnderline(((URLSpan) span).getURL()), start, end, 0);
        }

        return p_Text;
    }



    /**
     * A URLSpan that changes only how the link is drawn: it keeps the parent's click behaviour and
     * link colour but has no underline.
     */
    public class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String p_Url) {
            super(p_Url);
        }
        @Override
        public void updateDrawState(TextPaint p_Ds) {
            // super runs first because URLSpan's own drawing turns the underline on; switching it
            // off afterwards is what removes it.
            super.updateDrawState(p_Ds);
            p_Ds.setUnderlineText(false);
        }
    }
}
