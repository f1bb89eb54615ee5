/*
 * Backs a list of survey cards: pages of surveys arrive through loadData and are appended, and
 * getView binds each row against the server time from the latest page. Binding also writes
 * isExpired into each model, so the flag reflects the last bind. The row's left text and right
 * action follow from the completion, start and expiry flags together with show_results. Image,
 * state and tag parts are filled by helpers inherited from BaseViewHolder.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.BaseViewHolder;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Survey list of the surveys screen, in card rows (item_survey_layout) like the other V3 lists.
 * Each row shows the survey's state: its question count, done, or incomplete, and on the right
 * "continue" or "see results".
 */
public class SurveyAdapterV3 extends BaseAdapter implements AppConstant {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<JsonModels.SurveyObj> mSurveyObjArrayList;
    /**
     * Resolved once here: the green colour marks surveys still open and the other colour marks
     * expired ones, for both the date and the remaining-time text.
     */
    private int mGreenColor, mExpiryDateColor;
    /**
     * The placeholder covers loading, an empty image and a failed load alike; images are cached in
     * memory and on disk.
     */
    private final DisplayImageOptions options;
    /**
     * In the same unit as expiry_date, which getView treats as seconds when it multiplies by 1000
     * for the date text.
     */
    private long mServerTime;
    private Resources mResources;

    public SurveyAdapterV3(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mSurveyObjArrayList = new ArrayList<>();
        mResources = mContext.getResources();
        mGreenColor = ContextCompat.getColor(mContext, R.color.green_light);
        mExpiryDateColor = ContextCompat.getColor(mContext, R.color.survey_expired_date_color);

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.survey_placeholder)
                .showImageForEmptyUri(R.drawable.survey_placeholder)
                .showImageOnFail(R.drawable.survey_placeholder)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    /**
     * Appends a page of surveys to the rows already loaded. The server time replaces the one that
     * expiry is measured against.
     */
    public void loadData(ArrayList<JsonModels.SurveyObj> surveyArrayList, long currentTime) {
        // Appends rather than replaces, so a reload from the first page needs clearData first.
        mSurveyObjArrayList.addAll(surveyArrayList);
        mServerTime = currentTime;
        notifyDataSetChanged();
    }

    public void clearData() {
        // mServerTime is left as it is until the next loadData.
        mSurveyObjArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * The live list of loaded surveys, in row order.
     */
    public ArrayList<JsonModels.SurveyObj> getDataList() {
        // The adapter's own list is returned, not a copy, so changes by the caller alter the rows
        // and show after the next notifyDataSetChanged.
        return mSurveyObjArrayList;
    }

    @Override
    public int getCount() {
        return mSurveyObjArrayList.size();
    }

    @Override
    public JsonModels.SurveyObj getItem(int position) {
        // Out-of-range positions give null instead of throwing, and getView then returns the row
        // unbound.
        if (position < 0 || position >= mSurveyObjArrayList.size()) return null;
        return mSurveyObjArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Each inflated row gets its holder once, kept in the tag, so recycled rows skip the view
        // lookups and the hiding done in the holder's constructor.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_survey_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        JsonModels.SurveyObj surveyObj = getItem(position);
        if (surveyObj == null) return view;
        // Expired only once the expiry time has passed the server time; the flag is kept in the
        // model because the surveys screen reads it when a row is tapped.
        long remainingTime = surveyObj.expiry_date - mServerTime;
        // Example: expiry 1000 and server time 1200 give -200, expired; equal times give 0, which
        // still counts as open.
        surveyObj.isExpired = remainingTime < 0;

        viewHolder.checkForImage("https://media.example/uploads/survey/", surveyObj.image, options);
        viewHolder.checkForSurveyState(surveyObj);
        viewHolder.checkForSurveySubGroupTagData(mContext, surveyObj, false);
        viewHolder.title.setText(surveyObj.name);
        // expiry_date is multiplied to milliseconds for the date text, which is shown in upper
        // case.
        viewHolder.feedsDate.setText(TimeUtils.getDate(surveyObj.expiry_date * 1000L).toUpperCase());
        viewHolder.feedsDate.setTextColor(surveyObj.isExpired ? mExpiryDateColor : mGreenColor);
        // The signed difference is passed on, so for an expired survey it is negative.
        viewHolder.issue_highlight.setText(TimeUtils.getRemainingTimeToExpire(mResources, remainingTime));
        viewHolder.issue_highlight.setTextColor(surveyObj.isExpired ? mExpiryDateColor : mGreenColor);

        // Default left text is the question count, singular only for exactly one, for example "5
        // questions"; the branches below may replace it.
        String surveyLeftString = surveyObj.total_questions + " " +
                (surveyObj.total_questions == 1 ? mResources.getString(R.string.question) : mResources.getString(R.string.questions));
        int stringRightRes = 0;
        // Completion wins over being started; a started survey that has expired falls back to the
        // question count and gets no continue action.
        if (surveyObj.is_completed == 1) {
            surveyLeftString = mResources.getString(R.string.done);
        } else if (surveyObj.is_started == 1 && !surveyObj.isExpired) {
            surveyLeftString = mResources.getString(R.string.survey_incomplete);
            stringRightRes = R.string.continue_text;
        }
        // Results can be seen once the survey has expired, when it has participants and shows its
        // results.
        if (surveyObj.isExpired && surveyObj.total_participant > 0 && surveyObj.show_results == 1) {
            stringRightRes = R.string.see_results;
        }
        viewHolder.stateLeftTextView.setText(surveyLeftString);
        // The chart icon depends only on show_results, not on expiry or participants.
        viewHolder.stateLeftTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, surveyObj.show_results == 1 ? R.drawable.ic_barchrt_survey : 0, 0);
        // A zero resource means no action; the view is hidden explicitly so a recycled row does
        // not keep an earlier row's text.
        if (stringRightRes != 0) {
            viewHolder.stateRightTextView.setVisibility(View.VISIBLE);
            viewHolder.stateRightTextView.setText(stringRightRes);
        } else {
            viewHolder.stateRightTextView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The shared card views (title, date, highlight, image, tags) come from BaseViewHolder; only
     * the two state texts are looked up here.
     */
    private class ViewHolder extends BaseViewHolder {
        final TextView stateLeftTextView, stateRightTextView;

        private ViewHolder(View itemView) {
            super(itemView);
            stateLeftTextView = (TextView) itemView.findViewById(R.id.textview_survey_state1);
            stateRightTextView = (TextView) itemView.findViewById(R.id.textview_survey_state2);
            // Surveys have no label, attachments, favourites or selection mode.
            label.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            attachment.setVisibility(View.GONE);
            verticalDivider.setVisibility(View.GONE);
            imageViewStar.setVisibility(View.GONE);
            markUnmarkImageView.setVisibility(View.GONE);
            imageviewEventLocation.setVisibility(View.GONE);
        }
    }
}
