/*
 * Binds viewer pages for four screens from one adapter. The constructor overload that is called
 * sets mode 0 for video preview, 1 for video playback, 2 for photos or 3 for recycle-bin items,
 * and stores the calling activity in a static field. onCreateViewHolder inflates a layout for that
 * mode and wires zoom and tap handling, and onBindViewHolder casts each list entry to the matching
 * item type and loads it into that holder. MediaPreparedListener and PlaybackToggleListener read
 * the static activity fields, so the adapter must be constructed before those listeners fire.
 */
package app.viewer;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.ActionClickListener;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.slideview.PreViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.photo.ViewPhotoActivity;
import com.calculator.hidevideo.hidephoto.slideview.recycle.ViewRecycleActivity;
import com.shopgun.android.zoomlayout.ZoomLayout;

import java.util.ArrayList;
import java.util.List;

import imaging.ThumbnailOptions;
import photopager.PhotoItemHolder;
import photopager.ZoomTapListener;
import recyclebin.RecycleBinItemHolder;
import recyclebin.RecycleMediaItem;

/**
 * Raw RecyclerView.Adapter, so each method casts holders and items to concrete types chosen by
 * mode.
 */
public final class MediaPagerAdapter extends RecyclerView.Adapter {
    /**
     * Static activity references: constructing another adapter of the same kind replaces the value
     * that every listener reading the field sees.
     */
    public static ViewRecycleActivity recycleActivity;
    public static ViewPhotoActivity photoActivity;
    public static ViewVideoActivity videoActivity;
    /**
     * Fixed per instance by the constructor: 0 preview, 1 video, 2 photo, 3 recycle bin; both
     * onCreateViewHolder and onBindViewHolder switch on it.
     */
    public final int mode;
    /**
     * Elements must match the mode, or the casts in onBindViewHolder fail: VideoItem for modes 0
     * and 1, photopager.PhotoItem for 2, RecycleMediaItem for 3. The caller's list object is
     * stored directly, so removals made through it change what the pager shows.
     */
    public final List items;

    public static PreViewVideoActivity previewActivity;

    public MediaPagerAdapter(ViewRecycleActivity viewRecycleActivity, ArrayList arrayList) {
        // Recycle-bin mode; onCreateViewHolder handles it in its default branch.
        mode = 3;
        recycleActivity = viewRecycleActivity;
        this.items = arrayList;
    }

