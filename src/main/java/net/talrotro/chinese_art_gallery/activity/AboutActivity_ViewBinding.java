/*
 * Connects an AboutActivity to its layout: the constructor looks up four required TextViews and
 * the back view, routes that view's clicks to the activity's onClick, and reads the link color.
 * Unbind reverses the lookups and may run only once.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talrotro.chinese_art_gallery.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewAboutBlack;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so it works only after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.text_website = Utils.findRequiredViewAsType(source, R.id.text_website, "field 'text_website'", TextView.class);
    target.text_weibo = Utils.findRequiredViewAsType(source, R.id.text_weibo, "field 'text_weibo'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_black, "method 'onClick'");
    viewAboutBlack = view;
    // A debounced listener drops a click that arrives before the main thread has run the reset
    // posted by the previous click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    target.webcolor = ContextCompat.getColor(context, R.color.detailslike);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_website = null;
    target.text_weibo = null;
    target.text2 = null;
    target.text3 = null;

    // Dropping the listener stops the view from keeping the activity reachable through target.
    viewAboutBlack.setOnClickListener(null);
    viewAboutBlack = null;
  }
}
