/*
 * Runs one step of the video screen's list refresh, chosen by actionId. Load steps fill the
 * activity's item lists on the calling thread and then post a new VideoListRefresher with an
 * adapter code through runOnUiThread. Adapter steps build MediaGridAdapter instances, attach them
 * to the two RecyclerViews and call updateListState. All state lives on VideoActivity: items,
 * folderItems, selectedFolder, layoutManager and both adapters. Because the codes are private,
 * callers outside this class pass the raw numbers.
 */
package com.calculator.hidevideo.hidephoto

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter

class VideoListRefresher(
    private val activity: VideoActivity,
    private val actionId: Int
) : Runnable {

    override fun run() {
        when (actionId) {

            ACTION_NONE -> {
                activity.loadItems()

                // Adapters are (re)created on the UI thread once the data is loaded
                activity.runOnUiThread(VideoListRefresher(activity, ACTION_UPDATE_ADAPTER_TWO))

                // The folder list is reloaded and rebuilt only when a folder is selected; with
                // none selected, only the main adapter is rebuilt.
                activity.selectedFolder?.let { data ->
                    Log.d(activity.TAG, "update list")
                    activity.loadFolderItems(data)

                    activity.runOnUiThread(VideoListRefresher(activity, ACTION_REFRESH_TWO))
                }
            }

            // Same flow as ACTION_NONE, but it posts codes 3 and 4, whose branches do the same
            // work as 7 and 8.
            ACTION_LOAD -> {
                activity.loadItems()

                activity.runOnUiThread(VideoListRefresher(activity, ACTION_UPDATE_ADAPTER))

                activity.selectedFolder?.let { data ->
                    Log.d(activity.TAG, "update list")
                    activity.loadFolderItems(data)

                    activity.runOnUiThread(VideoListRefresher(activity, ACTION_UPDATE_ADAPTER_FOLDER))
                }
            }

            ACTION_LOAD_FOLDER -> {
                // Requires selectedFolder to be set; a null throws before anything is posted.
                activity.loadFolderItems(activity.selectedFolder!!)
                activity.runOnUiThread(VideoListRefresher(activity, ACTION_REFRESH_TWO_UPDATE))
            }

            ACTION_UPDATE_ADAPTER -> {
                // The main adapter receives whatever activity.layoutManager holds when this runs.
                // The folder branches replace that field with a fresh 3-column grid, so the order
                // in which posted steps run decides which manager this adapter gets.
                activity.mainAdapter = MediaGridAdapter(
                    activity.items,
                    activity.layoutManager,
                    activity
                )

                val rv = activity.findViewById<View>(R.id.recyclerView) as RecyclerView
                activity.recyclerView = rv
                activity.recyclerView!!.adapter = activity.mainAdapter

                activity.updateListState()
            }

            ACTION_UPDATE_ADAPTER_FOLDER -> {
                // Each folder rebuild makes a new 3-column GridLayoutManager and stores it in the
                // shared field as well as handing it to the folder adapter.
                val mgr = GridLayoutManager(activity, 3)
                activity.layoutManager = mgr

                activity.folderAdapter = MediaGridAdapter(
                    activity.folderItems,
                    mgr,
                    activity,
                )

                activity.binding!!.recyclerViewFolder.adapter = activity.folderAdapter

                activity.updateListState()
            }

            ACTION_REFRESH -> {
                // Tab 0 refreshes the main adapter and any other tab refreshes the folder adapter.
                // The chosen adapter must already exist, or the !! throws.
                val adapter = if (activity.selectedTab == 0) {
                    activity.mainAdapter
                } else {
                    activity.folderAdapter
                }
                adapter!!.notifyDataSetChanged()
                activity.updateListState()
            }

            ACTION_RELOAD_TASK -> {
                // Delegates entirely to the activity's reloadLists.
                activity.reloadLists()
            }

            ACTION_UPDATE_ADAPTER_TWO -> {
                activity.mainAdapter = MediaGridAdapter(
                    activity.items,
                    activity.layoutManager,
                    activity
                )

                val rv = activity.findViewById<View>(R.id.recyclerView) as RecyclerView
                activity.recyclerView = rv
                activity.recyclerView!!.adapter = activity.mainAdapter

                activity.updateListState()
            }

            ACTION_REFRESH_TWO -> {
                val mgr = GridLayoutManager(activity, 3)
                activity.layoutManager = mgr
                activity.folderAdapter = MediaGridAdapter(
                    activity.folderItems,
                    mgr,
                    activity
                )

                activity.binding!!.recyclerViewFolder.adapter = activity.folderAdapter

                activity.updateListState()
            }

            else -> {
                // Reached by code 9 (ACTION_REFRESH_TWO_UPDATE) and by any unknown code, and does
                // the same as ACTION_REFRESH_TWO.
                val mgr = GridLayoutManager(activity, 3)
                activity.layoutManager = mgr
                activity.folderAdapter = MediaGridAdapter(
                    activity.folderItems,
                    mgr,
                    activity
                )

                activity.binding!!.recyclerViewFolder.adapter = activity.folderAdapter

                activity.updateListState()
            }
        }
    }

    companion object {
        /**
         * Codes run from 0 to 9. Only 0, 1 and 2 call loadItems or loadFolderItems and then post a
         * follow-up step; the others post nothing.
         */
        private val ACTION_NONE: Int = 0x00
        private val ACTION_LOAD: Int = 0x01
        private val ACTION_LOAD_FOLDER: Int = 0x02
        private val ACTION_UPDATE_ADAPTER = 0x03
        private val ACTION_UPDATE_ADAPTER_FOLDER = 0x04
        private val ACTION_REFRESH: Int = 0x05
        private val ACTION_RELOAD_TASK: Int = 0x06
        private val ACTION_UPDATE_ADAPTER_TWO: Int = 0x07
        private val ACTION_REFRESH_TWO: Int = 0x08

        // Handled by the default branch
        private val ACTION_REFRESH_TWO_UPDATE: Int = 0x09
    }
}
