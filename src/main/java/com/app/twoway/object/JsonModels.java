/*
 * Plain data holders that mirror the nesting of server responses. The response wrappers each hold
 * a data field, which in turn holds records or lists of records. Several sections share one shape:
 * an updated list of full records beside a deleted list of integer ids. NewsFeedData reuses the
 * report and survey section types, so one feed payload carries records in the same shape the
 * standalone responses use. Apart from getters and setters, the only logic is three static
 * comparators that order survey questions and options.
 */
package com.app.twoway.object;

import com.app.twoway.data.AppConstant;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;
import java.util.Comparator;

public class JsonModels {

	public static class Status {
		public boolean status;
	}
	
	// User Detail Parsing
	public static class UserObject {
		/**
		 * Outcome flag of the call; data pairs a token string with the full profile.
		 */
		public boolean status;
		public UserData data;
	}

	public static class UserData {
		public String token;
		public UserProfile profile;
	}

	/**
	 * One user's profile, shared by UserData, EditProfileData and UserInfo, so the login, edit and
	 * fetch responses all fill the same type.
	 */
	public static class UserProfile implements AppConstant {

		public int user_id;
		public String username;
		public String password;
		public int destination_misinformation;
		public String photo;
		public int is_uri;
		public String disclaimer;
		public String seniority_number;
		public String union_title;
		/**
		 * notes and the seven *_pn_status strings start as empty strings rather than null, so they
		 * can be compared or shown without a null check until a value is written.
		 */
		public String notes = "";
		public String code;
		public String airline_group_id;
		public String city;
		public String state;
		public String dob;
		public String first_name;
		public String last_name;
		/**
		 * position, base, fleet1 and fleet2 start at -2 instead of the int default 0, so an unset
		 * value stays distinguishable from an explicit 0.
		 */
		public int position = -2;
		public String event_pn_status = "";
		public String journal_pn_status = "";
		public String manual_pn_status = "";
		public String news_pn_status = "";
		public String report_pn_status = "";
		public String survey_pn_status = "";
		public String document_pn_status = "";
		public String display_name;
		public int base = -2;
		public int fleet1 = -2;
		public int fleet2 = -2;
		public int contacts_display;
		public String contact_email_work;
		public String contact_email_private;
		public String contact_mobile_work;
		public String contact_mobile_private;
		public String airline_group_name;
		public String airline_group_code;
		public int document_sharing;
		/**
		 * Starts at -1 instead of 0, so an unset value differs from any explicit 0.
		 */
		public int disc_accepted = -1;
		public String zip;
		public String country;
		public String street1;
		public String street2;
		public long updated_on;
		public String hire_date;
		/**
		 * committees, sub_group_ids and sub_group_data are string arrays and stay null until
		 * assigned.
		 */
		public String[] committees;
		public String[] sub_group_ids;
		public String[] sub_group_data;
		public int password_flag;
		public int display_name_flag;
		public int code_flag;
		public int dob_flag;
		public int photo_flag;
		public int zip_flag;
		public int city_flag;
		public int state_flag;
		public int country_flag;
		public int street1_flag;
		public int street2_flag;
		public int seniority_number_flag;
		public int hire_date_flag;
		public int fleet1_flag;
		public int fleet2_flag;
		public int base_flag;
		public int rank_flag;
		public int contact_email_work_flag;
		public int contact_email_private_flag;
		public int contact_mobile_work_flag;
		public int contact_mobile_private_flag;
		   public int isSavedOffline;

		/**
		 * The four display flags start at -1, unlike the *_flag ints above, which keep the int
		 * default 0.
		 */
		public int contact_email_work_display_flag = -1;
		public int contact_email_private_display_flag = -1;
		public int contact_mobile_work_display_flag = -1;
		public int contact_mobile_private_display_flag = -1;
		   public int image_del;
	}
	
	/**
	 * Profile edit payload: the contact strings, photo and user_id sit at top level, with user_id
	 * as a String rather than the int used in UserProfile, while data.editprofile holds a full
	 * UserProfile.
	 */
	public static class EditProfile {
		public EditProfileData data;
		public String contact_email_private;
		public String contact_email_work;
		public String contact_mobile_private;
		public String contact_mobile_work;
		public String photo;
		public String user_id;
	}
	public static class EditProfileData{
		public UserProfile editprofile;
	}
	
	// Get User Profile.
	public static class UserInfoResponse{
		public UserInfo data;
	}
	public static class UserInfo{
		public UserProfile profile;
	}
	
	// ReportRequest Detail Parsing
	public static class UserReportObject {
		public Report data;
	}

	public static class Report {
		public ReportRequest reportRequest;
	}

	/**
	 * updated holds full report records and deleted holds only the integer ids of reports to drop.
	 */
	public static class ReportRequest {
		public ArrayList<UpdatedObject> updated;
		public ArrayList<Integer> deleted;
	}

