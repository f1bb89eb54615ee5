/*
 * Defines the app's shared constants in one interface: backend endpoint URLs, storage image
 * prefixes, request tags, bundle and intent keys, and numeric or string type codes. Each endpoint
 * is MAIN_URL joined with a path, and each image prefix is S3_MAIN_URL joined with an upload
 * folder, so moving either host means editing one literal. Every field is a compile-time constant,
 * so the compiler copies its value into each class that reads it, and any change needs those
 * classes rebuilt. Several codes in separate groups share the same number or string, so callers
 * must compare against the constant from the right group.
 */
package com.app.twoway.data;

/**
 * Interface fields are implicitly public, static and final, so any class that implements
 * AppConstant can read these names unqualified.
 */
public interface AppConstant {
    String KEY_FILTER_DATA = "filter_data";

    String ID = "id";
    /**
     * Holds the same string as KEY_USER_ID further down, so either name writes and reads the same
     * map or bundle entry.
     */
    String USER_ID = "user_id";

    /**
     * Written out as its own literal rather than built from MAIN_URL, though it equals MAIN_URL
     * plus "rest/"; changing the host in MAIN_URL leaves this value behind.
     */
    String BASE_URL = "https://admin.backend.example/rest/";
    String MAIN_URL = "https://admin.backend.example/";
    /**
     * The image and document prefixes at the upload-folder blocks below are all built on this
     * host, not on MAIN_URL.
     */
    String S3_MAIN_URL = "https://media.storage.example/";

    String SEND_BIRD_KEY = "YOUR_SENDBIRD_APP_ID";

    String SEND_BIRD_KEY_STAGING_PRODUCTION = "YOUR_SENDBIRD_STAGING_APP_ID";

    /**
     * Concatenation of constants is itself a constant expression, so this value is fixed at
     * compile time as MAIN_URL followed by rest/user/mark-viewed.
     */
    String MARK_VIEW_URL = MAIN_URL + "rest/user/mark-viewed";
    String MARK_FAVOURITE_URL = MAIN_URL + "rest/user/mark-favourite";
    /**
     * Ends with "timestamp=", so the caller appends the value directly; appending 0 yields
     * "...get-favourites?timestamp=0". The same pattern holds for every URL here ending in "=".
     */
    String GET_FAVOURITE_DATA_URL = MAIN_URL + "rest/user/get-favourites?timestamp=";
    String GET_NAVIGATION_MENU_STRING_URL = MAIN_URL + "rest/user/get-nav-list";
    String UPDATE_NOTIFICATION_STATUS_URL = MAIN_URL + "rest/user/update-notification-status";
    String GET_COMMITTEES_URL = MAIN_URL + "rest/committees/list?timestamp=";
    String GET_BOARD_AND_STAFF_URL = MAIN_URL + "rest/boardstaff/list?timestamp=";
    String GET_DESTINATION_URL = MAIN_URL + "rest/destination/listv2?timestamp=";
    /**
     * Ends with "destination_id=", so the destination id is appended as the last query value, for
     * example "...get-reviews?destination_id=42".
     */
    String GET_DESTINATION_REVIEW_URL = MAIN_URL + "rest/destination/get-reviews?destination_id=";
    String GET_APP_VERSION_URL = MAIN_URL + "rest/user/api-version";
    String GET_DESTINATION_SETTING_URL = MAIN_URL + "rest/user/get-dest-setting";
    String UPDATE_DEVICE_TOKEN_URL = MAIN_URL + "rest/user/save-token";
    String POST_SET_USER_PASSWORD_URL = MAIN_URL + "rest/user/set-password";
    String GET_BASE_FLEET_URL = MAIN_URL + "rest/user/get-fleet-base";
    String GET_CLEAR_NOTIFICATION_BADGE_URL = MAIN_URL + "rest/user/reset-badge";
    String GET_MEMBERSHIP_CARD_DATA_URL = MAIN_URL + "rest/user/membership-card";
    String LOGOUT_URL = MAIN_URL + "rest/user/logout";
    String POST_DESTINATION_REVIEW_URL = MAIN_URL + "rest/destination/review";
    String LOGIN_URL = MAIN_URL + "rest/user/login";
    String GET_USER_PROFILE_URL = MAIN_URL + "rest/user/profile";
    String GET_CURRENT_ISSUES_URL = MAIN_URL + "rest/user/current-issues";

