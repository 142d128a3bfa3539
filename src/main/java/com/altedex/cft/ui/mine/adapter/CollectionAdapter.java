/*
 * Renders collected goods as item_collection rows: a picture loaded from the banner URL, the name,
 * and the group-buy price beside a struck-through original price. It also shows an optional
 * category tag and the group size, and both prices share one two-decimal format.
 */
package com.altedex.cft.ui.mine.adapter;

import android.graphics.Paint;
import android.view.View;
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

public class CollectionAdapter extends BaseQuickAdapter<GoodsListBean.Goods, BaseViewHolder> {
    public CollectionAdapter(@Nullable List<GoodsListBean.Goods> data) {
        super(R.layout.item_collection, data);
    }
    /**
     * Pattern "0.00" always gives two decimals and at least one integer digit, e.g. 9.5 becomes
     * "9.50" and 0.3 becomes "0.30".
     */
    DecimalFormat format=new DecimalFormat("0.00");
    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.Goods item) {
        ILFactory.getLoader().loadNet(helper.getView(R.id.iv_topGoodsPic), item.getBanner(),null);
        helper.setText(R.id.tv_topGoodsName,item.getName());
        helper.setText(R.id.tv_realPrice,"￥"+format.format(item.getGroupBuy()));
        helper.setText(R.id.tv_oldPrice,"￥"+format.format(item.getOriginalPrice()));
        TextView oldPrice=helper.getView(R.id.tv_oldPrice);
        // OR-ing the strike-through bit keeps the paint's other flags, and repeating it on a
        // recycled row changes nothing.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView type=helper.getView(R.id.tv_goodsType);
        TextView num=helper.getView(R.id.tv_num);
        // The category tag shows only when a category name is present.
        if (!StringUtils.isEmpty(item.getCategoryName())) {
            type.setVisibility(View.VISIBLE);
            type.setText(item.getCategoryName());
        } else {
            // GONE rather than INVISIBLE, so the tag takes no space when there is no category.
            type.setVisibility(View.GONE);
        }
        num.setVisibility(View.VISIBLE);
        // Shown on every row, e.g. a userCount of 3 gives "3人团".
        num.setText(item.getUserCount()+"人团");
    }
}
