/*
 * Defines the SQLite file, schema version and per-connection setup that SQLiteOpenHelper uses to
 * build or migrate the app's local database. On first open it asks each table class to create its
 * table, and when the stored version differs from DATABASE_VERSION it passes the old and new
 * versions to each table class's own onUpgrade. onConfigure runs on every connection before
 * onCreate, onUpgrade or onOpen, so foreign-key enforcement is in place before any schema or data
 * work. Adding a table means wiring its class into both onCreate and onUpgrade.
 */
package com.app.twoway.database.contentprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.twoway.database.BoardAndStaff.BoardStaffMembersTable;
import com.app.twoway.database.CurrentIssue.CurrentIssueTable;
import com.app.twoway.database.CurrentIssue.IssueDataTable;
import com.app.twoway.database.CurrentIssue.LabelDetailsTable;
import com.app.twoway.database.Journals.JournalGroupsTable;
import com.app.twoway.database.Journals.JournalsTable;
import com.app.twoway.database.about.BrandingGuidelinesTable;
import com.app.twoway.database.baseFleet.BaseAndFleetTable;
import com.app.twoway.database.committees.CommitteeMembersTable;
import com.app.twoway.database.committees.CommitteesTable;
import com.app.twoway.database.contacts.ContactsTable;
import com.app.twoway.database.deal.DealAddressTable;
import com.app.twoway.database.deal.DealCategoryTable;
import com.app.twoway.database.deal.DealsTable;
import com.app.twoway.database.destination.AreaTable;
import com.app.twoway.database.destination.DestinationContactsTable;
import com.app.twoway.database.destination.DestinationRatingTable;
import com.app.twoway.database.destination.DestinationTable;
import com.app.twoway.database.document.DocumentGroupsTable;
import com.app.twoway.database.document.DocumentTable;
import com.app.twoway.database.emergency.EmergenciesTable;
import com.app.twoway.database.emergency.EmergencyNavTable;
import com.app.twoway.database.emergency.EventCheckListGroupTable;
import com.app.twoway.database.emergency.EventChecklistTable;
import com.app.twoway.database.emergency.SampleStatementsTable;
import com.app.twoway.database.events.EventsTable;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleTable;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryTable;
import com.app.twoway.database.navigation_item.NavigationItemTable;
import com.app.twoway.database.newsletter.NewsLettersTable;
import com.app.twoway.database.notifications.NotificationsTable;
import com.app.twoway.database.reportAttributes.ReportAttributeTable;
import com.app.twoway.database.reportSubAttributes.ReportSubAttributeTable;
import com.app.twoway.database.reportdata.ReportDataTable;
import com.app.twoway.database.reportfeedback.ReportFeedBackTable;
import com.app.twoway.database.reports.ReportsTable;
import com.app.twoway.database.reportsgroup.ReportGroupTable;
import com.app.twoway.database.reportstype.ReportTypeTable;
import com.app.twoway.database.survey.SurveyFeedsTable;
import com.app.twoway.database.survey.SurveyQuestionOptionTable;
import com.app.twoway.database.survey.SurveyQuestionTable;
import com.app.twoway.database.users.UserDetailsTable;

