// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.internal.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are plain TextViews, one per item. Disabled items are dimmed and take
 * no taps.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.RowHolder> {
    private final List<T> items = new ArrayList<>();

    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    protected abstract CharSequence getLabel(Context context, T item);

    protected boolean isItemEnabled(T item) {
        return true;
    }

    protected abstract void onItemClicked(View view, int position, T item);

    /**
     * Returns whether the long click was handled.
     */
    protected boolean onItemLongClicked(View view, int position, T item) {
        return false;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = Views.dp(parent.getContext(), 16);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        T item = items.get(position);
        TextView row = (TextView) holder.itemView;
        boolean enabled = isItemEnabled(item);
        row.setText(getLabel(row.getContext(), item));
        row.setEnabled(enabled);
        row.setAlpha(enabled ? 1f : 0.4f);
        row.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && isItemEnabled(items.get(at))) {
                onItemClicked(v, at, items.get(at));
            }
        });
        row.setOnLongClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            return at != RecyclerView.NO_POSITION && onItemLongClicked(v, at, items.get(at));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(TextView itemView) {
            super(itemView);
        }
    }
}
