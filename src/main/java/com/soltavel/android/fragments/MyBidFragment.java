/*
 * Hosts a swipeable pager of three bid lists (pre-bid, buy-now and award-pending) under the My
 * Bids header. onCreateView sets up the header, then getWidgetReference styles the tab strip,
 * attaches MyPagerAdapter to the ViewPager and binds the strip last, once the pager has its
 * adapter. Each page is a separate list fragment created by position.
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

public class MyBidFragment extends Fragment implements View.OnClickListener {
    public View mView;
    private BaseFragmentActivity mActivity;
    public MyPagerAdapter adapter;
    public ViewPager mViewPager;
    public PagerSlidingTabStrip tabsStrip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_actions, container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_my_bids);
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
        // The right-to-left setting is taken from the app's current language value.
        tabsStrip.setRTL(mActivity.getMyApplication().getCurrentLang());
        // The child fragment manager is used because the pages are nested inside this fragment and
        // follow its lifecycle.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Converts 2 dp to pixels for the screen density; for example, at density 2.0 the margin
        // is 4 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);
        tabsStrip.setViewPager(mViewPager);
    }

    @Override
    public void onClick(View view) {

    }
    private void registerOnClick() {
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read when the adapter is built. Their order sets the tab order and count, so
         * getItem has to return pages in the same positions.
         */
        private final String TITLES[] = {
                getString(R.string.title_pre_bid),
                getString(R.string.title_buy_now),
                getString(R.string.title_award_pending)
        };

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
            // getCount returns TITLES.length, which is 3, so the pager only asks for positions 0
            // to 2.
            switch (position) {
                case 0:
                    return new MyBidListFragment();
                case 1:
                    return new BuyNowListFragment();
                case 2:
                   return new AwardPendingListFragment();
                default:
                    return null;
            }
        }
    }
}
