/*
 * Handles the confirm button of a delete or unhide dialog for one of the media viewers, acting on
 * the pager's current item. The mode chooses the host activity type that host is cast to, and the
 * action chooses the file operation. Afterwards the item is dropped from the host's list, the
 * adapter is notified, and the pager moves to a valid page, or the screen closes once the list is
 * empty. In modes 0 to 2 a failed file move skips the removal, but the dialog is still dismissed
 * and an ad is requested.
 */
package app.viewer;

import android.app.Dialog;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import app.ads.AdManager;
import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.slideview.PreViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.photo.ViewPhotoActivity;
import com.calculator.hidevideo.hidephoto.slideview.recycle.ViewRecycleActivity;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;

import photopager.PhotoItem;
import recyclebin.RecycleMediaItem;

public final class ViewerActionListener implements View.OnClickListener {
    /**
     * Selects the host type: 0 PreViewVideoActivity, 1 ViewVideoActivity, 2 ViewPhotoActivity, any
     * other value ViewRecycleActivity; host must be that type or the casts throw
     * ClassCastException.
     */
    public final int mode;
    public final BaseLockActivity host;
    /**
     * 0 deletes (moves to the recycle folder, or deletes permanently in the recycle viewer) and 1
     * unhides or restores; any other value does no file work but still removes the current item.
     */
    public final int action;
    /**
     * Dismissed once the action is done, including the early return when a permanent delete fails.
     */
    public final Dialog dialog;

    public ViewerActionListener(int action, int mode, Dialog dialog, BaseLockActivity host) {
        this.mode = mode;
        this.host = host;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                try {

                    // Read once before any change, so the same index drives the file work, the
                    // removal and the page choice.
                    int currentItem = ((PreViewVideoActivity) host).viewPager.getCurrentItem();
                    if (action == 0) {//delete
                        try {
                            // Moves the current video's file, found from its Uri path, into the
                            // recycle directory given by FileUtils.
                            FileUtils.moveFile(new File(((VideoItem) (((PreViewVideoActivity) host).items.get(currentItem))).uri.getPath()), FileUtils.getRecycleDataDir());
                            // Set only after the move returned without an exception.
                            MyApplication.isAdShowing = true;
                        } catch (IOException e) {
                            Log.e(((PreViewVideoActivity) host).logTag, e.getMessage());
                            // Rethrown to the outer catch, so the item stays in the list.
                            throw new RuntimeException(e);
                        }
                        // Logged only when the move succeeded, since a failure throws past this
                        // line.
                        FirebaseAnalytics.getInstance(((PreViewVideoActivity) host)).logEvent("video_delete", null);
                    } else if (action == 1) {//un hide
                        try {
                            final File file = new File(((VideoItem) ((PreViewVideoActivity) host).items.get(currentItem)).uri.getPath());
                            // Unhide runs on a new thread through ViewerTaskRunnable with code 13,
                            // so the item is removed below without waiting for the file work; an
                            // exception while creating the file or thread is swallowed.
                            new Thread(new app.viewer.ViewerTaskRunnable(13, this, file)).start();
                        } catch (Exception ignored) {
                        }
                        FirebaseAnalytics.getInstance(((PreViewVideoActivity) host)).logEvent("video_unlock", null);
                    }
                    ((PreViewVideoActivity) host).items.remove(currentItem);
                    ((PreViewVideoActivity) host).adapter.notifyItemRemoved(currentItem);
                    // Page choice after removal: with 3 items at index 2, the list drops to 2 and
                    // 2 > 1, so the pager goes to 1; at index 0 it stays at 0; an empty list
                    // closes the screen through onBackPressed.
                    if (((PreViewVideoActivity) host).items.size() == 0) {
                        ((PreViewVideoActivity) host).onBackPressed();
                    } else if (currentItem > ((PreViewVideoActivity) host).items.size() - 1) {
                        ((PreViewVideoActivity) host).viewPager.setCurrentItem(currentItem - 1, false);
                    } else {
                        ((PreViewVideoActivity) host).viewPager.setCurrentItem(Math.max(0, currentItem), false);
                    }
                } catch (Exception ignored) {
                }
                // Runs whether or not the action succeeded, because the outer catch swallows every
                // Exception.
                dialog.dismiss();
                // An ad is requested after every outcome, with the host passed as both arguments.
                AdManager.showAd(((PreViewVideoActivity) host), ((PreViewVideoActivity) host));
                break;
            }

