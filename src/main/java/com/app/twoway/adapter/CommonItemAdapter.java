/*
 * Shows newsletters and journal entries together in a ListView, newest first. The three data
 * methods refill one list and sort it with TimeComparator before notifyDataSetChanged. getView
 * branches on whether an item is a NewsLettersJsonModel.NewsLetter: newsletters get a colored
 * label and a left attachment icon, other items a group name and a right-side attachment icon, and
 * either icon appears only when getFinalDocList finds a stored document. Swipe actions tag their
 * views with the row position and forward taps to OnNewsletterListener, so setListener must be
 * called first; setIsMark switches rows between swipe mode and checkbox mode.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class CommonItemAdapter extends BaseAdapter implements AppConstant {
    /**
     * Loaded once per adapter and reused as the icon for every row.
     */
    private final Drawable NEWSLETTER_DRAWABLE;
    private final Drawable JOURNAL_DRAWABLE;
    private LayoutInflater mInflater;
    private ArrayList<ParentObJ> mNewsLetterList;
    private boolean mIsMark;
    private Resources mResources;
    private Context mContext;
    /**
     * Static, so all instances share them; each constructor overwrites them with the localized
     * strings.
     */
    private static String ARCHIVE = "Archive";
    private static String UNARCHIVE = "Unarchive";
    private OnNewsletterListener mOnNewsletterListener;

    public CommonItemAdapter(Context mContext) {
        this.mContext = mContext;
        ARCHIVE = mContext.getResources().getString(R.string.archive);
        UNARCHIVE = mContext.getResources().getString(R.string.unarchive);
        NEWSLETTER_DRAWABLE = mContext.getResources().getDrawable(R.drawable.ic_megaphone);
        JOURNAL_DRAWABLE = mContext.getResources().getDrawable(R.drawable.ic_journal_group);
        mInflater = LayoutInflater.from(mContext);
        mResources = mContext.getResources();
        mNewsLetterList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mNewsLetterList.size();
    }

    @Override
    public ParentObJ getItem(int position) {
        return mNewsLetterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list is
        // refilled or re-sorted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            convertView = mInflater.inflate(R.layout.item_newsletter_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ParentObJ jsonModel = mNewsLetterList.get(position);
        holder.title.setText(jsonModel.title);
        // The cast to long applies before the multiply, so seconds become milliseconds without int
        // overflow: 1,700,000,000 × 1000 would exceed the int range.
        holder.date.setText(TimeUtils.getEventDate(mResources, (long) jsonModel.dateTimeStamp * 1000, false).toUpperCase());

        if (jsonModel instanceof NewsLettersJsonModel.NewsLetter) {
            String imageBaseUrl = "https://media.example/uploads/newsletter/thumb_";
            // The item's image name goes with this thumbnail prefix to
            // UtilityFunctions.displayImage, and issue_highlights fills the info line.
            updateView(holder, imageBaseUrl, jsonModel.image, jsonModel.issue_highlights, NEWSLETTER_DRAWABLE, TwoWayApp.getmNewsletterDisplayOption());
            holder.lable.setVisibility(View.VISIBLE);
            holder.attachmentIconRightSide.setVisibility(View.GONE);
            RelativeLayout.LayoutParams labelLayoutParam = (RelativeLayout.LayoutParams) holder.eventDateParentLayout.getLayoutParams();
            // Passing 0 removes the ALIGN_PARENT_LEFT rule that the journal branch adds, which is
            // needed because a recycled row may have last shown a journal entry.
            labelLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            holder.eventDateParentLayout.setLayoutParams(labelLayoutParam);
            // An empty label name, or one equal to the placeholder name ignoring case, shows the
            // localized newsletter word instead.
            if (!TextUtils.isEmpty(jsonModel.label_details.label_name)) {
                if (mContext.getResources().getString(R.string.dummy_name_newsletter).equalsIgnoreCase(jsonModel.label_details.label_name)) {
                    holder.lable.setText(mContext.getResources().getString(R.string.newsletter_single));
                } else {
                    holder.lable.setText(jsonModel.label_details.label_name);
                }
            } else {
                holder.lable.setText(mContext.getResources().getString(R.string.newsletter_single));
            }
            int color;
            // Any failure to parse color_code, whether the value is missing or malformed, falls
            // back to green_light.
            try {
                color = Color.parseColor(jsonModel.label_details.color_code);
            } catch (Exception e) {
                color = mContext.getResources().getColor(R.color.green_light);
            }

            // mutate() gives this row its own drawable state, so coloring it does not recolor
            // other rows that share the same background resource.
            GradientDrawable mDrawable = (GradientDrawable) holder.lable.getBackground().mutate();
            mDrawable.setColor(color);
            holder.lable.setBackground(mDrawable);

            // documents is a comma-separated list of ids. The icon shows only if at least one id
            // has a stored document; otherwise the date block gets a small left padding in its
            // place.
            if (!TextUtils.isEmpty(jsonModel.documents)) {
                if (getFinalDocList(jsonModel.documents.split(",")).size() > 0) {
                    holder.attachmentIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.attachmentIcon.setVisibility(View.GONE);
                    holder.eventDateParentLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.dp_1), 0, 0, 0);
                }
            } else {
                holder.attachmentIcon.setVisibility(View.GONE);
                holder.eventDateParentLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.dp_1), 0, 0, 0);
            }

        } else {
            // Journal thumbnails use their own prefix, and the group name fills the info line.
            String imageBaseUrl = "https://media.example/uploads/journal/thumb_";
            updateView(holder, imageBaseUrl, jsonModel.image, jsonModel.group_name, JOURNAL_DRAWABLE, TwoWayApp.getmJournalDisplayOption());
            holder.lable.setVisibility(View.GONE);
            holder.attachmentIcon.setVisibility(View.GONE);
            RelativeLayout.LayoutParams relativeLayoutParam = (RelativeLayout.LayoutParams) holder.eventDateParentLayout.getLayoutParams();
            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.eventDateParentLayout.setLayoutParams(relativeLayoutParam);

            // Journal entries use the right-side attachment icon, while the label and the left
            // icon stay hidden.
            if (!TextUtils.isEmpty(jsonModel.documents)) {
                if (getFinalDocList(jsonModel.documents.split(",")).size() > 0) {
                    holder.attachmentIconRightSide.setVisibility(View.VISIBLE);
                } else {
                    holder.attachmentIconRightSide.setVisibility(View.GONE);
                }
            } else {
                holder.attachmentIconRightSide.setVisibility(View.GONE);
            }
        }

        // The position tags let ViewHolder.onClick report which row was tapped; they are rewritten
        // on each bind because views are recycled.
        holder.readUnreadTextView.setTag(position);
        holder.archiveUnarchiveTextView.setTag(position);

        holder.archiveUnarchiveTextView.setText(jsonModel.isArchive ? UNARCHIVE : ARCHIVE);
        // read_status 1 shows both the read/unread action and the unread marker; any other value
        // hides them.
        holder.readUnreadTextView.setVisibility(jsonModel.read_status == 1 ? View.VISIBLE : View.GONE);
        // In mark mode swiping is turned off and the checkbox shows isChecked.
        holder.swipeLayout.setSwipeEnabled(!mIsMark);
        holder.unreadItemView.setVisibility(jsonModel.read_status == 1 ? View.VISIBLE : View.GONE);
        holder.imageViewMarkUnmark.setVisibility(mIsMark ? View.VISIBLE : View.GONE);
        holder.imageViewMarkUnmark.setImageResource(jsonModel.isChecked ? R.drawable.ic_checked : R.drawable.ic_unchecked);

        return convertView;
    }

    /**
     * This function create a final list of document, after all validation or check.
     *
     * @param arr list of document
     * @return final list
     */
    private ArrayList<String> getFinalDocList(String[] arr) {
        // Copies into an ArrayList because Arrays.asList is fixed-size and would reject remove.
        // Ids with no stored document are dropped, and after a removal i steps back so the element
        // that shifted into that slot is checked next. Entries that are not numbers throw
        // NumberFormatException, get logged and are kept. Example: "12,abc,7" with 12 missing and
        // 7 stored gives ["abc","7"], size 2.
        ArrayList<String> newsletterDocListFinal = new ArrayList<>(Arrays.asList(arr));
        for (int i = 0; i < newsletterDocListFinal.size(); i++) {
            try {
                if (!DocumentHelper.getInstance(mContext).isDocumentExist(Integer.parseInt(newsletterDocListFinal.get(i)))) {
                    newsletterDocListFinal.remove(i);
                    i--;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return newsletterDocListFinal;
    }

    /**
     * This function refresh the list data.
     *
     * @param jsonModel
     */
    public void onDataChanged(SortedListHashMap<Integer, ParentObJ> jsonModel) {
        // Takes every value from the map, archived or not, then sorts them with TimeComparator.
        this.mNewsLetterList.clear();
        mNewsLetterList.addAll(jsonModel.getValues());
        Collections.sort(mNewsLetterList, new TimeComparator());
        notifyDataSetChanged();
    }

    /**
     * This function refresh the list data.
     *
     * @param jsonModel
     */
    public void onDataChanged(ArrayList<NewsLettersJsonModel.NewsLetter> jsonModel) {
        // Keeps only items whose isArchive is false, unlike onDataUpdated, which keeps them all.
        this.mNewsLetterList.clear();
        for (int i = 0; i < jsonModel.size(); i++) {
            if (!jsonModel.get(i).isArchive) {
                this.mNewsLetterList.add(jsonModel.get(i));
            }
        }
        Collections.sort(mNewsLetterList, new TimeComparator());
        notifyDataSetChanged();
    }

    /**
     * This function will return mark and unmark status
     *
     * @return
     */
    public boolean getIsMark() {
        return mIsMark;
    }

    /**
     * This function show or hide mark button.
     *
     * @param isMark
     */
    public void setIsMark(boolean isMark) {
        // Redraws so every visible row switches its checkbox and swipe state.
        mIsMark = isMark;
        notifyDataSetChanged();
    }

    public void setListener(OnNewsletterListener onNewsletterListener) {
        this.mOnNewsletterListener = onNewsletterListener;
    }

    /**
     * Orders newest first by comparing objectTwo against objectOne, and equal timestamps fall back
     * to case-insensitive title order. Example: stamps 200 and 100 put 200 first. Any exception,
     * such as from a null title, is logged and the pair counts as equal.
     */
    private class TimeComparator implements Comparator<ParentObJ> {
        @Override
        public int compare(ParentObJ objectOne, ParentObJ objectTwo) {
            try {
                if (objectTwo.dateTimeStamp - objectOne.dateTimeStamp == 0) {
                    return objectOne.title.compareToIgnoreCase(objectTwo.title);
                } else {
                    return Long.compare(objectTwo.dateTimeStamp, objectOne.dateTimeStamp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Caches a row's views once per inflated row and handles taps on its two swipe actions.
     */
    private class ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        final ImageView attachmentIcon;
        final ImageView attachmentIconRightSide;
        final ImageView megaphoneIcon;
        final TextView title;
        final TextView date;
        final LinearLayout eventDateParentLayout;
        final TextView info;
        final TextView lable;
        final LinearLayout parentLabel;
        final View unreadItemView;
        final TextView readUnreadTextView;
        final TextView archiveUnarchiveTextView;
        final SwipeLayout swipeLayout;
        final ImageView imageViewMarkUnmark;

        private ViewHolder(View view) {
            imageView = view.findViewById(R.id.image_view_newsletter);
            attachmentIcon = view.findViewById(R.id.attachment_icon);
            attachmentIconRightSide = view.findViewById(R.id.attachment_icon_right_side);
            megaphoneIcon = view.findViewById(R.id.megaphone_icon);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.event_date);
            eventDateParentLayout = view.findViewById(R.id.event_date_parent_layout);
            info = view.findViewById(R.id.event_info);
            lable = view.findViewById(R.id.content_label);
            parentLabel = view.findViewById(R.id.parent_label);
            unreadItemView = view.findViewById(R.id.unreade_item_view);
            readUnreadTextView = view.findViewById(R.id.read_unread_text_view);
            archiveUnarchiveTextView = view.findViewById(R.id.archive_unarchive_text_view);
            swipeLayout = view.findViewById(R.id.swipe);
            imageViewMarkUnmark = view.findViewById(R.id.image_view_mark_unmark);
            readUnreadTextView.setOnClickListener(this);
            archiveUnarchiveTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position stored by getView; mOnNewsletterListener is called without a null
            // check, so it must already be set.
            switch (v.getId()) {
                case R.id.read_unread_text_view:
                    mOnNewsletterListener.sendRequest((int) v.getTag());
                    break;
                case R.id.archive_unarchive_text_view:
                    mOnNewsletterListener.updateItem((int) v.getTag());
                    break;
            }
        }
    }

    /**
     * This function update list item view as per news letter and journal.
     *
     * @param holder
     * @param imageBaseUrl
     * @param image
     * @param info
     * @param drawable
     * @param displayImageOptions
     */
    private void updateView(ViewHolder holder, String imageBaseUrl, String image, String info, Drawable drawable, DisplayImageOptions displayImageOptions) {
        // The icon changes only when a drawable is given; both callers in getView pass one.
        UtilityFunctions.displayImage(holder.imageView, imageBaseUrl, image, displayImageOptions);
        holder.info.setText(info);
        if (drawable != null) {
            holder.megaphoneIcon.setImageDrawable(drawable);
        }
    }

    /**
     * This function replaces the list data.
     *
     * @param newsLetterList
     */
    public void onDataUpdated(ArrayList<NewsLettersJsonModel.NewsLetter> newsLetterList) {
        // Unlike the ArrayList overload of onDataChanged, archived newsletters are kept here.
        mNewsLetterList.clear();
        mNewsLetterList.addAll(newsLetterList);
        Collections.sort(mNewsLetterList, new TimeComparator());
        notifyDataSetChanged();
    }

    /**
     * Receives the row position of the read/unread action and of the archive/unarchive action
     * respectively.
     */
    public interface OnNewsletterListener {
        void sendRequest(int position);

        void updateItem(int position);
    }
}
