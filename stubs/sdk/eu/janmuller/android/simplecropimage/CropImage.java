package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the simple-crop-image library, with only what this app uses: an activity started
 * for a result with the image path and the wanted aspect and output size as extras. Instead of
 * letting the user drag a crop frame, it takes the largest centred area of the requested aspect,
 * scales it to the output size, writes it back over the image file and finishes with RESULT_OK
 * (RESULT_CANCELED when the image cannot be read or written).
 */
public class CropImage extends Activity {

    private static final String TAG = "CropImage";

    private static final String IMAGE_PATH = "image-path";
    private static final String SCALE = "scale";
    private static final String SCALE_UP_IF_NEEDED = "scaleUpIfNeeded";
    private static final String OUTPUT_X = "outputX";
    private static final String OUTPUT_Y = "outputY";
    private static final String ASPECT_X = "aspectX";
    private static final String ASPECT_Y = "aspectY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        String imagePath = extras == null ? null : extras.getString(IMAGE_PATH);
        Bitmap source = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        int aspectX = extras.getInt(ASPECT_X, 0);
        int aspectY = extras.getInt(ASPECT_Y, 0);
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // The largest centred area with width:height equal to aspectX:aspectY.
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);

        int outputX = extras.getInt(OUTPUT_X, 0);
        int outputY = extras.getInt(OUTPUT_Y, 0);
        if (extras.getBoolean(SCALE, false) && outputX > 0 && outputY > 0) {
            boolean smaller = width < outputX || height < outputY;
            if (!smaller || extras.getBoolean(SCALE_UP_IF_NEEDED, false)) {
                cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
            }
        }

        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (IOException e) {
            Log.e(TAG, "Could not write the cropped image", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
