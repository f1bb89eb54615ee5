/*
 * Shows the chat UIKit's set-as-operators user picker with a custom select-user header.
 * onCreateModule installs the header. initHeaderComponent relabels the shared header layout's
 * create controls with "add" text, sets the title and points the back icon and count container at
 * onClick. As the selection changes, the header toggles between a plain add label and a container
 * showing the selected count. Tapping the container goes to the base header's right-button
 * handling. onResume and onPause toggle the static isChatModuleAlive flag, and onResume also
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.twoway.R;
import com.sendbird.uikit.fragments.RegisterOperatorFragment;
import com.sendbird.uikit.modules.RegisterOperatorModule;
import com.sendbird.uikit.modules.components.SelectUserHeaderComponent;

import org.jetbrains.annotations.NotNull;

public class ChatCustomRegisterOperatorFragment extends RegisterOperatorFragment implements View.OnClickListener{
    /**
     * Assigned in onCreateModule; both onClick and the selection-count updates go through it, so
     * the module must be created before the view is used.
     */
    private CustomHeader customHeader ;
    private TextView title;
    private ImageView backBtn;
    private TextView addBtn;
    private LinearLayout addBtnContainer;
    /**
     * Shows the number of selected users inside addBtnContainer; written by
     * CustomHeader.notifySelectedUserChanged.
     */
    private TextView addCount;
    private TextView addTextView;

    @Override
    protected RegisterOperatorModule onCreateModule(@Nullable Bundle args) {

        customHeader = new CustomHeader();
        RegisterOperatorModule moduleParams = super.onCreateModule(args);
        moduleParams.setHeaderComponent(customHeader);
        return moduleParams;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeaderComponent(view);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The container is visible only while at least one user is selected, so this branch
        // forwards a confirm tap to the right-button handling.
        if(id == R.id.chat_create_container ) {

            customHeader.onRightButtonClicked(view);

        }
        else if(id == R.id.ic_back){
            customHeader.onLeftButtonClicked(view);

        }


    }

    private void initHeaderComponent(View view){
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        addBtn = view.findViewById(R.id.textview_create);
        addBtnContainer = view.findViewById(R.id.chat_create_container);
        addCount = view.findViewById(R.id.chat_create_count);
        addTextView = view.findViewById(R.id.custom_count_create_tv);
        // The layout is shared with the new-channel screen, so the create texts are replaced with
        // "add" strings here before the header is shown.
        addBtn.setText(getString(R.string.sb_text_add));
        addTextView.setText(getString(R.string.sb_text_add_open_bracket));
        // Starts in the no-selection state: plain add label visible, count container hidden until
        // a selection arrives.
        addBtn.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.sb_text_title_set_as_operators));
        backBtn.setOnClickListener(this);
        addBtnContainer.setOnClickListener(this);

    }


    @Override
    public void onResume() {
        // Raised before super.onResume and lowered in onPause, marking the chat module active only
        // while this screen is resumed.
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
        // cancelAll clears every notification posted by the app; called from onResume, when
        // getActivity() is attached.
        NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Cancel all notifications.
            nm.cancelAll();
        }
    }


    class CustomHeader extends SelectUserHeaderComponent{

        @Override
        protected void onLeftButtonClicked(@NonNull View view) {
            super.onLeftButtonClicked(view);

        }

        @Override
        protected void onRightButtonClicked(@NonNull View view) {
            super.onRightButtonClicked(view);


        }

        @Override
        public void notifySelectedUserChanged(int size){
            // Runs super first so the library's selection handling still happens. It then switches
            // views: 2 selected shows the container with count "2" and hides the add label; 0
            // selected hides the container, shows the label and resets the count to "0".
            super.notifySelectedUserChanged(size);

            if (size > 0) {
                addBtnContainer.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.GONE);
                addCount.setText(String.valueOf(size));
            } else {
                addBtnContainer.setVisibility(View.GONE);
                addBtn.setVisibility(View.VISIBLE);
                addCount.setText(String.valueOf(0));
            }
        }
        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
            // Returns the shared custom header layout, which holds the title, back icon, add
            // label, count container and count text that initHeaderComponent looks up.
            View view = inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
            return view;
        }
    }
}
