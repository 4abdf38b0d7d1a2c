/*
 * Carries the title, message and button labels for an alert, with the buttons defaulting to Yes,
 * No and Ok.
 */
package com.soltavel.android.ui.models

class AlertDetailsModel(
    var title: String = "",
    var message: String = "",
    var positiveButton: String = "Yes",
    var negativeButton: String = "No",
    var okButton: String = "Ok"
)
