// Stand-in for uCrop (com.yalantis:ucrop), whose AAR needs jetifier (android.support), not available here.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts UCropActivity for a result (REQUEST_CROP); it keeps the whole picked image, saved to the
 * destination, as the crop.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Intent intent = new Intent();

    /** The crop screen's colours and free-style mode; the stand-in shows no crop screen. */
    public static class Options {
        public void setActiveWidgetColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
