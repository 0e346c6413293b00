/*
 * Keeps the current group's header drawn over the top of a RecyclerView whose adapter is a
 * PinnedHeaderAdapter. On each draw it walks back from the first visible row to the nearest header
 * position and binds that header into a cached holder. It then lays the header out to the list's
 * inner width and draws it at the top padding. When the next visible header's top reaches it, the
 * drawn header is shifted up. Other adapters get nothing drawn.
 */
package net.talrotro.chinese_art_gallery.view;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws over a list the header row of the group that the topmost visible row belongs to. When
 * the next group's header comes up under it, the drawn header is pushed up out of its way.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reused across frames and recreated only when the header's view type changes; this holder is
     * never attached to the list.
     */
    private RecyclerView.ViewHolder mHeaderHolder;

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        int headerPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        // The walk stops at 0, so position 0 is tested by the check below. If the first child has
        // NO_POSITION (-1), the loop is skipped and nothing is drawn.
        while (headerPosition > 0 && !adapter.isPinnedPosition(headerPosition)) {
            headerPosition--;
        }
        if (headerPosition < 0 || !adapter.isPinnedPosition(headerPosition)) {
            return;
        }
        int viewType = adapter.getItemViewType(headerPosition);
        if (mHeaderHolder == null || mHeaderHolder.getItemViewType() != viewType) {
            mHeaderHolder = adapter.createViewHolder(parent, viewType);
        }
        adapter.bindViewHolder(mHeaderHolder, headerPosition);
        View header = mHeaderHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // A fixed layout height is measured exactly. Wrap or match values are negative and become
        // 0, which measures the header unspecified so it takes its natural height.
        int height = header.getLayoutParams() == null ? 0 : Math.max(0, header.getLayoutParams().height);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, height > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        int offset = 0;
        // Starts at 1 because child 0 is the row being covered. With a header height of 60 and the
        // next header's top at 40, the offset is -20 and the header slides up 20 px; a top of 80
        // gives 0.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.isPinnedPosition(position)) {
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }
}
