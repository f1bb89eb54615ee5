/*
 * Supplies rows for a list of reports hosted either by a fragment or by an archive activity. The
 * constructor records which host is in use, and getView binds each row through a ParentViewHolder
 * built on BaseViewHolder, with helper methods for the image, feedback summary, mark box and
 * padding. onDataChanged replaces the backing list with a sorted snapshot, which getDataList
 * exposes by reference. The holder routes taps: archive goes to the OnReportListener, delete
 * removes the item locally and through ReportsHelper, the row body goes to the host, and the star
 * goes to the favourite listener.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import com.app.twoway.activity.ArchiveReportsActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.BaseViewHolder;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.fragments.ReportsFragment;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.JsonModels.FeedBackObject;
import com.app.twoway.object.JsonModels.UpdatedObject;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.CircleImageView;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;

public class ReportsAdapterV3 extends BaseAdapter implements AppConstant {
    /**
     * Static labels shared by every instance; each constructor overwrites them with the localized
     * strings.
     */
    private static String ARCHIVE = "Archive";
    private static String UNARCHIVE = "Unarchive";
    private final DisplayImageOptions options;
    private LayoutInflater mInflater;
    private ArrayList<JsonModels.UpdatedObject> mDataList;
    private Resources mResources;
    private boolean mIsMark, mIsFromActivity;
    private Context context;

    private OnFavouriteItemClickListener mOnFavouriteItemClickListener;
    private ReportsFragment mReportFragment;
    private ArchiveReportsActivity mReportActivity;


    public interface OnReportListener {
        public void updateReport(int position);
    }

    private OnReportListener mOnReportListener;

    /**
     * The image options set no placeholder drawable for loading, empty or failed images, and cache
     * loaded images in memory and on disk.
     */
    public ReportsAdapterV3(Context context, OnFavouriteItemClickListener onFavouriteItemClickListener, ReportsFragment reportsFragment, ArchiveReportsActivity archiveReportsActivity, boolean isFromActivity) {
        this.context = context;
        ARCHIVE = context.getResources().getString(R.string.archive);
        UNARCHIVE = context.getResources().getString(R.string.unarchive);
        mInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        mDataList = new ArrayList<>();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheOnDisk(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        this.mOnFavouriteItemClickListener = onFavouriteItemClickListener;
        // Only the host that matches isFromActivity is kept and the other reference stays null;
        // row clicks later choose the host by the same flag.
        if (isFromActivity) {
            mIsFromActivity = true;
            mReportActivity = archiveReportsActivity;
        } else {
            mReportFragment = reportsFragment;
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public UpdatedObject getItem(int position) {
        if (position < mDataList.size())
            return mDataList.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        if (convertView == null) {
            // Inflates a new row only when no recycled view is given; otherwise the holder stored
            // in the tag is reused.
            convertView = mInflater.inflate(R.layout.item_reports_list_layout, null);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ParentViewHolder) convertView.getTag();
        UpdatedObject currentItem = getItem(position);
        // offlineReport 1 passes an empty image, so no remote picture is requested for that item.
        updateView(holder, "", currentItem.offlineReport != 1 ? currentItem.image : "", options, currentItem);
        holder.label.setText(currentItem.status);
        holder.label.setTextColor(UtilityFunctions.getColor(mResources, currentItem.color));
        holder.title.setText(currentItem.report_type);
        // created_on is scaled by 1000 before formatting. The long literal keeps the product in
        // long arithmetic, so 1,700,000,000 times 1000 does not wrap the way an int would.
        holder.feedsDate.setText(TimeUtils.getDate(currentItem.created_on * 1000L).toUpperCase());


        checkForMarkUnmark(holder.imageViewMarkUnmark, currentItem);
        checkForFeedbackData(currentItem, holder.attachment, holder.verticalDivider, holder.unreadCommentView, holder.adminName, holder.commentedDate, holder.readUnreadImageView);

        // INVISIBLE rather than GONE keeps the bottom area's space in rows with a nonzero
        // offlineReport.
        holder.layoutBottomData.setVisibility(currentItem.offlineReport != 0 ? View.INVISIBLE : View.VISIBLE);

        // The star tag and visibility are set on each bind because recycled rows carry the
        // previous item's state. Nonzero offlineReport rows hide the star and get the dp_16 bottom
        // padding instead of dp_8.
        holder.imageViewStar.setTag(position);
        if (currentItem.offlineReport != 0) {
            setPaddingForReportsItem(holder, R.dimen.dp_16);
            holder.imageViewStar.setVisibility(View.GONE);
        } else {
            setPaddingForReportsItem(holder, R.dimen.dp_8);
            holder.imageViewStar.setVisibility(View.VISIBLE);
        }

        // Delete shows for any nonzero offlineReport and archive only for 0; each is tagged with
        // the row position for the click handler.
        holder.delete.setTag(position);
        holder.delete.setVisibility(currentItem.offlineReport != 0 ? View.VISIBLE : View.GONE);
        holder.archiveUnarchiveTextView.setTag(position);
        holder.archiveUnarchiveTextView.setText(currentItem.isArchive ? UNARCHIVE : ARCHIVE);
        holder.archiveUnarchiveTextView.setVisibility(currentItem.offlineReport != 0 ? View.GONE : View.VISIBLE);
        holder.swipeLayout.setSwipeEnabled(!mIsMark);
        // The row body also carries its position, so report_detail clicks can find the item.
        holder.linearLayout.setTag(position);
        return convertView;
    }

    /**
     * Returns the live list, so changes a caller makes alter what the adapter shows without
     * notifying it.
     */
    public ArrayList<JsonModels.UpdatedObject> getDataList() {
        return mDataList;
    }

    /**
     * Only the bottom padding varies: the top is dp_8 and both sides are dp_10, converted to
     * pixels on each call.
     */
    private void setPaddingForReportsItem(ParentViewHolder holder, int dimenId) {
        int paddingTop = UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_8);
        int paddingBottom = UtilityFunctions.getDimensionInPixels(context, dimenId);
        int paddingLeft = UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_10);
        int paddingRight = UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_10);
        holder.layoutNewsFeedItem.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * The highlight views show only when the item has at least one feedback entry, a positive
     * reportFeedbackCount and an entry with a display name; every other path leaves isHighlight
     * false.
     */
    private void checkForFeedbackData(UpdatedObject currentItem, TextView attachment, View verticalDivider, View unreadCommentView, TextView adminNameTextView, TextView commentedDateTextView, CircleImageView readUnreadImageView) {
        boolean isHighlight = false;
        if (currentItem.reportFeedback != null && currentItem.reportFeedback.size() > 0) {
            isHighlight = true;
            // Pluralizes by size: 2 entries give "2 " plus the plural comment string, and 1 gives
            // the singular.
            String attachmentText = currentItem.reportFeedback.size() > 1 ? currentItem.reportFeedback.size() + " " + mResources.getString(R.string.report_comments) : currentItem.reportFeedback.size() + " " + mResources.getString(R.string.report_comment);
            attachment.setText(attachmentText);
            verticalDivider.setVisibility(View.VISIBLE);
            attachment.setVisibility(View.VISIBLE);
            if (currentItem.reportFeedbackCount > 0) {
                FeedBackObject feedBackObject = getLatestFeedback(currentItem.reportFeedback);
                if (feedBackObject != null) {
                    String adminName = feedBackObject.display_name;
                    Spannable spannable;
                    if (!TextUtils.isEmpty(feedBackObject.status_change_text)) {
                        spannable = new SpannableString(adminName + " " + mResources.getString(R.string.commented_on_this_report));
                    } else {
                        String report_data = adminName + " " + mResources.getString(R.string.changed_status_changed_to) + " ";
                        spannable = new SpannableString(report_data + currentItem.status);
                        // Bolds the status after the prefix; for a 20-character prefix and the
                        // status "Open", the span covers 20 to 24.
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), report_data.length(), report_data.length() + currentItem.status.length(), 0);
                    }
                    // The leading display name is bolded in both branches.
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, adminName.length(), 0);
                    adminNameTextView.setText(spannable);
                    commentedDateTextView.setText(TimeUtils.getRemainingTime(mResources, feedBackObject.updated_on));
                } else {
                    isHighlight = false;
                }
            } else {
                isHighlight = false;
            }
        } else {
            // With no feedback, the count label and its divider are removed from the layout.
            verticalDivider.setVisibility(View.GONE);
            attachment.setVisibility(View.GONE);
        }
        unreadCommentView.setVisibility(isHighlight ? View.VISIBLE : View.GONE);
        readUnreadImageView.setVisibility(isHighlight ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the title, image and options to the holder's image check, then sets the favourite
     * state from the item.
     */
    private void updateView(ParentViewHolder holder, String title, String image,
                            DisplayImageOptions options, UpdatedObject updatedObject) {
        holder.checkForImage(title, image, options);
        holder.checkForFavourite(updatedObject);
    }

    /**
     * The checkbox shows only in mark mode, and its image follows the item's isChecked flag.
     */
    private void checkForMarkUnmark(ImageView imageViewMarkUnmark, UpdatedObject currentItem) {
        imageViewMarkUnmark.setVisibility(mIsMark ? View.VISIBLE : View.GONE);
        imageViewMarkUnmark.setImageResource(currentItem.isChecked ? R.drawable.ic_checked_v3 : R.drawable.ic_unchecked_grey_v3);
    }

    /**
     * Clears first so the previous snapshot is dropped, then sorts with
     * ReportsHelper.CompareReport and refreshes the list.
     */
    public void onDataChanged(SortedListHashMap<Integer, UpdatedObject> integerUpdatedObjectSortedListHashMap) {
        mDataList.clear();
        mDataList.addAll(integerUpdatedObjectSortedListHashMap.getValues());
        Collections.sort(mDataList, new ReportsHelper.CompareReport());
        notifyDataSetChanged();
    }

    /**
     * Returns the first entry in list order with a non-empty display name, or null if there is
     * none or the list is empty.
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
     * Only stores the flag; rows and click routing see it on their next bind or tap.
     */
    public void setIsMark(boolean mIsMark) {
        this.mIsMark = mIsMark;
    }

    public void setListener(OnReportListener onReportListener) {
        mOnReportListener = onReportListener;
    }


    /**
     * Extends BaseViewHolder, whose inherited views (label, title, attachment, star and others)
     * are bound in getView. It adds the swipe, mark, archive, delete and row-body views, with this
     * holder as their click handler.
     */
    class ParentViewHolder extends BaseViewHolder implements View.OnClickListener {
        private View unreadCommentView;
        private TextView adminName, commentedDate;
        private ImageView imageViewMarkUnmark;
        private SwipeLayout swipeLayout;
        private TextView archiveUnarchiveTextView;
        private TextView delete;
        protected LinearLayout linearLayout;

        public ParentViewHolder(View convertView) {
            super(convertView);
            // Hides the inherited issue highlight and clears the attachment label's compound
            // drawables for every row of this list.
            issue_highlight.setVisibility(View.GONE);
            attachment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            unreadCommentView = convertView.findViewById(R.id.unread_comment_view);
            adminName = (TextView) convertView.findViewById(R.id.admin_name);
            commentedDate = (TextView) convertView.findViewById(R.id.comment_date);
            imageViewMarkUnmark = (ImageView) convertView.findViewById(R.id.image_report_mark_unmark);
            archiveUnarchiveTextView = (TextView) convertView.findViewById(R.id.archive_unarchive_text_view);
            archiveUnarchiveTextView.setOnClickListener(this);
            delete = (TextView) convertView.findViewById(R.id.textview_delete);
            delete.setOnClickListener(this);
            imageViewStar.setOnClickListener(this);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.report_detail);
            // The row body may be absent from the layout, so its click listener is attached only
            // when the view exists.
            if (linearLayout != null) {
                linearLayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Each case reads the row position from the view tag written in getView.
            switch (v.getId()) {
                case R.id.archive_unarchive_text_view:
                    // There is no null check here, so setListener must have been called before an
                    // archive tap.
                    mOnReportListener.updateReport((Integer) v.getTag());
                    break;
                case R.id.textview_delete: {
                    int position = (int) v.getTag();
                    // Fetched before removal so the id is still available for the database delete;
                    // the list is then refreshed and the helper is asked for the offline submitted
                    // reports again.
                    UpdatedObject currentItem = getItem(position);
                    mDataList.remove(position);
                    ReportsHelper.getInstance(context).deleteDraftOrOfflineSubmittedReports(currentItem.id);
                    notifyDataSetChanged();
                    ReportsHelper.getInstance(context).getOfflineSubmittedReports();
                    break;
                }

                case R.id.report_detail:
                    int position = (int) v.getTag();
                    UpdatedObject currentItem = getItem(position);
                    // Host calls run only for a position inside the current list. In mark mode the
                    // tap goes to the host's onItemMark, otherwise to its detail method, and
                    // mIsFromActivity chooses the host.
                    if (position >= 0 && position < mDataList.size()) {
                        if (getIsMark()) {
                            if (mIsFromActivity) {
                                mReportActivity.onItemMark(position);
                            } else {
                                mReportFragment.onItemMark(position);
                            }
                        } else {
                            if (mIsFromActivity) {
                                mReportActivity.openDetails(position);
                            } else {
                                // The fragment receives the item as well as its position, while
                                // the activity gets only the position.
                                mReportFragment.openDetail(currentItem, position);
                            }
                        }
                    }
                    break;
                case R.id.imageview_star:
                    // Star taps are ignored in mark mode and when no favourite listener was
                    // supplied.
                    if (!mIsMark) {
                        if (mOnFavouriteItemClickListener != null) {
                            mOnFavouriteItemClickListener.onFavouriteItemClick((int) v.getTag());
                        }
                    }
                    break;
            }
        }

    }
}
