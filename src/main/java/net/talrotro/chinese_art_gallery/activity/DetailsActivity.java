/*
 * Shows one painting full screen in a WebView, with a toolbar, a description panel and a share
 * panel over it that taps open and close. The launching intent picks one of three sources. An
 * essence record or a like record carries the gallery id, so the metadata request starts at once.
 * A historical entry loads a page built from age, author and painting, and only then reads the
 * gallery id from the page's script state. Network callbacks and page events post message codes to
 * mHandler, and handleMessage turns them into setView, getuuid or downloaddialog. Metadata lands
 * in essenceDao, which setView, likesave and share then read, and likesave writes the like state
 * to the app database.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.dao.DownLinkDao;
import net.talrotro.chinese_art_gallery.dao.EssenceDao;
import net.talrotro.chinese_art_gallery.dao.LikeDao;
import net.talrotro.chinese_art_gallery.database.DatebaseUtil;
import net.talrotro.chinese_art_gallery.entity.DownLink;
import net.talrotro.chinese_art_gallery.entity.Essence;
import net.talrotro.chinese_art_gallery.utils.AnimationUtil;
import net.talrotro.chinese_art_gallery.utils.DownloadListener;
import net.talrotro.chinese_art_gallery.utils.DownloadUtil;
import net.talrotro.chinese_art_gallery.utils.LogUtils;
import net.talrotro.chinese_art_gallery.utils.PostRequest_Interface;
import net.talrotro.chinese_art_gallery.utils.Utils;
import net.talrotro.chinese_art_gallery.view.MyWebView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements Handler.Callback so the Handler built in onCreate sends its messages to handleMessage
 * below.
 */
public class DetailsActivity extends BaseActivity implements Handler.Callback {