    String POST_CHECK_USER_ID_URL = MAIN_URL + "rest/user/loginusername";
    String POST_VERIFY_OTP_URL = MAIN_URL + "rest/user/verifyotp";
    String MARK_READ_URL = MAIN_URL + "rest/user/mark-read";
    /**
     * Ends with a bare "?", so the caller appends the whole query string without a leading "?";
     * GET_ATTRIBUTE_URL and GET_SURVEYS_URL follow the same form.
     */
    String GET_NEWSFEED_URL = MAIN_URL + "rest/user/feeds?";
    String LOST_ID_URL = MAIN_URL + "rest/user/forgot-username";
    String LOST_PASSWORD_URL = MAIN_URL + "rest/user/password-link";
    String UPDATE_FORCE_POPUP_USER_ACTION_URL = MAIN_URL + "rest/user/update-forced-popup-user-action";
    String GET_FORCE_POPUP_SETTING_URL = MAIN_URL + "rest/user/get-forced-popup-setting";
    String UPDATE_DISCLAIMER_STATUS_URL = MAIN_URL + "rest/user/update-disclaimer-status";
    String GET_CONTACTS_URL = MAIN_URL + "rest/contacts/listv2";
    String GET_USER_IDS_URL = MAIN_URL + "rest/contacts/users";
    String GET_DOCUMENTS_URL = MAIN_URL + "rest/documents/list2?timestamp=";
    String GET_DOCUMENT_SEARCH_URL = MAIN_URL + "rest/documents/search?text=";
    String GET_JOURNALS_URL = MAIN_URL + "rest/journals/list?timestamp=";
    String GET_NEWSLETTER_URL = MAIN_URL + "rest/newsletters/list?timestamp=";
    String GET_NOTIFICATIONS_URL = MAIN_URL + "rest/notifications/list?timestamp=";
    String GET_USER_REPORTS_URL = MAIN_URL + "rest/reports/get-user-report?timestamp=";
    String GET_USER_REPORT_FEEDBACKS_URL = MAIN_URL + "rest/reports/get-user-report-feedback?timestamp=";
    String GET_REPORTS_READ_UNREAD_URL = MAIN_URL + "rest/reports/get-user-allreport-feedback?timestamp=";
    String SAVE_REPORT_FEEDBACK_URL = MAIN_URL + "rest/reports/save-report-feedback";
    String GET_REPORTS_URL = MAIN_URL + "rest/reports/getReports2?timestamp=";
    String MARK_REPORT_FEEDBACK_URL = MAIN_URL + "rest/reports/mark-feedback-read";
    String GET_ALL_ATTRIBUTE_URL = MAIN_URL + "rest/reports/get-report-types";
    String GET_ATTRIBUTE_URL = MAIN_URL + "rest/reports/get-report-type-attributes?";
    String ADD_REPORT_URL = MAIN_URL + "rest/reports/add-report2";
    String GET_SURVEYS_URL = MAIN_URL + "rest/surveys/get-surveys?";

    /**
     * Every tag value in this block is distinct, which keeps one tag from matching another
     * request; REPORT_READ_UNREAD_TAG is the one value that does not start with "tag_", so
     * matching on that prefix would miss it.
     */
    String POST_SET_USER_PASSWORD_TAG = "tag_set_password";
    String REPORT_READ_UNREAD_TAG = "report_read_unread_tag";
    String GET_ALL_ATTRIBUTE_TAG = "tag_all_attribute";
    String MARK_VIEW_TAG = "tag_mark_viewed";
    String MARK_FAVOURITE_TAG = "tag_mark_favourite";
    String GET_FAVOURITE_DATA_TAG = "tag_get_favourite_data";
    String GET_APP_FEEDBACK_TAG = "tag_app_feedback";
    String POST_CHECK_USER_ID_TAG = "tag_login_id_check";
    String POST_VERIFY_OTP_TAG = "tag_verify_otp";
    String GET_CLEAR_NOTIFICATION_BADGE_TAG = "tag_clear_notification_badge";
    String GET_DESTINATION_SETTING_TAG = "tag_destination_setting";
    String POST_DESTINATION_REVIEW_TAG = "tag_destination_post_reviews";
    String GET_DESTINATION_REVIEW_TAG = "tag_destination_get_reviews";
    String GET_NAVIGATION_MENU_STRING_TAG = "tag_navigation_menu_string";
    String GET_DOCUMENT_SEARCH_TAG = "tag_document_search";
    String GET_USER_IDS_TAG = "tag_get_user_ids";
    String GET_MEMBERSHIP_CARD_DATA_TAG = "tag_membership_card_data";
    String GET_FORCE_POPUP_SETTING_TAG = "tag_force_popup_setting";
    String UPDATE_FORCE_POPUP_USER_ACTION_TAG = "tag_update_force_popup_user_action";


    String GET_KNOWLEDGE_BASE_CATEGORY_TAG = "tag_knowledge_base_category";
    String GET_KNOWLEDGE_BASE_ARTICLE_TAG = "tag_knowledge_base_article";
    String GET_KNOWLEDGE_BASE_DETAILS_TAG = "tag_knowledge_base_details";
    String GET_KNOWLEDGE_BASE_AGENT_TAG = "tag_knowledge_base_agent_task";
    String DEVICE_TYPE = "android";
    /**
     * Holds a color name, not a status; the status text itself is STATUS_PENDING, and DRAFT_COLOR
     * holds the matching name for drafts.
     */
    String PENDING_AUTO_SUBMIT = "dark_orange";
    String KEY_EMAIL = "Email";
    String KEY_PASSWORD = "Password";
    String KEY_DEVICE_TYPE = "device_type";
    String KEY_DATE = "key_date";
    String KEY_NAME = "name";
    String KEY_USER_NAME = "username";
    String POSITION = "position";
    String KEY_CONTACT_SELECTION_TYPE = "Contact Selection Type";
    String KEY_CONTACT_COMMITTEE_SELECTION_POSITION = "Contact Committee Selection Position";
    String KEY_CONTACT_SELECTION_TYPE_NAME = "Contact Selection Type Name";
    String KEY_CONTACT_EXPAND_GROUP_POSITION = "Contact expand group Position";
    String KEY_CLASS_NAME = "key_class_name";
    String KEY_DISPLAY_NAME = "displayname";
    /**
     * Shares the value "type" with TYPE, so both name the same entry.
     */
    String KEY_TYPE = "type";
    String KEY_DATA = "data";
    String API_KEY = "YOUR_API_KEY";
    String CONTACTS = "contacts";
    /**
     * Part of the request-code block from 1233 to 1250 spread through this interface, whose values
     * are all distinct; a new code should avoid that range.
     */
    int ACTIVITY_REPORT_DETAILS_REQUEST_CODE = 1236;
    String SUCCESS = "success";
    String FAILED = "failed";
    int RANK = 1;
    /**
     * ZERO and ONE are Strings while MINUS_ONE is an int, so the first two must be compared with
     * equals rather than ==.
     */
    String ZERO = "0";
    String ONE = "1";
    int MINUS_ONE = -1;
    int ADMIN_FORCE_POPUP_INTERVAL_DAYS = 3;
    /**
     * Stands apart from the attribute-type block further down, where it fills the gap between
     * ATTRIBUTE_SAME_SELECTION (14) and ATTRIBUTE_MULTIPLE_PICKER (16).
     */
    int ATTRIBUTE_SINGLE_PICKER = 15;

