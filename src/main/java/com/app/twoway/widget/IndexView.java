package com.app.twoway.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.views.CustomStickyListHeaderView;

import java.util.ArrayList;

/**
 * Vertical index beside the member list: one entry per initial letter, or per hire year when the
 * list is sorted by seniority. Touching or dragging over an entry shows it in the select index
 * view and scrolls the list to the first member under it; lifting the finger hides the select
 * index view again.
 */
public class IndexView extends LinearLayout {

    /**
     * Key used by the members screen for members whose hire date has no year part.
     */
    private static final String NO_HIRE_YEAR = String.valueOf(3000);
    private static final float INDEX_TEXT_SIZE_SP = 11f;

    private CustomStickyListHeaderView mListView;
    private ListAdapter mAdapter;
    private TextView mSelectIndexView;
    private final ArrayList<String> mIndexList = new ArrayList<>();
    private boolean mIsYearIndex;
    private boolean mIsFirstNameSorting;
    private int mSelectedIndex = -1;

    public IndexView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Builds a letter index. With first-name sorting a member is filed under the first letter of
     * the display name, otherwise under the first letter of the last name when there is one.
     */
    public void init(CustomStickyListHeaderView listView, ListAdapter adapter, TextView selectIndexView,
                     ArrayList<Character> characterList, boolean isFirstNameSorting) {
        ArrayList<String> indexList = new ArrayList<>();
        for (Character character : characterList) {
            indexList.add(String.valueOf(character));
        }
        mIsFirstNameSorting = isFirstNameSorting;
        setUp(listView, adapter, selectIndexView, indexList, false);
    }

    /**
     * Builds a hire-year index, one entry per year in dateList.
     */
    public void initView(CustomStickyListHeaderView listView, ListAdapter adapter, TextView selectIndexView,
                         ArrayList<String> dateList) {
        setUp(listView, adapter, selectIndexView, dateList, true);
    }

    private void setUp(CustomStickyListHeaderView listView, ListAdapter adapter, TextView selectIndexView,
                       ArrayList<String> indexList, boolean isYearIndex) {
        mListView = listView;
        mAdapter = adapter;
        mSelectIndexView = selectIndexView;
        mIsYearIndex = isYearIndex;
        mIndexList.clear();
        mIndexList.addAll(indexList);
        mSelectedIndex = -1;
        removeAllViews();
        for (String index : mIndexList) {
            TextView textView = new TextView(getContext());
            textView.setText(index);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, INDEX_TEXT_SIZE_SP);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_color));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                selectIndexAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectedIndex = -1;
                if (mSelectIndexView != null) {
                    mSelectIndexView.setVisibility(View.GONE);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Picks the entry under y, which is clamped to the first or last entry when the finger leaves
     * the view. Moving within the same entry does nothing.
     */
    private void selectIndexAt(float y) {
        int index = mIndexList.size() - 1;
        for (int i = 0; i < getChildCount(); i++) {
            if (y < getChildAt(i).getBottom()) {
                index = i;
                break;
            }
        }
        if (index == mSelectedIndex) {
            return;
        }
        mSelectedIndex = index;
        String key = mIndexList.get(index);
        if (mSelectIndexView != null) {
            mSelectIndexView.setText(key);
            mSelectIndexView.setVisibility(View.VISIBLE);
        }
        int position = findPosition(key);
        if (position != -1 && mListView != null) {
            mListView.setSelection(position);
        }
    }

    /**
     * Position of the first member in the adapter filed under key, or -1 when there is none.
     */
    private int findPosition(String key) {
        if (mAdapter == null) {
            return -1;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Object item = mAdapter.getItem(i);
            if (item instanceof ContactsJsonModel.Contact
                    && key.equals(getKey((ContactsJsonModel.Contact) item))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index entry a member belongs to, worked out the same way the members screen builds the
     * entries: an upper-case initial, or the year part of a day.month.year hire date.
     */
    private String getKey(ContactsJsonModel.Contact contact) {
        if (mIsYearIndex) {
            if (contact.hire_date == null) {
                return null;
            }
            String[] dates = contact.hire_date.split(getResources().getString(R.string.simple_dot));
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
}
