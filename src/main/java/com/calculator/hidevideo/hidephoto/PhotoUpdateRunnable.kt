/*
 * Reloads PhotoActivity's photo and folder lists and rebuilds their grids, with mode choosing one
 * step. Load steps run loadItems or loadFolderContents on the calling thread and then queue UI
 * steps: mode 0 queues 2 and then 3, mode 1 queues 4 and 5, and mode 6 queues the default step. UI
 * steps build a MediaGridAdapter, attach it to its RecyclerView and refresh the empty state. Both
 * adapters share the single mLayoutManager field, so whichever step runs last decides which
 * manager the field holds.
 */
package com.calculator.hidevideo.hidephoto

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter

/**
 * Reloads the photo lists; [mode] selects the step. Modes 0, 1 and 6 load data
 * and post the matching UI step back to the main thread.
 */
class PhotoUpdateRunnable(
    val activity: PhotoActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.loadItems()
                activity.runOnUiThread(PhotoUpdateRunnable(activity, 2))
                // mCurrentFolderItem is read again with !!, so it must stay non-null until
                // loadFolderContents starts; the folder step is queued after the photo step, so
                // the photo grid is built first.
                if (activity.mCurrentFolderItem != null) {
                    Log.d(activity.TAG, "update list")
                    activity.loadFolderContents(activity.mCurrentFolderItem!!)
                    activity.runOnUiThread(PhotoUpdateRunnable(activity, 3))
                }
            }
            1 -> {
                activity.loadItems()
                activity.runOnUiThread(PhotoUpdateRunnable(activity, 4))
                if (activity.mCurrentFolderItem != null) {
                    Log.d(activity.TAG, "update list")
                    activity.loadFolderContents(activity.mCurrentFolderItem!!)
                    activity.runOnUiThread(PhotoUpdateRunnable(activity, 5))
                }
            }
            2 -> {
                // Unlike mode 4, this reuses whatever mLayoutManager already holds and never sets
                // the RecyclerView's layout manager.
                activity.mPhotoAdapter = MediaGridAdapter(
                    activity.mPhotoItems,
                    activity.mLayoutManager,
                    activity
                )
                activity.mRecyclerView = activity.findViewById<View?>(com.calculator.hidevideo.hidephoto.R.id.recyclerView) as RecyclerView
                activity.mRecyclerView!!.adapter = activity.mPhotoAdapter
            }
            3 -> {
                activity.mLayoutManager = GridLayoutManager(activity, 3)
                activity.mFolderAdapter = MediaGridAdapter(
                    activity.mFolderItems,
                    activity.mLayoutManager,
                    activity
                )
                activity.mBinding!!.recyclerViewFolder.adapter = activity.mFolderAdapter
                activity.updateEmptyState()
            }
            4 -> {
                // A fresh three-column manager replaces the shared field before the photo adapter
                // is built with it.
                activity.mLayoutManager = GridLayoutManager(activity, 3)
                activity.mPhotoAdapter = MediaGridAdapter(
                    activity.mPhotoItems,
                    activity.mLayoutManager,
                    activity
                )
                activity.mRecyclerView = activity.findViewById<View?>(com.calculator.hidevideo.hidephoto.R.id.recyclerView) as RecyclerView
                activity.mRecyclerView!!.adapter = activity.mPhotoAdapter
                activity.mRecyclerView!!.layoutManager = activity.mLayoutManager
                activity.updateEmptyState()
            }
            5 -> {
                activity.mLayoutManager = GridLayoutManager(activity, 3)
                activity.mFolderAdapter = MediaGridAdapter(
                    activity.mFolderItems,
                    activity.mLayoutManager,
                    activity
                )
                activity.mBinding!!.recyclerViewFolder.adapter = activity.mFolderAdapter
                activity.updateEmptyState()
            }
            6 -> {
                // There is no null check here, so mode 6 may only be started while
                // mCurrentFolderItem is set.
                activity.loadFolderContents(activity.mCurrentFolderItem!!)
                activity.runOnUiThread(PhotoUpdateRunnable(activity, 7))
            }
            else -> {
                // Mode 6's post and any mode above 7 land here, and this step does the same work
                // as modes 3 and 5.
                activity.mLayoutManager = GridLayoutManager(activity, 3)
                activity.mFolderAdapter = MediaGridAdapter(
                    activity.mFolderItems,
                    activity.mLayoutManager,
                    activity
                )
                activity.mBinding!!.recyclerViewFolder.adapter = activity.mFolderAdapter
                activity.updateEmptyState()
            }
        }
    }
}
