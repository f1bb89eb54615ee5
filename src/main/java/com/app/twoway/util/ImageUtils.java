/*
 * Loads images from URIs as downscaled, upright bitmaps and derives byte and blur versions from
 * them. getImage reads the image twice: a bounds-only pass picks a sample size through
 * calculateInSampleSize, a second pass decodes, then the EXIF orientation drives rotateImage.
 * getBitmapAsByteArray and getBitmap call it with 1024 and 240 pixel bounds and turn its
 * IOExceptions into null.
 */
package com.app.twoway.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the image scaled down toward maxWidth x maxHeight and turned upright from its EXIF
     * orientation. Returns null when the bounds cannot be read or the image cannot be decoded.
     */
    public static Bitmap getImage(Context context, Uri imagePath, int maxWidth, int maxHeight) throws FileNotFoundException, IOException {
        Bitmap bitmap;
        InputStream is = context.getContentResolver().openInputStream(imagePath);
        BitmapFactory.Options bo = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; both stay
        // -1 when the data cannot be read as an image.
        bo.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, bo);
        if (is != null) {
            is.close();
        }

        // check for width and height of image
        if (bo.outWidth == -1 || bo.outHeight == -1)
            return null;

        bo.inSampleSize = calculateInSampleSize(bo, maxWidth, maxHeight);

        // Next, re-read the image as a bitmap and rotate based on metadata.
        bo.inJustDecodeBounds = false;
        bo.inDither = true;
        bo.inPreferQualityOverSpeed = true;
        // The check uses the original dimensions, not the sampled ones. Under 2,500,000 pixels
        // (e.g. 2000x1000) the image decodes as ARGB_8888; larger images (e.g. 4000x3000) use
        // RGB_565, which takes half the memory per pixel.
        if (bo.outWidth * bo.outHeight < (50 * 50 * 1000))
            bo.inPreferredConfig = Bitmap.Config.ARGB_8888;
        else
            bo.inPreferredConfig = Bitmap.Config.RGB_565;
        is = context.getContentResolver().openInputStream(imagePath);
        bitmap = BitmapFactory.decodeStream(is, null, bo);
        if (is != null) {
            is.close();
        }
        if (bitmap == null)
            return null;

        ExifInterface exif;
        // The stream constructor of ExifInterface exists from API 24 on; older versions read the
        // metadata using the Uri's path as a file name.
        if (Build.VERSION.SDK_INT > 23) {
            // the decode above has consumed the stream, so read the metadata from a fresh one
            InputStream exifStream = context.getContentResolver().openInputStream(imagePath);
            try {
                exif = new ExifInterface(exifStream);
            } finally {
                if (exifStream != null) {
                    exifStream.close();
                }
            }
        } else {
            exif = new ExifInterface(imagePath.getPath());

        }
        int rotationAngle = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // EXIF values 6, 8 and 3 mean rotate by 90, 270 and 180 degrees; normal, missing and
        // mirrored orientations leave the bitmap unchanged.
        switch (rotationAngle) {
            case 6:
                bitmap = rotateImage(bitmap, 90);
                break;
            case 8:
                bitmap = rotateImage(bitmap, 270);
                break;
            case 3:
                bitmap = rotateImage(bitmap, 180);
                break;
        }

        return bitmap;
    }

    /**
     * Takes the smaller of the rounded height and width ratios; e.g. 4000x3000 against 1024x1024
     * gives round(2.93)=3 and round(3.91)=4, so 3. The decoder rounds that down to the power of
     * two 2. An image within both limits gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Rotates about the bitmap's center, with filtering on; width and height swap for 90 and 270
     * degrees.
     */
    public static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, source.getWidth() / 2,
                source.getHeight() / 2);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    public static byte[] getBitmapAsByteArray(Context context, Uri uri) {
        byte[] byteArray = null;
        Bitmap bitmap = null;
        try {
            bitmap = getImage(context, uri, 1024, 1024);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Compresses as JPEG at quality 80; the bitmap is recycled afterwards, so only the
                // bytes outlive the call.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                byteArray = stream.toByteArray();
            }
        } catch (IOException e) {

        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        return byteArray;
    }

    public static Bitmap getBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = getImage(context, uri, 240, 240);
        } catch (IOException e) {

        }
        return bitmap;
    }

    public static Bitmap getBlurBitmap(Context context, Bitmap sentBitmap, float radius) {

        if (sentBitmap == null) {
            return null;
        }

        // The output starts as a copy of the input; the blur intrinsic reads the input allocation
        // and writes into the copy. The radius must be above 0 and at most 25, the range
        // ScriptIntrinsicBlur accepts.
        Bitmap bitmap = Bitmap.createBitmap(sentBitmap);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, sentBitmap);
        Allocation output = Allocation.createFromBitmap(rs, bitmap);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        // Every RenderScript object is destroyed before returning, so only the blurred bitmap
        // outlives the call.
        rs.destroy();
        return bitmap;
    }

}
