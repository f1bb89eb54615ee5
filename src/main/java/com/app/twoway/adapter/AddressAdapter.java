/*
 * RecyclerView adapter that shows each AddressModel's address text in an item_address row and
 * opens a map when a row is tapped. It reads the caller's list by reference and reports 0 items
 * when that list is null. A tap passes the model's lat, lng and street to
 * UtilityFunctions.redirectToMap.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.object.AddressModel;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private ArrayList<AddressModel> addressList;
    private Context context;

    public AddressAdapter(Context context, ArrayList<AddressModel> addressList) {
        this.context = context;
        this.addressList = addressList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressModel addressModel = addressList.get(position);
        // A null entry leaves the row's text as it was set.
        if (addressModel != null) {
            holder.tvAddress.setText(addressModel.getAddress());
        }
    }

    @Override
    public int getItemCount() {
        return addressList != null ? addressList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_city);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAbsoluteAdapterPosition returns NO_POSITION while the holder is being removed or
            // before layout updates, so such taps are ignored.
            int i = getAbsoluteAdapterPosition();
            if (i != RecyclerView.NO_POSITION) {
                AddressModel addressModel = addressList.get(i);
                UtilityFunctions.redirectToMap(context, addressModel.lat, addressModel.lng,addressModel.street);
            }
        }
    }
}
