package com.app.twoway.database.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.app.twoway.data.AppConstant;

/**
 * The platform creates the provider and calls onCreate before it routes any query or write here.
 * Calls from other processes can arrive on several binder threads. Each data method asks the
 * helper for its database on every call and keeps no handle in a field, so no connection state is
 * shared between calls.
 */
public class TwoWayContentProvider extends ContentProvider implements AppConstant {

	/**
	 * Every public URI and every matcher entry below is built on this authority. A URI reaches
	 * this provider only when its authority equals this string, and the string must also match the
	 * authority the provider is registered under in the app.
	 */
	public static final String AUTHORITY = "vnd.aipa.android.provider";

	/**
	 * Each base path is the first segment after the authority. The same constant is used three
	 * times: to build the public URI, to register the matcher entry, and as the prefix of the path
	 * that insert returns. SQL table names are separate string literals in each method, so a path
	 * and its table can differ, as with "report" and Reports or "survey_feed" and SurveyFeeds.
	 */
	private static final String BASE_PATH_USER_DETAILS = "userdetails";
	private static final String BASE_PATH_REPORT_GROUPS = "reportgroups";
	private static final String BASE_PATH_REPORT_TYPES = "reporttypes";
	private static final String BASE_PATH_NEWSLETTER = "newsletter";
	private static final String BASE_PATH_EVENT = "event";
	private static final String BASE_PATH_REPORTS = "report";
	private static final String BASE_PATH_REPORT_FEEDBACK = "report_feedback";
	private static final String BASE_PATH_REPORT_DATA = "report_data";
	private static final String BASE_PATH_JOURNAL = "journal";
	private static final String BASE_PATH_JOURNAL_GROUP = "journalgroup";
	private static final String BASE_PATH_EMERGENCY = "emergency";
	private static final String BASE_PATH_EVENT_CHECK_LIST = "event_check_list";
	private static final String BASE_PATH_EVENT_CHECK_LIST_GROUP = "event_check_list_group";
	private static final String BASE_PATH_SAMPLE_STATEMENTS = "sample_statements";
	private static final String BASE_PATH_BRANDING_GUIDELINES = "branding_guidelines";
	private static final String BASE_PATH_BOARD_AND_STAFF = "board_and_staff";
	private static final String BASE_PATH_COMMITTEES = "committees";
	private static final String BASE_PATH_COMMITTEES_MEMBER = "committees_member";
	private static final String BASE_PATH_CONTACTS = "contacts";
	private static final String BASE_PATH_AREA = "area";
	private static final String BASE_PATH_DESTINATION = "destination";
	private static final String BASE_PATH_DESTINATION_CONTACTS = "destination_contacts";
	private static final String BASE_PATH_REPORT_ATTRIBUTES = "reportattributes";
	private static final String BASE_PATH_BASE_FLEET = "base_fleet";
	private static final String BASE_PATH_SURVEY_FEED = "survey_feed";
	private static final String BASE_PATH_SURVEY_QUESTION = "survey_question";
	private static final String BASE_PATH_SURVEY_QUESTION_OPTION = "survey_question_option";
	private static final String BASE_PATH_DOCUMENT = "document";
	private static final String BASE_PATH_NAVIGATION_ITEM = "navigation_item";
	private static final String BASE_PATH_DESTINATION_REVIEW = "destination_review";
	private static final String BASE_PATH_CURRENT_ISSUE = "current_issue";
	private static final String BASE_PATH_ISSUE_DATE = "issue_date";
	private static final String BASE_PATH_LABEL_DETAIL = "label_detail";
	private static final String BASE_PATH_NOTIFICATION = "notification";
	private static final String BASE_PATH_REPORT_SUBATTRIBUTES = "reportsubattributes";
	private static final String BASE_PATH_DOCUMENT_GROUP = "documentgroup";
	private static final String BASE_PATH_KNOWLEDGE_BASE_CATEGORY = "knowledgebasecategory";
	private static final String BASE_PATH_KNOWLEDGE_BASE_ARTICLE = "knowledgebasearticle";
	private static final String BASE_PATH_EMERGENCY_NAV= "emergency_nav";
	private static final String BASE_PATH_DEALS= "deals";
	private static final String BASE_PATH_DEALS_CATEGORY = "deal_category";
	private static final String BASE_PATH_DEALS_ADDRESSES = "deal_addresses";

