/*
 * Shows the entries of the fake photo directory from FileUtils in a grid, opens subfolders, takes
 * in files picked on another screen, and offers confirm dialogs for delete and unlock plus a
 * rename dialog for the open folder. Two lists back the screen: items holds the top-level entries
 * and folderItems the entries of the open folder, while currentTab, selectedFolder and currentDir
 * record which one is showing. Loading runs on worker threads through PhotoFakeUpdateRunnable, and
 * the listener classes, given this activity and a numeric code, call back into its public methods.
 * BaseLockActivity drives the lock overlay through lockNow and unlockNow.
 */
package com.calculator.hidevideo.hidephoto

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.LockLayoutBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaListBinding
import click.ItemClickListener
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import java.util.ArrayList
import model.FileItem

class PhotoFakeActivity : com.calculator.hidevideo.hidephoto.BaseLockActivity(), View.OnClickListener {
    lateinit var recyclerView: RecyclerView
    lateinit var photoAdapter: MediaGridAdapter
    lateinit var folderAdapter: MediaGridAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Top-level entries of the fake photo directory; loadItems replaces the whole list, and every
     * change is followed by a sort in FileItem's own order.
     */
    var items: ArrayList<FileItem> = ArrayList()
    /**
     * Entries of the folder last opened by loadFolder, which assigns a fresh list on each call.
     */
    @JvmField var folderItems: ArrayList<FileItem> = ArrayList()

    lateinit var binding: MediaListBinding

    /**
     * onActivityResult and onBackPressed treat any value other than TAB_PHOTOS as being inside a
     * folder.
     */
    @JvmField var currentTab = TAB_PHOTOS
    @JvmField var selectedFolder: FileItem? = null
    /**
     * Destination for moved files while a folder is open, and the folder the rename dialog works
     * on; onBackPressed resets it to the fake photo directory.
     */
    @JvmField var currentDir = FileUtils.getFakePhotoDir()
    @JvmField var selectionMode = false
    @JvmField var selectedCount = 0

    @JvmField val TAG = "PhotoFakeActivity"
    /**
     * Passed through showConfirmDialog to ItemClickListener; the two values must stay distinct so
     * the when there picks the right texts.
     */
    val ACTION_DELETE = 2
    val ACTION_UNLOCK = 3

    /**
     * onActivityResult ignores results carrying any other request code.
     */
    @JvmField val REQUEST_CODE = 100
    private lateinit var addFab: FloatingActionButton
    lateinit var mAddFileFab: FloatingActionButton
    lateinit var mAddFolderFab: FloatingActionButton
    /**
     * Private alias for mAddFileFab, so assigning either name sets the same view.
     */
    private var addFileFab: FloatingActionButton
        get() = mAddFileFab
        set(value) { mAddFileFab = value }
    private var addFolderFab: FloatingActionButton
        get() = mAddFolderFab
        set(value) { mAddFolderFab = value }
    lateinit var addFileActionText: TextView
    lateinit var addFolderActionText: TextView
    @JvmField var menuOpen: Boolean? = false

    companion object {
        const val TAB_PHOTOS = 0
        const val DEFAULT_TYPE = TAB_PHOTOS
    }

    /**
     * Collapses the add menu; setSelectionMode, onStop and the return from a folder all call it so
     * the secondary buttons never stay open across those changes.
     */
    fun hideAddMenu() {
        addFileFab.visibility = View.GONE
        addFolderFab.visibility = View.GONE
        addFileActionText.visibility = View.GONE
        addFolderActionText.visibility = View.GONE
        menuOpen = false
    }

    // The names the grid's tap listener (FileItemClickListener) uses for the steps above and below.
    fun resetState() = hideAddMenu()
    fun loadFolderItems(folder: FileItem) = loadFolder(folder)
    fun refreshViews() = updateEmptyView()

    /**
     * If the name already exists under the fake photo directory only a toast is shown; otherwise
     * the directory is created and a type 1 entry goes into items, which is re-sorted before
     * photoAdapter is told. The entry is added to items even while a folder is open.
     */
    fun createFolder(newName: String?) {
        val dir = File(FileUtils.getFakePhotoDir(), newName!!)
        if (dir.exists())
            Toast.makeText(this, resources.getString(R.string.exist), Toast.LENGTH_SHORT).show()
        else {
            FileUtils.createDirectory(dir, TAG)
            items.add(FileItem(dir.name, 1, dir.absolutePath, dir.lastModified()))
            items.sort()
            photoAdapter.notifyDataSetChanged()
            updateEmptyView()
        }
    }

