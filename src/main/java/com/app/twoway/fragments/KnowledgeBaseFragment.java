/*
 * Shows knowledge-base categories and featured articles from local helpers, then refreshes them
 * from the server through a chain of three requests. onRefresh asks for knowledge-base details,
 * and the first id in that reply is used to fetch categories. The categories reply is then used to
 * fetch articles per category, each step picking up in onRequestCompleted by task tag. Cached
 * loads from the helpers arrive through onDataLoaded, and a category load also starts a refresh.
 * isLoading and the swipe spinner are shared by all steps and released when the chain ends or
 * fails.
 */
package com.app.twoway.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.KnowledgeBaseArticle;
import com.app.twoway.activity.KnowledgeBaseArticleList;
import com.app.twoway.activity.KnowledgeBaseSearchActivity;
import com.app.twoway.adapter.KnowledgeBaseArticleAdapter;
import com.app.twoway.adapter.KnowledgeBaseCategoryAdapter;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleHelper;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.KnowledgeBaseArticleModel;
import com.app.twoway.object.KnowledgeBaseCategoryModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.views.DividerItemDecorationV3;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two adapters feed two lists: categories in mRecyclerView and featured articles in
 * featuredArticleRecyclerView. The two adapter listeners are told apart by onItemClick's argument
 * count.
 */