    String IS_SAVE_PASSWORD = "is_save_password";
    String MODULE_ITEM_ID = "module_item";
    int ITEM_FAVOURITE_TYPE = 1;
    /**
     * Sent is 0 and unsent is 1, while ITEM_FAVOURITE_TYPE is also 1, so a status must be checked
     * against these two constants and not against the type pair.
     */
    int ITEM_FAVOURITE_SENT_STATUS = 0;
    int ITEM_FAVOURITE_UNSENT_STATUS = 1;
    int ITEM_NON_FAVOURITE_TYPE = 0;
    String KEY_ACCESS_TOKEN = "Fld-Access-Token";
    /**
     * Shares "is" with ICELANDIC below; likewise ENGLISH and LANGUAGE_ENGLISH are both "en" and
     * SPANISH and LANGUAGE_SPANISH are both "es". These are two-letter ISO 639-1 codes, the form
     * Locale.getLanguage returns.
     */
    String LANGUAGE_ICELANDIC = "is";
    String KEY_API_KEY = "ApiKey";
    String SPANISH = "es";
    String ENGLISH = "en";
    String LANGUAGE_ENGLISH = "en";

    String LANGUAGE_SPANISH = "es";
    String TYPE_NOTIFICATION = "type_notification";
    String KEY_DESCRIPTION = "key_description";
    String TYPE = "type";
    /**
     * Content types run 1 to 7 without gaps; they use their own numbering, so CONTENTTYPE_REPORTS
     * is 5 while ACTIVITY_REPORTS is 4.
     */
    int CONTENTTYPE_NORMAL = 1;
    int CONTENTTYPE_NEWSLETTER = 2;
    int CONTENTTYPE_EVENTS = 3;
    int CONTENTTYPE_JOURNALS = 4;
    int CONTENTTYPE_REPORTS = 5;
    int CONTENTTYPE_SURVEY = 6;
    int CONTENTTYPE_DOCUMENT = 7;
    String KEY_REPORT_ID = "key_report_id";
    String KEY_REPORT_NAME = "key_report_name";
    String KEY_REPORT_DESC = "key_report_desc";
    String KEY_DRAFT = "draft";
    String KEY_INFO_IMAGE = "image";
    String KEY_HAS_INFOSCREEN = "hasinfoscreen";
    String KEY_INFOSCREEN_CONTENT = "infoscreen_content";
    String KEY_IS_APP_FEEDBACK = "is_app_feedback";
    String KEY_OTP = "otp";
    String KEY_FROM_CURRENT_ISSUE = "key_current_issue";
    String KEY_USER_ID = "user_id";
    String KEY_ID = "key_id";
    String JOURNALS = "journals";
    String NEWSLETTER = "news_letter";
    String NOTIFICATIONS = "notifications";
    String REPORT = "report";
    String DOCUMENTS = "documents";
    String NEWSFEED = "newsfeed";
    String FAVOURITES = "favourites";
    String EVENTS = "events";
    String COMMITTEES = "committees";
    String CITIES = "cities";
    String EMERGENCIES = "emergencies";
    String DESTINATION = "destination";
    String REPORT_TYPE = "report_type";
    String REPORT_GROUP = "report_group";
    String REPORT_ATTRIBUTE = "report_attribute";
    String REPORT_FEEDBACK = "report_feedback";
    String REPORT_TIME_STAMP = "report_time_stamp";
    String TITLE = "title";
    String ABOUT = "about";
    String All = "all";
    String BASE_AND_FLEET = "base_fleet";
    String BOARD_AND_STAFF = "board_staff";
    String KNOWLEDGE_BASE_ARTICLE = "knowledge_base_article";
    String KNOWLEDGE_BASE_CATEGORY = "knowledge_base_category";
    String DESCRIPTION = "description";
    String MODULE_ID = "module_id";
    String PROGRESS = "progress";
    String ATTACHMENTS = "attachments";
    String DRAFT_COLOR = "gray";
    /**
     * Display strings compared as exact, case-sensitive text, separate from the int draft and
     * offline codes that follow.
     */
    String STATUS_PENDING = "PENDING AUTO SUBMIT";
    String STATUS_SUBMITTED = "STATUS AUTO SUBMITTED";
    int DRAFT_REPORT = 1;
    int SUBMITTED_OFFLINE_REPORT = 2;
    int EMPTY_HIRE_DATE_DEFAULT_YEAR = 3000;
    int DOCUMENT_SHARING_OFF = 0;
    int DOCUMENT_SHARING_ON = 1;
    int CONTINUOUS = 0;
    /**
     * CONTINUOUS and IMMEDIATE are both 0, so a switch cannot list both as case labels; Java
     * rejects duplicate case constants at compile time.
     */
    int IMMEDIATE = 0, IMMEDIATE_SURVEY = 2;
    int DOWN = 2, UP = 1;
    /**
     * The name is used as it stands; its value is the key "response".
     */
    String RESPONSE_JSON_ARRAY_NAMR = "response";
    int ACTIVITY_NEWSLETTER = 1;
    int ACTIVITY_EVENTS = 2;
    /**
     * ACTIVITY_REPORTS shares 4 with ACTIVITY_NOTIFICATIONS and FRAGMENT_JOURNALS, so these codes
     * only stay apart when read in separate contexts.
     */
    int ACTIVITY_JOURNALS = 3;
    int ACTIVITY_REPORTS = 4;
    int ACTIVITY_DOCUMENTS = 5;
    int FRAGMENT_JOURNALS = 4;
    int FRAGMENT_DOCUMENTS = 6;


