/*
 * Orders deal entries by one criterion, picked from flags on the sorting model: most recently
 * updated first, largest discount first, or nearest address first. compare reads from each deal
 * only the string fields the active flag needs and parses them into numbers. It then compares
 * those numbers in the direction that suits the criterion. A deal whose field is empty gets a key
 * of zero.
 */
package com.app.twoway.comparator;

import android.location.Location;
import android.text.TextUtils;

import com.app.twoway.object.AddressModel;
import com.app.twoway.object.DealModel;
import com.app.twoway.object.DealSortingModel;

import java.util.Comparator;

public class DealSortingComparator implements Comparator<DealModel.DealsModel> {

    private DealSortingModel sortingModel;
    private Location currentLocation;

    public DealSortingComparator(DealSortingModel sortingModel, Location currentLocation) {
        this.sortingModel = sortingModel;
        this.currentLocation = currentLocation;
    }

    @Override
    public int compare(DealModel.DealsModel o1, DealModel.DealsModel o2) {
        // Every key starts at zero, and only the pair for the active criterion is filled in, so an
        // empty field ranks a deal as if its value were 0.
        long o1TimeStamp = 0;
        long o2TimeStamp = 0;

        int o1Discount = 0;
        int o2Discount = 0;

        double o1Distance = 0;
        double o2Distance = 0;

        if (sortingModel.isLatestSort == true) {
            if (!TextUtils.isEmpty(o1.updated_on)) {
                // Timestamps are parsed as whole numbers, so text that is not a number makes
                // parseLong throw out of compare.
                o1TimeStamp = Long.parseLong(o1.updated_on);
            }
            if (!TextUtils.isEmpty(o2.updated_on)) {
                o2TimeStamp = Long.parseLong(o2.updated_on);
            }
        } else if (sortingModel.isDiscountSort == true) {
            if (!TextUtils.isEmpty(o1.discount)) {
                // Removing the percent sign lets a value such as "25%" parse as 25.
                o1Discount = Integer.parseInt(o1.discount.replace("%", ""));
            }
            if (!TextUtils.isEmpty(o2.discount)) {
                o2Discount = Integer.parseInt(o2.discount.replace("%", ""));
            }
        } else if (sortingModel.isDistanceSort == true) {
            if (o1 != null) {
                boolean isDeal1Online = false;
                if (!TextUtils.isEmpty(o1.is_online)) {
                    // Any nonzero number counts as online, so "1" and "2" both mark the deal
                    // online.
                    isDeal1Online = Integer.parseInt(o1.is_online) != 0;
                }
                // Online deals are pushed to the end of the distance ordering
                if (isDeal1Online) {
                    // Stored as a double, this value puts the deal after every deal whose nearest
                    // distance is smaller.
                    o1Distance = Integer.MAX_VALUE;
                } else {
                    if (o1.locations != null && o1.locations.size() > 0) {
                        for (int i = 0; i < o1.locations.size(); i++) {
                            AddressModel loc = o1.locations.get(i);
                            double distance = loc.distance;
                            // Zero serves as the not-yet-set marker while the loop keeps the
                            // smallest distance, so addresses at 7, 4 and 9 give 4. A deal with no
                            // addresses keeps 0 and sorts ahead of deals that have addresses.
                            if (o1Distance == 0) {
                                o1Distance = distance;
                            } else if (distance < o1Distance) {
                                o1Distance = distance;
                            }
                        }
                    }
                }
            }
            if (o2 != null) {
                boolean isDeal2Online = false;
                if (!TextUtils.isEmpty(o2.is_online)) {
                    isDeal2Online = Integer.parseInt(o2.is_online) != 0;
                }
                if (isDeal2Online) {
                    o2Distance = Integer.MAX_VALUE;
                } else {
                    if (o2.locations != null && o2.locations.size() > 0) {
                        for (int i = 0; i < o2.locations.size(); i++) {
                            AddressModel loc = o2.locations.get(i);
                            double distance = loc.distance;
                            if (o2Distance == 0) {
                                o2Distance = distance;
                            }  else if (distance < o2Distance) {
                                o2Distance = distance;
                            }
                        }
                    }
                }
            }
        }

        int x;
        if (sortingModel.isDiscountSort == true) {
            // Descending: returns 1 when the second deal's discount is larger.
            x = Integer.compare(o2Discount, o1Discount);
        } else if (sortingModel.isDistanceSort == true) {
            // Ascending: returns 1 when deal one is farther away.
            x = Double.compare(o1Distance, o2Distance);
        } else {
            // Sorts newest first by update timestamp. This branch also runs when neither the
            // discount flag nor the distance flag is set.
            x = Long.compare(o2TimeStamp, o1TimeStamp);
        }

        // Ties give 0, so the result is symmetric in argument order.

        return x;
    }
}
