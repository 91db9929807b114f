/*
 * Shows the contents of the video directory as a three-column grid and lets the user add picked
 * videos, create folders, rename the open folder, and delete or unlock a selection.
 * `loadRootItems` and `loadFolderItems` rebuild the `items` and `folderItems` lists from disk,
 * while `checkEmpty` decides between the list and the empty view from whichever list view is
 * visible. Picked paths come back through `onActivityResult` and go to a background task after
 * `showLoading` raises `isLoading`. `hideLoading` clears `isLoading` and, if a selection is still
 * active, leaves it through `onBackPressed`. `folderLevel`, `currentFolderItem` and `currentDir`
 * together record whether the root or a folder is open and must be changed together.
 */
package com.calculator.hidevideo.hidephoto

import app.ads.AdManager as AdHelper
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.LockLayoutBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageload.PickerImageEngine as p_2
import click.ItemClickListener
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import com.zhihu.matisse.Matisse as MediaPicker
import app.ui.binding.MediaListBinding
import com.zhihu.matisse.MimeType as MediaType
import model.FileItem as Item
import com.zhihu.matisse.SelectionCreator as SelectionBuilder
import app.binding.parts.DispatchRunnable as BackgroundTask
import com.calculator.hidevideo.hidephoto.DialogDismissListener as DismissClickListener
import com.calculator.hidevideo.hidephoto.NewFolderClickListener as RenameClickListener
import java.io.File
import java.util.Collections

/**
 * Handles the delete, unlock and rename buttons directly, while the other buttons go through
 * `VideoActionClickListener` with an integer code per view.
 */
class VideoActivity : BaseLockActivity(), View.OnClickListener {
    lateinit var mAddFab: FloatingActionButton
    /**
     * Sent with the picker request and compared in `onActivityResult`, so both sides must keep the
     * same value.
     */
    val requestCode = 23
    lateinit var addFileFab: FloatingActionButton
    lateinit var addFolderFab: FloatingActionButton
    lateinit var addFileActionText: TextView
    lateinit var addFolderActionText: TextView
    /**
     * True only while the add menu is expanded. `closeFabMenu` and `onCreate` set it to false
     * through the `isLocking` alias.
     */
    @JvmField var fabMenuOpen: Boolean? = null
    @JvmField val TAG = "VideoActivity"
    var recyclerView: RecyclerView? = null
    var layoutManager: GridLayoutManager? = null
    @JvmField var itemAdapter: MediaGridAdapter? = null
    @JvmField var folderAdapter: MediaGridAdapter? = null
    var items: ArrayList<Item> = ArrayList<Item>()
    @JvmField var folderItems: ArrayList<Item> = ArrayList<Item>()
    @JvmField var binding: MediaListBinding? = null
    /**
     * 0 (`KIND_ROOT`) means the root list is shown, and any other value means a folder is open.
     * `currentKind`, `selectedTab` and `mode` all read this same field.
     */
    @JvmField var folderLevel: Int = 0
    @JvmField var currentFolderItem: Item? = null
    @JvmField var selectionMode: Boolean = false
    @JvmField var checkedCount: Int = 0
    /**
     * The target for the rename dialog. `onBackPressed` resets it to the root video directory when
     * leaving a folder.
     */
    @JvmField var currentDir: File = FileUtils.getVideoDir()
    /**
     * Set by `showLoading` and cleared by `hideLoading`. While it is true, `onBackPressed` does
     * nothing, so the user cannot navigate away mid-operation.
     */
    var isLoading: Boolean = false

    /**
     * The dialog action codes passed to `showConfirmDialog` and on to `ItemClickListener`. Any
     * other value leaves the dialog's layout text unchanged.
     */
    val actionDelete: Int = 2
    val actionUnlock = 3

    companion object {
        /**
         * All three constants are 0, so a comparison against any of them tests the same state.
         */
        const val KIND_ROOT: Int = 0
        const val TYPE_NONE: Int = KIND_ROOT
        const val DEFAULT_TYPE: Int = KIND_ROOT
    }

