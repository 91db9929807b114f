/*
 * Exercises the real document vault, FileActivity, whose folder is FileUtils.getFileDir(). It runs
 * on a shadowed primary external volume with all-files access granted and the public Documents
 * folder placed on it. Documents get into the vault in two ways: by driving the file picker the
 * screen starts for a result, or by writing them straight into the vault with the suffix appended.
 * From there they are opened through the FileProvider, deleted, or restored to Documents. Rows can
 * only be reached after the fixed-size layout in row(). Delete and restore finish asynchronously,
 * so those tests poll the file system and idle the main looper before asserting.
 */
package com.calculator.hidevideo.hidephoto;

import static com.calculator.hidevideo.hidephoto.VaultFiles.allFilesAccess;
import static com.calculator.hidevideo.hidephoto.VaultFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.FileProvider;

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity;
import click.FilePickerAdapter;
import com.calculator.hidevideo.hidephoto.adapter.FileViewHolder;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import model.FileItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The file vault: hide documents through the picker, open, delete and restore them. */
@RunWith(RobolectricTestRunner.class)
public class FileVaultTest {
    /**
     * Appended to each hidden document's name; seeded files need it to be listed, and restore
     * removes it again.
     */
    private static final String SUFFIX = "444.3.y.z";
    /**
     * Public Documents folder the picker browses and restored documents return to.
     */
    private File documents;
    /**
     * Real vault folder, created in setUp.
     */
    private File vault;

    @Before
    public void setUp() {
        // All-files access granted in the system settings (checked against the primary external volume).
        ShadowEnvironment.addExternalDir("primary");
        allFilesAccess(true);
        // As on a device, the public folders (Documents) sit on the external storage the picker browses.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        vault = FileUtils.getFileDir();
        // Created up front so tests can write into it and vault.list() returns an array.
        vault.mkdirs();
    }


