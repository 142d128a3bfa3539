/*
 * Loads a deposit, lets the user pick WeChat, Alipay or the UnionPay wallet, and pays it.
 * productDeposit keeps tradeId, money and subject from the reply. The pay button sends them in a
 * PayBody through the presenter, and the matching callback hands the server data to that provider.
 * Results return three ways: a PayResultEvent on EventBus, a Handler message from the Alipay
 * thread, or onActivityResult from the wallet. Each hides the dialog, shows a toast and finishes,
 * except a wallet return with no data. Paying before productDeposit succeeds sends a tradeId and
 * money of 0.
 */
package com.altedex.cft.ui.goods.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.altedex.cft.App;
import com.altedex.cft.R;
import com.altedex.cft.body.PayBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.PayResultEvent;
import com.altedex.cft.mobel.AliPayBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.PayResult;
import com.altedex.cft.mobel.WxPayBean;
import com.altedex.cft.present.DepositPayPresent;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 报名定金支付. Started with the String extra "productId"; loads the deposit with productDeposit,
 * then pays it like GoodsPayActivity and closes on the result.
 */
public class DepositPayActivity extends XActivity<DepositPayPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_wxPay)
    CheckBox cbWxPay;
    @BindView(R.id.cb_aliPay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;

    /**
     * Always two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");
    /**
     * 0 = WeChat, 1 = Alipay, 2 = UnionPay wallet.
     */
    private int payStatus = 0;
    /**
     * tradeId, money and subject stay at 0, 0 and the empty subject until productDeposit copies
     * them from the reply. They are then reused unchanged in every PayBody.
     */
    private int tradeId;
    private double money;
    private String subject = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单支付");
        // getStringExtra returns null when the extra is missing, and that null is passed on as it
        // is.
        getP().productDeposit(PreManager.instance(context).getUserId(), getIntent().getStringExtra("productId"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    public DepositPayPresent newP() {
        return new DepositPayPresent();
    }

    public void productDeposit(boolean isResult, DepositPayBean baseModel, NetError error) {
        if (isResult) {
            if (baseModel.getCode() == 0) {
                tradeId = baseModel.getData().getTradeId();
                money = baseModel.getData().getMoney();
                subject = baseModel.getData().getSubject();
                // For example, money 99.9 shows as "￥99.90".
                tvMoney.setText("￥" + format.format(money));
                // As in ConfigGoodsActivity.saveOrder, isNeedPay 0 leaves nothing to pay.
                if (baseModel.getData().getIsNeedPay() == 0) {
                    showToast(context, "支付成功", 0);
                    finish();
                }
            } else {
                showToast(context, baseModel.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Both each row and its checkbox are bound, so a tap on either one selects that method.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_wxPay, R.id.cb_wxPay, R.id.rl_aliPay, R.id.cb_aliPay, R.id.rl_bank,
            R.id.cb_bank, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_wxPay:
            case R.id.cb_wxPay:
                payStatus = 0;
                payStatusSelection();
                break;
            case R.id.rl_aliPay:
            case R.id.cb_aliPay:
                payStatus = 1;
                payStatusSelection();
                break;
            case R.id.rl_bank:
            case R.id.cb_bank:
                payStatus = 2;
                payStatusSelection();
                break;
            case R.id.btn_pay:
                // payStatus 0 and 1 each go straight to the presenter. Any other value takes the
                // UnionPay path.
                if (payStatus == 0) {
                    showSweetDialog(context);
                    getP().wxPay(PreManager.instance(context).getUserId(), new PayBody(money, subject, tradeId));
                } else if (payStatus == 1) {
                    showSweetDialog(context);
                    getP().aliPay(PreManager.instance(context).getUserId(), new PayBody(money, subject, tradeId));
                } else {
                    // The wallet is checked before the dialog opens, so a missing wallet only
                    // shows a toast.
                    if (UPPayAssistEx.checkWalletInstalled(context)) {
                        showSweetDialog(context);
                        getP().ylPay(PreManager.instance(context).getUserId(), new PayBody(money, subject, tradeId));
                    } else {
                        showToast(context, "您的手机没有安装云闪付App", 1);
                    }
                }
                break;
        }
    }

    /**
     * Reply to the UnionPay request. On success it opens the wallet, and onActivityResult then
     * receives the outcome.
     */
    public void ylPay(boolean isResult, BaseModel baseModel, NetError error) {
        if (isResult) {
            if (baseModel.getCode() == 0) {
                UPPayAssistEx.startPay(context, null, null, "", serverMode);
            } else {
                hideSweetDialog(1, "");
                showToast(context, baseModel.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    String serverMode = "00";

    /**
     * UnionPay wallet result under the "pay_result" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no data only hides the dialog. The screen stays open for another try.
        if (data == null) {
            hideSweetDialog(1, "");
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            hideSweetDialog(0, "");
            showToast(context, "支付成功", 0);
        } else if (payResult.equalsIgnoreCase("fail")) {
            hideSweetDialog(1, "");
            showToast(context, "支付失败", 1);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            hideSweetDialog(1, "");
            showToast(context, "支付已取消", 1);
        }
        // Runs for every non-null result. A pay_result that matches none of the three checks shows
        // no toast but still closes the screen.
        finish();
    }

    public void aliPay(boolean isResult, AliPayBean baseModel, NetError error) {
        if (isResult) {
            if (baseModel.getCode() == 0) {
                // Resolves to the private String overload, which runs the blocking Alipay call on
                // its own thread.
                aliPay(baseModel.getData());
            } else {
                hideSweetDialog(1, "");
                showToast(context, baseModel.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    public void wxPay(boolean isResult, WxPayBean baseModel, NetError error) {
        if (isResult) {
            if (baseModel.getCode() == 0) {
                // Resolves to the private WxPay overload. The outcome arrives later in onEvent.
                wxPay(baseModel.getData());
            } else {
                hideSweetDialog(1, "");
                showToast(context, baseModel.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * 微信支付; WXPayEntryActivity posts the result as a PayResultEvent.
     */
    private void wxPay(WxPayBean.WxPay data) {
        try {
            // registerApp must come before sendReq so the request goes out under App.WXAPPID.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp(App.WXAPPID);
            PayReq request = new PayReq();
            request.appId = App.WXAPPID;
            request.partnerId = data.getMch_id();
            request.prepayId = data.getPrepay_id();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = data.getNonce_str();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            msgApi.sendReq(request);
        } catch (Exception e) {
            showToast(context, e.getMessage(), 2);
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(PayResultEvent payResultEvent) {
        hideSweetDialog(0, "");
        if (payResultEvent.isResult()) {
            showToast(context, "支付成功", 0);
        } else {
            showToast(context, "支付失败", 1);
        }
        finish();
    }

    private static final int ALIPAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // handleMessage does not check msg.what, so every message is read as an Alipay result
            // map.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            hideSweetDialog(0, "");
            // Only "9000" counts as paid. A cancel or any other status takes the failure toast.
            if (StringUtils.equals(payResult.getResultStatus(), "9000")) {
                showToast(context, "支付成功", 0);
            } else {
                showToast(context, "支付失败", 1);
            }
            finish();
        }
    };

    /**
     * payV2 blocks, so it runs on its own thread and hands the result map to mHandler.
     */
    private void aliPay(String orderInfo) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(context);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = ALIPAY_FLAG;
                    msg.obj = result;
                    // The result goes through mHandler because this worker thread must not touch
                    // views.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEvent receive PayResultEvent. The unregister in onDestroy stops
        // the bus from delivering to a destroyed screen.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }

    private void payStatusSelection() {
        // A CheckBox toggles itself on click, so all three are set again from payStatus. Exactly
        // one stays checked, and tapping an already checked box leaves it checked.
        cbWxPay.setChecked(payStatus == 0);
        cbAliPay.setChecked(payStatus == 1);
        cbBank.setChecked(payStatus == 2);
    }
}
