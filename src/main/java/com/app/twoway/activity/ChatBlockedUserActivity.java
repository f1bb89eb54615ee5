/*
 * Lists the users the current chat user has blocked and lets them be unblocked. onCreate fetches
 * the list through ChatUtils.loadBlockedUsers and builds the adapter in updateView. Tapping a row
 * calls back into onItemClick, which asks for confirmation and sends SendbirdChat.unblockUser. On
 * success it reloads the list and refreshes the same adapter through updateView1. blockedUserList
 * is the state that both loads write into. While resumed, the screen raises the chat-module flag
 * and clears the app's notifications.
 */
package com.app.twoway.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.adapter.ChatBlockedUsersAdapter;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.app.twoway.util.ChatUtils;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.views.DividerItemDecorationV3;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.UsersHandler;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

public class ChatBlockedUserActivity extends BaseActivity implements View.OnClickListener,
        ChatBlockedUsersAdapter.OnBlockedUserClickListener {
    private ProgressBar progressBar;
    private TextView noResultTextView;
    private RecyclerView recyclerView;
    /**
     * Filled only from blocked-user query results and replaced whole by clear then addAll on each
     * successful load; a failed load leaves the previous contents in place.
     */
    private ArrayList<User> blockedUserList;
    /**
     * Created only in updateView when the list is non-empty; updateView1 reuses it instead of
     * making a new one.
     */
    private ChatBlockedUsersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_blocked_user);
        blockedUserList = new ArrayList<User>();
        initToolbarForV3();
        ImageView imageView = findViewById(R.id.action_cancel);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        View imageViewNavigate = findViewById(R.id.ic_font_size);
        imageViewNavigate.setVisibility(View.INVISIBLE);
        setTitle(getString(R.string.sb_text_user_blocked));
        noResultTextView = findViewById(R.id.no_result_found_textview);
        recyclerView = findViewById(R.id.blocked_user_recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecorationV3 dividerItemDecoration = new DividerItemDecorationV3(this,
                R.color.divider_listing_item_color, R.dimen.dp_1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The spinner stays visible until the query callback runs, whether the query succeeds or
        // fails.
        progressBar.setVisibility(View.VISIBLE);
        // Every page of the blocked-user query is loaded before the result is handled.
        ChatUtils.loadBlockedUsers(new UsersHandler() {
            @Override
            public void onResult(@Nullable List<User> list, @Nullable SendbirdException e) {
                progressBar.setVisibility(View.GONE);
                // On failure the list keeps its empty starting state, so updateView then shows the
                // no-result text.
                if (e != null) {
                    e.printStackTrace();
                } else {
                    blockedUserList.clear();
                    blockedUserList.addAll(list);
                }
                updateView();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.action_cancel) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(@NonNull String userId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setPositiveButton(R.string.sb_text_user_unblock, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The spinner is shown before the network check so it covers both the request and
                // the reload that follows; each branch below hides it again, the success path only
                // after the reload ends.
                progressBar.setVisibility(View.VISIBLE);
                dialog.dismiss();
                if (NetworkUtil.getConnectivity(ChatBlockedUserActivity.this, false)) {
                    SendbirdChat.unblockUser(userId, new CompletionHandler() {
                        @Override
                        public void onResult(@Nullable SendbirdException e) {
                            if (e == null) {
                                // Success triggers a fresh query instead of removing the row
                                // locally, so the shown list matches the server's block list.
                                updateBlockedUserList();
                            } else {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(ChatBlockedUserActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    progressBar.setVisibility(View.GONE);
                    showToastShort(R.string.seem_like_u_r_offline);
                }
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setMessage(R.string.sb_text_alert_unblock_user).setTitle(R.string.sb_text_user_unblock);
        AlertDialog alert = alertDialog.create();
        // Touches outside the dialog do not cancel it, so it closes through its buttons.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Reloads after an unblock. Unlike the first load, it refreshes the existing adapter through
     * updateView1 and hides the spinner only after the view is updated.
     */
    private void updateBlockedUserList() {
        ChatUtils.loadBlockedUsers(new UsersHandler() {
            @Override
            public void onResult(@Nullable List<User> list, @Nullable SendbirdException e) {
                if (e != null) {
                    e.printStackTrace();
                } else {
                    blockedUserList.clear();
                    blockedUserList.addAll(list);
                }
                updateView1();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Used after the first load. An empty list shows the no-result text; otherwise a new adapter
     * is built over blockedUserList and attached.
     */
    private void updateView() {
        if (blockedUserList == null || !(blockedUserList.size() > 0)) {
            noResultTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noResultTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new ChatBlockedUsersAdapter(this, blockedUserList, this);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Same visibility rule as updateView, but it calls notifyDataSetChanged on the adapter made
     * earlier, so it relies on updateView having run with a non-empty list.
     */
    private void updateView1() {
        if (blockedUserList == null || !(blockedUserList.size() > 0)) {
            noResultTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noResultTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Static flag on ChatCustomChannelListFragment, set here before super.onResume and reset
        // in onPause, so it tracks whether this screen is in the foreground.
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
     * cancelAll removes every notification this app has posted. The null check covers
     * getSystemService returning no manager.
     */
    public void clearNotification() {
        NotificationManager notificationMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationMgr != null) {
            notificationMgr.cancelAll();
        }
    }
}
