/*
 * Runs the decoy video vault screen over FileUtils.getFakeVideoDir() with two grids: the root
 * listing (items, itemAdapter on recyclerView) and one opened folder (folderItems, folderAdapter
 * on recyclerViewFolder). folderLevel says which grid is shown. Listing runs on a worker thread
 * through VideoFakeTask, which then builds the adapter on the UI thread, so itemAdapter stays null
 * until that post has run. Selection mode, the add menu and folder navigation share these fields,
 * and back unwinds them in a fixed order. Delete, unlock and rename each open a small dialog whose
 * OK button hands the work to a listener class that holds this activity.
 */
package com.calculator.hidevideo.hidephoto

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.LockLayoutBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.MediaListBinding
import click.ItemClickListener
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import model.FileItem
import java.io.File
import java.util.Collections

/**
 * The decoy video vault: the twin of VideoActivity over .CalData/<fake password>/.VData. Its
 * buttons are VideoFakeClickListener modes 0-4; picked videos come back through pickerLauncher.
 */
class VideoFakeActivity : BaseLockActivity(), View.OnClickListener {
    /**
     * INITIAL_STATE doubles as the root folder level; DEFAULT_TYPE is the same zero under another
     * name.
     */
    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_TYPE = INITIAL_STATE
    }

    @JvmField val TAG = "VideoFakeActivity"
    /**
     * Zero means the root grid is shown; any other value means a folder is open, since every check
     * here only tests against zero.
     */
    @JvmField var folderLevel = INITIAL_STATE
    /**
     * Nullable, but every write here sets false; hideFabMenu resets it whenever the menu closes.
     */
    @JvmField var fabMenuOpen: Boolean? = false
    @JvmField var addFileFab: FloatingActionButton? = null
    @JvmField var addFolderFab: FloatingActionButton? = null
    @JvmField var addFileActionText: View? = null
    @JvmField var addFolderActionText: View? = null
    /**
     * As a field initializer this registers during construction, before the activity starts, which
     * registerForActivityResult requires; picker results go to ActivityResultDispatcher with code
     * 7.
     */
    @JvmField val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 7))
    @JvmField var selectedCount = 0
    @JvmField var selectionMode = false
    @JvmField var binding: MediaListBinding? = null
    @JvmField var itemAdapter: MediaGridAdapter? = null
    @JvmField var folderAdapter: MediaGridAdapter? = null
    /**
     * Handed by VideoFakeTask mode 3 to the folder grid's adapter.
     */
    @JvmField var layoutManager: GridLayoutManager? = null
    @JvmField var items = ArrayList<FileItem>()
    @JvmField var folderItems = ArrayList<FileItem>()
    /**
     * Starts at the decoy root and is set back there when back leaves a folder; the rename dialog
     * takes both its name and the File itself.
     */
    @JvmField var currentDirectory: File = FileUtils.getFakeVideoDir()
    /**
     * VideoFakeTask mode 2 dereferences this with !!, so it must be set before that task runs;
     * back clears it.
     */
    @JvmField var currentFolderItem: FileItem? = null
    /**
     * Action codes for showConfirmDialog and ItemClickListener; any value other than deleteAction
     * gets the unlock texts.
     */
    val deleteAction = 2
    val unlockAction = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the decoy vault out of screenshots and the recent-apps preview.
        window.setFlags(8192, 8192)
        // The binding is stored before anything else because lockNow, unlockNow and the listeners
        // all read it through binding!!.
        val binding = MediaListBinding.inflateVideo(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        addFileFab = findViewById(R.id.add_photo_fab)
        addFolderFab = findViewById(R.id.add_folder_fab)
        addFileActionText = findViewById(R.id.tv_video)
        addFolderActionText = findViewById(R.id.add_person_action_text)
        // Needs the four views found just above, or the !! calls throw; the screen opens with the
        // add menu closed.
        hideFabMenu()
        // The mode number tells the shared listener which button was pressed: add, new folder, add
        // file, back or select-all.
        binding.addFab.setOnClickListener(VideoFakeClickListener(this, 0))
        addFolderFab!!.setOnClickListener(VideoFakeClickListener(this, 1))
        addFileFab!!.setOnClickListener(VideoFakeClickListener(this, 2))
        binding.frBack.setOnClickListener(VideoFakeClickListener(this, 3))
        binding.llAll.setOnClickListener(VideoFakeClickListener(this, 4))
        // Delete, unlock and rename are handled by this class's own onClick.
        binding.llDelete.setOnClickListener(this)
        binding.llUnlock.setOnClickListener(this)
        binding.frEdit.setOnClickListener(this)
        binding.tvTitle.text = getString(R.string.video)
        // VideoFakeTask mode 1 casts this layout manager to GridLayoutManager when it builds the
        // root adapter, so it must stay a grid.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Mode 0 lists the root off the UI thread, then posts mode 1 to build itemAdapter; code
        // that reaches itemAdapter!! needs that post to have run first.
        Thread(VideoFakeTask(this, 0)).start()
        initLockScreen(LockLayoutBinding.bind(binding.lockScreen.root))
    }

    override fun lockNow() {
        binding!!.lockScreen.root.visibility = View.VISIBLE
    }

    override fun unlockNow() {
        binding!!.lockScreen.root.visibility = View.GONE
    }

    /**
     * Hides both small action buttons and their labels and marks the menu closed; selection and
     * back both call this first.
     */
    fun hideFabMenu() {
        addFileFab!!.hide()
        addFolderFab!!.hide()
        addFileActionText!!.visibility = View.GONE
        addFolderActionText!!.visibility = View.GONE
        fabMenuOpen = false
    }

    /** Closes the add menu before a folder opens (FileItemClickListener). */
    fun resetState() = hideFabMenu()

    fun refreshViews() = updateEmptyState()

    /**
     * Chooses the list by folderLevel: an empty open folder shows llEmpty even when the root has
     * items, and the reverse.
     */
    fun updateEmptyState() {
        val binding = binding!!
        val shown = if (folderLevel == 0) items else folderItems
        binding.llEmpty.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * While selecting, select-all and the action bar show and the add button hides. frEdit shows
     * only outside selection with a folder open: false at level 1 shows it, false at level 0 hides
     * it.
     */
    fun setSelectionMode(selectMode: Boolean) {
        hideFabMenu()
        selectionMode = selectMode
        val binding = binding!!
        binding.llAll.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.llMenuAction.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.addFab.visibility = if (selectMode) View.GONE else View.VISIBLE
        binding.frEdit.visibility = if (!selectMode && folderLevel != 0) View.VISIBLE else View.GONE
    }

    fun createFolder(name: String) {
        // Folders are made in the decoy root; a taken name only shows a toast.
        val file = File(FileUtils.getFakeVideoDir(), name)
        if (file.exists()) {
            Toast.makeText(this, getString(R.string.exist), Toast.LENGTH_SHORT).show()
            return
        }
        FileUtils.createDirectory(file, TAG)
        // The new folder is typed 1 and sorted into the root list in place, so it lands where a
        // full reload would place it.
        items.add(FileItem(file.name, 1, file.absolutePath, file.lastModified()))
        Collections.sort(items)
        itemAdapter!!.notifyDataSetChanged()
        updateEmptyState()
    }

    fun loadItems() {
        // Assigns a fresh list rather than filling the old one; VideoFakeTask then builds a new
        // adapter over the new list.
        items = list(FileUtils.getFakeVideoDir())
    }

    fun loadFolderItems(item: FileItem) {
        folderItems = list(File(item.path))
    }

    /** The entries of [dir], folders as type 1 and files as type 0, in FileItem order. */
    private fun list(dir: File): ArrayList<FileItem> {
        val list = ArrayList<FileItem>()
        // listFiles returns null for a missing folder or a read error; that case yields an empty
        // list.
        for (file in dir.listFiles() ?: arrayOf()) {
            list.add(FileItem(file.name, if (file.isDirectory) 1 else 0, file.absolutePath, file.lastModified()))
        }
        // Ordered by FileItem's own comparison, the same order createFolder and VideoFakeTask
        // keep.
        Collections.sort(list)
        return list
    }

    override fun onBackPressed() {
        // Back leaves selection mode first, then the open folder, and only then the screen.
        val binding = binding!!
        if (selectionMode) {
            (if (folderLevel == 0) itemAdapter else folderAdapter)!!.setAllChecked(false)
            selectedCount = 0
            binding.ivCheckAll.setImageResource(R.drawable.ic_uncheck)
            setSelectionMode(false)
        } else if (folderLevel != 0) {
            // Leaving a folder restores the root directory, title and grid visibility and redraws
            // the root adapter; folderItems is left as it was.
            hideFabMenu()
            folderLevel = INITIAL_STATE
            currentFolderItem = null
            currentDirectory = FileUtils.getFakeVideoDir()
            binding.tvTitle.text = getString(R.string.video)
            binding.frEdit.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerViewFolder.visibility = View.GONE
            itemAdapter!!.notifyDataSetChanged()
            updateEmptyState()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        // view?.id makes a null view fall through; ids other than these three do nothing.
        when (view?.id) {
            R.id.llDelete -> showConfirmDialog(deleteAction)
            R.id.llUnlock -> showConfirmDialog(unlockAction)
            R.id.frEdit -> {
                // Renames the open folder.
                val dialog = dialog(R.layout.popup_rename_folder)
                val edtNameFolder = dialog.findViewById<EditText>(R.id.edtNameFolder)
                // The field is prefilled with the open folder's current name.
                edtNameFolder.setText(currentDirectory.name)
                // Mode 0 of VideoFakeFocusListener watches this field's focus; the focus request
                // just below triggers it.
                edtNameFolder.onFocusChangeListener = VideoFakeFocusListener(0, edtNameFolder, this)
                edtNameFolder.requestFocus()
                dialog.findViewById<CardView>(R.id.tvChange)
                    .setOnClickListener(NewFolderClickListener(edtNameFolder, dialog, currentDirectory, this, 3))
                dialog.show()
            }
        }
    }

    /**
     * Action 2 gets delete texts and a red OK; 3 gets unlock texts in the default color. OK hands
     * the action, code 7 and the dialog to ItemClickListener.
     */
    private fun showConfirmDialog(action: Int) {
        val dialog = dialog(R.layout.popup_confirm_delete)
        val title = if (action == deleteAction) R.string.delete else R.string.unlock
        dialog.findViewById<TextView>(R.id.tvTitlePopup).setText(title)
        dialog.findViewById<TextView>(R.id.tvPosButton).setText(title)
        dialog.findViewById<TextView>(R.id.tvMsg).setText(if (action == deleteAction) R.string.msg_delete else R.string.msg_unlock)
        if (action == deleteAction) {
            dialog.findViewById<CardView>(R.id.tvOK).setCardBackgroundColor(getColor(R.color.button_red))
        }
        dialog.findViewById<CardView>(R.id.tvCancel).setOnClickListener(DialogDismissListener(dialog, 7))
        dialog.findViewById<CardView>(R.id.tvOK).setOnClickListener(ItemClickListener(action, 7, dialog, this))
        dialog.show()
    }

    private fun dialog(layout: Int): Dialog {
        val dialog = Dialog(this)
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        dialog.requestWindowFeature(1)
        dialog.setCancelable(true)
        dialog.setContentView(layout)
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own drawing shows
        // behind the dialog content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        return dialog
    }
}
