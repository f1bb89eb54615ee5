/*
 * Customizes the UIKit member list screen with its own header layout: onCreateModule installs the
 * header, and onViewCreated sets the title, shows the plus icon and routes back and plus clicks
 * through onClick to the header's left and right handlers. onResume sets the chat flag on
 * ChatCustomChannelListFragment and cancels the app's notifications, and onPause clears the flag.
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
import com.sendbird.uikit.fragments.MemberListFragment;
import com.sendbird.uikit.modules.MemberListModule;
import com.sendbird.uikit.modules.components.HeaderComponent;

public class ChatCustomMemberListFragment extends MemberListFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateModule and kept so onClick can call its handlers.
     */
    private CustomHeaderComponent headerComponent;
    private ImageView backBtn;
    private ImageView addBtn;
    private TextView title;


    @Override
    protected MemberListModule onCreateModule(@Nullable Bundle args) {
        headerComponent = new CustomHeaderComponent();
        MemberListModule module = super.onCreateModule(args);
        module.setHeaderComponent(headerComponent);
        return module;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeaderComponent(view);
    }

    /**
     * The ids come from layout_chat_custom_header, so this runs after the base class has created
     * the header inside view.
     */
    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        addBtn = view.findViewById(R.id.ic_plus);

        title.setText(getString(R.string.sb_text_title_members));

        addBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
    }


    /**
     * The click handler overrides only delegate, which lets the enclosing fragment call these
     * protected methods.
     */
    private class CustomHeaderComponent extends HeaderComponent {

        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.layout_chat_custom_header,parent,false);
        }

        @Override
        protected void onLeftButtonClicked(@NonNull View view) {
            super.onLeftButtonClicked(view);
        }

        @Override
        protected void onRightButtonClicked(@NonNull View view) {
            super.onRightButtonClicked(view);
        }


    }

    /**
     * Clicks on ids other than back and plus are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            headerComponent.onLeftButtonClicked(v);
        } else if (v.getId() == R.id.ic_plus) {
            headerComponent.onRightButtonClicked(v);
        }
    }

    @Override
    public void onResume() {
        // Set before the notifications are cleared and the base resumes; onPause resets it.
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
        // cancelAll clears all of this app's notifications; getActivity is expected to be non-null
        // because this is called from onResume.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

}
