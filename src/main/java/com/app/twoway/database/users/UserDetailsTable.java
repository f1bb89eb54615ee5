/*
 * Defines the SQLite schema for a table holding one row of profile details per user, together with
 * the two hooks that build and rebuild it. The public column-name constants are concatenated into
 * DATABASE_CREATE, so the names used in queries and in the schema come from one place. onCreate
 * runs that statement on the SQLiteDatabase it is given. onUpgrade ignores the version numbers
 * apart from logging them, drops the table and calls onCreate, so any upgrade leaves the table
 * empty.
 */
package com.app.twoway.database.users;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Holds no instance state: only string constants and two static methods that act on a
 * SQLiteDatabase supplied by the caller.
 */
public class UserDetailsTable {

    public static final String TABLE_USER_DETAILS = "userdetails";

    /**
     * Declared integer and made UNIQUE with ON CONFLICT REPLACE in DATABASE_CREATE, so inserting a
     * row whose user_id already exists deletes the old row and inserts the new one. For example,
     * inserting user_id 42 twice leaves one row, and it gets a new, larger _id because _id
     * autoincrements.
     */
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_USER_NAME = "username";
    public static final String COLUMN_CONTACT_EMAIL_PRIVATE = "contact_email_private";
    public static final String COLUMN_CONTACT_EMAIL_WORK = "contact_email_work";
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_DOB = "dob";
    public static final String COLUMN_HIRE_DATE = "hire_date";
    public static final String COLUMN_AIRLINE_GROUP_ID = "airline_group_id";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_SENIORITY_NUMBER = "seniority_number";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_CONTACT_MOBILE_WORK = "contact_mobile_work";
    public static final String COLUMN_CONTACT_MOBILE_PRIVATE = "contact_mobile_private";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_AIRLINE_GROUP_CODE = "airline_group_code";
    public static final String COLUMN_UNION_TITLE = "union_title";
    public static final String COLUMN_COMMITTEES = "committees";
    public static final String COLUMN_SUB_GROUP_IDS = "sub_group_ids";
    public static final String COLUMN_SUB_GROUP_DATA = "sub_group_data";
    /**
     * SQLite has no boolean type, so flag-like columns such as this one and the editable and
     * eye-enable columns below are declared integer in DATABASE_CREATE.
     */
    public static final String COLUMN_IS_URI = "is_uri";
    public static final String COLUMN_IS_SAVED_OFFLINE = "is_saved_offline";
    public static final String COLUMN_NOTES = "notes";
    public static final String COLUMN_AIRLINE_GROUP_NAME = "airline_group_name";

    /**
     * The integer autoincrement primary key, kept separate from user_id; Android's CursorAdapter
     * requires a column named _id, and this column supplies it.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * The string value is the stored column name; renaming the constant is harmless, but changing
     * the string changes the schema that onCreate builds.
     */
    public static final String COLUMN_ADDRESS_STRRET1 = "street_1";
    public static final String COLUMN_ADDRESS_STRRET2 = "street_2";
    public static final String COLUMN_ADDRESS_STATE = "state";
    public static final String COLUMN_ADDRESS_ZIP = "zip";
    public static final String COLUMN_ADDRESS_CITY = "city";
    public static final String COLUMN_ADDRESS_COUNTRY = "country";
    /**
     * Unlike the address columns above, which are text, base, fleet1 and fleet2 are declared
     * integer in DATABASE_CREATE.
     */
    public static final String COLUMN_BASE = "base";
    public static final String COLUMN_FLEET_1 = "fleet1";
    public static final String COLUMN_FLEET_2 = "fleet2";

