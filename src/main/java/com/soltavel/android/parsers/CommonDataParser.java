package com.soltavel.android.parsers;

/**
 * A title with its record count, as the filter data and wishlist replies give it.
 */
public class CommonDataParser {
    private String title = "", totalrecord = "";

    public String getTitle() {
        return title;
    }

    public String getTotalrecord() {
        return totalrecord;
    }
}
