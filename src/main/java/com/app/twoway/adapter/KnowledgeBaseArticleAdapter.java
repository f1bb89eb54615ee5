/*
 * Lists knowledge-base articles with title and description and reports taps with the tapped
 * article's id. One setData overload keeps only articles whose category_id equals a given key, and
 * the other takes an already filtered list; both sort with ArticleComparator and refresh the list.
 * getDataList hands out the adapter's own list, not a copy.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.object.KnowledgeBaseArticleModel;

import java.util.ArrayList;
import java.util.Collections;

public class KnowledgeBaseArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstant {

    private final ArrayList<KnowledgeBaseArticleModel.KbArticle> mKbArticleList;
    private final Context mContext;
    private final OnItemClickListener onItemClickListener;


    /**
     * Called with the tapped view, the position stored in its tag and the article id at the
     * holder's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String clickedId);
    }

    public KnowledgeBaseArticleAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        mKbArticleList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_base_categories, parent, false);
        return new KnowledgeBaseArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mKbArticleList != null) {
            KnowledgeBaseArticleModel.KbArticle item = mKbArticleList.get(position);
            KnowledgeBaseArticleHolder kbCategoriesHolder = (KnowledgeBaseArticleHolder) holder;
            kbCategoriesHolder.title.setText(item.title);
            kbCategoriesHolder.description.setText(item.description);
        }
        ((KnowledgeBaseArticleHolder) holder).container.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mKbArticleList.size();
    }

    /** Set knowledge base Articles data. */
    public void setData(ArrayList<KnowledgeBaseArticleModel.KbArticle> knowledgeBaseArticles, String categoryKey) {
        if (knowledgeBaseArticles != null) {
            mKbArticleList.clear();
            for (int i = 0; i < knowledgeBaseArticles.size(); i++) {
                if (knowledgeBaseArticles.get(i).category_id != null && knowledgeBaseArticles.get(i).category_id.equals(categoryKey)) {
                    mKbArticleList.add(knowledgeBaseArticles.get(i));
                }
            }
            Collections.sort(mKbArticleList, KnowledgeBaseArticleModel.ArticleComparator);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes the list as given with no category check, for results already filtered elsewhere; null
     * input is ignored.
     */
    public void setData(ArrayList<KnowledgeBaseArticleModel.KbArticle> filteredArticleList) {
        if (filteredArticleList != null) {
            mKbArticleList.clear();
            mKbArticleList.addAll(filteredArticleList);
            Collections.sort(mKbArticleList, KnowledgeBaseArticleModel.ArticleComparator);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so changes made through it affect the rows without any notify
     * call.
     */
    public ArrayList<KnowledgeBaseArticleModel.KbArticle> getDataList() {
        return mKbArticleList;
    }


    private class KnowledgeBaseArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final RelativeLayout container;
        private final TextView title, description;

        public KnowledgeBaseArticleHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.kb_item_container);
            title = itemView.findViewById(R.id.kb_item_title);
            description = itemView.findViewById(R.id.kb_item_desc_for_search);
            // The description view is forced visible in this layout for every row.
            description.setVisibility(View.VISIBLE);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // Taps are dropped while the holder has no adapter position, for example during
            // removal, because the id lookup by adapter position would fail.
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, (Integer) view.getTag(), mKbArticleList.get(adapterPosition).id);
            }
        }
    }
}
