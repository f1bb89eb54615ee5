/*
 * Keeps an in-memory map of contacts, keyed by user id and sorted by display name, in step with
 * the contacts table, which it reaches through ContactsApi. Server responses enter through
 * insertContacts. It applies group deletions, then single deletions, then writes updated contacts
 * in bulk and reloads every stored row through getData. getData is the path that turns cursor rows
 * back into Contact objects; it fills contactsList and the per-group and overall latest updated_on
 * values that callers read back as sync timestamps. loadData runs the same reload on a background
 * task and tells the listener when it finishes.
 */
package com.app.twoway.database.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;

public class ContactsHelper implements AppConstant {

	private Context mContext;
	private OnDataLoadListener mListener;

	/**
	 * Filled by insertBulkContacts and getData and pruned by deleteContact; it is cleared only
	 * when a group deletion removed stored rows.
	 */
	private SortedListHashMap<Integer, ContactsJsonModel.Contact> contactsList;
	/**
	 * Maps each airline group id to the highest updated_on seen for that group, from server data
	 * or stored rows; getLatestTimeStampOfGroups hands out this same map object.
	 */
	private HashMap<Integer, Integer> mTimeStampHashMap;
	/**
	 * Highest updated_on seen by getData across all groups; it only grows while the instance
	 * lives, and it starts at 0, so getLastTimeStamp returns "0" before any load.
	 */
	private int mLastTimeStamp = 0;

	// Local object to help us deal with the Database and all contained tables
	private ContactsApi contactsApi;

	// Shared instance of this helper
	private static ContactsHelper mHelper;

	/**
	 * Each new helper starts with empty caches, but the ContactsApi it uses is the shared instance
	 * created with the first context ever passed.
	 */
	public ContactsHelper(Context context) {
		mContext = context;
		this.contactsApi = ContactsApi.getInstance(context);
		contactsList = new SortedListHashMap<Integer, ContactsJsonModel.Contact>(
				new CompareContacts());
		mTimeStampHashMap = new HashMap<Integer, Integer>();
	}
	
	/**
	 * Lazily creates the shared helper; once it exists, the context given on later calls is
	 * ignored.
	 */
	public static ContactsHelper getInstance(Context context) {
		if (mHelper == null)
			mHelper = new ContactsHelper(context);
		return mHelper;
	}
	
	/**
	 * The next getInstance builds a helper with empty caches; callers still holding the old helper
	 * keep using it.
	 */
	public static void resetInstance() {
		mHelper = null;
	}
	
	/**
	 * The listener is stored so that getDataTask can call it again once the background reload
	 * ends.
	 */
	public void loadData(OnDataLoadListener callbackListener) {		
		mListener = callbackListener;
		if (mListener != null)
			callbackListener.onDataLoaded("contacts");		
		// start async task to load contact data
		getDataTask data = new getDataTask();
		data.execute();
	}	

	public SortedListHashMap<Integer, ContactsJsonModel.Contact> getContactList() {
		return contactsList;

	}

	public String getLastTimeStamp() {
		return mLastTimeStamp + "";
	}

	public HashMap<Integer, Integer> getLatestTimeStampOfGroups() {
		return mTimeStampHashMap;
	}

	/**
	 * Synchronized with getData so that a sync and a reload do not interleave on the shared
	 * caches. Deletions run before the bulk insert, so a contact listed as both deleted and
	 * updated ends up stored. A null at any level of the response skips that step.
	 */
	public synchronized void insertContacts(ContactsJsonModel.ContactsResponse response) {

		if (response != null && response.data != null && response.data.contacts != null
				&& response.data.contacts.deleted_group != null && response.data.contacts.deleted_group.size() > 0) {
			deleteAirlineGroupContact(response.data.contacts.deleted_group);
		}

		if (response != null && response.data != null && response.data.contacts != null
				&& response.data.contacts.deleted != null && response.data.contacts.deleted.size() > 0) {
			deleteContact(response.data.contacts.deleted);
		}

		if (response != null && response.data != null && response.data.contacts != null) {
			if (response.data.contacts.updated != null
					&& response.data.contacts.updated.size() > 0)
				insertBulkContacts(response.data.contacts.updated);
		}

	}

