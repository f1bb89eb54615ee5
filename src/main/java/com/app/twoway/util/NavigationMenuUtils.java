/*
 * Builds the navigation drawer entries in a shared static list and records where each section
 * ended up. checkSectionStatus turns stored per-section status values into the boolean flags.
 * setList reads those flags, adds one item per enabled section with its unread badge and stored
 * position, then calls arrayList. arrayList sorts by position, renumbers the items 0..n-1 and
 * writes each index into the matching int field. The flags only take effect when setList runs, so
 * checkSectionStatus must be followed by setList.
 */
package com.app.twoway.util;

import android.content.res.Resources;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.destination.DestinationHelper;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.database.navigation_item.NavigationItemHelper;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.survey.SurveyFeedsHelper;
import com.app.twoway.object.NavigationDrawerItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NavigationMenuUtils implements NavigationConstant, AppConstant {

   /**
    * Each section has two fields: a boolean that decides whether setList adds it, and an int that
    * arrayList sets to its index. If a section is left out, its int keeps the value from an
    * earlier build, or 0 if there was none.
    */
   public static boolean FRAGMENT_EMERGENCY_STATUS;
   public static int FRAGMENT_EMERGENCY;

   public static boolean FRAGMENT_REPORT_STATUS;
   public static int FRAGMENT_REPORT;

   public static boolean FRAGMENT_NEWSLETTER_STATUS;
   public static int FRAGMENT_NEWSLETTER;

   public static boolean FRAGMENT_JOURNALS_STATUS;
   public static int FRAGMENT_JOURNALS;

   public static boolean FRAGMENT_SURVEY_STATUS;
   public static int FRAGMENT_SURVEY;

   public static boolean FRAGMENT_EVENTS_STATUS;
   public static int FRAGMENT_EVENTS;

   public static boolean FRAGMENT_CONTACTS_STATUS;
   public static int FRAGMENT_CONTACTS;

   /**
    * Knowledge base and chat depend only on the flavor. checkSectionStatus never changes these two
    * flags.
    */
   public static boolean FRAGMENT_KNOWLEDGE_BASE_STATUS = (FlavorConstant.CURRENT_APP == APP.IS_2WAY);
   public static int FRAGMENT_KNOWLEDGE_BASE;

   public static boolean FRAGMENT_DESTINATION_STATUS;
   public static int FRAGMENT_DESTINATION;

   /**
    * Starts off, but checkSectionStatus can switch it on from the stored status.
    */
   public static boolean FRAGMENT_DEALS_STATUS = false;
   public static int FRAGMENT_DEALS;

   public static boolean FRAGMENT_MEMBERS_STATUS;
   public static int FRAGMENT_MEMBERS;

   public static boolean FRAGMENT_DOCUMENTS_STATUS;
   public static int FRAGMENT_DOCUMENTS;

   /**
    * setList adds the feed item whether or not this flag is set.
    */
   public static boolean FRAGMENT_NEWS_FEED_STATUS = true;
   public static int FRAGMENT_NEWS_FEED;

   public static boolean FRAGMENT_CHAT_STATUS = (FlavorConstant.CURRENT_APP == APP.IS_2WAY);
   public static int FRAGMENT_CHAT;

   /**
    * setList never adds an item keyed "app_info", so arrayList leaves this at its initial 15.
    */
   public static int FRAGMENT_APPINFO = 15;

   /**
    * Rebuilt in place. arrayList returns the same instance, so code holding this reference sees
    * the new contents.
    */
   public static ArrayList<NavigationDrawerItems> LIST = new ArrayList<>();

   /**
    * These counts are refreshed only while the matching section flag is on, and they decide
    * whether that item is added.
    */
   public static int sDestinationCount;
   public static int sDocumentCount;

   static {
      // Runs on first use of the class, before any checkSectionStatus call can set flags. The
      // first list therefore has only the feed, plus knowledge base and chat on the 2WAY flavor.
      setList(TwoWayApp.getApp().getResources());
   }


   public static void setList(Resources res) {

      // Items are added in a fixed order, but the final order comes from the stored positions that
      // arrayList sorts on.
      LIST.clear();
      // The feed has no unread badge (0), and its position comes from the stored "feeds" value.
      LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_feeds,
            res.getString(R.string.news_feed),
            0,
            NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("feeds"),
            "feeds"));
      if (FRAGMENT_EMERGENCY_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_emergency,
               res.getString(R.string.emergency),
               0,
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("emergency"),
               "emergency")
         );
      }

      if (FRAGMENT_REPORT_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_reports,
               res.getString(R.string.reports),
               ReportsHelper.getInstance(TwoWayApp.getApp()).getUnreadCount(),
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("report"),
               "report")
         );
      }

      if (FRAGMENT_NEWSLETTER_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_newsletter,
               res.getString(R.string.newsletter),
               NewsLetterHelper.getInstance(TwoWayApp.getApp()).getUnreadCount(),
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("newsletter"),
               "newsletter")
         );
      }

      if (FRAGMENT_JOURNALS_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_journals,
               res.getString(R.string.journals),
               JournalsHelper.getInstance(TwoWayApp.getApp()).getUnreadCount(),
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("journal"),
               "journal")
         );
      }

      if (FRAGMENT_SURVEY_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_survey,
               res.getString(R.string.surveys),
               SurveyFeedsHelper.getInstance(TwoWayApp.getApp()).getSurveyUnattendedCount(),
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("survey"),
               "survey")
         );
      }

      if (FRAGMENT_EVENTS_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_event,
               res.getString(R.string.events),
               EventsHelper.getInstance(TwoWayApp.getApp()).getTotalUnreadEventsCount(),
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("event"),
               "event")
         );
      }

      if (FRAGMENT_CONTACTS_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_contact,
               res.getString(R.string.contacts),
               0,
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("contact"),
               "contact")
         );
      }

      // Needs both the flag and at least one destination. With the flag on and 0 destinations, no
      // item is added and FRAGMENT_DESTINATION keeps its old value.
      if (FRAGMENT_DESTINATION_STATUS) {
         sDestinationCount = DestinationHelper.getInstance(TwoWayApp.getApp()).getTotalDestinationCount();
         if (sDestinationCount != 0) {

            LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_destinations,
                  res.getString(R.string.destinations),
                  0,
                  NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("destination"),
                  "destination")
            );
         }
      }

      if (FRAGMENT_MEMBERS_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_members,
               res.getString(R.string.members),
               0,
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("members"),
               "members")
         );
      }

      if (FRAGMENT_DOCUMENTS_STATUS) {

         // The total count decides whether the item appears; the badge shows only the unread
         // documents.
         sDocumentCount = DocumentHelper.getInstance(TwoWayApp.getApp()).getTotalDocumentCount();
         if (sDocumentCount != 0) {
            LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_documents,
                  res.getString(R.string.documents),
                  DocumentHelper.getInstance(TwoWayApp.getApp()).getUnreadDocumentCount(),
                  NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("document"),
                  "document")
            );
         }
      }

      if (FRAGMENT_DEALS_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_deal,
               res.getString(R.string.menu_deals),
               0,
               NavigationItemHelper.getInstance(TwoWayApp.getApp()).getSqKeyValue("deals"),
               "deals")
         );
      }

      // The position is the list size plus one at this point, not a stored value. With 4 items
      // already added it gets 5, and chat, added next, gets 6. Where they land after sorting
      // depends on how those numbers compare with the stored positions.
      if (FRAGMENT_KNOWLEDGE_BASE_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_knowledge_base,
               res.getString(R.string.knowledge_base),
               0,
               LIST.size() + 1,
               "knowledge_base")
         );
      }

      if (FRAGMENT_CHAT_STATUS) {
         LIST.add(new NavigationDrawerItems(R.drawable.ic_nav_menu_chats,
               res.getString(R.string.sb_text_title_chat_list),
               AppPreference.getInstance(TwoWayApp.getApp()).getChatUnreadCount(),
               LIST.size() + 1,
               "chat")
         );
      }

      // Must run last, because the positions given to knowledge base and chat depend on the list
      // size before sorting.
      LIST = arrayList(LIST);
   }


   /**
    * Any nonzero stored status turns a section on; 0 turns it off. The feed, knowledge base and
    * chat are not touched here.
    */
   public static void checkSectionStatus() {
      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("emergency") != 0) {
         FRAGMENT_EMERGENCY_STATUS = true;
      } else {
         FRAGMENT_EMERGENCY_STATUS = false;
      }

      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("report") != 0) {       //report
         FRAGMENT_REPORT_STATUS = true;
      } else {
         FRAGMENT_REPORT_STATUS = false;
      }

      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("newsletter") != 0) {       //newsletter
         FRAGMENT_NEWSLETTER_STATUS = true;
      } else {
         FRAGMENT_NEWSLETTER_STATUS = false;
      }

      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("journal") != 0) {      //journal
         FRAGMENT_JOURNALS_STATUS = true;
      } else {
         FRAGMENT_JOURNALS_STATUS = false;
      }
      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("survey") != 0) {      //Survey
         FRAGMENT_SURVEY_STATUS = true;
      } else {
         FRAGMENT_SURVEY_STATUS = false;
      }
      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("event") != 0) {    //event
         FRAGMENT_EVENTS_STATUS = true;
      } else {
         FRAGMENT_EVENTS_STATUS = false;
      }
      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("contact") != 0) {//contact
         FRAGMENT_CONTACTS_STATUS = true;
      } else {
         FRAGMENT_CONTACTS_STATUS = false;
      }

      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("destination") != 0) {
         FRAGMENT_DESTINATION_STATUS = true;
      } else {
         FRAGMENT_DESTINATION_STATUS = false;
      }

      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("members") != 0) {
         FRAGMENT_MEMBERS_STATUS = true;
      } else {
         FRAGMENT_MEMBERS_STATUS = false;
      }

      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("document") != 0) {
         FRAGMENT_DOCUMENTS_STATUS = true;
      } else {
         FRAGMENT_DOCUMENTS_STATUS = false;
      }

      if (NavigationItemHelper.getInstance(TwoWayApp.getApp()).getAppStatusValue("deals") != 0) {
         FRAGMENT_DEALS_STATUS = true;
      } else {
         FRAGMENT_DEALS_STATUS = false;
      }

   }

   static class CustomComparator implements Comparator<NavigationDrawerItems> {

      @Override
      public int compare(NavigationDrawerItems o1, NavigationDrawerItems o2) {
         // Orders items by ascending position. Collections.sort is stable, so items with equal
         // positions keep the order setList added them in.
         return (o1.getPosition()) - (o2.getPosition());
      }

      @Override
      public boolean equals(Object obj) {
         return false;
      }
   }


   private static ArrayList<NavigationDrawerItems> arrayList(ArrayList<NavigationDrawerItems> nav) {
      // Sorting and then setPosition(i) replaces the stored positions with a gap-free order. For
      // example, stored positions 3, 1 and 7 end up as indices 1, 0 and 2.
      Collections.sort(nav, new CustomComparator());
      for (int i = 0; i < nav.size(); i++) {
         nav.get(i).setPosition(i);
         // Each item's key picks which int field gets its new index; a key with no case is only
         // renumbered.
         switch (nav.get(i).getKeyName()) {

            case "feeds":
               FRAGMENT_NEWS_FEED = i;
               break;
            case "emergency":
               FRAGMENT_EMERGENCY = i;
               break;
            case "report":
               FRAGMENT_REPORT = i;
               break;
            case "newsletter":
               FRAGMENT_NEWSLETTER = i;
               break;
            case "journal":
               FRAGMENT_JOURNALS = i;
               break;
            case "survey":
               FRAGMENT_SURVEY = i;
               break;
            case "event":
               FRAGMENT_EVENTS = i;
               break;
            case "contact":
               FRAGMENT_CONTACTS = i;
               break;
            case "destination":
               FRAGMENT_DESTINATION = i;
               break;
            case "members":
               FRAGMENT_MEMBERS = i;
               break;
            case "document":
               FRAGMENT_DOCUMENTS = i;
               break;
            case "deals":
               FRAGMENT_DEALS = i;
               break;
            case "knowledge_base":
               FRAGMENT_KNOWLEDGE_BASE = i;
               break;
            case "chat":
               FRAGMENT_CHAT = i;
               break;
            case "app_info":
               FRAGMENT_APPINFO = i;
               break;

         }

      }

      // This is the same list that was passed in, now sorted and renumbered.
      return nav;
   }

}
