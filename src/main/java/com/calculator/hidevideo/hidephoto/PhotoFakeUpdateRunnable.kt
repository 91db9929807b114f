/*
 * Reloads PhotoFakeActivity's photo and folder lists and rebuilds their grids, with mode choosing
 * one step. Load steps run loadItems or loadFolder on the calling thread and then queue UI steps:
 * mode 0 queues 5 and then 6, mode 1 queues 3 and 4, and mode 2 queues the default step. UI steps
 * build a MediaGridAdapter, attach it to its RecyclerView and refresh the empty view. The photo
 * and folder adapters share the single gridLayoutManager field, so whichever step runs last
 * decides which manager the field holds.
 */
package com.calculator.hidevideo.hidephoto

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter

/**
 * Reloads the photo lists; [mode] selects the step. Modes 0, 1 and 2 load data
 * and post the matching UI step back to the main thread.
 */
class PhotoFakeUpdateRunnable(
    val activity: PhotoFakeActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.loadItems()
                activity.runOnUiThread(PhotoFakeUpdateRunnable(activity, 5))
                // selectedFolder is read again with !!, so it must not become null between this
                // check and loadFolder; the folder step is queued after the photo step, so the
                // main thread builds the photo grid first.
                if (activity.selectedFolder != null) {
                    Log.d(activity.TAG, "update list")
                    activity.loadFolder(activity.selectedFolder!!)
                    activity.runOnUiThread(PhotoFakeUpdateRunnable(activity, 6))
                }
            }
            1 -> {
                activity.loadItems()
                activity.runOnUiThread(PhotoFakeUpdateRunnable(activity, 3))
                if (activity.selectedFolder != null) {
                    Log.d(activity.TAG, "update list")
                    activity.loadFolder(activity.selectedFolder!!)
                    activity.runOnUiThread(PhotoFakeUpdateRunnable(activity, 4))
                }
            }
            2 -> {
                // There is no null check here, so mode 2 may only be started while selectedFolder
                // is set.
                activity.loadFolder(activity.selectedFolder!!)
                activity.runOnUiThread(PhotoFakeUpdateRunnable(activity, 7))
            }
            3 -> {
                // Unlike mode 5, this reuses whatever gridLayoutManager already holds and never
                // sets the RecyclerView's layout manager.
                activity.photoAdapter = MediaGridAdapter(
                    activity.items,
                    activity.gridLayoutManager,
                    activity
                )
                activity.recyclerView = activity.findViewById<View?>(com.calculator.hidevideo.hidephoto.R.id.recyclerView) as RecyclerView
                activity.recyclerView!!.adapter = activity.photoAdapter
            }
            4 -> {
                // A fresh three-column manager replaces the shared field before the adapter is
                // built with it.
                activity.gridLayoutManager = GridLayoutManager(activity, 3)
                activity.folderAdapter = MediaGridAdapter(
                    activity.folderItems,
                    activity.gridLayoutManager,
                    activity
                )
                activity.binding!!.recyclerViewFolder.adapter = activity.folderAdapter
                activity.updateEmptyView()
            }
            5 -> {
                activity.gridLayoutManager = GridLayoutManager(activity, 3)
                activity.photoAdapter = MediaGridAdapter(
                    activity.items,
                    activity.gridLayoutManager,
                    activity
                )
                activity.recyclerView = activity.findViewById<View?>(com.calculator.hidevideo.hidephoto.R.id.recyclerView) as RecyclerView
                activity.recyclerView!!.adapter = activity.photoAdapter
                activity.recyclerView!!.layoutManager = activity.gridLayoutManager
                activity.updateEmptyView()
            }
            6 -> {
                activity.gridLayoutManager = GridLayoutManager(activity, 3)
                activity.folderAdapter = MediaGridAdapter(
                    activity.folderItems,
                    activity.gridLayoutManager,
                    activity
                )
                activity.binding!!.recyclerViewFolder.adapter = activity.folderAdapter
                activity.updateEmptyView()
            }
            else -> {
                // Mode 2's post and any mode above 6 land here, and this step does the same work
                // as modes 4 and 6.
                activity.gridLayoutManager = GridLayoutManager(activity, 3)
                activity.folderAdapter = MediaGridAdapter(
                    activity.folderItems,
                    activity.gridLayoutManager,
                    activity
                )
                activity.binding!!.recyclerViewFolder.adapter = activity.folderAdapter
                activity.updateEmptyView()
            }
        }
    }
}
