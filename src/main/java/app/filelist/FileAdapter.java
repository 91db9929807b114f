/*
 * Binds a list of FileItem records to a RecyclerView whose rows use one of two layouts, picked
 * from the grid's span count. Each bind sets the checkbox from the static selectionMode flag and
 * the item's checked state, and shows a size and date line when the layout has one. It fills the
 * thumbnail with an extension-based icon for files, or with the first entry of a folder. Row taps
 * go to FileItemClickListener with type 1, which calls openFile to hand a file to another app
 * through a FileProvider URI.
 */
package app.filelist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calculator.hidevideo.hidephoto.FileFakeActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.adapter.ItemLongClickListener;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.zhihu.matisse.internal.ui.widget.CheckView;

import imaging.ThumbnailOptions;
import views.ViewInflater;
import model.FileItem;
import sorting.FileDateComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class FileAdapter extends RecyclerView.Adapter {

    /**
     * Static, so one flag serves every FileAdapter and is also read by FileItemClickListener; a
     * change shows on screen only once rows are rebound, for example by selectAll.
     */
    public static boolean selectionMode;

    public final GridLayoutManager layoutManager;

    public final FileFakeActivity activity;
    /**
     * The constructor keeps the caller's list itself, and FileActionTask reads rows from it by
     * position.
     */
    public final List<FileItem> files;

    public FileAdapter(
        ArrayList files,
        GridLayoutManager layoutManager,
        FileFakeActivity activity
    ) {
        this.files = files;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    public static void openFile(
        FileFakeActivity fileFakeActivity,
        File file
    ) {
        // The authority is the package name plus ".provider"; FileProvider.getUriForFile throws
        // IllegalArgumentException when the file lies outside the paths that provider shares.
        Uri uri = FileProvider.getUriForFile(
            fileFakeActivity,
            fileFakeActivity.getPackageName() + ".provider",
            file
        );
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, (file.toString().contains(".doc") || file.toString().contains(".docx")) ?
                "application/msword" :
                file.toString().contains(".pdf") ?
                        "application/pdf" :
                        (file.toString().contains(".ppt") || file.toString().contains(".pptx")) ? "application/vnd.ms-powerpoint" :
                                (file.toString().contains(".xls") || file.toString().contains(".xlsx")) ? "application/vnd.ms-excel" :
                                        file.toString().contains(".zip") ? "application/zip" : file.toString().contains(".rar") ? "application/x-rar-compressed" :
                                                file.toString().contains(".rtf") ? "application/rtf" :
                                                        (file.toString().contains(".wav") || file.toString().contains(".mp3")) ? "audio/x-wav" :
                                                                file.toString().contains(".gif") ? "image/gif" :
                                                                        (file.toString().contains(".jpg") || file.toString().contains(".jpeg") || file.toString().contains(".png")) ? "image/jpeg" :
                                                                                file.toString().contains(".txt") ? "text/plain" :
                                                                                        (file.toString().contains(".3gp") || file.toString().contains(".mpg") || file.toString().contains(".mpeg") || file.toString().contains(".mpe") || file.toString().contains(".mp4") || file.toString().contains(".avi")) ? "video/*" :
                                                                                                "*/*");
        intent.setFlags(1);
        intent.addFlags(268435456);
        fileFakeActivity.startActivity(intent);
    }

    /**
     * Marks every item, then rebinds all rows; the marks show only while selectionMode is set,
     * because onBindViewHolder reads both.
     */
    public final void selectAll(boolean selected) {
        Iterator it = this.files.iterator();
        while (it.hasNext()) ((FileItem) it.next()).checked = selected;

        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A single-column grid gives view type 2, which onCreateViewHolder turns into the
        // item_big_file layout with a desc line; any other span count gives type 1 and item_small.
        return this.layoutManager.getSpanCount() == 1 ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        FileItem fileItem = (FileItem) this.files.get(position);
        if (selectionMode) {
            fileViewHolder.checkView.setVisibility(0);
            boolean isSelected = fileItem.checked;
            fileViewHolder.checkView.setChecked(isSelected);
        } else {
            fileViewHolder.checkView.setVisibility(8);
        }
        // Strip the hidden-file marker from the shown name
        fileViewHolder.title.setText(fileItem.name.replace("444.3.y.z", ""));
        // desc is looked up only in the big layout, so small rows skip this line. For a missing
        // file, File.length and lastModified both return 0, and those zeros are what gets
        // formatted.
        TextView textView = fileViewHolder.desc;
        if (textView != null) {
            File file = new File(fileItem.path);
            textView.setText(FileUtils.formatFileSize(file.length()) + ", " + FileUtils.formatDate(file.lastModified()));
        }
        int type = fileItem.type;
        View view = fileViewHolder.cardView;
        ImageView imageView = fileViewHolder.thumbnail;
        // Type 0 is treated as a file and gets an icon; every other type is treated as a folder,
        // and the folder card's visibility is set differently for the two.
        if (type == 0) {
            String path = fileItem.path;
            // Extension tests run on the whole path and the first match wins; ".txt" also maps to
            // the document icon, and a path matching none gets the blank icon.
            if (path.toString().contains(".doc") || path.contains(".docx") || path.contains(".pdf")) {
                imageView.setImageResource(R.drawable.icon_file_document);
            } else {
                imageView.setImageResource(path.contains(".ppt") || path.contains(".pptx") ? R.drawable.icon_file_presentation : (path.contains(".xls") || path.contains(".xlsx")) ? R.drawable.icon_file_statistic : (path.contains(".wav") || path.contains(".mp3")) ? R.drawable.icon_file_music : path.contains(".txt") ? R.drawable.icon_file_document : path.contains(".apk") ? R.drawable.icon_file_android : R.drawable.icon_file_blank);
            }
            view.setVisibility(8);
        } else {
            // listFiles() returns null when the path is not a readable directory, and then the
            // folder shows as empty.
            if (new File(fileItem.path).listFiles() == null || new File(fileItem.path).listFiles().length == 0) {
                imageView.setImageResource(R.drawable.ic_folder_empty);
            } else {
                // The entries are sorted with FileDateComparator and the first one is handed to
                // Glide as the thumbnail source, whatever its type; the directory is listed again
                // here, so it is read up to three times per bind.
                File[] listFiles = new File(fileItem.path).listFiles();
                Arrays.sort(listFiles, new FileDateComparator(7));


                Glide.with(fileViewHolder.itemView.getContext()).load(listFiles[0].getPath()).apply(ThumbnailOptions.requestOptions()).into(imageView);
            }
            view.setVisibility(0);
        }
        // Listeners are set on every bind because holders are recycled; each new listener captures
        // this bind's item and holder, so a tap acts on the item the row shows now.
        fileViewHolder.itemView.setOnClickListener(new FileItemClickListener(this, fileItem, fileViewHolder, 1));
        fileViewHolder.checkView.setOnClickListener(new app.ui.RowClickListener(5, this, fileViewHolder));
        fileViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, fileViewHolder, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = ViewInflater.inflate(viewGroup, viewType == 2 ? R.layout.item_big_file : R.layout.item_small, viewGroup, false);
        FileViewHolder fileViewHolder = new FileViewHolder(inflate);
        if (viewType == 2) {
            fileViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.image_small);
            fileViewHolder.title = (TextView) inflate.findViewById(R.id.title_small);
            fileViewHolder.desc = (TextView) inflate.findViewById(R.id.desc);
        } else {
            fileViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.image_small);
            fileViewHolder.title = (TextView) inflate.findViewById(R.id.title_small);
        }
        // cardFolder and ivCheck are looked up in both layouts; findViewById returns null for an
        // id a layout lacks, and onBindViewHolder uses checkView without a null check.
        fileViewHolder.cardView = (CardView) inflate.findViewById(R.id.cardFolder);
        fileViewHolder.checkView = (CheckView) inflate.findViewById(R.id.ivCheck);
        return fileViewHolder;
    }
}