    public MediaPagerAdapter(PreViewVideoActivity previewVideoActivity, ArrayList arrayList) {
        mode = 0;
        previewActivity = previewVideoActivity;
        this.items = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0: {
                View view = views.ViewInflater.inflate(viewGroup, R.layout.video_item_preview, viewGroup, false);
                VideoPreviewHolder videoPreviewHolder = new VideoPreviewHolder(view);
                videoPreviewHolder.thumbView = (ImageView) view.findViewById(R.id.id_video_thumb);
                videoPreviewHolder.titleView = (TextView) view.findViewById(R.id.id_tv_video_title);
                videoPreviewHolder.backButton = (FrameLayout) view.findViewById(R.id.frbackButton);
                videoPreviewHolder.playButton = (ImageView) view.findViewById(R.id.iv_play_video);
                return videoPreviewHolder;
            }
            case 1: {
                View view = views.ViewInflater.inflate(viewGroup, R.layout.video_item, viewGroup, false);
                VideoItemHolder videoItemHolder = new VideoItemHolder(view);
                VideoView videoView = (VideoView) view.findViewById(R.id.id_vw);
                videoItemHolder.videoView = videoView;
                videoItemHolder.titleView = (TextView) view.findViewById(R.id.id_tv_video_title);
                videoItemHolder.backButton = (FrameLayout) view.findViewById(R.id.frbackButton);
                ZoomLayout zoomLayout = (ZoomLayout) view.findViewById(R.id.zoomLayout);
                // Lets the parent pager intercept touches while the page is zoomed in, so swiping
                // between pages still works.
                zoomLayout.setAllowParentInterceptOnScaled(true);
                // Uses the static videoActivity as context, so that field must already be set,
                // which the mode-1 constructor does.
                MediaController mediaController = new MediaController(videoActivity);
                mediaController.setMediaPlayer(videoView);
                videoView.setOnTouchListener(new VideoTouchListener());
                // Anchors the controller to this page's view, so it appears over this page.
                mediaController.setAnchorView(view);
                // A tap on the zoom layout toggles play and pause through PlaybackToggleListener.
                zoomLayout.addOnTapListener(new PlaybackToggleListener(videoItemHolder, mediaController));
                return videoItemHolder;
            }
            case 2: {
                View view = views.ViewInflater.inflate(viewGroup, R.layout.photo_item, viewGroup, false);
                PhotoItemHolder photoItemHolder = new PhotoItemHolder(view);
                photoItemHolder.photoBar = view.findViewById(R.id.photoBar);
                photoItemHolder.photoView = (ImageView) view.findViewById(R.id.id_vw);
                photoItemHolder.titleView = (TextView) view.findViewById(R.id.id_tv_video_title);
                photoItemHolder.backButton = (FrameLayout) view.findViewById(R.id.frbackButton);
                ZoomLayout zoomLayout = (ZoomLayout) view.findViewById(R.id.zoomLayout);
                zoomLayout.setAllowParentInterceptOnScaled(true);
                // ZoomTapListener gets code 0 for photo pages; recycle pages below use code 1.
                zoomLayout.addOnTapListener(new ZoomTapListener(0));
                return photoItemHolder;
            }
            // Reached for mode 3. The layout holds both an ImageView and a VideoView, and
            // onBindViewHolder shows one of them per item.
            default: {
                View view = views.ViewInflater.inflate(viewGroup, R.layout.recyclebin_item, viewGroup, false);
                RecycleBinItemHolder recycleBinItemHolder = new RecycleBinItemHolder(view);
                recycleBinItemHolder.imageView = (ImageView) view.findViewById(R.id.id_vw1);
                recycleBinItemHolder.videoView = (VideoView) view.findViewById(R.id.id_vw);
                recycleBinItemHolder.titleView = (TextView) view.findViewById(R.id.id_tv_video_title);
                recycleBinItemHolder.backButton = (FrameLayout) view.findViewById(R.id.frbackButton);
                ZoomLayout zoomLayout = (ZoomLayout) view.findViewById(R.id.zoomLayout);
                zoomLayout.setAllowParentInterceptOnScaled(true);
                zoomLayout.addOnTapListener(new ZoomTapListener(1));
                return recycleBinItemHolder;
            }
        }
    }

    public MediaPagerAdapter(ViewPhotoActivity viewPhotoActivity, ArrayList arrayList) {
        mode = 2;
        photoActivity = viewPhotoActivity;
        this.items = arrayList;
    }

    public MediaPagerAdapter(ViewVideoActivity viewVideoActivity, ArrayList arrayList) {
        mode = 1;
        videoActivity = viewVideoActivity;
        this.items = arrayList;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        switch (mode) {
            case 0: {
                VideoPreviewHolder videoPreviewHolder = (VideoPreviewHolder) holder;
                videoPreviewHolder.titleView.setText(((VideoItem) items.get(i)).title);
                // Tag is "view" plus the position, so i = 3 gives "view3".
                String str = "view" + i;
                ImageView imageView = videoPreviewHolder.thumbView;
                imageView.setTag(str);
                // The back button gets an ActionClickListener with this adapter and code 6; the
                // other modes pass codes 7, 9 and 10.
                videoPreviewHolder.backButton.setOnClickListener(new ActionClickListener(this, 6));
                Activity activity = previewActivity;
                // With a null or destroyed preview activity the method returns here, so it skips
                // the Glide load and the play button listener.
                if (activity != null && !activity.isDestroyed()) {
                    // Loads a thumbnail from the file path of the item's Uri, using the shared
                    // ThumbnailOptions.
                    com.bumptech.glide.Glide.with(previewActivity).load(((VideoItem) items.get(i)).uri.getPath()).apply(ThumbnailOptions.requestOptions()).into(imageView);

                    videoPreviewHolder.playButton.setOnClickListener(new app.ui.RowClickListener(6, this, videoPreviewHolder));
                    break;
                } else {
                    return;
                }
            }
            case 1: {
                VideoItemHolder videoItemHolder = (VideoItemHolder) holder;
                videoItemHolder.titleView.setText(((VideoItem) items.get(i)).title);
                VideoItem mediaItem = (VideoItem) this.items.get(i);
                String title = mediaItem.title;
                Uri uri = mediaItem.uri;
                // Removes every occurrence of this literal substring from the title; this text
                // replaces the one set a few lines above.
                String replace = title.replace("444.3.y.z", "");
                videoItemHolder.titleView.setText(replace);
                MediaController mediaController = new MediaController(videoActivity);
                VideoView videoView = videoItemHolder.videoView;
                mediaController.setMediaPlayer(videoView);
                videoView.setMediaController(mediaController);
                try {
                    videoView.setVideoPath(String.valueOf(uri));
                } catch (Exception ignored) {
                }
                videoView.setOnTouchListener(new VideoTouchListener());
                videoView.setVideoPath(String.valueOf(uri));

                // Mode 0 of MediaPreparedListener starts playback against the static videoActivity
                // once the video is ready.
                videoView.setOnPreparedListener(new MediaPreparedListener(mediaController, 0));
                videoView.setOnCompletionListener(new NoOpCompletionListener());
                videoView.setTag("view" + i);
                videoItemHolder.backButton.setOnClickListener(new ActionClickListener(this, 7));
                break;
            }
            case 2: {
                PhotoItemHolder photoItemHolder = (PhotoItemHolder) holder;
                photoItemHolder.titleView.setText(((photopager.PhotoItem) items.get(i)).name);
                photopager.PhotoItem photoMediaItem = (photopager.PhotoItem) items.get(i);

                // Only the Glide load is skipped for a destroyed photo activity; the tag and back
                // listener are still set.
                if (!photoActivity.isDestroyed()) {
                    com.bumptech.glide.Glide.with(photoActivity).load(photoMediaItem.uri.getPath()).apply(ThumbnailOptions.requestOptions()).into(photoItemHolder.photoView);

                }

                photoItemHolder.photoView.setTag("view" + i);
                photoItemHolder.backButton.setOnClickListener(new ActionClickListener(this, 9));
                break;
            }
            case 3: {
                RecycleBinItemHolder recycleBinItemHolder = (RecycleBinItemHolder) holder;
                recycleBinItemHolder.titleView.setText(((RecycleMediaItem) items.get(i)).title);
                RecycleMediaItem recycleMediaItem = (RecycleMediaItem) this.items.get(i);
                String title = recycleMediaItem.title;
                Uri uri = recycleMediaItem.uri;
                String replace = title.replace("444.3.y.z", "");
                recycleBinItemHolder.titleView.setText(replace);

                // Chooses by path text: any path containing ".mp4", for example "/x/clip.mp4",
                // plays in the VideoView, and every other path is shown as an image.
                if (uri.getPath().contains(".mp4")) {
                    recycleBinItemHolder.videoView.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the hidden view's layout space.
                    recycleBinItemHolder.imageView.setVisibility(View.INVISIBLE);
                    MediaController mediaController = new MediaController(recycleActivity);
                    mediaController.setMediaPlayer(recycleBinItemHolder.videoView);
                    recycleBinItemHolder.videoView.setMediaController(mediaController);
                    recycleBinItemHolder.videoView.setVideoPath(String.valueOf(uri));
                    // Mode 1 of MediaPreparedListener works against the static recycleActivity.
                    recycleBinItemHolder.videoView.setOnPreparedListener(new MediaPreparedListener(mediaController, 1));
                    recycleBinItemHolder.videoView.setOnCompletionListener(new NoOpCompletionListener());
                } else {

                    recycleBinItemHolder.videoView.setVisibility(View.INVISIBLE);
                    recycleBinItemHolder.imageView.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(recycleActivity).load(uri.getPath()).apply(ThumbnailOptions.requestOptions()).into(recycleBinItemHolder.imageView);
                }
                // The tag goes on the ImageView in both branches, even when the video is the view
                // shown.
                recycleBinItemHolder.imageView.setTag("view" + i);
                recycleBinItemHolder.backButton.setOnClickListener(new ActionClickListener(this, 10));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }
}
