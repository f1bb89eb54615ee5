/*
 * Keeps app-wide settings and session values in one private SharedPreferences file named
 * "2_WAY_PREF", reached through a lazily created shared instance. Each value has its own string
 * key constant. Setters write through a single editor made in the constructor and commit at once,
 * while getters read back with a fixed default per key when nothing is stored. A few setters turn
 * model objects or a string array into JSON with Gson, but only the sub-group ids are parsed back
 * here; the other JSON getters hand back raw text. clearPreferences removes every key, so all
 * getters fall back to their defaults.
 */
package com.app.twoway.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.twoway.object.AdminForcePopupSettingJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.MembershipCardJsonModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

public class AppPreference implements AppConstant {

    /**
     * Single shared instance, built by the first getInstance call and returned by every later one.
     */
    public static AppPreference mInstance;
    /**
     * Context from the first getInstance call; the constructor uses it to open the preferences
     * file.
     */
    private Context mContext;
    /**
     * Each constant below is the key under which one value is stored. Changing a key's text leaves
     * the value saved under the old text unreachable, so after an upgrade that setting reads as
     * its default.
     */
    private static final String USER_NAME = "user_name";
    private static final String USER_LOGIN_ID = "user_login_id";
    private static final String FCM_ID = "fcm_id";
    private static final String GCM_ID = "gcm_id";

    private static final String SELECTED_MODULE = "selected_module";
    private static final String USER_ID = "user_id";
    private static final String REPORTS_DRAFT_ID = "reports_draft_id";
    private static final String USER_TOKEN = "user_token";
    private static final String VERSION_CODE  = "version_code";
    private static final String SELECTED_LANGUAGE  = "selected_language";
    private static final String PASSCODE = "passcode";
    private static final String LOCK_STATUS  = "lock_status";
    private static final String NEWSLETTER_NOTIFICATION  = "newsletter_notification";
    private static final String JOURNAL_NOTIFICATION  = "journal_notification";
    private static final String EVENT_NOTIFICATION  = "event_notification";
    private static final String GENERAL_NOTIFICATION  = "general_notification";
    private static final String SURVEY_NOTIFICATION  = "survey_notification";
    private static final String FEEDBACK_NOTIFICATION  = "feedback_notification";
    private static final String HAS_MORE_NEWSLETTERs = "has_more_newsletters";
    private static final String HAS_MORE_EVENTS  = "has_more_events";
    private static final String RECENT_SEARCH_STRINGS  = "recent_search_strings";
    private static final String PREF_IS_SUBMITTED_OFFLINE_REPORT  = "PREF_IS_SUBMITTED_OFFLINE_REPORT";
    private static final String IS_REPORT_UNREAD  = "is_report_unread";
    /**
     * The key text here is "allowed"; only the misinformation submission setter and getter below
     * use it.
     */
    private static final String DESTINATION_MISINFORMATION_SUBMISSION  = "allowed";
    private static final String USER_DATA  = "user_data";
    private static final String USER_PASSWORD  = "user_password";
    private static final String CHAT_NOTIFICATION_URL  = "chat_notification_channel_url";
    private static final String CHAT_FCM_ID  = "chat_fcm_id";
    private static final String CHOSEN_MODULE  = "chosen_module";
    private static final String UPDATED_USER_DATA  = "updated_user_data";
    private static final String PREF_IS_DEAL_VIEWED_OFFLINE  = "is_deal_viewed_offline";
    private static final String PREF_IS_SUBMITTED_OFFLINE_EVENT_ATTEND_STATUS  = "is_attending_event";
    private static final String USER_TIME  = "user_time";
    /**
     * SharedPreferences treats a key as any string, so keys with spaces such as this one and the
     * next work like the others.
     */
    private static final String DEVICE_NAME  = "device name";
    private static final String CONTACT_SYNC_PERCENTAGE  = "contact synced";
    private static final String KNOWLEDGE_BASE_AGENT_ID = "kb_agent_id";
    private static final String KNOWLEDGE_BASE_AGENT_NAME = "kb_agent_name";
    private static final String KNOWLEDGE_BASE_AGENT_COVER_IMAGE = "kb_agent_cover_image";
    private static final String DOCUMENT_DATA = "document data";
    private static final String LOCAL_FILE_CHANGED = "local_file_changed";
    private static final String IS_CHECKIN_CHECKOUT_DATE_REQUIRED = "is_checkin_checkout_date_required";
    private static final String ENABLE_RATING = "enable_rating";
    private static final String LOCAL_NOTIFICATION = "local_notification";
    private static final String MINIMUM_RATING_FOR_TAG = "min_rating_for_tag";
    private static final String DELAY_DAYS = "delay_days";
    private static final String REVIEW_TAGS = "review_tags";
    private static final String CAN_USER_REVIEW = "can_user_review";
    private static final String DID_USER_REVIEW = "did_user_review";
    private static final String OWN_REVIEW = "own_review";
    private static final String GROUP_API_REPORT_TYPE = "group_api";
    private static final String GROUP_API_GET_ATTRIBUTE = "report_group_get_attribute";
    private static final String GROUP_API_GET_USER_REPORT = "report_group_user_report";
    private static final String DOCUMENT_NOTIFICATION = "document_notification";
    private static final String DOWNLOADED_DOCUMENT_ID = "downloaded_document_id";
    private static final String DOCUMENT_SHARE_GLOBAL_SETTING = "document_share_global_setting";
    private static final String LOAD_BOARD_STAFF = "load_board_staff";
    private static final String IS_LIVE_STREAMING = "is_live_streaming";
    private static final String IS_SHOW_FIRST_TIME_NOTIFICATION_PERMISSION_POPUP = "is_show_first_time_notification_permission_popup";
    private static final String ADMIN_FORCE_POPUP_DATA = "admin_force_popup_data";
    private static final String USER_MEMBERSHIP_CARD_DATA = "user_membership_card_data";
    private static final String USER_SUB_GROUP_IDS_DATA = "user_sub_group_ids_data";
    private static final String NEXT_LAUNCH_TIME_FOR_ADMIN_FORCE_POPUP = "next_launch_time_for_admin_force_popup";
    private static final String IS_DATA_LOADED = "is_data_loaded";
    private static final String FAVOURITE_TIMESTAMP_DATA = "favourite_timestamp_data";
    private static final String READ_UNREAD_TIMESTAMP_DATA = "read_unread_timestamp_data";
    private static final String IS_APP_FEEDBACK_ENABLED = "is_app_feedback_enabled";
    private static final String IS_DISCLAIMER_ACCEPTED = "is_disclaimer_accepted";
    private static final String DEAL_ONLINE_LABEL = "deal_online_label";
    private static final String CHAT_UNREAD_COUNT = "chat_unread_count";
    private static final String HOME_SCREEN_COUNTER_FOR_NOTIFICATION = "home_screen_counter";
    private static final String APP_LAUNCH_COUNTER_FOR_NOTIFICATION = "app_launch_counter_for_notification";
    private static final String USER_SUB_GROUP_DATA_CHANGED = "user_sub_group_data_changed";

