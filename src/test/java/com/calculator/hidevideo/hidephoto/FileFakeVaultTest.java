/*
 * Checks the decoy document screen, FileFakeActivity, with MyApplication.cachedValue set to fake
 * password 5678 so the fake file folder resolves under .CalData/5678/.FData on the shadowed
 * primary storage. Documents are seeded in two places. Some go into the public Documents folder,
 * to be hidden through the file picker. Others go straight into the decoy folder with the vault
 * suffix, to be listed, opened, deleted or restored. Rows are reached by forcing a fixed 1080 by
 * 1920 layout on the list. Dialog actions are awaited with a short sleep followed by idling the
 * main looper. tearDown clears the static cachedValue and FileAdapter.selectionMode so neither
 * carries into another test.
 */
package com.calculator.hidevideo.hidephoto;

import static com.calculator.hidevideo.hidephoto.VaultFiles.allFilesAccess;
import static com.calculator.hidevideo.hidephoto.VaultFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.FileProvider;

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity;
import app.filelist.FileAdapter;
import app.filelist.FileViewHolder;
import filepicker.FilePickerConfigHolder;
import click.FilePickerAdapter;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The decoy file vault: documents hidden under a fake password stay out of the real vault. */
@RunWith(RobolectricTestRunner.class)
public class FileFakeVaultTest {
    /**
     * Appended to every document name inside a vault folder; seeded files carry it so the screen
     * lists them, and row titles show the name without it.
     */
    private static final String SUFFIX = "444.3.y.z";
    /**
     * Public Documents folder that the picker browses and that restored documents return to.
     */
    private File documents;
    /**
     * Decoy document folder; tests write suffixed files straight into it to skip the picker.
     */
    private File decoy;

    @Before
    public void setUp() {
        // Adds the primary volume that the all-files-access shadow is tied to; it must exist
        // before access is granted.
        ShadowEnvironment.addExternalDir("primary");
        allFilesAccess(true);
        // Roots the public directories on the external storage itself, so Documents appears in the
        // picker's root listing.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        // As after typing the fake password on the calculator; its folders exist since it was created.
        MyApplication.cachedValue = "5678";
        for (String folder : new String[] {".PData", ".VData", ".FData"}) {
            new File(Environment.getExternalStorageDirectory(), ".CalData/5678/" + folder).mkdirs();
        }
        // Resolved only after cachedValue is set, since the fake folder path depends on it.
        decoy = FileUtils.getFakeFileDir();
    }

    @After
    public void tearDown() {
        MyApplication.cachedValue = "";
        // The list's selection mode is a static flag; a test that ends in it must not hand it on.
        FileAdapter.selectionMode = false;
    }


