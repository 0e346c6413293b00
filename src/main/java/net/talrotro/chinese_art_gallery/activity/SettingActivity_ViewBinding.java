/*
 * Wires SettingActivity to its layout with ButterKnife. The constructor looks up the two labels
 * and the four clickable views in the given source view, stores the labels on the activity, and
 * gives each clickable view a debouncing listener that forwards to target.onClick. unbind undoes
 * all of this and may be called only once.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talrotro.chinese_art_gallery.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131230907;

  private View view2131230906;

  private View view2131230909;

  private View view2131230910;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in the source; the quoted text names
    // the field or method in that error.
    target.version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'version'", TextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_black, "method 'onClick'");
    view2131230907 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable step
    // that it posts after each click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_About, "method 'onClick'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'onClick'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_email, "method 'onClick'");
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.cache = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
