/*
 * Shows one stored report (its header card, image pager and field rows) and the comment thread
 * under it, and lets the user post, image-attach and retry comments. onCreate finds the report in
 * the ReportsHelper caches, asks the server for newer feedback and marks existing feedback read,
 * then builds the list header through addTopView and addData. Posting creates a local
 * FeedBackObject marked "start", stores it, and sends it. The AppRequest callbacks then move that
 * same object through the "success" or "failed" states via messageStatusUpdate. Request tags tell
 * the three server calls apart, and feedBackObject, position and retry carry the pending message
 * between the calls.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.adapter.ImageViewPagerAdapter;
import com.app.twoway.adapter.ReportFeedbackAdapter;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.reportfeedback.ReportFeedbackHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.KeyboardVisibilityEventListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels.FeedBackObject;
import com.app.twoway.object.JsonModels.ReportData;
import com.app.twoway.object.JsonModels.UpdatedObject;
import com.app.twoway.util.KeyboardVisibilityEvent;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.PermissionUtility;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as its own listener for clicks, request callbacks, list item taps, captured images and list
 * scrolling, so every callback shares the fields below.
 */
public class ReportDataActivity extends BaseActivity implements
        View.OnClickListener, AppRequest,
        AdapterView.OnItemClickListener, BaseActivity.OnCapturedListener, AbsListView.OnScrollListener {
  /**
   * Report id read from the launch bundle, used to look the report up again in the unarchived or
   * archived cache.
   */
  private int mReportId;
  private ImageViewPagerAdapter mImageViewPagerAdapter;
  private LinearLayout mHeader;
  private LayoutInflater mInflater;
  /**
   * Report found in the caches in onCreate; the rest of the setup runs only when it is non-null.
   */
  private UpdatedObject mUpdatedObject;
  /**
   * Image URLs backing the pager adapter; the same list is handed to FullImageActivity when the
   * pager is tapped.
   */
  private ArrayList<String> mImageListData;
  private ViewPager mViewPager;
  private EditText mEditText;
  private ReportFeedbackAdapter mReportFeedbackAdapter;
  private ListView mListView;
  private TextView mPageIndicator;
  private ViewPager.OnPageChangeListener mPageChangeListener;
  private FrameLayout mFrameLayout;
  private int mHasInfoScreen; // 0 : hideInfoScreen, 1: showInfoScreen
  /**
   * Incremented on each post attempt and added to the seconds-based id, so two posts in the same
   * second get different ids.
   */
  private int count = 0;
  /**
   * List position of the tapped failed comment, passed to onMessageStatusUpdate so the adapter can
   * update that row.
   */
  private int position;
  /**
   * These three hold the text, id and image of the comment that sendCommentRequest sends next,
   * filled either by a new post or by a retry.
   */
  private String mCommentImageUri = "";
  private String mCommentMessage = "";
  private String mCommentId = "";
  private Bitmap mimageBitmap;
  /**
   * Comment whose delivery status is tracked; messageStatusUpdate does nothing while it is null.
   */
  private FeedBackObject feedBackObject;
  /**
   * True only while a retry of a failed comment is in flight; cleared on success or failure.
   */
  private boolean retry;
  private int reportFeedbackCount;
  /**
   * True between request start and completion or failure; onItemClick refuses retries while it is
   * set.
   */
  private boolean isLoading;
  /**
   * Tells messageStatusUpdate whether a "start" is a retry of an existing row or a new row to
   * append.
   */
  private boolean isRetryClicked;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restartActivity();
    setContentView(R.layout.activity_report);
    mInflater = getLayoutInflater();
    initToolbar();
    mHeader = (LinearLayout) findViewById(R.id.layout_container);
    // Expects a bundle under "data" holding "key_id" and "hasinfoscreen"; Bundle.getInt gives 0
    // for an absent key.
    Bundle mbundle = getIntent().getBundleExtra("data");
    mReportId = mbundle.getInt("key_id");
    mHasInfoScreen = mbundle.getInt("hasinfoscreen");

    setTitle(getString(mHasInfoScreen == 1 ? R.string.application : R.string.report));

    // Unarchived reports are checked first and archived ones are the fallback; if neither holds
    // the id, mUpdatedObject is null and the screen is left unbuilt.
    if (ReportsHelper.getInstance(this).getmUnarchiveReports().containsKey(mReportId))
      mUpdatedObject = (UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId);
    else
      mUpdatedObject = (UpdatedObject) ReportsHelper.getInstance(this).getmArchiveReports().getByKey(mReportId);
    if (mUpdatedObject != null) {
      int timeStamp = 0;
      boolean isRead = false;
      reportFeedbackCount = mUpdatedObject.reportFeedbackCount;
      // Fetches only feedback newer than the last stored update time, and only when connected.
      if(NetworkUtil.getConnectivity(this,false))
       RequestApi.getInstance().getReportFeddbacks(this, this, mUpdatedObject.id, ReportFeedbackHelper.getInstance(this).getLastUpdatedTime());
    // Uses the unread count captured before it is zeroed further down, so the banner reflects what
    // was unread on entry.
    showMoreMessageButton(reportFeedbackCount);
    initViews();
    // Offline, the read state is recorded locally with the newest timestamp and an unread
    // preference flag. Online, a single-entry map is sent to the server to mark the feedback read.
    if (mUpdatedObject.reportFeedbackCount != 0) {
      if (!NetworkUtil.getConnectivity(this, false)) {
        isRead = true;
        timeStamp = getLatestTimeStamp(mUpdatedObject.reportFeedback);
        AppPreference.getInstance(this).setIsReportUnread(true);
      } else {
        SortedListHashMap mUpdatedObjectMap = new SortedListHashMap<>(null);
        mUpdatedObject.feedbackTimeStamp = getLatestTimeStamp(mUpdatedObject.reportFeedback);
        mUpdatedObjectMap.add(mUpdatedObject.id, mUpdatedObject);
        RequestApi.getInstance().markFeedBackRead(this, this, mUpdatedObjectMap);
      }
    }
    // Example: offline with feedback created at 100 and 250 gives updateFeedback(id, 1, 250);
    // online gives updateFeedback(id, 0, 0).
    ReportsHelper.getInstance(this).updateFeedback(mUpdatedObject.id, isRead ? 1 : 0, timeStamp);
    // Zeroed on the cached object before the overall unread count is recomputed, so this report no
    // longer adds to it.
    mUpdatedObject.reportFeedbackCount = 0;
    ReportsHelper.getInstance(this).setReportUnreadCount();
  }
  }

  private void initViews() {
    if (mUpdatedObject.is_anonymous == 1) { // to hide the bottom comment view if the report is anonymous
      findViewById(R.id.bottom_layout).setVisibility(View.GONE);
      findViewById(R.id.divider).setVisibility(View.GONE);
    }
    mEditText = (EditText) findViewById(R.id.edit_text_search);
    mListView = (ListView) findViewById(R.id.list_view);
    mReportFeedbackAdapter = new ReportFeedbackAdapter(this);
    // Replaces the layout found in onCreate with a fresh one; addTopView and addData append into
    // it before it becomes the list header.
    mHeader = (LinearLayout) mInflater.inflate(R.layout.linear_layout, null);
    findViewById(R.id.post).setOnClickListener(this);
    findViewById(R.id.comment_add_image).setOnClickListener(this);
    // addTopView must run first, because addData fills the image list, adapter and frame it
    // creates and the indicator line reads mViewPager.
    addTopView();
    addData();
    mPageIndicator.setText(1 + "/" + mViewPager.getAdapter().getCount());
    mListView.setOnItemClickListener(this);
    mListView.setOnScrollListener(this);
    // The header takes list position 0, so list positions run one ahead of adapter indexes;
    // scrollListToBottom and onItemClick rely on this.
    mListView.addHeaderView(mHeader);
    mListView.setAdapter(mReportFeedbackAdapter);
    mReportFeedbackAdapter.onDataChanged(mUpdatedObject.reportFeedback, false);
    setOnCapturedListener(this);
  }

  @Override
  protected void onResume() {
    hidePorogressDialog();
    // Registered once per resume and removed in onPause, so pause and resume cycles never stack
    // duplicate page listeners.
    if (mPageChangeListener == null && mViewPager != null) {
      mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          // Pages are zero-based; for example, page 0 of 3 shows "1/3".
          mPageIndicator.setText((position + 1) + "/" + mViewPager.getAdapter().getCount());
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
      };
      mViewPager.addOnPageChangeListener(mPageChangeListener);
    }
    super.onResume();
  }

  @Override
  protected void onPause() {
    if (mPageChangeListener != null) {
      mViewPager.removeOnPageChangeListener(mPageChangeListener);
      mPageChangeListener = null;
    }
    super.onPause();
  }

  // Adds the report's field views to the header layout
  public void addData() {
    // Builds one row per report field in order; image fields feed the pager instead of producing a
    // row.
    for (int i = 0; i < mUpdatedObject.reportData.size(); i++) {
      ReportData mReportData = mUpdatedObject.reportData.get(i);
      LinearLayout mLinearLayout = (LinearLayout) mInflater.inflate(R.layout.preview_data_layout_1, null);
      TextView mAttributeType = (TextView) mLinearLayout.findViewById(R.id.attribute_type);
      TextView mContentTextView = (TextView) mLinearLayout.findViewById(R.id.content_text_view);
      TextView mSubAttributeType = (TextView) mLinearLayout.findViewById(R.id.subattribute_type);
      TextView mSubContentTextView = (TextView) mLinearLayout.findViewById(R.id.subcontent_text_view);

      mSubAttributeType.setVisibility(View.GONE);
      mSubContentTextView.setVisibility(View.GONE);

      // The element type id is parsed from a string, so a non-numeric id throws
      // NumberFormatException. An unlisted id still adds a row with the layout's default texts.
      switch (Integer.parseInt(mReportData.ele_type_id)) {
        case 9:
          // Every image field's values are appended to the shared list, so several image fields
          // end up in one pager.
          if (mReportData.values != null && mReportData.values.length > 0) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mImageListData.addAll(Arrays.asList(mReportData.values));
            mImageViewPagerAdapter.onDataChange(mImageListData);
          }
          // images are shown in the pager, not as a field row
          continue;
        // These types show their first value as plain text.
        case 1:
        case 5:
        case 7:
        case 14:
        case 18:

          mAttributeType.setText(mReportData.display_name);
          if (mReportData.values != null && mReportData.values.length > 0) {
            mContentTextView.setText(mReportData.values[0]);
          }
          break;
        case 2:
        case 13:
        case 17:
          mAttributeType.setText(mReportData.display_name);
          if (mReportData.values != null && mReportData.values.length > 0) {
            mContentTextView.setText(mReportData.values[0]);
          }
          break;
        case 3:

          mAttributeType.setText(mReportData.display_name);
          if (mReportData.values != null && mReportData.values.length > 0) {
            // Date values are formatted by UtilityFunctions.getDate rather than shown raw.
            mContentTextView.setText(UtilityFunctions.getDate(this, mReportData.values[0]));
          }
          break;
        case 15:
        case 16:

          mAttributeType.setText(mReportData.display_name);
          // A value equal to the specify_time string, ignoring case, is treated as unset and left
          // blank.
          if (mReportData.values != null && mReportData.values.length > 0
                  && !mReportData.values[0].equalsIgnoreCase(getString(R.string.specify_time))) {
            mContentTextView.setText(mReportData.values[0]);
          }
          break;
        case 8:
          mAttributeType.setText(mReportData.display_name);
          // A single empty string counts as no selection. For values ["A","B"] the text is bullet
          // A, newline, bullet B, and trim drops the final newline.
          if (mReportData.values != null && mReportData.values.length > 0
                  && !(mReportData.values.length == 1 && mReportData.values[0].equals(""))) {
            StringBuilder temp = new StringBuilder();
            for (int j = 0; j < mReportData.values.length; j++) {
              temp.append(getString(R.string.bullet)).append(" ").append(mReportData.values[j]).append("\n");
            }
            mContentTextView.setText(temp.toString().trim());
          }
          break;
        case 19:
          mAttributeType.setText(mReportData.display_name);
          if (mReportData.values != null && mReportData.values.length > 0) {
            mContentTextView.setText(mReportData.values[0]);
            // This break leaves the outer switch, so an empty single value keeps the sub-field
            // views hidden as set above.
            if (mReportData.values.length == 1 && mReportData.values[0].equals(""))
              break;
            // Sub views become visible whenever a sub type is present, even for a sub type not
            // listed below, which leaves them empty.
            if (mReportData.sub_ele_type_id != null) {
              mSubAttributeType.setVisibility(View.VISIBLE);
              mSubContentTextView.setVisibility(View.VISIBLE);
              switch (Integer.parseInt(mReportData.sub_ele_type_id)) {
                case 1:
                case 2:
                case 5:
                case 7:
                  mSubAttributeType.setText(mReportData.sub_display_name);
                  if (mReportData.sub_values != null && mReportData.sub_values.length > 0) {
                    mSubContentTextView.setText(mReportData.sub_values[0]);
                  }
                  break;
                case 8:
                  mSubAttributeType.setText(mReportData.sub_display_name);
                  if (mReportData.sub_values != null && mReportData.sub_values.length > 0
                          && !(mReportData.sub_values.length == 1 && mReportData.sub_values[0].equals(""))) {
                    StringBuilder temp = new StringBuilder();
                    for (int j = 0; j < mReportData.sub_values.length; j++) {
                      temp.append(getString(R.string.bullet)).append(" ").append(mReportData.sub_values[j]).append("\n");
                    }
                    mSubContentTextView.setText(temp.toString().trim());
                  }
                  break;
                case 13:
                case 14:
                case 17:
                case 18:
                  mSubAttributeType.setText(mReportData.sub_display_name);
                  if (mReportData.sub_values != null && mReportData.sub_values.length > 0) {
                    mSubContentTextView.setText(mReportData.sub_values[0]);
                  }
                  break;
                case 3:
                  mSubAttributeType.setText(mReportData.sub_display_name);
                  if (mReportData.sub_values != null && mReportData.sub_values.length > 0) {
                    mSubContentTextView.setText(UtilityFunctions.getDate(this, mReportData.sub_values[0]));
                  }
                  break;
                case 15:
                case 16:
                  mSubAttributeType.setText(mReportData.sub_display_name);
                  if (mReportData.sub_values != null && mReportData.sub_values.length > 0
                          && !mReportData.sub_values[0].equalsIgnoreCase(getString(R.string.specify_time))) {
                    mSubContentTextView.setText(mReportData.sub_values[0]);
                  }
                  break;
              }
            }
          }
          break;

      }// switch ends here
      // Only the first row gets the top margin that separates the fields from the header card.
      if (i == 0) {
        mHeader.addView(mLinearLayout, getMarginParams());
      } else {
        mHeader.addView(mLinearLayout);
      }
    }
  }

  /**
   * Inflates the header card and creates the image list, adapter and frame that addData fills
   * later, then fills in the title, submitter, status, dates and feedback summary.
   */
  public void addTopView() {
    LinearLayout mLinearLayout = (LinearLayout) mInflater.inflate(R.layout.header_report_data, null);
    mImageListData = new ArrayList<>();
    mImageViewPagerAdapter = new ImageViewPagerAdapter(this, mImageListData);
    mViewPager = (ViewPager) mLinearLayout.findViewById(R.id.view_pager);
    mViewPager.setAdapter(mImageViewPagerAdapter);
    mViewPager.setOnClickListener(this);
    mPageIndicator = (TextView) mLinearLayout.findViewById(R.id.text_pageindicator);
    mFrameLayout = (FrameLayout) mLinearLayout.findViewById(R.id.frame_layout);

    TextView mTextView = (TextView) mLinearLayout.findViewById(R.id.report_name);
    mTextView.setText(mUpdatedObject.report_type);
    TextView mDisplayName = (TextView) mLinearLayout.findViewById(R.id.display_name);
    String userName = AppPreference.getInstance(this).getUserName();
    String submitBy = getString(mHasInfoScreen == 1 ? R.string.submit_by : R.string.by) + " " + userName;
    // Anonymous reports show the anonymous label instead of the stored user name.
    mDisplayName.setText(mUpdatedObject.is_anonymous == 1 ? getString(R.string.submitted_anonymously) : submitBy);

    TextView mTextView1 = (TextView) mLinearLayout.findViewById(R.id.report_status);
    mTextView1.setText(mUpdatedObject.status);
    ((GradientDrawable) mTextView1.getBackground().mutate()).setColor(UtilityFunctions.getColor(getResources(), mUpdatedObject.color));
    TextView mSavedDate = (TextView) mLinearLayout.findViewById(R.id.report_saved_date);
    // received_date is stored as a string and parsed to long, while created_on is passed as it is.
    mSavedDate.setText(getString(R.string.saved) + " " + TimeUtils.getDateWithTime(Long.parseLong(mUpdatedObject.received_date), false));
    ((TextView) mLinearLayout.findViewById(R.id.report_submitted_date)).setText(getString(R.string.submitted) + " " + TimeUtils.getDateWithTime(mUpdatedObject.created_on, false));

    TextView feedbackCount = (TextView) mLinearLayout.findViewById(R.id.report_feedback_count);
    int feedbackCountNew = 0;
    long firstFeedbackTime = 0;
    // Counts only feedback with a non-empty display_name and takes the time of the first such
    // entry in list order.
    for (FeedBackObject object : mUpdatedObject.reportFeedback) {
      if (!TextUtils.isEmpty(object.display_name)) {
        if (feedbackCountNew == 0)
          firstFeedbackTime = object.created_on;
        ++feedbackCountNew;
      }
    }
    // Zero and one use the singular string, and two or more use the plural: for example "0
    // feedback", "1 feedback", "3 feedbacks".
    String temp = feedbackCountNew > 1 ? feedbackCountNew + " " + getString(R.string.feedbacks) :
            feedbackCountNew + " " + getString(R.string.feedback);
    // The relative-time suffix is added only when something was counted and its time is nonzero.
    temp += feedbackCountNew == 0 || firstFeedbackTime == 0 ? "" : " - " + TimeUtils.getRemainingTime(getResources(), firstFeedbackTime);
    feedbackCount.setText(temp);
    mHeader.addView(mLinearLayout);

    // Opening the keyboard scrolls to the newest comment so it stays above the input; the listener
    // is removed in onDestroy.
    KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
      @Override
      public void onVisibilityChanged(boolean isOpen, int heightDiff) {
        if (isOpen) {
          scrollListToBottom();
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    KeyboardVisibilityEvent.removeListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.view_pager:
        Intent mIntent = new Intent(ReportDataActivity.this, FullImageActivity.class);
        mIntent.putStringArrayListExtra(IMAGE_URL, mImageListData);
        startActivity(mIntent);
        break;
      case R.id.comment_add_image:
        scrollListToBottom();
        if (PermissionUtility.checkStoragePermission(ReportDataActivity.this))
          showPicDialog(false);
        break;

      case R.id.post:
        postCommentRequest(true);
        break;

      // The unread banner jumps to the end of the thread and hides itself.
      case R.id.update_button:
        scrollListToBottom();
        findViewById(R.id.update_button).setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public <T> void onRequestStarted(BaseTask<T> task) {
    // Set for every request, including the background fetch and mark-read calls, so retries are
    // blocked until any request finishes.
    isLoading = true;
    // The fetch tag is matched exactly, while the save tag is matched with contains because it
    // carries an "@" and comment-id suffix.
    if (task.getTag().toString().equals("https://admin.backend.example/rest/reports/get-user-report-feedback?timestamp=")) {
      showProgressDialog();
    }
    if (task.getTag().toString().contains("https://admin.backend.example/rest/reports/save-report-feedback")) {
      messageStatusUpdate("start");
    }
  }

  @Override
  public <T> void onRequestCompleted(BaseTask<T> task) {
    hidePorogressDialog();
    isLoading = false;
    // Tags sort the response three ways: save, feedback fetch, and mark-read.
    if (!task.getTag().toString().equals("https://admin.backend.example/rest/reports/mark-feedback-read")) {
      if (task.getTag().toString().contains("https://admin.backend.example/rest/reports/save-report-feedback")) {
        // The part after "@" is the local comment id; for example a suffix "@ 42" gives 42 after
        // trimming.
        String[] commentReportUrlData = task.getTag().toString().split("@");
        commentReportUrlData[1] =commentReportUrlData[1].trim();
        // Removes the Comment from the Unsent comment list manually
        if (ReportsHelper.getInstance(this).getmUnarchiveReports() != null && ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId) != null && ((UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId)).reportFeedback != null) {
          for (int i = 0; i < ((UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId)).reportFeedback.size(); i++) {
            if (Integer.parseInt(commentReportUrlData[1]) == ((UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId)).reportFeedback.get(i).id) {
              ((UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId)).reportFeedback.remove(i);
              break;
            }
            ArrayList<FeedBackObject> data = ReportFeedbackHelper.getInstance(this).removeDuplicates(((UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId)).reportFeedback);
            ((UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId)).reportFeedback.clear();
            ((UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId)).reportFeedback.addAll(data);
          }
        }
        retry = false;
        messageStatusUpdate("success");
        scrollListToBottom();
      }
      UpdatedObject updatedObject;
      // Uses the same unarchived-then-archived lookup as onCreate, so fetch results go to
      // whichever cache holds the report.
      if (ReportsHelper.getInstance(this).getmUnarchiveReports().containsKey(mReportId))
        updatedObject = (UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mReportId);
      else
        updatedObject = (UpdatedObject) ReportsHelper.getInstance(this).getmArchiveReports().getByKey(mReportId);
      // Only the fetch response reloads the adapter, using the one-argument overload with the
      // cached list.
      if (task.getTag().toString().equals("https://admin.backend.example/rest/reports/get-user-report-feedback?timestamp=")) {
        mReportFeedbackAdapter.onDataChanged(updatedObject.reportFeedback);
      }
      // Reset the unread report feedback
      ReportsHelper.getInstance(this).updateFeedback(updatedObject.id, 0, 0);
      updatedObject.reportFeedbackCount = 0;
    } else if (task.getTag().toString().equals("https://admin.backend.example/rest/reports/mark-feedback-read")){
      if (task.getTag().toString().equals("https://admin.backend.example/rest/reports/mark-feedback-read")) {
        ReportFeedbackHelper.getInstance(this).markAsRead(mUpdatedObject);
        this.setResult(RESULT_OK);
      }
      Log.v(getClass().getName(), "Updated");
    }
  }

  @Override
  public <T> void onRequestFailed(BaseTask<T> task) {
    hidePorogressDialog();
    isLoading = false;
    // Only a failed save changes the UI; other failures just close the dialog and clear the
    // loading flag.
    if (task.getTag().toString().contains("https://admin.backend.example/rest/reports/save-report-feedback")) {
      retry = false;
      messageStatusUpdate("failed");
    }
  }

  /**
   * "start" stamps the current epoch seconds. A new post appends a row and returns, while a retry
   * updates the row at position. "failed" persists the status. "success" and retried starts go
   * through onMessageStatusUpdate.
   */
  private void messageStatusUpdate(String messageStatus) {
    if(feedBackObject == null)
      return;
    ArrayList<FeedBackObject> feedBackObjects = new ArrayList<>();
    feedBackObject.messageStatus = messageStatus;
    if(messageStatus.contentEquals("start"))
    feedBackObject.created_on = (int) (System.currentTimeMillis()/1000);
    feedBackObjects.clear();
    feedBackObjects.add(feedBackObject);
    if(messageStatus.contentEquals("failed"))
      ReportFeedbackHelper.getInstance(this).updateFeedback(feedBackObject);
    else if(messageStatus.contentEquals("start")) {
      scrollListToBottom();
      if(!isRetryClicked) {
        mReportFeedbackAdapter.onDataChanged(feedBackObjects, true);
        return;
      }
    }
    mReportFeedbackAdapter.onMessageStatusUpdate(feedBackObjects,position,retry);
    scrollListToBottom();
  }

  public LinearLayout.LayoutParams getMarginParams() {
    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    // The top margin comes from padding_xlarge; width and height both match the parent.
    mParams.setMargins(0, (int) getResources().getDimension(R.dimen.padding_xlarge), 0, 0);
    return mParams;
  }

  private void scrollListToBottom() {
    // Posted so it runs after pending list layout. With N adapter items after the header,
    // positions run 0..N, so setSelection(N) lands on the last comment.
    mListView.post(new Runnable() {
      @Override
      public void run() {
        mListView.setSelection(mReportFeedbackAdapter.getCount());
      }
    });
  }

  /**
   * Returns the newest created_on, or 0 for an empty list; for [100, 250, 180] it returns 250.
   */
  private int getLatestTimeStamp(ArrayList<FeedBackObject> mediaObject) {
    int time = 0;
    for (FeedBackObject object : mediaObject) {
      int temp = (int) object.created_on;
      if (temp > time) {
        time = temp;
      }
    }
    return time;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    // Tapping the header yields null, because addHeaderView(View) registers the header with no
    // data item.
    FeedBackObject mCommentData = (FeedBackObject) adapterView.getItemAtPosition(position);
    if (mCommentData != null && NetworkUtil.getConnectivity(this, false)) {
      this.position = position;
      // Only a failed message can be resent, and only while connected and idle. It goes out again
      // with its original id, text and image, and retry set so the existing row is updated.
      if (mCommentData.messageStatus.contentEquals("failed") && NetworkUtil.getConnectivity(ReportDataActivity.this, false) && !isLoading) {
        feedBackObject = mCommentData;
        retry = true;
        isRetryClicked = true;
        mCommentMessage = mCommentData.status_change_text;
        mCommentId = mCommentData.id + "";
        mCommentImageUri = mCommentData.image;
        sendCommentRequest();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Code 1206 opens the picture dialog or shows the no-permission alert. Code 1207 saves the
    // bitmap kept by setImageBitmap. Code 1203 starts the camera once its first result is granted
    // and the camera check passes.
    if (requestCode == 1206) {
      if (PermissionUtility.isAllPermissionGranted(grantResults)) {
        showPicDialog(false);
      } else
        showNoAttributeAlertDialog(getResources().getString(R.string.no_storage_permission));
    } else if (requestCode == 1207) {
      if (PermissionUtility.isAllPermissionGranted(grantResults))
        if (getImageBitmap() != null) {
          savingImage(getImageBitmap());
        }
    } else if (requestCode == 1203) {
      if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))
        showNoAttributeAlertDialog(getResources().getString(R.string.no_storage_permission));
      else if (PermissionUtility.checkCameraPermission(this))
        startCamera();
    }
  }

  @Override
  public void onCaptured(Uri uri) {
    // A captured image is posted at once as an image-only comment.
    mCommentImageUri = uri.toString();
    postCommentRequest(false);
  }

  /**
   * Does nothing when offline. Otherwise it stores the new comment locally as "start" before
   * sending, so it is already in the database if the send fails.
   */
  private void postCommentRequest(boolean isText) {
    count++;
    ArrayList<FeedBackObject> mFeedbackArrayList = new ArrayList<>();
    feedBackObject = new FeedBackObject();
    if (NetworkUtil.getConnectivity(this, true)) {
      String temp = mEditText.getText().toString().trim();
      feedBackObject.u_display_name = UserDetailsHelper.getInstance(this).getUserData().display_name;
      feedBackObject.user_id = UserDetailsHelper.getInstance(this).getUserData().user_id;
      // Parsed from the stored last-update time, so a non-numeric value throws; the "start" status
      // later overwrites it with the current time.
      feedBackObject.created_on = Integer.parseInt(ReportFeedbackHelper.getInstance(this).getLastUpdatedTime());
      // Example: at 1000 seconds with count 3 the id is 1003, unique per post within this activity
      // unless the clock and counter line up.
      feedBackObject.id = (int) (System.currentTimeMillis() / 1000) + count;
      feedBackObject.u_photo = UserDetailsHelper.getInstance(this).getUserData().photo;
      feedBackObject.report_id = mReportId;
      feedBackObject.messageStatus = "start";
      if (isText) {
        // An empty text post returns before anything is stored or sent, though count has already
        // been incremented and feedBackObject replaced.
        if (TextUtils.isEmpty(temp))
          return;
        mEditText.setText("");
        feedBackObject.status_change_text = temp;
        feedBackObject.image = "";
      } else {
        feedBackObject.image = mCommentImageUri;
      }
      mFeedbackArrayList.add(feedBackObject);
      ReportFeedbackHelper.getInstance(this).insertFeedbacks(mFeedbackArrayList);
      // Copies the values into the fields sendCommentRequest reads, the same fields a retry fills
      // from the tapped row.
      mCommentMessage = !isText ? "" : temp;
      mCommentId = feedBackObject.id + "";
      mCommentImageUri = feedBackObject.image;
      // Marks this as a new post so the "start" callback appends a row instead of updating one.
      isRetryClicked = false;
      sendCommentRequest();
    }

  }

  private void sendCommentRequest() {
    // Text posts pass the empty image string set at 568, and image posts pass the captured URI
    // string.
    RequestApi.getInstance().saveReportFeedback(this, this, mUpdatedObject.id, ReportFeedbackHelper.getInstance(this).getLastUpdatedTime(), mCommentMessage, mCommentId, Uri.parse(mCommentImageUri));
  }

  /**
   * Kept for the 1207 permission-result path, which saves it once permission is granted.
   */
  public void setImageBitmap(Bitmap bitmap) {
    this.mimageBitmap = bitmap;
  }

  private Bitmap getImageBitmap() {
    return mimageBitmap;
  }

  // To show more message button
  public void showMoreMessageButton(int currentUnreadMessage) {
    // Shows the banner for a positive count, with the singular string for 1 and the plural
    // otherwise; zero or less hides it.
    if (currentUnreadMessage > 0) {
      findViewById(R.id.update_button).setVisibility(View.VISIBLE);
      findViewById(R.id.update_button).setOnClickListener(ReportDataActivity.this);
      String message = String.format(getResources().getString(R.string.message), getResources().getString(R.string.unread));
      String messages = String.format(getResources().getString(R.string.messages), getResources().getString(R.string.unread));
      message = currentUnreadMessage == 1 ? message : messages;
      ((TextView) findViewById(R.id.updates)).setText(message);
    } else
      findViewById(R.id.update_button).setVisibility(View.GONE);
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int i) {
  }

  @Override
  public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    // Arguments are first visible position, visible count and total count, with the header
    // included. When the view reaches the end (for example first 5, visible 4, total 9), the
    // banner is hidden.
    if (absListView.getId() == R.id.list_view && i2 > 0) {
      if (i + i1 == i2) {
        findViewById(R.id.update_button).setVisibility(View.GONE);
      }
    }
  }
}
