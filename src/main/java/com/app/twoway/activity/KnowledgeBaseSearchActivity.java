package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.twoway.R;
import com.app.twoway.adapter.KnowledgeBaseSearchAdapter;
import com.app.twoway.databinding.ActivityKnowledgeBaseSearchBinding;
import com.app.twoway.views.DividerItemDecorationV3;

/**
 * Searches all stored knowledge-base articles as the user types. The results, their count and the
 * searched text are shown only while the search text is not blank; a search that matches nothing
 * shows the no-result message. A tap on a result opens the article.
 */
public class KnowledgeBaseSearchActivity extends BaseActivity implements KnowledgeBaseSearchAdapter.OnItemClickListener {

    private ActivityKnowledgeBaseSearchBinding mBinding;
    private KnowledgeBaseSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityKnowledgeBaseSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecorationV3(this,
                R.color.divider_listing_item_color, R.dimen.dp_1));
        mAdapter = new KnowledgeBaseSearchAdapter(this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.kbSearchTextArticle.setText(getString(R.string.article));
        mBinding.kbSearchTextArticles.setText(getString(R.string.articles));
        mBinding.noResultFound.setText(getString(R.string.no_result_found));

        mBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.imgViewCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.searchviewTextview.getText().clear();
            }
        });
        mBinding.searchviewTextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        mBinding.searchviewTextview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard();
                }
                return false;
            }
        });

        search("");
    }

    /**
     * The adapter highlights the last non-blank search text, so its rows are shown only after a
     * non-blank text has been filtered.
     */
    private void search(String searchText) {
        boolean isBlank = TextUtils.getTrimmedLength(searchText) == 0;
        mBinding.imgViewCross.setVisibility(searchText.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        if (isBlank) {
            mBinding.kbSearchDataContainer.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
            setNoResultFoundVisibility(false);
        } else {
            mBinding.kbSearchSearchtext.setText(searchText.trim());
            mAdapter.getFilter().filter(searchText);
        }
    }

    @Override
    public void onItemClick(View view, int pos, String articleId) {
        Intent intent = new Intent(this, KnowledgeBaseArticle.class);
        intent.putExtra("article_id", articleId);
        startActivity(intent);
    }

    /**
     * As in the category rows, a count above 1 shows the plural label and any other the singular.
     */
    @Override
    public void updateArticleCount(int articleCount) {
        mBinding.kbSearchArticleCount.setText(String.valueOf(articleCount));
        mBinding.kbSearchTextArticle.setVisibility(articleCount > 1 ? View.GONE : View.VISIBLE);
        mBinding.kbSearchTextArticles.setVisibility(articleCount > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoResultFoundVisibility(boolean isNoItemFound) {
        // Results of a filter that finishes after the text was cleared are not shown.
        boolean isSearching = TextUtils.getTrimmedLength(mBinding.searchviewTextview.getText()) > 0;
        mBinding.kbSearchDataContainer.setVisibility(isSearching ? View.VISIBLE : View.GONE);
        mBinding.recyclerView.setVisibility(isSearching && !isNoItemFound ? View.VISIBLE : View.GONE);
        mBinding.noKbView.setVisibility(isSearching && isNoItemFound ? View.VISIBLE : View.GONE);
        mBinding.noResultFound.setVisibility(isSearching && isNoItemFound ? View.VISIBLE : View.GONE);
    }
}
