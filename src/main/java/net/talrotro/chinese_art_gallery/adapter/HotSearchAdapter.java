/*
 * BaseAdapter for a list of hot search strings, each shown in a hot_item row. getView reuses
 * recycled row views: a new row gets a ViewHolder stored in its tag, and a recycled row takes its
 * holder back from the tag, so findViewById runs once per row view. A null list counts as empty.
 */
package net.talrotro.chinese_art_gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.talrotro.chinese_art_gallery.R;

/**
 * 热门搜索adapter
 */

public class HotSearchAdapter extends BaseAdapter{
    private ArrayList<String> hotlist = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Scratch slot that every getView call overwrites; it keeps no state between calls.
     */
    private ViewHolder viewholder = null;

    public HotSearchAdapter(final Context context, ArrayList<String> hotlist) {
        this.mContext = context;
        this.hotlist = hotlist;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return hotlist == null ? 0 : hotlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list itself is null.
        return hotlist != null ? hotlist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.hot_item, null);

            viewholder.hottext = convertView.findViewById(R.id.hottext);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        viewholder.hottext.setText(hotlist.get(position));
        return convertView;
    }

    public class ViewHolder {
        public TextView hottext;
    }
}
