/*
 * Scans MediaStore for image and video files with a nonzero size, newest first, and groups them
 * into the lists of the host MediaScanFragment. loadMedia reads the cursor once. Each row with a
 * path and a mime type whose file still exists becomes an ImageItem, filtered by the requested
 * type. Kept items go into host.allMedia and into one Album per parent folder in host.albums,
 * while host.folderPaths records which folders already have an album. These three lists are only
 * appended to here, so repeated calls add to earlier results.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import model.Album;
import model.ImageItem;
import model.MediaType;

import java.io.File;
import java.util.ArrayList;


public final class MediaLoader {

    public final MediaScanFragment host;

    public MediaLoader(MediaScanFragment mediaFragment) {
        host = mediaFragment;
    }

    public final void loadMedia(final int type) {
        // Querying the Files table rather than the Images or Videos tables returns both kinds from
        // a single cursor.
        Uri fileUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        // MediaStore's media_type values 1 and 3 are MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO, so
        // only photos and videos match.
        String[] selectionArgs = {"1", "3"};

        String[] columns = new String[]{"_id", "bucket_display_name", "_data", "_display_name", "date_modified", "mime_type", "width", "height", "_size", "duration"};

        Context context = host.getContext();
        // Throws if the fragment is not attached, because getContext then returns null.
        Intrinsics.checkNotNull(context);
        ContentResolver resolver = context.getContentResolver();

        String selection = "(media_type=? OR media_type=?) AND _size > 0";
        String sortOrder = "date_modified DESC";

        // ContentResolver.query blocks until the result is ready, so this method runs the whole
        // scan on the calling thread.
        Cursor cursor = resolver.query(fileUri, columns, selection, selectionArgs, sortOrder);

        // A null cursor or an empty result adds nothing to the host lists.
        if (cursor != null && cursor.moveToFirst()) {
            int pathColumn = cursor.getColumnIndex("_data");
            int bucketColumn = cursor.getColumnIndex("bucket_display_name");
            int mimeTypeColumn = cursor.getColumnIndex("mime_type");
            int nameColumn = cursor.getColumnIndex("_display_name");
            int durationColumn = cursor.getColumnIndex("duration");
            do {
                String path = cursor.getString(pathColumn);
                String bucket;
                if (cursor.getString(bucketColumn) != null) {
                    bucket = cursor.getString(bucketColumn);
                } else {
                    // A file with no bucket name gets an empty one, which changes the prefix
                    // calculation below.
                    bucket = "";
                }
                String mimeType = cursor.getString(mimeTypeColumn);
                String name = cursor.getString(nameColumn);
                long duration = cursor.getLong(durationColumn);

                // Rows with no path or no mime type are skipped, because the code below needs
                // both.
                if (path != null && path.length() != 0 && mimeType != null && mimeType.length() != 0) {

                    File file = new File(path);
                    // Skips rows whose file has been deleted or is not a regular file, since
                    // MediaStore can still list such entries.
                    if (file.exists() && file.isFile()) {
                        long albumCoverId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        Intrinsics.checkNotNullExpressionValue(bucket, "bucketName");
                        // Cuts the path before the last occurrence of bucket + "/". For
                        // "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket "Camera", this gives
                        // "/storage/emulated/0/DCIM/". With an empty bucket it cuts at the last
                        // slash. If the text is not found, lastIndexOf returns -1 and substring
                        // throws.
                        String link = path.substring(0, path.lastIndexOf(bucket.concat("/")));
                        Intrinsics.checkNotNullExpressionValue(link, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        // An Album is built for every accepted row, but it is kept only when the
                        // row starts a new folder below.
                        final Album mAlbum = new Album(albumCoverId, bucket, link, path, 1, null, 96);

                        long j = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        long j2 = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        // The row's _id is passed as both of the first two ImageItem arguments.
                        ImageItem mediaItem = new ImageItem(j, j2, bucket, name, path, duration, mimeType);

                        final File parentFile = file.getParentFile();

                        // The parent folder's absolute path is the album key; a file with no
                        // parent maps to the empty string.
                        String folderPath = parentFile != null ? parentFile.getAbsolutePath() : null;
                        if (folderPath == null) {
                            folderPath = "";
                        }

                        final ArrayList targetItems = mAlbum.newMedia;
                        final ArrayList albumItems = host.allMedia;
                        final ArrayList mTempList = host.tempList;
                        final ArrayList mAlbumsFromFile = host.folderPaths;
                        final ArrayList targetList = host.albums;

                        // type 3 takes every file; other types only files whose mime type matches
                        if (type == 3) {
                            // Because rows arrive newest first, the first file seen in a folder
                            // creates its album and becomes its cover, so each cover is that
                            // folder's most recently modified file.
                            if (!mAlbumsFromFile.contains(folderPath)) {
                                mAlbumsFromFile.add(folderPath);
                                // tempList is emptied every time a new folder is met.
                                mTempList.clear();
                                mAlbum.parentPath = folderPath;
                                mAlbum.dir = bucket;
                                mAlbum.cover = path;
                                targetItems.add(mediaItem);
                                targetList.add(mAlbum);
                            } else {
                                // Scans every album and updates each one whose parentPath equals
                                // this folder, raising its count and appending the item.
                                int size = targetList.size();
                                for (int i = 0; i < size; i++) {
                                    if (Intrinsics.areEqual(((Album) targetList.get(i)).parentPath, folderPath)) {
                                        ((Album) targetList.get(i)).imageCount++;
                                        ((Album) targetList.get(i)).newMedia.add(mediaItem);
                                    }
                                }
                            }

                            // allMedia receives every kept item in query order, newest first, no
                            // matter which album it joined.
                            albumItems.add(mediaItem);
                        } else if (mimeType.contains(MediaType.mimeTypeFor(type))) {
                            if (!mAlbumsFromFile.contains(folderPath)) {
                                mAlbumsFromFile.add(folderPath);
                                mTempList.clear();
                                mAlbum.parentPath = folderPath;
                                mAlbum.dir = bucket;
                                mAlbum.cover = path;
                                targetItems.add(mediaItem);
                                targetList.add(mAlbum);
                            } else {
                                int size = targetList.size();
                                for (int i = 0; i < size; i++) {
                                    if (Intrinsics.areEqual(((Album) targetList.get(i)).parentPath, folderPath)) {
                                        ((Album) targetList.get(i)).imageCount++;
                                        ((Album) targetList.get(i)).newMedia.add(mediaItem);
                                    }
                                }
                            }

                            albumItems.add(mediaItem);
                        }
                    }
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed on every path that produced one, including an empty result.
        if (cursor != null) {
            cursor.close();
        }
    }
}
