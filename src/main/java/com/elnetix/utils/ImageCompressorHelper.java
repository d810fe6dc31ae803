/*
 * Decodes a picked or captured image at a reduced size, scales and rotates it, and writes a JPEG
 * copy. compress opens the Uri three times, for the bounds, the pixels and the EXIF rotation, so
 * the Uri must stay readable for the whole call. Both public entry points run the same steps on
 * the calling thread and report through the listener.
 */
package com.elnetix.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks a photo before it is uploaded to the chat: at most MAX_SIDE pixels on its longer side,
 * turned upright by its EXIF orientation, saved as JPEG in GraphicsUtil.IMAGE_DIRECTORY.
 * The work is done at once and the result reported to the listener before the call returns.
 */
public class ImageCompressorHelper {

    /**
     * Images whose longer side is already below 1280 pixels keep their size.
     */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;
    private static final ImageCompressorHelper instance = new ImageCompressorHelper();

    public interface OnCompressorEvent {
        void onSuccess(File compressedFile);

        void onError(String message);
    }

    private ImageCompressorHelper() {
    }

    public static ImageCompressorHelper getInstance() {
        return instance;
    }

    /** A photo the camera wrote to imageUri. */
    public void compressCameraImage(Context context, Uri imageUri, OnCompressorEvent listener) {
        compress(context, imageUri, listener);
    }

    /** A photo picked from the gallery. */
    public void compressChatImage(Context context, Uri imageUri, OnCompressorEvent listener) {
        compress(context, imageUri, listener);
    }

    private void compress(Context context, Uri imageUri, OnCompressorEvent listener) {
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // In this mode only outWidth and outHeight are filled and no pixel memory is taken.
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size while another halving would still leave the longer side at
            // 1280 or more. For 4000x3000, 4000/2=2000 gives a sample size of 2, 4000/4=1000 stops
            // the loop, and the bitmap decodes at 2000x1500.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // decodeStream returns null for data it cannot decode, which ends the call with an
            // error.
            if (bitmap == null) {
                listener.onError("The picked file is not an image");
                return;
            }
            // Continuing the example, 2000x1500 is scaled by 0.64 to 1280x960 and then turned by
            // the EXIF angle.
            bitmap = scaleAndRotate(bitmap, readRotation(resolver, imageUri));

            File directory = new File(GraphicsUtil.IMAGE_DIRECTORY);
            if (!directory.isDirectory() && !directory.mkdirs()) {
                listener.onError("Cannot create " + directory);
                return;
            }
            File output = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
            // The file is already written, so the bitmap's memory is released before the listener
            // runs.
            bitmap.recycle();
            listener.onSuccess(output);
        } catch (IOException | RuntimeException e) {
            listener.onError("Cannot compress the image: " + e.getMessage());
        }
    }

    private static int readRotation(ContentResolver resolver, Uri imageUri) {
        try (InputStream in = resolver.openInputStream(imageUri)) {
            // A null stream or unreadable EXIF data counts as no rotation.
            return in == null ? 0 : new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap scaleAndRotate(Bitmap bitmap, int degrees) {
        // scale never exceeds 1, so small images are not enlarged; e.g. 900x600 gives 1 and, with
        // no rotation, the same bitmap is returned untouched.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale == 1f && degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself, and recycling it then would destroy the
        // result.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
