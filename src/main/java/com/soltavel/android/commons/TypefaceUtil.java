package com.soltavel.android.commons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's default faces (e.g. "SERIF") with a font from the assets.
 */
public class TypefaceUtil {

    public static void overrideFont(Context context, String defaultFontName, String fontAssetPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
        try {
            Field field = Typeface.class.getDeclaredField(defaultFontName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Runtimes that refuse to change a static final field keep the system face.
            Log.w("TypefaceUtil", "Can't override " + defaultFontName, e);
        }
    }
}
