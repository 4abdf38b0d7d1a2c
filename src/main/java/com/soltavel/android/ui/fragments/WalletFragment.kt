/*
 * Shows the signed-in user's wallet figures (deposit amount, credit limit, online balance, total
 * due and maximum bid limit), with links to the top-up, bid-status and payment screens. Each
 * onResume calls initView. That sets the title, wires the click listeners, syncs the two
 * collapsible sections with their flags, and asks WalletVM for the login user details, passing
 * this fragment as the APICallback. When that call succeeds, onSuccess fills the text views from
 * viewModel.loginInfo. The two expand flags belong to the fragment instance, so each section's
 * open or closed state is reapplied on every resume.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentWalletBinding
import com.soltavel.android.extensions.formatPrice
import com.soltavel.android.extensions.setRightIcon
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.viewmodels.WalletVM
import com.soltavel.android.utils.AlertUtils

class WalletFragment : BaseFragment<FragmentWalletBinding, WalletVM>(R.layout.fragment_wallet),
    APICallback {

    /**
     * Open state of the bid-status section; it starts collapsed and is flipped by taps on
     * tvBidsStatus.
     */
    private var isBidStatusExpand = false
    private var isPaymentExpand = false
    override fun getViewModel(): WalletVM
        = ViewModelProvider(this).get(WalletVM::class.java)
    /**
     * The JVM name vm is needed because a plain getter for viewModel would compile to
     * getViewModel() and clash with the override above. ViewModelProvider(this) keeps one WalletVM
     * per fragment, so each read returns the same instance.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()
    override fun getBindingVariable(): Int = BR.walletVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Relies on super.onCreateView having set viewDataBinding; if it is still null here, the
        // !! throws.
        return viewDataBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // initView runs on every resume rather than once, so the wallet figures are fetched again
        // each time the screen returns to view.
        initView()
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_wallet))
        showBackArrow(false)
        // setOnClickListener replaces any earlier listener, so running this again on each resume
        // does not stack handlers.
        initClickListener()
        // Applies the stored flags so both sections match them before any tap.
        managedBidStatusExpandView()
        managedPaymentExpandView()

        viewModel.getLoginUserDetails(this)
    }

    private fun setWalletDetails() {
        // loginInfo must already be set here; this is only called from onSuccess, and a null value
        // makes the !! throw.
        val userObject = viewModel.loginInfo!!
        // Each amount goes through formatPrice and then into the lbl_wallet_amount string; the max
        // bid limit uses lbl_max_bid_limit instead.
        viewDataBinding!!.tvDepositAed1.text =
            getString(R.string.lbl_wallet_amount, userObject.depositAmt.formatPrice())
        viewDataBinding!!.tvDepositAed2.text =
            getString(R.string.lbl_wallet_amount, userObject.creditLimit.formatPrice())
        viewDataBinding!!.tvOnlineAed1.text =
            getString(R.string.lbl_wallet_amount, userObject.onlineAccBalance.formatPrice())
        viewDataBinding!!.tvOnlineAed2.text =
            getString(R.string.lbl_wallet_amount, userObject.totalDue.formatPrice())
        viewDataBinding!!.tvMaxBillLimit.text =
            getString(R.string.lbl_max_bid_limit, userObject.maxbidLimit.formatPrice())
    }

    private fun initClickListener() {
        viewDataBinding!!.imgDepositInfo.setOnClickListener {
            // Both info buttons open a dialog with an empty title and fixed English text.
            AlertUtils.showInfoDialog(requireContext(), "", "Topup deposit Description")
        }

        viewDataBinding!!.imgOnlineInfo.setOnClickListener {
            AlertUtils.showInfoDialog(requireContext(), "", "Topup online Description")
        }

        viewDataBinding!!.btnDepositAccount.setOnClickListener {
            // Both top-up buttons lead to the same destination and differ only in
            // for_top_up_deposit: true here for the deposit account, false below for the online
            // account.
            val bundle = bundleOf("for_top_up_deposit" to true)
            findNavController().navigate(
                R.id.action_walletFragment_to_topupDepositeFragment,
                bundle
            )
        }

        viewDataBinding!!.btnOnlineAccount.setOnClickListener {
            val bundle = bundleOf("for_top_up_deposit" to false)
            findNavController().navigate(
                R.id.action_walletFragment_to_topupDepositeFragment,
                bundle
            )
        }

        //Bid Status
        viewDataBinding!!.tvBookedVehicles.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_bookedVehiclesFragment)
        }

        viewDataBinding!!.tvWinningPrebids.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_winningPrebidsFragment)
        }

        viewDataBinding!!.tvNotWinningPrebids.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_notWinningPrebidsFragment)
        }

        viewDataBinding!!.tvVehiclesWon.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_vehiclesWonFragment)
        }

        viewDataBinding!!.tvVehicleLost.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_vehiclesLostFragment)
        }

        viewDataBinding!!.tvVehicleOnApproval.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_vehiclesOnApprovalFragment)
        }

        //Payment
        viewDataBinding!!.tvPaymentDue.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_paymentDueFragment)
        }

        viewDataBinding!!.tvPaymentHistory.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_paymentHistoryFragment)
        }

        viewDataBinding!!.tvBookedVehicleDue.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_bookedVehicleDueFragment)
        }

        viewDataBinding!!.tvBookedPaymentHistory.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_bookedPaymentHistoryFragment)
        }

        viewDataBinding!!.tvDepositAccount.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_depositAccountFragment)
        }

        viewDataBinding!!.tvOnlineAccount.setOnClickListener {
            findNavController().navigate(R.id.action_walletFragment_to_onlineAccountFragment)
        }

        viewDataBinding!!.tvBidsStatus.setOnClickListener {
            // Flips the flag and redraws. For example, a collapsed section (false) becomes true,
            // so the arrow points up and layoutBidStatusOptions becomes VISIBLE.
            isBidStatusExpand = !isBidStatusExpand
            managedBidStatusExpandView()
        }


        viewDataBinding!!.tvPayment.setOnClickListener {
            isPaymentExpand = !isPaymentExpand
            managedPaymentExpandView()
        }
    }

    private fun managedBidStatusExpandView() {
        // GONE rather than INVISIBLE, so a collapsed section takes no space in the layout.
        if (isBidStatusExpand) {
            viewDataBinding!!.tvBidsStatus.setRightIcon(R.drawable.icon_up_arrow)
            viewDataBinding!!.layoutBidStatusOptions.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.tvBidsStatus.setRightIcon(R.drawable.icon_down_arrow)
            viewDataBinding!!.layoutBidStatusOptions.visibility = View.GONE
        }
    }

    private fun managedPaymentExpandView() {
        if (isPaymentExpand) {
            viewDataBinding!!.tvPayment.setRightIcon(R.drawable.icon_up_arrow)
            viewDataBinding!!.layoutPaymentOptions.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.tvPayment.setRightIcon(R.drawable.icon_down_arrow)
            viewDataBinding!!.layoutPaymentOptions.visibility = View.GONE
        }
    }

    /**
     * Both arguments are ignored, and the figures are read from viewModel.loginInfo, so any
     * success reported through this callback refreshes all of them.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {
        setWalletDetails()
    }

}
