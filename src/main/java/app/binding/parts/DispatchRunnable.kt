package app.binding.parts

/* Imports of the parked kinds below; the imports of the live kind 5 follow this comment.
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import com.calculator.hidevideo.hidephoto.VideoActionRunnable
import com.calculator.hidevideo.hidephoto.VideoActivity
import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import fonts.FontRetrievalCallback
import handlers.AsyncHandlers
import kotlin.jvm.internal.Ref
import pagers.OnPageChangeListener
import model.FileItem
import java.io.File
import java.util.Random
*/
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

/**
 * Runs one of several fixed actions chosen by kind. Each kind casts target and argument to the
 * types listed in its branch, so a mismatched pair fails with ClassCastException only when run.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        // Any kind not matched below, including negatives and values above 14, falls through to
        // the removal listener branch.
        when (kind) {
            /* Parked: kinds 0-2 and 6 on are library runnables that R8 merged in here (they call library
               internals that are not public API).
            0 -> {
                val lock = target as ScopedLock
                val task = argument as Runnable
                try {
                    task.run()
                } finally {
                    // Unlocking in finally keeps the lock from staying held when the task throws.
                    lock.unlock()
                }
            }
            1 -> (target as FontRetrievalCallback).onFontRetrieved(argument as Typeface)
            2 -> {
                val installer = target as ProfileInstallerInitializer
                val context = argument as Context
                // Posts the task to the main thread after a randomized delay
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.createAsync(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is always 1000, so nextInt is in 0..999 and the delay falls
                // between 5000 and 5999 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextRunnable(context, 1), (nextInt + 5000).toLong())
            }
            */
            3 -> {
                val backupGroups = target as Ref.ObjectRef<List<String>?>
                val activity = argument as VideoActivity
                try {
                    // A null list skips the whole move, and neither UI callback is posted.
                    val paths: List<String>? = backupGroups.element
                    if (paths != null) {
                        for (path in paths) {
                            val sourceFile: File = File(path)
                            if (activity.mode == 0) {
                                val movedFile: File? = FileUtils.moveToVault(sourceFile, FileUtils.getVideoDataDir())
                                if (movedFile != null) {
                                    // Inserting at index 0 puts the newest moved file first. A
                                    // file that moveToVault returns null for is skipped without a
                                    // list entry.
                                    activity.items.add(0, FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified()))
                                }
                            } else {
                                val movedFile: File? = FileUtils.moveToVault(sourceFile, activity.destinationDir)
                                if (movedFile != null) {
                                    activity.folderItems.add(0, FileItem(movedFile.name, 0, movedFile.path, movedFile.lastModified()))
                                }
                            }
                            // Posted once per path, even when the move failed, so the UI can
                            // refresh after each file.
                            activity.runOnUiThread(VideoActionRunnable(activity, 5))
                        }
                        // Posted once after every path has been handled.
                        activity.runOnUiThread(VideoActionRunnable(activity, 6))
                    }
                } catch (e: Exception) {
                    // Any exception stops the remaining paths, and the final UI callback is not
                    // posted.
                    e.printStackTrace()
                }
            }
            4 -> {
                val result = target as ActivityResult
                val activity = argument as VideoFakeActivity
                val data = result.data
                // Throws if the result has no data or no "paths" extra, because the cast target is
                // non-null.
                val selectedPaths: ArrayList<String> = data?.getSerializableExtra("paths") as ArrayList<String>
                for (path in selectedPaths) {
                    val sourceFile: File = File(path)
                    if (activity.folderLevel == 0) {
                        val movedFile: File? = FileUtils.moveToVault(sourceFile, FileUtils.getUserVideoDataDir())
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
                // Posted once after the loop, even when the list was empty or no file moved.
                activity.runOnUiThread(VideoFakeTask(activity, 8))
            }
            5 -> {
                val listener = target as Ref.ObjectRef<ViewPager.OnPageChangeListener>
                val activity = argument as OnBoardingActivitiy2
                // Reports the slider's current page to the listener, as if it had just been
                // selected.
                listener.element.onPageSelected(activity.viewpager.currentItem)
            }
            /* Library runnables (see above).
            6 -> JobInfoSchedulerService.a(
                target as JobInfoSchedulerService,
                argument as JobParameters
            )
            7 -> AudioRendererEventListener.EventDispatcher.g(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )
            8 -> DefaultAudioSink.a(target as AudioTrack, argument as ConditionVariable)
            9 -> NetworkTypeObserver.a(
                target as NetworkTypeObserver,
                argument as NetworkTypeObserver.Listener
            )
            10 -> Util.c(
                target as SettableFuture<*>,
                argument as ListenableFuture<*>
            )
            11 -> VideoRendererEventListener.EventDispatcher.b(
                target as VideoRendererEventListener.EventDispatcher,
                argument as String
            )
            12 -> VideoRendererEventListener.EventDispatcher.h(
                target as VideoRendererEventListener.EventDispatcher,
                argument as VideoSize
            )
            13 -> VideoRendererEventListener.EventDispatcher.c(
                target as VideoRendererEventListener.EventDispatcher,
                argument as Exception
            )
            14 -> SphericalGLSurfaceView.a(
                target as SphericalGLSurfaceView,
                argument as SurfaceTexture
            )
            else -> RemovalListeners.a(
                target as RemovalListener<*, *>,
                argument as RemovalNotification<*, *>
            )
            */
        }
    }
}
