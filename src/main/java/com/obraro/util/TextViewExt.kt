package com.obraro.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Shows the first occurrence of highlightedText in this TextView's text in the given colour, as a
 * link. Text without the phrase is left unchanged.
 */
fun TextView.clickableSpan(highlightedText: String, @ColorInt color: Int) {
    val content = text.toString()
    val start = content.indexOf(highlightedText)
    if (highlightedText.isEmpty() || start < 0) return

    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        // The tap also reaches the TextView's own click listener, which does the work.
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }, start, start + highlightedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
