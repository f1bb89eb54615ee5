package com.app.twoway.database;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.app.twoway.database.contentprovider.TwoWayDatabaseHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fresh install creates every table that a table class names. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseSchemaTest {

    @Test
    public void freshInstallCreatesEveryTable() throws Exception {
        SQLiteDatabase db = new TwoWayDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Set<String> created = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) {
                created.add(c.getString(0));
            }
        }
        String[] tableClasses = {"BoardAndStaff.BoardStaffMembersTable", "CurrentIssue.CurrentIssueTable",
                "CurrentIssue.IssueDataTable", "CurrentIssue.LabelDetailsTable", "Journals.JournalGroupsTable",
                "Journals.JournalsTable", "about.BrandingGuidelinesTable", "baseFleet.BaseAndFleetTable",
                "committees.CommitteeMembersTable", "committees.CommitteesTable", "contacts.ContactsTable",
                "deal.DealAddressTable", "deal.DealCategoryTable", "deal.DealsTable", "destination.AreaTable",
                "destination.DestinationContactsTable", "destination.DestinationRatingTable",
                "destination.DestinationTable", "document.DocumentGroupsTable", "document.DocumentTable",
                "emergency.EmergenciesTable", "emergency.EmergencyNavTable", "emergency.EventCheckListGroupTable",
                "emergency.EventChecklistTable", "emergency.SampleStatementsTable", "events.EventsTable",
                "knowledge_base_article.KnowledgeBaseArticleTable",
                "knowledge_base_category.KnowledgeBaseCategoryTable", "navigation_item.NavigationItemTable",
                "newsletter.NewsLettersTable", "notifications.NotificationsTable",
                "reportAttributes.ReportAttributeTable", "reportSubAttributes.ReportSubAttributeTable",
                "reportdata.ReportDataTable", "reportfeedback.ReportFeedBackTable", "reports.ReportsTable",
                "reportsgroup.ReportGroupTable", "reportstype.ReportTypeTable", "survey.SurveyFeedsTable",
                "survey.SurveyQuestionOptionTable", "survey.SurveyQuestionTable", "users.UserDetailsTable"};
        int names = 0;
        for (String name : tableClasses) {
            for (Field field : Class.forName("com.app.twoway.database." + name).getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getName().startsWith("TABLE_")) {
                    String table = (String) field.get(null);
                    assertTrue(name + " did not create " + table, created.contains(table));
                    names++;
                }
            }
        }
        assertTrue(names >= tableClasses.length);
    }
}
