package com.app.twoway.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.twoway.TwoWayApp;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleHelper;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryHelper;
import com.app.twoway.databinding.ActivityKnowledgeBaseArticleBinding;
import com.app.twoway.object.KnowledgeBaseArticleModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.TimeZone;

/**
 * Shows one stored knowledge-base article, given by its id in the "article_id" extra: title,
 * description, last update date and the HTML body. The author row is shown when the article's
 * author is the knowledge-base agent whose details are stored in preferences.
 */
public class KnowledgeBaseArticle extends BaseActivity {

    private ActivityKnowledgeBaseArticleBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityKnowledgeBaseArticleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initToolbar();

        KnowledgeBaseArticleModel.KbArticle article = KnowledgeBaseArticleHelper.getInstance(this)
                .getKbArticleById(getIntent().getStringExtra("article_id"));
        // The caller opens this screen only for an article found in the helper.
        setTitle(KnowledgeBaseCategoryHelper.getInstance(this).getKbCategoryTitle(article.category_id));
        mBinding.kbArticleTitle.setText(article.title);
        mBinding.kbArticleDesc.setText(article.description);
        // updated_at is an ISO-8601 UTC time such as "2024-02-01T10:00:00Z"; it is shown as a
        // local date, e.g. "1 Feb 2024".
        if (!TextUtils.isEmpty(article.updated_at)) {
            mBinding.kbArticleUpdatedOn.setText(TimeUtils.getLocalTimeFromUTC(article.updated_at,
                    "yyyy-MM-dd'T'HH:mm:ss", "d MMM yyyy", TimeZone.getDefault()));
        }
        setAuthor(article.author_id);
        UtilityFunctions.loadDataInWebView(this, mBinding.kbArticleWebview, article.body);
    }

    /**
     * The stored agent details are, in order, the agent id, name and avatar address.
     */
    private void setAuthor(String authorId) {
        String[] agentDetails = AppPreference.getInstance(this).getKnowledgeBaseAgentDetails();
        if (!TextUtils.isEmpty(agentDetails[0]) && agentDetails[0].equals(authorId)) {
            mBinding.kbArticleAuthor.setText(agentDetails[1]);
            UtilityFunctions.displayImage(mBinding.kbArticleAuthorImage, "", agentDetails[2],
                    TwoWayApp.getmUserDisplayOption());
        } else {
            mBinding.kbArticleAuthor.setVisibility(View.GONE);
            mBinding.cardviewImageGroup.setVisibility(View.GONE);
            mBinding.kbArticleAuthorImage.setVisibility(View.GONE);
        }
    }
}
