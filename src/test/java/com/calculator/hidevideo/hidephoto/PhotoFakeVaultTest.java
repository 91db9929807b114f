/*
 * Drives the decoy photo screen, PhotoFakeActivity, with cachedValue set to fake password 5609 so
 * FileUtils.getFakePhotoDir() resolves to that password's photo folder. decoyTree also creates the
 * real photo folder and the recycle folder. That lets tests show the real folder stays empty and
 * read what delete moved into the bin. Photos are hidden through the Matisse picker, and albums
 * are made and renamed through the screen's dialogs. Loading and file moves finish asynchronously,
 * so each test waits on a condition through VaultFiles.waitFor before asserting.
 */
package com.calculator.hidevideo.hidephoto;

import static com.calculator.hidevideo.hidephoto.VaultFiles.write;
import static com.calculator.hidevideo.hidephoto.VaultFiles.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The decoy photo vault: everything it hides, files and deletes stays under .CalData/<fake password>/.PData. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFakeVaultTest {
    /**
     * Public DCIM folder that the picker reads photos from and that unhidden albums return to.
     */
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    /**
     * Set in decoyTree after cachedValue, since the fake folder path depends on it.
     */
    private File fakeData;

    @Before
    public void decoyTree() {
        MyApplication.cachedValue = "5609";
        fakeData = FileUtils.getFakePhotoDir();
        fakeData.mkdirs();
        // Created so that list() on the real photo folder returns an array and the emptiness
        // checks can read its length.
        FileUtils.getPhotoDir().mkdirs();
        // Bin folder that delete moves photos into.
        FileUtils.getRecycleDataDir().mkdirs();
        dcim.mkdirs();
    }

    @After
    public void realPasswordAgain() {
        MyApplication.cachedValue = "";
    }



    /** Opened as the decoy home's photo tile opens it. */
    private static PhotoFakeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoFakeActivity.class);
        PhotoFakeActivity activity = Robolectric.buildActivity(PhotoFakeActivity.class, intent).setup().get();
        // The grid adapter is attached only after loading finishes, so the helper waits for it
        // before returning.
        waitFor(() -> activity.binding.recyclerView.getAdapter() != null);
        return activity;
    }

    /**
     * The screen shows either the photo grid or the album grid; whichever is visible is laid out
     * at a fixed size so its children exist to count or click.
     */
    private static RecyclerView grid(PhotoFakeActivity activity) {
        RecyclerView grid = activity.binding.recyclerView.getVisibility() == View.VISIBLE
                ? activity.binding.recyclerView : activity.binding.recyclerViewFolder;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void pickedPhotoIsHiddenInTheDecoyFolderOnly() throws IOException {
        write(dcim, "a.jpg");
        PhotoFakeActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.llEmpty.getVisibility());

        activity.findViewById(R.id.add_fab).performClick();
        activity.findViewById(R.id.add_photo_fab).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ActivityController<MatisseActivity> picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup();
        View root = picker.get().getWindow().getDecorView();
        // Idles so the picker's grid loads before the photo is looked up by its path tag.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewWithTag(new File(dcim, "a.jpg").getAbsolutePath()).performClick();
        root.findViewWithTag("done").performClick();

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        // Exactly one entry: the photo's name with the vault suffix added.
        assertArrayEquals(new String[]{"a.jpg444.3.y.z"}, fakeData.list());
        assertEquals(0, FileUtils.getPhotoDir().list().length);
        assertFalse(new File(dcim, "a.jpg").exists());
        // The grid now has one child, the hidden photo.
        assertEquals(1, grid(activity).getChildCount());
        assertEquals(View.GONE, activity.binding.llEmpty.getVisibility());
    }

    @Test
    public void albumIsCreatedOpenedAndRenamedInTheDecoyFolder() throws IOException {
        PhotoFakeActivity activity = open();
        activity.findViewById(R.id.add_fab).performClick();
        activity.findViewById(R.id.add_folder_fab).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edtNameFolder)).setText("Trip");
        // Adding the album creates a plain folder, named as typed, under the decoy folder.
        create.findViewById(R.id.tvAdd).performClick();
        assertTrue(new File(fakeData, "Trip").isDirectory());

        // Written after creation, as if a photo had been hidden in the album, so opening it shows
        // one item.
        write(new File(fakeData, "Trip"), "c.jpg444.3.y.z");
        // The new album is the only grid child, so child 0 opens it.
        grid(activity).getChildAt(0).performClick();
        assertEquals("Trip", activity.binding.tvTitle.getText().toString());
        assertEquals(1, grid(activity).getChildCount());

        activity.binding.frEdit.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtNameFolder)).setText("Holiday");
        rename.findViewById(R.id.tvChange).performClick();
        // Renaming finishes asynchronously; the updated title is what the test waits for before
        // checking the moved folder.
        waitFor(() -> "Holiday".equals(activity.binding.tvTitle.getText().toString()));
        assertTrue(new File(fakeData, "Holiday/c.jpg444.3.y.z").exists());
        // The real photo folder stays empty through create, open and rename.
        assertEquals(0, FileUtils.getPhotoDir().list().length);
    }

    @Test
    public void selectAllAndDeleteMovesThePhotosToTheBin() throws IOException {
        write(fakeData, "x.jpg444.3.y.z");
        write(fakeData, "y.jpg444.3.y.z");
        PhotoFakeActivity activity = open();
        // A long press on the first photo enters selection mode; select all then marks both.
        grid(activity).getChildAt(0).performLongClick();
        activity.binding.llAll.performClick();
        activity.binding.llDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();

        // Waits for both the empty list and the end of selection mode before reading the folders.
        waitFor(() -> activity.photoAdapter.getItemCount() == 0 && !activity.selectionMode);
        assertEquals(0, fakeData.list().length);
        String[] bin = FileUtils.getRecycleDataDir().list();
        // list() gives no set order, so the names are sorted before comparing.
        Arrays.sort(bin);
        // Deleted photos keep their suffixed names in the bin.
        assertArrayEquals(new String[]{"x.jpg444.3.y.z", "y.jpg444.3.y.z"}, bin);
        assertEquals(View.VISIBLE, activity.binding.llEmpty.getVisibility());
    }

    @Test
    public void unhidingAlbumsGoesOnPastAFileThatCannotBeRestored() throws IOException {
        new File(fakeData, "Trip").mkdirs();
        write(new File(fakeData, "Trip"), "c.jpg444.3.y.z");
        new File(fakeData, "Beach").mkdirs();
        write(new File(fakeData, "Beach"), "d.jpg444.3.y.z");
        // DCIM already holds a plain file named like the first album, so no album folder can be made there.
        write(dcim, "Trip");
        PhotoFakeActivity activity = open();
        // A long press on the first album enters selection mode, and select all then marks both
        // albums.
        grid(activity).getChildAt(0).performLongClick();
        activity.binding.llAll.performClick();
        activity.binding.llUnlock.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();

        // The end of selection mode is the sign that the unhide pass has finished.
        waitFor(() -> !activity.selectionMode);
        // Beach is still restored without the suffix, and its hidden folder removed, despite Trip
        // failing.
        assertTrue(new File(dcim, "Beach/d.jpg").exists());
        assertFalse(new File(fakeData, "Beach").exists());
        // Trip, which could not be restored, stays hidden with its photo.
        assertTrue(new File(fakeData, "Trip/c.jpg444.3.y.z").exists());
        // Only the Trip album is still listed.
        assertEquals(1, activity.photoAdapter.getItemCount());
    }
}
