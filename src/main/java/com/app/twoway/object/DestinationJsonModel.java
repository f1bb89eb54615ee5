/*
 * Describes the JSON trees for destination sync, destination settings and reviews.
 * DestinationResponse leads through DestinationData to DestinationArea, whose updated groups each
 * carry a Destination, whose updated entries each carry DestinationContacts, so one reply nests
 * three levels of updated lists, each beside a deleted list of integers. DestinationSetting wraps
 * a Setting, Review wraps the user's own OwnViews record, and TempSaveRatingModel holds rating
 * input as plain strings.
 */
package com.app.twoway.object;

import java.util.ArrayList;

public class DestinationJsonModel {

    public static class DestinationSetting{
        public Setting data;
    }

    /**
     * Setting is declared without static, so unlike its siblings each instance belongs to an
     * enclosing DestinationJsonModel; on and off options such as enable_rating are held as ints,
     * not booleans.
     */
    public class Setting {
        public int delay_days;
        public int enable_rating;

        public int des_review_below;
        public String review_tags;
        public int is_checkin_checkout_date_required;
    }

    public static class DestinationResponse {
        public DestinationData data;
    }

    public static class DestinationData {
        public DestinationArea areas;
    }

    public static class DestinationArea {
        public ArrayList<DestinationGroup> updated;
        public ArrayList<Integer> deleted;
    }

    public static class DestinationGroup {
        public int id;
        public String name;
        public String image_name;
        public int is_deleted;
        public long created_on;
        public long updated_on;

        public Destination destination;
    }

    public static class Destination {
        public ArrayList<DestinationObj> updated;
        public ArrayList<Integer> deleted;
    }

    public static class DestinationObj {
        public int id;
        public int area_id;
        public long is_deleted;
        public int created_on;
        public long updated_on;
        public String admin_id;
        public String latitude;
        public String longitude;
        public String airport_code;
        public String airport_name;
        public String airport_city;
        public String airport_info;
        public String airport_image1;
        public String airport_image2;
        public String transport_name;
        public String transport_info;
        public String transport_image1;
        public String transport_image2;
        public String special_offers;
        public String hotel_name;
        public String hotel_address;
        public String hotel_info;
        public String hotel_image1;
        public String hotel_image2;
        public String routing_info;
        public String temporary_info;
        public String airline_group_id;
        public String airline_group_codes;
        public String expiry_date;
        /**
         * display_seq is the only plain array in this file; every other collection is an
         * ArrayList.
         */
        public String[] display_seq;

        public DestinationContacts destinationContacts;
    }

    public static class DestinationContacts {
        public ArrayList<DestinationContactObj> updated;
        public ArrayList<Integer> deleted;
    }

    public static class DestinationContactObj {
        public int id;
        public int destination_id;
        public int type;
        public String contact_type;
        public String contact_title;
        public String contact_value;
        public int is_deleted;
        public long created_on;
        public long updated_on;
    }

    public static class Review{
        /**
         * ownreviews starts as an empty OwnViews, so reading it on a fresh Review gives null
         * fields instead of throwing.
         */
        public OwnViews ownreviews=new OwnViews();
        public int review_count;
        public boolean status;
        /**
         * rating is a float here while OwnViews.rating and TempSaveRatingModel.rating are strings,
         * so copying a value between them needs a parse or a format.
         */
        public float rating;
        public String destination_id;
    }

    public static class OwnViews{
        public String id;
        public String admin_id;
        public String user_id;
        public String rating;
        public String review;
        public String review_tags;
        public String destination_id;
        public String hotel_id;
        public String check_in_date;
        public String check_out_date;

        public int is_deleted;
        public String created_on;
        public String updated_on;

    }
    public static class ReviewResponse{
        public String status;
        public String message;
    }

    /**
     * Keeps tags, rating, comment and stay dates together as strings, with no destination id of
     * its own.
     */
    public static class TempSaveRatingModel {
        public String tags;
        public String rating;
        public String comment;
        public String checkInDate;
        public String checkOutDate;
    }
}
