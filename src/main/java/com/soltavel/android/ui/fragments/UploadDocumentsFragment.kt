/*
 * Screen for uploading a document. Country and ID-type spinners are filled from string arrays, the
 * expiration date is chosen through a date picker, a single file is attached, and a list shows the
 * uploaded documents from UploadDocumentsVM's adapter. The picked file's path is kept in the view
 * model's attachFile. The file's preview is chosen by extension: a PDF icon for PDFs, and the
 * image itself for any other file.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentUploadDocumentsBinding
import com.soltavel.android.extensions.loadNormalImage
import com.soltavel.android.extensions.openDatePicker
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceImagePicker
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.viewmodels.UploadDocumentsVM
import com.soltavel.android.utils.ListItemClickType
import com.soltavel.android.widgets.ImagePickerDialog

import java.io.File

class UploadDocumentsFragment : BaseFragment<FragmentUploadDocumentsBinding, UploadDocumentsVM>(R.layout.fragment_upload_documents), APICallback {

    override fun getBindingVariable(): Int {
        return BR.uploadDocumentsVM
    }

    override fun getViewModel(): UploadDocumentsVM {
        return ViewModelProvider(this).get(UploadDocumentsVM::class.java)
    }
    /**
     * Each access asks ViewModelProvider, which hands back the same UploadDocumentsVM for this
     * fragment. JvmName keeps the getter from clashing with the getViewModel() override on the
     * JVM.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView and the return dereference viewDataBinding with !!, so it has to be set by the
        // time super returns.
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return viewDataBinding!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_upload_documents))
        showBackArrow()
        showBottomTab(false)
        initClickListener()
        initCountrySpinner()
        initDocumentTypeSpinner()
        initUploadedDocumentList()
    }

    private fun initUploadedDocumentList() {
        viewDataBinding!!.recyclerViewDocument.adapter = viewModel.getUploadedDocumentAdapter()
        viewModel.getUploadedDocumentAdapter().setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
            }
        })
    }

    private fun initCountrySpinner() {
        // createFromResource turns each entry of the spn_country string array into a spinner item
        // drawn with layout_spinner_text. The same pattern fills the ID-type spinner below.
        val textSpinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.spn_country,
            R.layout.layout_spinner_text
        )
        viewDataBinding!!.spnCountry.setAdapter(textSpinnerAdapter)
    }

    private fun initDocumentTypeSpinner() {
        val textSpinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.spn_document_types,
            R.layout.layout_spinner_text
        )
        viewDataBinding!!.spnIdType.setAdapter(textSpinnerAdapter)
    }

    private fun initClickListener() {

        // The field itself is passed to openDatePicker as the target view.
        viewDataBinding!!.editExpirationDate.setOnClickListener {
            requireContext().openDatePicker(viewDataBinding!!.editExpirationDate)
        }
        viewDataBinding!!.tvAttachFile.setOnClickListener {
            val dialogAttachment = ImagePickerDialog()
            dialogAttachment.initInterfaceImagePicker(object : InterfaceImagePicker {
                override fun onImagePick(path: String) {
                    val receiptImage = File(path)
                    viewDataBinding!!.layoutAttachFile.visibility = View.VISIBLE
                    // The extension is compared without case, so "id.PDF" also gets the PDF icon.
                    // Any other extension is loaded as an image.
                    if (receiptImage.extension.equals("PDF", ignoreCase = true)) {
                        viewDataBinding!!.imgUploadedFile.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.icon_pdf))
                    } else {
                        viewDataBinding!!.imgUploadedFile.loadNormalImage(path)
                    }
                    viewDataBinding!!.tvFileName.text = receiptImage.name
                    // Only the most recent pick is kept, because each pick overwrites attachFile.
                    viewModel.attachFile = path
                }
            })
            dialogAttachment.show(requireActivity().supportFragmentManager, "SimpleDialog")
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
    }
}
