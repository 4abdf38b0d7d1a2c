package com.soltavel.android.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab row over a ViewPager, one tab per page title: Material's TabLayout with the older
 * widget's setters.
 */
public class PagerSlidingTabStrip extends TabLayout {
    private float textSize;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorColor(int color) {
        setSelectedTabIndicatorColor(color);
    }

    public void setTextColor(int color) {
        setTabTextColors(color, color);
    }

    public void setDividerColor(int color) {
        LinearLayout strip = (LinearLayout) getChildAt(0);
        strip.setDividerDrawable(new ColorDrawable(color));
        strip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /** In pixels. */
    public void setTextSize(int size) {
        textSize = size;
    }

    /** "ar" lays the tabs out right to left. */
    public void setRTL(String lang) {
        setLayoutDirection("ar".equalsIgnoreCase(lang) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public void setViewPager(ViewPager pager) {
        setupWithViewPager(pager);
    }

    // A tab's own title is set back to the layout's size whenever it is measured, so with a size
    // given, each tab, also those rebuilt when the pages change, shows its title in its own view.
    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        if (textSize > 0) {
            TextView title = new TextView(getContext());
            title.setId(android.R.id.text1);
            TextViewCompat.setTextAppearance(title, com.google.android.material.R.style.TextAppearance_Design_Tab);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(getTabTextColors());
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setCustomView(title);
        }
        return tab;
    }
}
