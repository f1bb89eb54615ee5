/*
 * Builds ViewPager pages for current-issue items, each showing a title, a description and an
 * action text whose tap opens a screen chosen by the item's ntype. The page list starts as a copy
 * of the current-issue list held by the ParsedData singleton, and onDataChanged replaces it as a
 * whole. Because getItemPosition answers POSITION_NONE, every page is rebuilt after a data change.
 * A tap on the action text goes through onClick to startActivity(CurrentIssueObj), which stores
 * the item's issue data in ParsedData, routes by type, and then casts the context to MainActivity
 * for the transition and drawer. Touches on the action text are passed to an optional listener
 * without being consumed.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.twoway.R;
import com.app.twoway.activity.ApplicationInformationActivity;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.EventActivity;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.activity.MainActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.ReportDetailsActivity;
import com.app.twoway.activity.ReportTypeActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.ReportsJsonModel;

import java.util.ArrayList;

public class CurrentIssuePagerAdapter extends PagerAdapter implements AppConstant, View.OnClickListener, View.OnTouchListener {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * The adapter's own list; callers' lists are copied in with addAll, so later changes to a
	 * caller's list show only after onDataChanged.
	 */
	ArrayList<JsonModels.CurrentIssueObj> mData;
	/**
	 * Called for type 4 items with no null check, so it must be set before such an item can be
	 * tapped.
	 */
	private onReportDataClickedListener mReportClickedListener;
	private OnViewPagerChildTouchListener mOnViewPagerChildTouchListener;

	public interface onReportDataClickedListener {
		public void onReportClicked(int id);
	}

	public interface OnViewPagerChildTouchListener {
		public void onTouch(MotionEvent event);
	}

	public CurrentIssuePagerAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mData = new ArrayList<>();
		// Starts from the current snapshot held by ParsedData; pages exist before any
		// onDataChanged call.
		mData.addAll(ParsedData.getInstance().getmCurrentIssueObjArrayList());
	}
	
	/**
	 * A null list is ignored and the current pages stay; otherwise the contents are replaced and
	 * the pager is told to rebuild.
	 */
	public void onDataChanged(ArrayList<JsonModels.CurrentIssueObj> arrayList){
		if (arrayList != null) {
			mData.clear();
			mData.addAll(arrayList);
			notifyDataSetChanged();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		JsonModels.CurrentIssueObj object = mData.get(position);
		// Inflated with no parent and then added to the container explicitly below; the view
		// itself is returned as the page key.
		View view = mLayoutInflater.inflate(R.layout.current_issue_item_layout, null);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(object.title);
		
		TextView mTextView = (TextView) view.findViewById(R.id.action_text_view);
		mTextView.setText(object.action_bar_text);
		// The tag carries the item so onClick can recover it without knowing the page position.
		mTextView.setTag(object);
		mTextView.setOnTouchListener(this);
		mTextView.setOnClickListener(this);
		
		TextView content = (TextView) view.findViewById(R.id.content_text_view);
		content.setText(object.description);
		
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page view is its own key object, matching what instantiateItem returns.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every page as gone, so after notifyDataSetChanged the pager destroys and recreates
		// all pages, even those at unchanged positions.
		return POSITION_NONE;
	}

	@Override
	public void onClick(View v) {
		JsonModels.CurrentIssueObj object = (JsonModels.CurrentIssueObj) v.getTag();
		switch (v.getId()) {
		case R.id.action_text_view:
			startActivity(object);
			break;
		}
	}
	
	public void setmReportClickedListener(onReportDataClickedListener mReportClickedListener) {
		this.mReportClickedListener = mReportClickedListener;
	}
	
	/**
	 * Routes by ntype: 1, 2 and 3 open newsletter, event and journal screens, 4 hands nid to the
	 * report listener, and 5 looks up a report group. Any other value opens nothing. Every path
	 * then applies the bottom-to-top transition and closes the drawer, which needs the context to
	 * be a MainActivity.
	 */
	public void startActivity(JsonModels.CurrentIssueObj object){
		ParentObJ parentObJ = object.issue_data;
		// Stored before the switch, so ParsedData holds this item's issue data for every type,
		// including those that open no screen.
		ParsedData.getInstance().setmParentObJ(parentObJ);
		switch (object.ntype) {
		case 1:
			startActivity(parentObJ, NewsletterDetailActivity.class);
			break;
		case 2: 
			startActivity(parentObJ, EventActivity.class);
			break;
		case 3:
			startActivity(parentObJ, JournalDetailActivity.class);
			break;
		case 4:
			mReportClickedListener.onReportClicked(object.nid);
			break;
		case 5:
			// Looks the group up by the item's nid; when none is cached, an alert is shown instead
			// of opening the report type screen.
			ReportsJsonModel.ReportGroup group = (ReportsJsonModel.ReportGroup) ReportsGroupHelper.getInstance().getReportGroups().getByKey(object.nid);
			if(group != null){
				Bundle bundle;
				bundle = new Bundle();
				bundle.putInt("key_report_id", group.id);
				bundle.putString("key_report_name", group.name);
				// Flags the report type screen as reached from a current issue.
				bundle.putBoolean("key_current_issue", true);
				((BaseActivity) mContext).switchActivityWithData(ReportTypeActivity.class, bundle);
			}else
				((BaseActivity) mContext).showNoAttributeAlertDialog(mContext.getResources().getString(R.string.no_report_group_data_msg));
			break;
		default:
			break;
		}
		((MainActivity) mContext).overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
		((MainActivity) mContext).closeDrawer();
	}
	
	/**
	 * Opens a report type. A null type or a type with no stored attributes shows an alert and
	 * stops; otherwise a bundle is built and the info screen opens when has_info_screen is 1, else
	 * the report details screen.
	 */
	public void openReportType(ReportsJsonModel.ReportType data) {
		Bundle bundle;
		if (data == null)
			((BaseActivity) mContext).showNoAttributeAlertDialog(mContext.getResources().getString(R.string.no_report_type));
		else {
			// Check record for report attribute and if no proceed with
			// appropriate message
			if (ReportAttributeHelper.getInstance(mContext).getAttributeDataFromDatabase(data.id).size() < 1) {
				((BaseActivity) mContext).showNoAttributeAlertDialog(mContext.getResources().getString(R.string.no_attribute_msg));
				// Returns before any bundle is built, so no screen opens when the type has no
				// attributes.
				return;
			}
			bundle = new Bundle();
			bundle.putInt("key_report_id", data.id);
			bundle.putString("key_report_name", data.name);
			// Falls back to the hint: a description of "" or null with hint_desc "Describe it"
			// sends "Describe it".
			String desc = TextUtils.isEmpty(data.description) ? data.hint_desc : data.description;
			bundle.putString("key_report_desc", desc);
			// Only the value 1 counts as anonymous; 0, 2 or any other value gives false.
			bundle.putBoolean("anonymous", data.is_anonymous == 1 ? true : false);
			if (data.has_info_screen == 1) {
				// The info-screen extras are added only on this branch, so the report details
				// screen never receives them.
				bundle.putInt("hasinfoscreen", data.has_info_screen);
				bundle.putString("infoscreen_content", data.info_screen_content);
				bundle.putString("terms_conditions", data.terms_conditions);
				bundle.putString("image", data.image);
				((BaseActivity) mContext).switchActivityWithData(ApplicationInformationActivity.class, bundle);
			} else
				((BaseActivity) mContext).switchActivityWithData(ReportDetailsActivity.class, bundle);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (mOnViewPagerChildTouchListener != null) {
			mOnViewPagerChildTouchListener.onTouch(event);
		}
		// Returning false leaves the event unconsumed, so the click listener on the same view
		// still fires.
		return false;
	}

	public void setOnViewPagerChildTouchListener(OnViewPagerChildTouchListener onTouchListener) {
		mOnViewPagerChildTouchListener = onTouchListener;
	}
	
	/**
	 * Opens the target only when issue data exists; the documents extra is added only when that
	 * string is non-empty.
	 */
	private void startActivity(ParentObJ parentObJ, Class<?> classz){
		if (parentObJ != null) {
			Intent intent = new Intent(mContext, classz);
			if (!TextUtils.isEmpty(parentObJ.documents)) {
				intent.putExtra("documents_list", parentObJ.documents);
			}
			mContext.startActivity(intent);
		}
	}
}
