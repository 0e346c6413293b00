/*
 * Looks up the five views HistoricalFragment needs in the inflated layout, casts each to its field
 * type and stores it; unbind sets the same fields back to null. ButterKnife.bind in the fragment's
 * onCreateView creates this class.
 */
package net.talrotro.chinese_art_gallery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.talrotro.chinese_art_gallery.R;

public class HistoricalFragment_ViewBinding implements Unbinder {
  private HistoricalFragment target;

  @UiThread
  public HistoricalFragment_ViewBinding(HistoricalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_linear, "field 'mRecyclerView'", RecyclerView.class);
    target.authorlistView = Utils.findRequiredViewAsType(source, R.id.author_list, "field 'authorlistView'", RecyclerView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.recycler_linear1, "field 'linear1'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.age_text = Utils.findRequiredViewAsType(source, R.id.age_text, "field 'age_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.authorlistView = null;
    target.linear1 = null;
    target.mRefreshLayout = null;
    target.age_text = null;
  }
}
