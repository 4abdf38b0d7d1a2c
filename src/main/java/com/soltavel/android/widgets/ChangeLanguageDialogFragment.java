/*
 * A dialog with a single-choice list of two languages, pre-checked with the current one. Tapping
 * an item applies that language at once, with no confirm button.
 */
package com.soltavel.android.widgets;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.soltavel.android.MyApplication;
import com.soltavel.android.R;

/**
 * Lets the user pick English or Arabic; the choice is saved through MyApplication.changeLanguage
 * and the screen is recreated in it.
 */
public class ChangeLanguageDialogFragment extends DialogFragment {
    /**
     * The codes are in the same order as the labels, so index 0 is English and 1 is Arabic, and
     * which maps straight to a code.
     */
    private static final String[] LANGUAGES = {"en", "ar"};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MyApplication application = (MyApplication) requireActivity().getApplication();
        // Any current language other than "ar", including null, pre-checks English.
        int checked = "ar".equals(application.getCurrentLang()) ? 1 : 0;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lbl_change_language)
                .setSingleChoiceItems(new String[]{getString(R.string.lbl_english), getString(R.string.lbl_arabic)}, checked, (dialog, which) -> {
                    application.changeLanguage(LANGUAGES[which]);
                    // The dialog is dismissed before the activity is rebuilt.
                    dialog.dismiss();
                    requireActivity().recreate();
                })
                .create();
    }
}
