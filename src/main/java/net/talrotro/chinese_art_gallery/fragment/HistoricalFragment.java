/*
 * Shows a two-level browser of historical painters: a network call fetches periods with their
 * authors and flattens them into one list of period header rows, each followed by its author rows.
 * Tapping an author fills a second list with that author's paintings. Retrofit callbacks fill
 * historicallist and post message 0 to the handler, which copies the data into the adapter's list
 * and redraws; an author tap posts message 1 the same way for the painting list. isFirstEnter
 * decides whether a fetch also shows the blocking loading dialog, which handleMessage hides 300 ms
 * after each list redraw. Tapping a painting opens the detail screen with the period, author and
 * painting as extras.
 */
package net.talrotro.chinese_art_gallery.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.activity.DetailsActivity;
import net.talrotro.chinese_art_gallery.adapter.HistoricalAdpater;
import net.talrotro.chinese_art_gallery.adapter.HistoricalPaintingsAdpater;
import net.talrotro.chinese_art_gallery.dao.HistoricalDao;
import net.talrotro.chinese_art_gallery.entity.Historical;
import net.talrotro.chinese_art_gallery.utils.LogUtils;
import net.talrotro.chinese_art_gallery.utils.PostRequest_Interface;
import net.talrotro.chinese_art_gallery.utils.Utils;
import net.talrotro.chinese_art_gallery.view.PinnedHeaderItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HistoricalFragment extends Fragment implements Handler.Callback {

    /**
     * Inflated once and kept; onCreateView returns it unchanged whenever it is already set.
     */
    View rootView;
    /**
     * Created on first show and kept for reuse; hideProgressDialog only dismisses it.
     */
    ProgressDialog progressDialog;
    private Activity mActivity;
    @BindView(R.id.recycler_linear)
    RecyclerView mRecyclerView;//列表
    @BindView(R.id.author_list)
    RecyclerView authorlistView;//列表

    /**
     * Holds the selected author's name and painting list; any scroll of the main list hides it.
     */
    @BindView(R.id.recycler_linear1)
    LinearLayout linear1;//隐藏详情

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;//刷新

    @BindView(R.id.age_text)
    TextView age_text;
    private ClassicsHeader mClassicsHeader;//下拉刷新

    private String name;
    public Handler mHandler;
    /**
     * Each instance keeps its own. Refresh and inti set it; the first check that finds the
     * fragment visible clears it and shows the loading dialog.
     */
    private boolean isFirstEnter = false;

    /**
     * Period tag and author name of the last tapped author row, read later when one of that
     * author's paintings is opened.
     */
    private String age = "";
    private String author = "";


    private HistoricalAdpater historicalAdpater;//列表
    private HistoricalPaintingsAdpater historicalPaintingsAdpater;//列表

    /**
     * Filled by the network callback and only copied into historicallist_adapter inside
     * handleMessage, so the adapter's own list changes only together with a redraw.
     */
    private ArrayList<HistoricalDao> historicallist = new ArrayList<HistoricalDao>();//列表数据
    private ArrayList<HistoricalDao> historicallist_adapter = new ArrayList<HistoricalDao>();
    /**
     * Paintings of the tapped author, copied into paintinglist_adapter when message 1 is handled.
     */
    private ArrayList<String> paintinglist = new ArrayList<>();//详情
    private ArrayList<String> paintinglist_adapter = new ArrayList<>();

    private boolean isVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Handler(Callback) binds to the looper of the calling thread, here the main thread, so
        // handleMessage may touch views whatever thread posts the message.
        mHandler = new Handler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //防止重复加载rootView
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_historical, container, false);
            // Binding and inti run only with the first inflation; later onCreateView calls return
            // the cached view with its adapters and listeners still attached.
            ButterKnife.bind(this, rootView);
            inti();
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its old parent lets the next onCreateView hand the same
        // view to a new container, which would refuse a view that still has a parent.
        if (rootView != null) {   //把视图从父控件中移除
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * 初始化各种控件的操作
     */
    private void inti() {

        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // The header first shows "now" as the last update.
        mClassicsHeader.setLastUpdateTime(new Date());
        // Pull-to-refresh reloads the whole list and there is no paging, so load-more is turned
        // off.
        mRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearlayout = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearlayout);
        //分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        // Any change of scroll state, including the start of a drag, hides the author detail
        // panel.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                linear1.setVisibility(View.GONE);
            }
        });
        // A pull sets isFirstEnter so that, if the fragment is visible when the response arrives,
        // the loading dialog is shown until the redraw.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFirstEnter = true;
                qure();
            }
        });

        LinearLayoutManager linearlayout1 = new LinearLayoutManager(mActivity);
        authorlistView.setLayoutManager(linearlayout1);
        //分割线
        authorlistView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        // Worked case: if setUserVisibleHint(true) came before the view existed, queryData found
        // the flag false and did nothing, so this check shows the dialog; if the fragment is not
        // yet visible, the flag stays set and queryData shows the dialog once it becomes visible.
        isFirstEnter = true;
        if (getUserVisibleHint() && isFirstEnter) {
            isFirstEnter = false;

            showProgressDialog("", mActivity.getResources().getString(R.string.load));
        }
        // The fetch runs whether or not the fragment is visible, so the data can be ready before
        // the user reaches it.
        qure();
    }

    /**
     * Acts only after inti has set the flag and while the fragment is visible; clearing the flag
     * first stops later visibility changes from fetching again.
     */
    private void queryData() {  /*懒加载*/
        if (getUserVisibleHint() && isFirstEnter) {
            isFirstEnter = false;
            showProgressDialog("", mActivity.getResources().getString(R.string.load));
            qure();
        }

    }

    //判断是否显示
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("setUserVisibleHint2:" + isVisibleToUser);
        //setUserVisibleHint()有可能在fragment的生命周期外被调用
        queryData();

        //记录可见状态
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an analytics event each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "LDG");
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 redraws the author list after a fetch, successful or not; message 1 redraws
        // the painting list after an author tap.
        switch (msg.what) {
            case 0:
                // Stops the pull-to-refresh animation on both the success and the failure path.
                mRefreshLayout.finishRefresh();

                // The adapter holds historicallist_adapter itself, so the list is refilled in
                // place here on the main thread rather than replaced.
                historicallist_adapter.clear();
                historicallist_adapter.addAll(historicallist);
                // The adapter and its click listener are created once; later redraws only notify
                // it.
                if (historicalAdpater == null) {
                    historicalAdpater = new HistoricalAdpater(mActivity, historicallist_adapter);
                    mRecyclerView.setAdapter(historicalAdpater);
                    historicalAdpater.setOnclick(new HistoricalAdpater.Onclick() {
                        @Override
                        public void onClick(int position) {
                            // The tapped row's paintings are copied, then message 1 is queued, so
                            // the painting list redraws after this click handler returns.
                            paintinglist.clear();
                            paintinglist.addAll(historicallist_adapter.get(position).getPaintings());

                            mHandler.sendEmptyMessage(1);
                            // age and author are kept for the extras added when a painting in the
                            // panel is opened.
                            age = historicallist_adapter.get(position).getTag();
                            author = historicallist_adapter.get(position).getName();
                            age_text.setText(historicallist_adapter.get(position).getName());
                            // The panel is shown at once; handling message 1 hides it again if the
                            // author has no paintings.
                            linear1.setVisibility(View.VISIBLE);
                            historicalAdpater.setCheck(true);
                            historicalAdpater.setSelectPosition(position);

                            historicalAdpater.notifyDataSetChanged();
                        }
                    });
                } else {
                    historicalAdpater.notifyDataSetChanged();
                }
                // Every redraw passes false to setCheck, even right after creating the adapter,
                // and qure does the same on each response.
                historicalAdpater.setCheck(false);
                mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
                // The detail panel is hidden in both branches, so after any reload the user must
                // tap an author again to see paintings.
                if (historicallist_adapter.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    linear1.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    linear1.setVisibility(View.GONE);
                }

                // The dialog is hidden 300 ms later; the new Handler is made on this main thread,
                // so the dismissal also runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }


                }, 300);

                break;
            case 1:
                // Same copy-then-notify pattern as message 0, for the painting adapter's list.
                paintinglist_adapter.clear();
                paintinglist_adapter.addAll(paintinglist);
                if (historicalPaintingsAdpater == null) {
                    historicalPaintingsAdpater = new HistoricalPaintingsAdpater(mActivity, paintinglist_adapter);
                    authorlistView.setAdapter(historicalPaintingsAdpater);
                    historicalPaintingsAdpater.setOnItemClickListener(new HistoricalPaintingsAdpater.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Only taps that Utils.isNotFastClick accepts open the detail screen.
                            if (Utils.isNotFastClick()) {

                                Intent intent = new Intent(mActivity, DetailsActivity.class);
                                // The extras carry the source tag historical, the period tag, the
                                // author name and the painting string at the tapped position.
                                intent.putExtra("source", "historical");
                                intent.putExtra("age", age);
                                intent.putExtra("author", author);
                                intent.putExtra("painting", paintinglist_adapter.get(position));
                                startActivity(intent);

                                mActivity.overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_remain_top);

                            }
                        }

                        @Override
                        public void OnItemLongClickListener(View view, int position) {

                        }
                    });
                } else {
                    historicalPaintingsAdpater.notifyDataSetChanged();
                }


                // An author without paintings leaves the panel hidden.
                if (paintinglist_adapter.size() > 0) {
                    linear1.setVisibility(View.VISIBLE);
                } else {
                    linear1.setVisibility(View.GONE);

                }
                break;

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * Builds a new Retrofit client with a Gson converter on each call and fetches the whole period
     * list asynchronously; both the response path and the failure path end by posting message 0.
     */
    private void qure() {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.baseUrl("https://gallery.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建网络请求接口
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<ArrayList<Historical>> call = request.getHistorical();
        //异步请求并更新ui
        call.enqueue(new Callback<ArrayList<Historical>>() {
            @Override
            public void onResponse(Call<ArrayList<Historical>> call, Response<ArrayList<Historical>> response) {
                ArrayList<Historical> arrayList = response.body();
                // Scratch list reused for each period's authors and cleared before each fill.
                List<Historical.AuthorsBean> authorlist = new ArrayList<Historical.AuthorsBean>();

                // Old rows are dropped only when a response arrives; on failure historicallist
                // keeps its earlier rows and message 0 redraws them.
                historicallist.clear();


                // body is null for unsuccessful responses, which leave the list empty
                for (int i = 0; arrayList != null && i < arrayList.size(); i++) {
                    // Worked example: period P1 with authors A and B and period P2 with author C
                    // flatten to five rows: header P1, A, B, header P2, C; every row carries its
                    // period id as tag, and header rows get no name or paintings.
                    String age = arrayList.get(i).get_id();
                    HistoricalDao header = new HistoricalDao();
                    header.setTag(age);
                    historicallist.add(header);
                    authorlist.clear();
                    authorlist.addAll(arrayList.get(i).getAuthors());
                    for (int j = 0; j < authorlist.size(); j++) {

                        HistoricalDao dao = new HistoricalDao();
                        dao.setTag(age);
                        dao.setName(authorlist.get(j).getName());
                        dao.setPaintings(authorlist.get(j).getPaintings());
                        historicallist.add(dao);
                    }

                }

                if (historicalAdpater != null)
                    historicalAdpater.setCheck(false);
                // If a pull or the first load left the flag set and the fragment is visible, the
                // dialog is shown now and hidden after the redraw that message 0 triggers.
                if (getUserVisibleHint() && isFirstEnter) {
                    isFirstEnter = false;

                    showProgressDialog("", mActivity.getResources().getString(R.string.load));
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Call<ArrayList<Historical>> call, Throwable t) {
                // A failure still posts message 0 so the refresh animation stops and the dialog is
                // hidden.
                LogUtils.e("4444444response:" + t.toString());
                mHandler.sendEmptyMessage(0);
            }
        });

    }

    //显示progress
    public void showProgressDialog(String title, String message) {

        // The dialog is created once, indeterminate and not cancelable by the user; an existing
        // dialog gets the new title and message only while it is showing, otherwise it reappears
        // with its earlier text.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(mActivity, title, message, true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    //隐藏progress
    public void hideProgressDialog() {
        // Dismissing keeps the dialog object so showProgressDialog can show it again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
