/*
 * Wires MainActivity's bound fields and click handlers from a view tree. The constructor looks up
 * the pager, the five tab TextViews and the settings control, and gives each clickable view a
 * debounced listener that forwards to MainActivity.onClick. It also reads the two tab colours. It
 * keeps its own reference to each clickable view so that unbind can detach the listeners later.
 * unbind clears the activity's fields and listeners once; a second call throws.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talrotro.chinese_art_gallery.R;

/**
 * Binds MainActivity's pager, its five tabs, the settings control and the tab colours.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the other view_ fields serve the
   * same purpose for their views.
   */
  private View view_tab_essence;

  private View view_tab_recent;

  private View view_tab_mylove;

  private View view_tab_historical;

  private View view_tab_save;

  private View view_main_setting;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view; MainActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type, and the message names the field or method, so a broken layout fails at bind time
    // rather than later as a null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_essence, "method 'onClick'");
    view_tab_essence = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread re-enables clicks, so a quick double tap does not open settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_recent, "method 'onClick'");
    view_tab_recent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mylove, "method 'onClick'");
    view_tab_mylove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_historical, "method 'onClick'");
    view_tab_historical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_save, "method 'onClick'");
    view_tab_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_setting, "method 'onClick'");
    view_main_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab views are looked up again, this time as TextViews for the list; the order given is
    // the order MainActivity relies on for indexOf and setTab.
    target.tabs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tab_essence, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab_recent, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab_mylove, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab_historical, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab_save, "field 'tabs'", TextView.class));

    // The colours are resolved through the source view's context, which here is the activity.
    Context context = source.getContext();
    target.tab_selected = ContextCompat.getColor(context, R.color.tab_selected);
    target.tab_normal = ContextCompat.getColor(context, R.color.ink);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the colour ints keep their values.
    target.viewPager = null;
    target.tabs = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    view_tab_essence.setOnClickListener(null);
    view_tab_essence = null;
    view_tab_recent.setOnClickListener(null);
    view_tab_recent = null;
    view_tab_mylove.setOnClickListener(null);
    view_tab_mylove = null;
    view_tab_historical.setOnClickListener(null);
    view_tab_historical = null;
    view_tab_save.setOnClickListener(null);
    view_tab_save = null;
    view_main_setting.setOnClickListener(null);
    view_main_setting = null;
  }
}
