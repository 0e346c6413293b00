/*
 * Sets MyLoveFragment's RecyclerView and RefreshLayout fields from the view the fragment inflated,
 * and nulls them again in unbind. The binding must be created after that view exists, and unbind
 * may be called only once.
 */
package net.talrotro.chinese_art_gallery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.talrotro.chinese_art_gallery.R;

public class MyLoveFragment_ViewBinding implements Unbinder {
    private MyLoveFragment target;

    @UiThread
    public MyLoveFragment_ViewBinding(MyLoveFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLoveFragment target = this.target;
        // target is cleared right after this check, so a repeated unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
