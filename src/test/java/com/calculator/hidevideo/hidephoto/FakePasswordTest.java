/*
 * Drives the fake-password feature through Robolectric activities. The list screen's add button
 * starts the create screen, and its keypad takes the same digits twice, each round ended by
 * equals. The results are read back from the raw CAL_FAKE_PASS preference string and from folders
 * under .CalData on external storage. setUp wipes every preference and stores 1234 as the real
 * calculator password, so each test starts with no fake passwords and a known real one.
 * MyApplication.cachedValue is static and a test that unlocks the decoy through the calculator may
 * leave it set, so the @After method empties it before the next test resolves any vault folder.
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
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsManager;

/** Fake passwords: created twice-typed on the keypad, refused when taken, listed and deleted from the list. */
@RunWith(RobolectricTestRunner.class)
public class FakePasswordTest {

    @Before
    public void setUp() {
        // commit() writes synchronously, so the cleared state is in place before any activity
        // built below reads it.
        PrefsManager.getInstance().preferences.edit().clear().commit();
        // Makes 1234 the real password, which takenPasswordsAreRefused later offers as a fake one
        // and expects to be refused.
        PrefsManager.getInstance().put("1234", "CAL_PASSWORD");
    }

    @After
    public void realPasswordAgain() {
        // Clearing the static field keeps a decoy unlocked in one test from redirecting the
        // folders of the next.
        MyApplication.cachedValue = "";
    }

