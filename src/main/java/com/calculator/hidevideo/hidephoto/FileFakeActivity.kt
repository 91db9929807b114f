/*
 * Shows the files and folders kept in the fake vault directory in a one-column grid, asks for
 * storage access when it is missing, and lets a selection be deleted or restored through a
 * confirmation dialog. onCreate wires the views and builds the first list. onResume reads the
 * directory again and installs a new adapter each time the screen returns, so paths moved in by
 * onActivityResult show up then. Selection state lives in the static FileAdapter.selectionMode and
 * in selectedCount, and onBackPressed clears both before a back press may leave the screen.
 */
package com.calculator.hidevideo.hidephoto

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.LockLayoutBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filelist.FileAdapter
import app.ui.binding.FileActivityBinding
import click.ItemClickListener
import androidx.core.content.ContextCompat
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import androidx.core.app.ActivityCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import java.util.Arrays
import java.util.Collections
import androidx.activity.result.contract.ActivityResultContracts
import com.calculator.hidevideo.hidephoto.ActivityResultDispatcher as PermissionsResultCallback
import com.calculator.hidevideo.hidephoto.DialogDismissListener as DismissClickListener
import model.FileItem

class FileFakeActivity : BaseLockActivity(), View.OnClickListener {

    companion object {
        const val SELECTION_NONE = 0
    }

    private var recyclerView: RecyclerView? = null
    @JvmField var adapter: FileAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    var fileList: ArrayList<FileItem>? = null
    @JvmField var binding: FileActivityBinding? = null
    /**
     * Number of items currently selected; SELECTION_NONE (zero) means nothing is selected, and
     * onBackPressed resets it to that.
     */
    @JvmField var selectedCount = SELECTION_NONE

    private val TAG = "FileFakeActivity"

    init {
        // Resolve the fake data directory up front
        FileUtils.getFakeFileDir()
    }

    /**
     * Action codes passed to showActionDialog and on to ItemClickListener; any other value leaves
     * the dialog with the layout's own texts.
     */
    val ACTION_DELETE = 2
    val ACTION_RESTORE = 3

    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the request made in
     * onCreate.
     */
    @JvmField val PERMISSION_REQUEST_CODE = 101

