// Stands in for the com.mediagallery.hashone gallery picker's screen (not served here): shows the device's albums
// of images/videos (app.gallery.MediaScanFragment), an album's items (app.gallery.ProgressFragment), and returns
// the chosen files' absolute paths as the Serializable ArrayList<String> extra "paths" of a RESULT_OK intent.
package com.mediagallery.hashone.gallery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.gallery.MediaScanFragment;
import app.ui.binding.GalleryDetailBinding;
import gallery.MediaClickListener;
import model.ImageItem;
import picker.PickerConfig;

public class MediaActivity extends AppCompatActivity {
    public static int INIT_MARKER;

    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    // The library's Google Photos sheet; the stand-in has none, so these stay null.
    public GalleryDetailBinding binding;
    public Snackbar snackbar;
    // The pick's selection mode, handed to applySelection by the done button.
    public int selection;
    // Shows how many items are ticked.
    public TextView textViewDone;
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PickerConfig config = PickerConfig.defaultConfig;
        selection = config.selectionMode;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(38, 50, 56));
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(Color.WHITE);
        title.setPadding(32, 32, 32, 32);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        textViewDone = new TextView(this);
        textViewDone.setText("0");
        textViewDone.setTextColor(Color.WHITE);
        bar.addView(textViewDone);
        TextView done = new TextView(this);
        done.setTag("done");
        done.setText(config.doneText);
        done.setTextColor(Color.WHITE);
        done.setPadding(32, 32, 32, 32);
        done.setOnClickListener(new MediaClickListener(this, 0));
        // Single-item picks return on the tap itself.
        done.setVisibility(selection == 2 ? View.VISIBLE : View.GONE);
        textViewDone.setVisibility(done.getVisibility());
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        // A white page under the album and file lists, so their dark text reads (the window is black).
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            openFragment(new MediaScanFragment(), null, false);
        }
    }

    // Shows fragment (with its arguments) in the content area; addToBackStack lets back return to the last one.
    public void openFragment(Fragment fragment, Bundle args, boolean addToBackStack) {
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    // Position of item among the ticked ones (compared by path), or -1.
    public int indexOfImage(ImageItem item) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).path.equals(item.path)) {
                return i;
            }
        }
        return -1;
    }

    // The done button: returns the ticked items.
    public void applySelection(int selectionMode) {
        returnSelectedImages(new ArrayList<>(selectedImages));
    }

    public void returnSelectedImages(ArrayList<ImageItem> images) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem image : images) {
            paths.add(image.path);
        }
        Intent data = new Intent();
        data.putExtra("paths", paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
