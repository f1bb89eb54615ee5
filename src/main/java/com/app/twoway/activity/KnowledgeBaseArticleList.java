package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.twoway.R;
import com.app.twoway.adapter.KnowledgeBaseArticleAdapter;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleHelper;
import com.app.twoway.databinding.ActivityKnowledgeBaseArticleListBinding;
import com.app.twoway.object.KnowledgeBaseArticleModel;
import com.app.twoway.views.DividerItemDecorationV3;

import java.util.ArrayList;

/**
 * Lists the stored articles of one knowledge-base category, given by the "category_id" extra, with
 * the category "title" as the screen title. Text typed in the search bar narrows the list to the
 * articles whose title or description contains it, ignoring case. A tap opens the article.
 */
public class KnowledgeBaseArticleList extends BaseActivity implements KnowledgeBaseArticleAdapter.OnItemClickListener {

    private ActivityKnowledgeBaseArticleListBinding mBinding;
    private KnowledgeBaseArticleAdapter mAdapter;
    private String mCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityKnowledgeBaseArticleListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initToolbar();
        setTitle(getIntent().getStringExtra("title"));
        mCategoryId = getIntent().getStringExtra("category_id");

        mBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerViewList.addItemDecoration(new DividerItemDecorationV3(this,
                R.color.divider_listing_item_color, R.dimen.dp_1));
        mAdapter = new KnowledgeBaseArticleAdapter(this, this);
        mBinding.recyclerViewList.setAdapter(mAdapter);
        mBinding.kbArticleTextArticle.setText(getString(R.string.article));
        mBinding.kbArticleTextArticles.setText(getString(R.string.articles));
        mBinding.noKbView.setText(getString(R.string.no_result_found));

        mBinding.imgViewCross.setVisibility(View.INVISIBLE);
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
                mBinding.imgViewCross.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                showArticles(s.toString());
            }
        });

        showArticles("");
    }

    /**
     * Shows the category's articles that match the text; an empty text shows all of them.
     */
    private void showArticles(String searchText) {
        ArrayList<KnowledgeBaseArticleModel.KbArticle> articles =
                KnowledgeBaseArticleHelper.getInstance(this).getKbArticleValues();
        if (TextUtils.isEmpty(searchText.trim())) {
            mAdapter.setData(articles, mCategoryId);
        } else {
            String text = searchText.trim().toLowerCase();
            ArrayList<KnowledgeBaseArticleModel.KbArticle> matches = new ArrayList<>();
            for (KnowledgeBaseArticleModel.KbArticle article : articles) {
                if (mCategoryId != null && mCategoryId.equals(article.category_id)
                        && ((article.title != null && article.title.toLowerCase().contains(text))
                        || (article.description != null && article.description.toLowerCase().contains(text)))) {
                    matches.add(article);
                }
            }
            mAdapter.setData(matches);
        }
        updateArticleCount(mAdapter.getItemCount());
    }

    /**
     * As in the category rows, a count above 1 shows the plural label and any other the singular.
     */
    private void updateArticleCount(int articleCount) {
        mBinding.kbArticleCount.setText(String.valueOf(articleCount));
        mBinding.kbArticleTextArticle.setVisibility(articleCount > 1 ? View.GONE : View.VISIBLE);
        mBinding.kbArticleTextArticles.setVisibility(articleCount > 1 ? View.VISIBLE : View.GONE);
        mBinding.noKbView.setVisibility(articleCount == 0 ? View.VISIBLE : View.GONE);
        mBinding.recyclerViewList.setVisibility(articleCount == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position, String clickedId) {
        Intent intent = new Intent(this, KnowledgeBaseArticle.class);
        intent.putExtra("article_id", clickedId);
        startActivity(intent);
    }
}
