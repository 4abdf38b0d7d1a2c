package com.soltavel.android.widgets;

import android.app.Activity;

import com.soltavel.android.utils.AlertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images full screen from the given position, as AlertUtils.showImagePreview does.
 */
public class FullScreenImageDialog {

    public FullScreenImageDialog(Activity activity, List<String> images, int position) {
        AlertUtils.Companion.showImagePreview(activity, new ArrayList<>(images), position, false);
    }
}
