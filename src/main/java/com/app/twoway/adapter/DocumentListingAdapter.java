/*
 * Shows a list of documents in a RecyclerView, optionally followed by one footer row, and sends
 * taps back to whichever screen owns the list. The first constructor's mode keeps only documents
 * whose id is in a given id list and calls back into a DocumentListActivity reached through the
 * context. The second constructor's mode keeps every document, adds the footer row and calls
 * either a ListDocumentActivity or a DocumentsGroupFragment, chosen by isFromActivity. setData
 * fills the shared docList and sorts it by update time. Download, read and mark-mode changes edit
 * the Document objects in place and then redraw the list, while each row's views carry their
 * position as a tag that onClick reads back.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.activity.DocumentListActivity;
import com.app.twoway.activity.ListDocumentActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.fragments.DocumentsGroupFragment;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.CircleImageView;
import com.app.twoway.views.SurveyCircularProgressBar;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Binds document rows and, in document-section mode, a trailing footer whose text comes from the
 * owning activity or fragment.
 */
public class DocumentListingAdapter extends RecyclerView.Adapter<DocumentListingAdapter.DocumentViewHolder> implements AppConstant {

    /**
     * VIEW_FOOTER is returned only for the extra row at index docList.size() in document-section
     * mode, and every other row is VIEW_NORMAL.
     */
    private final static int VIEW_NORMAL = 1;
    private final static int VIEW_FOOTER = 2;
    private Context mContext;
    private OnDocumentListener mOnDocumentListener;
    /**
     * True only when built by the second constructor. It decides whether the footer row exists,
     * whether the detail line includes the time, and which owner receives tap callbacks.
     */
    private boolean mIsFromDocumentSection;
    private DisplayImageOptions displayOptions;
    private ArrayList<DocumentJsonModel.Document> docList;
    /**
     * Ids that setData lets through in the first mode. The first constructor keeps the caller's
     * list itself rather than a copy.
     */
    private ArrayList<String> docIdList;
    /**
     * Only one of docFragment and docActivity is assigned, picked by isFromActivity, so the other
     * stays null and each call on them is guarded by mIsFromActivity.
     */
    private DocumentsGroupFragment docFragment;
    private ListDocumentActivity docActivity;
    private boolean mIsFromActivity;
    private HashMap<Integer, WeakReference<View>> mHashMap = new HashMap<>();
    /**
     * In mark mode, row taps go to onItemMark instead of opening a document, swiping and the
     * download menu are disabled, and check icons appear.
     */
    private boolean mIsMark;

