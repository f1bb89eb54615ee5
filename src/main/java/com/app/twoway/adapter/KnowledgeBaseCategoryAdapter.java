/*
 * Binds knowledge base categories to rows of the item_knowledge_base_categories layout, showing
 * each category's title, description and published article count with a singular or plural label.
 * setData copies a new batch into the adapter's own list and refreshes the whole view.
 * onBindViewHolder reads that list by position and tags the row container with the position. Row
 * clicks go through the holder, which passes the current adapter position to the
 * OnItemClickListener given at construction.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.object.KnowledgeBaseCategoryModel;

import java.util.ArrayList;

/**
 * KnowledgeBaseCategoryAdapter class used as an adapter for list of Knowledge Category item
 */

public class KnowledgeBaseCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstant {

    private final Context mContext;
    /**
     * Receives row clicks; it may be null, and then clicks are dropped by the holder.
     */
    private final OnItemClickListener onItemClickListener;
    /**
     * Repository of knowledge category data
     */
    private ArrayList<KnowledgeBaseCategoryModel.KbCategory> mKbCategoryList;

    /**
     * Starts with an empty list, so getItemCount is 0 until setData is called.
     */
    public KnowledgeBaseCategoryAdapter(Context context, OnItemClickListener onKbItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onKbItemClickListener;
        mKbCategoryList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_base_categories
                , viewGroup, false);
        return new KnowledgeBaseCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int position) {
        if (mKbCategoryList != null) {
            KnowledgeBaseCategoryModel.KbCategory kbCategory = mKbCategoryList.get(position);
            ((KnowledgeBaseCategoryHolder) recyclerViewHolder).title.setText(kbCategory.title);
            int articleCount = kbCategory.published_articles_count;
            // Counts above 1 show the plural label and hide the singular one, while 0 and 1 show
            // the singular label: 3 shows textArticles and 1 shows textArticle. Both branches set
            // both views because a recycled holder keeps the visibility from its last row.
            if (articleCount > 1) {
                ((KnowledgeBaseCategoryHolder) recyclerViewHolder).textArticle.setVisibility(View.GONE);
                ((KnowledgeBaseCategoryHolder) recyclerViewHolder).textArticles.setVisibility(View.VISIBLE);
            } else {
                ((KnowledgeBaseCategoryHolder) recyclerViewHolder).textArticle.setVisibility(View.VISIBLE);
                ((KnowledgeBaseCategoryHolder) recyclerViewHolder).textArticles.setVisibility(View.GONE);
            }
            ((KnowledgeBaseCategoryHolder) recyclerViewHolder).articleCount.setText(String.valueOf(articleCount));
            ((KnowledgeBaseCategoryHolder) recyclerViewHolder).description.setText(kbCategory.description);
        }
        ((KnowledgeBaseCategoryHolder) recyclerViewHolder).container.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mKbCategoryList.size();
    }

    /**
     * Returns the adapter's own list, not a copy, and nothing here notifies the view when it is
     * changed through this reference.
     */
    public ArrayList<KnowledgeBaseCategoryModel.KbCategory> getDataList() {
        return mKbCategoryList;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the list is cleared and
     * refilled from kbCategories, so the adapter keeps its own list object rather than the
     * caller's.
     */
    public void setData(ArrayList<KnowledgeBaseCategoryModel.KbCategory> kbCategories) {
        if (kbCategories != null) {
            mKbCategoryList.clear();
            mKbCategoryList.addAll(kbCategories);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Looks up the row views once per inflated layout and turns on the article count block and the
     * description. The same layout is also inflated by KnowledgeBaseSearchAdapter, which turns on
     * a different description view and a published-in block instead.
     */
    private class KnowledgeBaseCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RelativeLayout container;
        final TextView title;
        final LinearLayout articleCountContainer;
        final TextView articleCount;
        final TextView textArticle;
        final TextView textArticles;
        final TextView description;

        public KnowledgeBaseCategoryHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.kb_item_container);
            title = itemView.findViewById(R.id.kb_item_title);
            articleCountContainer = itemView.findViewById(R.id.kb_item_only_article_count_container);
            articleCountContainer.setVisibility(View.VISIBLE);
            articleCount = itemView.findViewById(R.id.item_kb_article_count);
            textArticle = itemView.findViewById(R.id.item_kb_text_article);
            textArticles = itemView.findViewById(R.id.item_kb_text_articles);
            description = itemView.findViewById(R.id.kb_item_desc);
            description.setVisibility(View.VISIBLE);
            container.setOnClickListener(this);
        }

        /**
         * The position comes from getAdapterPosition and is passed on unchanged. A click on a
         * holder no longer bound to an item (position -1) is ignored.
         */
        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, adapterPosition);
            }
        }
    }
}
