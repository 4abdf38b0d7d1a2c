package com.soltavel.android.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Language manager is used to update Java Locale object and update Resources Configuration for Language.
 * Locale objects are used to locate and select resources that are appropriate for your current user's language.
 */

object LanguageManager {

    // available locales
    const val LANGUAGE_ENGLISH = "en"

    /**
     * Applies the stored language and returns a new Context. Only the returned Context shows the
     * change.
     */
    fun setLocale(c: Context): Context {
        return updateResources(c, getLanguage(c))
    }

    /**
     * The language is saved before it is applied, so a later setLocale restores it.
     */
    fun setNewLocale(c: Context, language: String): Context {
        persistLanguage(c, language)
        return updateResources(c, language)
    }

    fun getLanguage(c: Context): String? {
        PreferenceHelper.init(c)
        return PreferenceHelper.language
    }


    private fun persistLanguage(c: Context, language: String?) {
        PreferenceHelper.init(c)
        PreferenceHelper.language = language
    }

    private fun updateResources(context: Context, language: String?): Context {
        // A null stored language makes Locale(...) throw.
        val locale = Locale(language)
        // This replaces the process-wide default locale, which DateUtils.changeDateFormat also
        // uses.
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun getLocale(res: Resources): Locale {
        val config = res.configuration
        // This is the first locale in the configuration's preference list.
        return config.locales.get(0)
    }
}
