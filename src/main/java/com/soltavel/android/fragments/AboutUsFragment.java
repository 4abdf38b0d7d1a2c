/*
 * Inflates the about-us layout and sets up the host activity's header: the about-us title, a
 * visible back button and a hidden search button. The widget lookup, click registration and click
 * handler are empty, so the screen has no interactive behaviour of its own.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class AboutUsFragment extends Fragment implements View.OnClickListener {


    private BaseFragmentActivity mActivity;
    public View mView;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // The cast requires the host activity to be a BaseFragmentActivity, or it throws
        // ClassCastException; the header calls below depend on it.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_about_us);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);


        // Both hooks run after the header is set and before the view is returned.
        getWidgetRefrence(mView);
        registerOnClick();

        return mView;
    }

    private void getWidgetRefrence(View mView) {
    }

    private void registerOnClick() {
    }

    public void onClick(View view) {

    }

}
