package com.app.twoway.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.adapter.SearchRecyclerAdapterV3;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.object.FavouriteApiDataModel;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecorationV3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Searches the stored newsletters or journals as the user types and opens a result. The "whichClass"
 * extra picks the content as SearchRecyclerAdapterV3 does: 1 newsletters, 4 journals, any other
 * value the journals of the groups. While the field is empty the recent searches of that content
 * are listed; a search that matches nothing shows the no-result message.
 */
public class SearchActivity extends BaseActivity implements OnFavouriteItemClickListener, AppRequest {

    private static final int MAX_RECENT_SEARCHES = 5;

    private EditText mSearchEditText;
    private ImageView mClearSearchImageView;
    private TextView mNoResultFoundTextView;
    private SearchRecyclerAdapterV3 mSearchAdapter;
    private ArrayList<String> mRecentSearchArrayList;
    private int mWhichClass;
    private final HashMap<Integer, ParentObJ> mPendingFavouriteItems = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mWhichClass = getIntent().getIntExtra("whichClass", 1);

        mSearchEditText = (EditText) findViewById(R.id.edit_text_search);
        mClearSearchImageView = (ImageView) findViewById(R.id.img_view_cross);
        mNoResultFoundTextView = (TextView) findViewById(R.id.no_result_found_textview);
        mNoResultFoundTextView.setText(getString(R.string.no_result_found));
        findViewById(R.id.cancel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mClearSearchImageView.setVisibility(View.INVISIBLE);
        mClearSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEditText.getText().clear();
            }
        });

        mRecentSearchArrayList = getRecentSearchStringsArrayList();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecorationV3(this, R.color.divider_listing_item_color, R.dimen.dp_1));
        mSearchAdapter = new SearchRecyclerAdapterV3(this, mRecentSearchArrayList, mWhichClass, this);
        recyclerView.setAdapter(mSearchAdapter);

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearSearchImageView.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // The adapter reads the text back as a String.
                mSearchAdapter.getFilter().filter(s.toString());
            }
        });
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard();
                    updateRecentSearchList();
                }
                return false;
            }
        });
    }

    /**
     * The message shows only for a non-blank search text; an empty field lists recent searches.
     */
    public void setNoResultFoundVisibility(boolean isNoItemFound) {
        boolean isSearching = TextUtils.getTrimmedLength(mSearchEditText.getText()) > 0;
        mNoResultFoundTextView.setVisibility(isNoItemFound && isSearching ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts a recent search back in the field; the caller runs the search.
     */
    public void setSearchText(String text) {
        mSearchEditText.setText(text);
        mSearchEditText.setSelection(text.length());
    }

    /**
     * Stores the current search text as the most recent search: first in the list, without a
     * duplicate, keeping at most five.
     */
    public void updateRecentSearchList() {
        String searchText = mSearchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        mRecentSearchArrayList.remove(searchText);
        mRecentSearchArrayList.add(0, searchText);
        if (mRecentSearchArrayList.size() > MAX_RECENT_SEARCHES) {
            mRecentSearchArrayList.remove(MAX_RECENT_SEARCHES);
        }
        setRecentSearchStringsArrayList();
    }

    /**
     * The stored preference maps a content type to its recent searches, e.g. {"1":["pilot"]}; this
     * screen reads the entry of its whichClass.
     */
    private ArrayList<String> getRecentSearchStringsArrayList() {
        ArrayList<String> recentSearches = new ArrayList<>();
        String string = AppPreference.getInstance(this).getRecentSearchText();
        if (string != null) {
            HashMap<Integer, ArrayList<String>> recentSearchHashMap = new Gson().fromJson(string, getRecentSearchType());
            if (recentSearchHashMap.get(mWhichClass) != null) {
                recentSearches.addAll(recentSearchHashMap.get(mWhichClass));
            }
        }
        return recentSearches;
    }

    /**
     * Saves this screen's recent searches; the entries of the other content types are kept.
     */
    public void setRecentSearchStringsArrayList() {
        Gson gson = new Gson();
        String string = AppPreference.getInstance(this).getRecentSearchText();
        HashMap<Integer, ArrayList<String>> recentSearchHashMap = string == null
                ? new HashMap<Integer, ArrayList<String>>() : gson.<HashMap<Integer, ArrayList<String>>>fromJson(string, getRecentSearchType());
        recentSearchHashMap.put(mWhichClass, mRecentSearchArrayList);
        AppPreference.getInstance(this).setRecentSearchText(gson.toJson(recentSearchHashMap));
    }

    private Type getRecentSearchType() {
        return new TypeToken<HashMap<Integer, ArrayList<String>>>() {
        }.getType();
    }

    /**
     * Toggles the favourite mark of the result at this position locally, then sends it to the
     * server; a confirmed change is marked as sent in onRequestCompleted.
     */
    @Override
    public void onFavouriteItemClick(int position) {
        ParentObJ item = mSearchAdapter.getItem(position);
        long timeInSeconds = TimeUtils.getGMTCurrentTimeInSeconds();
        // Item types of the favourite request: 1 newsletter, 3 journal.
        int type;
        if (item instanceof NewsLettersJsonModel.NewsLetter) {
            type = 1;
            NewsLetterHelper.getInstance(this).updateFavouriteStatus(item, timeInSeconds, 1);
        } else {
            type = 3;
            JournalsHelper.getInstance(this).updateFavouriteStatus(item, timeInSeconds, 1);
        }
        mSearchAdapter.notifyItemChanged(position);
        mPendingFavouriteItems.put(position, item);
        ArrayList<FavouriteApiDataModel> list = new ArrayList<>();
        list.add(UtilityFunctions.prepareFavouriteApiData(type, item.id, timeInSeconds, item.isFavourite));
        UtilityFunctions.markItemsFavouriteStatusOnServer(this, this, list, position);
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    /**
     * The favourite tag carries the list position at the time of the click after '@', e.g.
     * "tag_mark_favourite@3"; the item clicked there is kept until the answer arrives.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (task.getTag().toString().contains("tag_mark_favourite") && UtilityFunctions.getStatusOfMarkFavouriteApiResponse(task)) {
            ParentObJ item = mPendingFavouriteItems.remove(Integer.parseInt(task.getTag().toString().split("@")[1]));
            if (item instanceof NewsLettersJsonModel.NewsLetter) {
                NewsLetterHelper.getInstance(this).updateFavouriteSentStatus(item, 0);
            } else if (item != null) {
                JournalsHelper.getInstance(this).updateFavouriteSentStatus(item, 0);
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
    }
}
