/*
 * Drives the home tab. Its presenter is asked for banner entries, goods lists and push messages,
 * and calls back into indexSetList, list and push with an ok flag, a parsed body and an error.
 * Banner replies fill bannerList and indexSetLists in step, so a tapped banner position maps to
 * its source entry. Goods replies rebuild both recycler adapters. A Runnable that reschedules
 * itself on the fragment's Handler polls for pushes while the view lives. Goods reload again
 * whenever the tab is shown or resumed while visible, but the banner reloads only on first load
 * and on pull-to-refresh.
 */
package com.altedex.cft.ui.home.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.DataBean;
import com.altedex.cft.mobel.GoodsBean;
import com.altedex.cft.mobel.HomeGoodsBean;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.PushMsgBean;
import com.altedex.cft.present.HomePresent;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.goods.activity.GoodsSearchActivity;
import com.altedex.cft.ui.goods.adapter.MultipleTypesAdapter;
import com.altedex.cft.ui.home.activity.ActInfoActivity;
import com.altedex.cft.ui.home.activity.PushMsgActivity;
import com.altedex.cft.ui.home.adapter.HomeGoodsAdapter;
import com.altedex.cft.ui.home.adapter.HomeHotGoodsAdapter;
import com.altedex.cft.ui.mine.activity.WebLoadUrlActivity;
import com.altedex.cft.ui.mine.activity.WelcomeActivity;
import com.altedex.cft.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Home tab. The banner comes from indexSetList(), and the hot and group goods come from list().
 * While its view is alive, it also asks for a push message every 5 s.
 */
public class HomeFragment extends XFragment<HomePresent> {
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewHot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Image entries for the banner adapter. Entry i is built from indexSetLists entry i, and the
     * banner click listener relies on that.
     */
    List<DataBean> bannerList = new ArrayList<>();
    /**
     * Shared by the click handlers. Each one replaces it with a fresh Bundle before filling it, so
     * no extras carry over from an earlier navigation.
     */
    Bundle bundle;
    HomeGoodsAdapter goodsAdapter;
    HomeHotGoodsAdapter hotGoodsAdapter;
    List<IndexSetListBean.IndexSetList> indexSetLists = new ArrayList<>();

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before the request, so the 5 s loop keeps going even when
            // the body below throws.
            handler.postDelayed(this, 5000);
            try {
                // No push is requested while WelcomeActivity is on top. If the check itself
                // throws, the catch requests one anyway.
                if (!isWelcomeActivityTop()) {
                    getP().push(PreManager.instance(context).getUserId());
                }
            } catch (Exception e) {
                e.printStackTrace();
                getP().push(PreManager.instance(context).getUserId());
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        editSearch.setFocusable(false);
        editSearch.setFilterTouchesWhenObscured(false);
        recyclerViewHot.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Initial load. Banner and goods are requested together, and their replies arrive and are
        // handled independently.
        getP().indexSetList(2);
        getP().list(PreManager.instance(context).getUserId());
        editSearch.setFocusable(false);
        // With both focus flags off, the field never takes focus or raises the keyboard. A tap
        // then reaches onViewClicked, which opens the search screen.
        editSearch.setFocusableInTouchMode(false);
        // Pull-to-refresh repeats both requests. The spinner is stopped in list(), not in
        // indexSetList().
        refresh.setOnRefreshListener(()->{
            getP().indexSetList(2);
            getP().list(PreManager.instance(context).getUserId());
        });
        // The first push check runs 5 s after setup, and the Runnable schedules every later one.
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The push poll ends with the tab's view.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again reloads only the goods. The banner keeps its current data.
        if (!hidden) {
            getP().list(PreManager.instance(context).getUserId());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible skips the reload while the fragment is added but hidden behind another tab.
        // onHiddenChanged covers the moment it is shown.
        if (isVisible()) {
            getP().list(PreManager.instance(context).getUserId());
        }
    }

    /**
     * Only the first message in the list opens PushMsgActivity.
     */
    public void push(boolean isOk, PushMsgBean pushMsgBean, NetError error) {
        // A failed call, a nonzero code or an empty list does nothing. Each poll whose reply holds
        // messages opens PushMsgActivity again.
        if (isOk && pushMsgBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(pushMsgBean.getData())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", pushMsgBean.getData().get(0));
                readyGo(PushMsgActivity.class, bundle);
            }

        }
    }

