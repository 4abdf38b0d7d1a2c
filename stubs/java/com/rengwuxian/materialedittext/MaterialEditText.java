// Stand-in for MaterialEditText (com.rengwuxian.materialedittext:library), whose AAR needs jetifier (android.support), not available here.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A plain edit text; the floating label and error line of the library are not drawn.
 */
public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
