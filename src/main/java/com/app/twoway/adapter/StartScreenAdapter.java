package com.app.twoway.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.object.NavigationDrawerItems;

import java.util.ArrayList;

/**
 * Lists the modules of the menu, plus the menu itself, as choices for the screen opened after
 * login. The row of the stored choice carries the check mark; with no stored choice the news feed
 * is marked, as that is what MainTabViewActivity opens then.
 */
public class StartScreenAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<NavigationDrawerItems> mItems;

    public StartScreenAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = new ArrayList<>();
        ArrayList<NavigationDrawerItems> navList = NavigationItemsHelper.getInstance().getList();
        if (navList != null) {
            for (int i = 0; i < navList.size(); i++) {
                // Chat is connected only after the main screen has started, so it cannot be the
                // screen opened first.
                if (!"chat".equals(navList.get(i).getKeyName())) {
                    mItems.add(navList.get(i));
                }
            }
        }
        // "main_menu" makes MainTabViewActivity open on the menu tab.
        mItems.add(new NavigationDrawerItems(mContext.getString(R.string.main_menu), "main_menu"));
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public NavigationDrawerItems getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // reuse views
        ViewHolder viewHolder;
        if (rowView == null) {
            viewHolder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.item_category_layout, parent, false);
            viewHolder.textView = (TextView) rowView.findViewById(R.id.textview_screen_name);
            viewHolder.imageView = (ImageView) rowView.findViewById(R.id.image_view);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        NavigationDrawerItems item = getItem(position);
        viewHolder.textView.setText(item.getName(mContext));

        // The stored choice is read on every bind, so notifyDataSetChanged moves the check mark.
        String chosenModule = AppPreference.getInstance(mContext).getChosenModule();
        if (TextUtils.isEmpty(chosenModule)) {
            chosenModule = "feeds";
        }
        viewHolder.imageView.setVisibility(chosenModule.equals(item.getKeyName()) ? View.VISIBLE : View.GONE);

        return rowView;
    }

    public class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
