package com.soltavel.android.commons;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.soltavel.android.R;

/**
 * @ClassName: {@link AppAlertDialog}
 * A class to show alert dialogs and basic validations.
 *
 * Use methods in this class for validating forms and showing appropriate alert if necessary.
 */

public class AppAlertDialog {
    /**
     * Only showDialog stores its dialog in mDialogComman; the other methods build local dialogs
     * that this field never tracks.
     */
    Activity mActivity;
    public Dialog mDialogComman;

    public AppAlertDialog(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Method to show Alert dailog .
     *
     * @param msg:        String
     *                            Text which is to show in Alert.
     *
     * @param finish:     boolean
     *                            Close current activity after tap on dailog button.
     */

    public void showDialog(String msg, final boolean finish) {
        showDialog(msg, finish, null);
    }

    /**
     * At most one dialog from this method is visible per instance, because any one still showing
     * is dismissed first. listener may be null.
     */
    public void showDialog(final String msg, final boolean finish, final InterfaceDialogClickListener listener) {
        if (mDialogComman != null && mDialogComman.isShowing())
            mDialogComman.dismiss();

        mDialogComman = new Dialog(mActivity);
        mDialogComman.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogComman.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialogComman.setContentView(R.layout.dialog_comman);
        // MATCH_PARENT for both width and height, so the transparent window covers the screen and
        // the layout draws its own box.
        mDialogComman.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        final Dialog dialog = mDialogComman;

        TextView tvMsg = mDialogComman.findViewById(R.id.dialog_comman_textview_msg);
        TextView tvOk = mDialogComman.findViewById(R.id.dialog_comman_textview_ok);

        //Update UI
        tvMsg.setText(msg);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order on tap: listener first, then the back press if finish is true, then the
                // dialog is cancelled.
                if (listener != null) {
                    listener.onClick();
                }
                if (finish) {
                    mActivity.onBackPressed();
                }
                dialog.cancel();
            }
        });
        // A failure from show() is printed rather than thrown, so callers never see it.
        try {
            mDialogComman.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Yes/No dialog that showDialog never dismisses. listener is called without a null check, so
     * it must not be null.
     */
    public void showDeleteAlert(String msg, final InterfaceDialogClickListener listener) {
        final Dialog mDialogComman = new Dialog(mActivity);
        mDialogComman.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogComman.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialogComman.setContentView(R.layout.dialog_comman);
        mDialogComman.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView tvMsg = mDialogComman.findViewById(R.id.dialog_comman_textview_msg);
        TextView tvOk = mDialogComman.findViewById(R.id.dialog_comman_textview_ok);
        TextView tvCancel = mDialogComman.findViewById(R.id.dialog_comman_textview_cancel);

        //Update UI
        tvMsg.setText(msg);
        tvCancel.setVisibility(View.VISIBLE);
        tvOk.setText(mActivity.getString(R.string.lbl_yes));
        tvCancel.setText(mActivity.getString(R.string.lbl_no));

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog.
                mDialogComman.dismiss();
                listener.onClick();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogComman.cancel();
            }
        });
        mDialogComman.show();
    }

    /**
     * Help to validate blank field.
     * @param et:           EditText
     *                          Object of Input field of UI.
     *
     * @param errorMsg:     String
     *                          Text to show when validation will fail from UI of input field.
     *
     * @return boolean value, true if successfully validate otherwise false
     */
    public boolean validateBlankField(EditText et, String errorMsg) {
        // Text made only of whitespace counts as blank.
        if (et.getText().toString().trim().length() == 0) {
            et.setError(errorMsg);
            et.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Sets no error text; the field only gets focus and an 800 ms shake.
     */
    public boolean validateBlankFields(EditText et) {
        if (et.getText().toString().trim().length() == 0) {
            et.requestFocus();
            YoYo.with(Techniques.Shake).duration(800).playOn(et);
            return false;
        }
        return true;
    }

    public boolean validateBlankField(EditText et) {
        // The message is built from the hint: asterisks are removed and it is lowercased, so
        // "Email*" becomes "email". The field must have a hint.
        String value = et.getHint().toString().replaceAll("\\*", "").toLowerCase();
        return validateBlankField(et, mActivity.getString(R.string.validation_common, value));
    }

    /**
     * This method will help to validate email address.
     * @param EmailField    Input field of email address
     * @return      boolean value, true if successfully validate otherwise false
     */
    public boolean checkValidEmail(EditText EmailField) {
        String emailAddressPattern = EmailField.getText().toString();
        // The text is not trimmed, so leading or trailing spaces make it fail.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailAddressPattern)
                .matches()) {
            EmailField.setError(mActivity.getString(R.string.validation_valid_email));
            EmailField.requestFocus();
        }
        return Patterns.EMAIL_ADDRESS.matcher(emailAddressPattern)
                .matches();
    }

    /**
     * This method will help to validate match value of two field.
     * @param et1       Input field 1
     * @param et2       Input field 2
     * @param errorMsg  Message to show if validation will fail
     * @return          boolean value, true if successfully validate otherwise false
     */
    public boolean checkConfirmField(EditText et1, EditText et2, String errorMsg) {
        // Both values are trimmed and compared without case; the error goes on the second field.
        if (!et1.getText().toString().trim().equalsIgnoreCase(et2.getText().toString().trim())) {
            et2.setError(errorMsg);
            et2.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * This method will help to validate selection of some specific field.
     * @param name      Selected value.
     * @param valid     value to check.
     * @param errorMsg  Message to show if validation will fail.
     * @return          boolean value, true if successfully validate otherwise false.
     */
    public boolean validateSelectField(String name, String rejectedValue, String errorMsg) {
        // Fails when name equals rejectedValue, ignoring case. Failure shows a dialog instead of a
        // field error.
        if (name.equalsIgnoreCase(rejectedValue)) {
            final Dialog mDialogCommon = new Dialog(mActivity);
            mDialogCommon.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogCommon.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialogCommon.setContentView(R.layout.dialog_comman);
            mDialogCommon.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            TextView tvMsg = mDialogCommon.findViewById(R.id.dialog_comman_textview_msg);
            TextView tvOk = mDialogCommon.findViewById(R.id.dialog_comman_textview_ok);

            //Update UI
            tvMsg.setText(errorMsg);

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogCommon.cancel();
                }
            });
            mDialogCommon.show();
            return false;
        } else
            return true;
    }


    /**
     * Back and outside taps never close this dialog. The Cancel button is shown only when
     * isCancelable is false.
     */
    public void showVersionAlert(String btnText, String msg, final InterfaceDialogClickListener listener, boolean isCancelable) {
        final Dialog mDialogComman = new Dialog(mActivity);
        mDialogComman.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogComman.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialogComman.setContentView(R.layout.dialog_comman);
        mDialogComman.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mDialogComman.setCancelable(false);
        TextView tvMsg = mDialogComman.findViewById(R.id.dialog_comman_textview_msg);
        final TextView tvOk = mDialogComman.findViewById(R.id.dialog_comman_textview_ok);
        final TextView tvCancel = mDialogComman.findViewById(R.id.dialog_comman_textview_cancel);

        //Update UI
        tvCancel.setVisibility(View.VISIBLE);
        tvMsg.setText(msg);
        tvOk.setText(btnText);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed.
                listener.onClick();
                mDialogComman.dismiss();
            }
        });
        tvCancel.setText(mActivity.getString(R.string.lbl_cancel));
        tvCancel.setVisibility(isCancelable ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogComman.cancel();
            }
        });
        try {
            mDialogComman.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
