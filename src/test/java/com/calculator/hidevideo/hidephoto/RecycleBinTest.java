/*
 * Tests the recycle bin screen and its viewer against real directories under external storage:
 * .RData is the bin, and .PData and .VData are the photo and video vaults. Before each test, three
 * one-byte files are written into the bin and the bin activity is built and shown, so every test
 * starts with three items. grid lays the list out at a fixed size so its rows exist. deleteChecked
 * taps delete and OK, then polls until selection mode leaves 1. left lists what is still in the
 * bin.
 */
package com.calculator.hidevideo.hidephoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.slideview.recycle.ViewRecycleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    /**
     * The paths are built directly here. The photo-vault test depends on the app reading and
     * writing these same directories.
     */
    private final File calData = new File(Environment.getExternalStorageDirectory(), ".CalData");
    private final File rData = new File(calData, ".RData");
    private RecycleBinActivity bin;

    @Before
    public void fillBin() throws IOException {
        rData.mkdirs();
        new File(calData, ".PData").mkdirs();
        new File(calData, ".VData").mkdirs();
        // One name contains .mp4, so restore has a video to send to .VData as well as photos for
        // .PData.
        for (String name : new String[]{"a.jpg444.3.y.z", "b.mp4444.3.y.z", "c.png444.3.y.z"}) {
            try (FileOutputStream out = new FileOutputStream(new File(rData, name))) {
                out.write(1);
            }
        }
        // visible() attaches the activity to a window so its views can be clicked like shown ones.
        bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().visible().get();
    }

    private RecyclerView grid() {
        RecyclerView grid = bin.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private void deleteChecked() throws InterruptedException {
        bin.findViewById(R.id.fabDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        // Polls at most 100 times with 20 ms sleeps, about 2 s, idling the main looper each time
        // until selectionMode leaves 1. If it never does, the loop simply ends and the assertions
        // run anyway.
        for (int i = 0; i < 100 && bin.selectionMode == 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String[] left() {
        // Sorted, because File.list gives no fixed order.
        String[] names = rData.list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void deleteForGoodRemovesOnlyTheCheckedItems() throws InterruptedException {
        assertEquals(3, grid().getAdapter().getItemCount());
        assertEquals(View.GONE, bin.findViewById(R.id.llMenuAction).getVisibility());

        // A long-press selects row 0. Tapping row 2 twice selects it and then clears it, so only
        // the first item should be deleted.
        grid().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        grid().findViewHolderForAdapterPosition(2).itemView.performClick();
        grid().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.VISIBLE, bin.findViewById(R.id.llMenuAction).getVisibility());
        // The name is read before deleting because the items list changes afterwards.
        String first = bin.items.get(0).name;
        deleteChecked();

        assertEquals(2, left().length);
        assertFalse(Arrays.asList(left()).contains(first));
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(View.GONE, bin.findViewById(R.id.llMenuAction).getVisibility());

        grid().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Starts selection with a long-press, then llAll selects every remaining item, so the
        // delete empties the bin.
        bin.findViewById(R.id.llAll).performClick();
        deleteChecked();
        assertEquals(0, left().length);
        assertEquals(View.VISIBLE, bin.findViewById(R.id.frEmpty).getVisibility());
    }

    @Test
    public void photoDeletedInThePhotoVaultIsListed() throws Exception {
        // Puts a photo in the vault and deletes it through PhotoActivity's own action bar, which
        // checks that the two screens share the bin.
        try (FileOutputStream out = new FileOutputStream(new File(calData, ".PData/p.jpg444.3.y.z"))) {
            out.write(2);
        }
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class).setup().visible().get();
        // Waits, in the same way as deleteChecked, for the vault to list its single photo before
        // tapping it.
        for (int i = 0; i < 100 && photos.mPhotoItems.size() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView photoGrid = photos.mBinding.recyclerView;
        photoGrid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        photoGrid.layout(0, 0, 1080, 1920);
        photoGrid.getChildAt(0).performLongClick();
        photos.mBinding.llDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        for (int i = 0; i < 100 && !photos.mPhotoItems.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A new bin activity is built so that its list is read after the move. It holds the three
        // setup files plus the moved photo, 4 in all.
        bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().visible().get();
        assertTrue(Arrays.asList(left()).contains("p.jpg444.3.y.z"));
        assertEquals(4, grid().getAdapter().getItemCount());
    }

    @Test
    public void viewerRestoresIntoTheVaultAndDeletesForGood() {
        // A plain tap, not a long-press, opens the viewer at the tapped position, which is passed
        // as START.
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(bin).getNextStartedActivity();
        assertEquals(ViewRecycleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("START", -1));
        ViewRecycleActivity viewer = Robolectric.buildActivity(ViewRecycleActivity.class, open).setup().get();
        // Keeps the title of the page the viewer opens on, so the restored file can be found by
        // name.
        String shown = ((recyclebin.RecycleMediaItem) viewer.items.get(1)).title;

        viewer.findViewById(R.id.llRestore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        // Restore picks the vault by name: a title containing .mp4, such as b.mp4444.3.y.z, goes
        // to .VData, and any other title goes to .PData.
        File vault = new File(calData, shown.contains(".mp4") ? ".VData" : ".PData");
        assertArrayEquals(new String[]{shown}, vault.list());

        // The bin went from 3 to 2 on restore, and deleting for good leaves 1, both on disk and in
        // the viewer's list.
        viewer.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        assertEquals(1, left().length);
        assertEquals(1, viewer.items.size());

        // Deleting the last item empties the bin and finishes the viewer.
        viewer.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        assertEquals(0, left().length);
        assertTrue(viewer.isFinishing());

        // A freshly built bin finds nothing on disk and shows its empty view.
        bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        assertEquals(View.VISIBLE, bin.findViewById(R.id.frEmpty).getVisibility());
    }

    @Test
    public void aFolderGoneFromDiskStillDrawsWhenSelecting() {
        // A directory inside the bin is listed as an item too, making four.
        File old = new File(rData, "Old");
        old.mkdirs();
        bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().visible().get();
        assertEquals(4, grid().getAdapter().getItemCount());

        // The folder is removed after the list was built. Selecting still works and the count
        // stays 4, so selection does not reread the disk.
        old.delete();
        grid().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(View.VISIBLE, bin.findViewById(R.id.llMenuAction).getVisibility());
        assertEquals(4, grid().getAdapter().getItemCount());
    }
}
