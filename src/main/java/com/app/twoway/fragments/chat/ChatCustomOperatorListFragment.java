/*
 * Shows the chat UIKit's operator list with the app's own header. That header adds a plus icon
 * next to the back icon. onCreateModule installs a custom header component. initHeaderComponent,
 * run after the view is created, sets the operators title, shows the plus icon and points both
 * icons at onClick. onClick routes back to the header's left-button handler and plus to its
 * right-button handler. While resumed, the screen sets the shared isChatModuleAlive flag and
 * clears the app's notifications.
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
import com.sendbird.uikit.fragments.OperatorListFragment;
import com.sendbird.uikit.modules.OperatorListModule;
import com.sendbird.uikit.modules.components.HeaderComponent;

import org.jetbrains.annotations.NotNull;

public class ChatCustomOperatorListFragment extends OperatorListFragment implements View.OnClickListener {

    /**
     * Set in onCreateModule and used by onClick to reach the header's left and right button
     * handlers.
     */
    private CustomHeaderComponent headerComponent;
    private TextView title;
    private ImageView backBtn, addBtn;

    @NonNull
    @Override
    protected OperatorListModule onCreateModule(@Nullable Bundle args) {
        headerComponent = new CustomHeaderComponent();
        OperatorListModule params = super.onCreateModule(args);

        params.setHeaderComponent(headerComponent);
        return params;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initHeaderComponent(view);

    }

    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        addBtn = view.findViewById(R.id.ic_plus);
        title.setText(getString(R.string.sb_text_title_operators));
        // The plus icon is made visible here, so the add action appears only on this screen's copy
        // of the shared header layout.
        addBtn.setVisibility(View.VISIBLE);

        backBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Maps the custom icons onto the base header's two buttons: back goes to left-button
        // handling, plus goes to right-button handling, each keeping the module's own behaviour.
        if (id == R.id.ic_back) {
            headerComponent.onLeftButtonClicked(view);
        } else if (id == R.id.ic_plus) {
            headerComponent.onRightButtonClicked(view);

        }

    }

    @Override
    public void onResume() {
        // Raised before super.onResume and cleared in onPause, so the flag covers this screen's
        // resumed period.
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
        // cancelAll removes all of this app's notifications; runs from onResume, when the fragment
        // has an activity.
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

        @Override
        protected void onRightButtonClicked(@NonNull View view) {
            // Defers to the base header's right-button handling, which onClick reaches through the
            // plus icon.
            super.onRightButtonClicked(view);


        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
            // Inflated with attachToRoot false; provides the title, ic_back and ic_plus views that
            // initHeaderComponent wires up.
            View view = inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
            return view;
        }
    }
}
