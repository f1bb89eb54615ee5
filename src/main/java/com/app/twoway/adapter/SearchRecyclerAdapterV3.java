/*
 * Backs the search screen's list in two modes, picked by whether a query is active. With no query
 * it shows a header row followed by the recent-search strings; with a query it shows the journal
 * or newsletter items that match. The constructor takes a snapshot of the unarchived items from
 * the chosen source, and every later search starts from that snapshot. The filter from getFilter
 * matches titles and descriptions, and publishResults swaps in the sorted results, records the
 * query and redraws. onBindViewHolder then marks the query inside each row through highlight,
 * while row clicks open a detail screen, rerun or remove a recent search, or report a star tap.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.SearchActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.BaseViewHolder;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Recent Search History
 * Search through journals & newsletters
 * Mark favourites
 * */
public class SearchRecyclerAdapterV3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, AppConstant {

    /**
     * View types: getItemViewType picks one per position and onCreateViewHolder inflates the
     * matching layout.
     */
    private final static int TYPE_HEADER = 1;
    private final static int TYPE_RECENT_SEARCH = 2;
    private final static int TYPE_SEARCH_ITEM = 3;
    private static final int HIGHLIGHT_TEXT_START_INDEX = 20; // number of characters kept before the first match
    // when the text is cut so that the highlighted keyword stays visible.

    private LayoutInflater mLayoutInflater;
    /**
     * Must be a SearchActivity, which is also used as a BaseActivity, because publishResults and
     * the click handlers cast it to both.
     */
    private Context mContext;
    private OnFavouriteItemClickListener mOnFavouriteItemClickListener;
    /**
     * Selects the item source: 1 for newsletters, 4 for unarchived journals, any other value for
     * unarchived group journals. A value of 1 also selects the newsletter row layout.
     */
    private int mWhichClass;

    /**
     * Rows shown while a query is active; each filter result replaces this reference.
     */
    private ArrayList<ParentObJ> mFilterList;
    private ArrayList<ParentObJ> mOriginalItemList;
    /**
     * Same list object the caller passed in, so removing an entry here also changes the caller's
     * list.
     */
    private ArrayList<String> mRecentSearchArrayList;
    /**
     * Lower-cased, accent-stripped query that highlight searches for.
     */
    private String mRecentSearchString;
    /**
     * Only compared with zero: zero means recent-search mode, and any other value means result
     * mode.
     */
    private int mRecentSearchStringLength;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter mFilter;
    private Resources mResources;

    public SearchRecyclerAdapterV3(Context context, ArrayList<String> recentsearchStringArrayList,
                                   int whichClass, OnFavouriteItemClickListener onFavouriteItemClickListener) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mWhichClass = whichClass;

        mRecentSearchArrayList = recentsearchStringArrayList;

        // The helper's values are copied into a new list, so searches work on the items present at
        // construction time.
        mFilterList = new ArrayList<>();
        if (whichClass == 1) {
            mFilterList.addAll(NewsLetterHelper.getInstance(mContext).getmUnArchiveItems().getValues());
        } else if (whichClass == 4) {
            mFilterList.addAll(JournalsHelper.getInstance(mContext).getmUnArchiveJournals().getValues());
        } else {
            mFilterList.addAll(JournalsHelper.getInstance(mContext).getmUnarchiveGroupJournals().getValues());
        }
        // Both fields refer to the same list object until publishResults assigns a new list to
        // mFilterList.
        mOriginalItemList = mFilterList; // keep this list for future searching

