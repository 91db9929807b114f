/*
 * Routes a finished activity result to a host screen chosen by kind, which is fixed at
 * construction. Kinds 0, 1 and 3 copy a returned account name into an email field. Kinds 2, 5 and
 * 6 move the returned file paths into vault folders, add a FileItem per moved file, sort the list
 * and refresh its adapter. Kind 4 only re-checks storage permission, and every other kind hands
 * the result to a new thread. Each branch casts host, so host must be the activity type its kind
 * expects or a ClassCastException is thrown.
 */
package com.calculator.hidevideo.hidephoto

import android.app.Activity
import android.util.Log
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.AdManager
import app.binding.parts.DispatchRunnable
import model.FileItem
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.Collections

/** Shared activity-result callback; [kind] selects which host activity handles the result. */
class ActivityResultDispatcher(
    val host: BaseLockActivity,
    val kind: Int
) : ActivityResultCallback<ActivityResult?> {
    /**
     * It only forwards, so handleResult can also be called directly with the same result.
     */
    override fun onActivityResult(result: ActivityResult?) {
        handleResult(result)
    }

    @Suppress("UNCHECKED_CAST")
    fun handleResult(result: ActivityResult?) {
        when (kind) {
            // result is force-unwrapped here, so a null result throws; only kind 5 tolerates null,
            // and any code other than RESULT_OK leaves the field unchanged.
            0 -> if (result!!.resultCode == Activity.RESULT_OK) {
                // getStringExtra gives null when authAccount is absent, and toString then turns it
                // into the text "null", which the field would show.
                val email = result.data!!.getStringExtra("authAccount").toString()
                Log.d("EmailSetupActivity", email)
                (host as ChangeEmailActivity).binding!!.editText.setText(email)
            }
            1 -> if (result!!.resultCode == Activity.RESULT_OK) {
                val email = result.data!!.getStringExtra("authAccount").toString()
                Log.d("EmailSetupActivity", email)
                (host as EmailSetupActivity).binding!!.editText.setText(email)
            }
            2 -> if (result!!.resultCode == Activity.RESULT_OK) {
                // The paths extra must be present: a null from the safe call fails the cast to the
                // non-null ArrayList and throws.
                val paths = result.data?.getSerializableExtra("paths") as ArrayList<String>
                val activity = host as FileFakeActivity
                for (selectedMedia in paths) {
                    val file = File(selectedMedia)
                    // A null from moveToVault skips that path, so the list gains entries only for
                    // files that were moved, each with type 0 and the moved file's name, path and
                    // timestamp.
                    val movedFile = FileUtils.moveToVault(file, FileUtils.getFileDir())
                    if (movedFile != null) {
                        (activity.fileList as ArrayList<FileItem>).add(
                            FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified())
                        )
                    }
                }
                // Sorting uses FileItem's own ordering and must come before notifyDataSetChanged
                // so the adapter draws the final order.
                Collections.sort(activity.fileList)
                activity.adapter!!.notifyDataSetChanged()
                activity.updateEmptyView()
            }
            3 -> if (result!!.resultCode == Activity.RESULT_OK) {
                val email = result.data!!.getStringExtra("authAccount").toString()
                Log.d("ActivityForgetPassword", email)
                ((host as ForgetPasswordActivity).binding!!.c as EditText).setText(email)
            }
            // This runs for any result code, even a null result, because it reads nothing from
            // result and acts only if permission is now granted.
            4 -> {
                val activity = host as MainFakePasswordActivity
                if (activity.hasStoragePermission()) {
                    activity.openSelectedSection()
                }
            }
            5 -> if (result != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val paths = data.getSerializableExtra("paths") as ArrayList<String>
                    val activity = host as PhotoActivity
                    for (selectedMedia in paths) {
                        val file = File(selectedMedia)
                        val list: ArrayList<FileItem>
                        val item: FileItem
                        // View type 0 is the photo root; otherwise files go into the open folder
                        if (activity.mCurrentMode == 0) {
                            // ?: continue drops a path whose move failed, so it neither enters the
                            // list nor stops the remaining paths.
                            val movedFile = FileUtils.moveToVault(file, FileUtils.getPhotoDir()) ?: continue
                            list = activity.mPhotoItems as ArrayList<FileItem>
                            item = FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified())
                        } else {
                            val movedFile = FileUtils.moveToVault(file, activity.mCurrentDir) ?: continue
                            list = activity.mFolderItems as ArrayList<FileItem>
                            item = FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified())
                        }
                        list.add(item)
                    }
                    // mCurrentMode is read again here, so it must not change during the loop, or the
                    // sorted list and the notified adapter will not match the list that was
                    // filled.
                    val adapter = if (activity.mCurrentMode == 0) {
                        Collections.sort(activity.mPhotoItems)
                        activity.mPhotoAdapter
                    } else {
                        Collections.sort(activity.mFolderItems)
                        activity.mFolderAdapter
                    }
                    adapter!!.notifyDataSetChanged()
                    activity.updateEmptyState()
                    AdManager.showAd(activity, null)
                }
            }
            6 -> if (result!!.resultCode == Activity.RESULT_OK) {
                val paths = result.data?.getSerializableExtra("paths") as ArrayList<String>
                val activity = host as RecycleBinActivity
                for (selectedMedia in paths) {
                    val file = File(selectedMedia)
                    // Files are moved only while tab 0 is active; on any other tab the paths stay
                    // where they are, yet updateEmptyView still runs.
                    if (activity.currentTab == 0) {
                        val movedFile = FileUtils.moveToVault(file, FileUtils.getFileDir())
                        if (movedFile != null) {
                            (activity.items as ArrayList<FileItem>).add(
                                FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified())
                            )
                        }
                    }
                }
                if (activity.currentTab == 0) {
                    Collections.sort(activity.items)
                    activity.adapter!!.notifyDataSetChanged()
                }
                activity.updateEmptyView()
            }
            else -> if (result!!.resultCode == Activity.RESULT_OK) {
                val activity = host as VideoFakeActivity
                // The result goes to a new thread with mode 4, so this callback returns at once
                // and that work runs off the main thread.
                Thread(DispatchRunnable(4, result, activity)).start()
            }
        }
    }
}