	public static final Uri CONTENT_URI_USER_DETAILS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_USER_DETAILS);

	public static final Uri CONTENT_URI_REPORT_GROUPS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_REPORT_GROUPS);

	public static final Uri CONTENT_URI_REPORT_TYPES = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_REPORT_TYPES);

	public static final Uri CONTENT_URI_NEWSLETTER = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_NEWSLETTER);

	public static final Uri CONTENT_URI_EVENTS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_EVENT);

	public static final Uri CONTENT_URI_REPORTS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_REPORTS);

	public static final Uri CONTENT_URI_REPORT_FEEDBACK = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_REPORT_FEEDBACK);

	public static final Uri CONTENT_URI_REPORT_DATA = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_REPORT_DATA);

	public static final Uri CONTENT_URI_JOURNAL_GROUP = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_JOURNAL_GROUP);

	public static final Uri CONTENT_URI_JOURNAL = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_JOURNAL);

	public static final Uri CONTENT_URI_EMERGENCY = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_EMERGENCY);

	public static final Uri CONTENT_URI_EVENT_CHECK_LIST = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_EVENT_CHECK_LIST);

	public static final Uri CONTENT_URI_SAMPLE_STATEMENTS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_SAMPLE_STATEMENTS);

	public static final Uri CONTENT_URI_BOARD_AND_STAFF = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_BOARD_AND_STAFF);

	public static final Uri CONTENT_URI_BRANDING_GUIDELINES = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_BRANDING_GUIDELINES);

	public static final Uri CONTENT_URI_COMMITTEES = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_COMMITTEES);

	public static final Uri CONTENT_URI_COMMITTEES_MEMBER = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_COMMITTEES_MEMBER);

	public static final Uri CONTENT_URI_CONTACTS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_CONTACTS);

	public static final Uri CONTENT_URI_AREA = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_AREA);

	public static final Uri CONTENT_URI_DESTINATION = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DESTINATION);

	public static final Uri CONTENT_URI_DESTINATION_CONTACTS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DESTINATION_CONTACTS);

	public static final Uri CONTENT_URI_REPORT_ATTRIBUTES = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_REPORT_ATTRIBUTES);

	public static final Uri CONTENT_URI_BASE_FLEET = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_BASE_FLEET);

	public static final Uri CONTENT_URI_SURVEY_QUESTION = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_SURVEY_QUESTION);

	public static final Uri CONTENT_URI_SURVEY_QUESTION_OPTION = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_SURVEY_QUESTION_OPTION);

	public static final Uri CONTENT_URI_SURVEY_FEED = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_SURVEY_FEED);

	public static final Uri CONTENT_URI_DOCUMNET = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DOCUMENT);

	public static final Uri CONTENT_URI_NAVIGATION_ITEM = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_NAVIGATION_ITEM);

	public static final Uri CONTENT_URI_DESTINATION_REVIEW = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DESTINATION_REVIEW);

	public static final Uri CONTENT_URI_CURRENT_ISSUE = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_CURRENT_ISSUE);

	public static final Uri CONTENT_URI_ISSUE_DATE = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_ISSUE_DATE);

	public static final Uri CONTENT_URI_LABEL_DETAIL = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_LABEL_DETAIL);

	public static final Uri CONTENT_URI_NOTIFICATION = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_NOTIFICATION);

	public static final Uri CONTENT_URI_REPORT_SUBATTRIBUTES = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_REPORT_SUBATTRIBUTES);

	public static final Uri CONTENT_URI_DOCUMENT_GROUP = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DOCUMENT_GROUP);

	public static final Uri CONTENT_URI_KNOWLEDGE_BASE_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_KNOWLEDGE_BASE_CATEGORY);

	public static final Uri CONTENT_URI_KNOWLEDGE_BASE_ARTICLE = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_KNOWLEDGE_BASE_ARTICLE);

	public static final Uri CONTENT_URI_EMERGENCY_NAV = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_EMERGENCY_NAV);

	public static final Uri CONTENT_URI_EVENT_CHECK_LIST_GROUP = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_EVENT_CHECK_LIST_GROUP);

	public static final Uri CONTENT_URI_DEALS_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DEALS_CATEGORY);

	public static final Uri CONTENT_URI_DEALS = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DEALS);

	public static final Uri CONTENT_URI_DEAL_ADDRESSES = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH_DEALS_ADDRESSES);

	/**
	 * Shared by all instances and threads. It is filled only in the static initializer and
	 * afterwards only read through match(), which returns the code registered for a URI or
	 * NO_MATCH.
	 */
	private static final UriMatcher sUriMatcher;

	/**
	 * Codes returned by sUriMatcher.match. They are private and never stored or sent anywhere, so
	 * their only role is to link the addURI registrations to the case labels in the five switches.
	 * Where an _ID code is registered, it stands for the path followed by one numeric segment.
	 */
	private static final int USER_DETAILS = 10;
	private static final int USER_DETAILS_ID = 20;
	private static final int REPORT_GROUPS = 30;
	private static final int REPORT_GROUPS_ID = 40;
	private static final int REPORT_TYPES = 50;
	private static final int REPORT_TYPES_ID = 60;
	private static final int NEWSLETTER = 70;
	private static final int NEWS_LETTER_ID = 80;
	private static final int EVENT = 90;
	private static final int EVENT_ID = 100;
	private static final int REPORTS = 110;
	private static final int REPORTS_ID = 120;
	private static final int REPORT_FEEDBACK = 130;
	private static final int REPORT_FEEDBACK_ID = 140;
	private static final int REPORT_DATA = 135;
	private static final int REPORT_DATA_ID = 145;
	private static final int JOURNAL_GROUP= 150;
	private static final int JOURNAL_GROUP_ID= 160;
	private static final int JOURNAL = 170;
	private static final int JOURNAL_ID = 180;
	private static final int EMERGENCY = 190;
	private static final int EMERGENCY_ID = 200;
	private static final int EVENT_CHECK_LIST = 210;
	private static final int EVENT_CHECK_LIST_ID = 220;
	private static final int SAMPLE_STATEMENTS = 230;
	private static final int SAMPLE_STATEMENTS_ID = 240;
	private static final int BOARD_AND_STAFF = 250;
	private static final int BOARD_AND_STAFF_ID= 260;
	private static final int BRANDING_GUIDELINES = 270;
	private static final int BRANDING_GUIDELINES_ID = 280;
	private static final int COMMITTEES = 290;
	private static final int COMMITTEES_ID= 300;
	private static final int COMMITTEES_MEMBER = 310;
	private static final int COMMITTEES_MEMBER_ID = 320;
	private static final int CONTACTS = 330;
	private static final int CONTACTS_ID = 340;
	private static final int AREA = 350;
	private static final int AREA_ID = 360;
	private static final int DESTINATION = 370;
	private static final int DESTINATION_ID = 380;
	private static final int DESTINATION_CONTACTS = 390;
	private static final int DESTINATION_CONTACTS_ID = 400;
	private static final int REPORT_ATTRIBUTES = 410;
	private static final int REPORT_ATTRIBUTES_ID = 420;
	private static final int BASE_FLEET= 430;
	private static final int BASE_FLEET_ID= 440;
	private static final int SURVEY_QUESTION= 440;
	private static final int SURVEY_QUESTION_OPTION= 450;
	private static final int BASE_SURVEY_QUESTION_ID= 450;
	private static final int SURVEY_FEED= 470;
	private static final int DOCUMENT = 480;
	private static final int NAVIGATION_ITEM = 490;
	private static final int BASE_SURVEY_QUESTION_OPTION_ID= 460;
	private static final int DESTINATION_REVIEW = 500;
	private static final int CURRENT_ISSUE = 510;
	private static final int ISSUE_DATE = 520;
	private static final int LABEL_DETAIL = 530;
	private static final int NOTIFICATION = 540;
	private static final int NOTIFICATION_ID = 550;
	private static final int REPORT_SUBATTRIBUTES = 560;
	private static final int REPORT_SUBATTRIBUTES_ID = 570;
	private static final int DOCUMENT_GROUP = 580;
	private static final int DOCUMENT_GROUP_ID = 590;
	private static final int KNOWLEDGE_BASE_CATEGORY = 600;
	private static final int KNOWLEDGE_BASE_CATEGORY_ID = 610;
	private static final int KNOWLEDGE_BASE_ARTICLE = 620;
	private static final int KNOWLEDGE_BASE_ARTICLE_ID = 630;
	private static final int EMERGENCY_NAV = 640;
	private static final int EMERGENCY_NAV_ID = 650;
	private static final int EVENT_CHECK_LIST_GROUP= 660;
	private static final int EVENT_CHECK_LIST_GROUP_ID= 670;
	private static final int DEALS_CATEGORY = 780;
	private static final int DEALS_CATEGORY_ID = 790;
	private static final int DEALS = 800;
	private static final int DEALS_ID = 810;
	/**
	 * Deal addresses have only a collection code; no numbered form is declared or registered for
	 * this path.
	 */
	private static final int DEAL_ADDRESSES = 820;

	/**
	 * Assigned in onCreate and read by every data method; all database access in this class goes
	 * through this helper.
	 */
	TwoWayDatabaseHelper mTwoWayDatabaseHelper;

	static {
		// Passing NO_MATCH as the root code means a URI with the authority but no path, or any
		// path not added below, matches to NO_MATCH and falls to the default branch of the
		// switches.
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

		// The "#" wildcard accepts exactly one segment made of digits. Trace: userdetails matches
		// USER_DETAILS, userdetails/42 matches USER_DETAILS_ID, and userdetails/abc or
		// userdetails/42/x match nothing and end in IllegalArgumentException in query, insert,
		// delete and update.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_USER_DETAILS, USER_DETAILS);
		// A numbered user path reaches USER_DETAILS_ID. query, delete and update turn that into an
		// _id condition, while insert handles it exactly like the plain path.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_USER_DETAILS + "/#", USER_DETAILS_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_GROUPS, REPORT_GROUPS);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_GROUPS + "/#", REPORT_GROUPS_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_TYPES, REPORT_TYPES);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_TYPES + "/#", REPORT_TYPES_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_ATTRIBUTES, REPORT_ATTRIBUTES);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_ATTRIBUTES + "/#", REPORT_ATTRIBUTES_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_NEWSLETTER, NEWSLETTER);
		// Numbered newsletter URIs are filtered on a column named id rather than _id by query,
		// delete and update.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_NEWSLETTER + "/#", NEWS_LETTER_ID);

		// UriMatcher compares whole path segments, so this "event" entry does not capture
		// event_check_list or event_check_list_group; those match only through their own
		// registrations further down.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EVENT, EVENT);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EVENT + "/#", EVENT_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_NOTIFICATION, NOTIFICATION);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_NOTIFICATION + "/#", NOTIFICATION_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORTS, REPORTS);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORTS + "/#", REPORTS_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_FEEDBACK, REPORT_FEEDBACK);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_FEEDBACK + "/#", REPORT_FEEDBACK_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_DATA, REPORT_DATA);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_DATA + "/#", REPORT_DATA_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_JOURNAL_GROUP, JOURNAL_GROUP);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_JOURNAL_GROUP + "/#", JOURNAL_GROUP);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_JOURNAL, JOURNAL);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_JOURNAL + "/#", JOURNAL);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EMERGENCY, EMERGENCY);
		// Numbered emergency URIs are filtered on emergency_id in query, delete and update alike.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EMERGENCY + "/#", EMERGENCY_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EVENT_CHECK_LIST, EVENT_CHECK_LIST);
		// The number in a numbered checklist URI is compared with event_id. It does not name one
		// checklist row, so one URI can address every checklist row of an event.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EVENT_CHECK_LIST + "/#", EVENT_CHECK_LIST_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SAMPLE_STATEMENTS, SAMPLE_STATEMENTS);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SAMPLE_STATEMENTS + "/#", SAMPLE_STATEMENTS);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_BOARD_AND_STAFF, BOARD_AND_STAFF);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_BOARD_AND_STAFF + "/#", BOARD_AND_STAFF_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_BRANDING_GUIDELINES, BRANDING_GUIDELINES);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_BRANDING_GUIDELINES + "/#", BRANDING_GUIDELINES);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_COMMITTEES, COMMITTEES);
		// Numbered committee URIs are filtered on committee_id by query, delete and update.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_COMMITTEES + "/#", COMMITTEES_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_COMMITTEES_MEMBER, COMMITTEES_MEMBER);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_COMMITTEES_MEMBER + "/#", COMMITTEES_MEMBER);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_CONTACTS, CONTACTS);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_CONTACTS + "/#", CONTACTS_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_KNOWLEDGE_BASE_CATEGORY, KNOWLEDGE_BASE_CATEGORY);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_KNOWLEDGE_BASE_CATEGORY + "/#", KNOWLEDGE_BASE_CATEGORY_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_KNOWLEDGE_BASE_ARTICLE, KNOWLEDGE_BASE_ARTICLE);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_KNOWLEDGE_BASE_ARTICLE + "/#", KNOWLEDGE_BASE_ARTICLE_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_AREA, AREA);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_AREA + "/#", AREA_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DESTINATION, DESTINATION);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DESTINATION + "/#", DESTINATION_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DESTINATION_CONTACTS, DESTINATION_CONTACTS);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DESTINATION_CONTACTS + "/#", DESTINATION_CONTACTS_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_BASE_FLEET, BASE_FLEET);
		// For this path and several after it, the numbered form is registered under the same code
		// as the plain path. Every switch therefore handles base_fleet/7 exactly like base_fleet:
		// no key condition is built from the number, and rows are chosen only by the caller's
		// selection.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_BASE_FLEET + "/#", BASE_FLEET);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SURVEY_QUESTION, SURVEY_QUESTION);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SURVEY_QUESTION + "/#", SURVEY_QUESTION);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SURVEY_QUESTION_OPTION, SURVEY_QUESTION_OPTION);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SURVEY_QUESTION_OPTION + "/#", SURVEY_QUESTION_OPTION);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SURVEY_FEED, SURVEY_FEED);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_SURVEY_FEED + "/#", SURVEY_FEED);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DOCUMENT_GROUP, DOCUMENT_GROUP);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DOCUMENT_GROUP + "/#", DOCUMENT_GROUP);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DOCUMENT, DOCUMENT);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DOCUMENT + "/#", DOCUMENT);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_NAVIGATION_ITEM, NAVIGATION_ITEM);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_NAVIGATION_ITEM + "/#", NAVIGATION_ITEM);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DESTINATION_REVIEW, DESTINATION_REVIEW);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DESTINATION_REVIEW + "/#", DESTINATION_REVIEW);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_CURRENT_ISSUE, CURRENT_ISSUE);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_CURRENT_ISSUE + "/#", CURRENT_ISSUE);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_ISSUE_DATE, ISSUE_DATE);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_ISSUE_DATE + "/#", ISSUE_DATE);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_LABEL_DETAIL, LABEL_DETAIL);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_LABEL_DETAIL + "/#", LABEL_DETAIL);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_SUBATTRIBUTES, REPORT_SUBATTRIBUTES);
		// Report sub-attributes keep a separate numbered code, which query, delete and update turn
		// into an _id condition.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_REPORT_SUBATTRIBUTES + "/#", REPORT_SUBATTRIBUTES_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EMERGENCY_NAV, EMERGENCY_NAV);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EMERGENCY_NAV + "/#", EMERGENCY_NAV);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EVENT_CHECK_LIST_GROUP, EVENT_CHECK_LIST_GROUP);
		// Unlike the deal paths registered after it, this path keeps its own numbered code. query,
		// delete and update use that code to filter on check_list_group_id.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_EVENT_CHECK_LIST_GROUP + "/#", EVENT_CHECK_LIST_GROUP_ID);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DEALS_CATEGORY, DEALS_CATEGORY);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DEALS_CATEGORY + "/#", DEALS_CATEGORY);

		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DEALS, DEALS);
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DEALS + "/#", DEALS);

		// Only the plain path is registered, so deal_addresses/3 returns NO_MATCH and is rejected
		// by query, insert, delete and update.
		sUriMatcher.addURI(AUTHORITY, BASE_PATH_DEALS_ADDRESSES, DEAL_ADDRESSES);
	}

	@Override
	public boolean onCreate() {
		// getContext() is available once onCreate runs. Creating the helper here gives every later
		// query and write the same helper instance to open the database through.
		mTwoWayDatabaseHelper = new TwoWayDatabaseHelper(getContext());
		return false;
	}

	/**
	 * Parameters follow ContentProvider.query: strings is the projection, s the selection,
	 * strings1 the selection arguments and s1 the sort order. The switch only configures
	 * queryBuilder with a table and, for numbered codes, a key condition. A single query call
	 * after the switch runs for every branch that does not throw.
	 */
	@Override
	public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
		// Every branch either configures the builder or throws, so this null is always replaced by
		// the builder's result before it is used.
		Cursor cursor = null;
		// A new builder per call keeps the table and where clause of one query out of any other
		// query, including calls running at the same time.
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

		switch (sUriMatcher.match(uri)){
			case USER_DETAILS :
				queryBuilder.setTables("userdetails");
				break;

			case USER_DETAILS_ID :
				queryBuilder.setTables("userdetails");
				// SQLiteQueryBuilder combines appendWhere text with the caller's selection as
				// "(_id=42) AND (selection)". The segment is all digits because only "#" paths
				// reach this code. A query on userdetails/42 with selection "name=?" therefore
				// reads only the userdetails row with _id 42, and only if its name matches the
				// argument.
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case REPORT_GROUPS :
				queryBuilder.setTables("ReportGroup");
				break;

			case REPORT_GROUPS_ID :
				queryBuilder.setTables("ReportGroup");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case REPORT_TYPES :
				queryBuilder.setTables("ReportType");
				break;

			case REPORT_TYPES_ID :
				queryBuilder.setTables("ReportType");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case REPORT_ATTRIBUTES:
				queryBuilder.setTables("ReportAttributes");
			break;

			case REPORT_ATTRIBUTES_ID:
				queryBuilder.setTables("ReportAttributes");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case NEWSLETTER :
				queryBuilder.setTables("NewsLetters");
				break;

			case NEWS_LETTER_ID :
				queryBuilder.setTables("NewsLetters");
				// The NewsLetters table is filtered on id here, the same column delete and update
				// use for this code.
				queryBuilder.appendWhere("id=" + uri.getLastPathSegment());
				break;

			case EVENT :
				queryBuilder.setTables("Events");
				break;

			case EVENT_ID :
				queryBuilder.setTables("Events");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case NOTIFICATION:
				queryBuilder.setTables("Notifications");
				break;

			case NOTIFICATION_ID :
				queryBuilder.setTables("Notifications");
				// Notifications are filtered on notification_id, the column delete and update also
				// use for the numbered notification path.
				queryBuilder.appendWhere("notification_id=" + uri.getLastPathSegment());
				break;

			case REPORTS :
				queryBuilder.setTables("Reports");
				break;

			case REPORTS_ID :
				queryBuilder.setTables("Reports");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case REPORT_FEEDBACK :
				queryBuilder.setTables("ReportFeedback");
				break;

			case REPORT_DATA:
				queryBuilder.setTables("ReportsData");
				break;

			case REPORT_FEEDBACK_ID :
				queryBuilder.setTables("ReportFeedback");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case REPORT_DATA_ID:
				queryBuilder.setTables("ReportsData");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case JOURNAL_GROUP :
				queryBuilder.setTables("JournalGroups");
			break;

			case JOURNAL_GROUP_ID :
				queryBuilder.setTables("JournalGroups");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case JOURNAL :
				queryBuilder.setTables("Journals");
				break;

			case JOURNAL_ID:
				queryBuilder.setTables("Journals");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case EMERGENCY:
				queryBuilder.setTables("Emergencies");
				break;

			case EMERGENCY_ID:
				queryBuilder.setTables("Emergencies");
				// emergency_id is the key column for numbered emergency URIs in query, delete and
				// update.
				queryBuilder.appendWhere("emergency_id=" + uri.getLastPathSegment());
				break;

			case EVENT_CHECK_LIST:
				queryBuilder.setTables("EventChecklist");
				break;

			case EVENT_CHECK_LIST_ID:
				queryBuilder.setTables("EventChecklist");
				// Returns every checklist row whose event_id equals the segment. For
				// event_check_list/4 that is all rows with event_id 4, which can be more than one.
				queryBuilder.appendWhere("event_id=" + uri.getLastPathSegment());
				break;

			case SAMPLE_STATEMENTS:
				queryBuilder.setTables("SampleStatements");
				break;

			case SAMPLE_STATEMENTS_ID:
				queryBuilder.setTables("SampleStatements");
				queryBuilder.appendWhere("sample_statement_id=" + uri.getLastPathSegment());
				// falls through

			case BOARD_AND_STAFF:
				queryBuilder.setTables("board_staff_members");
				break;

			case BOARD_AND_STAFF_ID:
				queryBuilder.setTables("board_staff_members");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case BRANDING_GUIDELINES:
				queryBuilder.setTables("BrandingGuideLines");
				break;

			case BRANDING_GUIDELINES_ID:
				queryBuilder.setTables("BrandingGuideLines");
				queryBuilder.appendWhere("branding_guideline_id=" + uri.getLastPathSegment());
				break;

			case COMMITTEES :
				queryBuilder.setTables("committees");
				break;

			case COMMITTEES_ID :
				queryBuilder.setTables("committees");
				// committee_id is the key column for a numbered committees URI; delete and update
				// filter on the same column.
				queryBuilder.appendWhere("committee_id=" + uri.getLastPathSegment());
				break;

			case COMMITTEES_MEMBER :
				queryBuilder.setTables("committee_members");
				break;

			case COMMITTEES_MEMBER_ID :
				queryBuilder.setTables("committee_members");
				queryBuilder.appendWhere("committees_member_id=" + uri.getLastPathSegment());
				break;

			case CONTACTS:
				queryBuilder.setTables("contacts");
				break;

			case CONTACTS_ID:
				queryBuilder.setTables("contacts");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case AREA:
				queryBuilder.setTables("Area");
				break;

			case AREA_ID:
				queryBuilder.setTables("Area");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case DESTINATION:
				queryBuilder.setTables("Destination");
				break;

			case DESTINATION_ID:
				queryBuilder.setTables("Destination");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case DESTINATION_CONTACTS:
				queryBuilder.setTables("DestinationContacts");
				break;

			case DESTINATION_CONTACTS_ID:
				queryBuilder.setTables("DestinationContacts");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			// From here most cases only name a table. The numbered forms of these paths share the
			// plain code, so base_fleet/7, survey_question/3 and similar URIs reach the same
			// table-only branch and read the whole table unless the selection narrows it.
			case BASE_FLEET:
				queryBuilder.setTables("base_fleet");
				break;

			case SURVEY_QUESTION:
				queryBuilder.setTables("SurveyQuestion");
				break;

			case SURVEY_QUESTION_OPTION:
				queryBuilder.setTables("SurveyQuestionOption");
				break;

			case SURVEY_FEED:
				queryBuilder.setTables("SurveyFeeds");
				break;

			case DOCUMENT:
				queryBuilder.setTables("DocumentTable");
				break;

			case NAVIGATION_ITEM:
				queryBuilder.setTables("NavigationItemStringTable");
				break;

			case DESTINATION_REVIEW:
				queryBuilder.setTables("DestinationRating");
				break;

			case CURRENT_ISSUE:
				queryBuilder.setTables("CurrentIssueTable");
				break;

			case ISSUE_DATE:
				queryBuilder.setTables("IssueDataTable");
				break;

			case LABEL_DETAIL:
				queryBuilder.setTables("label_details");
				break;

			case REPORT_SUBATTRIBUTES:
				queryBuilder.setTables("ReportSubAttributes");
				break;

			case REPORT_SUBATTRIBUTES_ID:
				queryBuilder.setTables("ReportSubAttributes");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case DOCUMENT_GROUP:
				queryBuilder.setTables("DocumentGroups");
				break;

			case DOCUMENT_GROUP_ID:
				queryBuilder.setTables("DocumentGroups");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case KNOWLEDGE_BASE_CATEGORY:
				queryBuilder.setTables("KnowledgeBaseCategory");
				break;

			case KNOWLEDGE_BASE_CATEGORY_ID:
				queryBuilder.setTables("KnowledgeBaseCategory");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case KNOWLEDGE_BASE_ARTICLE:
				queryBuilder.setTables("KnowledgeBaseArticle");
				break;

			case KNOWLEDGE_BASE_ARTICLE_ID:
				queryBuilder.setTables("KnowledgeBaseArticle");
				queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
				break;

			case EMERGENCY_NAV:
				queryBuilder.setTables("Emergency_Nav");
				break;

			case DEALS_CATEGORY:
				queryBuilder.setTables("deal_category");
				break;

			case EVENT_CHECK_LIST_GROUP:
				queryBuilder.setTables("EventChecklistGroup");
				break;

			// A numbered group URI reads only rows whose check_list_group_id equals the segment.
			case EVENT_CHECK_LIST_GROUP_ID:
				queryBuilder.setTables("EventChecklistGroup");
				queryBuilder.appendWhere("check_list_group_id=" + uri.getLastPathSegment());
				break;

			case DEALS:
				queryBuilder.setTables("deals");
				break;

			case DEALS_ID:
				queryBuilder.setTables("deals");
				queryBuilder.appendWhere("deal_id=" + uri.getLastPathSegment());
				break;

			case DEAL_ADDRESSES:
				queryBuilder.setTables("deal_addresses");
				break;

			// Reached for NO_MATCH, so an unknown path fails here before any database is opened
			// and before the cursor is built.
			default:
				throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// Runs on a readable database with no GROUP BY or HAVING. A null projection selects all
		// columns, and a null sort order leaves row order to SQLite.
		cursor = queryBuilder.query(mTwoWayDatabaseHelper.getReadableDatabase(),
				strings, s, strings1, null, null, s1);
		// Registers the cursor on the requested URI. A notifyChange from insert, delete, update or
		// bulkInsert on that URI then marks the cursor's data as changed, so observers such as
		// loaders can query again.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Plain and numbered codes go to the same table: the number in a URI such as report/12 plays
	 * no part, and the row's columns and key come only from contentValues. The returned Uri is the
	 * base path, a slash and the new row id, with no scheme or authority. For example, an insert
	 * into Reports that gets row id 57 returns "report/57".
	 */
	@Override
	public Uri insert(Uri uri, ContentValues contentValues) {
		Uri _uri ;
		// Every case overwrites this with the result of SQLiteDatabase.insert: the new row id, or
		// -1 when the row cannot be written. A -1 ends up in the returned path, as in "report/-1".
		long id = 0;
		// Matched once up front; the code alone decides which table the insert goes to.
		int uriType = sUriMatcher.match(uri);
		// The writable database is obtained before the switch, so even a URI that ends in the
		// default branch opens it first.
		SQLiteDatabase sqlDB = mTwoWayDatabaseHelper.getWritableDatabase();
		switch (uriType){
			case USER_DETAILS : id = sqlDB.insert("userdetails", null, contentValues);
				_uri = Uri.parse( BASE_PATH_USER_DETAILS+"/" + id);
				break;

			// Inserting through a numbered user URI behaves exactly like the plain one; the number
			// in the URI does not set _id.
			case USER_DETAILS_ID : id = sqlDB.insert("userdetails", null, contentValues);
				_uri = Uri.parse( BASE_PATH_USER_DETAILS+"/" + id);
				break;

			case REPORT_GROUPS : id = sqlDB.insert("ReportGroup", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_GROUPS+"/" + id);
				break;

			case REPORT_GROUPS_ID : id = sqlDB.insert("ReportGroup", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_GROUPS+"/" + id);
				break;

			case REPORT_TYPES : id = sqlDB.insert("ReportType", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_TYPES+"/" + id);
				break;

			case REPORT_TYPES_ID : id = sqlDB.insert("ReportType", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_TYPES+"/" + id);
				break;

			case NEWSLETTER : id = sqlDB.insert("NewsLetters", null, contentValues);
				_uri = Uri.parse( BASE_PATH_NEWSLETTER+"/" + id);
				break;

			case NEWS_LETTER_ID : id = sqlDB.insert("NewsLetters", null, contentValues);
				_uri = Uri.parse( BASE_PATH_NEWSLETTER+"/" + id);
				break;

			case EVENT : id = sqlDB.insert("Events", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EVENT+"/" + id);
				break;

			case EVENT_ID : id = sqlDB.insert("Events", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EVENT+"/" + id);
				break;

			case REPORTS:
				// Trace: insert on CONTENT_URI_REPORTS with values {title:"x"} runs INSERT INTO
				// Reports, gets back the new row id, and builds the returned path from "report"
				// and that id.
				id = sqlDB.insert("Reports", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORTS+"/" + id);
				break;

			case REPORTS_ID:
				id = sqlDB.insert("Reports", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORTS+"/" + id);
				break;

			case REPORT_FEEDBACK:
				id = sqlDB.insert("ReportFeedback", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_FEEDBACK+"/" + id);
				break;

			case REPORT_DATA:
				id = sqlDB.insert("ReportsData", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_DATA+"/" + id);
				break;

			case REPORT_FEEDBACK_ID:
				id = sqlDB.insert("ReportFeedback", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_FEEDBACK+"/" + id);
				break;

			case REPORT_DATA_ID:
				id = sqlDB.insert("ReportsData", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_DATA+"/" + id);
				break;

			case JOURNAL_GROUP:
				id = sqlDB.insert("JournalGroups", null, contentValues);
				_uri = Uri.parse( BASE_PATH_JOURNAL_GROUP+"/" + id);
				break;

			case JOURNAL_GROUP_ID:
				id = sqlDB.insert("JournalGroups", null, contentValues);
				_uri = Uri.parse( BASE_PATH_JOURNAL_GROUP+"/" + id);
				break;

			case JOURNAL:
				id = sqlDB.insert("Journals", null, contentValues);
				_uri = Uri.parse( BASE_PATH_JOURNAL+"/" + id);
				break;

			case JOURNAL_ID:
				id = sqlDB.insert("Journals", null, contentValues);
				_uri = Uri.parse( BASE_PATH_JOURNAL+"/" + id);
				break;

			case EMERGENCY:
				id = sqlDB.insert("Emergencies", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EMERGENCY+"/" + id);
				break;

			case EMERGENCY_ID:
				id = sqlDB.insert("Emergencies", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EMERGENCY+"/" + id);
				break;

			case EVENT_CHECK_LIST:
				id = sqlDB.insert("EventChecklist", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EVENT_CHECK_LIST+"/" + id);
				break;

			case EVENT_CHECK_LIST_ID:
				id = sqlDB.insert("EventChecklist", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EVENT_CHECK_LIST+"/" + id);
				break;

			case SAMPLE_STATEMENTS:
				id = sqlDB.insert("SampleStatements", null, contentValues);
				_uri = Uri.parse( BASE_PATH_SAMPLE_STATEMENTS+"/" + id);
				break;

			case SAMPLE_STATEMENTS_ID:
				id = sqlDB.insert("SampleStatements", null, contentValues);
				_uri = Uri.parse( BASE_PATH_SAMPLE_STATEMENTS+"/" + id);
				break;

			case BOARD_AND_STAFF:
				id = sqlDB.insert("board_staff_members", null, contentValues);
				_uri = Uri.parse( BASE_PATH_BOARD_AND_STAFF+"/" + id);
				break;

			case BOARD_AND_STAFF_ID:
				id = sqlDB.insert("board_staff_members", null, contentValues);
				_uri = Uri.parse( BASE_PATH_BOARD_AND_STAFF+"/" + id);
				break;

			case COMMITTEES:
				id = sqlDB.insert("committees", null, contentValues);
				_uri = Uri.parse( BASE_PATH_COMMITTEES+"/" + id);
				break;

			case COMMITTEES_ID:
				id = sqlDB.insert("committees", null, contentValues);
				_uri = Uri.parse( BASE_PATH_COMMITTEES+"/" + id);
				break;

			case COMMITTEES_MEMBER:
				id = sqlDB.insert("committee_members", null, contentValues);
				_uri = Uri.parse( BASE_PATH_COMMITTEES_MEMBER+"/" + id);
				break;

			case COMMITTEES_MEMBER_ID:
				id = sqlDB.insert("committee_members", null, contentValues);
				_uri = Uri.parse( BASE_PATH_COMMITTEES_MEMBER+"/" + id);
				break;

			case CONTACTS:
				id = sqlDB.insert("contacts", null, contentValues);
				_uri = Uri.parse( BASE_PATH_CONTACTS+"/" + id);
				break;

			case CONTACTS_ID:
				id = sqlDB.insert("contacts", null, contentValues);
				_uri = Uri.parse( BASE_PATH_CONTACTS+"/" + id);
				break;

			case AREA:
				id = sqlDB.insert("Area", null, contentValues);
				_uri = Uri.parse( BASE_PATH_AREA+"/" + id);
				break;

			case AREA_ID:
				id = sqlDB.insert("Area", null, contentValues);
				_uri = Uri.parse( BASE_PATH_AREA+"/" + id);
				break;

			case DESTINATION:
				id = sqlDB.insert("Destination", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DESTINATION+"/" + id);
				break;

			case DESTINATION_ID:
				id = sqlDB.insert("Destination", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DESTINATION+"/" + id);
				break;

			case DESTINATION_CONTACTS:
				id = sqlDB.insert("DestinationContacts", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DESTINATION_CONTACTS+"/" + id);
				break;

			case DESTINATION_CONTACTS_ID:
				id = sqlDB.insert("DestinationContacts", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DESTINATION_CONTACTS+"/" + id);
				break;

			case REPORT_ATTRIBUTES:
				id = sqlDB.insert("ReportAttributes", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_ATTRIBUTES+"/" + id);
				break;

			case REPORT_ATTRIBUTES_ID:
				id = sqlDB.insert("ReportAttributes", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_ATTRIBUTES+"/" + id);
				break;

			// Base fleet and the survey, document, navigation, review, issue and label paths each
			// have one case. Their numbered forms match the same code, so base_fleet/3 inserts
			// into base_fleet just as base_fleet does.
			case BASE_FLEET:
				id = sqlDB.insert("base_fleet", null, contentValues);
				_uri = Uri.parse( BASE_PATH_BASE_FLEET+"/" + id);
				break;

			case SURVEY_QUESTION:
				id = sqlDB.insert("SurveyQuestion", null, contentValues);
				_uri = Uri.parse( BASE_PATH_SURVEY_QUESTION+"/" + id);
				break;

			case SURVEY_QUESTION_OPTION:
				id = sqlDB.insert("SurveyQuestionOption", null, contentValues);
				_uri = Uri.parse( BASE_PATH_SURVEY_QUESTION_OPTION+"/" + id);
				break;

			case SURVEY_FEED:
				id = sqlDB.insert("SurveyFeeds", null, contentValues);
				_uri = Uri.parse( BASE_PATH_SURVEY_FEED+"/" + id);
				break;

			case DOCUMENT:
				id = sqlDB.insert("DocumentTable", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DOCUMENT+"/" + id);
				break;

			case NAVIGATION_ITEM:
				id = sqlDB.insert("NavigationItemStringTable", null, contentValues);
				_uri = Uri.parse( BASE_PATH_NAVIGATION_ITEM+"/" + id);
				break;

			case DESTINATION_REVIEW:
				id = sqlDB.insert("DestinationRating", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DESTINATION_REVIEW+"/" + id);
				break;

			case CURRENT_ISSUE:
				id = sqlDB.insert("CurrentIssueTable", null, contentValues);
				_uri = Uri.parse( BASE_PATH_CURRENT_ISSUE+"/" + id);
				break;

			case ISSUE_DATE:
				id = sqlDB.insert("IssueDataTable", null, contentValues);
				_uri = Uri.parse( BASE_PATH_ISSUE_DATE+"/" + id);
				break;

			case LABEL_DETAIL:
				id = sqlDB.insert("label_details", null, contentValues);
				_uri = Uri.parse( BASE_PATH_LABEL_DETAIL+"/" + id);
				break;

			case NOTIFICATION:
				id = sqlDB.insert("Notifications", null, contentValues);
				_uri = Uri.parse( BASE_PATH_NOTIFICATION+"/" + id);
				break;

			case NOTIFICATION_ID:
				id = sqlDB.insert("Notifications", null, contentValues);
				_uri = Uri.parse( BASE_PATH_NOTIFICATION+"/" + id);
				break;

			case REPORT_SUBATTRIBUTES:
				id = sqlDB.insert("ReportSubAttributes", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_SUBATTRIBUTES+"/" + id);
				break;

			case REPORT_SUBATTRIBUTES_ID:
				id = sqlDB.insert("ReportSubAttributes", null, contentValues);
				_uri = Uri.parse( BASE_PATH_REPORT_SUBATTRIBUTES+"/" + id);
				break;

			case DOCUMENT_GROUP:
				id = sqlDB.insert("DocumentGroups", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DOCUMENT_GROUP+"/" + id);
				break;

			case DOCUMENT_GROUP_ID:
				id = sqlDB.insert("DocumentGroups", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DOCUMENT_GROUP+"/" + id);
				break;

			case KNOWLEDGE_BASE_CATEGORY:
				id = sqlDB.insert("KnowledgeBaseCategory", null, contentValues);
				_uri = Uri.parse( BASE_PATH_KNOWLEDGE_BASE_CATEGORY+"/" + id);
				break;

			case KNOWLEDGE_BASE_CATEGORY_ID:
				id = sqlDB.insert("KnowledgeBaseCategory", null, contentValues);
				_uri = Uri.parse( BASE_PATH_KNOWLEDGE_BASE_CATEGORY+"/" + id);
				break;
			case KNOWLEDGE_BASE_ARTICLE:
				id = sqlDB.insert("KnowledgeBaseArticle", null, contentValues);
				_uri = Uri.parse( BASE_PATH_KNOWLEDGE_BASE_ARTICLE+"/" + id);
				break;

			case KNOWLEDGE_BASE_ARTICLE_ID:
				id = sqlDB.insert("KnowledgeBaseArticle", null, contentValues);
				_uri = Uri.parse( BASE_PATH_KNOWLEDGE_BASE_ARTICLE+"/" + id);
				break;

			case EMERGENCY_NAV:
				id = sqlDB.insert("Emergency_Nav", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EMERGENCY_NAV+"/" + id);
				break;

			case EVENT_CHECK_LIST_GROUP:
				id = sqlDB.insert("EventChecklistGroup", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EVENT_CHECK_LIST_GROUP+"/" + id);
				break;

			case EVENT_CHECK_LIST_GROUP_ID:
				id = sqlDB.insert("EventChecklistGroup", null, contentValues);
				_uri = Uri.parse( BASE_PATH_EVENT_CHECK_LIST_GROUP+"/" + id);
				break;

			case BRANDING_GUIDELINES:
				id = sqlDB.insert("BrandingGuideLines", null, contentValues);
				_uri = Uri.parse( BASE_PATH_BRANDING_GUIDELINES+"/" + id);
				break;

			case DEALS_CATEGORY:
				id = sqlDB.insert("deal_category", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DEALS_CATEGORY+"/" + id);
				break;

			case DEALS:
				id = sqlDB.insert("deals", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DEALS+"/" + id);
				break;

			case DEAL_ADDRESSES:
				id = sqlDB.insert("deal_addresses", null, contentValues);
				_uri = Uri.parse( BASE_PATH_DEALS_ADDRESSES+"/" + id);
				break;

			default:
				throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// The change is announced on the URI the caller passed, not on the returned row path.
		// Observers of that URI are told after each single insert, even one whose result was -1.
		getContext().getContentResolver().notifyChange(uri, null);
		return _uri ;
	}

	/**
	 * Parameters follow ContentProvider.delete: s is the selection and strings its arguments. For
	 * plain codes both go to SQLiteDatabase.delete unchanged, so a null or empty s removes every
	 * row of that table. Numbered codes add a key condition first. The return value is the number
	 * of rows removed.
	 */
	@Override
	public int delete(Uri uri, String s, String[] strings) {
		int uriType = sUriMatcher.match(uri);
		SQLiteDatabase sqlDB = mTwoWayDatabaseHelper.getWritableDatabase();
		int rowsDeleted = 0;
		// Holds the last path segment and is set only in numbered branches. The matcher's "#"
		// means it is all digits when it is concatenated into the where clause.
		String id ;
		switch (uriType){

			case USER_DETAILS:
				rowsDeleted = sqlDB.delete("userdetails", s, strings);
				break;

			case USER_DETAILS_ID:
				id = uri.getLastPathSegment();
				// With no caller selection, the key test stands alone and any arguments are
				// dropped. Otherwise the two are joined with " and ", and strings binds the ?
				// placeholders in s. s is not wrapped in parentheses, so "a=1 or b=2" on
				// userdetails/9 becomes "_id=9 and a=1 or b=2", which SQL groups as "(_id=9 and
				// a=1) or b=2".
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("userdetails",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("userdetails",
							"_id="+id+" and "+s , strings);
				}
				break;

			case REPORT_GROUPS :
				rowsDeleted = sqlDB.delete("ReportGroup", s, strings);
				break;

			case REPORT_GROUPS_ID :
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("ReportGroup",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("ReportGroup",
							"_id="+id+" and "+s , strings);
				}
				break;

			case REPORT_TYPES :
				rowsDeleted = sqlDB.delete("ReportType", s, strings);
				break;

			case REPORT_TYPES_ID :
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("ReportType",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("ReportType",
							"_id="+id+" and "+s , strings);
				}
				break;

			case NEWSLETTER :
				rowsDeleted = sqlDB.delete("NewsLetters", s, strings);
				break;

			case NEWS_LETTER_ID :
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					// NewsLetters rows are matched on id, consistent with the numbered newsletter
					// branch in query.
					rowsDeleted = sqlDB.delete("NewsLetters",
							"id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("NewsLetters",
							"id="+id+" and "+s , strings);
				}
				break;

			case EVENT :
				rowsDeleted = sqlDB.delete("Events", s, strings);
				break;

			case EVENT_ID :
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("Events",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("Events",
							"_id="+id+" and "+s , strings);
				}
				break;

			case REPORTS:
				rowsDeleted = sqlDB.delete("Reports", s, strings);
				break;

			case REPORTS_ID:
				// Trace: delete on report/12 with a null selection runs DELETE FROM Reports WHERE
				// _id=12 and returns 1 if that row existed, otherwise 0.
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("Reports",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("Reports",
							"_id="+id+" and "+s , strings);
				}
				break;

			case REPORT_FEEDBACK:
				rowsDeleted = sqlDB.delete("ReportFeedback", s, strings);
				break;

			case REPORT_DATA:
				rowsDeleted = sqlDB.delete("ReportsData", s, strings);
				break;

			case REPORT_FEEDBACK_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("ReportFeedback",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("ReportFeedback",
							"_id="+id+" and "+s , strings);
				}
				break;

			case REPORT_DATA_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("ReportsData",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("ReportsData",
							"_id="+id+" and "+s , strings);
				}
				break;

			// journal and journalgroup URIs, numbered or not, reach these plain branches. The
			// number in journal/5 is not used, only s and strings pick the rows, and a null
			// selection clears the table.
			case JOURNAL_GROUP:
				rowsDeleted = sqlDB.delete("JournalGroups", s, strings);
				break;

			case JOURNAL:
				rowsDeleted = sqlDB.delete("Journals", s, strings);
				break;

			case EMERGENCY:
				rowsDeleted = sqlDB.delete("Emergencies", s, strings);
				break;

			case EMERGENCY_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					// Emergencies are matched on emergency_id, the same column query filters on.
					rowsDeleted = sqlDB.delete("Emergencies",
							"emergency_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("Emergencies",
							"emergency_id="+id+" and "+s , strings);
				}
				break;

			case EVENT_CHECK_LIST:
				rowsDeleted = sqlDB.delete("EventChecklist", s, strings);
				break;

			case EVENT_CHECK_LIST_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					// Deletes every checklist row whose event_id equals the segment, so one call
					// can remove several rows belonging to one event.
					rowsDeleted = sqlDB.delete("EventChecklist",
							"event_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("EventChecklist",
							"event_id="+id+" and "+s , strings);
				}
				break;

			case SAMPLE_STATEMENTS:
				rowsDeleted = sqlDB.delete("SampleStatements", s, strings);
				break;

			case SAMPLE_STATEMENTS_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("SampleStatements",
							"sample_statement_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("SampleStatements",
							"sample_statement_id="+id+" and "+s , strings);
				}
				break;

			case BOARD_AND_STAFF:
				rowsDeleted = sqlDB.delete("board_staff_members", s, strings);
				break;

			case BOARD_AND_STAFF_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("board_staff_members",
							"id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("board_staff_members",
							"id="+id+" and "+s , strings);
				}
				break;

			case BRANDING_GUIDELINES:
				rowsDeleted = sqlDB.delete("BrandingGuideLines", s, strings);
				break;

			case BRANDING_GUIDELINES_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("BrandingGuideLines",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("BrandingGuideLines",
							"_id="+id+" and "+s, strings);
				}
				break;

			case COMMITTEES:
				rowsDeleted = sqlDB.delete("committees", s, strings);
				break;

			case COMMITTEES_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					// committee_id is matched, consistent with query for numbered committee URIs.
					rowsDeleted = sqlDB.delete("committees",
							"committee_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("committees",
							"committee_id="+id+" and "+s , strings);
				}
				break;

			case COMMITTEES_MEMBER:
				rowsDeleted = sqlDB.delete("committee_members", s, strings);
				break;

			case COMMITTEES_MEMBER_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("committee_members",
							"committees_member_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("committee_members",
							"committees_member_id="+id+" and "+s , strings);
				}
				break;

			case CONTACTS:
				rowsDeleted = sqlDB.delete("contacts", s, strings);
				break;

			case CONTACTS_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("contacts",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("contacts",
							"_id="+id+" and "+s , strings);
				}
				break;

			case REPORT_ATTRIBUTES:
				rowsDeleted = sqlDB.delete("ReportAttributes", s, strings);
				break;

			case REPORT_ATTRIBUTES_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("ReportAttributes",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("ReportAttributes",
							"_id="+id+" and "+s, strings);
				}
				break;

			case AREA:
				rowsDeleted = sqlDB.delete("Area", s, strings);
				break;

			case AREA_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("Area",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("Area",
							"_id="+id+" and "+s, strings);
				}
				break;

			case DESTINATION:
				rowsDeleted = sqlDB.delete("Destination", s, strings);
				break;

			case DESTINATION_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("Destination",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("Destination",
							"_id="+id+" and "+s, strings);
				}
				break;

			case DESTINATION_CONTACTS:
				rowsDeleted = sqlDB.delete("DestinationContacts", s, strings);
				break;

			case DESTINATION_CONTACTS_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("DestinationContacts",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("DestinationContacts",
							"_id="+id+" and "+s, strings);
				}
				break;

			// Each remaining table-only case passes s and strings straight through, so with no
			// selection the whole table is emptied. Numbered URIs of these paths arrive here as
			// well.
			case BASE_FLEET:
				rowsDeleted = sqlDB.delete("base_fleet", s, strings);
				break;

			case SURVEY_QUESTION:
				rowsDeleted = sqlDB.delete("SurveyQuestion", s,strings);
				break;

			case SURVEY_QUESTION_OPTION:
				rowsDeleted = sqlDB.delete("SurveyQuestionOption",s,strings);
				break;

			case  SURVEY_FEED:
				rowsDeleted = sqlDB.delete("SurveyFeeds",s,strings);
				break;

			case DOCUMENT:
				rowsDeleted = sqlDB.delete("DocumentTable",s,strings);
				break;

			case NAVIGATION_ITEM:
				rowsDeleted = sqlDB.delete("NavigationItemStringTable",s,strings);
				break;

			case DESTINATION_REVIEW:
				rowsDeleted = sqlDB.delete("DestinationRating",s,strings);
				break;

			case CURRENT_ISSUE:
				rowsDeleted = sqlDB.delete("CurrentIssueTable",s,strings);
				break;

			case ISSUE_DATE:
				rowsDeleted = sqlDB.delete("IssueDataTable",s,strings);
				break;

			case LABEL_DETAIL:
				rowsDeleted = sqlDB.delete("label_details",s,strings);
				break;

			case NOTIFICATION :
				rowsDeleted = sqlDB.delete("Notifications", s, strings);
				break;

			case NOTIFICATION_ID :
				id = uri.getLastPathSegment();
				// notification_id is matched, consistent with query for this code.
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("Notifications",
							"notification_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("Notifications",
							"notification_id="+id+" and "+s , strings);
				}
				break;

			case REPORT_SUBATTRIBUTES:
				rowsDeleted = sqlDB.delete("ReportSubAttributes",s,strings);
				break;

			case REPORT_SUBATTRIBUTES_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("ReportSubAttributes",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("ReportSubAttributes",
							"_id="+id+" and "+s , strings);
				}
				break;

			case DOCUMENT_GROUP:
				rowsDeleted = sqlDB.delete("DocumentGroups",s,strings);
				break;

			case KNOWLEDGE_BASE_CATEGORY:
				rowsDeleted = sqlDB.delete("KnowledgeBaseCategory",s,strings);
				break;

			case KNOWLEDGE_BASE_CATEGORY_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("KnowledgeBaseCategory",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("KnowledgeBaseCategory",
							"_id="+id+" and "+s , strings);
				}
				break;

			case KNOWLEDGE_BASE_ARTICLE:
				rowsDeleted = sqlDB.delete("KnowledgeBaseArticle",s,strings);
				break;

			case KNOWLEDGE_BASE_ARTICLE_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("KnowledgeBaseArticle",
							"_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("KnowledgeBaseArticle",
							"_id="+id+" and "+s , strings);
				}
				break;

			case EMERGENCY_NAV:
				rowsDeleted = sqlDB.delete("Emergency_Nav",s,strings);
				break;

			case DEALS_CATEGORY:
				rowsDeleted = sqlDB.delete("deal_category",s,strings);
				break;

			case EVENT_CHECK_LIST_GROUP:
				rowsDeleted = sqlDB.delete("EventChecklistGroup",s,strings);
				break;

			case EVENT_CHECK_LIST_GROUP_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					// Matches on check_list_group_id; with a selection, the extra condition is
					// appended unparenthesised after " and ", as in the other numbered branches.
					rowsDeleted = sqlDB.delete("EventChecklistGroup",
							"check_list_group_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("EventChecklistGroup",
							"check_list_group_id="+id+" and "+s , strings);
				}
				break;

			case DEALS:
				rowsDeleted = sqlDB.delete("deals" , s , strings);
				break;

			case DEALS_ID:
				id = uri.getLastPathSegment();
				if(TextUtils.isEmpty(s)){
					rowsDeleted = sqlDB.delete("deals",
							"deal_id="+id,
							null);
				}
				else {
					rowsDeleted = sqlDB.delete("deals",
							"deal_id="+id+" and "+s , strings);
				}
				break;

			case DEAL_ADDRESSES:
				rowsDeleted = sqlDB.delete("deal_addresses",s , strings);
				break;

			default:
				throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// Notifies even when rowsDeleted is 0, so observers may query again after a delete that
		// matched nothing.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	/**
	 * update mirrors delete. Plain codes pass s and strings through, so an empty selection writes
	 * contentValues into every row of the table. Numbered codes put the key condition in front.
	 * contentValues maps column names to new values, and the return value is the number of rows
	 * SQLite reports as changed.
	 */
	@Override
	public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
		int uriType = sUriMatcher.match(uri);
		SQLiteDatabase sqlDB = mTwoWayDatabaseHelper.getWritableDatabase();
		int rowsUpdated = 0;
		String id;
		switch (uriType){

			case USER_DETAILS:
				rowsUpdated = sqlDB.update("userdetails", contentValues, s,
						strings);
				break;

			case USER_DETAILS_ID:
				id = uri.getLastPathSegment();
				// Same joining rule as in delete. No selection gives "_id=<n>" with null
				// arguments; otherwise the clause is "_id=<n> and " followed by s unparenthesised,
				// with strings binding its placeholders.
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("userdetails",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("userdetails",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case REPORT_GROUPS:
				rowsUpdated = sqlDB.update("ReportGroup", contentValues, s,
						strings);
				break;

			case REPORT_GROUPS_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("ReportGroup",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("ReportGroup",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case REPORT_TYPES:
				rowsUpdated = sqlDB.update("ReportType", contentValues, s,
						strings);
				break;

			case REPORT_TYPES_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("ReportType",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("ReportType",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case NEWSLETTER:
				rowsUpdated = sqlDB.update("NewsLetters", contentValues, s,
						strings);
				break;

			case NEWS_LETTER_ID:
				id = uri.getLastPathSegment();
				// NewsLetters rows are selected by id here too, matching query and delete.
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("NewsLetters",
							contentValues,
							"id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("NewsLetters",
							contentValues,"id=" + id + " and " + s,
							strings);
				}
				break;

			case EVENT:
				rowsUpdated = sqlDB.update("Events", contentValues, s,
						strings);
				break;

			case EVENT_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("Events",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("Events",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case REPORTS:
				rowsUpdated = sqlDB.update("Reports", contentValues, s,
						strings);
				break;

			case REPORTS_ID:
				// Trace: update on report/12 with values {status:"sent"} and no selection runs
				// UPDATE Reports SET status=? WHERE _id=12 and returns 1 if the row exists,
				// otherwise 0.
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("Reports",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("Reports",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case REPORT_FEEDBACK:
				rowsUpdated = sqlDB.update("ReportFeedback", contentValues, s,
						strings);
				break;

			case REPORT_DATA:
				rowsUpdated = sqlDB.update("ReportsData", contentValues, s,
						strings);
				break;

			case REPORT_FEEDBACK_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("ReportFeedback",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("ReportFeedback",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case REPORT_DATA_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("ReportsData",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("ReportsData",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			// Numbered journal and journal group URIs land in these plain branches, so the number
			// is ignored and only s selects which rows get contentValues.
			case JOURNAL_GROUP:
				rowsUpdated = sqlDB.update("JournalGroups",contentValues,s,strings);
				break;

			case JOURNAL:
				rowsUpdated = sqlDB.update("Journals",contentValues,s,strings);
				break;

			case EMERGENCY:
				rowsUpdated = sqlDB.update("Emergencies", contentValues, s,
						strings);
				break;

			case EMERGENCY_ID:
				id = uri.getLastPathSegment();
				// Emergencies are updated by emergency_id, the same key column query and delete
				// use.
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("Emergencies",
							contentValues, "emergency_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("Emergencies",
							contentValues, "emergency_id=" + id + " and " + s,
							strings);
				}
				break;

			case EVENT_CHECK_LIST:
				rowsUpdated = sqlDB.update("EventChecklist", contentValues, s,
						strings);
				break;

			case  EVENT_CHECK_LIST_ID:
				id = uri.getLastPathSegment();
				// Updates every checklist row whose event_id equals the segment, which can be
				// several rows for one event.
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("EventChecklist",
							contentValues,
							"event_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("EventChecklist",
							contentValues, "event_id=" + id + " and " + s,
							strings);
				}
				break;

			case SAMPLE_STATEMENTS:
				rowsUpdated = sqlDB.update("SampleStatements", contentValues, s,
						strings);
				break;

			case  SAMPLE_STATEMENTS_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("SampleStatements",
							contentValues,
							"sample_statement_id=" + id,
							null);
					rowsUpdated = sqlDB.update("board_staff_members",
							contentValues, s,
							strings);
				} else {
					rowsUpdated = sqlDB.update("SampleStatements",
							contentValues, "sample_statement_id=" + id + " and " + s,
							strings);
					rowsUpdated = sqlDB.update("board_staff_members",
							contentValues, s,
							strings);
				}
				break;

			case BOARD_AND_STAFF:
				rowsUpdated = sqlDB.update("board_staff_members", contentValues, s,
						strings);
				break;

			case BOARD_AND_STAFF_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("board_staff_members",
							contentValues,
							"id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("board_staff_members",
							contentValues,
							"id=" + id + " and " + s,
							strings);
				}
				break;

			case COMMITTEES:
				rowsUpdated = sqlDB.update("committees", contentValues, s,
						strings);
				break;

			case COMMITTEES_ID:
				id = uri.getLastPathSegment();
				// committee_id is the key column, as in query and delete for committees.
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("committees",
							contentValues,
							"committee_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("committees",
							contentValues, "committee_id=" + id + " and " + s,
							strings);
				}
				break;

			case COMMITTEES_MEMBER:
				rowsUpdated = sqlDB.update("committee_members", contentValues, s,
						strings);
				break;

			case COMMITTEES_MEMBER_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("committee_members",
							contentValues,
							"committee_id=" + id,
							null);
					rowsUpdated = sqlDB.update("contacts",
							contentValues, s,
							strings);
				} else {
					rowsUpdated = sqlDB.update("committee_members",
							contentValues, "committee_id=" + id + " and " + s,
							strings);
					rowsUpdated = sqlDB.update("contacts",
							contentValues, s,
							strings);
				}
				break;

			case CONTACTS:
				rowsUpdated = sqlDB.update("contacts", contentValues, s,
						strings);
				break;

			case CONTACTS_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("contacts",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("contacts",
							contentValues,
							"_id=" + id + " and " + s,
							strings);
				}
				break;

			case REPORT_ATTRIBUTES:
				rowsUpdated = sqlDB.update("ReportAttributes", contentValues, s,
						strings);
				break;

			case REPORT_ATTRIBUTES_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("ReportAttributes",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("ReportAttributes",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case AREA:
				rowsUpdated = sqlDB.update("Area", contentValues, s,
						strings);
				break;

			case AREA_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("Area",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("Area",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case DESTINATION:
				rowsUpdated = sqlDB.update("Destination", contentValues, s,
						strings);
				break;

			case DESTINATION_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("Destination",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("Destination",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case DESTINATION_CONTACTS:
				rowsUpdated = sqlDB.update("DestinationContacts", contentValues, s,
						strings);
				break;

			case DESTINATION_CONTACTS_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("DestinationContacts",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("DestinationContacts",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			// Table-only cases from here on apply contentValues to whatever s selects. The
			// numbered URIs of these paths share the same branch and add no key condition.
			case BASE_FLEET:
				rowsUpdated = sqlDB.update("base_fleet", contentValues, s,
						strings);
				break;

			case SURVEY_QUESTION:
				rowsUpdated = sqlDB.update("SurveyQuestion",contentValues,s,strings);
				break;

			case SURVEY_QUESTION_OPTION:
				rowsUpdated = sqlDB.update("SurveyQuestionOption",contentValues,s,strings);
				break;

			case SURVEY_FEED:
				rowsUpdated = sqlDB.update("SurveyFeeds",contentValues,s,strings);
				break;

			case DOCUMENT:
				rowsUpdated = sqlDB.update("DocumentTable",contentValues,s,strings);
				break;

			case NAVIGATION_ITEM:
				rowsUpdated = sqlDB.update("NavigationItemStringTable",contentValues,s,strings);
				break;

			case DESTINATION_REVIEW:
				rowsUpdated = sqlDB.update("DestinationRating",contentValues,s,strings);
				break;

			case CURRENT_ISSUE:
				rowsUpdated = sqlDB.update("CurrentIssueTable",contentValues,s,strings);
				break;

			case ISSUE_DATE:
				rowsUpdated = sqlDB.update("IssueDataTable",contentValues,s,strings);
				break;

			case LABEL_DETAIL:
				rowsUpdated = sqlDB.update("label_details",contentValues,s,strings);
				break;

			case NOTIFICATION:
				rowsUpdated = sqlDB.update("Notifications",contentValues,s,strings);
				break;

			case NOTIFICATION_ID:
				id = uri.getLastPathSegment();
				// notification_id is used, matching query and delete for this code.
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("Notifications",
							contentValues,
							"notification_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("Notifications",
							contentValues,"notification_id=" + id + " and " + s,
							strings);
				}
				break;

			case REPORT_SUBATTRIBUTES:
				rowsUpdated = sqlDB.update("ReportSubAttributes",contentValues,s,strings);
				break;

			case REPORT_SUBATTRIBUTES_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("ReportSubAttributes",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("ReportSubAttributes",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case DOCUMENT_GROUP:
				rowsUpdated = sqlDB.update("DocumentGroups",contentValues,s,strings);
				break;

			case KNOWLEDGE_BASE_CATEGORY:
				rowsUpdated = sqlDB.update("KnowledgeBaseCategory",contentValues,s,strings);
				break;

			case KNOWLEDGE_BASE_CATEGORY_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("KnowledgeBaseCategory",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("KnowledgeBaseCategory",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case KNOWLEDGE_BASE_ARTICLE:
				rowsUpdated = sqlDB.update("KnowledgeBaseArticle",contentValues,s,strings);
				break;

			case KNOWLEDGE_BASE_ARTICLE_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("KnowledgeBaseArticle",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("KnowledgeBaseArticle",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			case EMERGENCY_NAV:
				rowsUpdated = sqlDB.update("Emergency_Nav",contentValues,s,strings);
				break;

			case EVENT_CHECK_LIST_GROUP:
				rowsUpdated = sqlDB.update("EventChecklistGroup",contentValues,s,strings);
				break;

			case EVENT_CHECK_LIST_GROUP_ID:
				id = uri.getLastPathSegment();
				// Numbered group URIs update only rows whose check_list_group_id equals the
				// segment.
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("EventChecklistGroup",
							contentValues,
							"check_list_group_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("EventChecklistGroup",
							contentValues,"check_list_group_id=" + id + " and " + s,
							strings);
				}
				break;

			case DEALS_CATEGORY:
				rowsUpdated = sqlDB.update("deal_category",contentValues,s,strings);
				break;

			case DEALS:
				rowsUpdated = sqlDB.update("deals",contentValues,s,strings);
				break;

			case DEALS_ID:
				id = uri.getLastPathSegment();
				if (TextUtils.isEmpty(s)) {
					rowsUpdated = sqlDB.update("deals",
							contentValues,
							"_id=" + id,
							null);
				} else {
					rowsUpdated = sqlDB.update("deals",
							contentValues,"_id=" + id + " and " + s,
							strings);
				}
				break;

			// Only the plain deal_addresses path is registered, so updates here are always driven
			// by the selection alone.
			case DEAL_ADDRESSES:
				rowsUpdated = sqlDB.update("deal_addresses",contentValues,s,strings);
				break;

			case BRANDING_GUIDELINES:
				rowsUpdated = sqlDB.update("BrandingGuideLines",contentValues,s,strings);
				break;

			default:
				throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// As with delete, observers of the given URI are notified whatever rowsUpdated is,
		// including 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}

	/**
	 * Maps plain collection codes to a table name, then writes all values in one transaction with
	 * insertWithOnConflict. The batch succeeds or fails as a whole: the first negative row id
	 * throws SQLException, which skips setTransactionSuccessful, so endTransaction rolls back
	 * every row already written in this call.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int uriType = sUriMatcher.match(uri);
		// The table name chosen here is used for every insert in the loop below.
		String tableName = "";
		switch (uriType) {
			case USER_DETAILS:
				tableName = "userdetails";
				break;

			case REPORT_GROUPS:
				tableName = "ReportGroup";
				break;

			case REPORT_TYPES:
				tableName = "ReportType";
				break;

			case NEWSLETTER:
				tableName = "NewsLetters";
				break;

			case EVENT:
				tableName = "Events";
				break;

			case NOTIFICATION:
				tableName = "Notifications";
				break;

			case REPORTS :
				tableName = "Reports";
				break;

			case REPORT_FEEDBACK :
				tableName = "ReportFeedback";
				break;

			case REPORT_DATA:
				tableName = "ReportsData";
				break;

			case JOURNAL_GROUP :
				tableName = "JournalGroups";
			break;

			case JOURNAL :
				tableName = "Journals";
			break;

			case EMERGENCY:
				tableName = "Emergencies";
			break;

			case EVENT_CHECK_LIST:
				tableName = "EventChecklist";
			break;

			case SAMPLE_STATEMENTS:
				tableName = "SampleStatements";
				break;

			case BOARD_AND_STAFF:
				tableName = "board_staff_members";
				break;

			case BRANDING_GUIDELINES:
				tableName = "BrandingGuideLines";
				break;

			case COMMITTEES:
				tableName = "committees";
				break;

			case COMMITTEES_MEMBER:
				tableName = "committee_members";
				break;

			case CONTACTS:
				tableName = "contacts";
				break;

			case REPORT_ATTRIBUTES:
				tableName = "ReportAttributes";
				break;

			case AREA:
				tableName = "Area";
				break;

			case DESTINATION:
				tableName = "Destination";
				break;

			case DESTINATION_CONTACTS:
				tableName ="DestinationContacts";
				break;

			case BASE_FLEET:
				tableName ="base_fleet";
				break;

			case SURVEY_QUESTION:
				tableName ="SurveyQuestion";
				break;

			case SURVEY_QUESTION_OPTION:
				tableName ="SurveyQuestionOption";
				break;

			case SURVEY_FEED:
				tableName ="SurveyFeeds";
				break;

			case DOCUMENT:
				tableName ="DocumentTable";
				break;

			case NAVIGATION_ITEM:
				tableName = "NavigationItemStringTable";
				break;

			case DESTINATION_REVIEW:
				tableName = "DestinationRating";
				break;

			case CURRENT_ISSUE:
				tableName = "CurrentIssueTable";
				break;

			case ISSUE_DATE:
				tableName = "IssueDataTable";
				break;

			case LABEL_DETAIL:
				tableName = "label_details";
				break;

			case REPORT_SUBATTRIBUTES:
				tableName = "ReportSubAttributes";
				break;

			case DOCUMENT_GROUP:
				tableName = "DocumentGroups";
				break;

			case KNOWLEDGE_BASE_CATEGORY:
				tableName = "KnowledgeBaseCategory";
				break;

			case KNOWLEDGE_BASE_ARTICLE:
				tableName = "KnowledgeBaseArticle";
				break;

			case EMERGENCY_NAV:
				tableName = "Emergency_Nav";
				break;

			case EVENT_CHECK_LIST_GROUP:
				tableName = "EventChecklistGroup";
				break;

			case DEALS_CATEGORY:
				tableName = "deal_category";
				break;

			case DEALS:
				tableName = "deals";
				break;

			case DEAL_ADDRESSES:
				tableName = "deal_addresses";
				break;

		}
		// The database is fetched after the table is chosen, and one writable handle serves the
		// whole batch.
		SQLiteDatabase sqlDB = mTwoWayDatabaseHelper.getWritableDatabase();
		// Using one transaction for the batch means SQLite commits once at the end instead of once
		// per row, and a failure partway through undoes the rows already inserted.
		sqlDB.beginTransaction();
		try {
			// Rows whose key already exists replace the stored ones
			for (ContentValues value:values) {
				// With CONFLICT_REPLACE, a clash on a unique or primary key deletes the stored row
				// and inserts the new one. Columns missing from value are therefore not carried
				// over from the old row. insertWithOnConflict returns -1 when the row still cannot
				// be written.
				long id = sqlDB.insertWithOnConflict(tableName,null, value,
						SQLiteDatabase.CONFLICT_REPLACE);
				// Trace with three values where the second fails: the first is inserted, the
				// second returns -1 and throws, the finally block ends the transaction without
				// success, and none of the three rows remain. The exception then reaches the
				// caller.
				if (id < 0) {
					throw new SQLException("Failed to insert row into " + uri);
				}
			}
			// Marks the batch for commit; the commit itself happens in endTransaction in the
			// finally block.
			sqlDB.setTransactionSuccessful();
			// Sent once for the whole batch, on the URI the caller passed, rather than once per
			// row.
			getContext().getContentResolver().notifyChange(uri, null);
			// Reaching this line means every element was inserted or replaced, so the count equals
			// the array length. An empty array commits nothing and returns 0 but still notifies.
			return values.length;
		} finally {
			// Runs on success and on exception alike. It commits if setTransactionSuccessful was
			// called and rolls back otherwise, and it must run so the database is not left inside
			// an open transaction.
			sqlDB.endTransaction();
		}

	}
}
