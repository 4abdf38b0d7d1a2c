/*
 * Runs the contact screen: it validates and sends an inquiry, opens a map with a fixed destination
 * and opens five external profile pages from image buttons. onCreateView inflates the feedback
 * layout, getWidgetReference finds the views and strips the underlines from the address links, and
 * registerOnClick routes every clickable view to the single onClick. onClick tells the views apart
 * by identity and either calls sendInquiry, which reports the server result in the activity's
 * alert dialog, or passes a fixed URL to openSocial.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.parsers.BaseParser;

public class FeedBackFragment extends Fragment implements View.OnClickListener
{

    private EditText mEditTextName, mEditTextMoNo, mEditTextEmail, mEditTextComment;
    private TextView mTextViewSend,mTextViewAddress;
    /**
     * Five image buttons, each mapped in onClick to one fixed profile URL.
     */
    private  ImageView mImageViewFb,mImageViewG,mImageViewI,mImageViewP,mImageViewT;
    /**
     * Filled from the form on each send click and read by sendInquiry, so they hold the last
     * values that were checked.
     */
    private String mStringName = "", mStringMoNo = "", mStringEmail = "", mStringComment = "";


    public BaseFragmentActivity mActivity;
    private TextView tvDirection;
    private View rootView;

    private BaseParser mBaseParser = new BaseParser();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every later call goes through mActivity, which requires the host to be a
        // BaseFragmentActivity.
        mActivity = (BaseFragmentActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        mActivity.setHeaderTitle(R.string.lbl_contact_us);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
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
        mTextViewSend = view.findViewById(R.id.f_feedback_textview_send);
        tvDirection = view.findViewById(R.id.f_feedback_textview_direction);
        mTextViewAddress = view.findViewById(R.id.f_feedback_tv_address);
        // The address text must be held as a Spannable for this cast; its link spans are replaced
        // in place.
        removeUnderlines((Spannable) mTextViewAddress.getText());

        mImageViewFb =  view.findViewById(R.id.f_feedback_img_fb);
        mImageViewG =  view.findViewById(R.id.f_feedback_img_g);
        mImageViewI =  view.findViewById(R.id.f_feedback_img_insta);
        mImageViewP =  view.findViewById(R.id.f_feedback_img_pint);
        mImageViewT =  view.findViewById(R.id.f_feedback_img_twit);
    }

    /**
     * this method is used to register onclick events.
     */
    private void registerOnClick() {
        // All seven views share this fragment as their listener, so onClick must compare v against
        // each of them.
        mTextViewSend.setOnClickListener(this);
        tvDirection.setOnClickListener(this);
        mImageViewFb.setOnClickListener(this);
        mImageViewG.setOnClickListener(this);
        mImageViewI.setOnClickListener(this);
        mImageViewP.setOnClickListener(this);
        mImageViewT.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Comparison is by reference, so only these exact view instances match; any other view
        // falls through every branch and nothing happens.
        if (v == mTextViewSend) {
            mStringName = mEditTextName.getText().toString().trim();
            mStringMoNo = mEditTextMoNo.getText().toString().trim();
            mStringEmail = mEditTextEmail.getText().toString().trim();
            mStringComment = mEditTextComment.getText().toString().trim();

            // The && chain stops at the first failing check; email goes through checkValidEmail,
            // while name, phone and message use the blank-field check with their own messages.
            if (mActivity.getAppAlertDialog().validateBlankField(mEditTextName, getString(R.string.validation_name)) &&
                    mActivity.getAppAlertDialog().checkValidEmail(mEditTextEmail) &&
                    mActivity.getAppAlertDialog().validateBlankField(mEditTextMoNo, getString(R.string.validation_phone)) &&
                    mActivity.getAppAlertDialog().validateBlankField(mEditTextComment, getString(R.string.validation_message))) {
                sendInquiry();
            }
        }
        else if (v == tvDirection) {
            // The maps URL has an empty start and a fixed destination; the app that opens it is
            // whichever one handles the view action on the device.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=&daddr=25.000000,55.000000"));
            startActivity(intent);
        }
        else if (v == mImageViewFb) {
            openSocial("https://www.facebook.com/example.dealer/");
        }
        else if (v == mImageViewG) {
            openSocial("https://plus.google.com/100000000000000000000");
        }
        else if (v == mImageViewI) {
            openSocial("https://www.instagram.com/example.dealer/");
        }
        else if (v == mImageViewP) {
            openSocial("https://www.youtube.com/channel/UC0000000000000000000000");
        }
        else if (v == mImageViewT) {
            openSocial("https://twitter.com/example_dealer");
        }

    }

    /**
     * this method is used to send inquiry to our server.
     */
    public void sendInquiry() {
        // Only the four trimmed form values are sent; the result arrives later through the
        // callback.
        mActivity.getWebMethod().callContactAPI(mStringName, mStringMoNo, mStringEmail, mStringComment, mBaseParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object response, String message) {
                mBaseParser = (BaseParser) response;
                // Only a true status shows a dialog. A false status is silent.
                if (mBaseParser.isStatus()) {
                    mActivity.getAppAlertDialog().showDialog(mBaseParser.getMessage(), true);
                }
            }

            @Override
            public void onFailed(String message, boolean isReqFailure) {
                // Failures always show false as the flag and ignore isReqFailure.
                mActivity.getAppAlertDialog().showDialog(message, false);
            }
        });
    }

    /**
     * this method is used to open social links.
     * @param link social link url.
     */
    public void openSocial(String link) {
        // Builds a view intent from the given URL and starts it from this fragment, so the
        // fragment must be attached when a social button is tapped.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public Spannable removeUnderlines(Spannable p_Text) {
        // The returned array is separate from the text, so spans can be removed while looping over
        // it.
        Object[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

        for (Object span : spans) {
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            // Same URL and same start and end, e.g. a link on characters 5 to 20 comes back on 5
            // to 20; only its drawing changes.
            p_Text.setSpan(new URLSpanNoUnderline(((URLSpan) span).getURL()), start, end, 0);
        }

        return p_Text;
    }



    /**
     * Keeps URLSpan's click handling and colour but draws the link without an underline.
     */
    public class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String p_Url) {
            super(p_Url);
        }

        @Override
        public void updateDrawState(TextPaint p_Ds) {
            // super must run first because it sets the underline; clearing it afterwards is what
            // takes effect.
            super.updateDrawState(p_Ds);
            p_Ds.setUnderlineText(false);
        }
    }
}
