/*
 * Feeds a RecyclerView from a list of EssenceDao search results, with one search_item row per
 * result showing age, painting name, author and a remote image. Listeners are attached once when a
 * row is created. They report the position that onBindViewHolder stores in the row's tag, so click
 * handling depends on binding having set that tag. The result list is held by reference, so
 * getItemCount reads that list's size at call time.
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
import net.talrotro.chinese_art_gallery.utils.LogUtils;

public class SearchAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<EssenceDao> searchlist = new ArrayList<>();
    private RecyclerView.ViewHolder viewholder = null;
    private OnItemClickListener mOnItemClickListener; // 点击事件对应的接口


    /**
     * searchs is kept as given and not copied, and it must not be null because getItemCount reads
     * its size.
     */
    public  SearchAdapter(Context context,ArrayList<EssenceDao> searchs) {
        mContext = context;
        searchlist = searchs;
        mInflater = LayoutInflater.from(mContext);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        Vh vh = new Vh(view);
        // The position is read from the tag rather than captured, because this listener outlives
        // any single binding of the view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemLongClickListener(v, (Integer) v.getTag());
                }
                // Consuming the long press means the ordinary click does not also fire on release.
                return true;
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Vh vh = (Vh) holder;
        // The tag is rewritten on every bind because a recycled view moves to another position,
        // and a stale tag would report the wrong row.
        vh.itemView.setTag(position);
        vh.age.setText(searchlist.get(position).getAge());
        vh.paintingName.setText(searchlist.get(position).getPaintingName());
        vh.Name.setText(searchlist.get(position).getAuthor());


        LogUtils.e("SnapUrl:"+searchlist.get(position).getSnapUrl()+","+searchlist.get(position).getPaintingName());
        // "".endsWith(s) is true only for an empty s, so a snapUrl such as "/a.jpg" is appended to
        // the gallery host, while a null or empty one uses the galleryId path under cagstore.
        if(searchlist.get(position).getSnapUrl()!=null&&!"".endsWith(searchlist.get(position).getSnapUrl())) {
            Glide.with(mContext).load("https://gallery.example" + searchlist.get(position).getSnapUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(vh.image);

        }else{
            // If galleryId is null, string concatenation puts the text "null" into the path
            // instead of throwing.
            Glide.with(mContext).load("https://gallery.example/cagstore/" + searchlist.get(position).getGalleryId()+"/tb.jpg").diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(vh.image);
        }

    }



    @Override
    public int getItemCount() {
        return searchlist.size();
    }


    /**
     * Finds the four child views once per created row, so onBindViewHolder only sets their
     * content; findViewById returns null for any id missing from search_item.
     */
    public class Vh extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView paintingName;
        private TextView Name;
        private TextView age;

        public Vh(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            paintingName = view.findViewById(R.id.paintingName);
            Name = view.findViewById(R.id.Name);
            age = view.findViewById(R.id.age);
        }
    }




    /**
     * position indexes the adapter's list as it was when the row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void OnItemLongClickListener(View v, int position);
    }

    /**
     * The listener is read at click time, so it can be set after rows exist; null silences both
     * callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
