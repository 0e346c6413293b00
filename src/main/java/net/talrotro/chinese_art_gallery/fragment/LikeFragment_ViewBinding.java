/*
 * Finds the list and empty-state views of LikeFragment's layout by id, casts each to its field
 * type and stores it, then sets both fields back to null on unbind; a second unbind throws because
 * the target is already cleared.
 */
package net.talrotro.chinese_art_gallery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.talrotro.chinese_art_gallery.R;

public class LikeFragment_ViewBinding implements Unbinder {
    private LikeFragment target;

    @UiThread
    public LikeFragment_ViewBinding(LikeFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, naming the quoted field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.save_epty = Utils.findRequiredViewAsType(source, R.id.save_epty, "field 'save_epty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.save_epty = null;
    }
}
