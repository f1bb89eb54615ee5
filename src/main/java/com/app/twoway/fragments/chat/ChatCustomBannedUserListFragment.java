/*
 * Shows the UIKit banned-user list under an app-specific header layout and keeps a shared
 * chat-visibility flag current. onCreateModule swaps in CustomHeaderComponent, whose view is the
 * custom layout, so onViewCreated can then find the title and back button inside it. The back
 * button is wired to the header's own left-button handler. onResume and onPause set
 * ChatCustomChannelListFragment.isChatModuleAlive, and each resume also cancels the app's
 * notifications.
 */
package com.app.twoway.fragments.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.twoway.R;
import com.sendbird.uikit.fragments.BannedUserListFragment;
import com.sendbird.uikit.modules.BannedUserListModule;
import com.sendbird.uikit.modules.components.HeaderComponent;

public class ChatCustomBannedUserListFragment extends BannedUserListFragment implements View.OnClickListener {
    /**
     * Set in onCreateModule; onClick delegates the back tap to it, so it must be assigned before
     * the back button can be pressed.
     */
    CustomHeaderComponent headerComponent;
    private TextView title;
    private ImageView backBtn;

    @Override
    protected BannedUserListModule onCreateModule(Bundle args) {
        headerComponent = new CustomHeaderComponent();
        BannedUserListModule bannedUserListModule = super.onCreateModule(args);
        bannedUserListModule.setHeaderComponent(headerComponent);
        return bannedUserListModule;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeaderComponent(view);
    }

    private void initHeaderComponent(View v) {
        // The title and ic_back ids come from layout_chat_custom_header, so these lookups depend
        // on CustomHeaderComponent supplying the header view.
        title = v.findViewById(R.id.title);
        backBtn = v.findViewById(R.id.ic_back);
        title.setText(getString(R.string.sb_text_title_banned_users));

        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ic_back:
                // Routes the custom back button to the UIKit header's default left-button
                // handling.
                headerComponent.onLeftButtonClicked(v);
                break;

        }
    }

    private class CustomHeaderComponent extends HeaderComponent {

        @Override
        protected void onLeftButtonClicked(@NonNull View view) {
            super.onLeftButtonClicked(view);
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
        }
    }

    @Override
    public void onResume() {
        // Marks the chat UI as visible before notifications are cleared; onPause resets the flag.
        ChatCustomChannelListFragment.isChatModuleAlive = true;
        clearNotification();
        super.onResume();
    }

    @Override
    public void onPause() {
        ChatCustomChannelListFragment.isChatModuleAlive = false;
        super.onPause();
    }

    public void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
