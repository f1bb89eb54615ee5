// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.activities.PhotoViewActivity;
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory;
import com.sendbird.uikit.consts.MessageType;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.utils.ChannelUtils;
import com.sendbird.uikit.vm.ChannelViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One channel: its messages and the input to send text or a picked file. Messages count as read
 * while the screen is resumed. The header's right button opens the channel settings.
 */
public class ChannelFragment extends BaseModuleFragment<ChannelModule> {
    static final String BACK_STACK_NAME = "sendbird_channel";

    private ChannelViewModel viewModel;
    private final ActivityResultLauncher<String> filePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::sendFile);

    public static class Builder extends FragmentBuilder<ChannelFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected ChannelFragment newFragment() {
            return new ChannelFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = onCreateViewModel();
    }

    @Override
    protected ChannelModule onCreateModule(Bundle args) {
        return new ChannelModule();
    }

    protected ChannelViewModel onCreateViewModel() {
        return new ChannelViewModel(getChannelUrl());
    }

    protected ChannelViewModel getViewModel() {
        return viewModel;
    }

    protected String getChannelUrl() {
        return channelUrl();
    }

    @Override
    void bindModule() {
        ChannelModule module = getModule();
        bindHeader(module.getHeaderComponent(), "", "Info", v -> open(
                SendbirdUIKit.getFragmentFactory().newChannelSettingsFragment(getChannelUrl(), new Bundle()), null));
        module.getMessageListComponent().setOnMessageClickListener(this::onMessageClicked);
        viewModel.getMessageList().observe(getViewLifecycleOwner(), module.getMessageListComponent()::notifyDataSetChanged);
        module.getMessageInputComponent().setOnSendClickListener(text -> run(() -> viewModel.sendUserMessage(text)));
        // The add button launches a picker for any file type straight away, while the UIKit's add
        // button first shows a menu of sources such as camera, gallery and files.
        module.getMessageInputComponent().setOnAddClickListener(v -> filePicker.launch("*/*"));
    }

    @Override
    void refresh() {
        viewModel.load();
        GroupChannel channel = viewModel.getChannel();
        if (channel != null) {
            getModule().getHeaderComponent().setTitle(ChannelUtils.makeTitleText(requireContext(), channel));
        }
        if (isResumed()) {
            ChatServer.markAsRead(getChannelUrl());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatServer.markAsRead(getChannelUrl());
    }

    /**
     * Image file messages open in the photo viewer; other messages do nothing.
     */
    protected void onMessageClicked(View view, int position, BaseMessage message) {
        MessageType type = MessageViewHolderFactory.getMessageType(message);
        if (type == MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME || type == MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER) {
            startActivity(PhotoViewActivity.newIntent(requireContext(), ChannelType.GROUP, (FileMessage) message));
        }
    }

    /**
     * Uploads the picked file as a file message, named and typed as its content provider says.
     */
    private void sendFile(Uri uri) {
        if (uri == null) {
            return;
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (column >= 0 && cursor.getString(column) != null) {
                    name = cursor.getString(column);
                }
            }
        }
        String type = requireContext().getContentResolver().getType(uri);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        } catch (IOException e) {
            toastError(e.getMessage());
            return;
        }
        String fileName = name;
        run(() -> viewModel.sendFileMessage(fileName, type == null ? "application/octet-stream" : type, bytes.toByteArray()));
    }
}
