/*
 * Context extensions that open other screens and system services: hiding the soft keyboard after a
 * delay, viewing a local or remote attachment with a MIME type picked from its path, queuing
 * downloads through DownloadManager, opening links, a chat URL and a PDF viewer, and showing a
 * DatePickerDialog that writes into an EditText. downloadFile checks the platform version and
 * storage permission, then onDownload enqueues the request and passes the same URL on to
 * openAttachment. openDatePicker calls hideKeyboard first and reads back the same dd/MM/yyyy text
 * its own listener writes, so the parsing and the SimpleDateFormat pattern must stay in step.
 */
package com.soltavel.android.extensions

import android.Manifest
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.FileProvider
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.soltavel.android.R
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.PermissionUtils
import com.soltavel.android.utils.PreferenceHelper
import com.rajat.pdfviewer.PdfViewerActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 *This function is used for hide keyboard.
 */
fun Context.hideKeyboard(view: View?) {
    val imm = this
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The hide runs 200 ms later on the main looper, so it always executes on the UI thread; a
    // null view passes a null window token.
    Handler(Looper.getMainLooper()).postDelayed({
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }, 200)
}

/**
 *This function is used for open attachments.
 */
fun Context.openAttachment(path: String) {
    val uri: Uri
    val file: File
    // Any path containing "http" (so "https" too) is treated as a remote URI. Everything else must
    // be a local file that the FileProvider can reach; its authority is the package name plus ".provider".
    if (path.contains("http")) {
        uri = Uri.parse(path)
    } else {
        file = File(path)
        // Wraps the local file in a content URI that another app can open; getUriForFile throws
        // IllegalArgumentException if the file is outside the provider's configured paths.
        uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",file
        )
    }

    val intent = Intent(Intent.ACTION_VIEW)
    // Matching is by substring anywhere in the path, checked in order, so a path containing ".pdf"
    // gets the PDF type even if ".xls" also appears, and an ".xlsx" path already matches the
    // ".xls" test.
    if (path.contains(".pdf")) {
        intent.setDataAndType(uri, "application/pdf")
    } else if (path.contains(".xls") || path.contains(".xlsx")) {
        intent.setDataAndType(uri, "application/vnd.ms-excel")
    } else {
        intent.setDataAndType(uri, "*/*")
    }
    // The read grant lets the receiving app open the content URI, and NEW_TASK lets this start
    // from a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        var msg: String = getString(R.string.msg_no_app_found)
        AlertUtils.showToastMessage(this, msg)
    }
}

fun Context.downloadFile(url: String) {
    // An empty URL does nothing.
    if (url.isNotEmpty()) {
        // From Android Q onward no storage permission is requested before the download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onDownload("Payment excel file", url)
        } else {
            // Below Q the download runs inside the block handed to runWithPermissions for
            // WRITE_EXTERNAL_STORAGE, so it depends on that permission being granted.
            runWithPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                options = PermissionUtils.quickPermissionsOption(this)
            ) {
                onDownload("Payment excel file", url)
            }

        }
    }

}

private fun Context.onDownload(desc: String, url: String) {
    val file: File = File(url)
    val fileName = file.name
    // The download may use Wi-Fi or mobile data, metered networks included, but not roaming, and
    // the notification stays after completion.
    val request = DownloadManager.Request(Uri.parse(url))
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setTitle(fileName)
        .setDescription(desc)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setAllowedOverMetered(true)
        .setAllowedOverRoaming(false)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    val downloadManager =
        this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    downloadManager.enqueue(request)
    // The enqueue id is discarded, and openAttachment starts right away with the same URL, so an
    // http URL is viewed from its remote address rather than from the downloaded file.
    openAttachment(url)
}

fun Context.openWhatsApp() {
    // The login state only chooses which of the two prefilled message URLs is opened.
    val url: String = if (PreferenceHelper.isLogin()) {
        "https://api.whatsapp.com/send?phone=15555550100&text=Hello,%20I%20have%20a%20question%20about%20https%3A%2F%2Fstage.vehiclebids.example%2Fmy-account"
    } else {
        "https://api.whatsapp.com/send?phone=15555550100&text=Hello,%20I%20have%20a%20question%20about%20https%3A%2F%2Fstage.vehiclebids.example%2Flogin"
    }


    try {
        val pm = packageManager
        // getPackageInfo throws NameNotFoundException when that package is not installed, which
        // sends control to the catch.
        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    } catch (e: PackageManager.NameNotFoundException) {
        // When the package is missing, the same URL is opened with a plain ACTION_VIEW intent.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,

                Uri.parse(url)
            )
        )
    }
}

fun Context.openLink(url: String) {
    val uri = Uri.parse(url)
    val sendIntent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(sendIntent)
}

/**
 * Starts the library's PDF viewer for the URL with the lbl_invoice string as its title.
 */
fun Context.openPDF(url: String) {
    startActivity(
        PdfViewerActivity.launchPdfFromUrl(
            this,
            url,
            getString(R.string.lbl_invoice),
            "",
            false
        )
    )
}

fun Context.openDatePicker(editText: EditText, enableFutureDate : Boolean = true,isForDateOfBirth: Boolean = false) {
    hideKeyboard(editText)
    // Existing text is read as day/month/year separated by "/" to seed the dialog; otherwise
    // today's date from the Calendar is used.
    var getDate = editText.text.toString()
    val c = Calendar.getInstance()
    var mYear = c.get(Calendar.YEAR)
    var mMonth = c.get(Calendar.MONTH)
    var mDay = c.get(Calendar.DAY_OF_MONTH)
    if (getDate.isNotEmpty()) {
        val dt: List<String> = getDate.split("/")
        mDay = dt[0].toInt()
        // Calendar months are zero-based, so a month part of 3 becomes index 2; text that is not
        // three numeric parts makes split or toInt throw.
        mMonth = dt[1].toInt() - 1
        mYear = dt[2].toInt()
    }
    val datePickerDialog: DatePickerDialog

    // The listener writes the picked date back into the EditText as dd/MM/yyyy using Locale.US
    // digits, the same form parsed above.
    datePickerDialog = DatePickerDialog(this,
        R.style.style_date_picker,
        { view, year, monthOfYear, dayOfMonth ->
            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, monthOfYear)
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            editText.setText(sdf.format(c.time))

        },
        mYear, mMonth, mDay
    )
    // The birth-date mode wins over enableFutureDate and caps the date at exactly 18 years before
    // now; otherwise enableFutureDate true blocks past days and false blocks future days.
    if (isForDateOfBirth){
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -18)
        datePickerDialog.datePicker.maxDate = cal.timeInMillis
    }else {
        if (enableFutureDate){
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        }else{
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        }
    }

    datePickerDialog.show()
}
