/*
 * Gathers unrelated helpers into one open class and its companion object. The instance methods are
 * defaults that subclasses can override: most return their argument unchanged, return false or do
 * nothing. The bitmap methods allocate a new bitmap on every request and recycle any bitmap handed
 * back, so nothing is pooled. The companion holds a settable shared instance and several static
 * utilities: three popups built the same way, a cursor-relative text deletion, a size-to-bit-count
 * table, an onboarding fragment factory and a locale switch. None of the static methods read
 * instance state, so they can be called in any order.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.onboarding.OnboardingPageFragment
import com.calculator.hidevideo.hidephoto.AdCloseCallback
import com.calculator.hidevideo.hidephoto.BaseLockActivity
import com.calculator.hidevideo.hidephoto.DialogDismissListener
import com.calculator.hidevideo.hidephoto.MultiActionClickListener
import com.calculator.hidevideo.hidephoto.R
import com.calculator.hidevideo.hidephoto.vault.utils.GoToMainClickListener
import prefs.PrefsManager
import java.security.MessageDigest
import java.util.Locale

/**
 * The class implements AdCloseCallback only through the empty onAdClosed, so any instance can be
 * registered where that callback is expected.
 */
open class ScreenHelper : AdCloseCallback {

    /**
     * The int arguments are not stored, so all three constructors build the same empty object.
     */
    constructor(i1: Int)

    constructor(i1: Int, i2: Int)

    constructor()

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(packageManager: PackageManager, str: String): Array<Signature>? {
        // Flag 64 is PackageManager.GET_SIGNATURES, which is what fills the signatures field read
        // below; an unknown package name throws NameNotFoundException.
        val packageInfo = packageManager.getPackageInfo(str, 64)
        return packageInfo.signatures
    }

    open fun q(spannable: Spannable?): Boolean {
        return false
    }

    open fun s(
        inputConnection: InputConnection?,
        editorInfo: EditorInfo?,
    ): InputConnection? {
        // The editorInfo argument is ignored, and the connection is returned as given, null
        // included.
        return inputConnection
    }

    open fun C(
        transformationMethod: TransformationMethod?,
    ): TransformationMethod? {
        return transformationMethod
    }

    open fun o(): Boolean {
        return false
    }

    open fun j(
        inputFilterArr: Array<InputFilter>?,
    ): Array<InputFilter>? {
        return inputFilterArr
    }

    open fun p(): Boolean {
        return false
    }

    open fun t(z: Boolean) {
    }

    open fun u(z: Boolean) {
    }

    open fun v(z: Boolean) {
    }

