/*
 * Collects a top-up request: the user enters bank name, amount and remittance number, attaches a
 * receipt image or PDF, and submits. Submitting validates the three fields through TopupVM and
 * then uploads the receipt. This fragment is the APICallback, so the upload result arrives in
 * onSuccess, which sends the returned picture reference with either the deposit-account or the
 * online-account details request, chosen by the "for_top_up_deposit" argument. The receipt path
 * lives in the view model's uploadedReceipt: the picker writes it, and both submit and preview
 * read it. A successful details response shows its message and then pops this screen.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentTopUpDepositBinding
import com.soltavel.android.extensions.loadNormalImage
import com.soltavel.android.extensions.openAttachment
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceImagePicker
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.UploadImageModel
import com.soltavel.android.ui.viewmodels.TopupVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.widgets.ImagePickerDialog

import java.io.File

class TopupDepositFragment : BaseFragment<FragmentTopUpDepositBinding, TopupVM>(R.layout.fragment_top_up_deposit),
    APICallback {

    /**
     * Set in initView before any request can start, and read twice: for the title and to pick
     * which details call follows the upload. False means the online account.
     */
    private var forTopupDeposit = false

    override fun getBindingVariable(): Int {
        return BR.topupVM
    }

    override fun getViewModel(): TopupVM {
        return ViewModelProvider(this).get(TopupVM::class.java)
    }
    /**
     * Every access goes through getViewModel, and ViewModelProvider returns the same TopupVM for
     * this fragment each time. JvmName keeps this property's getter from clashing with the
     * getViewModel() override on the JVM.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView and the return below dereference viewDataBinding with !!, so it must already be
        // set once super returns, or they throw.
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        // requireArguments throws if the fragment was opened without arguments. A missing key
        // falls back to false, the online-account mode.
        forTopupDeposit = requireArguments().getBoolean("for_top_up_deposit", false)
        setTitle(getString(if (forTopupDeposit) R.string.lbl_top_up_your_deposit_account else R.string.lbl_top_up_your_online_account))
        showToolbarOptions(false)
        showBackArrow()
        showBottomTab(false)
        initClickListener()
    }

    private fun initClickListener() {
        viewDataBinding!!.btnSubmit.setOnClickListener {
            // The upload starts only when validation passes, and the details request only follows
            // the upload's success callback, so no details are sent without an uploaded receipt.
            if (viewModel.isValid(requireContext(),
                    viewDataBinding!!.editBankName,
                    viewDataBinding!!.editAmount,
                    viewDataBinding!!.editRemittanceNo)) {
                // The result comes back to onSuccess under "master-image-upload".
                viewModel.uploadImage(this, viewModel.uploadedReceipt)
            }
        }

        viewDataBinding!!.btnPay.setOnClickListener {
            // The pay option only shows a message; it starts no request.
            AlertUtils.showSingleButtonAlertDialog(
                requireContext(),
                false,
                AlertDetailsModel(
                    message = getString(R.string.msg_pay_topup_option)
                ))
        }

        viewDataBinding!!.cardUploadReceipt.setOnClickListener {
            clearFocus()
            val dialogAttachment = ImagePickerDialog()
            dialogAttachment.initInterfaceImagePicker(object : InterfaceImagePicker {
                override fun onImagePick(path: String) {
                    val receiptImage = File(path)
                    viewDataBinding!!.layoutReceiptUpload.visibility = View.VISIBLE
                    // The case-insensitive check means "a.pdf" and "A.PDF" both show the PDF icon
                    // instead of being loaded as an image.
                    if (receiptImage.extension.equals("PDF", ignoreCase = true)) {
                        viewDataBinding!!.imgUploadedReceipt.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.icon_pdf))
                    } else {
                        viewDataBinding!!.imgUploadedReceipt.loadNormalImage(path)
                    }
                    viewDataBinding!!.tvFileName.text = receiptImage.name
                    // Picking again replaces the stored path, so submit and preview always use the
                    // latest file.
                    viewModel.uploadedReceipt = path
                    dialogAttachment.dismiss()
                }
            })
            dialogAttachment.show(requireActivity().supportFragmentManager, "SimpleDialog")
        }

        viewDataBinding!!.imgUploadedReceipt.setOnClickListener {
            // Uses the same PDF test as the picker: PDFs open through openAttachment, and other
            // files are previewed as a one-item list.
            if (File(viewModel.uploadedReceipt).extension.equals("PDF", ignoreCase = true)) {
                requireContext().openAttachment(viewModel.uploadedReceipt)
            } else {
                val imageList = ArrayList<String>()
                imageList.add(viewModel.uploadedReceipt)
                AlertUtils.showImagePreview(requireContext(), imageList)
            }
        }
    }

    private fun clearFocus() {
        viewDataBinding!!.editBankName.clearFocus()
        viewDataBinding!!.editAmount.clearFocus()
        viewDataBinding!!.editRemittanceNo.clearFocus()
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // Any other apiName falls through the when and nothing happens.
        when (apiName) {
            "master-image-upload" -> {
                // This throws ClassCastException if the upload result is not an UploadImageModel.
                val receiptObject: UploadImageModel = mObject as UploadImageModel
                if (forTopupDeposit) {
                    viewModel.customerDepositDetails(this, receiptObject.picture)
                } else {
                    viewModel.customerOnlineDepositDetails(this, receiptObject.picture)
                }
            }

            "app-post-customer-deposit-details" -> {
                // The message arrives as the result object itself. The trailing lambda pops this
                // fragment off the navigation stack when the dialog invokes it.
                AlertUtils.showSingleButtonAlertDialog(
                    requireContext(),
                    false,
                    AlertDetailsModel(
                        message = mObject as String
                    )) { findNavController().popBackStack() }
            }
        }
    }
}