public class KnowledgeBaseFragment extends BaseFragment implements AppRequest,
        View.OnClickListener,
        OnDataLoadListener,
        SwipeRefreshLayout.OnRefreshListener, KnowledgeBaseArticleAdapter.OnItemClickListener, KnowledgeBaseCategoryAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private RecyclerView featuredArticleRecyclerView;
    private TextView featuredArticle;
    private TextView noResultFound;
    private KnowledgeBaseCategoryAdapter knowledgeBaseCategoryAdapter;
    private KnowledgeBaseArticleAdapter knowledgeBaseArticleAdapter;
    private LinearLayout searchLayout;
    private LinearLayout featuredArticleContainer;
    /**
     * Id of the first entry in the details reply. The category and article requests need it, and
     * it stays set between refreshes.
     */
    private String KB_ID;
    private KnowledgeBaseCategoryHelper mHelper;
    private KnowledgeBaseArticleHelper mArticleHelper;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list for the category adapter, sorted with CategoryComparator. onItemClick indexes
     * it by adapter position, so it must match what the adapter shows.
     */
    private ArrayList<KnowledgeBaseCategoryModel.KbCategory> kbCategoryArrayList;
    /**
     * Featured subset of the helper's articles, rebuilt in full each time it is filled.
     */
    private ArrayList<KnowledgeBaseArticleModel.KbArticle> kbFeaturedArticleArrayList;
    /**
     * Blocks overlapping refresh chains. It is cleared when the article request completes, when
     * any step of the chain fails, or when the chain stops early (offline, or no knowledge base in
     * the answer).
     */
    private boolean isLoading = false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        View view = inflater.inflate(R.layout.fragment_knowledge_base, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        final String title = TextUtils.isEmpty("") ? getString(R.string.knowledge_base) : "";
        setTitle(title);
        mHelper = KnowledgeBaseCategoryHelper.getInstance(getActivity());
        mArticleHelper = KnowledgeBaseArticleHelper.getInstance(getActivity());
        KnowledgeBaseArticleHelper.getInstance(getActivity()).getDataFromDatabase();
        mRecyclerView = view.findViewById(R.id.recycler_view_list);
        featuredArticleRecyclerView = view.findViewById(R.id.recycler_view_featured_article_list);
        noResultFound = view.findViewById(R.id.no_kb_view);
        searchLayout = view.findViewById(R.id.search_bar);
        featuredArticleContainer = view.findViewById(R.id.kb_featured_article_container);
        featuredArticle = view.findViewById(R.id.kb_featured_article_title);
        featuredArticle.setTextColor(-507330);
        mSwipeRefreshLayout = view.findViewById(R.id.refresh_list);
        // The spinner starts at 80 and comes to rest at 200 pixels from the top; false means it
        // does not scale in as it appears.
        mSwipeRefreshLayout.setProgressViewOffset(false, 80, 200);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecorationV3 dividerItemDecoration = new DividerItemDecorationV3(getActivity(),R.color.divider_listing_item_color,R.dimen.dp_1);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // One decoration instance is shared by both lists.
        featuredArticleRecyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        featuredArticleRecyclerView.setLayoutManager(linearLayoutManager1);

        knowledgeBaseCategoryAdapter = new KnowledgeBaseCategoryAdapter(getActivity(), this);
        knowledgeBaseArticleAdapter = new KnowledgeBaseArticleAdapter(getActivity(), this);
        // Both lists are created before loadData below, since onDataLoaded fills them.
        kbCategoryArrayList = new ArrayList<>();
        kbFeaturedArticleArrayList = new ArrayList<>();
        mRecyclerView.setAdapter(knowledgeBaseCategoryAdapter);
        featuredArticleRecyclerView.setAdapter(knowledgeBaseArticleAdapter);

        // Local loads report back through onDataLoaded, and the category load there calls
        // onRefresh, which starts the server chain.
        mHelper.loadData(this);
        mArticleHelper.loadData(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        searchLayout.setOnClickListener(this);
        EditText editText = view.findViewById(R.id.searchview_textview);
        // The search field cannot take focus by touch, so a tap goes to onClick and opens the
        // search screen instead of the keyboard.
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Category row tap: position indexes kbCategoryArrayList, the same sorted list given to
        // the adapter. The row's id, title, description and published article count go to the
        // article list screen.
        Intent intent = new Intent(getActivity(),KnowledgeBaseArticleList.class);
        intent.putExtra("category_id", kbCategoryArrayList.get(position).id);
        intent.putExtra("title", kbCategoryArrayList.get(position).title);
        intent.putExtra("description", kbCategoryArrayList.get(position).description);
        intent.putExtra("article_count", kbCategoryArrayList.get(position).published_articles_count);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View v, int position, String catId) {
        // Featured article tap: only taps on the item container act, and catId is used as the
        // article id. The screen opens only when the article helper holds that id; otherwise a
        // toast is shown.
        if (v.getId() == R.id.kb_item_container) {
            if (mArticleHelper.getKbArticleById(catId) != null) {
                Intent intent = new Intent(getActivity(), KnowledgeBaseArticle.class);
                intent.putExtra("article_id", catId);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), R.string.article_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initToolbar() {
        // Needs the fragment's view, so it works only once the view exists; onViewCreated calls it
        // first. The toolbar's built-in title display is turned off.
        final Toolbar toolbar = getView().findViewById(R.id.app_bar);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void updateKbData() {
        // Rebuilds both lists from the helpers. With no categories, both lists are hidden, the
        // no-result view is shown, and featured articles are not checked. The featured block shows
        // only if some article is flagged; for example, 5 articles with 2 flagged give two rows.
        if (mHelper.getKbCategoryList() != null && mHelper.getKbCategoryList().size() > 0) {

            mRecyclerView.setVisibility(View.VISIBLE);
            noResultFound.setVisibility(View.GONE);
            kbCategoryArrayList.clear();
            kbCategoryArrayList.addAll(mHelper.getKbCategoryValues());
            Collections.sort(kbCategoryArrayList, KnowledgeBaseCategoryModel.CategoryComparator);
            knowledgeBaseCategoryAdapter.setData(kbCategoryArrayList);

            ArrayList<KnowledgeBaseArticleModel.KbArticle> kbArticleList1 = mArticleHelper.getKbArticleValues();
            kbFeaturedArticleArrayList.clear();
            for(int i=0;i<kbArticleList1.size();i++){
                if (kbArticleList1.get(i).featured){
                    kbFeaturedArticleArrayList.add(kbArticleList1.get(i));
                }
            }
            if(kbFeaturedArticleArrayList.size() > 0) {
                featuredArticleContainer.setVisibility(View.VISIBLE);
                knowledgeBaseArticleAdapter.setData(kbFeaturedArticleArrayList);
            }
            else
            {
                featuredArticleContainer.setVisibility(View.GONE);
            }
        } else {
            featuredArticleContainer.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            noResultFound.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        // Steps are told apart by task tag. In the details step, the id of the first
        // knowledge_bases entry is kept in KB_ID, and the categories request follows when online.
        if (baseTask.getTag().toString().equals("tag_knowledge_base_details")) {
            JSONObject jsonObject = (JSONObject) baseTask.getResponse();
            if (jsonObject != null) {
                try {
                    if (jsonObject.getJSONArray("knowledge_bases") != null) {
                        // With org.json, a missing knowledge_bases key, an empty array or a
                        // missing id throws JSONException, which ends the chain in the catch
                        // below.
                        KB_ID = jsonObject.getJSONArray("knowledge_bases").getJSONObject(0).getString("id");
                        if (KB_ID != null && NetworkUtil.getConnectivity(getActivity(), false)) {
                            RequestApi.getInstance().getKnowledgeBaseCategories(this, getActivity(), KB_ID);
                        } else {
                            isLoading = false;
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

        } else if (baseTask.getTag().toString().equals("tag_knowledge_base_category")) {
            // Categories step: the screen is redrawn from whatever the helpers hold now, then the
            // reply's categories array is read. If it cannot be read, jsonArray stays null and is
            // passed on as it is.
            if (baseTask.getResponse() != null) {
                updateKbData();
                JSONObject jsonObject = null;
                JSONArray jsonArray = null;
                jsonObject = (JSONObject) baseTask.getResponse();
                if (jsonObject != null) {
                    try {
                        jsonArray = jsonObject.getJSONArray("categories");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Requires KB_ID from the details step. Without a connection the chain ends here,
                // and the refresh guard and spinner are released.
                if (KB_ID != null && NetworkUtil.getConnectivity(getActivity(), false)) {
                    try {
                        RequestApi.getInstance().getKnowledgeBaseArticlesCategoryWise(this, getActivity(), KB_ID, jsonArray);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        } else if (baseTask.getTag().toString().equals("tag_knowledge_base_article")) {

            // The articles step ends the chain: redraw, then release the guard and the spinner.
            updateKbData();
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {

    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        // A failure in any of the three steps releases the guard and the spinner, so the next
        // swipe can start a new chain. Failures under any other tag are ignored.
        if (baseTask.getRequestTag().toString().equals("tag_knowledge_base_details")) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (baseTask.getRequestTag().toString().equals("tag_knowledge_base_category")) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (baseTask.getRequestTag().toString().equals("tag_knowledge_base_article")) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_bar || id == R.id.searchview_textview) {
            Intent searchIntent = new Intent(getActivity(), KnowledgeBaseSearchActivity.class);
            startActivity(searchIntent);
        }
    }

    @Override
    public void onDataLoaded(String dataType) {
        // A load can finish after the fragment has left its activity or lost its view; such
        // results are dropped.
        if (getActivity() == null || getView() == null) {
            return;
        }
        // Category load: the list is refilled from the helper, then shown or replaced by the
        // no-result view. onRefresh then starts a server refresh if none is running.
        if (dataType.equalsIgnoreCase("knowledge_base_category")) {
            kbCategoryArrayList.clear();
            kbCategoryArrayList.addAll(mHelper.getKbCategoryValues());
            if (kbCategoryArrayList == null || kbCategoryArrayList.size() < 1) {
                mRecyclerView.setVisibility(View.GONE);
                noResultFound.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                noResultFound.setVisibility(View.GONE);
                Collections.sort(kbCategoryArrayList, KnowledgeBaseCategoryModel.CategoryComparator);
                knowledgeBaseCategoryAdapter.setData(kbCategoryArrayList);
            }

            onRefresh();

        } else if (dataType.equalsIgnoreCase("knowledge_base_article")) {
            // Article load rebuilds only the featured list, with the same featured filter as
            // updateKbData.
            ArrayList<KnowledgeBaseArticleModel.KbArticle> kbArticleList1 = mArticleHelper.getKbArticleValues();
            kbFeaturedArticleArrayList.clear();
            for(int i=0;i<kbArticleList1.size();i++){
                if (kbArticleList1.get(i).featured){
                    kbFeaturedArticleArrayList.add(kbArticleList1.get(i));
                }
            }
            if(kbFeaturedArticleArrayList.size() > 0) {
                featuredArticleContainer.setVisibility(View.VISIBLE);
                knowledgeBaseArticleAdapter.setData(kbFeaturedArticleArrayList);
            }
            else
            {
                featuredArticleContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A new chain starts only when none is running and the device is online. In either other
        // case the spinner is stopped at once; if a chain is already running, its own end stops
        // the spinner again later.
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)){
            isLoading = true;
            RequestApi.getInstance().getKnowledgeBaseDetails(this, getActivity());
        }
        else
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updatedFragment(String tag) {

    }
}
