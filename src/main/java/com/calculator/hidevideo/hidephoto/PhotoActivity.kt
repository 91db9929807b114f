/*
 * Hides photos by moving them into the app's photo directory and shows that directory's contents,
 * with its subfolders, in two grids. loadItems fills mPhotoItems for the root grid and
 * loadFolderContents fills mFolderItems for an opened folder. mCurrentMode and mCurrentDir decide
 * which list, adapter and directory later picks and back presses act on. Picks from the media
 * picker come back through onActivityResult, which moves each file, updates the matching list and
 * then refreshes the empty-state view. A lock overlay inside the same layout is shown and hidden
 * by lockNow and unlockNow.
 */
package com.calculator.hidevideo.hidephoto

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.LockLayoutBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.Matisse
import app.ui.binding.MediaListBinding
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import com.calculator.hidevideo.hidephoto.DialogDismissListener as DismissClickListener
import com.zhihu.matisse.MimeType
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter
import model.FileItem
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import click.ItemClickListener
import java.io.File
import java.util.EnumSet

class PhotoActivity : BaseLockActivity(), View.OnClickListener {
    @JvmField val TAG = "PhotoActivity"
    /**
     * Destination for picked files when a folder is open; onBackPressed sets it back to the root
     * photo directory.
     */
    @JvmField var mCurrentDir: File = FileUtils.getPhotoDir()
    val REQUEST_DELETE = 2
    val REQUEST_UNLOCK = 3
    val REQUEST_PICK = 100
    lateinit var mAddFileFab: FloatingActionButton
    lateinit var mAddFolderFab: FloatingActionButton
    lateinit var mAddFab: FloatingActionButton
    lateinit var addFileActionText: TextView
    lateinit var addFolderActionText: TextView
    @JvmField var mFabExpanded: Boolean = false
    lateinit var mRecyclerView: RecyclerView
    lateinit var mPhotoAdapter: MediaGridAdapter
    lateinit var mFolderAdapter: MediaGridAdapter
    lateinit var mLayoutManager: GridLayoutManager
    lateinit var mPhotoItems: ArrayList<FileItem>
    lateinit var mFolderItems: ArrayList<FileItem>
    lateinit var mBinding: MediaListBinding
    /**
     * DEFAULT_TYPE means the root grid is shown; any other value makes onActivityResult and
     * onBackPressed act on the folder grid and mFolderItems.
     */
    @JvmField var mCurrentMode = DEFAULT_TYPE
    /**
     * Null whenever the root grid is shown; onCreate and onBackPressed both clear it when
     * returning to root.
     */
    @JvmField var mCurrentFolderItem: FileItem? = null
    @JvmField var mSelectionMode = false

    /**
     * Reset to zero when onBackPressed leaves selection mode, together with unchecking every item
     * in the active adapter.
     */
    @JvmField var mSelectedCount = 0


    companion object {


        const val DEFAULT_TYPE = 0
    }

    init {
        // The launcher returned here is not kept. In the callback, items are reloaded only if the
        // media permission check passes, whatever the individual entries in the result map say.
        registerForActivityResult<Array<String>, Map<String, Boolean>>(
            RequestMultiplePermissionsContract()
        ) { result: Map<String, Boolean> ->
            val allMediaGranted = AppPermissionsManager.isPermissionsMediaGranted(this)
            if (allMediaGranted) {
                loadItems()

            }
        }
    }

    /**
     * Rebuilds mFolderItems from scratch, so entries from an earlier folder never carry over. If
     * listFiles returns null, because the path is not a directory or cannot be read, the list
     * stays empty. Directories get type 1 and files type 0, and the list is then sorted by
     * FileItem's own ordering. No adapter is notified here, so the caller must refresh the folder
     * grid.
     */
    fun loadFolderContents(folder: FileItem) {
        this.mFolderItems = ArrayList<FileItem>()
        val f = File(folder.path)
        val files = f.listFiles()
        if (files != null) {
            for (inFile in files) {
                Log.d(this.TAG, inFile.getAbsolutePath())
                val item = if (inFile.isDirectory()) {
                    inFile.list().size
                    FileItem(
                        inFile.getName(),
                        1,
                        inFile.getAbsolutePath(),
                        inFile.lastModified()
                    )
                } else FileItem(
                    inFile.getName(),
                    0,
                    inFile.getAbsolutePath(),
                    inFile.lastModified()
                )

                this.mFolderItems.add(item)
            }
        }
        this.mFolderItems.sort()
    }