    public static MyWebView.OnItemClickListener mOnItemClickListener;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindColor(R.color.white)
    int white;
    @BindDrawable(R.drawable.likesave_bg)
    Drawable likesave_bg;
    @BindDrawable(R.drawable.baiducloud)
    Drawable baiducloud;
    @BindDrawable(R.drawable.baiducloud_disable)
    Drawable baiducloud_disable;
    @BindDrawable(R.drawable.download)
    Drawable download;
    @BindDrawable(R.drawable.download_disable)
    Drawable download_disable;
    @BindDrawable(R.drawable.detail_bg)
    Drawable detail_bg;
    @BindColor(R.color.detailslike)
    int detailslike;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.text_details_relativelayout)
    RelativeLayout text_detailslayout;
    @BindView(R.id.text_paintingName)
    TextView text_paintingName;
    @BindView(R.id.text_age)
    TextView text_age;
    @BindView(R.id.text_author)
    TextView text_author;
    @BindView(R.id.text_des)
    TextView text_des;
    @BindView(R.id.like_text)
    TextView like_text;
    @BindView(R.id.like_image)
    ImageView like_image;
    @BindView(R.id.webview)
    MyWebView webView;
    @BindViews({R.id.text, R.id.baiducloud_text, R.id.download_text, R.id.like_text, R.id.share_text})
    public List<TextView> text_layout_1s;
    @BindViews({R.id.weixinfriend_text, R.id.weixinclub_text, R.id.weixinsave_text, R.id.qq_text, R.id.sina_text})
    public List<TextView> text_layout_2s;
    /**
     * List order matters: onCreate hides entries 1 and 2, the cloud row and the download row, by
     * index.
     */
    @BindViews({R.id.text_line, R.id.baiducloud_line, R.id.download_line, R.id.like_line, R.id.share_line})
    public List<LinearLayout> LinearLayout1s;
    @BindViews({R.id.text_image, R.id.baiducloud_image, R.id.download_image, R.id.like_image, R.id.share_image})
    public List<ImageView> image_layout_1s;
    @BindViews({R.id.weixinfriend_image, R.id.weixinclub_image, R.id.weixinsave_image, R.id.qq_image, R.id.sina_image})
    public List<ImageView> image_layout_2s;
    @BindView(R.id.download_text)
    TextView download_text;
    @BindView(R.id.download_image)
    ImageView download_image;
    @BindView(R.id.baiducloud_text)
    TextView baiducloud_text;
    @BindView(R.id.baiducloud_image)
    ImageView baiducloud_image;
    private DetailsActivity mActivity;
    private MyApplication myApplication;
    private DatebaseUtil db;
    /**
     * Painting metadata. It comes from the intent for source "shuhua" and is replaced by
     * setEssence when the server answers. For sources "historical" and "savelike" it stays null
     * until setEssence runs.
     */
    private EssenceDao essenceDao;
    /**
     * Created in onCreate, so its messages run on the main thread. Code 0 means metadata is ready,
     * 1 means a history page has loaded, and 2 means a download link is ready.
     */
    public Handler mHandler;
    private String source = "";
    /**
     * True only for source "historical"; it makes onPageFinished ask the page for its uuid.
     */
    private boolean ishistory = false;
    /**
     * True when the current painting is liked, which the database stores as isSaved 0; setView
     * sets it and likesave flips it.
     */
    private boolean isave = false;
    private boolean isdownload = false;
    private boolean isbaidupan = false;
    private String age = "";
    private String author = "";
    private String painting = "";
    /**
     * 0 for "shuhua", 1 for "savelike", 2 for "historical"; init picks the page URL by it and
     * setView the like lookup.
     */
    private int issource = 0;
    String url = "";
    Animation mAnimation = null;
    /**
     * Set by a second tap so that the delayed toggle scheduled by the first tap is skipped.
     */
    private boolean isBottomDialog = false;
    UMShareAPI mShareAPI;
    private LikeDao likeDao;
    /**
     * Filled by getDownlaod before it posts message 2, and read by downloaddialog.
     */
    private DownLinkDao downLinkDao;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        essenceDao = null;
        source = "";
        // Every early return in this method happens before setContentView and ButterKnife.bind, so
        // init never runs and the view fields stay null.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        source = getIntent().getStringExtra("source");
        if (source.equals("shuhua")) {
            issource = 0;
            // The essence record from the intent supplies the gallery id that init uses before any
            // server reply.
            essenceDao = (EssenceDao) getIntent().getExtras().getSerializable("EssenceDao");
            ishistory = false;
            if (essenceDao == null) {
                finish();
                LogUtils.e("EssenceDao1111:");
                return;
            }
        } else if (source.equals("historical")) {
            // This source carries no gallery id; age, author and painting only build the page path
            // in init.
            issource = 2;
            ishistory = true;
            age = getIntent().getStringExtra("age");
            author = getIntent().getStringExtra("author");
            painting = getIntent().getStringExtra("painting");
        } else if (source.equals("savelike")) {
            issource = 1;
            likeDao = (LikeDao) getIntent().getExtras().getSerializable("LikeDao");
            ishistory = false;
            if (likeDao == null) {
                finish();
                LogUtils.e("likeDao1111:");
                return;
            } else
                LogUtils.e("likeDao:" + likeDao.toString());
        } else {
            finish();
            return;
        }
        mActivity = this;
        myApplication = (MyApplication) mActivity.getApplication();
        mHandler = new Handler(this);
        // The full-screen flag is set before the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_details);

        db = myApplication.getDateBaseUtil();
        // Binding must follow setContentView, because the index lookups and init below use the
        // bound views.
        ButterKnife.bind(this);
        // Indices follow the BindViews order, so the cloud and download rows stay hidden for every
        // painting.
        LinearLayout1s.get(1).setVisibility(View.GONE);
        LinearLayout1s.get(2).setVisibility(View.GONE);
        init();
        MobclickAgent.onEvent(mActivity, "bigImage_load");
    }

    private void init() {
        mShareAPI = UMShareAPI.get(mActivity);
        // The close animation runs on the back button. Its listener makes the button fully opaque
        // when the animation starts and leaves it at 0.3 alpha when it ends, so the button fades
        // after each panel change.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.details_colse);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fanhui.setAlpha(1.0f);
                LogUtils.e("onAnimationStart:");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fanhui.setAlpha(0.3f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The wide viewport with overview mode fits the page to the screen width at first; zoom
        // stays enabled while the zoom buttons are hidden, so zooming works by gesture.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // A cached copy is used whenever one exists, even a stale one, and the network is used
        // only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // For sources 0 and 1 the gallery id is known, so the image page loads while metadata is
        // fetched in parallel. For source 2 the outline path is built from the three extras: age
        // "A", author "B" and painting "C" give .../outline/A/B/C?view=..., and metadata waits for
        // onPageFinished.
        if (issource == 0) {
            url = "https://gallery.example/imglite.html?uuid=" + essenceDao.getGalleryId() + "&view=webview_android?app=YOUR_APP_ID&toke=YOUR_TOKEN#uuid=" + essenceDao.getGalleryId() + "&view=webview_android";
            getEssence(essenceDao.getGalleryId());
        } else if (issource == 1) {
            url = "https://gallery.example/imglite.html?uuid=" + likeDao.getGalleryId() + "&view=webview_android?app=YOUR_APP_ID&toke=YOUR_TOKEN#uuid=" + likeDao.getGalleryId() + "&view=webview_android";
            getEssence(likeDao.getGalleryId());
        } else if (issource == 2) {
            url = "https://gallery.example/outline/" + age + "/" + author + "/" + painting + "?view=webview_android?app=YOUR_APP_ID&toke=YOUR_TOKEN#view=webview_android";
        }
        webView.loadUrl(url);
        LogUtils.e("shouldOverrideUrlLoading1111:" + url);
        // Both overrides load the new address in this WebView and return true, so links on the
        // page stay in this view instead of opening another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e("shouldOverrideUrlLoading2222:" + request.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    view.loadUrl(request.getUrl().toString());
                else view.loadUrl(request.toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.e("shouldOverrideUrlLoading:" + url);
                view.loadUrl(url);
                return true;
            }

            // Runs after every finished load, including pages reached by links, so on a historical
            // source each one starts a fresh uuid lookup and metadata request.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (ishistory)
                    mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Any certificate error cancels that load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // The view reports each tap with isFirstTap. A first tap schedules a panel toggle, and a
        // later tap only sets isBottomDialog.
        webView.setOnItemClickListener(new MyWebView.OnItemClickListener() {
            @Override
            public void onClick(boolean isFirstTap) {

                LogUtils.e("setOnTouchListener222:");
                if (isFirstTap) {
                    isBottomDialog = false;
                    // toggle the panels only if no second tap arrives within 500 ms
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!isBottomDialog)
                                setBottomDialog();
                            // Clearing the flag here lets the next first tap start a fresh window.
                            isBottomDialog = false;
                        }
                    }, 500);
                } else
                    isBottomDialog = true;
            }
        });
    }

    /**
     * Cycles the overlay. When the toolbar or share panel shows, every panel closes. When the
     * description shows, it closes with a slide-down animation. When nothing shows, the toolbar
     * opens. Each branch shows the back button at full alpha and starts its fade again.
     */
    private void setBottomDialog() {
        if (layout_1.getVisibility() == View.VISIBLE || layout_2.getVisibility() == View.VISIBLE) {
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.GONE);
            text_detailslayout.setVisibility(View.GONE);
            fanhui.setVisibility(View.VISIBLE);
            fanhui.setAlpha(1.0f);
            fanhui.setAnimation(mAnimation);
            mAnimation.start();
        } else if (text_detailslayout.getVisibility() == View.VISIBLE) {
            // The running fade is cleared first, so this branch starts it again from alpha 1.
            fanhui.clearAnimation();
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.GONE);
            text_detailslayout.setVisibility(View.GONE);
            text_detailslayout.setAnimation(AnimationUtil.moveToViewBottom());
            fanhui.setVisibility(View.VISIBLE);
            fanhui.setAlpha(1.0f);
            fanhui.setAnimation(mAnimation);
            mAnimation.start();
        } else {
            layout_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);
            text_detailslayout.setVisibility(View.GONE);
            fanhui.setVisibility(View.VISIBLE);
            fanhui.setAlpha(1.0f);
            mAnimation.start();
            fanhui.setAnimation(mAnimation);
        }
    }

    /**
     * The download and cloud ids are bound here but fall to the default branch, so tapping them
     * does nothing.
     */
    @OnClick({R.id.text_line, R.id.share_line, R.id.fanhui, R.id.weixinfriend_line, R.id.weixinclub_line, R.id.weixinsave_line, R.id.sina_line, R.id.qq_line, R.id.like_line, R.id.download_line, R.id.baiducloud_line})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                // The custom exit transition has to be set right after finish to replace the
                // default animation.
                webView.clearHistory();
                finish();
                mActivity.overridePendingTransition(0, R.anim.base_slide_top_out);
                break;
            case R.id.text_line:
                // The description replaces the toolbar and the back button is hidden; the next
                // single tap takes setBottomDialog's second branch and closes it.
                fanhui.setVisibility(View.GONE);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.GONE);
                text_detailslayout.setVisibility(View.VISIBLE);
                break;
            case R.id.share_line:
                text_detailslayout.setVisibility(View.GONE);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                break;
            case R.id.weixinfriend_line:
                // Each share entry first asks the share API whether the target app is installed;
                // when it is not, the tap does nothing.
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN);
                }

                break;
            case R.id.weixinclub_line:
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                break;
            case R.id.weixinsave_line:
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN_FAVORITE)) {
                    share(SHARE_MEDIA.WEIXIN_FAVORITE);
                }

                break;
            case R.id.sina_line:
                if (mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                    share(SHARE_MEDIA.SINA);
                }

                break;
            case R.id.qq_line:
                if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    share(SHARE_MEDIA.QQ);
                }

                break;
            case R.id.like_line:
                likesave();
                break;
            default:
                break;
        }
    }

    /**
     * Returning false lets the Handler also run its own handleMessage, which does nothing for a
     * plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 0 follows setEssence, 1 follows onPageFinished on a historical page, and 2 follows
            // getDownlaod.
            case 0:
                setView();
                break;
            case 1:
                getuuid();
                break;
            case 2:
                downloaddialog();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Starts the file download from the stored link and logs the reported size as formatted by
     * Utils.byteConversionGBMBKB.
     */
    private void downloaddialog() {
        getDownlaodfile(downLinkDao.getDownloadUrl());
        LogUtils.e("downloaddialog:size:" + Utils.byteConversionGBMBKB(Double.valueOf(downLinkDao.getFileSize())));
    }

    /**
     * Reads the gallery id from the page's script value PG.state.uuid. From KitKat on,
     * evaluateJavascript returns the value as a JSON string, so the quotes are stripped: "\"abc\""
     * becomes abc. Older devices get no return value, so the page shows the value through alert,
     * and the replacement chrome client reads it in onJsAlert.
     */
    private void getuuid() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:PG.state.uuid", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("evaluateJavascript:" + value);
                    String uuid = value.replace("\"", "");
                    getEssence(uuid);
                }
            });
        } else {
            webView.loadUrl("javascript:alert(PG.state.uuid)");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // Confirming and returning true tells the WebView the alert was handled, so no
                    // dialog appears.
                    result.confirm();
                    String uuid = message.replace("\"", "");
                    getEssence(uuid);
                    LogUtils.e("evaluateJavascript11111:" + message);
                    return true;
                }
            });
        }
    }

    /**
     * Runs on the main thread after setEssence. Sources 0 and 2 look up the stored like record by
     * gallery id; source 1 keeps the record it was launched with.
     */
    private void setView() {
        if (issource == 0 || issource == 2) {
            likeDao = db.getAllLikeSaveid(essenceDao.getGalleryId());
        }
        // A row whose resource exists gets the normal icon and white text; otherwise it shows the
        // disabled icon and keeps its default text color.
        if (essenceDao.isHasOriginalUrl()) {
            baiducloud_image.setImageDrawable(baiducloud);
            baiducloud_text.setTextColor(white);
        } else {
            baiducloud_image.setImageDrawable(baiducloud_disable);
        }
        if (essenceDao.isHasDownloadImage()) {
            download_image.setImageDrawable(download);
            download_text.setTextColor(white);
        } else {
            download_image.setImageDrawable(download_disable);
        }
        // isSaved 0 means liked, so a missing record or any other value shows the plain
        // background.
        if (likeDao == null || likeDao.getIsSaved() != 0) {
            isave = false;
            like_image.setBackground(detail_bg);
        } else {
            isave = true;
            like_image.setBackground(likesave_bg);
        }


        text_paintingName.setText(essenceDao.getPaintingName());
        text_age.setText(essenceDao.getAge());
        text_author.setText(essenceDao.getAuthor());
        text_des.setText(essenceDao.getDesc());
        // The toolbar opens as soon as metadata arrives, without a tap.
        layout_1.setVisibility(View.VISIBLE);
        fanhui.setVisibility(View.VISIBLE);
        fanhui.setAnimation(mAnimation);
        LogUtils.e("issource11111:" + issource);

    }


    /**
     * Builds a new Retrofit client on each call, asks for the metadata of one gallery id, and
     * passes a non-null body to setEssence. Retrofit delivers its Android callbacks on the main
     * thread. Failures are only logged, so the panels keep their current state.
     */
    private void getEssence(String string) {
        LogUtils.e("getEssence:" + string);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseUrl("https://gallery.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<Essence> call = request.getInfo(string);
        call.enqueue(new Callback<Essence>() {
            @Override
            public void onResponse(Call<Essence> call, Response<Essence> response) {
                Essence result = response.body();
                // body is null for unsuccessful responses, such as a uuid the server does not have
                if (result == null) return;
                LogUtils.e("4444444response222222:" + result.toString());
                setEssence(result);

            }

            @Override
            public void onFailure(Call<Essence> call, Throwable t) {
                LogUtils.e("4444444response11111:" + t.toString());
            }
        });
    }

    /**
     * Copies the response into a new EssenceDao, dropping the one from the intent, then posts
     * message 0 so setView reads the new object.
     */
    private void setEssence(Essence result) {
        essenceDao = new EssenceDao();
        essenceDao.setGalleryId(result.get_id());
        essenceDao.setSnapUrl(result.getSnapUrl());
        essenceDao.setPaintingName(result.getPaintingName());
        essenceDao.setAge(result.getAge());
        essenceDao.setAuthor(result.getAuthor());
        essenceDao.setOverallLevel(result.getOverallLevel());
        essenceDao.setCollection(result.isIsCollection());
        essenceDao.setDesc(result.getDesc());
        essenceDao.setOriginalUrl(result.getOriginalUrl());
        essenceDao.setHasDownloadImage(result.isHasDownloadImage());
        essenceDao.setHasOriginalUrl(result.isHasOriginalUrl());
        essenceDao.setDescUrl(result.getDescUrl());
        essenceDao.setEssence(result.isEssence());
        essenceDao.setEssenceComment(result.getEssenceComment());
        essenceDao.setMaxlevel(result.getMaxlevel());
        essenceDao.setMinlevel(result.getMinlevel());
        essenceDao.setMediaType(result.getMediaType());
        essenceDao.setOwnerName(result.getOwnerName());
        essenceDao.setPixels(result.getPixels());
        essenceDao.setResourceLevel(result.getResourceLevel());
        essenceDao.setViewCnt(result.getViewCnt());
        essenceDao.setTags(result.getTags());
        LogUtils.e("4444444response11111:" + essenceDao.toString());
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Asks for the download links of the current painting. It keeps the first entry's url, size
     * and scale level in downLinkDao, then posts message 2 so downloaddialog starts the file
     * transfer.
     */
    private void getDownlaod() {
        LogUtils.e("getDownlaod:" + essenceDao.getGalleryId());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseUrl("https://gallery.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<ArrayList<DownLink>> call = request.getDownlink(essenceDao.getGalleryId());
        call.enqueue(new Callback<ArrayList<DownLink>>() {
            @Override
            public void onResponse(Call<ArrayList<DownLink>> call, Response<ArrayList<DownLink>> response) {
                // body is null for unsuccessful responses
                if (response.body() == null) return;
                LogUtils.e("4444444responsegetDownlaod:" + response.body().get(0).toString());
                DownLink result = response.body().get(0);
                downLinkDao = new DownLinkDao();
                downLinkDao.setDownloadUrl(result.getDownloadUrl());
                downLinkDao.setFileSize(result.getFileSize());
                downLinkDao.setScaleLevel(result.getScaleLevel());
                LogUtils.e("4444444responsegetDownlaod111:" + downLinkDao.toString());
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onFailure(Call<ArrayList<DownLink>> call, Throwable t) {
                LogUtils.e("4444444response:" + t.toString());
            }
        });
    }

    /**
     * Saves into the app's own external Downloads directory under the gallery id, so id abc gives
     * .../abc.jpg and a repeat download of the same painting targets the same file. Progress is
     * logged only at exactly 5, 10, 20, 50, 80 and 100. The start, finish, size and failure
     * callbacks do nothing.
     */
    private void getDownlaodfile(String url) {
        DownloadUtil.download(url, mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + essenceDao.getGalleryId() + ".jpg", new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int currentProgress) {
                if (currentProgress == 5 || currentProgress == 10 || currentProgress == 20 || currentProgress == 50 || currentProgress == 80 || currentProgress == 100) {
                    LogUtils.e("onProgress:" + currentProgress);
                }
            }

            @Override
            public void onFinish(String path) {
            }

            @Override
            public void ondownsize(long size) {
            }

            @Override
            public void onFail(String errorInfo) {
            }
        });
    }

    /**
     * Toggles the like state and writes a full snapshot of the painting. If isave is true, the
     * record gets isSaved 1 and the icon turns plain. If isave is false, it gets isSaved 0, the
     * icon shows likesave_bg and an analytics event is sent.
     */
    private void likesave() {
        LikeDao saveDao = new LikeDao();
        saveDao.setGalleryId(essenceDao.getGalleryId());
        saveDao.setSnapUrl(essenceDao.getSnapUrl());
        saveDao.setOriginalUrl(essenceDao.getOriginalUrl());
        saveDao.setAuthor(essenceDao.getAuthor());
        saveDao.setDes(essenceDao.getDesc());
        saveDao.setAge(essenceDao.getAge());
        saveDao.setPaintingName(essenceDao.getPaintingName());
        saveDao.setOverallLevel(essenceDao.getOverallLevel());
        // Collection is stored inverted from essenceDao: 0 when isCollection() is true, 1 when it
        // is false.
        saveDao.setIsCollection(0);
        if (!essenceDao.isCollection()) saveDao.setIsCollection(1);
        saveDao.setIsSaved(0);
        if (isave) {
            saveDao.setIsSaved(1);
        }
        saveDao.setUpdateTime(new Date());
        // Inserts when likeDao is null, otherwise updates.
        if (likeDao == null) {
            db.insertLikeSave(saveDao);
        } else
            db.updateLikeSave(saveDao);
        if (saveDao == null || saveDao.getIsSaved() != 0) {
            isave = false;
            like_image.setBackground(detail_bg);
        } else {
            isave = true;
            MobclickAgent.onEvent(mActivity, "saveImage_click");
            like_image.setBackground(likesave_bg);
        }
    }

    @Override
    protected void onDestroy() {
        // WebView data is cleared while the view still exists, before super.onDestroy. A screen
        // that closed in onCreate has no view. The share API is released after it.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.clearSslPreferences();
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * Passes each activity result to the share API after the base class, so results coming back
     * from a share target reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Share outcomes are ignored; the callback only fills the slot ShareAction takes.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Shares a web card for the current painting; the title adds a fixed suffix to the painting
     * name.
     */
    private void share(SHARE_MEDIA media) {
        String title = essenceDao.getPaintingName() + " 高清图欣赏-艺苑画廊";
        UMImage thumb = null;
        if (essenceDao.getSnapUrl() == null || "".endsWith(essenceDao.getSnapUrl()))
            thumb = new UMImage(mActivity, "https://cags.gallery.example/cagstore/" + essenceDao.getGalleryId() + "/tb.jpg");
        else
            thumb = new UMImage(mActivity, "https://cags.gallery.example" + essenceDao.getSnapUrl());
        String description = essenceDao.getPaintingName() + " 作者：" + essenceDao.getAuthor() + " 年代：" + essenceDao.getAge();
        // The shared link is the same image page that init loads for sources 0 and 1, without the
        // app and token parameters.
        String url = "https://gallery.example/imglite.html?uuid=" + essenceDao.getGalleryId() + "&view=webview_android#uuid=" + essenceDao.getGalleryId() + "&view=webview_android";
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述

        new ShareAction(mActivity).setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
        LogUtils.e("EssenceDao2222:" + media);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
