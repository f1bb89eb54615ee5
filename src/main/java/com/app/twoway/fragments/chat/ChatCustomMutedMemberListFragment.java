/*
 * Shows the chat UIKit's muted-member list with the app's own header layout. onCreateModule
 * installs a custom header component whose view is the shared custom header layout. After the view
 * exists, initHeaderComponent sets the "muted members" title and routes back-icon taps to the
 * header's left-button handler. onResume marks the chat module as alive in the static
 * ChatCustomChannelListFragment flag and clears the app's notifications; onPause unmarks it.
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
import com.sendbird.uikit.fragments.MutedMemberListFragment;
import com.sendbird.uikit.modules.MutedMemberListModule;
import com.sendbird.uikit.modules.components.HeaderComponent;

import org.jetbrains.annotations.NotNull;

public class ChatCustomMutedMemberListFragment extends MutedMemberListFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateModule and read by onClick, so the module must be created before the
     * back icon can be tapped.
     */
    CustomHeaderComponent headerComponent;
    private TextView title;
    private ImageView backBtn;

    @Override
    protected MutedMemberListModule onCreateModule(Bundle args) {

        headerComponent = new CustomHeaderComponent();
        MutedMemberListModule moduleParams = super.onCreateModule(args);
        moduleParams.setHeaderComponent(headerComponent);
        return moduleParams;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated so the views inflated by
        // CustomHeaderComponent.onCreateView are present for findViewById.
        initHeaderComponent(view);

    }


    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        title.setText(getString(R.string.sb_text_title_muted_members));
        backBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            // Forwards to the base header's left-button handling rather than acting directly,
            // keeping the module's configured back behaviour.
            headerComponent.onLeftButtonClicked(view);
        }

    }

    @Override
    public void onResume() {
        // The flag is raised before super.onResume and lowered in onPause, bracketing the time
        // this screen is in the foreground.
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
        // cancelAll clears every notification posted by the app, including ones not from chat;
        // this runs from onResume, when getActivity() is attached.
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
            // Inflated with attachToRoot false; the returned view stands in for the default header
            // and provides the title and ic_back ids used above.
            View view = inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
            return view;
        }
    }
}
