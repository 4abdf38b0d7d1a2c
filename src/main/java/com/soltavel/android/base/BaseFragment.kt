/*
 * Provides a base for data-bound screens: a subclass supplies the layout id, the binding variable
 * id and its view model, and this class inflates the layout, binds the view model and observes its
 * error and loading LiveData. The view model is set in onCreate, so it exists by the time
 * onViewCreated binds it. An error shows an alert, except when isTokenValid is 0, which logs out
 * and then returns to the dashboard. Toolbar, title, bottom tab, login and wishlist helpers
 * forward to the hosting BaseActivity captured in onCreateView.
 */
package com.soltavel.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.soltavel.android.R
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.widgets.ProgressDialogUtil

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel>(private val layoutId: Int) : Fragment(),
    LifecycleObserver {

    private var mRootViewGrp: ViewGroup? = null
    @JvmField var viewDataBinding: T? = null
    fun getViewDataBinding(): T? = viewDataBinding
    var mRootView: View? = null

    private var mViewModel: V? = null

    var mActivity: BaseActivity<*, *>? = null

    abstract fun getBindingVariable(): Int
    abstract fun getViewModel(): V

    fun getVMProvider(): ViewModelProvider.AndroidViewModelFactory {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The cast throws if the host activity is not a BaseActivity, and mActivity stays null
        // until this runs.
        mActivity = (activity as BaseActivity<*, *>)

        mRootView = viewDataBinding!!.root
        mRootViewGrp = container
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model to the layout variable the subclass names, then flushes pending
        // bindings so the first frame shows its values.
        viewDataBinding!!.setVariable(getBindingVariable(), mViewModel)
        viewDataBinding!!.executePendingBindings()

        mViewModel?.errorMessage?.observe(viewLifecycleOwner, { error ->
            if (!error.isNullOrEmpty()) {
                // Invalid token: log out once, then send the user back to the dashboard
                if (mViewModel!!.isTokenValid == 0) {
                    // The flag is set to 1 before the logout call, so further errors fall through
                    // to the plain alert instead of logging out again.
                    mViewModel?.isTokenValid = 1

                    logout {
                        AlertUtils.showUnAuthorizeDialog(requireContext()) {
                            findNavController().navigate(R.id.dashboardFragment)
                        }
                    }

                } else {
                    AlertUtils.showSingleButtonAlertDialog(
                        requireContext(),
                        true,
                        AlertDetailsModel(message = error)
                    ) {
                        // Clearing the message lets the observer skip it, because null fails the
                        // isNullOrEmpty check.
                        mViewModel?.errorMessage?.value = null
                    }
                }
            }
        })

        mViewModel?.loadingVisibility?.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                // The context is null once the fragment is detached, and then no dialog is shown.
                context?.let { ProgressDialogUtil.showProgressDialog(it) }
            } else {
                ProgressDialogUtil.hideProgressDialog()
            }
        })

    }

    fun logout(onSuccess: () -> Unit) {
        // Only onSuccess is overridden, so the callback runs only when logout succeeds.
        getViewModel().logout(object : APICallback {
            override fun onSuccess(mObject: Any?, apiName: String) {
                onSuccess.invoke()
            }
        })
    }

    fun setTitle(title: String) {
        showAppTitle()
        mActivity?.setTitle(title)
    }

    fun showBackArrow(isShowBackArrow: Boolean = true) {
        mActivity?.showBackArrow(isShowBackArrow)
    }

    fun showExportExcel(isShowExportExcel: Boolean = false, exportAction: () -> Unit = {}) {
        mActivity?.showExportExcel(isShowExportExcel, exportAction = exportAction)
    }

    fun showAppTitle(isShowToolbar: Boolean = false) {
        mActivity?.showAppTitle(isShowToolbar)
    }

    fun setProfilePicture(path: String) {
        mActivity?.setProfilePicture(path)
    }

    fun setDrawable(imgView: ImageView, drawable: Int) {
        imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context, drawable))
    }

    open fun showBottomTab(showBottomTab: Boolean = true) {
        mActivity?.showBottomTab(showBottomTab)
    }

    open fun showToolbarOptions(isShowToolbarOption: Boolean = true) {
        mActivity?.showToolbarOptions(isShowToolbarOption)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the defaults: bottom tab shown, export hidden with a no-op action, and toolbar
        // options shown.
        showBottomTab()
        showExportExcel()
        showToolbarOptions()
    }

    fun initSwipeToRefresh(swipeRefreshLayout: SwipeRefreshLayout, onRefresh: () -> Unit) {
        swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped at once; any loading indicator comes from
            // loadingVisibility instead.
            swipeRefreshLayout.isRefreshing = false
            onRefresh()
        }

    }

    fun isLogin(requiredLogin: Boolean = true): Boolean {
        // This throws if mActivity is still null, that is, before onCreateView has run.
        return mActivity?.isLogin(requiredLogin)!!
    }

    fun vehicleWishlistAction(
        vehicleId: String,
        removeFromWishlist: Boolean = true,
        onSuccess: () -> Unit = {}
    ) {
        mActivity?.vehicleWishlistAction(vehicleId, removeFromWishlist, onSuccess)
    }
}