	/**
	 * One report record, with its attribute values in reportData and its feedback items in
	 * reportFeedback; its other members come from FavouritesModel.
	 */
	public static class UpdatedObject extends FavouritesModel {
		public int id;
		public int report_type_id;
		public int user_id;
		public int anonymous_value;
		public int is_anonymous;
		public String flight_number;
		public String location;
		public String description;
		public String image;
		public int admin_id;
		public String airline_group_id;
		public String code;
		public String status_change_text;
		public String received_date;
		public long updated_on;
		public long created_on;
		public String report_type;
		public String status;
		public String color;
		public ArrayList<ReportData> reportData;
		public ArrayList<FeedBackObject> reportFeedback;
		public int has_info_screen;
		public int reportFeedbackCount;
		public boolean isArchive;
		public int offlineReport;
		public int feedbackTimeStamp;
		public int rowId;
		public int sentStatus;
		public boolean isChecked;
	}

	/**
	 * values and sub_values are string arrays, so one attribute and its sub-attribute can each
	 * carry several entries.
	 */
	public static class ReportData {
		public int id;
		public int sub_attr_id;
		public String display_name;
		public String sub_display_name;
		public String values[];
		public String sub_values[];
		public String ele_type_id;
		public String sub_ele_type_id;
		public int report_id;
		/**
		 * Starts at -1 rather than 0, so a record whose time was never set stands apart from a
		 * stored 0.
		 */
		public long updated_on = -1l;
	}
	
	/**
	 * Feedback item built on ParentObJ; messageStatus starts as "success" and keeps it unless
	 * overwritten.
	 */
	public static class FeedBackObject extends ParentObJ implements AppConstant{
		public String status;
		public String messageStatus = "success";
	}

	// Report Feedback Response
	public static class ReportFeedbackResponse{
		public ReportFeedbackData data;
	}
	public static class ReportFeedbackData{
		public ReportFeedback reportFeedback;
	}
	
	/**
	 * Feedback sections list only updated items; unlike ReportRequest there is no deleted list.
	 */
	public static class ReportFeedback{
		public ArrayList<FeedBackObject> updated;
	}
	
	// User Updation Detail Parsing
	public class Updated {
		public String id;
		public String activity_type;
		public String activity_id;
		public String user_id;
		public String created_on;
		public String updated_on;
		public String is_deleted;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getActivity_type() {
			return activity_type;
		}

		public void setActivity_type(String activity_type) {
			this.activity_type = activity_type;
		}

		public String getActivity_id() {
			return activity_id;
		}

		public void setActivity_id(String activity_id) {
			this.activity_id = activity_id;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getCreated_on() {
			return created_on;
		}

		public void setCreated_on(String created_on) {
			this.created_on = created_on;
		}

		public String getUpdated_on() {
			return updated_on;
		}

		public void setUpdated_on(String updated_on) {
			this.updated_on = updated_on;
		}

		public String getIs_deleted() {
			return is_deleted;
		}

		public void setIs_deleted(String is_deleted) {
			this.is_deleted = is_deleted;
		}
	}

	public class ReadUnreadActivities {
		public ArrayList<Updated> updated;

	};

	// NEWS FEED PARSING
	public static class NewsFeedResponse {
		public NewsFeedData data;
	}

	/**
	 * One news-feed payload carrying every section at once. The report and survey sections reuse
	 * ReportRequest and Surveys, the same types the standalone responses use, so records from
	 * either source share one shape.
	 */
	public static class NewsFeedData {
		public ReadUnreadActivities readUnreadActivities;
		public EventJsonModel.Events events;
		public JournalsJsonModel.JournalGroup journalsGroups;
		public ReportRequest reportRequest;
		public Streamings streaming;
		public Surveys surveys;
		public NewsLettersJsonModel.NewsLetters newsletters;
	}

	// STREAMING
	public static class Streamings {

		public ArrayList<StreamingData> updated;
	}

	/**
	 * One streaming session; port and duration are Strings, while start_time, end_time and the
	 * created and updated times are longs.
	 */
	public static class StreamingData {
		public int id;
		public int airline_group_id;
		public String host_address;
		public String port;
		public String application_name;
		public String name;
		public int user_id;
		public String duration;
		public int admin_id;
		public long created_on;
		public long updated_on;
		public String wowza_stream_id;
		public String wowza_stream_source_id;
		public long start_time;
		public long end_time;
		public String username;
		public boolean is_deleted;
	}

	// SURVEY PARSING..............

	public static class SurveyResponse {
		public SurveyData data;
	}

	public static class SurveyData {
		public Surveys surveys;
		public SurveyQuestions surveyTypeAttributes;
	}

	/**
	 * count and server_time sit beside the updated list; there is no deleted list here, unlike
	 * SurveyQuestions.
	 */
	public static class Surveys {
		public int count;
		public long server_time;
		public ArrayList<SurveyObj> updated;
	}

	/**
	 * Survey summary built on ParentObJ; expiry_date is a long, and isExpired is a separate flag
	 * that nothing here derives from it.
	 */
	public static class SurveyObj extends ParentObJ {

		public String name;
		public int total_questions;
		public int total_participant;
		public int type;
		public int status;
		public int show_results;
		public int is_completed;
		public int is_started;
		public long expiry_date;
		public boolean isExpired;
	}

