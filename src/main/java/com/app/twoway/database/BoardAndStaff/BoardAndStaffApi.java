package com.app.twoway.database.BoardAndStaff;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Thin wrapper over the content provider for board and staff members. Single-member calls match
 * on the server id column, not on _id.
 */
public class BoardAndStaffApi {

    private static BoardAndStaffApi boardAndStaffApi;
    private Context mContext;

    public static BoardAndStaffApi getInstance(Context context) {
        if (boardAndStaffApi == null)
            boardAndStaffApi = new BoardAndStaffApi(context);
        return boardAndStaffApi;
    }

    public BoardAndStaffApi(Context context) {
        this.mContext = context;
    }

    // Inserts the passed members. A member whose id is already stored replaces the old row.
    public int insertBulkBoardStaff(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_BOARD_AND_STAFF, values);
    }

    public Cursor getAllBoardStaff() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_BOARD_AND_STAFF, null, null, null, BoardStaffMembersTable.COLUMN_RANKING + " ASC");
    }

    // Gets only the notes of the member with the given id
    public Cursor getBoardStaffNotes(int id) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_BOARD_AND_STAFF, new String[]{BoardStaffMembersTable.COLUMN_NOTES}, BoardStaffMembersTable.COLUMN_ID + " = ?", new String[]{id + ""}, null);
    }

    public void updateBoardStaff(ContentValues values, int id) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_BOARD_AND_STAFF, values, BoardStaffMembersTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    public void deleteBoardStaff(int id) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_BOARD_AND_STAFF, BoardStaffMembersTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    // Deletes every stored member
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_BOARD_AND_STAFF, null, null);
    }
}
