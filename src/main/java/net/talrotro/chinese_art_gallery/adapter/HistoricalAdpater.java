/*
 * Adapter for a grouped list built on PinnedHeaderAdapter. HistoricalDao items stay in their given
 * order, and a row becomes a title when its tag differs from the row before it; otherwise it is a
 * content row showing its name. Title rows are reported as pinned positions. When isCheck is on,
 * the content row at currentSelectPosition gets the itembackgroud colour and every other content
 * row gets white. Taps on a content row's text go to the Onclick callback with that row's
 * position.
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
import net.talrotro.chinese_art_gallery.dao.HistoricalDao;
import net.talrotro.chinese_art_gallery.view.PinnedHeaderAdapter;

/**
 * 特展adadapter
 */

public class HistoricalAdpater extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    private ArrayList<HistoricalDao> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    private static final int VIEW_TYPE_ITEM_TIME = 0;
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;
    private Onclick onclick;
    private int currentSelectPosition = 0;// 用来记录当前选中的position
    /**
     * While false, no row is highlighted, whatever the selected position.
     */
    public boolean isCheck=false;

    public HistoricalAdpater(Context mContext, ArrayList<HistoricalDao> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setCheck(boolean isCheck){
        // Neither setter refreshes the list; the caller must notify the adapter for a new
        // highlight to show.
        this.isCheck=isCheck;
    }

    /**
     * 点击的Item
     *
     * @param position
     */
    public void setSelectPosition(int position) {
        currentSelectPosition = position;// 把点击事件的position通过set方法传入adapter
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_TIME) {
            return new TitleHolder(mInflater.inflate(R.layout.item_linear_title, parent, false));
        } else {
            return new ContentHolder(mInflater.inflate(R.layout.item_linear_content, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same type rule that chose the holder in onCreateViewHolder decides the cast here, so
        // the holder always matches the cast.
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_ITEM_TIME) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // The first item of a group is drawn only as its tag; its name does not appear as a
            // content row.
            titleHolder.mTextTitle.setText(mDataList.get(position).getTag());
        } else {
            ContentHolder contentHolder = (ContentHolder) holder;
//            为每个item定义选中和非选中效果
            if (isCheck&&currentSelectPosition == position) {
                // Both branches set a colour, since a recycled holder may still carry the
                // highlight from another row.
                contentHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.itembackgroud));
            }else {
                contentHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            contentHolder.mTextTitle.setText(mDataList.get(position).getName());
            // A new listener is set on each bind and captures this bind's position; onclick is
            // looked up at tap time, so a callback set later still applies.
            contentHolder.mTextTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onclick != null) {
                    onclick.onClick(position);
                }
                }
            });
        }
    }

    public void setOnclick(Onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: tags A, A, B, B give title, content, title, content. Grouping depends on order,
        // so an A that follows a B opens a new A group.
        if (mDataList.size() > 0) {
            if (position == 0) {
                return VIEW_TYPE_ITEM_TIME;
            } else if (position > 0 && !mDataList.get(position).getTag().equals(mDataList.get(position - 1).getTag())) {
                return VIEW_TYPE_ITEM_TIME;
            }
        }
        return VIEW_TYPE_ITEM_CONTENT;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        // Only rows that start a new tag group are pinned.
        return getItemViewType(position) == VIEW_TYPE_ITEM_TIME;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        TextView mTextTitle;

        TitleHolder(View view) {
            super(view);
            mTextTitle = view.findViewById(R.id.text_adapter_title_name);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        TextView mTextTitle;

        ContentHolder(View view) {
            super(view);
            mTextTitle = view.findViewById(R.id.text_adapter_content_name);
        }
    }

    public interface Onclick {
        void onClick(int position);
    }
}
