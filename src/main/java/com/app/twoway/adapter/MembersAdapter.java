package com.app.twoway.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.ContactActivity;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.contacts.ContactsHelper;
import com.app.twoway.fragments.MembersFragment;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.CustomStickyListHeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

/**
 * Member list of the members screen, built from the contacts in ContactsHelper. Only members the
 * screen's filters let through are shown: the same rules the screen uses for its index (display
 * status "1", rank, group, base and fleet), plus the search text matched against the names. Rows
 * are sorted by first name, by last name or by hire year, and grouped under sticky headers that
 * carry the same keys as the index: the initial letter, or the hire year. A tap on a row opens
 * the member's details.
 */
public class MembersAdapter extends BaseAdapter implements CustomStickyListHeaderView.StickyListHeadersAdapter {

    /**
     * Key of members whose hire date has no year part, the same one the members screen indexes.
     */
    private static final String NO_HIRE_YEAR = String.valueOf(3000);

    private Context mContext;
    private LayoutInflater mInflater;
    private MembersFragment mListener;
    private ArrayList<ContactsJsonModel.Contact> mDataList;
    private String mSearchText = "";
    private boolean mIsAlphabeticSorting = true;
    private boolean mIsFirstNameSorting = true;

    public MembersAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataList = new ArrayList<>();
    }

    /**
     * The screen told when a filter leaves no member.
     */
    public void setListener(MembersFragment listener) {
        mListener = listener;
    }

    /**
     * Sorts the shown members: by display name or by last name when alphabetic, otherwise by hire
     * year.
     */
    public void sortList(boolean isAlphabeticSorting, boolean isFirstNameSorting) {
        mIsAlphabeticSorting = isAlphabeticSorting;
        mIsFirstNameSorting = isFirstNameSorting;
        if (!isAlphabeticSorting) {
            Collections.sort(mDataList, ContactsJsonModel.Contact.SeniorityNumber);
        } else if (isFirstNameSorting) {
            Collections.sort(mDataList, ContactsJsonModel.Contact.FirstNameComparator);
        } else {
            Collections.sort(mDataList, ContactsJsonModel.Contact.LastNameComparator);
        }
        notifyDataSetChanged();
    }

    /**
     * Filters again with the last search text.
     */
    public void filterList(HashSet<Integer> rankIds, HashSet<Integer> groupIds, boolean isAlphabeticSorting,
                           int baseId, int fleetId, boolean isFirstNameSorting) {
        filterList(mSearchText, rankIds, groupIds, isAlphabeticSorting, baseId, fleetId, isFirstNameSorting);
    }

    /**
     * Rebuilds the list from every contact. A base or fleet id of -1 means no such filter; the
     * search text matches the display, first or last name, ignoring case.
     */
    public void filterList(String searchText, HashSet<Integer> rankIds, HashSet<Integer> groupIds,
                           boolean isAlphabeticSorting, int baseId, int fleetId, boolean isFirstNameSorting) {
        mSearchText = searchText == null ? "" : searchText;
        String search = mSearchText.trim().toLowerCase(Locale.getDefault());
        int rankCount = BaseAndFleetHelper.getInstance(mContext).getmRankList().size();
        ArrayList<ContactsJsonModel.Contact> contacts = ContactsHelper.getInstance(mContext).getContactList().getValues();
        mDataList = new ArrayList<>();
        for (ContactsJsonModel.Contact contact : contacts) {
            if (!"1".equals(contact.app_display_status)) {
                continue;
            }
            // A member without a rank shows only while no rank or every rank is selected.
            if (!(rankIds.contains(contact.position)
                    || ((rankIds.size() == 0 || rankIds.size() == rankCount) && contact.position == 0))) {
                continue;
            }
            if (!groupIds.contains(contact.airline_group_id)) {
                continue;
            }
            if (baseId != -1 && baseId != contact.base) {
                continue;
            }
            if (fleetId != -1 && fleetId != contact.fleet1 && fleetId != contact.fleet2) {
                continue;
            }
            if (!search.isEmpty() && !contains(contact.display_name, search)
                    && !contains(contact.first_name, search) && !contains(contact.last_name, search)) {
                continue;
            }
            mDataList.add(contact);
        }
        sortList(isAlphabeticSorting, isFirstNameSorting);
        mListener.setNoResultFoundVisibility(mDataList.isEmpty());
    }

    private static boolean contains(String value, String search) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(search);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public ContactsJsonModel.Contact getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_members_list_v3, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactsJsonModel.Contact contact = mDataList.get(position);
        holder.name.setText(contact.display_name);
        UtilityFunctions.loadUserPicForMembersSection(mContext, holder.image, contact.photo, contact.user_id);

        // Rank, code and airline code on one line, with a separator between two shown parts.
        String rank = UtilityFunctions.getRankName(mContext, contact.position);
        setText(holder.rank, rank);
        setText(holder.code, contact.code);
        setText(holder.airlineCode, contact.airline_code);
        boolean hasCodes = !TextUtils.isEmpty(contact.code) || !TextUtils.isEmpty(contact.airline_code);
        holder.separator1.setVisibility(!TextUtils.isEmpty(rank) && hasCodes ? View.VISIBLE : View.GONE);
        holder.separator2.setVisibility(!TextUtils.isEmpty(contact.code) && !TextUtils.isEmpty(contact.airline_code) ? View.VISIBLE : View.GONE);

        setText(holder.hireDate, contact.hire_date);
        setText(holder.seniorityNumber, contact.seniority_number);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putInt("user_id", contact.user_id);
                ((BaseActivity) mContext).switchActivityWithData(ContactActivity.class, data);
                ((BaseActivity) mContext).overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
            }
        });
        return convertView;
    }

    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_header_members, parent, false);
        }
        String key = getKey(mDataList.get(position));
        ((TextView) convertView.findViewById(R.id.letter)).setText(key == null ? "" : key);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String key = getKey(mDataList.get(position));
        return key == null ? 0 : key.hashCode();
    }

    /**
     * The upper-case initial of the display name, or of the last name when sorting by last name and
     * there is one; when sorting by hire year, the year part of a day.month.year hire date.
     */
    private String getKey(ContactsJsonModel.Contact contact) {
        if (!mIsAlphabeticSorting) {
            if (contact.hire_date == null) {
                return null;
            }
            String[] dates = contact.hire_date.split(mContext.getString(R.string.simple_dot));
            if (dates.length == 3) {
                return dates[2];
            } else if (dates.length == 1) {
                return NO_HIRE_YEAR;
            }
            return null;
        }
        if (TextUtils.isEmpty(contact.display_name)) {
            return null;
        }
        char initial = contact.display_name.charAt(0);
        if (!mIsFirstNameSorting && !TextUtils.isEmpty(contact.last_name)) {
            initial = contact.last_name.charAt(0);
        }
        return String.valueOf(Character.toUpperCase(initial));
    }

    private static class ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView hireDate;
        final TextView seniorityNumber;
        final TextView airlineCode;
        final TextView code;
        final TextView rank;
        final TextView separator1;
        final TextView separator2;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.board_image_view);
            name = (TextView) view.findViewById(R.id.name);
            hireDate = (TextView) view.findViewById(R.id.member_hire_date);
            seniorityNumber = (TextView) view.findViewById(R.id.seniority_number);
            airlineCode = (TextView) view.findViewById(R.id.textview_airlinecode);
            code = (TextView) view.findViewById(R.id.textview_code);
            rank = (TextView) view.findViewById(R.id.textview_rank);
            separator1 = (TextView) view.findViewById(R.id.textview_separator_1);
            separator2 = (TextView) view.findViewById(R.id.textview_separator_2);
        }
    }
}
