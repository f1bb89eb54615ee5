package com.app.twoway.object;

import com.app.twoway.util.SortedIcelandicCharacter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Gson shape of the board and staff sync response: changed members plus ids to remove.
 */
public class BoardStaffJsonModel {
    public static class BoardStaffResponse {
        public BoardStaffData data;
    }

    public static class BoardStaffData {
        public BoardStaffList boardAndStaffMembers;
    }

    public static class BoardStaffList {
        public ArrayList<BoardStaffMember> updated;
        public ArrayList<Integer> deleted;
    }

    public static class BoardStaffMember {

        /**
         * Sorts by ranking ascending, then by upper-cased name. The ranks are compared rather than
         * subtracted, so extreme values cannot overflow. A null name counts as a single space.
         */
        public static Comparator<BoardStaffMember> RankinNumber = new Comparator<BoardStaffMember>() {

            public int compare(BoardStaffMember member1, BoardStaffMember member2) {

                int rank1 = member1.ranking;
                int rank2 = member2.ranking;

                if (rank1 < rank2) {
                    return -1;
                } else if (rank1 > rank2) {
                    return 1;
                } else {
                    //if rank are same compare it by Name
                    String name1 = member1.name == null ? " " : member1.name.toUpperCase();
                    String name2 = member2.name == null ? " " : member2.name.toUpperCase();
                    return compareName(name1, name2);
                }
            }

            // Compares position by position using the ordering map when both characters are in it.
            // Otherwise it falls back to raw char codes. If one name is a prefix of the other, the
            // shorter name sorts first, so "ANN" comes before "ANNA".
            private int compareName(String name1, String name2) {
                HashMap<Character, Integer> hashMap = SortedIcelandicCharacter.getHashMap();

                int nameLength1 = name1.length();
                int nameLength2 = name2.length();

                // The shared prefix is compared first; length decides only when it matches.
                int length = nameLength1 <= nameLength2 ? nameLength1 : nameLength2;

                for (int i = 0; i < length; i++) {
                    Integer num1 = hashMap.get(name1.charAt(i));
                    Integer num2 = hashMap.get(name2.charAt(i));

                    // When only one character is mapped, raw codes decide, which can order that
                    // pair differently from the map.
                    if (num1 != null && num2 != null) {
                        if (num1 < num2) {
                            return -1;
                        } else if (num1 > num2) {
                            return 1;
                        }
                    } else {
                        if (name1.charAt(i) < name2.charAt(i)) {
                            return -1;
                        } else if (name1.charAt(i) > name2.charAt(i)) {
                            return 1;
                        }
                    }
                }
                return nameLength1 < nameLength2 ? -1 : (nameLength1 == nameLength2 ? 0 : 1);
            }

        };

        public String position;
        public String notes;
        public String work_email;
        public int ranking;
        public String name;
        public int created_on;
        public String email;
        public int user_id;
        public int updated_on;
        public String photo;
        public int is_show_personal_mobile;
        public String airline_group_id;
        public String mobile;
        public JsonModels.UserProfile userData;
        public int admin_id;
        public String is_deleted;
        public String phone;
        public String airline_group_code;
        public String airline_group_name;
        public int is_show_home_phone;
        public String union_title;
        public int category;
        public int is_show_work_email;
        public int id;
        public int is_show_email;

    }
}
