/*
 * Shows the chat UIKit's moderation screen with the app's own header layout in place of the
 * library header. onCreateModule creates a custom header component and installs it in the module.
 * onViewCreated then finds the title and back icon inside that header, sets the title and sends
 * back-icon taps to the header's left-button handler. While resumed, the screen sets the static
 * ChatCustomChannelListFragment.isChatModuleAlive flag and clears the app's notifications; onPause
 * clears the flag again.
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
import com.sendbird.uikit.fragments.ModerationFragment;
import com.sendbird.uikit.modules.ModerationModule;
import com.sendbird.uikit.modules.components.HeaderComponent;

import org.jetbrains.annotations.NotNull;

public class ChatCustomModerationFragment extends ModerationFragment implements View.OnClickListener {

    /**
     * Set in onCreateModule and kept so onClick can forward taps to it, so onCreateModule must
     * have run before any click arrives.
     */
    CustomHeaderComponent headerComponent ;
    private TextView title;
    private ImageView backBtn;


    @NonNull
    @Override
    protected ModerationModule onCreateModule(@Nullable Bundle args) {
        headerComponent = new CustomHeaderComponent();
        ModerationModule module = super.onCreateModule(args);
        module.setHeaderComponent(headerComponent);
        return module;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the custom header layout is already in the view tree
        // and findViewById can reach its title and back icon.
        initHeaderComponent(view);

    }


    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        title.setText(getString(R.string.sb_text_title_moderations));
        backBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            // Hands the tap to the base header's left-button handling, so the custom icon triggers
            // whatever left-button action the module has set up.
            headerComponent.onLeftButtonClicked(view);
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume and reset in onPause, so this screen holds the shared static
        // flag at true only while it is resumed.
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
        // cancelAll removes every notification this app has posted, not only chat ones;
        // getActivity() is non-null here because this runs from onResume.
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
            // Inflated without attaching to parent; this view replaces the library's default
            // header and holds the title and ic_back views that initHeaderComponent looks up.
            View view = inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
            return view;
        }
    }
}
