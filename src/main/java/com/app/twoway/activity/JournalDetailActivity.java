/*
 * Shows one journal entry with its header image, date, title, HTML body and attached documents,
 * and marks the entry read on the server. The journal comes from the shared ParsedData object, or
 * else is looked up by the id in the intent bundle. onDestroy clears that shared object
 * afterwards. The attachment section is driven by a document id string from the intent.
 * DocumentHelper loads the documents asynchronously, and onDataLoaded puts the first one in a top
 * row and the rest in a collapsible list. Between onResume and onPause a receiver handles download
 * broadcasts: open, cancel, no connection and error.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.adapter.ListDocumentAdapter;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.document.DocumentHelper;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class JournalDetailActivity extends BaseActivity implements View.OnClickListener, AppRequest,
        FirebaseAnalyticsConstant, OnDataLoadListener {

    private TextView attachedDocView, attachmentCount;
    private ImageView ivAttachmentDropdown;
    private RecyclerView mDocumentRecyclerview;
    private ListDocumentAdapter mAttachedDocumentAdapter;
    private View viewCount, viewAttachmentLayout, viewTopAttachedDoc;
    private DocumentHelper mDocumentHelper;
    private ImageView attachmentIcon;
    private ImageView imageView, imageViewFont;
    private ParentObJ mJournalObject;
    private ParallaxScrollView parallaxScrollView;
    private ProgressReceiver registerReceiver;
    private String docList = "";
    private boolean isReceiverRegistered;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns from opening a document. The current document model records whether
        // its file is missing (fileNotFound) or now present (fileDownloaded). fileNotFound wins
        // when both extras are set, because the second is read only in the else branch.
        if (requestCode == 101) {
            if (data != null) {
                boolean status = data.getBooleanExtra("fileNotFound", false);
                if (status) {
                    if (documentModel != null) {
                        documentModel.isDownloaded = false;
                    }
                } else {
                    boolean status1 = data.getBooleanExtra("fileDownloaded", false);
                    if (status1) {
                        if (documentModel != null) {
                            documentModel.isDownloaded = true;
                        }
                    }
                }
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
        // The id string may arrive inside the "data" bundle or as a top-level extra. The top-level
        // extra is read second, so it overrides the bundle value when both exist.
        Bundle b = getIntent().getBundleExtra("data");
        if (b != null) {
            docList = b.getString("documents_list");
        }
        if (getIntent().hasExtra("documents_list")) {
            docList = getIntent().getStringExtra("documents_list");
        }
        // With no ids, the attachment section is hidden and no load starts. Otherwise the load
        // result arrives later in onDataLoaded with the key "documents".
        if (TextUtils.isEmpty(docList)) {
            findViewById(R.id.attachment_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.attachment_layout).setVisibility(View.VISIBLE);
            mDocumentHelper = DocumentHelper.getInstance(this);
            mDocumentHelper.loadData(this);
        }
        // The shared object is preferred. The database lookup by key_id is used only when that
        // object is null and a bundle was passed. If both are missing, showdata shows the "not
        // available" alert.
        mJournalObject = ParsedData.getInstance().getmParentObJ();
        if (mJournalObject == null && b != null) {
            int id = b.getInt("key_id");
            mJournalObject = JournalsHelper.getInstance(this).getJournalById(id);
        }
        showdata();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The font popup is anchored at the right edge and vertical centre of the font icon's
            // visible rectangle on screen.
            case R.id.ic_font_size:
                Rect location = new Rect();
                imageViewFont.getGlobalVisibleRect(location);
                initiatePopupWindow(location.right, location.centerY());
                break;
            case R.id.action_cancel:
                onBackPressed();
                break;
            case R.id.rl_detail:
                // Tapping the top attachment row opens the first attachment, the same document
                // shown in that row.
                if (mAttachmentList != null && !mAttachmentList.isEmpty()) {
                    getClickedItemData(mAttachmentList.get(0), 0);
                }
                break;
            case R.id.ll_drop_down:

                // Toggles between the expanded list of the remaining attachments, shown with an up
                // arrow, and the collapsed state, which shows the "+N" count and a down arrow.
                if (mDocumentRecyclerview.getVisibility() == View.VISIBLE) {
                    ivAttachmentDropdown.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_attachment_down_arrow));
                    mDocumentRecyclerview.setVisibility(View.GONE);
                    attachmentCount.setVisibility(View.VISIBLE);
                } else {
                    ivAttachmentDropdown.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_attachment_up_arrow));
                    mDocumentRecyclerview.setVisibility(View.VISIBLE);
                    attachmentCount.setVisibility(View.GONE);
                }

                break;
            case R.id.textview_attachment:
                // With more than one id, the full document list screen opens with the same id
                // string. With exactly one id, the download or open starts here and the document
                // is recorded in the opened-documents list, which is then serialised.
                if (documentIdArrayList == null)
                    return;
                if (documentIdArrayList.size() > 1) {
                    Bundle b = new Bundle();
                    b.putString("documents_list", docList);
                    switchActivityWithData(DocumentListActivity.class, b);
                } else {
                    showProgressDialog();
                    if (documentIdArrayList.size() == 1) {
                        String docId = documentIdArrayList.get(0);
                        String docName = com.app.twoway.database.document.DocumentHelper.getInstance(this).getDocumentName(Integer.parseInt(docId));
                        String docFileName = com.app.twoway.database.document.DocumentHelper.getInstance(this).getDocumentFileName(Integer.parseInt(docId));
                        initService("0", docId, docFileName, docName, "", true);
                        DocumentJsonModel.Document mDocObj = com.app.twoway.database.document.DocumentHelper.getInstance(this).getDocument(Integer.parseInt(docId));
                        setListOfOpenedDocument(mDocObj, false, mDocObj.id);
                        arraylistToJsonString();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The font popup is dismissed before the activity finishes. The exit animation is set
        // after super so that it applies to this finishing transition.
        dismissPopupWindow();
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.top_to_bottom);
    }

    private void showdata() {
        // A missing journal or an empty title shows an alert instead of any content. No analytics
        // event or page filling takes place in that case.
        if (mJournalObject == null || TextUtils.isEmpty(mJournalObject.title)) {
            showAlertDialogLikeIos(getString(R.string.alert), getString(R.string.content_not_available_events), true, false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", mJournalObject.title);
            eventAnalytic(bundle, "journals_viewed");
            setTitle(mJournalObject.title);
            if (!TextUtils.isEmpty(mJournalObject.image)) {
                imageView.setVisibility(View.VISIBLE);
                // The header image is fetched by the journal's image file name. All four listener
                // outcomes (fail, complete and cancel, plus the spinner at start) end by hiding
                // the spinner and calling loadPageData. The page content therefore appears whether
                // or not the image arrives.
                ImageLoader.getInstance().displayImage("https://media.example/uploads/journal/" + mJournalObject.image, imageView, imageLoaderDisplayOptoins(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                        loadPageData();
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                        loadPageData();
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                        loadPageData();
                    }
                });
            } else {
                // With no image name, the header stays hidden and the page is filled at once.
                imageView.setVisibility(View.GONE);
                loadPageData();
            }


        }
    }

    private void loadPageData() {
        findViewById(R.id.parallax_scroll_view).setVisibility(View.VISIBLE);
        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
        // One colour tints the label, the date text and the clock icon beside the date.
        int color = ContextCompat.getColor(this, R.color.newsfeed_journal_label_color);

        TextView tv_label = findViewById(R.id.content_lebel);
        tv_label.setTextColor(color);
        tv_label.setText(getString(R.string.journal));

        TextView tv_content_date = findViewById(R.id.content_date);
        tv_content_date.setTextColor(color);
        tv_content_date.setCompoundDrawablesWithIntrinsicBounds(UtilityFunctions.getColouredIcon(color, R.drawable.ic_clock_v3), null, null, null);

        // A non-zero dateTimeStamp is in seconds and is turned into milliseconds, for example 90
        // becomes 90000. If it is zero, the date string is parsed instead. If neither is set, the
        // date view keeps its layout text.
        if (this.mJournalObject.dateTimeStamp != 0L) {
            tv_content_date.setText(TimeUtils.getEventDate(getResources(), Long.valueOf(mJournalObject.dateTimeStamp * 1000L), false).toUpperCase());
        } else if (!TextUtils.isEmpty(this.mJournalObject.date)) {
            tv_content_date.setText(TimeUtils.getEventDate(getResources(), Long.valueOf(TimeUtils.getTimeInMills(this.mJournalObject.date)), false).toUpperCase());
        }

        ((TextView) findViewById(R.id.content_title)).setText(this.mJournalObject.title);

        TextView tv_content_issue = (TextView) findViewById(R.id.content_issue_highlight);

        if (this.mJournalObject != null) {

            // A non-empty group name is shown in the highlight line. Otherwise the journal name is
            // used, even if it is null.
            if (this.mJournalObject.group_name != null && !this.mJournalObject.group_name.isEmpty()) {
                tv_content_issue.setText(this.mJournalObject.group_name);
            } else {
                tv_content_issue.setText(this.mJournalObject.journal_name);
            }
        }
        // The journal description is handed to the helper, which loads it into the web view as the
        // body.
        UtilityFunctions.loadDataInWebView(this, (WebView) findViewById(R.id.web_view), this.mJournalObject.description);


        // Only unread entries are marked, and only when a connection exists. The local read flag
        // changes later, in onRequestCompleted, after the server call succeeds.
        if (this.mJournalObject.read_status == 0) {//if not read then mark-read
            if (NetworkUtil.getConnectivity(this, false)) {
                JSONArray array = new JSONArray();
                array.put(String.valueOf(this.mJournalObject.id));
                RequestApi.getInstance().markReadOrUnreadRequest(this, this, 3, array, "", 0, 1);
            }
        }

        imageViewFont.setOnClickListener(this);

        // Measuring with zero specs gives the font icon its unconstrained size before the first
        // layout pass.
        imageViewFont.measure(0, 0);

    }

    private void initViews() {

        ImageView imgViewActionCancel = (ImageView) findViewById(R.id.action_cancel);
        imgViewActionCancel.setVisibility(View.VISIBLE);
        imgViewActionCancel.setOnClickListener(this);
        final LinearLayout toolbar_layout = (LinearLayout) findViewById(R.id.layout_toolbar);

        parallaxScrollView = (ParallaxScrollView) findViewById(R.id.parallax_scroll_view);
        imageView = (ImageView) findViewById(R.id.opening_picture);

        viewAttachmentLayout = findViewById(R.id.attachment_layout);
        viewTopAttachedDoc = findViewById(R.id.layout_top_attachment);

        ivAttachmentDropdown = (ImageView) viewTopAttachedDoc.findViewById(R.id.iv_dropdown);

        attachmentCount = viewTopAttachedDoc.findViewById(R.id.tv_count);

        findViewById(R.id.rl_detail).setOnClickListener(this);

        viewCount = viewTopAttachedDoc.findViewById(R.id.ll_drop_down);
        viewCount.setOnClickListener(this);
        attachmentIcon = (ImageView) findViewById(R.id.content_issue_icon);
        imageViewFont = (ImageView) findViewById(R.id.ic_font_size);
        imageViewFont.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The header image takes the full width and one third of the screen height, for example
        // 640 pixels on a screen 1920 pixels tall.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, metrics.heightPixels / 3);
        parms.gravity = Gravity.CENTER;
        imageView.setLayoutParams(parms);

        parallaxScrollView.setImageViewToParallax(imageView);

        viewAttachmentLayout = findViewById(R.id.attachment_layout);

        mDocumentRecyclerview = (RecyclerView) findViewById(R.id.rv_list);
        setDocumentAdapter();

        // Deferred by 100 ms so the toolbar has a measured height; before layout that height is
        // zero. The negative of that height is the farthest the quick-return header may move,
        // which lets it slide fully out of view while scrolling.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int contentHeaderTranslation = -toolbar_layout.getMeasuredHeight();
                toolbar_layout.setVisibility(View.VISIBLE);
                QuickReturnScrollViewOnScrollChangedListener quickReturnListener = new QuickReturnScrollViewOnScrollChangedListener
                        .Builder(QuickReturnViewType.HEADER)
                        .header(toolbar_layout)
                        .minHeaderTranslation(contentHeaderTranslation).build();
                parallaxScrollView.setOnScrollChangedListener(quickReturnListener);
                parallaxScrollView.setOverScrollEnabled(false);
            }
        }, 100);

    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // Only the mark-read response is acted on. It updates the stored journal as read and sets
        // RESULT_OK, so the launching screen receives a success result.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")) {
            if (mJournalObject != null) {
                JournalsHelper.getInstance(JournalDetailActivity.this).markAsRead(mJournalObject, true);
                setResult(RESULT_OK);
            }
        }
    }


    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared journal is cleared, so a later detail screen does not show this entry by
        // mistake and instead falls back to its own id lookup.
        ParsedData.getInstance().setmParentObJ(null);
    }

    @Override
    public void onResume() {
        // The receiver is registered only when no instance exists and the flag is unset. onPause
        // unregisters it and resets both, so each resume registers exactly one receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("doc.progress.filter");
        intentFilter.addAction("doc.open.filter");
        intentFilter.addAction("doc.network.error.filter");
        intentFilter.addAction("onCancel");
        intentFilter.addAction("doc.network.no.internet.filter");
        if (registerReceiver == null) {
            registerReceiver = new ProgressReceiver();
            if (!isReceiverRegistered) {
                registerBroadCastReceiver(registerReceiver, intentFilter, true);
                isReceiverRegistered = true;
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The receiver is unregistered while paused, so broadcasts reach this screen only while it
        // is in the foreground.
        if (registerReceiver != null) {
            unregisterReceiver(registerReceiver);
            registerReceiver = null;
            isReceiverRegistered = false;
        }
        super.onPause();
    }


    /**
     * Reacts to the document broadcasts registered in onResume. Every broadcast is expected to
     * carry a "position" extra.
     */
    private class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Integer.parseInt(intent.getExtras().get("position").toString());
                if (intent != null && intent.getAction().equals("doc.open.filter")) {
                    // On open, after one second, the document last tapped is handed to the base
                    // activity as the current document model.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (openedDocModel != null) {
                                setDocumentModel(openedDocModel);
                            }
                        }
                    }, 1000);
                } else if (intent != null && intent.getAction().equals("onCancel")) {

                    hidePorogressDialog();
                    int docId = intent.getIntExtra("docId", -1);
                    if (docId != -1) {
                        DocumentJsonModel.Document mDocObj = com.app.twoway.database.document.DocumentHelper.getInstance(JournalDetailActivity.this).getDocument(docId);
                        if (mDocObj != null) {
                            String dir = JournalDetailActivity.this.getExternalFilesDir(
                                    null).getPath();
                            File file = new File(dir + "/twoway/saved_documents/");
                            File f = new File(file, mDocObj.id + "_" + mDocObj.file);
                            if (f.exists()) {
                                f.delete();
                            }

                            setListOfOpenedDocument(mDocObj, true, mDocObj.id);
                            arraylistToJsonString();
                        }
                    }

                } else if (intent != null && intent.getAction().equals("doc.network.no.internet.filter")) {


                    // On no connection, the same cleanup as a cancel runs: the dialog closes, the
                    // file is removed, and the opened list is updated with the flag true and
                    // serialised.
                    hidePorogressDialog();
                    int docId = intent.getIntExtra("docId", -1);
                    if (docId != -1) {
                        DocumentJsonModel.Document mDocObj = com.app.twoway.database.document.DocumentHelper.getInstance(JournalDetailActivity.this).getDocument(docId);
                        if (mDocObj != null) {
                            String dir = JournalDetailActivity.this.getExternalFilesDir(
                                    null).getPath();
                            File file = new File(dir + "/twoway/saved_documents/");
                            File f = new File(file, mDocObj.id + "_" + mDocObj.file);
                            if (f.exists()) {
                                f.delete();
                            }
                            setListOfOpenedDocument(mDocObj, true, mDocObj.id);
                            arraylistToJsonString();
                        }
                    }
                } else if (intent != null && intent.getAction().equals("doc.network.error.filter")) {
                    // On a general network error, only a toast is shown and the dialog closes. Any
                    // file on disk is left in place.
                    showToastShort(getString(R.string.error));
                    hidePorogressDialog();
                }
            }
        }
    }

    private void setDocumentAdapter() {
        // The attachment list is a vertical list whose rows are supplied by ListDocumentAdapter.
        mDocumentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAttachedDocumentAdapter = new ListDocumentAdapter(this);
        mDocumentRecyclerview.setAdapter(mAttachedDocumentAdapter);
    }

    /**
     * mAttachmentList holds the documents resolved from the id string. openedDocModel is the
     * document last tapped and is reused when the open broadcast arrives.
     */
    private ArrayList<DocumentJsonModel.Document> mAttachmentList;
    private ArrayList<String> documentIdArrayList;
    private DocumentJsonModel.Document openedDocModel;

    @Override
    public void onDataLoaded(String key) {
        // Only the documents load is handled. mDocumentHelper is set only when the id string was
        // non-empty, so this callback does nothing without attachments.
        if (key.equals("documents")) {
            if (mDocumentHelper != null) {
                mAttachmentList = mDocumentHelper.getAttachmentDocuments(docList);
                setAttachmentDocumentData(mAttachmentList);
            }
        }
    }

    private void setAttachmentDocumentData(ArrayList<DocumentJsonModel.Document> documentList) {
        // The first document fills the top row. With more than one, the "+N" count shows how many
        // others exist, and they go into the list, which starts collapsed. For example, four
        // documents show "+3" and the list receives the documents at indices 1 to 3.
        if (documentList != null && documentList.size() > 0) {
            viewAttachmentLayout.setVisibility(View.VISIBLE);
            mDocumentRecyclerview.setVisibility(View.GONE);
            viewCount.setVisibility(View.GONE);

            if (documentList.size() == 1) {
                setDocData(documentList.get(0), (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_title),
                        (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_detail),
                        (ImageView) viewTopAttachedDoc.findViewById(R.id.file_thumbnail));
            } else {
                viewCount.setVisibility(View.VISIBLE);
                setDocData(documentList.get(0), (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_title),
                        (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_detail),
                        (ImageView) viewTopAttachedDoc.findViewById(R.id.file_thumbnail));
                // The count is read from mAttachmentList, which is the same list onDataLoaded
                // passes in as documentList.
                attachmentCount.setText("+" + (mAttachmentList.size() - 1));

                if (mAttachedDocumentAdapter != null) {
                    // A new list is built from the sublist, so the adapter keeps its own copy
                    // rather than a view backed by the full attachment list.
                    mAttachedDocumentAdapter.setData(new ArrayList<>(documentList.subList(1, documentList.size())));
                    mAttachedDocumentAdapter.notifyDataSetChanged();
                }
            }
        } else
            viewAttachmentLayout.setVisibility(View.GONE);
    }

    @Override
    public void getClickedItemData(DocumentJsonModel.Document documentObj, int position) {
        // The tapped document is stored before super handles the click, so the open broadcast can
        // later pass it on as the current document model.
        this.openedDocModel = documentObj;
        super.getClickedItemData(documentObj, position);
    }

    @Override
    public void onDataLoaded(String key, Object data) {

    }

}
