/*
 * Lists notifications, fetching them from the server when online and otherwise reading what
 * NotificationsHelper has stored. Every path ends in NotificationsHelper.loadData, which calls
 * back onDataLoaded("notifications"). onDataLoaded splits the list into read and unread, hands
 * both to the adapter and reports the unread ones to the server as read. A load-more row requests
 * older entries from the oldest stored timestamp, and the request mode (1 initial, 2 load more) is
 * read back from the last character of the request tag. While the screen is resumed, a broadcast
 * receiver reacts to document-open and network-error broadcasts.
 */
package com.app.twoway.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.adapter.NotificationsAdapter;
import com.app.twoway.database.notifications.NotificationsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.NotificationJsonModel.Notification;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecorationV3;

import java.util.ArrayList;

import org.json.JSONArray;

public class NotificationsActivity extends BaseActivity implements OnDataLoadListener, AppRequest, View.OnClickListener {

    private RecyclerView mRecyclerViewNotifications;
    private NotificationsAdapter mNotificationsAdapter;
    private TextView mNoNotificationText;
    private TextView mLoadMoreTextView;
    /**
     * Set once a load-more request reports exactly one record inserted; from then on the load-more
     * row stays hidden for this screen.
     */
    private boolean mRemoveLoadMore;
    private View mLoadMoreView;
    private ProgressBar mLoadMoreProgressBar;
    private ProgressBar mProgressBar;
    /**
     * Tracks whether ProgressReceiver is registered, so onPause unregisters it only once and each
     * onResume registers a new one.
     */
    private boolean isReceiverRegistered;
    private ProgressReceiver registerReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        initToolbar();
        setTitle(getString(R.string.notifications));
        mRecyclerViewNotifications = findViewById(R.id.recycler_view_notifications);
        mNoNotificationText = findViewById(R.id.text_no_notification);
        mProgressBar = findViewById(R.id.progress_bar_loader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewNotifications.setLayoutManager(layoutManager);
        DividerItemDecorationV3 decoration = new DividerItemDecorationV3(this, R.color.divider_listing_item_color,
                R.dimen.dp_1);
        mRecyclerViewNotifications.addItemDecoration(decoration);
        mNotificationsAdapter = new NotificationsAdapter(this, this);
        mRecyclerViewNotifications.setAdapter(mNotificationsAdapter);
        mLoadMoreTextView = findViewById(R.id.load_more_text_view);
        mLoadMoreProgressBar = findViewById(R.id.progress_bar_load_more);
        mLoadMoreView = findViewById(R.id.load_more_view);
        mLoadMoreView.setOnClickListener(this);

        // Online, the request starts from the newest stored timestamp; its completion or failure
        // then loads the stored list.
        if (NetworkUtil.getConnectivity(this, false)) {
            // 1: initial loading
            RequestApi.getInstance().getNotifications(this, this,
                    NotificationsHelper.getInstance(this).getLastTimeStamp(), 1);
        } else {
            // Offline, the list comes straight from local storage through onDataLoaded.
            NotificationsHelper.getInstance(this).loadData(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // The receiver listens for document progress, open and network-error actions; only open
        // and error are handled in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("doc.progress.filter");
        intentFilter.addAction("doc.open.filter");
        intentFilter.addAction("doc.network.error.filter");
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
        if (registerReceiver != null) {
            // Unregistered on every pause and set to null, so the check in onResume registers a
            // fresh receiver next time.
            unregisterReceiver(registerReceiver);
            registerReceiver = null;
            isReceiverRegistered = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Local read flags are set only when the screen is destroyed, after the list has shown the
        // unread split.
        NotificationsHelper.getInstance(this).markReadAllNotifications();
    }

    @Override
    public void onDataLoaded(String data) {
        // Only the "notifications" load is handled; other data keys are ignored.
        if (data.equals("notifications")) {
            ArrayList<Notification> notificationsList = NotificationsHelper.getInstance(this).getNotificationsList();

            ArrayList<Notification> unread = new ArrayList<>();
            ArrayList<Notification> read = new ArrayList<>();
            for (int i = 0; i < notificationsList.size(); i++) {
                // Only read_status 1 counts as read; any other value is treated as unread.
                if (notificationsList.get(i).read_status == 1) {
                    read.add(notificationsList.get(i));
                } else {
                    unread.add(notificationsList.get(i));
                }
            }

            // An empty result shows the no-notification text and hides both the list and the
            // load-more row.
            if (read.size() > 0 || unread.size() > 0) {
                mNotificationsAdapter.loadData(read, unread);
                mProgressBar.setVisibility(View.GONE);
                mNoNotificationText.setVisibility(View.GONE);
                mRecyclerViewNotifications.setVisibility(View.VISIBLE);
                showLoadMoreProgressBar(false);
                // After a load-more request has signalled the end, the row stays hidden on every
                // later reload.
                if (mRemoveLoadMore) {
                    showLoadMoreView(false);
                } else {
                    showLoadMoreView(true);
                }
                // Runs after the unread entries are on screen, so they still show as unread this
                // time.
                markRead();
            } else {
                mProgressBar.setVisibility(View.GONE);
                mRecyclerViewNotifications.setVisibility(View.GONE);
                mNoNotificationText.setVisibility(View.VISIBLE);
                showLoadMoreProgressBar(false);
                showLoadMoreView(false);
            }
        }
    }

    private void markRead() {
        // Offline, nothing is sent; the server is not told about these entries later from this
        // method.
        if (NetworkUtil.getConnectivity(this, false)) {
            ArrayList<Notification> unReadNotifications = NotificationsHelper.getInstance(
                    this).getUnReadNotifications();
            if (unReadNotifications != null && unReadNotifications.size() > 0) {
                JSONArray notificationsId = new JSONArray();
                for (int i = 0; i < unReadNotifications.size(); i++) {
                    notificationsId.put(String.valueOf(unReadNotifications.get(i).id));
                }
                // Sends the unread ids as strings with action code 4; the remaining arguments are
                // passed as empty and -1.
                RequestApi.getInstance().markReadOrUnreadRequest(this, this, 4, notificationsId, "", -1, -1);
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // Only notification-list requests are handled; the mark-read request from markRead is
        // ignored here.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/notifications/list?timestamp=")) {
            String tag = task.getTag().toString();
            // The request mode is the last character of the tag, so it must stay a single digit.
            char c = tag.charAt(tag.length() - 1);
            // 2: load more request
            if (Character.getNumericValue(c) == 2 && NotificationsHelper.getInstance(this).getNumberOfRecordsInserted() == 1) {
                mRemoveLoadMore = true;
            }
            // Always reloads from local storage, which fires onDataLoaded with the merged list.
            NotificationsHelper.getInstance(this).loadData(this);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        // A failed fetch still shows whatever is stored locally.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/notifications/list?timestamp=")) {
            NotificationsHelper.getInstance(this).loadData(this);
        }
    }

    /**
     * Adjusts the list padding through UtilityFunctions for the visible load-more row and resets
     * it to 0 when the row is hidden.
     */
    private void showLoadMoreView(boolean isShow) {
        mLoadMoreView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            UtilityFunctions.setListViewPaddingForLoadMoreView(mRecyclerViewNotifications, mLoadMoreView);
        } else {
            UtilityFunctions.setListViewPadding(mRecyclerViewNotifications, 0);
        }
    }

    private void showLoadMoreProgressBar(boolean isShow) {
        mLoadMoreProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The text becomes INVISIBLE rather than GONE, so the row keeps its size while the spinner
        // shows.
        mLoadMoreTextView.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // A visible spinner means a load-more request is already running, so further taps are
        // ignored until onDataLoaded hides it.
        if (view.getId() == R.id.load_more_view && mLoadMoreProgressBar.getVisibility() == View.GONE) {
            if (NetworkUtil.getConnectivity(this, false)) {
                showLoadMoreProgressBar(true);
                // Starts from the oldest stored timestamp with mode 2, so older notifications are
                // fetched.
                RequestApi.getInstance().getNotifications(this, this,
                        NotificationsHelper.getInstance(this).getmLeastTimeStamp(), 2);
            } else {
                showToastShort(getResources().getString(R.string.seem_like_u_r_offline));
            }
        }
    }

    /**
     * Handles document broadcasts while the screen is resumed; other actions are ignored.
     */
    private class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("doc.open.filter")) {
                Handler handler = new Handler();
                // Waits 1000 ms before calling documentDownloaded, and does so only when the
                // intent carries a docID.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (intent.getStringExtra("docID") != null) {
                            documentDownloaded(intent.getStringExtra("docID"));
                        }
                    }
                }, 1000);

            } else if (intent != null && intent.getAction().equals("doc.network.error.filter")) {
                // A document network error shows a short error toast and closes any progress
                // dialog that is open.
                showToastShort(getString(R.string.error));
                hidePorogressDialog();
            }
        }
    }
}
