/*
 * Binds a list of TwoWayTimeZone entries to single-line text rows and turns a tap on a row into
 * the hosting screen's result. The adapter holds the caller's list by reference, so the position
 * read in onClick indexes the same list the rows were bound from. The context must be an Activity,
 * because the click handler casts it to one to set the result and finish.
 */
package com.app.twoway.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.activity.TimeZoneActivity;

import java.util.ArrayList;

/**
 * One row per time zone, showing its display name. Tapping a row picks that zone: the screen
 * returns RESULT_OK with the zone's id under "time_zone" and closes.
 */
public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<TimeZoneActivity.TwoWayTimeZone> mTimeZones;

    public TimeZoneAdapter(Context context, ArrayList<TimeZoneActivity.TwoWayTimeZone> timeZones) {
        mContext = context;
        mTimeZones = timeZones;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position is NO_POSITION while a row is being removed or has not been
            // laid out yet, and the check keeps such a tap from indexing the list.
            int position = getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Intent intent = new Intent();
                intent.putExtra("time_zone", mTimeZones.get(position).getTimeZone().getID());
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches each row itself. Passing the parent
        // still lets the row's layout params be resolved.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.text_line_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(mTimeZones.get(position).getDisplayName());
    }

    @Override
    public int getItemCount() {
        return mTimeZones.size();
    }
}
