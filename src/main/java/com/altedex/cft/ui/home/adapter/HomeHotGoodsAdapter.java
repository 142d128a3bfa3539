/*
 * Binds the home page's hot rows, each holding a goods card and an activity card in one
 * item_home_goods_hot layout, with only visibility switching between them. Type 1 selects the
 * goods card, filled from the first product with the same progress, category, size and price rules
 * as HomeGoodsAdapter. Any other type selects the activity card, filled from the first activity's
 * home image and name.
 */
package com.altedex.cft.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.GoodsBean;
import com.altedex.cft.mobel.HomeGoodsBean;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HomeHotGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.HomeGoods.HomeResBean, BaseViewHolder> {
    DecimalFormat format = new DecimalFormat("0.00");

    public HomeHotGoodsAdapter(@Nullable List<HomeGoodsBean.HomeGoods.HomeResBean> data) {
        super(R.layout.item_home_goods_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.HomeGoods.HomeResBean item) {

        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        LinearLayout llAc = helper.getView(R.id.ll_ac);

        // The title is set before the branch, so it shows for both card types.
        helper.setText(R.id.tv_hotTitle,  item.getTitle());

        if (item.getType() == 1){//1:商品 其他:活动
            // Setting both panels' visibility in each branch keeps a recycled row from showing its
            // previous item's card.
            llGoods.setVisibility(View.VISIBLE);
            llAc.setVisibility(View.GONE);

            ImageView ivTopGoodsPic = helper.getView(R.id.iv_topGoodsPic);
            // Only element 0 of getProducts() is read, so a type 1 row needs at least one product;
            // further products are not shown.
            ILFactory.getLoader().loadNet(ivTopGoodsPic, item.getProducts().get(0).getBanner(),null);

            ProgressBar progressBar = helper.getView(R.id.progress_bar);
            // No joiners yet: the bar stays empty and the text asks for the full group size.
            if (item.getProducts().get(0).getJoinCount() == 0){
                helper.setText(R.id.tv_topGoodsPeopleNum, "还差" + item.getProducts().get(0).getUserCount() + "人开奖");
                progressBar.setProgress(0);
            }else {
                // less is the places still open. Example: userCount 10, joinCount 3 gives less 7,
                // openPercent 70, progress 30 and "还差7人开奖".
                int less = item.getProducts().get(0).getUserCount() - item.getProducts().get(0).getJoinCount();
                // A zero or negative less means the group is full, handled by the last else with a
                // full bar.
                if (less>0){
                    // openPercent is the open share in percent, truncated toward zero; the bar
                    // fills with the joined share, 100 - openPercent.
                    int openPercent = (int)((double)less/ item.getProducts().get(0).getUserCount()*100);
                    // Reached only when less is at least userCount. Example: userCount 3,
                    // joinCount 2 gives less 1, openPercent 33 and progress 67.
                    if (openPercent >= 100){
                        progressBar.setProgress(100 );
                        helper.setText(R.id.tv_topGoodsPeopleNum, "等待开奖中");
                    }else {
                        progressBar.setProgress(100-openPercent);
                        helper.setText(R.id.tv_topGoodsPeopleNum, "还差" + less + "人开奖");
                    }
                }else {
                    helper.setText(R.id.tv_topGoodsPeopleNum, "等待开奖中");
                    progressBar.setProgress(100);
                }

            }

            TextView tv_goodsType = helper.getView(R.id.tv_goodsType);
            TextView tvNum = helper.getView(R.id.tv_num);
            // The tag is hidden when the category is empty and shown with its text otherwise; both
            // cases are set because the row view is reused.
            if (!StringUtils.isEmpty(item.getProducts().get(0).getCategoryName())){
                tv_goodsType.setVisibility(View.VISIBLE);
                tv_goodsType.setText(item.getProducts().get(0).getCategoryName());
            }else {
                tv_goodsType.setVisibility(View.GONE);
            }


            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(item.getProducts().get(0).getUserCount()+"人团");
            helper.setText(R.id.tv_topGoodsName, item.getProducts().get(0).getName());
            helper.setText(R.id.tv_realPrice, "￥"+format.format(item.getProducts().get(0).getGroupBuy()));
            helper.setText(R.id.tv_oldPrice, "￥"+format.format(item.getProducts().get(0).getOriginalPrice()));
            TextView tv = helper.getView(R.id.tv_oldPrice);
            // OR-ing adds strike-through to the old price without clearing the paint's other
            // flags.
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        }else {
            llGoods.setVisibility(View.GONE);
            llAc.setVisibility(View.VISIBLE);
            // Any type other than 1 reads element 0 of getActivities(), so such a row needs at
            // least one activity.
            ILFactory.getLoader().loadNet(helper.getView(R.id.iv_topGoodsPicAct), item.getActivities().get(0).getHomeImage(), null);
            helper.setText(R.id.tv_topGoodsNameAct, item.getActivities().get(0).getActiveName());
        }


    }
}
