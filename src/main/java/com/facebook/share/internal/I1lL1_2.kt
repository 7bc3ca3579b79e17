package com.facebook.share.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog

/**
 * Builds and shows a dialog with the given layout, placed by the given window gravity (the last
 * argument is not used here).
 */
object I1lL1_2 {
    @JvmStatic
    fun lLlILlI(context: Context, @LayoutRes layout: Int, cancelable: Boolean, gravity: Int, extra: Int): AppCompatDialog {
        val dialog = AppCompatDialog(context)
        dialog.setContentView(layout)
        dialog.setCancelable(cancelable)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(gravity)
        }
        dialog.show()
        return dialog
    }
}
