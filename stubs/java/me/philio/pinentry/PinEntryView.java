// Stand-in for me.philio:pinentryview, whose AAR needs jetifier (android.support), not available here.
package me.philio.pinentry;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of four one-digit boxes; typing a digit moves to the next box.
 */
public class PinEntryView extends LinearLayout {
    /**
     * This stub always has four boxes and never reads attrs, while PinEntryView takes its digit
     * count and other settings from XML attributes.
     */
    private final EditText[] digits = new EditText[4];

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < digits.length; i++) {
            final int next = i + 1;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && next < digits.length) digits[next].requestFocus();
                }
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            digits[i] = box;
        }
    }

    public Editable getText() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (EditText digit : digits) text.append(digit.getText());
        return text;
    }

    public void clearText() {
        for (EditText digit : digits) digit.setText("");
        digits[0].requestFocus();
    }
}
