// Stands in for the com.mediagallery.hashone gallery picker's album screen (not served here) under the name the
// app gives it: lists the device's albums of images/videos (MediaLoader over MediaStore; where MediaStore has no
// rows, as under Robolectric, the public DCIM, Pictures, Movies and Download folders), all of them first
// (AlbumSetupContinuation); a tap opens the album
// (ListItemClickListener), the empty view refreshes (ActionClickListener).
package app.gallery;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calculator.hidevideo.hidephoto.ListItemClickListener;
import com.mediagallery.hashone.gallery.utils.MyTextView;

import java.io.File;
import java.util.ArrayList;

import app.listeners.ActionClickListener;
import gallery.AlbumSetupContinuation;
import kotlin.Unit;
import app.ui.binding.PreviewLayoutBinding;
import model.Album;
import model.ImageItem;
import model.MediaType;
import picker.PickerConfig;

public class MediaScanFragment extends Fragment {
    public static int stateTag;
    public static int defaultIndex;

    public final ArrayList albums = new ArrayList();
    public final ArrayList allMedia = new ArrayList();
    public final ArrayList tempList = new ArrayList();
    public final ArrayList folderPaths = new ArrayList();
    public final ArrayList mediaFolders = folderPaths;
    public final ArrayList mediaList = allMedia;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // The "taking long" messages during a slow scan (ScanProgressTask stages 0 and 1).
    public final Runnable loadTask = new ScanProgressTask(this, 0);
    public final Runnable refreshTask = loadTask;
    public final Runnable moreTimeRunnable = new ScanProgressTask(this, 1);
    // 0 first load, 1 refresh.
    public int loadState;
    public int loadingStage;
    public FragmentActivity mActivity;
    public PreviewLayoutBinding binding;
    public ArrayAdapter<String> adapter;
    // "No media found" (a tap looks again).
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = requireActivity();
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayoutCompat bottomContainer = new LinearLayoutCompat(mActivity);
        MyTextView counterText = new MyTextView(mActivity);
        counterText.setPadding(32, 32, 32, 32);
        counterText.setTextColor(Color.BLACK);
        bottomContainer.addView(counterText);
        root.addView(bottomContainer);
        binding = new PreviewLayoutBinding((ConstraintLayout) null, null, null, null, null, bottomContainer, null, null, counterText);
        emptyView = new TextView(mActivity);
        emptyView.setPadding(32, 32, 32, 32);
        emptyView.setTextColor(Color.BLACK);
        emptyView.setOnClickListener(new ActionClickListener(this, 5));
        root.addView(emptyView);
        ListView list = new ListView(mActivity);
        adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Album names in black on the picker's white page.
                ((TextView) row).setTextColor(Color.BLACK);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ListItemClickListener(this, 2));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadState = 0;
        load();
        return root;
    }

    public boolean canRefresh() {
        return loadingStage == 0 && binding.footerConatiner.getVisibility() != View.VISIBLE;
    }

    public void refresh() {
        loadState = 1;
        load();
    }

    // Shows the loading text and scans on the next turn of the main loop; a scan that takes long shows
    // ScanProgressTask's messages.
    private void load() {
        albums.clear();
        allMedia.clear();
        folderPaths.clear();
        emptyView.setText("");
        binding.footerConatiner.setVisibility(View.VISIBLE);
        binding.pagerContainer.setText(PickerConfig.defaultConfig.loadingText);
        handler.postDelayed(loadState == 0 ? loadTask : refreshTask, 3000L);
        handler.post(() -> {
            int type = PickerConfig.defaultConfig.type;
            MediaLoader loader = new MediaLoader(this);
            loader.loadMedia(type);
            if (albums.isEmpty()) {
                for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
                    scanFolder(Environment.getExternalStoragePublicDirectory(dir), type);
                }
            }
            handler.removeCallbacks(moreTimeRunnable);
            loadingStage = 0;
            // Puts an "All media" album first, stops the slow-scan message, hides the loading text and shows
            // the albums.
            new AlbumSetupContinuation(loader, null, null).invokeSuspend(Unit.INSTANCE);
        });
    }

    public static void onAlbumsLoaded(MediaScanFragment fragment) {
        fragment.adapter.clear();
        for (Object album : fragment.albums) {
            fragment.adapter.add(((Album) album).dir + " (" + ((Album) album).imageCount + ")");
        }
        fragment.emptyView.setText(fragment.albums.isEmpty() ? "No media found. Tap to look again." : "");
    }

    // The same albums as MediaLoader makes, one per folder, from the files of dir and its subfolders.
    private void scanFolder(File dir, int type) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            if (name.startsWith(".")) {
                continue;
            } else if (file.isDirectory()) {
                scanFolder(file, type);
            } else if (mimeType != null && (type == 3 ? mimeType.startsWith("image") || mimeType.startsWith("video") : mimeType.startsWith(MediaType.mimeTypeFor(type)))) {
                String parent = dir.getAbsolutePath();
                ImageItem item = new ImageItem(parent.hashCode(), parent.hashCode(), dir.getName(), name, file.getAbsolutePath(), 0L, mimeType);
                int index = folderPaths.indexOf(parent);
                Album album;
                if (index < 0) {
                    folderPaths.add(parent);
                    album = new Album(parent.hashCode(), dir.getName(), parent, file.getAbsolutePath(), 0, null, 32);
                    albums.add(album);
                } else {
                    album = (Album) albums.get(index);
                }
                album.imageCount++;
                album.newMedia.add(item);
                allMedia.add(item);
            }
        }
    }
}
