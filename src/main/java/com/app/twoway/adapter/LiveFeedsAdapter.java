/*
 * Shows upcoming live streams, each row with the username, the stream name and the remaining time
 * from TimeUtils.getRemainingTime. loadData and clearData replace the contents of the adapter's
 * own list and refresh the whole view. A tap on a row first checks connectivity through
 * NetworkUtil. It then reads the tapped stream's host address, port, application name and stream
 * source id into a Bundle.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;

import java.util.ArrayList;

/**
 * LiveFeedsAdapter class is used for showing live feeds
 */

public class LiveFeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstant {

    private Context mContext;
    /**
     * Fetched once and reused for each remaining-time text.
     */
    private Resources mResources;
    /**
     * Owned by the adapter and never reassigned; callers' entries are copied into it.
     */
    private ArrayList<JsonModels.StreamingData> mStreamingArrayList;

    public LiveFeedsAdapter(Context context) {
        this.mContext = context;
        mResources = mContext.getResources();
        mStreamingArrayList = new ArrayList<>();
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter; a null
     * argument makes addAll throw.
     */
    public void loadData(ArrayList<JsonModels.StreamingData> streamingArrayList) {
        mStreamingArrayList.clear();
        mStreamingArrayList.addAll(streamingArrayList);
        notifyDataSetChanged();
    }

    /**
     * Remove all data from adapter and update
     */
    public void clearData() {
        mStreamingArrayList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_feeds,
                viewGroup, false);
        return new LiveFeedsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ((mStreamingArrayList != null) && (mStreamingArrayList.size() > 0)) {
            JsonModels.StreamingData streamingData = mStreamingArrayList.get(position);
            // A null entry leaves the recycled holder showing its previous row.
            if (streamingData != null) {
                ((LiveFeedsHolder) holder).username.setText(streamingData.username);
                ((LiveFeedsHolder) holder).streamTitle.setText(streamingData.name);
                ((LiveFeedsHolder) holder).startTime.setText(TimeUtils.
                        getRemainingTime(mResources, streamingData.start_time));
            }
        }
    }


    @Override
    public int getItemCount() {
        return mStreamingArrayList.size();
    }

    public class LiveFeedsHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        /**
         * The click listener is set on this inner layout, not on the whole item view.
         */
        private LinearLayout linearLayoutStreamItem;
        private TextView username, streamTitle, startTime;

        public LiveFeedsHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.text_username);
            streamTitle = itemView.findViewById(R.id.text_stream_title);
            startTime = itemView.findViewById(R.id.text_start_time);
            linearLayoutStreamItem = itemView.findViewById(R.id.linear_layout_stream_item);
            linearLayoutStreamItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The switch keys on the clicked view's id, and only the stream item layout registers
            // this holder as its listener.
            switch (view.getId()) {
                case R.id.linear_layout_stream_item:
                    // Nothing happens when NetworkUtil reports no connectivity.
                    if (NetworkUtil.getConnectivity(mContext, true)) {
                        int position = getAdapterPosition();
                        // A holder no longer tied to an item reports NO_POSITION, and the tap is
                        // dropped before the list is indexed.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        JsonModels.StreamingData streamingData = mStreamingArrayList.get(position);

                        // Values go in under plain string keys, and stream_name is filled from the
                        // stream source id field.
                        Bundle bundle = new Bundle();
                        bundle.putString("host_address", streamingData.host_address);
                        bundle.putString("port_number", streamingData.port);
                        bundle.putString("application_name", streamingData.application_name);
                        bundle.putString("stream_name", streamingData.wowza_stream_source_id);
                    }
                    break;
            }
        }
    }
}
