/*
 * Binds goods from a GoodsListBean list into the item_home_goods cells of ActInfoActivity's grid:
 * picture, group progress, category tag, group size, name and two prices. The progress bar and its
 * text follow how many of a group's userCount places have been joined, and the old price is struck
 * through.
 */
package com.altedex.cft.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ActGoodsAdapter extends BaseQuickAdapter<GoodsListBean.Goods, BaseViewHolder> {

    /**
     * The "0.00" pattern always gives two decimals, so 12.5 becomes "12.50" and 3.456 becomes
     * "3.46".
     */
    DecimalFormat format = new DecimalFormat("0.00");
    public ActGoodsAdapter(@Nullable List<GoodsListBean.Goods> data) {
        super(R.layout.item_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.Goods item) {
        ImageView ivTopGoodsPic = helper.getView(R.id.iv_topGoodsPic);
        ILFactory.getLoader().loadNet(ivTopGoodsPic, item.getBanner(), null);

        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // With nobody joined, the bar is empty and the text asks for the full group size.
        if (item.getJoinCount() == 0){
            helper.setText(R.id.tv_topGoodsPeopleNum, "还差" + item.getUserCount() + "人开奖");
            progressBar.setProgress(0);
        }else {
            // less is the number of places still open. Example: userCount 5, joinCount 2 gives
            // less 3, openPercent 60, progress 40 and "还差3人开奖".
            int less = item.getUserCount() - item.getJoinCount();
            // A less of zero or below means the group is full or over, which takes the "等待开奖中"
            // branch with a full bar.
            if (less>0){
                // openPercent is the open share in percent, truncated toward zero, so the bar
                // shows the joined share as 100 - openPercent.
                int openPercent = (int)((double)less/ item.getUserCount()*100);
                // openPercent reaches 100 only when less is at least userCount, so a group with
                // places left normally takes the else branch. Example: userCount 3, joinCount 1
                // gives less 2, openPercent 66 and progress 34.
                if (openPercent >= 100){
                    progressBar.setProgress(100);
                    helper.setText(R.id.tv_topGoodsPeopleNum, "等待开奖中");

                }else {
                    helper.setText(R.id.tv_topGoodsPeopleNum, "还差" + less + "人开奖");
                    progressBar.setProgress(100 - openPercent);
                }
            }else {
                helper.setText(R.id.tv_topGoodsPeopleNum, "等待开奖中");
                progressBar.setProgress(100);
            }
        }

        TextView tv_goodsType = helper.getView(R.id.tv_goodsType);
        TextView tvNum = helper.getView(R.id.tv_num);
        // Both visibilities are set because cells are recycled; without the GONE branch, a tag
        // from an earlier item could show on an item without a category.
        if (!StringUtils.isEmpty(item.getCategoryName())){
            tv_goodsType.setVisibility(View.VISIBLE);
            tv_goodsType.setText(item.getCategoryName());
        }else {
            tv_goodsType.setVisibility(View.GONE);
        }
        // Set visible on every bind for the same recycling reason.
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(item.getUserCount()+"人团");
        helper.setText(R.id.tv_topGoodsName, item.getName());
        helper.setText(R.id.tv_realPrice, "￥"+format.format(item.getGroupBuy()));
        helper.setText(R.id.tv_oldPrice, "￥"+format.format(item.getOriginalPrice()));
        TextView tv = helper.getView(R.id.tv_oldPrice);
        // Strike-through is added to the paint's flags, so anti-aliasing stays.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
    }
}
