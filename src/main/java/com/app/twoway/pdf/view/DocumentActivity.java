package com.app.twoway.pdf.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.databinding.ActivityDocumentV3Binding;
import com.app.twoway.databinding.DialogNoteBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

/**
 * Shows a document saved on the device. The caller passes the file path ("document_path"), the
 * title ("title"), the document id ("doc_id") and its notes ("doc_notes"); a screen opened from a
 * search also passes the page the text was found on ("page_number"). When it closes, the result
 * (always RESULT_OK) tells whether the file was missing ("fileNotFound") and whether the document
 * is kept on the device ("fileDownloaded").
 */
public class DocumentActivity extends BaseActivity {

    private ActivityDocumentV3Binding mBinding;
    private File mFile;
    private String mDocumentId;
    private int mPageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDocumentV3Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initToolbar();
        setTitle(getIntent().getStringExtra(DOCUMENT_TITLE));

        mFile = new File(getIntent().getStringExtra(DOCUMENT_PATH));
        mDocumentId = getIntent().getStringExtra(DOCUMENT_ID);

        // The page renderer offers no page images and no text search, so the page grid and the
        // search bar are not offered.
        mBinding.gridButton.setVisibility(View.GONE);
        mBinding.pdfGridView.setVisibility(View.GONE);
        mBinding.searchButton.setVisibility(View.GONE);
        mBinding.searchBar.setVisibility(View.GONE);

        final String notes = getIntent().getStringExtra(DOCUMENT_NOTES);
        if (TextUtils.isEmpty(notes)) {
            mBinding.noteButton.setVisibility(View.GONE);
        } else {
            mBinding.noteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoteDialog(notes);
                }
            });
        }

        if (mFile.exists()) {
            mBinding.noFileFound.setVisibility(View.GONE);
            final int page = getIntent().getIntExtra(PAGE_NUMBER, 1);
            PDFView pdfView = new PDFView(this, null);
            mBinding.getRoot().addView(pdfView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            pdfView.fromFile(mFile)
                    .defaultPage(page - 1)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int currentPage, int pageCount) {
                            mBinding.pageNumber.setText((currentPage + 1) + " / " + pageCount);
                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            mPageCount = nbPages;
                            mBinding.pageNumber.setText(page + " / " + mPageCount);
                        }
                    })
                    .load();
        } else {
            mBinding.noFileFound.setVisibility(View.VISIBLE);
            mBinding.pageNumber.setVisibility(View.GONE);
        }
    }

    private void showNoteDialog(String notes) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        DialogNoteBinding noteBinding = DialogNoteBinding.inflate(getLayoutInflater());
        dialog.setContentView(noteBinding.getRoot());
        noteBinding.noteText.setText(notes);
        noteBinding.layoutActionDone.textviewUserAction.setText(getString(R.string.done));
        noteBinding.layoutActionDone.textviewUserAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The downloaded flag is read from the database, so a download finished while the document
     * was open is reported too.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        boolean isFileFound = mFile != null && mFile.exists();
        data.putExtra("fileNotFound", !isFileFound);
        data.putExtra("fileDownloaded", isFileFound
                && DocumentHelper.getInstance(this).getDownloadStatus(Integer.parseInt(mDocumentId)));
        setResult(RESULT_OK, data);
        super.finish();
    }
}
