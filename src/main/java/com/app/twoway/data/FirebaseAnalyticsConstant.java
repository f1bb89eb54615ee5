/*
 * Names used for analytics logging: screen-view identifiers, content-view event names, and display
 * names for the screens. As interface fields they are implicitly public static final, so an
 * implementing class can use them without qualification.
 */
package com.app.twoway.data;

public interface FirebaseAnalyticsConstant {

    /**
     * Below constants are for track screen visited
     */
    String SCREEN_ACTIVITY_FEED = "activity_feed_screen";
    /**
     * Snake-case identifiers, one per screen, that pair with the ITEM_NAME_ constants below.
     */
    String SCREEN_DOCUMENT = "documents_screen";
    String SCREEN_DESTINATION = "destination_screen";
    String SCREEN_SURVEY = "survey_screen";
    String SCREEN_NEWSLETTER = "newsletters_screen";
    String SCREEN_MEMBERS = "members_screen";
    String SCREEN_CONTACTS = "contacts_screen";
    String SCREEN_JOURNAL = "journals_screen";
    String SCREEN_EVENT = "events_screen";
    String SCREEN_REPORT = "report_screen";
    String SCREEN_EMERGENCY = "emergency_screen";
    String SCREEN_LOGIN = "login_screen";
    /**
     * Despite its name, this holds a screen identifier in the same style as the SCREEN_ constants.
     */
    String PROFILE_UPDATED = "profile_screen";


    /**
     * Below constants are for track content visited
     */

    String DESTINATION_VISITED = "destination_viewed";
    String NEWSLETTER_READ = "news_letter_viewed";
    String JOURNAL_READ = "journals_viewed";
    String EVENTS_READ = "events_viewed";
    /**
     * Event names, one for each kind of content that is opened or read.
     */
    String DEAL_VISITED = "deal_viewed";
    String DOCUMENT_READ = "document_read";
    /**
     * Display names paired with the screen identifiers, for example ITEM_NAME_SURVEY with
     * SCREEN_SURVEY; the last three use mixed case rather than all caps, so any match against them
     * must use the exact text.
     */
    String ITEM_NAME_ACTIVITY_FEED = "ACTIVITY FEED SCREEN";
    String ITEM_NAME_DESTINATION = "DESTINATION SCREEN";
    String ITEM_NAME_SURVEY = "SURVEY SCREEN";
    String ITEM_NAME_NEWSLETTER = "NEWSLETTERS SCREEN";
    String ITEM_NAME_MEMBERS = "MEMBERS SCREEN";
    String ITEM_NAME_CONTACTS = "CONTACTS SCREEN";
    String ITEM_NAME_JOURNAL = "JOURNALS SCREEN";
    String ITEM_NAME_EVENT = "EVENT SCREEN";
    String ITEM_NAME_REPORT = "REPORT SCREEN";
    String ITEM_NAME_EMERGENCY = "EMERGENCY SCREEN";
    String ITEM_NAME_LOGIN_SCREEN = "User Login";
    String ITEM_NAME_PROFILE_UPDATED = "Profile Updated";
    String ITEM_NAME_DOCUMENT_SCREEN = "Document Screen";


}
