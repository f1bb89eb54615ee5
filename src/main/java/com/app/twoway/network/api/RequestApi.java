/*
 * Builds and queues the app's HTTP requests with Volley, for its own backend and for an external
 * knowledge-base service. A public method takes the caller's AppRequest listener and a Context,
 * then builds a form string, JSON text, query string or multipart entity. It wraps that in an
 * AppRequestObject or MultipartAppRequestObject along with a new VolleyErrorListener and adds it
 * to the RequestManager queue, in most methods through startRequest, which adds the stored user
 * token and the API key header. Right after queuing, the listener gets onRequestStarted with the
 * request object, and a Volley failure is reported to onRequestFailed with that same object. No
 * method returns a result, and nothing is cached between calls apart from the shared instance.
 */
package com.app.twoway.network.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.network.api.request.AppRequestObject;
import com.app.twoway.network.api.request.MultipartAppRequestObject;
import com.app.twoway.object.DealModel;
import com.app.twoway.object.DealViewModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.ImageUtils;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shared instance reached through getInstance. It keeps no per-call state: each method builds
 * its own request and error listener, so calls never see each other's data. Most methods return
 * silently when the listener or context is null, so the listener then gets neither
 * onRequestStarted nor onRequestFailed.
 */
public class RequestApi implements AppConstant {

    /**
     * Set on the first getInstance call and never replaced or cleared afterwards.
     */
    private static RequestApi sInstance;

    /**
     * Creates the instance the first time it is asked for and returns that same object on every
     * later call.
     */
    public static RequestApi getInstance() {
        if (sInstance == null) {
            sInstance = new RequestApi();
        }

        return sInstance;
    }

    /**
     * Connects Volley's failure callback to the app's AppRequest listener. A new instance is made
     * for each request and passed to the request's constructor before the request exists, so the
     * task and listener can only be stored afterwards through setRequestLister.
     */
    class VolleyErrorListener implements Response.ErrorListener {
        /**
         * Null until setRequestLister runs. While it is null, onErrorResponse does nothing, so a
         * failure is dropped.
         */
        AppRequest listener;
        /**
         * The same request object that was queued. It is handed back on failure so the caller can
         * tell which of its calls failed.
         */
        BaseTask<?> task;


        /**
         * Called after the request has been added to the queue, because the task object has to
         * exist before it can be stored here. The methods in this class pair it with
         * onRequestStarted.
         */
        void setRequestLister(AppRequest listener, BaseTask<?> task) {
            this.listener = listener;
            this.task = task;
        }


        @Override
        public void onErrorResponse(VolleyError error) {
            // The VolleyError itself is discarded. The listener learns only which task failed, not
            // the status code or the cause.
            if (listener != null)
                listener.onRequestFailed(task);
        }
    }

    /**
     * URL-encodes a single request parameter value; null stays null.
     */
    private static String encodeParam(String value) {
        // A null value is returned unchanged. When callers join it into a string, Java string
        // concatenation writes it as the text null.
        if (value == null)
            return null;
        try {
            // Form-encodes in UTF-8: spaces become + and reserved characters become percent
            // escapes. For example "p&q r" becomes p%26q+r, so a value can never split the
            // key=value&key=value body it is placed in.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the unencoded value is
            // not expected to run.
            return value;
        }
    }

    /**
     * Shared last step for most requests: it adds headers, queues the request and notifies the
     * listener. The flag only decides whether a form-urlencoded Content-Type header is added.
     * Callers sending JSON text or a multipart entity pass false, and callers whose GET request
     * has no body mostly pass true.
     */
    private void startRequest(BaseTask task, Context context, AppRequest listener, VolleyErrorListener errorListener, boolean applicationJson) {
        // The token header is added only when a non-empty token is stored. Requests made before
        // login, or after the stored token is cleared, go out without it.
        if (!UtilityFunctions.isEmpty(AppPreference.getInstance(context).getUserToken()))
            task.setHeader("Fld-Access-Token", AppPreference.getInstance(context).getUserToken());

        // When the flag is false, no Content-Type header is set here at all.
        if (applicationJson) {

            String contentType = "application/x-www-form-urlencoded";
            task.setHeader("Content-Type", contentType);
        }
        // The API key header is set on every path through this method, whatever the flag or the
        // listener.
        task.setHeader("ApiKey", "YOUR_API_KEY");

        // All headers are set before the request is added, so they are already on it when the
        // queue can dispatch it.
        RequestManager.getInstance(context).add(task);
        // A null listener still sends the request, but the error listener stays empty, so no start
        // or failure is reported. updateForcePopupUserAction always takes this path.
        if (listener != null) {
            errorListener.setRequestLister(listener, task);
            listener.onRequestStarted(task);
        }

    }


    /**
     * Logs in with a form-encoded POST. It sets its own headers instead of calling startRequest,
     * so no stored user token header is sent, which fits a session that has not started yet.
     */
    public void login(AppRequest listener, String userName, String password, Context context) {

        if (listener == null || context == null)
            return;

        RequestQueue requestQueue = RequestManager.getInstance(context);
        VolleyErrorListener errorListener = new VolleyErrorListener();
        // ANDROID_ID is read from the system secure settings and sent as device_id next to the
        // push token from preferences.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only the username and password go through encodeParam. The push token and the device id
        // are appended as they are. Example: user "jo" and password "p&q" give
        // username=jo&Password=p%26q&device_type=android&device_token=…&device_id=….
        String requestParam = "username=" + encodeParam(userName) + "&Password=" + encodeParam(password) + "&device_type=android&device_token=" + AppPreference.getInstance(context).getFcmID() + "&device_id=" + androidId;

        // The endpoint string is passed twice: once as the request target, and once as the string
        // argument that follows the error listener.
        AppRequestObject loginRequest = new AppRequestObject(requestParam,
                Request.Method.POST,
                "https://admin.backend.example/rest/user/login", errorListener,
                "https://admin.backend.example/rest/user/login",
                listener,
                context);
        String contentType = "application/x-www-form-urlencoded";
        // The form Content-Type matches the key=value&key=value body built above. Without it, the
        // body would carry no declared format.
        loginRequest.setHeader("Content-Type", contentType);
        loginRequest.setHeader("ApiKey", "YOUR_API_KEY");
        // The request is queued before the error listener gets its listener and task.
        // onRequestStarted then receives the same object that a later failure would report.
        requestQueue.add(loginRequest);
        errorListener.setRequestLister(listener, loginRequest);
        listener.onRequestStarted(loginRequest);
    }


    /**
     * A POST with no body. Through startRequest it carries the stored token header, the form
     * Content-Type and the API key.
     */
    public void logout(AppRequest listener, Context context) {

        if (listener == null || context == null)
            return;
        VolleyErrorListener errorListener = new VolleyErrorListener();

        // A null body is passed because the server needs nothing beyond the headers that
        // startRequest adds.
        AppRequestObject logoutRequest = new AppRequestObject(null, Request.Method.POST, "https://admin.backend.example/rest/user/logout", errorListener, "https://admin.backend.example/rest/user/logout", listener, context);
        startRequest(logoutRequest, context, listener, errorListener, true);


    }