    /**
     * Multiple selection is limited to 100 images of the listed types, with camera capture on and
     * preview off. The chosen paths come back to onActivityResult under REQUEST_PICK.
     */
    fun openMediaPicker() {
        val mediaPickerBuilder =
            SelectionCreator(Matisse(this, 1), EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP))
        val options = mediaPickerBuilder.config as SelectionSpec
        options.showCamera = true
        options.themeResId = R.style.Matisse_Dracula
        options.isSingleSelection = false
        options.isOriginalEnabled = false
        mediaPickerBuilder.setMaxCount(100)
        options.isPreviewEnabled = false
        options.maxSelectable = 100
        options.imageEngine = app.imageload.PickerImageEngine(0)
        mediaPickerBuilder.forResult(this.REQUEST_PICK)
        // Closes the expanded add menu so it is not still open when the user returns from the
        // picker.
        resetFabMenu()
        FirebaseAnalytics.getInstance(this).logEvent("fab_photo_file", null)
    }

    // chế độ edit
    fun setSelectionMode(enable: Boolean) {
        resetFabMenu()
        mSelectionMode = enable
        if (enable) {
            mBinding.llAll.visibility = View.VISIBLE
            mBinding.frEdit.visibility = View.GONE
        } else {
            mBinding.llAll.visibility = View.GONE
        }
        if (enable) {
            mBinding.addFab.visibility = View.GONE
            mBinding.llMenuAction.visibility = View.VISIBLE
        } else {
            mBinding.addFab.visibility = View.VISIBLE
            mBinding.llMenuAction.visibility = View.GONE
        }
    }

    /**
     * Only the dialog is built from act; text, colours and the banner use this activity. For a
     * type other than REQUEST_DELETE or REQUEST_UNLOCK, the layout's default texts stay. The OK
     * button passes the same type on to ItemClickListener, which performs the chosen action.
     */
    fun showActionDialog(act: PhotoActivity, type: Int) {
        val dialog = Dialog(act)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.popup_confirm_delete)
        val window = dialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(0))
        val tvCancel = dialog.findViewById<CardView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitlePopup)
        val tvMsg = dialog.findViewById<TextView>(R.id.tvMsg)
        val tvOK = dialog.findViewById<CardView>(R.id.tvOK)
        val tvPosBtn = dialog.findViewById<TextView>(R.id.tvPosButton)
        val adsContainer = dialog.findViewById<FrameLayout>(R.id.ad_container)
        AdManager.showBanner(this, 7, adsContainer)


        if (type == REQUEST_DELETE) {
            tvTitle.setText(this.getResources().getString(R.string.delete))
            tvMsg.setText(this.getResources().getString(R.string.msg_delete))
            tvPosBtn.setText(this.getResources().getString(R.string.delete))
            // Only the delete variant gets the red confirm button; the unlock variant keeps the
            // layout's colour.
            tvOK.setCardBackgroundColor(getResources().getColor(R.color.button_red))
        } else if (type == REQUEST_UNLOCK) {
            tvTitle.setText(this.getResources().getString(R.string.unlock))
            tvMsg.setText(this.getResources().getString(R.string.msg_unlock))
            tvPosBtn.setText(this.getResources().getString(R.string.unlock))
        }

        tvCancel.setOnClickListener(DismissClickListener(dialog, 3))

        tvOK.setOnClickListener(ItemClickListener(type, 3, dialog, this))

        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick can return no Intent, so every request code is ignored when data is
        // null.
        if (data == null) {
            return
        }

        if (this.REQUEST_PICK == requestCode && resultCode == Activity.RESULT_OK) {
            val selectionResult = data.getStringArrayListExtra("extra_result_selection_path")
            if (selectionResult == null) {
                return
            }
            try {
                for (mediaPath in selectionResult) {
                    val file = File(mediaPath)

                    // The mode is checked for each path, so all files from one pick go to the same
                    // place: the root photo directory or mCurrentDir.
                    if (this.mCurrentMode == DEFAULT_TYPE) {
                        // CHẾ ĐỘ HOME (Gốc)
                        val result: File? =
                            FileUtils.moveToVault(file, FileUtils.getPhotoDir())
                        // A null result means the move did not happen, so no grid entry is added
                        // for that file.
                        if (result != null) {
                            mPhotoItems.add(
                                FileItem(
                                    result.name,
                                    0,
                                    result.path,
                                    result.lastModified()
                                )
                            )
                        }
                    } else {
                        // CHẾ ĐỘ TRONG THƯ MỤC: Chuyển vào thư mục đang mở
                        val result: File? = FileUtils.moveToVault(file, mCurrentDir)
                        if (result != null) {
                            mFolderItems.add(
                                FileItem(
                                    result.name,
                                    0,
                                    result.path,
                                    result.lastModified()
                                )
                            )
                        }
                    }
                }

                // Sorting after the whole batch, rather than after each add, keeps one
                // notifyDataSetChanged for the batch. For example, three picks lead to three adds
                // and then one sort and one refresh.
                if (mCurrentMode == DEFAULT_TYPE) {
                    mPhotoItems!!.sort()
                    mPhotoAdapter!!.notifyDataSetChanged()
                } else {
                    mFolderItems!!.sort()
                    mFolderAdapter!!.notifyDataSetChanged()
                }

                updateEmptyState()
                FirebaseAnalytics.getInstance(this).logEvent("photo_hide", null)
                // The analytics event and the full-screen ad are skipped if any move throws,
                // because the empty catch block takes over from that point.
                AdManager.showFullScreen(this, null)

            } catch (e: Exception) {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.llDelete -> showActionDialog(this, REQUEST_DELETE)
            R.id.llUnlock -> showActionDialog(this, REQUEST_UNLOCK)
            // The rename dialog is filled with the name of mCurrentDir. That is the opened folder
            // here, because onBackPressed only shows frEdit when a folder is open.
            R.id.frEdit -> run {
                val folder = mCurrentDir
                val renameDialog = Dialog(this)
                renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                renameDialog.setCancelable(true)
                renameDialog.setContentView(R.layout.popup_rename_folder)
                renameDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                val tvChange = renameDialog.findViewById<CardView>(R.id.tvChange)
                val edtNameFolder = renameDialog.findViewById<EditText>(R.id.edtNameFolder)
                edtNameFolder.setText(folder.getName())
                edtNameFolder.setOnFocusChangeListener(DelayedFocusListener(0, edtNameFolder, this@PhotoActivity))
                edtNameFolder.requestFocus()
                tvChange.setOnClickListener(NewFolderClickListener(edtNameFolder, renameDialog, folder, this, 0))
                renameDialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps list.
        this.getWindow()
            .setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        mBinding = MediaListBinding.inflatePhoto(layoutInflater)
        setContentView(mBinding!!.rootView)

        mAddFab = findViewById<FloatingActionButton>(R.id.add_fab)
        mAddFileFab = findViewById<FloatingActionButton>(R.id.add_photo_fab)
        mAddFolderFab = findViewById<FloatingActionButton>(R.id.add_folder_fab)
        addFileActionText = findViewById<TextView>(R.id.tv_photo)
        addFolderActionText = findViewById<TextView>(R.id.add_person_action_text)
        // The secondary buttons and their labels start hidden, matching mFabExpanded being false.
        // resetFabMenu restores the same state later.
        mAddFileFab.setVisibility(View.GONE)
        mAddFolderFab.setVisibility(View.GONE)
        addFileActionText.setVisibility(View.GONE)
        addFolderActionText.setVisibility(View.GONE)
        mFabExpanded = false

        mAddFab.setOnClickListener(PhotoActivityClickListener(this, 0))
        mAddFolderFab.setOnClickListener(PhotoActivityClickListener(this, 1))
        mAddFileFab.setOnClickListener(PhotoActivityClickListener(this, 2))


        mBinding!!.llEmptyContent.setOnClickListener(PhotoActivityClickListener(this, 3))
        // PhotoUpdateRunnable runs on a new thread, not on the UI thread that is running onCreate.
        Thread(PhotoUpdateRunnable(this, 1)).start()

        mCurrentMode = DEFAULT_TYPE
        mCurrentFolderItem = null
        mBinding!!.tvTitle.setText(this.getString(R.string.photo))
        mBinding!!.frBack.setOnClickListener(PhotoActivityClickListener(this, 4))
        mBinding!!.llAll.setOnClickListener(PhotoActivityClickListener(this, 5))
        mBinding!!.llDelete.setOnClickListener(this)
        mBinding!!.llUnlock.setOnClickListener(this)
        mBinding!!.frEdit.setOnClickListener(this)
        // Binds the lock overlay included in this layout, which lockNow and unlockNow then show
        // and hide.
        initLockScreen(LockLayoutBinding.bind(mBinding!!.lockScreen.root))

        AdManager.showInterstitial(this, 3)
    }


    override fun lockNow() {
        mBinding!!.lockScreen.root.setVisibility(View.VISIBLE)
    }

    override fun unlockNow() {
        mBinding!!.lockScreen.root.setVisibility(View.GONE)
    }

    /**
     * Which list counts is chosen by which grid is visible. If the root grid is visible,
     * mPhotoItems is checked; otherwise mFolderItems is. The empty view and its animation only
     * appear when the checked list has no items.
     */
    fun updateEmptyState() {
        if (mBinding!!.recyclerView.getVisibility() == View.VISIBLE) {
            if (!mPhotoItems!!.isEmpty()) {
                mBinding!!.llEmpty.setVisibility(View.GONE)
                return
            }
        } else {
            if (!mFolderItems!!.isEmpty()) {
                mBinding!!.llEmpty.setVisibility(View.GONE)
                return
            }
        }
        mBinding!!.llEmpty.setVisibility(View.VISIBLE)
        mBinding!!.laAdd.playAnimation()
    }

    fun createFolder(name: String) {
        // New folders are always created in the root photo directory, not in mCurrentDir, and are
        // added to mPhotoItems only.
        val newFolder = File(FileUtils.getPhotoDir(), name)
        // An existing file or folder with the same name stops creation and only shows a message.
        if (newFolder.exists()) {
            Toast.makeText(this, this.getResources().getString(R.string.exist), Toast.LENGTH_SHORT)
                .show()
            return
        }

        FileUtils.createDirectory(newFolder, TAG)
        mPhotoItems!!.add(
            FileItem(
                newFolder.getName(),
                1,
                newFolder.getAbsolutePath(),
                newFolder.lastModified()
            )
        )
        mPhotoItems!!.sort()
        mPhotoAdapter!!.notifyDataSetChanged()
    }

    fun resetFabMenu() {
        mAddFileFab.setVisibility(View.GONE)
        mAddFolderFab.setVisibility(View.GONE)
        addFileActionText.setVisibility(View.GONE)
        addFolderActionText.setVisibility(View.GONE)
        mFabExpanded = false
    }

    /**
     * Same scan as loadFolderContents, but always of the root photo directory and into a new
     * mPhotoItems. An unreadable directory leaves the list empty. No adapter is notified here.
     */
    fun loadItems() {
        mPhotoItems = ArrayList<FileItem>()
        val inFiles = FileUtils.getPhotoDir().listFiles()
        if (inFiles != null) {
            for (inFile in inFiles) {
                Log.d(TAG, inFile.absolutePath)
                if (inFile.isDirectory) {
                    inFile.list().size
                    mPhotoItems!!.add(
                        FileItem(
                            inFile.name,
                            1,
                            inFile.absolutePath,
                            inFile.lastModified()
                        )
                    )
                } else {
                    mPhotoItems!!.add(
                        FileItem(
                            inFile.name,
                            0,
                            inFile.absolutePath,
                            inFile.lastModified()
                        )
                    )
                }
            }
        }
        mPhotoItems!!.sort()
    }

    /**
     * Back has three levels. In selection mode it only leaves selection; in a folder it returns to
     * the root grid; only at the root does it close the activity.
     */
    override fun onBackPressed() {
        if (mSelectionMode) {
            setSelectionMode(false)
            mSelectedCount = 0
            mBinding!!.ivCheckAll.setImageResource(R.drawable.ic_uncheck)
            if (mCurrentMode == DEFAULT_TYPE) {
                mPhotoAdapter!!.setAllChecked(false)
                // The rename button only stays visible inside a folder, since renaming applies to
                // mCurrentDir.
                mBinding!!.frEdit.setVisibility(View.GONE)
            } else {
                mBinding!!.frEdit.setVisibility(View.VISIBLE)
                mFolderAdapter!!.setAllChecked(false)
            }
        } else if (mCurrentMode == DEFAULT_TYPE) {
            super.onBackPressed()
        } else {
            resetFabMenu()
            mCurrentMode = DEFAULT_TYPE
            mCurrentFolderItem = null
            mBinding!!.tvTitle.setText(this.getString(R.string.photo))
            mBinding!!.frEdit.setVisibility(View.GONE)
            mCurrentDir = FileUtils.getPhotoDir()
            // Swapping grid visibility before updateEmptyState matters, because that method picks
            // the list by which grid is visible.
            mBinding!!.recyclerView.setVisibility(View.VISIBLE)
            mBinding!!.recyclerViewFolder.setVisibility(View.GONE)
            mPhotoAdapter!!.notifyDataSetChanged()
            updateEmptyState()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the update thread starts, so a later resume without a new ad
        // does not start it again.
        if (MyApplication.isAdShowing) {
            MyApplication.isAdShowing = false
            Thread(PhotoUpdateRunnable(this, 0)).start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaves the add menu collapsed whenever the activity goes to the background.
        resetFabMenu()
    }
}
