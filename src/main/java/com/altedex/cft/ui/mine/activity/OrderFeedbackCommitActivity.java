/*
 * Form for filing an after-sales request on the order passed in the "order" extra. When it opens,
 * it asks the server through checkSale whether the order may take a request, and it closes itself
 * if the answer is no. The user picks one of three types; the three boxes and the three rows all
 * write afterSalesType. A note is required before the commit button sends the order id, type and
 * note through afterSale.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.AfterSaleBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.OrderBean;
import com.altedex.cft.present.AfterSalePresent;
import com.altedex.cft.util.StringUtils;

public class OrderFeedbackCommitActivity extends XActivity<AfterSalePresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.edit_content)
    TextInputEditText edit_content;
    /**
     * Chosen request type, 1 to 3. It stays 1 if the user never taps an option.
     */
    private int afterSalesType = 1;
    OrderBean.Order order;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("申请售后");

        // The caller must pass the order, because the next line dereferences it.
        order = (OrderBean.Order) getIntent().getSerializableExtra("order");
        // This check runs as soon as the form opens, so a refused order closes the form before
        // anything is typed.
        getP().checkSale(PreManager.instance(context).getUserId(), order.getOrderId() + "");


        // A CheckBox toggles itself when tapped, so tapping the checked box would clear it.
        // checkOptions then restores exactly one checked box.
        cb1.setOnClickListener(view -> {
            afterSalesType = 1;
            checkOptions();
        });
        cb2.setOnClickListener(view -> {
            afterSalesType = 2;
            checkOptions();
        });
        cb3.setOnClickListener(view -> {
            afterSalesType = 3;
            checkOptions();
        });


    }

    public void checkSale(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            // A non-zero code or a failed request shows the message and closes the form. Code 0
            // leaves the form open.
            if (model.getCode() != 0) {
                showToast(context, model.getMsg(), 1);
                finish();
            }
        } else {
            showToast(context, error.getErrorMessage(), 1);
            finish();
        }
    }

    @Override
    public AfterSalePresent newP() {
        return new AfterSalePresent();
    }


    @OnClick({R.id.iv_title_back, R.id.rl1, R.id.rl2, R.id.rl3, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // The rows rl1 to rl3 select types 1 to 3, the same as cb1 to cb3.
            case R.id.rl1:
                afterSalesType = 1;
                checkOptions();
                break;
            case R.id.rl2:
                afterSalesType = 2;
                checkOptions();
                break;
            case R.id.rl3:
                afterSalesType = 3;
                checkOptions();
                break;
            case R.id.btn_commit:
                // An empty note blocks sending and shows a toast. Otherwise the typed text is sent
                // as it is.
                if (StringUtils.isEmpty(edit_content.getText().toString())) {
                    showToast(context, "请输入备注", 1);
                } else {
                    getP().afterSale(PreManager.instance(context).getUserId(), new AfterSaleBody(order.getOrderId(), afterSalesType, edit_content.getText().toString()));
                }
                break;
        }
    }

    public void afterSale(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            // The server message is shown; only code 0 closes the form. A refusal or a failure
            // keeps the form open so the user can correct and retry.
            showToast(context, model.getMsg(), 0);
            if (model.getCode() == 0) {
                finish();
            }
        } else {
            showToast(context, error.getErrorMessage(), 0);
        }
    }


    /**
     * Keeps exactly one box checked, the one matching afterSalesType.
     */
    private void checkOptions() {
        cb1.setChecked(afterSalesType == 1);
        cb2.setChecked(afterSalesType == 2);
        cb3.setChecked(afterSalesType == 3);

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_order_feedback_commit;
    }


}