    // The names the listeners, runnables and adapters use for the members above.
    @JvmField val adManager = AdHelper()
    @JvmField var folderLayoutManager: GridLayoutManager? = null
    /**
     * Each alias below reads and writes the same backing field as its target. For example, setting
     * `mainAdapter` also changes `videoAdapter` and `itemAdapter`.
     */
    var mAddFileFab: FloatingActionButton
        get() = addFileFab
        set(value) { addFileFab = value }
    var mAddFolderFab: FloatingActionButton
        get() = addFolderFab
        set(value) { addFolderFab = value }
    var isLocking: Boolean?
        get() = fabMenuOpen
        set(value) { fabMenuOpen = value }
    var currentKind: Int
        get() = folderLevel
        set(value) { folderLevel = value }
    val selectedTab: Int get() = folderLevel
    val mode: Int get() = folderLevel
    var videoAdapter: MediaGridAdapter?
        get() = itemAdapter
        set(value) { itemAdapter = value }
    var mainAdapter: MediaGridAdapter?
        get() = itemAdapter
        set(value) { itemAdapter = value }
    val selectedFolder: Item? get() = currentFolderItem
    val destinationDir: File get() = currentDir
    val deleteAction: Int get() = actionDelete
    val unlockAction: Int get() = actionUnlock
    fun onFolderDialogShown() = closeFabMenu()
    fun beforeOpenFolder() = closeFabMenu()
    fun handleAddClick() = openVideoPicker()
    fun loadItems() = loadRootItems()
    fun setSelectionMode(selectMode: Boolean) = setSelectMode(selectMode)
    fun updateListState() = checkEmpty()
    fun updateEmptyView() = checkEmpty()
    fun onFolderOpened() = checkEmpty()
    fun reloadLists() = hideLoading()
    fun showProgress() = showLoading()

    /**
     * Refreshes the list only on the first resume after the application flag is set, and clears
     * the flag first so later resumes skip the refresh.
     */
    override fun onResume() {
        super.onResume()
        if (MyApplication.isAdShowing) {
            MyApplication.isAdShowing = false
            Thread(VideoListRefresher(this, 0)).start()
        }
    }

    /**
     * Returns silently on missing data, another request code, a non-OK result or an absent path
     * list. `showLoading` runs before the thread starts, so back presses are blocked until the
     * task finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            val paths = data.getStringArrayListExtra("extra_result_selection_path")
            if (paths == null) return
            // Shared with the background task that hides the selected files
            val selectedPaths = Ref.ObjectRef<MutableList<String>>()
            selectedPaths.element = paths.toMutableList()
            showLoading()
            Thread(BackgroundTask(3, selectedPaths, this)).start()
            FirebaseAnalytics.getInstance(this).logEvent("video_hide_file", null)
        }
    }

    /**
     * Has three outcomes: it leaves selection mode, finishes the activity at the root, or returns
     * from a folder to the root. Leaving selection inside a folder shows the rename button again,
     * because `setSelectMode(true)` hid it.
     */
    override fun onBackPressed() {
        if (isLoading) {
            return
        }
        if (this.selectionMode) {
            setSelectMode(false)
            this.checkedCount = 0
            binding!!.imgSelectAll.setImageResource(R.drawable.ic_uncheck)
            if (this.currentKind == KIND_ROOT) {
                videoAdapter!!.setAllChecked(false)
                binding!!.frEdit.visibility = View.GONE
            } else {
                folderAdapter!!.setAllChecked(false)
                binding!!.frEdit.visibility = View.VISIBLE
            }
        } else if (this.currentKind == KIND_ROOT) {
            super.onBackPressed()
        } else {
            // Returning to the root resets the title, the directory and which list is visible.
            // `checkEmpty` then sees `rootList` visible and checks `items`.
            closeFabMenu()
            this.currentKind = KIND_ROOT
            this.currentFolderItem = null
            binding!!.tvTitle.text = this.getString(R.string.video)
            this.currentDir = FileUtils.getVideoDir()
            binding!!.frEdit.visibility = View.GONE
            binding!!.rootList.visibility = View.VISIBLE
            binding!!.folderList.visibility = View.GONE
            videoAdapter!!.notifyDataSetChanged()
            checkEmpty()
        }
    }

