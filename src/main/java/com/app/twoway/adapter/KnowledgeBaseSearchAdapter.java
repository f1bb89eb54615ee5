/*
 * Searches locally stored knowledge base articles and lists the matches with the search text
 * highlighted. The constructor loads the articles through KnowledgeBaseArticleHelper, sorts them
 * with ArticleComparator and uses that one list as both the master list and the displayed list.
 * getFilter returns a Filter whose background pass matches the query against title, description
 * and tag-stripped body. publishResults then swaps in the result, records the query for highlight,
 * sorts it, refreshes the view and reports the count and empty state to the listener.
 * onBindViewHolder draws rows from the displayed list and looks up each article's category title.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.BaseViewHolder;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleHelper;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryHelper;
import com.app.twoway.object.KnowledgeBaseArticleModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KnowledgeBaseSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AppConstant, Filterable {

    /**
     * Number of characters kept in front of the first match when highlight cuts a long text; a
     * match at index 35 keeps the text from index 15.
     */
    private static final int HIGHLIGHT_TEXT_START_INDEX = 20;
    private final Context mContext;
    private final OnItemClickListener onItemClickListener;
    /**
     * Master list that the filter searches; it is assigned only in the constructor.
     */
    private ArrayList<KnowledgeBaseArticleModel.KbArticle> mKbArticleList;
    /**
     * Lower-cased query used by highlight and by onBindViewHolder to choose the description
     * source. It starts empty, and highlight returns text unchanged for an empty query.
     */
    private String mSearchText = "";
    /**
     * Displayed list. After construction, and after a blank filter, it is the same object as
     * mKbArticleList; a non-blank filter gives it a new list.
     */
    private ArrayList<KnowledgeBaseArticleModel.KbArticle> mFilterList;
    /**
     * Created once by getFilter and reused on every later call.
     */
    private android.widget.Filter mFilter;

    public KnowledgeBaseSearchAdapter(Context context, OnItemClickListener onKbItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onKbItemClickListener;
        mKbArticleList = new ArrayList<>();
        mFilterList = new ArrayList<>();
        mFilterList.addAll(KnowledgeBaseArticleHelper.getInstance(context).getKbArticleValues());
        Collections.sort(mFilterList, KnowledgeBaseArticleModel.ArticleComparator);
        // Both fields now point at the same sorted list.
        mKbArticleList = mFilterList;
    }

    /**
     * Remove HTML tags from a string
     *
     * @param input to remove all tags from string
     * @return the string without tags
     */
    public static String removeTags(String input) {
        // The reluctant .+? ends each match at the first closing bracket, so "<b>x</b>" loses each
        // tag separately and yields "x" instead of everything between the first < and the last >
        // being removed.
        Pattern pattern = Pattern.compile("<.+?>");
        // Null and empty input are returned as they are.
        if (input == null || input.length() == 0) {
            return input;
        }
        Matcher m = pattern.matcher(input);
        return m.replaceAll("");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_base_categories
                , viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int position) {
        if ((recyclerViewHolder != null) && (mFilterList != null)) {
            KnowledgeBaseArticleModel.KbArticle kbArticle = mFilterList.get(position);
            ((ItemViewHolder) recyclerViewHolder).container.setTag(position);
            ((ItemViewHolder) recyclerViewHolder).title.setText(
                    highlight(kbArticle.title));
            String bodyWithoutHtml = removeTags(kbArticle.body);
            // Prefers the description when it contains the query, then the tag-stripped body, and
            // otherwise falls back to the description. With an empty query, contains("") is true,
            // so the description is used.
            if (kbArticle.description.toLowerCase().contains(mSearchText.toLowerCase())) {
                ((ItemViewHolder) recyclerViewHolder).description.setText(
                        highlight(kbArticle.description));
            } else if (bodyWithoutHtml.toLowerCase().contains(mSearchText.toLowerCase())) {
                ((ItemViewHolder) recyclerViewHolder).description.setText(
                        highlight(bodyWithoutHtml));
            } else {
                ((ItemViewHolder) recyclerViewHolder).description.setText(
                        highlight(kbArticle.description));
            }
            // An empty category title hides the published-in row. The other branch makes the row
            // visible again because holders are recycled.
            String categoryName = KnowledgeBaseCategoryHelper.getInstance(mContext).
                    getKbCategoryTitle(kbArticle.category_id);
            if (categoryName.isEmpty()) {
                ((ItemViewHolder) recyclerViewHolder)
                        .publishedInContainer.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) recyclerViewHolder)
                        .publishedInContainer.setVisibility(View.VISIBLE);
                ((ItemViewHolder) recyclerViewHolder)
                        .publishedInCategoryTitle.setText(categoryName);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 rows.
        if ((mFilterList == null) || (mFilterList.size() <= 0)) {
            return 0;
        }
        return mFilterList.size();
    }

    /**
     * Returns a text with highlighted matched items.
     *
     * @param text         text that may contain instances of a pattern
     * @return the string with highlighted portions marked
     */
    private CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }

        // Matching runs on a copy with accents removed (NFD decomposition, then combining marks
        // dropped) and lower-cased, so the query "cafe" finds "Café". Spans are still placed on
        // the original text.
        String normalizedText = Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase();
        String query = Normalizer.normalize(mSearchText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase();
        // An empty query returns the text untouched.
        if (query.isEmpty()) {
            return text;
        }
        // Worked example: for "The quick brown fox jumps over the lazy dog" and the query "lazy",
        // the first match is at 35, so start is 15. The text is cut to " fox jumps over the lazy
        // dog", and the match is found again at 20 in the cut copy.
        int i = normalizedText.toLowerCase().indexOf(query);
        if (i != -1) {
            int start = i - HIGHLIGHT_TEXT_START_INDEX;
            // A negative start is clamped to 0, so a match within the first 20 characters keeps
            // the whole text.
            text = text.substring((start < 0) ? 0 : start, text.length());
            // The stripped copy is rebuilt from the cut text so that its indices line up with the
            // new text.
            normalizedText = Normalizer.normalize(text, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .toLowerCase();
            i = normalizedText.toLowerCase().indexOf(query);
        }
        // When nothing matches, the full text is returned without spans.
        if (i < 0) {
            return text;
        }

        final SpannableString spannable = new SpannableString(text);

        // Each pass marks one occurrence and searches again from its end, so marked spans never
        // overlap; the query "aa" in "aaaa" marks 0–2 and 2–4.
        while (i >= 0) {
            // Both ends are clamped to the text length because the indices come from the stripped
            // copy.
            final int start = Math.min(i, text.length());
            final int end = Math.min(i + query.length(), text.length());
            spannable.setSpan(new BackgroundColorSpan(ContextCompat
                            .getColor(mContext, R.color.search_highlight_bg_color)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // query is accent-stripped and lower-cased above, as normalizedText is, so no further
            // case change is needed.
            i = normalizedText.indexOf(query, end);
        }

        return spannable;
    }

    @Override
    public android.widget.Filter getFilter() {
        if (mFilter != null) {
            return mFilter;
        }
        // As with any android.widget.Filter, performFiltering runs on a worker thread and
        // publishResults runs on the main thread.
        mFilter = new android.widget.Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults result = new FilterResults();
                List<KnowledgeBaseArticleModel.KbArticle> tempList = new ArrayList<>();
                // A blank or whitespace-only query returns the master list itself, so clearing the
                // search shows every article again.
                if (TextUtils.getTrimmedLength(charSequence) == 0) {
                    if (mKbArticleList != null) {
                        result.count = mKbArticleList.size();
                        result.values = mKbArticleList;
                    }
                } else {
                    // Matching is a plain lower-case substring test. Each article is added once,
                    // at its first matching field in the order title, description, tag-stripped
                    // body.
                    String filterPattern = charSequence.toString().toLowerCase();
                    for (int i = 0; i < mKbArticleList.size(); i++) {
                        KnowledgeBaseArticleModel.KbArticle
                                kbArticle = mKbArticleList.get(i);
                        String bodyWithoutHtml = removeTags(kbArticle.body);
                        if (kbArticle.title.toLowerCase().contains(filterPattern.toString().toLowerCase())) {
                            tempList.add(kbArticle);
                        } else if (kbArticle.description.toLowerCase().contains(filterPattern.toString().toLowerCase())) {
                            tempList.add(kbArticle);
                        } else if (bodyWithoutHtml.toLowerCase().contains(filterPattern.toString().toLowerCase())) {
                            tempList.add(kbArticle);
                        }
                    }
                    result.count = tempList.size();
                    result.values = tempList;
                }
                return result;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if ((filterResults != null) && (filterResults.values != null)) {
                    // mSearchText changes only for a non-blank query; a blank query leaves the
                    // last stored query in place.
                    if (TextUtils.getTrimmedLength(charSequence) != 0) {
                        mSearchText = charSequence.toString().toLowerCase();
                    }
                    mFilterList = (ArrayList<KnowledgeBaseArticleModel.KbArticle>) filterResults.values;
                    // Sorting happens here on the main thread. For a blank query this sorts the
                    // master list itself, since both fields then refer to the same object.
                    Collections.sort(mFilterList, KnowledgeBaseArticleModel.ArticleComparator);
                    notifyDataSetChanged();
                    // Reports the new row count and whether the no-result view should show; 0
                    // matches gives true.
                    onItemClickListener.updateArticleCount(mFilterList.size());
                    onItemClickListener.setNoResultFoundVisibility((mFilterList.size() == 0));
                }
            }
        };
        return mFilter;
    }

    /**
     * Implemented by the host: onItemClick receives the row tag and the article id, and the other
     * two methods are called from publishResults.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos, String articleId);

        void updateArticleCount(int articleCount);

        void setNoResultFoundVisibility(boolean isNoItemFound);
    }

    /**
     * Uses the shared category layout, turning on the search description and the published-in
     * block.
     */
    class ItemViewHolder extends BaseViewHolder implements View.OnClickListener {
        final RelativeLayout container;
        final TextView title;
        final TextView description;
        final LinearLayout publishedInContainer;
        final TextView publishedInCategoryTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.kb_item_container);
            title = itemView.findViewById(R.id.kb_item_title);
            description = itemView.findViewById(R.id.kb_item_desc_for_search);
            description.setVisibility(View.VISIBLE);
            publishedInContainer = itemView.findViewById(R.id.kb_item_published_in_container);
            publishedInContainer.setVisibility(View.VISIBLE);
            publishedInCategoryTitle = itemView.findViewById(R.id.kb_item_published_in_category_title);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The position passed on comes from the container tag set at bind time, while
                    // the article id is read from mFilterList at the current adapter position;
                    // clicks at NO_POSITION are ignored.
                    onItemClickListener.onItemClick(view, (int) view.getTag(), mFilterList.get(adapterPosition).id);
                }
            }
        }
    }
}
