/*
 * Runs a decoy home screen built like MainActivity but with four entries: photo, video, file and
 * browser. Photo, video and file open the fake screens. It shares the process-wide PasswordManager
 * and loads the same saved password into it. On Android 11+ the all-files request goes through
 * allFilesLauncher, whose result is handled by ActivityResultDispatcher rather than by an
 * onActivityResult here. Below Android 11 the runtime permission result calls openSelectedSection
 * directly. No vault folders are created before navigating, and back and finish keep their default
 * behaviour.
 */
package com.calculator.hidevideo.hidephoto

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.GridView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.ScreenHelper
import com.calculator.hidevideo.hidephoto.adapter.GridViewAdapter
import com.calculator.hidevideo.hidephoto.databinding.ActivityMainFakePasswordBinding
import com.calculator.hidevideo.hidephoto.ActivityResultDispatcher as AccountResultCallback
import helper.AppHelper
import helper.PasswordManager
import prefs.PrefsManager
import java.util.concurrent.atomic.AtomicBoolean

class MainFakePasswordActivity : BaseActivity() {
    lateinit var gridView: GridView

    /**
     * Refers to the same instance MainActivity uses when both run in one process.
     */
    var passwordManager: PasswordManager? = null
    lateinit var binding: ActivityMainFakePasswordBinding
    lateinit var busy: AtomicBoolean
    val storageRequestCode = 100
    @JvmField var selectedSection: Int = -1 // Store which section was requested
    val TAG = MainActivity::class.java.simpleName

    /**
     * Replaced in onCreate by four strings matching the four icons by position.
     */
    var labels: Array<String?> = Array(9) { null }
    val iconIds = intArrayOf(
        R.drawable.icon_gallery,
        R.drawable.icon_video,
        R.drawable.icon_file_manager,
        R.drawable.icon_browser
    )

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * AndroidX requires; launched results go to the dispatcher constructed with this activity.
     */
    val allFilesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AccountResultCallback(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityMainFakePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MediaScannerConnection.scanFile(
            this,
            arrayOf(Environment.getExternalStorageDirectory().toString()),
            null,
            MediaScanCallback(1)
        )

        labels = arrayOf(
            getString(R.string.photo),
            getString(R.string.video),
            getString(R.string.file),
            getString(R.string.browser)
        )
        val imageTextAdapter = GridViewAdapter(this, labels, iconIds)
        gridView = findViewById<View>(R.id.grid_view_image_text) as GridView
        gridView.setAdapter(imageTextAdapter)
        gridView.setOnItemClickListener(ListItemClickListener(this,1))

        // Create the shared password manager instance
        if (null == PasswordManager.instance) {
            PasswordManager.instance =
                PasswordManager(this)
        }
        passwordManager = PasswordManager.instance

        busy = AtomicBoolean(false)
        AppHelper.bindPasswordManager(this, passwordManager!!)

        // Load the saved password into the password manager
        if (null != passwordManager) {
            // Needs CAL_PASSWORD stored as a String; otherwise the cast throws and onCreate stops.
            val password =
                (PrefsManager.getInstance().get(String::class.java, "CAL_PASSWORD") as String)
            passwordManager!!.password = password.toCharArray()
        }

        busy.set(false)

    }

    /**
     * Only toggles the lock overlay; unlike MainActivity, bar colours and insets are left
     * unchanged, and onFitEnabled likewise only hides it.
     */
    override fun onFitDisabled() {
        binding.lockScreen.root.visibility = View.VISIBLE
    }

    override fun onFitEnabled() {
        binding.lockScreen.root.visibility = View.GONE
    }

    fun hasAllFilesAccess(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            readPermission == PackageManager.PERMISSION_GRANTED
                    && writePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Positions 0 to 2 open the fake photo, video and file screens. The browser entry at 3 and the
     * default -1 return without starting anything.
     */
    fun openSelectedSection() {
        val intent = when (selectedSection) {
            0 -> Intent(this, PhotoFakeActivity::class.java)
            1 -> Intent(this, VideoFakeActivity::class.java)
            2 -> Intent(this, FileFakeActivity::class.java)
            5 -> Intent(this, RecycleBinActivity::class.java)
            else -> return
        }
        startActivity(intent)
    }

    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On Android 11+ the settings screen is opened through allFilesLauncher. Below that, the
     * runtime dialog reports back to onRequestPermissionsResult.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ -> redirect user to app settings
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            ).apply {
                data = Uri.fromParts("package", packageName, null)
            }
            // As in the main activity, a device without this settings screen gets a short notice
            // instead.
            try {
                allFilesLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.all_files_access_missing, Toast.LENGTH_SHORT).show()
            }
            MyApplication.activityList
        } else {
            // Android 10 and below
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                storageRequestCode
            )
        }
    }

    /**
     * As in MainActivity: an empty array means the request was cancelled, and both grants plus a
     * fresh hasStoragePermission check are needed before the section opens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == storageRequestCode) {
            if (grantResults.isNotEmpty()) {
                val readGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (readGranted && writeGranted) {
                    Log.d(TAG, "onRequestPermissionsResult: External Storage Permission granted")
                    if (hasStoragePermission()) {
                        openSelectedSection()
                    }
                } else {
                    Log.d(TAG, "onRequestPermissionsResult: External Storage Permission denied...")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the intruder popup on each resume while the stored value is "1"; there is no ad
        // refresh here.
        val str = PrefsManager.getInstance().getOrDefault("0", "CAL_INTRUDER", String::class.java)
        if(str == "1")
        {
            ScreenHelper.showIntruderPopup(this)
        }
    }
    companion object {
        const val defaultIndex = 0
    }
}