    fun updateEmptyView() {
        // The visibility of the top-level grid decides which list counts. Example: inside a folder
        // with recyclerView gone and folderItems empty, llEmpty shows even when items has entries.
        val isEmpty = if (binding.recyclerView.visibility == View.VISIBLE) {
            items.isEmpty()
        } else {
            folderItems.isEmpty()
        }
        binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = MediaListBinding.inflatePhoto(layoutInflater)
        setContentView(binding.root)

        addFab = findViewById(R.id.add_fab)
        addFileFab = findViewById(R.id.add_photo_fab)
        addFolderFab = findViewById(R.id.add_folder_fab)
        addFileActionText = findViewById(R.id.tv_photo)
        addFolderActionText = findViewById(R.id.add_person_action_text)
        // The add menu starts collapsed, the same state hideAddMenu leaves.
        addFileFab.visibility = View.GONE
        addFolderFab.visibility = View.GONE
        addFileActionText.visibility = View.GONE
        addFolderActionText.visibility = View.GONE
        menuOpen = false

        // The numeric code tells the one listener class which button it serves.
        addFab.setOnClickListener(PhotoFakeClickListener(this, 0))
        addFolderFab.setOnClickListener(PhotoFakeClickListener(this, 1))

        addFileFab.setOnClickListener(PhotoFakeClickListener(this, 2))

        // The initial load runs on its own thread, concurrently with the title and listener setup
        // below.
        Thread(PhotoFakeUpdateRunnable(this, 0)).start()
        currentTab = TAB_PHOTOS
        selectedFolder = null
        binding.tvTitle.text = getString(R.string.photo)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.llAll.setOnClickListener(PhotoFakeClickListener(this, 4))
        binding.llDelete.setOnClickListener(this)
        binding.llUnlock.setOnClickListener(this)
        binding.frEdit.setOnClickListener(this)


        initLockScreen(LockLayoutBinding.bind(binding.lockScreen.root))
    }

    override fun lockNow() {
        binding.lockScreen.root.visibility = View.VISIBLE
    }

    override fun unlockNow() {
        binding.lockScreen.root.visibility = View.GONE
    }

    /**
     * Lists the direct children of the folder, marking directories as type 1 and files as 0, then
     * sorts. When listFiles returns null the list stays empty. It touches no views, so the caller
     * must refresh the adapter.
     */
    fun loadFolder(folder: FileItem) {
        folderItems = ArrayList()
        val files = File(folder.path).listFiles()
        if (files != null) {
            for (file in files.asList()) {
                Log.d(TAG, file.absolutePath)
                val fileType = if (file.isDirectory) 1 else 0
                folderItems.add(
                    if (fileType == 1) {
                        // child count is read but not stored
                        val childCount = file.list().size
                        FileItem(file.name, 1, file.absolutePath, file.lastModified())
                    } else
                        FileItem(file.name, 0, file.absolutePath, file.lastModified())
                )
            }
        }
        folderItems.sort()
    }


    /**
     * Same scan as loadFolder, but over the fake photo directory and into items.
     */
    fun loadItems() {
        items = ArrayList()
        val files = FileUtils.getFakePhotoDir().listFiles()
        if (files != null) {
            for (file in files.asList()) {
                Log.d(TAG, file.absolutePath)
                val fileType = if (file.isDirectory) 1 else 0
                items.add(
                    if (fileType == 1) {
                        // child count is read but not stored
                        val childCount = file.list().size
                        FileItem(file.name, 1, file.absolutePath, file.lastModified())
                    } else {
                        FileItem(file.name, 0, file.absolutePath, file.lastModified())
                    }
                )
            }
        }
        items.sort()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both a matching request code and RESULT_OK are needed before any file is moved.
        if (REQUEST_CODE != requestCode || resultCode != RESULT_OK)
            return
        // Each picked path is moved into the vault; a null from moveToVault skips that path, so
        // only moved files gain an entry, always as type 0.
        for (item in data!!.getStringArrayListExtra("extra_result_selection_path")!!) {
            val file = File(item as String)
            if (currentTab == TAB_PHOTOS) {
                val newFile =
                    FileUtils.moveToVault(
                        file,
                        FileUtils.getFakePhotoDir()
                    ) ?: continue
                items.add(FileItem(newFile.name, 0, newFile.path, newFile.lastModified()))
            } else {
                val newFile = FileUtils.moveToVault(file, currentDir) ?: continue
                folderItems.add(FileItem(newFile.name, 0, newFile.path, newFile.lastModified()))
            }
        }
        // Only the list of the current tab is sorted and its adapter notified, matching where the
        // loop added entries.
        if (currentTab == TAB_PHOTOS) {
            items.sort()
            photoAdapter.notifyDataSetChanged()
        } else {
            folderItems.sort()
            folderAdapter.notifyDataSetChanged()
        }
        updateEmptyView()
    }

