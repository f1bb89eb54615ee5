// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Header of the screens that pick users; its right button confirms the choice and is enabled only
 * while at least one user is picked.
 */
public class SelectUserHeaderComponent extends HeaderComponent {

    @Override
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        View view = super.onCreateView(context, inflater, parent, args);
        getRightButton().setEnabled(false);
        return view;
    }

    public void notifySelectedUserChanged(int count) {
        TextView rightButton = getRightButton();
        if (rightButton != null) {
            rightButton.setEnabled(count > 0);
        }
    }
}
