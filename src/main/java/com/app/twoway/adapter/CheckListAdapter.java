/*
 * Shows the title of each checklist group in a RecyclerView row and passes a tapped row's position
 * and group to the ItemClickListener.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.object.EmergencyJsonModel;

import java.util.ArrayList;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {
private Context context;
private ItemClickListener itemClickListener;
private ArrayList<EmergencyJsonModel.EventCheckListGroup> mCheckList;

public CheckListAdapter(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.mCheckList = new ArrayList<>();
        }

/**
 * Replaces the contents in place without notifying, so the RecyclerView shows the new data only
 * after a notify call on this adapter.
 */
public void onDataChanged(ArrayList<EmergencyJsonModel.EventCheckListGroup> list) {
        mCheckList.clear();
        mCheckList.addAll(list);
        }

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_list_adapter, parent, false));
        }

@Override
public void onBindViewHolder(ViewHolder holder, int position) {
        // mCheckList is only assigned in the constructor and never set to null, so in practice
        // only the size check matters here.
        if (mCheckList != null && mCheckList.size() > 0) {
                holder.tvTitle.setText(mCheckList.get(position).title);
        }
 }

@Override
public int getItemCount() {
        return mCheckList != null ? mCheckList.size() : 0;
        }

public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView tvTitle;

    public ViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.title);
        // The holder itself handles clicks for the whole row.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // getAbsoluteAdapterPosition returns NO_POSITION (−1) while the holder is being
            // removed or is not yet laid out; taps in that state are dropped.
            int pos = getAbsoluteAdapterPosition();
            if (pos >= 0) {
                itemClickListener.onItemClick(view, pos, mCheckList.get(pos));
            }
        }
    }

}
}