    /**
     * Creates the instance only on the first call and returns that same object afterwards,
     * ignoring the later context arguments. For example, getInstance(a) followed by getInstance(b)
     * gives the object built from a both times.
     */
    public static AppPreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppPreference(context);
        }
        return mInstance;
    }
    // Shared Preferences
    private SharedPreferences mSharedPreferences;
    // Editor for Shared preferences
    private SharedPreferences.Editor mEditor;

    /**
     * Loaded flag, false until something sets it.
     */
    public void setUserDataLoaded(boolean Name) {
        mEditor.putBoolean(IS_DATA_LOADED, Name);
        mEditor.commit();
    }

    public boolean getUserDataLoaded() {
        return mSharedPreferences.getBoolean(IS_DATA_LOADED,false);
    }

    /**
     * Chat notification channel URL; the getter gives null when none is stored.
     */
    public void setChatNotificationUrl(String Name) {
        mEditor.putString(CHAT_NOTIFICATION_URL, Name);
        mEditor.commit();
    }

    public String getChatNotificationUrl() {
        return mSharedPreferences.getString(CHAT_NOTIFICATION_URL, null);
    }

    /**
     * Chat token kept apart from the FCM_ID and GCM_ID keys; null when unset.
     */
    public void setChatFcmId(String Name) {
        mEditor.putString(CHAT_FCM_ID, Name);
        mEditor.commit();
    }

    public String getChatFcmId() {
        return mSharedPreferences.getString(CHAT_FCM_ID, null);
    }

    /**
     * Private, so instances come only from getInstance. It opens the file and fetches the one
     * Editor that every setter reuses. The preferences and editor are assigned only when a
     * non-null context is given.
     */
    private AppPreference(Context context) {
        this.mContext = context;
        if (this.mContext != null) {
            // Shared pref mode
            int PRIVATE_MODE = 0x0000;
            mSharedPreferences = this.mContext.getSharedPreferences("2_WAY_PREF", PRIVATE_MODE);
            // One editor is shared by all setters. Each setter commits right after its put, so no
            // change sits in the editor between calls.
            mEditor = mSharedPreferences.edit();
        }
    }

    /**
     * Token string; the getter returns null when no token has been saved.
     */
    public void setUserToken(String Name) {
        mEditor.putString(USER_TOKEN, Name);
        mEditor.commit();
    }

    public String getUserToken() {
        return mSharedPreferences.getString(USER_TOKEN, null);
    }

    public void setUserPassword(String Name) {
        mEditor.putString(USER_PASSWORD, Name);
        mEditor.commit();
    }

    /**
     * Unlike most string getters here, this one defaults to "" rather than null.
     */
    public String getUserPassword() {
        return mSharedPreferences.getString(USER_PASSWORD, "");
    }

    public void setUserId(int objID) {
        mEditor.putInt(USER_ID, objID);
        mEditor.commit();
    }

    /**
     * Returns 0 when no user id has been stored.
     */
    public int getUserId() {
        return mSharedPreferences.getInt(USER_ID, 0);
    }

    public void setSelectedModule(int objID) {
        mEditor.putInt(SELECTED_MODULE, objID);
        mEditor.commit();
    }

    public int getSelectedModule() {
        // Defaults to -1 rather than 0, so "nothing selected" stays distinct from a module whose
        // id is 0.
        return mSharedPreferences.getInt(SELECTED_MODULE, -1);
    }

    public void setChosenModule(String objID) {
        mEditor.putString(CHOSEN_MODULE, objID);
        mEditor.commit();
    }

    /**
     * Chosen module is a string under its own key. It is stored apart from the int selected
     * module, and neither setter updates the other.
     */
    public String getChosenModule() {
        return mSharedPreferences.getString(CHOSEN_MODULE, null);
    }

    public void setReportDraftID(int objID) {
        mEditor.putInt(REPORTS_DRAFT_ID, objID);
        mEditor.commit();
    }

    /**
     * Returns 0 when no draft id is stored.
     */
    public int getReportDraftID() {
        return mSharedPreferences.getInt(REPORTS_DRAFT_ID, 0);
    }

    public void setUserName(String Name) {
        mEditor.putString(USER_NAME, Name);
        mEditor.commit();
    }

    public String getUserName() {
        return mSharedPreferences.getString(USER_NAME, null);
    }

    public void setUserLoginId(String Name) {
        mEditor.putString(USER_LOGIN_ID, Name);
        mEditor.commit();
    }

    public String getUserLoginId() {
        return mSharedPreferences.getString(USER_LOGIN_ID, null);
    }

    public void setFcmID(String Name) {
        mEditor.putString(FCM_ID, Name);
        mEditor.commit();
    }

    public String getFcmID() {
        return mSharedPreferences.getString(FCM_ID, null);
    }

    /* ******************
    *
    *  Is report unread or read status.
    *
    * */
    public void setIsReportUnread(boolean isReportUnread) {
        // commit writes to storage synchronously and returns a success flag, which these setters
        // do not read.
        mEditor.putBoolean(IS_REPORT_UNREAD, isReportUnread);
        mEditor.commit();
    }

    public boolean getIsReportUnread() {
        return mSharedPreferences.getBoolean(IS_REPORT_UNREAD, false);
    }

    /* ******************
    *
    *  App Version.
    *
    * */
    public void setVersionCode(int version) {
        mEditor.putInt(VERSION_CODE, version);
        mEditor.commit();
    }

    /**
     * Returns 0 when no version code has been stored.
     */
    public int getVersionCode() {
        return mSharedPreferences.getInt(VERSION_CODE, 0);
    }

    /* ******************
    *
    *  Set selected Language.
    *
    * */
    public void setLanguage(String selectedLanguage) {
        mEditor.putString(SELECTED_LANGUAGE, selectedLanguage);
        mEditor.commit();
    }

    public String getLanguage() {
        // null means no language has been chosen yet.
        return mSharedPreferences.getString(SELECTED_LANGUAGE, null);
    }
    /* ******************
    *
    *  Notification Prefs.
    *
    * */
    public void setNewsletterNotification(boolean status) {
        // Every notification getter in this group defaults to true. A category stays on until it
        // is switched off, and clearPreferences turns all of them back on.
        mEditor.putBoolean(NEWSLETTER_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getNewsletterNotification() {
        return mSharedPreferences.getBoolean(NEWSLETTER_NOTIFICATION, true);
    }

    public void setJournalNotification(boolean status) {
        mEditor.putBoolean(JOURNAL_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getJournalNotification() {
        return mSharedPreferences.getBoolean(JOURNAL_NOTIFICATION, true);
    }

    public void setEventNotification(boolean status) {
        mEditor.putBoolean(EVENT_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getEventNotification() {
        return mSharedPreferences.getBoolean(EVENT_NOTIFICATION, true);
    }

    public void setFeedbackNotification(boolean status) {
        mEditor.putBoolean(FEEDBACK_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getFeedbackNotification() {
        return mSharedPreferences.getBoolean(FEEDBACK_NOTIFICATION, true);
    }

    /**
     * "Other" notifications are stored under the GENERAL_NOTIFICATION key.
     */
    public void setOtherNotification(boolean status) {
        mEditor.putBoolean(GENERAL_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getOtherNotification() {
        return mSharedPreferences.getBoolean(GENERAL_NOTIFICATION, true);
    }

    public void setSurveyNotification(boolean status) {
        mEditor.putBoolean(SURVEY_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getSurveyNotification() {
        return mSharedPreferences.getBoolean(SURVEY_NOTIFICATION, true);
    }

    public void setDocumentNotification(boolean status) {
        mEditor.putBoolean(DOCUMENT_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getDocumentNotification() {
        return mSharedPreferences.getBoolean(DOCUMENT_NOTIFICATION, true);
    }

    public void setLocalNotification(boolean status) {
        mEditor.putBoolean(LOCAL_NOTIFICATION, status);
        mEditor.commit();
    }

    public boolean getLocalNotification() {
        return mSharedPreferences.getBoolean(LOCAL_NOTIFICATION, true);
    }

    /* *******************
    *
    * Set secret Pass code.
    *
    * */
    public String getPassCode() {
        // Returns null when no passcode is stored.
        return mSharedPreferences.getString(PASSCODE, null);
    }

    public void setPassCode(String passcode) {
        mEditor.putString(PASSCODE, passcode);
        mEditor.commit();
    }

    /* ************************
    *
    * Lock Status checker.
    *
    * ***********************/
    public boolean getLockStatus() {
        // The lock is off (false) until setLockStatus(true) is called.
        return mSharedPreferences.getBoolean(LOCK_STATUS,false);
    }

    public void setLockStatus(boolean status) {
        mEditor.putBoolean(LOCK_STATUS, status);
        mEditor.commit();
    }
    /* ************************
    *
    * More Data checker
    *
    * ***********************/
    public boolean getHasMoreNewsLetters() {
        // The "has more" flags default to true. Before any setter records false, readers are told
        // that another page of newsletters or events exists.
        return mSharedPreferences.getBoolean(HAS_MORE_NEWSLETTERs,true);
    }

    public void setHasMoreNewsLetters(boolean status) {
        mEditor.putBoolean(HAS_MORE_NEWSLETTERs, status);
        mEditor.commit();
    }
    public boolean getHasMoreEvents() {
        return mSharedPreferences.getBoolean(HAS_MORE_EVENTS,true);
    }

    public void setHasMoreEvents(boolean status) {
        mEditor.putBoolean(HAS_MORE_EVENTS, status);
        mEditor.commit();
    }
    /*
     * @save RecentSearch Text
     * */
    public void setRecentSearchText(String text){
        mEditor.putString(RECENT_SEARCH_STRINGS,text);
        mEditor.commit();
    }
    public String getRecentSearchText(){
        return mSharedPreferences.getString(RECENT_SEARCH_STRINGS,null);
    }

    /*
     *
     * Is Offline Report submitted getter
     * setter
     * */
    public boolean getIsOfflineSumbitReport() {
        // false until an offline report submission is recorded.
        return mSharedPreferences.getBoolean(PREF_IS_SUBMITTED_OFFLINE_REPORT, false);
    }

    public void setIsOfflineSumbitReport(boolean status) {
        mEditor.putBoolean(PREF_IS_SUBMITTED_OFFLINE_REPORT, status);
        mEditor.commit();
    }

    /*
    *  @setDestinationMisInfoSubmittion for misinformation
    * */
    public void setDestinationMisInfoSubmittion(boolean isAllowed){
        mEditor.putBoolean(DESTINATION_MISINFORMATION_SUBMISSION,isAllowed);
        mEditor.commit();
    }
    public boolean getDestinationMisInfoSubmittion(){
        // Allowed (true) unless set to false.
        return mSharedPreferences.getBoolean(DESTINATION_MISINFORMATION_SUBMISSION,true);
    }

    /*
     * @setDocumentShareGlobalSetting for document share settings
     * */
    public void setDocumentShareGlobalSetting(boolean status){
        mEditor.putBoolean(DOCUMENT_SHARE_GLOBAL_SETTING,status);
        mEditor.commit();
    }

    public boolean getDocumentShareGlobalSetting(){
        // Sharing is off (false) until the global setting is stored.
        return mSharedPreferences.getBoolean(DOCUMENT_SHARE_GLOBAL_SETTING,false);
    }


    /* ******************
     *
     *  App Preference Cleared.
     *
     * */
    public void clearPreferences() {
        // clear marks every key in the file for removal, and commit applies it. Afterwards each
        // getter returns its default, including for the user token, user id, passcode and stored
        // JSON.
        mEditor.clear();
        mEditor.commit();

    }
    /*
    * @SaveUser Data
    * */
    public void setUserData(JsonModels.UserProfile data){
        Gson gson = new Gson();
        mEditor.putString(USER_DATA,gson.toJson(data));
        mEditor.commit();
    }
    public String getUserData(){
       return mSharedPreferences.getString(USER_DATA,null);
    }

    /*
    * @SaveAdminForcePopupData
    * */
    public void setAdminForcePopupData(AdminForcePopupSettingJsonModel.AdminForcePopupSetting data){
        Gson gson = new Gson();
        mEditor.putString(ADMIN_FORCE_POPUP_DATA,gson.toJson(data));
        mEditor.commit();
    }
    public String getAdminForcePopupData(){
        return mSharedPreferences.getString(ADMIN_FORCE_POPUP_DATA,null);
    }

    /*
     * @Save user Membership Card Data
     * */
    public void setUserMembershipCardData(MembershipCardJsonModel.MembershipCardDataResponse data){
        Gson gson = new Gson();
        mEditor.putString(USER_MEMBERSHIP_CARD_DATA,gson.toJson(data));
        mEditor.commit();
    }
    public String getUserMembershipCardData(){
        return mSharedPreferences.getString(USER_MEMBERSHIP_CARD_DATA,null);
    }

    /*
     * @user subGroup data
     * */
    public void setUserSubGroupIdsData(String[] data) {
        Gson gson = new Gson();
        String response = null;
        if (data != null) {
            response = gson.toJson(Arrays.asList(data));
        } else {
            response = "";
        }
        mEditor.putString(USER_SUB_GROUP_IDS_DATA,response);
        mEditor.commit();
    }

    public String[] getUserSubGroupIdsData() {
        Gson gson = new Gson();
        // A TypeToken carries the generic type Collection<String>, which a plain class literal
        // cannot; Gson builds a list for it.
        Type type = new TypeToken<Collection<String>>(){}.getType();
        // Reads "" when the key is absent. Gson returns null for empty input rather than throwing,
        // which leads to the null branch.
        Collection<String> enums = gson.fromJson(mSharedPreferences.getString(USER_SUB_GROUP_IDS_DATA,""), type);
        if (enums!=null){
            // Copies the ids into an array in stored order, so ["3","7"] gives {"3","7"}.
            return enums.toArray(new String[enums.size()]);
        }else {
            return null;
        }
    }

    /**
     * This change flag is independent: setUserSubGroupIdsData does not set it, so callers must set
     * it themselves.
     */
    public void setUserSubGroupDataChanged(boolean status){
        mEditor.putBoolean(USER_SUB_GROUP_DATA_CHANGED,status);
        mEditor.commit();
    }

    public boolean getUserSubGroupDataChanged(){
        return mSharedPreferences.getBoolean(USER_SUB_GROUP_DATA_CHANGED,false);
    }

    /*
    * @SaveUserMoreData
    * */
    public void setUserUpdatedData(JsonModels.UserProfile data){
        Gson gson = new Gson();
        mEditor.putString(UPDATED_USER_DATA,gson.toJson(data));
        mEditor.commit();
    }
    public String getUpdatedUserData(){
        return mSharedPreferences.getString(UPDATED_USER_DATA,null);
    }


    /*
     *
     * @setDealViewedOffline getter
     * setter
     * */
    public boolean isDealViewedOffline() {
        // true until set otherwise.
        return mSharedPreferences.getBoolean(PREF_IS_DEAL_VIEWED_OFFLINE, true);
    }

    public void setIsDealViewedOffline(boolean isAllowed) {
        mEditor.putBoolean(PREF_IS_DEAL_VIEWED_OFFLINE, isAllowed);
        mEditor.commit();
    }

    /*
     *
     * Is Attend Offline Event submitted getter
     * setter
     * */
    public boolean getIsOfflineSumbitEventAttendStatus() {
        // Also defaults to true, unlike the offline report flag above.
        return mSharedPreferences.getBoolean(PREF_IS_SUBMITTED_OFFLINE_EVENT_ATTEND_STATUS, true);
    }

    public void setIsOfflineSumbitEventAttendStatus(boolean status) {
        mEditor.putBoolean(PREF_IS_SUBMITTED_OFFLINE_EVENT_ATTEND_STATUS, status);
        mEditor.commit();
    }

    /*
     * @DeviceName
     * */

    public String getDeviceName() {
        // Returns "" when no device name is stored.
        return mSharedPreferences.getString(DEVICE_NAME, "");
    }

    public void setDeviceName(String deviceName) {
        mEditor.putString(DEVICE_NAME,deviceName);
        mEditor.commit();
    }
    /*
     *
     * @contact percentage of synced contact
     * */

    public void setContactPercentage(int updatePercentage) {
        // The int is stored as given; nothing here keeps it within 0 to 100.
        mEditor.putInt(CONTACT_SYNC_PERCENTAGE, updatePercentage);
        mEditor.commit();
    }
    public int getContactPercentage(){
        return mSharedPreferences.getInt(CONTACT_SYNC_PERCENTAGE, 0);
    }

    /*
     *
     * @Knowledge Base Agent details
     * */
    public void setKnowledgeBaseAgentDetails(String agentName, String agentId, String coverImage) {
        mEditor.putString(KNOWLEDGE_BASE_AGENT_ID, agentId);
        mEditor.putString(KNOWLEDGE_BASE_AGENT_NAME,agentName);
        mEditor.putString(KNOWLEDGE_BASE_AGENT_COVER_IMAGE,coverImage);
        mEditor.commit();
    }
    public String[] getKnowledgeBaseAgentDetails(){
        // The returned order is id, name, cover, which is not the setter's parameter order. For
        // example, setKnowledgeBaseAgentDetails("Help","42","c.png") reads back as
        // {"42","Help","c.png"}. Any missing entry comes back as "".
        String agentDetails[] = {mSharedPreferences.getString(KNOWLEDGE_BASE_AGENT_ID, ""), mSharedPreferences.getString(KNOWLEDGE_BASE_AGENT_NAME, ""), mSharedPreferences.getString(KNOWLEDGE_BASE_AGENT_COVER_IMAGE, "")};
        return agentDetails;
    }

    /*
     *
     * @Opened document details
     * */
    public void setOpenedDocumentDetails(String document) {
        // Holds one document string, and each call replaces the one before; getDocumentData
        // returns null if none is stored.
        mEditor.putString(DOCUMENT_DATA, document);
        mEditor.commit();
    }
    public String getDocumentData(){
        return mSharedPreferences.getString(DOCUMENT_DATA, null);
    }

    /**
     * false until a local file change is recorded.
     */
    public void setLocalFileChanged(boolean fileChanged) {
        mEditor.putBoolean(LOCAL_FILE_CHANGED, fileChanged);
        mEditor.commit();
    }
    public boolean getLocalFileChanged(){
        return mSharedPreferences.getBoolean(LOCAL_FILE_CHANGED, false);
    }

    public void setIsCheckInOutDateRequired(boolean status) {
        // put returns the same editor, so chaining commit is equivalent to the two-statement form
        // used elsewhere.
        mEditor.putBoolean(IS_CHECKIN_CHECKOUT_DATE_REQUIRED, status).commit();
    }
    public boolean getIsCheckInOutDateRequired() {
        // Dates are treated as required (true) until set otherwise.
        return mSharedPreferences.getBoolean(IS_CHECKIN_CHECKOUT_DATE_REQUIRED, true);
    }

    public void setIsRatingEnabled(boolean status) {
        mEditor.putBoolean(ENABLE_RATING, status).commit();
    }
    /**
     * Rating is off (false) by default.
     */
    public boolean getIsRatingEnabled() {
        return mSharedPreferences.getBoolean(ENABLE_RATING, false);
    }

    public void setShowReviewBelow(int status) {
        // Stored under the MINIMUM_RATING_FOR_TAG key; the getter returns 0 when unset.
        mEditor.putInt(MINIMUM_RATING_FOR_TAG, status).commit();
    }
    public int getShowReviewBelow() {
        return mSharedPreferences.getInt(MINIMUM_RATING_FOR_TAG, 0);
    }

    public void setDelayDays(int status) {
        // The count is stored as given, with no conversion; 0 when unset.
        mEditor.putInt(DELAY_DAYS, status).commit();
    }
    public int getDelayDays() {
        return mSharedPreferences.getInt(DELAY_DAYS, 0);
    }

    /**
     * Tags are kept as one string, null when absent.
     */
    public void setReviewTags(String status) {
        mEditor.putString(REVIEW_TAGS, status).commit();
    }
    public String getReviewTags() {
        return mSharedPreferences.getString(REVIEW_TAGS, null);
    }

    public void setCanUserReview(boolean status) {
        mEditor.putBoolean(CAN_USER_REVIEW, status).commit();
    }
    public boolean getCanUserReview() {
        // true by default, while the did-review flag below defaults to false.
        return mSharedPreferences.getBoolean(CAN_USER_REVIEW, true);
    }

    public void setDidUserReviewed(boolean status) {
        mEditor.putBoolean(DID_USER_REVIEW, status).commit();
    }
    public boolean getDidUserReviewed() {
        return mSharedPreferences.getBoolean(DID_USER_REVIEW, false);
    }

    public void setHotelReviewText(String name) {
        // This setter and getHotelReview share the OWN_REVIEW key; null when nothing is saved.
        mEditor.putString(OWN_REVIEW, name).commit();
    }
    public String getHotelReview() {
        return mSharedPreferences.getString(OWN_REVIEW, null);
    }

    /**
     * Three separate flags, one for each group API response; each defaults to false and is set on
     * its own.
     */
    public void setDidReportTypeReceived(boolean status) {
        mEditor.putBoolean(GROUP_API_REPORT_TYPE, status);
        mEditor.commit();
    }
    public boolean getDidReportTypeReceived() {
        return mSharedPreferences.getBoolean(GROUP_API_REPORT_TYPE, false);
    }

    public void setDidGetAttributeReceived(boolean status) {
        mEditor.putBoolean(GROUP_API_GET_ATTRIBUTE, status);
        mEditor.commit();
    }
    public boolean getDidGetAttributeReceived() {
        return mSharedPreferences.getBoolean(GROUP_API_GET_ATTRIBUTE, false);
    }

    public void setDidGetUserReport(boolean status) {
        mEditor.putBoolean(GROUP_API_GET_USER_REPORT, status);
        mEditor.commit();
    }
    public boolean getDidGetUserReport() {
        return mSharedPreferences.getBoolean(GROUP_API_GET_USER_REPORT, false);
    }

    public void setDownloadedDocumentId(String status) {
        // Holds one document id, null when none is recorded.
        mEditor.putString(DOWNLOADED_DOCUMENT_ID, status).commit();
    }
    public String getDownloadedDocumentId() {
        return mSharedPreferences.getString(DOWNLOADED_DOCUMENT_ID, null);
    }


    /**
     * false until set.
     */
    public void setLoadBoardStaff(boolean status) {
        mEditor.putBoolean(LOAD_BOARD_STAFF, status);
        mEditor.commit();
    }

    public boolean getLoadBoardStaff() {
        return mSharedPreferences.getBoolean(LOAD_BOARD_STAFF, false);
    }

    /**
     * false until set.
     */
    public void setIsLiveStreaming(boolean isLiveStreaming) {
        mEditor.putBoolean(IS_LIVE_STREAMING, isLiveStreaming);
        mEditor.commit();
    }

    public boolean getIsLiveStreaming() {
        return mSharedPreferences.getBoolean(IS_LIVE_STREAMING, false);
    }


    /**
     * The long is stored as given; 0L when never set.
     */
    public void setNextLaunchTimeForAdminForcePopup(long launchTime) {
        mEditor.putLong(NEXT_LAUNCH_TIME_FOR_ADMIN_FORCE_POPUP, launchTime);
        mEditor.commit();
    }

    public long getNextLaunchTimeForAdminForcePopup() {
        return mSharedPreferences.getLong(NEXT_LAUNCH_TIME_FOR_ADMIN_FORCE_POPUP, 0L);
    }

    /**
     * Same long storage as above, with its own key and a default of 0L.
     */
    public void setFavouriteTimestamp(long timeStamp) {
        mEditor.putLong(FAVOURITE_TIMESTAMP_DATA, timeStamp);
        mEditor.commit();
    }

    public long getFavouriteTimestamp() {
        return mSharedPreferences.getLong(FAVOURITE_TIMESTAMP_DATA, 0L);
    }

    /**
     * Independent of the favourite timestamp; 0L when never set.
     */
    public void setReadUnreadTimestamp(long timeStamp) {
        mEditor.putLong(READ_UNREAD_TIMESTAMP_DATA, timeStamp);
        mEditor.commit();
    }

    public long getReadUnreadTimestamp() {
        return mSharedPreferences.getLong(READ_UNREAD_TIMESTAMP_DATA, 0L);
    }

    /**
     * Feedback is off (false) until enabled.
     */
    public void setIsAppFeedbackEnabled(boolean isEnabled) {
        mEditor.putBoolean(IS_APP_FEEDBACK_ENABLED, isEnabled);
        mEditor.commit();
    }

    public boolean getIsAppFeedbackEnabled() {
        return mSharedPreferences.getBoolean(IS_APP_FEEDBACK_ENABLED, false);
    }

    /**
     * The status is an int, not a boolean; 0 when never set.
     */
    public void setDisclaimerStatus(int status) {
        mEditor.putInt(IS_DISCLAIMER_ACCEPTED, status);
        mEditor.commit();
    }

    public int getDisclaimerStatus() {
        return mSharedPreferences.getInt(IS_DISCLAIMER_ACCEPTED, 0);
    }

    /**
     * Label text, "" when unset.
     */
    public void setDealOnlineLabel(String label) {
        mEditor.putString(DEAL_ONLINE_LABEL, label);
        mEditor.commit();
    }

    public String getDealOnlineLabel() {
        return mSharedPreferences.getString(DEAL_ONLINE_LABEL, "");
    }

    /**
     * The count is stored as given. To count up, callers read with the getter and write back the
     * new value, since nothing here increments it.
     */
    public void setChatUnreadCount(int count) {
        mEditor.putInt(CHAT_UNREAD_COUNT, count);
        mEditor.commit();
    }

    public int getChatUnreadCount() {
        return mSharedPreferences.getInt(CHAT_UNREAD_COUNT, 0);
    }


    /**
     * Counter stored as given; 0 when never set.
     */
    public void setHomeScreenCounterForNotification(int count) {
        mEditor.putInt(HOME_SCREEN_COUNTER_FOR_NOTIFICATION, count);
        mEditor.commit();
    }

    public int getHomeScreenCounterForNotification() {
        return mSharedPreferences.getInt(HOME_SCREEN_COUNTER_FOR_NOTIFICATION, 0);
    }


    /**
     * Same read-then-write pattern as the counter above, under its own key.
     */
    public void setAppLaunchCounterForNotification(int count) {
        mEditor.putInt(APP_LAUNCH_COUNTER_FOR_NOTIFICATION, count);
        mEditor.commit();
    }

    public int getAppLaunchCounterForNotification() {
        return mSharedPreferences.getInt(APP_LAUNCH_COUNTER_FOR_NOTIFICATION, 0);
    }

    /**
     * false until set to true.
     */
    public void setIsShowFirstTimeNotificationPermissionPopup(boolean isTurned) {
        mEditor.putBoolean(IS_SHOW_FIRST_TIME_NOTIFICATION_PERMISSION_POPUP, isTurned);
        mEditor.commit();
    }

    public boolean getIsShowFirstTimeNotificationPermissionPopup() {
        return mSharedPreferences.getBoolean(IS_SHOW_FIRST_TIME_NOTIFICATION_PERMISSION_POPUP, false);
    }


}
