/*
 * Pairs a deal_id with a count that starts at zero.
 */
package com.app.twoway.object;

public class DealViewModel {

    public int count = 0;
    public String deal_id;
}
