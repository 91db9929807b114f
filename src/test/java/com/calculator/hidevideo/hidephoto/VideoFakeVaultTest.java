/*
 * Each test starts in a decoy video vault. openDecoyVault sets the static
 * MyApplication.cachedValue to "5609", makes the decoy, real and recycle-bin folders, opens
 * VideoFakeActivity and waits for its adapter. leaveDecoy clears the static afterwards. hide uses
 * the add buttons and answers the picker with a DCIM clip, and grid lays out the RecyclerView so
 * its view holders exist. The tests check where files end up on disk and what the screen shows
 * after hiding a clip, creating a folder, deleting and unhiding.
 */
package com.calculator.hidevideo.hidephoto;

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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mediagallery.hashone.gallery.MediaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** The decoy video vault opened with a fake password: imports land in .CalData/<fake>/.VData, never in the real vault. */
@RunWith(RobolectricTestRunner.class)
public class VideoFakeVaultTest {
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * The folder is named by the same value that is put in cachedValue; decoy imports are expected
     * here.
     */
    private final File fakeVData = new File(root, ".CalData/5609/.VData");
    /**
     * The real vault's folder must stay empty in every test, proving nothing leaks out of the
     * decoy.
     */
    private final File realVData = new File(root, ".CalData/.VData");
    /**
     * The recycle bin is the shared .CalData/.RData, not a folder under the decoy path.
     */
    private final File rData = new File(root, ".CalData/.RData");
    private VideoFakeActivity vault;

    @Before
    public void openDecoyVault() {
        // As the calculator does when a fake password is typed; the folders are made when it is created.
        MyApplication.cachedValue = "5609";
        fakeVData.mkdirs();
        realVData.mkdirs();
        rData.mkdirs();
        vault = Robolectric.buildActivity(VideoFakeActivity.class).setup().visible().get();
        // The adapter is set only after a load on a worker thread posts back to the main looper,
        // so waitFor runs the looper until it appears.
        waitFor(() -> vault.itemAdapter != null);
    }

    @After
    public void leaveDecoy() {
        // cachedValue is a static field, so it is reset after each test to keep "5609" from
        // reaching the next test.
        MyApplication.cachedValue = "";
    }


    /** The add button, then add-video: the gallery picker returns the clip's path under "paths". */
    private void hide(File clip) {
        vault.findViewById(R.id.add_fab).performClick();
        vault.findViewById(R.id.add_photo_fab).performClick();
        Intent picker = shadowOf(vault).getNextStartedActivityForResult().intent;
        // The decoy screen's picker is the gallery MediaActivity, and its result carries the
        // selection under "paths".
        assertEquals(MediaActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(clip.getAbsolutePath());
        shadowOf(vault).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        // Which list grows depends on whether a folder is open: items at the top level,
        // folderItems inside one. The empty view turning GONE shows the screen has caught up with
        // the list.
        waitFor(() -> (vault.folderLevel == 0 ? vault.items : vault.folderItems).size() == 1
                && vault.findViewById(R.id.llEmpty).getVisibility() == View.GONE);
    }

    private RecyclerView grid() {
        RecyclerView grid = vault.findViewById(R.id.recyclerView);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null. 1080 by 1920 is enough room for the few
        // rows these tests add.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static File clip(String name) throws IOException {
        // Clips start in the public DCIM folder, which is also where unhiding restores them.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        return VaultFiles.write(dcim, name);
    }

    @Test
    public void pickedVideoIsHiddenInTheDecoyFolderOnly() throws IOException {
        File clip = clip("a.mp4");
        hide(clip);

        // Hiding moves the file, so the source is gone, and appends the vault's suffix to the
        // name: a.mp4 becomes a.mp4444.3.y.z.
        assertArrayEquals(new String[]{"a.mp4444.3.y.z"}, fakeVData.list());
        assertEquals(0, realVData.list().length);
        assertFalse(clip.exists());
        assertEquals(1, grid().getAdapter().getItemCount());
    }

    @Test
    public void folderIsMadeOpenedAndFilledInTheDecoyFolder() throws IOException {
        vault.findViewById(R.id.add_fab).performClick();
        vault.findViewById(R.id.add_folder_fab).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.edtNameFolder)).setText("Trips");
        create.findViewById(R.id.tvAdd).performClick();

        // The folder already exists on disk right after tvAdd, with no wait, and the real vault is
        // still empty.
        assertTrue(new File(fakeVData, "Trips").isDirectory());
        assertEquals(0, realVData.list().length);
        assertEquals(1, grid().getAdapter().getItemCount());

        // Tapping the folder row opens it: folderLevel becomes 1 and the title shows the folder
        // name. The next hide then fills folderItems instead of items.
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, vault.folderLevel);
        assertEquals("Trips", ((TextView) vault.findViewById(R.id.tvTitle)).getText().toString());
        hide(clip("c.mp4"));
        assertArrayEquals(new String[]{"c.mp4444.3.y.z"}, new File(fakeVData, "Trips").list());
        // folderAdapter holds the open folder's contents, separate from the top-level itemAdapter.
        assertEquals(1, vault.folderAdapter.getItemCount());
    }

    @Test
    public void deletedDecoyVideoGoesToTheRecycleBin() throws IOException {
        hide(clip("b.mp4"));

        // A long press enters selection mode. Delete asks for confirmation, and selectionMode
        // turns false once the worker has finished.
        grid().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(vault.selectionMode);
        vault.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        waitFor(() -> !vault.selectionMode);

        // The deleted file keeps its suffixed name in .RData, and the decoy folder is left empty.
        assertArrayEquals(new String[]{"b.mp4444.3.y.z"}, rData.list());
        assertEquals(0, fakeVData.list().length);
        assertEquals(View.VISIBLE, vault.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void unhidingGoesOnPastAFolderThatCannotBeRestored() throws IOException {
        hide(clip("b.mp4"));
        vault.findViewById(R.id.add_fab).performClick();
        vault.findViewById(R.id.add_folder_fab).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.edtNameFolder)).setText("Trips");
        create.findViewById(R.id.tvAdd).performClick();
        // A hidden file is written into the folder directly on disk, without going through the
        // screen.
        VaultFiles.write(new File(fakeVData, "Trips"), "c.mp4444.3.y.z");
        // DCIM already holds a plain file named like the folder, so no folder can be made there.
        clip("Trips");

        grid().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press selects the first row, then llAll selects every row, including the
        // folder.
        vault.findViewById(R.id.llAll).performClick();
        vault.findViewById(R.id.llUnlock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        waitFor(() -> !vault.selectionMode);

        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The loose clip is restored to DCIM under its original name. The folder's file stays
        // hidden and the folder row remains, so one item is left.
        assertTrue(new File(dcim, "b.mp4").exists());
        assertTrue(new File(fakeVData, "Trips/c.mp4444.3.y.z").exists());
        assertEquals(1, vault.itemAdapter.getItemCount());
    }
}
