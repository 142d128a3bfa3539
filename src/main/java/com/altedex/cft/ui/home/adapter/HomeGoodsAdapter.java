/*
 * Binds GoodsBean goods into the same item_home_goods cell layout as ActGoodsAdapter, with the
 * same rules. Each cell shows the picture, a progress bar filled by the joined share of the group,
 * the places-left text, the category tag, group size, name, group price and struck-through
 * original price. Only the item type differs.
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
import com.altedex.cft.mobel.GoodsBean;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsBean.Goods, BaseViewHolder> {
    /**
     * "0.00" keeps two decimals, so a price of 9.9 shows as "￥9.90".
     */
    DecimalFormat format = new DecimalFormat("0.00");

    public HomeGoodsAdapter(@Nullable List<GoodsBean.Goods> data) {
        super(R.layout.item_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.Goods item) {
        ImageView ivTopGoodsPic = helper.getView(R.id.iv_topGoodsPic);
        ILFactory.getLoader().loadNet(ivTopGoodsPic, item.getBanner(), null);

        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // No joiners yet gives an empty bar and the whole group size as places left.
        if (item.getJoinCount() == 0){
            progressBar.setProgress(0);
            helper.setText(R.id.tv_topGoodsPeopleNum, "还差" + item.getUserCount() + "人开奖");
        }else {
            // less is the places still open. Example: userCount 4, joinCount 1 gives less 3,
            // openPercent 75, progress 25 and "还差3人开奖".
            int less = item.getUserCount() - item.getJoinCount();
            // A zero or negative less means the group is full, so the last else sets the bar to
            // 100 and shows the waiting text.
            if (less>0){
                // openPercent is truncated toward zero, so the bar shows at least the exact joined
                // share.
                int openPercent = (int)((double)less/ item.getUserCount()*100);
                // Reached only when less is at least userCount. Example: userCount 6, joinCount 1
                // gives less 5, openPercent 83 and progress 17.
                if (openPercent >= 100){
                    progressBar.setProgress(100 );
                    helper.setText(R.id.tv_topGoodsPeopleNum, "等待开奖中");
                }else {
                    progressBar.setProgress(100-openPercent);
                    helper.setText(R.id.tv_topGoodsPeopleNum, "还差" + less + "人开奖");
                }
            }else {
                progressBar.setProgress(100);
                helper.setText(R.id.tv_topGoodsPeopleNum, "等待开奖中");
            }

        }

        TextView tv_goodsType = helper.getView(R.id.tv_goodsType);
        TextView tvNum = helper.getView(R.id.tv_num);
        // Both states are set on every bind because rows are recycled; skipping GONE would leave
        // an earlier item's category visible.
        if (!StringUtils.isEmpty(item.getCategoryName())){
            tv_goodsType.setVisibility(View.VISIBLE);
            tv_goodsType.setText(item.getCategoryName());
        }else {
            tv_goodsType.setVisibility(View.GONE);
        }


        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(item.getUserCount()+"人团");
        helper.setText(R.id.tv_topGoodsName, item.getName());
        helper.setText(R.id.tv_realPrice, "￥"+format.format(item.getGroupBuy()));
        helper.setText(R.id.tv_oldPrice, "￥"+format.format(item.getOriginalPrice()));
        TextView tv = helper.getView(R.id.tv_oldPrice);
        // OR-ing keeps the paint's other flags; setting the bit again on a recycled cell has no
        // further effect.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
    }
}