        mResources = mContext.getResources();
        mOnFavouriteItemClickListener = onFavouriteItemClickListener;
    }

    /**
     * This method gets the item clicked at this position
     *
     * @return to which item was clicked at this position
     */
    public ParentObJ getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        if (mFilterList == null || position < 0 || position >= mFilterList.size()) return null;
        return mFilterList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // In recent-search mode position 0 is the header and every later position is a recent
        // search. The value 0 is returned only in states where getItemCount is also 0, so that
        // type is never inflated.
        if (mRecentSearchStringLength == 0) {
            if (mRecentSearchArrayList != null && mRecentSearchArrayList.size() > 0) {
                return position == 0 ? TYPE_HEADER : TYPE_RECENT_SEARCH;
            }
        } else if (mFilterList != null && mFilterList.size() > 0) {
            return TYPE_SEARCH_ITEM;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header. For example, three recent searches give four rows, and
        // positions 1 to 3 read list indexes 0 to 2.
        if (mRecentSearchStringLength == 0) {
            if (mRecentSearchArrayList != null && mRecentSearchArrayList.size() > 0) {
                return mRecentSearchArrayList.size() + 1;
            }
        } else if (mFilterList != null && mFilterList.size() > 0) {
            return mFilterList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_HEADER) {
            view = mLayoutInflater.inflate(R.layout.recent_search_header_layout, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_RECENT_SEARCH) {
            view = mLayoutInflater.inflate(R.layout.recent_search_item_layout, parent, false);
            return new RecentSearchViewHolder(view);
        } else if (viewType == TYPE_SEARCH_ITEM) {
            // Newsletters and journals use different row layouts, but both are bound by
            // ItemViewHolder.
            if (mWhichClass == 1) {
                view = mLayoutInflater.inflate(R.layout.item_search_list_layout, parent, false);
            } else {
                view = mLayoutInflater.inflate(R.layout.item_search_list_journals, parent, false);
            }
            return new ItemViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Header rows carry no data, so there is nothing to bind.
        if (holder == null || holder instanceof HeaderViewHolder) {
            return;
        } else if (holder instanceof RecentSearchViewHolder) {
            ((RecentSearchViewHolder) holder).recentSearchTextView.setText(mRecentSearchArrayList.get(position - 1));
        } else {
            // Positions map directly onto mFilterList here because result mode has no header row.
            ParentObJ parentObJ = mFilterList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // The position is stored as a tag so that ItemViewHolder.onClick can find the clicked
            // item in mFilterList.
            itemViewHolder.layoutSearchItem.setTag(position);
            itemViewHolder.imageViewStar.setTag(position);

            itemViewHolder.title.setText(highlight(parentObJ.title));
            // The timestamp is scaled by 1000 before TimeUtils formats it, and the date is shown
            // upper-cased.
            itemViewHolder.feedsDate.setText(TimeUtils.getEventDate(mResources, parentObJ.dateTimeStamp * 1000L,
                    false).toUpperCase());
            itemViewHolder.description.setText(highlight(parentObJ.description_notags));

            // Newsletters show the label and put their issue highlights in the issue_highlight
            // view. Journals hide the label and put their group name there instead.
            if (parentObJ instanceof NewsLettersJsonModel.NewsLetter) {

                itemViewHolder.label.setVisibility(View.VISIBLE);
                itemViewHolder.setLabelForNewsletter(parentObJ, mContext);

                updateView(itemViewHolder, "https://media.example/uploads/newsletter/thumb_",
                        parentObJ.image, parentObJ.issue_highlights, TwoWayApp.getmNewsletterDisplayOption(), parentObJ);

            } else {
                itemViewHolder.label.setVisibility(View.GONE);

                updateView(itemViewHolder,
                        "https://media.example/uploads/journal/thumb_",
                        parentObJ.image, parentObJ.group_name, TwoWayApp.getmJournalDisplayOption(), parentObJ);
            }
        }
    }

    /**
     * Fills the parts of a result row shared by both item kinds. The caller supplies the pieces
     * that differ: the thumbnail URL prefix, the text for issue_highlight and the image display
     * options.
     */
    private void updateView(ItemViewHolder itemViewHolder, String imageUrl, String imagePath,
                            String strIssueHighlight, DisplayImageOptions displayImageOptions, ParentObJ parentObJ) {

        itemViewHolder.checkForImage(imageUrl, imagePath, displayImageOptions);
        itemViewHolder.checkForAttachment(parentObJ, mContext);
        itemViewHolder.checkForFavourite(parentObJ);
        itemViewHolder.issue_highlight.setText(strIssueHighlight);
        itemViewHolder.checkForReadUnread(parentObJ);
        itemViewHolder.checkForSubGroupTagData(mContext, parentObJ, false);
    }

    @Override
    public Filter getFilter() {
        // Returns the same Filter instance on every call.
        if (mFilter != null) {
            return mFilter;
        }
        mFilter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Keeps an item when a case-insensitive substring match hits description_notags or
                // title. This match lower-cases without stripping accents, unlike highlight. A
                // blank or whitespace-only query returns the whole original list.
                final FilterResults results = new FilterResults();
                final ArrayList<ParentObJ> filterList = new ArrayList<>();
                if (TextUtils.getTrimmedLength(constraint) != 0) {
                    final String filterPattern = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalItemList.size(); i++) {
                        ParentObJ parentObJ = mOriginalItemList.get(i);
                        // A null field never matches; the other field is still checked.
                        if (parentObJ.description_notags != null && parentObJ.description_notags.toLowerCase().contains(filterPattern.toString())
                                || parentObJ.title != null && parentObJ.title.toLowerCase().contains(filterPattern.toString())) {
                            filterList.add(parentObJ);
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    // The original list object itself is returned, not a copy.
                    if (mOriginalItemList != null) {
                        results.count = mOriginalItemList.size();
                        results.values = mOriginalItemList;
                    }
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Applies the result; a missing result leaves the current rows and mode unchanged.
                if (results == null || results.values == null) return;
                if (TextUtils.getTrimmedLength(constraint) != 0) {
                    mRecentSearchStringLength = constraint.length();
                    // The length and string are set together here, and highlight relies on the
                    // string being set whenever the length is non-zero. The string is the
                    // accent-stripped, lower-cased query that highlight matches.
                    mRecentSearchString = Normalizer.normalize(constraint.toString(), Normalizer.Form.NFD)
                            .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
                } else {
                    mRecentSearchStringLength = 0;
                }
                // After a blank query, results.values is mOriginalItemList itself, so the sort
                // below also reorders the original list.
                mFilterList = (ArrayList<ParentObJ>) results.values;
                // Rows are re-sorted with ParentObJ.dateComparator on every publish, whatever
                // order filtering produced.
                Collections.sort(mFilterList, ParentObJ.dateComparator);
                notifyDataSetChanged();
                ((SearchActivity) mContext).setNoResultFoundVisibility(mFilterList.size() == 0);
            }
        };
        return mFilter;
    }

    /**
     * Returns the text with every occurrence of the query given a background colour span. Matching
     * uses lower-cased, accent-stripped copies of the text, so a query of cafe also matches Café.
     */
    private CharSequence highlight(String text) {
        if (text == null) return "";
        // Before any query has been published, the text is returned unchanged.
        if (TextUtils.isEmpty(mRecentSearchString)) return text;
        String normalizedText = Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
        int start = normalizedText.toLowerCase().indexOf(mRecentSearchString.toLowerCase());
        if (start != -1) {
            // When the first match starts more than HIGHLIGHT_TEXT_START_INDEX characters in, the
            // text is cut to begin that many characters before it. A match at index 50 cuts from
            // 30 and is then found at 20; a match at index 5 clamps to 0 and keeps the whole text.
            start = start - HIGHLIGHT_TEXT_START_INDEX;
            if (start < 0)
                start = 0;
            text = text.substring(start, text.length());
            normalizedText = Normalizer.normalize(text, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
            // Searched again because cutting the text shifts every index.
            start = normalizedText.toLowerCase().indexOf(mRecentSearchString.toLowerCase());
        }
        // With no match, the plain text is returned without spans.
        if (start < 0) {
            return text;
        } else {
            final Spannable spannable = new SpannableString(text);
            int currentStart, currentEnd;
            // Each pass spans one match, clamped to the text length, then searches on from the end
            // of that match, so overlapping occurrences are not spanned twice. The loop stops when
            // indexOf returns -1.
            while (start >= 0) {
                currentStart = Math.min(start, text.length());
                currentEnd = Math.min(start + mRecentSearchString.length(), text.length());
                spannable.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext, R.color.search_highlight_bg_color)),
                        currentStart, currentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = normalizedText.indexOf(mRecentSearchString.toLowerCase(), currentEnd);
            }
            return spannable;
        }
    }

    /**
     * Only locates the header text view; onBindViewHolder never binds it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.recent_search_header);
        }
    }

    /**
     * Both the whole row and its cross image send clicks to the same onClick, which tells them
     * apart by view id.
     */
    class RecentSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView recentSearchTextView;
        ImageView crossImageView;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            recentSearchTextView = itemView.findViewById(R.id.recent_search_name);
            crossImageView = itemView.findViewById(R.id.recent_search_cross_image);
            crossImageView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click is ignored while the row has no adapter position, for example during
            // removal.
            int adapterPos = getAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.getId() == R.id.recent_search_cross_image) {
                // Subtracting 1 skips the header row. The activity is then called and the rows are
                // redrawn.
                mRecentSearchArrayList.remove(adapterPos - 1);
                ((SearchActivity) mContext).setRecentSearchStringsArrayList();
                notifyDataSetChanged();
            } else {
                ((BaseActivity) mContext).hideKeyBoard();
                ((SearchActivity) mContext).setSearchText(mRecentSearchArrayList.get(adapterPos - 1));
                // Filtering switches the adapter to result mode once publishResults records the
                // query.
                getFilter().filter(mRecentSearchArrayList.get(adapterPos - 1));
            }
        }
    }

    /**
     * Result row built on BaseViewHolder, which supplies shared row views such as description and
     * imageViewStar.
     */
    class ItemViewHolder extends BaseViewHolder implements View.OnClickListener {

        LinearLayout layoutSearchItem;

        public ItemViewHolder(View view) {
            super(view);
            layoutSearchItem = (LinearLayout) view.findViewById(R.id.layout_search_item);
            // Search rows always show the description, which is where highlight marks the query.
            description.setVisibility(View.VISIBLE);
            layoutSearchItem.setOnClickListener(this);
            imageViewStar.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_search_item:

                    // The tag set in onBindViewHolder gives the index into mFilterList. The
                    // activity's recent-search list is updated before the detail screen opens.
                    ParentObJ parentObJ = mFilterList.get((int) view.getTag());
                    ((SearchActivity) mContext).updateRecentSearchList();
                    // Newsletters open through an Intent with extras; every other item is cast to
                    // a journal and passed as a Bundle through switchActivityWithData. Both routes
                    // use the same keys and slide up with the same animation.
                    if (parentObJ instanceof NewsLettersJsonModel.NewsLetter) {
                        Intent intentDetails = new Intent(mContext, NewsletterDetailActivity.class);
                        NewsLettersJsonModel.NewsLetter newsLetter = (NewsLettersJsonModel.NewsLetter) parentObJ;
                        intentDetails.putExtra("key_id", newsLetter.id);
                        intentDetails.putExtra("documents_list", newsLetter.documents);
                        intentDetails.putExtra("is_news_feed_item", true);
                        mContext.startActivity(intentDetails);
                        ((BaseActivity) mContext).overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
                    } else {
                        JournalsJsonModel.JournalObject journalObject = (JournalsJsonModel.JournalObject) parentObJ;
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_id", journalObject.id);
                        bundle.putBoolean("is_news_feed_item", true);
                        bundle.putString("documents_list", journalObject.documents);
                        ((BaseActivity) mContext).switchActivityWithData(JournalDetailActivity.class, bundle);
                        ((BaseActivity) mContext).overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
                    }
                    ((BaseActivity) mContext).hideKeyBoard();
                    break;
                case R.id.imageview_star:

                    // Only the row position is passed on; nothing happens when no listener was
                    // given.
                    int pos = (int) view.getTag();
                    if (mOnFavouriteItemClickListener != null) {
                        mOnFavouriteItemClickListener.onFavouriteItemClick(pos);
                    }
                    break;
            }
        }
    }
}
