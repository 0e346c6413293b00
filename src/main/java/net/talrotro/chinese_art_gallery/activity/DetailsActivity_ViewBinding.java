/*
 * Connects a DetailsActivity to its layout. The constructor looks up every required view and
 * throws if one is missing, assigns single views to the activity's fields, and groups matching
 * views into five-element lists for the two action rows. It hooks eleven clickable views to the
 * activity's single onclick method through debounced listeners and reads two colors and six
 * drawables from resources. Clickable views are also kept in this class only so that unbind can
 * detach their listeners; unbind nulls the activity's view fields and lists, and a second call
 * throws.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.view.MyWebView;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * Each of these eleven fields holds one view whose click listener is set in the constructor,
   * kept so unbind can clear it.
   */
  private View viewFanhui;

  private View viewTextLine;

  private View viewBaiducloudLine;

  private View viewDownloadLine;

  private View viewLikeLine;

  private View viewShareLine;

  private View viewWeixinfriendLine;

  private View viewWeixinclubLine;

  private View viewWeixinsaveLine;

  private View viewQqLine;

  private View viewSinaLine;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // The decor view is the search root, so this form works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    // target is kept only until unbind; once it is null the binding counts as cleared.
    this.target = target;

    View view;
    // One lookup serves both uses: after a checked cast the view becomes the fanhui field, and it
    // also gets a listener.
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onclick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    // Every listener in this constructor passes the clicked view to the same target.onclick, so
    // that method has to tell the eleven sources apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The view is bound by the type MyWebView, so the layout element must be that class or a
    // subclass, otherwise the type check throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    // baiducloud_text, download_text and like_text, along with their images, are bound again
    // inside the lists below; the single fields and the list entries hold the same view objects.
    target.baiducloud_text = Utils.findRequiredViewAsType(source, R.id.baiducloud_text, "field 'baiducloud_text'", TextView.class);
    target.download_text = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'download_text'", TextView.class);
    target.like_text = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'like_text'", TextView.class);
    target.baiducloud_image = Utils.findRequiredViewAsType(source, R.id.baiducloud_image, "field 'baiducloud_image'", ImageView.class);
    target.download_image = Utils.findRequiredViewAsType(source, R.id.download_image, "field 'download_image'", ImageView.class);
    target.like_image = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'like_image'", ImageView.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    target.text_detailslayout = Utils.findRequiredViewAsType(source, R.id.text_details_relativelayout, "field 'text_detailslayout'", RelativeLayout.class);
    target.text_paintingName = Utils.findRequiredViewAsType(source, R.id.text_paintingName, "field 'text_paintingName'", TextView.class);
    target.text_age = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'text_age'", TextView.class);
    target.text_author = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'text_author'", TextView.class);
    target.text_des = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'text_des'", TextView.class);
    // text_line has no field of its own; it gets a listener here and is reached as the first entry
    // of LinearLayout1s.
    view = Utils.findRequiredView(source, R.id.text_line, "method 'onclick'");
    viewTextLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baiducloud_line, "method 'onclick'");
    viewBaiducloudLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_line, "method 'onclick'");
    viewDownloadLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_line, "method 'onclick'");
    viewLikeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_line, "method 'onclick'");
    viewShareLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The five lines of the second row get listeners but, unlike the first row's lines, no list of
    // their own.
    view = Utils.findRequiredView(source, R.id.weixinfriend_line, "method 'onclick'");
    viewWeixinfriendLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinclub_line, "method 'onclick'");
    viewWeixinclubLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinsave_line, "method 'onclick'");
    viewWeixinsaveLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_line, "method 'onclick'");
    viewQqLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_line, "method 'onclick'");
    viewSinaLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // listOf keeps the order given, so entry i means the same item in this list, image_layout_1s
    // and LinearLayout1s: 0 text, 1 baiducloud, 2 download, 3 like, 4 share.
    target.text_layout_1s = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text, "field 'text_layout_1s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.baiducloud_text, "field 'text_layout_1s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.download_text, "field 'text_layout_1s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.like_text, "field 'text_layout_1s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.share_text, "field 'text_layout_1s'", TextView.class));
    target.image_layout_1s = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_image, "field 'image_layout_1s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.baiducloud_image, "field 'image_layout_1s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.download_image, "field 'image_layout_1s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.like_image, "field 'image_layout_1s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.share_image, "field 'image_layout_1s'", ImageView.class));
    // Second-row order, shared with image_layout_2s: weixinfriend, weixinclub, weixinsave, qq,
    // sina.
    target.text_layout_2s = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.weixinfriend_text, "field 'text_layout_2s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weixinclub_text, "field 'text_layout_2s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weixinsave_text, "field 'text_layout_2s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'text_layout_2s'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sina_text, "field 'text_layout_2s'", TextView.class));
    target.image_layout_2s = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.weixinfriend_image, "field 'image_layout_2s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.weixinclub_image, "field 'image_layout_2s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.weixinsave_image, "field 'image_layout_2s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.qq_image, "field 'image_layout_2s'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sina_image, "field 'image_layout_2s'", ImageView.class));
    // These are the same LinearLayouts whose clicks were hooked above; building the list adds no
    // listener.
    target.LinearLayout1s = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_line, "field 'LinearLayout1s'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.baiducloud_line, "field 'LinearLayout1s'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.download_line, "field 'LinearLayout1s'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.like_line, "field 'LinearLayout1s'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.share_line, "field 'LinearLayout1s'", LinearLayout.class));
    // Colors and drawables are read through the source view's context, so they follow that
    // context's configuration, such as theme and density.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.detailslike = ContextCompat.getColor(context, R.color.detailslike);
    target.baiducloud_disable = ContextCompat.getDrawable(context, R.drawable.baiducloud_disable);
    target.baiducloud = ContextCompat.getDrawable(context, R.drawable.baiducloud);
    target.download_disable = ContextCompat.getDrawable(context, R.drawable.download_disable);
    target.download = ContextCompat.getDrawable(context, R.drawable.download);
    target.detail_bg = ContextCompat.getDrawable(context, R.drawable.detail_bg);
    target.likesave_bg = ContextCompat.getDrawable(context, R.drawable.likesave_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views and view lists are nulled; the colors and drawables read in the constructor stay
    // on the activity.
    target.fanhui = null;
    target.webView = null;
    target.layout_1 = null;
    target.baiducloud_text = null;
    target.download_text = null;
    target.like_text = null;
    target.baiducloud_image = null;
    target.download_image = null;
    target.like_image = null;
    target.layout_2 = null;
    target.text_detailslayout = null;
    target.text_paintingName = null;
    target.text_age = null;
    target.text_author = null;
    target.text_des = null;
    target.text_layout_1s = null;
    target.image_layout_1s = null;
    target.text_layout_2s = null;
    target.image_layout_2s = null;
    target.LinearLayout1s = null;

    // Removing each listener breaks the view's reference back to the activity through target.
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewTextLine.setOnClickListener(null);
    viewTextLine = null;
    viewBaiducloudLine.setOnClickListener(null);
    viewBaiducloudLine = null;
    viewDownloadLine.setOnClickListener(null);
    viewDownloadLine = null;
    viewLikeLine.setOnClickListener(null);
    viewLikeLine = null;
    viewShareLine.setOnClickListener(null);
    viewShareLine = null;
    viewWeixinfriendLine.setOnClickListener(null);
    viewWeixinfriendLine = null;
    viewWeixinclubLine.setOnClickListener(null);
    viewWeixinclubLine = null;
    viewWeixinsaveLine.setOnClickListener(null);
    viewWeixinsaveLine = null;
    viewQqLine.setOnClickListener(null);
    viewQqLine = null;
    viewSinaLine.setOnClickListener(null);
    viewSinaLine = null;
  }
}
