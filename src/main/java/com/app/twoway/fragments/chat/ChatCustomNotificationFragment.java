/*
 * Shows the chat UIKit's channel push-setting screen with the app's own header. onCreateModule
 * puts a custom header component into the module. onViewCreated sets the notification title in
 * that header and sends back-icon taps to the header's left-button handler. onResume raises the
 * static ChatCustomChannelListFragment.isChatModuleAlive flag and clears the app's notifications;
 * onPause lowers the flag.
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
import com.sendbird.uikit.fragments.ChannelPushSettingFragment;
import com.sendbird.uikit.modules.ChannelPushSettingModule;
import com.sendbird.uikit.modules.components.HeaderComponent;

import org.jetbrains.annotations.NotNull;

public class ChatCustomNotificationFragment extends ChannelPushSettingFragment implements View.OnClickListener {

    /**
     * Assigned when the module is built; onClick depends on it, so the module must be created
     * before any tap is handled.
     */
    CustomHeaderComponent headerComponent;
    private TextView title;
    private ImageView backBtn;

    @NonNull
    @Override
    protected ChannelPushSettingModule onCreateModule(@Nullable Bundle args) {
        headerComponent = new CustomHeaderComponent();
        ChannelPushSettingModule moduleParams = super.onCreateModule(args);
        moduleParams.setHeaderComponent(headerComponent);
        return moduleParams;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed after super.onViewCreated so the custom header's title and ic_back views already
        // exist in the tree.
        initHeaderComponent(view);

    }


    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        title.setText(getString(R.string.sb_text_title_notification));
        backBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            // Delegates to the base header's left-button handling so the module's configured back
            // action runs.
            headerComponent.onLeftButtonClicked(view);
        }

    }

    @Override
    public void onResume() {
        // Raised before super.onResume and lowered in onPause, so this screen keeps the flag true
        // only while it is resumed.
        ChatCustomChannelListFragment.isChatModuleAlive = true;
        clearNotification();
        super.onResume();

    }

    @Override
    public void onPause(){
        ChatCustomChannelListFragment.isChatModuleAlive = false;
        super.onPause();
    }


    public void clearNotification() {
        // cancelAll clears every notification the app has posted, not just this channel's;
        // getActivity() is available because this runs from onResume.
        NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Cancel all notifications.
            nm.cancelAll();
        }
    }


    private class CustomHeaderComponent extends HeaderComponent {

        @Override
        protected void onLeftButtonClicked(@NonNull View view) {
            super.onLeftButtonClicked(view);
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
            // Inflated unattached; it replaces the default header and supplies the title and
            // ic_back views read by initHeaderComponent.
            View view = inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
            return view;
        }
    }
}
