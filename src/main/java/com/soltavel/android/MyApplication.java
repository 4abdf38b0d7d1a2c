/*
 * Sets up app-wide state at start (a replaced font, one private preferences file, a saved
 * language) and then serves login state, stored user fields, countdown text and time formatting to
 * the rest of the app. Login state comes from PreferenceHelper's stored login. Older user fields
 * and the language live in the preferences file, and getUserFiled merges the two sources.
 * changeLanguage writes through the editor that onCreate keeps in mEditor, so it relies on
 * onCreate having run.
 */
package com.soltavel.android;

import android.app.Application;
import android.content.SharedPreferences;

import com.soltavel.android.commons.LocaleManager;
import com.soltavel.android.commons.TypefaceUtil;
import com.soltavel.android.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyApplication extends Application {

    public SharedPreferences mSharedPreferences;
    public SharedPreferences.Editor mEditor;

    @Override
    public void onCreate() {

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/RobotoRegular.ttf");

        mSharedPreferences = getSharedPreferences(getString(R.string.sp_file_name), MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mEditor.apply();

        String lang = mSharedPreferences.getString(getString(R.string.sp_sp_lang), "en");
        boolean status = mSharedPreferences.getBoolean(getString(R.string.sp_has_lang_set), false);
        // On a first launch the defaults ("en", false) skip this branch, so the device locale
        // stays in effect until changeLanguage sets the flag.
        if (status) {
            changeLanguage(lang);
        }

        super.onCreate();
    }

    /**
     * init runs on every call, so callers need no earlier PreferenceHelper setup.
     */
    public boolean isLogin() {
        // The login is the current version's (ui.activities.LoginActivity stores it in PreferenceHelper).
        PreferenceHelper.INSTANCE.init(this);
        return PreferenceHelper.INSTANCE.isLoginCall();
    }

    public boolean isBuyerLogged() {
        // A buyer's login has a buyer (customer) id; a seller's has none.
        return isLogin() && !getUserFiled(getString(R.string.sp_customer_id)).isEmpty();
    }
    public boolean isShipping() {
        mSharedPreferences = getSharedPreferences(getString(R.string.sp_file_name), MODE_PRIVATE);
        return mSharedPreferences.getBoolean(getString(R.string.sp_is_shipping), false);
    }

    public String getUserFiled(String fieldName) {
        mSharedPreferences = getSharedPreferences(getString(R.string.sp_file_name), MODE_PRIVATE);
        // Fields the older screens stored here come first; the user's others come from the current
        // login's stored user (its server field names).
        JsonObject user = isLogin() && !mSharedPreferences.contains(fieldName) ? new Gson().fromJson(PreferenceHelper.INSTANCE.getLoginInfo(), JsonObject.class) : null;
        // This branch needs both "firstname" and "lastname" in the stored login; the result is
        // "first last" with one space.
        if (user != null && fieldName.equals(getString(R.string.sp_user_name)))
            return user.get("firstname").getAsString() + " " + user.get("lastname").getAsString();
        // For the sp_user_id field, with a login and no stored entry, key becomes "_id" and the
        // login's _id string is returned. Any other field is looked up in the JSON under its own
        // name and, if it is absent there, falls back to the preferences default, an empty string.
        String key = fieldName.equals(getString(R.string.sp_user_id)) || fieldName.equals(getString(R.string.sp_seller_id)) ? "_id"
                : fieldName.equals(getString(R.string.sp_user_email)) ? "email" : fieldName;
        if (user != null && user.has(key)) return user.get(key).getAsString();
        return mSharedPreferences.getString(fieldName, "");
    }

    // Milliseconds from now until the given time, parsed with the given pattern
    public long getRemainingTime(String time, String format) {
        long currentTime = System.currentTimeMillis();
        Date auctionDate = null;
        // The English locale makes month and day names in the pattern parse the same on any device
        // language. The time zone is the device default unless the pattern reads one from the
        // string. A negative result means the time has passed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, new Locale("en"));
        try {
            auctionDate = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = auctionDate.getTime() - currentTime;

        return diff;
    }

    /**
     * A unit is shown when its total count is positive, printed modulo the next larger unit. For
     * 90061000 ms: sec 90061, min 1501, hour 25, day 1, giving "1d 1h 1m 1s " with a trailing
     * space. Exactly one hour gives "1h 0m 0s " because the totals, not the remainders, are
     * tested.
     */
    public String getRemainTime(String time, String format) {
        long currentTime = System.currentTimeMillis();
        Date auctionDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, new Locale("en"));
        try {
            auctionDate = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = auctionDate.getTime() - currentTime;

        long sec = diff / 1000L; // In seconds
        long min = sec / 60L; // In minutes
        long hour = min / 60L; // In hours
        long day = hour / 24L; // In day

        StringBuilder stringBuilder = new StringBuilder();
        if (day > 0) {
            stringBuilder.append(day);
            stringBuilder.append("d");
            stringBuilder.append(" ");
        }
        if (hour > 0) {
            stringBuilder.append(hour % 24);
            stringBuilder.append("h");
            stringBuilder.append(" ");
        }
        if (min > 0) {
            stringBuilder.append(min % 60);
            stringBuilder.append("m");
            stringBuilder.append(" ");
        }
        if (sec > 0) {
            stringBuilder.append(sec % 60);
            stringBuilder.append("s");
            stringBuilder.append(" ");
        }

        // Under one second left, or a past time, every total is zero or negative, so the fixed
        // placeholder is returned.
        if (stringBuilder.toString().isEmpty()) {
            return "00:00:00";
        } else {
            return stringBuilder.toString();
        }
    }

    /**
     * Uses the device's default locale, so "14:05" becomes "02:05 PM" under English; any parse
     * failure returns the empty string.
     */
    public String convert24HoursTo12HoursTime(String myTime) {
        String inputPattern = "HH:mm";
        String outputPattern = "hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = "";

        try {
            date = inputFormat.parse(myTime);
            str = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Applies the locale and then records the language along with the flag onCreate checks on the
     * next start. commit writes synchronously, so both values are stored before the method
     * returns.
     */
    public void changeLanguage(String lang) {
        Locale locale = new Locale(lang);
        LocaleManager.setNewLocale(this, lang);
        mEditor.putBoolean(getString(R.string.sp_has_lang_set), true);
        mEditor.putString(getString(R.string.sp_sp_lang), lang);
        mEditor.commit();
    }

    public String getCurrentLang() {
        mSharedPreferences = getSharedPreferences(getString(R.string.sp_file_name), MODE_PRIVATE);

        return mSharedPreferences.getString(getString(R.string.sp_sp_lang), "en");

    }
}
