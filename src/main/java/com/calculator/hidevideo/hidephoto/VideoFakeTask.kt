package com.calculator.hidevideo.hidephoto

import androidx.recyclerview.widget.GridLayoutManager
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter
import java.util.Collections

/**
 * One list step of VideoFakeActivity, chosen by [mode]: 0 loads the decoy root and 2 the open
 * folder on a worker, each posting its grid rebuild (1, 3) to the UI thread; 8 refreshes the shown
 * grid after an import.
 */
class VideoFakeTask(val activity: VideoFakeActivity, val mode: Int) : Runnable {
    override fun run() {
        // Read first for every mode, so the activity's binding must be set before any task is
        // made.
        val binding = activity.binding!!
        when (mode) {
            // Modes 0 and 2 run on a worker and only read files; each hands its grid work to the
            // UI thread.
            0 -> {
                activity.loadItems()
                activity.runOnUiThread(VideoFakeTask(activity, 1))
            }
            1 -> {
                // The cast relies on the GridLayoutManager that onCreate sets before starting the
                // loader.
                activity.itemAdapter = MediaGridAdapter(
                    activity.items, binding.recyclerView.layoutManager as GridLayoutManager, activity
                )
                binding.recyclerView.adapter = activity.itemAdapter
                activity.updateEmptyState()
            }
            2 -> {
                activity.loadFolderItems(activity.currentFolderItem!!)
                activity.runOnUiThread(VideoFakeTask(activity, 3))
            }
            3 -> {
                activity.folderAdapter = MediaGridAdapter(activity.folderItems, activity.layoutManager, activity)
                binding.recyclerViewFolder.adapter = activity.folderAdapter
                activity.updateEmptyState()
            }
            else -> {
                if (activity.folderLevel == 0) {
                    Collections.sort(activity.items)
                    activity.itemAdapter!!.notifyDataSetChanged()
                } else {
                    Collections.sort(activity.folderItems)
                    activity.folderAdapter!!.notifyDataSetChanged()
                }
                activity.updateEmptyState()
            }
        }
    }
}
