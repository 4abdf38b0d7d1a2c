package com.soltavel.android.parsers;

/**
 * One master-list entry; a model's parent_id is its make's _id.
 */
public class FilterDetailModel {
    public String _id = "", code = "", parent_id = "", title = "", title_ar = "";
}
