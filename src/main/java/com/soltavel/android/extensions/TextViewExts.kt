/*
 * Extension helpers that format whole-number prices with grouping commas and restyle parts of a
 * TextView's text. Each span helper builds a SpannableString from the current text, sets one span
 * on it and assigns it back. setColorSpannableText and setFontSpannableText both go through
 * spanWord, so only the first match of the word is styled, and a missing word leaves the text
 * unchanged.
 */
package com.soltavel.android.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.text.NumberFormat
import java.util.Locale

/** 20500 -> "20,500", in Western digits whatever the app language. */
fun Int.formatPrice(): String = NumberFormat.getNumberInstance(Locale.ENGLISH).format(this)

/**
 * Both functions would compile to the same static formatPrice(int) signature, so JvmName keeps
 * them apart, and Java callers use formatPriceOf.
 */
@JvmName("formatPriceOf")
fun formatPrice(price: Int): String = price.formatPrice()

fun TextView.setPrice(price: Int) {
    // E.g. 20500 shows as "AED 20,500"; the currency prefix is a fixed literal.
    text = "AED ${price.formatPrice()}"
}

fun TextView.setColorSpannableText(word: String, @ColorInt color: Int) =
    spanWord(word, ForegroundColorSpan(color))

fun TextView.setFontSpannableText(context: Context, word: String, fontPath: String) {
    // When the font cannot be loaded and load gives null, nothing is spanned.
    TypefaceUtils.load(context.assets, fontPath)?.let { spanWord(word, CalligraphyTypefaceSpan(it)) }
}

fun TextView.setRightIcon(@DrawableRes icon: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)

/**
 * Shrinks the characters from start up to, but not including, end to 70% size. Both indices are
 * clamped to the text length, but start must still not exceed end, or setSpan throws. E.g. on "AED
 * 20,500", (0, 3) shrinks "AED".
 */
fun TextView.smallTextByPosition(start: Int, end: Int) {
    val span = SpannableString(text)
    span.setSpan(
        RelativeSizeSpan(0.7f), start.coerceIn(0, span.length), end.coerceIn(0, span.length),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = span
}

/**
 * This function spans the caller's SpannableString in place, so the caller's object changes too.
 * The text is assigned even when word is absent.
 */
fun setClickable(textView: AppCompatTextView, span: SpannableString, word: String, clickableSpan: ClickableSpan) {
    val start = span.indexOf(word)
    if (start >= 0) span.setSpan(clickableSpan, start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = span
    // Without LinkMovementMethod, taps would not reach the ClickableSpan.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun String.isValidEmail(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

// Spans the first occurrence of word in the current text, keeping the spans already there.
private fun TextView.spanWord(word: String, what: Any) {
    val start = text.indexOf(word)
    if (start < 0) return
    val span = SpannableString(text)
    span.setSpan(what, start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = span
}