    /**
     * Shows the banner layout when locking and hides it when unlocking.
     */
    override fun lockNow() {
        binding!!.layoutBanner.root.visibility = View.VISIBLE
    }

    override fun unlockNow() {
        binding!!.layoutBanner.root.visibility = View.GONE
    }

    /**
     * The two mini buttons and their labels start hidden with the menu flag false, matching the
     * state `closeFabMenu` leaves.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(8192, 8192)
        binding = MediaListBinding.inflateVideo(layoutInflater)
        setContentView(binding!!.root)
        mAddFab = this.findViewById(R.id.add_fab)
        mAddFileFab = this.findViewById(R.id.add_photo_fab)
        mAddFolderFab = this.findViewById(R.id.add_folder_fab)
        addFileActionText = this.findViewById(R.id.tv_video)
        addFolderActionText = this.findViewById(R.id.add_person_action_text)
        mAddFileFab.visibility = View.GONE
        mAddFolderFab.visibility = View.GONE

        addFileActionText.visibility = View.GONE
        addFolderActionText.visibility = View.GONE
        isLocking = false

        // The second argument tells the shared listener class which button was pressed: 0 for the
        // main button through 5 for select-all.
        mAddFab.setOnClickListener(VideoActionClickListener(this, 0))
        mAddFolderFab.setOnClickListener(VideoActionClickListener(this, 1))
        mAddFileFab.setOnClickListener(VideoActionClickListener(this, 2))
        binding!!.btnMenu.setOnClickListener(VideoActionClickListener(this, 3))


        items = ArrayList<Item>()
        layoutManager = GridLayoutManager(this, 3)

        videoAdapter = MediaGridAdapter(items, layoutManager, this)
        recyclerView = this.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView!!.setAdapter(videoAdapter)
        recyclerView!!.setLayoutManager(layoutManager)
        // Runs before any files are loaded, so it sees an empty `items` list. The refresher thread
        // started below fills the list afterwards.
        checkEmpty()

        currentKind = KIND_ROOT
        currentFolderItem = null
        binding!!.tvTitle.text = this.getString(R.string.video)
        binding!!.btnBack
            .setOnClickListener(VideoActionClickListener(this, 4))
        binding!!.frSelectAll
            .setOnClickListener(VideoActionClickListener(this, 5))
        binding!!.llDelete
            .setOnClickListener(this)
        binding!!.llUnlock
            .setOnClickListener(this)
        binding!!.frEdit
            .setOnClickListener(this)
        Thread(VideoListRefresher(this, 1)).start()
        bindBanner(LockLayoutBinding.bind(binding!!.layoutBanner.root))
        AdHelper.loadAds(this, 3)
    }

    /**
     * Allows up to 100 videos with numbered selection, no camera capture and no original-size
     * option. The chosen paths arrive in `onActivityResult` under the same `requestCode`.
     */
    fun openVideoPicker() {
        val builder = SelectionBuilder(MediaPicker(this, 1), MediaType.ofVideo())
        builder.spec.countable = true
        builder.spec.themeId = R.style.Matisse_Dracula
        builder.spec.capture = false
        builder.spec.originalEnabled = false
        builder.maxSelectable(100)
        builder.spec.autoHideToolbar = false
        builder.spec.imageEngine = p_2(0)
        builder.forResult(this.requestCode)
        closeFabMenu()
        FirebaseAnalytics.getInstance(this).logEvent("fab_video_file", null)
    }

