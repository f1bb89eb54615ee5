package com.app.twoway.object;

import java.util.ArrayList;

/**
 * Gson shape of the committees sync answer, reached as CommitteesResponse.data.committees. Each
 * committee carries its members in the same updated and deleted shape.
 */
public class CommitteesJsonModel {

    public static class CommitteesResponse {
        public CommitteesData data;
    }

    public static class CommitteesData {
        public CommitteesList committees;
    }

    public static class CommitteesList {
        public ArrayList<SpecialCommitteesObj> updated;
        public ArrayList<Integer> deleted;
    }

    /**
     * One committee. type 1 is a special committee and type 0 a general one, the same values the
     * committee screens pass as "committees".
     */
    public static class SpecialCommitteesObj {
        public int id;
        public String name;
        public String description;
        public String email;
        public int type;
        public int admin_id;
        public long created_on;
        public long updated_on;
        public int is_deleted;
        public CommitteeMembers members;
    }

    public static class CommitteeMembers {
        public ArrayList<CommitteeMember> updated;
        public ArrayList<Integer> deleted;
    }

    public static class CommitteeMember {
        public int id;
        public int committee_id;
        public int user_id;
        public String name;
        public String photo;
        public String position;
        public String responsibility;
        public int ranking;
        public long created_on;
        public long updated_on;
        public int is_deleted;
    }
}
