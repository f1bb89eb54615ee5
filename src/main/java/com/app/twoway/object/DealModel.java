/*
 * Holds the shape of a deal sync reply and the deal records inside it: DealResponse wraps
 * DealDataResponse, which wraps DealsDataModel, whose three lists carry deleted entries as
 * strings, redeem records and updated deals. DealsModel and RedeemModel implement Parcelable so a
 * record can be put in a Parcel, and each Parcel constructor reads fields back in exactly the
 * order its writeToParcel wrote them. A field added to one of those two methods must be added at
 * the same position in the other, or every later field is read from the wrong bytes.
 */
package com.app.twoway.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DealModel {

    public static class DealResponse {
        public DealDataResponse data;

    }

    public static class DealDataResponse {
        public DealsDataModel deals;
    }

    /**
     * Here deleted is a list of strings, not integers as in the other sync models in this package,
     * so its entries compare as text.
     */
    public static class DealsDataModel {
        public ArrayList<String> deleted;
        public ArrayList<RedeemModel> redeem_deals;
        public ArrayList<DealsModel> updated;
    }

    public static class DealsModel implements Parcelable {
        public String id;
        public String title;
        public String admin_id;
        public String vendor;
        public String image;
        public String discount;
        public String deal_type;
        public int is_discount_activated;
        public String short_description;
        public long expiry_date;
        public String frequency_of_use;
        public String condition_type;
        public String condition_value;
        public String long_description;
        public String vendor_website;
        public String barcode;
        public String discount_origin;
        public String proof_need;
        public String condition;
        public String status;
        public String is_deleted;
        public String is_online;
        public String is_online_label;
        public String created_by;
        public String updated_by;
        public String created_on;
        public String updated_on;
        public long activated_on;
        public String long_description_notags;

        /**
         * SerializedName makes Gson fill locations from the JSON key deal_addresses instead of a
         * key named locations.
         */
        @Expose
        @SerializedName("deal_addresses")
        public ArrayList<AddressModel> locations;
        public ArrayList<String> deal_categories;

        public String dealCategories;
        public double distance;
        /**
         * dealCategories and distance are parcelled but nextDate and canRedeem are not, so a
         * DealsModel rebuilt from a Parcel has nextDate 0 and canRedeem false whatever the sender
         * held.
         */
        public long nextDate;
        public boolean canRedeem;

        /**
         * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
         * public static with that name; newArray only allocates an empty array of the given size.
         */
        public final static Parcelable.Creator<DealsModel> CREATOR = new Parcelable.Creator<DealsModel>() {

            public DealsModel createFromParcel(Parcel in) {
                return new DealsModel(in);
            }

            public DealsModel[] newArray(int size) {
                return new DealsModel[size];
            }

        };

        public DealsModel() {
        }

        /**
         * Reads the 29 scalar fields first, then the AddressModel list through
         * AddressModel.CREATOR, the string list, dealCategories and distance, matching
         * writeToParcel step for step.
         */
        protected DealsModel(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.admin_id = in.readString();
            this.vendor = in.readString();
            this.image = in.readString();
            this.discount = in.readString();
            this.deal_type = in.readString();
            this.is_discount_activated = in.readInt();
            this.short_description = in.readString();
            this.expiry_date = in.readLong();
            this.frequency_of_use = in.readString();
            this.condition_type = in.readString();
            this.condition_value = in.readString();
            this.long_description = in.readString();
            this.vendor_website = in.readString();
            this.barcode = in.readString();
            this.discount_origin = in.readString();
            this.proof_need = in.readString();
            this.condition = in.readString();
            this.status = in.readString();
            this.is_deleted = in.readString();
            this.is_online = in.readString();
            this.is_online_label = in.readString();
            this.created_by = in.readString();
            this.updated_by = in.readString();
            this.created_on = in.readString();
            this.updated_on = in.readString();
            this.activated_on = in.readLong();
            this.long_description_notags = in.readString();
            // If a null list was written, createTypedArrayList returns null, so locations can come
            // back null as well as empty.
            this.locations = in.createTypedArrayList(AddressModel.CREATOR);
            this.deal_categories = in.createStringArrayList();
            this.dealCategories = in.readString();
            this.distance = in.readDouble();
        }

        /**
         * Returns 0, declaring no special contents such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The nested AddressModel entries go through writeTypedList, which calls each entry's own
         * writeToParcel; the order of these writes is the contract the Parcel constructor depends
         * on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.admin_id);
            dest.writeString(this.vendor);
            dest.writeString(this.image);
            dest.writeString(this.discount);
            dest.writeString(this.deal_type);
            dest.writeInt(this.is_discount_activated);
            dest.writeString(this.short_description);
            dest.writeLong(this.expiry_date);
            dest.writeString(this.frequency_of_use);
            dest.writeString(this.condition_type);
            dest.writeString(this.condition_value);
            dest.writeString(this.long_description);
            dest.writeString(this.vendor_website);
            dest.writeString(this.barcode);
            dest.writeString(this.discount_origin);
            dest.writeString(this.proof_need);
            dest.writeString(this.condition);
            dest.writeString(this.status);
            dest.writeString(this.is_deleted);
            dest.writeString(this.is_online);
            dest.writeString(this.is_online_label);
            dest.writeString(this.created_by);
            dest.writeString(this.updated_by);
            dest.writeString(this.created_on);
            dest.writeString(this.updated_on);
            dest.writeLong(this.activated_on);
            dest.writeString(this.long_description_notags);
            dest.writeTypedList(this.locations);
            dest.writeStringList(this.deal_categories);
            dest.writeString(this.dealCategories);
            dest.writeDouble(this.distance);
        }

    }

    /**
     * Stores a redeem as three strings, linked to a deal by deal_id; activated_on is a String here
     * but a long in DealsModel, so moving the value between them needs a conversion.
     */
    public static class RedeemModel implements Parcelable {
        public String id;
        public String deal_id;
        public String activated_on;
        public final static Parcelable.Creator<RedeemModel> CREATOR = new Parcelable.Creator<RedeemModel>() {

            public RedeemModel createFromParcel(Parcel in) {
                return new RedeemModel(in);
            }

            public RedeemModel[] newArray(int size) {
                return new RedeemModel[size];
            }

        };

        protected RedeemModel(Parcel in) {
            this.id = in.readString();
            this.deal_id = in.readString();
            this.activated_on = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.deal_id);
            dest.writeString(this.activated_on);
        }
    }

}
