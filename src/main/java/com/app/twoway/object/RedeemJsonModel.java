/*
 * Response wrapper whose data field carries one RedeemModel result.
 */
package com.app.twoway.object;

public class RedeemJsonModel {
	public static class RedeemResponseModel {
		public RedeemModel data;
	}
}
