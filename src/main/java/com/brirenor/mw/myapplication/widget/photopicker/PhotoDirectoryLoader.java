/*
 * Reads all external images from MediaStore through a CursorLoader and groups them into
 * PhotoDirectory albums by bucket id. getLoader builds the query, sorted newest first and limited
 * to JPEG and PNG types, plus GIF when asked. getPhotos registers that loader with the activity's
 * LoaderManager. When the cursor arrives, it adds each row's photo to its bucket album and to an
 * extra "所有图片" album, puts that album first, and hands the list to the callback. Because rows come
 * newest first, each album's cover and date come from its newest photo.
 */
package com.brirenor.mw.myapplication.widget.photopicker;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brirenor.mw.myapplication.widget.photopicker.entity.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

public class PhotoDirectoryLoader {
    /**
     * Serves both as the loader id and as the list position of the all-photos album.
     */
    public static final int INDEX_ALL_PHOTOS = 0;
    /**
     * onLoadFinished reads these columns with getColumnIndexOrThrow, so dropping one makes it
     * throw IllegalArgumentException.
     */
    final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE};

    public CursorLoader getLoader(Context act, boolean showGif) {
        CursorLoader cursorLoader = new CursorLoader(act);
        cursorLoader.setProjection(IMAGE_PROJECTION);
        cursorLoader.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        cursorLoader.setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");

        String selection;
        if (showGif) {
            // The number of "=?" placeholders must match the selection arguments: four with GIF,
            // three without.
            selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? "
                    + "or " + MediaStore.Images.Media.MIME_TYPE + "=?";
            cursorLoader.setSelection(selection);
            cursorLoader.setSelectionArgs(new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"});
        } else {
            selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? ";
            cursorLoader.setSelection(selection);
            cursorLoader.setSelectionArgs(new String[]{"image/jpeg", "image/png", "image/jpg"});
        }

        return cursorLoader;
    }

    protected void getPhotos(final Activity act, final boolean showGif, final PhotosResultCallback callback) {
        // If a loader with this id already exists, LoaderManager reuses it and skips
        // onCreateLoader, so a later call keeps the first call's showGif choice.
        act.getLoaderManager().initLoader(INDEX_ALL_PHOTOS, new Bundle(), new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return getLoader(act, showGif);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor data) {
                // A null cursor returns here without ever calling the callback.
                if (data == null) {
                    return;
                }

                List<PhotoDirectory> directories = new ArrayList<>();
                PhotoDirectory photoDirectoryAll = new PhotoDirectory();
                photoDirectoryAll.setName("所有图片");
                photoDirectoryAll.setId("ALL");

                while (data.moveToNext()) {
                    int imageId = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                    String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    int size = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    // Rows whose size is below 1 byte are left out of every album, including the
                    // all-photos one.
                    if (size < 1) {
                        continue;
                    }
                    PhotoDirectory photoDirectory = new PhotoDirectory();
                    photoDirectory.setId(bucketId);
                    photoDirectory.setName(name);

                    // contains and indexOf match albums through PhotoDirectory.equals, and each is
                    // a linear scan over the albums found so far.
                    if (!directories.contains(photoDirectory)) {
                        // The first row seen for a bucket is its newest, so that row sets the
                        // cover and date; later rows only add photos.
                        photoDirectory.setCoverPath(path);
                        photoDirectory.addPhoto(imageId, path);
                        photoDirectory.setDateAdded(data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)));
                        directories.add(photoDirectory);
                    } else {
                        directories.get(directories.indexOf(photoDirectory)).addPhoto(imageId, path);
                    }

                    photoDirectoryAll.addPhoto(imageId, path);
                }

                // The all-photos cover is its first path, which is the newest image; with no rows
                // the cover stays unset.
                if (photoDirectoryAll.getPhotoPaths().size() > 0) {
                    photoDirectoryAll.setCoverPath((String) photoDirectoryAll.getPhotoPaths().get(0));
                }
                // Inserted only after the loop, so the list always holds at least this album even
                // when no image matches.
                directories.add(INDEX_ALL_PHOTOS, photoDirectoryAll);
                if (callback != null) {
                    callback.onResultCallback(directories);
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> cursorLoader) {

            }
        });
    }

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectory> directories);
    }
}
