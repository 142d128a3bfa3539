/*
 * Takes an order passed in by intent, shows its amount, lets the user pick one of three payment
 * channels, and starts the chosen one. A click on the pay button sends a PayBody built from the
 * stored money, subject and tradeId through the presenter. The reply comes back in wxPay, aliPay
 * or ylPay with a success flag, a model and a NetError. Each channel then reports its final
 * outcome by a different route: WeChat through an EventBus PayResultEvent, Alipay through
 * mHandler, and the bank wallet through onActivityResult. The progress dialog opened before the
 * request stays up until a failure branch or that final route hides it.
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
import com.altedex.cft.present.GoodsPayPresent;
import com.altedex.cft.ui.mine.activity.OrderActivity;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品支付
 */
public class GoodsPayActivity extends XActivity<GoodsPayPresent> {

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
     * Formats the amount with exactly two decimals, so 12.5 shows as ￥12.50 and 3 as ￥3.00.
     */
    DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Selected channel: 0 WeChat, 1 Alipay, 2 bank wallet. It starts at 0, so paying without
     * touching the list uses WeChat; btn_pay treats any value other than 0 and 1 as the bank
     * wallet.
     */
    private int payStatus = 0;
    private int tradeId;
    private double money;
    private String subject = "";
    DepositPayBean.DepositPay bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单支付");
        // Requires the launching intent to carry a DepositPay under "bean", or the next line fails
        // on null. The three fields copied here are what every PayBody is built from.
        bean = (DepositPayBean.DepositPay) getIntent().getSerializableExtra("bean");
        tradeId = bean.getTradeId();
        money = bean.getMoney();
        subject = bean.getSubject();
        tvMoney.setText("￥" + format.format(bean.getMoney()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    public GoodsPayPresent newP() {
        return new GoodsPayPresent();
    }


    /**
     * A channel's row and its checkbox share a case, so either one selects the channel. These
     * cases only set payStatus and sync the boxes; only btn_pay sends a request.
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
                if (payStatus == 0) {
                    // The dialog shown here is hidden only by the matching callback's failure
                    // branch or by the channel's final result route.
                    showSweetDialog(context);
                    getP().wxPay(PreManager.instance(context).getUserId(), new PayBody(money, subject, tradeId));
                } else if (payStatus == 1) {
                    showSweetDialog(context);
                    getP().aliPay(PreManager.instance(context).getUserId(), new PayBody(money, subject, tradeId));
                } else {
                    // The wallet app is checked before any request goes out, so when it is missing
                    // no dialog opens and nothing is sent.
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
     * Result of the bank wallet request. On code 0 it opens the wallet, whose answer returns in
     * onActivityResult; any other code, or a network error, closes the dialog and shows the
     * message.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent hides the dialog but, unlike the other paths, returns before finish,
        // leaving the user on this screen.
        if (data == null) {
            hideSweetDialog(1, "");
            return;
        }
        // Only success, fail and cancel, compared case-insensitively, get a toast and a dialog
        // change; any other value skips both and still reaches finish.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            hideSweetDialog(0, "");
            showToast(context, "支付成功", 0);
            //支付成功跳转界面
            goOrder();
        } else if (payResult.equalsIgnoreCase("fail")) {
            hideSweetDialog(1, "");
            showToast(context, "支付失败", 1);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            hideSweetDialog(1, "");
            showToast(context, "支付已取消", 1);
        }
        finish();
    }

    /**
     * 支付宝
     */
    public void aliPay(boolean isResult, AliPayBean baseModel, NetError error) {

        // isResult false means the request failed and error carries the message. True means a
        // reply arrived and its code decides: 0 passes the order string to the SDK call below.
        if (isResult) {
            if (baseModel.getCode() == 0) {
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

    /**
     * 微信
     */
    public void wxPay(boolean isResult, WxPayBean baseModel, NetError error) {

        // Same scheme as aliPay: on code 0 the prepay data goes to the private wxPay overload, and
        // the dialog stays open until onEvent receives the WeChat result.
        if (isResult) {
            if (baseModel.getCode() == 0) {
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
     * 微信支付
     */
    private void wxPay(WxPayBean.WxPay data) {

        // Builds the WeChat request from the server's merchant id, prepay id, nonce, timestamp and
        // sign, with a fixed package value. Any exception while registering or sending is shown as
        // a toast and leaves the dialog open.
        try {
            //拉起微信支付
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            // 将该app注册到微信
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


    /**
     * 微信支付结果事件回调
     */
    @Subscribe
    public void onEvent(PayResultEvent payResultEvent) {

        // Arrives through EventBus, which is why onCreate registers and onDestroy unregisters. A
        // true result opens the order list, and in either case the screen closes.
        hideSweetDialog(0, "");

        if (payResultEvent.isResult()) {
            showToast(context, "支付成功", 0);
            //支付成功跳转界面
            goOrder();
        } else {
            showToast(context, "支付失败", 1);
        }
        finish();
    }

    /*********************************************------ 支付宝支付 ------****************************************************/
    private static final int ALIPAY_FLAG = 1;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage runs there even though the message is sent from the Alipay worker thread.
     * msg.what is never checked: every message is read as an Alipay result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            hideSweetDialog(0, "");
            // Only the status "9000" takes the success branch; every other status, a cancel
            // included, is reported as a failure.
            if (StringUtils.equals(payResult.getResultStatus(), "9000")) {
                showToast(context, "支付成功", 0);
                //支付成功跳转界面
                goOrder();
            } else {
                //支付失败
                showToast(context, "支付失败", 1);
            }
            finish();
        }
    };

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    private void aliPay(String orderInfo) {
        try {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its
            // result map to mHandler instead of touching views directly.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(context);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = ALIPAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);


                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付成功跳转订单界面
     */

    private void goOrder() {
        readyGo(OrderActivity.class);
    }

    /**
     * 注册事件总线
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any PayResultEvent can arrive. onDestroy removes the
        // same object, so the bus keeps no reference once the screen is gone.
        EventBus.getDefault().register(context);
    }

    /**
     * 取消注册事件总线
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }

    /**
     * 支付方式切换
     */
    private void payStatusSelection() {
        // Exactly one box ends up checked, the one matching payStatus, so tapping a box that is
        // already checked cannot clear it.
        cbWxPay.setChecked(payStatus == 0 ? true : false);
        cbAliPay.setChecked(payStatus == 1 ? true : false);
        cbBank.setChecked(payStatus == 2 ? true : false);
    }


}
