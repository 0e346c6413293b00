/*
 * RecyclerView adapter that shows EssenceDao items as cards with an image, title, author, era,
 * level and a marker for collected items. The list passed in is kept by reference, so changes to
 * it appear once the caller notifies the adapter. Each row stores its position in the item view's
 * tag on bind. The click and long-click listeners, attached once per holder, read that tag to tell
 * the registered OnItemClickListener which row was touched.
 */
package net.talrotro.chinese_art_gallery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.dao.EssenceDao;

public class EssenceAdpater extends RecyclerView.Adapter{
    private ArrayList<EssenceDao> essencelist = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private RecyclerView.ViewHolder viewholder = null;

    public EssenceAdpater(final Context context, ArrayList<EssenceDao> essencelist) {
        this.mContext = context;
        this.essencelist = essencelist;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_essence, parent, false);
        Vh vh = new Vh(itemView);
        // The listener is made once per holder, not on each bind, so it must read the position
        // from the tag that onBindViewHolder refreshes.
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
                // Returns true so the long press is consumed and no click follows on release.
                return true;
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Vh vh=(Vh) holder;
        // Set again on every bind, because holders are reused for other positions.
        holder.itemView.setTag(position);
        vh.age.setText(essencelist.get(position).getAge());
        vh.paintingName.setText(essencelist.get(position).getPaintingName());
        vh.Name.setText(essencelist.get(position).getAuthor());
        vh.overallLevel.setText(essencelist.get(position).getOverallLevel());
        // The marker is hidden first and shown only for collected items, so a reused holder never
        // keeps the marker from its previous row.
        vh.Collection.setVisibility(View.GONE);
        if(essencelist.get(position).isCollection()){
            vh.Collection.setVisibility(View.VISIBLE);
        }

        // "".endsWith(url) is true only for an empty url, so this branch runs for any non-null,
        // non-empty snapUrl. Otherwise the path is built from getGalleryId: for example, id 42
        // gives store/42/tb.jpg under the fixed image host.
        if(essencelist.get(position).getSnapUrl()!=null&&!"".endsWith(essencelist.get(position).getSnapUrl())){
            // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image on disk, not
            // the downloaded source data.
            Glide.with(mContext).load("https://img.example" + essencelist.get(position).getSnapUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(vh.image);
        }else {
            Glide.with(mContext).load("https://img.example/store/" + essencelist.get(position).getGalleryId() + "/tb.jpg").diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(vh.image);
        }
    }

    @Override
    public int getItemCount() {
        return essencelist.size();
    }

    public class Vh extends RecyclerView.ViewHolder {
        private ImageView image;    // 图片
        private ImageView Collection;// 是否收藏
        private TextView paintingName;// 作品名称
        private TextView Name;// 作者
        private TextView age;// 年代
        private TextView overallLevel;//精品等级

        public Vh(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            Collection = itemView.findViewById(R.id.Collection);

            paintingName = itemView.findViewById(R.id.paintingName);
            Name = itemView.findViewById(R.id.Name);
            age = itemView.findViewById(R.id.age);
            overallLevel=itemView.findViewById(R.id.overallLevel);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * One listener receives both taps and long presses; a long press is consumed, so no tap
     * follows it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void OnItemLongClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
