/*
 * Turns each server reply into a JSON object, then routes it by its request tag to code that
 * parses it with Gson, stores it in a local database helper or preferences, or exposes it as the
 * response object. Volley calls parseNetworkResponse and then deliverResponse, which stores the
 * parsed object and hands the task to the request pool manager. processData then records a status
 * and an error model, and forces a logout for error replies unless the tag is exempt. Otherwise it
 * runs the first branch whose tag test matches. It ends with sendMessage unless a logout returned
 * early.
 */
package com.app.twoway.network.api.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffHelper;
import com.app.twoway.database.CurrentIssue.CurrentIssueHelper;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.NewsFeedHelper;
import com.app.twoway.database.about.BrandingGuidelinesHelper;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.database.contacts.ContactsHelper;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.database.destination.DestinationHelper;
import com.app.twoway.database.destination.DestinationRatingHelper;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.database.favourites.FavouritesHelper;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleHelper;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryHelper;
import com.app.twoway.database.navigation_item.NavigationItemHelper;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.database.notifications.NotificationsHelper;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reportfeedback.ReportFeedbackHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.database.survey.SurveyQuestionHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestPoolManager;
import com.app.twoway.object.AdminForcePopupSettingJsonModel;
import com.app.twoway.object.BoardStaffJsonModel;
import com.app.twoway.object.BrandingGuidelinesJsonModel;
import com.app.twoway.object.CommitteesJsonModel;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.object.DealCategoryModel;
import com.app.twoway.object.DealModel;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.object.DocumentSearchJsonModel;
import com.app.twoway.object.EmergencyJsonModel;
import com.app.twoway.object.ErrorJsonModel;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.GetFavouriteJsonModel;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.KnowledgeBaseArticleModel;
import com.app.twoway.object.KnowledgeBaseCategoryModel;
import com.app.twoway.object.LoginIdModel;
import com.app.twoway.object.MarkFavouriteJsonModel;
import com.app.twoway.object.MembershipCardJsonModel;
import com.app.twoway.object.NavigationMenuItemString;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.object.NotificationJsonModel;
import com.app.twoway.object.RedeemJsonModel;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Volley request task for a single call whose reply is a JSON object. The request body, method,
 * URL, tag and callbacks go to the base task, which owns the tag, the parsed response and the
 * status used by processData.
 */
public class AppRequestObject extends BaseTask<JSONObject> implements AppConstant {
    /**
     * Extra HTTP headers for this request. getHeaders returns this same map, so headers added
     * through setHeader before Volley reads them are sent. A repeated key keeps only the last
     * value.
     */
    private Map<String, String> headers = new HashMap<>();
    /**
     * Used for the preference store and the database helper singletons. On the forced-logout path
     * it is cast to BaseActivity, so there it must be an activity of that type.
     */
    Context context;


    /**
     * The body string is kept in the inherited mRequestBody field. The request tag passed here is
     * the key that processData matches later, so it must be one of the strings the branches test
     * for.
     */
    public AppRequestObject(String requestBody, int Method, String url, Response.ErrorListener errorListener, String requestTag, AppRequest appRequest, Context context) {
        super(Method, url, errorListener, requestTag, appRequest);
        this.mRequestBody = requestBody;
        this.context = context;

    }

    /**
     * Volley reads these headers when it sends the request. An empty map means no extra headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * A later call with the same key replaces the earlier value.
     */
    @Override
    public void setHeader(String key, String value) {
        headers.put(key, value);
    }


