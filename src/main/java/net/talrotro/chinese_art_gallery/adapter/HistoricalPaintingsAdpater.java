/*
 * RecyclerView adapter that shows a list of strings, one per row, in the item_linear_content
 * layout. onBindViewHolder writes the row's position into the item view's tag, and the click and
 * long-click listeners, made once per holder, read it back to report that position to the
 * registered OnItemClickListener. A null list counts as empty.
 */
package net.talrotro.chinese_art_gallery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.talrotro.chinese_art_gallery.R;

/**
 * 多条件筛选adapter
 */

public class HistoricalPaintingsAdpater extends RecyclerView.Adapter{
    private ArrayList<String> paintinglist = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private ViewHolder viewholder = null;

    public HistoricalPaintingsAdpater(final Context context, ArrayList<String> paintinglist) {
        this.mContext = context;
        this.paintinglist = paintinglist;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_content, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Made once per holder, so the tag rather than a captured index tells which row was tapped
        // after recycling.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemClick(v,(int)v.getTag());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.OnItemLongClickListener(v,(int)v.getTag());
                }
                // Returning true consumes the long press.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh=(ViewHolder) holder;
        // The tag must be set before any tap, because both listeners cast it to int.
        vh.itemView.setTag(position);
        vh.paintingtext.setText(paintinglist.get(position));
    }

    @Override
    public int getItemCount() {
        return paintinglist == null ? 0 : paintinglist.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an item's id changes when rows shift.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView paintingtext;

        public ViewHolder(final View convertView) {
            super(convertView);
            paintingtext = convertView.findViewById(R.id.text_adapter_content_name);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * One listener receives both taps and long presses; a long press is consumed and produces no
     * tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void OnItemLongClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
