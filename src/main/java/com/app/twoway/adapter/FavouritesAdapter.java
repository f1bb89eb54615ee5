/*
 * Shows a user's saved items (newsletters, journals, events and reports) as RecyclerView rows and
 * sends row taps, star taps and RSVP choices back to the owning fragment and listeners. The
 * fragment fills the adapter through onDataChanged, and onBindViewHolder picks a layout variant by
 * checking each item's concrete model type. Shared helpers on the holder set the image,
 * attachment, favourite and read state, while report rows get their comment summary from
 * checkForFeedbackData. Removing an item goes through removeItemFromFavouriteList, which tells the
 * fragment whether to show its empty state. The last RSVP code tapped is kept at adapter level, so
 * it is shared by every row.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.BaseViewHolder;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.fragments.FavouritesFragment;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.FavouritesModel;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Favourites Adapter class.
 *
 */

public class FavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppConstant {

    private Context mContext;
    private ArrayList<FavouritesModel> mFavouritesList;
    private OnItemClickRecyclerView mOnItemClickRecyclerView;
    private OnFavouriteItemClickListener mOnFavouriteItemClickListener;
    /**
     * Built once in the constructor and reused for every row, so images are cached in memory and
     * on disk with ARGB_8888 bitmaps and no placeholder drawables.
     */
    private final DisplayImageOptions options;
    private FavouritesFragment mFavouritesFragment;
    private Resources mResources;
    /**
     * Last RSVP code tapped on any row, starting empty; vibrateOnAttendStatus compares against it
     * so that tapping the same choice again gives no second vibration.
     */
    private String oldStatus = "";

