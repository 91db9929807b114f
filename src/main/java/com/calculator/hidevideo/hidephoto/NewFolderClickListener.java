/*
 * Renames a media folder from a dialog's text field and brings the host screen in line with the
 * new name. One listener class serves four screens, chosen by type, each with its own base
 * directory from FileUtils. Each branch dismisses the dialog and renames the given folder within
 * that directory to the typed name or to the first unused "New folder" name. It then points the
 * host's current directory, title view and current folder item at the new name, and finally starts
 * a new thread to refresh the list.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import app.ui.binding.MediaListBinding;
import model.FileItem;
import kotlin.jvm.internal.Intrinsics;

public final class NewFolderClickListener implements View.OnClickListener {
    /**
     * 0 photo list, 1 fake photo list, 2 video list, any other value fake video list; the host
     * must be the matching activity class, or the cast in onClick throws ClassCastException.
     */
    public final int type;
    public final EditText editText;
    public final Dialog dialog;
    /**
     * Folder to rename; only its name is passed to renameFolder, together with the branch's base
     * directory.
     */
    public final File file;
    /**
     * Owning activity, cast in each branch to the concrete class whose fields it updates.
     */
    public final BaseLockActivity host;

    public NewFolderClickListener(EditText editText, Dialog dialog, File file, BaseLockActivity host, int type) {
        this.type = type;
        this.editText = editText;
        this.dialog = dialog;
        this.file = file;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.editText;
        Dialog dialog = this.dialog;
        File file = this.file;
        switch (this.type) {
            case 0: {
                PhotoActivity photoActivity = (PhotoActivity) this.host;
                // The null checks throw at once if the dialog, folder or host is null, before
                // anything is changed.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                if (editText.getText().toString() == null) {
                    return;
                }
                // The dialog closes before the rename, so it is already gone if renameFolder
                // throws.
                dialog.dismiss();
                String folderName = "New folder";
                int i = 0;
                // An empty field means no name was typed; any other text, including one that
                // already names a folder, goes to renameFolder unchanged.
                if (Intrinsics.areEqual(editText.getText().toString(), "")) {
                    // No name given: take the first free "New folder N"
                    File folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getPhotoDir(), "New folder");
                    // Probes names in order: with "New folder" and "New folder 1" present, i
                    // reaches 1 and then 2, and "New folder 2" is used.
                    while (folder.exists()) {
                        i++;
                        folderName = "New folder " + i;
                        folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getPhotoDir(), folderName);
                    }
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getPhotoDir();
                    // Renames inside the photo directory, from the folder's current name to the
                    // chosen one.
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), folderName, parentDir);
                    // The host's current directory is rebuilt from the photo directory and the
                    // chosen name, so later work on this screen uses the new path.
                    photoActivity.mCurrentDir = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getPhotoDir(), folderName);
                    MediaListBinding mediaListBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    // Photo screens show the name in tvTitle; the two video branches use
                    // tvPhotoOrVideo instead.
                    mediaListBinding.tvTitle.setText(folderName);
                } else {
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getPhotoDir();
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), editText.getText().toString(), parentDir);
                    photoActivity.mCurrentDir = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getPhotoDir(), editText.getText().toString());
                    MediaListBinding mediaListBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    mediaListBinding.tvTitle.setText(editText.getText().toString());
                }
                // Both name and path of the current folder item come from the new current
                // directory; checkNotNull throws on a null item, after the rename has already run.
                FileItem nameItem = photoActivity.mCurrentFolderItem;
                Intrinsics.checkNotNull(nameItem);
                nameItem.name = photoActivity.mCurrentDir.getName();
                FileItem pathItem = photoActivity.mCurrentFolderItem;
                Intrinsics.checkNotNull(pathItem);
                pathItem.path = photoActivity.mCurrentDir.getAbsolutePath();
                String tag = photoActivity.TAG;
                Log.d(tag, "update list");
                // The list refresh runs on its own thread, off the UI thread, with 6 as the
                // runnable's variant.
                new Thread(new PhotoUpdateRunnable(photoActivity, 6)).start();
                return;
            }
            case 1: {
                // Same steps as the photo branch, on the fake photo directory and
                // PhotoFakeActivity's currentDir, binding and selectedFolder fields.
                PhotoFakeActivity photoFakeActivity = (PhotoFakeActivity) this.host;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(photoFakeActivity, "this$0");
                if (editText.getText().toString() == null) {
                    return;
                }
                dialog.dismiss();
                String folderName = "New folder";
                int i = 0;
                if (Intrinsics.areEqual(editText.getText().toString(), "")) {
                    // No name given: take the first free "New folder N"
                    File folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakePhotoDir(), "New folder");
                    while (folder.exists()) {
                        i++;
                        folderName = "New folder " + i;
                        folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakePhotoDir(), folderName);
                    }
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakePhotoDir();
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), folderName, parentDir);
                    photoFakeActivity.currentDir = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakePhotoDir(), folderName);
                    MediaListBinding mediaListBinding = photoFakeActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    mediaListBinding.tvTitle.setText(folderName);
                } else {
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakePhotoDir();
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), editText.getText().toString(), parentDir);
                    photoFakeActivity.currentDir = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakePhotoDir(), editText.getText().toString());
                    MediaListBinding mediaListBinding = photoFakeActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    mediaListBinding.tvTitle.setText(editText.getText().toString());
                }
                FileItem nameItem = photoFakeActivity.selectedFolder;
                Intrinsics.checkNotNull(nameItem);
                nameItem.name = photoFakeActivity.currentDir.getName();
                FileItem pathItem = photoFakeActivity.selectedFolder;
                Intrinsics.checkNotNull(pathItem);
                pathItem.path = photoFakeActivity.currentDir.getAbsolutePath();
                String tag = photoFakeActivity.TAG;
                Log.d(tag, "update list");
                // Refreshes through PhotoFakeUpdateRunnable with variant 2 on a new thread.
                new Thread(new PhotoFakeUpdateRunnable(photoFakeActivity, 2)).start();
                return;
            }
            case 2: {
                // Same steps on the video directory, updating VideoActivity's currentDir, binding
                // and currentFolderItem fields.
                VideoActivity videoActivity = (VideoActivity) this.host;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                if (editText.getText().toString() == null) {
                    return;
                }
                dialog.dismiss();
                String folderName = "New folder";
                int i = 0;
                if (Intrinsics.areEqual(editText.getText().toString(), "")) {
                    // No name given: take the first free "New folder N"
                    File folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getVideoDir(), "New folder");
                    while (folder.exists()) {
                        i++;
                        folderName = "New folder " + i;
                        folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getVideoDir(), folderName);
                    }
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getVideoDir();
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), folderName, parentDir);
                    videoActivity.currentDir = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getVideoDir(), folderName);
                    MediaListBinding mediaListBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    // Video screens show the new name in tvPhotoOrVideo.
                    mediaListBinding.tvPhotoOrVideo.setText(folderName);
                } else {
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getVideoDir();
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), editText.getText().toString(), parentDir);
                    videoActivity.currentDir = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getVideoDir(), editText.getText().toString());
                    MediaListBinding mediaListBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    mediaListBinding.tvPhotoOrVideo.setText(editText.getText().toString());
                }
                FileItem nameItem = videoActivity.currentFolderItem;
                Intrinsics.checkNotNull(nameItem);
                nameItem.name = videoActivity.currentDir.getName();
                FileItem pathItem = videoActivity.currentFolderItem;
                Intrinsics.checkNotNull(pathItem);
                pathItem.path = videoActivity.currentDir.getAbsolutePath();
                String tag = videoActivity.TAG;
                Log.d(tag, "update list");
                // Refreshes through VideoListRefresher with variant 2 on a new thread.
                new Thread(new VideoListRefresher(videoActivity, 2)).start();
                return;
            }
            default: {
                // Same steps on the fake video directory, updating VideoFakeActivity's
                // currentDirectory, binding and currentFolderItem fields.
                VideoFakeActivity videoFakeActivity = (VideoFakeActivity) this.host;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(videoFakeActivity, "this$0");
                if (editText.getText().toString() == null) {
                    return;
                }
                dialog.dismiss();
                String folderName = "New folder";
                int i = 0;
                if (Intrinsics.areEqual(editText.getText().toString(), "")) {
                    // No name given: take the first free "New folder N"
                    File folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakeVideoDir(), "New folder");
                    // The probe checks only the fake video directory, so default names are
                    // numbered separately in each of the four directories.
                    while (folder.exists()) {
                        i++;
                        folderName = "New folder " + i;
                        folder = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakeVideoDir(), folderName);
                    }
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakeVideoDir();
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), folderName, parentDir);
                    videoFakeActivity.currentDirectory = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakeVideoDir(), folderName);
                    MediaListBinding mediaListBinding = videoFakeActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    mediaListBinding.tvPhotoOrVideo.setText(folderName);
                } else {
                    File parentDir = com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakeVideoDir();
                    com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.renameFolder(file.getName(), editText.getText().toString(), parentDir);
                    videoFakeActivity.currentDirectory = new File(com.calculator.hidevideo.hidephoto.vault.utils.FileUtils.getFakeVideoDir(), editText.getText().toString());
                    MediaListBinding mediaListBinding = videoFakeActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    mediaListBinding.tvPhotoOrVideo.setText(editText.getText().toString());
                }
                FileItem nameItem = videoFakeActivity.currentFolderItem;
                Intrinsics.checkNotNull(nameItem);
                nameItem.name = videoFakeActivity.currentDirectory.getName();
                FileItem pathItem = videoFakeActivity.currentFolderItem;
                Intrinsics.checkNotNull(pathItem);
                pathItem.path = videoFakeActivity.currentDirectory.getAbsolutePath();
                String tag = videoFakeActivity.TAG;
                Log.d(tag, "update list");
                // Refreshes through VideoFakeTask with variant 2 on a new thread.
                new Thread(new VideoFakeTask(videoFakeActivity, 2)).start();
                return;
            }
        }
    }
}
