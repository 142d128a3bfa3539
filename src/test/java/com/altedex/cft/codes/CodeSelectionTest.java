/*
 * Robolectric tests for picking, saving, activating and sharing group-buy codes, and for the
 * deposit payment that follows signing up. join and userCode set up a user's entry directly
 * through the API, and open starts a screen and waits for a view's text prefix. slot, codes and
 * active read the selection screen's two five-slot lists, TOP and BOTTOM. Dialog steps rely on
 * dialog() returning the latest dialog, so the click that opens a dialog must come before the
 * lookup. noWallet clears the payment wallet after each test because one test sets it.
 */
package com.altedex.cft.codes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.body.SaveCodeBody;
import com.altedex.cft.event.PayResultEvent;
import com.altedex.cft.mobel.UserCodeBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.CodeSelectionActivity;
import com.altedex.cft.ui.goods.activity.DepositPayActivity;
import com.altedex.cft.ui.mine.activity.IntegralBuyActivity;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CodeSelectionTest extends JobBase {

    /**
     * join saves SaveCodeBody(AFTER, PRE), yet the top list is expected to show PRE. The body's
     * first list therefore ends up in the bottom slots.
     */
    private static final List<String> PRE = Arrays.asList("3", "7", "1", "9", "5");
    private static final List<String> AFTER = Arrays.asList("2", "10", "4", "8", "6");
    private static final int TOP = R.id.recyclerViewPre;
    private static final int BOTTOM = R.id.recyclerViewAfter;

    /**
     * Resets the wallet set by depositPaymentsLeaveItUnpaid so later tests start without one.
     */
    @After
    public void noWallet() {
        UPPayAssistEx.setWallet(null);
    }

    /** Joins the product as GoodsInfoActivity's join does, and saves the codes PRE/AFTER if asked. */
    private void join(int userId, String productId, boolean saveCodes) {
        Api.getHomeModelService().joinGroup("" + userId, productId).blockingFirst();
        if (saveCodes) {
            // The join id exists only after joinGroup, so it is fetched between the two calls.
            Api.getHomeModelService().saveCode("" + userId, "" + userCode(userId, productId).getJoinId(),
                    new SaveCodeBody(AFTER, PRE)).blockingFirst();
        }
    }

    private static UserCodeBean.UserCode userCode(int userId, String productId) {
        return Api.getHomeModelService().userCode("" + userId, productId).blockingFirst().getData();
    }

    private static int points(int userId) {
        return Api.getMineModelService().detail("" + userId).blockingFirst().getData().getPoints();
    }

    /** Starts the screen with its caller's extra, waits until view id shows shown and no reply is due. */
    private <T extends Activity> T open(Class<T> type, String productId, int id, String shown) {
        T a = start(type, new Intent(app, type).putExtra("productId", productId));
        // A prefix match lets callers wait on a currency sign before the amount is known.
        waitFor(() -> text(a, id).startsWith(shown));
        settle();
        return a;
    }

    /**
     * button is the label the pick button shows: the machine-pick label before codes are saved,
     * the activation label after.
     */
    private CodeSelectionActivity open(String productId, String button) {
        return open(CodeSelectionActivity.class, productId, R.id.btn_deviceSelection, button);
    }

    /**
     * Runs queued main-looper work so RecyclerView layout matches the latest adapter change before
     * children are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Accepts an activity or a dialog; any other type fails the cast. A missing view gives an
     * empty string, so dialogs without that view can still be compared.
     */
    private static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idles first so the child at index reflects current data.
     */
    private static View slot(Activity a, int list, int index) {
        idle();
        return ((RecyclerView) a.findViewById(list)).getChildAt(index);
    }

    private static List<String> codes(Activity a, int list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            out.add(((TextView) slot(a, list, i).findViewById(R.id.tv_topNum)).getText().toString());
        }
        return out;
    }

    /**
     * Fails unless the mark is visible, then reports whether it shows the activated image; any
     * other image counts as not activated.
     */
    private static boolean active(Activity a, int list, int index) {
        ImageView mark = slot(a, list, index).findViewById(R.id.tv_status);
        assertEquals(View.VISIBLE, mark.getVisibility());
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.icon_jh;
    }

    /**
     * A slot click must already have opened the number dialog.
     */
    private static void type(String number) {
        ((TextView) dialog().findViewById(R.id.tv_topNum)).setText(number);
        click(dialog().findViewById(R.id.btn_apply));
    }

    @Test
    public void enteringCodesByHandChecksRangeAndSwapsDuplicates() {
        signIn(1);
        join(1, "2", false);
        CodeSelectionActivity a = open("2", "机选");
        click(slot(a, TOP, 0));
        // 11 is outside 01..10, so it is refused and the dialog stays open.
        type("11");
        assertEquals("请输入01至10的数字", toast());
        assertTrue(dialog().isShowing());
        // A leading zero is accepted: "03" shows as 3 and closes the dialog.
        type("03");
        assertFalse(dialog().isShowing());
        click(slot(a, TOP, 1));
        type("7");
        click(slot(a, TOP, 0));
        // Slot 1 holds 7, so entering 7 in slot 0 swaps the two: slot 0 becomes 7 and slot 1 gets
        // slot 0's old 3.
        type("7");
        assertEquals(Arrays.asList("7", "3", "", "", ""), codes(a, TOP));
        click(slot(a, BOTTOM, 4));
        // 3 already sits in top slot 1, so entering it at bottom slot 4 moves it there and clears
        // the top slot.
        type("3");
        assertEquals(Arrays.asList("7", "", "", "", ""), codes(a, TOP));
        assertEquals(Arrays.asList("", "", "", "", "3"), codes(a, BOTTOM));
    }

    @Test
    public void machinePickThenSaveJoinsWithTheseCodes() {
        signIn(1);
        join(1, "2", false);
        CodeSelectionActivity a = open("2", "机选");
        click(a.findViewById(R.id.btn_save));
        // Saving with empty slots is refused.
        assertEquals("请补全抢购码", toast());

        click(a.findViewById(R.id.btn_deviceSelection));
        // The bottom list is checked because it fills last.
        waitFor(() -> !codes(a, BOTTOM).contains(""));
        List<String> top = codes(a, TOP), bottom = codes(a, BOTTOM), all = new ArrayList<>(top);
        all.addAll(bottom);
        // Sorted numerically, the ten picks must be exactly 1..10, so no code repeats across the
        // two lists.
        Collections.sort(all, (x, y) -> Integer.parseInt(x) - Integer.parseInt(y));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), all);

        // Lets any pick reply finish before saving.
        settle();
        click(a.findViewById(R.id.btn_save));
        // After saving, the pick button becomes the activation button and save becomes sign-up.
        waitFor(() -> text(a, R.id.btn_deviceSelection).equals("积分激活"));
        assertEquals("保存成功", toast());
        assertEquals("报名", text(a, R.id.btn_save));
        assertEquals(top, codes(a, TOP));
        assertEquals(bottom, codes(a, BOTTOM));
        // Newly saved codes start unactivated.
        assertFalse(active(a, BOTTOM, 4));
        UserCodeBean.UserCode saved = userCode(1, "2");
        // The server stores top slot 0 as preList[0] and bottom slot 4 as afterList[4].
        assertEquals(top.get(0), saved.getPreList().get(0).getCode());
        assertEquals(bottom.get(4), saved.getAfterList().get(4).getCode());
    }

    @Test
    public void joinedWithoutCodesShowsThePointsNotice() {
        signIn(1);
        join(1, "4", false);
        // Product 4 was joined without codes, so opening it shows a one-button points notice.
        open("4", "机选");
        waitFor(() -> dialog() != null);
        assertEquals("激活号码可使该号码得分翻倍。", text(dialog(), R.id.tv_content).trim());
        assertEquals(View.GONE, dialog().findViewById(R.id.btn_apply).getVisibility());
        assertEquals("我知道了", text(dialog(), R.id.btn_cancel));
        click(dialog().findViewById(R.id.btn_cancel));
        assertFalse(dialog().isShowing());
        // With saved codes on product 2 no new dialog opens, and the latest dialog is still the
        // dismissed notice.
        join(1, "2", true);
        open("2", "积分激活");
        assertFalse(dialog().isShowing());
    }

    @Test
    public void machinePickFailsWithoutSignIn() {
        // Without sign-in, opening already toasts. Machine pick toasts again, which makes two
        // toasts with no slot filled.
        CodeSelectionActivity a = open("2", "机选");
        assertEquals("请先登录", toast());
        click(a.findViewById(R.id.btn_deviceSelection));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请先登录", toast());
        assertEquals(Arrays.asList("", "", "", "", ""), codes(a, TOP));

        // With the server stopped, the pick shows a progress dialog that is dismissed once the
        // error toast appears.
        server.stop();
        click(a.findViewById(R.id.btn_deviceSelection));
        waitFor(() -> "机选错误，请稍后重试".equals(toast()));
        assertTrue(dialog() instanceof ProgressDialog);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void activatingOneCodeThenAllSpendsPoints() {
        signIn(1);
        join(1, "2", true);
        int before = points(1);
        CodeSelectionActivity a = open("2", "积分激活");
        assertEquals(PRE, codes(a, TOP));
        // Top slot 2 holds PRE's third code; activating it alone costs 10 points.
        click(slot(a, TOP, 2));
        assertEquals("积分激活此号码？", text(dialog(), R.id.tv_content));
        assertEquals("10", text(dialog(), R.id.tv_num));
        click(dialog().findViewById(R.id.btn_apply));
        waitFor(() -> active(a, TOP, 2));
        assertFalse(active(a, TOP, 1));
        assertEquals(before - 10, points(1));

        // Activating the rest covers top slots 1, 3 and 4 plus all five bottom slots, 8 codes at
        // 10 = 80. Top slot 0 stays unactivated, so the total spent is 10 + 80 = 90.
        click(a.findViewById(R.id.btn_deviceSelection));
        assertEquals("积分激活全部号码？", text(dialog(), R.id.tv_content));
        assertEquals("80", text(dialog(), R.id.tv_num));
        click(dialog().findViewById(R.id.btn_apply));
        waitFor(() -> active(a, BOTTOM, 0));
        for (int i = 1; i < 5; i++) {
            assertTrue(active(a, TOP, i) && active(a, BOTTOM, i));
        }
        assertFalse(active(a, TOP, 0));
        assertEquals(before - 90, points(1));
    }

    @Test
    public void tooFewPointsOffersBuyingPoints() {
        signIn(4);
        join(4, "2", true);
        CodeSelectionActivity a = open("2", "积分激活");
        // User 4 lacks the points. The same dialog turns into a buy prompt that opens the points
        // purchase screen, and nothing is activated.
        click(a.findViewById(R.id.btn_deviceSelection));
        click(dialog().findViewById(R.id.btn_apply));
        waitFor(() -> "去购买".equals(text(dialog(), R.id.btn_apply)));
        assertEquals("您的积分不足，可前去购买", text(dialog(), R.id.tv_content));
        click(dialog().findViewById(R.id.btn_apply));
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(IntegralBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertFalse(active(a, BOTTOM, 0));
    }

    @Test
    public void sharingTheFirstCodeSendsItsLinkToEachPlatform() {
        signIn(1);
        join(1, "2", true);
        CodeSelectionActivity a = open("2", "积分激活");
        // The expected link is built from the first top code, its server-side code id and user 1's
        // invite code.
        String link = "http://share.example/?productId=2&pickCode=3&codeId="
                + userCode(1, "2").getPreList().get(0).getCodeId() + "&inviteCode=CF0001";
        int[] buttons = {R.id.tv_wx, R.id.tv_wx_circle, R.id.tv_qq};
        String[] platforms = {"Wechat", "WechatMoments", "QQ"};
        for (int i = 0; i < 3; i++) {
            // Each round opens a fresh share dialog from top slot 0 and records one share. Sharing
            // never activates the code.
            click(slot(a, TOP, 0));
            click(dialog().findViewById(buttons[i]));
            assertEquals(platforms[i] + ": " + link, Platform.lastShare());
        }
        assertFalse(active(a, TOP, 0));
    }

    @Test
    public void signingUpShowsTheRuleThenTheDeposit() {
        signIn(1);
        join(1, "2", true);
        CodeSelectionActivity a = open("2", "积分激活");
        // Save on a saved entry means sign-up. It shows the rule in a WebView; confirming finishes
        // this screen and opens the deposit screen for product 2, with 5.00 due.
        click(a.findViewById(R.id.btn_save));
        WebView rule = dialog().findViewById(R.id.tv_content);
        assertTrue(shadowOf(rule).getLastLoadDataWithBaseURL().data.contains("报名需支付抢购定金"));
        click(dialog().findViewById(R.id.btn_apply));
        assertTrue(a.isFinishing());
        Activity deposit = next(a);
        assertEquals("2", deposit.getIntent().getStringExtra("productId"));
        waitFor(() -> text(deposit, R.id.tv_money).equals("￥5.00"));
    }

    @Test
    public void zeroDepositSignsUpWithoutPaying() {
        signIn(1);
        join(1, "4", true);
        // Product 4's deposit screen finishes without any payment step and sets isSign to 1.
        DepositPayActivity d = start(DepositPayActivity.class, new Intent(app, DepositPayActivity.class).putExtra("productId", "4"));
        waitFor(d::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(1, Api.getHomeModelService().detail("1", "4").blockingFirst().getData().getIsSign());
    }

    @Test
    public void depositPaymentsLeaveItUnpaid() {
        signIn(1);
        // Product 6's round is over, so the wait is on the title rather than on an amount.
        open(DepositPayActivity.class, "6", R.id.tv_title, "订单支付");
        assertEquals("本轮抢购已结束", toast());

        join(1, "2", false);
        DepositPayActivity d = open(DepositPayActivity.class, "2", R.id.tv_money, "￥");
        assertEquals("￥5.00", text(d, R.id.tv_money));
        // Choosing the bank row checks its box and unchecks the other options.
        click(d.findViewById(R.id.rl_bank));
        assertTrue(((CheckBox) d.findViewById(R.id.cb_bank)).isChecked());
        assertFalse(((CheckBox) d.findViewById(R.id.cb_wxPay)).isChecked());
        // With no wallet set, the bank payment reports that the app is missing.
        click(d.findViewById(R.id.btn_pay));
        assertEquals("您的手机没有安装云闪付App", toast());
        click(d.findViewById(R.id.rl_wxPay));
        click(d.findViewById(R.id.btn_pay));
        settle();
        // A failed pay result event finishes the screen with a failure toast.
        EventBus.getDefault().post(new PayResultEvent(false));
        assertTrue(d.isFinishing());
        assertEquals("支付失败", toast());

        DepositPayActivity ali = open(DepositPayActivity.class, "2", R.id.tv_money, "￥");
        // The third payment option ends in failure as well.
        click(ali.findViewById(R.id.rl_aliPay));
        click(ali.findViewById(R.id.btn_pay));
        waitFor(ali::isFinishing);
        assertEquals("支付失败", toast());

        // A wallet set to cancel ends the bank payment as cancelled. After every attempt, isSign
        // stays 0.
        UPPayAssistEx.setWallet("cancel");
        DepositPayActivity yl = open(DepositPayActivity.class, "2", R.id.tv_money, "￥");
        click(yl.findViewById(R.id.rl_bank));
        click(yl.findViewById(R.id.btn_pay));
        waitFor(yl::isFinishing);
        assertEquals("支付已取消", toast());
        assertEquals(0, Api.getHomeModelService().detail("1", "2").blockingFirst().getData().getIsSign());
    }
}
