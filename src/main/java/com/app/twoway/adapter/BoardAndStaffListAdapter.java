/*
 * List adapter that shows either board members or staff from BoardAndStaffHelper: category 1 rows
 * when not staff, category 0 rows when staff. Rows are sorted by BoardStaffMember.RankinNumber.
 * The constructor leaves the list empty, so nothing shows until onDataChanged is called.
 * onDataChanged reloads the rows and tells the owning BoardStaffFragment whether to show its empty
 * state. getView shows photo, name and union title, and uses the stored profile for the current
 * user's row.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.fragments.BoardStaffFragment;
import com.app.twoway.object.BoardStaffJsonModel.BoardStaffMember;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Collections;

public class BoardAndStaffListAdapter extends BaseAdapter implements AppConstant {
    /**
     * mDataList is the list the adapter shows. dataList is rebuilt on each onDataChanged call and
     * then copied into it.
     */
    BoardAndStaffHelper mHelper;
    ArrayList<BoardStaffMember> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    private boolean mIsStaff;
    private BoardStaffFragment mBoardStaffFragment;
    private ArrayList<BoardStaffMember> dataList;

    public BoardAndStaffListAdapter(Context context, boolean isStaff, BoardStaffFragment boardStaffFragment) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mIsStaff = isStaff;
        mHelper = BoardAndStaffHelper.getInstance(mContext);
        mDataList = new ArrayList<>();
        mBoardStaffFragment = boardStaffFragment;
    }

    public void onDataChanged() {
        dataList = new ArrayList<>();
        for (int i = 0; i < mHelper.getBoardAndStaffList().size(); i++) {
            BoardStaffMember boardStaffListObj = (BoardStaffMember) mHelper.getBoardAndStaffList().get(i);
            if (boardStaffListObj != null) {
                // With mIsStaff false this keeps category 1 entries; with it true it keeps
                // category 0 entries.
                if (boardStaffListObj.category == (!mIsStaff ? 1 : 0))
                    dataList.add(boardStaffListObj);
            }
        }
        // Clearing and refilling keeps the same mDataList object that getCount and getItem read.
        if (mDataList.size() > 0) mDataList.clear();
        Collections.sort(dataList, BoardStaffMember.RankinNumber);
        mDataList.addAll(dataList);
        notifyDataSetChanged();
        // Runs after the notify call so the empty state matches the rows just loaded.
        checkForEmptyList();
    }

    /**
     * Hides the fragment's empty view when there are rows and shows it otherwise.
     */
    private void checkForEmptyList() {
        if (mDataList != null && mDataList.size() > 0) {
            mBoardStaffFragment.handleEmptyCase(View.GONE);
        } else {
            mBoardStaffFragment.handleEmptyCase(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public BoardStaffMember getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.item_board_staff_v3, null);
            ImageView image = (ImageView) view.findViewById(R.id.board_image_view);
            TextView nametxt = (TextView) view.findViewById(R.id.name);
            TextView position = (TextView) view.findViewById(R.id.position);
            holder = new ViewHolder(image, nametxt, position);
            view.setTag(holder);
        }
        BoardStaffMember boardStaffMember = mDataList.get(i);

        // For the logged-in user, the name and union title come from UserDetailsHelper. They are
        // written into the shared BoardStaffMember object, so the change persists beyond this row.
        if (boardStaffMember.user_id == AppPreference.getInstance(mContext).getUserId()) {
            JsonModels.UserProfile userProfile = UserDetailsHelper.getInstance(mContext).getUserData();
            boardStaffMember.name = userProfile.display_name;
            boardStaffMember.union_title = userProfile.union_title;
        }

        // The user id is passed along with the photo value to UtilityFunctions.loadUserPic.
        UtilityFunctions.loadUserPic(mContext, holder.image, boardStaffMember.photo, boardStaffMember.user_id);
        holder.name.setText(boardStaffMember.name);

        // Both branches set visibility because a reused row may have hidden the position view
        // earlier.
        if (!TextUtils.isEmpty(boardStaffMember.union_title)) {
            holder.position.setText(boardStaffMember.union_title);
            holder.position.setVisibility(View.VISIBLE);
        } else {
            holder.position.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the three row views and is kept in the row's tag for reuse.
     */
    private static class ViewHolder {
        final TextView name;
        final ImageView image;
        final TextView position;

        private ViewHolder(ImageView image, TextView name, TextView position) {
            this.name = name;
            this.image = image;
            this.position = position;
        }
    }
}
