/*
 * Dialog key listener that returns true for the search and back key codes, so the dialog's default
 * back handling does not run for them.
 */
package com.belrorix.intelligence.musics;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {
    // Consumes the search and back keys.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final int defaultFlag = BasicView.DEFAULT_FLAG;
        return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
    }
}
