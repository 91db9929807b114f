/*
 * Asks the input method service to show the soft keyboard for editText; mode has no effect,
 * because both branches make the same call.
 */
package com.calculator.hidevideo.hidephoto

import android.content.Context
import android.widget.EditText
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for [editText]; both modes do the same. */
class PhotoShowKeyboardTask(
    val mode: Int,
    val editText: EditText,
    val activity: PhotoActivity
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT marks the request as not directly made by the user, so the service
                // may decline it, for example when editText is unfocused.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
