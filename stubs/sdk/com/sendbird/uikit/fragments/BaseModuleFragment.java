// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.User;
import com.sendbird.uikit.internal.DisplayNames;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.BaseModule;
import com.sendbird.uikit.modules.components.HeaderComponent;

/**
 * A UIKit screen: the module made in onCreate builds the view; the screen binds its components,
 * then fills them from the in-memory server, again whenever the server changes while it is
 * started. Other screens open in the same container, on the back stack.
 */
public abstract class BaseModuleFragment<MT extends BaseModule> extends Fragment {
    static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";

    private MT module;
    private final Runnable serverListener = () -> {
        if (getView() != null) {
            refresh();
        }
    };

    /**
     * A request to the server that may fail.
     */
    interface ServerCall {
        void run() throws SendbirdException;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        module = onCreateModule(getArguments());
    }

    protected abstract MT onCreateModule(Bundle args);

    protected MT getModule() {
        return module;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return module.onCreateView(requireContext(), inflater, getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindModule();
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        ChatServer.addChangeListener(serverListener);
        refresh();
    }

    @Override
    public void onStop() {
        ChatServer.removeChangeListener(serverListener);
        super.onStop();
    }

    /**
     * Sets the listeners of the components.
     */
    abstract void bindModule();

    /**
     * Shows the server's current data.
     */
    abstract void refresh();

    String channelUrl() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(KEY_CHANNEL_URL);
    }

    /**
     * Header with the title, a back button and a right button that runs rightAction (none when
     * rightText is null).
     */
    void bindHeader(HeaderComponent header, String title, String rightText, View.OnClickListener rightAction) {
        header.setTitle(title);
        header.setRightButtonText(rightText);
        header.setOnLeftButtonClickListener(v -> goBack());
        header.setOnRightButtonClickListener(rightAction);
    }

    protected boolean isFragmentAlive() {
        return isAdded() && !isRemoving();
    }

    protected void toastError(int messageResId) {
        if (isFragmentAlive()) {
            Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    protected void toastError(String message) {
        if (isFragmentAlive()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void toastSuccess(int messageResId) {
        if (isFragmentAlive()) {
            Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the request; a failure is shown as an error toast.
     */
    void run(ServerCall call) {
        try {
            call.run();
        } catch (SendbirdException e) {
            toastError(e.getMessage());
        }
    }

    /**
     * Replaces this screen in its container by the fragment, on the back stack under the name.
     */
    void open(Fragment fragment, String backStackName) {
        getParentFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(backStackName)
                .commit();
    }

    /**
     * Back to the previous screen, or closes the activity from the first one.
     */
    void goBack() {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * A dialog listing the actions by label; a tap runs that action.
     */
    void showActions(String title, String[] labels, ServerCall[] actions) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setItems(labels, (dialog, which) -> run(actions[which]))
                .show();
    }

    static String nameOf(User user) {
        return DisplayNames.of(user.getUserId(), user.getNickname());
    }

    /**
     * A row naming the user; its tap runs the action, if any.
     */
    static RowListView.Row userRow(User user, String suffix, Runnable action) {
        return new RowListView.Row(nameOf(user) + suffix, action);
    }
}