	/**
	 * For each id, removes the row with that user_id through ContactsApi and then the cached entry
	 * if there is one; an empty list does nothing.
	 */
	private void deleteContact(ArrayList<Integer> contactId) {

		for (int i = 0; i < contactId.size(); i++) {

			contactsApi.deleteContacts(contactId.get(i));

			if (contactsList != null && contactsList.size() > 0)
				if (contactsList.containsKey(contactId.get(i))) {
					contactsList.removeKey(contactId.get(i));
				}

		}
	}

	/**
	 * A status that parses to 0 marks a contact for removal. A contact with a null or non-numeric
	 * status is skipped, and the remaining contacts are still checked.
	 */
	public void deleteAllInactiveUsers() {
		// The outer catch silently ends the whole pass on any other exception, such as a null
		// contact, so no deletion happens and the caller is not told.
		try {
			ArrayList<Integer> contactId = new ArrayList<>();
			for (int i = 0; i < contactsList.size(); i++) {
				ContactsJsonModel.Contact contact = contactsList.get(i);
				try {
					if (Integer.parseInt(contact.status) == 0) {
						contactId.add(contact.user_id);
					}
				} catch (NumberFormatException nfe) {
					Log.d("deleteAllInactiveUsers", "invalid status for " + contact.user_id);
				}
			}
			// Ids are collected first and deleted afterwards because deleteContact removes entries
			// from contactsList while this loop indexes into it.
			deleteContact(contactId);
		} catch (Exception ex) {
		}
	}

	/**
	 * ContactsApi inspects the table's columns and, if status is missing, empties the table and
	 * adds the column; true means the stored contacts were wiped and must be fetched again.
	 */
	public boolean addStatusColumnIfNeeded() {
		return ContactsApi.getInstance(mContext).addStatusColumnIfNeeded();
	}

	private void deleteAirlineGroupContact(ArrayList<Integer> airlineGroupId) {
		int recordsDeleted = 0;
		boolean anyDeleted = false;
		for (int i = 0; i < airlineGroupId.size(); i++) {
			// recordsDeleted is overwritten on each pass. anyDeleted remembers whether any group
			// in the list had rows, for the reload check below.
			recordsDeleted = contactsApi.deleteAirlineGroupContacts(airlineGroupId
					.get(i));
			anyDeleted = anyDeleted || recordsDeleted > 0;
			if (recordsDeleted > 0 && mTimeStampHashMap.containsKey(airlineGroupId.get(i)))
				mTimeStampHashMap.remove(airlineGroupId.get(i));
		}
		// When any row went, the cache is emptied and rebuilt from all remaining stored rows
		// rather than removing the deleted groups' entries one by one.
		if (anyDeleted) {
			contactsList.clear();
			if (contactsList != null && contactsList.size() == 0)
				getData(contactsApi.getAllContacts());
		}
	}

