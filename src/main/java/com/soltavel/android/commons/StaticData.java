/*
 * Holds app-wide constants (server URLs, broadcast actions, date patterns, notification keys) and
 * static helpers for reformatting dates, animating a LinearLayout open or shut, and locating an
 * image folder. Each server URL passes through host() once when the class loads, so the
 * soltavel.server property must be set before first use to redirect them. expandView and
 * collapseView both drive slideAnimator, which writes every animated value into the layout's
 * height.
 */
package com.soltavel.android.commons;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltavel.android.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @ClassName: {@link StaticData}
 * Class Blueprint to define static values and reusable method in Application.
 */

public class StaticData {

    public static String BASE_URL = host("https://api-host.example:3001/api/");
    public static String IMAGE_URL = host("https://api-host.example:3001/");
    public static String TERMS_URL = host("https://terms-site.example/terms-and-conditions");
    public static String SHIPPING_URL = host("https://partner-portal.example/login");

    public static String SOCKET_HOST = host("https://api-host.example:3001/");
    public static String ACTION_NEW_NOTIFICATION = "com.soltavel.notification";
    public static String ACTION_TOKEN_INVALID = "com.soltavel.token.invalid";
    /**
     * No initializer, so the value starts at 0.
     */
    public static int REQUEST_CAMERA;
    public static String DATE_FORMAT_1 = "yyyy-MM-dd hh:mm:ss";
    public static String DATE_FORMAT_2 = "yyyy-MM-dd";
    public static String DATE_FORMAT_3 = "dd/MM/yyyy HH:mm";
    public static String DATE_FORMAT_4 = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_FORMAT_5 = "EEE, MMM dd, yyyy";
    public static String DATE_FORMAT_6 = "yyyy-MM-dd hh:mm a";
    public static String DATE_FORMAT_7 = "yyyy-MM-dd HH:mm";
    /**
     * Quoted T and Z are literal text, so the trailing Z is matched rather than read as a zone,
     * and the default time zone applies.
     */
    public static String DATE_FORMAT_8 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static String DATE_FORMAT_9 = "EEE, MMM dd, yyyy hh:mm a";
    public static String DATE_FORMAT_10 = "dd/MM/yyyy";

    public static String WON_CAR = "won";
    public static String BUY_NOW_CAR = "buynow";
    public static String MYBID_CAR = "mybid";
    public static String DATE_FORMAT_WEEK_DAY = "EEE";
    public static String DATE_FORMAT_DAY = "dd";

    public static String NOTIFY_AUCTION_ADD = "auction_add";
    public static String NOTIFY_AUCTION_START = "auction_start";
    public static String NOTIFY_ADMIN_MSG = "personalized_notification";
    public static String NOTIFY_NEW_BUY = "new_buynow_car";
    public static String NOTIFY_NEW_FUTURE = "new_future_car";
    public static String NOTIFY_WON_BUY = "won_buynow_car";
    public static String NOTIFY_WON_FUTURE = "won_future_car";

    /** Returns url with its scheme://host[:port] replaced by the system property soltavel.server, when that is set. */
    public static String host(String url) {
        String server = System.getProperty("soltavel.server");
        // A null or empty property returns url unchanged. Otherwise trailing slashes are stripped
        // from the property and the url's scheme and authority are cut, so BASE_URL keeps only its
        // path /api/ and that path is appended to the property value.
        return server == null || server.isEmpty() ? url : server.replaceAll("/+$", "") + url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", "");
    }

    /**
     * The body is empty, so both arguments are discarded.
     */
    public static void MyLog(String className, String data) {
    }

    public static String getDateInFormate(String dateTime, String oldFormat, String newFormat) {
        try {
            // The English locale keeps day names, month names and AM/PM markers in English
            // whatever the device language.
            SimpleDateFormat sdf = new SimpleDateFormat(oldFormat, new Locale("en"));
            Date dt = null;
            try {
                // On a ParseException dt stays null, so the format call below throws and the outer
                // catch returns an empty string; a null dateTime or an invalid pattern ends the
                // same way.
                dt = sdf.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return new SimpleDateFormat(newFormat, new Locale("en")).format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only the calendar's instant is used; the new formatter applies the default time zone, not
     * the calendar's own.
     */
    public static String getFormatFromCalendar(Calendar cal, String format) {
        Date date = cal.getTime();
        return new SimpleDateFormat(format, new Locale("en")).format(date);
    }


    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        return new SimpleDateFormat(DATE_FORMAT_4, new Locale("en")).format(date);
    }

    public static void expandView(final LinearLayout mLinearLayout) {
        mLinearLayout.setVisibility(View.VISIBLE);
        // UNSPECIFIED in both directions lets the layout report its full content height without
        // parent limits; that height becomes the animation target and stays as a fixed pixel
        // height.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLinearLayout.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = slideAnimator(0, mLinearLayout.getMeasuredHeight(), mLinearLayout);
        mAnimator.start();
    }

    public static void collapseView(final LinearLayout mLinearLayout) {
        // Starts from the last measured height, so a view that was never measured animates from 0
        // to 0 before being hidden.
        int finalHeight = mLinearLayout.getMeasuredHeight();
        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, mLinearLayout);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE removes the view from layout; its height stays 0 until expandView sets it
                // again.
                mLinearLayout.setVisibility(View.GONE);
                //Height=0, but it set visibility to GONE
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    private static ValueAnimator slideAnimator(int start, int end, final LinearLayout mLinearLayout) {

        // No duration is set, so ValueAnimator's default applies; each frame writes the current
        // integer into the layout params.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = mLinearLayout.getLayoutParams();
                layoutParams.height = value;
                // Reassigning the params is what makes the view lay out again at the new height.
                mLinearLayout.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public static String getImageDirectory(Context mContext) {
        String strDirectory = "";
        try {
            File root = Environment.getExternalStorageDirectory();
            File imageDirectory = new File(root, mContext.getString(R.string.app_name));

            // The folder is named by the app_name string; the result of mkdirs is unchecked, so
            // the path is returned even if creation fails, and an empty string only when an
            // exception is thrown.
            if (!imageDirectory.exists())
                imageDirectory.mkdirs();
            strDirectory = imageDirectory.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDirectory;
    }
}
