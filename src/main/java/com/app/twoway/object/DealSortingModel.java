/*
 * Holds three sort flags, with latest-first on by default.
 */
package com.app.twoway.object;

public class DealSortingModel {
    public boolean isLatestSort=true;
    public boolean isDistanceSort;
    public boolean isDiscountSort;
    /**
     * Arguments come in discount, distance, latest order, unlike the field order.
     */
    public void setSorting(boolean isDiscountSort,boolean isDistanceSort,boolean isLatestSort){
        this.isLatestSort=isLatestSort;
        this.isDistanceSort=isDistanceSort;
        this.isDiscountSort=isDiscountSort;
    }
}