    public static final String COLUMN_IS_PHOTO_EDITABLE = "is_photo_editable";
    public static final String COLUMN_IS_CODE_EDITABLE = "is_code_editable";
    public static final String COLUMN_IS_DOB_EDITABLE = "is_dob_editable";
    public static final String COLUMN_IS_SENIORITY_EDITABLE = "is_senioriy_editable";
    public static final String COLUMN_IS_EMAIL_WORK_EDITABLE = "is_email_work_editable";
    public static final String COLUMN_IS_EMAIL_PRIVATE_EDITABLE = "is_email_private_editable";
    public static final String COLUMN_IS_MOBILE_WORK_EDITABLE = "is_mobile_work_editable";
    public static final String COLUMN_IS_MOBILE_PRIVATE_EDITABLE = "is_mobile_private_editable";
    public static final String COLUMN_IS_PASSWORD_EDITABLE = "is_password_editable";
    /**
     * The table's column order follows DATABASE_CREATE, not the order of these constants:
     * image_del is placed after user_can_hide_contact and before disclaimer, which matters to any
     * code that reads cursor columns by position.
     */
    public static final String COLUMN_DELETE_IMAGE = "image_del"; /** To Check the Image of the User have the deleted option or not **/
    public static final String COLUMN_IS_DISPLAY_NAME_EDITABLE = "is_display_name_editable";
    public static final String COLUMN_IS_RANK_EDITABLE = "is_rank_editable";
    public static final String COLUMN_IS_HIRE_DATE_EDITABLE = "is_hire_date_editable";
    public static final String COLUMN_IS_STREET1_EDITABLE = "is_street1_editable";
    public static final String COLUMN_IS_STREET2_EDITABLE = "is_street2_editable";
    public static final String COLUMN_IS_STATE_EDITABLE = "is_state_editable";
    public static final String COLUMN_IS_ZIP_EDITABLE = "is_zip_editable";
    public static final String COLUMN_IS_CITY_EDITABLE = "is_city_editable";
    public static final String COLUMN_IS_COUNTRY_EDITABLE = "is_country_editable";
    public static final String COLUMN_IS_BASE_EDITABLE = "is_base_editable";
    public static final String COLUMN_IS_FLEET1_EDITABLE = "is_fleet1_editable";
    public static final String COLUMN_IS_FLEET2_EDITABLE = "is_fleet2_editable";
    public static final String COLUMN_EMAIL_WORK_EYE_ENABLE = "email_work_eye_enable";
    public static final String COLUMN_EMAIL_PRIVATE_EYE_ENABLE = "email_private_eye_enable";
    public static final String COLUMN_MOBILE_WORK_EYE_ENABLE = "mobile_work_eye_enable";
    public static final String COLUMN_MOBILE_PRIVATE_EYE_ENABLE = "mobile_private_eye_enable";
    public static final String COLUMN_USER_CAN_HIDE_CONTACT = "user_can_hide_contact";
    /**
     * Declared below with the type name String, which under SQLite's affinity rules gets NUMERIC
     * affinity rather than TEXT, so a value that looks like a number can be stored as a number.
     */
    public static final String COLUMN_DISCLAIMER = "disclaimer";


