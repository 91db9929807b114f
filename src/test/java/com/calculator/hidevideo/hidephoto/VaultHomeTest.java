/*
 * Tests the vault's home screen, MainActivity. Before each test a password is stored, external
 * storage is given a directory, and all-files access is granted. home builds the activity and
 * drains the main looper. tap clicks a grid tile and returns whatever that tile started. The tests
 * cover tile navigation, the storage-access gate that also creates folders, the rate dialog, the
 * exit sheet on back, an intent nothing handles, the intruder popup, the tip bar and tile view
 * recycling.
 */
package com.calculator.hidevideo.hidephoto;

import static com.calculator.hidevideo.hidephoto.VaultFiles.allFilesAccess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.TextView;

import com.calculator.hidevideo.hidephoto.notes.MainActivityNote;

import java.io.File;

import android.view.View;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class VaultHomeTest {

    @Before
    public void unlockedVault() {
        // A value is saved under CAL_PASSWORD before any activity is built, so the home screen
        // starts with a password present.
        PrefsManager.getInstance().put("1234", "CAL_PASSWORD");
        // Gives Robolectric an external storage directory, so
        // Environment.getExternalStorageDirectory has a place for the .CalData tree.
        ShadowEnvironment.addExternalDir("emulated");
        allFilesAccess(true);
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets work posted during setup, such as dialogs shown on resume,
        // run before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent tap(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid_view_image_text);
        // performItemClick needs the child view at that position. It exists only because setup
        // laid out the grid; position 7 is the last of 8 tiles.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity activity = home();
        GridView grid = activity.findViewById(R.id.grid_view_image_text);
        // There are eight tiles: the first seven open app screens in the order listed below, and
        // the eighth opens a store page.
        assertEquals(8, grid.getAdapter().getCount());
        Class<?>[] screens = {PhotoActivity.class, VideoActivity.class, FileActivity.class, MainActivityNote.class,
                BrowserActivity.class, RecycleBinActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), tap(activity, i).getComponent().getClassName());
        }
        Intent store = tap(activity, 7);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The last tile starts an implicit ACTION_VIEW intent whose data ends with a package id
        // query.
        assertTrue(store.getData().toString().endsWith("id=com.hidephoto.fingerprint.applock"));
    }

    @Test
    public void storageGateAsksForAccessThenCreatesTheVaultTreeAndOpensTheSection() {
        // With access denied, tapping a tile opens the system all-files-access settings instead of
        // the section, and nothing else starts.
        allFilesAccess(false);
        MainActivity activity = home();
        Intent request = tap(activity, 0);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        allFilesAccess(true);
        // The switch is granted before the result comes back for the same request intent. The
        // activity then builds the four .CalData folders and opens the section that was tapped,
        // the photos.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        File root = new File(Environment.getExternalStorageDirectory(), ".CalData");
        for (String dir : new String[]{".PData", ".VData", ".RData", ".FData"}) {
            assertTrue(dir, new File(root, dir).isDirectory());
        }
        assertEquals(PhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogAfterASectionUntilRated() {
        MainActivity activity = home();
        Intent photo = tap(activity, 0);
        // Coming back from a section with RESULT_CANCELED is what brings up the rate dialog here.
        shadowOf(activity).receiveResult(photo, Activity.RESULT_CANCELED, null);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btnRate).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(rate.isShowing());
        // Rating stores rate_app as true, so returning from a second section shows no dialog.
        assertEquals(Boolean.TRUE, PrefsManager.getInstance().getOrDefault(false, "rate_app", Boolean.class));

        // reset clears the latest-dialog record, so the null check below sees only dialogs shown
        // after this point.
        ShadowDialog.reset();
        shadowOf(activity).receiveResult(tap(activity, 1), Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheExitSheet() {
        MainActivity activity = home();
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.tvBackAgain));
        // The first back press only shows the sheet; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void screenThatNothingHandlesIsSkippedQuietly() {
        MainActivity activity = home();
        // checkActivities makes Robolectric throw ActivityNotFoundException for an intent no
        // activity handles, so startActivitySafely has a real failure to absorb.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.startActivitySafely(new Intent("com.calculator.hidevideo.hidephoto.NO_SUCH_SCREEN"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void intruderPopupOnResumeOnlyWhenOn() {
        // The first home screen, with CAL_INTRUDER unset, shows no dialog. After CAL_INTRUDER is
        // set to "1", a second home screen shows the popup.
        home();
        assertNull(ShadowDialog.getLatestDialog());
        PrefsManager.getInstance().put("1", "CAL_INTRUDER");
        home();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNotNull(popup.findViewById(R.id.tvOK));
    }

    @Test
    public void closingTheTipHidesTheTipBar() {
        MainActivity activity = home();
        activity.findViewById(R.id.btCloseTip).performClick();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.bottomContainer).getVisibility());
    }

    @Test
    public void aRecycledTileShowsItsOwnLabelAndIcon() {
        MainActivity activity = home();
        GridView grid = activity.findViewById(R.id.grid_view_image_text);
        View photoTile = grid.getAdapter().getView(0, null, grid);
        View videoTile = grid.getAdapter().getView(1, null, grid);

        // The photo tile is passed in as convertView for position 1, to check that the adapter
        // rebinds both text and icon instead of keeping the photo's.
        View recycled = grid.getAdapter().getView(1, photoTile, grid);
        assertEquals(activity.getString(R.string.video),
                ((TextView) recycled.findViewById(R.id.android_gridview_text)).getText().toString());
        // Drawables are compared by the resource id they were created from, since the instances
        // themselves differ.
        assertEquals(shadowOf(((ImageView) videoTile.findViewById(R.id.android_gridview_image)).getDrawable()).getCreatedFromResId(),
                shadowOf(((ImageView) recycled.findViewById(R.id.android_gridview_image)).getDrawable()).getCreatedFromResId());
    }
}
