/*
 * Opens the image Uri three times through the content resolver: once to read only its size, once
 * to decode it with the chosen sample size, and once to read its EXIF orientation. The decoded
 * bitmap is then rotated if the EXIF orientation calls for it. Each stream is closed before the
 * next is opened. An IOException is thrown if the second decode gives no bitmap.
 */
package com.app.twoway.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a picked or captured image scaled down to at most MAX_WIDTH x MAX_HEIGHT (by a power of
 * two sample size) and turned upright according to its EXIF orientation.
 */
public class RotateImageUtil {

    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;

    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        // First pass reads only the bounds to choose the sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(imageStream, null, options);
        closeStream(imageStream);

        // Halving stops once both sides fit, e.g. 3000x2000 gives 1, 2, then 4, decoding about
        // 750x500.
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        // A new stream is needed because the bounds pass read and closed the first one.
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap image = BitmapFactory.decodeStream(imageStream, null, options);
        closeStream(imageStream);
        if (image == null) {
            throw new IOException("Unable to decode image " + selectedImage);
        }

        return rotateImageIfRequired(context, image, selectedImage);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Integer division: 2048/2 is exactly 1024, which is not greater than the limit, so a
        // 2048-pixel side stops at 2.
        while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static Bitmap rotateImageIfRequired(Context context, Bitmap image, Uri selectedImage) throws IOException {
        // Orientation comes from the source data, since the decoded bitmap holds no EXIF tags.
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        int orientation;
        try {
            ExifInterface exif = new ExifInterface(input);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } finally {
            closeStream(input);
        }

        // Mirrored orientations, and a missing tag (read as normal), fall to default and return
        // the bitmap as decoded.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(image, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(image, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(image, 270);
            default:
                return image;
        }
    }

    private static Bitmap rotateImage(Bitmap image, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        // The input is recycled only when a new bitmap was made, so the returned bitmap is never
        // recycled.
        if (rotated != image) {
            image.recycle();
        }
        return rotated;
    }

    private static void closeStream(InputStream stream) throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