    /**
     * Returns the controller after create, start and resume; the tests here only use its get().
     */
    private static ActivityController<FileActivity> open() {
        return Robolectric.buildActivity(FileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileActivity.class)).setup();
    }

    /**
     * Measures and lays the list out at exact phone-sized specs, so the rows these tests need get
     * bound view holders.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }


    /**
     * Returns -1 when the name is absent, which the filter test uses to show photo.xyz is not
     * offered.
     */
    private static int indexOf(FilePickerAdapter adapter, String name) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void withoutAllFilesAccessTheAccessSettingIsOpened() {
        // Access is revoked before the screen opens, so it starts the settings request at once.
        allFilesAccess(false);
        FileActivity activity = open().get();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        // The data URI names this package, so the settings page opens on the app's own entry.
        assertEquals("package:" + activity.getPackageName(), request.getDataString());
    }

    @Test
    public void pickedDocumentsMoveIntoTheVaultAndAreListed() throws IOException {
        write(documents, "report.pdf");
        write(documents, "notes.txt");
        // photo.xyz has an extension outside the picker's filter, so only the other two documents
        // are offered.
        write(documents, "photo.xyz");
        FileActivity activity = open().get();
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());

        activity.binding.addButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The result below is delivered under this request code, 9999.
        assertEquals(9999, request.requestCode);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        FilePickerAdapter rootRows = (FilePickerAdapter) picker.list.getAdapter();
        row(picker.list, indexOf(rootRows, documents.getName())).itemView.performClick();
        // Read again after entering Documents, since the list now shows that folder's entries.
        FilePickerAdapter rows = (FilePickerAdapter) picker.list.getAdapter();
        assertEquals("only the filtered extensions are offered", 2, rows.getItemCount());
        assertEquals(-1, indexOf(rows, "photo.xyz"));
        row(picker.list, indexOf(rows, "report.pdf")).itemView.performClick();
        row(picker.list, indexOf(rows, "notes.txt")).itemView.performClick();
        picker.getWindow().getDecorView().findViewWithTag("done").performClick();
        // Done closes the picker with RESULT_OK; its result intent is passed on to the vault
        // unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // onResume is called directly so the list reloads from the vault folder.
        activity.onResume();

        assertTrue(new File(vault, "report.pdf" + SUFFIX).exists());
        assertTrue(new File(vault, "notes.txt" + SUFFIX).exists());
        // Hiding moves the document: the original is gone from Documents.
        assertFalse(new File(documents, "report.pdf").exists());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FileViewHolder holder = (FileViewHolder) row(activity.recyclerView, i);
            titles.add(holder.titleView.getText().toString());
            assertTrue(holder.descView.getText().toString().contains(", "));
            // Document types get the generic document icon.
            assertEquals(R.drawable.icon_file_document, shadowOf(holder.imageView.getDrawable()).getCreatedFromResId());
        }
        assertTrue(titles.contains("report.pdf") && titles.contains("notes.txt"));
    }

    @Test
    public void tapOpensTheDocumentThroughTheFileProvider() throws IOException {
        write(vault, "report.pdf" + SUFFIX);
        FileActivity activity = open().get();
        // FileProvider keeps the roots of an authority in a static cache; each test has its own data dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();

        row(activity.recyclerView, 0).itemView.performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared as a content URI through the provider, not as a file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals(activity.getPackageName() + ".provider", view.getData().getAuthority());
        assertEquals("application/pdf", view.getType());
        // The copy being opened is written to the app's files directory under its original name.
        assertTrue(new File(activity.getFilesDir(), "report.pdf").exists());
    }

    /**
     * Long-presses row 0 to enter selection mode, taps the given menu action and confirms the
     * dialog; the action's work may still be running when this returns.
     */
    private static void selectFirstAndConfirm(FileActivity activity, int button) {
        row(activity.recyclerView, 0).itemView.performLongClick();
        assertEquals(View.VISIBLE, activity.binding.menuLayout.getVisibility());
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvOK).performClick();
    }

    /**
     * Polls up to 100 times at 20 ms each, about 2 s, until the file reaches the wanted state.
     * Then it waits 50 ms more and idles the main looper, so the list updates posted by the worker
     * are applied before assertions run.
     */
    private static void waitFor(File file, boolean exists) throws InterruptedException {
        for (int i = 0; i < 100 && file.exists() != exists; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteRemovesTheDocumentForGoodAndTheRowLeftLeavesSelection() throws Exception {
        write(vault, "old.txt" + SUFFIX);
        write(vault, "kept.txt" + SUFFIX);
        FileActivity activity = open().get();
        // Captures the file that row 0 stands for before deleting, since the list order is not
        // assumed.
        File hidden = new File(((FileItem) activity.adapter.items.get(0)).path);

        selectFirstAndConfirm(activity, R.id.llDelete);
        waitFor(hidden, false);

        assertFalse(hidden.exists());
        // Exactly one of the two seeded files is left.
        assertEquals(1, vault.list().length);
        // Delete restores nothing: Documents stays empty.
        assertEquals(0, documents.list().length);
        assertEquals(1, activity.adapter.getItemCount());
        // The remaining row has no visible check box, so selection mode ended with the delete.
        assertEquals(View.GONE, ((FileViewHolder) row(activity.recyclerView, 0)).checkView.getVisibility());
        assertEquals(View.GONE, activity.binding.menuLayout.getVisibility());
    }

    @Test
    public void restorePutsTheDocumentBackUnderDocuments() throws Exception {
        File hidden = write(vault, "letter.pdf" + SUFFIX);
        FileActivity activity = open().get();

        selectFirstAndConfirm(activity, R.id.llUnlock);
        File restored = new File(documents, "letter.pdf");
        // Waits until the restored copy appears, then lets the posted list update run.
        waitFor(restored, true);

        assertTrue(restored.exists());
        assertFalse(hidden.exists());
        // The vault is empty after the restore, and the add button shows again.
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.addButton.getVisibility());
    }

    @Test
    public void tapOpensArchivesWithTheirOwnTypes() throws IOException {
        write(vault, "photos.zip" + SUFFIX);
        write(vault, "music.rar" + SUFFIX);
        FileActivity activity = open().get();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();

        for (int i = 0; i < 2; i++) {
            row(activity.recyclerView, i).itemView.performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            // Rows are not assumed to be in a set order, so the expected type is chosen from the
            // ending of the opened URI's path.
            String expected = view.getData().getPath().endsWith(".zip") ? "application/zip" : "application/x-rar-compressed";
            assertEquals(expected, view.getType());
        }
    }

    @Test
    public void aFolderGoneFromDiskStillDrawsWhenSelecting() throws IOException {
        File old = new File(vault, "Old");
        old.mkdirs();
        write(vault, "kept.txt" + SUFFIX);
        FileActivity activity = open().get();
        // The folder counts as a row next to the document.
        assertEquals(2, activity.adapter.getItemCount());

        // Removed after the list loaded, so its row remains but points at a folder missing from
        // disk.
        old.delete();
        // Entering selection mode redraws every row with a visible check box, including the row
        // for the vanished folder.
        row(activity.recyclerView, 1).itemView.performLongClick();
        assertEquals(View.VISIBLE, activity.binding.menuLayout.getVisibility());
        assertEquals(View.VISIBLE, ((FileViewHolder) row(activity.recyclerView, 0)).checkView.getVisibility());

        // Back leaves selection mode and hides the action menu.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.menuLayout.getVisibility());
    }
}
