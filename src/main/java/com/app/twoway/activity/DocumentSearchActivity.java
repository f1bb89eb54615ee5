/*
 * Searches the text inside documents and lets the user open or download a hit. Typing switches
 * between a saved list of recent searches and the result list. The search action, or a tap on a
 * recent entry, updates that history, saves it to preferences as JSON and sends a search request
 * whose completion fills DocumentSearchAdapter. Opening a hit starts DocumentActivity with request
 * code 101, while downloading starts DocumentDownloadService and waits for its broadcasts in
 * ProgressReceiver, which can then open the stored hit. docId, isSetResultOk and isFileDownloaded
 * track the last document touched and are returned to the caller when the screen closes.
 */
package com.app.twoway.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.adapter.DocumentRecentSearchAdapter;
import com.app.twoway.adapter.DocumentSearchAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.listener.KeyboardVisibilityEventListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.object.DocumentSearchJsonModel;
import com.app.twoway.pdf.view.DocumentActivity;
import com.app.twoway.services.DocumentDownloadService;
import com.app.twoway.util.KeyboardVisibilityEvent;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.views.DividerItemDecorationV3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class DocumentSearchActivity extends BaseActivity implements AppConstant, AppRequest, KeyboardVisibilityEventListener, DocumentRecentSearchAdapter.OnRecentSearchItemClickListener {

    private EditText searchEditText;
    private RecyclerView documentRecyclerView;
    private DocumentSearchAdapter mDocumentSearchAdapter;
    private TextView mCancelTextView;
    private ImageView clearSearchImageView;
    private DocumentRecentSearchAdapter mRecentSearchAdapter;
    private RecyclerView recentRecyclerView;
    private LinearLayout recentSearchLayout;

    /**
     * Recent searches, newest first, capped at five by performSearchFunction. The same list object
     * is handed to mRecentSearchAdapter, so edits here show after notifyDataSetChanged.
     */
    private ArrayList<String> mRecentSearchArrayList;
    /**
     * Chooses the preferences key for the history: true uses key 6 and false uses key 5, so each
     * entry point keeps its own recent searches. Stays true when the intent has no such extra.
     */
    private boolean isFromFragment = true;
    private ProgressReceiver registerReceiver;
    /**
     * Hit whose download was started last; ProgressReceiver opens it when the service broadcasts
     * the open action.
     */
    private DocumentSearchJsonModel.DocSearch mDocumentData;
    /**
     * Id of the last document opened or downloaded; -1 means none, and setResult then returns
     * nothing.
     */
    private int docId  = -1;
    /**
     * Set once a document is opened or a download starts; only then does setResult send data back.
     */
    private boolean isSetResultOk;
    private boolean isFileDownloaded;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The viewer reports either a missing file or a finished download. The row for docId is
        // updated and the outcome is kept for setResult; if neither extra is true nothing changes.
        if (requestCode == 101 && resultCode == RESULT_OK){
            if (data != null){
                if ( data.getBooleanExtra("fileNotFound", false)){
                    mDocumentSearchAdapter.updateSearchListToShowFileNotDownloaded(docId);
                    isSetResultOk = true;
                    isFileDownloaded = false;
                }
                else if (data.getBooleanExtra("fileDownloaded", false)){
                    mDocumentSearchAdapter.updateSearchListToShowDownloadedIcon(docId);
                    isSetResultOk = true;
                    isFileDownloaded = true;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_search);
        initViews();
        setRecyclerView();
    }

    private void setRecyclerView() {

        initRecentSearchList();

        documentRecyclerView = (RecyclerView) findViewById(R.id.searched_document_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        documentRecyclerView.setLayoutManager(linearLayoutManager);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecorationV3(this, R.color.divider_listing_item_color, R.dimen.dp_1);
        documentRecyclerView.addItemDecoration(itemDecoration);

        mDocumentSearchAdapter = new DocumentSearchAdapter(this);
        documentRecyclerView.setAdapter(mDocumentSearchAdapter);
    }

    private void initRecentSearchList() {

        // Must exist before getRecentSearchStringsArrayList, which clears this list, fills it and
        // returns it.
        mRecentSearchArrayList = new ArrayList<>();

        recentSearchLayout = (LinearLayout) findViewById(R.id.recent_search_layout);
        recentRecyclerView = (RecyclerView) findViewById(R.id.recent_search_recycler_view);
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecorationV3(this, R.color.divider_listing_item_color, R.dimen.dp_1);
        recentRecyclerView.addItemDecoration(itemDecoration);

        // This returns mRecentSearchArrayList itself, so the adapter and performSearchFunction
        // share one list.
        ArrayList<String> mRecentSearchStringsArrayList = getRecentSearchStringsArrayList();
        mRecentSearchAdapter = new DocumentRecentSearchAdapter(this, mRecentSearchStringsArrayList, this);
        recentRecyclerView.setAdapter(mRecentSearchAdapter);

        // The panel is only made visible here; an empty history leaves it at its layout default.
        if (mRecentSearchStringsArrayList != null && mRecentSearchStringsArrayList.size() > 0) {
            recentSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {

        searchEditText = (EditText) findViewById(R.id.edit_text_search);
        mCancelTextView = (TextView) findViewById(R.id.cancel_text);

        mCancelTextView.setVisibility(View.VISIBLE);
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        clearSearchImageView = (ImageView) findViewById(R.id.img_view_cross);

        clearSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.getText().clear();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text swaps the results for the recent-search panel and refreshes it, so
                // entries added by the last search appear. INVISIBLE, unlike GONE, keeps the
                // cross's space in the layout.
                if (TextUtils.isEmpty(s)) {
                    clearSearchImageView.setVisibility(View.INVISIBLE);
                    documentRecyclerView.setVisibility(View.GONE);
                    recentSearchLayout.setVisibility(View.VISIBLE);
                    mRecentSearchAdapter.notifyDataSetChanged();
                } else {
                    // Results are not shown here; documentRecyclerView becomes visible only when a
                    // search completes with hits.
                    clearSearchImageView.setVisibility(View.VISIBLE);
                    recentSearchLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearchFunction();
                }
                // Returning false leaves the editor action to default handling even after a
                // search.
                return false;
            }
        });

        if (getIntent().hasExtra("isFromFragment")) {
            isFromFragment = getIntent().getBooleanExtra("isFromFragment", true);
        }

        KeyboardVisibilityEvent.setEventListener(this, this);

        // Actions broadcast around a document download; ProgressReceiver handles each one.
        IntentFilter filter = new IntentFilter();
        filter.addAction("search.doc.open.filter");
        filter.addAction("search.doc.progress.filter");
        filter.addAction("doc.network.error.filter");
        filter.addAction("onCancel");
        filter.addAction("doc.network.no.internet.filter");

        registerReceiver = new ProgressReceiver();
        // Unregistered in onDestroy.
        registerBroadCastReceiver(registerReceiver, filter, true);
    }

    private void performSearchFunction() {

        // Needs at least three characters, and shorter text only shows a toast. In both cases the
        // keyboard is hidden and the cancel text dimmed; onVisibilityChanged turns it black again
        // when the keyboard returns.
        if (searchEditText.getText().length() >= 3) {

            final String searchText = String.valueOf(searchEditText.getText());

            // A new term goes to the front and the list is trimmed to five: [a,b,c,d,e] plus f
            // gives [f,a,b,c,d,e], then index 5 is dropped, leaving [f,a,b,c,d]. A repeated term
            // is moved to the front instead, so searching c in [f,a,b,c,d] gives [c,f,a,b,d] with
            // no duplicate.
            if (!mRecentSearchArrayList.contains(searchText)) {
                mRecentSearchArrayList.add(0, searchText);
                if (mRecentSearchArrayList.size() > 5) {
                    mRecentSearchArrayList.remove(5);
                }
            } else {
                int index = mRecentSearchArrayList.indexOf(searchText);
                mRecentSearchArrayList.remove(index);
                mRecentSearchArrayList.add(0, searchText);
            }

            // The history is saved before the request, so it is kept even when there is no
            // connection.
            setRecentSearchStringsArrayList();

            if (mRecentSearchAdapter != null) {
                mRecentSearchAdapter.notifyDataSetChanged();
            }

            requestSearchApi();
        } else {
            showToastShort(getResources().getString(R.string.too_short_text));
        }
        hideKeyBoard();
        changeCancelTextColor(R.color.black_50_percent_opacity);
    }

    private void requestSearchApi() {
        if (NetworkUtil.getConnectivity(this, false)) {
            // Sends the current field text. The callbacks below act only on the tag
            // tag_document_search.
            RequestApi.getInstance().getSearchInDocumentList(this, this, searchEditText.getText().toString());
        } else {
            showToastShort(getResources().getString(R.string.document_internet_error));
        }
    }

    public void openDocument(DocumentSearchJsonModel.DocSearch docSearch) {
        // Records this document and its stored download state for setResult before the viewer
        // starts; onActivityResult may overwrite them later.
        docId = docSearch.document_id.N;
        isSetResultOk = true;
        isFileDownloaded = DocumentHelper.getInstance(this).getDownloadStatus(docSearch.document_id.N);
        String Url = getExternalFilesDir(null).getPath();
        File file = new File(Url + "/twoway/saved_documents/");
        // The local name is the document id plus the thumbnail name without its last extension, as
        // a PDF. For id 42 and thumbnail guide.png this gives 42_guide.pdf in
        // twoway/saved_documents under the app's external files dir. A thumbnail with no dot makes
        // lastIndexOf return -1, and substring then throws.
        String documentFileName = docSearch.thumbnail.S.substring(0, docSearch.thumbnail.S.lastIndexOf("."));
        String fileName = docSearch.document_id.N + "_" + documentFileName + ".pdf";
        File f = new File(file, fileName);

        String notes = DocumentHelper.getInstance(this).getDocumentNotes(docSearch.document_id.N);

        Intent mIntent = new Intent(this, DocumentActivity.class);
        mIntent.setAction(Intent.ACTION_VIEW);
        mIntent.putExtra("document_path", String.valueOf(f.getPath()));
        mIntent.putExtra("document_file_name", fileName);
        mIntent.putExtra("title", docSearch.title.S);
        mIntent.putExtra("isDownloaded", DocumentHelper.getInstance(this).getDownloadStatus(docSearch.document_id.N));
        mIntent.putExtra("doc_id", String.valueOf(docSearch.document_id.N));
        mIntent.putExtra("doc_notes", notes);
        mIntent.putExtra("is_from_search", true);
        mIntent.putExtra("search_text", searchEditText.getText().toString());
        mIntent.putExtra("page_number", docSearch.page_no.N);
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(mIntent, 101);
    }

    /**
     * Takes no arguments and is called from onBackPressed. The two extras are always opposites, so
     * the caller gets either downloaded or not found for docId. Nothing is set when no document
     * was opened or downloaded.
     */
    private void setResult() {
        if (isSetResultOk){
            if (docId != -1){
                Intent intent = new Intent();
                intent.putExtra("fileDownloaded", isFileDownloaded);
                intent.putExtra("fileNotFound", !isFileDownloaded);
                intent.putExtra("docId", docId);
                setResult(RESULT_OK, intent);
            }
        }
    }

    public void downloadDocument(DocumentSearchJsonModel.DocSearch dataObject) {

        mDocumentData  = dataObject;
        docId = dataObject.document_id.N;
        isSetResultOk = true;

        // The service gets the thumbnail name with its extension changed to .pdf, without the id
        // prefix that openDocument adds: guide.png becomes guide.pdf.
        String fileName = dataObject.thumbnail.S.substring(0, dataObject.thumbnail.S.lastIndexOf("."));
        fileName = fileName + ".pdf";

        Intent i = new Intent(this, DocumentDownloadService.class);
        i.putExtra("docId", String.valueOf(dataObject.document_id.N));
        i.putExtra("file", fileName);
        i.putExtra("name", dataObject.title.S);
        i.putExtra("description", "");
        i.putExtra("isFromSearch", true);
        // isJustView is true when DocumentHelper does not mark the document as downloaded.
        i.putExtra("isJustView", !DocumentHelper.getInstance(this).getDownloadStatus(dataObject.document_id.N));
        // From Android O, startForegroundService is required to start a service from the
        // background, and the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(i);
        } else {
            startService(i);
        }
        // The dialog stays up until ProgressReceiver gets any of its broadcasts.
        showProgressDialog();
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> request) {
        // Requests with any other tag are ignored, so only the search shows this progress bar.
        if (!request.getRequestTag().equalsIgnoreCase("tag_document_search"))
            return;
        findViewById(R.id.download_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> result) {

        if (!result.getRequestTag().equalsIgnoreCase("tag_document_search"))
            return;

        findViewById(R.id.download_progress).setVisibility(View.GONE);
        DocumentSearchJsonModel.DocumentSearchResponce response = (DocumentSearchJsonModel.DocumentSearchResponce) result.getResponseObject();

        // Starts from the no-result view and shows the list only when the response holds at least
        // one document. A null response, null data or an empty list all end as no result.
        findViewById(R.id.no_result_found_textview).setVisibility(View.VISIBLE);
        findViewById(R.id.searched_document_list).setVisibility(View.GONE);

        if (response != null) {
            if (response.data != null){
                if (response.data.documents != null){
                    if (response.data.documents.size() > 0) {
                        findViewById(R.id.no_result_found_textview).setVisibility(View.GONE);
                        findViewById(R.id.searched_document_list).setVisibility(View.VISIBLE);

                        mDocumentSearchAdapter.setSearchString(searchEditText.getText().toString(), response.data.documents);
                    }
                }
            }
        }


    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> result) {
        // Hides the bar for any failed request, whatever its tag; the result views keep their
        // previous state.
        findViewById(R.id.download_progress).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initViews.
        if (registerReceiver != null) {
            unregisterReceiver(registerReceiver);
        }
        super.onDestroy();
        KeyboardVisibilityEvent.removeListener(this);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives it. The cancel text also ends up
        // here.
        setResult();
        finish();
    }

    @Override
    public void onVisibilityChanged(boolean visible, int height) {
        // Only the shown case is handled; performSearchFunction dims the text when it hides the
        // keyboard.
        if (visible) {
            changeCancelTextColor(R.color.black);
        }
    }

    private void changeCancelTextColor(int id) {
        if (mCancelTextView != null) {
            mCancelTextView.setTextColor(ContextCompat.getColor(TwoWayApp.getApp(), id));
        }
    }

    /**
     * Handles the download service's broadcasts. Each one first dismisses the progress dialog. The
     * open action opens the stored hit; cancel and no-internet delete the saved file for the
     * broadcast docId, then call setListOfOpenedDocument and arraylistToJsonString.
     */
    private class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            hidePorogressDialog();
            if (intent != null && intent.getAction().equals("search.doc.open.filter")) {
                if (mDocumentData != null){
                    openDocument(mDocumentData);
                }
            } else if (intent.getAction().equals("onCancel")) {

                hidePorogressDialog();
                // This local docId hides the field; -1 means the broadcast carried no id, and then
                // nothing is done.
                int docId = intent.getIntExtra("docId", -1);
                if (docId != -1){

                    if (mDocumentSearchAdapter != null){

                        DocumentJsonModel.Document document = DocumentHelper.getInstance(DocumentSearchActivity.this).getDocument(docId);

                        if (document != null) {
                            String Url = getExternalFilesDir(null).getPath();
                            File file = new File(Url + "/twoway/saved_documents/");
                            // The saved file is named id_file from the stored document record, for
                            // example 42_guide.pdf for id 42 and file guide.pdf.
                            File f = new File(file, document.id + "_" + document.file);
                            if (f.exists()) {
                                f.delete();
                            }
                            setListOfOpenedDocument(document, true, document.id);
                            arraylistToJsonString();
                        }
                    }
                }
            } else if (intent.getAction().equals("doc.network.no.internet.filter")) {
                hidePorogressDialog();
                // Same cleanup as the cancel case.
                int docId = intent.getIntExtra("docId", -1);
                if (docId != -1){
                    if (mDocumentSearchAdapter != null){
                        DocumentJsonModel.Document document = DocumentHelper.getInstance(DocumentSearchActivity.this).getDocument(docId);
                        if (document != null) {
                            String Url = getExternalFilesDir(null).getPath();
                            File file = new File(Url + "/twoway/saved_documents/");
                            File f = new File(file, document.id + "_" + document.file);
                            if (f.exists()) {
                                f.delete();
                            }
                            setListOfOpenedDocument(document, true, document.id);
                            arraylistToJsonString();
                        }
                    }
                }
            } else if (intent != null && intent.getAction().equals("doc.network.error.filter")) {
                // Network errors only dismiss the dialog; the files and lists stay as they are.
                hidePorogressDialog();
            }
        }
    }

    @Override
    public void deleteRecentSearchItem(int position) {
        // position indexes mRecentSearchArrayList, the list the adapter shows; an index out of
        // range throws IndexOutOfBoundsException.
        mRecentSearchArrayList.remove(position);

        if (mRecentSearchAdapter != null) {
            mRecentSearchAdapter.notifyDataSetChanged();
        }

        // Saves the shortened history under this screen's key.
        setRecentSearchStringsArrayList();

        if (mRecentSearchArrayList.size() <= 0) {
            recentSearchLayout.setVisibility(View.GONE);
        }
    }

    //Setting text in edittext for recentsearches
    @Override
    public void setSearchText(String text) {
        // Appends the chosen entry to any text already in the field before searching; with an
        // empty field the entry becomes the whole query.
        hideKeyBoard();
        if (searchEditText != null) {
            searchEditText.append(text);
            performSearchFunction();
        }
    }

    /**
     * Requests documents from the timestamp stored in DocumentHelper; nothing happens offline.
     */
    public void refreshDownloadedDocumentList() {
        if (NetworkUtil.getConnectivity(this, false)) {
            RequestApi.getInstance().getDocuments(this, this, DocumentHelper.getInstance(this).getTimeStamp(), 1);
        }
    }

    private ArrayList<String> getRecentSearchStringsArrayList() {
        // Stored as JSON for a map from key to list, for example {"6":["tax","form"]}, and the
        // TypeToken makes Gson read the keys back as Integer. With no stored string the list is
        // returned as it is, which is empty when called from initRecentSearchList.
        String string = AppPreference.getInstance(this).getRecentSearchText();
        if (string != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<Integer, ArrayList<String>>>() {
            }.getType();
            mRecentSearchArrayList.clear();
            // get recent search strings map as per type of documents
            HashMap<Integer, ArrayList<String>> mRecentSearchHashMap = gson.fromJson(string, type);
            int searchTypeId = (isFromFragment ? 6 : 5);
            // A missing key leaves the list empty.
            if (mRecentSearchHashMap.get(searchTypeId) != null) {
                mRecentSearchArrayList.addAll(mRecentSearchHashMap.get(searchTypeId));
            }
        }
        return mRecentSearchArrayList;
    }

    private void setRecentSearchStringsArrayList() {
        String string = AppPreference.getInstance(this).getRecentSearchText();
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<Integer, ArrayList<String>>>() {
        }.getType();
        HashMap<Integer, ArrayList<String>> mRecentSearchHashMap;
        // The whole map is read and written back, so the history under the other key is kept.
        if (string == null) {
            mRecentSearchHashMap = new HashMap<>();
        } else {
            mRecentSearchHashMap = gson.fromJson(string, type);
        }
        int searchTypeId = (isFromFragment ? 6 : 5);
        // Stores the live list; Gson writes out its current contents when toJson runs.
        mRecentSearchHashMap.put(searchTypeId, mRecentSearchArrayList);
        AppPreference.getInstance(this).setRecentSearchText(gson.toJson(mRecentSearchHashMap));
    }
}
