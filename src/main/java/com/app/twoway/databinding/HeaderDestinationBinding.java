/*
 * Binds the destination header layout to typed public fields: text labels, two rating bars, a
 * pager with its page indicator, an expandable section, three indicator views and two included
 * divider layouts. Either inflate overload builds the tree from header_destination and hands its
 * root to bind. bind checks every required child in a fixed order and constructs the binding only
 * after all 35 lookups succeed; otherwise it throws naming the first missing ID. The two dividers
 * are exposed as nested bindings rather than views, so their own children are reached through
 * those objects.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.expandable.ExpandableLayout;
import com.app.twoway.views.SimpleRatingBar;
import com.app.twoway.widget.CirclePageIndicator;
import com.app.twoway.widget.SfUiRegularTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class HeaderDestinationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SfUiRegularTextView airwayInfo;

    @NonNull
    public final SimpleRatingBar averageRatingBar;

    @NonNull
    public final SfUiSemiBoldTextView contactInfo;

    /**
     * Holds the nested binding, not the included view; bind creates it from the view found under
     * divider_review_down.
     */
    @NonNull
    public final DividerDialogHorizontalLayoutBinding dividerReviewDown;

    /**
     * Built like dividerReviewDown but from the view found under divider_review_up; the two are
     * separate instances even though they share a type.
     */
    @NonNull
    public final DividerDialogHorizontalLayoutBinding dividerReviewUp;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final SfUiRegularTextView hotelInfo;

    @NonNull
    public final CirclePageIndicator indicator;

    /**
     * Typed as plain View, so any view class in the layout satisfies the lookup; the same holds
     * for indicatorHotel and indicatorTransport.
     */
    @NonNull
    public final View indicatorAirport;

    @NonNull
    public final View indicatorHotel;

    @NonNull
    public final View indicatorTransport;

    @NonNull
    public final SfUiRegularTextView info1;

    @NonNull
    public final ImageView info1Map;

    @NonNull
    public final SfUiRegularTextView info2;

    @NonNull
    public final SfUiRegularTextView info3;

    @NonNull
    public final SfUiSemiBoldTextView infoName1;

    @NonNull
    public final SfUiSemiBoldTextView infoName2;

    @NonNull
    public final SfUiSemiBoldTextView infoName3;

    @NonNull
    public final SimpleRatingBar lastRating;

    /**
     * A plain TextView rather than one of the SfUi text view classes, as are ratingCount and
     * tvHotelLocation; code using these fields can rely only on TextView methods.
     */
    @NonNull
    public final TextView lastReview;

    @NonNull
    public final LinearLayout layoutMap;

    @NonNull
    public final LinearLayout linearLayoutAirport;

    @NonNull
    public final LinearLayout linearLayoutHotel;

    @NonNull
    public final LinearLayout linearLayoutTransport;

    @NonNull
    public final LinearLayout ownReviewLayout;

    @NonNull
    public final SfUiSemiBoldTextView rateHotel;

    @NonNull
    public final TextView ratingCount;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final ImageView reviewArrow;

    @NonNull
    public final LinearLayout showOwnReview;

    @NonNull
    public final SfUiRegularTextView taxiInfo;

    @NonNull
    public final SfUiSemiBoldTextView tempInfo;

    @NonNull
    public final SfUiRegularTextView tempInfoDetail;

    @NonNull
    public final TextView tvHotelLocation;

    /**
     * The last child bind looks up: if it alone is missing, the error names view_pager after all
     * 34 earlier lookups have run.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, which passes each looked-up argument after a null
     * check; every looked-up field is non-null once construction finishes.
     */
    private HeaderDestinationBinding(@NonNull LinearLayout rootView, @NonNull SfUiRegularTextView airwayInfo,
                                     @NonNull SimpleRatingBar averageRatingBar,
                                     @NonNull SfUiSemiBoldTextView contactInfo,
                                     @NonNull DividerDialogHorizontalLayoutBinding dividerReviewDown,
                                     @NonNull DividerDialogHorizontalLayoutBinding dividerReviewUp,
                                     @NonNull ExpandableLayout expandableLayout,
                                     @NonNull SfUiRegularTextView hotelInfo, @NonNull CirclePageIndicator indicator,
                                     @NonNull View indicatorAirport, @NonNull View indicatorHotel,
                                     @NonNull View indicatorTransport, @NonNull SfUiRegularTextView info1,
                                     @NonNull ImageView info1Map, @NonNull SfUiRegularTextView info2,
                                     @NonNull SfUiRegularTextView info3, @NonNull SfUiSemiBoldTextView infoName1,
                                     @NonNull SfUiSemiBoldTextView infoName2, @NonNull SfUiSemiBoldTextView infoName3,
                                     @NonNull SimpleRatingBar lastRating, @NonNull TextView lastReview,
                                     @NonNull LinearLayout layoutMap, @NonNull LinearLayout linearLayoutAirport,
                                     @NonNull LinearLayout linearLayoutHotel,
                                     @NonNull LinearLayout linearLayoutTransport,
                                     @NonNull LinearLayout ownReviewLayout,
                                     @NonNull SfUiSemiBoldTextView rateHotel, @NonNull TextView ratingCount,
                                     @NonNull LinearLayout ratingLayout, @NonNull ImageView reviewArrow,
                                     @NonNull LinearLayout showOwnReview, @NonNull SfUiRegularTextView taxiInfo,
                                     @NonNull SfUiSemiBoldTextView tempInfo,
                                     @NonNull SfUiRegularTextView tempInfoDetail,
                                     @NonNull TextView tvHotelLocation, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.airwayInfo = airwayInfo;
        this.averageRatingBar = averageRatingBar;
        this.contactInfo = contactInfo;
        this.dividerReviewDown = dividerReviewDown;
        this.dividerReviewUp = dividerReviewUp;
        this.expandableLayout = expandableLayout;
        this.hotelInfo = hotelInfo;
        this.indicator = indicator;
        this.indicatorAirport = indicatorAirport;
        this.indicatorHotel = indicatorHotel;
        this.indicatorTransport = indicatorTransport;
        this.info1 = info1;
        this.info1Map = info1Map;
        this.info2 = info2;
        this.info3 = info3;
        this.infoName1 = infoName1;
        this.infoName2 = infoName2;
        this.infoName3 = infoName3;
        this.lastRating = lastRating;
        this.lastReview = lastReview;
        this.layoutMap = layoutMap;
        this.linearLayoutAirport = linearLayoutAirport;
        this.linearLayoutHotel = linearLayoutHotel;
        this.linearLayoutTransport = linearLayoutTransport;
        this.ownReviewLayout = ownReviewLayout;
        this.rateHotel = rateHotel;
        this.ratingCount = ratingCount;
        this.ratingLayout = ratingLayout;
        this.reviewArrow = reviewArrow;
        this.showOwnReview = showOwnReview;
        this.taxiInfo = taxiInfo;
        this.tempInfo = tempInfo;
        this.tempInfoDetail = tempInfoDetail;
        this.tvHotelLocation = tvHotelLocation;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot to a
     * container itself, and the root gets no parent-generated layout params.
     */
    @NonNull
    public static HeaderDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with parent but attach false gives the root layout params generated by that
        // parent without adding it yet.
        View root = inflater.inflate(R.layout.header_destination, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so bind walks the same subtree whether or not it is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static HeaderDestinationBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching, and a null result breaks straight to the error
        // lines after the block, so id then identifies the view that was not found.
        missingId: {
            // The lookup order decides which ID is reported when several views are missing. For
            // example, if both info2 and layout_map are absent, only info2 is named, because its
            // break comes first and layout_map is never searched.
            id = R.id.airway_info;
            // findChildViewById searches the root's children, not the root itself, and returns
            // null when nothing below it has this ID.
            SfUiRegularTextView airwayInfo = ViewBindings.findChildViewById(rootView, id);
            if (airwayInfo == null) {
                break missingId;
            }

            id = R.id.average_rating_bar;
            SimpleRatingBar averageRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (averageRatingBar == null) {
                break missingId;
            }

            id = R.id.contact_info;
            SfUiSemiBoldTextView contactInfo = ViewBindings.findChildViewById(rootView, id);
            if (contactInfo == null) {
                break missingId;
            }

            id = R.id.divider_review_down;
            // The included divider is first fetched as a plain View, because only its presence is
            // checked here before it is wrapped.
            View dividerReviewDown = ViewBindings.findChildViewById(rootView, id);
            if (dividerReviewDown == null) {
                break missingId;
            }
            // Wrapping right after the null check means the divider's own bind runs before the
            // later lookups; if it throws, views such as expandable_layout are never checked.
            DividerDialogHorizontalLayoutBinding binding_dividerReviewDown = DividerDialogHorizontalLayoutBinding.bind(dividerReviewDown);

            id = R.id.divider_review_up;
            View dividerReviewUp = ViewBindings.findChildViewById(rootView, id);
            if (dividerReviewUp == null) {
                break missingId;
            }
            // The second divider is wrapped the same way, as an independent binding over the
            // divider_review_up view.
            DividerDialogHorizontalLayoutBinding binding_dividerReviewUp = DividerDialogHorizontalLayoutBinding.bind(dividerReviewUp);

            id = R.id.expandable_layout;
            // The result is cast to the declared type on assignment, so a view of a different
            // class under this ID surfaces as ClassCastException here rather than as a null.
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.hotel_info;
            SfUiRegularTextView hotelInfo = ViewBindings.findChildViewById(rootView, id);
            if (hotelInfo == null) {
                break missingId;
            }

            id = R.id.indicator;
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicator_airport;
            // The three indicator views need no narrower type, so this lookup accepts whatever
            // view holds the ID.
            View indicatorAirport = ViewBindings.findChildViewById(rootView, id);
            if (indicatorAirport == null) {
                break missingId;
            }

            id = R.id.indicator_hotel;
            View indicatorHotel = ViewBindings.findChildViewById(rootView, id);
            if (indicatorHotel == null) {
                break missingId;
            }

            id = R.id.indicator_transport;
            View indicatorTransport = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTransport == null) {
                break missingId;
            }

            id = R.id.info1;
            SfUiRegularTextView info1 = ViewBindings.findChildViewById(rootView, id);
            if (info1 == null) {
                break missingId;
            }

            id = R.id.info1_map;
            ImageView info1Map = ViewBindings.findChildViewById(rootView, id);
            if (info1Map == null) {
                break missingId;
            }

            id = R.id.info2;
            SfUiRegularTextView info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 == null) {
                break missingId;
            }

            id = R.id.info3;
            SfUiRegularTextView info3 = ViewBindings.findChildViewById(rootView, id);
            if (info3 == null) {
                break missingId;
            }

            id = R.id.info_name1;
            SfUiSemiBoldTextView infoName1 = ViewBindings.findChildViewById(rootView, id);
            if (infoName1 == null) {
                break missingId;
            }

            id = R.id.info_name2;
            SfUiSemiBoldTextView infoName2 = ViewBindings.findChildViewById(rootView, id);
            if (infoName2 == null) {
                break missingId;
            }

            id = R.id.info_name3;
            SfUiSemiBoldTextView infoName3 = ViewBindings.findChildViewById(rootView, id);
            if (infoName3 == null) {
                break missingId;
            }

            id = R.id.last_rating;
            SimpleRatingBar lastRating = ViewBindings.findChildViewById(rootView, id);
            if (lastRating == null) {
                break missingId;
            }

            id = R.id.last_review;
            TextView lastReview = ViewBindings.findChildViewById(rootView, id);
            if (lastReview == null) {
                break missingId;
            }

            // Example: with every view from airway_info through last_review present and layout_map
            // absent, this break runs with id equal to R.id.layout_map, and the thrown message
            // ends with id/layout_map.
            id = R.id.layout_map;
            LinearLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.linear_layout_airport;
            LinearLayout linearLayoutAirport = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutAirport == null) {
                break missingId;
            }

            id = R.id.linear_layout_hotel;
            LinearLayout linearLayoutHotel = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutHotel == null) {
                break missingId;
            }

            id = R.id.linear_layout_transport;
            LinearLayout linearLayoutTransport = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTransport == null) {
                break missingId;
            }

            id = R.id.own_review_layout;
            LinearLayout ownReviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownReviewLayout == null) {
                break missingId;
            }

            id = R.id.rate_hotel;
            SfUiSemiBoldTextView rateHotel = ViewBindings.findChildViewById(rootView, id);
            if (rateHotel == null) {
                break missingId;
            }

            id = R.id.rating_count;
            TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
            if (ratingCount == null) {
                break missingId;
            }

            id = R.id.rating_layout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.review_arrow;
            ImageView reviewArrow = ViewBindings.findChildViewById(rootView, id);
            if (reviewArrow == null) {
                break missingId;
            }

            id = R.id.show_own_review;
            // showOwnReview and ownReviewLayout are separate LinearLayout lookups, and each must
            // exist on its own for bind to succeed.
            LinearLayout showOwnReview = ViewBindings.findChildViewById(rootView, id);
            if (showOwnReview == null) {
                break missingId;
            }

            id = R.id.taxi_info;
            SfUiRegularTextView taxiInfo = ViewBindings.findChildViewById(rootView, id);
            if (taxiInfo == null) {
                break missingId;
            }

            id = R.id.temp_info;
            SfUiSemiBoldTextView tempInfo = ViewBindings.findChildViewById(rootView, id);
            if (tempInfo == null) {
                break missingId;
            }

            id = R.id.temp_info_detail;
            SfUiRegularTextView tempInfoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tempInfoDetail == null) {
                break missingId;
            }

            id = R.id.tv_hotel_location;
            TextView tvHotelLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvHotelLocation == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup has succeeded, and the two
            // divider arguments are the nested bindings, not the raw views.
            return new HeaderDestinationBinding((LinearLayout) rootView, airwayInfo, averageRatingBar, contactInfo,
                    binding_dividerReviewDown, binding_dividerReviewUp, expandableLayout, hotelInfo, indicator,
                    indicatorAirport, indicatorHotel, indicatorTransport, info1, info1Map, info2, info3,
                    infoName1, infoName2, infoName3, lastRating, lastReview, layoutMap, linearLayoutAirport,
                    linearLayoutHotel, linearLayoutTransport, ownReviewLayout, rateHotel, ratingCount,
                    ratingLayout, reviewArrow, showOwnReview, taxiInfo, tempInfo, tempInfoDetail, tvHotelLocation,
                    viewPager);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable. The exception type is NullPointerException even though no null was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
