/*
 * Sends a multipart upload as a Volley request and handles its JSON reply. The reply goes from
 * parseNetworkResponse to deliverResponse, which stores it and passes this request to
 * RequestPoolManager, and then to processData. processData decodes the status and error models
 * with Gson and reports failures to the listener. For two endpoints, recognised by the request
 * tag, it also updates the local user or feedback tables. Headers live in a per-instance map that
 * setHeader fills and getHeaders returns, and processData calls sendMessage at its end in every
 * case.
 */
package com.app.twoway.network.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.reportfeedback.ReportFeedbackHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestPoolManager;
import com.app.twoway.object.ErrorJsonModel;
import com.app.twoway.object.JsonModels;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipartAppRequestObject extends BaseTask<JSONObject> implements AppConstant {
    /**
     * getHeaders returns this same map, so headers must be added through setHeader before Volley
     * asks for them.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    Context context;

    public MultipartAppRequestObject(MultipartEntity entity, int method, String url, Response.ErrorListener listener, String tag, AppRequest requestlistener, Context context) {
        super(method, url, listener, tag, requestlistener);
        this.entity = entity;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public void setHeader(String header, String headerValue) {
        headers.put(header, headerValue);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // If the body is not valid JSON, the error is printed and a null object is still delivered
        // as a success, so processData skips its body and only sends the message.
        JSONObject jsonobj = null;
        try {
            // The bytes are decoded with the platform default charset.
            jsonobj = new JSONObject(new String(response.data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Response.success(jsonobj, getCacheEntry());
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // The response is stored before the request is queued, so it is already in place when the
        // pool picks the request up.
        setResponse(response);
        RequestPoolManager.getInstance().executeRequest(this);
    }

    @Override
    public void processData() {
        if (jsonResponse != null) {
            JsonModels.Status status = null;
            try {
                Gson gson = new Gson();
                status = gson.fromJson(jsonResponse.toString(), JsonModels.Status.class);
                setStatus(status);

                ErrorJsonModel.ErrorResponse errorResponse = gson.fromJson(jsonResponse.toString(), ErrorJsonModel.ErrorResponse.class);
                setErrorResponse(errorResponse);

                // A reply counts as failed when status is false and data carries a non-empty
                // message, or when any errors list is present. For example, status false with an
                // empty message and no errors takes the success branch.
                if (errorResponse != null && ((!errorResponse.status &&
                        errorResponse.data != null && !TextUtils.isEmpty(errorResponse.data.message)) || errorResponse.errors != null)) {
                    status.status = false;
                    requestlistener.onRequestCompleted(this);
                    // The context must be a BaseActivity. Otherwise the cast throws and the catch
                    // below marks the status failed.
                    if (errorResponse.data != null && !TextUtils.isEmpty(errorResponse.data.message)) {
                        ((BaseActivity) context).showToastShort(errorResponse.data.message);
                        System.out.println("message : " + errorResponse.data.message);
                    } else {
                        // Only the first error's message is checked. If it equals the
                        // invalid-access-token string, the user is logged out.
                        if (errorResponse.errors.get(0).message.equalsIgnoreCase(context.getResources().getString(R.string.invalid_access_token))) {
                            ((BaseActivity) context).logout(false, true);
                        }
                    }
                } else {

                    // The edit-profile tag must match exactly, while the feedback tag is matched
                    // with contains because it carries a suffix.
                    if (requestTag.contentEquals("https://admin.backend.example/rest/user/edit-profile")) {
                        JsonModels.EditProfile userData = new Gson().fromJson(jsonResponse.toString(), JsonModels.EditProfile.class);
                        UserDetailsHelper.getInstance(context).updateData(userData.data.editprofile);
                        // Clearing the stored updated user data follows the table update with the
                        // server's copy.
                        AppPreference.getInstance(context).setUserUpdatedData(null);
                    } else if (requestTag.contains("https://admin.backend.example/rest/reports/save-report-feedback")) {


                        JsonModels.ReportFeedbackResponse feedbackResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.ReportFeedbackResponse.class);

                        // Image names that are not empty get the upload path prepended, and empty
                        // ones stay as they are.
                        for (int i = 0; i < feedbackResponse.data.reportFeedback.updated.size(); i++) {
                            if (!TextUtils.isEmpty(feedbackResponse.data.reportFeedback.updated.get(i).image)) {
                                feedbackResponse.data.reportFeedback.updated.get(i).image = "https://media.portal.example/uploads/profile/" + feedbackResponse.data.reportFeedback.updated.get(i).image;
                            }
                        }


                        ReportFeedbackHelper.getInstance(context).insertFeedbacks(feedbackResponse.data.reportFeedback.updated);

                        // the tag carries the local feedback id after '@'
                        String str[] = requestTag.toString().split("@");

                        // For a tag ending "@ 12", str[1] is " 12", and trimming lets parseInt
                        // return 12. A tag without '@' throws here and is caught below.
                        str[1] = str[1].trim();
                        // The local row with that id is deleted only after the server's rows have
                        // been inserted.
                        ReportFeedbackHelper.getInstance(context).deleteFeedback(Integer.parseInt(str[1]));
                    }
                }
            } catch (Exception e) {
                // Any failure, including a cast, a parse or a null field, marks an already decoded
                // status as false. Control then still reaches sendMessage.
                e.printStackTrace();
                if (status != null) {
                    status.status = false;
                }
            }
        }
        // This runs even when jsonResponse is null.
        sendMessage();
    }

}