    /**
     * Takes `items` when `rootList` is visible and `folderItems` otherwise. For example, with the
     * root visible and 0 items, the empty view appears and its animation starts, even if
     * `folderItems` holds 5 entries.
     */
    fun checkEmpty() {
        Log.d(
            "XXXXXX",
            "checkEmpty " + items?.size + " " + folderItems?.size
        )
        if (binding!!.rootList.visibility == View.VISIBLE) {
            if (items!!.isNotEmpty()) {
                binding!!.emptyView.visibility = View.GONE
                return
            }
        } else {
            if (folderItems!!.isNotEmpty()) {
                binding!!.emptyView.visibility = View.GONE
                return
            }
        }
        binding!!.emptyView.visibility = View.VISIBLE
        binding!!.lottieEmpty.playAnimation()
    }

    /**
     * Entering selection hides the rename button, but leaving does not restore it. `onBackPressed`
     * restores it when a folder is open.
     */
    fun setSelectMode(selectMode: Boolean) {
        closeFabMenu()
        selectionMode = selectMode
        if (selectMode) {
            binding!!.frSelectAll.visibility = View.VISIBLE
            binding!!.frEdit.visibility = View.GONE
        } else {
            binding!!.frSelectAll.visibility = View.GONE
        }
        if (selectMode) {
            binding!!.layoutNormal.visibility = View.GONE
            binding!!.layoutSelection.visibility = View.VISIBLE
        } else {
            binding!!.layoutNormal.visibility = View.VISIBLE
            binding!!.layoutSelection.visibility = View.GONE
        }
    }


