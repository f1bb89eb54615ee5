/*
 * Feeds a ListView of surveys, one row per survey. loadData appends surveys and records a server
 * time. getView compares that time with each survey's expiry_date to mark the survey expired,
 * colour its dates and choose its status texts. clearData empties the list, and the adapter works
 * with PinnedSectionListView without pinning any row.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.fragments.SurveyFragment;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.PinnedSectionListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.json.JSONArray;

public class SurveyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter, AppConstant {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<JsonModels.SurveyObj> mSurveyObjArrayList;
    private SurveyFragment mFragment;
    /**
     * Date text colours: green for open surveys, the expired colour once expiry_date is past.
     */
    private int mGreenColor, mExpiryDateColor;
    /**
     * Shows the survey placeholder while loading, for an empty URI and on failure, and caches
     * images in memory and on disk.
     */
    private final DisplayImageOptions options;
    /**
     * Set by loadData and compared directly with expiry_date, so it must use the same units.
     */
    private long mServerTime;
    private Resources mResources;

    public SurveyAdapter(Context context, SurveyFragment fragShiftChart) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mFragment = fragShiftChart;
        mSurveyObjArrayList = new ArrayList<>();
        mResources = mContext.getResources();
        mGreenColor = ContextCompat.getColor(mContext,R.color.green_light);
        mExpiryDateColor = ContextCompat.getColor(mContext,R.color.survey_expired_date_color);

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.survey_placeholder)
                .showImageForEmptyUri(R.drawable.survey_placeholder)
                .showImageOnFail(R.drawable.survey_placeholder)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public void loadData(ArrayList<JsonModels.SurveyObj> surveyArrayList, long currentTime) {
        // Appends rather than replaces, so a full reload needs clearData first; the latest call's
        // time overwrites the previous one.
        mSurveyObjArrayList.addAll(surveyArrayList);
        mServerTime = currentTime;
        notifyDataSetChanged();
    }

    public void clearData() {
        mSurveyObjArrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSurveyObjArrayList.size();
    }

    @Override
    public JsonModels.SurveyObj getItem(int position) {
        // A position past the end gives null, and getView then returns the row without binding it.
        if (position >= mSurveyObjArrayList.size()) return null;
        return mSurveyObjArrayList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates a row and builds its holder only when there is no recycled view; recycled views
        // get their holder back from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_survey, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        JsonModels.SurveyObj surveyObj = getItem(position);
        if (surveyObj == null) return view;
        // Example: an expiry_date of 1000 with mServerTime 1200 gives -200, so the survey counts
        // as expired. isExpired is rewritten on the survey object at every bind.
        long remainingDays = surveyObj.expiry_date - mServerTime;
        surveyObj.isExpired = (surveyObj.expiry_date - mServerTime < 0);

        viewHolder.pastDays.setTextColor(surveyObj.isExpired ? mExpiryDateColor : mGreenColor);
        viewHolder.surveyDate.setTextColor(surveyObj.isExpired ? mExpiryDateColor : mGreenColor);
        viewHolder.pastDays.setText(TimeUtils.getRemainingTimeToExpire(mResources, remainingDays));
        // Example: total_questions 1 gives the count followed by the singular question string; any
        // other count uses the plural.
        String surveyLeftString = surveyObj.total_questions + " " +
                (surveyObj.total_questions == 1 ? mResources.getString(R.string.question) : mResources.getString(R.string.questions));
        // Zero means no right-hand text. Completed surveys show the done text; started, unexpired
        // surveys show incomplete with continue; all others show the question count.
        int stringRightRes = 0;
        if (surveyObj.is_completed == 1) {
            surveyLeftString = mResources.getString(R.string.done);
        } else if (surveyObj.is_started == 1 && !surveyObj.isExpired) {
            surveyLeftString = mResources.getString(R.string.survey_incomplete);
            stringRightRes = R.string.continue_text;
        }

        // Checked after the status branch, so an expired survey with participants and visible
        // results shows see results whether or not it was completed.
        if (surveyObj.isExpired && surveyObj.total_participant > 0 && surveyObj.show_results == 1) {
            stringRightRes = R.string.see_results;
        }


        viewHolder.leftTextView.setText(surveyLeftString);
        // The chart icon appears on the right of the left text only when show_results is 1.
        viewHolder.leftTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, surveyObj.show_results == 1 ? R.drawable.ic_barchrt_survey : 0, 0);

        if (stringRightRes != 0) {
            viewHolder.rightTextView.setVisibility(View.VISIBLE);
            viewHolder.rightTextView.setText(stringRightRes);
        } else {
            viewHolder.rightTextView.setVisibility(View.GONE);
        }
        // The tick image is shown only for completed surveys.
        viewHolder.yesImageView.setVisibility(surveyObj.is_completed == 1 ? View.VISIBLE : View.GONE);

        UtilityFunctions.displayImage(viewHolder.imageView,
                "https://media.example/uploads/survey/",
                surveyObj.image, options);

        // expiry_date is scaled by 1000 before TimeUtils formats it.
        viewHolder.surveyDate.setText(TimeUtils.getDate(surveyObj.expiry_date * 1000L).toUpperCase());
        viewHolder.eventTitle.setText(surveyObj.name);
        return view;
    }

    @Override
    public boolean isItemViewTypePinned(int i) {
        // No row type is pinned, so the list shows no pinned headers.
        return false;
    }

    /**
     * Holds one row's views, found once per inflated row and reused through the view's tag.
     */
    private class ViewHolder implements View.OnClickListener {
        final ImageView imageView, yesImageView;
        final TextView leftTextView, rightTextView, surveyDate, eventTitle, pastDays;

        private ViewHolder(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.image_view_events);
            surveyDate = (TextView) itemView.findViewById(R.id.event_date);
            eventTitle = (TextView) itemView.findViewById(R.id.event_title);
            pastDays = (TextView) itemView.findViewById(R.id.txtview_past_day);
            leftTextView = (TextView) itemView.findViewById(R.id.leftTextView);
            rightTextView = (TextView) itemView.findViewById(R.id.rightTextView);
            yesImageView = (ImageView) itemView.findViewById(R.id.image_yes);
        }

        @Override
        public void onClick(View view) {
            // Acts only when NetworkUtil reports a connection. It reads an Integer position from
            // the clicked view's tag and sends a request through RequestApi with that item's
            // string form inside a JSON array.
            if (NetworkUtil.getConnectivity(mContext, true)) {
                int pos = (Integer) view.getTag();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(String.valueOf(getItem(pos)));
                RequestApi.getInstance().markReadOrUnreadRequest(mFragment, mContext,
                        2, jsonArray, "1", pos, 0);
            }
        }
    }
}