public class TwoWayDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * File name under the app's database directory; changing it makes the helper start a fresh
	 * empty file and leave data in the old one.
	 */
	private static final String DATABASE_NAME = "2way.db";
	/**
	 * Schema version stored in the file; raising it (for example to 76) makes the next open call
	 * onUpgrade(db, 75, 76) on devices holding version 75. Lowering it below an installed version
	 * makes opening fail, because onDowngrade is not overridden and SQLiteOpenHelper's default
	 * throws.
	 */
	private static final int DATABASE_VERSION = 75;

	/**
	 * Nothing is opened here; SQLiteOpenHelper creates or opens the file lazily on the first
	 * getReadableDatabase or getWritableDatabase call. The null factory means default cursors are
	 * used.
	 */
	public TwoWayDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		UserDetailsTable.onCreate(database);
		ReportGroupTable.onCreate(database);
		ReportTypeTable.onCreate(database);
		ReportsTable.onCreate(database);
		EventsTable.onCreate(database);
		ReportFeedBackTable.onCreate(database);
		NewsLettersTable.onCreate(database);
		JournalGroupsTable.onCreate(database);
		JournalsTable.onCreate(database);
		EmergencyNavTable.onCreate(database);
		EmergenciesTable.onCreate(database);
		EventCheckListGroupTable.onCreate(database);
		EventChecklistTable.onCreate(database);
		SampleStatementsTable.onCreate(database);
		BoardStaffMembersTable.onCreate(database);
		CommitteesTable.onCreate(database);
		CommitteeMembersTable.onCreate(database);
		BrandingGuidelinesTable.onCreate(database);
		ContactsTable.onCreate(database);
		AreaTable.onCreate(database);
		DestinationTable.onCreate(database);
		DestinationContactsTable.onCreate(database);
		DestinationRatingTable.onCreate(database);
		ReportDataTable.onCreate(database);
		ReportAttributeTable.onCreate(database);
		BaseAndFleetTable.onCreate(database);
		SurveyQuestionTable.onCreate(database);
		SurveyQuestionOptionTable.onCreate(database);
		SurveyFeedsTable.onCreate(database);
		DocumentTable.onCreate(database);
		NavigationItemTable.onCreate(database);
		KnowledgeBaseCategoryTable.onCreate(database);
		KnowledgeBaseArticleTable.onCreate(database);
		CurrentIssueTable.onCreate(database);
		IssueDataTable.onCreate(database);
		LabelDetailsTable.onCreate(database);
		NotificationsTable.onCreate(database);
		ReportSubAttributeTable.onCreate(database);
		DocumentGroupsTable.onCreate(database);
		DealsTable.onCreate(database);
		DealCategoryTable.onCreate(database);
		DealAddressTable.onCreate(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		UserDetailsTable.onUpgrade(db, oldVersion, newVersion);
		ReportGroupTable.onUpgrade(db, oldVersion, newVersion);
		ReportsTable.onUpgrade(db, oldVersion, newVersion);
		ReportTypeTable.onUpgrade(db, oldVersion, newVersion);
		EventsTable.onUpgrade(db, oldVersion, newVersion);
		ReportFeedBackTable.onUpgrade(db, oldVersion, newVersion);
		NewsLettersTable.onUpgrade(db, oldVersion, newVersion);
		JournalGroupsTable.onUpgrade(db, oldVersion, newVersion);
		JournalsTable.onUpgrade(db, oldVersion, newVersion);
		EmergenciesTable.onUpgrade(db, oldVersion, newVersion);
		EmergencyNavTable.onUpgrade(db, oldVersion, newVersion);
		EventCheckListGroupTable.onUpgrade(db, oldVersion, newVersion);
		EventChecklistTable.onUpgrade(db, oldVersion, newVersion);
		SampleStatementsTable.onUpgrade(db, oldVersion, newVersion);
		CommitteesTable.onUpgrade(db, oldVersion, newVersion);
		CommitteeMembersTable.onUpgrade(db, oldVersion, newVersion);
		BrandingGuidelinesTable.onUpgrade(db, oldVersion, newVersion);
		ContactsTable.onUpgrade(db, oldVersion, newVersion);
		AreaTable.onUpgrade(db, oldVersion, newVersion);
		DestinationTable.onUpgrade(db, oldVersion, newVersion);
		DestinationContactsTable.onUpgrade(db, oldVersion, newVersion);
		DestinationRatingTable.onUpgrade(db, oldVersion, newVersion);
		ReportAttributeTable.onUpgrade(db, oldVersion, newVersion);
		ReportDataTable.onUpgrade(db, oldVersion, newVersion);
		BaseAndFleetTable.onUpgrade(db, oldVersion, newVersion);
		SurveyQuestionTable.onUpgrade(db, oldVersion, newVersion);
		SurveyQuestionOptionTable.onUpgrade(db, oldVersion, newVersion);
		SurveyFeedsTable.onUpgrade(db, oldVersion, newVersion);
		DocumentTable.onUpgrade(db, oldVersion, newVersion);
		NavigationItemTable.onUpgrade(db, oldVersion, newVersion);
		KnowledgeBaseCategoryTable.onUpgrade(db, oldVersion, newVersion);
		KnowledgeBaseArticleTable.onUpgrade(db, oldVersion, newVersion);
		CurrentIssueTable.onUpgrade(db, oldVersion, newVersion);
		IssueDataTable.onUpgrade(db, oldVersion, newVersion);
		LabelDetailsTable.onUpgrade(db, oldVersion, newVersion);
		NotificationsTable.onUpgrade(db, oldVersion, newVersion);
		ReportSubAttributeTable.onUpgrade(db, oldVersion, newVersion);
		DocumentGroupsTable.onUpgrade(db, oldVersion, newVersion);
		BoardStaffMembersTable.onUpgrade(db, oldVersion, newVersion);
		DealsTable.onUpgrade(db, oldVersion, newVersion);
		DealCategoryTable.onUpgrade(db, oldVersion, newVersion);
		DealAddressTable.onUpgrade(db, oldVersion, newVersion);
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		super.onConfigure(db);
		// SQLite keeps foreign-key enforcement off by default and the setting applies per
		// connection, so it has to be issued here on every connection rather than once when the
		// schema is created.
		db.execSQL("PRAGMA foreign_keys=ON;");
	}
}
