/*
 * Checks the second registration step, where a residence country is picked from a spinner and a
 * state is typed in, before the step may go on. requestParam holds a registration model that
 * nothing here reads.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application
import android.content.Context
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.ObservableField
import com.soltavel.android.R
import com.soltavel.android.base.BaseViewModel
import com.soltavel.android.extensions.isNotEmpty
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.RegistrationRequestModel
import com.soltavel.android.utils.AlertUtils

class RegistrationStep2VM(application: Application) : BaseViewModel(application) {
    var requestParam = ObservableField<RegistrationRequestModel>(RegistrationRequestModel())

    fun isValid(context: Context, spnCountry: Spinner, state: EditText): Boolean {
        // A selected position equal to the adapter's count is treated as no country chosen: with a
        // count of 5, position 5 fails and positions 0 to 4 pass. The state field is checked only
        // after a country is accepted, so one error shows at a time.
        if (spnCountry.selectedItemPosition == spnCountry.adapter.count) {
            AlertUtils.showSingleButtonAlertDialog(
                context,
                false,
                AlertDetailsModel(message = context.getString(R.string.error_please_select_residence_country))
            )
            return false
        } else {
            if (!state.isNotEmpty(context.getString(R.string.error_please_enter_residence_state))) return false
        }
        return true
    }

}
