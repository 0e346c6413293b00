/*
 * Feeds a RecyclerView from a list of LikeDao records, with one item_essence row per record
 * showing age, painting name, author, level, a collection marker and a remote image.
 * onCreateViewHolder inflates a row and attaches its click and long-click listeners once.
 * onBindViewHolder then fills the row and stores its position as the view's tag, and those
 * listeners read the tag back to report the position to whatever OnItemClickListener was set. The
 * constructor keeps the caller's list by reference, so getItemCount reads that list's current
 * size.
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
import net.talrotro.chinese_art_gallery.dao.LikeDao;
import net.talrotro.chinese_art_gallery.utils.LogUtils;

public class LikeAdpater extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<LikeDao> likelist = new ArrayList<>();
    private RecyclerView.ViewHolder viewholder = null;
    private OnItemClickListener mOnItemClickListener; // 点击事件对应的接口


    /**
     * likes must not be null, because its size is read right away for the log line and later by
     * getItemCount.
     */
    public  LikeAdpater(Context context,ArrayList<LikeDao> likes) {
        mContext = context;
        likelist = likes;
        mInflater = LayoutInflater.from(mContext);
        LogUtils.e("likelist:111111"+likelist.size());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_essence, parent, false);
        Vh vh = new Vh(view);
        // The listener is attached once per created view, not on each bind, so it cannot capture a
        // position; it reads the tag that onBindViewHolder writes.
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
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire when the finger lifts.
                return true;
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Vh vh = (Vh) holder;
        // The tag is rewritten on every bind because RecyclerView reuses views: a view first bound
        // at position 3 and later rebound at position 10 must report 10 when clicked.
        vh.itemView.setTag(position);
        vh.age.setText(likelist.get(position).getAge());
        vh.paintingName.setText(likelist.get(position).getPaintingName());
        vh.Name.setText(likelist.get(position).getAuthor());
        vh.overallLevel.setText(likelist.get(position).getOverallLevel());

        // Hiding first and showing only on a match clears state left by a recycled view; otherwise
        // a marker shown for an earlier row would stay visible on this one.
        vh.Collection.setVisibility(View.GONE);
        // An isCollection of 0 shows the marker, and any other value, such as 1, leaves it hidden.
        if(likelist.get(position).getIsCollection()==0){
            vh.Collection.setVisibility(View.VISIBLE);
        }

        LogUtils.e("likelist:"+likelist.size());
        LogUtils.e("SnapUrl:"+likelist.get(position).getSnapUrl()+","+likelist.get(position).getPaintingName());
        // "".endsWith(s) is true only when s is empty, so this branch runs for a non-null,
        // non-empty snapUrl, which is appended to the gallery host with no separator added; a null
        // or empty one falls back to a path built from galleryId.
        if(likelist.get(position).getSnapUrl()!=null&&!"".endsWith(likelist.get(position).getSnapUrl())) {
            // DiskCacheStrategy.RESOURCE caches the decoded image on disk rather than the raw
            // download, so rebinding the same row can reuse it.
            Glide.with(mContext).load("https://gallery.example" + likelist.get(position).getSnapUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(vh.image);

        }else{
            Glide.with(mContext).load("https://gallery.example/cagstore/" + likelist.get(position).getGalleryId()+"/tb.jpg").diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(vh.image);
        }

    }



    @Override
    public int getItemCount() {
        return likelist.size();
    }


    /**
     * Looks up the child views once per created view so binding does not search the layout again.
     * As an inner class it can read likelist.
     */
    public class Vh extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView Collection;
        private TextView paintingName;
        private TextView Name;
        private TextView age;
        private TextView overallLevel;

        public Vh(View view) {
            super(view);
            LogUtils.e("likelist:222:"+likelist.size());
            image = view.findViewById(R.id.image);
            Collection = view.findViewById(R.id.Collection);
            paintingName = view.findViewById(R.id.paintingName);
            Name = view.findViewById(R.id.Name);
            age = view.findViewById(R.id.age);
            overallLevel = view.findViewById(R.id.overallLevel);
        }
    }




    /**
     * position is the adapter index stored in the row's tag at bind time, and both callbacks
     * receive the clicked row view itself.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void OnItemLongClickListener(View v, int position);
    }

    /**
     * The listener is read at click time, so it can be set before or after rows exist; passing
     * null silences both callbacks, since each one checks for null first.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
