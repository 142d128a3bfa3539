/*
 * Robolectric tests of checkout, payment, points purchase and address picking. Screens are built
 * with open(), which records each ActivityController; follow() can then start whatever an activity
 * launched, and closeScreens() destroys all of them after each test and resets the static PayTask
 * and UPPayAssistEx results. A typical flow builds the order review intent, submits it to get the
 * GoodsPayActivity intent, opens payment with a chosen method, then supplies the outcome. That
 * outcome comes either as a PayResp delivered through WXPayEntryActivity or as a preset PayTask or
 * UPPayAssistEx result. back() replays a restart on a covered screen so it reloads its data.
 */
package com.altedex.cft.order;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.body.NewAddressBody;
import com.altedex.cft.body.OrderBody;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.OrderInfoBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.ConfigGoodsActivity;
import com.altedex.cft.ui.goods.activity.GoodsPayActivity;
import com.altedex.cft.ui.goods.activity.SelectedAddressActivity;
import com.altedex.cft.ui.mine.activity.IntegralActivity;
import com.altedex.cft.ui.mine.activity.IntegralBuyActivity;
import com.altedex.cft.ui.mine.activity.OrderActivity;
import com.altedex.cft.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.UPPayAssistEx;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends JobBase {
    /**
     * Controllers are kept in opening order, so closeScreens can walk from the end and destroy
     * later screens before the ones that opened them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // These results are static, so without this reset a later test would inherit values such
        // as "9000" or a wallet setting.
        PayTask.setResultStatus(null);
        UPPayAssistEx.setWallet(null);
        for (int k = opened.size() - 1; k >= 0; k--) {
            // Screens already destroyed during the test are skipped so none is destroyed twice.
            if (!opened.get(k).get().isDestroyed()) opened.get(k).destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Consumes the next started intent, fails if there is none, and builds the activity class
     * named in its component. The same intent is passed on, so its extras reach the new screen.
     */
    private Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Returns to a screen another one covered: onRestart runs, as when the top one closes. */
    private void back(Activity to) {
        for (ActivityController<?> c : opened) {
            if (c.get() == to) c.pause().stop().restart().resume();
        }
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static RecyclerView list(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A different row count keeps it waiting, so the exact count is part of the check.
        waitFor(() -> list.isShown() && list.getChildCount() == rows);
        return list;
    }

    /** The order review's intent as GoodsInfoActivity's buy dialog sends it, with each spec's first value. */
    private Intent reviewIntent(int userId, int productId, String spec, String... skus) {
        signIn(userId);
        Bundle bundle = new Bundle();
        // The product detail is fetched for this user before any screen opens;
        // reviewOfflineTotalsThePriceWithoutDeductions depends on this to build the intent before
        // stopping the server.
        bundle.putSerializable("goodsInfo", Api.getHomeModelService().detail("" + userId, "" + productId).blockingFirst().getData());
        bundle.putString("specifcation", "已选：" + spec);
        bundle.putString("pic", server.baseUrl() + "img/p" + productId + ".png");
        bundle.putStringArrayList("skus", new ArrayList<>(Arrays.asList(skus)));
        return new Intent(app, ConfigGoodsActivity.class).putExtras(bundle);
    }

    private ConfigGoodsActivity review(int userId, int productId, String spec, String... skus) {
        ConfigGoodsActivity review = open(ConfigGoodsActivity.class, reviewIntent(userId, productId, spec, skus));
        TextView total = review.findViewById(R.id.tv_totalMoney);
        // A non-empty total means the screen has finished computing its amounts.
        waitFor(() -> total.getText().length() > 0);
        return review;
    }

    /** Submits a review that needs no payment; returns the confirm button of the question it asks. */
    private static View confirmFree(ConfigGoodsActivity review) {
        // The button is returned without being clicked so the caller chooses when to confirm;
        // freePurchaseFailingOfflineShowsTheError stops the server in between.
        click(review, R.id.btn_config);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "无需支付，是否购买".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
    }

    private ConfigGoodsActivity earphones() {
        // User 1 and product 1 with two spec values. Waiting for the default address line keeps
        // submit from hitting the missing-address toast.
        ConfigGoodsActivity review = review(1, 1, "黑色,标准版", "1,11", "2,21");
        waitFor(() -> texts(review).contains("收货地址：南山区科技园1号"));
        return review;
    }

    /** Submits the review; returns the payment screen's intent. */
    private static Intent submit(ConfigGoodsActivity review) {
        click(review, R.id.btn_config);
        // Peek waits without consuming the intent; the following get consumes it, so follow()
        // calls later will not see it again.
        waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);
        Intent intent = shadowOf(review).getNextStartedActivity();
        assertEquals(GoodsPayActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * method is the row id of a payment choice. The same intent can open a fresh payment screen
     * for the same trade, which unpaidOrFailedPaymentsShowFailure does three times.
     */
    private GoodsPayActivity payWith(Intent intent, int method) {
        GoodsPayActivity pay = open(GoodsPayActivity.class, intent);
        click(pay, method);
        click(pay, R.id.btn_pay);
        return pay;
    }

    /** Waits until the app has handed its pay request to the WeChat SDK (which finds no WeChat here). */
    private static void weChatAsked() {
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // Clearing the logs makes the next call wait for a new failure line rather than matching
        // this one.
        ShadowLog.clear();
    }

    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // onResp is called directly on a freshly opened entry activity, in the way the WeChat SDK
        // callback would deliver it.
        open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).onResp(resp);
    }

    /** The screen says paid and opens the order list; the payment service then confirms the trade. */
    private Activity paid(Activity pay) throws Exception {
        waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
        // The server must report exactly one payment confirmed for the trade.
        assertEquals(1, server.confirmPayments(1));
        Activity orders = follow(pay);
        assertTrue(orders instanceof OrderActivity);
        return orders;
    }

    @Test
    public void reviewShowsAmountsAndSubmitOpensPayment() throws Exception {
        ConfigGoodsActivity review = earphones();
        ImageView pic = review.findViewById(R.id.iv_goodsPic);
        // The amounts trace 299.00 − 30.00 − 10.00 = 259.00.
        waitFor(() -> pic.getDrawable() != null && texts(review).containsAll(Arrays.asList("确认订单", "收货人：演示用户  13800000000",
                "收货地址：南山区科技园1号", "蓝牙降噪耳机", "已选：黑色,标准版", "￥299.00", "-￥30.00", "-￥10.00", "￥259.00")));
        ((TextView) review.findViewById(R.id.edit_note)).setText("周末送货");
        Intent intent = submit(review);
        assertTrue(review.isFinishing());
        GoodsPayActivity pay = open(GoodsPayActivity.class, intent);
        assertTrue(texts(pay).contains("￥259.00"));
        DepositPayBean.DepositPay trade = (DepositPayBean.DepositPay) intent.getSerializableExtra("bean");
        // The trade must be marked as needing payment, unlike the free orders confirmed through
        // confirmFree.
        assertEquals(1, trade.getIsNeedPay());
        // The new order is expected as id 3 for user 1, and it must carry the note, the paid
        // amount and both spec values.
        OrderInfoBean.OrderInfo order = Api.getMineModelService().detail("1", "3").blockingFirst().getData();
        assertEquals("周末送货", order.getBuyerNotes());
        assertEquals(259.0, order.getActualPayAmount(), 0.001);
        assertEquals(Arrays.asList("黑色", "标准版"), order.getProValues());
    }

    @Test
    public void addressPickedThenFreeOrderBoughtDirectly() throws Exception {
        // User 3 has no address, and the 69.00 deduction brings product 3 to 0.00, so submitting
        // first asks for an address.
        ConfigGoodsActivity review = review(3, 3, "500ml", "4,41");
        assertTrue(texts(review).containsAll(Arrays.asList("-￥69.00", "-￥0.00", "￥0.00")));
        click(review, R.id.btn_config);
        assertEquals("请添加一个收货地址", toast());

        click(review, R.id.rl_address);
        Activity addresses = follow(review);
        waitFor(() -> texts(addresses).contains("暂无数据"));
        click(addresses, R.id.tv_right);
        Activity form = follow(addresses);
        ((TextView) form.findViewById(R.id.edit_userName)).setText("小李");
        ((TextView) form.findViewById(R.id.edit_phone)).setText("13800000002");
        ((TextView) form.findViewById(R.id.edit_address)).setText("西湖区文三路8号");
        click(form, R.id.tv_right);
        waitFor(form::isFinishing);
        assertEquals("保存成功", toast());
        // back() makes the list reload and show the saved address; tapping it returns it to the
        // review and finishes the list.
        back(addresses);
        click(list(addresses, 1).getChildAt(0));
        assertTrue(addresses.isFinishing());
        assertTrue(texts(review).containsAll(Arrays.asList("收货人：小李  13800000002", "收货地址：西湖区文三路8号")));

        // A 0.00 total skips the payment screen: confirming the question buys directly.
        click(confirmFree(review));
        waitFor(review::isFinishing);
        assertEquals("购买成功", toast());

        // The all-orders list must hold exactly the one free order.
        RecyclerView orders = list(open(OrderActivity.class, new Intent(app, OrderActivity.class).putExtra("index", 1)), 1);
        assertTrue(texts(orders).contains("不锈钢保温杯"));
    }

    @Test
    public void weChatPaymentReportedThroughEntryActivity() throws Exception {
        GoodsPayActivity pay = open(GoodsPayActivity.class, submit(earphones()));
        assertTrue(texts(pay).containsAll(Arrays.asList("订单支付", "￥259.00")));
        // WeChat Pay is checked by default, so paying without choosing a method goes to WeChat.
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wxPay)).isChecked());
        click(pay, R.id.btn_pay);
        weChatAsked();
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Activity orders = paid(pay);
        waitFor(() -> texts(orders).contains("蓝牙降噪耳机"));
    }

    @Test
    public void unpaidOrFailedPaymentsShowFailure() throws Exception {
        // One trade is tried three times. WeChat cancel and Alipay with no result set both fail.
        // UnionPay first reports the wallet missing and keeps the screen open, then fails once the
        // wallet is set to "fail".
        Intent intent = submit(earphones());
        GoodsPayActivity weChat = payWith(intent, R.id.rl_wxPay);
        weChatAsked();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", toast());
        assertTrue(weChat.isFinishing());

        GoodsPayActivity alipay = payWith(intent, R.id.rl_aliPay);
        assertTrue(((CheckBox) alipay.findViewById(R.id.cb_aliPay)).isChecked());
        assertFalse(((CheckBox) alipay.findViewById(R.id.cb_wxPay)).isChecked());
        waitFor(alipay::isFinishing);
        assertEquals("支付失败", toast());

        GoodsPayActivity bank = payWith(intent, R.id.rl_bank);
        assertEquals("您的手机没有安装云闪付App", toast());
        UPPayAssistEx.setWallet("fail");
        click(bank, R.id.btn_pay);
        waitFor(bank::isFinishing);
        assertEquals("支付失败", toast());
        assertNull(shadowOf(bank).getNextStartedActivity());
        // No failed attempt may leave an order matching this keyword query.
        assertTrue(Api.getMineModelService().orderList("1", new OrderBody("", "蓝牙")).blockingFirst().getData().isEmpty());
    }

    @Test
    public void alipayAndUnionPayPaidWhenTheirSdkSaysSo() throws Exception {
        // Alipay pays the trade first; UnionPay on the same intent must then report it already
        // paid.
        Intent first = submit(earphones());
        PayTask.setResultStatus("9000");
        paid(payWith(first, R.id.rl_aliPay));
        UPPayAssistEx.setWallet("success");
        payWith(first, R.id.rl_bank);
        waitFor(() -> "订单已支付".equals(toast()));

        ConfigGoodsActivity review = earphones();
        // A second review of the same product shows no coupon and no deduction, so the total is
        // the full 299.00.
        assertTrue(texts(review).containsAll(Arrays.asList("您暂无可用优惠券", "-￥0.00", "￥299.00")));
        paid(payWith(submit(review), R.id.rl_bank));
    }

    /**
     * Returns the resource id the row's background was inflated from; the true and false drawables
     * mark the selected package.
     */
    private static int background(RecyclerView grid, int i) {
        return shadowOf(grid.getChildAt(i).findViewById(R.id.rl).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pointsBoughtWithChosenPackageAndMethod() throws Exception {
        signIn(1);
        IntegralActivity points = open(IntegralActivity.class, new Intent(app, IntegralActivity.class));
        // User 1 starts with 550 points.
        waitFor(() -> texts(points).contains("550"));
        click(points, R.id.btn_buyIntegral);
        Activity buy = follow(points);
        RecyclerView grid = list(buy, 3);
        assertTrue(texts(grid).equals(Arrays.asList("100", "500", "1000")) && texts(buy).contains("￥10.00"));
        assertEquals(R.drawable.view_integral_true, background(grid, 0));
        click(grid.getChildAt(1));
        assertEquals(R.drawable.view_integral_false, background(grid, 0));
        assertEquals(R.drawable.view_integral_true, background(grid, 1));
        // Choosing the second package (500 points) changes the price from 10.00 to 45.00 and moves
        // the highlight.
        assertTrue(texts(buy).contains("￥45.00"));
        PayTask.setResultStatus("9000");
        click(buy, R.id.rl_aliPay);
        click(buy, R.id.btn_pay);
        waitFor(buy::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(1, server.confirmPayments(1));
        back(points);
        // After onRestart the balance must read 550 + 500 = 1050.
        waitFor(() -> texts(points).contains("1050"));
    }

    @Test
    public void pointsPaymentFailures() throws Exception {
        signIn(1);
        IntegralBuyActivity weChat = open(IntegralBuyActivity.class, new Intent(app, IntegralBuyActivity.class));
        // Waiting for the three packages ensures the screen is loaded before paying with the
        // default WeChat method.
        list(weChat, 3);
        click(weChat, R.id.btn_pay);
        weChatAsked();
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", toast());
        assertTrue(weChat.isFinishing());

        IntegralBuyActivity bank = open(IntegralBuyActivity.class, new Intent(app, IntegralBuyActivity.class));
        list(bank, 3);
        click(bank, R.id.rl_bankPay);
        click(bank, R.id.btn_pay);
        waitFor(() -> "您的手机没有安装云闪付App".equals(toast()));
        UPPayAssistEx.setWallet("cancel");
        click(bank, R.id.btn_pay);
        waitFor(bank::isFinishing);
        assertEquals("支付已取消", toast());
        // Neither failed purchase may change the balance from 550.
        assertEquals(550, Api.getMineModelService().detail("1").blockingFirst().getData().getPoints());
    }

    private static boolean checked(Activity a, int row) {
        // Waits for exactly two address rows before reading a row's checkbox.
        return ((CheckBox) list(a, 2).getChildAt(row).findViewById(R.id.cb)).isChecked();
    }

    @Test
    public void addressesEditedMadeDefaultDeletedAndPicked() throws Exception {
        // A second address for user 1 gives two rows, with the existing default first and checked.
        Api.getMineModelService().addressSave("1", new NewAddressBody("西湖区文三路8号", "浙江省杭州市", "小王", "13800000001")).blockingFirst();
        ConfigGoodsActivity review = earphones();
        click(review, R.id.rl_address);
        Activity addresses = follow(review);
        assertTrue(addresses instanceof SelectedAddressActivity);
        assertTrue(checked(addresses, 0) && !checked(addresses, 1));
        click(list(addresses, 2).getChildAt(1).findViewById(R.id.iv_edit));
        Activity form = follow(addresses);
        assertTrue(texts(form).containsAll(Arrays.asList("修改收货地址", "小王", "13800000001", "浙江省杭州市", "西湖区文三路8号")));
        TextView name = form.findViewById(R.id.edit_userName);
        // An empty receiver name is rejected with a toast and the form stays open.
        name.setText("");
        click(form, R.id.tv_right);
        assertEquals("请输入收货人姓名", toast());
        name.setText("王小二");
        click(form, R.id.tv_right);
        waitFor(form::isFinishing);
        back(addresses);
        waitFor(() -> texts(addresses).contains("王小二   13800000001"));

        // Checking row 1 makes it the default, which must uncheck row 0.
        click(list(addresses, 2).getChildAt(1).findViewById(R.id.cb));
        waitFor(() -> !checked(addresses, 0));
        assertTrue(checked(addresses, 1));

        // Deleting row 0 asks for confirmation; afterwards one row remains and it shows the
        // default label.
        click(list(addresses, 2).getChildAt(0).findViewById(R.id.iv_del));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认删除此地址？", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView left = list(addresses, 1);
        assertEquals(Arrays.asList("王小二   13800000001", "西湖区文三路8号", "默认地址"), texts(left));
        click(left.getChildAt(0));
        assertTrue(addresses.isFinishing());
        assertTrue(texts(review).containsAll(Arrays.asList("收货人：王小二  13800000001", "收货地址：西湖区文三路8号")));
        submit(review);
        // The submitted order 3 must carry the edited receiver name.
        assertEquals("王小二", Api.getMineModelService().detail("1", "3").blockingFirst().getData().getUserName());
    }

    @Test
    public void reviewOfflineTotalsThePriceWithoutDeductions() {
        Intent intent = reviewIntent(1, 1, "黑色,标准版", "1,11", "2,21");
        // The intent is built before the stop because reviewIntent fetches the product detail from
        // the server.
        server.stop();
        ConfigGoodsActivity review = open(ConfigGoodsActivity.class, intent);
        // Offline, the screen shows no coupon and the total stays at the full 299.00 with no
        // deductions.
        waitFor(() -> texts(review).contains("您暂无可用优惠券"));
        settle();
        assertEquals("￥299.00", ((TextView) review.findViewById(R.id.tv_totalMoney)).getText().toString());
    }

    @Test
    public void freePurchaseFailingOfflineShowsTheError() throws Exception {
        // Saving an address first lets submit reach the free-purchase question. Stopping the
        // server only after the question appears makes the purchase request itself fail, so the
        // review must stay open.
        Api.getMineModelService().addressSave("3", new NewAddressBody("西湖区文三路8号", "", "小李", "13800000002")).blockingFirst();
        ConfigGoodsActivity review = review(3, 3, "500ml", "4,41");
        View confirm = confirmFree(review);
        server.stop();
        click(confirm);
        waitFor(() -> toast() != null && toast().contains("127.0.0.1"));
        assertFalse(review.isFinishing());
    }
}
