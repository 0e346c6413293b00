/*
 * Shows a pull-to-refresh list of gallery items fetched over HTTP and opens a details screen when
 * one is tapped. The view is inflated once and kept; setup then tries a first load, which runs
 * only while the fragment is visible and at most once, and later loads come from pull-to-refresh.
 * Each load fetches a list, copies every item into an EssenceDao in essencelist and posts message
 * 0 to mHandler, whose callback copies that list into the one the adapter shows, refreshes the
 * RecyclerView and hides the loading dialog. onCreate has to run before any load, since it creates
 * mHandler.
 */
package net.talrotro.chinese_art_gallery.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.drawable.PaintDrawable;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.activity.DetailsActivity;
import net.talrotro.chinese_art_gallery.adapter.EssenceAdpater;
import net.talrotro.chinese_art_gallery.dao.EssenceDao;
import net.talrotro.chinese_art_gallery.entity.Essence;
import net.talrotro.chinese_art_gallery.utils.LogUtils;
import net.talrotro.chinese_art_gallery.utils.PostRequest_Interface;
import net.talrotro.chinese_art_gallery.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EssenceFragment extends Fragment implements Handler.Callback {

    private String name;
    private Activity mActivity;
    View rootView;
    ProgressDialog progressDialog;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;

    protected PaintDrawable mProgressDrawable;
    private Drawable mDrawableProgress;

    /**
     * essencelist is filled by the network callback, while essencelist_adapter is the list the
     * adapter holds and is changed only in handleMessage, right before the adapter is created or
     * notified, so the RecyclerView never sees a change without a notify.
     */
    private ArrayList<EssenceDao> essencelist = new ArrayList<>();
    private ArrayList<EssenceDao> essencelist_adapter = new ArrayList<>();
    private EssenceAdpater essenceAdpater;
/**
 * Starts false, so a setUserVisibleHint call that comes before the view exists loads nothing; inti
 * sets it true, and queryData clears it once the first load begins.
 */
private boolean isFirstEnter;
    public Handler mHandler;

    public EssenceFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The Handler is created on the thread running onCreate and hands its messages to this
        // fragment's handleMessage.
        mHandler = new Handler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreations, so binding and setup run only for the first
        // inflation and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_essence, container, false);
            ButterKnife.bind(this, rootView);
            inti();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept view is detached from its parent because a view that still has a parent can't
        // be added again, and the next onCreateView returns this same view.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void inti() {
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date());
        // Only pull-down refresh is used; loading more at the bottom of the list is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                qure();
            }
        });

        isFirstEnter = true;
        // If the fragment is already visible this starts the first load now; otherwise
        // setUserVisibleHint starts it when the fragment is first shown.
        queryData();
    }

    private void queryData() {
        // Example: with the hint false nothing happens; a later hint of true with isFirstEnter
        // true clears the flag, shows the dialog and sends the request; any hint change after that
        // finds the flag false and does nothing.
        if (getUserVisibleHint() && isFirstEnter) {
            isFirstEnter = false;
            showProgressDialog("", mActivity.getResources().getString(R.string.load));
            qure();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("setUserVisibleHint1:" + isVisibleToUser);
        // A page whose view was made while it was hidden loads when it is first shown.
        queryData();
    }

    private boolean isVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics event each time the fragment resumes.
        MobclickAgent.onEvent(mActivity, "JXG");
        LogUtils.e("onResume1:" + isVisible + ",:" + isFirstEnter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 0 is the only message handled, and it is sent after both successful and failed requests,
        // so the refresh spinner always stops.
        if (msg.what == 0) {
            mRefreshLayout.finishRefresh();
            // A failed request leaves essencelist as it was, so this step shows the previous
            // results again.
            essencelist_adapter.clear();
            essencelist_adapter.addAll(essencelist);
            // The adapter and its click listener are created only for the first result; later
            // results reuse them and just notify.
            if (essenceAdpater == null) {
                essenceAdpater = new EssenceAdpater(mActivity, essencelist_adapter);
                mRecyclerView.setAdapter(essenceAdpater);
                //Item点击事件监听
                essenceAdpater.setOnItemClickListener(new EssenceAdpater.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (Utils.isNotFastClick()) {
                            Intent intent = new Intent(mActivity, DetailsActivity.class);
                            intent.putExtra("source", "shuhua");
                            // position indexes essencelist_adapter, the list the adapter shows.
                            intent.putExtra("EssenceDao", essencelist_adapter.get(position));
                            startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_remain_top);
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(View view, int position) {

                    }
                });

            } else {
                essenceAdpater.notifyDataSetChanged();
            }
            if (essencelist_adapter.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }

            // The dialog is hidden 500 ms after the list is updated, through a new Handler tied to
            // the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    hideProgressDialog();
                }
            }, 500);

        }
        // Returning false lets the Handler's own handleMessage run as well, and for this plain
        // Handler that does nothing.
        return false;
    }

    private void qure() {

        // Each load builds a new Retrofit instance and service, with Gson turning the JSON
        // response into the Essence list.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseUrl("https://gallery.example"))
                .addConverterFactory(GsonConverterFactory.create())//设置Json数据解析器
                .build();
        //创建接口服务
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<ArrayList<Essence>> essenceData = request.getEssence();
        essenceData.enqueue(new Callback<ArrayList<Essence>>() {
            @Override
            public void onResponse(Call<ArrayList<Essence>> call, Response<ArrayList<Essence>> response) {
                ArrayList<Essence> list = response.body();
                // Cleared before the null check, so a response with no body leaves the list empty
                // and handleMessage then hides the RecyclerView.
                essencelist.clear();
                // body is null for unsuccessful responses
                if (list != null) {
                    // Copies fields one by one from each Essence into a new EssenceDao, keeping
                    // the response order; _id becomes galleryId, and any field not set here keeps
                    // EssenceDao's default.
                    for (int i = 0; i < list.size(); i++) {
                        EssenceDao essenceDao = new EssenceDao();
                        essenceDao.setGalleryId(list.get(i).get_id());
                        essenceDao.setSnapUrl(list.get(i).getSnapUrl());
                        essenceDao.setPaintingName(list.get(i).getPaintingName());
                        essenceDao.setAge(list.get(i).getAge());
                        essenceDao.setAuthor(list.get(i).getAuthor());
                        essenceDao.setOverallLevel(list.get(i).getOverallLevel());
                        essenceDao.setCollection(list.get(i).isIsCollection());
                        essenceDao.setDesc(list.get(i).getDesc());
                        essenceDao.setOriginalUrl(list.get(i).getOriginalUrl());
                        essenceDao.setHasDownloadImage(list.get(i).isHasDownloadImage());
                        essenceDao.setHasOriginalUrl(list.get(i).isHasOriginalUrl());
                        essenceDao.setDescUrl(list.get(i).getDescUrl());
                        essenceDao.setEssence(list.get(i).isEssence());
                        essenceDao.setEssenceComment(list.get(i).getEssenceComment());
                        essenceDao.setMaxlevel(list.get(i).getMaxlevel());
                        essenceDao.setMinlevel(list.get(i).getMinlevel());
                        essenceDao.setMediaType(list.get(i).getMediaType());
                        essenceDao.setOwnerName(list.get(i).getOwnerName());
                        essenceDao.setPixels(list.get(i).getPixels());
                        essenceDao.setResourceLevel(list.get(i).getResourceLevel());
                        essenceDao.setViewCnt(list.get(i).getViewCnt());
                        essenceDao.setTags(list.get(i).getTags());
                        essencelist.add(essenceDao);
                    }
                }

                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Call<ArrayList<Essence>> call, Throwable t) {
                LogUtils.e("4444444response:" + t.toString());
                mHandler.sendEmptyMessage(0);
            }
        });

    }

    public void showProgressDialog(String title, String message) {
        // The first call creates an indeterminate dialog that the user can't cancel; later calls
        // change the title and message only while it is showing, and show it in every case.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(mActivity, title, message, true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.setIcon(mProgressDrawable);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