	/**
	 * Changes only the notes column of the row with this user id; insertBulkContacts later carries
	 * these notes over when the server resends the contact.
	 */
	public void updateNotes(String notes, int id) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(ContactsTable.COLUMN_NOTES, notes);
		contactsApi.updateContacts(contentValues, id);
	}

	/**
	 * Stored notes are read before the row is written because the unique user_id constraint with
	 * ON CONFLICT REPLACE drops the old row, notes included, and server data has no notes of its
	 * own.
	 */
	private void insertBulkContacts(ArrayList<ContactsJsonModel.Contact> list) {

		ContentValues[] myContentValues = new ContentValues[list.size()];

		for (int i = 0; i < list.size(); i++) {
			ContactsJsonModel.Contact contact = list.get(i);
			ContactsJsonModel.Contact existing_object = getContactNotesById(contact.user_id);

			myContentValues[i] = new ContentValues();
			myContentValues[i].put(ContactsTable.COLUMN_USER_ID, contact.user_id);
			myContentValues[i].put(ContactsTable.COLUMN_USER_NAME, contact.username);
			myContentValues[i].put(ContactsTable.COLUMN_FIRST_NAME,contact.first_name);
			myContentValues[i].put(ContactsTable.COLUMN_LAST_NAME,contact.last_name);
			myContentValues[i].put(ContactsTable.COLUMN_DISPLAY_NAME,contact.display_name);
			myContentValues[i].put(ContactsTable.COLUMN_PHOTO, contact.photo);
			myContentValues[i].put(ContactsTable.COLUMN_DOB, contact.dob);
			myContentValues[i].put(ContactsTable.COLUMN_HIRE_DATE,contact.hire_date);
			myContentValues[i].put(ContactsTable.COLUMN_AIRLINE_GROUP_ID, contact.airline_group_id);
			myContentValues[i].put(ContactsTable.COLUMN_POSITION, contact.position);
			myContentValues[i].put(ContactsTable.COLUMN_AIRLINE_GROUP_ID, contact.airline_group_id);
			myContentValues[i].put(ContactsTable.COLUMN_POSITION, contact.position);
			myContentValues[i].put(ContactsTable.COLUMN_SENIORITY_NUMBER, contact.seniority_number);
			myContentValues[i].put(ContactsTable.COLUMN_CONTACT_EMAIL_WORK,contact.contact_email_work);
			myContentValues[i].put(ContactsTable.COLUMN_CONTACT_EMAIL_PRIVATE,contact.contact_email_private);
			myContentValues[i].put(ContactsTable.COLUMN_CONTACT_MOBILE_WORK,contact.contact_mobile_work);
			myContentValues[i].put(ContactsTable.COLUMN_CONTACT_MOBILE_PRIVATE,contact.contact_mobile_private);
			myContentValues[i].put(ContactsTable.COLUMN_CREATED_ON, contact.created_on);
			myContentValues[i].put(ContactsTable.COLUMN_UPDATED_ON, contact.updated_on);
			myContentValues[i].put(ContactsTable.COLUMN_STATUS, contact.status);
			myContentValues[i].put(ContactsTable.COLUMN_CODE, contact.code);
			myContentValues[i].put(ContactsTable.COLUMN_APP_DISPLAY_STATUS,contact.app_display_status);
			myContentValues[i].put(ContactsTable.COLUMN_NAME, contact.name);
			myContentValues[i].put(ContactsTable.COLUMN_AIRLINE_CODE,
					contact.airline_code);
			myContentValues[i].put(ContactsTable.COLUMN_IS_DELETED,
					contact.is_deleted);
			myContentValues[i].put(ContactsTable.COLUMN_BASE, contact.base);
			myContentValues[i].put(ContactsTable.COLUMN_FLEET_1, contact.fleet1);
			myContentValues[i].put(ContactsTable.COLUMN_FLEET_2, contact.fleet2);
			// Notes are copied only when non-empty; otherwise the column is left out and the
			// replacing row has no notes.
			if(existing_object != null && !TextUtils.isEmpty(existing_object.notes))
			    myContentValues[i].put(ContactsTable.COLUMN_NOTES, existing_object.notes);

			// Both arrays are stored as JSON text lists, for example ["a","b"]; a null array is
			// stored as the empty string, which getData turns back into an empty array.
			Gson gson = new Gson();
            String boardStaffJson = "", committeesJson = "";
            if(contact.board_staff_members != null)
                boardStaffJson = gson.toJson(Arrays.asList(contact.board_staff_members));
			myContentValues[i].put(ContactsTable.COLUMN_BOARD_STAFF_MEMBERS, boardStaffJson);
			if(contact.committees != null)
                committeesJson = gson.toJson(Arrays.asList(contact.committees));
			myContentValues[i].put(ContactsTable.COLUMN_COMMITTEES, committeesJson);
			myContentValues[i].put(ContactsTable.COLUMN_UNION_TITLE, contact.union_title);

			// The cache gets the server object here and is then overwritten by the stored form
			// when getDataFromDatabase runs below.
			contactsList.add(contact.user_id, contact);

			// store latest timestamp received per airline group: each group records the highest
			// updated_on among its own contacts only.
			if (!mTimeStampHashMap.containsKey(contact.airline_group_id)) {
				mTimeStampHashMap.put(contact.airline_group_id,
						contact.updated_on);
			} else if (contact.updated_on > mTimeStampHashMap
					.get(contact.airline_group_id))
				mTimeStampHashMap.put(contact.airline_group_id,
						contact.updated_on);

		}

		// performing bulk insert and passing the content values as the
		// parameter to it
		contactsApi.insertBulkContacts(myContentValues);
		// Reloading the whole table through getData makes cached contacts match what was stored,
		// including trimmed display names and carried-over notes.
		getDataFromDatabase();

	}

	/**
	 * Returns a Contact holding only the notes of the stored row with this user id, or null when
	 * there is no row or no cursor; the cursor is closed on both paths.
	 */
	private ContactsJsonModel.Contact getContactNotesById(int id) {

		Cursor cursor = contactsApi.getSpecificContactNotes(id);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				ContactsJsonModel.Contact contact = new ContactsJsonModel.Contact();
				contact.notes = cursor.getString(cursor.getColumnIndex(ContactsTable.COLUMN_NOTES));
				cursor.close();
				return contact;
			} else {
				cursor.close();
				return null;
			}
		} else
			return null;

	}

	/**
	 * Reads only the in-memory cache, so a contact that has not been loaded yet is not found.
	 */
	public ContactsJsonModel.Contact getContactDetails(int user_id) {
		return contactsList.getByKey(user_id);
	}	

	/**
	 * Reads one stored row through getData, which also adds it to the cache and updates both
	 * timestamp records.
	 */
	public void getContactDetailsFromDb(int user_id) {
		getData(ContactsApi.getInstance(mContext).getSpecificContact(user_id));
	}

	/**
	 * An exception on any row, such as a column missing from the cursor, stops the loop and keeps
	 * the contacts added so far; it is only logged, and the finally block closes the cursor.
	 */
	public synchronized void getData(Cursor cursor) {
	    
		if (cursor != null) {
			ContactsJsonModel.Contact contact = null;

			// highest updated_on timestamp seen so far across all contacts
			int newHighestTimestamp = 0;
			
			try {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					contact = new ContactsJsonModel.Contact();
					contact.user_id = cursor.getInt(cursor
							.getColumnIndex(ContactsTable.COLUMN_USER_ID));
					contact.username = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_USER_NAME));
					contact.first_name = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_FIRST_NAME));
					contact.last_name = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_LAST_NAME));
					contact.display_name = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_DISPLAY_NAME));
					// A null name becomes "", which CompareContacts sorts before every non-empty
					// name.
					contact.display_name = contact.display_name != null ? contact.display_name.trim() : "";
					contact.photo = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_PHOTO));
					contact.dob = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_DOB));
					contact.hire_date = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_HIRE_DATE));
					contact.position = cursor.getInt(cursor
							.getColumnIndex(ContactsTable.COLUMN_POSITION));
					contact.airline_group_id = cursor.getInt(cursor
							.getColumnIndex(ContactsTable.COLUMN_AIRLINE_GROUP_ID));
					contact.seniority_number = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_SENIORITY_NUMBER));
					contact.contact_email_work = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_CONTACT_EMAIL_WORK));
					contact.contact_email_private = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_CONTACT_EMAIL_PRIVATE));
					contact.contact_mobile_work = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_CONTACT_MOBILE_WORK));
					contact.contact_mobile_private = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_CONTACT_MOBILE_PRIVATE));
					contact.created_on = cursor.getInt(cursor
							.getColumnIndex(ContactsTable.COLUMN_CREATED_ON));
					contact.updated_on = cursor.getInt(cursor
							.getColumnIndex(ContactsTable.COLUMN_UPDATED_ON));
					contact.status = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_STATUS));
					contact.code = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_CODE));
					contact.app_display_status = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_APP_DISPLAY_STATUS));
					contact.name = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_NAME));
					contact.airline_code = cursor
							.getString(cursor
									.getColumnIndex(ContactsTable.COLUMN_AIRLINE_CODE));

					contact.union_title = cursor.getString(cursor
                            .getColumnIndex(ContactsTable.COLUMN_UNION_TITLE));

					contact.is_deleted = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_IS_DELETED));

					contact.notes = cursor.getString(cursor
							.getColumnIndex(ContactsTable.COLUMN_NOTES));
					contact.base = cursor.getInt(cursor.getColumnIndex(ContactsTable.COLUMN_BASE));
					contact.fleet1 = cursor.getInt(cursor.getColumnIndex(ContactsTable.COLUMN_FLEET_1));
					contact.fleet2 = cursor.getInt(cursor.getColumnIndex(ContactsTable.COLUMN_FLEET_2));
					
					// The TypeToken lets Gson parse the stored JSON text into a Collection<String>
					// of the right element type.
					Gson gson = new Gson();
					Type type = new TypeToken<Collection<String>>() {
					}.getType();

                    Collection<String> board_staff_members_collection = gson.fromJson(
                            cursor.getString(cursor.getColumnIndex(ContactsTable.COLUMN_BOARD_STAFF_MEMBERS)),
                            type);
                    Collection<String> committees_collection = gson.fromJson(
                            cursor.getString(cursor.getColumnIndex(ContactsTable.COLUMN_COMMITTEES)),
                            type);

                    // empty stored lists parse to null
                    contact.committees = committees_collection != null ? committees_collection
							.toArray(new String[committees_collection.size()]) : new String[0];
                    contact.board_staff_members = board_staff_members_collection != null ? board_staff_members_collection
							.toArray(new String[board_staff_members_collection.size()]) : new String[0];
					contactsList.add(contact.user_id, contact);

					// The cursor moves on before the bookkeeping below, which uses only the
					// contact already built.
					cursor.moveToNext();
					
					// track the highest updated_on timestamp per airline group
					int lastUpdated = contact.updated_on;	
					// For rows with updated_on 5, 9 and 7, newHighestTimestamp ends at 9, and
					// mLastTimeStamp becomes 9 only if it was lower, so it never moves back
					// between loads.
					if (lastUpdated > newHighestTimestamp)
						newHighestTimestamp = lastUpdated;
					if (newHighestTimestamp > mLastTimeStamp)
						mLastTimeStamp = newHighestTimestamp;

					// For group 2 with rows at 4 and then 6, the entry is first set to 4 and then
					// raised to 6; a later row at 5 leaves it at 6.
					if (!mTimeStampHashMap.containsKey(contact.airline_group_id)) {
						// airline group is not in HashMap
						mTimeStampHashMap.put(contact.airline_group_id,
								lastUpdated);
					} else {

						if (lastUpdated > mTimeStampHashMap
								.get(contact.airline_group_id))
							mTimeStampHashMap.put(
									contact.airline_group_id,
									lastUpdated);

					}

					// Starts loading the profile photo for each row as it is read.
					UtilityFunctions.loadImage("https://files.example/uploads/profile/",
							contact.photo);

				}
				
			} catch (Exception e) {
				Log.d("getData", "exception handled: ");
			} finally {
				cursor.close();
			}
		}

	}

	/**
	 * Reloads every stored row, ordered by display name, into the cache; called after bulk inserts
	 * and from getDataTask.
	 */
	private void getDataFromDatabase() {
		getData(contactsApi.getAllContacts());
	}

	/* Remote API Post Processing */

	public void checkIfContactExists(ArrayList<ContactsJsonModel.Users> allContactModel) {
       
		// Builds a quoted, comma-separated id list; for example, ids 3 and 8 give '3','8'.
		// ContactsApi puts this list in a NOT IN clause and deletes every stored contact that is
		// not listed, while a null or empty list deletes nothing.
		if (allContactModel != null && allContactModel.size() > 0) {
			String allContactModelIds = "";
			for (int i = 0; i < allContactModel.size(); i++) {
				if (TextUtils.isEmpty(allContactModelIds)) {
					allContactModelIds = "'" + allContactModel.get(i).user_id
							+ "'";
				} else {
					allContactModelIds = allContactModelIds + ",'"
							+ allContactModel.get(i).user_id + "'";
				}
			}
			
			// Only the table changes here; contactsList still holds the removed contacts until the
			// next reload.
			contactsApi.deleteUnwantedContacts(allContactModelIds);

		}

	}

	/**
	 * Compares display names ignoring case and treats a null name as ""; if either contact is null
	 * it returns -1.
	 */
	private class CompareContacts implements
			Comparator<ContactsJsonModel.Contact> {
	
		@Override
		public int compare(ContactsJsonModel.Contact contact1, ContactsJsonModel.Contact contact2) {
			
			if (contact1 != null && contact2 != null)
				return (contact1.display_name == null ? "" : contact1.display_name)
						.compareToIgnoreCase(contact2.display_name == null ? "" : contact2.display_name);			
			return -1;
			
		}

	}
	
	// async task to load contact data
	private class getDataTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Runs off the main thread, so the whole-table read does not block the UI.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			// get contactData from database
			getDataFromDatabase();			
			return null;
		}

		/**
		 * Runs on the main thread after the reload, so the listener sees a filled contactsList.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (mListener != null)
				mListener.onDataLoaded("contacts");
		}
	}	

}
