package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pager of images, one page per entry. Each entry is a full image location (a web address or a
 * local uri) and is shown as is. The list given is kept by reference, so callers add to their own
 * list and then call onDataChange. A tap on a page is passed on as a click of the ViewPager
 * itself, so the screen's click listener on the pager sees it.
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mImageList;

    public ImageViewPagerAdapter(Context context, ArrayList<String> imageList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mImageList = imageList;
    }

    /**
     * Shows the given list; it may be the same list the adapter already holds.
     */
    public void onDataChange(ArrayList<String> imageList) {
        mImageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.preview_pager_item_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.PreviewPageImageView);
        // The pager's own indicator shows the page number, so the page's number text stays hidden.
        view.findViewById(R.id.PreviewPageNumber).setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(mImageList.get(position), imageView, TwoWayApp.getListDisplayOption());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.performClick();
            }
        });
        container.addView(view);
        return view;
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

    /**
     * POSITION_NONE rebuilds the pages on notifyDataSetChanged, so a changed list shows at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
