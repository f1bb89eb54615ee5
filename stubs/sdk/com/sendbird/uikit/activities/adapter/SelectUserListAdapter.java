// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.activities.adapter;

import android.content.Context;
import android.view.View;

import com.sendbird.uikit.internal.DisplayNames;
import com.sendbird.uikit.internal.ui.TextRowAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * User rows with a check box; a tap toggles the user. Disabled users cannot be picked.
 */
public class SelectUserListAdapter extends TextRowAdapter<UserInfo> {
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private final Set<String> disabledIds = new HashSet<>();
    private Consumer<List<String>> onSelectionChangedListener;

    public void setDisabledUserIdList(List<String> userIds) {
        disabledIds.clear();
        disabledIds.addAll(userIds);
        notifyDataSetChanged();
    }

    public List<String> getSelectedUserIds() {
        return new ArrayList<>(selectedIds);
    }

    public void setOnSelectionChangedListener(Consumer<List<String>> listener) {
        onSelectionChangedListener = listener;
    }

    @Override
    protected CharSequence getLabel(Context context, UserInfo user) {
        // Selection shows as a box character in the text, while the UIKit's rows use a check box
        // view beside a profile image.
        return (selectedIds.contains(user.getUserId()) ? "☑ " : "☐ ")
                + DisplayNames.of(user.getUserId(), user.getNickname());
    }

    @Override
    protected boolean isItemEnabled(UserInfo user) {
        return !disabledIds.contains(user.getUserId());
    }

    @Override
    protected void onItemClicked(View view, int position, UserInfo user) {
        if (!selectedIds.remove(user.getUserId())) {
            selectedIds.add(user.getUserId());
        }
        notifyItemChanged(position);
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.accept(getSelectedUserIds());
        }
    }
}