    public FavouritesAdapter(Context context, OnItemClickRecyclerView onItemClickRecyclerView, OnFavouriteItemClickListener onFavouriteItemClickListener, FavouritesFragment favouritesFragment) {
        this.mContext = context;
        this.mOnItemClickRecyclerView = onItemClickRecyclerView;
        this.mOnFavouriteItemClickListener = onFavouriteItemClickListener;
        this.mFavouritesFragment = favouritesFragment;
        mFavouritesList = new ArrayList<>();
        mResources = mContext.getResources();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    /**
     * Returns null instead of throwing for a negative or too-large position, so onBindViewHolder
     * can skip the row.
     */
    public FavouritesModel getItem(int position) {
        if (mFavouritesList != null && position >= 0 && position < mFavouritesList.size()) {
            return mFavouritesList.get(position);
        }
        return null;
    }


    /**
     * The caller must pass an index inside the list, because ArrayList.remove throws otherwise;
     * notifyItemRemoved animates just that row, and the empty-state check runs after the removal
     * so a list that drops to zero shows the empty view.
     */
    public void removeItemFromFavouriteList(int position) {
        if (mFavouritesList != null) {
            mFavouritesList.remove(position);
            notifyItemRemoved(position);
            checkForEmptyFavouriteList();
        }
    }

    /**
     * Hides the fragment's empty view while at least one item remains and shows it once the list
     * is empty.
     */
    private void checkForEmptyFavouriteList() {
        if (mFavouritesList != null && mFavouritesList.size() > 0) {
            mFavouritesFragment.handleEmptyCase(View.GONE);
        } else {
            mFavouritesFragment.handleEmptyCase(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_favourites_layout, parent, false);
        return new FavouritesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so the event-only views, the report comment marker and the
        // attachment icon are reset here before each type branch turns on only what it needs.
        FavouritesViewHolder favouritesViewHolder = (FavouritesViewHolder) holder;
        favouritesViewHolder.eventAttendLayout.setVisibility(View.GONE);
        favouritesViewHolder.issue_highlight.setVisibility(View.VISIBLE);
        favouritesViewHolder.imageviewEventLocation.setVisibility(View.GONE);
        favouritesViewHolder.feedsDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        favouritesViewHolder.attachment.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_attachment_v3), null);
        favouritesViewHolder.unreadCommentView.setVisibility(View.GONE);
        FavouritesModel item = getItem(position);
        if (item != null) {
            // Items that match none of the four model types keep only the reset state above.
            if (item instanceof NewsLettersJsonModel.NewsLetter) {
                final NewsLettersJsonModel.NewsLetter newsLetter = (NewsLettersJsonModel.NewsLetter) item;
                updateView(favouritesViewHolder, "https://storage.example/uploads/newsletter/thumb_", newsLetter.image, options, newsLetter);
                favouritesViewHolder.setLabelForNewsletter(newsLetter, mContext);
                favouritesViewHolder.title.setText(newsLetter.title);
                favouritesViewHolder.issue_highlight.setText(newsLetter.issue_highlights);
                // Stored timestamps are seconds; multiplying by the long literal 1000L gives
                // milliseconds in long arithmetic, e.g. 60 becomes 60000.
                favouritesViewHolder.feedsDate.setText(TimeUtils.getEventDate(mResources, (newsLetter.dateTimeStamp * 1000L), false));

            } else if (item instanceof JournalsJsonModel.JournalObject) {
                final JournalsJsonModel.JournalObject journal = (JournalsJsonModel.JournalObject) item;
                updateView(favouritesViewHolder, "https://storage.example/uploads/journal/thumb_", journal.image, options, journal);
                favouritesViewHolder.label.setText(mResources.getString(R.string.journal));
                int color = ContextCompat.getColor(mContext, R.color.newsfeed_journal_label_color);
                favouritesViewHolder.label.setTextColor(color);
                favouritesViewHolder.title.setText(journal.title);
                favouritesViewHolder.issue_highlight.setText(journal.group_name);
                favouritesViewHolder.feedsDate.setText(TimeUtils.getEventDate(mResources, (journal.dateTimeStamp * 1000L), false));
            } else if (item instanceof EventJsonModel.Event) {
                final EventJsonModel.Event event = (EventJsonModel.Event) item;
                long currentTimeInSeconds = TimeUtils.getCurrentLocalTimeInSeconds();
                // The RSVP buttons appear only when the event takes RSVPs (rsvp == 1) and its
                // start time in seconds is still after the current local time; past events hide
                // them.
                if (event.rsvp == 1 && event.eventTimestamp > currentTimeInSeconds) {
                    favouritesViewHolder.eventAttendLayout.setVisibility(View.VISIBLE);
                } else {
                    favouritesViewHolder.eventAttendLayout.setVisibility(View.GONE);
                }
                // A saved RSVP status selects the matching button; with no status, all three
                // buttons get the default state from UtilityFunctions.
                if (!TextUtils.isEmpty(event.rsvp_status)) {
                    setEventAttendStatus(favouritesViewHolder.going, favouritesViewHolder.cantGo, favouritesViewHolder.mayBe, event.rsvp_status);
                } else {
                    UtilityFunctions.setEventRsvpStatus(mContext, favouritesViewHolder.going, favouritesViewHolder.cantGo, favouritesViewHolder.mayBe);
                }
                updateView(favouritesViewHolder, "https://storage.example/uploads/event/thumb_", event.image, options, event);
                favouritesViewHolder.label.setText(mResources.getString(R.string.event));
                int color = ContextCompat.getColor(mContext, R.color.newsfeed_event_label_color);
                favouritesViewHolder.label.setTextColor(color);
                favouritesViewHolder.title.setText(event.subject);
                // The start and end seconds are both converted to milliseconds, and the combined
                // date-time text is upper-cased for display.
                favouritesViewHolder.feedsDate.setText(TimeUtils.getEventDateTime(mResources, event.eventTimestamp * 1000L, event.eventEndTimestamp * 1000L).toUpperCase());
                favouritesViewHolder.setLeftDrawableForEvent(mContext);
                favouritesViewHolder.imageviewEventLocation.setVisibility(View.VISIBLE);
                favouritesViewHolder.issue_highlight.setText(event.location);
            } else if (item instanceof JsonModels.UpdatedObject) {
                final JsonModels.UpdatedObject updatedObject = (JsonModels.UpdatedObject) item;
                // Report rows use no base URL, and offline reports (offlineReport == 1) pass an
                // empty image instead of their image field.
                updateReportView(favouritesViewHolder, "", updatedObject.offlineReport == 1 ? "" : updatedObject.image,
                        options, updatedObject);
                // The label joins the report word and the report's status with " - ", and its
                // color comes from the report's own color value.
                String labelText = mContext.getString(R.string.report) + " - " + updatedObject.status;
                favouritesViewHolder.label.setText(labelText);
                favouritesViewHolder.label.setTextColor(UtilityFunctions.getColor(mResources, updatedObject.color));
                favouritesViewHolder.title.setText(updatedObject.report_type);
                favouritesViewHolder.issue_highlight.setVisibility(View.GONE);
                favouritesViewHolder.feedsDate.setText(TimeUtils.getDate(updatedObject.created_on * 1000L).toUpperCase());
                checkForFeedbackData(updatedObject, favouritesViewHolder.attachment, favouritesViewHolder.verticalDivider, favouritesViewHolder.unreadCommentView,
                        favouritesViewHolder.adminName, favouritesViewHolder.commentedDate, favouritesViewHolder.readUnreadImageView);
                // Report rows use the attachment text view for the comment count, so its
                // attachment icon is cleared after the feedback check.
                favouritesViewHolder.attachment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    private void setPaddingForFavouritesItem(FavouritesViewHolder newsFeedViewHolder, int paddingBottomResId) {
        int paddingTop = UtilityFunctions.getDimensionInPixels(mContext, R.dimen.dp_8);
        int paddingBottom = UtilityFunctions.getDimensionInPixels(mContext, paddingBottomResId);
        int paddingStart = UtilityFunctions.getDimensionInPixels(mContext, R.dimen.dp_10);
        int paddingEnd = UtilityFunctions.getDimensionInPixels(mContext, R.dimen.dp_10);
        newsFeedViewHolder.layoutNewsFeedItem.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    /**
     * Update Views based on object.
     *
     * @param favouritesViewHolder : reference to feedsviewholder.
     * @param baseUrl              : base url for corresponding image.
     * @param image                : image URl.
     * @param options              : DisplayImageOptions for universal image loader.
     * @param parentObJ            : parent object.
     */
    private void updateView(FavouritesViewHolder favouritesViewHolder, String baseUrl, String image,
                            DisplayImageOptions options, ParentObJ parentObJ) {
        favouritesViewHolder.checkForImage(baseUrl, image, options);
        favouritesViewHolder.checkForAttachment(parentObJ, mContext);
        favouritesViewHolder.checkForFavourite(parentObJ);
        favouritesViewHolder.checkForReadUnread(parentObJ);
        favouritesViewHolder.checkForSubGroupTagData(mContext, parentObJ, false);
    }

    /**
     * Reduced form of updateView for reports: it sets the image, the favourite star and the
     * report-specific subgroup tag data.
     */
    private void updateReportView(FavouritesViewHolder favouritesViewHolder, String baseUrl, String image,
                                  DisplayImageOptions options, JsonModels.UpdatedObject updatedObject) {
        favouritesViewHolder.checkForImage(baseUrl, image, options);
        favouritesViewHolder.checkForFavourite(updatedObject);
        favouritesViewHolder.checkForSubGroupTagDataForReports(mContext, false);
    }

    @Override
    public int getItemCount() {
        return mFavouritesList.size();
    }

    /**
     * Replace list with updated data.
     *
     * @param favouritesModelArrayList : favourites list.
     */
    public void onDataChanged(ArrayList<FavouritesModel> favouritesModelArrayList) {
        if (favouritesModelArrayList != null) {
            mFavouritesList.clear();
            mFavouritesList.addAll(favouritesModelArrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Reuses the attachment view as a comment counter: 1 feedback entry gives "1 " plus the
     * singular string and 3 give "3 " plus the plural string. The unread marker and the
     * read/unread image are shown only when the list is non-empty, reportFeedbackCount is above
     * zero and getLatestFeedback finds an entry with a display name.
     */
    private void checkForFeedbackData(JsonModels.UpdatedObject reportsObjectList, TextView attachments, View verticalDivider, View unreadCommentView, TextView userName, TextView observationHours, CircleImageView readUnreadImageView) {
        boolean feedBackDataAvailable = false;
        if (reportsObjectList.reportFeedback != null && reportsObjectList.reportFeedback.size() > 0) {
            feedBackDataAvailable = true;
            if (reportsObjectList.reportFeedback.size() > 1) {
                attachments.setText(reportsObjectList.reportFeedback.size() + " " + mResources.getString(R.string.report_comments));
            } else {
                attachments.setText(reportsObjectList.reportFeedback.size() + " " + mResources.getString(R.string.report_comment));
            }
            verticalDivider.setVisibility(View.VISIBLE);
            attachments.setVisibility(View.VISIBLE);
            if (reportsObjectList.reportFeedbackCount > 0) {
                JsonModels.FeedBackObject feedBackObject = getLatestFeedback(reportsObjectList.reportFeedback);
                if (feedBackObject != null) {
                    String adminText = feedBackObject.display_name;
                    SpannableString spannableString;
                    // A non-empty status_change_text gives the "commented" sentence. Otherwise the
                    // sentence says the status changed, and the report status after the prefix is
                    // bolded from the prefix length to the prefix length plus the status length.
                    if (!TextUtils.isEmpty(feedBackObject.status_change_text)) {
                        spannableString = new SpannableString(adminText + " " + mResources.getString(R.string.commented_on_this_report));
                    } else {
                        String statusString = adminText + " " + mResources.getString(R.string.changed_status_changed_to) + " ";
                        spannableString = new SpannableString(statusString + reportsObjectList.status);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), statusString.length(), statusString.length() + reportsObjectList.status.length(), 0);
                    }
                    // The display name at the start is always bolded, spanning characters 0 up to
                    // the name's length, e.g. 0 to 4 for a four-letter name.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, adminText.length(), 0);
                    userName.setText(spannableString);
                    observationHours.setText(TimeUtils.getRemainingTime(mResources, feedBackObject.updated_on));
                } else {
                    feedBackDataAvailable = false;
                }
            } else {
                feedBackDataAvailable = false;
            }
        } else {
            verticalDivider.setVisibility(View.GONE);
            attachments.setVisibility(View.GONE);
        }
        unreadCommentView.setVisibility(feedBackDataAvailable ? View.VISIBLE : View.GONE);
        readUnreadImageView.setVisibility(feedBackDataAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the first entry in list order that has a non-empty display_name, or null when none
     * has one.
     */
    private JsonModels.FeedBackObject getLatestFeedback(ArrayList<JsonModels.FeedBackObject> reportFeedbackList) {
        for (JsonModels.FeedBackObject feedBackObject : reportFeedbackList) {
            if (!TextUtils.isEmpty(feedBackObject.display_name)) {
                return feedBackObject;
            }
        }
        return null;
    }

    /**
     * method for setting event attendance status based on its response.
     *
     * @param goingTextView   : reference to view.
     * @param dontGoTextView  : reference to view.
     * @param mayBeTextView   : reference to view.
     * @param formattedStatus : attend status.
     */
    private void setEventAttendStatus(TextView goingTextView, TextView dontGoTextView, TextView mayBeTextView,
                                      String formattedStatus) {
        UtilityFunctions.updateEventRsvpStatus(mContext, goingTextView, dontGoTextView, mayBeTextView,
                formattedStatus);
    }

    /**
     * Binds the row views not covered by BaseViewHolder, namely the RSVP buttons, the comment
     * marker and the admin text, and sends all of its clicks to one onClick.
     */
    public class FavouritesViewHolder extends BaseViewHolder implements View.OnClickListener {

        private LinearLayout layoutFavouriteItem;
        TextView going, cantGo, mayBe;
        LinearLayout eventAttendLayout;
        private View unreadCommentView;
        private TextView adminName, commentedDate;

        /**
         * Constructor for initializing views.
         *
         * @param view view of holder.
         */
        public FavouritesViewHolder(View view) {
            super(view);
            layoutFavouriteItem = view.findViewById(R.id.layout_favourite_item);
            going = view.findViewById(R.id.event_going);
            mayBe = view.findViewById(R.id.event_maybe);
            cantGo = view.findViewById(R.id.event_cant_go);
            eventAttendLayout = view.findViewById(R.id.event_rsvp_layout);
            unreadCommentView = view.findViewById(R.id.unread_comment_view);
            adminName = view.findViewById(R.id.admin_name);
            commentedDate = view.findViewById(R.id.comment_date);
            // The whole row, the star from BaseViewHolder and the three RSVP buttons share this
            // holder as click listener, and onClick tells them apart by view id.
            layoutFavouriteItem.setOnClickListener(this);
            imageViewStar.setOnClickListener(this);
            going.setOnClickListener(this);
            mayBe.setOnClickListener(this);
            cantGo.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each tap passes the holder's current adapter position. The RSVP codes sent to the
            // fragment are 1 for going, 3 for maybe and 2 for can't go, and the same code as a
            // string is passed on to the vibration check.
            switch (view.getId()) {
                case R.id.layout_favourite_item:
                    if (mOnItemClickRecyclerView != null) {
                        mOnItemClickRecyclerView.onItemClick(view, getAdapterPosition());
                    }
                    break;
                case R.id.imageview_star:
                    if (mOnFavouriteItemClickListener != null) {
                        mOnFavouriteItemClickListener.onFavouriteItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.event_going:
                    mFavouritesFragment.attendEvent(1, getAdapterPosition());
                    vibrateOnAttendStatus("1");
                    break;
                case R.id.event_maybe:
                    mFavouritesFragment.attendEvent(3, getAdapterPosition());
                    vibrateOnAttendStatus("3");
                    break;
                case R.id.event_cant_go:
                    mFavouritesFragment.attendEvent(2, getAdapterPosition());
                    vibrateOnAttendStatus("2");
                    break;
            }
        }

        /**
         * Vibrates for 100 ms only when the tapped code differs from oldStatus, then records it.
         * Because oldStatus belongs to the adapter, tapping "going" on one row and then "going" on
         * another row gives no vibration the second time.
         */
        private void vibrateOnAttendStatus(String status) {
            Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (!oldStatus.equals(status)) {
                v.vibrate(100);
            }
            oldStatus = status;
        }
    }
}
