/*
 * Saves an image from the network into the public Pictures folder. glideDownPic loads it as a
 * Bitmap through Glide; in Glide's callbacks it calls saveBitmap, scans the file and picks the
 * toast. saveBitmap reports any failure as null, so that choice stays in one place.
 */
package com.jalrevex.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves network images to the phone's gallery.
 */
public class ImageHelper {
    private static final String TAG = "ImageHelper";

    /**
     * Downloads the image through Glide and saves it as a JPEG in Pictures/&lt;package&gt;/ under a
     * new name (poster_&lt;ms&gt;.jpg), then asks the media scanner to index it so the gallery shows
     * it. Toasts "保存成功" or "保存失败". The caller must already hold the storage permission.
     * The request follows the given context's lifecycle, so it is dropped if that screen closes
     * first.
     */
    public static void glideDownPic(String url, Context context) {
        // Glide calls back on the main thread, so the JPEG write in saveBitmap also runs there.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                File file = saveBitmap(context, resource);
                if (file == null) {
                    ToastUtil.ErrorToast("保存失败");
                    return;
                }
                // The application context keeps the scan apart from the screen. With no callback,
                // the success toast does not wait for indexing to finish.
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                ToastUtil.SuccessToast("保存成功");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.ErrorToast("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Returns the written file, or null when the folder or file cannot be written.
     */
    private static File saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
        // An existing folder is reused; mkdirs is tried only when the folder is missing.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "saveBitmap: cannot create " + dir);
            return null;
        }
        // Named from the current milliseconds, such as poster_1234.jpg; a second save in the same
        // millisecond writes over the first.
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
        // The stream is closed on every path, and an IOException from writing or closing also
        // gives null.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: ", e);
            return null;
        }
        return file;
    }
}
