package com.soltavel.android.parsers;

/**
 * A highlight of a watched vehicle: title and title_ar.
 */
public class Highlights {
    private String title, title_ar;

    public String getTitle() {
        return title;
    }

    public String getTitle_ar() {
        return title_ar;
    }
}
