package net.talrotro.chinese_art_gallery.view;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter whose header rows PinnedHeaderItemDecoration keeps drawn at the top of the list.
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * True for a header row.
     */
    public abstract boolean isPinnedPosition(int position);
}
