/*
 * Validation extensions on EditText that each return true when the field passes a check:
 * non-empty, shorter than a limit, at least 8 characters, an exact length, matching another field,
 * or a valid email. On failure with needAnimation set, they shake the field for 800 ms, ask its
 * parents to scroll it into view and, except matchPassword, focus it; a single-button alert
 * appears only when a message is given. With needAnimation false a failure just returns false
 * silently.
 */
package com.soltavel.android.extensions

import android.graphics.Rect
import android.widget.EditText
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.utils.AlertUtils

/**
 *This function is used for check edittext value is not empty and also start animation.
 */
fun EditText.isNotEmpty(message: String = "", needAnimation: Boolean = true): Boolean {
    // Only a zero-length string fails; whitespace counts as content.
    if (this.text.toString().isEmpty()) {
        if (needAnimation) {
            // Shake plays on this field via the YoYo animation library for 800 ms.
            YoYo.with(Techniques.Shake)
                .duration(800)
                .playOn(this)
            // A rectangle covering the view's own bounds asks scrolling parents to bring the whole
            // field on screen; false allows a smooth rather than immediate scroll.
            val mRect = Rect(0, 0, this.width, this.height)
            this.requestRectangleOnScreen(mRect, false)
            this.requestFocus()
            // The alert is skipped for an empty message, so the shake alone signals the error.
            if (message.isNotEmpty()) AlertUtils.showSingleButtonAlertDialog(
                context,
                displaySingleDialog = false,
                alertDetailsModel = AlertDetailsModel(
                    message = message
                )
            )
        }
        return false
    }
    return true
}

/**
 *This function is used for check edittext value length is less than value.
 */
fun EditText.maxLength(
    message: String = "",
    length: Int,
    needAnimation: Boolean = true
): Boolean {

    // Passes only when the text is strictly shorter than length, so with length 10 a ten-character
    // entry fails.
    if (this.text.length >= length) {
        if (needAnimation) {
            YoYo.with(Techniques.Shake).duration(800).playOn(this)
            val mRect = Rect(0, 0, this.width, this.height)
            this.requestRectangleOnScreen(mRect, false)
            this.requestFocus()
            if (message.isNotEmpty()) AlertUtils.showSingleButtonAlertDialog(
                context,
                displaySingleDialog = false,
                alertDetailsModel = AlertDetailsModel(
                    message = message
                )
            )
        }
        return false
    }
    return true
}

/**
 *This function is used for check edittext value has at least 8 characters.
 */
fun EditText.passwordLength(
    message: String = "",
    needAnimation: Boolean = true,
): Boolean {
    // Eight characters pass and seven fail; any characters count, including spaces.
    if (this.length() < 8) {
        if (needAnimation) {
            YoYo.with(Techniques.Shake)
                .duration(800)
                .playOn(this)
            val mRect = Rect(0, 0, this.width, this.height)
            this.requestRectangleOnScreen(mRect, false)
            this.requestFocus()
            if (message.isNotEmpty()) AlertUtils.showSingleButtonAlertDialog(
                context,
                displaySingleDialog = false,
                alertDetailsModel = AlertDetailsModel(
                    message = message
                )
            )
        }
        return false
    }
    return true
}

/**
 *This function is used for check edittext value length is equals to value.
 */
fun EditText.length(
    length: Int,
    message: String = "",
    needAnimation: Boolean = true,
): Boolean {
    // The no-argument length() resolves to TextView's member, not this extension, so it compares
    // the character count; with length 10, both 9 and 11 characters fail.
    if (this.length() != length) {
        if (needAnimation) {
            YoYo.with(Techniques.Shake)
                .duration(800)
                .playOn(this)
            val mRect = Rect(0, 0, this.width, this.height)
            this.requestRectangleOnScreen(mRect, false)
            this.requestFocus()
            if (message.isNotEmpty()) AlertUtils.showSingleButtonAlertDialog(
                context,
                displaySingleDialog = false,
                alertDetailsModel = AlertDetailsModel(
                    message = message
                )
            )
        }
        return false
    }
    return true
}

/**
 *This function is used for check edittext are same value.
 */
fun EditText.matchPassword(
    message: String = "",
    password: EditText,
    needAnimation: Boolean = true,
): Boolean {
    // Passes only when this field is non-empty and equals the other field exactly,
    // case-sensitively; two empty fields fail.
    if (this.text.toString().isNotEmpty() && password.text.toString() == this.text.toString())
        return true
    if (needAnimation) {
        YoYo.with(Techniques.Shake)
            .duration(800)
            .playOn(this)
        val mRect = Rect(0, 0, this.width, this.height)
        this.requestRectangleOnScreen(mRect, false)
        // Unlike the other checks, this one scrolls the field into view but does not request
        // focus.
        if (message.isNotEmpty()) AlertUtils.showSingleButtonAlertDialog(
            context,
            displaySingleDialog = false,
            alertDetailsModel = AlertDetailsModel(
                message = message
            )
        )
    }
    return false

}

/**
 *This function is used for check edittext is valid or invalid email.
 */
fun EditText.isValidEmail(
    message: String = "",
    needAnimation: Boolean = true,
): Boolean {
    // Delegates the format check to the String isValidEmail extension on the field's text.
    if (!this.text.toString().isValidEmail()) {
        if (needAnimation) {
            YoYo.with(Techniques.Shake)
                .duration(800)
                .playOn(this)
            val mRect = Rect(0, 0, this.width, this.height)
            this.requestRectangleOnScreen(mRect, false)
            this.requestFocus()
            if (message.isNotEmpty()) AlertUtils.showSingleButtonAlertDialog(
                context,
                displaySingleDialog = false,
                alertDetailsModel = AlertDetailsModel(
                    message = message
                )
            )
        }
        return false
    }
    return true
}
