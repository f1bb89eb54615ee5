// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sendbird.uikit.activities.adapter.SelectUserListAdapter;
import com.sendbird.uikit.internal.ui.Views;
import com.sendbird.uikit.modules.components.SelectUserHeaderComponent;
import com.sendbird.uikit.modules.components.SelectUserListComponent;

public class RegisterOperatorModule extends BaseModule {
    private SelectUserHeaderComponent headerComponent = new SelectUserHeaderComponent();
    private final SelectUserListComponent<SelectUserListAdapter> userListComponent = new SelectUserListComponent<>(new SelectUserListAdapter());

    public void setHeaderComponent(SelectUserHeaderComponent component) {
        headerComponent = component;
    }

    public SelectUserHeaderComponent getHeaderComponent() {
        return headerComponent;
    }

    public SelectUserListComponent<SelectUserListAdapter> getUserListComponent() {
        return userListComponent;
    }

    /**
     * This stub stacks only the header and the user list, whereas the UIKit module also has a
     * status component for the list's loading, empty and error states.
     */
    @Override
    public View onCreateView(Context context, LayoutInflater inflater, Bundle args) {
        LinearLayout column = Views.column(context);
        Views.add(column, headerComponent.onCreateView(context, inflater, column, args), false);
        Views.add(column, userListComponent.onCreateView(context, inflater, column, args), true);
        return column;
    }
}