            case 1: {
                try {

                    int currentItem = ((ViewVideoActivity) host).viewPager.getCurrentItem();
                    if (action == 0) {//delete
                        try {
                            FileUtils.moveFile(new File(((VideoItem) (((ViewVideoActivity) host).items.get(currentItem))).uri.getPath()), FileUtils.getRecycleDataDir());
                            MyApplication.isAdShowing = true;
                        } catch (
                                IOException e) {
                            Log.e(((ViewVideoActivity) host).logTag, e.getMessage());
                            // Rethrown to the outer catch, so the item stays in the list.
                            throw new RuntimeException(e);
                        }

                    } else if (action == 1) {//un hide
                        try {
                            // In this mode unhide runs on the calling thread: restoreFileWithScan
                            // gets the file and the DCIM directory of external storage, and the
                            // list changes only after it returns.
                            FileUtils.restoreFileWithScan(((ViewVideoActivity) host), new File(((VideoItem) (((ViewVideoActivity) host).items.get(currentItem))).uri.getPath()), new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM));
                            MyApplication.isAdShowing = true;
                        } catch (
                                Exception e) {
                            Log.e(((ViewVideoActivity) host).logTag, e.getMessage());
                            // Rethrown to the outer catch, so the item stays in the list.
                            throw new RuntimeException(e);
                        }

                    }
                    ((ViewVideoActivity) host).items.remove(currentItem);
                    ((ViewVideoActivity) host).adapter.notifyItemRemoved(currentItem);
                    if (((ViewVideoActivity) host).items.size() == 0) {
                        ((ViewVideoActivity) host).onBackPressed();
                    } else if (currentItem > ((ViewVideoActivity) host).items.size() - 1) {
                        ((ViewVideoActivity) host).viewPager.setCurrentItem(currentItem - 1, false);
                    } else {
                        ((ViewVideoActivity) host).viewPager.setCurrentItem(Math.max(0, currentItem), false);
                    }
                } catch (Exception ignored) {
                }
                dialog.dismiss();
                AdManager.showAd(((ViewVideoActivity) host), ((ViewVideoActivity) host));
                break;
            }
            case 2: {
                try {

                    int currentItem = ((ViewPhotoActivity) host).viewPager.getCurrentItem();
                    if (action == 0) {//delete
                        try {
                            FileUtils.moveFile(new File(((PhotoItem) (((ViewPhotoActivity) host).items.get(currentItem))).uri.getPath()), FileUtils.getRecycleDataDir());
                            MyApplication.isAdShowing = true;
                            // Photo analytics events sit inside the try, so they are logged only
                            // after the move or restore returned.
                            FirebaseAnalytics.getInstance(((ViewPhotoActivity) host)).logEvent("photo_delete", null);
                        } catch (Exception ignored) {
                            Log.e(((ViewPhotoActivity) host).logTag, ignored.getMessage());
                            // Rethrown to the outer catch, so the item stays in the list.
                            throw new RuntimeException(ignored);
                        }

                    } else if (action == 1) {//un hide
                        try {
                            // Photos are restored to the same DCIM target that videos use in mode
                            // 1.
                            FileUtils.restoreFileWithScan(((ViewPhotoActivity) host), new File(((PhotoItem) (((ViewPhotoActivity) host).items.get(currentItem))).uri.getPath()), new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM));
                            MyApplication.isAdShowing = true;
                            FirebaseAnalytics.getInstance(((ViewPhotoActivity) host)).logEvent("photo_unhide", null);
                        } catch (Exception ignored) {
                            Log.e(((ViewPhotoActivity) host).logTag, ignored.getMessage());
                            // Rethrown to the outer catch, so the item stays in the list.
                            throw new RuntimeException(ignored);
                        }

                    }
                    ((ViewPhotoActivity) host).items.remove(currentItem);
                    ((ViewPhotoActivity) host).adapter.notifyItemRemoved(currentItem);
                    if (((ViewPhotoActivity) host).items.size() == 0) {
                        ((ViewPhotoActivity) host).onBackPressed();
                    } else if (currentItem > ((ViewPhotoActivity) host).items.size() - 1) {
                        ((ViewPhotoActivity) host).viewPager.setCurrentItem(currentItem - 1, false);
                    } else {
                        ((ViewPhotoActivity) host).viewPager.setCurrentItem(Math.max(0, currentItem), false);
                    }
                } catch (Exception ignored) {
                }
                dialog.dismiss();
                AdManager.showAd(((ViewPhotoActivity) host), ((ViewPhotoActivity) host));
                break;
            }
            // Recycle-bin viewer: action 0 deletes the file for good, and action 1 moves it back
            // to the video or photo folder. No outer catch wraps this branch, so exceptions
            // outside the inner tries reach the caller.
            default: {
                int currentItem = ((ViewRecycleActivity) host).viewPager.getCurrentItem();
                if (action == 0) {// delete permanently
                    try {
                        final File file = new File(((RecycleMediaItem) ((ViewRecycleActivity) host).items.get(currentItem)).uri.getPath());
                        // Deletes the file permanently. A failed delete keeps the item in the list.
                        if (!file.delete()) {
                            // Dismisses and returns early, so there is no removal, no page change
                            // and no ad.
                            dialog.dismiss();
                            return;
                        }
                    } catch (Exception e) {
                        // An exception during delete is only logged, and the item is still removed
                        // below.
                        Log.e(((ViewRecycleActivity) host).logTag, e.getMessage());
                    }
                } else if (action == 1) {//restore
                    try {
                        File file1;
                        File file2;
                        // Target chosen by path text: a path containing ".mp4" goes to
                        // FileUtils.getVideoDir(), and any other path goes to getPhotoDir().
                        if (((RecycleMediaItem) ((ViewRecycleActivity) host).items.get(currentItem)).uri.getPath().contains(".mp4")) {
                            file1 = new File(((RecycleMediaItem) ((ViewRecycleActivity) host).items.get(currentItem)).uri.getPath());
                            file2 = FileUtils.getVideoDir();
                        } else {
                            file1 = new File(((RecycleMediaItem) ((ViewRecycleActivity) host).items.get(currentItem)).uri.getPath());
                            file2 = FileUtils.getPhotoDir();
                        }
                        FileUtils.moveFile(file1, file2);
                    } catch (IOException e) {
                        // A failed restore is only logged, and the item is still removed from the
                        // list.
                        Log.e(((ViewRecycleActivity) host).logTag, e.getMessage());
                    }
                }

                ((ViewRecycleActivity) host).items.remove(currentItem);
                ((ViewRecycleActivity) host).adapter.notifyItemRemoved(currentItem);
                if (((ViewRecycleActivity) host).items.size() == 0) {
                    ((ViewRecycleActivity) host).onBackPressed();
                } else if (currentItem > ((ViewRecycleActivity) host).items.size() - 1) {
                    ((ViewRecycleActivity) host).viewPager.setCurrentItem(currentItem - 1, false);
                } else {
                    ((ViewRecycleActivity) host).viewPager.setCurrentItem(Math.max(0, currentItem), false);
                }
                dialog.dismiss();
                AdManager.showAd(((ViewRecycleActivity) host), ((ViewRecycleActivity) host));
                break;
            }
        }
    }
}
