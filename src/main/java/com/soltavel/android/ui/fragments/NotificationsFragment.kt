/*
 * Shows the notification list and lets the user delete one, open one, or clear them all;
 * NotificationsVM carries out each action. Views and listeners are wired once in onCreateView. The
 * list itself is fetched on every onResume and on swipe-to-refresh. The fragment implements
 * APICallback, but onSuccess is empty, so no response is handled here.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentNotificationsBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.models.NotificationDetails
import com.soltavel.android.ui.viewmodels.NotificationsVM
import com.soltavel.android.utils.ListItemClickType

class NotificationsFragment: BaseFragment<FragmentNotificationsBinding, NotificationsVM>(
    R.layout.fragment_notifications
), APICallback {
    override fun getBindingVariable(): Int = BR.notificationsVM

    override fun getViewModel(): NotificationsVM
        = ViewModelProvider(this)[NotificationsVM::class.java]
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        initView()

        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initView reloads the list each time the screen returns to
        // the foreground, including the first time it appears.
        viewModel.getNotificationList()
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_notifications))
        showBackArrow()
        showBottomTab(false)
        showToolbarOptions(false)

        initNotificationList()
        initClickListener()
        // Pull-to-refresh repeats the same fetch that onResume makes.
        initSwipeToRefresh(viewDataBinding!!.swipeRefreshLayout){
            viewModel.getNotificationList()
        }
    }

    private fun initClickListener() {
        // Clearing is sent straight to the view model, with no confirmation step in this fragment.
        viewDataBinding!!.tvClearAll.setOnClickListener {
            viewModel.clearAllNotification()
        }
    }

    private fun initNotificationList() {
        viewDataBinding!!.recyclerViewNotification.adapter = viewModel.notificationAdapter
        viewModel.notificationAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                val notificationObject = mObject as NotificationDetails
                // DELETE removes the notification by id and VIEW_DETAILS updates its status by id.
                // Every other action type is ignored.
                when (actionType) {
                    ListItemClickType.DELETE -> {
                        viewModel.deleteNotification(notificationObject.id)
                    }
                    ListItemClickType.VIEW_DETAILS -> {
                        viewModel.updateNotificationStatus(notificationObject.id)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Left empty, so results passed to this callback are dropped.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {

    }
}
