/*
 * Shows online account payments in the shared BasePaymentBidFragment layout, together with the
 * available balance and an add button that navigates to the top-up screen. Setup runs on every
 * onResume, so the balance is read again from the stored login info each time the screen returns.
 * Paging goes through getVehicleList, which stores the page number and then calls
 * getOnlinePayments.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.viewmodels.OnlineAccountVM
import com.soltavel.android.utils.ListItemClickType

class OnlineAccountFragment: BasePaymentBidFragment() {
    override fun getBindingVariable(): Int = BR.basePaymentBidVM

    override fun getViewModel(): OnlineAccountVM
        = ViewModelProvider(this)[OnlineAccountVM::class.java]
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_online_account))
        showToolbarOptions(false)
        showBackArrow()
        showBottomTab(false)
        initListAdapter()

        viewDataBinding!!.layoutAvailableBalance.visibility = View.VISIBLE
        // The balance comes from login info, not from a fetch. The !! throws if getLoginInfo()
        // returns null.
        viewDataBinding!!.tvAvailableBalance.setPrice(viewModel.getLoginInfo()!!.onlineAccBalance)

        viewDataBinding!!.fabAdd.visibility = View.VISIBLE

        initClickListener()
        initDateRangeSpinner()
    }

    private fun initClickListener() {
        viewDataBinding!!.fabAdd.setOnClickListener {
            val bundle = Bundle()
            // The destination receives false under the "for_top_up_deposit" key.
            bundle.putBoolean("for_top_up_deposit", false)
            findNavController().navigate(R.id.topupDepositeFragment, bundle)
        }
    }

    private fun initListAdapter() {
        viewDataBinding!!.recyclerViewVehicles.adapter = viewModel.adapter
        // Item clicks are accepted but do nothing.
        viewModel.adapter.setOnItemClickListener(object : ListItemClick{
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {

            }
        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        // The page is stored before getOnlinePayments runs, so the view model holds the requested
        // page when it fetches.
        viewModel.pageNo = pageNo
        viewModel.getOnlinePayments(showLoader)
    }
}
