/*
 * Shows a Sendbird group channel with custom header, message list and input components, and opens
 * file messages itself. onCreateModule installs a fragment factory on SendbirdUIKit so the
 * settings, member, moderation and related screens are built from the app's custom fragments.
 * Tapping an image opens PhotoViewActivity; tapping a video or other file either runs
 * DownloadTask, which caches the file under the external files directory, or, when offline, looks
 * for that cached copy, and both paths end in showDownloadFile, which plays MP4 or renders PDF in
 * a dialog. onResume and onPause toggle the isChatModuleAlive flag held by
 * ChatCustomChannelListFragment.
 */
package com.app.twoway.fragments.chat;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.twoway.R;
import com.app.twoway.util.NetworkUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.activities.PhotoViewActivity;
import com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter;
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory;
import com.sendbird.uikit.fragments.BannedUserListFragment;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.fragments.ChannelPushSettingFragment;
import com.sendbird.uikit.fragments.ChannelSettingsFragment;
import com.sendbird.uikit.fragments.InviteUserFragment;
import com.sendbird.uikit.fragments.MemberListFragment;
import com.sendbird.uikit.fragments.ModerationFragment;
import com.sendbird.uikit.fragments.MutedMemberListFragment;
import com.sendbird.uikit.fragments.OperatorListFragment;
import com.sendbird.uikit.fragments.RegisterOperatorFragment;
import com.sendbird.uikit.fragments.UIKitFragmentFactory;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.modules.components.ChannelHeaderComponent;
import com.sendbird.uikit.modules.components.MessageInputComponent;
import com.sendbird.uikit.modules.components.MessageListComponent;
import com.sendbird.uikit.vm.ChannelViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ChatCustomChannelFragment extends ChannelFragment {

    private CustomMessageInputComponent inputComponent;

    @Override
    protected ChannelViewModel onCreateViewModel() {
        ChannelViewModel channelViewModel = super.onCreateViewModel();
        return channelViewModel;
    }

    @Override
    protected ChannelModule onCreateModule(@Nullable Bundle args) {
        // Registers CustomUIiKitFactory on SendbirdUIKit itself rather than on this fragment, so
        // the setting is global and outlives this fragment.
        SendbirdUIKit.setUIKitFragmentFactory(new CustomUIiKitFactory());
        // The base module is built first, then its header, message list and input components are
        // replaced before it is returned.
        ChannelModule channelModule = super.onCreateModule(args);
        CustomChannelHeader channelHeader = new CustomChannelHeader();
        channelModule.setHeaderComponent(channelHeader);
        CustomMessageListComponent messageListComponent = new CustomMessageListComponent();
        channelModule.setMessageListComponent(messageListComponent);
        inputComponent = new CustomMessageInputComponent();
        channelModule.setInputComponent(inputComponent);
        return channelModule;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void onMessageClicked(@NonNull View view, int position, @NonNull BaseMessage message) {

        // Images open in the UIKit photo viewer; videos and other files go through
        // download-or-cache; any other message type is ignored here.
        switch (MessageViewHolderFactory.getMessageType(message)) {
            case VIEW_TYPE_FILE_MESSAGE_IMAGE_ME:
            case VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER:
                startActivity(PhotoViewActivity.newIntent(requireContext(), ChannelType.GROUP, (FileMessage) message));
                break;
            case VIEW_TYPE_FILE_MESSAGE_VIDEO_ME:
            case VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER:
            case VIEW_TYPE_FILE_MESSAGE_ME:
            case VIEW_TYPE_FILE_MESSAGE_OTHER:
                final FileMessage currentMessage = (FileMessage) message;
                // Wrapped in an array because AsyncTask.execute takes varargs; DownloadTask reads
                // only element 0.
                final FileMessage[] array = {currentMessage};
                if (NetworkUtil.getConnectivity(getActivity(), false)) {
                    toastSuccess(R.string.sb_text_opening_file);
                    new DownloadTask().execute(array);
                } else {
                    // Offline: fall back to a previously downloaded copy
                    String base_path = getActivity().getExternalFilesDir(null).getPath();
                    // Must match the folder DownloadTask writes to, or cached files would not be
                    // found offline.
                    File folder = new File(base_path + "/twoway/chat_files/");
                    if (!folder.exists()) {
                        folder.mkdir();
                    }

                    // Same naming rule as DownloadTask, so a file downloaded earlier for this
                    // message id is found here.
                    File file1 = new File(folder, getLocalFileName(currentMessage));

                    if (file1.exists()) {
                        showDownloadFile(file1, currentMessage.getType());
                    } else {
                        toastError(R.string.seem_like_u_r_offline);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Prefixes the message id and keeps only the last path segment of the message name, e.g. id 42
     * and name docs/report.pdf give 42_report.pdf; the id keeps two messages with the same file
     * name from sharing one cache entry.
     */
    private static String getLocalFileName(FileMessage message) {
        return message.getMessageId() + "_" + new File(message.getName()).getName();
    }

    /**
     * Only the MIME types video/mp4 and application/pdf are shown; any other type gets an
     * open-file error toast. Both viewers reuse the dialog_video layout and make only their own
     * view visible.
     */
    private void showDownloadFile(File file, String type) {
        if (type.equals("video/mp4")) {
            final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.dialog_video);
            // Outside taps do not close the dialog; closing is left to button_cancel or, for
            // video, the end of playback.
            dialog.setCanceledOnTouchOutside(false);
            final VideoView videoView = dialog.findViewById(R.id.video_view);
            videoView.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The dialog is shown before the URI is set, and playback starts only from onPrepared
            // once the player is ready.
            dialog.show();
            videoView.setVideoURI(Uri.parse(file.toURI().toString()));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Keeps the last frame on screen for 3000 ms after playback ends, then
                            // closes the dialog.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 3000);
                        }
                    });
                    videoView.start();
                }
            });
        } else if (type.equals("application/pdf")) {
            final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.dialog_video);
            dialog.setCanceledOnTouchOutside(false);
            final PDFView pdfView = dialog.findViewById(R.id.pdfView);
            pdfView.setVisibility(View.VISIBLE);
            // Renders the local file with vertical page swiping, annotations and a draggable
            // scroll handle.
            pdfView.fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            pdfView.getDocumentMeta();
                        }
                    })
                    .scrollHandle(new DefaultScrollHandle(getActivity()))
                    .load();
            dialog.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            toastError(R.string.sb_text_error_open_file);
        }
    }

    /**
     * Runs on a background thread to fetch a file message into the chat_files cache, or to return
     * the cached copy, then shows it on the main thread. The counters and isFileExists are written
     * in doInBackground and read in onPostExecute to choose the toast.
     */
    private class DownloadTask extends AsyncTask<FileMessage, FileMessage, File> {

        private FileMessage fileMessage;
        /**
         * Expected byte count from Content-Length; stays 0 when the file was cached or the request
         * failed before the response was read.
         */
        private int totalSize = 0;
        private int downloadedSize = 0;
        private boolean isFileExists = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(FileMessage... message) {
            FileMessage currentMessage = message[0];
            fileMessage = message[0];
            try {
                // The permissive policy applies to the current worker thread only.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                URL url = new URL(currentMessage.getUrl());
                // The connection is opened before the cache check, so on a cache hit it is
                // disconnected without being read.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                String base_path = getActivity().getExternalFilesDir(null).getPath();
                File folder = new File(base_path + "/twoway/chat_files/");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                File file = new File(folder, getLocalFileName(currentMessage));

                // A cached file is returned as is: isFileExists suppresses the success toast, and
                // both counters stay 0 so onPostExecute treats it as complete.
                if (file.exists()) {
                    isFileExists = true;
                    connection.disconnect();
                    return file;
                } else {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    InputStream is = null;
                    boolean complete = false;
                    try {
                        is = connection.getInputStream();
                        totalSize = (int) connection.getContentLength();
                        // Copies in 1 KB chunks, counting bytes for the completeness check.
                        byte[] buffer = new byte[1024];

                        int len1 = 0;
                        while ((len1 = is.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, len1);
                            downloadedSize += len1;
                        }
                        // An unknown length (-1) is taken as the size actually read.
                        if (totalSize < 0) {
                            totalSize = downloadedSize;
                        }
                        // E.g. Content-Length 5000 with 5000 bytes read is complete; with 3000
                        // read it is not, and the file is deleted below.
                        complete = downloadedSize == totalSize;
                    } finally {
                        // Streams and connection are closed even if the read throws; a throw also
                        // leaves complete false, so the partial file is deleted before the
                        // exception reaches the catches below.
                        try {
                            outputStream.close();
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                            connection.disconnect();
                            // A partial file must not be reused as a local copy later.
                            if (!complete) {
                                file.delete();
                            }
                        }
                    }
                    // Returned even when just deleted; onPostExecute compares the counters before
                    // using it.
                    return file;
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Skips all UI work if the fragment has lost its activity during the download.
            if (getActivity() != null) {
                // Equal counters mean a full download, a cache hit (both 0), or an early failure
                // (both 0 with a null file).
                if (downloadedSize == totalSize) {
                    // Success toast only for a fresh download of at least one byte.
                    if (!isFileExists && downloadedSize != 0) {
                        toastSuccess(R.string.sb_text_toast_success_download_file);
                    }
                    if (file != null) {
                        showDownloadFile(file, fileMessage.getType());
                    } else {
                        toastError(R.string.sb_text_error_open_file);
                    }
                } else {
                    toastError(R.string.sb_text_error_download_file);
                }
            }
        }
    }

    /**
     * Each override wraps one of the app's custom fragments in the matching UIKit builder; all but
     * newRegisterOperatorFragment use this fragment's getChannelUrl() instead of the channelUrl
     * argument, so they build for the channel shown here.
     */
    class CustomUIiKitFactory extends UIKitFragmentFactory {
        @Override
        public Fragment newChannelSettingsFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            // Passes the channel's current member count from the view model into the settings
            // fragment at creation time.
            return new ChannelSettingsFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomChannelSettingsFragment(getViewModel().getChannel().getMemberCount())).withArguments(args).build();
        }

        @Override
        public Fragment newChannelPushSettingFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new ChannelPushSettingFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomNotificationFragment()).withArguments(args).build();
        }

        @Override
        public Fragment newMemberListFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new MemberListFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomMemberListFragment()).withArguments(args).build();
        }

        @Override
        public Fragment newInviteUserFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new InviteUserFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomInviteUserFragment()).withArguments(args).build();
        }

        @Override
        public Fragment newModerationFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new ModerationFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomModerationFragment()).withArguments(args).build();
        }

        @Override
        public Fragment newOperatorListFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new OperatorListFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomOperatorListFragment()).withArguments(args).build();
        }

        @Override
        public Fragment newMutedMemberListFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new MutedMemberListFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomMutedMemberListFragment()).withArguments(args).build();
        }

        @Override
        public Fragment newBannedUserListFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new BannedUserListFragment.Builder(getChannelUrl()).setCustomFragment(new ChatCustomBannedUserListFragment()).withArguments(args).build();
        }

        @Override
        public Fragment newRegisterOperatorFragment(@NonNull String channelUrl, @Nullable Bundle args) {
            return new RegisterOperatorFragment.Builder(channelUrl).setCustomFragment(new ChatCustomRegisterOperatorFragment()).withArguments(args).build();
        }
    }


    /**
     * ColorStateList uses the first spec that matches the view's state, so enabled icons get
     * #39CA74 and disabled ones gray.
     */
    private ColorStateList getGreenColorStateList() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                Color.parseColor("#39CA74"),
                Color.GRAY,
                Color.parseColor("#39CA74"),
                Color.parseColor("#39CA74")
        };
        ColorStateList myColorStateList = new ColorStateList(states, colors);
        return myColorStateList;
    }


    @Override
    public void onResume() {
        // The flag is set before the base onResume runs, and notifications are cleared on every
        // resume, not only the first.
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
        // cancelAll removes every notification this app has posted, not only chat ones.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Builds the header from a fresh Bundle of UIKit option keys instead of savedInstanceState:
     * green tint on both header buttons, typing indicator and profile image turned on, and a
     * chevron as the left icon.
     */
    class CustomChannelHeader extends ChannelHeaderComponent {
        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_HEADER_LEFT_BUTTON_ICON_TINT", getGreenColorStateList());
            bundle.putParcelable("KEY_HEADER_RIGHT_BUTTON_ICON_TINT", getGreenColorStateList());
            bundle.putBoolean("KEY_USE_TYPING_INDICATOR", true);
            bundle.putBoolean("KEY_USE_HEADER_PROFILE_IMAGE", true);
            bundle.putInt("KEY_HEADER_LEFT_BUTTON_ICON_RES_ID", R.drawable.icon_chevron_left);
            return super.onCreateView(context, inflater, parent, bundle);
        }

    }

    /**
     * Passes an empty Bundle, so the saved state is not forwarded to the base list view.
     */
    class CustomMessageListComponent extends MessageListComponent {
        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            Bundle bundle = new Bundle();
            return super.onCreateView(context, inflater, parent, bundle);
        }
    }

    /**
     * Applies the same green tint to the input's left and right buttons through an option Bundle;
     * the mention adapter setter only defers to the base class.
     */
    class CustomMessageInputComponent extends MessageInputComponent {

        @Override
        public void setSuggestedMentionListAdapter(@NonNull SuggestedMentionListAdapter adapter) {
            super.setSuggestedMentionListAdapter(adapter);
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_INPUT_LEFT_BUTTON_ICON_TINT", getGreenColorStateList());
            bundle.putParcelable("KEY_INPUT_RIGHT_BUTTON_ICON_TINT", getGreenColorStateList());
            return super.onCreateView(context, inflater, parent, bundle);
        }
    }
}
