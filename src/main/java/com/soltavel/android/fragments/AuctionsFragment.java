/*
 * Shows two tabs, today's and upcoming auctions, in a ViewPager whose tab headers are drawn by
 * PagerSlidingTabStrip. It also sets the host activity's header: the auctions title, a visible
 * back button and a hidden search button. The pages are created through the child fragment
 * manager, so they belong to this fragment.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.widgets.PagerSlidingTabStrip;

/**
 * A simple {@link Fragment} subclass.
 */
public class AuctionsFragment extends Fragment implements View.OnClickListener {

    private BaseFragmentActivity mActivity;
    public View mView;
    public PagerSlidingTabStrip tabsStrip;
    public ViewPager mViewPager;
    public MyPagerAdapter adapter;

    public AuctionsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        mView = inflater.inflate(R.layout.fragment_actions, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.lbl_actions);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        getWidgetReference(mView);
        registerOnClick();

        return mView;
    }

    private void getWidgetReference(View view) {
        mViewPager = view.findViewById(R.id.f_action_viewpager);
        tabsStrip = view.findViewById(R.id.f_action_pagersliding_tab_strip);
        tabsStrip.setIndicatorColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        tabsStrip.setTextColor(ContextCompat.getColor(mActivity, R.color.colorText));
        tabsStrip.setDividerColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        tabsStrip.setTextSize(35);
        // The strip receives the current language code and sets its right-to-left layout from it.
        tabsStrip.setRTL(mActivity.getMyApplication().getCurrentLang());

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        adapter = new MyPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(adapter);

        // Converts 2 dp to pixels for the current screen density; at a density of 3.0 this gives 6
        // pixels.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);
        // The strip is attached after the adapter is set so it can read the page titles and count.
        tabsStrip.setViewPager(mViewPager);
    }

    private void registerOnClick() {

    }

    public void onClick(View view) {

    }

    //First for today and second for Upcomming
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The titles are resolved when the adapter is built, which requires the fragment to be
         * attached; the array length of 2 also sets the page count.
         */
        private final String[] TITLES = new String[]{getString(R.string.lbl_today),
                getString(R.string.lbl_upcoming)};

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the today list and 1 the upcoming list. getCount never allows
            // another position, so the null return is not reached.
            switch (position) {
                case 0:
                    return new TodayAuctionListFragment();
                case 1:
                    return new UpcomingAuctionListFragment();
            }
            return null;
        }
    }
}
