package com.app.twoway.database.users;

/**
 * Fields of one member as the contacts sync sends them and the contacts table stores them.
 * ContactsJsonModel.Contact adds only its comparators on top of these.
 */
public class MemberParentObj {
    public int user_id;
    public String username;
    public String first_name;
    public String last_name;
    public String display_name;
    public String photo;
    public String dob;
    public String hire_date;
    public int airline_group_id;
    public int position;
    public String seniority_number;
    public String contact_email_work;
    public String contact_email_private;
    public String contact_mobile_work;
    public String contact_mobile_private;
    public int created_on;
    public int updated_on;
    /**
     * "0" marks an inactive member, which ContactsHelper.deleteAllInactiveUsers removes.
     */
    public String status;
    public String code;
    public String app_display_status;
    public String name;
    public String airline_code;
    public String union_title;
    public String is_deleted;
    /**
     * Kept only on the device. The sync never sends notes, so ContactsHelper carries the stored
     * value over when a contact is replaced.
     */
    public String notes;
    public int base;
    public int fleet1;
    public int fleet2;
    public String[] committees;
    public String[] board_staff_members;
}
