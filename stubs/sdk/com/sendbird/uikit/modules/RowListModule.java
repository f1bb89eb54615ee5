// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sendbird.uikit.internal.ui.Views;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.components.HeaderComponent;

/**
 * A header above a list of text rows.
 */
public abstract class RowListModule extends BaseModule {
    private HeaderComponent headerComponent = new HeaderComponent();
    private RowListView rowList;

    public void setHeaderComponent(HeaderComponent component) {
        headerComponent = component;
    }

    public HeaderComponent getHeaderComponent() {
        return headerComponent;
    }

    /**
     * The list built by onCreateView.
     */
    public RowListView getRowList() {
        return rowList;
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater, Bundle args) {
        LinearLayout column = Views.column(context);
        Views.add(column, headerComponent.onCreateView(context, inflater, column, args), false);
        rowList = new RowListView(context);
        Views.add(column, rowList, true);
        return column;
    }
}
