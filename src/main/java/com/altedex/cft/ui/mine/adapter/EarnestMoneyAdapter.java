/*
 * Lists deposit records as item_earnest_money rows: the deposit amount, the product's picture,
 * name and prices, and when the record was created. Every amount uses one "0.00" format, and the
 * original price is struck through.
 */
package com.altedex.cft.ui.mine.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.EarnestMoneyBean;
import com.altedex.cft.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class EarnestMoneyAdapter extends BaseQuickAdapter<EarnestMoneyBean.EarnestMoney, BaseViewHolder> {


    public EarnestMoneyAdapter(@Nullable List<EarnestMoneyBean.EarnestMoney> data) {
        super(R.layout.item_earnest_money, data);
    }
    DecimalFormat format=new DecimalFormat("0.00");
    @Override
    protected void convert(BaseViewHolder helper, EarnestMoneyBean.EarnestMoney item) {
        // showMoney is shown apart from the group-buy price below it; e.g. 20 renders as "￥20.00".
        helper.setText(R.id.tv_earnestMoney,"￥"+format.format(item.getShowMoney()));
        ILFactory.getLoader().loadNet(helper.getView(R.id.iv_topGoodsPic), item.getBanner(),null);
        helper.setText(R.id.tv_topGoodsName,item.getName());
        helper.setText(R.id.tv_realPrice,"￥"+format.format(item.getGroupBuy()));
        helper.setText(R.id.tv_oldPrice,"￥"+format.format(item.getOriginalPrice()));
        TextView oldPrice=helper.getView(R.id.tv_oldPrice);
        // Adding the flag with OR keeps the paint's other flags and has no further effect on a
        // recycled row that already has it.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // createTime goes to TimeUtils.millis2String with a minute-precision pattern, so no
        // seconds are shown.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
    }
}
