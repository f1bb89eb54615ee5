/*
 * Shows the stored events in a pinned list, and fetches them again from the server on
 * pull-to-refresh or after a launch from a notification. onViewCreated asks EventsHelper to load
 * the events. onDataLoaded, updatedFragment, a finished events request and a return from the
 * detail screen all rebuild the two lists through loadEvents. Network results arrive through the
 * AppRequest callbacks and are told apart by their tag: the events fetch rebuilds the lists and,
 * after a notification, opens the event it names, while read and favourite requests update the
 * stored event. isLoading lets this screen keep at most one events fetch pending.
 */
package com.app.twoway.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.EventActivity;
import com.app.twoway.adapter.EventListAdapterV3;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.databinding.FragmentEventV3Binding;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.FavouriteApiDataModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Events screen. The stored events are split into upcoming ones, earliest first, and past ones,
 * latest first; the past events are listed only after the header below the upcoming section is
 * tapped. A row opens the event detail screen.
 */
public class EventsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AppRequest, OnDataLoadListener, OnFavouriteItemClickListener, EventListAdapterV3.OnEventListener,
        AdapterView.OnItemClickListener, AppConstant, FirebaseAnalyticsConstant {

    /**
     * onActivityResult reloads only for this request code.
     */
    private static final int EVENT_DETAIL_REQUEST = 1242;
    /**
     * Used as a prefix with contains, because the full tag carries the timestamp value after it.
     */
    private static final String TAG_EVENTS = "https://admin.backend.example/rest/events/get-event-request?timestamp=";
    /**
     * Also a prefix; the tag carries the row position and the read flag after it.
     */
    private static final String TAG_MARK_READ = "https://admin.backend.example/rest/user/mark-read";
    /**
     * Prefix; the row position follows the '@' in the full tag.
     */
    private static final String TAG_MARK_FAVOURITE = "tag_mark_favourite";

    private FragmentEventV3Binding mBinding;
    private EventListAdapterV3 mAdapter;
    private EventsHelper mHelper;
    /**
     * Both lists are cleared and refilled in place by each loadEvents call.
     */
    private ArrayList<EventJsonModel.Event> mUpcomingEvents = new ArrayList<>();
    private ArrayList<EventJsonModel.Event> mPastEvents = new ArrayList<>();
    /**
     * True while an events fetch sent from this screen is pending; cleared when the fetch
     * completes or fails.
     */
    private boolean isLoading;
    /**
     * Read from the launch arguments. While it is true, the events fetch shows a progress dialog
     * and its completion opens the named event. It is cleared once that is done or when the fetch
     * cannot be sent.
     */
    private boolean isFromNotification;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen may have marked the event read or stored an RSVP answer.
        if (requestCode == EVENT_DETAIL_REQUEST && mHelper != null) {
            loadEvents();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "EVENTS SCREEN");
        // Logs an analytics event each time the view is created.
        eventAnalytic(bundle, "events_screen");

        mBinding = FragmentEventV3Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        String title = NavListStringData.getInstance(getActivity()).getEventString();
        // Falls back to the built-in events title when no custom title is stored.
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.events) : title);

        mAdapter = new EventListAdapterV3(getActivity(), this, this);
        mAdapter.setListener(this);
        mBinding.pinnedListView.setAdapter(mAdapter);
        mBinding.pinnedListView.setOnItemClickListener(this);
        mBinding.refreshList.setOnRefreshListener(this);
        mBinding.emptyView.setText(getString(R.string.no_data_found));
        mBinding.emptyView.setVisibility(View.GONE);
        // The progress bar stays visible until the first loadEvents hides it.
        mBinding.progressBar.setVisibility(View.VISIBLE);

        mHelper = EventsHelper.getInstance(getActivity());
        // Passes this fragment as the listener, so onDataLoaded rebuilds the lists.
        mHelper.loadData(this);

        isFromNotification = UtilityFunctions.isFromNotification(getArguments());
        if (isFromNotification) {
            // A notification launch fetches fresh events before it opens the named one.
            hitEventsApi();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving after the view is gone can detect that through their
        // null checks.
        mBinding = null;
    }

    @Override
    public void updatedFragment(String url) {
        // Only a finished events request concerns this screen.
        if (mHelper == null || TextUtils.isEmpty(url) || !url.contains(TAG_EVENTS)) {
            return;
        }
        // Skipped while a pull-to-refresh is running, because that fetch reloads the lists itself
        // when it completes.
        if (mBinding != null && !mBinding.refreshList.isRefreshing()) {
            loadEvents();
        }
    }

    @Override
    public void onRefresh() {
        hitEventsApi();
    }

    private void hitEventsApi() {
        // Sends the fetch only when none is pending and the device has a connection; otherwise it
        // ends the refresh spinner and the notification path.
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            RequestApi.getInstance().getEvents(this, getActivity(), "0", 1);
        } else {
            isFromNotification = false;
            mBinding.refreshList.setRefreshing(false);
        }
    }

    @Override
    public void onDataLoaded(String tag) {
        // The load can finish after the fragment was detached or its view was destroyed.
        if (getActivity() == null || mBinding == null) {
            return;
        }
        loadEvents();
    }

    /**
     * Reads the stored events and splits them at the current local time. An event is past once
     * its end, or the end of its start day when it has no end time, has gone by.
     */
    private void loadEvents() {
        ArrayList<EventJsonModel.Event> events = mHelper.getAllEvents();
        long now = TimeUtils.getCurrentLocalTimeInSeconds();
        // Clearing in place keeps the same list objects that updateList hands to the adapter.
        mUpcomingEvents.clear();
        mPastEvents.clear();
        for (int i = 0; i < events.size(); i++) {
            EventJsonModel.Event event = events.get(i);
            long end = UtilityFunctions.hasEventEndTime(event.eventEndTimestamp)
                    ? event.eventEndTimestamp : TimeUtils.getEventTimeInSeconds(event.eventTimestamp, false);
            // The comparison is strict: with now at 1000, an end of 999 is past, while an end of
            // 1000 still counts as upcoming.
            event.isPast = end < now;
            if (event.isPast) {
                mPastEvents.add(event);
            } else {
                mUpcomingEvents.add(event);
            }
        }
        // The stored order is by start time, so the latest past event comes first once reversed.
        Collections.reverse(mPastEvents);

        mBinding.progressBar.setVisibility(View.GONE);
        // Tells the adapter whether there is any event at all, upcoming or past.
        mAdapter.setHasEvents(events.size() > 0);
        updateList();
        // The empty text shows only when there are no events in either group.
        mBinding.emptyView.setVisibility(events.size() == 0 ? View.VISIBLE : View.GONE);
        mBinding.pinnedListView.setVisibility(events.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateList() {
        // Past events are passed only while the adapter is showing them; otherwise it gets an
        // empty list.
        mAdapter.loadData(mUpcomingEvents,
                mAdapter.isShowingPastEvent() ? mPastEvents : new ArrayList<EventJsonModel.Event>());
    }

    /**
     * Called by the adapter after its show/hide past events header was tapped; the adapter has
     * already switched its state. Shown past events are scrolled to just below the header.
     */
    public void onClickHeader(int position) {
        updateList();
        if (mAdapter.isShowingPastEvent() && mBinding != null) {
            // Moves the list so the given position sits at the top, with the past events that
            // follow it in view.
            mBinding.pinnedListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item from the adapter is ignored, so such a tap does nothing.
        EventJsonModel.Event event = mAdapter.getItem(position);
        if (event != null) {
            openEvent(event);
        }
    }

    private void openEvent(EventJsonModel.Event event) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_id", event.id);
        bundle.putString("documents_list", event.documents);
        // Started for a result so that onActivityResult reloads the lists when the detail screen
        // closes.
        switchActivityForResultWithData(EventActivity.class, bundle, EVENT_DETAIL_REQUEST);
        // The detail screen slides up from the bottom while this screen stays in place.
        getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
    }

    /**
     * Swipe action of a row: isRead true marks the event read, false marks it unread.
     */
    @Override
    public void sendRequest(int position, boolean isRead) {
        EventJsonModel.Event event = mAdapter.getItem(position);
        if (event != null) {
            // The position travels with the request and comes back in its tag, where
            // onRequestCompleted reads it.
            UtilityFunctions.sendReadUnreadRequest(getActivity(), this, position, event.id,
                    ACTIVITY_VIEW_TYPE_EVENTS, isRead, false);
        }
    }

    @Override
    public void onFavouriteItemClick(int position) {
        EventJsonModel.Event event = mAdapter.getItem(position);
        if (event != null) {
            // The same GMT seconds value is stored locally and sent to the server.
            long timeInSeconds = TimeUtils.getGMTCurrentTimeInSeconds();
            // The change is stored and the list redrawn before the server call. The last argument
            // stores 1 here, and updateFavouriteSentStatus sets it to 0 only after the server
            // reports success.
            mHelper.updateFavouriteStatus(event, timeInSeconds, 1);
            mAdapter.notifyDataSetChanged();
            ArrayList<FavouriteApiDataModel> list = new ArrayList<>();
            list.add(UtilityFunctions.prepareFavouriteApiData(ACTIVITY_VIEW_TYPE_EVENTS, event.id, timeInSeconds, event.isFavourite));
            UtilityFunctions.markItemsFavouriteStatusOnServer(this, getActivity(), list, position);
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        String tag = task.getTag().toString();
        // The progress dialog is shown only for read marks and for the fetch after a notification
        // launch; pull-to-refresh has its own spinner.
        if (tag.contains(TAG_MARK_READ) || (tag.contains(TAG_EVENTS) && isFromNotification)) {
            showProgressDialog();
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        String tag = task.getTag().toString();
        if (tag.contains(TAG_EVENTS)) {
            // Cleared before the view check, so a response that arrives after the view is gone
            // still lets the next fetch be sent.
            isLoading = false;
        }
        if (getActivity() == null || mBinding == null) {
            return;
        }
        if (tag.contains(TAG_MARK_READ)) {
            // The tag ends in "@<position>#<1 read | 0 unread>".
            String[] values = tag.split("@")[1].split("#");
            // For example, a tag ending in "@3#1" marks the item at position 3 as read, and "@3#0"
            // marks it unread.
            EventJsonModel.Event event = mAdapter.getItem(Integer.parseInt(values[0]));
            if (event != null) {
                mHelper.markAsRead(event, Integer.parseInt(values[1]) == 1);
            }
            hidePorogressDialog();
            mAdapter.notifyDataSetChanged();
        } else if (tag.contains(TAG_MARK_FAVOURITE)) {
            // When the server does not report success, the stored value stays 1.
            if (UtilityFunctions.getStatusOfMarkFavouriteApiResponse(task)) {
                EventJsonModel.Event event = mAdapter.getItem(Integer.parseInt(tag.split("@")[1]));
                mHelper.updateFavouriteSentStatus(event, 0);
            }
        } else if (tag.contains(TAG_EVENTS)) {
            isLoading = false;
            mBinding.refreshList.setRefreshing(false);
            // Rebuilds the lists from the stored events, then opens the event named by the
            // notification if the fetch came from one.
            loadEvents();
            moveToDetail();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        String tag = task.getTag().toString();
        if (tag.contains(TAG_EVENTS)) {
            isLoading = false;
        }
        if (getActivity() == null || mBinding == null) {
            return;
        }
        if (tag.contains(TAG_MARK_READ)) {
            hidePorogressDialog();
        } else if (tag.contains(TAG_EVENTS)) {
            isLoading = false;
            // A failed fetch ends the notification path without opening any event.
            isFromNotification = false;
            mBinding.refreshList.setRefreshing(false);
            hidePorogressDialog();
        }
    }

    /**
     * After a notification launch, opens the event the notification names.
     */
    private void moveToDetail() {
        // Runs at most once for each notification launch, because the flag is cleared just below.
        if (isFromNotification) {
            hidePorogressDialog();
            isFromNotification = false;
            int eventId = UtilityFunctions.getModuleItemID(getArguments());
            // -1 means the arguments name no event, so only the list is shown.
            if (eventId == -1) {
                return;
            }
            EventJsonModel.Event event = mHelper.getEventById(eventId);
            if (event != null) {
                openEvent(event);
            }
        }
    }
}
