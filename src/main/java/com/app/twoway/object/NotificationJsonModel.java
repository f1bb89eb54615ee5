package com.app.twoway.object;

import java.util.ArrayList;

/**
 * Gson shape of the notification list answer, reached as NotificationResponse.data.notification.
 */
public class NotificationJsonModel {

    public static class NotificationResponse {
        public NotificationData data;
    }

    public static class NotificationData {
        public NotificationList notification;
    }

    public static class NotificationList {
        public ArrayList<Notification> updated;
        public ArrayList<Integer> deleted;
    }

    public static class Notification {
        public int id;
        public String message;
        /**
         * Module of the item the notification is about, as in the push payload.
         */
        public int type;
        public int admin_id;
        public long created_on;
        public long updated_on;
        public int is_deleted;
        /**
         * 1 when read, any other value when unread.
         */
        public int read_status;
    }
}
