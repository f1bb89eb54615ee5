/*
 * Lists the documents whose ids the caller passes, keeps each row's download, open and read state
 * current, and reports read changes to the server. onCreate builds the adapter from the ids and
 * asks DocumentHelper to load; onDataLoaded hands the loaded documents to the adapter. While the
 * screen is resumed, ProgressReceiver turns the download service's broadcasts into row progress, a
 * delayed open, an error toast or cleanup after a stopped download. Mark-read answers come back
 * through onRequestCompleted, which reads the row and the status from the request tag.
 */
package com.app.twoway.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.twoway.R;
import com.app.twoway.adapter.DocumentListingAdapter;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.databinding.ActivityDocumentListBinding;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecorationV3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the documents attached to a newsletter, journal or event. The caller passes the attached
 * document ids, comma separated, as "documents_list" in the "data" bundle. Documents open, download
 * and share through the document methods of BaseActivity; the download service's broadcasts
 * update the rows.
 */
public class DocumentListActivity extends BaseActivity implements OnDataLoadListener, AppRequest,
        DocumentListingAdapter.OnDocumentListener, BaseActivity.DocumentDeleteSelected {

    /**
     * Request code that onActivityResult checks before it reads the viewer's fileNotFound and
     * fileDownloaded flags.
     */
    private static final int DOCUMENT_OPEN_REQUEST = 101;

    private ActivityDocumentListBinding mBinding;
    private DocumentListingAdapter mDocumentAdapter;
    private DocumentHelper mHelper;
    /**
     * Set in onResume when the receiver is registered and set back to null in onPause when it is
     * unregistered, so a resume does not register a second receiver.
     */
    private ProgressReceiver mProgressReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDocumentListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initToolbar();
        setTitle(getString(R.string.attachments));

        // The ids arrive as one comma separated string, so "12,40" becomes the list ["12", "40"],
        // and the adapter is built with that list.
        String documents = getIntent().getBundleExtra("data").getString(DOCUMENT_LIST);
        ArrayList<String> documentIdList = new ArrayList<>(Arrays.asList(documents.split(",")));

        mBinding.documentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.documentList.addItemDecoration(new DividerItemDecorationV3(this,
                R.color.divider_listing_item_color, R.dimen.dp_1));
        mDocumentAdapter = new DocumentListingAdapter(this, documentIdList, this);
        mBinding.documentList.setAdapter(mDocumentAdapter);
        // Registers this screen for the deleteDocument callback of BaseActivity's download dialog.
        setDocDeleteListener(this);

        mHelper = DocumentHelper.getInstance(this);
        // The helper reports back through onDataLoaded, which acts only on the key "documents".
        mHelper.loadData(this);
    }

    @Override
    public void onDataLoaded(String key) {
        if (key.equals("documents")) {
            // Other keys are ignored here; the adapter gets every document the helper holds, in
            // the map's order.
            mDocumentAdapter.setData(new ArrayList<>(mHelper.getDocumentHashmap().values()));
        }
    }

    @Override
    public void sendRequestDoc(int position, boolean isForReadStatus) {
        // The adapter's string id is parsed to an int, and the row position goes with the request
        // so that onRequestCompleted can find the row again.
        UtilityFunctions.sendReadUnreadRequest(this, this, position,
                Integer.parseInt(mDocumentAdapter.getItem(position).id), 5, isForReadStatus, false);
    }

    /**
     * Called after a downloaded document was removed from the device through the download dialog.
     */
    @Override
    public void deleteDocument(boolean value) {
        mDocumentAdapter.updateChanges();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer reports whether the opened file is missing or kept on the device.
        if (requestCode == DOCUMENT_OPEN_REQUEST && data != null && documentModel != null) {
            if (data.getBooleanExtra("fileNotFound", false)) {
                documentModel.isDownloaded = false;
            } else if (data.getBooleanExtra("fileDownloaded", false)) {
                documentModel.isDownloaded = true;
            }
            // The helper stores the document's state and the adapter reloads its list, even when
            // the result set neither flag.
            mHelper.updateDocumentDetail(documentModel);
            mDocumentAdapter.updateDocList();
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    /**
     * The mark-read tag ends in "@<position>#<status>", status 1 for read and 0 for unread.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")) {
            // A tag ending in "@3#1" gives ["3", "1"], so row 3 is marked read on the device;
            // "@3#0" marks it unread instead.
            String[] positionAndStatus = task.getTag().toString().split("@")[1].split("#");
            DocumentJsonModel.Document document = mDocumentAdapter.getItem(Integer.parseInt(positionAndStatus[0]));
            // When the adapter has no document at that row, nothing is changed.
            if (document != null) {
                if (Integer.parseInt(positionAndStatus[1]) == 1) {
                    mHelper.markAsReadDoc(document, false);
                } else {
                    mHelper.markAsUnread(document);
                }
                mDocumentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
    }

    @Override
    protected void onResume() {
        // The receiver listens for download progress, a ready-to-open document, a network error,
        // no network, and a cancel.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_FILTER_ACTION_PROGRESS_DOC);
        intentFilter.addAction(INTENT_FILTER_ACTION_OPEN_DOC);
        intentFilter.addAction(INTENT_FILTER_ACTION_NETWORK_ERROR);
        intentFilter.addAction(INTENT_FILTER_ACTION_NO_NETWORK);
        intentFilter.addAction("onCancel");
        if (mProgressReceiver == null) {
            mProgressReceiver = new ProgressReceiver();
            registerBroadCastReceiver(mProgressReceiver, intentFilter, true);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mProgressReceiver != null) {
            unregisterReceiver(mProgressReceiver);
            mProgressReceiver = null;
        }
        super.onPause();
    }

    /**
     * Drops the partly downloaded file of a download that was cancelled or lost its connection.
     */
    private void onDownloadStopped(int docId) {
        hidePorogressDialog();
        // docId is -1 when the broadcast carried none; if the helper has no such document, the
        // adapter only refreshes its list of documents that can be opened.
        DocumentJsonModel.Document document = mHelper.getDocument(docId);
        if (document != null) {
            mDocumentAdapter.setCanOpenDoc(document.id);
            // The partly downloaded file lies where downloads are saved and is named id_file; for
            // example, document 12 with file report.pdf is
            // .../twoway/saved_documents/12_report.pdf.
            File file = new File(getExternalFilesDir(null).getPath() + "/twoway/saved_documents/",
                    document.id + "_" + document.file);
            if (file.exists()) {
                file.delete();
            }
            // The document is then passed to BaseActivity's opened-documents list, and that list
            // is written out as JSON.
            setListOfOpenedDocument(document, true, document.id);
            arraylistToJsonString();
        } else {
            mDocumentAdapter.updateCanOpenDocList();
        }
        mDocumentAdapter.updateChanges();
    }

    private class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (INTENT_FILTER_ACTION_PROGRESS_DOC.equals(action)) {
                // Progress is read through toString, so the extra can be either a number or a
                // numeric string.
                int progress = Integer.parseInt(intent.getExtras().get("progress").toString());
                // A download-all run names the document by id; a single download by its row.
                int position = intent.hasExtra("docId")
                        ? mDocumentAdapter.getDocumentPosition(intent.getExtras().get("docId").toString())
                        : Integer.parseInt(intent.getExtras().get("position").toString());
                // A negative position skips the row update, but the overall download status is
                // still checked with this progress.
                if (position >= 0) {
                    mDocumentAdapter.setDownloadProgress(progress, position);
                }
                checkForDocDownloadStatus(progress);
            } else if (INTENT_FILTER_ACTION_OPEN_DOC.equals(action)) {
                // A document tapped before it was on the device opens once its download is done.
                openDocFile();
            } else if (INTENT_FILTER_ACTION_NETWORK_ERROR.equals(action)) {
                showToastShort(getString(R.string.error));
                hidePorogressDialog();
            } else if (INTENT_FILTER_ACTION_NO_NETWORK.equals(action) || "onCancel".equals(action)) {
                onDownloadStopped(intent.getIntExtra("docId", -1));
            }
        }
    }
}
