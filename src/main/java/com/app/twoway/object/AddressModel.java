/*
 * Holds a deal address decoded from JSON and carries it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must change together. Coordinates stay strings, and getAddress hands
 * the parts to UtilityFunctions for formatting.
 */
package com.app.twoway.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.twoway.util.UtilityFunctions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressModel implements Parcelable {
    public String id;
    public String deal_id;
    public String street;
    public String city;
    public String state;
    public String country;
    public String zip;
    public String lat;
    /**
     * The JSON key "long" is a Java keyword, so it maps to lng.
     */
    @Expose
    @SerializedName("long")
    public String lng;
    public double distance;

    public AddressModel() {

    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, ending with the double.
     */
    protected AddressModel(Parcel in) {
        id = in.readString();
        deal_id = in.readString();
        street = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zip = in.readString();
        lat = in.readString();
        lng = in.readString();
        distance = in.readDouble();
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    public String getAddress() {
        return UtilityFunctions.getAddress(street, city, state, country, zip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(deal_id);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zip);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeDouble(distance);
    }
}
