/*
 * Shows category names as a multi-select list with a tick and highlight on the chosen ones. The
 * selection is a list of names held by reference, so taps change the list the caller passed in. On
 * a tap, a name is toggled, but the last selected name cannot be removed. The all-categories entry
 * and specific categories exclude each other. After each tap, every row is rebound and the click
 * listener gets the position and the current selection.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.object.DealCategoryModel;

import java.util.ArrayList;

public class DealCategoryAdapter extends RecyclerView.Adapter<DealCategoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Selected category names; the same list object the caller supplied, not a copy.
     */
    private ArrayList<String> selectedList;
    private ArrayList<DealCategoryModel.CategoryModel> categoryList;
    private ItemClickListener listener;

    public DealCategoryAdapter(Context mContext, ArrayList<DealCategoryModel.CategoryModel> mList, ArrayList<String> mSelectedList, ItemClickListener mListener) {
        context = mContext;
        categoryList = mList;
        selectedList = mSelectedList;
        listener = mListener;
    }

    /**
     * Swaps the selection reference without notifying, so rows show it on their next bind.
     */
    public void setSelectedCategoryData(ArrayList<String> mList){
        selectedList = mList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCategory;
        private ImageView ivTick;

        public ViewHolder(View view) {
            super(view);
            tvCategory = view.findViewById(R.id.tv_category);
            ivTick = view.findViewById(R.id.iv_tick);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // NO_POSITION occurs while the list is being laid out or changed; such taps are
                // dropped.
                int mPos = getAbsoluteAdapterPosition();
                if (mPos != RecyclerView.NO_POSITION) {
                    DealCategoryModel.CategoryModel object = categoryList.get(mPos);
                    if (object != null && !TextUtils.isEmpty(object.name)) {
                        // A null selection is started empty, so the first tap always adds the
                        // tapped name.
                        if (selectedList == null)
                            selectedList = new ArrayList<>();

                        if (selectedList.contains(object.name)) {
                            // Keeps at least one selection: with ["Food"], tapping Food leaves
                            // ["Food"]; with ["Food", "Bars"], it leaves ["Bars"].
                            if (selectedList.size() > 1)
                                selectedList.remove(object.name);
                        } else {
                            // Choosing all-categories clears every specific choice first, so it
                            // ends up the only entry.
                            if (object.name.equals(context.getString(R.string.all_categories)))
                                selectedList.clear();

                            // Choosing a specific category drops all-categories: ["All
                            // categories"] plus a tap on Food gives ["Food"].
                            if (selectedList.contains(context.getString(R.string.all_categories)))
                                selectedList.remove(context.getString(R.string.all_categories));

                            selectedList.add(object.name);
                        }
                    }
                    // A full refresh is used because one tap can change the ticks of several rows.
                    notifyDataSetChanged();
                    // Runs even when the tapped item had no name and the selection was left
                    // unchanged.
                    listener.onItemClick(v, mPos, selectedList);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_deal_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        DealCategoryModel.CategoryModel object = categoryList.get(i);
        if(object != null){
            viewHolder.tvCategory.setText(object.name);
            // Matches by name, so rows sharing a name highlight together.
            if(selectedList != null && selectedList.contains(object.name)) {
                viewHolder.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.txt_2680EB));
                viewHolder.ivTick.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.black));
                viewHolder.ivTick.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return categoryList != null ? categoryList.size() : 0;
    }
}