    int REQUEST_CODE_CONTACT_SELECTION_ACTIVITY = 1245;

    /**
     * Selection types run 0 to 3 without gaps, starting at zero.
     */
    int SELECTION_TYPE_BOARD = 0;
    int SELECTION_TYPE_STAFF = 1;
    int SELECTION_TYPE_SPECIAL_COMMITTEE = 2;
    int SELECTION_TYPE_GENERAL_COMMITTEE = 3;

    int CONTACT_PAGE_SIZE_250 = 250;
    int CONTACT_PAGE_SIZE_500 = 500;

    //region Event Response RSVP Status
    String GOING = "1";
    /**
     * RSVP codes are Strings and are declared out of numeric order: going is "1", can't go is "2",
     * maybe is "3". Compare them with equals.
     */
    String MAY_BE = "3";
    String CANT_GO = "2";
    //endregion
    int HAS_INFO_SCREEN = 1;
    int NO_INFO_SCREEN = 0;

    //region Event Recurring Types
    int EVENT_RECURRING_TYPE = 1;
    int EVENT_NON_RECURRING_TYPE = 0;
    //endregion
    //region Event Recurring Settings Types
    int EVENT_RECURRING_EVERY_DAY = 1;
    /**
     * The custom sub-types below reuse the values 1 to 4, so a custom sub-type must be read only
     * after EVENT_RECURRING_CUSTOM (6) has been matched.
     */
    int EVENT_RECURRING_EVERY_WEEK = 2;
    int EVENT_RECURRING_EVERY_FORTNIGHT = 3;
    int EVENT_RECURRING_EVERY_MONTH = 4;
    int EVENT_RECURRING_EVERY_YEAR = 5;
    int EVENT_RECURRING_CUSTOM = 6;
    int EVENT_RECURRING_CUSTOM_DAY = 1;
    int EVENT_RECURRING_CUSTOM_WEEK = 2;
    int EVENT_RECURRING_CUSTOM_MONTH = 3;
    int EVENT_RECURRING_CUSTOM_ANNUAL = 4;
    //endregion
    int BASE = 2;
    /**
     * These codes run from 2 to 6 without gaps, while the sub-attribute flags after them use 0 and
     * 1.
     */
    int EQUIPMENT = 3;
    int EQUIPMENT1 = 4;
    int EQUIPMENT2 = 5;
    int GROUP = 6;
    int NO_SUBATTRIBUTE_TYPE = 0;
    int YES_SUBATTRIBUTE_TYPE = 1;

    String FILE_PREFIX = "file-";
    int REQUEST_CODE_EDIT_PROFILE_ACTIVITY = 1000;
    String PROFILE_API_FROM_SPLASH = "profileApiFromSplash";
    int REQUEST_CODE_TERMS_CONDITION = 1246;
    int REQUEST_CODE_FETCH_LOCATION = 1249;
    String DEALS = "deals";
    int ACTIVITY_NOTIFICATIONS = 4;
    /**
     * Attribute type codes are not contiguous; the values used here are 1, 2, 3, 5, 7, 8, 9, 13,
     * 14, 16, 17, 18 and 19, plus 15 from ATTRIBUTE_SINGLE_PICKER above.
     */
    int ATTRIBUTE_TYPE_TEXT = 1;
    int ATTRIBUTE_TYPE_TEXT_AREA = 2;
    int ATTRIBUTE_CALENDER = 3;
    int ATTRIBUTE_RATING = 5;
    int ATTRIBUTE_IMAGE = 9;
    int ATTRIBUTE_MULTICHOICE_CHECKBOX = 8;
    int ATTRIBUTE_NEXT_SELECTION = 7;
    int ATTRIBUTE_RADIO_BUTTON = 13;
    int ATTRIBUTE_SAME_SELECTION = 14;
    int ATTRIBUTE_MULTIPLE_PICKER = 16;
    int ATTRIBUTE_CHECKBOX_ELEMENT = 17;
    int ATTRIBUTE_UPLOAD_CSV = 18;
    int ATTRIBUTE_YES_NO_CONDITIONAL = 19;

