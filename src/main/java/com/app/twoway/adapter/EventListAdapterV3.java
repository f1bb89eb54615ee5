package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.BaseViewHolder;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.fragments.EventsFragment;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.views.PinnedSectionListView;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * {@link android.widget.BaseAdapter} responsible for setting up the list view.
 * This Adapter is capable to sections.
 */
public class EventListAdapterV3 extends BaseAdapter implements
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
    private OnFavouriteItemClickListener mOnFavouriteItemClickListener;
    private boolean mIsMark;
    private boolean mHasEvents;

    private OnEventListener mOnEventListener;

    /**
     * Constructor to initializes all the objects with parameters.
     */
    public EventListAdapterV3(Context context, EventsFragment fragment, OnFavouriteItemClickListener onFavouriteItemClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mFragment = fragment;
        mPastEventsList = new ArrayList<>();
        mUpcomingEventsList = new ArrayList<>();
        mResources = mContext.getResources();
        mOnFavouriteItemClickListener = onFavouriteItemClickListener;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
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

    public boolean getIsMark() {
        return mIsMark;
    }

    public void setIsMark(boolean isMark) {
        mIsMark = isMark;
        notifyDataSetChanged();
    }

    public void setListener (OnEventListener listener) {
        mOnEventListener = listener;
    }

    public void setHasEvents(boolean isHasEvent) {
        mHasEvents = isHasEvent;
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
        if (!mHasEvents)
            return 0;
        else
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
                if (mIsShowingPastEvent && getPastEventsSize() != 0)
                    v.findViewById(R.id.view_divider_past_event_section).setVisibility(View.VISIBLE);
                else
                    v.findViewById(R.id.view_divider_past_event_section).setVisibility(View.GONE);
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
                    v = mInflater.inflate(R.layout.item_events_layout, null);
                    viewHolder = new ViewHolder(v);
                    v.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) v.getTag();
                }
                EventJsonModel.Event rowItem = getItem(position);

                if (rowItem == null) {
                    break;
                }

                if (position == getCount() - 1) {
                    viewHolder.dividerItem.setVisibility(View.GONE);
                } else {
                    viewHolder.dividerItem.setVisibility(View.VISIBLE);
                }

                String imagePath = "https://media.example/uploads/event/thumb_";

                viewHolder.imageViewStar.setTag(position);

                updateView(
                        viewHolder,
                        imagePath,
                        rowItem.image,
                        options,
                        rowItem);

                viewHolder.feedsDate.setText(TimeUtils.getEventDateTime(mResources,
                        rowItem.eventTimestamp * 1000L, rowItem.eventEndTimestamp * 1000L).toUpperCase());

                viewHolder.setLeftDrawableForEvent(mContext);
                viewHolder.title.setText(rowItem.subject);
                viewHolder.imageviewEventLocation.setVisibility(View.VISIBLE);
                viewHolder.issue_highlight.setText(rowItem.location);

                viewHolder.readUnreadTextView.setTag(position);
                viewHolder.readTextView.setTag(position);

                viewHolder.readUnreadTextView.setVisibility(rowItem.read_status == 1 ? View.VISIBLE : View.GONE);
                viewHolder.readTextView.setVisibility(rowItem.read_status != 1  ? View.VISIBLE : View.GONE);
                viewHolder.swipeLayout.setSwipeEnabled(!mIsMark);
                break;
        }
        return v;
    }


    private void updateView(ViewHolder viewHolder, String imageURL,
                            String imageName, DisplayImageOptions displayImageOptions, ParentObJ item) {
        viewHolder.checkForImage(imageURL, imageName, displayImageOptions);
        viewHolder.checkForAttachment(item, mContext);
        viewHolder.checkForFavourite(item);
        viewHolder.checkForReadUnread(item);
        viewHolder.checkForMarkUnmark(mIsMark, item);
        viewHolder.checkForSubGroupTagData(mContext, item, getIsMark());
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

    public ArrayList<EventJsonModel.Event> getDataList() {
        return mUpcomingEventsList;
    }

    public interface OnEventListener {
        void sendRequest(int position, boolean isMark);
    }

    private class ViewHolder extends BaseViewHolder implements View.OnClickListener {
        public View dividerItem;
        TextView readUnreadTextView;
        TextView readTextView;
        SwipeLayout swipeLayout;

        private ViewHolder(View view) {
            super(view);
            dividerItem = view.findViewById(R.id.view_divider_event_item);
            imageViewStar.setOnClickListener(this);
            label.setVisibility(View.GONE);
            readUnreadTextView = view.findViewById(R.id.textview_unread);
            readTextView = view.findViewById(R.id.textview_read);
            swipeLayout = view.findViewById(R.id.swipe);

            readUnreadTextView.setOnClickListener(this);
            readTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.imageview_star:
                    if (!mIsMark && mOnFavouriteItemClickListener != null)
                        mOnFavouriteItemClickListener.onFavouriteItemClick(position);
                    break;

                case R.id.textview_unread:
                    mOnEventListener.sendRequest((Integer) v.getTag(), false);
                    break;

                case R.id.textview_read:
                    mOnEventListener.sendRequest((Integer) v.getTag(), true);
                    break;

            }
        }
    }
}
