/*
 * Routes list item clicks to one of three owners, chosen by the type given at construction: 0
 * treats target as a MainActivity menu, 1 as a MainFakePasswordActivity menu, and any other value
 * as the album list of a MediaScanFragment. In both menus the clicked position picks a destination
 * activity. Entries that need all-files access check it first; when it is missing, they store the
 * position in the owner's selectedSection and request storage permission instead of navigating. An
 * album click packs that album's fields into a Bundle and asks the hosting MediaActivity to open a
 * ProgressFragment.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AdManager;
import androidx.fragment.app.FragmentActivity;
import com.calculator.hidevideo.hidephoto.notes.MainActivityNote;
import com.mediagallery.hashone.gallery.MediaActivity;
import app.gallery.ProgressFragment;
import app.gallery.MediaScanFragment;
import kotlin.jvm.internal.Intrinsics;
import model.Album;

import java.util.ArrayList;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Chooses which branch of onItemClick runs, and so which class target is cast to; 0 and 1 are
     * the menus and every other value is the album branch.
     */
    public final int type;
    /**
     * Owner of the clicked list; its runtime class must match type, or the cast in onItemClick
     * throws ClassCastException.
     */
    public final Object target;

    public ListItemClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                // A null target fails here, before any menu handling.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = null;
                // createVaultFolders runs on every click once access is granted, before the
                // position is examined, so even the notes, browser and settings entries trigger
                // it.
                if (mainActivity.hasAllFilesAccess()) {
                    mainActivity.createVaultFolders();
                }
                // Positions map to PhotoActivity (0), VideoActivity (1), FileActivity (2),
                // MainActivityNote (3), BrowserActivity (4), RecycleBinActivity (5),
                // SettingActivity (6) and a store page (7). Only 0, 1, 2 and 5 are gated on
                // access, and any other position does nothing.
                switch (position) {
                    case 0:
                        if (mainActivity.hasAllFilesAccess()) {
                            intent = new Intent(mainActivity, PhotoActivity.class);
                            break;
                        } else {
                            // Without access no intent is built and the method returns, so no
                            // activity starts and no ad is shown. The same pattern repeats for
                            // positions 1, 2 and 5.
                            mainActivity.selectedSection = 0;
                            mainActivity.requestStoragePermission();
                            return;
                        }
                    case 1:
                        if (mainActivity.hasAllFilesAccess()) {
                            intent = new Intent(mainActivity, VideoActivity.class);
                            break;
                        } else {
                            mainActivity.selectedSection = 1;
                            mainActivity.requestStoragePermission();
                            return;
                        }
                    case 2:
                        if (mainActivity.hasAllFilesAccess()) {
                            intent = new Intent(mainActivity, FileActivity.class);
                            break;
                        } else {
                            mainActivity.selectedSection = 2;
                            mainActivity.requestStoragePermission();
                            return;
                        }
                    case 3:
                        intent = new Intent(mainActivity, MainActivityNote.class);
                        break;
                    case 4:
                        intent = new Intent(mainActivity, BrowserActivity.class);
                        break;
                    case 5:
                        if (mainActivity.hasAllFilesAccess()) {
                            // RecycleBinActivity is started directly with startActivity rather
                            // than through startActivitySafely, and an ad follows.
                            mainActivity.startActivity(new Intent(mainActivity, RecycleBinActivity.class));
                            AdManager.showAd(mainActivity, mainActivity);
                            return;
                        } else {
                            mainActivity.selectedSection = 5;
                            mainActivity.requestStoragePermission();
                            return;
                        }
                    case 6:
                        // SettingActivity opens without an ad.
                        mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                        return;
                    case 7:
                        // The web URI is tried first; if no activity handles it,
                        // ActivityNotFoundException switches to the store-scheme URI for the same
                        // package.
                        try {
                            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.hidephoto.fingerprint.applock")));
                            return;
                        } catch (ActivityNotFoundException e) {
                            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.hidephoto.fingerprint.applock")));
                            return;
                        }
                    default:
                        return;
                }
                // Only positions 0 to 4 reach here, each with a non-null intent, and access is
                // already confirmed for 0 to 2. The intent goes through startActivitySafely, then
                // an ad is shown.
                if (intent != null) {
                    mainActivity.startActivitySafely(intent);
                    AdManager.showAd(mainActivity, mainActivity);
                    return;
                }
                return;
            case 1:
                MainFakePasswordActivity mainFakePasswordActivity = (MainFakePasswordActivity) obj;
                Intrinsics.checkNotNullParameter(mainFakePasswordActivity, "this$0");
                Intent intent2 = null;
                // Same menu shape as case 0, but with the Fake activity variants and only four
                // positions. Position 3 (BrowserActivity) needs no access check, and any position
                // above 3 returns early.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            if (mainFakePasswordActivity.hasAllFilesAccess()) {
                                intent2 = new Intent(mainFakePasswordActivity, FileFakeActivity.class);
                            } else {
                                mainFakePasswordActivity.selectedSection = 2;
                            }
                        } else if (position == 3) {
                            intent2 = new Intent(mainFakePasswordActivity, BrowserActivity.class);
                        } else {
                            return;
                        }
                    } else if (mainFakePasswordActivity.hasAllFilesAccess()) {
                        intent2 = new Intent(mainFakePasswordActivity, VideoFakeActivity.class);
                    } else {
                        mainFakePasswordActivity.selectedSection = 1;
                    }
                } else if (mainFakePasswordActivity.hasAllFilesAccess()) {
                    intent2 = new Intent(mainFakePasswordActivity, PhotoFakeActivity.class);
                } else {
                    mainFakePasswordActivity.selectedSection = 0;
                }
                // A null intent2 here always means an access-gated position lacked permission
                // (selectedSection was set above), so permission is requested. This menu never
                // shows an ad.
                if (intent2 != null) {
                    mainFakePasswordActivity.startActivity(intent2);
                    return;
                } else {
                    mainFakePasswordActivity.requestStoragePermission();
                    return;
                }
            default:
                // Album branch: position indexes albums directly, so it must be in range, or get
                // throws IndexOutOfBoundsException.
                MediaScanFragment mediaScanFragment = (MediaScanFragment) obj;
                Intrinsics.checkNotNullParameter(mediaScanFragment, "this$0");
                Bundle bundle = new Bundle();
                ArrayList arrayList = mediaScanFragment.albums;
                // For example, clicking the third album copies albums[2]'s bucketId, dir as
                // folderName, parentPath as folderPath, and newMedia as the Serializable
                // imageList.
                bundle.putLong("bucketId", ((Album) arrayList.get(position)).bucketId);
                bundle.putString("folderName", ((Album) arrayList.get(position)).dir);
                bundle.putString("folderPath", ((Album) arrayList.get(position)).parentPath);
                bundle.putSerializable("imageList", ((Album) arrayList.get(position)).newMedia);
                FragmentActivity fragmentActivity = mediaScanFragment.mActivity;
                // mActivity must be set and be a MediaActivity; if unset, an
                // uninitialized-property exception naming mActivity is thrown instead of opening
                // the fragment.
                if (fragmentActivity != null) {
                    ((MediaActivity) fragmentActivity).openFragment(new ProgressFragment(), bundle, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
        }
    }
}
