package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.object.UserDetailModel;

import java.util.ArrayList;

/**
 * Rows of one profile section (roles, job, contact or address): a label and its value. A tapped
 * row is handed to the listener with its attributeType ("Home", "Email Work"...) as the view's tag.
 * Role rows carry no label, so the label line is left out for them.
 */
public class UserDetailRecyclerAdapter extends RecyclerView.Adapter<UserDetailRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickRecyclerView mListener;
    private boolean mIsRolesLayout;
    private ArrayList<UserDetailModel> mDataList;

    public UserDetailRecyclerAdapter(Context context, OnItemClickRecyclerView listener, boolean isRolesLayout) {
        mContext = context;
        mListener = listener;
        mIsRolesLayout = isRolesLayout;
        mDataList = new ArrayList<>();
    }

    public void onDataChanged(ArrayList<UserDetailModel> detailsList) {
        mDataList = detailsList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView attributeName;
        private TextView attributeValue;
        private ImageView iconEye;
        private View itemLayout;

        public ViewHolder(View view) {
            super(view);
            attributeName = view.findViewById(R.id.attribute_name);
            attributeValue = view.findViewById(R.id.attribute_value);
            iconEye = view.findViewById(R.id.icon_eye_img);
            itemLayout = view.findViewById(R.id.linear_layout_item);
            itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAbsoluteAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, position);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserDetailModel data = mDataList.get(position);
        if (mIsRolesLayout) {
            holder.attributeName.setVisibility(View.GONE);
        } else {
            holder.attributeName.setVisibility(View.VISIBLE);
            holder.attributeName.setText(data.attributeName);
        }
        holder.attributeValue.setText(data.attributeValue);
        // The icon (whether the detail is shown to other members) appears only on rows that ask
        // for it.
        if (data.isShowFlag && data.attributeIcon != 0) {
            holder.iconEye.setImageResource(data.attributeIcon);
            holder.iconEye.setVisibility(View.VISIBLE);
        } else {
            holder.iconEye.setVisibility(View.GONE);
        }
        holder.itemLayout.setTag(data.attributeType);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
}