    /**
     * Synchronized on the shared instance, like getUserProfile, so these two methods never run at
     * the same time. The edited profile is not passed in: it is read as JSON from preferences, and
     * each field becomes a multipart part only when it holds a real value.
     */
    public synchronized void editProfile(AppRequest listener, String oldPassword, String newPassword, boolean isPasswordChange, Context context) throws UnsupportedEncodingException {
        if (listener == null || context == null)
            return;

        VolleyErrorListener errorListener = new VolleyErrorListener();
        // The caller has to store the edited profile in preferences before calling. An empty value
        // ends the call with no request and no callback to the listener.
        String data = AppPreference.getInstance(context).getUpdatedUserData();
        if (TextUtils.isEmpty(data))
            return;

        Gson gson = new Gson();
        // Gson maps the stored JSON onto UserProfile and throws if the text is not valid JSON.
        JsonModels.UserProfile userData = gson.fromJson(data, JsonModels.UserProfile.class);

        byte[] bitmapdata = null;
        // An is_uri of 1 marks photo as a Uri to be read into bytes. Any other value, or a failed
        // read that returns null, means no image part is sent.
        if (userData.is_uri == 1) {
            bitmapdata = ImageUtils.getBitmapAsByteArray(context, Uri.parse(userData.photo));
        }

        // Parts are added one by one inside the try block. If a StringBody throws, the catch only
        // logs, and the entity goes out with just the parts added before the failure.
        MultipartEntity entity = null;

        try {
            entity = new MultipartEntity();

            if (bitmapdata != null)
                entity.addPart("image", new ByteArrayBody(bitmapdata, "image/jpeg", "user_profile_pic.jpg"));


            // image_del is sent only when it equals 1, so this part's value is always the text 1.
            if (userData.image_del == 1) entity.addPart("image_del", new StringBody(String.valueOf(userData.image_del)));

            // Free-text fields use text/plain with the platform default charset. The
            // single-argument StringBody is used only for numeric and date values.
            if (userData.code != null) entity.addPart("code", new StringBody(userData.code, "text/plain", Charset.defaultCharset()));

            if (userData.dob != null) entity.addPart("dob", new StringBody(String.valueOf(userData.dob)));

            if (userData.seniority_number != null)
                entity.addPart("seniority_number", new StringBody(String.valueOf(userData.seniority_number), "text/plain", Charset.defaultCharset()));

            if (userData.display_name != null)
                entity.addPart("display_name", new StringBody(userData.display_name, "text/plain", Charset.defaultCharset()));

            // A position of -2 is skipped. Any other value, including -1 or 0, is sent under the
            // part name rank rather than position.
            if (userData.position != -2) entity.addPart("rank", new StringBody(String.valueOf(userData.position)));

            if (userData.hire_date != null) entity.addPart("hire_date", new StringBody(String.valueOf(userData.hire_date)));

            if (userData.street1 != null) entity.addPart("street1", new StringBody(userData.street1, "text/plain", Charset.defaultCharset()));

            if (userData.street2 != null) entity.addPart("street2", new StringBody(userData.street2, "text/plain", Charset.defaultCharset()));

            if (userData.state != null) entity.addPart("state", new StringBody(userData.state, "text/plain", Charset.defaultCharset()));

            if (userData.zip != null) entity.addPart("zip", new StringBody(userData.zip, "text/plain", Charset.defaultCharset()));

            if (userData.city != null) entity.addPart("city", new StringBody(userData.city, "text/plain", Charset.defaultCharset()));

            if (userData.country != null) entity.addPart("country", new StringBody(userData.country, "text/plain", Charset.defaultCharset()));

            // base, fleet1 and fleet2 use the same -2 skip value as position, so 0 is a value that
            // does get sent.
            if (userData.base != -2) entity.addPart("base", new StringBody(String.valueOf(userData.base)));

            if (userData.fleet1 != -2) entity.addPart("fleet1", new StringBody(String.valueOf(userData.fleet1)));

            if (userData.fleet2 != -2) entity.addPart("fleet2", new StringBody(String.valueOf(userData.fleet2)));

            // The contact fields go out under hyphenated part names, for example
            // contact_mobile_private as Mobile-private. Renaming one of them changes what the
            // server receives.
            if (userData.contact_mobile_private != null) entity.addPart("Mobile-private", new StringBody(userData.contact_mobile_private, "text/plain", Charset.defaultCharset()));

            if (userData.contact_mobile_work != null) entity.addPart("Mobile-work", new StringBody(userData.contact_mobile_work, "text/plain", Charset.defaultCharset()));

            if (userData.contact_email_private != null) entity.addPart("Email-private", new StringBody(userData.contact_email_private, "text/plain", Charset.defaultCharset()));

            if (userData.contact_email_work != null) entity.addPart("Email-work", new StringBody(userData.contact_email_work, "text/plain", Charset.defaultCharset()));

            // The display flags use -1 as the skip value, not the -2 used for rank, base and the
            // fleets. A flag of 0 is therefore still sent.
            if (userData.contact_mobile_private_display_flag != -1)
                entity.addPart("Mobile-private-flag", new StringBody(String.valueOf(userData.contact_mobile_private_display_flag)));

            if (userData.contact_mobile_work_display_flag != -1)
                entity.addPart("Mobile-work-flag", new StringBody(String.valueOf(userData.contact_mobile_work_display_flag)));

            if (userData.contact_email_private_display_flag != -1)
                entity.addPart("Email-private-flag", new StringBody(String.valueOf(userData.contact_email_private_display_flag)));

            if (userData.contact_email_work_display_flag != -1)
                entity.addPart("Email-work-flag", new StringBody(String.valueOf(userData.contact_email_work_display_flag)));

            // Both password parts are added only when isPasswordChange is true. Otherwise both
            // password arguments are ignored.
            if (isPasswordChange) {
                entity.addPart("old_password", new StringBody(oldPassword, "text/plain", Charset.defaultCharset()));

                entity.addPart("new_password", new StringBody(newPassword, "text/plain", Charset.defaultCharset()));
            }

            // device_type is the only part added on every call, so the entity always has at least
            // this one part when no exception occurs.
            entity.addPart("device_type", new StringBody("android"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The multipart entity is sent to the edit-profile endpoint. startRequest gets false, so
        // no form Content-Type is placed over the multipart body.
        MultipartAppRequestObject loginRequest = new MultipartAppRequestObject(entity, Request.Method.POST,
                "https://admin.backend.example/rest/user/edit-profile", errorListener,
                "https://admin.backend.example/rest/user/edit-profile", listener, context);

        startRequest(loginRequest, context, listener, errorListener, false);
    }

    /**
     * Sends one form field, Email, to the forgot-username endpoint. Like login, it sets its
     * headers directly and sends no stored token.
     */
    public void lostId(AppRequest listener, String userId, Context context) {
        if (listener == null || context == null)
            return;

        RequestQueue requestQueue = RequestManager.getInstance(context);
        VolleyErrorListener errorListener = new VolleyErrorListener();
        // encodeParam stops characters such as + from being read as a space by the server. The
        // value "a+b" goes out as a%2Bb.
        String requestParam = "Email=" + encodeParam(userId);

        AppRequestObject lostIdReq = new AppRequestObject(requestParam,
                Request.Method.POST,
                "https://admin.backend.example/rest/user/forgot-username", errorListener,
                "https://admin.backend.example/rest/user/forgot-username", listener, context);
        String contentType = "application/x-www-form-urlencoded";
        lostIdReq.setHeader("Content-Type", contentType);
        lostIdReq.setHeader("ApiKey", "YOUR_API_KEY");
        requestQueue.add(lostIdReq);
        errorListener.setRequestLister(listener, lostIdReq);
        listener.onRequestStarted(lostIdReq);
    }

    /**
     * Same flow as lostId. The value is sent under the field name username, to the password-link
     * endpoint.
     */
    public void lostPassword(AppRequest listener, String userId, Context context) {
        if (listener == null || context == null)
            return;

        RequestQueue requestQueue = RequestManager.getInstance(context);
        VolleyErrorListener errorListener = new VolleyErrorListener();
        // The value is encoded for the same reason as in login: an & or space in it would
        // otherwise break the form body.
        String requestParam = "username=" + encodeParam(userId);
        AppRequestObject lostPasswordReq = new AppRequestObject(requestParam,
                Request.Method.POST,
                "https://admin.backend.example/rest/user/password-link", errorListener,
                "https://admin.backend.example/rest/user/password-link", listener, context);
        String contentType = "application/x-www-form-urlencoded";
        lostPasswordReq.setHeader("Content-Type", contentType);
        lostPasswordReq.setHeader("ApiKey", "YOUR_API_KEY");
        requestQueue.add(lostPasswordReq);
        errorListener.setRequestLister(listener, lostPasswordReq);
        listener.onRequestStarted(lostPasswordReq);

    }

    /**
     * A GET request. The timestamp is appended to the query as given, for example "500" gives
     * ?timestamp=500.
     */
    public void getReportTypes(AppRequest listener, Context context, String timeStamp) {

        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // The string argument after the error listener stops at timestamp=, so it is the same for
        // every call whatever timestamp is sent.
        AppRequestObject reportReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/reports/getReports2?timestamp=" + timeStamp, errorListener,
                "https://admin.backend.example/rest/reports/getReports2?timestamp=", listener, context);
        startRequest(reportReq, context, listener, errorListener, true);

    }


    /**
     * Get Journals List from server
     *
     */
    public void getJournalsList(AppRequest listener, Activity context, String timeStamp, int direction) {
        // Fetches journals relative to a timestamp. The direction integer goes into the query next
        // to it.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // Example: timeStamp "500" and direction 1 give ?timestamp=500&direction=1. The string
        // argument that follows carries neither value.
        AppRequestObject journalsReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/journals/list"
                        + "?timestamp="
                        + timeStamp + "&direction=" + direction,
                errorListener,
                "https://admin.backend.example/rest/journals/list?timestamp=", listener, context);

        startRequest(journalsReq, context, listener, errorListener, true);

    }

    /**
     * Like getJournalsList, but limited to one journal group.
     */
    public void getGroupJournals(AppRequest listener, Activity context, int journalGroupId, String timeStamp, int direction) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // The group id comes first in the query. Group 12, timestamp "500" and direction -1 give
        // ?journal_group_id=12&timestamp=500&direction=-1.
        AppRequestObject journalsReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/journals/listGroup"
                        + "?journal_group_id=" + journalGroupId + "&timestamp="
                        + timeStamp + "&direction=" + direction,
                errorListener,
                "https://admin.backend.example/rest/journals/listGroup?journal_group_id=", listener, context);

