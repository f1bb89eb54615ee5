/*
 * List adapter for picking one base, fleet or rank entry, holding BaseAndFleetHelper data in a
 * SortedListHashMap keyed by id. The constructor loads the source chosen by calledFrom and
 * relabels the id -1 entry. It then sorts the other entries by name, keeping id -1 first, and, for
 * base and fleet lists when asked, keeps only entries whose comma-separated group codes include
 * mGroupCode. getView marks the row whose id equals mId and greys out the row matching
 * mNotSelectableFleetId. notifyDataChanged moves the mark.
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

import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.object.JsonModels.BaseAndFleetObj;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaseAndEquipmentAdapter extends BaseAdapter implements AppConstant {


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * mId is the id of the marked row. mNotSelectableFleetId is the id of the row shown greyed out
     * and never marked.
     */
    private int mId, mNotSelectableFleetId;
    private boolean mEditProfileActivity;
    private String mGroupCode;
    /**
     * The adapter reads rows from this map by position. sortValuesAlphabetically and
     * filterFleetList clear it and re-add entries in the order they want the rows to appear.
     */
    private SortedListHashMap<Integer, BaseAndFleetObj> mBaseAndFleetObjSortedListHashMap;

    public BaseAndEquipmentAdapter(Context context, int id, int calledFrom, boolean isEditProfile, int notSelectableId, String mGroupCode, boolean isApplyFleetFilter) {
        mContext = context;
        mId = id;
        mEditProfileActivity = isEditProfile;
        mNotSelectableFleetId = notSelectableId;
        this.mGroupCode = mGroupCode;
        mInflater = LayoutInflater.from(context);
        mBaseAndFleetObjSortedListHashMap = new SortedListHashMap<>(null);
        // calledFrom
        /**
         * 1- general type
         * 2- base
         * otherwise fleet
         * **/
        if (calledFrom == 1) {
            // Only the rank path creates its own id -1 entry. Base and fleet lists must already
            // contain one, because the relabel below and sortValuesAlphabetically use getByKey(-1)
            // without a null check.
            BaseAndFleetObj baseAndFleetObj = new BaseAndFleetObj();
            baseAndFleetObj.id = -1;
            baseAndFleetObj.name = mContext.getResources().getString(R.string.any);
            mBaseAndFleetObjSortedListHashMap.add(baseAndFleetObj.id, baseAndFleetObj);
            mBaseAndFleetObjSortedListHashMap.addAll(BaseAndFleetHelper.getInstance(mContext).getmRankList());
        } else
            mBaseAndFleetObjSortedListHashMap.addAll(calledFrom == 2 ? BaseAndFleetHelper.getInstance(mContext).getmBaseList() : BaseAndFleetHelper.getInstance(mContext).getmFleetList());
        // The id -1 entry reads "select" on the edit profile screen and "any" elsewhere, replacing
        // the name set above.
        mBaseAndFleetObjSortedListHashMap.getByKey(-1).name = isEditProfile ? mContext.getString(R.string.select) : mContext.getString(R.string.any);
        sortValuesAlphabetically();
        // The group filter runs after sorting, so the filtered rows stay in name order; rank lists
        // are never filtered.
        if(calledFrom != 1 && isApplyFleetFilter)
            filterFleetList();
    }

    /**
     * Removes the id -1 entry, sorts the rest and re-adds the id -1 entry first so it stays at row
     * 0. Names are compared after toUpperCase, and equal names fall back to ascending id. For
     * example, "a320" with id 3 sorts before "A320" with id 7.
     */
    private void sortValuesAlphabetically() {
        BaseAndFleetObj anyObj = mBaseAndFleetObjSortedListHashMap.getByKey(-1);
        mBaseAndFleetObjSortedListHashMap.removeKey(-1);
        List<BaseAndFleetObj> mValueList = new ArrayList<>(mBaseAndFleetObjSortedListHashMap.getValues());
        Collections.sort(mValueList, new Comparator<BaseAndFleetObj>() {
            @Override
            public int compare(BaseAndFleetObj baseName1, BaseAndFleetObj baseName2) {
                int compare = baseName1.name.toUpperCase().compareTo(baseName2.name.toUpperCase());
                if (compare == 0)
                    compare = (baseName1.id < baseName2.id) ? -1 : 1;
                return compare;
            }
        });
        // Filling again the data sorted
        mBaseAndFleetObjSortedListHashMap.clear();
        mBaseAndFleetObjSortedListHashMap.add(anyObj.id, anyObj);
        for (BaseAndFleetObj baseAndFleetObj : mValueList) {
            mBaseAndFleetObjSortedListHashMap.add(baseAndFleetObj.id, baseAndFleetObj);
        }
    }


    /**
     * Returns false when either value is empty. Otherwise it splits groups on commas without
     * trimming and compares each part ignoring case. For example, "ab,cd" with "CD" is true, but
     * "ab, cd" with "cd" is false because the part is " cd".
     */
    private boolean isInSameGroup(String groups, String mGroupCode) {
        if(TextUtils.isEmpty(groups) || TextUtils.isEmpty(mGroupCode))
            return false;

        String[] groupsArray = groups.split(",");
        for (String group : groupsArray) {
            if(group.equalsIgnoreCase(mGroupCode))
                return true;
        }
        return false;
    }


    public void filterFleetList() {
        if(mBaseAndFleetObjSortedListHashMap == null)
            return;

        // The id -1 entry is re-added first whatever its group codes are.
        BaseAndFleetObj anyObj = mBaseAndFleetObjSortedListHashMap.getByKey(-1);
        List<BaseAndFleetObj> mValueList = new ArrayList<>(mBaseAndFleetObjSortedListHashMap.getValues());
        List<BaseAndFleetObj> mSelectableList = new ArrayList<>();

        // Null entries and entries outside mGroupCode are dropped; the rest keep their current
        // order.
        for(BaseAndFleetObj baseAndFleetObj : mValueList) {
            if(baseAndFleetObj != null && isInSameGroup(baseAndFleetObj.airline_group_code, mGroupCode))
                mSelectableList.add(baseAndFleetObj);
        }

        // Filling again the data filtered
        mBaseAndFleetObjSortedListHashMap.clear();
        mBaseAndFleetObjSortedListHashMap.add(anyObj.id, anyObj);
        for (BaseAndFleetObj baseAndFleetObj : mSelectableList) {
            mBaseAndFleetObjSortedListHashMap.add(baseAndFleetObj.id, baseAndFleetObj);
        }
    }


    @Override
    public int getCount() {
        return mBaseAndFleetObjSortedListHashMap.size();
    }

    @Override
    public BaseAndFleetObj getItem(int position) {
        return mBaseAndFleetObjSortedListHashMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // reuse views
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse. Its holder is stored in the
        // tag so reused rows skip the findViewById calls.
        if (rowView == null) {
            viewHolder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.item_category_layout, null);
            viewHolder.textView = (TextView) rowView.findViewById(R.id.textview_screen_name);
            viewHolder.imageView = (ImageView) rowView.findViewById(R.id.image_view);
            rowView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        // fill data
        viewHolder.textView.setText(getItem(position).name);
        // On the edit profile screen, the mark is hidden when mId is -1, so the "select"
        // placeholder is never marked. Elsewhere the "any" row can be marked. In both cases the
        // mark is hidden when mId is the not-selectable id.
        if (mEditProfileActivity)
                viewHolder.imageView.setVisibility(getItem(position).id == mId && mId != -1 && mId != mNotSelectableFleetId ? View.VISIBLE : View.GONE);
        else viewHolder.imageView.setVisibility(getItem(position).id == mId && mId != mNotSelectableFleetId ? View.VISIBLE : View.GONE);

        // Greying applies only when the not-selectable id is neither -1 nor 0. So with
        // mNotSelectableFleetId 0, no row is greyed, even one whose id is 0.
        if (getItem(position).id == mNotSelectableFleetId && mNotSelectableFleetId != -1 && mNotSelectableFleetId != 0) {
            rowView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_f7f7f7));
            viewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.non_editable_color));
        } else {
            // Background and text colour are reset in this branch because a reused row may have
            // been greyed before.
            rowView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_txtview_white_selector));
            viewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        return rowView;
    }

    /**
     * Changes only which id is marked; the list contents stay the same.
     */
    public void notifyDataChanged(int mRegionId) {
        this.mId = mRegionId;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
