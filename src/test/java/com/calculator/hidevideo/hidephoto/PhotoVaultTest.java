/*
 * Runs the photo vault screen end to end under Robolectric. Each test writes files into the camera
 * folder or the vault directory, opens PhotoActivity, and taps its grid, action bar and confirm
 * dialogs. It then checks what ended up on disk and in the activity's item list. The @Before
 * method creates the directories every test writes into. open and grid make the list's rows
 * reachable, and select and confirm replay the press-then-OK order the screen expects. Several
 * actions finish later, so the tests poll with waitFor before asserting.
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
import androidx.viewpager2.widget.ViewPager2;

import com.calculator.hidevideo.hidephoto.slideview.photo.ViewPhotoActivity;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {
    /**
     * Picked photos are read from here, and unhide puts photos back here with the trailing name
     * part removed.
     */
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    /**
     * The vault directory whose listing the tests compare against expected file names.
     */
    private final File pData = FileUtils.getPhotoDir();

    /**
     * Creates the vault, bin and camera directories before each test, so write has a place to put
     * files and the activity has directories to scan.
     */
    @Before
    public void vaultTree() {
        pData.mkdirs();
        FileUtils.getRecycleDataDir().mkdirs();
        new File(dcim, "Camera").mkdirs();
    }



    /**
     * setup() runs the activity through create, start and resume. waitFor then polls until the
     * recycler view has an adapter, so later grid calls find rows to lay out.
     */
    private static PhotoActivity open() {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        waitFor(() -> activity.mBinding.recyclerView.getAdapter() != null);
        return activity;
    }

    /**
     * Returns the root list while it is visible and the folder list otherwise, for example after
     * an album is opened. It measures and lays out the list at an exact 1080x1920, because
     * getChildAt and findViewHolderForAdapterPosition only see rows that have been laid out.
     */
    private static RecyclerView grid(PhotoActivity activity) {
        RecyclerView grid = activity.mBinding.recyclerView.getVisibility() == View.VISIBLE
                ? activity.mBinding.recyclerView : activity.mBinding.recyclerViewFolder;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /**
     * File.list gives no fixed order, so the names are sorted to make assertArrayEquals
     * comparisons stable.
     */
    private static String[] sortedNames(File dir) {
        String[] names = dir.list();
        Arrays.sort(names);
        return names;
    }

    /** Long-presses the first named row, then taps the others, as a user ticks several photos. */
    private static void select(PhotoActivity activity, String... names) {
        // Each name is matched against mPhotoItems, and its index is used as the adapter position.
        // A name with no match is skipped silently, and a name that appears twice is clicked at
        // each position.
        for (int n = 0; n < names.length; n++) {
            for (int i = 0; i < activity.mPhotoItems.size(); i++) {
                if (activity.mPhotoItems.get(i).name.equals(names[n])) {
                    View row = grid(activity).findViewHolderForAdapterPosition(i).itemView;
                    if (n == 0) {
                        row.performLongClick();
                    } else {
                        row.performClick();
                    }
                }
            }
        }
    }

    /**
     * Taps the action, then presses OK on whatever dialog opened last, and returns that dialog.
     */
    private static Dialog confirm(View action) {
        action.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvOK).performClick();
        return dialog;
    }

    @Test
    public void pickedPhotosMoveIntoTheVaultAndShowInTheGrid() throws IOException {
        write(new File(dcim, "Camera"), "a.jpg");
        write(dcim, "b.png");
        PhotoActivity activity = open();
        assertEquals(View.VISIBLE, activity.mBinding.llEmpty.getVisibility());

        // The add button opens the menu and the photo option starts the picker. The intent it
        // starts is the one the picker activity is then built with.
        activity.findViewById(R.id.add_fab).performClick();
        activity.findViewById(R.id.add_photo_fab).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ActivityController<MatisseActivity> picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup();
        View root = picker.get().getWindow().getDecorView();
        // Idles the main looper so the picker can list the media and bind rows, which are tagged
        // with absolute file paths and found by those paths below.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewWithTag(new File(dcim, "Camera/a.jpg").getAbsolutePath()).performClick();
        root.findViewWithTag(new File(dcim, "b.png").getAbsolutePath()).performClick();
        root.findViewWithTag("done").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());

        // Hands the picker's own result intent back to PhotoActivity as though the picker had
        // returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        // Both picked files land directly in the vault with the same suffix appended. The photo
        // from the Camera subfolder is not kept in a subfolder.
        assertArrayEquals(new String[]{"a.jpg444.3.y.z", "b.png444.3.y.z"}, sortedNames(pData));
        assertFalse(new File(dcim, "b.png").exists());
        assertEquals(2, grid(activity).getChildCount());
        assertEquals(View.GONE, activity.mBinding.llEmpty.getVisibility());
    }

    @Test
    public void createOpenAndRenameAnAlbum() throws IOException {
        PhotoActivity activity = open();
        activity.findViewById(R.id.add_fab).performClick();
        activity.findViewById(R.id.add_folder_fab).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edtNameFolder)).setText("Trip");
        create.findViewById(R.id.tvAdd).performClick();
        assertTrue(new File(pData, "Trip").isDirectory());
        assertEquals(1, grid(activity).getChildCount());

        // Creating a second album with the same name must show the exist toast instead of making
        // another directory.
        activity.findViewById(R.id.add_folder_fab).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edtNameFolder)).setText("Trip");
        again.findViewById(R.id.tvAdd).performClick();
        assertEquals(activity.getString(R.string.exist), ShadowToast.getTextOfLatestToast());

        // The file is written after the album exists but before it is opened. A grid of one row
        // therefore shows the album's contents are read from disk when it is opened.
        write(new File(pData, "Trip"), "c.jpg444.3.y.z");
        grid(activity).getChildAt(0).performClick();
        assertEquals("Trip", activity.mBinding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.mBinding.recyclerViewFolder.getVisibility());
        assertEquals(1, grid(activity).getChildCount());

        // Rename finishes later, so the test waits for the title to change before it checks the
        // disk.
        activity.mBinding.frEdit.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtNameFolder)).setText("Holiday");
        rename.findViewById(R.id.tvChange).performClick();
        waitFor(() -> "Holiday".equals(activity.mBinding.tvTitle.getText().toString()));
        // Only Holiday remains and it still holds c.jpg444.3.y.z, so the rename moves the
        // directory rather than copying it.
        assertArrayEquals(new String[]{"Holiday"}, sortedNames(pData));
        assertTrue(new File(pData, "Holiday/c.jpg444.3.y.z").exists());
    }

    @Test
    public void deleteMovesToTheBinAndUnhideRestoresToDcim() throws IOException {
        write(pData, "x.jpg444.3.y.z");
        write(pData, "y.jpg444.3.y.z");
        PhotoActivity activity = open();
        RecyclerView grid = grid(activity);
        assertEquals(2, grid.getChildCount());

        // A long-press on a row enters selection mode and shows the action bar.
        grid.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, activity.mBinding.llMenuAction.getVisibility());
        confirm(activity.mBinding.llDelete);
        waitFor(() -> activity.mPhotoItems.size() == 1 && !activity.mSelectionMode);
        assertEquals(1, FileUtils.getRecycleDataDir().list().length);

        grid(activity).getChildAt(0).performLongClick();
        confirm(activity.mBinding.llUnlock);
        waitFor(() -> activity.mPhotoItems.isEmpty());
        assertEquals(0, pData.list().length);
        // The first row could be either file, so the test works out which one was unhidden from
        // the bin's contents. If x is in the bin, y was restored, and it comes back to DCIM as
        // y.jpg.
        String restored = FileUtils.getRecycleDataDir().list()[0].startsWith("x") ? "y.jpg" : "x.jpg";
        assertTrue(new File(dcim, restored).exists());
        assertEquals(View.VISIBLE, activity.mBinding.llEmpty.getVisibility());
    }

    @Test
    public void viewerOpensAtStartAndDeleteMovesThePhotoToTheBin() throws IOException {
        File first = write(pData, "p1.jpg444.3.y.z");
        // The space and the '#' in this name check that unusual characters reach the title and the
        // move unchanged.
        File second = write(pData, "p #2.jpg444.3.y.z");
        // openedActivities is static and supplies the viewer's pages, so it is cleared before it
        // is filled.
        MyApplication.openedActivities.clear();
        MyApplication.openedActivities.add(first.getAbsolutePath());
        MyApplication.openedActivities.add(second.getAbsolutePath());
        // START=1 asks the viewer to open on the second entry.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ViewPhotoActivity.class).putExtra("START", 1);
        ViewPhotoActivity viewer = Robolectric.buildActivity(ViewPhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = viewer.findViewById(R.id.id_vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("p #2.jpg444.3.y.z", viewer.tvTitle.getText().toString());

        // Delete moves the shown file into the bin under the same name and removes it from the
        // viewer's item list.
        confirm(viewer.findViewById(R.id.llDelete));
        assertTrue(new File(FileUtils.getRecycleDataDir(), "p #2.jpg444.3.y.z").exists());
        assertFalse(second.exists());
        assertEquals(1, viewer.items.size());
    }

    @Test
    public void anAlbumFileThatCannotMoveKeepsTheAlbumAndTheBatchEnds() throws IOException {
        File trip = new File(pData, "Trip");
        // Day1 is a subdirectory inside the album, alongside an ordinary file.
        new File(trip, "Day1").mkdirs();
        write(trip, "c.jpg444.3.y.z");
        write(pData, "x.jpg444.3.y.z");
        write(pData, "y.jpg444.3.y.z");
        PhotoActivity activity = open();

        // The album and a loose photo are selected together in one batch.
        select(activity, "Trip", "x.jpg444.3.y.z");
        confirm(activity.mBinding.llDelete);
        waitFor(() -> !activity.mSelectionMode);
        // The album's file and the loose photo both reach the bin. Day1 stays, so the Trip album
        // is kept, and the two remaining items are Trip and y.
        assertTrue(new File(FileUtils.getRecycleDataDir(), "c.jpg444.3.y.z").exists());
        assertTrue(new File(FileUtils.getRecycleDataDir(), "x.jpg444.3.y.z").exists());
        assertTrue(new File(trip, "Day1").isDirectory());
        assertEquals(2, activity.mPhotoItems.size());

        // Unhide with Trip selected restores y to DCIM but keeps Trip and its Day1 folder, which
        // leaves Trip as the only item.
        select(activity, "Trip", "y.jpg444.3.y.z");
        confirm(activity.mBinding.llUnlock);
        waitFor(() -> !activity.mSelectionMode);
        assertTrue(new File(dcim, "y.jpg").exists());
        assertTrue(new File(trip, "Day1").isDirectory());
        assertEquals(1, activity.mPhotoItems.size());
    }
}
