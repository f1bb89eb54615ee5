/*
 * Holds a single record with the fields shared by every feed item type, which the feed helper
 * keeps in one list and tells apart by runtime type. Some fields drive the feed logic: created_on
 * sets the general order, eventTimestamp sets event order, and hide_from_timeline removes items.
 * dateComparator sorts these records by dateTimeStamp.
 */
package com.app.twoway.database;

import com.app.twoway.object.FavouritesModel;

import java.util.Comparator;

public class ParentObJ extends FavouritesModel {
    public String description_notags;
    public int rowId;
    public long eventTimestamp;
    public String description;
    public String image;
    public String airline_group_codes;
    public String issue_highlights;
    public long event_expiry_timestamp;
    public int custom_recurring_type;
    public long event_recurring_end_timestamp;
    public int rsvp;
    public long event_recurring_start_timestamp;
    public long user_id;
    public int recurring_type;
    /**
     * A value of 1 removes the item from the built news feed.
     */
    public int hide_from_timeline;
    public int read_status;
    public String status_change_text;
    public long eventEndTimestamp;
    public int custom_recurring_number;
    public int view_status;
    public int event_type;
    public String subject;
    public int is_deleted;
    public int admin_id;
    public int id;
    public String title;
    /**
     * Epoch seconds used to order the news feed newest first.
     */
    public long created_on;
    public int row_id;
    public int updated_on;
    public String event_datetime;
    public String location;
    public int label_id;
    public String is_issue_highlighted;
    public String display_name;
    public String rsvp_status;
    public String u_photo;
    public String photo;
    public String rsvp_submit_status;
    public boolean isPast;
    /**
     * Defaults to an empty string, so it is never null on a new object.
     */
    public String group_name = "";

    public int report_id;
    public int journal_group_id;
    public boolean isArchive;
    public String journal_name = "";
    public boolean isChecked;
    /**
     * A fresh instance is created per object, so reading its fields needs no null check until the
     * field is reassigned.
     */
    public LableDetail label_details = new LableDetail();
    public long dateTimeStamp;
    public String documents;
    /**
     * Day counts stored as text, parsed when deciding whether an event is visible before its start
     * or after its end.
     */
    public String event_top_after;
    public String event_top_before;
    public String u_display_name;

    public String date;


    //For sorting date wise.
    public static Comparator<ParentObJ> dateComparator = new Comparator<ParentObJ>() {
        @Override
        public int compare(ParentObJ item1, ParentObJ item2) {
            try {
                // Sorts descending by dateTimeStamp, newest first. The long values are compared
                // directly, so the result keeps its sign for any gap.
                return Long.compare(item2.dateTimeStamp, item1.dateTimeStamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    };

    /**
     * Label data attached to an item.
     */
    public static class LableDetail {
        public int id;
        public String label_name;
        public int admin_id;
        public String color_code;
        public String color;
        public long updated_on;
        int is_deleted;
        long created_on;
    }
}
