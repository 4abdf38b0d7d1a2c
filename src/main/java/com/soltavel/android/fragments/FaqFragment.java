/*
 * Shows the FAQ list in a pull-to-refresh RecyclerView. onCreateView resets the list and parsers,
 * getWidgetReference wires the refresh gesture and the adapter, and loadCarListData fetches the
 * entries and appends them to mListCmsDetails. WatchCarListAdapter reads that same list to bind
 * each question and answer, choosing the English or the _ar text from the app's current language.
 * A refresh clears the list before reloading, because each successful load appends to the list.
 */
package com.soltavel.android.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltavel.android.R;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CmsDetailParser;
import com.soltavel.android.parsers.CmsParser;

import java.util.ArrayList;
import java.util.List;

public class FaqFragment extends Fragment {

    public View rootView;
    public BaseFragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private WatchCarListAdapter mWatchCarListAdapter;
    BaseParser mBaseParser;
    CmsParser mCmsListParser;
    List<CmsDetailParser> mListCmsDetails = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_watch_list, container, false);
        // mActivity must be set before getWidgetReference, which uses it as the context for the
        // refresh colours and the layout manager.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.lbl_faq);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        getWidgetReference(rootView);
        // A new list is made on each view creation; the adapter reads the field on every call, so
        // it sees this list even though it was created earlier.
        mListCmsDetails = new ArrayList<>();
        mBaseParser = new BaseParser();
        mCmsListParser = new CmsParser();
        loadCarListData();
        return rootView;
    }


    /**
     * This method is use to get reference from layout file.
     */
    private void getWidgetReference(View view) {
        mRecyclerView = view.findViewById(R.id.f_watch_list_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.f_watch_list_swiperefreshlayout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.colorPrimary), ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing and notifying before the reload keeps old rows from showing twice, since a
            // successful load appends to the list.
            mListCmsDetails.clear();
            mWatchCarListAdapter.notifyDataSetChanged();
            loadCarListData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Fixed size tells the RecyclerView that item changes do not resize it, so it can skip
        // re-measuring itself on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mWatchCarListAdapter = new WatchCarListAdapter();
        mRecyclerView.setAdapter(mWatchCarListAdapter);
    }


    /**
     * this method is used to load the data from server.
     */
    public void loadCarListData() {
        // The spinner is turned on here and turned off in both callbacks, so any response ends the
        // refreshing state.
        mSwipeRefreshLayout.setRefreshing(true);
        mActivity.getWebMethod().callFAQAPI(mCmsListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object response, String message) {
                // The parser passed in is replaced by the response; on a false status the message
                // is shown as a toast and the list is left as it was.
                mCmsListParser = (CmsParser) response;
                if (mCmsListParser.isStatus()) {
                    mListCmsDetails.addAll(mCmsListParser.getFaqs_list());
                    mWatchCarListAdapter.notifyDataSetChanged();
                } else {
                    mActivity.showToast(message);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String message, boolean isReqFailure) {
                mActivity.getAppAlertDialog().showDialog(message, isReqFailure);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public class WatchCarListAdapter extends RecyclerView.Adapter<WatchCarListAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView tvQuestion , tvAnswer;


            public MyViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);

                tvQuestion = view.findViewById(R.id.tvQuestion);
                tvAnswer = view.findViewById(R.id.tvAnswer);
            }

            @Override
            public void onClick(View view) {
            }
        }


        @Override
        public WatchCarListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_faq, parent, false);
            return new WatchCarListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(WatchCarListAdapter.MyViewHolder holder, final int position) {

            // Any language other than "en" (case ignored) picks the _ar question and, on the next
            // line, the _ar description.
            holder.tvQuestion.setText(mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en") ?  mListCmsDetails.get(position).getQuestion():mListCmsDetails.get(position).getQuestion_ar());
            // The description is parsed as HTML and set as spannable text, so markup in the answer
            // is rendered instead of shown as tags.
            holder.tvAnswer.setText(Html.fromHtml((mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en") ?  mListCmsDetails.get(position).getDescription():mListCmsDetails.get(position).getDescription_ar())),TextView.BufferType.SPANNABLE);
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, so the adapter sees a change only
            // after a notify following a clear or an addAll.
            return mListCmsDetails.size();
        }

    }


}
