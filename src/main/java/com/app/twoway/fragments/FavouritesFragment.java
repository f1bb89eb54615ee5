/*
 * Lists the user's favourite newsletters, events, journals and announcements, which
 * FavouritesHelper loads and then reports through onDataLoaded with the "favourites" type. Tapping
 * a row opens the matching detail screen for a result, and a result of -1 on one of those request
 * codes reloads the list. Tapping the favourite control drops the row from the helper and the
 * adapter at once, then sends the new status to the server. attendEvent stores an RSVP for an
 * event row locally, posts it when online or sets an offline flag otherwise, and redraws that row.
 */
package com.app.twoway.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.activity.EventActivity;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.ReportDataActivity;
import com.app.twoway.adapter.FavouritesAdapter;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.database.favourites.FavouritesHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.FavouriteApiDataModel;
import com.app.twoway.object.FavouritesModel;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecorationV3;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The fragment is handed to the adapter three times, so the adapter's callbacks come back here.
 * Its AppRequest callbacks are empty, so server replies to the favourite and RSVP posts change
 * nothing on screen.
 */
public class FavouritesFragment extends BaseFragment implements OnItemClickRecyclerView, OnDataLoadListener, OnFavouriteItemClickListener, AppRequest {

    private RecyclerView mRecyclerViewFavourites;
    private TextView mEmptyTextView;
    private ProgressBar mProgressBar;
    private FavouritesAdapter mFavouritesAdapter;
    /**
     * Singleton helper fetched in onActivityCreated. It is null until then, which is why
     * onActivityResult and onDataLoaded check it before use.
     */
    private FavouritesHelper mFavouritesHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of -1 triggers a reload; any other result leaves the list as it is.
        if (resultCode == -1) {
            // Reload favourites when one of the opened detail screens reports a change
            switch (requestCode) {
                // These are the four request codes onItemClick uses:
                // REPORT_DATA_ACTIVITY_REQUEST_CODE for announcements, 1242 for events, 1243 for
                // journals and 1244 for newsletters. The reload ends in onDataLoaded, which
                // rebuilds the list.
                case REPORT_DATA_ACTIVITY_REQUEST_CODE:
                case 1242:
                case 1243:
                case 1244:
                    if (mFavouritesHelper != null) {
                        mFavouritesHelper.loadData(this);
                    }
                    break;

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        setTitle(getString(R.string.favorites));
        initViews();
        // The views exist once initViews has run. The spinner is shown before loadData, so it
        // stays up until onDataLoaded hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mFavouritesHelper = FavouritesHelper.getInstance(getActivity());
        mFavouritesHelper.loadData(this);
    }

    private void initViews() {
        mEmptyTextView = (TextView) findView(R.id.empty_view);
        mProgressBar = (ProgressBar) findView(R.id.progress_bar);
        mRecyclerViewFavourites = (RecyclerView) findView(R.id.recyclerview_favourites);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewFavourites.setLayoutManager(linearLayoutManager);
        DividerItemDecorationV3 dividerItemDecoration = new DividerItemDecorationV3(getActivity(), R.color.divider_listing_item_color, R.dimen.dp_1);
        mRecyclerViewFavourites.addItemDecoration(dividerItemDecoration);
        mFavouritesAdapter = new FavouritesAdapter(getActivity(), this, this, this);
        mRecyclerViewFavourites.setAdapter(mFavouritesAdapter);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Rows dispatch on their runtime model type. Each kind sends its id to its own detail
        // screen, and all but announcements also send their documents string. An item matching
        // none of the four types is ignored.
        if (mFavouritesAdapter != null) {
            FavouritesModel item = mFavouritesAdapter.getItem(position);
            if (item != null) {
                if (item instanceof NewsLettersJsonModel.NewsLetter) {

                    Intent newsletterIntent = new Intent(getActivity(), NewsletterDetailActivity.class);
                    NewsLettersJsonModel.NewsLetter newsLetter = (NewsLettersJsonModel.NewsLetter) item;
                    newsletterIntent.putExtra("key_id", newsLetter.id);
                    newsletterIntent.putExtra("documents_list", newsLetter.documents);
                    // The newsletter screen is started directly with 1244 so that onActivityResult
                    // reloads the list when it returns.
                    startActivityForResult(newsletterIntent, 1244);
                    getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);

                } else if (item instanceof EventJsonModel.Event) {

                    Bundle bundle = new Bundle();
                    EventJsonModel.Event event = (EventJsonModel.Event) item;
                    bundle.putInt("key_id", event.id);
                    bundle.putString("documents_list", event.documents);
                    switchActivityForResultWithData(EventActivity.class, bundle, 1242);
                    getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);

                } else if (item instanceof JournalsJsonModel.JournalObject) {

                    Bundle bundle = new Bundle();
                    JournalsJsonModel.JournalObject journal = (JournalsJsonModel.JournalObject) item;
                    bundle.putInt("key_id", journal.id);
                    bundle.putString("documents_list", journal.documents);
                    switchActivityForResultWithData(JournalDetailActivity.class, bundle, 1243);
                    getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);

                } else if (item instanceof JsonModels.UpdatedObject) {

                    Bundle bundle = new Bundle();
                    JsonModels.UpdatedObject announcement = (JsonModels.UpdatedObject) item;
                    bundle.putInt("key_id", announcement.id);
                    // Announcements pass has_info_screen instead of documents and use
                    // REPORT_DATA_ACTIVITY_REQUEST_CODE.
                    bundle.putInt("hasinfoscreen", announcement.has_info_screen);
                    switchActivityForResultWithData(ReportDataActivity.class, bundle, REPORT_DATA_ACTIVITY_REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);

                }
            }
        }
    }

    @Override
    public void onDataLoaded(String dataType) {
        // Only the "favourites" load type is handled; other types reported to this listener are
        // ignored.
        if (dataType.equals("favourites")) {
            if (mFavouritesHelper != null) {
                ArrayList<FavouritesModel> favouritesList = mFavouritesHelper.getFavouritesList();
                // The spinner is hidden whatever the outcome. On a null or empty list the adapter
                // is not updated, but the list view is hidden behind the empty text, so its old
                // rows are not seen.
                mProgressBar.setVisibility(View.GONE);
                if (favouritesList != null && favouritesList.size() > 0) {
                    mFavouritesAdapter.onDataChanged(favouritesList);
                    mEmptyTextView.setVisibility(View.GONE);
                    mRecyclerViewFavourites.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerViewFavourites.setVisibility(View.GONE);
                    mEmptyTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Lets outside code show or hide only the empty-state text, given a View visibility constant.
     * It does not touch the list or the spinner.
     */
    public void handleEmptyCase(int visibility) {
        mEmptyTextView.setVisibility(visibility);
    }

    @Override
    public void onFavouriteItemClick(int position) {
        if (mFavouritesAdapter != null) {
            FavouritesModel favouritesModel = mFavouritesAdapter.getItem(position);
            if (favouritesModel != null) {
                // One timestamp is taken and used for both the local update and the server
                // payload, so the two records carry the same time.
                long gmtCurrentTimeInSeconds = TimeUtils.getGMTCurrentTimeInSeconds();
                int type = -1;
                int id = -1;
                // The local change runs first, so the row leaves the list before the server call.
                // favouritesModel still refers to the removed item, so the type and id below are
                // read from it after removal.
                updateFavouriteItemsDatabase(favouritesModel, gmtCurrentTimeInSeconds, position);
                // Item type codes: 1 newsletter, 2 event, 3 journal, 4 announcement
                if (favouritesModel instanceof NewsLettersJsonModel.NewsLetter) {
                    type = 1;
                    NewsLettersJsonModel.NewsLetter newsLetter = (NewsLettersJsonModel.NewsLetter) favouritesModel;
                    id = newsLetter.id;
                } else if (favouritesModel instanceof JournalsJsonModel.JournalObject) {
                    type = 3;
                    JournalsJsonModel.JournalObject journalObject = (JournalsJsonModel.JournalObject) favouritesModel;
                    id = journalObject.id;
                } else if (favouritesModel instanceof EventJsonModel.Event) {
                    type = 2;
                    EventJsonModel.Event event = (EventJsonModel.Event) favouritesModel;
                    id = event.id;
                } else if (favouritesModel instanceof JsonModels.UpdatedObject) {
                    type = 4;
                    JsonModels.UpdatedObject updatedObject = (JsonModels.UpdatedObject) favouritesModel;
                    id = updatedObject.id;
                }
                // If the item matches none of the four types, type and id stay -1 and are sent as
                // they are.
                ArrayList<FavouriteApiDataModel> favouriteList = new ArrayList<>();
                // isFavourite is read here, after updateFavouriteStatus has already run on the
                // same object.
                FavouriteApiDataModel favouriteApiDataModel = UtilityFunctions.prepareFavouriteApiData(type, id, gmtCurrentTimeInSeconds, favouritesModel.isFavourite);
                favouriteList.add(favouriteApiDataModel);

                // This fragment is passed as the request listener together with the row position,
                // and its AppRequest callbacks do nothing.
                UtilityFunctions.markItemsFavouriteStatusOnServer(this, getActivity(), favouriteList, position);
            }
        }
    }

    /**
     * Keeps the helper's list and the adapter's list in step. Both drop the row at the same
     * position, so they must hold the same order, or different items would be removed from each.
     */
    private void updateFavouriteItemsDatabase(FavouritesModel favouritesModel, long gmtCurrentTimeInSeconds, int position) {
        mFavouritesHelper.updateFavouriteStatus(favouritesModel, gmtCurrentTimeInSeconds, 1);
        mFavouritesHelper.updateFavouriteList(position);
        mFavouritesAdapter.removeItemFromFavouriteList(position);
    }

    /**
     * Acts only on event rows. Status 1, 2 or 3 is turned into the matching string; any other
     * value puts nothing in the status array.
     */
    public void attendEvent(int rsvpStatus, int position) {
        FavouritesModel item = mFavouritesAdapter.getItem(position);
        if (item instanceof EventJsonModel.Event) {
            EventJsonModel.Event event = (EventJsonModel.Event) item;
            int eventId = event.id;

            // The request takes JSON arrays of event ids and statuses, here with a single string
            // entry each.
            JSONArray eventIdArray = new JSONArray();
            eventIdArray.put(String.valueOf(eventId));
            JSONArray rsvpStatusArray = new JSONArray();

            String updated_rsvp_status = "";

            switch (rsvpStatus) {
                case 1:
                    rsvpStatusArray.put("1");
                    updated_rsvp_status = "1";
                    break;
                case 2:
                    rsvpStatusArray.put("2");
                    updated_rsvp_status = "2";
                    break;
                case 3:
                    updated_rsvp_status = "3";
                    rsvpStatusArray.put("3");
                    break;
            }

            EventsHelper eventsHelper = EventsHelper.getInstance(getActivity());
            // The event is saved locally with the pending marker before any network step, so the
            // choice is stored whether or not the post is made.
            eventsHelper.markAsEventAttend(event, updated_rsvp_status, "PENDING AUTO SUBMIT");

            // When offline, a preference flag is set instead of posting.
            if (NetworkUtil.getConnectivity(getActivity(), false)) {
                RequestApi.getInstance().postEventAttendStatus(this, getActivity(), rsvpStatusArray, eventIdArray, position);
            } else {
                AppPreference.getInstance(getActivity()).setIsOfflineSumbitEventAttendStatus(true);
            }

            // The helper's list, the event object and the adapter row are all updated whatever the
            // network outcome, so the screen shows the new RSVP at once.
            mFavouritesHelper.updateFavouriteListForEvent(position, updated_rsvp_status);
            event.rsvp_status = updated_rsvp_status;
            notifyItemChangedInAdapter(position);
        }
    }

    /**
     * The adapter is null until initViews runs, so a call made earlier does nothing.
     */
    private void notifyItemChangedInAdapter(int position) {
        if (mFavouritesAdapter != null) {
            mFavouritesAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void updatedFragment(String tag) {

    }

    /**
     * Replies to the favourite and RSVP posts are not used.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
    }
}
