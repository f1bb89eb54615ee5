/*
 * Lists document attachments with a thumbnail, a name and a detail line built from the update time
 * and the file size. setData installs the list that onBindViewHolder reads by position, and
 * thumbnails load through UtilityFunctions.displayImage with one shared set of image options. A
 * row click checks that the document exists and can be opened, then hands it and its position to
 * the context, which must be a BaseActivity.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * ListDocumentAdapter shows a list of documents; clicking an openable document
 * passes it to the hosting BaseActivity
 */
public class ListDocumentAdapter extends RecyclerView.Adapter<ListDocumentAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DocumentJsonModel.Document> docList;
    private DisplayImageOptions displayOptions;

    public ListDocumentAdapter(Context context) {
        this.context = context;
        docList = new ArrayList<>();
        // One option set for every thumbnail: the placeholder drawable shows while loading, for an
        // empty address and on failure, and loaded images are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_document_placeholder)
                .showImageForEmptyUri(R.drawable.ic_document_placeholder)
                .showImageOnFail(R.drawable.ic_document_placeholder)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

    }

    /**
     * Keeps the given list object itself rather than a copy; a null list is allowed and gives 0
     * rows. No refresh is triggered here.
     */
    public void setData(ArrayList<DocumentJsonModel.Document> docList) {
        this.docList = docList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_doc_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocumentJsonModel.Document document = docList.get(position);
        // A null entry leaves the recycled holder showing whatever it was last bound to.
        if (document != null) {
            holder.tvTitle.setText(document.name);
            UtilityFunctions.displayImage(holder.ivDoc, "https://storage.example/uploads/documents/",
                    docList.get(position).thumbnail, displayOptions);
            // UtilityFunctions turns the stored byte count into a megabyte string.
            String fileSize = UtilityFunctions.byteToMegabyteConversion(docList.get(position).filesize);
            // Starts at 0, so a failed read still produces a date string below.
            long timeStamp = 0;
            try {
                timeStamp = docList.get(position).updated_on;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored value is multiplied by 1000 before formatting; 1500 becomes 1500000.
            String updateDate = TimeUtils.getDate(timeStamp * 1000);

            // The file_detail_attachment format receives the date first and the size second.
            String filedetail = String.format(context.getResources()
                    .getString(R.string.file_detail_attachment), updateDate, fileSize);
            holder.tvDetail.setText(filedetail);
        }
    }

    @Override
    public int getItemCount() {
        return docList != null ? docList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTitle, tvDetail;
        private ImageView ivDoc;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_doc_title);
            tvDetail = view.findViewById(R.id.tv_doc_detail);
            ivDoc = view.findViewById(R.id.file_thumbnail);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position within the whole adapter. NO_POSITION, null documents and
            // documents whose canOpenDoc is false are ignored; in every other case the context is
            // cast to BaseActivity.
            int position = getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION && docList.get(position) != null
                    && docList.get(position).canOpenDoc) {
                ((BaseActivity) context).getClickedItemData(docList.get(position), position);
            }
        }
    }
}
