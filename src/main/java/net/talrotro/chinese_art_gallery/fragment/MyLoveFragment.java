/*
 * Shows a pull-to-refresh list of paintings loaded through getMyLove and opens a detail screen
 * when a row is tapped. inti wires up the views and starts the first request. qure runs the
 * Retrofit call, turns each Essence into an EssenceDao in essencelist, and posts message 0 to
 * mHandler. handleMessage then copies essencelist into the adapter's list, ends the refresh and
 * hides the progress dialog. The view is inflated once and reused when the fragment's view is
 * recreated, so inti runs only once per fragment instance.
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

public class MyLoveFragment extends Fragment implements Handler.Callback{
	private Activity mActivity;
	/**
	 * Filled by the network callback. The adapter reads it only after handleMessage copies it into
	 * essencelist_adapter.
	 */
	private ArrayList<EssenceDao> essencelist=new ArrayList<>();
	/**
	 * The list given to the adapter. It is cleared and refilled in place rather than replaced, so
	 * the single adapter always sees current data.
	 */
	private ArrayList<EssenceDao> essencelist_adapter=new ArrayList<>();
	private EssenceAdpater essenceAdpater;
	/**
	 * Each MyLoveFragment instance keeps its own. inti sets it and the first visible load clears
	 * it, which keeps queryData from starting a second request.
	 */
	private boolean isFirstEnter;
	private Drawable mDrawableProgress;
	private String name;
	/**
	 * Created by the first showProgressDialog and reused after that; hideProgressDialog dismisses
	 * it but keeps the object.
	 */
	ProgressDialog progressDialog;

	/**
	 * Built in onCreate on the main thread, so handleMessage updates views there no matter where
	 * message 0 is sent from.
	 */
	public  Handler mHandler;

	@BindView(R.id.refreshLayout)
	RefreshLayout mRefreshLayout;
	private ClassicsHeader mClassicsHeader;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	View rootView;
	private boolean isVisible = false;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=getActivity();
		mHandler=new Handler(MyLoveFragment.this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is kept for the fragment's lifetime. Binding and inti run only the first time;
		// later calls return the same hierarchy with its list and adapter intact.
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
		// A View that still has a parent cannot be added to another one. Detaching it here lets
		// onCreateView hand back the cached rootView when the view is recreated.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			parent.removeView(rootView);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	private void inti() {
		mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
		mClassicsHeader.setLastUpdateTime(new Date());
		// Only pull-to-refresh is used, because each load replaces the whole list.
		mRefreshLayout.setEnableLoadMore(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// A pull calls qure directly, with no progress dialog; handleMessage stops the refresh
		// animation.
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				qure();

			}
		});
		// If the fragment is visible now, the flag is cleared and the dialog shown. If not, the
		// flag stays true, so the first later setUserVisibleHint(true) shows the dialog and
		// requests again through queryData.
		isFirstEnter=true;
		if (getUserVisibleHint() && isFirstEnter) {
			isFirstEnter = false;
			showProgressDialog("",mActivity.getResources().getString(R.string.load));
		}

		// Runs whether or not the fragment is visible, so loading starts as soon as the view
		// exists.
		qure();

	}

	/**
	 * This is called on every visibility change, but it loads only while visible and while the
	 * flag is still set.
	 */
	private void queryData(){
		// Before inti runs, isFirstEnter still holds Java's default false, so visibility calls
		// that arrive before the view exists do nothing.
		if (getUserVisibleHint() && isFirstEnter) {
			isFirstEnter = false;
			showProgressDialog("",mActivity.getResources().getString(R.string.load));
			qure();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtils.e("setUserVisibleHint4:"+isVisibleToUser);
		queryData();
		if (isVisibleToUser) {
			isVisible = true;
		} else {
			isVisible = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Records an analytics event each time the fragment resumes, tagged with this fragment's
		// event id.
		MobclickAgent.onEvent(mActivity, "MXJP");
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only what 0 is handled, and both qure callbacks send it.
		switch (msg.what){
			case 0:
				mRefreshLayout.finishRefresh();
				essencelist_adapter.clear();
				essencelist_adapter.addAll(essencelist);
				// The adapter is created on the first result and reused afterwards; later results
				// only notify it.
				if (essenceAdpater==null){
					essenceAdpater=new EssenceAdpater(mActivity,essencelist_adapter);
					mRecyclerView.setAdapter(essenceAdpater);
					essenceAdpater.setOnItemClickListener(new EssenceAdpater.OnItemClickListener() {
						@Override
						public void onItemClick(View view, int postion) {
							// The details screen opens only when Utils.isNotFastClick returns
							// true.
							if (Utils.isNotFastClick()) {
								Intent intent=new Intent(mActivity,DetailsActivity.class);
								intent.putExtra("source","shuhua");
								// The tapped item comes from essencelist_adapter, the list the
								// adapter shows, so the position matches the row.
								intent.putExtra("EssenceDao",essencelist_adapter.get(postion));
								startActivity(intent);
								mActivity.overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_remain_top);

							}
						}
						@Override
						public void OnItemLongClickListener(View view, int position) {
						}
					});
				}else{
					essenceAdpater.notifyDataSetChanged();
				}
				// An empty result hides the list, for example an error response with no body.
				if (essencelist_adapter.size()>0){
					mRecyclerView.setVisibility(View.VISIBLE);
				}else {
					mRecyclerView.setVisibility(View.GONE);
				}
				// The dialog stays up for one more second after the list is updated, then closes.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				},1000);
				break;
		}
		// Returning false lets the Handler also run its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}

	private void qure(){
		// A new Retrofit instance is built on each load, and Gson converts the JSON into
		// ArrayList<Essence>.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Utils.baseUrl("https://art-gallery.example"))
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
		final Call<ArrayList<Essence>> call = request.getMyLove();
		call.enqueue(new Callback<ArrayList<Essence>>() {
			@Override
			public void onResponse(Call<ArrayList<Essence>> call, Response<ArrayList<Essence>> response) {
				ArrayList<Essence> papers = response.body();
				// The list is cleared before parsing. A response without a body therefore leaves
				// it empty, while a body of three entries gives three EssenceDao objects and three
				// rows.
				essencelist.clear();
				// error responses carry no body
				if (papers != null) {
					for(int i=0;i<papers.size();i++){
						EssenceDao essence=new EssenceDao();
						essence.setAge(papers.get(i).getAge());
						essence.setAuthor(papers.get(i).getAuthor());
						essence.setCollection(papers.get(i).isIsCollection());
						essence.setGalleryId(papers.get(i).get_id());
						essence.setOverallLevel(papers.get(i).getOverallLevel());
						essence.setPaintingName(papers.get(i).getPaintingName());
						essence.setSnapUrl(papers.get(i).getSnapUrl());
						essence.setDesc(papers.get(i).getDesc());
						essence.setOriginalUrl(papers.get(i).getOriginalUrl());
						essencelist.add(essence);
					}
				}
				mHandler.sendEmptyMessage(0);
			}

			@Override
			public void onFailure(Call<ArrayList<Essence>> call, Throwable throwable) {
				// On failure essencelist is not cleared, so handleMessage shows the previous
				// results again and still stops the refresh and the dialog.
				LogUtils.e("4444444response:"+throwable.toString());
				mHandler.sendEmptyMessage(0);
			}
		});
	}

	// 显示进度条
	public void showProgressDialog(String title, String message)
	{
		if (progressDialog == null)
		{
			// Indeterminate and not cancelable, so the user cannot dismiss it with Back; only
			// hideProgressDialog closes it.
			progressDialog = ProgressDialog.show(mActivity, title, message, true, false);
		}
		else if (progressDialog.isShowing())
		{
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}

	// 隐藏进度条
	public void hideProgressDialog()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}
}