    /**
     * 判断WelcomeActivity是否处于栈顶
     */
    private boolean isWelcomeActivityTop() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is requested, and its top activity's class name is compared
        // with WelcomeActivity's. An empty task list throws at get(0), and the Runnable's catch
        // handles that.
        List<ActivityManager.RunningTaskInfo> taskInfos = manager.getRunningTasks(1);
        String topActivityName = taskInfos.get(0).topActivity.getClassName();
        if (topActivityName.equals(WelcomeActivity.class.getName())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public HomePresent newP() {
        return new HomePresent();
    }

    public void indexSetList(boolean isOk, IndexSetListBean listBean, NetError error) {
        // Cleared before the result is checked. A failed or empty reply therefore leaves
        // bannerList empty, while the banner view itself is not rebuilt.
        bannerList.clear();
        if (isOk && listBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(listBean.getData())) {
                // indexSetLists is replaced by the reply's list, and bannerList is rebuilt from it
                // in the same order. For example, three entries give banner positions 0 to 2,
                // which map to indexSetLists 0 to 2.
                indexSetLists = listBean.getData();
                for (int i = 0; i < listBean.getData().size(); i++) {
                    bannerList.add(new DataBean(listBean.getData().get(i).getImage(), "", 1));
                }
                initBannerTop();
            }
        }

    }

    //初始化首页轮播图
    private void initBannerTop() {
        // Runs on each successful banner reply, so the indicator, adapter and listener are set
        // again every time rather than once.
        banner.setIndicator(new RectangleIndicator(context));
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
        banner.setIndicatorRadius(0);
        // The lifecycle observer lets the banner follow this fragment's lifecycle. The adapter is
        // built over the bannerList just filled.
        banner.addBannerLifecycleObserver(this).setAdapter(new MultipleTypesAdapter(context, bannerList))//添加生命周期观察者
                .setOnBannerListener((data, position) -> {
                    // An entry without a URL is display-only, and a tap on it does nothing.
                    if (!StringUtils.isEmpty(indexSetLists.get(position).getUrl())) {
                        bundle = new Bundle();
                        bundle.putString("url", indexSetLists.get(position).getUrl());
                        bundle.putString("title", indexSetLists.get(position).getTitle());
                        readyGo(WebLoadUrlActivity.class, bundle);
                    }
                });
        banner.start();
    }

    public void list(boolean isOk, HomeGoodsBean homeGoodsBean, NetError error) {
        // Stopped before the result is checked, so the pull-to-refresh spinner ends on success and
        // on failure alike.
        refresh.setRefreshing(false);
        if (isOk && homeGoodsBean.getCode() == 0) {
            if (homeGoodsBean.getData() != null) {
                // An empty hot list leaves the previous hot adapter in place. The group list below
                // is checked separately.
                if (CollectionUtils.isNotEmpty(homeGoodsBean.getData().getHomeRes())) {
                    // The adapter is rebuilt on each reply. Its click listener reads the same
                    // homeGoodsBean, so a position always resolves against the list being shown.
                    hotGoodsAdapter = new HomeHotGoodsAdapter(homeGoodsBean.getData().getHomeRes());
                    recyclerViewHot.setAdapter(hotGoodsAdapter);
                    hotGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Type 1 opens the detail of the entry's first product, passing its id
                            // as a string. Every other type opens the entry's first activity. Only
                            // element 0 of either list is used.
                            if (homeGoodsBean.getData().getHomeRes().get(position).getType() == 1) {
                                bundle = new Bundle();
                                bundle.putString("productId", "" + homeGoodsBean.getData().getHomeRes().get(position).getProducts().get(0).getProductId());
                                readyGo(GoodsInfoActivity.class, bundle);
                            } else {
                                HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean activitiesBean = homeGoodsBean.getData().getHomeRes().get(position).getActivities().get(0);
                                bundle = new Bundle();
                                bundle.putSerializable("bean", activitiesBean);
                                readyGo(ActInfoActivity.class, bundle);
                            }
                        }
                    });
                }
                // Group goods fill the two-column grid, and a tap opens the product detail by
                // product id.
                if (CollectionUtils.isNotEmpty(homeGoodsBean.getData().getGroup())) {
                    goodsAdapter = new HomeGoodsAdapter(homeGoodsBean.getData().getGroup());
                    recyclerView.setAdapter(goodsAdapter);
                    goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            bundle = new Bundle();
                            bundle.putString("productId", "" + homeGoodsBean.getData().getGroup().get(position).getProductId());
                            readyGo(GoodsInfoActivity.class, bundle);
                        }
                    });
                }
            }

        }
    }

    @OnClick({R.id.edit_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.edit_search) {
            readyGo(GoodsSearchActivity.class);
        }
    }
}
