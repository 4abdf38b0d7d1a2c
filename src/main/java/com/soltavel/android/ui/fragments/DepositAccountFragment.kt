/*
 * Shows the deposit account: the current deposit balance, a list of deposit payments from
 * DepositAccountVM and a button that opens the top-up screen. Paging and the date-range spinner
 * come from BasePaymentBidFragment, which calls getVehicleList. This override records the page on
 * the view model and then loads deposit payments. Views are set up in onResume rather than
 * onCreateView, so every return to this screen re-reads the balance.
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
import com.soltavel.android.ui.viewmodels.DepositAccountVM
import com.soltavel.android.utils.ListItemClickType

class DepositAccountFragment : BasePaymentBidFragment() {

    override fun getViewModel(): DepositAccountVM {
        return ViewModelProvider(this).get(DepositAccountVM::class.java)
    }

    /**
     * Uses the base payment layout's binding variable, so this view model is bound under that
     * shared name.
     */
    override fun getBindingVariable(): Int {
        return BR.basePaymentBidVM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return getViewDataBinding()!!.root
    }

    /**
     * donot remove it, this will refresh top up
     */
    override fun onResume() {
        super.onResume()
        // Running this on resume re-reads depositAmt after coming back from the top-up screen. The
        // title, adapter, listener and spinner are also reinstalled each time.
        initView()
    }

    /**
     * used to initialise views
     */
    private fun initView() {
        setTitle(getString(R.string.lbl_deposit_account))
        showToolbarOptions(false)
        showBackArrow()
        showBottomTab(false)

        initListAdapter()
        getViewDataBinding()!!.layoutAvailableBalance.visibility = View.VISIBLE
        // loginInfo must be set here, because the !! throws when it is null.
        getViewDataBinding()!!.tvAvailableBalance.setPrice(getViewModel().loginInfo!!.depositAmt)

        /*Set Top Up visible*/
        getViewDataBinding()!!.fabAdd.visibility = View.VISIBLE
        initClickListener()
        initDateRangeSpinner()
    }

    private fun initClickListener() {
        // The target screen receives for_top_up_deposit set to true in its arguments.
        getViewDataBinding()!!.fabAdd.setOnClickListener { findNavController().navigate(R.id.topupDepositeFragment, Bundle().apply { putBoolean("for_top_up_deposit", true) }) }
    }
    /**
     * used to init deposit list with adapter
     */
    private fun initListAdapter() {
        // The same view-model adapter is attached again on each resume, rather than a new one
        // being created.
        getViewDataBinding()!!.recyclerViewVehicles.adapter = getViewModel().adapter
        getViewModel().adapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
            }

        })
    }

    override fun getVehicleList(showLoader: Boolean, pageNo: Int) {
        super.getVehicleList(showLoader, pageNo)
        // pageNo is set before getDepositPayments so the request uses the page the base asked for,
        // for example 2 when the second page is loaded.
        getViewModel().pageNo = pageNo
        getViewModel().getDepositPayments(showLoader)
    }
}
