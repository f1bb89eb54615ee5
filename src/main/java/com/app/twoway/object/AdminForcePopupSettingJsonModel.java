/*
 * Holds the data classes for the admin force popup setting. AdminForcePopupSettingResponse wraps a
 * status flag and the setting. AdminForcePopupSetting and PopupField implement Parcelable by
 * writing their fields in a fixed order in writeToParcel. Their Parcel constructors read the
 * fields back in that same order, and each CREATOR calls that constructor. The setting writes its
 * fields list as a typed list, and PopupField.CREATOR rebuilds each element on the reading side.
 */
package com.app.twoway.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Gson shape of the admin force popup setting answer. The setting is stored as JSON in
 * preferences and travels to the popup receiver as a Parcelable extra.
 */
public class AdminForcePopupSettingJsonModel {

    public static class AdminForcePopupSettingResponse {
        public boolean status;
        public AdminForcePopupSetting setting;
    }

    public static class AdminForcePopupSetting implements Parcelable {
        public String popup_title;
        public String popup_detail_text;
        public String popup_button_text;
        public String popup_confirm_text;
        /**
         * 1 shows the skip button.
         */
        public int show_skip_button;
        /**
         * Module the update button opens: 1 is the profile editor.
         */
        public int module_type;
        /**
         * May be null: writeTypedList records a null list and createTypedArrayList then returns
         * null rather than an empty list.
         */
        public ArrayList<PopupField> fields;

        /**
         * No-argument constructor for JSON parsing or building by hand; the strings start null and
         * the ints 0.
         */
        public AdminForcePopupSetting() {

        }

        /**
         * The read order must match writeToParcel.
         */
        protected AdminForcePopupSetting(Parcel in) {
            popup_title = in.readString();
            popup_detail_text = in.readString();
            popup_button_text = in.readString();
            popup_confirm_text = in.readString();
            // The two ints follow the four strings; reading them in another order would shift
            // every value after it.
            show_skip_button = in.readInt();
            module_type = in.readInt();
            // Each element is rebuilt through PopupField's own Parcel constructor.
            fields = in.createTypedArrayList(PopupField.CREATOR);
        }

        /**
         * Parcelable requires this static field; reading the setting from an intent extra goes
         * through it.
         */
        public static final Creator<AdminForcePopupSetting> CREATOR = new Creator<AdminForcePopupSetting>() {
            @Override
            public AdminForcePopupSetting createFromParcel(Parcel in) {
                return new AdminForcePopupSetting(in);
            }

            @Override
            public AdminForcePopupSetting[] newArray(int size) {
                // Returns an array of nulls that the framework fills in.
                return new AdminForcePopupSetting[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor: four strings, two ints, then
            // the list.
            dest.writeString(popup_title);
            dest.writeString(popup_detail_text);
            dest.writeString(popup_button_text);
            dest.writeString(popup_confirm_text);
            dest.writeInt(show_skip_button);
            dest.writeInt(module_type);
            // Each element is written by PopupField.writeToParcel.
            dest.writeTypedList(fields);
        }
    }

    /**
     * One labelled value shown in the popup, e.g. a profile field and its current value.
     */
    public static class PopupField implements Parcelable {
        public String attribute;
        public String value;

        public PopupField() {

        }

        /**
         * Reads attribute then value, the order writeToParcel uses.
         */
        protected PopupField(Parcel in) {
            attribute = in.readString();
            value = in.readString();
        }

        public static final Creator<PopupField> CREATOR = new Creator<PopupField>() {
            @Override
            public PopupField createFromParcel(Parcel in) {
                return new PopupField(in);
            }

            @Override
            public PopupField[] newArray(int size) {
                return new PopupField[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any new field must be added at the same point here and in the Parcel constructor.
            dest.writeString(attribute);
            dest.writeString(value);
        }
    }
}
