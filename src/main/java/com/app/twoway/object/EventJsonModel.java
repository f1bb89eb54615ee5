package com.app.twoway.object;

import com.app.twoway.database.ParentObJ;

import java.util.ArrayList;

/**
 * Gson shapes for event sync, reached as EventResponse.data.events. The feed answer carries the
 * same Events object under data.events.
 */
public class EventJsonModel {

    public static class EventResponse {
        public EventData data;
    }

    public static class EventData {
        public Events events;
    }

    public static class Events {
        public ArrayList<Event> updated;
        public ArrayList<Integer> deleted;
    }

    /**
     * An event keeps its values in the shared ParentObJ fields (subject, location,
     * eventTimestamp, rsvp, rsvp_status and so on).
     */
    public static class Event extends ParentObJ {
        /**
         * Filled only in the answer to an RSVP update, which is read with this same class.
         */
        public ArrayList<Event> response;
    }
}
