package com.soltavel.android.parsers;

/**
 * One entry of a master list (e.g. a country): _id, title and title_ar.
 */
public class MasterListDataParser {
    private String _id, title, title_ar;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_ar() {
        return title_ar;
    }
}
