/*
 * Gson model of a paged contacts reply, with comparators for sorting contacts and board or staff
 * members. The reply holds updated contacts, deleted contact and group ids, page counters, user
 * ids and an inactive-users setting. The comparators order by last and first name, by display
 * name, by hire year then seniority number then name, and by ranking then name. Every name
 * comparison goes through a compareName that ranks characters with the SortedIcelandicCharacter
 * map and falls back to raw char codes.
 */
package com.app.twoway.object;

import android.text.TextUtils;

import com.app.twoway.database.users.MemberParentObj;
import com.app.twoway.util.SortedIcelandicCharacter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class ContactsJsonModel {
    public static class ContactsResponse {
        public ContactsData data;
    }

    public static class ContactsData {
        public ContactsList contacts;
    }

    public static class ContactsList {
        public ArrayList<Contact> updated;
        public ArrayList<Integer> deleted;
        public ArrayList<Integer> deleted_group;
        public int currentpage;
        public int totalpages;
        public ArrayList<Users> users;
        public int display_inactive_users;
    }

    public static class Users {
        public String user_id;
    }

    /**
     * The name, seniority and hire-date fields used below are not declared here, so they come from
     * MemberParentObj.
     */
    public static class Contact extends MemberParentObj {

        public static Comparator<Contact> LastNameComparator = new Comparator<Contact>() {

            public int compare(Contact contact1, Contact contact2) {
                // If either contact is null the result is 0, so nulls never move relative to
                // others.
                if (contact1 != null && contact2 != null) {
                    // Both name parts must be non-null, since toUpperCase is called on them.
                    // Sorting "SMITH ANNA" before "SMITH JOHN" follows from the space-joined key.
                    String lastNameName1 = contact1.last_name.toUpperCase() + " " + contact1.first_name.toUpperCase();
                    String lastNameName2 = contact2.last_name.toUpperCase() + " " + contact2.first_name.toUpperCase();

                    return compareName(lastNameName1, lastNameName2);
                } else {
                    return 0;
                }
            }

        };

        public static Comparator<Contact> FirstNameComparator = new Comparator<Contact>() {

            public int compare(Contact contact1, Contact contact2) {
                if (contact1 != null && contact2 != null) {
                    // A null display_name is overwritten with " " on the contact itself, so the
                    // change outlasts the sort.
                    if (contact1.display_name == null)
                        contact1.display_name = " ";
                    if (contact2.display_name == null)
                        contact2.display_name = " ";
                    String name1 = contact1.display_name.toUpperCase();
                    String name2 = contact2.display_name.toUpperCase();
                    return compareName(name1, name2);
                } else {
                    return 0;
                }
            }

        };

        /**
         * Character comparison using the ordering map, with a raw char fallback. When one name is a
         * prefix of the other, the shorter name sorts first.
         */
        private static int compareName(String name1, String name2) {
            HashMap<Character, Integer> hashMap = SortedIcelandicCharacter.getHashMap();

            int nameLength1 = name1.length();
            int nameLength2 = name2.length();

            // Limiting the loop to the shorter length keeps charAt in range.
            int length = nameLength1 <= nameLength2 ? nameLength1 : nameLength2;

            for (int i = 0; i < length; i++) {
                Integer num1 = hashMap.get(name1.charAt(i));
                Integer num2 = hashMap.get(name2.charAt(i));

                // Map ranks decide only when both characters have one, so a rank is never compared
                // with a char code.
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
            return nameLength1 < nameLength2 ? -1 : (nameLength1 > nameLength2 ? 1 : 0);
        }

        /**
         * Orders by parsed seniority number, using 999 for an empty value and -1 for a non-numeric
         * one. For example, "12" against empty gives 12 < 999, so -1, and "abc" against "5" gives
         * -1 < 5, so -1. Equal numbers fall back to the display name, where null counts as " ".
         */
        private static int compareSeniorityNumber(Contact contact1, Contact contact2) {
            Integer rank1, rank2;
            if (!TextUtils.isEmpty(contact1.seniority_number)) {
                try {
                    rank1 = Integer.parseInt(contact1.seniority_number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    rank1 = -1;
                }
            } else {
                rank1 = Integer.parseInt("999");
            }
            if (!TextUtils.isEmpty(contact2.seniority_number)) {
                try {
                    rank2 = Integer.parseInt(contact2.seniority_number);
                } catch (NumberFormatException e) {
                    rank2 = -1;
                    e.printStackTrace();
                }
            } else {
                rank2 = Integer.parseInt("999");
            }

            if (rank1 < rank2) {
                return -1;
            } else if (rank1 > rank2) {
                return 1;
            } else {
                //if rank are same compare it by Name
                String name1 = contact1.display_name == null ? " " : contact1.display_name.toUpperCase();
                String name2 = contact2.display_name == null ? " " : contact2.display_name.toUpperCase();
                return compareName(name1, name2);
            }
        }

        /**
         * Hire year comes from the third dot-separated part, so "15.03.2004" gives 2004. Any other
         * shape or a non-numeric year counts as 3000 and sorts after real years. hire_date must
         * not be null, because only NumberFormatException is caught. Equal years defer to
         * compareSeniorityNumber.
         */
        public static Comparator<Contact> SeniorityNumber = new Comparator<Contact>() {

            public int compare(Contact contact1, Contact contact2) {
                int hireDate1, hireDate2;
                try {
                    String[] date1 = contact1.hire_date.split("\\.");
                    if (date1.length == 3)
                        hireDate1 = Integer.parseInt(date1[2]);
                    else hireDate1 = 3000;
                } catch (NumberFormatException e) {
                    hireDate1 = 3000;
                    e.printStackTrace();
                }

                try {
                    String[] date2 = contact2.hire_date.split("\\.");
                    if (date2.length == 3)
                        hireDate2 = Integer.parseInt(date2[2]);
                    else hireDate2 = 3000;
                } catch (NumberFormatException e) {
                    hireDate2 = 3000;
                    e.printStackTrace();
                }

                if (hireDate1 < hireDate2) {
                    return -1;
                } else if (hireDate1 > hireDate2) {
                    return 1;
                } else {
                    //if hire years are same compare it by seniority number
                    return compareSeniorityNumber(contact1, contact2);
                }


            }

        };

        /**
         * Orders board and staff members by ranking, then by upper-cased name with null as " ". It
         * uses its own copy of the name comparison.
         */
        public static Comparator<BoardStaffJsonModel.BoardStaffMember> RankinNumber = new Comparator<BoardStaffJsonModel.BoardStaffMember>() {

            public int compare(BoardStaffJsonModel.BoardStaffMember member1, BoardStaffJsonModel.BoardStaffMember member2) {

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

            // Same algorithm as the static compareName, so both give the same name order.
            private int compareName(String name1, String name2) {
                HashMap<Character, Integer> hashMap = SortedIcelandicCharacter.getHashMap();

                int nameLength1 = name1.length();
                int nameLength2 = name2.length();

                int length = nameLength1 <= nameLength2 ? nameLength1 : nameLength2;

                for (int i = 0; i < length; i++) {
                    Integer num1 = hashMap.get(name1.charAt(i));
                    Integer num2 = hashMap.get(name2.charAt(i));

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
                return nameLength1 < nameLength2 ? -1 : (nameLength1 > nameLength2 ? 1 : 0);
            }

        };

    }
}
