/*
 * Lists recent search strings and passes taps to a listener: tapping a row hands its text back as
 * the new search text, and tapping the row's cross icon asks for that entry to be deleted. The
 * adapter reads the caller's list directly, so entries the caller adds or removes show only after
 * the adapter is notified.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;

import java.util.ArrayList;

public class DocumentRecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<String> recentSearchArrayList;

    OnRecentSearchItemClickListener onRecentSearchItemClickListener;

    /**
     * Keeps the caller's list itself, not a copy. Positions reported to the listener index into
     * that same list.
     */
    public DocumentRecentSearchAdapter(Context context, ArrayList<String>recentSearchArrayList,OnRecentSearchItemClickListener onRecentSearchItemClickListener){
        this.recentSearchArrayList=recentSearchArrayList;
        this.mContext=context;
        this.onRecentSearchItemClickListener=onRecentSearchItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recent_search_item_layout, parent, false);
        return new RecentSearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder != null) {
            ((RecentSearchViewHolder)(holder)).recentSearchTextView.setText(recentSearchArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {

        return recentSearchArrayList.size();

    }

    public interface OnRecentSearchItemClickListener {
        void deleteRecentSearchItem(int position);
        void setSearchText(String text);
    }

    /**
     * The cross icon and the whole row share one click handler, which tells them apart by view id.
     */
    class RecentSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView recentSearchTextView;
        ImageView crossImageView;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            recentSearchTextView=(TextView)itemView.findViewById(R.id.recent_search_name);
            crossImageView=(ImageView)itemView.findViewById(R.id.recent_search_cross_image);
            crossImageView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or before layout; such a tap is ignored.
            int position=getAdapterPosition();
            if(position==RecyclerView.NO_POSITION){
                return;
            }
            // A tap on the cross icon asks the listener to delete the entry. A tap anywhere else
            // in the row returns the stored text as the search text.
            if(view.getId()==R.id.recent_search_cross_image){
                onRecentSearchItemClickListener.deleteRecentSearchItem(position);
            }else{
                onRecentSearchItemClickListener.setSearchText(recentSearchArrayList.get(position));
            }
        }
    }
}
