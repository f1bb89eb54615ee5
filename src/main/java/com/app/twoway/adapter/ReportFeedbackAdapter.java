package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.object.JsonModels.FeedBackObject;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Feedback thread of a report. Feedback from the report's handlers (admin_id set) is shown with
 * the handler's name; the user's own comments carry their sending state ("start", "success" or
 * "failed"), a failed one being retried by tapping it. A comment is either text or an image.
 */
public class ReportFeedbackAdapter extends BaseAdapter implements AppConstant {

    private static final int VIEW_TYPE_OWN = 0;
    private static final int VIEW_TYPE_ADMIN = 1;

    private LayoutInflater mInflater;
    private Resources mResources;
    private ArrayList<FeedBackObject> mDataList;
    private final DisplayImageOptions options;

    public ReportFeedbackAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        mDataList = new ArrayList<>();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_comment_placeholder)
                .showImageForEmptyUri(R.drawable.ic_comment_placeholder)
                .showImageOnFail(R.drawable.ic_comment_placeholder)
                .cacheOnDisk(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    /**
     * Replaces the thread with the given feedback.
     */
    public void onDataChanged(ArrayList<FeedBackObject> feedBackObjects) {
        onDataChanged(feedBackObjects, false);
    }

    /**
     * Appends the given feedback to the thread, or with isAppend false replaces the thread with
     * it. A null list leaves the thread empty when replacing.
     */
    public void onDataChanged(ArrayList<FeedBackObject> feedBackObjects, boolean isAppend) {
        if (!isAppend) {
            mDataList.clear();
        }
        if (feedBackObjects != null) {
            mDataList.addAll(feedBackObjects);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows a comment's new sending state. A retried comment is the row at the tapped list
     * position, counted with the list header, so position 1 is the first row. Otherwise the row
     * is found by the comment's id.
     */
    public void onMessageStatusUpdate(ArrayList<FeedBackObject> feedBackObjects, int position, boolean isRetry) {
        for (FeedBackObject feedBackObject : feedBackObjects) {
            int index = -1;
            if (isRetry && position - 1 >= 0 && position - 1 < mDataList.size()) {
                index = position - 1;
            } else {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).id == feedBackObject.id) {
                        index = i;
                        break;
                    }
                }
            }
            if (index != -1) {
                mDataList.set(index, feedBackObject);
            } else {
                mDataList.add(feedBackObject);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public FeedBackObject getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).admin_id != 0 ? VIEW_TYPE_ADMIN : VIEW_TYPE_OWN;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int viewType = getItemViewType(position);
        if (convertView == null) {
            convertView = mInflater.inflate(viewType == VIEW_TYPE_ADMIN
                    ? R.layout.item_report_data_adapter_right_view : R.layout.item_report_data_adapter_left_view, null);
            holder = new ViewHolder();
            holder.commentImage = (ImageView) convertView.findViewById(R.id.comment_image);
            holder.feedbackDate = (TextView) convertView.findViewById(R.id.feedback_date);
            holder.feedbackText = (TextView) convertView.findViewById(R.id.feedback_text);
            holder.timeStatus = (ImageView) convertView.findViewById(R.id.time_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedBackObject feedBackObject = getItem(position);
        if (!TextUtils.isEmpty(feedBackObject.image)) {
            holder.commentImage.setVisibility(View.VISIBLE);
            holder.feedbackText.setVisibility(View.GONE);
            UtilityFunctions.displayImage(holder.commentImage, "", feedBackObject.image, options);
        } else {
            holder.commentImage.setVisibility(View.GONE);
            holder.feedbackText.setVisibility(View.VISIBLE);
            holder.feedbackText.setText(feedBackObject.status_change_text);
        }

        String date = TimeUtils.getReportFeedbackTime(mResources, feedBackObject.created_on);
        if (viewType == VIEW_TYPE_ADMIN) {
            // Handler feedback names its sender.
            holder.feedbackDate.setText(TextUtils.isEmpty(feedBackObject.display_name) ? date
                    : feedBackObject.display_name + " - " + date);
        } else {
            holder.feedbackDate.setText(date);
            // A clock while sending, a red clock when sending failed.
            if ("start".equals(feedBackObject.messageStatus)) {
                holder.timeStatus.setVisibility(View.VISIBLE);
                holder.timeStatus.setImageResource(R.drawable.ic_clock_v3);
            } else if ("failed".equals(feedBackObject.messageStatus)) {
                holder.timeStatus.setVisibility(View.VISIBLE);
                holder.timeStatus.setImageResource(R.drawable.ic_clock_thin_red);
            } else {
                holder.timeStatus.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView commentImage;
        TextView feedbackDate;
        TextView feedbackText;
        ImageView timeStatus;
    }
}
