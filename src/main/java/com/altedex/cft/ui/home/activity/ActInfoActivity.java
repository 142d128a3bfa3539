/*
 * Shows one promotional activity: its HTML description in a WebView and a two-column grid of goods
 * from the activity's store. initData reads the activity from the intent extra "bean", loads its
 * HTML and asks the presenter for the store's goods with the user id from PreManager. onRestart
 * repeats that request. store(...) turns a good goods reply into a new ActGoodsAdapter whose items
 * open GoodsInfoActivity.
 */
package com.altedex.cft.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.cft.R;
import com.altedex.cft.body.StoreBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.mobel.HomeGoodsBean;
import com.altedex.cft.present.ActInfoPresent;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.home.adapter.ActGoodsAdapter;
import com.altedex.cft.ui.home.adapter.ActPicAdapter;
import com.altedex.cft.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 活动详情
 */
public class ActInfoActivity extends XActivity<ActInfoPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.web)
    WebView web;

    ActPicAdapter actPicAdapter;
    ActGoodsAdapter adapter;
    /**
     * Set from the intent in initData; onRestart reads its store id again, so initData must have
     * run first.
     */
    HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean bean;
    List<String> bannerList = new ArrayList<>();


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("活动");
        bean = (HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean) getIntent().getSerializableExtra("bean");

        // Span count 2, so each goods cell takes half the grid's width.
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));

        try {
            String images = bean.getImages();
            if (!StringUtils.isEmpty(images)){
                // Adding a width attribute to every img tag scales each image to the WebView's
                // width instead of its natural size. Example: "<img src=a>" becomes "<img
                // width="100%" src=a>".
                images = images.replace("<img","<img width=\"100%\"");
            }
            // Empty or null HTML is still loaded; only the width rewrite is skipped.
            web.loadDataWithBaseURL(null, images, "text/html", "UTF-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        getP().store(PreManager.instance(context).getUserId(),new StoreBody("",bean.getStoreId()+""));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the screen comes back after being stopped, for example after
        // GoodsInfoActivity, so the grid is requested again without recreating the activity.
        getP().store(PreManager.instance(context).getUserId(),new StoreBody("",bean.getStoreId()+""));
    }

    /**
     * Nothing changes unless the call succeeded, code is 0 and the list is non-empty, so a failed
     * or empty reply leaves any earlier grid on screen.
     */
    public void store(boolean isSuccess, GoodsListBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
                // Each good reply builds a new adapter that replaces the old one, rather than
                // updating its data.
                adapter = new ActGoodsAdapter(bean.getData());
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Here bean is the method's GoodsListBean parameter, which shadows the
                        // field; position indexes the same list the adapter displays.
                        bundle.putString("productId", bean.getData().get(position).getProductId() + "");
                        readyGo(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        }
    }

    @Override
    public ActInfoPresent newP() {
        return new ActInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_info;
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
