/*
 * Shows a list of subgroup names, one text row per string. onDataChanged copies a new set of names
 * into the adapter's own list and redraws it, and binding reads each row's name through getItem.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;

import java.util.ArrayList;

public class SubGroupDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and empty at construction, so the list shows no rows before
     * onDataChanged.
     */
    private ArrayList<String> mSubGroupList;

    public SubGroupDataAdapter(Context context) {
        mContext = context;
        mSubGroupList = new ArrayList<>();
    }

    public String getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return mSubGroupList != null && position >= 0 && position < mSubGroupList.size() ? mSubGroupList.get(position) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subgroup_data, parent, false);
        return new SubGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubGroupViewHolder subGroupViewHolder = (SubGroupViewHolder) holder;
        String subgroupName = getItem(position);
        subGroupViewHolder.subGroupName.setText(subgroupName);
    }

    @Override
    public int getItemCount() {
        return mSubGroupList.size();
    }

    /**
     * subgroup list
     */
    public void onDataChanged(ArrayList<String> array) {
        // A null array is ignored and keeps the previous names, while an empty array clears the
        // list.
        if (array != null) {
            mSubGroupList.clear();
            mSubGroupList.addAll(array);
            notifyDataSetChanged();
        }
    }

    public class SubGroupViewHolder extends RecyclerView.ViewHolder {

        private TextView subGroupName;

        public SubGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            subGroupName = (TextView)itemView.findViewById(R.id.textview_subgroup_name);
        }
    }
}
