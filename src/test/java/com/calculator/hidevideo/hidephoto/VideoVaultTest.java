/*
 * Tests the real video vault, VideoActivity, and the preview, pager and player screens it leads
 * to. openVault makes the .VData, .RData and DCIM folders, builds the activity and waits until its
 * adapter is attached to the grid. A test that seeds files first calls openVault again so a new
 * screen loads them. Helpers hide clips through the picker, lay out the grid, select rows by name
 * and confirm delete or unhide, each waiting on isLoading and selectionMode. The tests then check
 * the file system and the item counts.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calculator.hidevideo.hidephoto.slideview.PreViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivityNew;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {
    private final File root = Environment.getExternalStorageDirectory();
    private final File vData = new File(root, ".CalData/.VData");
    private final File rData = new File(root, ".CalData/.RData");
    /**
     * Robolectric's public DCIM holds the clips before hiding and receives them when the grid
     * unhides. The pager restores somewhere else, into DCIM under root.
     */
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    private VideoActivity vault;

    @Before
    public void openVault() {
        vData.mkdirs();
        rData.mkdirs();
        dcim.mkdirs();
        vault = Robolectric.buildActivity(VideoActivity.class).setup().visible().get();
        // The wait is for the grid's adapter to be the same object as itemAdapter, not just
        // non-null, so later grid() lookups see the loaded list.
        waitFor(() -> vault.itemAdapter != null && ((RecyclerView) vault.findViewById(R.id.recyclerView)).getAdapter() == vault.itemAdapter);
    }

    /** The player's delete sets the static "reload on resume" flag; a later test's new vault screen must not inherit it. */
    @After
    public void clearReloadFlag() {
        MyApplication.isAdShowing = false;
    }

    /** Runs the main looper until the vault's worker threads have posted what makes the check true. */


    /** The add button, then add-video (inside a folder add goes straight on): the picker returns the clips. */
    private void hide(File... clips) {
        vault.findViewById(R.id.add_fab).performClick();
        // Inside a folder, add_fab starts the picker directly; at the top level a second button is
        // needed.
        if (vault.folderLevel == 0) {
            vault.findViewById(R.id.add_photo_fab).performClick();
        }
        Intent picker = shadowOf(vault).getNextStartedActivityForResult().intent;
        // The real vault uses the Matisse picker, whose result key is extra_result_selection_path.
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File clip : clips) {
            paths.add(clip.getAbsolutePath());
        }
        shadowOf(vault).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        // isLoading turns false once the worker has moved the files and posted the refresh.
        waitFor(() -> !vault.isLoading());
    }

    private RecyclerView grid() {
        RecyclerView grid = vault.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** Long-presses the first named row, then taps the others, as a user ticks several items. */
    private void select(String... names) {
        for (int n = 0; n < names.length; n++) {
            for (int i = 0; i < vault.itemAdapter.items.size(); i++) {
                // Rows are matched on FileItem.name, which is the on-disk name including the vault
                // suffix.
                if (((model.FileItem) vault.itemAdapter.items.get(i)).name.equals(names[n])) {
                    View row = grid().findViewHolderForAdapterPosition(i).itemView;
                    // Only the first name is long-pressed to start selection mode; later taps add
                    // to the selection, because the screen is already in that mode.
                    if (n == 0) {
                        row.performLongClick();
                    } else {
                        row.performClick();
                    }
                }
            }
        }
    }

    private void confirm(int action) {
        vault.findViewById(action).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvOK).performClick();
        // Waits until the worker is done and selection mode has ended, since the two can change at
        // different times.
        waitFor(() -> !vault.isLoading() && !vault.selectionMode);
    }

    @Test
    public void pickedVideosAreHiddenAndShown() throws IOException {
        hide(write(dcim, "a.mp4"), write(dcim, "b.mp4"));

        String[] hidden = vData.list();
        Arrays.sort(hidden);
        // File.list() returns names in no set order, so they are sorted before comparing.
        assertArrayEquals(new String[]{"a.mp4444.3.y.z", "b.mp4444.3.y.z"}, hidden);
        assertFalse(new File(dcim, "a.mp4").exists());
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(View.GONE, vault.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void deleteGoesToRecycleBinAndUnhideToDcim() throws IOException {
        hide(write(dcim, "a.mp4"), write(dcim, "b.mp4"));

        grid().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(vault.selectionMode);
        // Deleting the first row moves one file to .RData and leaves the other in .VData.
        confirm(R.id.llDelete);
        assertEquals(1, rData.list().length);
        assertEquals(1, vData.list().length);
        assertEquals(1, grid().getAdapter().getItemCount());

        grid().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm(R.id.llUnlock);
        assertEquals(0, vData.list().length);
        // Hiding moved a.mp4 and b.mp4 out of DCIM, so after this unhide DCIM holds only the
        // restored clip, and the empty view comes back.
        assertEquals(1, dcim.list().length);
        assertEquals(View.VISIBLE, vault.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void tapOpensPreviewAtThatVideo() throws IOException {
        hide(write(dcim, "a.mp4"), write(dcim, "b.mp4"));

        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(vault).getNextStartedActivity();
        assertEquals(PreViewVideoActivity.class.getName(), open.getComponent().getClassName());
        // START carries the tapped adapter position into the preview, whose pager opens on that
        // page.
        assertEquals(1, open.getIntExtra("START", -1));

        PreViewVideoActivity preview = Robolectric.buildActivity(PreViewVideoActivity.class, open).setup().get();
        assertEquals(1, ((ViewPager2) preview.findViewById(R.id.id_vp)).getCurrentItem());
        assertEquals(2, preview.items.size());

        preview.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        assertArrayEquals(new String[]{"a.mp4444.3.y.z"}, rData.list());
        // Deleting from the preview moves the file to .RData and shrinks the preview's list from 2
        // to 1.
        assertEquals(1, preview.items.size());
    }

    @Test
    public void foldersAreMadeOpenedAndFilledFromThePicker() throws IOException {
        vault.findViewById(R.id.add_fab).performClick();
        vault.findViewById(R.id.add_folder_fab).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.edtNameFolder)).setText("Trips");
        create.findViewById(R.id.tvAdd).performClick();
        assertTrue(new File(vData, "Trips").isDirectory());
        // The folder row arrives through a posted refresh, so the test waits for its view holder
        // before clicking it.
        waitFor(() -> vault.itemAdapter.getItemCount() > 0 && grid().findViewHolderForAdapterPosition(0) != null);

        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, vault.folderLevel);
        assertEquals("Trips", ((TextView) vault.findViewById(R.id.tvTitle)).getText().toString());
        // Inside the folder hide skips add_photo_fab, and the clip lands in vData/Trips.
        hide(write(dcim, "d.mp4"));
        assertArrayEquals(new String[]{"d.mp4444.3.y.z"}, new File(vData, "Trips").list());
    }

    @Test
    public void pagerUnhidesTheShownVideoAndClosesWhenEmpty() throws IOException {
        // The pager reads its list from the static MyApplication.openedActivities, so the list is
        // cleared to drop paths left by other tests.
        MyApplication.openedActivities.clear();
        MyApplication.openedActivities.add(write(vData, "e.mp4444.3.y.z").getAbsolutePath());
        ViewVideoActivity pager = Robolectric.buildActivity(ViewVideoActivity.class,
                new Intent().putExtra("START", 0)).setup().get();
        assertEquals(1, pager.items.size());

        // The pager restores into <external storage>/DCIM; Robolectric keeps that apart from the public DCIM.
        File storageDcim = new File(root, Environment.DIRECTORY_DCIM);
        storageDcim.mkdirs();
        pager.findViewById(R.id.llUnlock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        assertTrue(new File(storageDcim, "e.mp4").exists());
        assertEquals(0, vData.list().length);
        // With its only video unhidden, the pager finishes itself.
        assertTrue(pager.isFinishing());
    }

    @Test
    public void playerPlaysPathAndReleasesOnDestroy() throws Exception {
        // The space and '#' in the name check that the player's media URI path decodes back to the
        // exact file path.
        File clip = write(vData, "c #1.mp4444.3.y.z");
        Intent intent = new Intent().putExtra("path", clip.getAbsolutePath()).putExtra("title", "c.mp4");
        ActivityController<ViewVideoActivityNew> controller = Robolectric.buildActivity(ViewVideoActivityNew.class, intent).setup();
        ViewVideoActivityNew player = controller.get();
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(clip.getAbsolutePath(), player.player.getCurrentMediaItem().localConfiguration.uri.getPath());

        // Going through pause, stop and destroy must leave the player idle and released. The
        // private playerReleased field is read by reflection to prove it.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        Field released = player.player.getClass().getDeclaredField("playerReleased");
        released.setAccessible(true);
        assertTrue(released.getBoolean(player.player));
    }

    @Test
    public void aFolderFileThatCannotMoveKeepsTheFolderAndTheBatchEnds() throws IOException {
        File trips = new File(vData, "Trips");
        new File(trips, "Day1").mkdirs();
        write(trips, "c.mp4444.3.y.z");
        write(vData, "x.mp4444.3.y.z");
        write(vData, "y.mp4444.3.y.z");
        // The files are written before openVault runs again, so the new screen lists Trips, x and
        // y. Trips holds a file and a subfolder, Day1.
        openVault();

        select("Trips", "x.mp4444.3.y.z");
        confirm(R.id.llDelete);
        assertTrue(new File(rData, "c.mp4444.3.y.z").exists());
        assertTrue(new File(rData, "x.mp4444.3.y.z").exists());
        assertTrue(new File(trips, "Day1").isDirectory());
        // c and x move to .RData, but Day1 cannot move, so Trips stays. The batch still ends and
        // shows Trips and y: 2 items.
        assertEquals(2, grid().getAdapter().getItemCount());

        select("Trips", "y.mp4444.3.y.z");
        confirm(R.id.llUnlock);
        assertTrue(new File(dcim, "y.mp4").exists());
        assertTrue(new File(trips, "Day1").isDirectory());
        // y goes back to DCIM under its original name, and Trips stays again because of Day1,
        // leaving 1 item.
        assertEquals(1, grid().getAdapter().getItemCount());
    }

    @Test
    public void detailShowsAVideoWithoutFrameOrDuration() throws IOException {
        MyApplication.openedActivities.clear();
        MyApplication.openedActivities.add(write(vData, "f.mp4444.3.y.z").getAbsolutePath());
        ViewVideoActivity pager = Robolectric.buildActivity(ViewVideoActivity.class,
                new Intent().putExtra("START", 0)).setup().get();

        pager.findViewById(R.id.llDetail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("f.mp4", ((TextView) detail.findViewById(R.id.tvFileName)).getText().toString());
        // The written file holds only text, so there is no frame and no duration, and tvTimeSize
        // starts with 00:00.
        assertTrue(((TextView) detail.findViewById(R.id.tvTimeSize)).getText().toString().startsWith("00:00"));
    }
}
