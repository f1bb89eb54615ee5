/*
 * Holds the child views of one list row and offers helpers that show, hide or restyle parts of
 * that row from model data while an item is bound. The constructor looks up every child view once
 * by id, and the check methods then run per item during binding. Most check methods set a value on
 * both branches of their condition, so a recycled row does not keep the state of the item it
 * showed before. Attachment, image, star, read-state, mark and sub-group tag helpers each touch
 * only their own views, so callers can call any subset in any order.
 */
package com.app.twoway.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.object.FavouritesModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Implements AppConstant only to reach its constants without qualifying them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements AppConstant {

    public LinearLayout layoutNewsFeedItem;
    public LinearLayout containerSubGroupTag;
    public TextView label;
    public TextView title;
    public TextView issue_highlight;
    public TextView attachment;
    public TextView description;
    public TextView feedsDate;
    public CardView cardViewImageFeeds;
    public ImageView imageViewFeeds;
    public ImageView imageViewStar;
    public CircleImageView readUnreadImageView;
    /**
     * Divider shown or hidden together with the attachment label by changeStateForAttachment.
     */
    public View verticalDivider;

    public LinearLayout layoutBottomData;
    public ImageView markUnmarkImageView, imageviewEventLocation;

    public BaseViewHolder(View view) {
        super(view);

        layoutNewsFeedItem = view.findViewById(R.id.linear_layout_news_feed_item);
        containerSubGroupTag = view.findViewById(R.id.container_subgroup_tag);
        label = view.findViewById(R.id.textview_feeds_label);
        title = view.findViewById(R.id.textview_feeds_title);
        issue_highlight = view.findViewById(R.id.textview_feeds_issue_highlight);
        attachment = view.findViewById(R.id.textview_feeds_attachment);
        description = view.findViewById(R.id.textview_description);
        feedsDate = view.findViewById(R.id.textview_feeds_date);
        cardViewImageFeeds = view.findViewById(R.id.cardview_image_feeds);
        imageViewFeeds = view.findViewById(R.id.imageview_news_feed);
        imageViewStar = view.findViewById(R.id.imageview_star);
        // findViewById returns null when an id is absent from the inflated layout, so a helper
        // should only be called for rows whose layout contains the view it touches.
        readUnreadImageView = view.findViewById(R.id.unreade_item_view);
        markUnmarkImageView = view.findViewById(R.id.image_view_mark_unmark);
        verticalDivider = view.findViewById(R.id.view_vertical_divider);
        imageviewEventLocation = view.findViewById(R.id.imageview_event_location);

        layoutBottomData = view.findViewById(R.id.layout_bottom_data);
    }

    /* Check for attachment of document */
    public void checkForAttachment(ParentObJ parentObJ, Context context) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing documents string hides
        // the attachment label and divider.
        if (!TextUtils.isEmpty(parentObJ.documents)) {
            // The count shown comes from the list returned by getFinalDocList, not from the raw
            // comma split, so entries it drops are not counted.
            ArrayList<String> finalDocList = UtilityFunctions.getFinalDocList(parentObJ.documents.split(","), context);
            if (finalDocList.size() > 0) {
                // A size of 1 picks the single_attachment format and any larger size picks the
                // attachment format, with the count passed as a string; for example two entries
                // give the attachment format filled with "2".
                String message = String.format((finalDocList.size() == 1 ? context.getString(R.string.single_attachment) : context.getString(R.string.attachment)), String.valueOf(finalDocList.size()));
                attachment.setText(message);
                changeStateForAttachment(View.VISIBLE);
            } else {
                changeStateForAttachment(View.GONE);
            }
        } else {
            changeStateForAttachment(View.GONE);
        }
    }

    /**
     * The divider and the label always change together, so the divider never shows without the
     * attachment text.
     */
    private void changeStateForAttachment(int visibility) {
        verticalDivider.setVisibility(visibility);
        attachment.setVisibility(visibility);
    }

    public void checkForImage(String imageBaseUrl, String imageUrl, DisplayImageOptions options) {
        // A null or empty imageUrl hides the whole card; otherwise the image is loaded with the
        // given options and the card is shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            UtilityFunctions.displayImage(imageViewFeeds, imageBaseUrl, imageUrl, options);
            changeStateForImage(View.VISIBLE);
        } else {
            changeStateForImage(View.GONE);
        }
    }

    private void changeStateForImage(int visibility) {
        cardViewImageFeeds.setVisibility(visibility);
    }

    public void checkForFavourite(FavouritesModel favouritesModel) {
        // Only the value 1 counts as a favourite; any other value, including 0, shows the plain
        // star.
        if (favouritesModel.isFavourite == 1) {
            imageViewStar.setImageResource(R.drawable.ic_star_yellow_v3);
        } else {
            imageViewStar.setImageResource(R.drawable.ic_star_v3);
        }
    }

    /**
     * To show category tag for Newsletter
     */
    public void setLabelForNewsletter(ParentObJ parentObJ, Context context) {
        UtilityFunctions.setLabelTextForNewsletter(parentObJ, context, label);
    }

    public void checkForSurveyState(JsonModels.SurveyObj surveyObj) {
        // The unread dot is hidden once a survey is completed, expired or started, so it shows
        // only for surveys that are not started, not completed and not expired.
        if (surveyObj.is_completed == 1 || surveyObj.isExpired || surveyObj.is_started == 1) {
            readUnreadImageView.setVisibility(View.GONE);
        } else {
            readUnreadImageView.setVisibility(View.VISIBLE);
        }
    }

    public void checkForReadUnread(ParentObJ parentObJ) {
        // Only read_status 1 counts as read; any other value shows the unread indicator.
        if (parentObJ.read_status == 1) {
            readUnreadImageView.setVisibility(View.GONE);
        } else {
            readUnreadImageView.setVisibility(View.VISIBLE);
        }
    }

    public void checkForReadUnreadDoc(DocumentJsonModel.Document document) {
        // Same rule as checkForReadUnread, applied to a document model instead of a ParentObJ.
        if (document.read_status == 1) {
            readUnreadImageView.setVisibility(View.GONE);
        } else {
            readUnreadImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets callers set the unread indicator directly, bypassing the model checks.
     */
    public void setVisibilityForReadUnread(int visibility) {
        readUnreadImageView.setVisibility(visibility);
    }

    public void setLeftDrawableForEvent(Context context) {
        // Sets only the left drawable and passes null for top, right and bottom, which clears any
        // drawables already on those sides.
        feedsDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock_listing_v3), null, null, null);
    }

    // For Mark, unmark functionality
    public void checkForMarkUnmark(boolean isMarkUnMarked, ParentObJ parentObJ) {
        // Visibility follows the flag, while the icon follows parentObJ.isChecked; the icon is set
        // even when the view is hidden, so it is already right when the view is shown again.
        markUnmarkImageView.setVisibility(isMarkUnMarked ? View.VISIBLE : View.GONE);
        markUnmarkImageView.setImageResource(parentObJ.isChecked ? R.drawable.ic_checked_v3 : R.drawable.ic_unchecked_grey_v3);
    }

    // Function to show sub groups tags which appear below the card contents
    public void checkForSubGroupTagData(Context context, ParentObJ parentObJ, boolean wrapContent) {
        // The tag size is the dp_20 dimension converted to pixels and passed along with the item's
        // airline_group_codes.
        UtilityFunctions.setSubGroupTagData(context, containerSubGroupTag, parentObJ.airline_group_codes, UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_20), wrapContent);
    }

    // Function to show sub groups tags which appear below the card contents for Survey screen
    public void checkForSurveySubGroupTagData(Context context, ParentObJ parentObJ, boolean wrapContent) {
        // Same as checkForSubGroupTagData but sized from the dp_30 dimension.
        UtilityFunctions.setSubGroupTagData(context, containerSubGroupTag, parentObJ.airline_group_codes, UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_30), wrapContent);
    }

    public void checkForSubGroupTagDataForReports(Context context, boolean wrapContent) {
        // Passes an empty group-code string instead of an item's codes, sized from dp_20.
        UtilityFunctions.setSubGroupTagData(context, containerSubGroupTag, "", UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_20), wrapContent);
    }
}