    /**
     * Builds the screen from an explicit intent and runs it through create, start and resume, so
     * its first load has already happened on return.
     */
    private static FileFakeActivity open() {
        return Robolectric.buildActivity(FileFakeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileFakeActivity.class)).setup().get();
    }

    /**
     * No view holder is bound until the list is measured and laid out; exact 1080 by 1920 specs
     * leave room for every row these tests create, so the requested position has a holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Finds a picker entry by its displayed name and clicks it: a folder is entered and a file is
     * toggled. A missing name fails with that name instead of a null holder.
     */
    private static void tap(RecyclerView list, String name) {
        FilePickerAdapter rows = (FilePickerAdapter) list.getAdapter();
        for (int i = 0; i < rows.items.size(); i++) {
            if (rows.items.get(i).name.equals(name)) {
                row(list, i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /** Confirms the open dialog, then waits for the worker threads and the UI steps they post. */
    private static void confirm() throws InterruptedException {
        // The 300 ms sleep lets the worker threads finish before idling runs the UI steps they
        // posted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAllFilesAccessTheAccessSettingIsOpened() {
        // Access is revoked before the screen opens, so its first action is to request it.
        allFilesAccess(false);
        FileFakeActivity activity = open();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        // The request carries this app's package URI, so the settings page opens on the app's own
        // entry.
        assertEquals("package:" + activity.getPackageName(), request.getDataString());
    }

    @Test
    public void pickedDocumentLandsInTheDecoyFolderOnly() throws IOException {
        write(documents, "report.pdf");
        FileFakeActivity activity = open();
        // The decoy folder starts empty, so the placeholder is shown.
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());

        activity.binding.addButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result under request code 9999; the result below is
        // delivered with this same intent.
        assertEquals(9999, request.requestCode);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        // The first tap enters Documents from the picker's root listing, and the second selects
        // the file inside it.
        tap(picker.list, documents.getName());
        tap(picker.list, "report.pdf");
        picker.getWindow().getDecorView().findViewWithTag("done").performClick();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // onResume is called directly so the list reloads after the result has been handled.
        activity.onResume();

        assertTrue(new File(Environment.getExternalStorageDirectory(), ".CalData/5678/.FData/report.pdf" + SUFFIX).exists());
        assertFalse(new File(documents, "report.pdf").exists());
        // list() gives null when the real file folder does not exist, so both null and empty count
        // as untouched.
        String[] real = FileUtils.getFileDir().list();
        assertTrue("the real vault stays empty", real == null || real.length == 0);
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        // The row shows the original name, with the vault suffix removed.
        assertEquals("report.pdf", ((FileViewHolder) row(activity.binding.recyclerView, 0)).title.getText().toString());
    }

    @Test
    public void tapOpensTheDocumentThroughTheFileProvider() throws IOException {
        // The name ends in .txt before the suffix, which gives the text/plain type checked below.
        write(decoy, "memo.txt" + SUFFIX);
        FileFakeActivity activity = open();
        // FileProvider keeps the roots of an authority in a static cache; each test has its own data dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();

        // With no row in selection mode, a tap opens the document instead of selecting it.
        row(activity.binding.recyclerView, 0).itemView.performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI carries the app's FileProvider authority, the package name followed by
        // .provider.
        assertEquals(activity.getPackageName() + ".provider", view.getData().getAuthority());
        assertEquals("text/plain", view.getType());
        // Opening writes a copy under the app's files directory with the original name.
        assertTrue(new File(activity.getFilesDir(), "memo.txt").exists());
    }

    @Test
    public void selectAllAndDeleteRemovesEveryDocumentForGood() throws Exception {
        File first = write(decoy, "a.txt" + SUFFIX);
        File second = write(decoy, "b.doc" + SUFFIX);
        FileFakeActivity activity = open();

        // A long press enters selection mode and shows the action menu.
        row(activity.binding.recyclerView, 0).itemView.performLongClick();
        assertEquals(View.VISIBLE, activity.binding.menuLayout.getVisibility());
        // Select all marks both documents before delete is chosen.
        activity.binding.allLayout.performClick();
        activity.binding.deleteLayout.performClick();
        confirm();

        assertFalse(first.exists());
        assertFalse(second.exists());
        // Deleting does not restore anything: the document is not back in Documents either.
        assertFalse(new File(documents, "a.txt").exists());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        // With the decoy vault empty again, the add button is visible.
        assertEquals(View.VISIBLE, activity.binding.addButton.getVisibility());
    }

    @Test
    public void restorePutsOnlyTheCheckedDocumentBackUnderDocuments() throws Exception {
        File kept = write(decoy, "kept.pdf" + SUFFIX);
        // Makes kept.pdf one minute older so letter.pdf, the newer one, is listed at position 0 as
        // the next assertion expects.
        kept.setLastModified(kept.lastModified() - 60_000);
        write(decoy, "letter.pdf" + SUFFIX);
        FileFakeActivity activity = open();

        FileViewHolder letter = (FileViewHolder) row(activity.binding.recyclerView, 0);
        assertEquals("letter.pdf", letter.title.getText().toString());
        letter.itemView.performLongClick();
        // Unlock acts only on the one row selected by the long press.
        activity.binding.unlockLayout.performClick();
        confirm();

        assertTrue(new File(documents, "letter.pdf").exists());
        assertFalse(new File(decoy, "letter.pdf" + SUFFIX).exists());
        assertTrue(kept.exists());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.binding.menuLayout.getVisibility());
    }

    /**
     * Finds a row by its stored name, which includes the suffix for documents and is bare for
     * folders, so no list order is assumed.
     */
    private static int indexOf(FileFakeActivity activity, String name) {
        for (int i = 0; i < activity.adapter.files.size(); i++) {
            if (activity.adapter.files.get(i).name.equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void tapOpensArchivesWithArchiveTypes() throws IOException {
        write(decoy, "photos.zip" + SUFFIX);
        write(decoy, "backup.rar" + SUFFIX);
        FileFakeActivity activity = open();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();

        // The type comes from the extension before the suffix: .zip gives application/zip and .rar
        // gives application/x-rar-compressed.
        row(activity.binding.recyclerView, indexOf(activity, "photos.zip" + SUFFIX)).itemView.performClick();
        assertEquals("application/zip", shadowOf(activity).getNextStartedActivity().getType());
        row(activity.binding.recyclerView, indexOf(activity, "backup.rar" + SUFFIX)).itemView.performClick();
        assertEquals("application/x-rar-compressed", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void folderRemovedWhileListedShowsAsEmpty() throws IOException {
        File old = new File(decoy, "Old");
        old.mkdirs();
        write(decoy, "a.txt" + SUFFIX);
        FileFakeActivity activity = open();
        // A first layout binds every row while the folder still exists.
        row(activity.binding.recyclerView, 0);
        // Another app removes the folder while the list is on screen; the long press redraws every row.
        old.delete();

        // The long press comes after the deletion, so the folder row is bound again for a folder
        // that is no longer on disk.
        row(activity.binding.recyclerView, indexOf(activity, "a.txt" + SUFFIX)).itemView.performLongClick();
        ImageView folder = ((FileViewHolder) row(activity.binding.recyclerView, indexOf(activity, "Old"))).thumbnail;
        // The missing folder is drawn with the empty-folder icon.
        assertEquals(R.drawable.ic_folder_empty, shadowOf(folder.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.binding.menuLayout.getVisibility());
    }

    @Test
    public void singleFilePickerTappedTwiceReturnsNoFile() throws IOException {
        write(documents, "report.pdf");
        FileFakeActivity activity = open();
        activity.binding.addButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The picker asked for one file at a time.
        FilePickerConfigHolder.config.selectMultiple = false;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        tap(picker.list, documents.getName());
        tap(picker.list, "report.pdf");
        assertEquals(List.of(new File(documents, "report.pdf").getAbsolutePath()), picker.T);
        // A second tap on the same document in single-file mode leaves nothing selected, so done
        // returns an empty filePaths list.
        tap(picker.list, "report.pdf");
        picker.getWindow().getDecorView().findViewWithTag("done").performClick();

        assertEquals(0, shadowOf(picker).getResultIntent().getStringArrayListExtra("filePaths").size());
    }
}
