/*
 * Shows one row per newsletter label with a colour dot, the name from
 * UtilityFunctions.getLabelNameForNewsletter, and a check mark while the label is selected. The
 * inner holder reaches the outer adapter's list, so its tap handler changes the label object
 * directly and redraws just that row with notifyItemChanged. The dialog then reads the choices
 * from that same list through getFilterList, with no copy in between.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.CircleImageView;

import java.util.ArrayList;

/**
 * Multi-select list of the newsletter labels in the filter dialog. A tap flips isSelected on the
 * label itself, so the list given to the constructor is the one that getFilterList returns.
 */
public class NewsletterFilterAdapter extends RecyclerView.Adapter<NewsletterFilterAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<NewsLettersJsonModel.FilterNewsletter> mFilterList;

    public NewsletterFilterAdapter(Context context, ArrayList<NewsLettersJsonModel.FilterNewsletter> filterList) {
        mContext = context;
        mFilterList = filterList;
    }

    /**
     * The labels with their current selection, the same instance the constructor received.
     */
    public ArrayList<NewsLettersJsonModel.FilterNewsletter> getFilterList() {
        return mFilterList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView dummyColor;
        private TextView labelName;
        private ImageView labelSelected;

        public ViewHolder(View view) {
            super(view);
            dummyColor = view.findViewById(R.id.dummy_color);
            labelName = view.findViewById(R.id.label_name);
            labelSelected = view.findViewById(R.id.label_selected);
            // The listener is attached to the parent_layout view found inside the row, not to the
            // row view passed in.
            view.findViewById(R.id.parent_layout).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the holder is not bound to an item, for instance
            // during a pending layout after a change, so the tap is then ignored instead of
            // indexing the list with -1.
            int mPos = getAbsoluteAdapterPosition();
            if (mPos != RecyclerView.NO_POSITION) {
                NewsLettersJsonModel.FilterNewsletter object = mFilterList.get(mPos);
                // A null entry is skipped, so tapping its row changes nothing.
                if (object != null) {
                    object.isSelected = !object.isSelected;
                    notifyItemChanged(mPos);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_newsletter_filter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        NewsLettersJsonModel.FilterNewsletter object = mFilterList.get(i);
        if (object != null) {
            viewHolder.labelName.setText(UtilityFunctions.getLabelNameForNewsletter(object.label_name, mContext));
            int color;
            try {
                // Same reading of the label colour as the newsletter rows; a missing or malformed
                // code falls back to green_light.
                color = Color.parseColor(object.color_code);
            } catch (Exception e) {
                color = ContextCompat.getColor(mContext, R.color.green_light);
            }
            viewHolder.dummyColor.setImageDrawable(new ColorDrawable(color));
            // Visibility is set both ways on each bind because a recycled holder keeps the check
            // mark of the label it showed before.
            viewHolder.labelSelected.setVisibility(object.isSelected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the other methods are then never asked for a
        // position.
        return mFilterList != null ? mFilterList.size() : 0;
    }
}
