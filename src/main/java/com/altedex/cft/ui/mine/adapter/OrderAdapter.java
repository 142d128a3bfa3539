/*
 * Renders orders as item_order rows showing status, an after-sales label, and the product picture,
 * name and prices, and it reports taps as OrderOptionEvent over EventBus. Each event carries an
 * action code, the row's adapter position and the Order, so a subscriber can act on the order and
 * update that row. The Context is kept only for colour lookups.
 */
package com.altedex.cft.ui.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.event.OrderOptionEvent;
import com.altedex.cft.mobel.OrderBean;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.Order,BaseViewHolder>{
    public OrderAdapter(Context context, @Nullable List<OrderBean.Order> data) {
        super(R.layout.item_order, data);
        this.context=context;
    }
    Context context;
    DecimalFormat format=new DecimalFormat("0.00");
    @Override
    protected void convert(BaseViewHolder helper, OrderBean.Order item) {
        TextView status=helper.getView(R.id.tv_status);
        Button btn=helper.getView(R.id.btn_config);
        TextView service=helper.getView(R.id.tv_feedback);
        // afterSalesStatus 0, 1 and 2 map to none, in progress and done; any other value leaves
        // the label text as it was.
        if (item.getAfterSalesStatus()==0){
            service.setText("售后");
        }else if (item.getAfterSalesStatus()==1){
            service.setText("售后中");
        }else if (item.getAfterSalesStatus()==2){
            service.setText("售后完成");
        }
        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks an after-sales tap. The position is read at tap time, so it
                // reflects where the row sits then rather than when it was bound.
                EventBus.getDefault().post(new OrderOptionEvent(1,helper.getAdapterPosition(),item));
            }
        });
        // Only orderStatus 4 counts as completed and hides the button; every other status shows as
        // awaiting receipt with the button visible.
        if (item.getOrderStatus()==4){
            btn.setVisibility(View.GONE);
            status.setText("已完成");
            status.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
        }else {
            btn.setVisibility(View.VISIBLE);
            status.setText("待收货");
            status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            btn.setOnClickListener(v-> {
                // Code 0 marks the button tap. Because the button is GONE for completed orders,
                // this listener only fires for orders that are not completed.
                EventBus.getDefault().post(new OrderOptionEvent(0,helper.getAdapterPosition(),item));
            });
        }
        ILFactory.getLoader().loadNet(helper.getView(R.id.iv_topGoodsPic), item.getProductBanner(),null);
        helper.setText(R.id.tv_topGoodsName,item.getProductName());
        helper.setText(R.id.tv_realPrice,"￥"+format.format(item.getGroupBuy()));
        helper.setText(R.id.tv_oldPrice,"￥"+format.format(item.getOriginalPrice()));
        TextView oldPrice=helper.getView(R.id.tv_oldPrice);
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
