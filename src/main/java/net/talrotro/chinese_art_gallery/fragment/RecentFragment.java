/*
 * Shows a pull-to-refresh list of paintings loaded through getRecent, and tapping a row opens the
 * details screen. inti sets up the refresh header and RecyclerView and sends the first request.
 * qure's callback fills essencelist and posts message 0 to mHandler. handleMessage copies that
 * list into essencelist_adapter, which the single adapter reads, then finishes the refresh and
 * hides the dialog. rootView is inflated only once, so inti runs once per fragment instance even
 * when the view is recreated.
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
import butterknife.Unbinder;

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

public class RecentFragment extends Fragment implements Handler.Callback{
	private Activity mActivity;
	/**
	 * Written only by the network callback; it reaches the screen through the copy made in
	 * handleMessage.
	 */
	private ArrayList<EssenceDao> essencelist=new ArrayList<>();
	/**
	 * Refilled in place on every result so that the adapter, built once around this list, never
	 * needs replacing.
	 */
	private ArrayList<EssenceDao> essencelist_adapter=new ArrayList<>();
	private EssenceAdpater essenceAdpater;
	/**
	 * Each RecentFragment instance keeps its own. It is set in inti and cleared by the first
	 * visible load, so queryData does not request again.
	 */
	private boolean isFirstEnter;
	private Drawable mDrawableProgress;
	private String name;
	/**
	 * Created lazily by showProgressDialog and kept after dismissal for reuse.
	 */
	ProgressDialog progressDialog;

	/**
	 * Created in onCreate on the main thread, so view updates in handleMessage happen on that
	 * thread.
	 */
	public  Handler mHandler;

	@BindView(R.id.refreshLayout)
	RefreshLayout mRefreshLayout;
	private ClassicsHeader mClassicsHeader;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	View rootView;
	/**
	 * Holds the Unbinder that ButterKnife.bind returns for rootView.
	 */
	Unbinder butterKnife;
	private boolean isVisible = false;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=getActivity();
		mHandler=new Handler(RecentFragment.this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Later calls reuse the cached hierarchy, so binding and inti are skipped and the loaded
		// list survives.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_essence, container, false);
			butterKnife=ButterKnife.bind(this, rootView);
			inti();
		}

		return rootView;

	}

@Override
public void onDestroyView() {
	super.onDestroyView();
	// The cached view must be removed from its old parent, or returning it from onCreateView would
	// fail because a View cannot have two parents.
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
		// Load-more is off; each load replaces the whole list.
		mRefreshLayout.setEnableLoadMore(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// A pull reloads without showing the progress dialog.
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				qure();

			}
		});
		// When the fragment is hidden at this point, the flag stays true, so becoming visible
		// later shows the dialog and loads once more through queryData.
		isFirstEnter=true;
		if (getUserVisibleHint() && isFirstEnter) {
			isFirstEnter = false;
			showProgressDialog("",mActivity.getResources().getString(R.string.load));
		}

		// Always requests here, visible or not.
		qure();

	}
	private void queryData(){
		// isFirstEnter is false by default until inti sets it, so visibility changes before the
		// view is created have no effect.
		if (getUserVisibleHint() && isFirstEnter) {
			isFirstEnter = false;
			showProgressDialog("",mActivity.getResources().getString(R.string.load));
			qure();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtils.e("setUserVisibleHint5:"+isVisibleToUser);
		// Each visibility change goes through queryData, which loads at most once after inti sets
		// the flag.
		queryData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sends an analytics event on every resume, using this fragment's own event id.
		MobclickAgent.onEvent(mActivity, "XFT");
		LogUtils.e("onResume5:"+isVisible+",:"+isFirstEnter);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what){
			case 0:
				// Ends the pull animation whether the load succeeded or failed.
				mRefreshLayout.finishRefresh();
				essencelist_adapter.clear();
				essencelist_adapter.addAll(essencelist);
				// The first result creates the adapter and attaches the click listener; later ones
				// only call notifyDataSetChanged.
				if (essenceAdpater==null){
					essenceAdpater=new EssenceAdpater(mActivity,essencelist_adapter);
					mRecyclerView.setAdapter(essenceAdpater);
					essenceAdpater.setOnItemClickListener(new EssenceAdpater.OnItemClickListener() {
						@Override
						public void onItemClick(View view, int postion) {
							// The tap is ignored unless Utils.isNotFastClick returns true.
							if (Utils.isNotFastClick()) {
								Intent intent=new Intent(mActivity,DetailsActivity.class);
								intent.putExtra("source","shuhua");
								// Reads the item from the adapter's own list, so the position maps
								// to the row that was tapped.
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
				// With zero items, for example after a response with no body, the RecyclerView is
				// hidden.
				if (essencelist_adapter.size()>0){
					mRecyclerView.setVisibility(View.VISIBLE);
				}else {
					mRecyclerView.setVisibility(View.GONE);
				}
				// Closes the dialog one second after the list is updated.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
					}
				},1000);
				break;
		}
		// Returning false passes the message on to the Handler's own handleMessage, which does
		// nothing for a plain Handler.
		return false;
	}

	private void qure(){
		// Builds a fresh Retrofit instance per load, with Gson mapping the JSON array to
		// ArrayList<Essence>.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Utils.baseUrl("https://art-gallery.example"))
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);

		final Call<ArrayList<Essence>> call = request.getRecent();
		call.enqueue(new Callback<ArrayList<Essence>>() {
			@Override
			public void onResponse(Call<ArrayList<Essence>> call, Response<ArrayList<Essence>> response) {
				ArrayList<Essence> papers = response.body();
				// Clearing first means a bodiless error response shows an empty list; five entries
				// would become five EssenceDao rows.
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
				// The previous essencelist is kept, so the old rows are shown again while the
				// refresh and the dialog still end.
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
			// Not cancelable, so Back does not close it; it goes away only through
			// hideProgressDialog.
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
