package com.soltavel.android.commons;

import android.content.Context;

import com.soltavel.android.utils.LanguageManager;

/**
 * The older classes' name for utils.LanguageManager, which keeps and applies the language.
 */
public class LocaleManager {

    public static Context setLocale(Context c) {
        return LanguageManager.INSTANCE.setLocale(c);
    }

    public static Context setNewLocale(Context c, String language) {
        return LanguageManager.INSTANCE.setNewLocale(c, language);
    }
}