    /**
     * These strings contain spaces and capitals, and a String comparison must match them exactly.
     */
    String ATTRIBUTE_TYPE_EMAIL_PERSONAL = "Email Personal";
    String ATTRIBUTE_TYPE_EMAIL_WORK = "Email Work";
    String ATTRIBUTE_TYPE_HOME = "Home";
    String ATTRIBUTE_TYPE_MOBILE_PERSONAL = "Mobile Personal";

    String EDIT_PROFILE_URL = MAIN_URL + "rest/user/edit-profile";
    String GET_APP_FEEDBACK_URL = MAIN_URL + "rest/user/get-app-feedback";
    String POST_EVENT_ATTEND_STATUS = MAIN_URL + "rest/events/rsvp-status-update";
    String POST_NOTIFICATION_STATUS = MAIN_URL + "rest/user/edit-notification-setting";
    String POST_START_SURVEY_URL = MAIN_URL + "rest/surveys/start-survey";
    String POST_SURVEYS_SUBMIT_URL = MAIN_URL + "rest/surveys/add-survey2";

    String GET_SURVEYS_QUESTION_URL = MAIN_URL + "rest/surveys/get-survey-questions?survey_id=";

    String GET_EVENTS_URL = MAIN_URL + "rest/events/get-event-request?timestamp=";

    String GET_GROUP_JOURNALS_URL = MAIN_URL + "rest/journals/listGroup?journal_group_id=";

    String GET_EMERGENCY_URL = MAIN_URL + "rest/emergency/get-emergency?timestamp=";

    /**
     * Hide is 0 and show is 1 here, while the timeline pair further down maps show to 0 and hide
     * to 1, so the two pairs are not interchangeable.
     */
    int STATUS_HIDE = 0;
    int STATUS_SHOW = 1;
    String IMAGE_URL = S3_MAIN_URL + "uploads/profile/";

    /**
     * Prefixes ending in "thumb_" or "feed_" take the file name directly; adding "a.jpg" gives
     * S3_MAIN_URL plus "uploads/event/thumb_a.jpg".
     */
    String IMAGE_EVENT_URL = S3_MAIN_URL + "uploads/event/thumb_";
    String IMAGE_JOURNAL_URL = S3_MAIN_URL + "uploads/journal/thumb_";
    /**
     * Equal to IMAGE_NEWS_FEED_FULL_JOURNAL_URL; likewise IMAGE_DOCUMENT_URL_GROUP equals
     * DOCUMENT_URL.
     */
    String IMAGE_JOURNAL_URL_GROUP = S3_MAIN_URL + "uploads/journal/";
    String IMAGE_NEWSLETTER_URL = S3_MAIN_URL + "uploads/newsletter/thumb_";
    String IMAGE_NEWS_FEED_EVENT_URL = S3_MAIN_URL + "uploads/event/feed_";
    String IMAGE_NEWS_FEED_FULL_EVENT_URL = S3_MAIN_URL + "uploads/event/";
    String IMAGE_NEWS_FEED_FULL_JOURNAL_URL = S3_MAIN_URL + "uploads/journal/";
    String IMAGE_NEWS_FEED_FULL_NEWSLETTER_URL = S3_MAIN_URL + "uploads/newsletter/";
    String IMAGE_NEWS_FEED_JOURNAL_URL = S3_MAIN_URL + "uploads/journal/feed_";
    String IMAGE_NEWS_FEED_NEWSLETTER_URL = S3_MAIN_URL + "uploads/newsletter/feed_";
    String IMAGE_AREA_URL = S3_MAIN_URL + "uploads/area/";
    String IMAGE_COMMITTEE_URL = S3_MAIN_URL + "uploads/committee/";
    String IMAGE_DOCUMENT_URL_GROUP = S3_MAIN_URL + "uploads/documents/";
    String IMAGE_FULL_REPORT_URL = S3_MAIN_URL + "uploads/reporttype/";
    String IMAGE_REPORT_URL_GROUP = S3_MAIN_URL + "uploads/reportgroup/";
    String IMAGE_SURVEY_URL = S3_MAIN_URL + "uploads/survey/";
    String DOCUMENT_URL = S3_MAIN_URL + "uploads/documents/";
    /**
     * Ends with "?", so map parameters are appended as a query string.
     */
    String GOOGLE_MAP_BASE_URL = "https://maps.googleapis.com/maps/api/staticmap?";

    String KEY_IS_FIRST_LOGIN = "is_first_login";


    String IS_SHOW = "is_show";

    String KEY_TERMS_CONDITIONS_CONTENT = "terms_conditions";
    /**
     * Same string as KEY_INTENT_IS_FROM_FRAGMENT, so both names read and write one extra.
     */
    String IS_FROM_DOCUMENT_FRAGMENT = "isFromFragment";
    String IS_FROM_SEARCH = "is_from_search";
    String IS_FROM_SPLASH = "is_from_splash";
    String IS_MEMBER_CONTACT = "is_member_contact";
    String IS_NEWS_FEED_ITEM = "is_news_feed_item";
    String IS_NOTFICATION = "is_notification";
    String IS_DOCUMENT_DOWNLOADED = "isDownloaded";