    /**
     * Closes the add menu first, then swaps select-all for the edit button and the ad container
     * for the action bar. Leaving the mode does not bring frEdit back; onBackPressed does that per
     * tab.
     */
    fun setSelectionMode(selectionMode: Boolean) {
        hideAddMenu()
        this.selectionMode = selectionMode
        if (selectionMode) {
            binding.llAll.visibility = View.VISIBLE
            binding.frEdit.visibility = View.GONE
        } else
            binding.llAll.visibility = View.GONE
        if (selectionMode) {
            binding.adContainer.visibility = View.GONE
            binding.llMenuAction.visibility = View.VISIBLE
        } else {
            binding.adContainer.visibility = View.VISIBLE
            binding.llMenuAction.visibility = View.GONE
        }
    }

    /**
     * Three cases: leave selection mode, leave the activity from the top level, or return from a
     * folder to the top level.
     */
    override fun onBackPressed() {
        if (selectionMode) {
            setSelectionMode(false)
            selectedCount = 0
            binding.ivCheckAll.setImageResource(R.drawable.ic_uncheck)
            // frEdit comes back only inside a folder, because renaming acts on currentDir.
            if (currentTab == TAB_PHOTOS) {
                photoAdapter.setAllChecked(false)
                binding.frEdit.visibility = View.GONE
            } else {
                binding.frEdit.visibility = View.VISIBLE
                folderAdapter.setAllChecked(false)
            }
        } else
            if (currentTab == TAB_PHOTOS) {
                super.onBackPressed()
            } else {
                // Restores the top-level state in full: tab, folder, title, directory and which
                // grid is visible, then refreshes the empty view against items.
                hideAddMenu()
                currentTab = TAB_PHOTOS
                selectedFolder = null
                binding.tvTitle.text = getString(R.string.photo)
                binding.frEdit.visibility = View.GONE
                currentDir = FileUtils.getFakePhotoDir()
                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclerViewFolder.visibility = View.GONE
                photoAdapter.notifyDataSetChanged()
                updateEmptyView()
            }
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload thread starts, so a later onResume does not reload
        // again unless the flag is set anew.
        if (MyApplication.isAdShowing) {
            MyApplication.isAdShowing = false
            Thread {
                PhotoFakeUpdateRunnable(this, 1).run()
            }.start()
        }
    }

    override fun onStop() {
        super.onStop()
        hideAddMenu()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llDelete -> {
                showConfirmDialog(this, ACTION_DELETE)
            }
            R.id.llUnlock -> {
                showConfirmDialog(this, ACTION_UNLOCK)
            }
            R.id.frEdit -> {
                // The folder is captured when the button is tapped, so the rename uses the
                // directory open at that moment.
                val folder = currentDir
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.popup_rename_folder)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val tvChange = dialog.findViewById<CardView>(R.id.tvChange)
                val edtName = dialog.findViewById<EditText>(R.id.edtNameFolder)
                edtName.setText(folder.name)
                // requestFocus below fires this listener, which opens the keyboard as the dialog
                // appears.
                edtName.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(edtName, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                edtName.requestFocus()
                tvChange.setOnClickListener(NewFolderClickListener(edtName, dialog, folder, this, 1))
                dialog.show()
            }
        }
    }

    /**
     * Both actions share one layout; the action picks the texts, and only delete recolours the
     * confirm button red. The confirm tap goes to ItemClickListener with the action and the code
     * 4.
     */
    private fun showConfirmDialog(activity: com.calculator.hidevideo.hidephoto.PhotoFakeActivity, action: Int) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.popup_confirm_delete)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvCancel = dialog.findViewById<CardView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitlePopup)
        val tvMsg = dialog.findViewById<TextView>(R.id.tvMsg)
        val tvOk = dialog.findViewById<CardView>(R.id.tvOK)
        val tvPosbutton = dialog.findViewById<TextView>(R.id.tvPosButton)

        when (action) {
            ACTION_DELETE -> {
                tvTitle.text = resources.getString(R.string.delete)
                tvOk.setCardBackgroundColor(resources.getColor(R.color.button_red))
                tvMsg.text = resources.getString(R.string.msg_delete)
                tvPosbutton.text = resources.getString(R.string.delete)
            }
            ACTION_UNLOCK -> {
                tvTitle.text = resources.getString(R.string.unlock)
                tvMsg.text = resources.getString(R.string.msg_unlock)
                tvPosbutton.text = resources.getString(R.string.unlock)
            }
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener(ItemClickListener(action, 4, dialog, activity))
        dialog.show()
    }
}
