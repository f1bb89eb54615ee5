package com.app.twoway.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.object.NotificationJsonModel.Notification;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

/**
 * Notifications list: the unread ones under their own heading first, then the read ones. Tapping
 * a notification opens the module it is about on the main screen, the way a push notification
 * does.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION = 1;
    private static final int TYPE_ITEM = 2;

    private Context mContext;
    private BaseActivity mActivity;
    private Resources mResources;
    /**
     * Headings (String) and notifications (Notification) in display order.
     */
    private ArrayList<Object> mRows;

    public NotificationsAdapter(Context context, BaseActivity activity) {
        mContext = context;
        mActivity = activity;
        mResources = mContext.getResources();
        mRows = new ArrayList<>();
    }

    /**
     * Replaces the rows. A heading is added only for a part that has notifications.
     */
    public void loadData(ArrayList<Notification> read, ArrayList<Notification> unread) {
        mRows.clear();
        if (unread != null && unread.size() > 0) {
            mRows.add(mResources.getString(R.string.unread_notifications));
            mRows.addAll(unread);
        }
        if (read != null && read.size() > 0) {
            mRows.add(mResources.getString(R.string.read_notifications));
            mRows.addAll(read);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof Notification ? TYPE_ITEM : TYPE_SECTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification_section, parent, false);
            return new SectionHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notifications_list_adapter, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).textSection.setText((String) mRows.get(position));
        } else {
            Notification notification = (Notification) mRows.get(position);
            NotificationHolder notificationHolder = (NotificationHolder) holder;
            notificationHolder.textNotification.setText(notification.message);
            // created_on is in seconds.
            notificationHolder.textTime.setText(TimeUtils.getRemainingTime(mResources, notification.created_on));
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    class SectionHolder extends RecyclerView.ViewHolder {
        TextView textSection;

        SectionHolder(View itemView) {
            super(itemView);
            textSection = itemView.findViewById(R.id.text_section);
        }
    }

    class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textNotification;
        TextView textTime;

        NotificationHolder(View itemView) {
            super(itemView);
            textNotification = itemView.findViewById(R.id.text_notification);
            textTime = itemView.findViewById(R.id.text_time);
            itemView.findViewById(R.id.linearlayout_item).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION || !(mRows.get(position) instanceof Notification)) {
                return;
            }
            Notification notification = (Notification) mRows.get(position);
            // type is the module id of the push payload ("2" newsletter, "3" event and so on). The
            // main screen starts afresh in a new task, so its onCreate routes the bundle to that
            // module as it does for a push notification (a main screen reused through onNewIntent
            // would not).
            Intent intent = new Intent(mActivity, MainTabViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("data", UtilityFunctions.getNotificationBundle(String.valueOf(notification.type), null, true));
            mActivity.startActivity(intent);
        }
    }
}
