/*
 * Handles clicks on the decoy file screen, mirroring the real file screen but with a FileAdapter
 * and a PERMISSION_REQUEST_CODE field. Action 0 launches the file picker, after configuring the
 * config object in FilePickerConfigHolder, or requests storage permission first. Action 1 goes
 * back. Other codes toggle select-all and the check icon, tracked through selectedCount.
 */
package com.calculator.hidevideo.hidephoto;

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.binding.FileActivityBinding;
import app.filelist.FileAdapter;
import filepicker.FilePickerConfig;
import filepicker.FilePickerConfigHolder;
import androidx.core.app.ActivityCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileFakeClickListener implements View.OnClickListener {
    public final int action;
    public final FileFakeActivity activity;

    public FileFakeClickListener(FileFakeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
        case 0:
            if (activity.hasStoragePermission()) {
                Reference activityRef = new WeakReference<>(activity);
                // Since this holds null, the launch always goes through the activity.
                Reference fragmentRef = new WeakReference<>(null);
                // Reset the shared picker config before filling it in
                FilePickerConfig config = FilePickerConfigHolder.config;
                config.selectMultiple = false;
                config.rootDir = null;
                config.showOnlyDirectory = false;
                config.extensionFilters = null;
                config.showHidden = false;
                // The root directory is the primary external storage path.
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                String[] extensions = {"pdf", "doc", "docx", "txt", "ppt", "pptx", "mp3", "wav", "xls", "xlsx", "apk"};
                // These eleven extensions become the picker's extension filter.
                ArrayList list = new ArrayList<>(Arrays.asList(extensions));
                config.rootDir = absolutePath;
                config.selectMultiple = true;
                config.showOnlyDirectory = false;
                config.extensionFilters = list;
                config.showHidden = false;
                config.themeId = R.style.Theme_CustomUnicorn;
                config.addItemDivider = false;
                // Keep this code equal to the one passed to startActivityForResult below.
                config.requestCode = 9999;
                Activity hostActivity = (Activity) activityRef.get();
                // Launching is skipped if the weak reference no longer holds the activity.
                if (hostActivity != null) {
                    Intent intent = new Intent(hostActivity, FilePickerActivity.class);
                    Fragment fragment = (Fragment) fragmentRef.get();
                    if (fragment == null) {
                        hostActivity.startActivityForResult(intent, 9999);
                    } else {
                        fragment.startActivityForResult(intent, 9999);
                    }
                }
            } else {
                // No picker opens on this click; the answer comes back through the activity's
                // permission callback with PERMISSION_REQUEST_CODE.
                ActivityCompat.requestPermissions(activity,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, activity.PERMISSION_REQUEST_CODE);
            }
            break;
        case 1:
            activity.onBackPressed();
            break;
        default:
            // The count works as a toggle: 0 means nothing selected, so select all and store 1;
            // any other value deselects all and stores 0.
            if (activity.selectedCount == 0) {
                FileAdapter fileAdapter = activity.adapter;
                fileAdapter.selectAll(true);
                FileActivityBinding fileActivityBinding = activity.binding;
                fileActivityBinding.checkAllIcon.setImageResource(R.drawable.ic_check);
                activity.selectedCount = 1;
            } else {
                FileAdapter fileAdapter2 = activity.adapter;
                fileAdapter2.selectAll(false);
                FileActivityBinding fileActivityBinding2 = activity.binding;
                fileActivityBinding2.checkAllIcon.setImageResource(R.drawable.ic_uncheck);
                activity.selectedCount = 0;
            }
            break;
    }
    }
}