    /**
     * Clicks each view id in the given order, so digits and operators are entered exactly as a
     * user would tap them.
     */
    private static void type(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    /**
     * Returns the stored JSON array text, or null when nothing was ever saved, so assertions
     * compare the exact stored form such as ["5609"].
     */
    private static String fakes() {
        return PrefsManager.getInstance().preferences.getString("CAL_FAKE_PASS", null);
    }

    /** Opens the create screen from the list's add button and types the password twice. */
    private static CreateFakePasswordActivity create(FakePasswordActivity list, int... digits) {
        list.findViewById(R.id.add_fab).performClick();
        // Robolectric records the started intent instead of launching it, so the intent is taken
        // and used to build the create screen itself.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateFakePasswordActivity.class.getName(), intent.getComponent().getClassName());
        CreateFakePasswordActivity create = Robolectric.buildActivity(CreateFakePasswordActivity.class, intent).setup().get();
        // Two rounds: the create screen takes the password and then its repetition, and the toast
        // and finishing state are only read after the second equals.
        for (int i = 0; i < 2; i++) {
            type(create, digits);
            type(create, R.id.btn_equal);
        }
        return create;
    }

    /** Hides one photo through a vault screen's add button and the Matisse picker. */
    private static void hide(Activity vault, File photo) {
        vault.findViewById(R.id.add_fab).performClick();
        vault.findViewById(R.id.add_photo_fab).performClick();
        Intent pick = shadowOf(vault).getNextStartedActivity();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        // Idles the main looper so the picker's media grid is loaded and bound before an item is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Picker items are found by their absolute-path tag, so the photo is chosen by path rather
        // than by grid position.
        picker.getWindow().getDecorView().findViewWithTag(photo.getAbsolutePath()).performClick();
        picker.getWindow().getDecorView().findViewWithTag("done").performClick();
        // Delivers the picker's result to the vault with the same request intent, as
        // onActivityResult would receive it; the asserts that follow expect the photo to have
        // moved by then.
        shadowOf(vault).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void photosAreHiddenWhenAccessWasGrantedBeforeAnyVaultPrompt() throws IOException {
        // External storage and all-files access are both set up before any screen opens, which is
        // the case the test name describes.
        ShadowEnvironment.addExternalDir("emulated");
        allFilesAccess(true);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // Creates fake password 1357 from a freshly built list screen; its decoy folders live
        // under .CalData/1357.
        create(Robolectric.buildActivity(FakePasswordActivity.class).setup().get(), R.id.btn_1, R.id.btn_3, R.id.btn_5, R.id.btn_7);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tiles = home.findViewById(R.id.grid_view_image_text);
        // Tile 0 of the home grid opens the photo vault; the intent it started is used to build
        // PhotoActivity.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        File real = write(dcim, "real.jpg");
        hide(Robolectric.buildActivity(PhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get(), real);
        // A hidden photo keeps its name with the vault suffix appended and no longer exists in
        // DCIM.
        assertTrue(new File(FileUtils.getPhotoDir(), "real.jpg444.3.y.z").exists());
        assertFalse(real.exists());

        // Typing the fake password and equals on the calculator starts the decoy home, built here
        // from the intent the calculator started.
        HomeActivity calculator = Robolectric.buildActivity(HomeActivity.class).setup().get();
        type(calculator, R.id.btn_1, R.id.btn_3, R.id.btn_5, R.id.btn_7, R.id.btn_equal);
        MainFakePasswordActivity decoy = Robolectric.buildActivity(MainFakePasswordActivity.class,
                shadowOf(calculator).getNextStartedActivity()).setup().get();
        tiles = decoy.findViewById(R.id.grid_view_image_text);
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        File fake = write(dcim, "fake.jpg");
        hide(Robolectric.buildActivity(PhotoFakeActivity.class, shadowOf(decoy).getNextStartedActivity()).setup().get(), fake);
        // The decoy's photo lands under the fake password's .PData folder, not in the real photo
        // folder checked above.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".CalData/1357/.PData/fake.jpg444.3.y.z").exists());
        assertFalse(fake.exists());
    }

    @Test
    public void createdFakePasswordIsListedWithItsFolders() {
        // The controller is kept so the list screen can later be paused and resumed.
        ActivityController<FakePasswordActivity> controller = Robolectric.buildActivity(FakePasswordActivity.class).setup();
        FakePasswordActivity list = controller.get();
        // With no fake passwords stored, the empty placeholder shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.llEmpty).getVisibility());

        CreateFakePasswordActivity create = create(list, R.id.btn_5, R.id.btn_6, R.id.btn_0, R.id.btn_9);
        assertEquals(list.getString(R.string.create_fake_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        assertEquals("[\"5609\"]", fakes());
        // Creating a password also creates its three data folders; each folder name is the
        // assertion message, so a failure names the missing one.
        File decoy = new File(Environment.getExternalStorageDirectory(), ".CalData/5609");
        for (String folder : new String[] {".PData", ".VData", ".FData"}) {
            assertTrue(folder, new File(decoy, folder).isDirectory());
        }

        // A pause and resume of the existing screen is what brings the new password into its list;
        // the activity is not rebuilt.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void takenPasswordsAreRefused() {
        // Seeds one existing fake password straight into prefs, bypassing the create screen.
        PrefsManager.getInstance().preferences.edit().putString("CAL_FAKE_PASS", "[\"5609\"]").commit();
        FakePasswordActivity list = Robolectric.buildActivity(FakePasswordActivity.class).setup().get();

        // An already stored fake password yields the exist message and the create screen stays
        // open.
        CreateFakePasswordActivity duplicate = create(list, R.id.btn_5, R.id.btn_6, R.id.btn_0, R.id.btn_9);
        assertEquals(list.getString(R.string.exist), ShadowToast.getTextOfLatestToast());
        assertFalse(duplicate.isFinishing());

        // The real password from setUp is refused with a different message.
        CreateFakePasswordActivity real = create(list, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4);
        assertEquals(list.getString(R.string.password_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(real.isFinishing());
        // Neither refused attempt changed the stored list.
        assertEquals("[\"5609\"]", fakes());
    }

    @Test
    public void deleteIconRemovesThePasswordFromListAndPrefs() {
        PrefsManager.getInstance().preferences.edit().putString("CAL_FAKE_PASS", "[\"5609\",\"7788\"]").commit();
        FakePasswordActivity list = Robolectric.buildActivity(FakePasswordActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // RecyclerView creates no child rows until it is measured and laid out, so a layout pass
        // is forced before counting children.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getChildCount());

        View first = rows.getChildAt(0);
        // Deletes the first row, which the stored result shows to be 5609.
        first.findViewById(R.id.ivDelete).performClick();
        assertEquals("[\"7788\"]", fakes());
        assertEquals(1, rows.getAdapter().getItemCount());
        // One row is still left, so the empty placeholder stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void decoyTilesOpenTheDecoyScreensAlsoAfterTheAccessGrant() {
        ShadowEnvironment.addExternalDir("emulated");
        allFilesAccess(true);
        MainFakePasswordActivity home = Robolectric.buildActivity(MainFakePasswordActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.grid_view_image_text);
        // Grid positions 0 to 3 map in order to the decoy photo, video, file and browser screens.
        Class<?>[] screens = {PhotoFakeActivity.class, VideoFakeActivity.class, FileFakeActivity.class, BrowserActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, 0);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // With access revoked, the video tile asks for the all-files-access setting instead of
        // opening the screen.
        allFilesAccess(false);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        // Access is granted again before the settings result comes back, so the pending video
        // screen is started from the result handler.
        allFilesAccess(true);
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(VideoFakeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
