/*
 * Supplies rows for a list of reports. onDataChanged replaces the backing list with a sorted
 * snapshot, getView binds each row through a cached ParentViewHolder, and the holder turns archive
 * and delete taps into actions on that same list. Each row's layout depends on the item's
 * offlineReport value (0, 1 or other) and on the shared mark flag, which disables swiping and
 * shows a checkbox. Every clickable view carries its row position as a tag, set again on each
 * bind, so clicks resolve against the current list. setListener must be called before an archive
 * tap, because the holder calls the listener without a null check.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.JsonModels.FeedBackObject;
import com.app.twoway.object.JsonModels.UpdatedObject;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.widget.CircularTextView;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;

public class ReportsAdapter extends BaseAdapter implements AppConstant {
    /**
     * Static labels shared by all instances; each constructor overwrites them with the localized
     * archive and unarchive strings.
     */
    private static String ARCHIVE = "Archive";
    private static String UNARCHIVE = "Unarchive";
    private final DisplayImageOptions options;
    private LayoutInflater mInflater;
    /**
     * Backing list read by getCount, getItem and getView, and changed by onDataChanged and by the
     * delete click.
     */
    private ArrayList<JsonModels.UpdatedObject> mDataList;
    private Resources mResources;
    /**
     * When true, rows show the mark checkbox and swiping is disabled.
     */
    private boolean mIsMark;
    private Context context;
    public interface OnReportListener {
        public void updateReport(int position);
    }
    private OnReportListener mOnReportListener;

    /**
     * Loading, empty-URI and failed images all fall back to the same report placeholder, and
     * loaded images are cached in memory and on disk.
     */
    public ReportsAdapter(Context context) {
        this.context = context;
        ARCHIVE = context.getResources().getString(R.string.archive);
        UNARCHIVE = context.getResources().getString(R.string.unarchive);
        mInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        mDataList = new ArrayList<>();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder_reports)
                .showImageForEmptyUri(R.drawable.ic_place_holder_reports)
                .showImageOnFail(R.drawable.ic_place_holder_reports)
                .cacheOnDisk(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public UpdatedObject getItem(int position) {
        // Positions at or past the end give null instead of an exception.
        if (position < mDataList.size())
            return mDataList.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, which matches hasStableIds returning false, so the list cannot
        // track rows by id.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        // A recycled row already holds its holder in its tag, so the findViewById lookups run only
        // once per inflated view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_reports_fragment, null);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ParentViewHolder) convertView.getTag();
        UpdatedObject currentItem = getItem(position);
        // With no image URL the placeholder is stretched to fill the view; a real image is
        // center-cropped instead.
        holder.reportImage.setScaleType(TextUtils.isEmpty(currentItem.image) ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        // Items with offlineReport 1 get an empty URL, so only the placeholder is shown.
        if (currentItem.offlineReport == 1)
            UtilityFunctions.displayImage(holder.reportImage, "", "", options);
        else
            UtilityFunctions.displayImage(holder.reportImage, "", currentItem.image, options);
        // Recolors the status background shape kept in the holder, so each row's status chip
        // follows the item's color.
        holder.shape.setColor(UtilityFunctions.getColor(mResources, currentItem.color));
        holder.status.setText(currentItem.status);
        holder.reportName.setText(currentItem.report_type);
        holder.reportDate.setText(TimeUtils.getRemainingTime(mResources, currentItem.created_on));
        holder.unreadCommentView.setVisibility(View.GONE);
        if (currentItem.reportFeedback != null) {
            // Pluralizes by size: 3 feedback entries give "3 " plus the plural string, while 1 and
            // also 0 give the singular form.
            holder.commentCount.setText(currentItem.reportFeedback.size() > 1 ? currentItem.reportFeedback.size() + " " + mResources.getString(R.string.comments) : currentItem.reportFeedback.size() + " " + mResources.getString(R.string.comment));
            // The unread panel was hidden just above. It is shown again only when there is an
            // unread count and some feedback entry has a display name.
            if (currentItem.reportFeedbackCount > 0) {
                FeedBackObject feedBackObject = getLatestFeedback(currentItem.reportFeedback);
                if (feedBackObject != null) {
                    holder.unreadCommentView.setVisibility(View.VISIBLE);
                    holder.unreadCommentCount.setContent(String.valueOf(currentItem.reportFeedbackCount));
                    String adminName = feedBackObject.display_name;
                    String imageUrl = feedBackObject.photo;
                    Spannable spannable;
                    if (!TextUtils.isEmpty(feedBackObject.status_change_text)) {
                        spannable = new SpannableString(adminName + " " + mResources.getString(R.string.commented_on_this_report));
                    } else {
                        String report_data = adminName + " " + mResources.getString(R.string.changed_status_changed_to) + " ";
                        spannable = new SpannableString(report_data + currentItem.status);
                        // Bolds the status after the prefix; for a 20-character prefix and the
                        // status "Open", the span covers characters 20 to 24.
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), report_data.length(), report_data.length() + currentItem.status.length(), 0);
                    }
                    // The display name at the start is bolded in both branches.
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, adminName.length(), 0);
                    holder.adminName.setText(spannable);
                    holder.commentedDate.setText(TimeUtils.getRemainingTime(mResources, feedBackObject.updated_on));
                    UtilityFunctions.displayImage(holder.adminImage, "https://storage.example/uploads/profile/", imageUrl, options);
                }
            }
        } else {
            // A missing feedback list is shown as zero comments.
            holder.commentCount.setText(" 0 " + mResources.getString(R.string.comment));
        }

        // Tags and visibilities are reset on every bind because a recycled row keeps the values of
        // its previous item. Delete shows for any nonzero offlineReport, archive only for 0.
        holder.delete.setTag(position);
        holder.delete.setVisibility(currentItem.offlineReport != 0 ? View.VISIBLE : View.GONE);
        // Swiping is off in mark mode, so the swipe actions cannot be reached while marking.
        holder.swipeLayout.setSwipeEnabled(!mIsMark);
        holder.archiveUnarchiveTextView.setVisibility(currentItem.offlineReport != 0 ? View.GONE : View.VISIBLE);
        holder.archiveUnarchiveTextView.setTag(position);
        holder.archiveUnarchiveTextView.setText(currentItem.isArchive ? UNARCHIVE : ARCHIVE);
        holder.imageViewMarkUnmark.setVisibility(mIsMark ? View.VISIBLE : View.GONE);
        holder.imageViewMarkUnmark.setImageResource(currentItem.isChecked ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        // The next icon is hidden only for offlineReport 2, while the info layout is shown only
        // for 0.
        holder.nextIcon.setVisibility(currentItem.offlineReport != 2 ? View.VISIBLE : View.GONE);
        holder.reportInfoLayout.setVisibility(currentItem.offlineReport == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Clears before adding so rows from the previous snapshot are not kept, then sorts with
     * ReportsHelper.CompareReport before notifying the list.
     */
    public void onDataChanged(SortedListHashMap<Integer, UpdatedObject> integerUpdatedObjectSortedListHashMap) {
        mDataList.clear();
        mDataList.addAll(integerUpdatedObjectSortedListHashMap.getValues());
        Collections.sort(mDataList, new ReportsHelper.CompareReport());
        notifyDataSetChanged();
    }

    /**
     * Returns the first entry in list order with a non-empty display name, or null when none has
     * one or the list is empty.
     */
    private FeedBackObject getLatestFeedback(ArrayList<FeedBackObject> reportFeedback) {
        for (FeedBackObject feedBackObject : reportFeedback)
            if (!TextUtils.isEmpty(feedBackObject.display_name))
                return feedBackObject;
        return null;
    }

    public boolean getIsMark() {
        return mIsMark;
    }

    /**
     * Only stores the flag; rows pick it up when the list next calls getView, for example after
     * notifyDataSetChanged.
     */
    public void setIsMark(boolean mIsMark) {
        this.mIsMark = mIsMark;
    }

    public void setListener(OnReportListener onReportListener) {
        mOnReportListener = onReportListener;
    }


    /**
     * Caches a row's child views and handles taps on its archive and delete views on behalf of the
     * enclosing adapter.
     */
    class ParentViewHolder implements View.OnClickListener{
        private LinearLayout reportInfoLayout;
        private TextView status, reportName, reportDate, commentCount;
        private ImageView reportImage, adminImage, imageViewMarkUnmark, nextIcon;
        private GradientDrawable shape;
        private TextView adminName, commentedDate;
        private View unreadCommentView;
        private CircularTextView unreadCommentCount;
        private SwipeLayout swipeLayout;
        private View delete;
        private TextView archiveUnarchiveTextView;

        public ParentViewHolder(View convertView) {
            reportInfoLayout = (LinearLayout) convertView.findViewById(R.id.report_info_layout);
            status = (TextView) convertView.findViewById(R.id.report_status);
            reportName = (TextView) convertView.findViewById(R.id.report_name);
            reportDate = (TextView) convertView.findViewById(R.id.report_date);
            commentCount = (TextView) convertView.findViewById(R.id.comment_count);
            adminName = (TextView) convertView.findViewById(R.id.admin_name);
            commentedDate = (TextView) convertView.findViewById(R.id.comment_date);
            reportImage = (ImageView) convertView.findViewById(R.id.image_view_report);
            adminImage = (ImageView) convertView.findViewById(R.id.image_view_admin);
            unreadCommentView = convertView.findViewById(R.id.unread_comment_view);
            unreadCommentCount = (CircularTextView) convertView.findViewById(R.id.unread_comment_count);
            swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            delete = convertView.findViewById(R.id.delete);
            archiveUnarchiveTextView = (TextView) convertView.findViewById(R.id.archive_unarchive_text_view);
            archiveUnarchiveTextView.setOnClickListener(this);
            delete.setOnClickListener(this);
            imageViewMarkUnmark = (ImageView) convertView.findViewById(R.id.image_view_mark_unmark);
            nextIcon = (ImageView) convertView.findViewById(R.id.report_adapter_next_icon);
            // Takes the colorable shape layer out of the status view's layer-list background. The
            // cast needs that background to be a LayerDrawable with a shape_id layer.
            shape = (GradientDrawable) ((LayerDrawable) status.getBackground()).findDrawableByLayerId(R.id.shape_id);
        }

        @Override
        public void onClick(View v) {
            // Reads the row position from the tag set in getView.
            switch (v.getId()) {
                case R.id.archive_unarchive_text_view:
                    mOnReportListener.updateReport((Integer) v.getTag());
                    break;
                case R.id.delete: {
                    int position = (int) v.getTag();
                    // The item is fetched before removal so its id is still available for the
                    // database delete.
                    UpdatedObject currentItem = getItem(position);
                    mDataList.remove(position);
                    ReportsHelper.getInstance(context).deleteDraftOrOfflineSubmittedReports(currentItem.id);
                    // The list is refreshed right after the removal, then the helper is asked for
                    // the offline submitted reports again.
                    notifyDataSetChanged();
                    ReportsHelper.getInstance(context).getOfflineSubmittedReports();
                    break;
                }
            }
        }

    }
}
