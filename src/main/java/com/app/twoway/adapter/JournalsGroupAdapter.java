/*
 * Supplies journal groups to an AdapterView as cards showing the group image, name, item count and
 * unread badge. onDataChanged copies the groups out of a SortedListHashMap and sorts them with the
 * group comparator, and getView recycles row views through a tag-held ViewHolder. The unread count
 * is read from JournalsApi each time a row is bound, not stored in the list.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.Journals.JournalsApi;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Journals Adapter class.
 *
 */
public class JournalsGroupAdapter extends BaseAdapter implements AppConstant {

    private Context mContext;
    private LayoutInflater mInflater;
    private final DisplayImageOptions options;
    private Resources mResources;
    private ArrayList<JournalsJsonModel.JournalGroupObject> mJournalGroupsList;
    /**
     * Singleton obtained from the context in the constructor; getView queries it for each group's
     * unread journal count.
     */
    private JournalsApi mJournalsApi;

    public JournalsGroupAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mResources = mContext.getResources();
        mJournalGroupsList = new ArrayList<>();
        mJournalsApi = JournalsApi.getInstance(mContext);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    @Override
    public int getCount() {
        return mJournalGroupsList.size();
    }

    @Override
    public JournalsJsonModel.JournalGroupObject getItem(int position) {
        return mJournalGroupsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views are looked up only when there is nothing to recycle;
        // a recycled row gets its ViewHolder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_journal_group_v3, null);
            viewHolder = new ViewHolder((ImageView) convertView.findViewById(R.id.image_view_journals),
                    (TextView) convertView.findViewById(R.id.name),
                    (TextView) convertView.findViewById(R.id.unread_count),
                    (TextView) convertView.findViewById(R.id.journal_count),
                    (CardView) convertView.findViewById(R.id.cardview_image_group));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UtilityFunctions.checkForGroupImage(viewHolder.cardViewImageGroup, viewHolder.imageView, "https://storage.example/uploads/journal/", mJournalGroupsList.get(position).image, options);
        viewHolder.name.setText(mJournalGroupsList.get(position).name);
        // The singular string is used only when journalCount is exactly 1: 1 gives "1 " plus
        // count_item, while 0 or 5 take count_items.
        viewHolder.journalCount.setText(mJournalGroupsList.get(position).journalCount + (mJournalGroupsList.get(position).journalCount == 1 ? " " + mResources.getString(R.string.count_item) : " " + mResources.getString(R.string.count_items)));
        // This runs a JournalsApi lookup by group id on every bind; a count of zero or less hides
        // the badge.
        int unreadCount = mJournalsApi.countUnreadJournals(mJournalGroupsList.get(position).id);
        if(unreadCount > 0) {
            viewHolder.unread.setVisibility(View.VISIBLE);
            viewHolder.unread.setText(String.valueOf(unreadCount));
        } else {
            viewHolder.unread.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Replace list with updated data.
     *
     * @param groupNameList : list of group.
     */
    public void onDataChanged(SortedListHashMap<Integer, JournalsJsonModel.JournalGroupObject> groupNameList) {
        if (groupNameList != null) {
            mJournalGroupsList.clear();
            mJournalGroupsList.addAll(groupNameList.getValues());
            Collections.sort(mJournalGroupsList, JournalsJsonModel.JournalGroupObject.compareGroupJournals);
            notifyDataSetChanged();
        }
    }


    /**
     * ViewHolder class
     *
     */
    private static class ViewHolder { // NOSONAR

        final ImageView imageView;
        final TextView name, unread, journalCount;
        final CardView cardViewImageGroup;

        private ViewHolder(ImageView imageView, TextView name, TextView unread, TextView journalCount, CardView cardView) { // NOSONAR
            this.imageView = imageView;
            this.name = name;
            this.unread = unread;
            this.journalCount = journalCount;
            this.cardViewImageGroup = cardView;
        }

    }

}
