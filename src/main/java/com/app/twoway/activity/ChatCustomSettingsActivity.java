/*
 * Shows the chat settings screen. Its blocked-users row opens ChatBlockedUserActivity and its
 * cancel icon goes back. Like the blocked-user screen, it sets
 * ChatCustomChannelListFragment.isChatModuleAlive while resumed and clears the app's notifications
 * each time it resumes.
 */
package com.app.twoway.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.twoway.R;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.app.twoway.util.NetworkUtil;

public class ChatCustomSettingsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout blockedUserSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_custom_settings);
        initToolbarForV3();
        ImageView imageView = findViewById(R.id.action_cancel);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        View imageViewNavigate = findViewById(R.id.ic_font_size);
        imageViewNavigate.setVisibility(View.INVISIBLE);
        blockedUserSettings = findViewById(R.id.chat_settings_block_user);
        blockedUserSettings.setOnClickListener(this);
        setTitle(getString(R.string.sb_text_title_chat_settings));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.action_cancel) {
            onBackPressed();
        } else if (id == R.id.chat_settings_block_user) {
            // The blocked-user screen opens only when NetworkUtil.getConnectivity reports a
            // connection; otherwise this method starts nothing.
            if (NetworkUtil.getConnectivity(this, true)) {
                startActivity(new Intent(ChatCustomSettingsActivity.this, ChatBlockedUserActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        // Set here and reset in onPause, so the flag tracks whether this screen is in the
        // foreground.
        ChatCustomChannelListFragment.isChatModuleAlive = true;
        clearNotification();
        super.onResume();
    }

    @Override
    public void onPause() {
        ChatCustomChannelListFragment.isChatModuleAlive = false;
        super.onPause();
    }

    /**
     * Cancels every notification the app has posted, each time this screen resumes.
     */
    public void clearNotification() {
        NotificationManager notificationMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationMgr != null) {
            notificationMgr.cancelAll();
        }
    }
}
