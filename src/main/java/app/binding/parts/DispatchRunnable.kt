/*
 * Packs several deferred jobs into one Runnable. The kind chosen at construction picks a branch in
 * run, and that branch casts target and argument to the types it expects, so a mismatched pair
 * fails at the cast when run. Kinds 3 and 4 move each listed file into a vault directory, prepend
 * a FileItem to the activity's list for each move that returns a file, and post a UI callback.
 * Kind 5 replays a page selection on an onboarding pager.
 */
package app.binding.parts

import androidx.activity.result.ActivityResult
import androidx.viewpager.widget.ViewPager
import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2
import kotlin.jvm.internal.Ref
import com.calculator.hidevideo.hidephoto.VideoActivity
import com.calculator.hidevideo.hidephoto.VideoListRefresher as VideoActionRunnable
import com.calculator.hidevideo.hidephoto.VideoFakeActivity
import com.calculator.hidevideo.hidephoto.VideoFakeTask
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import model.FileItem
import java.io.File

class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        // Kinds 0-2 and 6 on belong to library code that nothing in the app posts; any kind not
        // matched below does nothing.
        when (kind) {
            // The path list is read from the Ref only when this runs, so a null element at that
            // moment moves nothing and posts no callback.
            3 -> {
                val backupGroups = target as Ref.ObjectRef<List<String>?>
                val activity = argument as VideoActivity
                try {
                    val paths: List<String>? = backupGroups.element
                    if (paths != null) {
                        for (path in paths) {
                            // A path whose move throws is printed, and the next path is tried.
                            try {
                                val sourceFile: File = File(path)
                                // Mode 0 sends files to the root video directory and fills items;
                                // any other mode sends them to destinationDir and fills
                                // folderItems.
                                if (activity.mode == 0) {
                                    val movedFile: File? = FileUtils.moveToVault(sourceFile, FileUtils.getVideoDir())
                                    if (movedFile != null) {
                                        // Inserting at index 0 puts each moved file first, so
                                        // paths A, B, C end up ordered C, B, A; a null from
                                        // moveToVault adds nothing.
                                        activity.items.add(0, FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified()))
                                    }
                                } else {
                                    val movedFile: File? = FileUtils.moveToVault(sourceFile, activity.destinationDir)
                                    if (movedFile != null) {
                                        activity.folderItems.add(0, FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified()))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The kind-5 callback is posted once per path, even when that path's
                            // move threw.
                            activity.runOnUiThread(VideoActionRunnable(activity, 5))
                        }
                        // Kind 6 is posted once, after the loop has gone through every path.
                        activity.runOnUiThread(VideoActionRunnable(activity, 6))
                    }
                } catch (e: Exception) {
                    // Any other exception stops the remaining paths, and the final UI callback is
                    // not posted.
                    e.printStackTrace()
                }
            }
            4 -> {
                val result = target as ActivityResult
                val activity = argument as VideoFakeActivity
                val data = result.data
                // The extra named paths must hold an ArrayList of strings; this branch has no
                // catch, so any exception here leaves run, unlike kind 3.
                val selectedPaths: ArrayList<String> = data?.getSerializableExtra("paths") as ArrayList<String>
                for (path in selectedPaths) {
                    val sourceFile: File = File(path)
                    // folderLevel 0 selects the fake video root and items, and deeper levels use
                    // currentDirectory and folderItems, with each move prepended as in kind 3.
                    if (activity.folderLevel == 0) {
                        val movedFile: File? = FileUtils.moveToVault(sourceFile, FileUtils.getFakeVideoDir())
                        if (movedFile != null) {
                            activity.items.add(0, FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified()))
                        }
                    } else {
                        val movedFile: File? = FileUtils.moveToVault(sourceFile, activity.currentDirectory)
                        if (movedFile != null) {
                            activity.folderItems.add(0, FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified()))
                        }
                    }
                }
                // One VideoFakeTask with code 8 is posted after every path has been handled.
                activity.runOnUiThread(VideoFakeTask(activity, 8))
            }
            5 -> {
                val listener = target as Ref.ObjectRef<ViewPager.OnPageChangeListener>
                val activity = argument as OnBoardingActivitiy2
                // Calls the listener directly with the pager's current page, the same call a real
                // page change would make.
                listener.element.onPageSelected(activity.viewpager.currentItem)
            }
        }
    }
}
