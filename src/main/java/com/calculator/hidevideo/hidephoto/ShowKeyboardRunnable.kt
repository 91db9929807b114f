/*
 * Asks the input method service to show the soft keyboard for the given EditText, using the
 * VideoActivity as the context for the service lookup. The mode is checked, but every value leads
 * to the same request.
 */
package com.calculator.hidevideo.hidephoto

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardRunnable(
    private val mode: Int,
    private val inputField: EditText,
    private val activity: VideoActivity
) : Runnable {

    override fun run() {
        when (mode) {
            MODE_SHOW_KEYBOARD -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT marks the request as not made explicitly by the user, so the
                // system may decline to show the keyboard.
                imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    companion object {
        const val MODE_SHOW_KEYBOARD = 0
    }
}
