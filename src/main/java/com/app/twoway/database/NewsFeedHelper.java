/*
 * Builds the merged news feed from the local newsletter, journal, event, report-feedback and
 * survey stores, and sends sync and favourite updates to the matching per-type helper. A server
 * response goes through insertNewsFeeds, which stores each enabled section and then rebuilds the
 * feed with getDataFromDatabase. That rebuild clears and refills the single shared newsFeedList,
 * widening its date window until it has enough items, then drops hidden items and moves events to
 * the front. loadData runs the rebuild on an AsyncTask and notifies the listener afterwards, and
 * getNewsFeed hands out that same list, so callers see every later rebuild.
 */
package com.app.twoway.database;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.database.reportfeedback.ReportFeedbackHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.survey.SurveyFeedsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsFeedHelper implements AppConstant {
    /**
     * Set by getDataFromDatabaseForNext30Days to the lower bound of its latest window, and read
     * back by the widening loop in getDataFromDatabase to decide when to stop.
     */
    long thirtyDaysAgo, noOfDaysinSeconds;
    private ArrayList<ParentObJ> newsFeedList;
    private Context mContext;
    /**
     * Lazily created singleton: the first caller's Context is kept until resetInstance clears it.
     */
    private static NewsFeedHelper mHelper = null;

    public NewsFeedHelper(Context context) {
        this.mContext = context;
        newsFeedList = new ArrayList<>();
    }

    public static NewsFeedHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new NewsFeedHelper(context);
        }
        return mHelper;
    }

    /**
     * After this, the next getInstance call builds a new helper with an empty feed list.
     */
    public static void resetInstance() {
        mHelper = null;
    }


    /**
     * Compares as sets, so both order and duplicates are ignored: [1, 1, 2] equals [2, 1].
     */
    public static <T> boolean listEqualsIgnoreOrder(List<T> list1,
                                                    List<T> list2) {
        return new HashSet<T>(list1).equals(new HashSet<T>(list2));
    }

    /**
     * The rebuild runs in doInBackground, and the listener is called afterwards on the main thread
     * through onPostExecute.
     */
    public void loadData(OnDataLoadListener listener) {
        new GetDataTask(listener).execute();
    }

    /**
     * Returns the live list, which each rebuild clears and refills in place rather than replacing.
     */
    public ArrayList<ParentObJ> getNewsFeed() {
        return newsFeedList;
    }

    /**
     * Each section is stored only while its navigation flag is on, and the feed is rebuilt from
     * the database at the end either way.
     */
    public void insertNewsFeeds(JsonModels.NewsFeedResponse response) {
        if (response == null || response.data == null) {
            return;
        }
        if (NavigationMenuUtils.FRAGMENT_JOURNALS_STATUS) {
            JournalsHelper.getInstance(mContext).insertJournals(response.data.journalsGroups);
        }
        if (NavigationMenuUtils.FRAGMENT_EVENTS_STATUS) {
            EventsHelper.getInstance(mContext).insertEvents(response.data.events);
        }
        if (NavigationMenuUtils.FRAGMENT_REPORT_STATUS) {
            ReportsHelper.getInstance(mContext).insertBulkReports(response.data.reportRequest);
        }
        if (NavigationMenuUtils.FRAGMENT_NEWSLETTER_STATUS) {
            NewsLetterHelper.getInstance(mContext).insertNewsLetters(response.data.newsletters);
        }
        if (NavigationMenuUtils.FRAGMENT_SURVEY_STATUS) {
            if(response.data.surveys!=null) {
                // The survey-update flag is cleared when the local ids match the server's
                // incomplete survey ids. It is set when they differ and no local survey has gone
                // from the server list, and left as it is when one has.
                boolean isSyncRequired = isListSame(response.data.surveys.updated);
                boolean isSurveyDeleted = checkIfSurveyIsDeleted(response.data.surveys.updated);
                if (isSyncRequired)
                    SurveyFeedsHelper.getInstance(mContext).setSurveyUpdate(false);
                else {
                    if(!isSurveyDeleted)
                        SurveyFeedsHelper.getInstance(mContext).setSurveyUpdate(true);
                }
                SurveyFeedsHelper.getInstance(mContext).insertSurveyData(response.data.surveys.updated);
            }

        }
        getDataFromDatabase();
    }

    /**
     * Returns true when at least one local survey id is missing from the server list, completed
     * entries included. Example: local {4, 7} and server {4} drops 7, the size goes from 2 to 1,
     * so the result is true.
     */
    private boolean checkIfSurveyIsDeleted(ArrayList<JsonModels.SurveyObj> feedsList) {
        ArrayList<Integer> surveyIDsFromLocal = SurveyFeedsHelper.getInstance(mContext).getSurveyIdList(0);
        int size1 = surveyIDsFromLocal.size();
        ArrayList<Integer> serverFeedsIds = new ArrayList<>();
        for (int i = 0; i < feedsList.size(); i++) {
            serverFeedsIds.add(feedsList.get(i).id);
        }
        Iterator<Integer> iterator = surveyIDsFromLocal.iterator();
        while (iterator.hasNext()) {
            Integer data = iterator.next();
            if (!serverFeedsIds.contains(data)) {
                iterator.remove();
            }
        }
        if(size1!=surveyIDsFromLocal.size())
            return true;
        return false;
    }

    /**
     * Only surveys with is_completed 0 count on the server side, and the local ids come from
     * getSurveyIdList(0).
     */
    private boolean isListSame(ArrayList<JsonModels.SurveyObj> feedsList) {
        ArrayList<Integer> surveyIDsFromLocal = SurveyFeedsHelper.getInstance(mContext).getSurveyIdList(0);
        ArrayList<Integer> serverFeedsIds = new ArrayList<>();
        for (int i = 0; i < feedsList.size(); i++) {
            if(feedsList.get(i).is_completed==0)
                serverFeedsIds.add(feedsList.get(i).id);
        }
        if (listEqualsIgnoreOrder(surveyIDsFromLocal, serverFeedsIds)) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the runtime type to the owning helper, and types other than newsletter,
     * journal and event are ignored.
     */
    public void updateFavouriteStatus(ParentObJ parentObJ, long dateTime, int Id) {
        if (parentObJ != null) {
            if (parentObJ instanceof NewsLettersJsonModel.NewsLetter) {
                NewsLetterHelper.getInstance(mContext).updateFavouriteStatus(parentObJ, dateTime, Id);
            } else if (parentObJ instanceof JournalsJsonModel.JournalObject) {
                JournalsHelper.getInstance(mContext).updateFavouriteStatus(parentObJ, dateTime, Id);
            } else if (parentObJ instanceof EventJsonModel.Event) {
                EventsHelper.getInstance(mContext).updateFavouriteStatus((EventJsonModel.Event) parentObJ, dateTime, Id);
            }
        }

    }

    public void updateFavouriteSentStatus(ParentObJ parentObJ, int Id) {
        if (parentObJ != null) {
            if (parentObJ instanceof NewsLettersJsonModel.NewsLetter) {
                NewsLetterHelper.getInstance(mContext).updateFavouriteSentStatus(parentObJ, Id);
            } else if (parentObJ instanceof JournalsJsonModel.JournalObject) {
                JournalsHelper.getInstance(mContext).updateFavouriteSentStatus(parentObJ, Id);
            } else if (parentObJ instanceof EventJsonModel.Event) {
                EventsHelper.getInstance(mContext).updateFavouriteSentStatus((EventJsonModel.Event) parentObJ, Id);
            }
        }
    }

    /**
     * Empty or null lists start no task, and the marking itself runs off the main thread.
     */
    public void markNewItemsInFeedsAsViewed(ArrayList<ParentObJ> feedsList) {
        if (feedsList != null && feedsList.size() > 0) {
            new markNewItemsAsViewed().execute(feedsList);
        }
    }

    /**
     * Surveys and report feedback can be marked here as well, unlike the favourite methods above.
     */
    private void markAllNewItemsAsViewed(ArrayList<ParentObJ> feedsList) {
        if (feedsList != null) {
            for (int i = 0; i < feedsList.size(); i++) {
                ParentObJ parentObJ = feedsList.get(i);
                if (parentObJ instanceof NewsLettersJsonModel.NewsLetter) {
                    NewsLetterHelper.getInstance(mContext).markAsViewed((NewsLettersJsonModel.NewsLetter) parentObJ);

                } else if (parentObJ instanceof JournalsJsonModel.JournalObject) {
                    JournalsHelper.getInstance(mContext).markAsViewed((JournalsJsonModel.JournalObject) parentObJ);

                } else if (parentObJ instanceof EventJsonModel.Event) {
                    EventsHelper.getInstance(mContext).markAsViewed((EventJsonModel.Event) parentObJ);
                } else if (parentObJ instanceof JsonModels.FeedBackObject) {
                    ReportFeedbackHelper.getInstance(mContext).markAsViewed((JsonModels.FeedBackObject) parentObJ);
                }
                else if (parentObJ instanceof JsonModels.SurveyObj) {
                    SurveyFeedsHelper.getInstance(mContext).markAsViewed((JsonModels.SurveyObj) parentObJ);
                }
            }
        }
    }

    /**
     * Synchronized on the instance because both the background load and insertNewsFeeds rebuild
     * the same list. Non-event items come from the last 90 days. The event window runs from three
     * days before the start of today to 14 days after the end of today.
     */
    public synchronized void getDataFromDatabase() {
        long currentTimeSecs = System.currentTimeMillis() / 1000;
        long currentTimeInSeconds=  TimeUtils.getCurrentTimeInSecondsAtDayStart();
        long futureTimeInSeconds =  TimeUtils.getCurrentTimeInSecondsAtDayEnd()+14*86400L;
        long agoTimeInSeconds = currentTimeSecs - 86400L * 90L;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        currentTimeInSeconds = currentTimeInSeconds - 86400L * 3L;
        newsFeedList.clear();
        newsFeedList.addAll(NewsLetterHelper.getInstance(mContext).getNewsLetters(agoTimeInSeconds));
        newsFeedList.addAll(JournalsHelper.getInstance(mContext).getmUnarchiveGroupJournals(agoTimeInSeconds));
        addEventInFeeds(currentTimeInSeconds, futureTimeInSeconds);
        newsFeedList.addAll(ReportFeedbackHelper.getInstance(mContext).getFeedbacks(-1, agoTimeInSeconds));
        newsFeedList.addAll(SurveyFeedsHelper.getInstance(mContext).getSurveys(agoTimeInSeconds));
        // Orders the list newest first by created_on before any hidden items are removed.
        Collections.sort(newsFeedList, new CompareNewsFeed());
        int nunberOfMonthCount = 1;
        long days = 86400L * 30L;
        // Widen the time window month by month until there are enough feeds or 360 days are covered
        while (newsFeedList.size() < 20) {
            getDataFromDatabaseForNext30Days(nunberOfMonthCount, days, futureTimeInSeconds, currentTimeInSeconds);
            if (newsFeedList.size() > 20) {
                break;
            } else {
                // Each pass looks (monthCount + 3) × 30 days back, so monthCount 9 reaches exactly
                // 360 days. That fails this check, so the loop tries at most nine windows, from
                // 120 to 360 days.
                if (thirtyDaysAgo > currentTimeSecs - TimeUnit.DAYS.toSeconds(360L)) {
                    nunberOfMonthCount++;
                } else {
                    break;
                }
            }
        }
        filterNewsFeedList();
        reArrangeFeedList();
    }

    /**
     * Removes every item whose hide_from_timeline is 1. Stepping i back after a removal keeps the
     * element that shifted into slot i from being skipped.
     */
    private void filterNewsFeedList() {
        for (int i = 0; i < newsFeedList.size(); i++) {
            if (newsFeedList.get(i).hide_from_timeline == 1) {
                newsFeedList.remove(i);
                i--;
            }
        }
    }

    /**
     * Pulls every event out of the sorted feed and puts them back at the front, ordered earliest
     * eventTimestamp first. All other items keep their newest-first order after them.
     */
    private void reArrangeFeedList() {
        ArrayList<ParentObJ> eventList = new ArrayList<>();
        for (int i = 0; i < newsFeedList.size(); i++) {
            if (newsFeedList.get(i) instanceof EventJsonModel.Event) {
                eventList.add(newsFeedList.get(i));
                newsFeedList.remove(i);
                i--;
            }
        }
        Collections.sort(eventList, new CompareEventsInNewsFeed());
        newsFeedList.addAll(0, eventList);
    }

    public synchronized void getDataFromDatabaseForNext30Days(int monthCount, long days, long currentTimeInSeconds, long lastTimeInSeconds) {
        long currentTimeSecs = System.currentTimeMillis() / 1000;
        // Example: monthCount 2 with 30-day months gives a bound 150 days before now.
        thirtyDaysAgo = currentTimeSecs - (monthCount * days + days * 3);
        // The bound is still recomputed for a larger monthCount, but the list is then left as it
        // was.
        if (monthCount <= 9) {
            newsFeedList.clear();
            newsFeedList.addAll(NewsLetterHelper.getInstance(mContext).getNewsLetters(thirtyDaysAgo));
            newsFeedList.addAll(JournalsHelper.getInstance(mContext).getmUnarchiveGroupJournals(thirtyDaysAgo));
            addEventInFeeds(lastTimeInSeconds, currentTimeInSeconds);
            newsFeedList.addAll(ReportFeedbackHelper.getInstance(mContext).getFeedbacks(-1, thirtyDaysAgo));
            newsFeedList.addAll(SurveyFeedsHelper.getInstance(mContext).getSurveys(thirtyDaysAgo));
            Collections.sort(newsFeedList, new CompareNewsFeed());
        }
    }

    /**
     * Each event is kept or dropped only by isBeforeAfterValidEvent.
     */
    private void addEventInFeeds(long agoTimeInSeconds, long lastTimeInSeconds) {
        ArrayList<EventJsonModel.Event> list = EventsHelper.getInstance(mContext).getAllEvents();

        ArrayList<EventJsonModel.Event> tempList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                EventJsonModel.Event item = list.get(i);
                boolean isValidEvent = isBeforeAfterValidEvent(item);
                if (isValidEvent)
                    tempList.add(item);
            }
            newsFeedList.addAll(tempList);
        }
    }

    /**
     * An event counts as valid from event_top_before days before its start until event_top_after
     * days after its end. Example: with a before value of 2, an event starting at S shows from S −
     * 172800 seconds onward.
     */
    private boolean isBeforeAfterValidEvent(EventJsonModel.Event event) {
        if (event == null)
            return false;
        int event_top_before = UtilityFunctions.parseIntValue(event.event_top_before);
        int event_top_after = UtilityFunctions.parseIntValue(event.event_top_after);
        long today_timstamp = TimeUtils.getCurrentLocalTimeInSeconds();

        long eventStartTime = TimeUtils.getEventTimeInSeconds(event.eventTimestamp, true);
        long eventEndTime = TimeUtils.getEventTimeInSeconds(event.eventTimestamp, false);
        if (today_timstamp < eventStartTime) {
            //Before event start time
            long eventBeforeTime = eventStartTime - (event_top_before * 86400L);
            if (today_timstamp >= eventBeforeTime)
                return true;
        } else {
            long eventAfterTime;
            //After event end time
            if (UtilityFunctions.hasEventEndTime(event.eventEndTimestamp))
                eventAfterTime = event.eventEndTimestamp + (event_top_after * 86400L);
            else
                eventAfterTime = eventEndTime + (event_top_after * 86400L);

            if (today_timstamp <= eventAfterTime)
                return true;
        }
        return false;
    }

    private class markNewItemsAsViewed extends AsyncTask<ArrayList<ParentObJ>, Void, Void> {
        @Override
        protected Void doInBackground(ArrayList<ParentObJ>... data) {
            markAllNewItemsAsViewed(data[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Orders by created_on descending, so the newest item comes first, and equal values give 0.
     */
    private class CompareNewsFeed implements Comparator<ParentObJ> {

        @Override
        public int compare(ParentObJ item1, ParentObJ item) {
            long currnetTimeStamp = item1.created_on;
            long futureTimeStamp = item.created_on;
            if (futureTimeStamp > currnetTimeStamp) {
                return 1;
            } else if (futureTimeStamp < currnetTimeStamp) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders by eventTimestamp ascending, so the earliest event comes first.
     */
    private class CompareEventsInNewsFeed implements Comparator<ParentObJ> {

        @Override
        public int compare(ParentObJ item1, ParentObJ item) {
            long currnetTimeStamp = item1.eventTimestamp;
            long futureTimeStamp = item.eventTimestamp;
            if (futureTimeStamp < currnetTimeStamp) {
                return 1;
            } else if (futureTimeStamp > currnetTimeStamp) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    private class GetDataTask extends AsyncTask<Void, Void, Void> {
        OnDataLoadListener mListener;

        public GetDataTask(OnDataLoadListener listener) {
            this.mListener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mListener != null) {
                mListener.onDataLoaded("newsfeed");
            }
        }
    }

    public void updatedSyncStatusForReadUnread(JsonModels.NewsFeedResponse response) {
        // Entries that are null or lack an activity id or type are skipped. A non-numeric id makes
        // Integer.parseInt throw before the timestamp below is saved.
        for (JsonModels.Updated obj : response.data.readUnreadActivities.updated) {
            if (obj != null && !TextUtils.isEmpty(obj.getActivity_id()) && !TextUtils.isEmpty(obj.getActivity_type())) {
                updateReadUnreadSyncStatus(Integer.parseInt(obj.getActivity_id()), obj.getIs_deleted(), obj.getActivity_type());
            }
        }
        // Stores the current GMT time as the read/unread sync point once every entry has been
        // applied.
        AppPreference.getInstance(mContext).setReadUnreadTimestamp(TimeUtils.getGMTCurrentTimeInSeconds());
    }

    public void updateReadUnreadSyncStatus(int feedId, String statusFlag, String feedType) {
        // A statusFlag of "1" gives status "0", and any other value gives "1".
        String status = String.valueOf(statusFlag.equals("1") ? 0 : 1);
        // Type codes 1, 2, 3 and 5 go to newsletters, events, journals and documents. Any other
        // code changes nothing.
        if (feedType.equalsIgnoreCase("1")) {
            NewsLetterHelper.getInstance(mContext).updateNewsLetterReadUnreadStatus(status, feedId);
        } else if (feedType.equalsIgnoreCase("2")) {
            EventsHelper.getInstance(mContext).updateEventReadUnreadStatus(status, feedId);
        } else if (feedType.equalsIgnoreCase("3")) {
            JournalsHelper.getInstance(mContext).updateJournalsReadUnreadStatus(status, feedId);
        } else if (feedType.equalsIgnoreCase("5")) {
            DocumentHelper.getInstance(mContext).updateDocReadUnreadStatus(status, feedId);
        }
    }
}
