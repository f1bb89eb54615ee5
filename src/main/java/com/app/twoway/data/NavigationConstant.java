/*
 * String keys for the main-menu entries and string codes for the notification types. Being
 * interface fields, they are constants that any implementing class can use unqualified.
 */
package com.app.twoway.data;

public interface NavigationConstant {
    // Main menu  list data
    String KEY_MAIN_MENU = "main_menu";
    /**
     * Menu keys are lower-case identifiers, and a few are singular, such as "document" and
     * "journal".
     */
    String KEY_APP_INFO = "app_info";
    String KEY_ACTIVITY_FEED = "feeds";
    String KEY_CHAT = "chat";
    String KEY_EMERGENCY = "emergency";
    String KEY_REPORT = "report";
    String KEY_NEWS_LETTER = "newsletter";
    String KEY_DOCUMENTS = "document";
    String KEY_KNOWLEDGE_BASE = "knowledge_base";
    String KEY_DESTINATION = "destination";
    String KEY_JOURNALS = "journal";
    String KEY_EVENTS = "event";
    String KEY_CONTACTS = "contact";
    String KEY_MEMBERS = "members";
    String KEY_SURVEYS = "survey";
    String KEY_DEALS = "deals";


    // Notification Types
    String NORMAL_NOTIFICATION = "1";
    /**
     * Notification types are numeric strings from "1" to "7", compared as text rather than as
     * numbers.
     */
    String NEWSLETTER_NOTIFICATION = "2";
    String EVENTS_NOTIFICATION = "3";
    String JOURNALS_NOTIFICATION = "4";
    String REPORTS_NOTIFICATION = "5";
    String SURVEY_NOTIFICATION = "6";
    String DOCUMENTS_NOTIFICATION = "7";
}
