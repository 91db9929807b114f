// Stands in for the com.mediagallery.hashone gallery picker's album-items screen (not served here) under the name
// the app gives it (also reached as MediaFolderFragment): lists the album's images/videos handed over in the
// arguments ("folderName", "imageList"); a tap ticks or returns an item (ImageGridAdapter, ItemClickListener).
package app.gallery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.binding.LockLayoutBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mediagallery.hashone.gallery.MediaActivity;
import com.mediagallery.hashone.gallery.utils.MyTextView;

import java.util.ArrayList;

import galleryadapter.ImageGridAdapter;
import model.ImageItem;

public class ProgressFragment extends Fragment {
    public static int stateTag;

    public final Handler handler = new Handler(Looper.getMainLooper());
    // The "taking long" messages (FragmentProgressTask stages 0 and 1); nothing here loads slowly, so they
    // are not posted.
    public final Runnable moreTimeRunnable = new FragmentProgressTask(this, 1);
    public int loadingStage;
    // g: the folder's name above the list.
    public LockLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MediaActivity activity = (MediaActivity) requireActivity();
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MyTextView folderName = new MyTextView(activity);
        folderName.setPadding(32, 16, 32, 16);
        folderName.setText(args.getString("folderName"));
        root.addView(folderName);
        binding = new LockLayoutBinding(root, null, null, null, null, folderName, 0);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ImageGridAdapter(activity, (ArrayList<ImageItem>) args.getSerializable("imageList"), new FragmentWrapper(this)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }
}
