/*
 * Shows the details of one order. On start it reads the order id the caller passed in and asks the
 * presenter for that order. The reply comes back through detail(), which fills the receiver,
 * logistics, product, price and note views, or closes the screen when the reply can't be used. The
 * tracking number from the reply is kept in a field so the copy button can later put it on the
 * clipboard. The shared DecimalFormat gives every money view the same two-decimal form.
 */
package com.altedex.cft.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.OrderInfoBean;
import com.altedex.cft.present.OrderInfoPresent;
import com.altedex.cft.ui.mine.adapter.ProductValAdapter;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;

import org.apache.commons.collections4.CollectionUtils;

public class OrderInfoActivity extends XActivity<OrderInfoPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_logisticsName)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logisticsNum)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_productPic)
    ImageView ivProductPic;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_productMoney)
    TextView tvProductMoney;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_frontAmount)
    TextView tvFrontAmount;
    @BindView(R.id.tv_actualPayAmount)
    TextView tvActualPayAmount;
    @BindView(R.id.tv_couponMoney)
    TextView tv_couponMoney;
    /**
     * Holds the text the copy button puts on the clipboard. It stays empty until detail() gets a
     * non-empty tracking number, so copying before then copies an empty string.
     */
    private String logisticsNum = "";

    ProductValAdapter adapter;

    /**
     * Replaced in initData by the intent extra. getStringExtra returns null when the caller passes
     * no "orderId", and that null then goes to the presenter.
     */
    private String orderId = "";

    /**
     * The pattern 0.00 always prints two decimals and at least one integer digit: 12.5 becomes
     * 12.50 and 0.3 becomes 0.30.
     */
    DecimalFormat format =new DecimalFormat("0.00");

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A horizontal layout makes the product value chips scroll sideways under the product name
        // instead of stacking.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The request is sent with the stored user id. The answer arrives later in detail(), not
        // as a return value.
        getP().detail(PreManager.instance(context).getUserId(),orderId);

    }

    @Override
    public OrderInfoPresent newP() {
        return new OrderInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_info;
    }

    /**
     * Presenter callback for the order request. Either every detail view is filled from the
     * reply's data, or the user is told the order is wrong and the screen closes.
     */
    public void detail(boolean isSuccess, OrderInfoBean orderInfoBean, NetError error){
        // isSuccess is tested first, so the bean's code and data are read only after a successful
        // request. A nonzero code or missing data counts as a failure.
        if (isSuccess&&orderInfoBean.getCode()==0&&orderInfoBean.getData()!=null){
            tvUser.setText("收货人："+orderInfoBean.getData().getUserName()+"     "+orderInfoBean.getData().getUserPhone());
            tvAddress.setText(""+orderInfoBean.getData().getAddress());
            // The label prefix is shown even when the value is empty, so each row keeps its
            // caption.
            if (StringUtils.isEmpty(orderInfoBean.getData().getLogisticsName())){
                tvLogisticsName.setText("物流公司：");
            }else {
                tvLogisticsName.setText("物流公司："+orderInfoBean.getData().getLogisticsName());
            }
            if (StringUtils.isEmpty(orderInfoBean.getData().getLogisticsNum())){
                tvLogisticsNum.setText("物流单号：");
            }else {
                tvLogisticsNum.setText("物流单号："+orderInfoBean.getData().getLogisticsNum());
            }
            // The copy button is made visible only when there is a tracking number to copy.
            // Otherwise its visibility is left as the layout sets it.
            if (!StringUtils.isEmpty(orderInfoBean.getData().getLogisticsNum())){
                logisticsNum = orderInfoBean.getData().getLogisticsNum();
                tvCopy.setVisibility(View.VISIBLE);
            }

            ILFactory.getLoader().loadNet(ivProductPic,orderInfoBean.getData().getProductBanner(),null);
            tvProductName.setText(orderInfoBean.getData().getProductName());

            // Prices get a currency sign and two decimals: a group-buy value of 99.9 shows as
            // ￥99.90.
            tvProductMoney.setText("￥"+format.format(orderInfoBean.getData().getGroupBuy()));
            tvMsg.setText(orderInfoBean.getData().getBuyerNotes());
            // The front amount is shown as a deduction, with a minus sign before the currency
            // sign.
            tvFrontAmount.setText("-￥"+format.format(orderInfoBean.getData().getFrontAmount()));
            tvActualPayAmount.setText("￥"+format.format(orderInfoBean.getData().getActualPayAmount()));

            tv_couponMoney.setText("￥"+format.format(orderInfoBean.getData().getPreferentialAmount()));

            // The adapter is attached only when there are product values. With an empty or null
            // list the RecyclerView keeps no adapter and shows nothing.
            if (CollectionUtils.isNotEmpty(orderInfoBean.getData().getProValues())){
                adapter = new ProductValAdapter(orderInfoBean.getData().getProValues());
                recyclerView.setAdapter(adapter);
            }

        }else {
            // Covers a failed request, a nonzero code and a missing data object alike. The screen
            // closes right after the toast.
            showToast(context,"订单有误",Toast.LENGTH_LONG);
            finish();
        }
    }


    @OnClick({R.id.iv_title_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_copy:
                // The toast appears before the clipboard write, and the plain-text clip always
                // carries the label "Label" with the current logisticsNum.
                showToast(context,"复制成功",Toast.LENGTH_SHORT);
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", logisticsNum));
                break;
        }
    }
}
