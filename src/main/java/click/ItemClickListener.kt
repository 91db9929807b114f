/*
 * Turns taps into actions for several screens through one View.OnClickListener class whose stored
 * kind number picks the branch that runs. Each constructor fixes kind and stores a target and a
 * payload. onClick later casts them back to the concrete types that branch expects. Kind 0 toggles
 * file-picker selection and keeps the picker activity's path list in step. Kinds 1 to 7 run a
 * delete or restore/unlock choice from a dialog on one of seven lock activities and then close the
 * dialog. Kind 8 toggles or returns gallery images.
 */
package click

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import app.ui.ListUpdateRunnable
import app.filelist.FileActionTask
import model.ImageItem
import com.calculator.hidevideo.hidephoto.BaseLockActivity
import com.calculator.hidevideo.hidephoto.FileActivity
import com.calculator.hidevideo.hidephoto.FileFakeActivity
import com.calculator.hidevideo.hidephoto.PhotoActivity
import com.calculator.hidevideo.hidephoto.PhotoFakeActivity
import com.calculator.hidevideo.hidephoto.RecycleBinActivity
import com.calculator.hidevideo.hidephoto.VideoActivity
import com.calculator.hidevideo.hidephoto.VideoFakeActivity
import com.calculator.hidevideo.hidephoto.adapter.FileOperationTask
import com.mediagallery.hashone.gallery.MediaActivity
import galleryadapter.ImageGridAdapter
import galleryadapter.SelectionAddedPayload
import galleryadapter.SelectionRemovedPayload
import picker.FileItem


/**
 * One instance is bound to one row or one dialog choice, and all four fields are fixed at
 * construction, so a click always replays the same kind, position and objects.
 */
class ItemClickListener : View.OnClickListener {
    /**
     * Branch selector for onClick: 0 is the file picker, 1 to 7 each name one activity class, and
     * any other value falls through to the image-grid branch.
     */
    val kind: Int
    /**
     * A row index for kinds 0 and 8, but for kinds 1 to 7 it is the chosen dialog action, compared
     * against the activity's own action ids.
     */
    val position: Int
    /**
     * Holds the adapter for kinds 0 and 8 and the activity for kinds 1 to 7; onClick casts it to
     * the class tied to kind, so a mismatch throws ClassCastException.
     */
    val target: Any
    /**
     * The row holder for kind 0, the tapped ImageItem for kind 8, and the Dialog to dismiss for
     * kinds 1 to 7.
     */
    val payload: Any

    // Type 0: (adapter, position, holder)
    constructor(adapter: FilePickerAdapter, pos: Int, holder: ItemHolder) {
        this.kind = 0
        this.target = adapter
        this.position = pos
        this.payload = holder
    }

    // Type 8: (adapter, item, position)
    constructor(adapter: ImageGridAdapter, item: ImageItem, pos: Int) {
        this.kind = 8
        this.target = adapter
        this.payload = item
        this.position = pos
    }

