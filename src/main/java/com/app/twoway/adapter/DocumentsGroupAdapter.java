/*
 * Lists document groups in a RecyclerView, each row showing the group image, name, item count and
 * an unread badge. onDataChanged rebuilds the list from a SortedListHashMap's values and sorts it
 * with the group comparator before refreshing, so row order follows that comparator. Row taps
 * report the bound position to the OnItemClickRecyclerView, and callers can turn that position
 * into a group with getItem.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;

public class DocumentsGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstant {

    private ArrayList<DocumentJsonModel.DocumentGroupObject> mDocumentGroupsList;
    private Context mContext;
    private OnItemClickRecyclerView mOnItemClickRecyclerView;
    private Resources mResources;
    /**
     * Null placeholders mean no image is shown while loading, for an empty URI or on failure;
     * loaded images are cached in memory and on disk.
     */
    private final DisplayImageOptions options;


    public DocumentsGroupAdapter(Context context, OnItemClickRecyclerView onItemClickListener) {
        mContext = context;
        mOnItemClickRecyclerView = onItemClickListener;
        mResources = mContext.getResources();
        mDocumentGroupsList = new ArrayList<>();
        options = new DisplayImageOptions.Builder().showImageOnLoading(null).showImageForEmptyUri(null).
                showImageOnFail(null).cacheOnDisk(true).cacheInMemory(true).
                bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_journal_group_v3, parent, false);
        return new DocumentsGroupHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (mDocumentGroupsList != null) {

            DocumentsGroupHolder documentsGroupHolder = (DocumentsGroupHolder) holder;


            UtilityFunctions.checkForGroupImage(documentsGroupHolder.cardViewImageGroup,
                    documentsGroupHolder.imageView,
                    "https://storage.example/uploads/documents/",
                    mDocumentGroupsList.get(position).image, options);

            documentsGroupHolder.name.setText(mDocumentGroupsList.get(position).name);
            // Only a count of exactly 1 gets the singular label; 0 and 2 or more get count_items.
            // For example, 0 gives "0 " followed by the plural string.
            documentsGroupHolder.documentCount.setText(mDocumentGroupsList.get(position).documentCount + (mDocumentGroupsList.get(position).documentCount == 1 ? " " + mResources.getString(R.string.count_item) : " " + mResources.getString(R.string.count_items)));


            int documentUnreadCount = mDocumentGroupsList.get(position).unreadDocumentCount;
            // The unread badge is hidden for zero or negative counts.
            if (documentUnreadCount > 0) {
                documentsGroupHolder.unread.setText(String.valueOf(documentUnreadCount));
                documentsGroupHolder.unread.setVisibility(View.VISIBLE);
            } else {
                documentsGroupHolder.unread.setVisibility(View.GONE);
            }

        }

        DocumentsGroupHolder groupHolder = (DocumentsGroupHolder) holder;
        // The bind-time position is stored as the tag and read back in onClick; the tag only
        // changes when the row is bound again.
        groupHolder.linearLayoutParent.setTag(position);
    }

    public DocumentJsonModel.DocumentGroupObject getItem(int position) {

        // Returns null for out-of-range positions instead of throwing.
        if (mDocumentGroupsList != null && position >= 0 && position < mDocumentGroupsList.size()) {
            return mDocumentGroupsList.get(position);
        } else {
            return null;
        }


    }

    @Override
    public int getItemCount() {
        return mDocumentGroupsList.size();
    }

    public class DocumentsGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        final TextView unread;
        final TextView name;
        final TextView documentCount;
        final CardView cardViewImageGroup;
        final LinearLayout linearLayoutParent;

        public DocumentsGroupHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view_journals);
            name = itemView.findViewById(R.id.name);
            documentCount = itemView.findViewById(R.id.journal_count);
            unread = itemView.findViewById(R.id.unread_count);
            cardViewImageGroup = itemView.findViewById(R.id.cardview_image_group);
            linearLayoutParent = itemView.findViewById(R.id.linear_layout_parent);
            linearLayoutParent.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The listener is optional. The tag read here is the Integer position set in
            // onBindViewHolder, which is what makes the int cast work.
            if (mOnItemClickRecyclerView != null)
                mOnItemClickRecyclerView.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * A null map leaves the current list unchanged and triggers no refresh.
     */
    public void onDataChanged(SortedListHashMap<Integer, DocumentJsonModel.DocumentGroupObject> documentGroupList) {
        if (documentGroupList != null) {
            mDocumentGroupsList.clear();
            mDocumentGroupsList.addAll(documentGroupList.getValues());
            Collections.sort(mDocumentGroupsList, DocumentJsonModel.DocumentGroupObject.compareGroupDocuments);
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the adapter's own list, so a caller that changes it changes what the adapter shows,
     * without any notify.
     */
    public ArrayList<DocumentJsonModel.DocumentGroupObject> getDataList() {
        return mDocumentGroupsList;
    }
}
