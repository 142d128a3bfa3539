/*
 * Binds home-page activity entries into item_home_activity cells, each showing the activity's home
 * image and its name.
 */
package com.altedex.cft.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.HomeGoodsBean;

import java.util.List;

/**
 * 活动
 */
public class HomeActivityAdapter extends BaseQuickAdapter<HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean, BaseViewHolder> {
    public HomeActivityAdapter(@Nullable List<HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean> data) {
        super(R.layout.item_home_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean item) {
        ImageView ivTopGoodsPic = helper.getView(R.id.iv_topGoodsPic);
        ILFactory.getLoader().loadNet(ivTopGoodsPic, item.getHomeImage(), null);

        // Only the image and name are bound; the entry's HTML images, which ActInfoActivity
        // displays, are not used here.
        helper.setText(R.id.tv_topGoodsName, item.getActiveName());

    }
}
