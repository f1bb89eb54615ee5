/*
 * Shows destinations either grouped by continent or as one flat, searchable list, and a toolbar
 * text item switches between the two. onActivityCreated asks DestinationHelper for locally stored
 * data and, when online, also fetches destination settings. Each onDataLoaded callback repaints
 * the continent adapter and, if online and no list request is running, asks the server for changes
 * since the helper's timestamp. A completed list request pushes the helper's area list into both
 * adapters, while the settings response is written into AppPreference. isLoading gates list
 * requests across onDataLoaded, pull-to-refresh and the response callbacks, and isGridIcon decides
 * which adapter the ListView holds and how clicks and the toolbar label behave.
 */
package com.app.twoway.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.activity.DestinationActivity;
import com.app.twoway.activity.DestinationDetailsActivity;
import com.app.twoway.adapter.ContinentListAdapter;
import com.app.twoway.adapter.DestinationListAdapter;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.destination.DestinationHelper;
import com.app.twoway.listener.KeyboardVisibilityEventListener;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.KeyboardVisibilityEvent;
import com.app.twoway.util.NetworkUtil;

public class DestinationFragment extends BaseFragment implements OnDataLoadListener, SwipeRefreshLayout.OnRefreshListener,
		AppRequest, AdapterView.OnItemClickListener, View.OnClickListener, FirebaseAnalyticsConstant {

	private TextView mTextShowGroup;
	/**
	 * False while the ListView holds the continent adapter and true while it holds the searchable
	 * destination adapter; changeListing is the only place it flips.
	 */
	private boolean isGridIcon = false;
	private ListView mListView;
	/**
	 * Created lazily on the first switch to the flat list, so it is null until then; the
	 * TextWatcher and onRequestCompleted check for null before using it.
	 */
	private DestinationListAdapter mDestinationListAdapter;
	private ContinentListAdapter mContinentListAdapter;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView mNoResultFoundTextView;

	private DestinationHelper mHelper;
	private View mSearchViewHeader;
	private EditText mSearchView;
	private ImageView mImageViewCross;
	private TextView mCancel;
	/**
	 * Stops overlapping destination-list requests. It is cleared only when a list response
	 * completes or a list request fails.
	 */
	private boolean isLoading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Logs a screen-view analytics event under destination_screen each time the view is
		// created, then inflates the layout without attaching it.
		restartApp();
		Bundle itemData = new Bundle();
		itemData.putString("item_name", "DESTINATION SCREEN");
		eventAnalytic(itemData, "destination_screen");
		return inflater.inflate(R.layout.fragment_destination, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initToolbar();
		String strTitle = NavListStringData.getInstance(getActivity()).getDestinationString();
		setTitle(TextUtils.isEmpty(strTitle) ? getString(R.string.destinations) : strTitle);
		initToolbarItemViews();
		initViews();
		mHelper = DestinationHelper.getInstance(getActivity());
		// loadData reports back through onDataLoaded; it is skipped when the swipe layout already
		// reports a refresh in progress.
		if (!mSwipeRefreshLayout.isRefreshing()) {
			mHelper.loadData(this);
		}
		// The settings request never sets isLoading, and its response is handled in
		// onRequestCompleted under tag_destination_setting.
		boolean isConnected = NetworkUtil.getConnectivity(getActivity(), false);
		if (isConnected) {
			RequestApi.getInstance().getDestinationSettings(this, getActivity());
		}
	}

	private void initToolbarItemViews() {
		Toolbar toolbar = (Toolbar) findView(R.id.app_bar);
		mTextShowGroup = (TextView) toolbar.findViewById(R.id.textview_toolbar_item1);
		mTextShowGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				changeListing();
			}
		});
	}

	/**
	 * Going back to continents resets the destination adapter, clears the search text (which fires
	 * the TextWatcher), and hides the search header and keyboard. Going to the flat list first
	 * detaches the current adapter, then creates the destination adapter once, seeded from
	 * mHelper.getAreaList(), so mHelper must already be set. The flag flips afterwards, and
	 * invalidateOptionsMenu makes onCreateOptionsMenu relabel the toggle.
	 */
	private void changeListing() {
		if (isGridIcon) {
			mDestinationListAdapter.reset();
			mSearchView.setText("");
			mCancel.setVisibility(View.GONE);
			mListView.setAdapter(mContinentListAdapter);
			changeStateForSearchViewHeader(View.GONE);
			hideKeyBoard(getActivity());
		} else {
			mListView.setAdapter(null);
			if (mDestinationListAdapter == null) {
				mDestinationListAdapter = new DestinationListAdapter(getActivity(), this, null, false);
				mDestinationListAdapter.onDataSetChanged(mHelper.getAreaList());
			}
			mListView.setAdapter(mDestinationListAdapter);
			changeStateForSearchViewHeader(View.VISIBLE);
		}
		isGridIcon = !isGridIcon;
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		mTextShowGroup.setVisibility(View.VISIBLE);
		// The label names the listing a tap would switch to: show_group while the flat list is up,
		// show_list while continents are up.
		mTextShowGroup.setText(getString(isGridIcon ? R.string.show_group : R.string.show_list));
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDataLoaded(String tag) {
		// Helper callbacks can arrive after the fragment has lost its activity or view, and they
		// are dropped in that case.
		if (getActivity() == null || getView() == null) return;
		mContinentListAdapter.onDataSetChanged(mHelper.getAreaList());
		
		boolean isConnected = NetworkUtil.getConnectivity(getActivity(), false);
		// Only one list request runs at a time. isLoading is cleared again in onRequestCompleted
		// or onRequestFailed, and the server is asked only for changes since
		// mHelper.getTimeStamp().
		if (!isLoading && isConnected) {
			isLoading = true;
			if (mHelper != null) {
				RequestApi.getInstance().getDestinationList(this, getActivity(), mHelper != null ? mHelper.getTimeStamp() : "0");
			}
		}
	}

	@Override
	public void updatedFragment(String tag) {
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reuses the same guarded list request. When offline, or when a request is
		// already running, the spinner stops at once; otherwise it keeps spinning until the
		// request completes or fails.
		boolean isConnected = NetworkUtil.getConnectivity(getActivity(), false);
		if (!isLoading && isConnected) {
			isLoading = true;
			if (mHelper != null) {
				RequestApi.getInstance().getDestinationList(this, getActivity(), mHelper != null ? mHelper.getTimeStamp() : "0");
			}
		} else {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		// In continent mode a row opens DestinationActivity only if its continent has a
		// destination whose updated list is non-empty, so other rows ignore taps. In flat mode
		// every row opens DestinationDetailsActivity with its area id and destination id.
		if (!isGridIcon) {
			if ((mContinentListAdapter.getItem(position).destination != null)
					&& (mContinentListAdapter.getItem(position).destination.updated.size() > 0)) {
				Bundle data = new Bundle();
				data.putString("name",
						mContinentListAdapter.getItem(position).name);
				data.putInt("key_id",
						mContinentListAdapter.getItem(position).id);
				switchActivityWithData(DestinationActivity.class, data);
			}
		} else {
			Bundle data = new Bundle();
			data.putInt("key_area_id",
					mDestinationListAdapter.getItem(position).area_id);
			data.putInt("key_id",
					mDestinationListAdapter.getItem(position).id);
			switchActivityWithData(DestinationDetailsActivity.class, data);
		}
	}

	@Override
	public <T> void onRequestStarted(BaseTask<T> task) {
	}

	@Override
	public <T> void onRequestCompleted(BaseTask<T> task) {
		// This runs before the activity check, so a list response that arrives after the fragment
		// detached still unlocks further list requests.
		if (!task.getRequestTag().equalsIgnoreCase("tag_destination_setting")) isLoading = false;
		if (getActivity() == null || getView() == null) return;
		// The spinner stops for both request kinds.
		mSwipeRefreshLayout.setRefreshing(false);
		if (task.getRequestTag().equalsIgnoreCase("tag_destination_setting")) {
			DestinationJsonModel.DestinationSetting mData = (DestinationJsonModel.DestinationSetting) task.getResponseObject();
			if (mData != null && mData.data != null) {
				// Flags arrive as integers: 1 enables a feature and any other value disables it.
				AppPreference.getInstance(getActivity()).setIsRatingEnabled(mData.data.enable_rating == 1);
                AppPreference.getInstance(getActivity()).setShowReviewBelow(mData.data.des_review_below);
				AppPreference.getInstance(getActivity()).setDelayDays(mData.data.delay_days);
				AppPreference.getInstance(getActivity()).setReviewTags(mData.data.review_tags);
                AppPreference.getInstance(getActivity()).setIsCheckInOutDateRequired(mData.data.is_checkin_checkout_date_required == 1);
			}
		} else {
			// Both adapters are refreshed from the helper's area list; the flat one is refreshed
			// only if it has been created.
			mContinentListAdapter.onDataSetChanged(mHelper.getAreaList());
			if (mDestinationListAdapter != null)
				mDestinationListAdapter.onDataSetChanged(mHelper.getAreaList());
			isLoading = false;
		}
	}

	@Override
	public <T> void onRequestFailed(BaseTask<T> task) {
		// Unlike onRequestCompleted, this returns before clearing isLoading when the activity is
		// gone.
		if (getActivity() == null) return;
		// Only a failed list request clears isLoading. A failed settings request leaves it set.
		if (!task.getRequestTag().equalsIgnoreCase("tag_destination_setting")) {
			isLoading = false;
		}
		mSwipeRefreshLayout.setRefreshing(false);
	}

	private void changeStateForSearchViewHeader(int visibility) {
		mSearchViewHeader.setVisibility(visibility);
	}

	private void initViews() {
		mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_list);
		mContinentListAdapter = new ContinentListAdapter(getActivity());
		mListView = (ListView) findView(R.id.list);
		mListView.setAdapter(mContinentListAdapter);
		mListView.setOnItemClickListener(this);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mNoResultFoundTextView = (TextView) findView(R.id.no_result_found);

		mSearchViewHeader = findView(R.id.layout_search_view_header);
		mImageViewCross = (ImageView) mSearchViewHeader.findViewById(R.id.img_view_cross);
		mCancel = (TextView) mSearchViewHeader.findViewById(R.id.cancel_text);
		mSearchView = (EditText) mSearchViewHeader.findViewById(R.id.edit_text_search);

		mImageViewCross.setOnClickListener(this);
		mCancel.setOnClickListener(this);

		// On the keyboard's search action, the keyboard closes and Cancel is dimmed. Returning
		// false lets the EditText run its default handling as well.
		mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideKeyBoard(getActivity());
					changeCancelTextColor(R.color.black_50_percent_opacity);
				}
				return false;
			}
		});

		mSearchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text hides the clear icon. Once the adapter exists, the filter is applied
				// on every change, so clearing the text applies an empty filter.
				if (TextUtils.isEmpty(s)) {
					mImageViewCross.setVisibility(View.INVISIBLE);
				} else {
					mImageViewCross.setVisibility(View.VISIBLE);
					if (mDestinationListAdapter != null) {
						mDestinationListAdapter.getFilter().filter(s);
					}
				}

				if (s == null || mDestinationListAdapter == null) return;
				String enteredSerachText = s.toString();
				mDestinationListAdapter.getFilter().filter(enteredSerachText);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// When the keyboard opens, Cancel shows in full black and the field stays focusable; when
		// it closes, the field only loses focus and Cancel stays visible. The listener is
		// registered on the activity and removed in onDestroy.
		KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
			@Override
			public void onVisibilityChanged(boolean isOpen, int keyboardHeightInPx) {
				if (isOpen) {
					changeCancelTextColor(R.color.black);
					mCancel.setVisibility(View.VISIBLE);
					mSearchView.setFocusable(true);
				} else {
					mSearchView.clearFocus();
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Both handlers clear the search and filter the destination adapter with an empty string,
		// so they rely on changeListing having created that adapter. Cancel also hides itself and
		// the keyboard, while the clear icon keeps Cancel shown and refocuses the field for new
		// input.
		switch (view.getId()) {
			case R.id.cancel_text:
				mCancel.setVisibility(View.GONE);
				mImageViewCross.setVisibility(View.GONE);
				mSearchView.setText("");
				mDestinationListAdapter.getFilter().filter("");
				hideKeyBoard(getActivity());
				break;

			case R.id.img_view_cross:
				mCancel.setVisibility(View.VISIBLE);
				mSearchView.setFocusable(true);
				mSearchView.requestFocus();
				mImageViewCross.setVisibility(View.INVISIBLE);
				mSearchView.setText("");
				mDestinationListAdapter.getFilter().filter("");
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (getActivity() != null) {
			KeyboardVisibilityEvent.removeListener(getActivity());
		}
	}

	private void changeCancelTextColor(int color) {
		// This is skipped until initViews has bound the Cancel view.
		if (mCancel != null) {
			mCancel.setTextColor(ContextCompat.getColor(TwoWayApp.getApp(), color));
		}
	}

	public void setNoResultFoundVisibility(boolean list) {
		// true shows the no-result message; false removes it from the layout with GONE.
		mNoResultFoundTextView.setVisibility(list ? View.VISIBLE : View.GONE);
	}
}
