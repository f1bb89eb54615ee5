/*
 * Pages through a list of image addresses full screen, and each page loads its image through the
 * shared image loader while showing its own progress bar. onCreate reads the list and builds
 * display options that cache in memory and on disk. FullImagePagerAdapter inflates a page for each
 * position, starts that page's load, and removes the page when the pager drops it.
 */
package com.app.twoway.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.app.twoway.databinding.ActivityFullImageBinding;
import com.app.twoway.databinding.LayoutImagePreviewBinding;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * Shows images full screen, one page each. The caller passes the full image addresses as a string
 * list under the IMAGE_URL extra key. "Done" closes the screen.
 */
public class FullImageActivity extends BaseActivity {

    private ActivityFullImageBinding mBinding;
    private ArrayList<String> mImageList;
    private DisplayImageOptions mDisplayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFullImageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Each entry is handed to the image loader as it is given, and the size of the list sets
        // the number of pages.
        mImageList = getIntent().getStringArrayListExtra(IMAGE_URL);
        // Unlike the app's shared options, these set no placeholder images for loading, for an
        // empty address or for a failure.
        mDisplayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        // Each page shows its own progress while its image loads.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.image.setAdapter(new FullImagePagerAdapter());
        mBinding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class FullImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without attaching it, because this method itself adds it to the
            // container and returns its root as the key for that page.
            final LayoutImagePreviewBinding page = LayoutImagePreviewBinding.inflate(
                    LayoutInflater.from(FullImageActivity.this), container, false);
            page.progressBar.setVisibility(View.VISIBLE);
            // All three end callbacks hide this page's progress bar, so it goes away whether the
            // load finishes, fails or is cancelled.
            ImageLoader.getInstance().displayImage(mImageList.get(position), page.image, mDisplayOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            page.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            page.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            page.progressBar.setVisibility(View.GONE);
                        }
                    });
            container.addView(page.getRoot());
            // isViewFromObject compares by identity, so returning the root itself lets the pager
            // match the page, and destroyItem removes that same view.
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
