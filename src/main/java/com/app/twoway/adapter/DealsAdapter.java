/*
 * Lists deals with vendor, short description, address or online label, discount, expiry date and
 * image, and searches them by vendor. Two lists are kept: dealsList is what the rows show, and
 * dealsListData, copied from the constructor's list, is what the filter searches. A filter result
 * replaces the dealsList reference and is reported to the SearchListener, and row taps pass the
 * shown deal at that position to the ItemClickListener. Address and discount text come from
 * DealHelper.
 */
package com.app.twoway.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.listener.SearchListener;
import com.app.twoway.object.AddressModel;
import com.app.twoway.object.DealModel;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;

public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.ViewHolder> implements Filterable {
    private Context context;
    private DealHelper dealHelper;
    private ItemClickListener listener;
    private SearchListener searchListener;
    /**
     * dealsList is the shown list, starting as the caller's list by reference; dealsListData is
     * the search source.
     */
    private ArrayList<DealModel.DealsModel> dealsList, dealsListData;
    private Filter mFilter;

    public DealsAdapter(Context mContext, DealHelper mDealHelper, ArrayList<DealModel.DealsModel> list, ItemClickListener mListener, SearchListener mSearchListener) {
        context = mContext;
        listener = mListener;
        dealsList = list;
        searchListener = mSearchListener;
        // A separate copy, so clearing or refilling the shown list leaves the starting search
        // source in place.
        dealsListData = new ArrayList<>(list);
        dealHelper = mDealHelper;
    }

    /**
     * Refills the shown list in place; the argument must not be null.
     */
    public void setDataList(ArrayList<DealModel.DealsModel> list){
        dealsList.clear();
        dealsList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivDeals, ivTime, ivLocation;
        private TextView tvName, tvAddress, tvDate, tvDiscount, tvShortDesc, tvMoreLocations;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_location);
            tvDate = view.findViewById(R.id.tv_date);
            tvShortDesc = view.findViewById(R.id.tv_desc);
            tvDiscount = view.findViewById(R.id.tv_discount);
            ivDeals = view.findViewById(R.id.iv_deal);
            ivTime = view.findViewById(R.id.iv_clock);
            ivLocation = view.findViewById(R.id.iv_location);
            tvMoreLocations = view.findViewById(R.id.tv_more_location);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions from getAbsoluteAdapterPosition index the shown list, which after a search
            // is the filtered list.
            int mPos = getAbsoluteAdapterPosition();
            if (mPos != RecyclerView.NO_POSITION) {
                if(v.getId() == R.id.iv_location){
                    return;
                } else if (listener != null) {
                    listener.onItemClick(v, mPos, dealsList.get(mPos));
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_deals, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final DealModel.DealsModel mModel = dealsList.get(i);
        // With is_online empty, the deal is treated as offline (0).
        int mOnline = 0;
        if(mModel != null){
            holder.tvName.setText(mModel.vendor);
            holder.tvShortDesc.setText(mModel.short_description);
            if(!TextUtils.isEmpty(mModel.is_online))
                mOnline = Integer.parseInt(mModel.is_online);
            // Offline deals show the first location's address. With more than one location, a
            // "more" label formatted with the count is shown, for example 3 locations fills the
            // placeholder with 3.
            if(mOnline == 0){
                holder.ivLocation.setImageResource(R.drawable.ic_deals_location);
                if(mModel.locations != null && mModel.locations.size() > 0) {
                    AddressModel mAddress = mModel.locations.get(0);
                    holder.tvAddress.setText(dealHelper.getAddress(mOnline, mAddress, true));
                    if(mModel.locations.size() > 1){
                        holder.tvMoreLocations.setVisibility(View.VISIBLE);
                        String mMore = String.format(context.getString(R.string.more_location_placeholder), mModel.locations.size());
                        holder.tvMoreLocations.setText(mMore);
                    } else
                        holder.tvMoreLocations.setVisibility(View.GONE);

                    // Set on each bind so the dialog uses this row's deal; the label is hidden
                    // when there is only one location.
                    holder.tvMoreLocations.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreLocationsDialog(mModel.vendor, mModel.locations);
                        }
                    });
                } else {
                    // Recycled holders may hold a previous deal's address, so it is cleared when
                    // there are no locations.
                    holder.tvAddress.setText("");
                    holder.tvMoreLocations.setVisibility(View.GONE);
                }
            } else {
                // Online deals show the web icon and DealHelper's text for online deals, with no
                // address.
                holder.tvMoreLocations.setVisibility(View.GONE);
                holder.ivLocation.setImageResource(R.drawable.ic_deal_web);
                holder.tvAddress.setText(dealHelper.getAddress(mOnline, null, true));
            }
            holder.tvDiscount.setText(dealHelper.getDiscount(mModel.deal_type, mModel.discount));
            // Convert time from seconds to milliseconds as Date is expecting miliseconds
            long mTimeInMilis = mModel.expiry_date * 1000L;
            holder.tvDate.setText(TimeUtils.getDate(mTimeInMilis));
            // An expiry time before now shows the red clock; a future one shows the normal clock.
            if (mTimeInMilis < Calendar.getInstance().getTimeInMillis())
                holder.ivTime.setImageResource(R.drawable.ic_clock_thin_red);
            else
                holder.ivTime.setImageResource(R.drawable.ic_clock_destination);

            // The image file name is joined to a fixed base address and loaded with the app's list
            // display options.
            UtilityFunctions.displayImage(holder.ivDeals, "https://media.example/uploads/deal/", mModel.image, TwoWayApp.getListDisplayOption());
        }
    }

    @Override
    public int getItemCount() {
        return dealsList != null ? dealsList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // The filter is built once and reused on later calls.
        if (mFilter != null) {
            return mFilter;
        }
        mFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<DealModel.DealsModel> filteredList = new ArrayList<>();
                // A null, empty or all-space query restores the whole search source, passing that
                // same list object.
                if (TextUtils.getTrimmedLength(charSequence) == 0) {
                    if (dealsListData != null) {
                        results.count = dealsListData.size();
                        results.values = dealsListData;
                    }
                } else {
                    // Case-insensitive substring match on vendor: "caf" matches "Cafe Roma" but
                    // not "Bistro".
                    String filterPattern = charSequence.toString().toLowerCase();
                    for (int i = 0; i < dealsListData.size(); i++) {
                        DealModel.DealsModel object = dealsListData.get(i);
                        if (object.vendor.toLowerCase().contains(filterPattern.toString()))
                            filteredList.add(object);
                    }
                    results.count = filteredList.size();
                    results.values = filteredList;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list reference with the result. The search listener gets true
                // only when at least one deal matched.
                dealsList = (ArrayList<DealModel.DealsModel>) filterResults.values;
                if (searchListener != null)
                    searchListener.onSearchedData((dealsList != null && dealsList.size() > 0), dealsList);

                notifyDataSetChanged();
            }
        };
        return mFilter;
    }

    /**
     * Updates the deal in place only when pos is in range, id is non-empty and the deal there has
     * that id, which guards against the list changing since the position was taken. No refresh is
     * requested.
     */
    public void updateDealActivatedTime(int pos, String id, long activationTime) {
        if (dealsList != null && dealsList.size() > pos && !TextUtils.isEmpty(id)) {
            DealModel.DealsModel object = dealsList.get(pos);
            if (object.id.equals(id))
                object.activated_on = activationTime;
        }
    }

    /**
     * Opens a dialog listing all of a vendor's locations with AddressAdapter; the cancel icon or a
     * tap outside closes it.
     */
    public void showMoreLocationsDialog(String mVendor, ArrayList<AddressModel> mLocationList) {
        final Dialog mLocationDialog = new Dialog(context, R.style.CustomDialogTheme);
        mLocationDialog.setContentView(R.layout.layout_more_location);
        mLocationDialog.setCanceledOnTouchOutside(true);
        mLocationDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationDialog.dismiss();
            }
        });
        RecyclerView mRecyclerView = mLocationDialog.findViewById(R.id.rv_locations);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, R.color.divider_ececec));
        AddressAdapter addressAdapter = new AddressAdapter(context, mLocationList);
        mRecyclerView.setAdapter(addressAdapter);
        mLocationDialog.show();
    }
}