        startRequest(journalsReq, context, listener, errorListener, true);

    }

    /**
     * A timestamped GET with the same pattern as getReportTypes. The form Content-Type is still
     * added although there is no body.
     */
    public void getDestinationList(AppRequest listener, Activity context, String timeStamp) {

        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // The fixed string after the error listener ends at timestamp=, so it does not change with
        // the timestamp.
        AppRequestObject getDestinationReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/destination/listv2?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/destination/listv2?timestamp=", listener, context);
        startRequest(getDestinationReq, context, listener, errorListener, true);

    }

    /**
     * Get BrandingGuidelines from server
     */
    public void getBrandingGuideLines(AppRequest listener, Activity context, String timeStamp) {
        // A timestamped GET. It differs from the other list fetches only in its endpoint.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject brandingGuidelineReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/branding-guidelines/index?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/branding-guidelines/index?timestamp=", listener, context);
        startRequest(brandingGuidelineReq, context, listener, errorListener, true);

    }

    /**
     * A timestamped GET to the committees list, sent through startRequest with the form
     * Content-Type.
     */
    public void getCommittees(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject committeesReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/committees/list?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/committees/list?timestamp=", listener, context);
        startRequest(committeesReq, context, listener, errorListener, true);

    }


    /**
     * Get all user reports from server
     */
    public void getUserReport(AppRequest listener, Activity context, String timeStamp) {
        // A timestamped GET for the user's own reports, built the same way as the other list
        // fetches.
        if (listener == null || context == null)
            return;

        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject userreportReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/reports/get-user-report?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/reports/get-user-report?timestamp=", listener, context);
        startRequest(userreportReq, context, listener, errorListener, true);

    }

    /**
     * No null check on listener or context here, unlike most methods. Sends a JSON map from report
     * id to feedback timestamp, together with a fixed status.
     */
    public void markFeedBackRead(AppRequest listener, Context context, SortedListHashMap<Integer, JsonModels.UpdatedObject> reportId) {
        VolleyErrorListener errorListener = new VolleyErrorListener();
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObjectMap = new JsonObject();
        // Example: entries with ids 7 and 9 give {"report_id":{"7":…,"9":…},"status":1}, where
        // each value is that entry's feedbackTimeStamp. An empty map sends
        // {"report_id":{},"status":1}.
        for (int i = 0; i < reportId.size(); i++) {
            JsonModels.UpdatedObject updatedObject = reportId.get(i);
            // Ids become JSON member names. Gson's JsonObject keeps one value per name, so two
            // entries with the same id leave only the timestamp added last.
            jsonObjectMap.addProperty(String.valueOf(updatedObject.id), updatedObject.feedbackTimeStamp);
        }
        jsonObject.add("report_id", jsonObjectMap);
        // status is 1 on every call.
        jsonObject.addProperty("status", 1);
        // Prints the whole body to standard output.
        System.out.println(" Data : : " + jsonObject);
        AppRequestObject markFeedBackRequest = new AppRequestObject(jsonObject.toString(), Request.Method.POST, "https://admin.backend.example/rest/reports/mark-feedback-read", errorListener, "https://admin.backend.example/rest/reports/mark-feedback-read", listener, context);
        // The JSON text is the body, and false means no form Content-Type is added.
        startRequest(markFeedBackRequest, context, listener, errorListener, false);


    }

    /**
     * calling getUserProfile service
     */
    public synchronized void getUserProfile(AppRequest listener, Activity context, boolean isFromSplash) {
        // Synchronized on the shared instance together with editProfile. The request always
        // targets the same profile endpoint. isFromSplash changes only the string argument after
        // the error listener.
        if (listener == null || context == null)
            return;

        String key = "https://admin.backend.example/rest/user/profile";
        // When called from the splash flow, this string gets a suffix, which lets the two kinds of
        // profile request be told apart. The URL that is fetched stays the same.
        if (isFromSplash)
            key = "https://admin.backend.example/rest/user/profileprofileApiFromSplash";
        VolleyErrorListener errorListener = new VolleyErrorListener();
        AppRequestObject getUserProfileRequest = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/profile", errorListener,
                key,
                listener, context);

        startRequest(getUserProfileRequest, context, listener, errorListener, true);
    }

    /**
     * Save Report Feedback to server
     *
     */
    public void saveReportFeedback(AppRequest listener, Context context, int reportId, String timeStamp, String feedback, String userName, Uri imageUri) {
        // Posts a feedback message and an optional image for one report as a multipart entity.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        MultipartEntity entity = null;

        try {
            entity = new MultipartEntity();
            // report_id and timestamp are always sent. The timestamp also names the image file.
            entity.addPart("report_id", new StringBody(String.valueOf(reportId)));
            entity.addPart("timestamp", new StringBody(timeStamp));

            // Empty or null feedback text adds no message part, so an image can be sent without a
            // message.
            if (!TextUtils.isEmpty(feedback))
                entity.addPart("message", new StringBody(feedback, "text/plain", Charset.defaultCharset()));

            // An empty Uri string skips the image. If the bytes cannot be read, the null result
            // also skips it. Either way, the request is still sent.
            if (!TextUtils.isEmpty(imageUri.toString())) {
                byte[] bitmapdata = ImageUtils.getBitmapAsByteArray(context, imageUri);

                if (bitmapdata != null)
                    entity.addPart("image", new ByteArrayBody(bitmapdata, "image/jpeg", "comment_" + timeStamp + ".jpg"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The string after the error listener ends with @ and the user name. For example, the name
        // "sam" gives …save-report-feedback@sam.
        MultipartAppRequestObject saveReportFeedbackReq = new MultipartAppRequestObject(entity, Request.Method.POST, "https://admin.backend.example/rest/reports/save-report-feedback", errorListener, "https://admin.backend.example/rest/reports/save-report-feedback@" + userName, listener, context);

        startRequest(saveReportFeedbackReq, context, listener, errorListener, false);

    }

    public void getReportFeddbacks(AppRequest listener, Activity context, int reportId, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // Report feedback is fetched by timestamp and report id. Timestamp "500" and report 3 give
        // ?timestamp=500&report_id=3.
        AppRequestObject reportFeedbackReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/reports/get-user-report-feedback?timestamp="
                        + timeStamp + "&report_id=" + reportId,
                errorListener,
                "https://admin.backend.example/rest/reports/get-user-report-feedback?timestamp=", listener, context);


        // Prints the timestamp and report id to standard output.
        System.out.println("TimeStamppp:::https://admin.backend.example/rest/reports/get-user-report-feedback?timestamp=::" + timeStamp + "::" + reportId);
        // Passes false, so this GET goes out without the form Content-Type, unlike most other
        // timestamped fetches.
        startRequest(reportFeedbackReq, context, listener, errorListener, false);

    }


    /**
     * Get Events Details from server
     */
    public void getEvents(AppRequest listener, Activity context, String timeStamp, int direction) {
        // Fetches events relative to a timestamp, in the direction given.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // The string after the error listener ends with # and the direction, so direction 1 gives
        // …timestamp=#1 and -1 gives …timestamp=#-1. Requests in opposite directions therefore
        // carry different strings.
        AppRequestObject eventsReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/events/get-event-request?timestamp="
                        + timeStamp + "&direction=" + direction,
                errorListener,
                "https://admin.backend.example/rest/events/get-event-request?timestamp=#" + direction, listener, context);
        startRequest(eventsReq, context, listener, errorListener, true);
    }

    public void getNotifications(AppRequest listener, Activity context, String timeStamp, int direction) {
        // Same shape as getEvents, for notifications.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // As in getEvents, the direction is kept in the string after the error listener through
        // the # suffix, while the timestamp is not.
        AppRequestObject notificationsReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/notifications/list?timestamp="
                        + timeStamp + "&direction=" + direction,
                errorListener,
                "https://admin.backend.example/rest/notifications/list?timestamp=#" + direction, listener, context);
        startRequest(notificationsReq, context, listener, errorListener, true);
    }


    public void getSurveys(AppRequest listener, Activity context, int page, int length, String surveyName) {
        // Fetches one page of surveys of a given type.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // Page 1, length 20 and type "open" give ?page=1&length=20&type=open. The string after the
        // error listener stops at the ?, so it is the same for every page.
        AppRequestObject surveysReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/surveys/get-surveys?page="
                        + page + "&length=" + length + "&type=" + surveyName,
                errorListener,
                "https://admin.backend.example/rest/surveys/get-surveys?", listener, context);
        startRequest(surveysReq, context, listener, errorListener, false);
    }

    /**
     * The timestamp is a long here, so it is written in decimal, for example 500 gives
     * timestamp=500.
     */
    public void getSurveyQuestions(AppRequest listener, Activity context, int surveyId, long timeStamp) {

        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();
        // Survey 4 with timestamp 500 gives ?survey_id=4&timestamp=500.
        AppRequestObject surveysReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/surveys/get-survey-questions?survey_id="
                        + surveyId + "&timestamp=" + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/surveys/get-survey-questions?survey_id=", listener, context);
        startRequest(surveysReq, context, listener, errorListener, false);
    }

    public void getAllAtributes(AppRequest listener, Activity context) {

        // A GET with no parameters for every report type.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getAttributes = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/reports/get-report-types", errorListener,
                "https://admin.backend.example/rest/reports/get-report-types", listener, context);

        startRequest(getAttributes, context, listener, errorListener, true);

    }

    /**
     * Fetches the attributes of one report type, relative to a timestamp.
     */
    public void getAtributes(AppRequest listener, Activity context, int reportTypeId, long timeStamp) {

        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();
        // Type 2 with timestamp 500 gives ?report_type_id=2&timestamp=500. The string after the
        // error listener keeps only the part up to the ?.
        String reportAttributesUrl = "https://admin.backend.example/rest/reports/get-report-type-attributes?report_type_id=" + reportTypeId
                + "&timestamp=" + timeStamp;
        AppRequestObject getAttributes = new AppRequestObject(null,
                Request.Method.GET,
                reportAttributesUrl, errorListener,
                "https://admin.backend.example/rest/reports/get-report-type-attributes?", listener, context);

        startRequest(getAttributes, context, listener, errorListener, true);

    }

    public void getNewsLetter(AppRequest listener, Activity context, String timeStamp, int direction) {
        // Newsletters are fetched by timestamp and direction, like journals. The string after the
        // error listener carries neither value.
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // Timestamp "500" and direction -1 give ?timestamp=500&direction=-1.
        AppRequestObject surveysReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/newsletters/list?timestamp="
                        + timeStamp + "&direction=" + direction,
                errorListener,
                "https://admin.backend.example/rest/newsletters/list?timestamp=", listener, context);
        startRequest(surveysReq, context, listener, errorListener, true);
    }

    /**
     * Builds one feed request from four optional per-section timestamps and one required timestamp
     * read from preferences.
     */
    public void getNewsFeed(AppRequest listener, Activity context, String journalTimeStamp, String eventTimeStamp, String reportTimeStamp, String newsLetterTimeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();
        // Each non-empty timestamp adds one query parameter, and parameterSet decides whether that
        // parameter needs a leading '&'. Example: journals "100", events empty, reports "200",
        // newsletter empty and a read/unread timestamp of 300 give
        // feeds?timestamp_journals=100&timestamp_reports=200&timestamp=300.
        String baseURL = "https://admin.backend.example/rest/user/feeds?";
        boolean parameterSet = false;

        if (!TextUtils.isEmpty(journalTimeStamp)) {
            baseURL = baseURL + "timestamp_journals=" + journalTimeStamp;
            parameterSet = true;
        }
        if (!TextUtils.isEmpty(eventTimeStamp)) {
            if (parameterSet)
                baseURL = baseURL + "&timestamp_events=" + eventTimeStamp;
            else {
                baseURL = baseURL + "timestamp_events=" + eventTimeStamp;
                parameterSet = true;
            }
        }
        if (!TextUtils.isEmpty(reportTimeStamp)) {
            if (!parameterSet) {
                baseURL = baseURL + "timestamp_reports=" + reportTimeStamp;
                parameterSet = true;
            } else
                baseURL = baseURL + "&timestamp_reports=" + reportTimeStamp;
        }
        // The newsletter branch does not set parameterSet, because nothing after it reads the
        // flag.
        if (!TextUtils.isEmpty(newsLetterTimeStamp)) {
            if (parameterSet)
                baseURL = baseURL + "&timestamp_newsletter=" + newsLetterTimeStamp;
            else {
                baseURL = baseURL + "timestamp_newsletter=" + newsLetterTimeStamp;
            }
        }
        // Read from preferences on every call, not passed in. String.valueOf turns the stored
        // value into its decimal text.
        String timeStamp = String.valueOf(AppPreference.getInstance(context).getReadUnreadTimestamp());

        // The read/unread timestamp is appended after the optional ones with a leading '&' in
        // every case. With all four optional timestamps empty and a stored value of 300, the query
        // reads feeds?&timestamp=300.
        baseURL = baseURL + "&timestamp=" + timeStamp;
        // Prints the read/unread timestamp to standard output.
        System.out.println("TimeStamppp:::" + timeStamp);
        // The string after the error listener is only the base path ending in ?, so it is the same
        // whatever timestamps are sent.
        AppRequestObject newsFeedReq = new AppRequestObject(null,
                Request.Method.GET,
                baseURL,
                errorListener,
                "https://admin.backend.example/rest/user/feeds?", listener, context);
        startRequest(newsFeedReq, context, listener, errorListener, false);
    }

    /**
     * A timestamped GET for the board and staff list.
     */
    public void getBoardAndStaff(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        // The same fixed-string pattern as the other timestamped list fetches: the timestamp value
        // is left out of the string after the error listener.
        AppRequestObject surveysReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/boardstaff/list?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/boardstaff/list?timestamp=", listener, context);
        startRequest(surveysReq, context, listener, errorListener, true);
    }

    /**
     * Asks for one page of contacts and sends the ids and timestamps the caller already holds, so
     * the server knows what the device already has.
     */
    public void getContactsPagewise(AppRequest listener, Activity context, int page, HashMap<Integer, Integer> contactIdMap) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONArray jsonArray = new JSONArray();
        // Each map entry becomes {"id":"5","timestamp":"10"}, with both values as strings. HashMap
        // iteration order is unspecified, so the order of the array is not fixed.
        for (Integer contactId : contactIdMap.keySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", contactId.toString());
                jsonObject.put("timestamp", contactIdMap.get(contactId).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        // The page size is 250, or 500 when the build's CURRENT_APP is APP.IS_BALPA.
        int itemsPerPage = 250;
        if (FlavorConstant.CURRENT_APP == APP.IS_BALPA)
            itemsPerPage = 500;

        // Example: a map {5→10} and page 2 on the default size give
        // {"previousData":[{"id":"5","timestamp":"10"}],"page":"2","length":"250"}.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("previousData", jsonArray);
            requestParams.put("page", String.valueOf(page));
            requestParams.put("length", String.valueOf(itemsPerPage));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as a JSON POST with false, so no form Content-Type is added.
        AppRequestObject contactsReq = new AppRequestObject(requestParams.toString(),
                Request.Method.POST,
                "https://admin.backend.example/rest/contacts/listv2",
                errorListener,
                "https://admin.backend.example/rest/contacts/listv2", listener, context);
        startRequest(contactsReq, context, listener, errorListener, false);
    }

    /**
     * A timestamped GET for emergency content.
     */
    public void getEmergency(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject surveysReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/emergency/get-emergency?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/emergency/get-emergency?timestamp=", listener, context);
        startRequest(surveysReq, context, listener, errorListener, true);
    }

    /**
     * A GET with no parameters for the emergency navigation list.
     */
    public void getEmergencyNavList(AppRequest listener, Activity context) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject surveysReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/emergency/get-emergency-nav", errorListener,
                "https://admin.backend.example/rest/emergency/get-emergency-nav", listener, context);
        startRequest(surveysReq, context, listener, errorListener, true);
    }

    /**
     * A timestamped GET for the feedback on all of the user's reports.
     */
    public void getReportsReadUnread(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject surveysReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/reports/get-user-allreport-feedback?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/reports/get-user-allreport-feedback?timestamp=", listener, context);
        startRequest(surveysReq, context, listener, errorListener, true);
    }

    /**
     * A timestamped GET for the event checklist.
     */
    public void getEmergencyEventDetail(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject emergencyDetailReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/emergency/get-event-checklist?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/emergency/get-event-checklist?timestamp=", listener, context);
        startRequest(emergencyDetailReq, context, listener, errorListener, true);
    }

    /**
     * Like getEmergencyEventDetail, but aimed at the checklist endpoint whose path ends in -v2.
     */
    public void getEmergencyCheckList(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject emergencyCheckListReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/emergency/get-event-checklist-v2?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/emergency/get-event-checklist-v2?timestamp=", listener, context);
        startRequest(emergencyCheckListReq, context, listener, errorListener, true);
    }

    /**
     * A timestamped GET that goes out without the form Content-Type, since it passes false.
     */
    public void getSampleStatements(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject sampleStatementReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/emergency/get-sample-statement?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/emergency/get-sample-statement?timestamp=", listener, context);
        startRequest(sampleStatementReq, context, listener, errorListener, false);
    }

    /**
     * No null check on the listener or the context. Marks activities of one type as read, and can
     * also ask for deletion.
     */
    public void markReadOrUnreadRequest(AppRequest request, Context context, int activityType, JSONArray activityIdArray, String action, int id, int listType) {

        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject requestParams = new JSONObject();

        try {
            // The activity ids go in as a JSON array under activity_id, next to the single
            // activity_type.
            requestParams.put("activity_type", activityType);
            requestParams.put("activity_id", activityIdArray);
            // A delete member is added only when action is non-empty. Otherwise the request is
            // only a read mark.
            if (!TextUtils.isEmpty(action))
                requestParams.put("delete", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The string after the error listener is the URL plus @id#listType. For example, id 4 and
        // list type 2 give …mark-read@4#2.
        AppRequestObject markReadRequest = new AppRequestObject(
                requestParams.toString(), Request.Method.POST, "https://admin.backend.example/rest/user/mark-read", errorListener, "https://admin.backend.example/rest/user/mark-read@" + id + "#" + listType, request, context);

        startRequest(markReadRequest, context, request, errorListener, false);

    }

    /**
     * No null check. Sends the caller's array under activity_data to toggle favourites.
     */
    public void markUnmarkFavouriteRequest(AppRequest request, Context context, JSONArray jsonArray, int listType) {

        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject requestParams = new JSONObject();

        try {
            requestParams.put("activity_data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tagged tag_mark_favourite@ plus the list type, so list type 3 gives
        // tag_mark_favourite@3.
        AppRequestObject markReadRequest = new AppRequestObject(
                requestParams.toString(), Request.Method.POST, "https://admin.backend.example/rest/user/mark-favourite", errorListener, "tag_mark_favourite@" + listType, request, context);

        startRequest(markReadRequest, context, request, errorListener, false);

    }

    /**
     * The favourites timestamp comes from preferences, not from the caller.
     */
    public void getFavouriteData(AppRequest listener, Activity context) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();
        // String.valueOf turns the stored value into decimal text for the query.
        String timeStamp = String.valueOf(AppPreference.getInstance(context).getFavouriteTimestamp());
        AppRequestObject emergencyCheckListReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/get-favourites?timestamp="
                        + timeStamp,
                errorListener,
                "tag_get_favourite_data", listener, context);
        startRequest(emergencyCheckListReq, context, listener, errorListener, true);
    }

    /**
     * No null check. Wraps the caller's object under activity_data and posts it as JSON.
     */
    public void markViewRequest(AppRequest listener, Context context, JSONObject jsonObject) {

        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject requestParams = new JSONObject();

        try {
            requestParams.put("activity_data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppRequestObject markViewRequest = new AppRequestObject(
                requestParams.toString(), Request.Method.POST, "https://admin.backend.example/rest/user/mark-viewed", errorListener, "tag_mark_viewed", listener, context);

        startRequest(markViewRequest, context, listener, errorListener, false);

    }


    /**
     * Posts a new report as multipart: the type, an optional date, the anonymity flag, the
     * attribute objects and any images.
     */
    public void sendReportToServer(ArrayList<ReportsJsonModel.ReportDefaultValue> imageList, AppRequest listener, Context context,
                                   int reportTypeId, int anonymous, String dateTime, JSONObject[] attributes) {

        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        MultipartEntity entity = null;

        try {
            entity = new MultipartEntity();
            // report_type_id and anonymous are always sent, as decimal text.
            entity.addPart("report_type_id", new StringBody(String.valueOf(reportTypeId)));

            // received_date is added only when dateTime is not null.
            if (dateTime != null)
                entity.addPart("received_date", new StringBody(dateTime));

            entity.addPart("anonymous", new StringBody(String.valueOf(anonymous)));
            // Each attribute object becomes its own part, all named attr[], in array order. Three
            // attributes therefore give three parts with the same name.
            for (int i = 0; i < attributes.length; i++) {
                entity.addPart("attr[]", new StringBody(attributes[i].toString(), "text/plain", Charset.defaultCharset()));
            }

            // A null or empty image list adds no image parts.
            if (imageList != null && imageList.size() != 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    // Each image entry's value is parsed as a Uri and read into bytes.
                    byte[] bitmapdata = ImageUtils.getBitmapAsByteArray(context, Uri.parse(imageList.get(i).value));
                    // Each image gets its own part name from UtilityFunctions.randomString, while
                    // the entry's id, as text, is used as the file name.
                    String file_param = UtilityFunctions.randomString();
                    // Images whose bytes cannot be read are skipped, and the rest of the report is
                    // still sent.
                    if (bitmapdata != null)
                        entity.addPart(file_param, new ByteArrayBody(bitmapdata, String.valueOf(imageList.get(i).id)));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A multipart POST through startRequest with false, so no form Content-Type is added.
        MultipartAppRequestObject sendReportReq = new MultipartAppRequestObject(entity, Request.Method.POST, "https://admin.backend.example/rest/reports/add-report2", errorListener, "https://admin.backend.example/rest/reports/add-report2", listener, context);

        startRequest(sendReportReq, context, listener, errorListener, false);

    }


    /**
     * Posts one multipart part, disc_accepted=1. This method never sends any other value.
     */
    public void updateDisclaimerStatus(AppRequest listener, Context context) {

        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        MultipartEntity entity = null;

        try {
            entity = new MultipartEntity();
            entity.addPart("disc_accepted", new StringBody("1"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartAppRequestObject updateDisclaimerReq = new MultipartAppRequestObject(entity, Request.Method.POST, "https://admin.backend.example/rest/user/update-disclaimer-status", errorListener, "https://admin.backend.example/rest/user/update-disclaimer-status", listener, context);

        startRequest(updateDisclaimerReq, context, listener, errorListener, false);

    }

    /**
     * Sends the push token from preferences with device_type android as JSON. The caller passes no
     * token.
     */
    public void updateDeviceToken(AppRequest listener, Context context) {

        if (listener == null || context == null)
            return;

        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject requestParams = new JSONObject();

        try {
            requestParams.put("device_token", AppPreference.getInstance(context).getFcmID());
            requestParams.put("device_type", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppRequestObject updateTokenRequest = new AppRequestObject(
                requestParams.toString(), Request.Method.POST, "https://admin.backend.example/rest/user/save-token", errorListener, "https://admin.backend.example/rest/user/save-token", listener, context);

        startRequest(updateTokenRequest, context, listener, errorListener, false);
    }

    /**
     * Posts a notification type and status as multipart text parts.
     */
    public void updateNotificationStatus(AppRequest listener, Context context, int type, int status) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        MultipartEntity entity = null;

        try {
            entity = new MultipartEntity();
            entity.addPart("type", new StringBody(String.valueOf(type)));
            entity.addPart("status", new StringBody(String.valueOf(status)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The string after the error listener ends with @type#status. For example, type 3 and
        // status 0 give …update-notification-status@3#0.
        MultipartAppRequestObject updateNotificationRequest = new MultipartAppRequestObject(entity, Request.Method.POST, "https://admin.backend.example/rest/user/update-notification-status", errorListener, "https://admin.backend.example/rest/user/update-notification-status@" + type + "#" + status, listener, context);

        startRequest(updateNotificationRequest, context, listener, errorListener, false);

    }

    /**
     * A GET with no parameters and without the form Content-Type.
     */
    public void getBaseAndFleet(AppRequest listener, Activity context) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getBaseAndFleetReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/get-fleet-base", errorListener,
                "https://admin.backend.example/rest/user/get-fleet-base", listener, context);
        startRequest(getBaseAndFleetReq, context, listener, errorListener, false);
    }

    /**
     * Bypasses startRequest. Only the API key header is set, so this request carries neither the
     * stored user token nor a Content-Type.
     */
    public void getAppVersion(AppRequest listener, Activity context) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getAppVersionReq = new AppRequestObject(null, Request.Method.GET, "https://admin.backend.example/rest/user/api-version", errorListener, "https://admin.backend.example/rest/user/api-version", listener, context);
        getAppVersionReq.setHeader("ApiKey", "YOUR_API_KEY");
        // Queued before the error listener is filled in, the same order that startRequest uses.
        RequestManager.getInstance(context).add(getAppVersionReq);

        errorListener.setRequestLister(listener, getAppVersionReq);
        listener.onRequestStarted(getAppVersionReq);

    }

    /**
     * A GET with no parameters, sent through startRequest with false.
     */
    public void getCurrentIssues(AppRequest listener, Activity context) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject currentIssuesReq = new AppRequestObject(null, Request.Method.GET, "https://admin.backend.example/rest/user/current-issues", errorListener, "https://admin.backend.example/rest/user/current-issues", listener, context);
        startRequest(currentIssuesReq, context, listener, errorListener, false);

    }

    /**
     * The caller's JSON object is sent as the body as it is, with no wrapper.
     */
    public void submitSurveyToServer(AppRequest listener, Context context, JSONObject jsonObject) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();


        AppRequestObject saveSurveyRequest = new AppRequestObject(jsonObject.toString(), Request.Method.POST, "https://admin.backend.example/rest/surveys/add-survey2", errorListener, "https://admin.backend.example/rest/surveys/add-survey2", listener, context);

        startRequest(saveSurveyRequest, context, listener, errorListener, false);

    }

    /**
     * Posts {"survey_id":"4"} for survey 4. The id is sent as a string, not a number.
     */
    public void startSurvey(AppRequest listener, Activity context, int surveyId) {
        if (listener == null || context == null)
            return;

        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("survey_id", String.valueOf(surveyId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject getAppVersionReq = new AppRequestObject(requestParam.toString(), Request.Method.POST, "https://admin.backend.example/rest/surveys/start-survey", errorListener, "https://admin.backend.example/rest/surveys/start-survey", listener, context);
        startRequest(getAppVersionReq, context, listener, errorListener, false);

    }

    /**
     * Same body shape as startSurvey, posted to the survey-response endpoint.
     */
    public void getSurveyResponse(AppRequest listener, Activity context, int surveyId) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("survey_id", String.valueOf(surveyId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject currentIssuesReq = new AppRequestObject(requestParam.toString(), Request.Method.POST, "https://admin.backend.example/rest/surveys/survey-response", errorListener, "https://admin.backend.example/rest/surveys/survey-response", listener, context);
        startRequest(currentIssuesReq, context, listener, errorListener, false);

    }

    /**
     * Posts the caller's status array and event-id array together under status and event_ids.
     */
    public void postEventAttendStatus(AppRequest listener, Context context, JSONArray status, JSONArray eventId, int listType) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("status", status);
            requestParam.put("event_ids", eventId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The string after the error listener ends with @ and the list type. For example, list
        // type 1 gives …rsvp-status-update@1.
        AppRequestObject saveSurveyRequest = new AppRequestObject(requestParam.toString(), Request.Method.POST, "https://admin.backend.example/rest/events/rsvp-status-update", errorListener, "https://admin.backend.example/rest/events/rsvp-status-update@" + listType, listener, context);

        startRequest(saveSurveyRequest, context, listener, errorListener, false);
    }

    /**
     * Sends the notification setting together with the device details, all as JSON strings.
     */
    public void postDeviceNotificationStatus(AppRequest listener, Context context, int status) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject jsonObject = new JSONObject();
        try {
            // The status is sent as text, so 1 becomes "1".
            jsonObject.put("notification_setting", String.valueOf(status));
            // The push token and the device name both come from preferences, not from the caller.
            jsonObject.put("device_token", AppPreference.getInstance(context).getFcmID());
            jsonObject.put("device_type", "Android");
            jsonObject.put("last_device_used", AppPreference.getInstance(context).getDeviceName());
            jsonObject.put("app_version", "3.51");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AppRequestObject saveSurveyRequest = new AppRequestObject(jsonObject.toString(), Request.Method.POST, "https://admin.backend.example/rest/user/edit-notification-setting", errorListener, "https://admin.backend.example/rest/user/edit-notification-setting", listener, context);

        startRequest(saveSurveyRequest, context, listener, errorListener, false);

    }

    /**
     * A timestamped GET. The query carries only the timestamp.
     */
    public void getDocuments(AppRequest listener, Activity context, String timeStamp, int list_type) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getDocumentsRequest = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/documents/list2?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/documents/list2?timestamp=", listener, context);
        startRequest(getDocumentsRequest, context, listener, errorListener, true);
    }

    /**
     * Searches documents by free text.
     */
    public void getSearchInDocumentList(AppRequest listener, Context context, String query) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        // The query is encoded because it goes straight into the URL. For example, "pay scale"
        // becomes text=pay+scale.
        String documentSearchUrl = "https://admin.backend.example/rest/documents/search?text=" + encodeParam(query);

        // Tagged tag_document_search whatever the query, so every search carries the same string.
        AppRequestObject getDocumentsRequest = new AppRequestObject(null,
                Request.Method.GET,
                documentSearchUrl,
                errorListener,
                "tag_document_search", listener, context);
        startRequest(getDocumentsRequest, context, listener, errorListener, false);

    }

    /**
     * A GET with no parameters, tagged tag_navigation_menu_string.
     */
    public void getNavigationListString(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getNavigationMenuRequest = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/get-nav-list",
                errorListener,
                "tag_navigation_menu_string", listener, context);
        startRequest(getNavigationMenuRequest, context, listener, errorListener, false);

    }

    /**
     * A GET with no parameters, tagged tag_membership_card_data.
     */
    public void getMembershipCardData(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getMembershipDataReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/membership-card",
                errorListener,
                "tag_membership_card_data", listener, context);
        startRequest(getMembershipDataReq, context, listener, errorListener, false);

    }

    /**
     * Fetches the forced-popup setting with a GET that has no parameters.
     */
    public void getAdminForcePopupSetting(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getForcePopupSettingReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/get-forced-popup-setting",
                errorListener,
                "tag_force_popup_setting", listener, context);
        startRequest(getForcePopupSettingReq, context, listener, errorListener, false);
    }

    /**
     * Checks only the context. The listener argument is never used: a null listener goes to both
     * the request and startRequest, so the caller gets no start or failure callback.
     */
    public void updateForcePopupUserAction(AppRequest listener, Context context, int action) {
        if (context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONObject jsonObject = new JSONObject();
        try {
            // The action integer is sent as a JSON number, for example {"action":1}.
            jsonObject.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject updateForcePopupAction = new AppRequestObject(jsonObject.toString(),
                Request.Method.POST,
                "https://admin.backend.example/rest/user/update-forced-popup-user-action",
                errorListener,
                "tag_update_force_popup_user_action", null, context);
        startRequest(updateForcePopupAction, context, null, errorListener, false);

    }

    /**
     * Sent as a GET with no body and without the form Content-Type.
     */
    public void clearNotificationBadge(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject clearBadgeReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/reset-badge",
                errorListener,
                "tag_clear_notification_badge", listener, context);
        startRequest(clearBadgeReq, context, listener, errorListener, false);
    }

    /**
     * Fetches the reviews of one destination.
     */
    public void getDestinationReviews(AppRequest listener, Context context, int destinationId) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        // Destination 8 gives ?destination_id=8.
        String getDestinationReviewUrl = "https://admin.backend.example/rest/destination/get-reviews?destination_id=" + String.valueOf(destinationId);

        AppRequestObject getDestinationReviewsReq = new AppRequestObject(null,
                Request.Method.GET,
                getDestinationReviewUrl,
                errorListener,
                "tag_destination_get_reviews", listener, context);
        startRequest(getDestinationReviewsReq, context, listener, errorListener, false);
    }

    /**
     * Posts a review with its rating and stay dates as JSON.
     */
    public void postDestinationReview(AppRequest listener, Context context, int id, int rating, String comment, String advancedComment, String checkInDate, String checkOutDate) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("destination_id", id);
            jsonObject.put("rating", rating);
            // review and tags are added only when their text is non-empty. The two dates are
            // always added, even when null.
            if (!TextUtils.isEmpty(comment))
                jsonObject.put("review", comment);
            if (!TextUtils.isEmpty(advancedComment))
                jsonObject.put("tags", advancedComment);
            jsonObject.put("check_in_date", checkInDate);
            jsonObject.put("check_out_date", checkOutDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject postDestinationReviewReq = new AppRequestObject(jsonObject.toString(), Request.Method.POST,
                "https://admin.backend.example/rest/destination/review",
                errorListener,
                "tag_destination_post_reviews", listener, context);
        startRequest(postDestinationReviewReq, context, listener, errorListener, false);
    }


    /**
     * A GET with no parameters for the destination settings.
     */
    public void getDestinationSettings(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getDestinationSettingsReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/get-dest-setting",
                errorListener,
                "tag_destination_setting", listener, context);
        startRequest(getDestinationSettingsReq, context, listener, errorListener, false);
    }

    /**
     * Posts {"username":id} as JSON.
     */
    public void checkLoginId(AppRequest listener, Context context, String id) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject checkLoginIdReq = new AppRequestObject(jsonObject.toString(),
                Request.Method.POST,
                "https://admin.backend.example/rest/user/loginusername",
                errorListener,
                "tag_login_id_check", listener, context);
        startRequest(checkLoginIdReq, context, listener, errorListener, false);
    }


    /**
     * Posts the password and the user id as JSON strings under Password and user_id.
     */
    public void setPassword(AppRequest listener, Context context, String password, String userId) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Password", password);
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject setPasswordReq = new AppRequestObject(jsonObject.toString(),
                Request.Method.POST,
                "https://admin.backend.example/rest/user/set-password",
                errorListener,
                "tag_set_password", listener, context);
        startRequest(setPasswordReq, context, listener, errorListener, false);
    }

    /**
     * Posts the one-time code and the user id as JSON, tagged tag_verify_otp.
     */
    public void verifyOtp(AppRequest listener, Context context, String otp, String userId) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otp", otp);
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppRequestObject verifyOtpReq = new AppRequestObject(jsonObject.toString(),
                Request.Method.POST,
                "https://admin.backend.example/rest/user/verifyotp",
                errorListener,
                "tag_verify_otp", listener, context);
        startRequest(verifyOtpReq, context, listener, errorListener, false);
    }

    /**
     * A GET with no parameters. It passes true, so the form Content-Type is added.
     */
    public void getUserIdList(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getUserIdListReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/contacts/users",
                errorListener,
                "tag_get_user_ids", listener, context);
        startRequest(getUserIdListReq, context, listener, errorListener, true);
    }

    /**
     * A GET with no parameters for the app feedback details.
     */
    public void getAppFeedbackDetails(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject getAppFeedbackDetailsReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/user/get-app-feedback",
                errorListener,
                "tag_app_feedback", listener, context);
        startRequest(getAppFeedbackDetailsReq, context, listener, errorListener, false);

    }

    /**
     * Calls the external knowledge-base service, not the app's backend. It sets its own headers
     * instead of calling startRequest, so neither the user token nor the API key is sent.
     */
    public void getKnowledgeBaseDetails(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        AppRequestObject getKnowledgeBaseDetailsReq = new AppRequestObject(null, Request.Method.GET,
                "https://api.groovehq.com/v1/kb",
                errorListener,
                "tag_knowledge_base_details", listener, context);
        // The header's name and value are both read with context.getString from string resources.
        getKnowledgeBaseDetailsReq.setHeader(context.getString(R.string.authorization), context.getString(R.string.token));
        // Queued before the error listener is filled in, as in startRequest.
        RequestManager.getInstance(context).add(getKnowledgeBaseDetailsReq);
        if (listener != null) {
            errorListener.setRequestLister(listener, getKnowledgeBaseDetailsReq);
            listener.onRequestStarted(getKnowledgeBaseDetailsReq);
        }
    }

    /**
     * Same pattern as getKnowledgeBaseDetails, for the agents list. It sets only the
     * resource-based header.
     */
    public void getKnowledgeBaseAgentDetails(AppRequest listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();
        AppRequestObject getKnowledgeBaseAgentDetailsReq = new AppRequestObject(null, Request.Method.GET,
                "https://api.groovehq.com/v1/agents",
                errorListener,
                "tag_knowledge_base_agent_task",
                listener,
                context);

        getKnowledgeBaseAgentDetailsReq.setHeader(context.getString(R.string.authorization), context.getString(R.string.token));
        RequestManager.getInstance(context).add(getKnowledgeBaseAgentDetailsReq);
        if (listener != null) {
            errorListener.setRequestLister(listener, getKnowledgeBaseAgentDetailsReq);
            listener.onRequestStarted(getKnowledgeBaseAgentDetailsReq);
        }
    }

    /**
     * Lists every category of one knowledge base.
     */
    public void getKnowledgeBaseCategories(AppRequest listener, Context context, String knowledgeBaseId) {
        if (listener == null || context == null) {
            return;
        }

        VolleyErrorListener errorListener = new VolleyErrorListener();

        // The * keyword matches all categories. For a base id "kb1" the path suffix is
        // /kb1/categories/search?keyword=*.
        String param = "/" + knowledgeBaseId + "/categories/search?keyword=*";

        AppRequestObject getKnowledgeBaseCategoryReq = new AppRequestObject(null, Request.Method.GET,
                "https://api.groovehq.com/v1/kb" + param,
                errorListener,
                "tag_knowledge_base_category", listener, context);

        getKnowledgeBaseCategoryReq.setHeader(context.getString(R.string.authorization), context.getString(R.string.token));
        RequestManager.getInstance(context).add(getKnowledgeBaseCategoryReq);

        if (listener != null) {
            errorListener.setRequestLister(listener, getKnowledgeBaseCategoryReq);
            listener.onRequestStarted(getKnowledgeBaseCategoryReq);
        }
    }

    /**
     * Lists every article of one knowledge base, using the same resource-based header.
     */
    public void getKnowledgeBaseArticles(AppRequest listener, Context context, String knowledgeBaseId) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();

        // For "kb1" the suffix is /kb1/articles/search?&keyword=*.
        String param = "/" + knowledgeBaseId + "/articles/search?&keyword=*";
        // This request and getKnowledgeBaseCategoryArticles both use tag_knowledge_base_article,
        // so their requests carry the same string.
        AppRequestObject getKnowledgeBaseArticleReq = new AppRequestObject(null, Request.Method.GET,
                "https://api.groovehq.com/v1/kb" + param,
                errorListener,
                "tag_knowledge_base_article", listener, context);

        getKnowledgeBaseArticleReq.setHeader(context.getString(R.string.authorization), context.getString(R.string.token));
        RequestManager.getInstance(context).add(getKnowledgeBaseArticleReq);

        if (listener != null) {
            errorListener.setRequestLister(listener, getKnowledgeBaseArticleReq);
            listener.onRequestStarted(getKnowledgeBaseArticleReq);
        }
    }

    /**
     * Lists every article in one category, with pagination turned off.
     */
    public void getKnowledgeBaseCategoryArticles(AppRequest listener, Context context, String knowledgeBaseId, String categoryId) {
        if (listener == null || context == null) {
            return;
        }
        VolleyErrorListener errorListener = new VolleyErrorListener();


        // Base "kb1" and category "12" give
        // /kb1/articles/search?keyword=*&category_id=12&unpaginated=true.
        String param = "/" + knowledgeBaseId + String.format("/articles/search?keyword=*&category_id=%s&unpaginated=true", categoryId);
        AppRequestObject getKnowledgeBaseCategoryArticlesReq = new AppRequestObject(null, Request.Method.GET,
                "https://api.groovehq.com/v1/kb" + param,
                errorListener,
                "tag_knowledge_base_article", listener, context);

        getKnowledgeBaseCategoryArticlesReq.setHeader(context.getString(R.string.authorization), context.getString(R.string.token));
        RequestManager.getInstance(context).add(getKnowledgeBaseCategoryArticlesReq);

        if (listener != null) {
            errorListener.setRequestLister(listener, getKnowledgeBaseCategoryArticlesReq);
            listener.onRequestStarted(getKnowledgeBaseCategoryArticlesReq);
        }
    }

    /**
     * Does no null check of its own. It fans out to one request per category, or falls back to a
     * single request for all articles when there is no category array.
     */
    public void getKnowledgeBaseArticlesCategoryWise(AppRequest listener, Context context, String knowledgeBaseId, JSONArray categoryListJsonArray) throws JSONException {

        // A null array means no category list is known, so the articles of the whole knowledge
        // base are requested in one call.
        if (categoryListJsonArray == null) {
            getKnowledgeBaseArticles(listener, context, knowledgeBaseId);
            return;
        }

        // An empty array sends nothing and notifies no one. A non-empty array starts one request,
        // and one onRequestStarted, per usable category.
        for (int i = 0; i < categoryListJsonArray.length(); i++) {
            JSONObject categoryJsonObject = categoryListJsonArray.getJSONObject(i);
            if (categoryJsonObject != null) {
                // getString throws JSONException when an element has no id, and the exception
                // leaves the method. Requests already queued for earlier categories still go out.
                String categoryId = categoryJsonObject.getString("id");
                // Categories with an empty id are skipped instead of producing a request with no
                // category.
                if (!TextUtils.isEmpty(categoryId)) {
                    getKnowledgeBaseCategoryArticles(listener, context, knowledgeBaseId, categoryId);
                }
            }
        }
    }

    /**
     * A timestamped GET for the deals list.
     */
    public void getDeals(AppRequest listener, Activity context, String timeStamp) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        AppRequestObject dealsReq = new AppRequestObject(null,
                Request.Method.GET,
                "https://admin.backend.example/rest/deals/list?timestamp="
                        + timeStamp,
                errorListener,
                "https://admin.backend.example/rest/deals/list?timestamp=", listener, context);
        startRequest(dealsReq, context, listener, errorListener, true);

    }

    /**
     * A GET with no parameters for the deal categories.
     */
    public void getDealsCategoriesData(AppRequest listener, Activity context) {

        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();
        AppRequestObject getDealsCategoryReq = new AppRequestObject(null, Request.Method.GET, "https://admin.backend.example/rest/deals/categories", errorListener, "https://admin.backend.example/rest/deals/categories", listener, context);
        startRequest(getDealsCategoryReq, context, listener, errorListener, true);

    }

    /**
     * Posts {"deal_id":…} to ask whether a deal can be redeemed.
     */
    public void checkCanRedeemDealOrNot(AppRequest listener, Context context, String dealId) {
        if (listener == null || context == null)
            return;


        VolleyErrorListener errorListener = new VolleyErrorListener();

        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("deal_id", dealId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject getCanRedeemOrNotReq = new AppRequestObject(requestParam.toString(), Request.Method.POST, "https://admin.backend.example/rest/deals/can-deal-redeem", errorListener, "https://admin.backend.example/rest/deals/can-deal-redeem", listener, context);
        startRequest(getCanRedeemOrNotReq, context, listener, errorListener, false);
    }


    /**
     * Posts the deal id and the redeem_on value together as JSON.
     */
    public void redeemDeal(AppRequest listener, Context context, String dealId, String redeemOn) {
        if (listener == null || context == null) {
            return;
        }

        VolleyErrorListener errorListener = new VolleyErrorListener();
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("deal_id", dealId);
            requestParam.put("redeem_on", redeemOn);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRequestObject getReedemDealReq = new AppRequestObject(requestParam.toString(), Request.Method.POST, "https://admin.backend.example/rest/deals/redeem-deal", errorListener, "https://admin.backend.example/rest/deals/redeem-deal", listener, context);
        startRequest(getReedemDealReq, context, listener, errorListener, false);
    }

    /**
     * Sends the viewed deals as {"deal":[…]}. No request is made when there is nothing to send.
     */
    public void markDealViewed(AppRequest listener, Context context, ArrayList<DealViewModel> dealViewList) {
        if (listener == null || context == null) {
            return;
        }

        VolleyErrorListener errorListener = new VolleyErrorListener();
        // Stays null unless the list is non-empty and serializes to a JSON array. A null value is
        // what stops the request further down.
        JsonObject jsonObject = null;
        try {
            if (dealViewList != null)
                if (dealViewList.size() > 0) {
                    Gson gson = new Gson();
                    // Gson needs a TypeToken to get the full generic type of the list it
                    // serializes.
                    Type userType = new TypeToken<ArrayList<DealModel>>() {
                    }.getType();
                    // toJsonTree builds the tree from each element's fields. The checks below
                    // accept only an array result.
                    JsonElement tabJsonElement = gson.toJsonTree(dealViewList, userType);
                    if (tabJsonElement != null)
                        if (tabJsonElement.isJsonArray()) {
                            JsonArray jsonArray = tabJsonElement.getAsJsonArray();
                            if (jsonArray != null) {
                                jsonObject = new JsonObject();
                                jsonObject.add("deal", jsonArray);
                            }
                        }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty list, a result that is not an array, or an exception all end the call
        // here, before the listener gets onRequestStarted.
        if (jsonObject == null) {
            return;
        }

        AppRequestObject getMarkViewDealReq = new AppRequestObject(jsonObject.toString(), Request.Method.POST, "https://admin.backend.example/rest/deals/deal-mark-viewed", errorListener, "https://admin.backend.example/rest/deals/deal-mark-viewed", listener, context);
        startRequest(getMarkViewDealReq, context, listener, errorListener, false);
    }
}
