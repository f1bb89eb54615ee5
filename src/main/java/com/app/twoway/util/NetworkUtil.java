package com.app.twoway.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.object.ErrorJsonModel;

/**
 * Network state checks and the messages shown when a request cannot be made or has failed.
 */
public class NetworkUtil {

    /**
     * Returns whether the device has a connected network. When it has none and showMessage is
     * true, the offline message is shown.
     */
    public static boolean getConnectivity(Context context, boolean showMessage) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (!isConnected && showMessage) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showNetworkError();
            } else {
                Toast.makeText(context, R.string.seem_like_u_r_offline, Toast.LENGTH_SHORT).show();
            }
        }
        return isConnected;
    }

    /**
     * Returns whether the answer is an error answer: status false with a non-empty data.message,
     * or an errors array. When it is one and showMessage is true, data.message (or else the first
     * error's message) is shown.
     */
    public static boolean hasResponseError(Context context, ErrorJsonModel.ErrorResponse errorResponse, boolean showMessage) {
        if (errorResponse == null) {
            return false;
        }
        boolean hasDataMessage = !errorResponse.status && errorResponse.data != null && !TextUtils.isEmpty(errorResponse.data.message);
        if (!hasDataMessage && errorResponse.errors == null) {
            return false;
        }
        if (showMessage) {
            String message = null;
            if (hasDataMessage) {
                message = errorResponse.data.message;
            } else if (errorResponse.errors.size() > 0) {
                message = errorResponse.errors.get(0).message;
            }
            if (!TextUtils.isEmpty(message)) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showToastShort(message);
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
        return true;
    }
}
