/*
 * Shows one newsletter in detail, with its header image, date, label, title, highlights and HTML
 * body, plus any attached documents. The newsletter comes from the shared ParsedData holder, or
 * else from NewsLetterHelper's unarchived and then archived items, looked up by the "key_id"
 * extra. The image load finishes, fails or is cancelled before loadPageData fills the views, and
 * an unread item is reported as read, with the local copy marked read once the request completes.
 * Attachments named in the "documents_list" extra load asynchronously through DocumentHelper,
 * which calls back onDataLoaded to build the lists used by the top card, the dropdown list and the
 * attachment button. A ProgressReceiver registered in onResume and removed in onPause reacts to
 * document download broadcasts, and onDestroy clears the shared holder so the next onCreate, which
 * checks it first, does not pick up this newsletter.
 */
package com.app.twoway.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.adapter.ListDocumentAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.QuickReturnViewType;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.util.image_parallax.ParallaxScrollView;
import com.app.twoway.util.image_parallax.QuickReturnScrollViewOnScrollChangedListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class NewsletterDetailActivity extends BaseActivity implements AppConstant, View.OnClickListener, AppRequest,FirebaseAnalyticsConstant,OnDataLoadListener
{

    /**
     * Newsletter on screen; loadPageData and onRequestCompleted dereference it, and those only run
     * after onCreate has found a newsletter with a title.
     */
    private ParentObJ mNewsLetter;
    private ImageView imageView;
    private ImageView imageViewFont;
    private ParallaxScrollView parallaxScrollView;
    private TextView attachmentCount;
    private ImageView attachmentIcon;
    private ImageView ivAttachmentDropdown;
    private RecyclerView mDocumentRecyclerview;
    /**
     * Attachments resolved in onDataLoaded: the first is shown in the top card and the rest go to
     * the dropdown RecyclerView.
     */
    private ArrayList<DocumentJsonModel.Document> mAttachmentList;
    /**
     * Last document passed to getClickedItemData; the "doc.open.filter" broadcast hands it to
     * setDocumentModel.
     */
    private DocumentJsonModel.Document openedDocModel;
    private ListDocumentAdapter mAttachedDocumentAdapter;
    private View viewAttachmentLayout, viewTopAttachedDoc, viewCount;
    /**
     * Kept in step with registerReceiver so the broadcast receiver is registered at most once per
     * resume; onPause resets it.
     */
    private boolean isReceiverRegistered;
    /**
     * Raw attachment extra passed to getAttachmentDocuments; null or empty hides the attachment
     * section and skips document loading.
     */
    private String docList = "";
    /**
     * Document ids as strings, in the same order as mAttachmentList; it stays null until documents
     * load, and until then the attachment text does nothing.
     */
    private ArrayList<String> documentIdArrayList;
    /**
     * Created only when docList is non-empty, so onDataLoaded ignores document callbacks for
     * newsletters without attachments.
     */
    private DocumentHelper mDocumentHelper = null;
    private TextView attachedDocView;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of request 101 updates documentModel's downloaded flag; "fileNotFound" is checked
        // first, so if both extras are true the document ends up marked as not downloaded.
        if (requestCode == 101 && data != null) {
            boolean isRemoved = data.getBooleanExtra("fileNotFound", false);
            if (isRemoved && documentModel != null) {
                documentModel.isDownloaded = false;
            } else if (data.getBooleanExtra("fileDownloaded", false) && documentModel !=
                    null) {
                documentModel.isDownloaded = true;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_newsletter_detail_v3);
        initToolbarForV3();

        initViews();

        // -1 when the extra is missing; it is only used as the key for the helper lookups below.
        int newsletterId = getIntent().getIntExtra("key_id", -1);

        docList = getIntent().getStringExtra("documents_list");
        // An empty list hides the section; otherwise loading starts here and its result arrives
        // later in onDataLoaded("documents").
        if (TextUtils.isEmpty(docList)) {
            findViewById(R.id.attachment_layout).setVisibility(View.GONE);
        }else{
            findViewById(R.id.attachment_layout).setVisibility(View.VISIBLE);
            mDocumentHelper = DocumentHelper.getInstance(this);
            mDocumentHelper.loadData(this);
        }
        setPaddingForParallaxView(this, parallaxScrollView, documentIdArrayList);

        // Lookup order: the in-memory holder first, then unarchived items, then archived items,
        // each by newsletterId.
        mNewsLetter = ParsedData.getInstance().getmParentObJ();

        if (mNewsLetter == null) {
            mNewsLetter = (ParentObJ) NewsLetterHelper.getInstance(this)
                    .getmUnArchiveItems().getByKey(newsletterId);
        }
        if (mNewsLetter == null) {
            mNewsLetter = (ParentObJ) NewsLetterHelper.getInstance(this)
                    .getmArchiveItems().getByKey(newsletterId);
        }

        // Without a newsletter or with a blank title only an alert is shown; loadPageData, which
        // makes the scroll view visible, is never called.
        if (mNewsLetter == null || TextUtils.isEmpty(mNewsLetter.title)) {
            showAlertDialogLikeIos(getString(R.string.alert), getString(R.string.content_not_available_events), true, false);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("item_name",
                    mNewsLetter.title);
            eventAnalytic(mBundle,"news_letter_viewed");
            setTitle(mNewsLetter.title);
            if (!TextUtils.isEmpty(mNewsLetter.image)) {
                findViewById(R.id.opening_picture).setVisibility(View.VISIBLE);
                DisplayImageOptions imageOption = imageLoaderDisplayOptoins();
                // Every outcome (failed, complete or cancelled) hides the progress bar and calls
                // loadPageData, so the text shows even when the image cannot load.
                ImageLoader.getInstance().displayImage("https://media.example/uploads/newsletter/" + mNewsLetter.image, imageView, imageOption, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                        loadPageData();
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                        loadPageData();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                        loadPageData();
                    }
                });
            } else {
                // No image: hide the header and render the content at once.
                findViewById(R.id.opening_picture).setVisibility(View.GONE);
                loadPageData();
            }
        }
    }

    /**
     * Fills every content view from mNewsLetter; it runs once per onCreate, either from an image
     * callback or directly.
     */
    private void loadPageData() {
        findViewById(R.id.parallax_scroll_view).setVisibility(View.VISIBLE);
        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);

        TextView mDateTextView = findViewById(R.id.content_date);
        // dateTimeStamp is in seconds, so multiplying by 1000L gives milliseconds in long
        // arithmetic (1,700,000,000 becomes 1,700,000,000,000); 0 falls back to the date string,
        // and when both are missing the date text is left unset.
        if (mNewsLetter.dateTimeStamp != 0) {
            mDateTextView.setText(TimeUtils.getEventDate(getResources(), mNewsLetter.dateTimeStamp * 1000L, false).toUpperCase());
        } else if (!TextUtils.isEmpty(mNewsLetter.date)) {
            mDateTextView.setText(TimeUtils.getEventDate(getResources(), TimeUtils.getTimeInMills(mNewsLetter.date), false).toUpperCase());
        }
        // One label color tints both the date text and its clock icon.
        int labelTextColor = UtilityFunctions.getLabelTextColorForNewsletter(mNewsLetter, this);
        mDateTextView.setTextColor(labelTextColor);
        mDateTextView.setCompoundDrawablesWithIntrinsicBounds(UtilityFunctions.getColouredIcon(labelTextColor, R.drawable.ic_clock_v3), null, null, null);
        ((TextView) findViewById(R.id.content_title)).setText(mNewsLetter.title);
        ((TextView) findViewById(R.id.content_issue_highlight)).setText(mNewsLetter.issue_highlights);
        TextView mLabelTextView = findViewById(R.id.content_lebel);
        UtilityFunctions.setLabelTextForNewsletter(mNewsLetter, this, mLabelTextView);


        WebView webView = findViewById(R.id.web_view);
        UtilityFunctions.loadDataInWebView(this, webView, mNewsLetter.description);


        // Report an unread newsletter as read when online
        if (mNewsLetter.read_status == 0 && NetworkUtil.getConnectivity(this, false)) {
            // Only this newsletter's id goes in the array; onRequestCompleted recognises the reply
            // by the request tag.
            JSONArray mUserids = new JSONArray();
            mUserids.put(String.valueOf(mNewsLetter.id));
            RequestApi.getInstance().markReadOrUnreadRequest(this, this, 1, mUserids, "", 0, 1);
        }
        // The font button gets its click listener only here, so it does nothing until the content
        // has been rendered.
        imageViewFont.measure(0,0);
        imageViewFont.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_cancel:
                onBackPressed();
                break;
            case R.id.ic_font_size:
                // The font popup is anchored at the right edge and vertical center of the button's
                // on-screen rectangle.
                Rect anchorViewRect = new Rect();
                imageViewFont.getGlobalVisibleRect(anchorViewRect);
                initiatePopupWindow(anchorViewRect.right, anchorViewRect.centerY());
                break;
            case R.id.ll_drop_down:
                // Toggles the dropdown: when expanded, the list shows, the "+N" count hides and
                // the arrow points up; collapsing reverses all three.
                if(mDocumentRecyclerview.getVisibility()==View.VISIBLE){
                    ivAttachmentDropdown.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_attachment_down_arrow));
                    mDocumentRecyclerview.setVisibility(View.GONE);
                    attachmentCount.setVisibility(View.VISIBLE);
                }else{
                    ivAttachmentDropdown.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_attachment_up_arrow));
                    mDocumentRecyclerview.setVisibility(View.VISIBLE);
                    attachmentCount.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_detail:
                // Tapping the top card opens the first attachment at position 0 through
                // getClickedItemData, which also records openedDocModel.
                if(mAttachmentList != null && !mAttachmentList.isEmpty()){
                    getClickedItemData(mAttachmentList.get(0),0);
                }
                break;
            case R.id.textview_attachment:
                // Documents are not loaded yet, so the tap is ignored.
                if(documentIdArrayList==null){
                    return;
                }
                // Several attachments open DocumentListActivity with the same raw extra; a single
                // one is opened here under a progress dialog, with its id parsed to int for the
                // DocumentHelper lookups.
                if (documentIdArrayList.size() > 1){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("documents_list", getIntent().getStringExtra("documents_list"));
                    switchActivityWithData(DocumentListActivity.class, mBundle);
                }else{
                    showProgressDialog();
                    if (documentIdArrayList.size() == 1) {
                        String docId = documentIdArrayList.get(0);
                        String fileName = DocumentHelper.getInstance(this).getDocumentName(Integer.parseInt(docId));
                        initService("0", docId, DocumentHelper.getInstance(this).getDocumentFileName(Integer.parseInt(docId)), fileName, "", true);
                        DocumentJsonModel.Document object = DocumentHelper.getInstance(this).getDocument(Integer.parseInt(docId));
                        // Records the document in the opened list with false, then serializes the
                        // list; the receiver's cancel and no-internet paths call the same pair
                        // with true.
                        setListOfOpenedDocument((DocumentJsonModel.Document) object, false, object.id);
                        arraylistToJsonString();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The font popup is dismissed before the activity finishes, and the exit animation is set
        // after super.onBackPressed so it applies to this finish.
        dismissPopupWindow();
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.top_to_bottom);
    }

    /**
     * Binds views and listeners; onCreate calls it right after setContentView and before anything
     * reads these fields.
     */
    private void initViews() {
        ImageView iconBack = findViewById(R.id.action_cancel);
        iconBack.setVisibility(View.VISIBLE);
        iconBack.setOnClickListener(this);

        viewAttachmentLayout = findViewById(R.id.attachment_layout);
        viewTopAttachedDoc = findViewById(R.id.layout_top_attachment);
        ivAttachmentDropdown = viewTopAttachedDoc.findViewById(R.id.iv_dropdown);
        attachmentCount = viewTopAttachedDoc.findViewById(R.id.tv_count);
        findViewById(R.id.rl_detail).setOnClickListener(this);
        viewCount = viewTopAttachedDoc.findViewById(R.id.ll_drop_down);
        viewCount.setOnClickListener(this);
        attachmentIcon = findViewById(R.id.content_issue_icon);
        imageViewFont = findViewById(R.id.ic_font_size);
        imageViewFont.setVisibility(View.VISIBLE);
        parallaxScrollView = findViewById(R.id.parallax_scroll_view);
        imageView = findViewById(R.id.opening_picture);

        // Header image takes a third of the screen height
        DisplayMetrics displaymetrics = new
                DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Integer division truncates; for example, a 1920 px screen gives a 640 px header and 2340
        // px gives 780 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, displaymetrics.heightPixels / 3);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        // Registers the header with the parallax view so that scrolling moves the image.
        parallaxScrollView.setImageViewToParallax(imageView);

        final LinearLayout toolbarLayout = findViewById(R.id.layout_toolbar);
        mDocumentRecyclerview = findViewById(R.id.rv_list);
        viewAttachmentLayout = findViewById(R.id.attachment_layout);

        setDocumentAdapter();

        // Wait for the toolbar to be measured before hooking up the quick-return header
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A negative toolbar height lets the quick-return header slide fully out of view;
                // the toolbar is made visible only once this listener is attached.
                int minHeaderTranslation = -toolbarLayout.getMeasuredHeight();
                toolbarLayout.setVisibility(View.VISIBLE);
                QuickReturnScrollViewOnScrollChangedListener quickReturnScrollViewOnScrollChangedListener =
                        new QuickReturnScrollViewOnScrollChangedListener.Builder(QuickReturnViewType.HEADER)
                        .header(toolbarLayout)
                        .minHeaderTranslation(minHeaderTranslation)
                        .build();
                parallaxScrollView.setOnScrollChangedListener(quickReturnScrollViewOnScrollChangedListener);
                parallaxScrollView.setOverScrollEnabled(false);
            }
        },100);

    }
    /**
     * The adapter starts empty; setAttachmentDocumentData fills it once documents have loaded.
     */
    private void setDocumentAdapter() {
        mDocumentRecyclerview.setLayoutManager( new LinearLayoutManager(this) );
        mAttachedDocumentAdapter = new ListDocumentAdapter(this);
        mDocumentRecyclerview.setAdapter(mAttachedDocumentAdapter);
    }

    @Override
    public void onDataLoaded(String fileName) {

        // Only the "documents" load is handled; other file names are ignored.
        if (fileName.equals("documents")) {
            if(mDocumentHelper!=null){
                // Filters the loaded documents by docList and collects their ids in the same
                // order; a null result leaves documentIdArrayList null and hides the section.
                mAttachmentList = mDocumentHelper.getAttachmentDocuments(docList);
                if (mAttachmentList != null) {
                    documentIdArrayList = new ArrayList<>();
                    for (DocumentJsonModel.Document document : mAttachmentList) {
                        documentIdArrayList.add(String.valueOf(document.id));
                    }
                }
                setAttachmentDocumentData(mAttachmentList);

            }
        }
    }
    private void setAttachmentDocumentData(ArrayList<DocumentJsonModel.Document> attachmentList) {
        // One attachment shows only the top card. With more, the first goes to the top card, a
        // count of size − 1 is shown (4 documents give "+3"), and the other 3 fill the adapter.
        // The list always starts collapsed.
        if(attachmentList!=null && attachmentList.size()>0){
            viewAttachmentLayout.setVisibility(View.VISIBLE);
            mDocumentRecyclerview.setVisibility(View.GONE);
            viewCount.setVisibility(View.GONE);
            if (attachmentList.size() == 1) {
                setDocData(attachmentList.get(0),viewTopAttachedDoc.findViewById(R.id.tv_doc_title),viewTopAttachedDoc.findViewById(R.id.tv_doc_detail),viewTopAttachedDoc.findViewById(R.id.file_thumbnail));
            }else{
                viewCount.setVisibility(View.VISIBLE);
                setDocData(attachmentList.get(0),viewTopAttachedDoc.findViewById(R.id.tv_doc_title),viewTopAttachedDoc.findViewById(R.id.tv_doc_detail),viewTopAttachedDoc.findViewById(R.id.file_thumbnail));
                String count = "+" + (mAttachmentList.size() - 1);
                attachmentCount.setText(count);
                if (mAttachedDocumentAdapter != null) {
                    // subList is copied into a new ArrayList before it is handed to the adapter.
                    mAttachedDocumentAdapter.setData(new ArrayList<>(attachmentList.subList(1,attachmentList.size())));
                    mAttachedDocumentAdapter.notifyDataSetChanged();
                }
            }
        }else{
            viewAttachmentLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void getClickedItemData(DocumentJsonModel.Document model, int position) {
        // The model is stored before the base class opens it, so the later "doc.open.filter"
        // broadcast can reuse it.
        openedDocModel = model;

        super.getClickedItemData(model, position);
    }
    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // Only the mark-read request is matched, by a substring of its tag. It updates the stored
        // newsletter and returns RESULT_OK so the caller sees the change.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")) {
            NewsLetterHelper.getInstance(this).markAsRead(mNewsLetter.id);
            setResult(RESULT_OK);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared newsletter, because onCreate checks that holder before the database.
        ParsedData.getInstance().setmParentObJ(null);
    }
    @Override
    public void onDataLoaded(String fileName, Object mObject) {

    }


    @Override
    public void onResume() {
        // These five actions are the ones that ProgressReceiver handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("doc.progress.filter");
        intentFilter.addAction("doc.open.filter");
        intentFilter.addAction("doc.network.error.filter");
        intentFilter.addAction("onCancel");
        intentFilter.addAction("doc.network.no.internet.filter");
        // onPause nulls the receiver, so a new one is created and registered on every resume.
        if (registerReceiver == null) {
            registerReceiver = new ProgressReceiver();
            if (!isReceiverRegistered) {
                registerBroadCastReceiver(registerReceiver, intentFilter, true);
                isReceiverRegistered = true;
            }
        }
        super.onResume();
    }

    private ProgressReceiver registerReceiver;

    /**
     * Reacts to document download broadcasts: opening, cancel, no internet and error.
     */
    private class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.getAction().equals("doc.open.filter")) {

                // Waits one second, then hands the last clicked document to setDocumentModel;
                // nothing happens if no document was clicked.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (openedDocModel != null) {
                            setDocumentModel(openedDocModel);
                        }
                    }
                }, 1000);
            } else if(intent != null && intent.getAction().equals("onCancel")) {
                hidePorogressDialog();
                // A missing docId (-1) or an unknown id skips the cleanup, but the progress dialog
                // is still hidden.
                int docid = intent.getIntExtra("docId", -1);
                if (docid != -1) {
                    DocumentJsonModel.Document object = DocumentHelper.getInstance(NewsletterDetailActivity.this).getDocument(docid);
                    if (object != null) {
                        // Remove the partially downloaded file
                        String mainFilePath = getExternalFilesDir(null).getPath();
                        File downloadedFileDirectory = new File(mainFilePath + "/twoway/saved_documents/");
                        File file = new File(downloadedFileDirectory, object.id + "_" + object.file);
                    if (file.exists()) {
                        file.delete();
                    }
                    // After the partial file is removed, the document is recorded with true and
                    // the list is serialized again.
                    setListOfOpenedDocument((DocumentJsonModel.Document) object, true, object.id);
                    arraylistToJsonString();
                }
            }
            }else if(intent != null && intent.getAction().equals("doc.network.no.internet.filter")) {
                // Losing the network gets the same cleanup as a cancel: the partial file is
                // deleted and the opened list is updated.
                hidePorogressDialog();
                int docid = intent.getIntExtra("docId", -1);
                if (docid != -1) {
                    DocumentJsonModel.Document object = DocumentHelper.getInstance(NewsletterDetailActivity.this).getDocument(docid);
                    if (object != null) {
                        String mainFilePath = getExternalFilesDir(null).getPath();
                        File downloadedFileDirectory = new File(mainFilePath + "/twoway/saved_documents/");
                        File file = new File(downloadedFileDirectory, object.id + "_" + object.file);
                        if (file.exists()) {
                            file.delete();
                        }
                        setListOfOpenedDocument((DocumentJsonModel.Document) object, true, object.id);
                        arraylistToJsonString();
                    }
                }
            }
            else if (intent != null && intent.getAction().equals("doc.network.error.filter")) {
                // A generic network error only shows a toast and hides the dialog; no file is
                // removed.
                showToastShort(getString(R.string.error));
                hidePorogressDialog();
            }
        }
    }

    @Override
    public void onPause() {
        // Unregistering here matches the registration in onResume, so download broadcasts are
        // handled only while the screen is in the foreground.
        if (registerReceiver != null) {
            unregisterReceiver(registerReceiver);
            registerReceiver = null;
            isReceiverRegistered = false;
        }
        super.onPause();

    }
}
