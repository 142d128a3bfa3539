/*
 * Lets the user pick a points package and pay for it through one of three channels. initData asks
 * the presenter for the package types. pointsType shows them in a three-column grid, preselects
 * the first one, and keeps body and the price text in step with the chosen item. The pay button
 * sends body to the presenter's buyPoints. The activity's buyPoints then receives the money,
 * subject and trade id and requests an order for the channel selected by payStatus. wxPay, aliPay
 * and ylPay launch the matching SDK. The outcome comes back through onEvent, mHandler or
 * onActivityResult.
 */
package com.altedex.cft.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.altedex.cft.body.BuyIntegralBody;
import com.altedex.cft.body.PayBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.PayResultEvent;
import com.altedex.cft.mobel.AliPayBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.PayResult;
import com.altedex.cft.mobel.PointsTypeBean;
import com.altedex.cft.mobel.WxPayBean;
import com.altedex.cft.present.IntegralPayPresent;
import com.altedex.cft.ui.mine.adapter.IntegralNumAdapter;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralBuyActivity extends XActivity<IntegralPayPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_wxPay)
    CheckBox cbWxPay;
    @BindView(R.id.cb_aliPay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_ylPay)
    CheckBox cbYlPay;
    /**
     * The what value that marks the Alipay result message sent from the payment thread to
     * mHandler.
     */
    private static final int ALIPAY_FLAG = 1;

    IntegralNumAdapter adapter;

    DecimalFormat format = new DecimalFormat("0.00");


    /**
     * Null until pointsType receives a non-empty list. Each package selection replaces it with a
     * new body rather than changing it.
     */
    BuyIntegralBody  body;

    @Override
    public int getLayoutId() {
        return R.layout.layout_buy_integral;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("购买积分");

        // Packages are laid out three to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        getP().pointsType(PreManager.instance(context).getUserId());

    }

    @Override
    public IntegralPayPresent newP() {
        return new IntegralPayPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_pay, R.id.cb_wxPay,R.id.rl_wxPay, R.id.cb_aliPay, R.id.rl_aliPay,R.id.rl_bankPay,R.id.cb_ylPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // This dialog is hidden by buyPoints only on its failure paths. On success, the next
            // channel request shows it again and the channel handler hides it.
            case R.id.btn_pay:
                showSweetDialog(context);
                getP().buyPoints(PreManager.instance(context).getUserId(), body);
                break;
            // Each case groups two ids that select the same channel.
            case R.id.cb_wxPay:
            case R.id.rl_wxPay:
                payStatus = 0;
                payStatusSelection();
                break;
            case R.id.cb_aliPay:
            case R.id.rl_aliPay:
                payStatus = 1;
                payStatusSelection();
                break;
            case R.id.rl_bankPay:
            case R.id.cb_ylPay:
                payStatus = 2;
                payStatusSelection();
                break;
        }
    }

    /**
     * The selected channel: 0, 1 or 2 in the order of the three checkboxes. It starts at 0, so the
     * first channel is used unless another is tapped.
     */
    int payStatus = 0;
    /**
     * Forces exactly one box on. Tapping a CheckBox toggles it before this runs, so this also
     * keeps an already-checked box from unchecking itself.
     */
    private void payStatusSelection() {
        cbWxPay.setChecked(payStatus == 0);
        cbAliPay.setChecked(payStatus == 1);
        cbYlPay.setChecked(payStatus == 2);
    }

    public void pointsType(boolean isOk, PointsTypeBean bean, NetError error) {
        // A failed request, a non-zero code or an empty list leaves the grid without an adapter
        // and body null, and no message is shown.
        if (isOk) {
            if (bean.getCode() == 0) {
                if (CollectionUtils.isNotEmpty(bean.getData())) {
                    // The first package is flagged before the adapter is built, so the adapter
                    // receives it already selected. body and the price also start from it.
                    bean.getData().get(0).setSelected(true);
                    adapter = new IntegralNumAdapter(bean.getData());
                    recyclerView.setAdapter(adapter);
                    body = new BuyIntegralBody(bean.getData().get(0).getTypeId());
                    tvMoney.setText("￥" + bean.getData().get(0).getPayMoney());
                    // For packages [A, B, C], tapping position 2 clears all three flags, sets C's
                    // flag, redraws the grid and rebuilds body from C's type id. Exactly one item
                    // stays selected.
                    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            bean.getData().get(i).setSelected(false);
                        }
                        bean.getData().get(position).setSelected(true);
                        baseQuickAdapter.notifyDataSetChanged();

                        body = new BuyIntegralBody(bean.getData().get(position).getTypeId());
                        tvMoney.setText("￥" + bean.getData().get(position).getPayMoney());
                    });
                }
            }
        }

    }

    /**
     * payStatus is read when this response arrives, not when pay was pressed. Any value other than
     * 0 or 1 takes the third branch.
     */
    public void buyPoints(boolean isOk, DepositPayBean bean, NetError error) {
        if (isOk) {
            if (bean.getCode() == 0) {

                // All three channel requests are built from the same money, subject and trade id
                // fields of the order.
                if(payStatus==0){
                    showSweetDialog(context);
                    getP().wxPay(PreManager.instance(context).getUserId(), new PayBody(bean.getData().getMoney(),bean.getData().getSubject(),bean.getData().getTradeId()));
                }else if(payStatus==1){
                    showSweetDialog(context);
                    getP().aliPay(PreManager.instance(context).getUserId(), new PayBody(bean.getData().getMoney(),bean.getData().getSubject(),bean.getData().getTradeId()));
                }else{
                    // The wallet check comes first, so if the wallet is not installed the user
                    // gets a toast and no channel order is requested.
                    if(UPPayAssistEx.checkWalletInstalled(context)){
                        showSweetDialog(context);
                        getP().ylPay(PreManager.instance(context).getUserId(), new PayBody(bean.getData().getMoney(),bean.getData().getSubject(),bean.getData().getTradeId()));
                    }else{
                        hideSweetDialog(1, "");
                        IntegralBuyActivity.this.showToast( context, "您的手机没有安装云闪付App", 1);
                    }
                }

            } else {
                hideSweetDialog(1, "");
                IntegralBuyActivity.this.showToast(context, bean.getMsg(), 1);
            }
        } else {
            // A failed request only hides the dialog, without the error toast the channel handlers
            // show.
            hideSweetDialog(1, "");
        }
    }
    /**
     * Mode string passed as the last argument of UPPayAssistEx.startPay in ylPay.
     */
    String serverMode ="00";
    /**
     * 银联 获取订单号
     *
     * @param isOk
     * @param bean
     * @param error
     */
    public void ylPay(boolean isOk, BaseModel bean, NetError error){
        if (isOk) {
            if (bean.getCode() == 0) {
                // The dialog is not hidden on this path; onActivityResult hides it when the
                // payment screen returns.
                UPPayAssistEx.startPay(context, null, null, "", serverMode);
            } else {
                hideSweetDialog(1, "");
                IntegralBuyActivity.this.showToast(context, bean.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            IntegralBuyActivity.this.showToast(context, error.getErrorMessage(), 2);
        }
    }
    /**
     * 银联支付返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, the dialog is hidden and the screen stays open for another
        // attempt.
        if(data==null){
            hideSweetDialog(1, "");
            return;
        }
        // Matching is case-insensitive. A value other than success, fail or cancel shows no toast
        // and leaves the dialog as it is, but the screen still finishes.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            hideSweetDialog(0, "");
            IntegralBuyActivity.this.showToast(context, "支付成功", 0);
        } else if (payResult.equalsIgnoreCase("fail")) {
            hideSweetDialog(1, "");
            IntegralBuyActivity.this.showToast(context, "支付失败", 1);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            hideSweetDialog(1, "");
            IntegralBuyActivity.this.showToast(context, "支付已取消", 1);
        }

        finish();

    }
    /**
     * 支付宝 获取订单号
     *
     * @param isOk
     * @param bean
     * @param error
     */
    public void aliPay(boolean isOk, AliPayBean bean, NetError error) {
        if (isOk) {
            if (bean.getCode() == 0) {
                // The dialog closes as soon as the order string arrives, before the payment screen
                // is launched.
                hideSweetDialog(0, "");
                // Resolves to the private aliPay(String) overload below, which launches the
                // payment instead of handling a response.
                aliPay(bean.getData());
            } else {
                hideSweetDialog(1, "");
                IntegralBuyActivity.this.showToast(context, bean.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            IntegralBuyActivity.this.showToast(context, error.getErrorMessage(), 2);
        }
    }
    /**
     * 微信 获取订单号
     *
     * @param isOk
     * @param bean
     * @param error
     */
    public void wxPay(boolean isOk,WxPayBean  bean, NetError error){
        if (isOk) {
            if (bean.getCode() == 0) {
                hideSweetDialog(0, "");
                // Resolves to the private wxPay(WxPay) overload, which builds and sends the
                // payment request.
                wxPay(bean.getData());
            } else {
                hideSweetDialog(1, "");
                IntegralBuyActivity.this.showToast(context, bean.getMsg(), 1);
            }
        }else{
            hideSweetDialog(1, "");
            IntegralBuyActivity.this.showToast(context, error.getErrorMessage(), 2);
        }
    }

    //微信支付方法
    private void wxPay(WxPayBean.WxPay data) {
        try {
            // The app id is registered with the API before sendReq, and the same id goes into the
            // request. Any exception thrown here is shown as a toast, and no payment outcome is
            // returned by this method.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            // 将该app注册到微信
            msgApi.registerApp(App.WXAPPID);
            PayReq request = new PayReq();
            //填应用AppId
            request.appId = App.WXAPPID;
            //微信支付分配的商户号
            request.partnerId =data.getMch_id();
            //微信返回的支付交易会话ID
            request.prepayId=data.getPrepay_id();
            request.packageValue = "Sign=WXPay";
            //随机字符串
            request.nonceStr=data.getNonce_str();
            //时间戳
            request.timeStamp = data.getTimestamp();
            //微信返回的签名加密串
            request.sign=data.getSign();
            msgApi.sendReq(request);
        } catch (Exception e) {
            IntegralBuyActivity.this.showToast( context, e.getMessage(), 2);
            e.printStackTrace();
        }
    }

    /**
     * 微信支付
     *
     * @param event
     */
    @Subscribe
    public void onEvent(PayResultEvent event) {
        // Any PayResultEvent delivered while registered closes this screen. isResult chooses
        // whether the success or the failure toast is shown.
        if (event.isResult()) {
            IntegralBuyActivity.this.showToast( context, "支付成功", 0);
        } else {
            IntegralBuyActivity.this.showToast( context, "支付失败", 1);
        }

        finish();
    }

    /**
     * 支付宝支付方法
     *
     * @param orderInfo
     */
    private void aliPay(final String orderInfo) {
        try {
            // payV2 runs on a new thread. Its result map travels back in a Message tagged
            // ALIPAY_FLAG.
            Runnable payRunnable = () -> {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                // Posting through mHandler moves the toast and finish back to the thread that owns
                // the handler.
                mHandler.sendMessage(msg);
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_FLAG: {

                    // The raw result map is wrapped in PayResult so its status can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (StringUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        IntegralBuyActivity.this.showToast( context, "支付成功", 0);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        IntegralBuyActivity.this.showToast( context, "支付失败", 1);
                    }

                    // The screen closes after either toast, so a failed payment returns to the
                    // previous screen.
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription active for
        // the whole lifetime of the activity, including while another app's payment screen is in
        // front.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }
}
