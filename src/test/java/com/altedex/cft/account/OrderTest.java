/*
 * Robolectric tests for the order list screen and the screens it opens: tab filtering, confirming
 * receipt, after-sales requests and their progress, order details with copying the tracking
 * number, and searching by product name. Each test signs in a seeded user and builds the list
 * through orders(index). Rows are then read back through names and row, which index the
 * RecyclerView's attached children. Expected names, prices and ids are the data the signed-in user
 * starts with, so the assertions depend on that starting data.
 */
package com.altedex.cft.account;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.mobel.OrderBean;
import com.altedex.cft.ui.mine.activity.OrderActivity;
import com.altedex.cft.ui.mine.activity.OrderFeedbackCommitActivity;
import com.altedex.cft.ui.mine.activity.OrderFeedbackInfoActivity;
import com.altedex.cft.ui.mine.activity.OrderInfoActivity;
import com.altedex.cft.ui.mine.activity.OrderSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderTest extends JobBase {

    /**
     * Signs in user 1 and builds OrderActivity through setup with the tab position in the "index"
     * extra. It returns only once at least one row name is visible, so callers can assert on the
     * list at once. Because the wait needs a non-empty list, it cannot open a tab that is expected
     * to be empty.
     */
    private ActivityController<OrderActivity> orders(int index) {
        signIn(1);
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app, OrderActivity.class).putExtra("index", index)).setup();
        waitFor(() -> !names(c.get()).isEmpty());
        return c;
    }

    /**
     * Collects the product name of each attached row, in layout order. If the list view is not
     * shown, the result is empty even when old children remain, so a wait for an empty or changed
     * tab is not fooled by stale rows.
     */
    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_topGoodsName)).getText().toString());
        }
        return list.isShown() ? out : Collections.emptyList();
    }

    /**
     * Returns the i-th attached row, or a view inside it. An id of 0 means the row itself, which
     * is used to click the whole row rather than a button in it.
     */
    private static View row(Activity a, int i, int id) {
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(i);
        return id == 0 ? row : row.findViewById(id);
    }

    /**
     * Sets the query and then sends the IME search editor action, the same event a keyboard search
     * key produces.
     */
    private static void search(Activity a, String name) {
        EditText edit = a.findViewById(R.id.edit_sarch);
        edit.setText(name);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void ordersByTab() {
        // Tab 1 lists both orders. Each later tab click waits for the list to become that tab's
        // single order.
        OrderActivity a = orders(1).get();
        assertEquals(asList("不锈钢保温杯", "智能手环"), names(a));
        // texts covers the whole screen, so this checks the title, the tab labels, the status
        // labels and both prices without tying any of them to a row.
        assertTrue(texts(a).containsAll(asList("我的订单", "已完成", "待收货", "售后完成", "售后", "￥199.00", "￥399.00")));
        click(a.findViewById(R.id.tv_tabMid));
        waitFor(() -> names(a).equals(asList("智能手环")));
        click(a.findViewById(R.id.tv_tabRight));
        waitFor(() -> names(a).equals(asList("不锈钢保温杯")));
    }

    @Test
    public void confirmReceiptMovesTheOrderToFinished() {
        OrderActivity a = orders(2).get();
        assertEquals(asList("智能手环"), names(a));
        // Confirms receipt on the only order in tab 2. That tab then shows the empty state, and
        // the right tab lists both orders.
        click(row(a, 0, R.id.btn_config));
        waitFor(() -> texts(a).contains("暂无数据"));
        assertEquals("收货完成", toast());
        click(a.findViewById(R.id.tv_tabRight));
        waitFor(() -> names(a).equals(asList("不锈钢保温杯", "智能手环")));
        // Three occurrences are expected: one tab label (also asserted in ordersByTab) plus one
        // status per listed order, 1 + 2 = 3.
        assertEquals(3, Collections.frequency(texts(a), "已完成"));
    }

    @Test
    public void afterSalesRequestThenProgress() {
        ActivityController<OrderActivity> c = orders(1);
        click(row(c.get(), 1, R.id.tv_feedback));
        OrderFeedbackCommitActivity form = (OrderFeedbackCommitActivity) next(c.get());
        assertEquals(1, ((OrderBean.Order) form.getIntent().getSerializableExtra("order")).getOrderId());
        // Waits until the form's request for order 1 appears in the XApi log, so the commits below
        // are not raced by that request's reply.
        waitFor(() -> ShadowLog.getLogsForTag("XApi").stream().anyMatch(l -> l.msg.contains("user/checkSale/1")));
        click(form.findViewById(R.id.btn_commit));
        // An empty remark is refused with a toast and the form stays open.
        assertEquals("请输入备注", toast());
        // rl2 picks the after-sales kind that the progress screen later shows for this order.
        click(form.findViewById(R.id.rl2));
        ((EditText) form.findViewById(R.id.edit_content)).setText("表带断裂");
        click(form.findViewById(R.id.btn_commit));
        waitFor(form::isFinishing);
        assertEquals("售后申请已提交", toast());

        // A second request for the same order closes the form straight away.
        click(row(c.get(), 1, R.id.tv_feedback));
        OrderFeedbackCommitActivity again = (OrderFeedbackCommitActivity) next(c.get());
        waitFor(again::isFinishing);
        assertEquals("该订单已申请售后", toast());

        // Cycles the list through pause, stop, restart and resume so it is shown again and can
        // pick up the new in-progress status.
        c.pause().stop().restart().resume();
        waitFor(() -> texts(c.get()).contains("售后中"));
        click(row(c.get(), 1, R.id.tv_feedback));
        OrderFeedbackInfoActivity info = (OrderFeedbackInfoActivity) next(c.get());
        assertTrue(texts(info).containsAll(asList("售后中", "表带断裂", "退货退款")));
        assertFalse(texts(info).contains("商家反馈"));

        // Row 0 starts with a completed case, so its detail adds the merchant reply section that
        // row 1's pending case lacks.
        click(row(c.get(), 0, R.id.tv_feedback));
        OrderFeedbackInfoActivity done = (OrderFeedbackInfoActivity) next(c.get());
        assertTrue(texts(done).containsAll(asList("售后完成", "杯盖有划痕", "仅退款", "商家反馈", "已为您补发新杯盖")));
        assertFalse(texts(done).contains("退货退款"));
    }

    @Test
    public void orderDetailAndCopyTrackingNumber() {
        OrderActivity a = orders(1).get();
        // Clicking the whole row (id 0) opens the detail with the order id as a String extra,
        // whereas the feedback form gets the order object.
        click(row(a, 1, 0));
        OrderInfoActivity info = (OrderInfoActivity) next(a);
        assertEquals("1", info.getIntent().getStringExtra("orderId"));
        waitFor(() -> texts(info).contains("收货人：演示用户     13800000000"));
        // The expected total follows from the other amounts: 199.00 - 20.00 - 0.00 = 179.00.
        assertTrue(texts(info).containsAll(asList("广东省深圳市南山区科技园1号", "物流公司：顺丰速运", "物流单号：SF1234567890",
                "智能手环", "黑色", "￥199.00", "请尽快发货", "￥20.00", "-￥0.00", "￥179.00")));
        click(info.findViewById(R.id.tv_copy));
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unknownOrderDetailCloses() {
        // User 2 is signed in here, so order 1 cannot be loaded; the detail screen toasts an error
        // and finishes.
        signIn(2);
        OrderInfoActivity info = start(OrderInfoActivity.class, new Intent(app, OrderInfoActivity.class).putExtra("orderId", "1"));
        waitFor(info::isFinishing);
        assertEquals("订单有误", toast());
    }

    @Test
    public void afterSalesOnASearchResultOpensThatOrder() {
        OrderActivity a = orders(1).get();
        click(a.findViewById(R.id.iv_right));
        OrderSearchActivity s = (OrderSearchActivity) next(a);
        search(s, "手环");
        waitFor(() -> names(s).equals(asList("智能手环")));
        click(row(s, 0, R.id.tv_feedback));
        // next is read from the list activity a, not from the search screen s.
        OrderFeedbackCommitActivity form = (OrderFeedbackCommitActivity) next(a);
        assertEquals(1, ((OrderBean.Order) form.getIntent().getSerializableExtra("order")).getOrderId());
    }

    @Test
    public void searchOrdersByProductName() {
        OrderActivity a = orders(1).get();
        click(a.findViewById(R.id.iv_right));
        OrderSearchActivity s = (OrderSearchActivity) next(a);
        // Before any search, the results area shows the empty state.
        assertTrue(texts(s).contains("暂无数据"));
        search(s, "保温");
        waitFor(() -> names(s).equals(asList("不锈钢保温杯")));
        click(row(s, 0, 0));
        // The thermos matched by this search is order 2, so its detail receives "2".
        assertEquals("2", ((OrderInfoActivity) next(s)).getIntent().getStringExtra("orderId"));
        // A term that matches no product brings the empty state back.
        search(s, "电视");
        waitFor(() -> texts(s).contains("暂无数据"));
    }
}