    /**
     * Builds one CREATE TABLE statement in which every column but the last is followed by ", ",
     * and ends with a table-level UNIQUE constraint on user_id. A new column must go before
     * disclaimer with its own trailing separator, and existing tables only get it when onUpgrade
     * drops and recreates the table.
     */
    private static final String DATABASE_CREATE = "create table "
            + TABLE_USER_DETAILS
            + "("
            + COLUMN_ID
            + " integer primary key autoincrement, "
            + COLUMN_USER_ID + " integer, "
            + COLUMN_USER_NAME
            + " text, "
            + COLUMN_CONTACT_EMAIL_PRIVATE
            + " text, "
            + COLUMN_CONTACT_EMAIL_WORK
            + " text, "
            + COLUMN_DISPLAY_NAME
            + " text, "
            + COLUMN_FIRST_NAME
            + " text, "
            + COLUMN_LAST_NAME
            + " text, "
            + COLUMN_CODE
            + " text, "
            + COLUMN_DOB
            + " text, "
            + COLUMN_HIRE_DATE
            + " text, "
            + COLUMN_AIRLINE_GROUP_ID
            + " text, "
            + COLUMN_POSITION
            + " text, "
            + COLUMN_SENIORITY_NUMBER
            + " text, "
            + COLUMN_PHOTO
            + " text, "
            + COLUMN_CONTACT_MOBILE_WORK
            + " text, "
            + COLUMN_CONTACT_MOBILE_PRIVATE
            + " text, "
            + COLUMN_UPDATED_ON
            + " text, "
            + COLUMN_AIRLINE_GROUP_CODE
            + " text, "
            + COLUMN_UNION_TITLE
            + " text, "
            + COLUMN_COMMITTEES
            + " text, "
            + COLUMN_SUB_GROUP_IDS
            + " text, "
            + COLUMN_SUB_GROUP_DATA
            + " text, "
            + COLUMN_IS_URI
            + " integer, "
            + COLUMN_IS_SAVED_OFFLINE
            + " integer, "
            + COLUMN_NOTES
            + " text, "
            + COLUMN_AIRLINE_GROUP_NAME
            + " text, "
            + COLUMN_ADDRESS_STRRET1
            + " text, "
            + COLUMN_ADDRESS_STRRET2
            + " text, "
            + COLUMN_ADDRESS_STATE
            + " text, "
            + COLUMN_ADDRESS_ZIP
            + " text, "
            + COLUMN_ADDRESS_CITY
            + " text, "
            + COLUMN_ADDRESS_COUNTRY
            + " text, "
            + COLUMN_BASE
            + " integer, "
            + COLUMN_FLEET_1
            + " integer, "
            + COLUMN_FLEET_2
            + " integer, "
            + COLUMN_IS_PHOTO_EDITABLE
            + " integer, "
            + COLUMN_IS_CODE_EDITABLE
            + " integer, "
            + COLUMN_IS_DOB_EDITABLE
            + " integer, "
            + COLUMN_IS_SENIORITY_EDITABLE
            + " integer, "
            + COLUMN_IS_EMAIL_WORK_EDITABLE
            + " integer, "
            + COLUMN_IS_EMAIL_PRIVATE_EDITABLE
            + " integer, "
            + COLUMN_IS_MOBILE_WORK_EDITABLE
            + " integer, "
            + COLUMN_IS_MOBILE_PRIVATE_EDITABLE
            + " integer, "
            + COLUMN_IS_PASSWORD_EDITABLE
            + " integer, "
            + COLUMN_IS_DISPLAY_NAME_EDITABLE
            + " integer, "
            + COLUMN_IS_RANK_EDITABLE
            + " integer, "
            + COLUMN_IS_HIRE_DATE_EDITABLE
            + " integer, "
            + COLUMN_IS_STREET1_EDITABLE
            + " integer, "
            + COLUMN_IS_STREET2_EDITABLE
            + " integer, "
            + COLUMN_IS_STATE_EDITABLE
            + " integer, "
            + COLUMN_IS_ZIP_EDITABLE
            + " integer, "
            + COLUMN_IS_CITY_EDITABLE
            + " integer, "
            + COLUMN_IS_COUNTRY_EDITABLE
            + " integer, "
            + COLUMN_IS_BASE_EDITABLE
            + " integer, "
            + COLUMN_IS_FLEET1_EDITABLE
            + " integer, "
            + COLUMN_IS_FLEET2_EDITABLE
            + " integer, "
            + COLUMN_EMAIL_WORK_EYE_ENABLE
            + " integer, "
            + COLUMN_EMAIL_PRIVATE_EYE_ENABLE
            + " integer, "
            + COLUMN_MOBILE_WORK_EYE_ENABLE
            + " integer, "
            + COLUMN_MOBILE_PRIVATE_EYE_ENABLE
            + " integer, "
            + COLUMN_USER_CAN_HIDE_CONTACT
            + " integer, "
            + COLUMN_DELETE_IMAGE
            + " integer, "
            + COLUMN_DISCLAIMER
            + " String"
            + ", UNIQUE ("+COLUMN_USER_ID+") ON CONFLICT REPLACE);";

    /**
     * The statement has no IF NOT EXISTS, so execSQL throws an SQLException if the table is
     * already there; this must only run on a database without the table.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Every upgrade takes the same path whatever the versions are; going from 3 to 4 or from 1 to
     * 9 both discard all rows and recreate an empty table.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(UserDetailsTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // IF EXISTS keeps this from failing when the table is absent, and the drop has to come
        // before onCreate because the create statement fails on an existing table.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_DETAILS);
        onCreate(database);
    }

}
