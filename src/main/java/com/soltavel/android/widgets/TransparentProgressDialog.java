package com.soltavel.android.widgets;

import android.app.Dialog;
import android.content.Context;

import com.soltavel.android.R;

/**
 * The loading spinner on a transparent dialog, as ProgressDialogUtil shows it.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
