package com.app.twoway.database.favourites;

import android.content.Context;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.FavouriteApiDataModel;
import com.app.twoway.object.FavouritesModel;
import com.app.twoway.object.GetFavouriteJsonModel;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Gathers the favourite newsletters, events, journals and reports into one list, newest mark
 * first. The favourite state itself lives in each item's own table; this helper forwards changes
 * to the helper of the item's type. Type codes follow the favourite api: 1 newsletter, 2 event,
 * 3 journal, 4 report.
 */
public class FavouritesHelper implements AppConstant, AppRequest {

    private static FavouritesHelper mHelper;

    private Context mContext;
    private ArrayList<FavouritesModel> mFavouritesList;
    private OnDataLoadListener mListener;
    /**
     * Changes carried with the same state by every mark-favourite request since none was
     * outstanding. An item is marked as sent on success only while its stored change still matches.
     */
    private ArrayList<String> mSentKeys = new ArrayList<>();
    private int mPendingSends;

    public FavouritesHelper(Context context) {
        mContext = context;
        mFavouritesList = new ArrayList<>();
    }

    public static FavouritesHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new FavouritesHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Rebuilds the list in the background and reports "favourites" on the UI thread.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        new getDataTask().execute();
    }

    /**
     * Returns the live list; it is replaced by every load.
     */
    public ArrayList<FavouritesModel> getFavouritesList() {
        return mFavouritesList;
    }

    /**
     * Toggles the favourite flag of the item through the helper of its type.
     */
    public void updateFavouriteStatus(FavouritesModel item, long sortTimeStamp, int favouriteSentStatus) {
        if (item instanceof NewsLettersJsonModel.NewsLetter) {
            NewsLetterHelper.getInstance(mContext).updateFavouriteStatus((ParentObJ) item, sortTimeStamp, favouriteSentStatus);
        } else if (item instanceof EventJsonModel.Event) {
            EventsHelper.getInstance(mContext).updateFavouriteStatus((EventJsonModel.Event) item, sortTimeStamp, favouriteSentStatus);
        } else if (item instanceof JournalsJsonModel.JournalObject) {
            JournalsHelper.getInstance(mContext).updateFavouriteStatus((ParentObJ) item, sortTimeStamp, favouriteSentStatus);
        } else if (item instanceof JsonModels.UpdatedObject) {
            ReportsHelper.getInstance(mContext).updateFavouriteStatus((JsonModels.UpdatedObject) item, sortTimeStamp, favouriteSentStatus);
        }
    }

    /**
     * Removes the item at this position from the list. An out-of-range position is ignored.
     */
    public void updateFavouriteList(int position) {
        if (position >= 0 && position < mFavouritesList.size()) {
            mFavouritesList.remove(position);
        }
    }

    /**
     * Writes the RSVP answer onto the event at this position of the list.
     */
    public void updateFavouriteListForEvent(int position, String rsvpStatus) {
        if (position >= 0 && position < mFavouritesList.size()
                && mFavouritesList.get(position) instanceof EventJsonModel.Event) {
            ((EventJsonModel.Event) mFavouritesList.get(position)).rsvp_status = rsvpStatus;
        }
    }

    /**
     * Sends every favourite change not yet on the server in one mark-favourite request. Nothing is
     * sent when there is none.
     */
    public void fetchAndMarkUnsentFavouriteItems() {
        ArrayList<FavouritesModel> unsent = new ArrayList<>();
        unsent.addAll(NewsLetterHelper.getInstance(mContext).getUnsentFavouriteNewsLetters());
        unsent.addAll(EventsHelper.getInstance(mContext).getUnsentFavouriteEvents());
        unsent.addAll(JournalsHelper.getInstance(mContext).getUnsentFavouriteJournals());
        unsent.addAll(getReports(true));

        ArrayList<FavouriteApiDataModel> favouriteList = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < unsent.size(); i++) {
            FavouritesModel item = unsent.get(i);
            favouriteList.add(UtilityFunctions.prepareFavouriteApiData(getType(item), getId(item), item.favouriteSortTimestamp, item.isFavourite));
            keys.add(getSentKey(item));
        }
        if (favouriteList.size() > 0) {
            if (mPendingSends == 0) {
                mSentKeys = keys;
            } else {
                mSentKeys.retainAll(keys);
            }
            mPendingSends++;
            UtilityFunctions.markItemsFavouriteStatusOnServer(this, mContext, favouriteList, -1);
        }
    }

    /**
     * Applies the favourites sent by the server to the items' tables. delete 0 marks an item as a
     * favourite and 1 removes the mark.
     */
    public void updateFavouriteData(GetFavouriteJsonModel.GetFavouriteResponse response) {
        if (response == null || response.data == null || response.data.favourites == null)
            return;
        for (int i = 0; i < response.data.favourites.size(); i++) {
            GetFavouriteJsonModel.FavouriteData data = response.data.favourites.get(i);
            int status = data.delete == 0 ? 1 : 0;
            switch (data.activity_type) {
                case 1:
                    NewsLetterHelper.getInstance(mContext).updateFavouriteData(data.activity_id, status, data.favouriteSortTimestamp);
                    break;
                case 2:
                    EventsHelper.getInstance(mContext).updateFavouriteData(data.activity_id, status, data.favouriteSortTimestamp);
                    break;
                case 3:
                    JournalsHelper.getInstance(mContext).updateFavouriteData(data.activity_id, status, data.favouriteSortTimestamp);
                    break;
                case 4:
                    // ReportsHelper only toggles, so it is called when the stored state differs.
                    JsonModels.UpdatedObject report = getReport(data.activity_id);
                    if (report != null && (report.isFavourite == 1 ? 1 : 0) != status) {
                        ReportsHelper.getInstance(mContext).updateFavouriteStatus(report, data.favouriteSortTimestamp, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private int getType(FavouritesModel item) {
        if (item instanceof NewsLettersJsonModel.NewsLetter) {
            return 1;
        } else if (item instanceof EventJsonModel.Event) {
            return 2;
        } else if (item instanceof JournalsJsonModel.JournalObject) {
            return 3;
        } else if (item instanceof JsonModels.UpdatedObject) {
            return 4;
        }
        return -1;
    }

    private String getSentKey(FavouritesModel item) {
        return getType(item) + ":" + getId(item) + ":" + item.favouriteSortTimestamp + ":" + item.isFavourite;
    }

    private ArrayList<FavouritesModel> getUnsentItems() {
        ArrayList<FavouritesModel> unsent = new ArrayList<>();
        unsent.addAll(NewsLetterHelper.getInstance(mContext).getUnsentFavouriteNewsLetters());
        unsent.addAll(EventsHelper.getInstance(mContext).getUnsentFavouriteEvents());
        unsent.addAll(JournalsHelper.getInstance(mContext).getUnsentFavouriteJournals());
        unsent.addAll(getReports(true));
        return unsent;
    }

    private int getId(FavouritesModel item) {
        if (item instanceof ParentObJ) {
            return ((ParentObJ) item).id;
        } else if (item instanceof JsonModels.UpdatedObject) {
            return ((JsonModels.UpdatedObject) item).id;
        }
        return -1;
    }

    private JsonModels.UpdatedObject getReport(int id) {
        ReportsHelper reportsHelper = ReportsHelper.getInstance(mContext);
        JsonModels.UpdatedObject report = reportsHelper.getmUnarchiveReports().getByKey(id);
        return report != null ? report : reportsHelper.getmArchiveReports().getByKey(id);
    }

    /**
     * Reports are read from ReportsHelper's lists in memory: the favourites, or with unsentOnly
     * the ones whose favourite change is not on the server yet.
     */
    private ArrayList<JsonModels.UpdatedObject> getReports(boolean unsentOnly) {
        ArrayList<JsonModels.UpdatedObject> reports = new ArrayList<>();
        reports.addAll(ReportsHelper.getInstance(mContext).getmUnarchiveReports().getValues());
        reports.addAll(ReportsHelper.getInstance(mContext).getmArchiveReports().getValues());
        ArrayList<JsonModels.UpdatedObject> list = new ArrayList<>();
        for (int i = 0; i < reports.size(); i++) {
            JsonModels.UpdatedObject report = reports.get(i);
            if (unsentOnly ? report.favouriteSentStatus == 1 : report.isFavourite == 1)
                list.add(report);
        }
        return list;
    }

    private void getDataFromDatabase() {
        ArrayList<FavouritesModel> list = new ArrayList<>();
        list.addAll(NewsLetterHelper.getInstance(mContext).getFavouriteNewsLetters());
        list.addAll(EventsHelper.getInstance(mContext).getFavouriteEvents());
        list.addAll(JournalsHelper.getInstance(mContext).getFavouriteJournals());
        list.addAll(getReports(false));
        // Most recently marked first
        Collections.sort(list, new Comparator<FavouritesModel>() {
            @Override
            public int compare(FavouritesModel item1, FavouritesModel item2) {
                return Long.compare(item2.favouriteSortTimestamp, item1.favouriteSortTimestamp);
            }
        });
        mFavouritesList = list;
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    /**
     * When the server accepted the changes, the items whose stored change still matches what was
     * sent are marked as sent.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (task.getTag().toString().contains("tag_mark_favourite")) {
            mPendingSends = Math.max(0, mPendingSends - 1);
        }
        if (task.getTag().toString().contains("tag_mark_favourite") && UtilityFunctions.getStatusOfMarkFavouriteApiResponse(task)) {
            ArrayList<FavouritesModel> current = getUnsentItems();
            for (int i = 0; i < current.size(); i++) {
                FavouritesModel item = current.get(i);
                if (!mSentKeys.contains(getSentKey(item))) {
                    continue;
                }
                if (item instanceof NewsLettersJsonModel.NewsLetter) {
                    NewsLetterHelper.getInstance(mContext).updateFavouriteSentStatus((ParentObJ) item, 0);
                } else if (item instanceof EventJsonModel.Event) {
                    EventsHelper.getInstance(mContext).updateFavouriteSentStatus((EventJsonModel.Event) item, 0);
                } else if (item instanceof JournalsJsonModel.JournalObject) {
                    JournalsHelper.getInstance(mContext).updateFavouriteSentStatus((ParentObJ) item, 0);
                } else if (item instanceof JsonModels.UpdatedObject) {
                    ReportsHelper.getInstance(mContext).updateFavouriteSentStatus((JsonModels.UpdatedObject) item, 0);
                }
            }
        }
    }

    /**
     * The changes stay unsent, so the next reconnect sends them again.
     */
    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getTag() != null && task.getTag().toString().contains("tag_mark_favourite")) {
            mPendingSends = Math.max(0, mPendingSends - 1);
        }
    }

    // async task to gather the favourites
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (mListener != null)
                mListener.onDataLoaded("favourites");
        }
    }
}
