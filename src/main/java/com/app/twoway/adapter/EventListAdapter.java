package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.fragments.EventsFragment;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.PinnedSectionListView;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;

/**
 * {@link android.widget.BaseAdapter} responsible for setting up the list view.
 * This Adapter is capable to sections.
 */
public class EventListAdapter extends BaseAdapter implements
        PinnedSectionListView.PinnedSectionListAdapter, AppConstant {
    public static final int VIEW_TYPE_SECTION_UPCOMING = 0;
    public static final int VIEW_TYPE_SECTION_UPCOMING_EMPTY = 1;
    public static final int VIEW_TYPE_SECTION_PAST_EVENT = 2;
    public static final int VIEW_TYPE_ITEM = 3;
    private final DisplayImageOptions options;
    private LayoutInflater mInflater;
    private Context mContext;
    private Resources mResources;
    private ArrayList<EventJsonModel.Event> mPastEventsList;
    private ArrayList<EventJsonModel.Event> mUpcomingEventsList;
    private boolean mIsShowingPastEvent;
    private EventsFragment mFragment;

    /**
     * Constructor to initializes all the objects with parameters.
     */
    public EventListAdapter(Context context, EventsFragment fragment) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mFragment = fragment;
        mPastEventsList = new ArrayList<>();
        mUpcomingEventsList = new ArrayList<>();
        mResources = mContext.getResources();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.thumbnail_image_events)
                .showImageForEmptyUri(R.drawable.thumbnail_image_events)
                .showImageOnFail(R.drawable.thumbnail_image_events)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public void loadData(
            ArrayList<EventJsonModel.Event> upcomingEventsList,
            ArrayList<EventJsonModel.Event> pastEventList) {
        mUpcomingEventsList.clear();
        mPastEventsList.clear();
        mUpcomingEventsList.addAll(upcomingEventsList);
        mPastEventsList.addAll(pastEventList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return (mUpcomingEventsList.size() != 0) ? VIEW_TYPE_SECTION_UPCOMING
                    : VIEW_TYPE_SECTION_UPCOMING_EMPTY;
        } else if ((mUpcomingEventsList.size() + 1) == position) {
            return VIEW_TYPE_SECTION_PAST_EVENT;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        return mUpcomingEventsList.size() + mPastEventsList.size() + 2;
    }

    @Override
    public EventJsonModel.Event getItem(int i) {
        if (i == 0) {
            return null;
        } else if (mUpcomingEventsList.size() > i - 1) {
            return mUpcomingEventsList.get(i - 1);
        } else if (mUpcomingEventsList.size() + 1 != i
                && mPastEventsList.size() > (i - mUpcomingEventsList.size() - 2)) {
            return mPastEventsList.get(i - mUpcomingEventsList.size() - 2);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SECTION_UPCOMING:
                v = mInflater.inflate(R.layout.upcoming_event_header, null);
                break;
            case VIEW_TYPE_SECTION_UPCOMING_EMPTY:
                v = mInflater.inflate(R.layout.empty_upcoming_events_layout, null);
                break;
            case VIEW_TYPE_SECTION_PAST_EVENT:
                v = mInflater.inflate(R.layout.hide_show_event_layout, null);
                TextView btnShowHide = v.findViewById(R.id.txtview_hide_show_event);
                btnShowHide.setText(!mIsShowingPastEvent ?
                        mResources.getString(R.string.show_past_event)
                        : mResources.getString(R.string.hide_past_event));
                btnShowHide.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {

                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            mIsShowingPastEvent = !mIsShowingPastEvent;
                            mFragment.onClickHeader(position);
                        }
                        return true;
                    }
                });


                break;
            case VIEW_TYPE_ITEM:
                if (v == null) {
                    v = mInflater.inflate(R.layout.item_events, null);
                    viewHolder = new ViewHolder(v);
                    v.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) v.getTag();
                }
                EventJsonModel.Event rowItem = getItem(position);
                if (rowItem == null) {
                    break;
                }

                // Set unread view
                if(rowItem.read_status == 1) {
                    viewHolder.unreadItemView.setVisibility(View.VISIBLE);
                    viewHolder.swipeLayout.setSwipeEnabled(true);
                }
                else {
                    viewHolder.unreadItemView.setVisibility(View.GONE);
                    viewHolder.swipeLayout.setSwipeEnabled(false);
                }

                if (rowItem.isPast) {
                    viewHolder.pastDays.setText(TimeUtils.getEventRemainingTime(mResources, rowItem.eventTimestamp));
                    viewHolder.pastDays.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.pastDays.setVisibility(View.GONE);
                }

                UtilityFunctions.displayImage(viewHolder.imageView, "https://media.example/uploads/event/thumb_", rowItem.image, options);
                    viewHolder.eventDate.setText(TimeUtils.getEventDate(mResources, rowItem.eventTimestamp * 1000L, true).toUpperCase());
                    viewHolder.eventTitle.setText(rowItem.subject);
                    viewHolder.eventInfo.setText(rowItem.location);

                // show the attachment icon only if at least one attached document exists
                if (!TextUtils.isEmpty(rowItem.documents)) {
                    String[] str = rowItem.documents.split(",");
                    ArrayList<String> attachmentIds = new ArrayList<>(Arrays.asList(str));

                    for (int i = 0; i < attachmentIds.size(); i++) {
                        try {
                            if (!DocumentHelper.getInstance(mContext).isDocumentExist(Integer.parseInt(attachmentIds.get(i)))) {
                                attachmentIds.remove(i);
                                i--;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                    if (attachmentIds.size() > 0) {
                        viewHolder.attachmentIconRightSide.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.attachmentIconRightSide.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.attachmentIconRightSide.setVisibility(View.GONE);
                }

                viewHolder.unread.setTag(position);
                break;
        }
        return v;
    }

    public int getPastEventsSize() {
        return mPastEventsList.size();
    }

    public int getUpcomingEventsSize() {
        return mUpcomingEventsList.size();
    }

    public boolean isShowingPastEvent() {
        return mIsShowingPastEvent;
    }

    // pin the upcoming and past event section headers
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 2 || viewType == 0;
    }

    private class ViewHolder implements View.OnClickListener {
        private final ImageView imageView;
        private final TextView eventDate;
        private final TextView eventTitle;
        private final LinearLayout attachmentIconRightSide;
        private final TextView eventInfo;
        final TextView pastDays;
        final View unreadItemView;
        final View unread;
        final SwipeLayout swipeLayout;

        private ViewHolder(View view) {
            imageView = view.findViewById(R.id.image_view_events);
            eventDate = view.findViewById(R.id.event_date);
            eventTitle = view.findViewById(R.id.event_title);
            attachmentIconRightSide = view.findViewById(R.id.attachment_icon_right_side);

            eventInfo = view.findViewById(R.id.event_info);
            pastDays = view.findViewById(R.id.txtview_past_day);
            unreadItemView = view.findViewById(R.id.unreade_item_view);
            unread = view.findViewById(R.id.unread);
            swipeLayout = view.findViewById(R.id.swipe);

            unread.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (NetworkUtil.getConnectivity(mContext, true)) {
                int position = (Integer) v.getTag();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(String.valueOf(getItem(position).id));
                RequestApi.getInstance().markReadOrUnreadRequest(mFragment, mContext, 2, jsonArray, "1", position, 0);
            }
        }
    }
}
