package com.calculator.hidevideo.hidephoto;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.binding.FileActivityBinding;
import click.ItemClickListener;
import com.calculator.hidevideo.hidephoto.adapter.FileListAdapter;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import model.FileItem;

/**
 * The file vault: the documents hidden in .CalData/.FData, one per row. The add button opens the
 * file picker; picked documents are moved into the folder. A tap opens a document, a long press
 * starts selection, and the selected documents are deleted for good or restored to Documents.
 * FileFakeActivity is the same screen over a decoy password's folder.
 */
public class FileActivity extends BaseLockActivity implements View.OnClickListener {
    /**
     * The selectedCount value when nothing is selected.
     */
    public static final int STATE_NONE = 0;

    /**
     * Action codes passed to the confirm dialog and its OK listener: 2 deletes, 3 restores.
     */
    public final int ACTION_DELETE = 2;
    public final int ACTION_RESTORE = 3;
    /**
     * Matches the request code checked in onRequestPermissionsResult.
     */
    public final int permissionRequestCode = 101;

    private static final String TAG = "FileActivity";
    /**
     * Used only below Android 11; from R on hasStoragePermission checks all-files access instead.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public RecyclerView recyclerView;
    public FileListAdapter adapter;
    public GridLayoutManager layoutManager;
    public ArrayList<FileItem> fileList;
    public FileActivityBinding binding;
    public int selectedCount = STATE_NONE;

    /**
     * From Android 11 on, storage access means all-files access; before that both runtime grants
     * are needed.
     */
    public boolean hasStoragePermission() {
        // R is API 30 (Android 11).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llDelete) {
            showActionDialog(ACTION_DELETE);
        } else if (id == R.id.llUnlock) {
            showActionDialog(ACTION_RESTORE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks the screen in the recents thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = FileActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        if (!hasStoragePermission()) {
            // From Android 11 only the all-files access setting grants what hasStoragePermission
            // checks; nothing is reported back, and onResume reads the list again on return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // The package uri opens this app's own settings page. Devices without that
                    // screen throw ActivityNotFoundException, which is caught below.
                    startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", getPackageName(), null)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, R.string.all_files_access_missing, Toast.LENGTH_SHORT).show();
                }
            } else
                ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode);
        }

        binding.addButton.setOnClickListener(new FileActivityClickListener(this, 0));

        // fileList must be loaded before the adapter is built, since the adapter is handed this
        // list.
        loadFileList();
        // One span, so each document takes a full row.
        layoutManager = new GridLayoutManager(this, 1);
        adapter = new FileListAdapter(fileList, layoutManager, this);
        recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Runs after the adapter is set, so the empty view matches the list just read.
        updateEmptyView();

        binding.titleView.setText(getString(R.string.file));
        binding.frontBackFrame.setOnClickListener(new FileActivityClickListener(this, 1));
        binding.allLayout.setOnClickListener(new FileActivityClickListener(this, 2));
        binding.deleteLayout.setOnClickListener(this);
        binding.unlockLayout.setOnClickListener(this);
        initLockScreen(binding.lockScreenInclude);
    }

    /** One confirm popup for delete and restore; only the texts and the button colour differ. */
    private void showActionDialog(int action) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_confirm_delete);
        // The transparent window background lets the layout's own card shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CardView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvTitle = dialog.findViewById(R.id.tvTitlePopup);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        CardView tvOk = dialog.findViewById(R.id.tvOK);
        TextView txtPosBtn = dialog.findViewById(R.id.tvPosButton);

        // Restore keeps the OK card's default colour; only delete turns it red.
        if (action == ACTION_DELETE) {
            tvTitle.setText(getString(R.string.delete));
            tvOk.setCardBackgroundColor(getResources().getColor(R.color.button_red));
            tvMsg.setText(getString(R.string.msg_delete_in_recycle_bin));
            txtPosBtn.setText(getString(R.string.delete));
        } else if (action == ACTION_RESTORE) {
            tvTitle.setText(getString(R.string.restore));
            tvMsg.setText(getString(R.string.msg_restore_document));
            txtPosBtn.setText(getString(R.string.restore));
        }

        tvCancel.setOnClickListener(new DialogDismissListener(dialog, 2));
        // The OK listener gets the action code, the dialog and this screen; the cancel listener
        // only closes the dialog.
        tvOk.setOnClickListener(new ItemClickListener(action, 1, dialog, this));
        dialog.show();
    }

    /** The empty view follows the list while the list is shown. */
    public void updateEmptyView() {
        // While the list is hidden, the empty view is left as it is.
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            binding.emptyLayout.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Reads the vault folder afresh: folders are type 1, files type 0. */
    private void loadFileList() {
        fileList = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty.
        File[] files = FileUtils.getFileDir().listFiles();
        if (files != null) {
            for (File file : files) {
                Log.d(TAG, file.getAbsolutePath());
                fileList.add(new FileItem(file.getName(), file.isDirectory() ? 1 : 0, file.getAbsolutePath(), file.lastModified()));
            }
        }
        // The order comes from FileItem's own compareTo.
        Collections.sort(fileList);
    }

    /** In selection mode the select-all and action bar show and the add button hides. */
    public void setSelectionMode(boolean select) {
        binding.allLayout.setVisibility(select ? View.VISIBLE : View.GONE);
        binding.addButton.setVisibility(select ? View.GONE : View.VISIBLE);
        binding.menuLayout.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked documents are moved into the vault; onResume lists them.
        if (requestCode == 9999 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> filePaths = data.getStringArrayListExtra("filePaths");
            for (String path : filePaths) {
                Log.e(TAG, path);
                // Each path is moved on its own, in the order the picker returned.
                FileUtils.moveToVault(new File(path), FileUtils.getFileDir());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode and clears the checks, then closes the screen.
        if (FileListAdapter.selectionMode) {
            // selectionMode is static on the adapter, so it is shared by every adapter instance.
            FileListAdapter.selectionMode = false;
            setSelectionMode(false);
            selectedCount = STATE_NONE;
            binding.checkAllIcon.setImageResource(R.drawable.ic_uncheck);
            // Clears every check after the select-all icon is reset.
            adapter.selectAll(false);
            updateEmptyView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // The toast reports the state checked again now, not grantResults.
            String text = hasStoragePermission() ? "Permissions granted by the user." : "Permissions not granted by the user.";
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is read again from disk with a new adapter, so documents moved in while the
        // picker was open show up.
        loadFileList();
        // Every resume builds a new adapter over the fresh list. The layout manager from onCreate
        // is reused.
        adapter = new FileListAdapter(fileList, layoutManager, this);
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    @Override
    public void lockNow() {
        // The lock overlay covers the screen's content while locked.
        binding.lockScreenInclude.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void unlockNow() {
        // Hiding the overlay reveals the content again.
        binding.lockScreenInclude.getRoot().setVisibility(View.GONE);
    }
}
