package com.soltavel.android.parsers;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of master-list-sidebar: every make (code "MK"), model ("MD") and year ("YR") entry.
 */
public class FilterModel extends BaseParser {
    public List<FilterDetailModel> masterlist = new ArrayList<>();
}