    // Type 1-7: (position, kind, dialog, activity)
    constructor(pos: Int, kindValue: Int, dialog: Dialog, activity: BaseLockActivity) {
        // The caller must pass a kindValue whose branch casts target to this activity's actual
        // class, for example 6 only with a VideoActivity.
        this.kind = kindValue
        this.position = pos
        this.target = activity
        this.payload = dialog
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as FilePickerAdapter
                val holder = payload as ItemHolder

                // A folder tap only navigates into the folder and touches no selection state.
                if ((adapter.items[position] as FileItem).isFolder) {
                    val activity = adapter.activityHolder.activity as FilePickerActivity
                    activity.openFolder(
                        adapter.items[position] as FileItem
                    )
                } else {
                    // The adapter keeps selected rows as position strings in selectedKeys, so a
                    // row is identified by index, not by file.
                    if (adapter.selectionMode.multiSelect) {
                        if (adapter.selectedKeys.contains(position.toString())) {
                            adapter.selectedKeys.remove(position.toString())
                            holder.checkIcon.visibility = View.GONE
                            holder.overlay.setBackgroundColor(adapter.normalColor)
                        } else {
                            adapter.selectedKeys.add(position.toString())
                            holder.checkIcon.visibility = View.VISIBLE
                            holder.overlay.setBackgroundColor(adapter.selectedColor)
                        }
                    } else {
                        // Single-select keeps at most one key at index 0. With keys ["3"], a click
                        // on row 5 gives ["5"], and a second click on row 5 removes the key and
                        // leaves [], so the same row toggles off.
                        if (adapter.selectedKeys.size != 0) {
                            val exists = adapter.selectedKeys[0] == position.toString()
                            adapter.selectedKeys.removeAt(0)
                            if (!exists) {
                                adapter.selectedKeys.add(0, position.toString())
                            }
                        } else {
                            adapter.selectedKeys.add(0, position.toString())
                        }
                    }
                    // A full refresh is used here because single-select can clear the check mark
                    // on a different row than the one tapped.
                    adapter.notifyDataSetChanged()
                    val fileItem = adapter.items[position] as FileItem
                    val activity = adapter.activityHolder.activity as FilePickerActivity
                    // This checks the activity's config flag, separate from the adapter's
                    // selectionMode flag above. T holds file paths and is toggled by path here,
                    // independent of selectedKeys.
                    if (activity.config.multiSelect) {
                        if (activity.T.contains(fileItem.path)) {
                            activity.T.remove(fileItem.path)
                            return
                        }
                        activity.T.add(fileItem.path)
                        return
                    }
                    // In single mode T is rebuilt from scratch, so it ends with either nothing or
                    // the one tapped path.
                    activity.T.clear()
                    // A click that cleared the adapter's key leaves no path selected.
                    if (adapter.selectedKeys.isEmpty()) return
                    activity.T.add(fileItem.path)
                }
            }
            1 -> {
                val activity = target as FileActivity
                val dialog = payload as Dialog

                val constant = FileActivity.STATE_NONE
                // Only these two action ids do anything; any other position just falls through to
                // the dismiss below.
                if (position == activity.ACTION_DELETE) {
                    activity.let {
                        val adapter = it.adapter!!
                        val itemsList = adapter.items
                        // Scans from the last index down to 0 and starts one thread per selected
                        // row. The third argument is 0 in this branch and 1 in the restore branch.
                        for (i in itemsList.size - 1 downTo 0) {
                            if (itemsList[i].isSelected) {
                                Thread(
                                    FileOperationTask(adapter, i, 0)
                                ).start()
                            }
                        }
                        // Runs right after the threads are started and does not wait for them to
                        // finish.
                        it.updateEmptyView()
                    }
                } else if (position == activity.ACTION_RESTORE) {
                    activity.let {
                        val adapter = it.adapter!!
                        val itemsList = adapter.items
                        for (i in itemsList.size - 1 downTo 0) {
                            if (itemsList[i].isSelected) {
                                Log.d("l", itemsList[i].path)
                                Thread(
                                    FileOperationTask(adapter, i, 1)
                                ).start()
                            }
                        }
                        it.updateEmptyView()
                    }
                }
                // The dialog is dismissed on every path of this branch, whichever action was
                // picked.
                dialog.dismiss()
            }
            2 -> {
                val activity = target as FileFakeActivity
                val dialog = payload as Dialog

                val latest = FileFakeActivity.SELECTION_NONE
                // Same flow as kind 1, but it reads adapter.files and starts FileActionTask
                // threads.
                if (position == activity.ACTION_DELETE) {
                    activity.let {
                        val adapter = it.adapter!!
                        val filesList = adapter.files
                        for (i in filesList.size - 1 downTo 0) {
                            if (filesList[i].isSelected) {
                                Thread(
                                    FileActionTask(adapter, i, 0)
                                ).start()
                            }
                        }
                        it.updateEmptyView()
                    }
                } else if (position == activity.ACTION_RESTORE) {
                    activity.let {
                        val adapter = it.adapter!!
                        val filesList = adapter.files
                        for (i in filesList.size - 1 downTo 0) {
                            if (filesList[i].isSelected) {
                                Log.d("f", filesList[i].path)
                                Thread(
                                    FileActionTask(adapter, i, 1)
                                ).start()
                            }
                        }
                        it.updateEmptyView()
                    }
                }
                dialog.dismiss()
            }
            3 -> {
                val activity = target as PhotoActivity
                val dialog = payload as Dialog

                val constant3 = PhotoActivity.DEFAULT_TYPE
                if (position == activity.REQUEST_DELETE) {
                    activity.let {
                        // The adapter depends on the activity's mode: 0 uses the photo adapter,
                        // any other value uses the folder adapter. The call then runs on the
                        // calling thread, unlike kinds 1 and 2.
                        val adapter =
                            if (it.mCurrentMode == 0) it.mPhotoAdapter else it.mFolderAdapter
                        adapter!!.moveCheckedToRecycleBin()
                        it.updateEmptyState()
                    }
                } else if (position == activity.REQUEST_UNLOCK) {
                    activity.let {
                        val adapter =
                            if (it.mCurrentMode == 0) it.mPhotoAdapter else it.mFolderAdapter
                        adapter!!.restoreChecked()
                        it.updateEmptyState()
                    }
                }
                dialog.dismiss()
            }
            4 -> {
                val activity = target as PhotoFakeActivity
                val dialog = payload as Dialog

                val constant4 = PhotoFakeActivity.TAB_PHOTOS
                if (position == activity.ACTION_DELETE) {
                    activity.let {
                        // The current tab picks the adapter the same way the mode does in kind 3.
                        val adapter = if (it.currentTab == 0) it.photoAdapter else it.folderAdapter
                        adapter!!.moveCheckedToRecycleBin()
                        it.updateEmptyView()
                    }
                } else if (position == activity.ACTION_UNLOCK) {
                    activity.let {
                        val adapter = if (it.currentTab == 0) it.photoAdapter else it.folderAdapter
                        adapter!!.restoreChecked()
                        it.updateEmptyView()
                    }
                }
                dialog.dismiss()
            }
            5 -> {
                val activity = target as RecycleBinActivity
                val dialog = payload as Dialog

                val constant5 = RecycleBinActivity.ZERO
                // Only a position equal to the activity's defaultSpan starts the update; any other
                // value just dismisses the dialog.
                if (position == activity.defaultSpan) {
                    activity.let {
                        val adapter = it.adapter!!
                        // The runnable runs on its own thread, and updateEmptyView is called
                        // without waiting for it.
                        Thread(
                            ListUpdateRunnable(adapter, 17)
                        ).start()
                        it.updateEmptyView()
                    }
                }
                dialog.dismiss()
            }
            6 -> {
                val activity = target as VideoActivity
                val dialog = payload as Dialog

                val constant6 = VideoActivity.TYPE_NONE
                if (position == activity.deleteAction) {
                    activity.let {
                        // A folderLevel of 0 means the item adapter is used; any other level uses
                        // the folder adapter.
                        val adapter =
                            if (it.folderLevel == 0) it.itemAdapter else it.folderAdapter
                        adapter!!.moveCheckedToRecycleBin()
                        it.updateEmptyView()
                    }
                } else if (position == activity.unlockAction) {
                    activity.let {
                        val adapter =
                            if (it.folderLevel == 0) it.itemAdapter else it.folderAdapter
                        adapter!!.restoreChecked()
                        it.updateEmptyView()
                    }
                }
                dialog.dismiss()
            }
            7 -> {
                val activity = target as VideoFakeActivity
                val dialog = payload as Dialog

                val constant7 = VideoFakeActivity.INITIAL_STATE
                if (position == activity.deleteAction) {
                    activity.let {
                        // Same choice as kind 6, but this class refreshes its empty state through
                        // updateEmptyState.
                        val adapter =
                            if (it.folderLevel == 0) it.itemAdapter else it.folderAdapter
                        adapter!!.moveCheckedToRecycleBin()
                        it.updateEmptyState()
                    }
                } else if (position == activity.unlockAction) {
                    activity.let {
                        val adapter =
                            if (it.folderLevel == 0) it.itemAdapter else it.folderAdapter
                        adapter!!.restoreChecked()
                        it.updateEmptyState()
                    }
                }
                dialog.dismiss()
            }
            else -> { // Type 8
                // The else branch is reached by kind 8 and by any other kind value not matched
                // above.
                val adapter = target as ImageGridAdapter
                val item = payload as ImageItem

                if (adapter.isMultiSelect) {
                    val context = adapter.context as MediaActivity
                    // The selection list lives on the MediaActivity, not the adapter, and a result
                    // of -1 means the item is not selected yet.
                    val imageIndex = context.indexOfImage(item)
                    val selectedImages = context.selectedImages
                    val folderName = item.folderName
                    if (imageIndex != -1) {
                        try {
                            // If removeAt throws, the stack trace is printed and the refresh and
                            // broadcast below still run.
                            selectedImages.removeAt(imageIndex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The payload notify lets the row update just its selection state, and the
                        // full refresh that follows redraws every row as well.
                        adapter.notifyItemChanged(position, SelectionRemovedPayload())
                        adapter.notifyDataSetChanged()

                        // The broadcast tells listeners which folder's count changed, with
                        // add=false on removal and add=true on addition below.
                        val intent = Intent()
                        intent.action = "ACTION_UPDATE_FOLDER_COUNT"
                        intent.putExtra("folderName", folderName)
                        intent.putExtra("bucketId", item.bucketId)
                        intent.putExtra("add", false)
                        context.sendBroadcast(intent)
                    } else if (selectedImages.size >= adapter.maxSelection) {
                        return
                    } else {
                        try {
                            selectedImages.add(item)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                        adapter.notifyItemChanged(position, SelectionAddedPayload())

                        val intent = Intent()
                        intent.action = "ACTION_UPDATE_FOLDER_COUNT"
                        intent.putExtra("folderName", folderName)
                        intent.putExtra("bucketId", item.folderId)
                        intent.putExtra("add", true)
                        context.sendBroadcast(intent)
                    }
                    // When a fragment wrapper is present, the host activity's done text is set to
                    // the current selection count.
                    adapter.fragmentWrapper?.let {
                        try {
                            val parentActivity = it.fragment.activity as MediaActivity
                            parentActivity.textViewDone.text = selectedImages.size.toString()
                        } catch (e3: Exception) {
                            e3.printStackTrace()
                        }
                    }
                } else {
                    // Outside multi-select, a tap hands back a one-item list straight away, with
                    // no changes to the selection list.
                    adapter.fragmentWrapper?.let {
                        try {
                            val parentActivity = it.fragment.activity as MediaActivity
                            parentActivity.returnSelectedImages(ArrayList(listOf<ImageItem>(item)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
