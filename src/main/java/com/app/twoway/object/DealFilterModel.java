/*
 * Holds the deal filter choices and carries them between screens as a Parcelable. These cover
 * categories, a location option and location, a discount range, and 2-for-1 and special-deal
 * flags. The constructor calls resetFilter, so a new filter starts with the all-categories label,
 * discount entries 0 and 99, both deal kinds on, location option 0 and no location or city.
 * writeToParcel and the Parcel constructor use the same field order and must change together.
 */
package com.app.twoway.object;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;

import java.util.ArrayList;

public class DealFilterModel implements Parcelable {
    public ArrayList<String> categories;
    public boolean isAllCategory;

    public int locationOption = 0;
    public Location currentLocation;
    public String searchedCity;

    public ArrayList<Float> discountRange;
    public boolean isDiscountRange = false;
    public boolean is2For1Deal = false;
    public boolean isSpecialDeal = false;

    /**
     * Returns true if the category list has any entry, any of the three flags is set, or
     * locationOption is 0 or more.
     */
    public boolean isFilterApplied() {
        return (categories != null && categories.size() > 0)
                || isDiscountRange || is2For1Deal || isSpecialDeal || locationOption >= 0;
    }

    public DealFilterModel() {
        resetFilter();
    }

    protected DealFilterModel(Parcel in) {
        categories = in.createStringArrayList();
        // Booleans travel as single bytes, 1 for true and 0 for false.
        isAllCategory = in.readByte() != 0;

        locationOption = in.readInt();
        currentLocation = in.readParcelable(Location.class.getClassLoader());
        searchedCity = in.readString();

        // The list is written with writeSerializable, so it is read back the same way and cast.
        discountRange = (ArrayList<Float>) in.readSerializable();
        isDiscountRange = in.readByte() != 0;
        is2For1Deal = in.readByte() != 0;
        isSpecialDeal = in.readByte() != 0;
    }

    public static final Creator<DealFilterModel> CREATOR = new Creator<DealFilterModel>() {
        @Override
        public DealFilterModel createFromParcel(Parcel in) {
            return new DealFilterModel(in);
        }

        @Override
        public DealFilterModel[] newArray(int size) {
            return new DealFilterModel[size];
        }
    };

    public void resetFilter() {
        isAllCategory = true;
        categories = new ArrayList<>();
        // The label comes from the app's resources, so TwoWayApp.getApp() must be ready whenever a
        // filter is built or reset.
        categories.add(TwoWayApp.getApp().getString(R.string.all_categories));

        locationOption = 0;
        isDiscountRange = true;
        discountRange = new ArrayList<>();
        // The range holds two entries, 0 first and then 99.
        discountRange.add(0f);
        discountRange.add(99f);

        is2For1Deal = true;
        isSpecialDeal = true;

        searchedCity = null;
        currentLocation = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(categories);
        dest.writeByte((byte) (isAllCategory ? 1 : 0));

        dest.writeInt(locationOption);
        // A null currentLocation is written as null and read back as null.
        dest.writeParcelable(currentLocation, flags);
        dest.writeString(searchedCity);

        dest.writeSerializable(discountRange);
        dest.writeByte((byte) (isDiscountRange ? 1 : 0));
        dest.writeByte((byte) (is2For1Deal ? 1 : 0));
        dest.writeByte((byte) (isSpecialDeal ? 1 : 0));
    }
}
