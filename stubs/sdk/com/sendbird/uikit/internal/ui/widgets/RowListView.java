// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.internal.ui.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.uikit.internal.ui.TextRowAdapter;

import java.util.List;

/**
 * A list of text rows, each with its own tap action (or none).
 */
public class RowListView extends RecyclerView {

    public static final class Row {
        final CharSequence label;
        final Runnable action;

        public Row(CharSequence label, Runnable action) {
            this.label = label;
            this.action = action;
        }
    }

    private final TextRowAdapter<Row> rowAdapter = new TextRowAdapter<Row>() {
        @Override
        protected CharSequence getLabel(Context context, Row item) {
            return item.label;
        }

        @Override
        protected void onItemClicked(View view, int position, Row item) {
            if (item.action != null) {
                item.action.run();
            }
        }
    };

    public RowListView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(rowAdapter);
    }

    public void setRows(List<Row> rows) {
        rowAdapter.setItems(rows);
    }
}
