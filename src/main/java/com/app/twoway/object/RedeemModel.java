/*
 * Redeem check result: two flags, a message and next_date as a long.
 */
package com.app.twoway.object;

public class RedeemModel {
	public boolean can_redeem, error;
	public String message;
	public long next_date;
}