	public static class SurveyQuestions {
		public ArrayList<SurveyQuestionObj> updated;
		public ArrayList<Integer> deleted;
	}

	/**
	 * One survey question. comment starts as an empty string and optionsSelected at 0. options is
	 * a SortedListHashMap keyed by Integer, while default_values is a plain list of the same
	 * option type.
	 */
	public static class SurveyQuestionObj {
		public int id;
		public int survey_id;
		public int attr_id;
		public String display_name;
		public int sequence;
		public String attr_min_value;
		public String attr_max_value;
		public int required;
		public ArrayList<SurveyQuestionOptionObj> default_values;
		public float rating;
		public int ele_type_id;
		public boolean is_participated;
		public SortedListHashMap<Integer, SurveyQuestionOptionObj> options;
		public String is_furtherdetails;
		public boolean is_filled;
		public boolean isSaved;
		public int is_skiped;
		public String comment="";
		public int optionsSelected =0;
		public String furtherdetails;
		public long updated_on;
		public long created_on;
		/**
		 * Orders questions by ascending sequence by returning sequence1 - sequence2. Sequences 3
		 * and 5 give -2, so question 3 comes first. A null argument throws inside the try, the
		 * trace is printed, and the pair counts as equal (0).
		 */
		public static Comparator<SurveyQuestionObj> SurveyQuestionSequenceComparator = new Comparator<JsonModels.SurveyQuestionObj>() {

			@Override
			public int compare(SurveyQuestionObj option1, SurveyQuestionObj option2) {

				try {
					int sequence1 = option1.sequence;
					int sequence2 = option2.sequence;

					return sequence1 - sequence2;

				} catch (Exception e) {
					e.printStackTrace();
				}
				return 0;
			}

		};
		public int answer;
		public float average;
	}

	public static class SurveyQuestionOptionObj {
		public int id;
		public int question_id;
		public String value;
		public int sequence;
		public float percentage;
		public boolean isChecked;
		/**
		 * Orders options by ascending sequence, with the same subtraction and the same null
		 * handling as the question comparator: sequences 2 and 1 give 1, so the option with
		 * sequence 1 sorts first.
		 */
		public static Comparator<SurveyQuestionOptionObj> SurveyPopularOptionnComparator = new Comparator<JsonModels.SurveyQuestionOptionObj>() {

			@Override
			public int compare(SurveyQuestionOptionObj option1, SurveyQuestionOptionObj option2) {

				try {
					int sequence1 = option1.sequence;
					int sequence2 = option2.sequence;

					return sequence1 - sequence2;

				} catch (Exception e) {
					e.printStackTrace();
				}
				return 0;
			}

		};
		
		/**
		 * Orders options by ascending id instead of sequence: ids 7 and 4 give 3, so id 4 sorts
		 * first. Null arguments again yield 0.
		 */
		public static Comparator<SurveyQuestionOptionObj> SurveyPopularOptionnComparator1 = new Comparator<JsonModels.SurveyQuestionOptionObj>() {

			@Override
			public int compare(SurveyQuestionOptionObj option1, SurveyQuestionOptionObj option2) {

				try {
					int sequence1 = option1.id;
					int sequence2 = option2.id;

					return sequence1 - sequence2;

				} catch (Exception e) {
					e.printStackTrace();
				}
				return 0;
			}

		};
	}

	// For Current Issue
	
	public static class CurrentIssuesResponse{
		public CurrentIssues data;
	}
	
	public static class CurrentIssues{
		public ArrayList<CurrentIssueObj> current_issues;
	}
	
	public static class CurrentIssueObj{
		public int id;
		public int nid;
		public int ntype;
		public String title;
		public String action_bar_text;
		public int status;
		public String description;
		public ParentObJ issue_data;
		
	}
	
	// For App Version;
	
	public static class AppVersionResponse{
		public AppVersion data;
	}
	
	public static class AppVersion{
		public AppVersionObj versions;
	}
	
	/**
	 * android_update_required and passcode_lock are int flags, while android_version and
	 * android_text are strings.
	 */
	public static class AppVersionObj{
		public int android_update_required;
		public int passcode_lock;
		public String android_version;
		public String android_text;
	}
	

	/**
	 * One entry type shared by the base, fleet, group and rank lists, with category and
	 * airline_group_code beside the common id and name.
	 */
	public static class BaseAndFleetObj{

		public int id;
		public String name;
		public int category;
		public int admin_id;
		public long created_on;
		public long updated_on;
		public int is_deleted;
		public String airline_group_code;
	}

	public static class BaseAndFleetResponse {
		public BaseAndFleetData data;
	}

	/**
	 * Four lists of the same BaseAndFleetObj type, one per kind of entry.
	 */
	public static class BaseAndFleetData {
		public ArrayList<BaseAndFleetObj> base;
		public ArrayList<BaseAndFleetObj>fleet;
		public ArrayList<BaseAndFleetObj> groups;
		public  ArrayList<BaseAndFleetObj> rank;
	}

}
