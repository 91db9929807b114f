/*
 * Runs the vault's home screen: a grid of eight labelled icons whose taps go to
 * ListItemClickListener, plus the shared PasswordManager loaded with the saved password. Storage
 * sections need storage access. requestStoragePermission asks for it through the all-files
 * settings screen on Android 11+ or the runtime dialog below that. Whichever callback then sees
 * access granted calls openSelectedSection, which reads selectedSection, so that field must
 * already hold the tapped index. Screens launched through startActivitySafely offer a rating
 * dialog on return, the back key opens an exit sheet with a native ad, and finish ends the whole
 * process.
 */
package com.calculator.hidevideo.hidephoto

import app.ads.AdManager as AdHelper
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.Toast
import app.ui.binding.LockLayoutBinding
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.ScreenHelper
import com.calculator.hidevideo.hidephoto.adapter.GridViewAdapter
import app.ui.binding.PreviewLayoutBinding as ActivityMainBinding
import com.calculator.hidevideo.hidephoto.databinding.DialogRateAppBinding
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialogs.RateAppDialog
import helper.AppHelper
import helper.PasswordManager
import prefs.PrefsManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    lateinit var gridView: GridView

    /**
     * Points at the process-wide PasswordManager.instance once onCreate has run; it stays null
     * before that.
     */
    var passwordManager: PasswordManager? = null
    lateinit var binding: ActivityMainBinding
    lateinit var busy: AtomicBoolean
    /**
     * Matched in onRequestPermissionsResult. allFilesRequestCode and settingsRequestCode below
     * tell the two kinds of return apart in onActivityResult.
     */
    val storageRequestCode = 100
    @JvmField var selectedSection: Int = -1 // Store which section was requested
    val TAG = MainActivity::class.java.simpleName

    /**
     * Replaced in onCreate by eight strings in the same order as iconIds, because the adapter
     * pairs label i with icon i; position 5 is the recycle entry that openSelectedSection maps to
     * RecycleBinActivity.
     */
    var labels: Array<String?> = Array(9) { null }
    val iconIds = intArrayOf(
        R.drawable.icon_gallery,
        R.drawable.icon_video,
        R.drawable.icon_file_manager,
        R.drawable.icon_notes,
        R.drawable.icon_browser,
        R.drawable.icon_calculator,
        R.drawable.icon_settings,
        R.drawable.icon_app_lock
    )
    val allFilesRequestCode = 101
    val settingsRequestCode=102;

    /**
     * Launches with settingsRequestCode so that coming back triggers the rating prompt in
     * onActivityResult. If no activity resolves, it retries with a plain startActivity, which
     * brings no result and so no prompt; if that also fails, both traces are printed and nothing
     * opens.
     */
    fun startActivitySafely(intent: Intent) {
        try {
            startActivityForResult(intent,settingsRequestCode)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(intent)
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
            e.printStackTrace()
        }
    }


    override  fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called immediately after returning from Settings screen
        if (requestCode == allFilesRequestCode) {
            if (hasStoragePermission()) {
                // storage access granted, open the requested section
                openSelectedSection()
            }
        }
        else if(requestCode==settingsRequestCode)
        {

            // The flag defaults to false, so the dialog appears after every return from a
            // settingsRequestCode screen until its button stores true.
            val isRated =
                PrefsManager.getInstance().getOrDefault(false, "rate_app", Boolean::class.java)
            if (!isRated){
                RateAppDialog(this).apply {
                    clickListener = object : ButtonClickListener {
                        override fun onButtonClick(binding: DialogRateAppBinding, dialog: RateAppDialog) {
                            // Stored before dismissal so later returns skip the dialog even if the
                            // view updates below fail.
                            PrefsManager.getInstance().put(true, "rate_app")
                            dialog.dismiss()
                            binding.llBug1.visibility = View.VISIBLE
                            binding.llBug2.visibility = View.GONE
                        }
                    }
                    activity = this@MainActivity
                    show()
                }
            }

        }
    }

    /**
     * super is not called, so back never closes this screen directly; the sheet's tvBackAgain
     * button and key listener decide what happens.
     */
    override fun onBackPressed() {
        val tipDialog = BottomSheetDialog(this)
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        tipDialog.setCanceledOnTouchOutside(true)
        tipDialog.setCancelable(true)
        tipDialog.setContentView(R.layout.dialog_exit)
        tipDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tipDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The !! throws if dialog_exit has no tvBackAgain view.
        tipDialog.findViewById<View>(R.id.tvBackAgain)!!
            .setOnClickListener(MainActivityClickListener(this,1))
        // Uses ad slot 1, the same slot loaded in onCreate and shown in onResume.
        AdHelper.showNativeAd(this, 1,tipDialog.findViewById<FrameLayout>(R.id.ad_container))
        tipDialog.show()


        tipDialog.setOnKeyListener(MainBackKeyListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Asks the media scanner to index the external storage root so the media store reflects
        // files moved in or out of the vault.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(Environment.getExternalStorageDirectory().toString()),
            null,
            MediaScanCallback(0)
        )

        labels = arrayOf(
            getString(R.string.photo),
            getString(R.string.video),
            getString(R.string.file),
            getString(R.string.note),
            getString(R.string.browser),
            getString(R.string.recycle),
            getString(R.string.setting),
            getString(R.string.app_lock)
        )
        val imageTextAdapter = GridViewAdapter(this, labels, iconIds)
        gridView = findViewById<View>(R.id.grid_view_image_text) as GridView
        gridView.setAdapter(imageTextAdapter)
        gridView.setOnItemClickListener(ListItemClickListener(this,0))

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
            // The cast requires CAL_PASSWORD to be stored already as a String; a null or other
            // type throws here and stops onCreate.
            val password =
                (PrefsManager.getInstance().get(String::class.java, "CAL_PASSWORD") as String)
            passwordManager!!.password = password.toCharArray()
        }

        busy.set(false)
        // Wires the lock overlay that onFitDisabled and onFitEnabled show and hide.
        setupLockScreen(LockLayoutBinding.bind(binding.lockScreen.root))

        // Starts loading early so AdHelper.nativeAd may be ready by onResume or when the exit
        // sheet opens.
        AdHelper.loadNativeAd(this, 1)

        binding.btCloseTip.setOnClickListener(MainActivityClickListener(this,0))

    }

    override fun onResume() {
        super.onResume()

        // The default "0" means a missing key never shows the popup; while the stored value is
        // "1", each resume shows it.
        val str = PrefsManager.getInstance().getOrDefault("0", "CAL_INTRUDER", String::class.java)
        if(str == "1")
        {
            ScreenHelper.showIntruderPopup(this)
        }
        val mNativeFrame = findViewById<FrameLayout>(R.id.ad_container) as ViewGroup
        // With no ad loaded yet, the frame keeps whatever it already holds.
        if (null != AdHelper.nativeAd) {
            val mNativeAdView = layoutInflater.inflate(R.layout.ad_native_layout, null, false) as NativeAdView
            AdHelper.populateNativeAdView(AdHelper.nativeAd, mNativeAdView)
            try {
                // Clearing first keeps repeated resumes from stacking one ad view per resume.
                mNativeFrame.removeAllViews()
                mNativeFrame.addView(mNativeAdView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Paired with onFitEnabled: here the lock overlay is shown, insets are no longer applied, and
     * both system bars take the main background colour so the overlay meets the screen edges.
     */
    override fun onFitDisabled() {
        Log.d(TAG, "fit false")

        binding.lockScreen.root.visibility = View.VISIBLE
        binding.relativeLayout.setFitsSystemWindows(false)
        binding.relativeLayout.requestFitSystemWindows()
        val w = window
        w.navigationBarColor = ContextCompat.getColor(this, R.color.mainBGColor)
        w.statusBarColor = ContextCompat.getColor(this, R.color.mainBGColor)
    }

    /**
     * Reverses onFitDisabled. The overlay is hidden, the bars turn transparent, and insets are
     * applied again.
     */
    override fun onFitEnabled() {
        binding.lockScreen.root.visibility = View.GONE
        Log.d(TAG, "fit true ")
        val w = window
        w.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        w.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding.relativeLayout.setFitsSystemWindows(true)
        binding.relativeLayout.requestFitSystemWindows()
    }

    /**
     * Gives the same answer as hasStoragePermission. On Android 11+ all-files access is required;
     * below that, both read and write must be granted.
     */
    fun hasAllFilesAccess(): Boolean {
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
     * Folders are created before the index is checked, so they exist even when nothing opens. Only
     * 0, 1, 2 and 5 navigate; -1 and every other index return quietly.
     */
    fun openSelectedSection() {
        createVaultFolders()

        val intent = when (selectedSection) {
            0 -> Intent(this, PhotoActivity::class.java)
            1 -> Intent(this, VideoActivity::class.java)
            2 -> Intent(this, FileActivity::class.java)
            5 -> Intent(this, RecycleBinActivity::class.java)
            else -> return
        }
        startActivity(intent)
    }

    /**
     * The root is created before its subfolders so each nested path has a parent.
     */
    fun createVaultFolders() {
        // Ensure app root + all subfolders exist before actual navigation
        FileUtils.createExternalDirectory(".CalData", TAG)
        FileUtils.createExternalDirectory(".CalData/.PData", TAG)
        FileUtils.createExternalDirectory(".CalData/.VData", TAG)
        FileUtils.createExternalDirectory(".CalData/.RData", TAG)
        FileUtils.createExternalDirectory(".CalData/.FData", TAG)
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
     * On Android 11+ the package URI opens this app's own toggle, and the answer returns to
     * onActivityResult under allFilesRequestCode; any exception while launching only shows a
     * toast. Below Android 11 the answer arrives in onRequestPermissionsResult.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ -> redirect user to app settings
            try {
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                ).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivityForResult(intent, allFilesRequestCode)
            }catch (e:Exception)
            {
                Toast.makeText(this, R.string.all_files_access_missing, Toast.LENGTH_SHORT).show()
            }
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

    override fun finish() {
        super.finish()
        Log.d(TAG, "finish...")
        // Ending the process here means no other activity, service or static state in this app
        // survives this activity being finished, including the shared PasswordManager instance.
        exitProcess(0)
    }

    /**
     * Opens the section only when both results are granted and hasStoragePermission agrees.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == storageRequestCode) {
            // An empty result array means the request was cancelled; nothing is logged or opened
            // then.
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

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop...")
    }

    companion object {
        const val defaultIndex = 0
    }
}
