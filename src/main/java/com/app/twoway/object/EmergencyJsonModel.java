/*
 * Describes four JSON trees: emergency info, emergency navigation items, event checklists with
 * their groups, and sample statements. Each follows the same chain, where a Data class holds a
 * Response, the Response holds an Object, and the Object lists updated records, with a deleted
 * list of integers beside them in every case but navigation. EventCheckListGroup nests a whole
 * EventCheckListObject, so one group reply can carry its checklist changes too.
 */
package com.app.twoway.object;

import java.util.ArrayList;

public class EmergencyJsonModel {

    public static class EmergencyData {
        public EmergencyResponse data;
    }

    public static class EmergencyResponse {
        public EmergencyObject emergency;
    }

    public static class EmergencyObject {
        public ArrayList<Emergency> updated;
        public ArrayList<Integer> deleted;
    }

    public static class Emergency {
        /**
         * rowId is a field separate from id here, as in EventCheckList and SampleStatement, and
         * nothing in this code ties one to the other.
         */
        public int rowId;
        public int id;
        public String description;
        public String help_description_title;
        public String help_text;
        public String contact1_title;
        public String contact1_number;
        public String contact2_title;
        public String contact2_number;
        public String contact3_title;
        public String contact3_prepopulated_text;
        public String contact3_number;
        public int admin_id;
        public int is_deleted;
        public long created_on;
        public long updated_on;
    }

    public static class EmergencyNavResponse {
        public EmergencyNavObject emergencyNav;
    }

    public static class EmergencyNavData {
        public EmergencyNavResponse data;
    }

    /**
     * Has no deleted list, unlike the other Object classes here, so a deleted key in a navigation
     * reply has no field to fill.
     */
    public static class EmergencyNavObject {
        public ArrayList<EmergencyNavItem> updated;
    }

    public static class EmergencyNavItem {
        public int id;
        public String nav;
        public String title;
        public int display_in_app;
        public int sequence;
        public int admin_id;
    }

    public static class EventCheckListResponse {
        public EventCheckListObject eventChecklist;
    }

    public static class EventCheckListData {
        public EventCheckListResponse data;
    }

    public static class EventCheckListObject {
        public ArrayList<EventCheckList> updated;
        public ArrayList<Integer> deleted;
    }

    public static class EventCheckList {
        public int rowId;
        public int id;
        public int group_id;
        public String title;
        public String details;
        public String message;
        public String description;
        public int type;
        public int admin_id;
        public int is_deleted;
        public long created_on;
        public long updated_on;
        /**
         * isChecked, isDropDown and isHeaderVisible are booleans that start false, unlike the
         * int-coded type and is_deleted fields above them.
         */
        public boolean isChecked;
        public boolean isDropDown;
        public boolean isHeaderVisible;
    }

    public static class EventCheckListGroupResponse {
        public EventCheckListGroupObject checklistGroup;
    }

    public static class EventCheckListGroupData {
        public EventCheckListGroupResponse data;
    }

    public static class EventCheckListGroupObject {
        public ArrayList<EventCheckListGroup> updated;
        public ArrayList<Integer> deleted;
    }

    public static class EventCheckListGroup {
        public int id;
        public String name;
        public String title;
        public int type;
        public int admin_id;
        public int updated_by;
        public int is_deleted;
        public long created_on;
        public long updated_on;

        /**
         * Holds the group's checklists in the same updated and deleted form as a standalone
         * EventCheckListObject.
         */
        public EventCheckListObject checklists;
    }

    public static class SampleStatementResponse {
        public SampleStatementObject sampleStatement;
    }

    public static class SampleStatementData {
        public SampleStatementResponse data;
    }

    public static class SampleStatementObject {
        public ArrayList<SampleStatement> updated;
        public ArrayList<Integer> deleted;
    }

    public static class SampleStatement {
        public int id;
        public int rowId;
        public int admin_id;
        /**
         * form_details is the statement's only text field, held as one string.
         */
        public String form_details;
        public int is_deleted;
        public long created_on;
        public long updated_on;
    }
}