    String DOCUMENT_FILE_NAME = "document_file_name";
    String DOCUMENT_ID = "doc_id";
    String DOCUMENT_LIST = "documents_list";
    String DOCUMENT_NOTES = "doc_notes";
    String DOCUMENT_PATH = "document_path";
    /**
     * Shares the value "title" with TITLE.
     */
    String DOCUMENT_TITLE = "title";
    String HIDDEN_DOCUMENT_GROUP_NAME = "Hidden pdf's";


    int REQUEST_CODE_ACTIVITY = 1241;
    String SEARCH_TEXT = "search_text";
    String PAGE_NUMBER = "page_number";
    String START = "start";

    //region Activity View Types
    int ACTIVITY_VIEW_TYPE_NEWSLETTERS = 1;
    /**
     * View types 1 to 5 use the same numbering as the String ACTIVITY_TYPE_* codes further down,
     * but the two groups differ in type and cannot be compared with each other directly.
     */
    int ACTIVITY_VIEW_TYPE_EVENTS = 2;
    int ACTIVITY_VIEW_TYPE_JOURNALS = 3;
    int ACTIVITY_VIEW_TYPE_SURVEYS = 4;
    int ACTIVITY_VIEW_TYPE_FEEDBACKS = 5;
    //endregion
    int REQUEST_CODE_NOTIFICATION_SETTINGS = 169812;
    int REQUEST_CODE_SETTINGS = 1250;

    //region Activity Favourite Types
    int ACTIVITY_FAVOURITE_TYPE_NEWSLETTERS = 1;
    int ACTIVITY_FAVOURITE_TYPE_EVENTS = 2;
    int ACTIVITY_FAVOURITE_TYPE_JOURNALS = 3;
    int ACTIVITY_FAVOURITE_TYPE_REPORTS = 4;
    //endregion
    int NO_STREAMING_REQUEST_CODE = 2500;


    /**
     * Survey state codes are Strings, while SURVEY_COMPLETED and SHOW_RESULTS are ints, so each
     * needs its own kind of comparison.
     */
    String VALID_SURVEY = "1";
    String EXPIRED_SURVEY = "2";
    int SURVEY_COMPLETED = 1;
    int SHOW_RESULTS = 1;

    //region Filter Type
    int LOCATION_SHOW_ALL = 0;
    /**
     * Filter types run from 0 to 2, with 0 as the show-all case.
     */
    int LOCATION_NEAR_BY = 1;
    int LOCATION_CITY = 2;

    //endregion

    String GET_KNOWLEDGE_BASE_CATEGORY_URL = "/categories/search?keyword=*";

    String GET_KNOWLEDGE_BASE_ARTICLE_URL = "/articles/search?&keyword=*";
    /**
     * The %s takes the category id through String.format, so an id of 12 gives
     * "/articles/search?keyword=*&category_id=12&unpaginated=true".
     */
    String GET_KNOWLEDGE_BASE_CATEGORY_ARTICLE_URL = "/articles/search?keyword=*&category_id=%s&unpaginated=true";
    /**
     * Absolute URLs, unlike the relative search paths above them.
     */
    String GET_KNOWLEDGE_BASE_DETAILS_URL = "https://api.groovehq.com/v1/kb";
    String GET_KNOWLEDGE_BASE_AGENT_DETAILS = "https://api.groovehq.com/v1/agents";

    //region Request Code
    int REQUEST_CODE_LISTDOCUMENT_ACTIVITY = 1340;
    /**
     * These two codes, 101 and 102, sit below the 1233 to 1250 block and do not collide with it.
     */
    int RequestCodeDocumentActivity = 101;
    int RequestCodeDocumentSearchActivity = 102;
    int REPORT_DATA_ACTIVITY_REQUEST_CODE = 1235;
    int ACTIVITY_REPORT_TYPE_REQUEST_CODE = 1234;
    int ACTIVITY_REPORT_LIST_REQUEST_CODE = 1237;
    /**
     * Holds 5, the same value as ACTIVITY_DOCUMENTS and ACTIVITY_VIEW_TYPE_FEEDBACKS.
     */
    int ACTIVITY_REPORT_GROUP = 5;
    int ACTIVITY_REPORT_PREVIEW_REQUEST_CODE = 1238;
    int REQUEST_CODE_ARCHIVE_NEWSLETTER = 1239;
    int REQUEST_CODE_JOURNAL_ACTIVITY = 1240;
    int REQUEST_CODE_EVENT_ACTIVITY = 1242;
    int REQUEST_CODE_FEEDS_JOURNAL_ACTIVITY = 1243;
    int REQUEST_CODE_FEEDS_NEWSLETTER_ACTIVITY = 1244;
    int REQUEST_CODE_DEALS_FILTER = 1247;
    int REQUEST_CODE_DEAL_DETAIL = 1248;
    //endregion

    // 8 MB in bytes
    double ALLOWED_DOWNLOAD_FILE_MAX_SIZE = 8388608;
    String EVENT_CHECK_LIST = "event_check_list";

    /**
     * String forms of the numbering used by the view-type ints above, so "3" here lines up with
     * ACTIVITY_VIEW_TYPE_JOURNALS.
     */
    String ACTIVITY_TYPE_NEWSLETTERS = "1";
    String ACTIVITY_TYPE_EVENTS = "2";
    String ACTIVITY_TYPE_JOURNALS = "3";
    String ACTIVITY_TYPE_SURVEYS = "4";
    String ACTIVITY_TYPE_DOCUMENTS = "5";

