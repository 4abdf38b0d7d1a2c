/*
 * Collects a bank name, amount, remittance number and uploaded receipt for a deposit. isValid
 * checks the three entry views and that uploadedReceipt is non-empty. Either submit method then
 * sends the observable fields with the logged-in user's token and id. The two submit methods
 * differ only in the endpoint they call, and both report the same success tag.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context

import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableField

import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.utils.AlertUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TopupVM(application: Application) : BaseViewModel(application) {

    var bankName = ObservableField("")
    var amount = ObservableField("")
    var remittanceNo = ObservableField("")
    /**
     * Must be non-empty for isValid to pass. The submit methods send their uploadReceipt
     * parameter, not this field.
     */
    var uploadedReceipt:String = ""

    fun isValid(context: Context, editBankName: AppCompatEditText,
                editAmount: AppCompatEditText, editRemittanceNo: AppCompatEditText):Boolean{
       // Checks short-circuit in order, so an empty bank name stops before the amount is checked.
       // The receipt check comes last. When uploadedReceipt is empty, a one-button alert built
       // from the bank name view's context asks for the upload, and false is returned.
       return editBankName.isNotEmpty(context.getString(R.string.msg_please_enter_bank_name)) &&
           editAmount.isNotEmpty(context.getString(R.string.lbl_please_enter_amount)) &&
           editRemittanceNo.isNotEmpty(context.getString(R.string.msg_please_enter_remittance_no))
                   && if (uploadedReceipt.isNotEmpty()){
                       true
               }else{
                       AlertUtils.showSingleButtonAlertDialog(editBankName.context, false, AlertDetailsModel(message = context.getString(R.string.msg_please_upload_receipt)))
             false
           }

    }

    fun customerDepositDetails(apiCallback: APICallback, uploadReceipt: String) {
        // Both loginInfo reads use !!, so this throws when loginInfo is null. String templates
        // turn a null observable value into the text null rather than failing.
        apiService.customerDepositDetails(loginInfo!!.token, loginInfo!!.id,
          "${amount.get()}", "${bankName.get()}", "${remittanceNo.get()}", uploadReceipt
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status) {
                        apiCallback.onSuccess(result.message,"app-post-customer-deposit-details")
                    } else {
                        onStatusFailed(result.message)
                    }
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also(::setSubscription)
    }

    fun customerOnlineDepositDetails(apiCallback: APICallback, uploadReceipt: String) {
        // Follows the same flow as customerDepositDetails but calls the online deposit endpoint.
        // Success also reports app-post-customer-deposit-details, and a false status goes to
        // onStatusFailed.
        apiService.customerOnlineDepositDetails(loginInfo!!.token, loginInfo!!.id,
            "${amount.get()}", "${bankName.get()}", "${remittanceNo.get()}", uploadReceipt
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onNetworkCallStart() }
            .doOnTerminate { onNetworkCallFinish() }
            .subscribe(
                { result ->
                    if (result.status) {
                        apiCallback.onSuccess(result.message,"app-post-customer-deposit-details")
                    } else {
                        onStatusFailed(result.message)
                    }
                },
                { error ->
                    onNetworkResponseError(error)
                    onNetworkCallFinish()
                }
            ).also(::setSubscription)
    }

}
