/*
 * Shows a merged feed of stored items and keeps it current by asking the server for changes.
 * onActivityCreated builds the views, asks NewsFeedHelper for the stored feed and sends the feeds
 * request. The helper answers through onDataLoaded, which hands a copy of the rows to the inner
 * adapter and picks what to show among the spinner, the list and the empty text. The request
 * callbacks clear the shared isLoading flag, stop the pull indicator, fill the live stream panel
 * and read the stored feed again. Taps open detail screens for a result, and onActivityResult
 * reloads the feed when one of them returns.
 */
package com.app.twoway.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.EventActivity;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.NotificationsActivity;
import com.app.twoway.activity.ReportDataActivity;
import com.app.twoway.activity.StartSurveyActivity;
import com.app.twoway.adapter.LiveFeedsAdapter;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.NewsFeedHelper;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecorationV3;

import java.util.ArrayList;

/**
 * News feed: newsletters, journals, events, report feedback and surveys in one list, as merged by
 * NewsFeedHelper (events first, then the rest newest first). The stored feed shows at once; the
 * feeds request then brings the server's changes, and a pull does the same again. Live streams in
 * the answer are listed above the feed.
 */
public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AppRequest, OnDataLoadListener, View.OnClickListener {

    private RecyclerView mRecyclerViewNewsFeed;
    private NewsFeedAdapter mNewsFeedAdapter;
    private LiveFeedsAdapter mLiveFeedsAdapter;
    private LinearLayout mLinearLayoutStreaming;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;
    private TextView mEmptyView;
    private NewsFeedHelper mNewsFeedHelper;
    /**
     * True from sending the feeds request until it completes or fails. While true, getFeedData
     * sends no second request, and onDataLoaded keeps the spinner up and the empty text hidden if
     * nothing is stored yet.
     */
    private boolean isLoading;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screens opened from the feed can change read and favourite states, so the
        // stored feed is read again.
        switch (requestCode) {
            case REPORT_DATA_ACTIVITY_REQUEST_CODE:
            // 1241 to 1244 are the codes onItemClick uses for surveys, events, journals and
            // newsletters. The result code is not checked, so any return from those screens
            // reloads the feed.
            case 1241:
            case 1242:
            case 1243:
            case 1244:
                // Null only if a result arrives before onActivityCreated has assigned the helper.
                if (mNewsFeedHelper != null) {
                    mNewsFeedHelper.loadData(this);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        return inflater.inflate(R.layout.fragment_newsfeed, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        String title = NavListStringData.getInstance(getActivity()).getFeedString();
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.news_feed) : title);
        // initViews must run before loadData, because onDataLoaded writes to the views it finds.
        initViews();
        // Stays visible until onDataLoaded finds rows, or finds that no request is running.
        mProgressBar.setVisibility(View.VISIBLE);
        mNewsFeedHelper = NewsFeedHelper.getInstance(getActivity());
        // The stored feed answers through onDataLoaded with the type "newsfeed", so it can show
        // while the request below is still on its way.
        mNewsFeedHelper.loadData(this);
        getFeedData();
    }

    private void initViews() {
        mEmptyView = (TextView) findView(R.id.empty_view);
        mProgressBar = (ProgressBar) findView(R.id.progress_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_list);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerViewNewsFeed = (RecyclerView) findView(R.id.recycler_view_news_feed);
        mRecyclerViewNewsFeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewNewsFeed.addItemDecoration(new DividerItemDecorationV3(getActivity(), R.color.divider_listing_item_color, R.dimen.dp_1));
        mNewsFeedAdapter = new NewsFeedAdapter();
        mRecyclerViewNewsFeed.setAdapter(mNewsFeedAdapter);

        mLinearLayoutStreaming = (LinearLayout) findView(R.id.linear_layout_streaming);
        RecyclerView recyclerViewLiveFeeds = (RecyclerView) findView(R.id.recycler_view_live_feeds);
        recyclerViewLiveFeeds.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mLiveFeedsAdapter = new LiveFeedsAdapter(getActivity());
        recyclerViewLiveFeeds.setAdapter(mLiveFeedsAdapter);
        // Hidden until a feeds answer carries at least one stream.
        mLinearLayoutStreaming.setVisibility(View.GONE);

        // The bell in the toolbar opens the user's notifications.
        View bell = findView(R.id.frame_layout_bell);
        bell.setVisibility(View.VISIBLE);
        bell.setOnClickListener(this);
    }

    /**
     * Asks the server for the feed changes. Journals and events are asked for in full, newsletters
     * and reports from the newest stored change. Offline, or while a request runs, only the pull
     * indicator is stopped.
     */
    public void getFeedData() {
        // Returns quietly when called before initViews or after the activity is gone, because the
        // else branch needs the refresh layout.
        if (getActivity() == null || mSwipeRefreshLayout == null) {
            return;
        }
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            RequestApi.getInstance().getNewsFeed(this, getActivity(), "0", "0",
                    ReportsHelper.getInstance(getActivity()).getLastUpdatedTime(),
                    NewsLetterHelper.getInstance(getActivity()).getLastTimeStamp());
        } else {
            // Covers both cases: offline, or a request already running. In the second case, that
            // request's completion or failure also stops the indicator.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        getFeedData();
    }

    @Override
    public void onDataLoaded(String type) {
        // Answers of other types are ignored. A late answer that arrives after the view is gone is
        // dropped, because the views below would no longer be on screen.
        if (!"newsfeed".equals(type) || getView() == null) {
            return;
        }
        ArrayList<ParentObJ> feedList = mNewsFeedHelper.getNewsFeed();
        // The spinner stays while the first request is still running and nothing is stored yet.
        if (!isLoading || feedList.size() > 0) {
            mProgressBar.setVisibility(View.GONE);
        }
        mNewsFeedAdapter.loadData(feedList);
        // Example: with an empty stored feed while the first request runs, the spinner stays and
        // both the list and the empty text are hidden. After the request ends, isLoading is false,
        // so the reload hides the spinner and shows the empty text.
        if (feedList.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerViewNewsFeed.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewNewsFeed.setVisibility(View.GONE);
            mEmptyView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Streams currently announced by the server, taken from the feeds answer.
     */
    private void updateLiveStreams(Object responseObject) {
        // Stays null when the answer has another type or lacks its data or streaming part; either
        // way the stream panel is hidden.
        ArrayList<JsonModels.StreamingData> streams = null;
        if (responseObject instanceof JsonModels.NewsFeedResponse) {
            JsonModels.NewsFeedResponse response = (JsonModels.NewsFeedResponse) responseObject;
            if (response.data != null && response.data.streaming != null) {
                streams = response.data.streaming.updated;
            }
        }
        // An empty or missing stream list also clears the adapter, so streams missing from a newer
        // answer leave the panel.
        if (streams != null && streams.size() > 0) {
            mLiveFeedsAdapter.loadData(streams);
            mLinearLayoutStreaming.setVisibility(View.VISIBLE);
        } else {
            mLiveFeedsAdapter.clearData();
            mLinearLayoutStreaming.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // The tag is matched by substring because the feeds address is followed by query
        // parameters. The flag is cleared before the view check, so a later pull can send a
        // request even if this answer arrived while the view was gone.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/feeds?")) {
            isLoading = false;
        }
        // Results can arrive after the fragment has lost its activity or view.
        if (getActivity() == null || getView() == null) {
            return;
        }
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/feeds?")) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            // The raw response object is passed as it is; updateLiveStreams checks its type
            // itself.
            updateLiveStreams(task.getResponseObject());
            // The answer is already stored; the merged feed is read again from the database.
            mNewsFeedHelper.loadData(this);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        // Same order as on completion: the flag is freed first so that a later pull can try again.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/feeds?")) {
            isLoading = false;
        }
        if (getActivity() == null || getView() == null) {
            return;
        }
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/feeds?")) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            // The stored feed stays on screen.
            mNewsFeedHelper.loadData(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_layout_bell) {
            switchActivity(NotificationsActivity.class);
        }
    }

    /**
     * Opens the detail screen of the tapped item with the same extras and request codes as the
     * other lists of that item type.
     */
    private void onItemClick(ParentObJ item) {
        // The intents and transitions below need the activity, so a tap after it is gone does
        // nothing.
        if (item == null || getActivity() == null) {
            return;
        }
        // The concrete type picks the screen. Each branch uses one of the request codes that
        // onActivityResult reloads on.
        if (item instanceof NewsLettersJsonModel.NewsLetter) {
            Intent newsletterIntent = new Intent(getActivity(), NewsletterDetailActivity.class);
            newsletterIntent.putExtra("key_id", item.id);
            // Newsletters get their id and documents as intent extras, while the other types pass
            // a bundle through switchActivityForResultWithData.
            newsletterIntent.putExtra("documents_list", item.documents);
            newsletterIntent.putExtra("is_news_feed_item", true);
            startActivityForResult(newsletterIntent, 1244);
            // Called right after starting the screen, so the new screen slides up from the bottom
            // while this one stays still.
            getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
        } else if (item instanceof EventJsonModel.Event) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_id", item.id);
            bundle.putString("documents_list", item.documents);
            switchActivityForResultWithData(EventActivity.class, bundle, 1242);
            getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
        } else if (item instanceof JournalsJsonModel.JournalObject) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_id", item.id);
            bundle.putBoolean("is_news_feed_item", true);
            bundle.putString("documents_list", item.documents);
            switchActivityForResultWithData(JournalDetailActivity.class, bundle, 1243);
            getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
        } else if (item instanceof JsonModels.FeedBackObject) {
            // Feedback belongs to a report; the report's screen is opened.
            Bundle bundle = new Bundle();
            bundle.putInt("key_id", item.report_id);
            switchActivityForResultWithData(ReportDataActivity.class, bundle, REPORT_DATA_ACTIVITY_REQUEST_CODE);
            getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
        } else if (item instanceof JsonModels.SurveyObj) {
            JsonModels.SurveyObj surveyObj = (JsonModels.SurveyObj) item;
            // The same surveys as in the survey list open nothing.
            if (surveyObj.isExpired && surveyObj.show_results != 1 || (!surveyObj.isExpired && surveyObj.is_completed == 1)
                    || (surveyObj.isExpired && surveyObj.show_results == 1 && surveyObj.total_participant < 1)) {
                return;
            }
            // Example: an expired survey with show_results 1 and total_participant 3 gets past the
            // check and opens with show_response true. With total_participant 0 it opens nothing,
            // as does an unexpired survey with is_completed 1.
            Bundle extras = new Bundle();
            extras.putInt("id", surveyObj.id);
            extras.putString("title", surveyObj.name);
            extras.putString("description", surveyObj.description);
            extras.putInt("type", surveyObj.type);
            extras.putInt("question_count", surveyObj.total_questions);
            extras.putInt("participant_count", surveyObj.total_participant);
            extras.putBoolean("show_response", surveyObj.isExpired && surveyObj.show_results == 1);
            switchActivityForResultWithData(StartSurveyActivity.class, extras, 1241);
        }
    }

    @Override
    public void updatedFragment(String tag) {
    }

    /**
     * Rows of the merged feed, in the order NewsFeedHelper gives them.
     */
    private class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.FeedViewHolder> {

        /**
         * The adapter's own copy of the rows. Both binding and clicks read it, so a tapped
         * position always matches the row on screen.
         */
        private final ArrayList<ParentObJ> mFeedList = new ArrayList<>();

        /**
         * Entries are copied, since the helper refills its own list on every rebuild.
         */
        void loadData(ArrayList<ParentObJ> feedList) {
            mFeedList.clear();
            mFeedList.addAll(feedList);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_news_feed_list, parent, false);
            return new FeedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FeedViewHolder holder, int position) {
            // Each type fills the same four views from different fields. The second line shows a
            // newsletter's highlights, a journal's group, an event's location, the feedback
            // author's name or a survey's description.
            ParentObJ item = mFeedList.get(position);
            Resources resources = getResources();
            if (item instanceof NewsLettersJsonModel.NewsLetter) {
                UtilityFunctions.setLabelTextForNewsletter(item, getActivity(), holder.label);
                holder.title.setText(item.title);
                holder.issueHighlight.setText(item.issue_highlights);
                // Timestamps are in seconds.
                holder.date.setText(TimeUtils.getEventDate(resources, item.dateTimeStamp * 1000L, false));
            } else if (item instanceof JournalsJsonModel.JournalObject) {
                holder.label.setText(resources.getString(R.string.journal));
                holder.title.setText(item.title);
                holder.issueHighlight.setText(item.group_name);
                holder.date.setText(TimeUtils.getEventDate(resources, item.dateTimeStamp * 1000L, false));
            } else if (item instanceof EventJsonModel.Event) {
                holder.label.setText(resources.getString(R.string.event));
                holder.title.setText(item.subject);
                holder.issueHighlight.setText(item.location);
                // Events show a range from start to end, with both seconds values turned into
                // milliseconds.
                holder.date.setText(TimeUtils.getEventDateTime(resources, item.eventTimestamp * 1000L, item.eventEndTimestamp * 1000L));
            } else if (item instanceof JsonModels.FeedBackObject) {
                holder.label.setText(resources.getString(R.string.feedback));
                holder.title.setText(item.status_change_text);
                holder.issueHighlight.setText(item.display_name);
                // Feedback and surveys are dated by created_on rather than by dateTimeStamp.
                holder.date.setText(TimeUtils.getEventDate(resources, item.created_on * 1000L, false));
            } else if (item instanceof JsonModels.SurveyObj) {
                holder.label.setText(resources.getString(R.string.survey));
                holder.title.setText(((JsonModels.SurveyObj) item).name);
                holder.issueHighlight.setText(item.description);
                holder.date.setText(TimeUtils.getEventDate(resources, item.created_on * 1000L, false));
            }
        }

        @Override
        public int getItemCount() {
            return mFeedList.size();
        }

        class FeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView label, title, issueHighlight, date;

            FeedViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.content_lebel);
                title = itemView.findViewById(R.id.content_title);
                issueHighlight = itemView.findViewById(R.id.content_issue_highlight);
                date = itemView.findViewById(R.id.content_date);
                // The whole row is the tap target; the holder handles the click itself so it can
                // read its current position.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // NO_POSITION comes back while a row is being removed or the data has just been
                // replaced; a tap at that moment is ignored.
                int position = getAbsoluteAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(mFeedList.get(position));
                }
            }
        }
    }
}
