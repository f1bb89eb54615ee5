/*
 * Looks up one destination in the stored area lists and builds a single list screen from it. A
 * header view, inflated once, carries the images, the information sections, the map link and the
 * rating block, and the destination's contacts fill the list below it. onCreate first resolves the
 * destination and then calls initViews, which sets mHeader and mLastRating; showRating reads both,
 * so it must run after initViews. Ratings are read from the local review table through the content
 * provider. A finished review request re-reads that table, and a rating returned from the rating
 * screen updates the user's own rating directly.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.adapter.DestinationAirwayInfoListAdapter;
import com.app.twoway.adapter.ImageViewPagerAdapter;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.contentprovider.TwoWayContentProvider;
import com.app.twoway.database.destination.DestinationHelper;
import com.app.twoway.database.destination.DestinationRatingTable;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.SimpleRatingBar;
import com.app.twoway.widget.CirclePageIndicator;

import java.util.ArrayList;

/**
 * Shows one destination: its images, the airport, hotel and transport information, the routing
 * and temporary information and its contacts, which can be called, mailed or opened from the list.
 * When rating is enabled, the stored rating of the destination is shown and the hotel can be rated
 * through DestinationRatingActivity. The destination comes from the "data" bundle as "key_area_id"
 * and "key_id".
 */
