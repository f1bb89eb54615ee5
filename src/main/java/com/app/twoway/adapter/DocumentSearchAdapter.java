/*
 * Shows document search hits in a RecyclerView. Each row has the title, a thumbnail loaded with
 * shared image options, a page-prefixed excerpt around the first match with that match given a
 * background colour, and an icon when the document is stored locally. setSearchString replaces the
 * list, sets each hit's downloaded flag from DocumentHelper and may ask the host activity to
 * refresh its downloaded list. The two update methods later flip that flag for one document id.
 * Row taps start a download through the host activity, so the Context passed in must be a
 * DocumentSearchActivity or the casts throw ClassCastException.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.activity.DocumentSearchActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.object.DocumentSearchJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class DocumentSearchAdapter extends RecyclerView.Adapter<DocumentSearchAdapter.DocumentViewHolder> implements AppConstant {

    /**
     * Holds the current hits; it is created once in the constructor and refilled in place by
     * setSearchString, so it is never null.
     */
    private ArrayList<DocumentSearchJsonModel.DocSearch> docList;
    /**
     * Query used for highlighting in onBindViewHolder; a null or empty query leaves excerpts
     * unhighlighted.
     */
    private String searchString;

    private Context mContext;
    /**
     * Maximum excerpt length, counted after the page label has been prepended.
     */
    private static final int FILE_DETAIL_TEXT_LIMIT = 250;

    private DisplayImageOptions displayOptions;

    public DocumentSearchAdapter(Context context) {
        mContext = context;

        docList = new ArrayList<>();

        // Loading, empty-URI and failure states all fall back to the document placeholder, and
        // loaded images are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_document_placeholder)
                .showImageForEmptyUri(R.drawable.ic_document_placeholder)
                .showImageOnFail(R.drawable.ic_document_placeholder).cacheOnDisk(true)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doc_search_v3, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        DocumentSearchJsonModel.DocSearch docSearchObject = docList.get(position);

        holder.fileName.setText(docSearchObject.title.S);

        UtilityFunctions.displayImage(holder.fileThumbnail, "https://storage.example/uploads/documents/", docSearchObject.thumbnail.S, displayOptions);

        // The excerpt view is hidden when the hit has no text, so text left over from a recycled
        // row is not shown.
        if(!TextUtils.isEmpty(docSearchObject.text.S)) {
            holder.fileDetail.setVisibility(View.VISIBLE);
            holder.fileDetail.setText(highlightString(searchString, docSearchObject.text.S, docSearchObject.page_no.N));
        } else {
            holder.fileDetail.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(docSearchObject.title.S)) {
            holder.fileName.setVisibility(View.VISIBLE);
        } else {
            holder.fileName.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout doesn't shift
        // between downloaded and not-downloaded hits.
        if(docSearchObject.isDownloaded) {
            holder.fileDownloaded.setVisibility(View.VISIBLE);
        } else {
            holder.fileDownloaded.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return docList != null && docList.size()>0 ? docList.size() : 0;
    }

    /**
     * updating seach list for not downloaded that deleted document
     *
     * @param docId
     */
    public void updateSearchListToShowFileNotDownloaded(int docId) {
        // A docId of -1 skips the search but still triggers a full refresh; every hit with a
        // matching id is cleared, not only the first one.
        if (docId != -1) {
            for (int i = 0; i < docList.size(); i++) {
                if (docList.get(i).document_id.N == docId) {
                    docList.get(i).isDownloaded = false;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * updating search list to show downloaded icon for document
     *
     * @param docId
     */
    public void updateSearchListToShowDownloadedIcon(int docId) {
        // Same matching rule as the method above, but it sets the flag instead of clearing it.
        if (docId != -1) {
            for (int i = 0; i < docList.size(); i++) {
                if (docList.get(i).document_id.N == docId) {
                    docList.get(i).isDownloaded = true;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * get highlighted string
     *  @param query
     * @param strToBeHighlighted
     * @param pageNo
     */
    private SpannableString highlightString(String query, String strToBeHighlighted, int pageNo) {
        // With no query, the whole text is returned as is, without the page label or the length
        // limit.
        if(TextUtils.isEmpty(query))
            return SpannableString.valueOf(strToBeHighlighted);

        final SpannableString newText = new SpannableString(strToBeHighlighted);
        String searchString = newText.toString().toLowerCase();
        // Matching is case-insensitive, and only the first occurrence is used.
        int position = searchString.indexOf(query.toLowerCase());

        if (position >= 0) {
            String highlightedString = null;
            try {
                // When no newline comes before the match, this excerpt is kept: it starts up to 30
                // characters before the match, runs to the end of the text and has its newlines
                // removed.
                if (position > 30) {
                    highlightedString = strToBeHighlighted.substring(position - 30);
                } else {
                    highlightedString = strToBeHighlighted.substring(position);
                }
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                Log.e(getClass().getSimpleName(), query);
                highlightedString = strToBeHighlighted.substring(position);
            }

            highlightedString = highlightedString.replaceAll("\n", "");

            // When a newline comes before the match, the excerpt is replaced by the line holding
            // it, from that newline up to the next one. For text "Intro\nThe tax form\nEnd" and
            // query "tax": position is 10, firstNewLineIndex is 5 and secondNewLineIndex is 8.
            // That gives substring(5, 18) = "\nThe tax form", with the leading newline kept.
            String remaningText = strToBeHighlighted.substring(0, position);
            int firstNewLineIndex = remaningText.lastIndexOf("\n");
            String nextHighlightedString = strToBeHighlighted.substring(position);
            int secondNewLineIndex = nextHighlightedString.indexOf("\n");
            if (firstNewLineIndex != -1) {
                if (secondNewLineIndex > 0) {
                    highlightedString = strToBeHighlighted.substring(firstNewLineIndex, position + secondNewLineIndex);
                } else {
                    highlightedString = strToBeHighlighted.substring(firstNewLineIndex);
                }
            }
            // The page label and number are added before truncation, so they count toward the
            // 250-character limit.
            highlightedString = mContext.getResources().getString(R.string.page) +" "+ pageNo +": "+highlightedString;

            if (!TextUtils.isEmpty(highlightedString) && highlightedString.length() > FILE_DETAIL_TEXT_LIMIT) {
                highlightedString = highlightedString.substring(0, FILE_DETAIL_TEXT_LIMIT);
            }

            SpannableString sb = SpannableString.valueOf(highlightedString);

            // The match is searched for again because its offset moved. If the trimming or
            // truncation cut it off, indexOf gives -1, setSpan throws, and the catch lets the
            // excerpt be returned without a highlight.
            position = sb.toString().toLowerCase().indexOf(query.toLowerCase());
            try {
                sb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext, R.color.search_highlight_bg_color)), position, position + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {

            }

            return sb;
        } else {
            return SpannableString.valueOf(strToBeHighlighted);
        }
    }

    /**
     * Looks up the row views once; a tap on the detail layout tries to download the tapped hit.
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fileName;
        TextView fileDetail;
        ImageView fileThumbnail;
        ImageView fileDownloaded;
        LinearLayout linearLayout;

        private DocumentViewHolder(View itemView) {
            super(itemView);

            fileDetail = (TextView) itemView.findViewById(R.id.file_decription);
            fileName = (TextView) itemView.findViewById(R.id.file_name);
            fileThumbnail = (ImageView) itemView.findViewById(R.id.file_thumbnail);
            fileDownloaded = (ImageView) itemView.findViewById(R.id.file_download);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.doc_detail);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.doc_detail) {
                // A tap while the row has no position (being removed or rebound) is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // A download starts only when the position is inside the list, the device is
                // online and DocumentHelper already has a record for this document id. If either
                // of the first two checks fails, the offline toast is shown.
                if(docList.size() > getAdapterPosition() && NetworkUtil.getConnectivity(mContext, true)) {
                    DocumentSearchJsonModel.DocSearch docSearchObject = docList.get(getAdapterPosition());
                    if (DocumentHelper.getInstance(mContext).getDocument(docSearchObject.document_id.N) != null) {
                        ((DocumentSearchActivity)mContext).downloadDocument(docList.get(getAdapterPosition()));
                    }
                } else {
                    ((DocumentSearchActivity)mContext).showToastShort( mContext.getResources().getString(R.string.seem_like_u_r_offline));
                }
            }
        }
    }

    /**
     * Replaces the query and the hits together. Download flags are filled in before the hits are
     * added. If isDocumentExist reports any hit's document as missing, the host activity is asked
     * once to refresh its downloaded list. The objects in newDocList are changed in place and
     * added to docList by reference.
     */
    public void setSearchString(String searchString, ArrayList<DocumentSearchJsonModel.DocSearch> newDocList) {
        this.searchString = searchString;
        docList.clear();

        for(int i=0; i< newDocList.size(); i++) {
            newDocList.get(i).isDownloaded = DocumentHelper.getInstance(mContext).getDownloadStatus(newDocList.get(i).document_id.N);
        }

        for(int i=0; i< newDocList.size(); i++) {
            boolean isDocumentDownloaded = DocumentHelper.getInstance(mContext).isDocumentExist(newDocList.get(i).document_id.N);
            if(!isDocumentDownloaded) {
                ((DocumentSearchActivity)mContext).refreshDownloadedDocumentList();
                break;
            }
        }

        docList.addAll(newDocList);
        notifyDataSetChanged();
    }
}
