/*
 * Makes the selected tab's label bold and sets an unselected tab back to normal weight. It does
 * this by replacing the label with a trimmed SpannableString carrying a single StyleSpan, and
 * reselection changes nothing. Each call rebuilds the label from its plain text, so earlier spans
 * are dropped rather than stacked.
 */
package com.belrorix.intelligence.musics.local

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout

class TabStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.text == null) return

        val original = tab.text.toString()
        // Trimming removes leading and trailing characters up to ' ', so padded labels lose their
        // padding after the first selection change.
        val text = original.trim { it <= ' ' }
        val spannable = SpannableString(text)

        // The span covers the whole trimmed text. INCLUSIVE_EXCLUSIVE extends it to text inserted
        // at the start but not at the end.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        tab.setText(spannable)
    }

    /**
     * This mirrors onTabSelected with NORMAL weight, and a null label is left untouched.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (tab.text == null) return

        val original = tab.text.toString()
        val text = original.trim { it <= ' ' }
        val spannable = SpannableString(text)

        spannable.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        tab.setText(spannable)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