    public DocumentListingAdapter(Context context, ArrayList<String> docIdList, OnDocumentListener onDocumentListener) {
        mContext = context;
        mOnDocumentListener = onDocumentListener;
        mIsFromDocumentSection = false;
        this.docList = new ArrayList<>();
        this.docIdList = docIdList;
        // Every image state (loading, empty URI, failure) shows the same placeholder, and
        // thumbnails are cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_document_placeholder)
                .showImageForEmptyUri(R.drawable.ic_document_placeholder)
                .showImageOnFail(R.drawable.ic_document_placeholder).cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public DocumentListingAdapter(
            DocumentsGroupFragment documentsGroupFragment,
            ListDocumentActivity listDocumentActivity,
            boolean isFromActivity,
            Context context,
            OnDocumentListener onDocumentListener) {
        mContext = context;
        mOnDocumentListener = onDocumentListener;
        // This mode always adds the footer row, so getItemCount is one more than the number of
        // documents.
        mIsFromDocumentSection = true;
        if (isFromActivity) {
            mIsFromActivity = true;
            this.docActivity = listDocumentActivity;
        } else {
            this.docFragment = documentsGroupFragment;
        }
        this.docList = new ArrayList<>();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_document_placeholder)
                .showImageForEmptyUri(R.drawable.ic_document_placeholder)
                .showImageOnFail(R.drawable.ic_document_placeholder).cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public boolean getIsMark() {
        return mIsMark;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows inflate a plain text layout, so view lookups for document widgets find
        // nothing in them.
        View view;
        if (viewType == VIEW_NORMAL) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_document_list_adapter, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.text_view, parent, false);

        }
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder holder, final int position) {
        // getItem returns null for the footer index, so item is null when binding the footer row.
        final DocumentJsonModel.Document item = getItem(position);
        // With an empty list in document-section mode the only row is the footer at position 0,
        // and it is left exactly as inflated.
        if (docList == null || docList.size() < 1) {
            return;
        }
        if (item != null) {
            if (item.isHiddenDocument == 0) {
                holder.swipeLayout.setEnabled(true);
            } else {
                holder.swipeLayout.setEnabled(false);
            }
        }
        // The footer sits at index docList.size(). For example, with 4 documents the rows are 0 to
        // 3 and the footer is 4.
        if (position == docList.size()) {
            if (holder.footerText != null) {
                if (needToShowFooter()) {
                    holder.footerText.setVisibility(View.VISIBLE);
                    holder.swipeLayout.setEnabled(false);
                    if (mIsFromDocumentSection) {
                        if (mIsFromActivity) {
                            holder.footerText.setText(docActivity.getFooterText());
                        } else {
                            holder.footerText.setText(docFragment.getFooterText());
                        }
                    } else {
                        holder.footerText.setVisibility(View.GONE);
                    }
                } else {
                    holder.footerText.setVisibility(View.GONE);
                }
            }
        } else {

            // Positions are stored as tags on the clickable views so onClick can look up the
            // document without asking the holder.
            holder.fileDownloadMenuIcon.setTag(position);
            if (mIsMark) {
                holder.fileDownloadMenuIcon.setEnabled(false);
            } else {
                holder.fileDownloadMenuIcon.setEnabled(true);
            }
            holder.linearLayout.setTag(position);

            UtilityFunctions.displayImage(holder.fileThumbnail, "https://storage.example/uploads/documents/", docList.get(position).thumbnail, displayOptions);
            holder.fileName.setText(docList.get(position).name);
            // downloadProgress above 0 means a download is running or has finished, while 0 and -1
            // hide the spinner. Both branches post the update through the context, which must be
            // an AppCompatActivity.
            if (docList.get(position).downloadProgress > 0) {
                holder.circularProgressBar.setVisibility(View.VISIBLE);
                if (mIsFromActivity) {
                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.circularProgressBar.setProgress(docList.get(position).downloadProgress);
                        }
                    });
                } else {
                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.circularProgressBar.setProgress(docList.get(position).downloadProgress);

                        }
                    });
                }

            } else {
                holder.circularProgressBar.setVisibility(View.GONE);
            }
            String formattedFileSize = UtilityFunctions.byteToMegabyteConversion(docList.get(position).filesize);
            long docTimestamp = 0;
            try {
                docTimestamp = docList.get(position).updated_on;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Turns the update timestamp into a readable relative time. If reading the field
            // fails, docTimestamp stays 0.
            CharSequence lastModifiedTime = TimeUtils.getRemainingTime(mContext.getResources(), docTimestamp);
            // The file_detail format string combines size and time, but only document-section mode
            // shows the combined text. The other mode shows the size alone.
            String fileSizeTimestamp = String.format(mContext.getResources().getString(R.string.file_detail), formattedFileSize, lastModifiedTime.toString());
            if (mIsFromDocumentSection) {
                holder.fileDetail.setText(fileSizeTimestamp);
            } else {
                holder.fileDetail.setText(formattedFileSize);
            }
            holder.originalFileName.setText(docList.get(position).file_original);
            UtilityFunctions.setSubGroupTagData(mContext, holder.containerSubGroupTag, docList.get(position).airline_group_codes, UtilityFunctions.getDimensionInPixels(mContext, R.dimen.dp_30), getIsMark());

            // A finished download shows its marker and makes the spinner INVISIBLE, which keeps
            // its space in the layout and overrides the VISIBLE set above.
            if (docList.get(position).isDownloaded) {
                holder.fileDownloaded.setVisibility(View.VISIBLE);
                holder.circularProgressBar.setVisibility(View.INVISIBLE);
            } else {
                holder.fileDownloaded.setVisibility(View.INVISIBLE);
            }
        }
        if (mIsMark) {
            holder.containerSubGroupTag.setEnabled(false);
        } else {
            holder.containerSubGroupTag.setEnabled(true);
        }
        // Both read buttons carry the position, which onClick passes unchanged to
        // OnDocumentListener.sendRequestDoc.
        holder.readUnreadTextView.setTag(position);
        holder.readTextView.setTag(position);
        if (holder.getItemViewType() == VIEW_NORMAL && item != null) {
            // read_status 1 shows readUnreadTextView and hides the red dot. Any other value shows
            // readTextView and the dot.
            if (item.read_status != 1) {
                holder.readUnreadTextView.setVisibility(View.GONE);
                holder.readTextView.setVisibility(View.VISIBLE);
            } else {
                holder.readUnreadTextView.setVisibility(View.VISIBLE);
                holder.readTextView.setVisibility(View.GONE);
            }
            /// Disable swiping while in mark mode or for hidden documents
            holder.swipeLayout.setSwipeEnabled(!mIsMark && item.isHiddenDocument != 1);
            /// For showing mark/unmark check icon
            checkForMarkUnmark(holder.imageViewMarkUnmark, item);
            /// For hide & show red dot(UnreadImageView)
            holder.readUnreadImageView.setVisibility(item.read_status == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The check icon is visible only in mark mode, and its image follows the document's isChecked
     * flag.
     */
    private void checkForMarkUnmark(ImageView imageViewMarKUnmark, DocumentJsonModel.Document item) {
        imageViewMarKUnmark.setVisibility(mIsMark ? View.VISIBLE : View.GONE);
        imageViewMarKUnmark.setImageResource(item.isChecked ? R.drawable.ic_checked_v3 : R.drawable.ic_unchecked_grey_v3);
    }


    /**
     * Redraws every row, because mark mode changes swipe, menu, tag and check-icon state on all of
     * them.
     */
    public void setIsMark(boolean isMark) {
        mIsMark = isMark;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type needs both the footer index and document-section mode, matching the
        // extra count added in getItemCount.
        if (docList != null
                && position == docList.size()
                && mIsFromDocumentSection) {
            return VIEW_FOOTER;
        } else {
            return VIEW_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        if (mIsFromDocumentSection) {
            return docList.size() + 1;
        } else {
            return docList.size();
        }
    }

    /**
     * Counts documents only, without the footer row that getItemCount may add.
     */
    public int getCount() {
        return docList.size();
    }

    /**
     * The footer shows only in document-section mode and only when the owner returns non-empty
     * footer text. Null and "" both count as empty.
     */
    private boolean needToShowFooter() {
        if (mIsFromDocumentSection) {
            if (mIsFromActivity) {
                return !TextUtils.isEmpty(docActivity.getFooterText());
            } else {
                return !TextUtils.isEmpty(docFragment.getFooterText());
            }
        }
        return false;
    }

    /**
     * isForReadStatus is true when the textview_read view is tapped and false when textview_unread
     * is tapped.
     */
    public interface OnDocumentListener {
        void sendRequestDoc(int position, boolean isForReadStatus);
    }

    /**
     * Used for both view types. Views whose ids are absent from the inflated layout are null,
     * which the null checks below allow for.
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView fileDetail, fileName, originalFileName,readUnreadTextView, readTextView;
        ImageView fileThumbnail, fileDownloaded, fileDownloadMenuIcon, imageViewMarkUnmark;
        CircleImageView readUnreadImageView;
        protected LinearLayout linearLayout, footerLayout, containerSubGroupTag;
        SurveyCircularProgressBar circularProgressBar;
        SwipeLayout swipeLayout;
        TextView footerText;

        private DocumentViewHolder(View view) {
            super(view);
            readUnreadTextView = (TextView) view.findViewById(R.id.textview_unread);
            readTextView = (TextView) view.findViewById(R.id.textview_read);
            readUnreadTextView.setOnClickListener(this);
            readTextView.setOnClickListener(this);
            fileDetail = (TextView) view.findViewById(R.id.file_details);
            fileName = (TextView) view.findViewById(R.id.file_name);
            originalFileName = (TextView) view.findViewById(R.id.original_pdf_name);
            fileThumbnail = (ImageView) view.findViewById(R.id.file_thumbnail);
            fileDownloaded = (ImageView) view.findViewById(R.id.file_download);
            fileDownloadMenuIcon = (ImageView) view.findViewById(R.id.file_download_menu);
            linearLayout = (LinearLayout) view.findViewById(R.id.doc_detail);
            footerLayout = (LinearLayout) view.findViewById(R.id.footer_layout);
            containerSubGroupTag = (LinearLayout) view.findViewById(R.id.container_subgroup_tag);
            circularProgressBar = (SurveyCircularProgressBar) view.findViewById(R.id.progress_spinner);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            imageViewMarkUnmark = (ImageView) view.findViewById(R.id.image_view_mark_unmark);
            readUnreadImageView = (CircleImageView) view.findViewById(R.id.unreade_item_view);
            footerText = (TextView) view.findViewById(R.id.text_view);
            if (fileDownloadMenuIcon != null) {
                fileDownloadMenuIcon.setOnClickListener(this);
            }
            if (linearLayout != null) {
                linearLayout.setOnClickListener(this);
            }
            if (circularProgressBar != null) {
                circularProgressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.green_light));
            }
        }

        @Override
        public void onClick(View view) {
            // Views that have never been bound have no tag yet, so taps on them are ignored.
            if (view.getTag() == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.file_download_menu:
                    int position = (int) view.getTag();
                    // The tag may be stale if the list changed after binding, so the position is
                    // checked against the current docList before use.
                    if (position >= 0 && position < docList.size()) {
                        if (mIsFromDocumentSection) {
                            if (mIsFromActivity) {
                                docActivity.showDialogToDownloadDocument(docList.get(position), position);
                            } else {
                                docFragment.showDialogToDownloadDocument(docList.get(position), position);
                            }
                        } else {
                            ((DocumentListActivity) mContext).showDialogToDownloadDocument(docList.get(position), position);
                        }
                    }
                    break;
                case R.id.doc_detail:
                    position = (int) view.getTag();
                    if (position >= 0 && position < docList.size()) {
                        if (getIsMark()) {
                            if (mIsFromActivity) {
                                docActivity.onItemMark(position);
                            } else {
                                docFragment.onItemMark(position);
                            }
                        } else {
                            // canOpenDoc is false while a download is in progress (see
                            // setDownloadProgress), so taps on that document do nothing until it
                            // completes or is reset.
                            if (docList.get(position).canOpenDoc) {
                                if (mIsFromDocumentSection) {
                                    if (mIsFromActivity) {
                                        docActivity.getClickedItemData(docList.get(position), position);
                                    } else {
                                        docFragment.getClickedItemData(docList.get(position), position);
                                    }

                                } else {
                                    ((DocumentListActivity) mContext).getClickedItemData(docList.get(position), position);
                                }

                            }
                        }

                    }
                    break;
                case R.id.textview_read:
                    mOnDocumentListener.sendRequestDoc((int) view.getTag(), true);
                    break;
                case R.id.textview_unread:
                    mOnDocumentListener.sendRequestDoc((int) view.getTag(), false);
                    break;
            }
        }
    }

    /**
     * update only docs that are not completely downloaded
     */
    public void updateChanges() {
        // Progress -1 hides the spinner on the next bind, while finished downloads keep their
        // state.
        if (docList == null) return;
        for (int i = 0; i < docList.size(); i++) {
            if (!docList.get(i).isDownloaded) {
                docList.get(i).downloadProgress = -1;
            }
        }
        notifyDataSetChanged();
    }

    public void updateDocList() {
        if (docList == null) return;
        for (int i = 0; i < docList.size(); i++) {
            // Download status comes from DocumentHelper keyed by the numeric id. An id that is not
            // a decimal integer makes Integer.parseInt throw NumberFormatException.
            docList.get(i).isDownloaded = DocumentHelper.getInstance(mContext).getDownloadStatus(Integer.parseInt(docList.get(i).id));
            if (docList.get(i).isDownloaded) {
                docList.get(i).downloadProgress = 100;
            } else {
                docList.get(i).downloadProgress = -1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the adapter's own list first, then copies the Document references in, so the caller's
     * list is not kept. In the first mode, documents whose id is not in docIdList are dropped, and
     * duplicates in the input are kept.
     */
    public void setData(ArrayList<DocumentJsonModel.Document> docList) {
        this.docList.clear();
        if(!mIsFromDocumentSection) {
            for (int i = 0; i < docList.size(); i++) {
                if (docIdList.contains(docList.get(i).id)) {
                    this.docList.add(docList.get(i));
                }
            }
        }else{
            this.docList.addAll(docList);
        }
        // Sorts by update time. sortArraylist already notifies, so the following notify redraws a
        // second time.
        sortArraylist(false);
        notifyDataSetChanged();
    }

    /**
     * The stored value is one more than the reported progress. A report of 0 becomes 1 and shows
     * the spinner, and a report of 99 becomes 100, which marks the document downloaded, saves it
     * through the owner and lets it open again. A position at or past the end is ignored.
     */
    public void setDownloadProgress(int progress, int position) {
        if (docList == null || docList.size() <= position) return;
        docList.get(position).downloadProgress = progress + 1;
        docList.get(position).canOpenDoc = false;
        if (docList.get(position).downloadProgress >= 100) {
            docList.get(position).isDownloaded = true;
            if(mIsFromDocumentSection){
                if (mIsFromActivity) {
                    docActivity.updateDatabase(docList.get(position));
                } else {
                    docFragment.updateDatabase(docList.get(position));
                }
            }else{
                ((DocumentListActivity)mContext).updateDatabase(docList.get(position));
            }
            docList.get(position).canOpenDoc = true;
        }
        notifyDataSetChanged();
    }

    public DocumentJsonModel.Document getItem(int position) {
        // Any position at or past the end, such as the footer index, yields null.
        if (position < docList.size()) {
            return docList.get(position);
        }
        return null;
    }

    /**
     * Ids are stored as strings, so the int is compared by its decimal text. For example, 42
     * matches "42". Returns -1 when nothing matches.
     */
    public int getItemPosition(int documentId) {
        if (docList != null) {
            for (int i = 0; i < docList.size(); i++) {
                if (docList.get(i).id.equals(String.valueOf(documentId))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setCanOpenDoc(int position) {
        docList.get(position).canOpenDoc = true;
        notifyDataSetChanged();
    }

    /**
     * Marks every document with a matching id, not just the first, then redraws.
     */
    public void setCanOpenDoc(String id) {
        for (int i = 0; i < docList.size(); i++) {
            if (docList.get(i).id.equals(id)) {
                docList.get(i).canOpenDoc = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * reset progress and allow opening for docs that are not downloaded
     */
    public void updateCanOpenDocList() {
        // Unlike the other updaters this does not call notifyDataSetChanged, so rows change only
        // when the caller next redraws. Progress 0 hides the spinner at the next bind.
        for (int i = 0; i < docList.size(); i++) {
            DocumentJsonModel.Document doc = docList.get(i);
            if (!doc.isDownloaded) {
                Log.d("huh", "updateCanOpenDocList: " + doc.name + " prog - " + doc.downloadProgress);
                doc.downloadProgress = 0;
                doc.canOpenDoc = true;
            }
        }
    }

    public void sortArraylist(boolean sortByName) {
        if (sortByName) {
            //By document name
            Collections.sort(docList, new Comparator<DocumentJsonModel.Document>() {
                @Override
                public int compare(final DocumentJsonModel.Document object1, final DocumentJsonModel.Document object2) {
                    // Case-insensitive ascending order by document name.
                    return object1.name.toLowerCase().compareTo(object2.name.toLowerCase());
                }
            });
        } else {
            //By document date
            Collections.sort(docList, new Comparator<DocumentJsonModel.Document>() {
                @Override
                public int compare(final DocumentJsonModel.Document object1, final DocumentJsonModel.Document object2) {
                    // Compares updated_on as decimal text with larger values first. For example,
                    // 1700000500 sorts before 1700000100.
                    return String.valueOf(object2.updated_on).compareTo(String.valueOf(object1.updated_on));
                }
            });
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, so a caller's edits change what is shown and need a notify
     * call to appear.
     */
    public ArrayList<DocumentJsonModel.Document> getDataList() {
        return this.docList;
    }

    public int getDocumentPosition(String docId) {
        // Null entries and documents with empty ids are skipped. An empty or null docId, or no
        // match, gives -1.
        if (this.getDataList() != null && this.docList.size() > 0) {
            for (int i = 0; i < this.docList.size(); i++) {
                if (this.docList.get(i) != null) {
                    if (!TextUtils.isEmpty(this.docList.get(i).id)) {
                        if (!TextUtils.isEmpty(docId)) {
                            if (this.docList.get(i).id.equals(docId)) {
                                return i;
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

}