    /**
     * Decodes the raw bytes with the platform default charset and first tries to read them as a
     * JSON object.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject object = null;
        try {
            object = new JSONObject(new String(response.data));
        } catch (JSONException jsonException) {
            // a bare JSON array is wrapped under "response"
            try {
                // Builds a new object so that a top-level array still yields a JSONObject. For
                // example, a body of [1,2] becomes {"response":[1,2]}.
                object = new JSONObject();
                object.put("response", new JSONArray(new String(response.data)));
            } catch (JSONException e) {
                // When the body is neither an object nor an array, the error is only printed. The
                // object then keeps whatever was built before the failure, or stays null if the
                // first parse failed before construction.
                e.printStackTrace();
            }
        }
        // The reply is reported as a success even when parsing failed. Failures show up later
        // through a null or partial object and the status checks in processData, not through
        // Volley's error listener.
        return Response.success(object, getCacheEntry());
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Stores the parsed reply on the task before it is queued. The later processing reads the
        // reply from the task, not from this call's argument.
        setResponse(response);
        // Hands this task back to the shared pool manager instead of processing it here on
        // Volley's delivery thread.
        RequestPoolManager.getInstance().executeRequest(this);
    }

    @Override
    public void processData() {

        if (jsonResponse != null) {
            // Declared outside the try block so the catch block can still mark it failed after a
            // later step throws.
            JsonModels.Status status = null;
            try {
                // The whole reply is parsed once into the generic status model and stored, so
                // callers can read a success flag whatever the endpoint.
                status = new Gson().fromJson(jsonResponse.toString(), JsonModels.Status.class);
                setStatus(status);
                // The same JSON is parsed a second time into the error model. Its status,
                // data.message and errors fields decide the forced-logout check that follows.
                ErrorJsonModel.ErrorResponse errorResponse = new Gson().fromJson(jsonResponse.toString(), ErrorJsonModel.ErrorResponse.class);
                setErrorResponse(errorResponse);

                // an error answer to any request not listed here forces a logout
                if (
                        !requestTag.contentEquals(
                                "https://admin.backend.example/rest/surveys/add-survey2"
                        )
                                && !requestTag.contentEquals(
                                "https://admin.backend.example/rest/reports/mark-feedback-read"
                        )
                                && !requestTag.contains(
                                "https://admin.backend.example/rest/user/mark-read"
                        )
                                && !requestTag.contains(
                                "tag_mark_viewed"
                        )
                                && !requestTag.contains(
                                "tag_mark_favourite"
                        )
                                && !requestTag.contains(
                                "tag_get_favourite_data"
                        )
                                && !requestTag.contains(
                                "tag_verify_otp"
                        )
                                && !requestTag.contains(
                                "tag_membership_card_data"
                        )
                                && !requestTag.contains(
                                "https://admin.backend.example/rest/events/rsvp-status-update"
                        )
                                && !requestTag.contentEquals(
                                "https://admin.backend.example/rest/user/password-link"
                        )
                                && !requestTag.contentEquals(
                                "https://admin.backend.example/rest/user/forgot-username"
                        )
                                && !requestTag.contentEquals(
                                "https://admin.backend.example/rest/user/edit-notification-setting"
                        )
                                && !requestTag.contains(
                                "https://admin.backend.example/rest/documents/list2?timestamp="
                        )
                                && !requestTag.contains(
                                "tag_clear_notification_badge")
                                && !requestTag.contains(
                                "tag_get_user_ids")
                                && !requestTag.contains(
                                "https://admin.backend.example/rest/deals/redeem-deal")
                                && !requestTag.contains(
                                "https://admin.backend.example/rest/deals/deal-mark-viewed")
                        && errorResponse != null && (errorResponse.status == false && errorResponse.data != null && !TextUtils.isEmpty(errorResponse.data.message) || errorResponse.errors != null)) {
                    // Reached when the tag is absent from the exemption list and the reply is an
                    // error. Because && binds tighter than ||, that means a false status with a
                    // non-empty data.message, or any non-null errors field even when status is
                    // true. The stored status is set to false either way.
                    status.status = false;
                    // A failed login or login-ID check also reaches this block, because those tags
                    // are not exempt. This test keeps it from logging out, so control falls
                    // through to sendMessage with the failed status.
                    if (errorResponse != null && !errorResponse.status && (requestTag.contentEquals("tag_login_id_check") || requestTag.contentEquals("https://admin.backend.example/rest/user/login"))) {

                        System.out.println("");

                    } else if(errorResponse != null && errorResponse.data != null && !TextUtils.isEmpty(errorResponse.data.message)){
                        // When the server sent a message, logout runs with true as its first
                        // argument. The return skips sendMessage, so no callback gets this reply.
                        System.out.println("Force Log out(true):: "+requestTag);
                        ((BaseActivity) context).logout(true, true);
                        return;
                    } else {
                        // The errors-only case, with no usable message, calls logout with false as
                        // its first argument. It also returns before sendMessage.
                        System.out.println("Force Log out(false):: "+requestTag);
                        ((BaseActivity) context).logout(false, true);
                        return;
                    }
                } else {
                    // The branches are tried in order and only the first match runs. Tests mix
                    // exact (contentEquals), case-insensitive exact (equalsIgnoreCase) and
                    // substring (contains) matching. A tag that contains a listed string therefore
                    // matches a contains branch even with extra text after it.
                    if (
                            errorResponse != null && errorResponse.status && requestTag.contentEquals(
                                    "https://admin.backend.example/rest/user/login"
                            )


                    ) {
                        // Only a successful login with a true status reaches here. The token,
                        // display name, user ID, disclaimer flag and destination-misinformation
                        // flag are copied from the profile into preferences.
                        JsonModels.UserObject userObject = new Gson().fromJson(jsonResponse.toString(), JsonModels.UserObject.class);
                        AppPreference.getInstance(context).setUserToken(userObject.data.token);
                        // The display name joins the first and last name with one space. For
                        // example, "Ana" and "Lee" become "Ana Lee".
                        AppPreference.getInstance(context).setUserName(userObject.data.profile.first_name + " " + userObject.data.profile.last_name);
                        AppPreference.getInstance(context).setUserId(userObject.data.profile.user_id);
                        AppPreference.getInstance(context).setDisclaimerStatus(userObject.data.profile.disc_accepted);
                        // The server sends this setting as a number. Only 1 turns it on, and any
                        // other value stores false.
                        AppPreference.getInstance(context).setDestinationMisInfoSubmittion(userObject.data.profile.destination_misinformation == 1);

                        // The profile is also saved as the local user row, after the preference
                        // writes.
                        UserDetailsHelper.getInstance(context).insertData(userObject.data.profile);
                        if (userObject != null && userObject.data != null && userObject.data.profile != null) {
                            // Stores the profile's sub-group IDs in preferences directly, with no
                            // comparison against earlier values as the profile branch below does.
                            UtilityFunctions.updateSubGroupDataInPreferences(context, userObject.data.profile.sub_group_ids);
                        }
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/reports/getReports2?timestamp="
                            )
                    ) {

                        // This exact tag's reply is parsed as report groups and handed whole to
                        // the groups helper.
                        ReportsJsonModel.ReportResponse reportResponse = new Gson().fromJson(jsonResponse.toString(), ReportsJsonModel.ReportResponse.class);
                        ReportsGroupHelper.getInstance(context).addReportGroups(reportResponse);

                    } else if (
                            requestTag.contains(
                                    "https://admin.backend.example/rest/events/get-event-request?timestamp="
                            )
                    ) {

                        // The events tag uses contains, so any tag that includes the events-list
                        // prefix, such as one with a timestamp value appended, lands here.
                        EventJsonModel.EventResponse eventsResponse = new Gson().fromJson(jsonResponse.toString(), EventJsonModel.EventResponse.class);
                        EventsHelper.getInstance(context).insertEvents(eventsResponse);

                        // Callers receive the events list after it has been written to the
                        // database.
                        setResponseObject(eventsResponse.data.events);

                    } else if (
                            requestTag.contains(
                                    "https://admin.backend.example/rest/notifications/list?timestamp="
                            )
                    ) {
                        // Matched by substring, like events, so the tag can carry extra text after
                        // the prefix.
                        NotificationJsonModel.NotificationResponse notificationResponse = new Gson().fromJson(jsonResponse.toString(), NotificationJsonModel.NotificationResponse.class);
                        // The last character of the tag is passed to the helper along with the
                        // reply. For a tag ending in "=1", the character '1' is passed.
                        NotificationsHelper.getInstance(context).insertNotifications(notificationResponse, requestTag.charAt(requestTag.length() - 1));
                        setResponseObject(notificationResponse.data.notification);

                    } else if (
                            requestTag.contains(
                                    "tag_mark_favourite"
                            )
                    ) {
                        // Favourite toggles are exempt from forced logout. Their reply is only
                        // exposed to the caller, with nothing stored.
                        MarkFavouriteJsonModel.MarkFavouriteResponse markFavouriteResponse = new Gson().fromJson(jsonResponse.toString(), MarkFavouriteJsonModel.MarkFavouriteResponse.class);
                        if (markFavouriteResponse != null) {
                            setResponseObject(markFavouriteResponse);
                        }
                    } else if (
                            requestTag.contains(
                                    "tag_get_favourite_data"
                            )
                    ) {
                        // Favourites are synced into the database, then the sync time is set to
                        // the current GMT time in seconds.
                        GetFavouriteJsonModel.GetFavouriteResponse getFavouriteResponse = new Gson().fromJson(jsonResponse.toString(), GetFavouriteJsonModel.GetFavouriteResponse.class);
                        // The sync timestamp is saved only after the database update succeeds.
                        FavouritesHelper.getInstance(context).updateFavouriteData(getFavouriteResponse);
                        AppPreference.getInstance(context).setFavouriteTimestamp(TimeUtils.getGMTCurrentTimeInSeconds());
                    } else if (
                            requestTag.contains(
                                    "tag_membership_card_data"
                            )
                    ) {
                        // The membership card reply is stored whole in preferences, not in a
                        // database table.
                        MembershipCardJsonModel.MembershipCardDataResponse membershipCardResponse = new Gson().fromJson(jsonResponse.toString(), MembershipCardJsonModel.MembershipCardDataResponse.class);
                        AppPreference.getInstance(context).setUserMembershipCardData(membershipCardResponse);
                    } else if (
                            requestTag.contains(
                                    "tag_force_popup_setting"
                            )
                    ) {
                        // The popup settings are only passed back to the caller. Nothing is
                        // written here.
                        AdminForcePopupSettingJsonModel.AdminForcePopupSettingResponse forcePopupResponse =
                                new Gson().fromJson(jsonResponse.toString(), AdminForcePopupSettingJsonModel
                                        .AdminForcePopupSettingResponse.class);
                        if (forcePopupResponse != null) {
                            setResponseObject(forcePopupResponse);
                        }
                    } else if (
                            requestTag.contains(
                                    "tag_update_force_popup_user_action"
                            )
                    ) {
                        // After the user acts on the admin popup, the next launch time for it is
                        // reset to 0. The reply itself is only logged.
                        AppPreference.getInstance(context).setNextLaunchTimeForAdminForcePopup(0L);
                        Log.d("ForcePOpupAction", "processData: " + jsonResponse.toString());
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/reports/get-report-types"
                            )
                    ) {

                        // All report types are inserted in a single call. The single-type branch
                        // below takes a different model and helper method.
                        ReportsJsonModel.ReportAttributeResponse reportAttributeResponse = new Gson().fromJson(jsonResponse.toString(), ReportsJsonModel.ReportAttributeResponse.class);

                        ReportAttributeHelper.getInstance(context).insertAttributes(reportAttributeResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/reports/get-report-type-attributes?"
                            )
                    ) {
                        // Matches only the exact tag string ending in "?", so a tag with query
                        // values appended would not reach this branch.
                        ReportsJsonModel.ReportSingleAttributeResponse reportSingleAttributeResponse = new Gson().fromJson(jsonResponse.toString(), ReportsJsonModel.ReportSingleAttributeResponse.class);
                        ReportAttributeHelper.getInstance(context).insertSingleTypeAttributes(reportSingleAttributeResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/reports/get-user-report?timestamp="
                            )
                    ) {
                        // User reports are inserted in bulk from data.reportRequest.
                        JsonModels.UserReportObject userReportObject = new Gson().fromJson(jsonResponse.toString(), JsonModels.UserReportObject.class);
                        ReportsHelper.getInstance(context).insertBulkReports(userReportObject.data.reportRequest);

                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/newsletters/list?timestamp="
                            )
                    ) {
                        // Newsletters are stored, then their list is also exposed to the caller.
                        NewsLettersJsonModel.NewsLetterResponse newsLetterResponse = new Gson().fromJson(jsonResponse.toString(), NewsLettersJsonModel.NewsLetterResponse.class);
                        NewsLetterHelper.getInstance(context).insertNewsLetters(newsLetterResponse);
                        setResponseObject(newsLetterResponse.data.newsletters);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/journals/list?timestamp="
                            )
                    ) {
                        // This exact tag stores the full journal list reply. The journal-group
                        // branch further down passes only the updated entries.
                        JournalsJsonModel.JournalResponse journalResponse = new Gson().fromJson(jsonResponse.toString(), JournalsJsonModel.JournalResponse.class);
                        JournalsHelper.getInstance(context).insertJournals(journalResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/emergency/get-emergency?timestamp="
                            )

                    ) {
                        // Each emergency tag below maps to its own model class and its own insert
                        // method on the one emergency helper. The order of these four branches
                        // does not matter because each tag is an exact match.
                        EmergencyJsonModel.EmergencyData emergencyData = new Gson().fromJson(jsonResponse.toString(), EmergencyJsonModel.EmergencyData.class);
                        EmergencyHelper.getInstance(context).insertEmergency(emergencyData);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/emergency/get-emergency-nav"
                            )

                    ) {
                        // The emergency navigation list, matched by exact tag.
                        EmergencyJsonModel.EmergencyNavData emergencyNavData = new Gson().fromJson(jsonResponse.toString(), EmergencyJsonModel.EmergencyNavData.class);
                        EmergencyHelper.getInstance(context).insertEmergencyNavList(emergencyNavData);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/emergency/get-event-checklist-v2?timestamp="
                            )

                    ) {
                        // Grouped event checklists, matched by the exact v2 tag.
                        EmergencyJsonModel.EventCheckListGroupData eventCheckListGroupData = new Gson().fromJson(jsonResponse.toString(), EmergencyJsonModel.EventCheckListGroupData.class);
                        EmergencyHelper.getInstance(context).insertCheckListGroupData(eventCheckListGroupData);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/emergency/get-sample-statement?timestamp="
                            )


                    ) {
                        // Sample statements, matched by exact tag.
                        EmergencyJsonModel.SampleStatementData sampleStatementData = new Gson().fromJson(jsonResponse.toString(), EmergencyJsonModel.SampleStatementData.class);
                        EmergencyHelper.getInstance(context).insertSampleStatement(sampleStatementData);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/branding-guidelines/index?timestamp="
                            )
                    ) {
                        // Branding guidelines are stored with nothing returned to the caller.
                        BrandingGuidelinesJsonModel.BrandingGuidelinesResponse brandingGuidelinesResponse = new Gson().fromJson(jsonResponse.toString(), BrandingGuidelinesJsonModel.BrandingGuidelinesResponse.class);
                        BrandingGuidelinesHelper.getInstance(context).insertBrandingGuideLines(brandingGuidelinesResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/boardstaff/list?timestamp="
                            )
                    ) {
                        // Board and staff entries are stored with nothing returned to the caller.
                        BoardStaffJsonModel.BoardStaffResponse boardStaffResponse = new Gson().fromJson(jsonResponse.toString(), BoardStaffJsonModel.BoardStaffResponse.class);
                        BoardAndStaffHelper.getInstance(context).insertBoardStaff(boardStaffResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/committees/list?timestamp="
                            )
                    ) {
                        // Committees are stored with nothing returned to the caller.
                        CommitteesJsonModel.CommitteesResponse committeesResponse = new Gson().fromJson(jsonResponse.toString(), CommitteesJsonModel.CommitteesResponse.class);
                        CommitteesHelper.getInstance(context).insertCommittees(committeesResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/contacts/listv2"
                            )
                    ) {
                        // Contacts are stored and the whole reply is exposed as well. The user-ID
                        // branch further down reuses this model only to check existing contacts.
                        ContactsJsonModel.ContactsResponse contactsResponse = new Gson().fromJson(jsonResponse.toString(), ContactsJsonModel.ContactsResponse.class);
                        ContactsHelper.getInstance(context).insertContacts(contactsResponse);
                        setResponseObject(contactsResponse);
                    } else if (
                            requestTag.equalsIgnoreCase("tag_knowledge_base_category")
                    ) {

                        // These knowledge-base tags are compared ignoring case. The reply is
                        // stored and also returned to the caller.
                        KnowledgeBaseCategoryModel.KbCategoryResponse categoryResponse = new Gson().fromJson(jsonResponse.toString(), KnowledgeBaseCategoryModel.KbCategoryResponse.class);
                        KnowledgeBaseCategoryHelper.getInstance(context).insertKbCategories(categoryResponse);
                        setResponseObject(categoryResponse);
                    } else if (
                            requestTag.equalsIgnoreCase("tag_knowledge_base_article")
                    ) {
                        // Articles follow the same store-then-expose pattern as the categories
                        // branch.
                        KnowledgeBaseArticleModel.KbArticleResponse articleResponse = new Gson().fromJson(jsonResponse.toString(), KnowledgeBaseArticleModel.KbArticleResponse.class);
                        KnowledgeBaseArticleHelper.getInstance(context).insertKbArticles(articleResponse);
                        setResponseObject(articleResponse);
                    } else if (
                            requestTag.contains(
                                    "https://admin.backend.example/rest/user/profile"
                            )
                    ) {
                        // Matched by substring, so profile tags with extra text, such as a splash
                        // marker, also land here.
                        JsonModels.UserInfoResponse responseUser = new Gson().fromJson(jsonResponse.toString(), JsonModels.UserInfoResponse.class);
                        // The user ID saved at login replaces the one in the reply before the
                        // profile is written, so the local row keeps the stored ID.
                        responseUser.data.profile.user_id = AppPreference.getInstance(context).getUserId();
                        AppPreference.getInstance(context).setDestinationMisInfoSubmittion(responseUser.data.profile.destination_misinformation == 1);
                        // As with the misinformation flag, document sharing counts as on only when
                        // the server value is 1.
                        AppPreference.getInstance(context).setDocumentShareGlobalSetting(responseUser.data.profile.document_sharing == 1);
                        UserDetailsHelper.getInstance(context).insertData(responseUser.data.profile);
                        if (responseUser != null && responseUser.data != null && responseUser.data.profile != null) {

                            AppPreference.getInstance(context).setDisclaimerStatus(responseUser.data.profile.disc_accepted);
                            // A profile request tagged from the splash screen stores the
                            // sub-groups and clears the changed flag.
                            if (requestTag.contains("profileApiFromSplash")) {

                                UtilityFunctions.updateSubGroupDataInPreferences(context, responseUser.data.profile.sub_group_ids);
                                AppPreference.getInstance(context).setUserSubGroupDataChanged(false);
                            } else {
                                // Any other profile request compares the new sub-group IDs with
                                // the stored ones through the utility, and does not overwrite them
                                // directly.
                                UtilityFunctions.compareSubGroupData(context, responseUser.data.profile.sub_group_ids);
                            }
                        }
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/destination/listv2?timestamp="
                            )
                    ) {

                        // Destinations are stored when this exact tag matches, with nothing
                        // returned to the caller.
                        DestinationJsonModel.DestinationResponse destinationResponse = new Gson().fromJson(jsonResponse.toString(), DestinationJsonModel.DestinationResponse.class);
                        DestinationHelper.getInstance(context).insertDestination(destinationResponse);

                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/user/feeds?"
                            )
                    ) {

                        // Feeds are inserted first, and read or unread sync status is then updated
                        // from the same reply. The whole reply is returned after both steps.
                        JsonModels.NewsFeedResponse newsFeedResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.NewsFeedResponse.class);
                        NewsFeedHelper.getInstance(context).insertNewsFeeds(newsFeedResponse);
                        NewsFeedHelper.getInstance(context).updatedSyncStatusForReadUnread(newsFeedResponse);
                        setResponseObject(newsFeedResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/reports/get-user-allreport-feedback?timestamp="
                            )
                    ) {
                        // This reply only updates read or unread state for report feedback. It
                        // inserts no new rows.
                        ReportsJsonModel.ReportsResponse reportFeedbackResponse = new Gson().fromJson(jsonResponse.toString(), ReportsJsonModel.ReportsResponse.class);
                        ReportFeedbackHelper.getInstance(context).updatedReportFeedBackForReadUnread(reportFeedbackResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/user/get-fleet-base"

                            )
                    ) {
                        // Bases and fleets from this exact tag are stored through their helper.
                        JsonModels.BaseAndFleetResponse baseAndFleetResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.BaseAndFleetResponse.class);
                        BaseAndFleetHelper.getInstance(context).insertBaseFleet(baseAndFleetResponse);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/user/api-version"
                            )
                    ) {
                        // The lock flag and the returned versions are used only when data and
                        // versions are both present.
                        JsonModels.AppVersionResponse appVersionResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.AppVersionResponse.class);
                        if (appVersionResponse != null && appVersionResponse.data != null && appVersionResponse.data.versions != null) {
                            // Passcode lock is stored as on only when the server sends 1.
                            AppPreference.getInstance(context).setLockStatus(appVersionResponse.data.versions.passcode_lock == 1);
                            setResponseObject(appVersionResponse.data.versions);
                        }
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/user/current-issues"
                            )
                    ) {
                        // Current issues are written only when the reply has a data section.
                        JsonModels.CurrentIssuesResponse currentIssueResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.CurrentIssuesResponse.class);
                        if (currentIssueResponse != null && currentIssueResponse.data != null) {

                            CurrentIssueHelper.getInstance(context).insertData(currentIssueResponse);
                        }
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/journals/listGroup?journal_group_id="
                            )
                    ) {
                        // Only the updated journals in the group are inserted, while the caller
                        // receives the whole journals object.
                        JournalsJsonModel.JournalGroupResponse journalGroupResponse = new Gson().fromJson(jsonResponse.toString(), JournalsJsonModel.JournalGroupResponse.class);
                        JournalsHelper.getInstance(context).insertJournals(journalGroupResponse.data.journals.updated);
                        setResponseObject(journalGroupResponse.data.journals);
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/surveys/get-surveys?"
                            )) {

                        // Surveys are not stored here. The list goes to the caller only.
                        JsonModels.SurveyResponse surveyResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.SurveyResponse.class);
                        setResponseObject(surveyResponse.data.surveys);

                    } else if (requestTag.contains(
                            "https://admin.backend.example/rest/surveys/get-survey-questions?survey_id="
                    )
                    ) {
                        // Survey questions load only when the updated attribute list exists and is
                        // not empty, so an empty reply leaves any loaded survey as it is.
                        JsonModels.SurveyResponse surveyResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.SurveyResponse.class);
                        if (surveyResponse != null && surveyResponse.data != null && surveyResponse.data.surveyTypeAttributes != null && surveyResponse.data.surveyTypeAttributes.updated != null && surveyResponse.data.surveyTypeAttributes.updated.size() > 0) {
                            SurveyQuestionHelper.getInstance(context).loadSurvey(surveyResponse.data.surveyTypeAttributes.updated);
                        }
                    } else if (
                            requestTag.contains(
                                    "https://admin.backend.example/rest/surveys/survey-response"
                            )
                    ) {

                        // The survey helper gets the raw JSON text of the reply rather than a Gson
                        // model.
                        SurveyQuestionHelper.getInstance(context).loadSurveyResponse(jsonResponse.toString());
                    } else if (
                            requestTag.contentEquals(
                                    "https://admin.backend.example/rest/reports/get-user-report-feedback?timestamp="
                            )) {

                        // The parsed feedback is exposed before the loop below changes the image
                        // fields of the same objects.
                        JsonModels.ReportFeedbackResponse reportFeedbackResponse = new Gson().fromJson(jsonResponse.toString(), JsonModels.ReportFeedbackResponse.class);
                        if (reportFeedbackResponse != null) {
                            setResponseObject(reportFeedbackResponse);
                        }
                        // Every updated feedback entry is visited in order before all of them are
                        // inserted together.
                        for (int i = 0; i < reportFeedbackResponse.data.reportFeedback.updated.size(); i++) {

                            // A non-empty image name becomes a full address by prefixing the media
                            // upload path, so "a.jpg" becomes that path followed by "a.jpg". Empty
                            // or null names stay unchanged.
                            if (!TextUtils.isEmpty(reportFeedbackResponse.data.reportFeedback.updated.get(i).image))
                                reportFeedbackResponse.data.reportFeedback.updated.get(i).image = "https://media.portal.example/uploads/profile/" + reportFeedbackResponse.data.reportFeedback.updated.get(i).image;
                        }

                        // Feedback is inserted after the image fields are rewritten, so stored
                        // rows hold the full addresses.
                        ReportFeedbackHelper.getInstance(context).insertFeedbacks(reportFeedbackResponse.data.reportFeedback.updated);


                    } else if (
                            requestTag.contains(
                                    "https://admin.backend.example/rest/events/rsvp-status-update"
                            )
                    ) {
                        // The RSVP reply is read as a list under "response", which is the key
                        // parseNetworkResponse uses when it wraps a top-level array.
                        EventJsonModel.Event eventResponse = new Gson().fromJson(jsonResponse.toString(), EventJsonModel.Event.class);
                        // Each returned entry is marked as attended with an empty second argument
                        // and a fixed auto-submitted label.
                        for (int i = 0; i < eventResponse.response.size(); i++) {
                            EventsHelper.getInstance(context).markAsEventAttend(eventResponse.response.get(i), "", "STATUS AUTO SUBMITTED");
                        }
                    } else if (
                            requestTag.equalsIgnoreCase(
                                    "https://admin.backend.example/rest/documents/list2?timestamp="
                            )


                    ) {
                        // Matched case-insensitively against the exact tag, while the logout
                        // exemption for documents uses a substring test. Documents are stored only
                        // when data is present.
                        DocumentJsonModel.DocumentResponse documentResponse = new Gson().fromJson(jsonResponse.toString(), DocumentJsonModel.DocumentResponse.class);
                        if (documentResponse != null && documentResponse.data != null) {
                            DocumentHelper.getInstance(context).insertDocuments(documentResponse);
                        }
                    } else if (requestTag.equalsIgnoreCase("tag_document_search")) {
                        // Document search results go straight to the caller, with nothing stored.
                        setResponseObject(new Gson().fromJson(jsonResponse.toString(), DocumentSearchJsonModel.DocumentSearchResponce.class));
                    } else if (requestTag.equalsIgnoreCase("tag_navigation_menu_string")) {

                        // The navigation item helper receives the menu data only when the reply
                        // and its data section are both present.
                        NavigationMenuItemString.NavMenuData navMenuData = new Gson().fromJson(jsonResponse.toString(), NavigationMenuItemString.NavMenuData.class);

                        if (navMenuData != null && navMenuData.data != null) {


                            NavigationItemHelper.getInstance(context).insertNavItem(navMenuData.data);
                        }
                    } else if (requestTag.equalsIgnoreCase("tag_clear_notification_badge")) {
                        // nothing to store for this request
                    } else if (requestTag.equalsIgnoreCase("tag_destination_get_reviews")) {
                        // Reviews are stored in the rating table. The setting and post-review
                        // branches below only return their models to the caller.
                        DestinationJsonModel.Review model = new Gson().fromJson(jsonResponse.toString(), DestinationJsonModel.Review.class);
                        if (model != null) {
                            DestinationRatingHelper.getInstance(context).insertRatingData(model);
                        }

                    } else if (requestTag.equalsIgnoreCase("tag_destination_setting")) {
                        // Destination settings are returned to the caller, with nothing stored.
                        DestinationJsonModel.DestinationSetting model = new Gson().fromJson(jsonResponse.toString(), DestinationJsonModel.DestinationSetting.class);
                        if (model != null) {
                            setResponseObject(model);
                        }

                    } else if (requestTag.equalsIgnoreCase("tag_destination_post_reviews")) {
                        // The result of posting a review is returned to the caller, with nothing
                        // stored.
                        DestinationJsonModel.ReviewResponse model = new Gson().fromJson(jsonResponse.toString(), DestinationJsonModel.ReviewResponse.class);
                        if (model != null) {
                            setResponseObject(model);
                        }

                    } else if (requestTag.equalsIgnoreCase("tag_login_id_check")) {
                        // The login-ID check, set-password and verify-OTP tags each parse the same
                        // LoginIdModel and return it. A failed login-ID check still reaches the
                        // logout block first, which skips logout for it, so this branch runs only
                        // when the logout condition is false.
                        LoginIdModel loginIdModel = new Gson().fromJson(jsonResponse.toString(), LoginIdModel.class);
                        if (loginIdModel != null) {
                            setResponseObject(loginIdModel);
                        }
                    } else if (requestTag.equalsIgnoreCase("tag_set_password")) {
                        // The set-password reply uses the same model and is returned unchanged.
                        LoginIdModel loginIdModel = new Gson().fromJson(jsonResponse.toString(), LoginIdModel.class);
                        if (loginIdModel != null) {
                            setResponseObject(loginIdModel);
                        }
                    } else if (requestTag.equalsIgnoreCase("tag_verify_otp")) {
                        // OTP verification is exempt from forced logout, so its error replies come
                        // here and are returned to the caller.
                        LoginIdModel loginIdModel = new Gson().fromJson(jsonResponse.toString(), LoginIdModel.class);
                        if (loginIdModel != null) {
                            setResponseObject(loginIdModel);
                        }
                    } else if (requestTag.equalsIgnoreCase("tag_get_user_ids")) {


                        // The contacts model is reused to read user IDs. Nothing is stored unless
                        // data.contacts is present.
                        ContactsJsonModel.ContactsResponse contactsResponse = new Gson().fromJson(jsonResponse.toString(), ContactsJsonModel.ContactsResponse.class);
                        if (contactsResponse != null && contactsResponse.data != null && contactsResponse.data.contacts != null) {
                            // The returned users are checked against local contacts through the
                            // helper.
                            ContactsHelper.getInstance(context).checkIfContactExists(contactsResponse.data.contacts.users);
                        }
                    } else if (requestTag.equalsIgnoreCase("https://admin.backend.example/rest/deals/categories")) {
                        // Deal categories are stored when the reply has data.
                        DealCategoryModel.CategoryResponse categoryResponse = new Gson().fromJson(jsonResponse.toString(), DealCategoryModel.CategoryResponse.class);
                        if (categoryResponse != null && categoryResponse.data != null) {
                            DealHelper.getInstance(context).insertDealCategoriesData(categoryResponse.data);
                        }
                    } else if (requestTag.equalsIgnoreCase("https://admin.backend.example/rest/deals/list?timestamp=")) {
                        // Deals from this exact list tag are stored through the same helper as the
                        // categories.
                        DealModel.DealResponse dealResponse = new Gson().fromJson(jsonResponse.toString(), DealModel.DealResponse.class);
                        if (dealResponse != null && dealResponse.data != null) {
                            DealHelper.getInstance(context).insertDeals(dealResponse.data);
                        }
                    } else if (requestTag.equalsIgnoreCase("https://admin.backend.example/rest/deals/can-deal-redeem")) {
                        // The redeem check returns its data section to the caller when one is
                        // present.
                        RedeemJsonModel.RedeemResponseModel dealResponse = new Gson().fromJson(jsonResponse.toString(), RedeemJsonModel.RedeemResponseModel.class);
                        if (dealResponse.data != null) {
                            setResponseObject(dealResponse.data);
                        }
                    } else if (requestTag.equalsIgnoreCase("https://admin.backend.example/rest/deals/redeem-deal")) {
                        // Redeem-deal is exempt from forced logout, so failures reach this branch.
                        // Its data, when present, is returned to the caller.
                        RedeemJsonModel.RedeemResponseModel redeemResponseModel = new Gson().fromJson(jsonResponse.toString(), RedeemJsonModel.RedeemResponseModel.class);

                        if (redeemResponseModel.data != null) {
                            setResponseObject(redeemResponseModel.data);
                        }
                    } else if (requestTag.equalsIgnoreCase("https://admin.backend.example/rest/deals/deal-mark-viewed")) {
                        // Marking a deal viewed stores nothing from the reply. It only tells the
                        // helper that the server has been updated.
                        if (jsonResponse != null) {
                            DealHelper.getInstance(context).dealUpdatedOnServer();
                        }
                    }

                }


            } catch (Exception e) {
                // Any parse or database failure in a branch is logged and marks the request as
                // failed. Earlier writes in that branch are kept, and sendMessage still runs.
                e.printStackTrace();
                // A status object already recorded on the task is switched to failed, so callers
                // see failure even when the body said success.
                if (status != null) {
                    status.status = false;
                }

                // Prints the exception message to standard output as well as the stack trace.
                System.out.println("Parsing Or Database Exception : " + e.getMessage());
            }


        }

        // Runs after normal processing, after a caught exception, after the login-failure path and
        // when there was no parsed reply. Only the two forced-logout returns skip it.
        sendMessage();
    }
}
