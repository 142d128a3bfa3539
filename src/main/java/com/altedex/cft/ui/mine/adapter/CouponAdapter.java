/*
 * Shows a user's coupons as item_coupon rows whose button state, label, colour and validity text
 * all follow couponStatus. Tapping the button posts a ConponEvent with the coupon's product id
 * over EventBus. The adapter keeps the Context only to look up colours.
 */
package com.altedex.cft.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.event.ConponEvent;
import com.altedex.cft.mobel.CouponBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.Coupon, BaseViewHolder> {
    Context context;
    public CouponAdapter(Context context,@Nullable List<CouponBean.Coupon> data) {
        super(R.layout.item_coupon, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.Coupon item) {
        // Concatenating with "" passes setText a String form of the amount, with no fixed number
        // of decimal places.
        helper.setText(R.id.tv_money,""+item.getCouponMoney());
        TextView time=helper.getView(R.id.tv_time);
        Button btn=helper.getView(R.id.btn_apply);
        // Registered on every row, but only status 1 leaves the button enabled, and a disabled
        // Button delivers no clicks, so only usable coupons post the event.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ConponEvent(item.getProductId()));
            }
        });
        // Status 1 means usable and 2 means used; any other value, including 0, falls to the
        // expired branch. Every branch sets the enabled state, text, colour and validity, so a
        // recycled row never keeps the previous coupon's look.
        if (item.getCouponStatus()==1){
            btn.setEnabled(true);
            btn.setText("去使用");
            btn.setTextColor(context.getResources().getColor(R.color.colorAccent));
            time.setText("有效期：长期有效");
        }else if (item.getCouponStatus()==2){
            btn.setEnabled(false);
            btn.setText("已使用");
            btn.setTextColor(context.getResources().getColor(R.color.colorTxtYellow40));
            time.setText("有效期：长期有效");
        }else {
            btn.setEnabled(false);
            btn.setText("已过期");
            btn.setTextColor(context.getResources().getColor(R.color.colorTxtYellow40));
            time.setText("有效期：已过期");
        }
    }
}