    open fun k(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    open fun w(z: Boolean) {
    }

    open fun n() {
    }

    open fun y() {
    }

    open fun update(l: ByteArray, `object`: Any?, messageDigest: MessageDigest) {
    }

    open fun getDirty(i: Int, i2: Int, config: Bitmap.Config): Bitmap {
        // This always allocates a fresh bitmap, just like get, so the pixel contents start cleared
        // rather than reused.
        return Bitmap.createBitmap(i, i2, config)
    }

    open fun put(bitmap: Bitmap) {
        // The bitmap is recycled at once, so the caller must not draw or read it after handing it
        // over.
        bitmap.recycle()
    }

    open fun get(i: Int, i2: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(i, i2, config)
    }

    /**
     * There is no cache behind get and put, so there is nothing to clear or trim here and in
     * trimMemory.
     */
    open fun clearMemory() {

    }

    open fun trimMemory(trimMemoryLevel: Int) {

    }

    open fun g() {

    }

    // The app-open ad's close callback (MyApplication): nothing to do once it has gone away.
    override fun onAdClosed() {

    }

    companion object {
        @JvmField
        var instance: ScreenHelper? = null

        @JvmStatic
        fun bitsNeedForSize(i: Int): Int {
            // These are strict less-than checks against 2^n - 1 bounds. For example, 10000 fails i
            // < 8191 but passes i < 32767, giving 15. Negative sizes give 13, and anything from
            // 262143 up throws.
            return if (i < 8191) 13
            else if (i < 32767) 15 else if (i < 65535) 16 else if (i < 262143) 18 else throw IllegalArgumentException(
                "Can't represent a size of $i in Constraints"
            )
        }

        @JvmStatic
        fun showPasswordPopup(activity: Activity) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Because the dialog is not cancelable, back and outside taps do not close it, so the
            // OK card's listener is the only way out.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.popup_password)
            val window = dialog.window
            // A transparent window background lets the layout's own card shape show without the
            // default dialog frame.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val tvOK: CardView = dialog.findViewById(R.id.tvOK)
            // The value stored under CAL_PASSWORD is shown in tvMsg exactly as read, so a missing
            // value shows as empty text.
            val i: String? = PrefsManager.getInstance().get<String?>(null, "CAL_PASSWORD", String::class.java)
            val tvMsg: TextView = dialog.findViewById(R.id.tvMsg)
            tvMsg.text = i
            // The same listener class is used with 0 here and 1 in showRecoveryCodePopup.
            tvOK.setOnClickListener(GoToMainClickListener(dialog, "N", activity, 0))
            dialog.show()
        }

        // Deletes text around the collapsed cursor, widened to every overlapping c0_2 span.
        // With z set, i and i2 count code points rather than chars.
        @JvmStatic
        fun handleDeleteSurroundingText(
            inputConnection: InputConnection?,
            editable: Editable?,
            i: Int,
            i2: Int,
            z: Boolean,
        ): Boolean {
            // Any null argument or negative count returns false before the text is touched.
            if (editable == null || inputConnection == null || i < 0 || i2 < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // The method only acts on a collapsed cursor. A missing selection (-1) or a selected
            // range returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (z) {
                // Step back over i code points; -1 marks a broken surrogate pair.
                start = selectionStart
                var remaining = Math.max(i, 0)
                val length = editable.length
                // For example, with "a" followed by an emoji pair and the cursor at 3, i=1 first
                // meets the low surrogate at 2 and sets the pending flag. It then meets the high
                // surrogate at 1, which finishes the code point, so start becomes 1.
                if (start >= 0 && length >= start && remaining >= 0) {
                    var pendingSurrogate = false
                    while (remaining != 0) {
                        start--
                        if (start < 0) {
                            start = if (pendingSurrogate) -1 else 0
                            break
                        }
                        val charAt = editable[start]
                        if (pendingSurrogate) {
                            if (!Character.isHighSurrogate(charAt)) {
                                start = -1
                                break
                            }
                            remaining--
                            pendingSurrogate = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remaining--
                        } else if (Character.isHighSurrogate(charAt)) {
                            start = -1
                            break
                        } else {
                            pendingSurrogate = true
                        }
                    }
                } else {
                    start = -1
                }

                // Step forward over i2 code points; -1 marks a broken surrogate pair.
                end = selectionEnd
                var remaining2 = Math.max(i2, 0)
                val length2 = editable.length
                if (end >= 0 && length2 >= end && remaining2 >= 0) {
                    var pendingSurrogate = false
                    while (remaining2 != 0) {
                        if (end >= length2) {
                            // Running off the end of the text with half a pair consumed counts as
                            // broken; otherwise end clamps to the length.
                            end = if (pendingSurrogate) -1 else length2
                            break
                        }
                        val charAt = editable[end]
                        if (pendingSurrogate) {
                            if (!Character.isLowSurrogate(charAt)) {
                                end = -1
                                break
                            }
                            remaining2--
                            end++
                            pendingSurrogate = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remaining2--
                            end++
                        } else if (Character.isLowSurrogate(charAt)) {
                            end = -1
                            break
                        } else {
                            end++
                            pendingSurrogate = true
                        }
                    }
                } else {
                    end = -1
                }
                // A broken pair on either side aborts the whole deletion, so nothing is removed
                // and false is returned.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Counts are plain chars here, clamped to the text. With the cursor at 5, i=10 and
                // i2=2 on a 6-char text, the range becomes 0 to 6.
                start = Math.max(selectionStart - i, 0)
                end = Math.min(selectionEnd + i2, editable.length)
            }
            // This collects ReplacementSpans overlapping the computed range, not the spans of
            // every type.
            val spans =
                editable.getSpans(start, end, android.text.style.ReplacementSpan::class.java)
            // Text is deleted only when at least one such span overlaps; with none, the editable
            // is left unchanged and false is returned.
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val spanStart: Int = editable.getSpanStart(span)
                    val spanEnd: Int = editable.getSpanEnd(span)
                    // Widening to each span's bounds keeps a span from being cut partway. A span
                    // at 2..6 with a range of 4..5 turns the range into 2..6.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                val deleteStart: Int = Math.max(start, 0)
                val deleteEnd: Int = Math.min(end, editable.length)
                // The batch wrapper groups the deletion into one update that the input method sees
                // as a single change.
                inputConnection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun showRecoveryCodePopup(activity: Activity?, str: String?) {
            // A null activity throws here, because of the non-null assertion.
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.popup_msg_reset)

            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val br_ok: CardView = dialog.findViewById(R.id.tvOK)
            val tdpUp: TextView = dialog.findViewById(R.id.tvTitlePopup)
            // The title shows this fixed literal rather than anything derived from str; str is
            // passed only to the OK listener.
            tdpUp.text = "11223344"
            br_ok.setOnClickListener(GoToMainClickListener(dialog, str, activity, 1))
            dialog.show()
        }

        @JvmStatic
        fun showIntruderPopup(activity: Activity?) {
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.popup_intruder)

            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val br_cancel: CardView = dialog.findViewById<CardView>(R.id.tvCancel)
            // The cancel card closes the dialog through DialogDismissListener, built with the code
            // 8.
            val dialogDismissListener = DialogDismissListener(dialog, 8)
            br_cancel.setOnClickListener(dialogDismissListener)

            val br_ok: CardView = dialog.findViewById<CardView>(R.id.tvOK)
            // The OK card is handled by MultiActionClickListener with action 3, which receives
            // both the dialog and the activity.
            br_ok.setOnClickListener(MultiActionClickListener(3, dialog, activity))
            dialog.show()
        }

        /**
         * Create a new instance of the fragment with the given value stored as "param1".
         */
        @JvmStatic
        fun newOnboardingPage(i: Int): OnboardingPageFragment {
            OnboardingPageFragment()
            val options = Bundle()
            options.putInt("param1", i)

            val fragment: OnboardingPageFragment = OnboardingPageFragment()
            // The value is passed through arguments rather than a field, so the fragment can read
            // "param1" again after the system recreates it.
            fragment.arguments = options
            return fragment
        }

        @JvmStatic
        fun applyLanguage(language: String?, resources: Resources) {
            // A null language leaves the current configuration unchanged.
            if (language == null) return
            var currentLanguage = language
            if (currentLanguage == "sys") {
                // For example, "sys" on a device whose default locale is French gives "fr", so
                // Locale("fr") is applied.
                currentLanguage = Locale.getDefault().language
            }
            val myLocale = Locale(currentLanguage)
            val mDisplay = resources.displayMetrics
            val conf = resources.configuration
            conf.locale = myLocale
            // The configuration object of this Resources is changed in place, so only views
            // inflated or text loaded afterwards use the new locale.
            resources.updateConfiguration(conf, mDisplay)
        }
    }
}
