/*
 * Shows the detail screen for one event and lets the user answer its RSVP, open its attached
 * documents and copy it into the device calendar. onCreate takes the event from the shared
 * ParsedData holder, or from the database by id, and fills in the page through loadPageContent,
 * after the header image if there is one. Attachments arrive later: DocumentHelper loads them and
 * calls back onDataLoaded, which fills the attachment row. RSVP taps store the status locally as
 * pending, then post it or set an offline flag. Download broadcasts reach ProgressReceiver only
 * between onResume and onPause, and onDestroy clears the shared holder.
 */
package com.app.twoway.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.QuickReturnViewType;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.PermissionUtility;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.util.image_parallax.ParallaxScrollView;
import com.app.twoway.util.image_parallax.QuickReturnScrollViewOnScrollChangedListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * Acts as its own click listener, request callback and data-load listener, so replies from
 * RequestApi and DocumentHelper come back to the overrides below.
 */
public class EventActivity extends BaseActivity implements View.OnClickListener, AppRequest, FirebaseAnalyticsConstant
        , AppConstant, OnDataLoadListener {

    private ParallaxScrollView parallaxScrollView;
    private TextView mayBe;
    private TextView cantGo;
    private TextView going;
    private ParentObJ mEvent;
    /**
     * Current RSVP choice as a string code: "1" going, "2" can't go, "3" maybe, matching the
     * values that onClick posts to the server.
     */
    private String eventAttentStatus;
    /**
     * Starts empty, so the first RSVP tap always differs from it and vibrates.
     */
    private String oldStatus = "";
    private ImageView imageView;
    private View viewAttachmentLayout;
    private ImageView ivAttachmentDropdown;
    private TextView attachmentCount;
    private View viewCount;
    private View viewTopAttachedDoc;
    private TextView attachedDocView;
    private ArrayList<String> documentIdArrayList;
    private ImageView imageViewFont;
    private DocumentHelper mDocumentHelper;
    /**
     * Comma-free opaque string of attached document ids passed in by the caller; stays empty when
     * no extra is supplied, which hides the attachment section.
     */
    private String docList = "";
    private ArrayList<DocumentJsonModel.Document> mAttachmentList;
    private RecyclerView mDocumentRecyclerview;
    private ListDocumentAdapter mAttachedDocumentAdapter;
    private boolean isReceiverRegistered;
    private ProgressReceiver registerReceiver;
    private int fontSize = 100;
    /**
     * Last document the user tapped; the doc.open.filter broadcast hands it to setDocumentModel
     * after a delay.
     */
    private DocumentJsonModel.Document openedDocModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 carries back whether the opened document's file was found; only the
        // inherited documentModel's downloaded flag is changed.
        if (requestCode == 101 && data != null) {
            // The fileNotFound extra is checked first, so if both extras are true the document is
            // marked as not downloaded.
            if (data.getBooleanExtra("fileNotFound", false) && documentModel != null) {
                documentModel.isDownloaded = false;
            } else if (data.getBooleanExtra("fileDownloaded", false) && documentModel != null) {
                documentModel.isDownloaded = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_event_detail_v3);
        initToolbarForV3();
        initViews();
        ImageView add_event_to_calendar = findViewById(R.id.action_set_event);
        add_event_to_calendar.setVisibility(View.VISIBLE);
        add_event_to_calendar.setOnClickListener(this);
        // The list is read from the "data" bundle first; a top-level "documents_list" extra, when
        // present, replaces it.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            docList = bundle.getString("documents_list");
        }
        if (getIntent().hasExtra("documents_list")) {
            docList = getIntent().getStringExtra("documents_list");
        }

        // TextUtils.isEmpty also treats null as empty, which covers a "data" bundle that lacks the
        // key.
        if (TextUtils.isEmpty(docList)) {
            findViewById(R.id.attachment_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.attachment_layout).setVisibility(View.VISIBLE);
            // loadData works through the listener: the attachment rows are filled only when
            // onDataLoaded("documents") arrives.
            mDocumentHelper = DocumentHelper.getInstance(this);
            mDocumentHelper.loadData(this);
        }


        // A screen opened from an in-memory list finds the event already parked here; otherwise
        // the "key_id" int from the "data" bundle is looked up in the events table.
        mEvent = ParsedData.getInstance().getmParentObJ();
        if (mEvent == null) {
            int eventId = getIntent().getBundleExtra("data").getInt("key_id");
            mEvent = EventsHelper.getInstance(this).getEventById(eventId);
        }

        try {
            // A missing event or one with an empty subject gets only an alert; loadPageContent is
            // never reached, so the scroll view stays hidden.
            if (mEvent == null || TextUtils.isEmpty(mEvent.subject)) {
                showAlertDialogLikeIos(getString(R.string.alert), getString(R.string.content_not_available_events), true, false);
            } else {
                Bundle bundlee = new Bundle();
                bundlee.putString("item_name", mEvent.subject);
                eventAnalytic(bundlee, "events_viewed");
                setTitle(mEvent.subject);

                // With an image, loadPageContent runs from the loader callback, whether loading
                // completes, fails or is cancelled, so the text appears only after the image
                // attempt ends.
                if (!TextUtils.isEmpty(mEvent.image)) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("https://media.school-app.example/uploads/event/" + mEvent.image, imageView, imageLoaderDisplayOptoins(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                            loadPageContent();
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                            loadPageContent();
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                            loadPageContent();
                        }
                    });
                } else {
                    // Without an image the header view is removed and the content is filled
                    // straight away.
                    imageView.setVisibility(View.GONE);
                    loadPageContent();
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(String key) {
        // Only the "documents" key is handled; mDocumentHelper is set only when docList was
        // non-empty, so the null check skips loads this screen did not start.
        if (key.equals("documents")) {
            if (mDocumentHelper != null) {
                // Filters the loaded documents down to the ids in docList and keeps the result for
                // the rl_detail click.
                mAttachmentList = mDocumentHelper.getAttachmentDocuments(docList);
                setAttachmentDocumentData(mAttachmentList);
            }
        }
    }

    /**
     * The first attachment always goes in the top row; the rest go to the drop-down list, which
     * starts collapsed.
     */
    private void setAttachmentDocumentData(ArrayList<DocumentJsonModel.Document> attachmentList) {
        if (attachmentList != null && attachmentList.size() > 0) {
            viewAttachmentLayout.setVisibility(View.VISIBLE);
            mDocumentRecyclerview.setVisibility(View.GONE);
            viewCount.setVisibility(View.GONE);
            // With one attachment the count badge and drop-down stay hidden.
            if (attachmentList.size() == 1) {
                setDocData(attachmentList.get(0), (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_title),
                        (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_detail),
                        (ImageView) viewTopAttachedDoc.findViewById(R.id.file_thumbnail));
            } else {
                viewCount.setVisibility(View.VISIBLE);
                setDocData(attachmentList.get(0), (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_title),
                        (TextView) viewTopAttachedDoc.findViewById(R.id.tv_doc_detail),
                        (ImageView) viewTopAttachedDoc.findViewById(R.id.file_thumbnail));
                // The badge counts the extra documents: for three attachments it shows "+2" and
                // the adapter receives items one and two. It reads mAttachmentList, which is the
                // same list when called from onDataLoaded.
                attachmentCount.setText("+" + (mAttachmentList.size() - 1));
                if (mAttachedDocumentAdapter != null) {
                    // subList is a view of the original list, so it is copied into a new ArrayList
                    // before the adapter keeps it.
                    mAttachedDocumentAdapter.setData(new ArrayList<>(attachmentList.subList(1, attachmentList.size())));
                    mAttachedDocumentAdapter.notifyDataSetChanged();
                }
            }
        } else {
            viewAttachmentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getClickedItemData(DocumentJsonModel.Document model, int position) {
        // Remembered before delegating so the later doc.open.filter broadcast knows which document
        // to open.
        openedDocModel = model;
        super.getClickedItemData(model, position);
    }

    /**
     * Fills every text part of the page from mEvent; it relies on mEvent being non-null, which
     * onCreate checks before calling it.
     */
    private void loadPageContent() {
        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.content_title)).setText(mEvent.subject);
        TextView content_date = (TextView) findViewById(R.id.content_date);
        content_date.setVisibility(View.VISIBLE);

        // A zero eventTimestamp means the event has no epoch time, so the date is parsed from the
        // event_datetime string and shown as a date only.
        if (mEvent.eventTimestamp == 0) {
            if (mEvent.event_datetime != null) {
                String date = TimeUtils.getEventDate(getResources(), TimeUtils.getTimeInMillsFromDateAndTime
                        (mEvent.event_datetime), true).toUpperCase();
                content_date.setText(date);
            }
        } else {
            // Timestamps are stored in seconds and multiplied into milliseconds: 1700000000
            // becomes 1700000000000.
            String time = TimeUtils.getEventDateTime(getResources(), mEvent.eventTimestamp * 1000L, mEvent.eventEndTimestamp * 1000L).toUpperCase();
            content_date.setText(time);
        }


        // Recurrence text is built only for event_type 1; for other types the recurring row keeps
        // its layout visibility.
        if (mEvent.event_type == 1) {
            String recurringString = "";
            // recurring_type: 1 day, 2 week, 3 fortnight, 4 month, 5 year, 6 custom
            switch (mEvent.recurring_type) {
                case 1:
                    recurringString = getString(R.string.every_day);
                    break;
                case 2:
                    recurringString = getString(R.string.every_week);
                    break;
                case 3:
                    recurringString = getString(R.string.every_fortnight);
                    break;
                case 4:
                    recurringString = getString(R.string.every_month);
                    break;
                case 5:
                    recurringString = getString(R.string.every_year);
                    break;
                case 6:
                    // custom_recurring_type: 1 days, 2 weeks, 3 months, 4 years
                    switch (mEvent.custom_recurring_type) {
                        // In each custom unit a number of 1 picks the singular string and above 1
                        // the plural one; 0 or a negative leaves the string empty, so the row is
                        // not shown. For example custom type 2 with number 3 formats custom_weeks
                        // with "3".
                        case 1:
                            if (mEvent.custom_recurring_number == 1) {
                                recurringString = String.format(getString(R.string.custom_day), String.valueOf(mEvent.custom_recurring_number));

                            } else if (mEvent.custom_recurring_number > 1) {
                                recurringString = String.format(getString(R.string.custom_days), String.valueOf(mEvent.custom_recurring_number));
                            }
                            break;
                        case 2:
                            if (mEvent.custom_recurring_number == 1) {
                                recurringString = String.format(getString(R.string.custom_week), String.valueOf(mEvent.custom_recurring_number));

                            } else if (mEvent.custom_recurring_number > 1) {
                                recurringString = String.format(getString(R.string.custom_weeks), String.valueOf(mEvent.custom_recurring_number));
                            }
                            break;
                        case 3:
                            if (mEvent.custom_recurring_number == 1) {
                                recurringString = String.format(getString(R.string.custom_month), String.valueOf(mEvent.custom_recurring_number));

                            } else if (mEvent.custom_recurring_number > 1) {
                                recurringString = String.format(getString(R.string.custom_months), String.valueOf(mEvent.custom_recurring_number));
                            }
                            break;
                        case 4:
                            if (mEvent.custom_recurring_number == 1) {
                                recurringString = String.format(getString(R.string.custom_year), String.valueOf(mEvent.custom_recurring_number));

                            } else if (mEvent.custom_recurring_number > 1) {
                                recurringString = String.format(getString(R.string.custom_years), String.valueOf(mEvent.custom_recurring_number));
                            }
                            break;
                    }
                    break;
            }

            // An unknown recurring_type or custom type also leaves the string empty and the row
            // hidden.
            if (!TextUtils.isEmpty(recurringString)) {
                findViewById(R.id.content_duration_recurring).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.content_duration_recurring)).setText(recurringString);
            }
        }

        ((TextView) findViewById(R.id.content_location)).setText(mEvent.location);
        findViewById(R.id.layout_location).setVisibility(View.VISIBLE);
        // Compared in seconds with eventTimestamp, so RSVP buttons appear only when RSVP is
        // enabled and the event starts after now; an event with a zero timestamp never shows them.
        long currentTime = TimeUtils.getCurrentLocalTimeInSeconds();

        if (mEvent.rsvp == 1 && mEvent.eventTimestamp > currentTime) {
            findViewById(R.id.attend_event_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.attend_event_layout).setVisibility(View.GONE);
        }

        // A saved RSVP status highlights its button; with none, UtilityFunctions sets the buttons
        // to their default look.
        if (!TextUtils.isEmpty(mEvent.rsvp_status)) {
            setEventAttentStatus(mEvent.rsvp_status);
            System.out.println(mEvent.rsvp_status + "~" + mEvent.rsvp_submit_status +
                    "~" + mEvent.id);
        } else {
            UtilityFunctions.setEventRsvpStatus(this, going, cantGo, mayBe);
        }

        WebView web_des = (WebView) findViewById(R.id.web_view);
        UtilityFunctions.loadDataInWebView(EventActivity.this, web_des, mEvent.description);

        //check if not read yet mark as read
        if (mEvent.read_status == 0 && NetworkUtil.getConnectivity(this, false)) {
            // The mark-read call takes a JSON array of id strings, here holding just this event's
            // id; local read state is updated only when the request succeeds in
            // onRequestCompleted.
            JSONArray newsFeedIds = new JSONArray();
            newsFeedIds.put(String.valueOf(mEvent.id));
            RequestApi.getInstance().markReadOrUnreadRequest(this, this, 2, newsFeedIds, "", 0, 1);
        }

        imageViewFont.measure(0, 0);
        imageViewFont.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The id and status arrays are built for every click, though only the three RSVP cases
        // send them.
        JSONArray eventIdsArray = new JSONArray();
        eventIdsArray.put(String.valueOf(mEvent.id));
        JSONArray statusArray = new JSONArray();
        switch (v.getId()) {
            case R.id.event_going:
                // The status is stored in the field before sentRequest runs, because sentRequest
                // writes eventAttentStatus to the database, not its argument.
                setEventAttentStatus("1");
                statusArray.put(String.valueOf(1));
                sentRequest(statusArray, eventIdsArray);
                // RESULT_OK tells the opening screen that this event changed; the broadcast
                // reaches any other registered listeners.
                setResult(Activity.RESULT_OK);
                vibrateOnAttendStatud("1");
                sendEventUpdateBroadcast();
                break;

            case R.id.event_cant_go:
                setEventAttentStatus("2");
                statusArray.put(String.valueOf(2));
                sentRequest(statusArray, eventIdsArray);
                setResult(Activity.RESULT_OK);
                vibrateOnAttendStatud("2");
                sendEventUpdateBroadcast();
                break;

            case R.id.event_maybe:
                setEventAttentStatus("3");
                statusArray.put(String.valueOf(3));
                sentRequest(statusArray, eventIdsArray);
                setResult(Activity.RESULT_OK);
                vibrateOnAttendStatud("3");
                sendEventUpdateBroadcast();
                break;

            case R.id.action_cancel:
                onBackPressed();
                break;

            case R.id.action_set_event:
                showAlertDialog(getString(R.string.add_event_to_calender), true);
                break;

            case R.id.rl_detail:

                // Tapping the top attachment row opens the first attachment; without a loaded list
                // the tap does nothing.
                if (mAttachmentList == null || mAttachmentList.isEmpty()) {
                    return;
                }

                getClickedItemData(mAttachmentList.get(0), 0);
                break;
            case R.id.ll_drop_down:
                // Toggles the drop-down: expanding shows the remaining documents and hides the
                // "+N" badge, collapsing does the opposite, with the arrow icon swapped to match.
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
                // With several ids the whole docList goes to DocumentListActivity; with one id the
                // document is downloaded here and recorded in the opened-documents list, which is
                // then saved as JSON.
                if (documentIdArrayList == null) {
                    return;
                }
                if (documentIdArrayList.size() > 1) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("documents_list", docList);
                    switchActivityWithData(DocumentListActivity.class, mBundle);
                } else {
                    showProgressDialog();
                    for (int i = 0; i < documentIdArrayList.size(); i++) {
                        String documentId = documentIdArrayList.get(i);
                        // Integer.parseInt throws NumberFormatException if an id is not a plain
                        // decimal number.
                        String name = DocumentHelper.getInstance(this).getDocumentName(Integer.parseInt(documentId));
                        String file_name = DocumentHelper.getInstance(this).getDocumentFileName(Integer.parseInt(documentId));

                        initService("0", documentId, file_name, name, "", true);
                        DocumentJsonModel.Document model = DocumentHelper.getInstance(this).getDocument(Integer.parseInt(documentId));
                        setListOfOpenedDocument(model, false, model.id);
                        arraylistToJsonString();
                    }
                }
                break;

            case R.id.ic_font_size:
                // The popup is anchored at the right edge and vertical middle of the font icon's
                // on-screen rectangle.
                Rect location = new Rect();
                imageViewFont.getGlobalVisibleRect(location);
                initiatePopupWindow(location.right, location.centerY());
                break;
        }
    }

    private void sendEventUpdateBroadcast() {
        // Carries only the action name, no extras; receivers learn that some event's RSVP changed,
        // not which.
        Intent intent = new Intent("event_status_updated");
        sendBroadcast(intent);
    }

    private void vibrateOnAttendStatud(String status) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrates for 100 ms only when the status changes: tapping "going" twice vibrates once.
        if (!oldStatus.equals(status)) {
            vibrator.vibrate(100);

        }
        oldStatus = status;
    }


    private void sentRequest(JSONArray statusArray, JSONArray eventIdsArray) {
        // The choice is saved locally as pending first, so the screen and lists reflect it even
        // when the network call fails or is skipped.
        EventsHelper.getInstance(this).markAsEventAttend(mEvent, eventAttentStatus, "PENDING AUTO SUBMIT");

        if (NetworkUtil.getConnectivity(this, false)) {
            RequestApi.getInstance().postEventAttendStatus(this, this, statusArray, eventIdsArray, -1);
        } else {
            // With no connection nothing is posted; the preference flag records that an RSVP
            // status was saved offline.
            AppPreference.getInstance(this).setIsOfflineSumbitEventAttendStatus(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The font popup is dismissed first so it does not outlive the window; the exit animation
        // is set after super so it applies to this finish.
        dismissPopupWindow();
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.top_to_bottom);
    }

    /**
     * With isEvent true this is a two-button confirm whose okay button adds the event to the
     * calendar; with false it is a one-button notice, used for the add result.
     */
    private void showAlertDialog(String text_tittle, final boolean isEvent) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_v3);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.text_title)).setText(text_tittle);
        dialog.findViewById(R.id.view_horizontal).setVisibility(isEvent ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.textview_cancel).setVisibility(isEvent ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.textview_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If the permission check fails nothing is added here; a grant for request code
                // 1202 reaches onRequestPermissionsResult, which adds the event then.
                if (isEvent && PermissionUtility.checkCalendarPermission(EventActivity.this)) {
                    addEventToCalendarByContentValue();
                }
            }
        });
        dialog.findViewById(R.id.textview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void initViews() {
        ImageView ivBack = (ImageView) findViewById(R.id.action_cancel);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        viewAttachmentLayout = findViewById(R.id.attachment_layout);
        viewTopAttachedDoc = findViewById(R.id.layout_top_attachment);
        ivAttachmentDropdown = viewTopAttachedDoc.findViewById(R.id.iv_dropdown);
        attachmentCount = viewTopAttachedDoc.findViewById(R.id.tv_count);
        findViewById(R.id.rl_detail).setOnClickListener(this);
        viewCount = viewTopAttachedDoc.findViewById(R.id.ll_drop_down);
        viewCount.setOnClickListener(this);

        final LinearLayout layout_toolbar = (LinearLayout) findViewById(R.id.layout_toolbar);
        imageViewFont = findViewById(R.id.ic_font_size);
        imageViewFont.setVisibility(View.VISIBLE);
        parallaxScrollView = (ParallaxScrollView) findViewById(R.id.scrollView);
        imageView = (ImageView) findViewById(R.id.opening_picture);
        going = (TextView) findViewById(R.id.event_going);
        mayBe = (TextView) findViewById(R.id.event_maybe);
        cantGo = (TextView) findViewById(R.id.event_cant_go);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The header image takes one third of the screen height, for example 640 px on a 1920 px
        // tall display.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                outMetrics.heightPixels / 3);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        parallaxScrollView.setImageViewToParallax(imageView);
        // Waits 100 ms so the toolbar has been measured; its negated height is the furthest it may
        // slide up, letting the quick-return header scroll fully off and back.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                int topMargin = -layout_toolbar.getMeasuredHeight();

                layout_toolbar.setVisibility(View.VISIBLE);
                QuickReturnScrollViewOnScrollChangedListener listener = new QuickReturnScrollViewOnScrollChangedListener.Builder(QuickReturnViewType.HEADER).header(layout_toolbar)
                        .minHeaderTranslation(topMargin).build();
                parallaxScrollView.setOnScrollChangedListener(listener);
                parallaxScrollView.setOverScrollEnabled(false);
            }
        }, 100);


        findViewById(R.id.event_going).setOnClickListener(this);
        findViewById(R.id.event_maybe).setOnClickListener(this);
        findViewById(R.id.event_cant_go).setOnClickListener(this);

        TextView tvHeader = (TextView) findViewById(R.id.content_lebel);
        tvHeader.setText(getString(R.string.event));
        tvHeader.setTextColor(ContextCompat.getColor(this, R.color.newsfeed_event_label_color));
        mDocumentRecyclerview = (RecyclerView) findViewById(R.id.rv_list);
        // The adapter exists before any data arrives, so setAttachmentDocumentData can always fill
        // it after onDataLoaded.
        setDocumentAdapter();
    }

    private void setDocumentAdapter() {
        mDocumentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAttachedDocumentAdapter = new ListDocumentAdapter(this);
        mDocumentRecyclerview.setAdapter(mAttachedDocumentAdapter);
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        // Requests are matched by the endpoint text in their tag; a mark-read success updates the
        // local record through the helper method that fits the event's concrete type.
        if (baseTask.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")) {
            if (mEvent != null) {
                if (mEvent instanceof EventJsonModel.Event) {
                    EventsHelper.getInstance(this).markAsRead((EventJsonModel.Event) mEvent, true);
                } else {
                    EventsHelper.getInstance(this).markEventAsRead(mEvent, true);
                }
                // RESULT_OK lets the opening screen refresh its unread state.
                setResult(Activity.RESULT_OK);
            }

        } else if (baseTask.getTag().toString().contains("https://admin.backend.example/rest/events/rsvp-status-update")) {
            // An RSVP reply is only logged; the local pending record written by sentRequest is not
            // changed here.
            if (mEvent != null && !TextUtils.isEmpty(eventAttentStatus)) {
                setLogging("RequestComplete " + "Responce :: " + baseTask.getResponse());
                System.out.println(mEvent.rsvp_status + "~" + mEvent.rsvp_submit_status + "~" + mEvent.id);
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        // Only RSVP failures are logged; a failed mark-read leaves read_status at 0 locally, so
        // the next opening sends it again.
        if (baseTask.getTag().toString().contains("https://admin.backend.example/rest/events/rsvp-status-update")) {
            setLogging("Failed " + "Response :: " + baseTask.getResponse());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared holder so the next EventActivity does not reuse this event and instead
        // looks up its own "key_id".
        ParsedData.getInstance().setmParentObJ(null);
    }

    /**
     * Hands the event to a calendar app through an insert intent instead of writing to the
     * provider directly.
     */
    private void onAddCalendarEventByIntent() {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.item/event");
        long startTime, endTime;
        startTime = (mEvent.eventTimestamp) * 1000L;
        // The end is fixed at two hours after the start: 60 * 60 * 2 * 1000 = 7,200,000 ms.
        endTime = (mEvent.eventTimestamp * 1000L) + (60 * 60 * 2 * 1000);
        // Both times are shifted back by the zone's raw offset, which excludes daylight saving; in
        // a zone at UTC+2 that subtracts 7,200,000 ms.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime - TimeZone
                .getDefault().getRawOffset());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime - TimeZone
                .getDefault().getRawOffset());
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.TITLE, mEvent.subject);
        intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        startActivity(intent);
    }

    /**
     * Writes the event straight into the calendar provider; any exception, including a null insert
     * result or a bad time string, ends in the "not added" dialog.
     */
    private void addEventToCalendarByContentValue() {
        try {

            ContentValues eventValues = new ContentValues();
            eventValues.put(CalendarContract.Events.CALENDAR_ID, getCalendarId());
            eventValues.put(CalendarContract.Events.TITLE, mEvent.subject);

            long startTime, endTime, endTimeDate;
            startTime = (mEvent.eventTimestamp) * 1000L;

            // The formatted start time is split on ':' and its first two parts are read as hour
            // and minute.
            String date = TimeUtils.getTime(startTime);
            String dateTime[] = date.split(":");
            dateTime[0] = dateTime[0].trim();
            dateTime[1] = dateTime[1].trim();

            // seconds left until the end of the event's day
            int differenceTime = 24 * 60 * 60;
            // Seconds from the start time to midnight: a 14:30 start gives 86400 - (14 * 60 + 30)
            // * 60 = 34200.
            differenceTime = differenceTime - (((Integer.parseInt(dateTime[0]) * 60) +
                    Integer.parseInt(dateTime[1])) * 60);
            // One minute before that midnight, so an event without an end time runs until 23:59 of
            // its day; with the numbers above it ends 34140 s after the start.
            endTimeDate = ((mEvent.eventTimestamp + differenceTime - 60) * 1000L);


            if (UtilityFunctions.hasEventEndTime(mEvent.eventEndTimestamp)) {
                endTime = (mEvent.eventEndTimestamp * 1000L);

            } else {
                endTime = endTimeDate;
            }

            eventValues.put(CalendarContract.Events.DTSTART, startTime);
            eventValues.put(CalendarContract.Events.DTEND, endTime);

            int status = 0;
            eventValues.put(CalendarContract.Events.ALL_DAY, status);

            eventValues.put(CalendarContract.Events.HAS_ALARM, 1);

            int eventStatus = 1;
            // A status of 1 is CalendarContract.Events.STATUS_CONFIRMED.
            eventValues.put(CalendarContract.Events.STATUS, eventStatus);
            eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");

            Uri eventsUri = Uri.parse("content://com.android.calendar/events");
            // insert returns null if the provider rejects the row; getLastPathSegment then throws
            // and the catch block reports failure.
            Uri eventUri = getContentResolver().insert(eventsUri, eventValues);
            getContentResolver().notifyChange(eventUri, null, true);
            long eventID = new Long(eventUri.getLastPathSegment());
            showAlertDialog(getResources().getString(R.string.event_added), false);

        } catch (Exception e) {
            showAlertDialog(getResources().getString(R.string.event_not_added), false);
            e.printStackTrace();
        }
    }

    /**
     * Returns the id of the first calendar whose IS_PRIMARY column is "1"; failing that the last
     * calendar read, and 1 if the query returns no rows.
     */
    private int getCalendarId() {
        String[] projection = new String[]{CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.IS_PRIMARY};

        Cursor calCursor = getContentResolver().
                query(CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        null,
                        null,
                        null);
        long calId = 1;
        if (calCursor.moveToFirst()) {
            do {
                String displayName = calCursor.getString(2);
                calId = calCursor.getLong(0);
                String isPrimary = calCursor.getString(4);
                if (isPrimary.equals("1")) {
                    // The cursor is closed on both exits, the early return and the fall-through.
                    calCursor.close();
                    // The long id is narrowed to int for the content values.
                    return (int) calId;
                } else {
                    Log.e("Calendar Id : ", calId + " : " + displayName + " : " + isPrimary);
                }
            } while (calCursor.moveToNext());
        }
        calCursor.close();
        return (int) calId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1202 needs the first two grants; only then is the event added, otherwise a
        // "not added" alert appears.
        if (requestCode == 1202) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                addEventToCalendarByContentValue();
            } else {
                showNoAttributeAlertDialog(getResources().getString(R.string.event_not_added));
            }
        }
    }

    private void setEventAttentStatus(String status) {
        // Keeps the field and the three button highlights in step, since sentRequest later reads
        // the field.
        eventAttentStatus = status;
        UtilityFunctions.updateEventRsvpStatus(this, going, cantGo, mayBe, status);
    }

    @Override
    public void onResume() {
        // Listens for document download progress, open, network error, cancel and no-internet
        // broadcasts.
        IntentFilter intentProgress = new IntentFilter();
        intentProgress.addAction("doc.progress.filter");
        intentProgress.addAction("doc.open.filter");
        intentProgress.addAction("doc.network.error.filter");
        intentProgress.addAction("onCancel");
        intentProgress.addAction("doc.network.no.internet.filter");
        // Registered only while resumed; the null receiver and the flag together stop a second
        // registration when onResume repeats.
        if (registerReceiver == null) {
            registerReceiver = new ProgressReceiver();
            if (!isReceiverRegistered) {
                registerBroadCastReceiver(registerReceiver, intentProgress, true);
                isReceiverRegistered = true;
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (registerReceiver != null) {
            // Unregistering here and clearing the reference lets the next onResume register a
            // fresh receiver.
            unregisterReceiver(registerReceiver);
            registerReceiver = null;
            isReceiverRegistered = false;
        }
        super.onPause();
    }

    @Override
    public void onDataLoaded(String key, Object result) {
    }

    /**
     * Reacts to document download broadcasts while the screen is in front; progress broadcasts
     * match no branch and are ignored.
     */
    private class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Every broadcast must carry a "position" extra; a missing one throws before the
                // action is checked.
                int index = Integer.parseInt(intent.getExtras().get("position").toString());
                if (intent != null && intent.getAction().equals("doc.open.filter")) {
                    //open file
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (openedDocModel != null) {
                                setDocumentModel(openedDocModel);
                            }
                        }
                    }, 1000);
                } else if (intent != null && intent.getAction().equals("onCancel")) {
                    //cancel file download
                    hidePorogressDialog();
                    int docId = intent.getIntExtra("docId", -1);
                    if (docId != -1) {
                        DocumentJsonModel.Document model = DocumentHelper.getInstance(EventActivity.this).getDocument(docId);
                        if (model != null) {
                            String path = getExternalFilesDir(null).getPath();
                            File filePath = new File(path + "/twoway/saved_documents/");
                            File f = new File(filePath, model.id + "_" + model.file);
                            if (f.exists()) {
                                f.delete();
                            }
                            setListOfOpenedDocument(model, true, model.id);
                            arraylistToJsonString();

                        }
                    }
                } else if (intent != null && intent.getAction().equals("doc.network.no.internet.filter")) {
                    hidePorogressDialog();
                    // A lost connection is handled like a cancel: the progress dialog closes and
                    // any partial file is removed.
                    int docId = intent.getIntExtra("docId", -1);
                    if (docId != -1) {
                        DocumentJsonModel.Document model = DocumentHelper.getInstance(EventActivity.this).getDocument(docId);
                        if (model != null) {
                            String path = getExternalFilesDir(null).getPath();
                            File filePath = new File(path + "/twoway/saved_documents/");
                            File f = new File(filePath, model.id + "_" + model.file);
                            if (f.exists()) {
                                f.delete();
                            }
                            setListOfOpenedDocument(model, true, model.id);
                            arraylistToJsonString();

                        }
                    }
                } else if (intent != null && intent.getAction().equals("doc.network.error.filter")) {
                    // A general network error only shows a toast; the downloaded file and the
                    // opened-documents list are left as they are.
                    showToastShort(getString(R.string.error));
                    hidePorogressDialog();
                }
            }

        }
    }
}
