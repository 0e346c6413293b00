/*
 * Lists the user's saved paintings from the local database, newest first, with an empty-state view
 * when there are none. Each onResume starts a worker thread that reads and sorts the records into
 * likelist under its lock and posts message 1; handleMessage copies them into the adapter's list
 * on the main thread and redraws. A tap opens the detail screen with the record, and a long press
 * asks for confirmation before deleting the record from both the database and the shown list.
 */
package net.talrotro.chinese_art_gallery.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.activity.DetailsActivity;
import net.talrotro.chinese_art_gallery.activity.MyApplication;
import net.talrotro.chinese_art_gallery.adapter.LikeAdpater;
import net.talrotro.chinese_art_gallery.dao.LikeDao;
import net.talrotro.chinese_art_gallery.utils.LogUtils;
import net.talrotro.chinese_art_gallery.utils.Utils;

public class LikeFragment extends Fragment implements Handler.Callback {

    View rootView;
    ProgressDialog progressDialog;
    private Activity mActivity;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;//列表

    @BindView(R.id.save_epty)
    LinearLayout save_epty;//空状态

    private String name;
    public Handler mHandler;
    /**
     * Static, so one value is shared by every LikeFragment instance; inti sets it and onResume
     * only logs it.
     */
    private static boolean isFirstEnter = false;

    private LikeAdpater likeAdpater;

    /**
     * Gives access to the database helper used both to load and to delete saved records.
     */
    private MyApplication myApplication;

    /**
     * Refilled by the worker thread under its own lock; the adapter only ever sees
     * likelist_adapter.
     */
    private ArrayList<LikeDao> likelist = new ArrayList<LikeDao>();//列表数据
    private ArrayList<LikeDao> likelist_adapter = new ArrayList<LikeDao>();

    private boolean isVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        myApplication = (MyApplication) mActivity.getApplication();
        // Bound to the main thread's looper, so message 1 is handled there even though the worker
        // thread posts it.
        mHandler = new Handler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //防止重复加载rootView
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_save, container, false);
            ButterKnife.bind(this, rootView);
            inti();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化各种控件的操作
     */
    private void inti() {

        isFirstEnter = true;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(mActivity, "SCJ");
        LogUtils.e("onResume3:" + isVisible + ",:" + isFirstEnter);

        // Reloading on every resume makes the list pick up records saved or removed while another
        // screen, such as the detail screen, was in front.
        qure();
    }

    //判断是否显示
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("setUserVisibleHint3:" + isVisibleToUser);
        //记录可见状态
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1, posted by qure's worker thread, is the only one handled.
        switch (msg.what) {
            case 1:
                // likelist is filled on the worker thread and copied into the adapter's list here,
                // on the handler's thread, under the lock that the filling holds.
                likelist_adapter.clear();
                synchronized (likelist) {
                    likelist_adapter.addAll(likelist);
                }
                LogUtils.e("likelist_adapter:" + likelist_adapter.size());
                // The adapter and its listeners are set up once; later loads only notify it of the
                // refilled list.
                if (likeAdpater == null) {
                    likeAdpater = new LikeAdpater(mActivity, likelist_adapter);
                    mRecyclerView.setAdapter(likeAdpater);
                    likeAdpater.setOnItemClickListener(new LikeAdpater.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (Utils.isNotFastClick()) {
                                Intent intent = new Intent(mActivity, DetailsActivity.class);
                                // The detail screen receives the source tag savelike and the whole
                                // record at the tapped position.
                                intent.putExtra("source", "savelike");
                                LogUtils.e("EssenceDao11111:" + likelist_adapter.get(position).toString());
                                intent.putExtra("LikeDao", likelist_adapter.get(position));
                                startActivity(intent);

                                mActivity.overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_remain_top);

                            }
                        }

                        @Override
                        public void OnItemLongClickListener(final View view, final int position) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            // The button labelled with R.string.cancel only closes the dialog; the
                            // one labelled with R.string.ok performs the delete.
                            builder.setMessage(mActivity.getResources().getString(R.string.dialog))
                                    .setPositiveButton(mActivity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(mActivity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();


                                            // The record is deleted from the database first, then
                                            // from the shown list; likelist is left as is, and the
                                            // next reload reads the database again.
                                            myApplication.getDateBaseUtil().deleteLikeSave(likelist_adapter.get(position));
                                            likelist_adapter.remove(likelist_adapter.get(position));
                                            likeAdpater.notifyDataSetChanged();

                                            // Removing the last record shows the empty-state view,
                                            // while the empty list itself stays visible until the
                                            // next load hides it.
                                            if (likelist_adapter.size() == 0) {
                                                save_epty.setVisibility(View.VISIBLE);
                                            }

                                        }
                                    });

                            builder.create().show();
                        }
                    });
                } else {
                    likeAdpater.notifyDataSetChanged();
                }

                // A non-empty result hides the empty-state view and shows the list; an empty one
                // does the reverse.
                if (likelist_adapter.size() > 0) {
                    LogUtils.e("likelist_adapter11:" + likelist_adapter.size());
                    save_epty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    save_epty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                }
                // hideProgressDialog dismisses only a dialog that exists and is showing, so this
                // does nothing when none was opened.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                }, 300);
                break;

            default:
                break;
        }
        return false;
    }

    private void qure() {

        // Every call starts a new thread that reads the database, sorts the result and posts
        // message 1. Threads refill likelist one at a time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (likelist) {
                    likelist.clear();
                    likelist.addAll(myApplication.getDateBaseUtil().getAllLikeSave());
                    sortUpdateTime(likelist);
                }
                mHandler.sendEmptyMessage(1);
            }
        }).start();

    }

    /**
     * Sorts newest first by update time. Example: times 100 and 200 give diff -100, so compare
     * returns 1 and the 200 record goes first; returning only -1, 0 or 1 keeps the long difference
     * from being narrowed to an int.
     */
    private void sortUpdateTime(ArrayList<LikeDao> list) {
        Collections.sort(list, new Comparator<LikeDao>() {
            @Override
            public int compare(LikeDao o1, LikeDao o2) {
                //降序排序
                long diff = o1.getUpdateTime().getTime() - o2.getUpdateTime().getTime();
                if (diff < 0) {
                    return  1;
                } else if (diff == 0) {
                    return  0;
                }

                return -1;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view lets the next onCreateView add it to a new container.
        if (rootView != null) {   //把视图从父控件中移除
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    //显示progress
    public void showProgressDialog(String title, String message) {

        // Creates the dialog once; an existing dialog gets new text only while it is showing.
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
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
