/*
 * Shows the signed-in user's notifications in a pull-to-refresh list and lets the user open,
 * delete or clear them through the activity's web methods. onCreateView wires the widgets and
 * fetches the list. A swipe, a new-notification broadcast received while resumed, and each
 * successful delete, clear or status update all call getNotifications again. That call refills
 * mListNotifications and stores the server's unread count in preferences. Tapping an unread row
 * marks it read on the server before opening it. openNotificationDetail picks where to go from the
 * notification's type value.
 */
package com.soltavel.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.NotificationDetailParser;
import com.soltavel.android.parsers.NotificationParser;
import com.soltavel.android.ui.activities.LiveAuctionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the click listener, but only the Clear All text view is registered with
 * it; row clicks go to the view holder.
 */
public class NotificationListFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public BaseFragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private NotificationListAdapter mNotificationListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTextViewClearAll;

    /**
     * Passed into the update, delete and clear calls and replaced by the response object whenever
     * one of them succeeds.
     */
    private BaseParser mBaseParser = new BaseParser();
    /**
     * Replaced by each fetch response. Its result list is what updateNotificationStatus,
     * indexOfNotification and openNotificationDetail index into, while the adapter reads
     * mListNotifications.
     */
    private NotificationParser mNotificationParser = new NotificationParser();
    /**
     * Copy that the adapter binds. It is cleared and refilled only when a fetch returns a
     * non-empty result; an empty result hides the list and leaves these rows in place.
     */
    private List<NotificationDetailParser> mListNotifications = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        // The host must be a BaseFragmentActivity; any other host throws ClassCastException here.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_notifications);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);

        // Runs before registerOnClick and the first fetch, because both use the views and adapter
        // assigned here.
        getWidgetReference(rootView);
        registerOnClick();
        getNotifications(true);
        return rootView;
    }

    private void getWidgetReference(View view) {
        mTextViewClearAll = view.findViewById(R.id.tvClearAll);
        mRecyclerView = view.findViewById(R.id.recyclerViewNotification);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorAccent),
                ContextCompat.getColor(mActivity, R.color.black));
        // A swipe passes false for showProgress; both fetch callbacks stop the swipe spinner
        // afterwards.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getNotifications(false));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mNotificationListAdapter = new NotificationListAdapter();
        mRecyclerView.setAdapter(mNotificationListAdapter);
    }

    /**
     * Reloads the list without a progress indicator whenever an ACTION_NEW_NOTIFICATION broadcast
     * arrives.
     */
    private BroadcastReceiver mReceiverNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getNotifications(false);
        }
    };

    @Override
    public void onResume() {
        // Registered on resume and unregistered on pause, so broadcasts reach the fragment only
        // while it is in the foreground.
        mActivity.registerReceiver(mReceiverNotification, new IntentFilter(StaticData.ACTION_NEW_NOTIFICATION));
        super.onResume();
    }

    @Override
    public void onPause() {
        mActivity.unregisterReceiver(mReceiverNotification);
        super.onPause();
    }

    private void registerOnClick() {
        mTextViewClearAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mTextViewClearAll) {
            // Nothing is cleared until the user confirms; the confirm callback is what calls
            // clearAllNotification.
            mActivity.getAppAlertDialog().showDeleteAlert(getString(R.string.validation_remove_notification), () -> clearAllNotification());
        }
    }

    public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {

        public NotificationListAdapter() {
        }

        /**
         * Handles taps on a whole row; the delete icon gets its own listener in onBindViewHolder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView mImageViewDelete;
            TextView mTextViewTitle, mTextViewDate;
            RelativeLayout mRelativeLayout;

            public MyViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                mImageViewDelete = view.findViewById(R.id.r_notifications_img_close);
                mTextViewTitle = view.findViewById(R.id.r_notifications_tv_name);
                mTextViewDate = view.findViewById(R.id.r_notifications_tv_date);
                mRelativeLayout = view.findViewById(R.id.r_notifications_rl);

            }

            @Override
            public void onClick(View view) {
                // NO_POSITION is returned while the row is being removed or the adapter has
                // changed and not yet laid out; returning early avoids get(-1).
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // A read status of "0" means unread. Such a row is first marked read and then
                // opened once the server answers, while any other value opens straight away.
                if (mListNotifications.get(position).getRead_status().equalsIgnoreCase("0")) {
                    updateNotificationStatus(position, true);
                } else {
                    openNotificationDetail(position);
                }
            }
        }

        @Override
        public NotificationListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notifications, parent, false);
            return new NotificationListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(NotificationListAdapter.MyViewHolder holder, final int position) {

            // Each bind sets the background in both branches. Holders are recycled, so a row that
            // reused an unread holder would otherwise keep the orange highlight.
            if (mListNotifications.get(position).getRead_status().equalsIgnoreCase("0")) {
                holder.mRelativeLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.orange_trans));
            } else {
                holder.mRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.mTextViewTitle.setText(mListNotifications.get(position).getMessage());
            // Converts the server date from DATE_FORMAT_8 to DATE_FORMAT_3 for display.
            String formattedDate = StaticData.getDateInFormate(mListNotifications.get(position).getCreated_date(), StaticData.DATE_FORMAT_8, StaticData.DATE_FORMAT_3);
            holder.mTextViewDate.setText(formattedDate);

            // The listener is replaced on every bind, so the captured position belongs to the row
            // as currently bound; the id is read at the tap, so a reload during the confirmation
            // does not change it.
            holder.mImageViewDelete.setOnClickListener(view -> {
                String id = mListNotifications.get(position).getId();
                mActivity.getAppAlertDialog().showDeleteAlert(getString(R.string.validation_remove_notification), () -> deleteNotification(id));
            });
        }

        @Override
        public int getItemCount() {
            return mListNotifications.size();
        }
    }

    /**
     * Fetches the user's notifications with the stored user id and token. showProgress is passed
     * through to the web call.
     */
    public void getNotifications(boolean showProgress) {
        mActivity.getWebMethod().callNotificationAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)), mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), mNotificationParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object responseString, String message) {
                mNotificationParser = (NotificationParser) responseString;
                if (mNotificationParser.isStatus()) {
                    // A non-empty result replaces the list contents and shows the list and Clear
                    // All. An empty result only hides them.
                    if (mNotificationParser.getResult().size() > 0) {
                        mListNotifications.clear();
                        mListNotifications.addAll(mNotificationParser.getResult());
                        mNotificationListAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mTextViewClearAll.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mTextViewClearAll.setVisibility(View.GONE);
                    }
                    // The server's unread total is committed under sp_notification_count before
                    // the activity's setNotificationCount is called.
                    mActivity.mEditor.putString(mActivity.getString(R.string.sp_notification_count), mNotificationParser.getTotalunread()).commit();
                    mActivity.setNotificationCount();
                } else {
                    mTextViewClearAll.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    // A false status is handled like an empty inbox: views are hidden and the
                    // stored count is reset to "0".
                    mActivity.mEditor.putString(mActivity.getString(R.string.sp_notification_count), "0").commit();
                    mActivity.setNotificationCount();
                }
                // The swipe spinner is stopped on success here and again in onFailed, so it cannot
                // stay spinning after either outcome.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String message, boolean isBlock) {
                mActivity.getAppAlertDialog().showDialog(message, isBlock);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, showProgress);
    }

    /**
     * Marks one notification read on the server. With needOpen it then opens that notification;
     * without it the list is reloaded.
     */
    public void updateNotificationStatus(int position, boolean needOpen) {
        // The id is captured before the request because the list can be reloaded while the request
        // is in flight.
        final String notificationId = mNotificationParser.getResult().get(position).getId();
        mActivity.getWebMethod().callUpdateNotificationAPI(notificationId, mBaseParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object responseString, String message) {
                mBaseParser = (BaseParser) responseString;

                if (mBaseParser.isStatus()) {
                    if (needOpen) {
                        // Looks the notification up again by id instead of reusing position. For
                        // example, if the id sat at index 3 and a broadcast reload moved it to 0,
                        // index 0 is opened. If it is gone, -1 comes back and nothing opens.
                        int current = indexOfNotification(notificationId);
                        if (current >= 0) {
                            openNotificationDetail(current);
                        }
                    } else {
                        getNotifications(true);
                    }
                } else {
                    mActivity.showToast(message);
                }
            }

            @Override
            public void onFailed(String message, boolean isBlock) {
                mActivity.getAppAlertDialog().showDialog(message, isBlock);
            }
        });
    }

    /**
     * Linear scan of the current parser result that returns the first index whose id equals
     * notificationId, or -1 if none match.
     */
    private int indexOfNotification(String notificationId) {
        List<NotificationDetailParser> result = mNotificationParser.getResult();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getId().equals(notificationId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the id rather than a position, so the call targets the confirmed notification even if
     * the list changed while the dialog was open.
     */
    public void deleteNotification(String notificationId) {
        mActivity.getWebMethod().callDeleteNotificationAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), notificationId, mBaseParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object responseString, String message) {
                        mBaseParser = (BaseParser) responseString;

                        if (mBaseParser.isStatus()) {
                            // The list is refetched with progress after a successful delete; rows
                            // are never removed locally.
                            getNotifications(true);
                        } else {
                            mActivity.showToast(message);
                        }
                    }

                    @Override
                    public void onFailed(String message, boolean isBlock) {
                        mActivity.getAppAlertDialog().showDialog(message, isBlock);
                    }
                });
    }

    /**
     * Clears all of the user's notifications on the server; on success the list is refetched
     * instead of being emptied locally.
     */
    public void clearAllNotification() {
        mActivity.getWebMethod().callClearAllNotificationAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)), mBaseParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object responseString, String message) {
                        mBaseParser = (BaseParser) responseString;

                        if (mBaseParser.isStatus()) {
                            getNotifications(true);
                        } else {
                            mActivity.showToast(message);
                        }
                    }

                    @Override
                    public void onFailed(String message, boolean isBlock) {
                        mActivity.getAppAlertDialog().showDialog(message, isBlock);
                    }
                });
    }

    /**
     * Routes by type value. The two won and two new types open AuctionCarDetailsFragment with the
     * content id as the car id. Auction start opens the auction list or a live auction. Any other
     * type just reloads the list.
     */
    public void openNotificationDetail(int position) {
        String redirectTo = mNotificationParser.getResult().get(position).getType_value();

        if (redirectTo.equalsIgnoreCase(StaticData.NOTIFY_WON_BUY) || redirectTo.equalsIgnoreCase(StaticData.NOTIFY_WON_FUTURE) ||
                redirectTo.equalsIgnoreCase(StaticData.NOTIFY_NEW_BUY) || redirectTo.equalsIgnoreCase(StaticData.NOTIFY_NEW_FUTURE)) {
            AuctionCarDetailsFragment auctionCarDetailsFragment = new AuctionCarDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.b_car_id), mNotificationParser.getResult().get(position).getContent_id());
            auctionCarDetailsFragment.setArguments(bundle);
            mActivity.replaceFragment(auctionCarDetailsFragment, true);
        } else if (redirectTo.equalsIgnoreCase(StaticData.NOTIFY_AUCTION_START)) {
            // An auction-start notification without a content id goes to the general
            // AuctionsFragment. With an id, it starts LiveAuctionActivity for that auction.
            if (mNotificationParser.getResult().get(position).getContent_id().isEmpty()) {
                mActivity.replaceFragment(new AuctionsFragment(), true);
            } else {
                Intent intent = new Intent(mActivity, LiveAuctionActivity.class);
                intent.putExtra(getString(R.string.b_auction_id), mNotificationParser.getResult().get(position).getContent_id());
                startActivity(intent);
            }
        } else {
            // Unrecognised types have no destination, so the tap only refreshes the list.
            getNotifications(true);
        }
    }
}