    //TYPE ATTRIBUTE QUESTION
    int QUESTION_SINGLE_TEXT_BOX = 1;
    int QUESTION_MULTI_TEXT_BOX = 2;
    int QUESTION_RANGE = 5;
    int QUESTION_SINGLE_ANSWER = 7;
    int QUESTION_RATING = 17;
    int QUESTION_RANKING = 18;

    //TYPE ATTRIBUTE CONDITIONAL QUESTION
    int QUESTION_MULTI_ANSWER = 8;

    int ADMIN_FORCE_POPUP_PROFILE_MODULE_TYPE = 1;
    String ADMIN_FORCE_POPUP_MESSAGE = "admin_force_popup_message";

    /**
     * -1 lies outside the read (1) and unread (0) values, so it cannot be mistaken for either
     * state.
     */
    int MARK_ALL = -1;
    int MARK_AS_READ = 1;
    int MARK_AS_UNREAD = 0;

    int OTP_LENGTH = 4;

    //LIVE STREAMING
    int STREAMING_NOTIFICATION_TYPE = 4;
    String KEY_AREA_ID = "key_area_id";

    int ACTIVITY_PROFILE_REQUEST_CODE = 1233;
    String KEY_ANONYMOUS = "anonymous";
    String KEY_ANONYMOUS_VALUE = "anonymous_value";
    String KEY_ANONYMOUS_DEFAULT = "anonymous_default";

    /**
     * Permission codes run from 1201 to 1209, with CAMERA_PERMISSION_REQUEST at 1203 declared
     * further down; none overlaps the 1233 to 1250 block.
     */
    int CONTACT_PERMISSION_REQUEST = 1201;
    int CALENDAR_PERMISSION_REQUEST = 1202;
    int CALL_PERMISSION_REQUEST = 1204;
    int STORAGE_PERMISSION_REQUEST = 1206;
    int STORAGE_PERMISSION_REQUEST_TO_STORE_COMMENT_IMAGE = 1207;
    int POST_NOTIFICATION_PERMISSION_REQUEST = 1208;
    int LOCATION_PERMISSION_REQUEST = 1209;

    /**
     * The three deal endpoints take their parameters elsewhere, while GET_DEALS_URL ends in
     * "timestamp=" and takes its value appended.
     */
    String POST_REDEEM_DEAL = MAIN_URL + "rest/deals/redeem-deal";
    String POST_CAN_REDEEM_DEAL = MAIN_URL + "rest/deals/can-deal-redeem";
    String POST_MARK_DEAL_VIEWED_URL = MAIN_URL + "rest/deals/deal-mark-viewed";
    String GET_DEALS_URL = MAIN_URL + "rest/deals/list?timestamp=";

    String IMAGE_REPORT_URL = S3_MAIN_URL + "uploads/report/thumb_";
    String IMAGE_DEALS_URL = S3_MAIN_URL + "uploads/deal/";

    String KEY_PROFILE_PHOTO = "profilePhoto";

    String ICELANDIC = "is";

    String PARTICIPANT_COUNT = "participant_count";

    int CAMERA_PERMISSION_REQUEST = 1203;

    String GET_BRANDING_GUIDELINES_URL = MAIN_URL + "rest/branding-guidelines/index?timestamp=";


    //Destination Report Attribute Type
    int DESTINATION_REPORT_ATTRIBUTE_TYPE_DATE = 156;
    int DESTINATION_REPORT_ATTRIBUTE_TYPE_AIRPORT_CODE = 157;
    int DESTINATION_REPORT_ATTRIBUTE_TYPE_AIRPORT_NAME = 158;
    int DESTINATION_REPORT_ATTRIBUTE_TYPE_TRANSPORT_NAME = 159;
    int DESTINATION_REPORT_ATTRIBUTE_TYPE_HOTEL_NAME = 160;

    String DESTINATION_REVIEW = "destination_review";


    String DEALS_CATEGORY = "deals_category";
    /**
     * Confirm is 1 and update is 2; no action type in this group uses 0.
     */
    int CONFIRM_ACTION_TYPE = 1;
    int UPDATE_ACTION_TYPE = 2;
    String GET_DEALS_CATEGORY_URL = MAIN_URL + "rest/deals/categories";
    /**
     * Broadcast action strings must be identical on the sending and receiving side, so both sides
     * should reference these constants.
     */
    String INTENT_FILTER_EVENT_UPDATE = "event_status_updated";
    String INTENT_FILTER_FEEDS_UPDATE = "report_feedback_loaded";
    String KEY_GROUP_ID = "group_id";

    String SAMPLE_STATEMENTS = "sample_statements";

    String QUESTION_COUNT = "question_count";

    String SHOW_RESPONSE = "show_response";

    String HIDE_ITEM_ANY = "hide_any";

    /**
     * Held as a String, so compare it with equals against string values.
     */
    String SENIORITY_NUMBER_999 = "999";

    //Deals Type
    int DEAL_TYPE_2_FOR_1 = 0;
    int DEAL_TYPE_DISCOUNT_ID = 1;
    int DEAL_TYPE_SPECIAL = 2;
    double DEFAULT_DEAL_NEAR_BY_RANGE = 30.0;