    private val PERMISSIONS = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    init {
        // Registers the result callback of kind 2; nothing launches it
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionsResultCallback(this, 2))
    }

    /**
     * From Android 11 the answer comes only from all-files access; below that, both storage
     * permissions must be granted, and the first one missing returns false, so write granted with
     * read denied gives false.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            for (permission in PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            true
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llDelete -> {
                showActionDialog(this, ACTION_DELETE)
            }
            R.id.llUnlock -> {
                showActionDialog(this, ACTION_RESTORE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window contents out of screenshots and the recent-apps preview.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        binding = FileActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.rootLayout)
        if (!hasStoragePermission()) {
            // From Android 11 only the all-files access setting grants what hasStoragePermission
            // checks; nothing is reported back, and onResume reads the list again on return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", packageName, null)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.all_files_access_missing, Toast.LENGTH_SHORT).show()
                }
            } else
            // App doesn't have permission to access external storage, request permission
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE)
        }

        // The add button, the front/back frame and the select-all row share FileFakeClickListener,
        // told apart by the second argument 0, 1 or 2.
        this.findViewById<FloatingActionButton>(R.id.add_fab).setOnClickListener(
            FileFakeClickListener(this,
                0)
        )

        // Must run before the adapter is built, since fileList stays null until loadFileList fills
        // it and both the adapter and updateEmptyView read it.
        loadFileList()

        layoutManager = GridLayoutManager(
            this, 1
        )
        adapter = FileAdapter(
            fileList,
            layoutManager,
            this
        )
        recyclerView = this.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = layoutManager

        updateEmptyView()

        val title = getString(R.string.file)
        binding!!.titleView.text = title

        binding!!.frontBackFrame.setOnClickListener(FileFakeClickListener(this, 1))
        binding!!.allLayout.setOnClickListener(FileFakeClickListener(this, 2))
        // The delete and restore rows go to onClick on this activity, which opens the matching
        // confirmation dialog.
        binding!!.deleteLayout.setOnClickListener(this)
        binding!!.unlockLayout.setOnClickListener(this)
        // Binds the included lock layout; lockNow and unlockNow later only switch its visibility.
        initLockScreen(LockLayoutBinding.bind(binding!!.lockScreenInclude.root))
    }

    /**
     * Builds a new dialog on each call. Only the delete case turns the OK card red. Cancel is
     * handed to DismissClickListener with the dialog, and OK is handed to ItemClickListener with
     * the action, the code 2, the dialog and this activity.
     */
    private fun showActionDialog(activity: FileFakeActivity, action: Int) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.popup_confirm_delete)
        val window: Window? = dialog.window
        // A transparent window background lets the layout's own cards show without the default
        // dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvCancel = dialog.findViewById<CardView>(R.id.tvCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitlePopup)
        val tvMsg = dialog.findViewById<TextView>(R.id.tvMsg)
        val tvOk = dialog.findViewById<CardView>(R.id.tvOK)
        val txtPosBtn = dialog.findViewById<TextView>(R.id.tvPosButton)

        if (action == ACTION_DELETE) {
            tvTitle.text = resources.getString(R.string.delete)
            tvOk.setCardBackgroundColor(resources.getColor(R.color.button_red))
            tvMsg.text = resources.getString(R.string.msg_delete_in_recycle_bin)
            txtPosBtn.text = resources.getString(R.string.delete)
        } else if (action == ACTION_RESTORE) {
            tvTitle.text = resources.getString(R.string.restore)
            tvMsg.text = resources.getString(R.string.msg_restore_document)
            txtPosBtn.text = resources.getString(R.string.restore)
        }

        tvCancel.setOnClickListener(DismissClickListener(dialog, 2))
        tvOk.setOnClickListener(ItemClickListener(action, 2, dialog, this))

        dialog.show()
    }

    /**
     * Acts only while the list view is visible, so the empty layout keeps its state otherwise;
     * visible with zero items shows it, with one or more hides it.
     */
    fun updateEmptyView() {
        if (binding!!.recyclerView.visibility == View.VISIBLE) {
            if (fileList!!.isNotEmpty()) {
                binding!!.emptyLayout.visibility = View.GONE
            } else {
                binding!!.emptyLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces fileList with a new list on every call. A null listFiles result leaves it empty.
     * Folders are stored with type 1 and plain files with type 0.
     */
    private fun loadFileList() {
        fileList = ArrayList()
        val files = FileUtils.getFakeFileDir().listFiles()
        if (files != null) {
            val filesList = Arrays.asList<File>(*files)
            for (file in filesList) {
                Log.d(TAG, file.absolutePath)
                if (file.isDirectory) {
                    val childCount = file.list().size
                    fileList!!.add(
                        FileItem(
                            file.name,
                            1,
                            file.absolutePath,
                            file.lastModified())
                    )
                } else {
                    fileList!!.add(
                        FileItem(
                            file.name,
                            0,
                            file.absolutePath,
                            file.lastModified())
                    )
                }
            }
        }
        // Orders the items by FileItem's own comparison, which Collections.sort needs FileItem to
        // implement.
        Collections.sort(fileList)
    }

    /**
     * Entering selection shows the select-all row and the bottom menu and hides the add button;
     * leaving reverses all three.
     */
    fun setSelectionMode(select: Boolean) {
        if (select) {
            binding!!.allLayout.visibility = View.VISIBLE
        } else {
            binding!!.allLayout.visibility = View.GONE
        }

        if (select) {
            binding!!.addButton.visibility = View.GONE
            binding!!.menuLayout.visibility = View.VISIBLE
        } else {
            binding!!.addButton.visibility = View.VISIBLE
            binding!!.menuLayout.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request 9999 with data is handled; the list is not redrawn
        // here, because onResume runs after the result is delivered and reloads it.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK && data != null) {
            // List of paths returned under the key "filePaths"
            val filePaths = data.getStringArrayListExtra("filePaths")

            for (path in filePaths!!) {
                Log.e(TAG, path!!)
                val file = File(path)
                FileUtils.moveToVault(file, FileUtils.getFakeFileDir())
            }
        }
    }

    /**
     * In selection mode the first back press clears the static flag, hides the menus, resets the
     * count and the check icon and deselects every item; only a back press outside selection mode
     * leaves the screen.
     */
    override fun onBackPressed() {
        if (FileAdapter.selectionMode) {
            FileAdapter.selectionMode = false
            setSelectionMode(false)
            selectedCount = SELECTION_NONE
            binding!!.checkAllIcon.setImageResource(R.drawable.ic_uncheck)
            adapter!!.selectAll(false)
            updateEmptyView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The toast text comes from hasStoragePermission rather than grantResults, so it says
        // granted only when both permissions are held.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val granted = hasStoragePermission()
            val text = if (granted) "Permissions granted by the user." else "Permissions not granted by the user."
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Reads the directory again and sets a new adapter that reuses the layout manager from
     * onCreate; on first start this follows onCreate, so the directory is read twice.
     */
    override fun onResume() {
        super.onResume()
        loadFileList()
        adapter = FileAdapter(
            fileList,
            layoutManager,
            this
        )
        recyclerView = this.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView!!.adapter = adapter
        updateEmptyView()
    }

    /**
     * Shows the lock overlay on top of the list; unlockNow hides it again.
     */
    override fun lockNow() {
        binding!!.lockScreenInclude.root.visibility = View.VISIBLE
    }

    override fun unlockNow() {
        binding!!.lockScreenInclude.root.visibility = View.GONE

    }
}
