package com.app.twoway.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows a member's photo full screen, zoomable by pinch and double tap. The full photo URL comes
 * in the "data" bundle under "profilePhoto".
 */
public class PhotoViewerActivity extends BaseActivity {

    private PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_photo_viewer);

        ImageView imageView = findViewById(R.id.image_view);
        mAttacher = new PhotoViewAttacher(imageView);
        String photoUrl = getIntent().getBundleExtra("data").getString("profilePhoto");
        ImageLoader.getInstance().displayImage(photoUrl, imageView, TwoWayApp.getmUserDisplayOption(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The zoom bounds follow the drawable, so they are reset once it is set.
                        if (mAttacher != null) {
                            mAttacher.update();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        mAttacher.cleanup();
        mAttacher = null;
        super.onDestroy();
    }
}
