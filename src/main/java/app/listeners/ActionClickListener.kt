/*
 * Routes clicks from several screens through one listener: the action code given to the
 * constructor picks a branch, and that branch casts target to the screen type it expects, so a
 * mismatched pair throws ClassCastException on the first click. The selfie branch only lets the
 * photo switch change once permissions are in place, and it keeps the switch and the
 * "CAL_TAKEPHOTO" preference in step through toggleTakePhoto. The other branches call into a note
 * editor, an onboarding pager or a media scan fragment.
 */
package app.listeners

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import app.gallery.MediaScanFragment
import com.calculator.hidevideo.hidephoto.IntruderSelfieActivity
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity
import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2
import app.onboarding.OnboardingAdFragment
import prefs.PrefsManager
import app.ads.AdManager

class ActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            ACTION_TOGGLE_SELFIE -> {
                val activity = target as IntruderSelfieActivity
                val permissions = activity.cameraPermissions
                // Below API 30 every entry of cameraPermissions must be granted, and
                // checkSelfPermission returns 0 for granted. One non-zero result is enough to stop
                // the loop and fall through to the request.
                if (Build.VERSION.SDK_INT < 30) {
                    var needsRequest = false
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity as Context, permission) != 0) {
                            needsRequest = true
                            break
                        }
                    }
                    if (!needsRequest) {
                        toggleTakePhoto(activity)
                        return
                    }
                } else {
                    // From API 30 the test is all-files access plus CAMERA, and the
                    // cameraPermissions array is used only for the request that follows.
                    val cameraState = ContextCompat.checkSelfPermission(activity as Context, Manifest.permission.CAMERA)
                    if (Environment.isExternalStorageManager() && cameraState == 0) {
                        toggleTakePhoto(activity)
                        return
                    }
                }
                // Permissions missing: ask for them and keep the feature off
                activity.requestPermissions(permissions, 100)
                PrefsManager.getInstance().put("0", "CAL_TAKEPHOTO")
                activity.binding!!.switchView.isChecked = false
            }
            ACTION_SAVE_NOTE -> {
                val activity = target as EditNoteActivity
                // If the title fails validation, nothing is saved and no ad is shown.
                if (activity.validateTitle()) {
                    val title = activity.titleInput.text.toString()
                    val content = activity.valueInput.text.toString()
                    val noteItem = activity.selectedColor
                    // Throws if selectedColor is null. The ad is shown only after the save call.
                    activity.saveNote(noteItem!!, title, content)
                    AdManager.showAd(activity, null)
                }
            }
            ACTION_NEXT_PAGE -> {
                val fragment = target as OnboardingAdFragment
                (fragment.getActivity() as OnBoardingActivitiy2).goToNextPage()
            }
            else -> {
                // Every code not matched above, including 0 and 4, lands here and treats target as
                // a MediaScanFragment. refresh runs only when canRefresh returns true.
                val fragment2 = target as MediaScanFragment
                if (fragment2.canRefresh()) {
                    fragment2.refresh()
                }
            }
        }
    }

    /**
     * Flips the switch and writes the matching value: a checked switch becomes unchecked with "0",
     * and an unchecked one becomes checked with "1".
     */
    private fun toggleTakePhoto(activity: IntruderSelfieActivity) {
        if (activity.binding!!.switchView.isChecked) {
            activity.binding!!.switchView.isChecked = false
            PrefsManager.getInstance().put("0", "CAL_TAKEPHOTO")
        } else {
            activity.binding!!.switchView.isChecked = true
            PrefsManager.getInstance().put("1", "CAL_TAKEPHOTO")
        }
    }

    companion object {
        /**
         * Codes 0 and 4 have no branch of their own in onClick.
         */
        const val ACTION_CONFIRM_FILE_SELECTION = 0
        const val ACTION_TOGGLE_SELFIE = 1
        const val ACTION_SAVE_NOTE = 2
        const val ACTION_NEXT_PAGE = 3
        const val ACTION_DATE_PICKER = 4
    }
}
