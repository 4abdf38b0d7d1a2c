/*
 * Holds the uploaded-document adapter and an attachFile string for uploading documents.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.ui.adapters.UploadedDocumentAdapter

class UploadDocumentsVM(application: Application) : BaseViewModel(application) {
    val uploadedDocumentAdapter = UploadedDocumentAdapter()
    /**
     * The JVM name avoids clashing with the property's own generated getter.
     */
    @JvmName("documentAdapter") fun getUploadedDocumentAdapter() = uploadedDocumentAdapter
    var attachFile = ""

    init {
        val list = ArrayList<Any>()
        uploadedDocumentAdapter.addAll(list)
    }
}