    String KEY_INTENT_FROM_DOWNLOAD_ALL = "fromDownloadAll";
    /**
     * Each download action string is distinct; the "search." prefixed variants below keep
     * search-screen broadcasts apart from the document-list ones.
     */
    String INTENT_FILTER_ACTION_NETWORK_ERROR = "doc.network.error.filter";
    String INTENT_FILTER_ACTION_NO_NETWORK = "doc.network.no.internet.filter";
    String INTENT_FILTER_ACTION_OPEN_DOC = "doc.open.filter";
    String INTENT_FILTER_ACTION_PROGRESS_DOC = "doc.progress.filter";
    String INTENT_FILTER_ACTION_DOWNLOAD_ALL_FAILED = "doc.downloadAll.failed.internet.loss";
    String INTENT_FILTER_ACTION_DOC_DOWNLOAD_COMPLETE = "doc.downloadAll.complete";
    String INTENT_FILTER_ACTION_ON_CANCEL = "onCancel";
    String INTENT_FILTER_ACTION_ADMIN_FORCE_POPUP = "admin_force_popup";
    String INTENT_FILTER_ACTION_STREAMING = "streaming_loading";

    String INTENT_FILTER_CANCEL_ACTION = "cancel_action";
    String INTENT_FILTER_ACTION_PROGRESS_DOC_FROM_SEARCH = "search.doc.progress.filter";
    String INTENT_FILTER_ACTION_OPEN_DOC_FROM_SEARCH = "search.doc.open.filter";

    String INTENT_FILTER_ACTION_FILE_DOWNLOADED = "doc.downloadAll.single.file.download";

    String KEY_INTENT_DOC_ID = "docId";
    /**
     * Same value as POSITION, so both names address one extra.
     */
    String KEY_INTENT_POSITION = "position";
    String KEY_INTENT_IS_FROM_FRAGMENT = "isFromFragment";
    String KEY_INTENT_IS_FILTER_DATE = "isFilterDate";
    String KEY_INTENT_IS_All_DOWNLOADING = "isAllDownloading";
    String KEY_INTENT_DOWNLOAD_COUNT = "downloadCount";
    String KEY_INTENT_MAX_SIZE = "maxSize";
    String KEY_INTENT_IS_HIDE_CANCEL_ACTION = "isHideCancelAction";


    String KEY_AIRPORT_NAME = "key_airport_name";
    String KEY_TRANSPORT_NAME = "key_transport_name";
    String KEY_AIRPORT_CODE = "key_airport_code";
    String KEY_HOTEL_NAME = "key_hotel_name";
    String KEY_HOTEL_IMAGE = "key_hotel_image";
    String KEY_DESTINATION_ID = "key_hotel_id";
    String KEY_REQUIRED = "required_key";
    String KEY_SELECTED_RATING = "selectedRating";


    /**
     * Show is 0 and hide is 1, the opposite mapping from STATUS_HIDE and STATUS_SHOW.
     */
    int SHOW_IN_TIMELINE = 0;
    int HIDE_FROM_TIMELINE = 1;

    String KEY_DESTINATION_MISINFORMATION = "key_destination_misinformation";

    String GET_SAMPLE_STATEMENTS_URL = MAIN_URL + "rest/emergency/get-sample-statement?timestamp=";

    int LIVE_STREAMING_REQUEST_CODE = 1500;
    String STREAMING_MESSAGE = "streaming_msg";
    String STREAMING_NAME = "stream_name";
    String STREAMING_HOST_ADDRESS = "host_address";
    String STREAMING_APPLICATION_NAME = "application_name";
    String STREAMING_PORT = "port_number";

    String GET_EMERGENCY_EVENT_LIST_URL = MAIN_URL + "rest/emergency/get-event-checklist?timestamp=";
    /**
     * Both checklist endpoints end in "timestamp=" and differ only in the path, with the second
     * ending in "-v2".
     */
    String GET_EMERGENCY_CHECKLIST_URL = MAIN_URL + "rest/emergency/get-event-checklist-v2?timestamp=";

    String KEY_END_DATE_TIMESTAMP = "end_day_timestamp";
    String KEY_START_DATE_TIMESTAMP = "start_day_timestamp";

    String KEY_DEAL_ACTIVATED_TIME = "deal_activated_time";

    /**
     * A nested interface inside an interface is implicitly public and static, so its fields are
     * read as AppConstant.EMERGENCY_NAV.NAV_CHECKLIST.
     */
    interface EMERGENCY_NAV {
        String NAV_CHECKLIST = "checklist";
        String NAV_CONTACT = "contact";
        String NAV_SAMPLE_STATEMENT = "sample_statement";
    }

    String GET_EMERGENCY_NAV_LIST_URL = MAIN_URL + "rest/emergency/get-emergency-nav";

    interface CHECKLIST_TYPE {
        /**
         * Checklist types are 1 and 2; 0 is not used for either.
         */
        int TYPE_CHECKLIST = 1;
        int TYPE_CUSTOM = 2;
    }

    String EMERGENCY_NAV_DATA = "emergency_nav_data";
    String DATA_CHECKLIST_GROUP = "data_checklist_group";
    String GET_SURVEY_RESPONSE_URL = MAIN_URL + "rest/surveys/survey-response";

}
