/*
 * Robolectric tests for the account record screens: favourites, coupons by tab, deposits, the
 * points history with its help and buy links, an account with no records, and sending feedback.
 * The feedback test includes a send that fails while the server is stopped. Each test signs in a
 * seeded user, starts one screen, and waits on rows or on the screen's texts. started then checks
 * which activity a click launched and hands back its intent so the extras can be asserted.
 */
package com.altedex.cft.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.mine.activity.CollectionActivity;
import com.altedex.cft.ui.mine.activity.CouponActivity;
import com.altedex.cft.ui.mine.activity.EarnestMoneyActivity;
import com.altedex.cft.ui.mine.activity.FeedBackActivity;
import com.altedex.cft.ui.mine.activity.IntegralActivity;
import com.altedex.cft.ui.mine.activity.IntegralBuyActivity;
import com.altedex.cft.ui.mine.activity.WebActivity;

import org.junit.Test;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordsTest extends JobBase {

    /**
     * Counts attached children only, so it equals the item count only while every row is laid out.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount();
    }

    /**
     * Consumes the next recorded start, so there must be one call per launching click. When
     * nothing was started, intent is null and the next line throws.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void collectedGoodsOpenTheirPage() {
        signIn(1);
        // Favourites product 3 through the API before the screen opens, so the list starts with
        // that single item.
        Api.getHomeModelService().collect("1", "3").blockingFirst();
        CollectionActivity a = start(CollectionActivity.class);
        waitFor(() -> rows(a) == 1);
        assertTrue(texts(a).containsAll(asList("我的收藏", "不锈钢保温杯", "￥69.00", "￥129.00", "家居生活", "2人团")));
        click(((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0));
        // Tapping the row opens the product page with the favourited product's id.
        assertEquals("3", started(a, GoodsInfoActivity.class).getStringExtra("productId"));
    }

    @Test
    public void couponsByStatusAndUse() {
        signIn(1);
        CouponActivity a = start(CouponActivity.class);
        // The left tab holds one usable coupon. The right tab holds the used and expired ones and
        // must not contain the usable 30.0 coupon.
        waitFor(() -> rows(a) == 1);
        assertTrue(texts(a).containsAll(asList("30.0", "去使用", "有效期：长期有效")));
        click(a.findViewById(R.id.tv_tabRight));
        waitFor(() -> rows(a) == 2);
        List<String> used = texts(a);
        assertTrue(used.containsAll(asList("20.0", "已使用", "15.0", "已过期", "有效期：已过期")));
        assertFalse(used.contains("30.0"));
        click(a.findViewById(R.id.tv_tabLeft));
        waitFor(() -> rows(a) == 1);
        // The use button on the usable coupon opens product 1's page.
        click(((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.btn_apply));
        assertEquals("1", started(a, GoodsInfoActivity.class).getStringExtra("productId"));
    }

    @Test
    public void depositTotalAndRows() {
        signIn(1);
        EarnestMoneyActivity a = start(EarnestMoneyActivity.class);
        waitFor(() -> rows(a) == 1 && texts(a).contains("电动牙刷"));
        // Formats the fixed timestamp with the default time zone, so the expected string follows
        // the zone the test runs in.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1735600000000L));
        assertTrue(texts(a).containsAll(asList("我的定金", "￥10.00", "￥259.00", "￥499.00", time)));
        // With a single row, the 10.00 amount must appear exactly twice on screen.
        assertEquals(2, Collections.frequency(texts(a), "￥10.00"));
    }

    @Test
    public void pointsBalanceHistoryRulesAndBuying() {
        signIn(1);
        IntegralActivity a = start(IntegralActivity.class);
        // Waits for all three history rows together with 550, which is the sum of the three
        // entries: 50 + 400 + 100.
        waitFor(() -> rows(a) == 3 && texts(a).contains("550"));
        List<String> shown = texts(a);
        assertTrue(shown.containsAll(asList("商品团购2-10名奖励", "50", "400", "100")));
        // These two comparisons pin the three entry titles to a fixed top-to-bottom order.
        assertTrue(shown.indexOf("商品团购2-10名奖励") < shown.indexOf("邀请好友139****5678获得积分"));
        assertTrue(shown.indexOf("邀请好友139****5678获得积分") < shown.indexOf("新手奖励"));
        click(a.findViewById(R.id.iv_help));
        // getIntExtra falls back to 0, so a missing type extra fails the check instead of passing
        // silently.
        assertEquals(9, started(a, WebActivity.class).getIntExtra("type", 0));
        click(a.findViewById(R.id.btn_buyIntegral));
        started(a, IntegralBuyActivity.class);
    }

    @Test
    public void userWithoutRecordsSeesEmptyLists() {
        signIn(3);
        CouponActivity coupons = start(CouponActivity.class);
        // User 3 has two usable coupons on the left tab. Switching to the right tab must then show
        // the empty state.
        waitFor(() -> rows(coupons) == 2);
        click(coupons.findViewById(R.id.tv_tabRight));
        // The coupon screen stays on its right tab while the others start, and each of the four
        // must show the empty-state text.
        Activity[] screens = {coupons, start(CollectionActivity.class), start(EarnestMoneyActivity.class), start(IntegralActivity.class)};
        for (Activity a : screens) {
            waitFor(() -> texts(a).contains("暂无数据"));
        }
        // Deposit total and points balance show zero for this user.
        waitFor(() -> texts(screens[2]).contains("￥0.00") && texts(screens[3]).contains("0"));
    }

    @Test
    public void feedbackIsSent() throws IOException {
        signIn(1);
        FeedBackActivity a = start(FeedBackActivity.class);
        // Submitting an empty field is refused with a toast, and the screen stays open.
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请输入反馈内容", toast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.edit)).setText("希望多上架数码产品");
        // With the server stopped, the commit fails with an error toast naming the local address.
        // The typed text must survive the failure.
        server.stop();
        click(a.findViewById(R.id.btn_commit));
        waitFor(() -> toast().contains("127.0.0.1"));
        assertFalse(a.isFinishing());
        assertEquals("希望多上架数码产品", ((EditText) a.findViewById(R.id.edit)).getText().toString());

        // After reseed, the same text is committed again, the screen finishes, and the server
        // holds it as user 1's only feedback.
        reseed();
        click(a.findViewById(R.id.btn_commit));
        waitFor(a::isFinishing);
        assertEquals("反馈成功", toast());
        assertEquals(asList("希望多上架数码产品"), server.feedback(1));
    }
}