    /**
     * The `videoActivity` argument is only the dialog's context. Resources, the native ad and the
     * action codes come from this instance.
     */
    fun showConfirmDialog(videoActivity: VideoActivity, action: Int) {
        val dialog = Dialog(videoActivity)
        dialog.requestWindowFeature(1)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.popup_confirm_delete)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val tvCancel = dialog.findViewById<CardView>(R.id.tvCancel)
        val tvTitlePopup = dialog.findViewById<TextView>(R.id.tvTitlePopup)
        val myTextView = dialog.findViewById<TextView>(R.id.tvMsg)
        val tvOK = dialog.findViewById<CardView>(R.id.tvOK)
        val tvPosButton = dialog.findViewById<TextView>(R.id.tvPosButton)
        val adContainer = dialog.findViewById<FrameLayout>(R.id.ad_container)
        AdHelper.showNativeAd(this, 7, adContainer)
        // Delete also turns the confirm button red. Unlock keeps the layout's colour.
        if (action == this.actionDelete) {
            tvTitlePopup.text = resources.getString(R.string.delete)
            tvOK.setCardBackgroundColor(resources.getColor(R.color.button_red))
            myTextView.text = resources.getString(R.string.msg_delete)
            tvPosButton.text = resources.getString(R.string.delete)
        } else if (action == this.actionUnlock) {
            tvTitlePopup.text = resources.getString(R.string.unlock)
            myTextView.text = resources.getString(R.string.msg_unlock)
            tvPosButton.text = resources.getString(R.string.unlock)
        }
        // The confirm listener receives the action code and the dialog, so deleting and unlocking
        // are carried out there, not in this class.
        tvCancel.setOnClickListener(DismissClickListener(dialog, 6))
        tvOK.setOnClickListener(
            ItemClickListener(
                action,
                6,
                dialog,
                this
            )
        )
        dialog.show()
    }

    /**
     * A null view or an unknown id falls through all branches and does nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null && id == R.id.llDelete) {
            showConfirmDialog(this, this.actionDelete)
            return
        }
        if (id != null && id == R.id.llUnlock) {
            showConfirmDialog(this, actionUnlock)
        } else if (id != null && id == R.id.frEdit) {
            // The rename listener gets the directory as it is at click time. The text field is
            // pre-filled with that directory's current name.
            val file = currentDir
            val dialog = Dialog(this)
            dialog.requestWindowFeature(1)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.popup_rename_folder)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            val tvOk = dialog.findViewById<CardView>(R.id.tvChange)
            val edtNameFolder = dialog.findViewById<EditText>(R.id.edtNameFolder)
            edtNameFolder.setText(file.name)
            edtNameFolder.onFocusChangeListener = EditTextFocusListener(0, edtNameFolder, this)
            edtNameFolder.requestFocus()
            tvOk.setOnClickListener(
                RenameClickListener(
                    edtNameFolder,
                    dialog,
                    file,
                    this,
                    2
                )
            )
            dialog.show()
        }
    }

    fun showLoading() {
        isLoading = true
        binding!!.loadingView?.visibility = View.VISIBLE
        binding!!.lottieLoading?.playAnimation()
    }

    /**
     * `isLoading` must be cleared before `onBackPressed` is called. Otherwise that call would
     * return early and the selection would stay active.
     */
    fun hideLoading() {
        isLoading = false
        binding!!.loadingView?.visibility = View.GONE
        binding!!.lottieLoading?.cancelAnimation()
        if (selectionMode) {
            onBackPressed()
        }
        AdHelper.showFullScreenAd(this, null)
    }

    /**
     * The folder is always created under the root video directory, whatever folder is open. An
     * existing name shows a toast and changes nothing.
     */
    fun createFolder(name: String) {
        val file: File = File(FileUtils.getVideoDir(), name)
        if (file.exists()) {
            Toast.makeText(this, resources.getString(R.string.exist), Toast.LENGTH_SHORT).show()
            return
        }
        FileUtils.createDirectory(file, TAG)
        // Adds the new entry with type 1, the same code `loadRootItems` uses for directories. It
        // re-sorts so the list keeps the order produced on load.
        items!!.add(Item(file.getName(), 1, file.getAbsolutePath(), file.lastModified()))
        Collections.sort<Item>(items)
        videoAdapter!!.notifyDataSetChanged()
    }

    /**
     * Collapses the add menu. Opening a folder, showing the folder dialog, picking videos and
     * changing selection mode all call it first, so the menu never stays open behind them.
     */
    fun closeFabMenu() {
        mAddFileFab.visibility = View.GONE
        mAddFolderFab.visibility = View.GONE
        addFileActionText.visibility = View.GONE
        addFolderActionText.visibility = View.GONE
        isLocking = false
    }

    /**
     * Replaces `items` with a fresh list rather than clearing the old one. Directories get type 1
     * and files type 0.
     */
    fun loadRootItems() {
        items = ArrayList()
        // `listFiles` returns null if the directory is missing or unreadable, which leaves `items`
        // empty.
        val files = FileUtils.getVideoDir().listFiles()
        if (files != null) {
            for (file in files.asList()) {
                Log.d(TAG, file.absolutePath)
                if (file.isDirectory) {
                    val childCount = file.list().size
                    items!!.add(
                        Item(
                            file.name,
                            1,
                            file.absolutePath,
                            file.lastModified()
                        )
                    )
                } else {
                    items!!.add(
                        Item(
                            file.name,
                            0,
                            file.absolutePath,
                            file.lastModified()
                        )
                    )
                }
            }
        }
        // The order comes from the element type's own comparison, since no comparator is passed.
        Collections.sort<Item>(this.items)
    }

    /**
     * Lists one level of the given folder into a fresh `folderItems`, with the same type codes and
     * sorting as the root. It does not change `currentFolderItem`, `currentDir` or `folderLevel`,
     * so callers must set those themselves.
     */
    fun loadFolderItems(item: Item) {
        folderItems = ArrayList<Item>()
        val files = File(item.path).listFiles()
        if (files != null) {
            for (file in files.asList()) {
                Log.d(this.TAG, file.absolutePath)
                if (file.isDirectory) {
                    val childCount = file.list().size
                    folderItems!!.add(
                        Item(
                            file.name,
                            1,
                            file.absolutePath,
                            file.lastModified()
                        )
                    )
                } else {
                    folderItems!!.add(
                        Item(
                            file.name,
                            0,
                            file.absolutePath,
                            file.lastModified()
                        )
                    )
                }
            }
        }
        Collections.sort<Item>(folderItems)
    }


}
