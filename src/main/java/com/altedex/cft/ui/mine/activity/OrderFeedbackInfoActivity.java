/*
 * Read-only screen for the after-sales request of the order passed in the "order" extra; it has no
 * presenter. It shows the buyer's note, a status label and the row for the chosen request type.
 * The seller's feedback is shown only for a finished request.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.cft.R;
import com.altedex.cft.mobel.OrderBean;

public class OrderFeedbackInfoActivity extends XActivity {


    @Override
    public int getLayoutId() {
        return R.layout.layout_order_feedback_info;
    }

    @Override
    public Object newP() {
        return null;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    TextView editContent;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.edit_content2)
    TextView editContent2;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    OrderBean.Order order;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("售后信息");
        order = (OrderBean.Order) getIntent().getSerializableExtra("order");
        editContent.setText(order.getBuyerSalesNotes());

        // Statuses 0 and 1 each have their own label. Any other value counts as finished and also
        // shows the seller feedback and its heading.
        if (order.getAfterSalesStatus() == 0) {//未售后
            tv_type.setText("未售后");
        } else if (order.getAfterSalesStatus() == 1) {//售后中
            tv_type.setText("售后中");
        } else {
            tv_type.setText("售后完成");
            tv_content2.setVisibility(View.VISIBLE);
            editContent2.setText(order.getSellerFeedback());
        }

        // Types 1 and 2 show their own rows, and any other value shows rl3. For example, type 5
        // shows rl3.
        if (order.getAfterSalesType() == 1) {
            rl1.setVisibility(View.VISIBLE);
        } else if (order.getAfterSalesType() == 2) {
            rl2.setVisibility(View.VISIBLE);
        } else {
            rl3.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
