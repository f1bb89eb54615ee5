/*
 * Models two report response trees. ReportsResponse leads through ReportsData and ReportsFeedback
 * to a list of Updated feedback entries. ReportResponse leads to report groups, each holding
 * report types, each holding attributes, with every level split into an updated list and a deleted
 * list of integer ids. ReportAttributeResponse and ReportSingleAttributeResponse enter the same
 * tree lower down, at the type level or the attribute level.
 */
package com.app.twoway.object;

import java.util.ArrayList;

public class ReportsJsonModel {

	

	public static class ReportsResponse {

		public ReportsData data;
	}

	public class ReportsData {
		
		public ReportsFeedback reportFeedback;
	}

	public class ReportsFeedback {

		public ArrayList<Updated> updated;
	};

	/**
	 * A separate type from JsonModels.Updated despite the shared name: a report feedback entry in
	 * which every value, ids and created_on and updated_on included, is a String. Each accessor
	 * only reads or writes its matching field.
	 */
	public class Updated {
		public String id;
		public String report_id;
		public String status;
		public String status_change_text;
		public String image;
		public String message_id;
		public String color;
		public String admin_id;
		public String user_id;
		public String created_on;
		public String updated_on;
		public String is_deleted;
		public String read_status;
		public String display_name;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getReport_id() {
			return report_id;
		}

		public void setReport_id(String report_id) {
			this.report_id = report_id;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus_change_text() {
			return status_change_text;
		}

		public void setStatus_change_text(String status_change_text) {
			this.status_change_text = status_change_text;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getMessage_id() {
			return message_id;
		}

		public void setMessage_id(String message_id) {
			this.message_id = message_id;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getAdmin_id() {
			return admin_id;
		}

		public void setAdmin_id(String admin_id) {
			this.admin_id = admin_id;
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

		public String getRead_status() {
			return read_status;
		}

		public void setRead_status(String read_status) {
			this.read_status = read_status;
		}

		public String getDisplay_name() {
			return display_name;
		}

		public void setDisplay_name(String display_name) {
			this.display_name = display_name;
		}

	}

	public static class ReportResponse {
		public ReportData data;
	}

	public static class ReportData {
		public ReportGroupData reportGroup;
	}

	/**
	 * Top of the catalog tree: updated carries full ReportGroup records and deleted only their
	 * integer ids.
	 */
	public static class ReportGroupData {
		public ArrayList<ReportGroup> updated;
		public ArrayList<Integer> deleted;
	}

	/**
	 * A group owns its types through reportType, which again holds updated records and deleted
	 * ids.
	 */
	public static class ReportGroup {
		public int id;
		public String name;
		public int admin_id;
		public long created_on;
		public long updated_on;
		public int is_deleted;
		public String desc;
		public String image;
		public int column_id;
		public ReportTypeData reportType;
	}

	public static class ReportTypeData {
		public ArrayList<ReportType> updated;
		public ArrayList<Integer> deleted;
	}

	/**
	 * One report type: the hint_* strings and the info-screen and popup fields sit beside
	 * reportTypeAttributes, which holds its attribute list.
	 */
	public static class ReportType {
		public int id;
		public int report_group_id;
		public String name;
		public String description;
		public String terms_conditions;
		public int is_anonymous_default;
		public int is_anonymous;
		public int admin_id;
		public long created_on;
		public long updated_on;
		public int is_deleted;
		public int column_id;
		public ReportAttributeData reportTypeAttributes;
		public String hint_flight_num;
		public String hint_airport_code;
		public String hint_city;
		public String hint_desc;
		public int has_info_screen;
		public String info_screen_content;
		public String image;
		public String popup_text;
		public int show_popup;
	}

	public static class ReportAttributeData {
		public ArrayList<ReportAttribute> updated;
		public ArrayList<Integer> deleted;
	}

	/**
	 * One attribute. Its defaults come both as a list of id/value pairs in default_values and as
	 * default_values_string, and subAttributes can hold further attributes.
	 */
	public static class ReportAttribute {
		public String display_name;
		public int p_attr_id;
		public String description;
		public String size;
		public String default_values_string;
		public String search_default_values;
		public int required;
		public int type, sub_attribute_type;
		public int id, sequence;
		public int report_type_id, in_search;
		public long created_on, updated_on;
		public int is_deleted;
		public String name, attr_min_value, attr_max_value,
				attr_min_label, attr_max_label;
		public ArrayList<ReportDefaultValue> default_values;
		public ReportSubAttributeData subAttributes;
		public int is_range, attr_id, ele_type_id;
	}

	/**
	 * typeNo and typeYes are each a full ReportAttribute, so attributes can nest to any depth
	 * through their own subAttributes.
	 */
	public static class ReportSubAttributeData {
		public ReportAttribute typeNo, typeYes;
	}

	/**
	 * An attribute default, its id paired with its string value.
	 */
	public static class ReportDefaultValue {
		public int id;
		public String value;
	}

	/**
	 * Wraps reportTypes directly, skipping the group level that ReportResponse starts from.
	 */
	public static class ReportAttributeResponse {
		public ReportAttributeTypeData data;
	}
	
	/**
	 * Wraps only an attribute list, the lowest level of the tree.
	 */
	public static class ReportSingleAttributeResponse {
		public ReportAttributeSingleTypeData data;
	}

	public static class ReportAttributeTypeData {
		public ReportTypeData reportTypes;
	}
	public static class ReportAttributeSingleTypeData {
		public ReportAttributeData reportTypeAttributes;
	}

}