public class DestinationDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Images are stored as file names, and this prefix turns each one into the full address used
     * by the pager and passed on to the rating screen.
     */
    private static final String IMAGE_PREFIX = "https://files.backend.example/uploads/destination/";
    /**
     * Tells the rating screen's answer apart in onActivityResult.
     */
    private static final int REQUEST_CODE_RATING = 1301;

    private DestinationJsonModel.DestinationObj mDestination;
    private View mHeader;
    private SimpleRatingBar mLastRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_destination_details);
        initToolbar();
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            // A missing key reads as 0, so the lookup then matches only an area and a destination
            // whose ids are 0.
            mDestination = getDestination(bundle.getInt("key_area_id"), bundle.getInt("key_id"));
        }
        // An unknown destination leaves the screen empty.
        if (mDestination == null) {
            setTitle("");
            return;
        }
        // The title falls back to the airport name when the city is empty.
        setTitle(TextUtils.isEmpty(mDestination.airport_city) ? mDestination.airport_name : mDestination.airport_city);
        initViews();
        // When rating is disabled, both the stored rating and the server request are skipped, and
        // initViews hides the rating layout.
        if (AppPreference.getInstance(this).getIsRatingEnabled()) {
            showRating();
            // When offline, the stored rating stays as shown, and nothing retries the request
            // later.
            if (NetworkUtil.getConnectivity(this, false)) {
                RequestApi.getInstance().getDestinationReviews(this, this, mDestination.id);
            }
        }
    }

    /**
     * The destination with this id among the destinations of that area, or null.
     */
    private DestinationJsonModel.DestinationObj getDestination(int areaId, int id) {
        DestinationJsonModel.DestinationGroup area = DestinationHelper.getInstance(this).getAreaList().getByKey(areaId);
        // Each level may be null. The search is linear, and the first destination with a matching
        // id wins.
        if (area != null && area.destination != null && area.destination.updated != null) {
            for (DestinationJsonModel.DestinationObj destination : area.destination.updated) {
                if (destination.id == id) {
                    return destination;
                }
            }
        }
        return null;
    }

    private void initViews() {
        ListView listView = (ListView) findViewById(R.id.list);
        // The header takes the list as its parent only for layout parameters and is not attached
        // yet. It is filled first and added as a header at the end of initViews.
        mHeader = getLayoutInflater().inflate(R.layout.header_destination, listView, false);
        setImages();

        String airportName = mDestination.airport_name;
        // The code is appended to the name in brackets; for example, name "Central" with code
        // "ABC" gives "Central (ABC)". An empty name gives just "ABC", and no code leaves the name
        // as it is.
        if (!TextUtils.isEmpty(mDestination.airport_code)) {
            airportName = TextUtils.isEmpty(airportName) ? mDestination.airport_code : airportName + " (" + mDestination.airport_code + ")";
        }
        setSection(R.id.linear_layout_airport, R.id.info_name1, airportName, R.id.info1, mDestination.airport_info);
        setSection(R.id.linear_layout_hotel, R.id.info_name2, mDestination.hotel_name, R.id.info2, mDestination.hotel_info);
        setSection(R.id.linear_layout_transport, R.id.info_name3, mDestination.transport_name, R.id.info3, mDestination.transport_info);
        setText(R.id.tv_hotel_location, mDestination.hotel_address);
        // The three sections follow the stored display order, starting where the airport stands.
        ViewGroup sections = (ViewGroup) mHeader;
        int index = sections.indexOfChild(mHeader.findViewById(R.id.linear_layout_airport));
        // Each listed section is removed and re-inserted at index, which then moves on by one. For
        // example, with the order airport, hotel, transport from child 2 and display_seq
        // {"transport"}, transport moves to 2 and the others follow in their old order. Names that
        // match no section give NO_ID; the lookup then finds no view, and they are skipped.
        for (String section : mDestination.display_seq != null ? mDestination.display_seq : new String[0]) {
            View view = mHeader.findViewById("airport".equals(section) ? R.id.linear_layout_airport
                    : "hotel".equals(section) ? R.id.linear_layout_hotel : "transport".equals(section) ? R.id.linear_layout_transport : View.NO_ID);
            if (view != null) {
                sections.removeView(view);
                sections.addView(view, index++);
            }
        }
        setText(R.id.airway_info, mDestination.routing_info);
        setText(R.id.temp_info_detail, mDestination.temporary_info);
        // The heading is hidden with the text; setText already hides the empty detail view itself.
        mHeader.findViewById(R.id.temp_info).setVisibility(TextUtils.isEmpty(mDestination.temporary_info) ? View.GONE : View.VISIBLE);

        // The map link opens the airport's position; it shows only when both coordinates are known.
        View mapView = mHeader.findViewById(R.id.layout_map);
        // Both coordinates are strings, and the map opens only with both present. Both map views
        // share one click handler.
        if (!TextUtils.isEmpty(mDestination.latitude) && !TextUtils.isEmpty(mDestination.longitude)) {
            mapView.setVisibility(View.VISIBLE);
            mapView.setOnClickListener(this);
            mHeader.findViewById(R.id.info1_map).setOnClickListener(this);
        } else {
            mapView.setVisibility(View.GONE);
        }

        // The adapter gets a list of its own, filled from the model's list. An empty list also
        // hides the contact heading.
        ArrayList<DestinationJsonModel.DestinationContactObj> contacts = new ArrayList<>();
        if (mDestination.destinationContacts != null && mDestination.destinationContacts.updated != null) {
            contacts.addAll(mDestination.destinationContacts.updated);
        }
        mHeader.findViewById(R.id.contact_info).setVisibility(contacts.size() > 0 ? View.VISIBLE : View.GONE);

        mHeader.findViewById(R.id.rating_layout).setVisibility(
                AppPreference.getInstance(this).getIsRatingEnabled() ? View.VISIBLE : View.GONE);
        mHeader.findViewById(R.id.rate_hotel).setOnClickListener(this);
        // Kept as a field because both showRating and onActivityResult set it.
        mLastRating = (SimpleRatingBar) mHeader.findViewById(R.id.last_rating);

        // Passing false for isSelectable keeps the header from acting as a clickable list row.
        listView.addHeaderView(mHeader, null, false);
        DestinationAirwayInfoListAdapter adapter = new DestinationAirwayInfoListAdapter(this);
        listView.setAdapter(adapter);
        adapter.onDataChanged(contacts);
    }

    /**
     * The airport, hotel and transport images, in that order, skipping empty ones. The pager and its
     * indicator are hidden when there is no image; the indicator also when there is only one.
     */
    private void setImages() {
        ArrayList<String> imageList = new ArrayList<>();
        String[] images = {mDestination.airport_image1, mDestination.airport_image2,
                mDestination.hotel_image1, mDestination.hotel_image2,
                mDestination.transport_image1, mDestination.transport_image2};
        for (String image : images) {
            if (!TextUtils.isEmpty(image)) {
                // Empty slots are skipped, so the pager pages run without gaps.
                imageList.add(IMAGE_PREFIX + image);
            }
        }
        ViewPager viewPager = (ViewPager) mHeader.findViewById(R.id.view_pager);
        CirclePageIndicator indicator = (CirclePageIndicator) mHeader.findViewById(R.id.indicator);
        viewPager.setAdapter(new ImageViewPagerAdapter(this, imageList));
        indicator.setViewPager(viewPager);
        viewPager.setVisibility(imageList.size() > 0 ? View.VISIBLE : View.GONE);
        // With two or more images, both the pager and the indicator show; with exactly one, only
        // the pager shows.
        indicator.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A section is hidden when both its name and its information are empty.
     */
    private void setSection(int sectionId, int nameId, String name, int infoId, String info) {
        // The whole section goes only when both texts are empty; setText hides each empty text on
        // its own, so a section with a name but no information shows just the name.
        mHeader.findViewById(sectionId).setVisibility(TextUtils.isEmpty(name) && TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        setText(nameId, name);
        setText(infoId, info);
    }

    private void setText(int id, String text) {
        TextView textView = (TextView) mHeader.findViewById(id);
        // Visibility is set both ways, so each view ends up matching its text whatever the layout
        // started with.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the stored rating of this destination: the average and the number of reviews, and the
     * user's own rating and review when there is one.
     */
    private void showRating() {
        SimpleRatingBar averageRatingBar = (SimpleRatingBar) mHeader.findViewById(R.id.average_rating_bar);
        TextView ratingCount = (TextView) mHeader.findViewById(R.id.rating_count);
        View ownReviewLayout = mHeader.findViewById(R.id.own_review_layout);
        TextView lastReview = (TextView) mHeader.findViewById(R.id.last_review);

        float rating = 0;
        int reviewCount = 0;
        String ownRating = null;
        String ownReview = null;
        // Only the first row for this destination id is read, and all four values keep their
        // defaults when there is none.
        Cursor cursor = getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DESTINATION_REVIEW, null,
                DestinationRatingTable.COLUMN_DESTINATION_ID + "=?", new String[]{String.valueOf(mDestination.id)}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                rating = cursor.getFloat(cursor.getColumnIndex(DestinationRatingTable.COLUMN_RATING));
                reviewCount = cursor.getInt(cursor.getColumnIndex(DestinationRatingTable.COLUMN_REVIEW_COUNT));
                ownRating = cursor.getString(cursor.getColumnIndex(DestinationRatingTable.COLUMN_OWN_RATING));
                ownReview = cursor.getString(cursor.getColumnIndex(DestinationRatingTable.COLUMN_OWN_REVIEW));
            }
            cursor.close();
        }
        averageRatingBar.setRating(rating);
        // For example, 1 gives "1 review", while 0 or 2 gives the plural.
        ratingCount.setText(reviewCount + " " + getString(reviewCount == 1 ? R.string.review : R.string.reviews));

        // An empty own rating means the user has not rated this destination. The stored string is
        // turned into the bar value through UtilityFunctions.parseFloat.
        if (!TextUtils.isEmpty(ownRating)) {
            ownReviewLayout.setVisibility(View.VISIBLE);
            mLastRating.setRating(UtilityFunctions.parseFloat(ownRating));
            lastReview.setText(ownReview);
            lastReview.setVisibility(TextUtils.isEmpty(ownReview) ? View.GONE : View.VISIBLE);
        } else {
            ownReviewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_map:
            case R.id.info1_map:
                UtilityFunctions.redirectToMap(this, mDestination.latitude, mDestination.longitude, mDestination.airport_name);
                break;

            case R.id.rate_hotel:
                Bundle bundle = new Bundle();
                // The destination id goes out as the hotel id.
                bundle.putInt("key_hotel_id", mDestination.id);
                bundle.putString("key_hotel_name", mDestination.hotel_name);
                // The image key is left out when the hotel has no first image.
                if (!TextUtils.isEmpty(mDestination.hotel_image1)) {
                    bundle.putString("key_hotel_image", IMAGE_PREFIX + mDestination.hotel_image1);
                }
                switchActivityForResult(DestinationRatingActivity.class, bundle, REQUEST_CODE_RATING);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted rating shows at once as the user's own rating; the stored rating is then
        // fetched again when online.
        if (requestCode == REQUEST_CODE_RATING && resultCode == RESULT_OK && data != null) {
            mHeader.findViewById(R.id.own_review_layout).setVisibility(View.VISIBLE);
            // Only the bar is set here; the review text is refreshed when showRating runs after
            // the reviews request. A missing selectedRating gives 0.
            mLastRating.setRating(data.getIntExtra("selectedRating", 0));
            if (NetworkUtil.getConnectivity(this, false)) {
                RequestApi.getInstance().getDestinationReviews(this, this, mDestination.id);
            }
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        super.onRequestCompleted(task);
        // The answer has been stored by then, so the rating is read back from the database.
        if ("tag_destination_get_reviews".equalsIgnoreCase(task.getRequestTag()) && !isFinishing()) {
            showRating();
        }
    }
}
