/*
 * Lists blocked chat users from the Sendbird SDK, showing each nickname and profile picture, and
 * reports the tapped user's id through OnBlockedUserClickListener. The adapter keeps the very list
 * passed to its constructor, and setData refills that same list in place before redrawing.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sendbird.android.user.User;

import java.util.ArrayList;

public class ChatBlockedUsersAdapter extends RecyclerView.Adapter<ChatBlockedUsersAdapter.UserListViewHolder>implements AppConstant {

    private Context mContext;
    private OnBlockedUserClickListener onClickListener;
    private ArrayList<User> blockedUserList;
    private DisplayImageOptions displayOptions;

    public interface OnBlockedUserClickListener {
        void onItemClick(String id);
    }


    public ChatBlockedUsersAdapter(Context context, ArrayList<User> alUserList, OnBlockedUserClickListener onClickListener) {
        mContext = context;
        blockedUserList = alUserList;
        this.onClickListener = onClickListener;

        // Every image state (loading, empty URL and failure) shows the default user icon, and
        // loaded images are cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_user)
                .showImageForEmptyUri(R.drawable.icon_user)
                .showImageOnFail(R.drawable.icon_user).cacheOnDisk(true)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();


    }

    @Override
    public UserListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_block_user, parent, false));
    }

    @Override
    public void onBindViewHolder(final UserListViewHolder holder, int position) {
        // The User is captured as final so the click listener built below reports this row's id;
        // rebinding a recycled holder replaces that listener with one for the new user.
        final User currentUser = blockedUserList.get(position);
        holder.userName.setText(currentUser.getNickname());

        // No base URL is passed, so the profile URL is used as it stands.
        UtilityFunctions.displayImage(holder.profileImage, null, currentUser.getProfileUrl(), displayOptions);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onItemClick(currentUser.getUserId());
            }
        });

    }

    /**
     * Clears and refills the list held since construction, so the constructor's caller sees the
     * change as well. Passing that same list object would empty it before the copy.
     * notifyDataSetChanged then redraws every row.
     */
    public void setData(ArrayList<User> blockedUserList) {
        this.blockedUserList.clear();
        this.blockedUserList.addAll(blockedUserList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return blockedUserList.size();
    }

    class UserListViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        RelativeLayout container;
        TextView userName;

        private UserListViewHolder(View itemView) {
            super(itemView);
            this.profileImage = (ImageView) itemView.findViewById(R.id.chat_user_image);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            userName = (TextView) itemView.findViewById(R.id.chat_username);
        }
    }


}
