/*
 * Handles the keyboard's search action for two search screens. Mode 0 casts the host to
 * MusicSearchActivity and clicks its search view; any other mode casts it to
 * MusicSearchHistoryActivity and calls submitSearch. Both branches then hide the soft keyboard and
 * report the event handled.
 */
package com.belrorix.intelligence.musics.ui.search

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.facebook.login.LLLIL_2
import com.belrorix.intelligence.musics.BasicView

/** Delegate behind [TextView.OnEditorActionListener]. [mode] picks the callback. */
class SearchEditorActionListener(
    val host: BasicView,
    val mode: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                // A host of any other type makes this cast throw ClassCastException.
                val host = host as MusicSearchActivity
                // True for the IME search action or the down event of the Enter key, so the Enter
                // key-up event falls through and returns false.
                val shouldHandle = i == EditorInfo.IME_ACTION_SEARCH ||
                    (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
                if (shouldHandle) {
                    host.binding.searchText.performClick()
                    LLLIL_2.ILl1L11l("search_page_search")
                    host.getSystemService(Context.INPUT_METHOD_SERVICE)
                        .let { it as InputMethodManager }
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    return true
                }
            }
            else -> {
                val host = host as MusicSearchHistoryActivity
                val shouldHandle = i == EditorInfo.IME_ACTION_SEARCH ||
                    (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
                if (shouldHandle) {
                    host.submitSearch()
                    host.getSystemService(Context.INPUT_METHOD_SERVICE)
                        .let { it as InputMethodManager }
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    return true
                }
            }
        }
        // Returning false lets the TextView run its default editor action handling.
        return false
    }
}
