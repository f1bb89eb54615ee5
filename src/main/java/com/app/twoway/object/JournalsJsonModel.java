package com.app.twoway.object;

import com.app.twoway.database.ParentObJ;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Gson shapes for journals. The list answer holds groups with their journals
 * (JournalResponse.data.journalsGroups, the same shape as the feed's data.journalsGroups); the
 * group answer holds one group's journals (JournalGroupResponse.data.journals). Each level pairs
 * updated records with a deleted list of integers.
 */
public class JournalsJsonModel {

    public static class JournalResponse {
        public JournalData data;
    }

    public static class JournalData {
        public JournalGroup journalsGroups;
    }

    public static class JournalGroup {
        public ArrayList<JournalGroupObject> updated;
        public ArrayList<Integer> deleted;
    }

    public static class JournalGroupObject {
        public int id;
        public String name;
        public String image;
        public int admin_id;
        public int is_deleted;
        public long created_on;
        public long updated_on;
        public Journals journals;
        public int journalCount;

        /**
         * Orders groups alphabetically by name, ignoring case.
         */
        public static Comparator<JournalGroupObject> compareGroupJournals = new Comparator<JournalGroupObject>() {
            public int compare(JournalGroupObject s1, JournalGroupObject s2) {
                if (s1 != null && s2 != null) {
                    return s1.name.compareToIgnoreCase(s2.name);
                } else {
                    return -1;
                }
            }
        };
    }

    public static class Journals {
        public ArrayList<JournalObject> updated;
        public ArrayList<Integer> deleted;
    }

    /**
     * A journal keeps its values in the shared ParentObJ fields (title, description,
     * journal_group_id, group_name and so on).
     */
    public static class JournalObject extends ParentObJ {
    }

    public static class JournalGroupResponse {
        public JournalGroupData data;
    }

    public static class JournalGroupData {
        public Journals journals;
    }
}
