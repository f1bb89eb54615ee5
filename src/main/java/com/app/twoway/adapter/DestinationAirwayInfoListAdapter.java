/*
 * Lists a destination's contact entries, each with an optional title and a value, and acts on a
 * tapped row by its contact_type. An email opens a mail composer, a phone number is dialled
 * through the host activity, and any other type is opened as a web address. Each row's position is
 * stored on its view under a tag keyed by the view's id, so the holder's click handler can find
 * its entry. The phone and web paths cast the context to DestinationDetailsActivity.
 */
package com.app.twoway.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.activity.DestinationDetailsActivity;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

public class DestinationAirwayInfoListAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mLayoutInflater;
	ArrayList<DestinationJsonModel.DestinationContactObj> mListData;

	public DestinationAirwayInfoListAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mListData = new ArrayList<>();
	}
	
	/**
	 * Keeps the caller's list itself, not a copy, and redraws the rows.
	 */
	public void onDataChanged(ArrayList<DestinationJsonModel.DestinationContactObj> contacts) {
		mListData = contacts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public Object getItem(int position) {
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id; entries have no stable id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// New rows get a holder stored as their tag; recycled rows reuse it, so each bind must
		// reset every field it sets.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_destination_detail, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DestinationJsonModel.DestinationContactObj obObj = mListData.get(position);
		// An empty title hides the title view; it is made visible again on the other branch
		// because rows are recycled.
		if (TextUtils.isEmpty(obObj.contact_title))
			holder.title.setVisibility(View.GONE);
		else {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(obObj.contact_title);
		}

		holder.description.setText(!TextUtils.isEmpty(obObj.contact_value) ? obObj.contact_value : "");

		// Rewritten on every bind because a recycled row now stands for a different position;
		// onClick reads it back.
		convertView.setTag(convertView.getId(), position);

		return convertView;
	}

	public class ViewHolder implements View.OnClickListener {

		TextView title, description;

		public ViewHolder(View v) {
			title = (TextView) v.findViewById(R.id.name);
			description = (TextView) v.findViewById(R.id.description);
			v.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			final DestinationJsonModel.DestinationContactObj obObj = mListData.get((int) v.getTag(v.getId()));
			// contact_type is compared case-insensitively, so "EMAIL" and "Phone" match too.
			if (obObj.contact_type.equalsIgnoreCase("email")) {
				UtilityFunctions.sendMail(mContext, obObj.contact_value, "");
			} else if (obObj.contact_type.equalsIgnoreCase("phone")) {
				// Empty phone values are ignored, so no call is started.
				if (!TextUtils.isEmpty(obObj.contact_value))
					((DestinationDetailsActivity) mContext).makeCallFunc(obObj.contact_value);
			} else {
				Intent intent;
				if (!TextUtils.isEmpty(obObj.contact_value)) {
					String value = obObj.contact_value;
					if (!obObj.contact_value.contains("http://") && !obObj.contact_value.contains("https://")) {
						value = "http://" + obObj.contact_value;
					}
					// If no app can view the address, ActivityNotFoundException is caught and only
					// logged, so the tap has no visible effect.
					try {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
						((DestinationDetailsActivity) mContext).startActivityForResult(intent, 0);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
