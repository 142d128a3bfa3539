/*
 * Robolectric tests for the product detail screen. open optionally signs in, starts
 * GoodsInfoActivity with the product id as a String extra, and waits for the first load. Small
 * helpers read a TextView, read the HTML last loaded into the WebView, identify the collection
 * icon by its resource id, find a view by its exact text, check the next started activity and
 * confirm the latest dialog. The tests check the detail layout, the three tabs, member lists
 * before and after the draw, collecting, the customer-service flow, joining, buying with chosen
 * specs and the related-goods list.
 */
package com.altedex.cft.goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.mobel.DataBean;
import com.altedex.cft.mobel.GoodsInfoBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.CodePublicActivity;
import com.altedex.cft.ui.goods.activity.CodeSelectionActivity;
import com.altedex.cft.ui.goods.activity.ConfigGoodsActivity;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsInfoTest extends JobBase {

    private GoodsInfoActivity screen;
    private RecyclerView members;

    private void open(int userId, int productId) {
        // A userId of 0 or less skips signIn, so the screen loads as an anonymous visitor.
        if (userId > 0) {
            signIn(userId);
        }
        screen = start(GoodsInfoActivity.class, new Intent(app, GoodsInfoActivity.class).putExtra("productId", "" + productId));
        members = screen.findViewById(R.id.recyclerView);
        ViewGroup controller = screen.findViewById(R.id.controller);
        // The wait ends when either the member list gets an adapter or the controller's second
        // child becomes visible. Tests that need a later reload wait again themselves.
        waitFor(() -> members.getAdapter() != null || controller.getChildAt(1).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String page() {
        // This reads the data from the last loadDataWithBaseURL call. If the page was loaded any
        // other way, the result is null and the access throws.
        return shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    private int icon() {
        // The drawable's shadow reports which resource created it, so tests can compare it with
        // R.mipmap ids.
        return shadowOf(((ImageView) screen.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first, in child order, it returns the first TextView whose text equals the given
     * string exactly, or null if none matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked once. If nothing was started, the next line throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Asserts the dialog shows the expected title, then presses btn_apply. This relies on the
     * dialog's custom layout having that button.
     */
    private void confirm(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(title));
        click(dialog.findViewById(R.id.btn_apply));
    }

    @Test
    public void showsProductDetail() {
        open(0, 1);
        assertTrue(texts(screen).containsAll(Arrays.asList("蓝牙降噪耳机", "￥299.00", "￥599.00",
                "本次抢购次数：第1次抢购   商品满团人数：3", "抢购定金", "￥10.00", "团购价购买", "我要抢购")));
        // The original price must be drawn struck through.
        assertTrue((((TextView) screen.findViewById(R.id.tv_oldPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("还差1人开奖", text(R.id.tv_remainderNum));
        assertEquals(67, ((ProgressBar) screen.findViewById(R.id.progress_bar)).getProgress());
        assertTrue(page().contains("主动降噪，续航30小时。") && page().contains("<img width=\"100%\" src="));
        BannerAdapter<?, ?> banner = ((Banner) screen.findViewById(R.id.banner)).getAdapter();
        assertEquals(3, banner.getRealCount());
        // Banner item 0 is a video entry: viewType is 2, imageUrl holds the video URL and title
        // holds a cover image URL. Item 2 is an ordinary picture.
        DataBean video = (DataBean) banner.getData(0);
        assertEquals(2, video.viewType);
        assertEquals(server.baseUrl() + "video/p1.mp4", video.imageUrl);
        assertEquals(server.baseUrl() + "img/p1v.png", video.title);
        assertEquals(server.baseUrl() + "img/p1b.png", ((DataBean) banner.getData(2)).imageUrl);
    }

    @Test
    public void tabsSwitchBetweenSynopsisMembersAndRules() {
        open(0, 1);
        click(screen.findViewById(R.id.tv_tabMid));
        // The middle tab hides the WebView and shows the member list in its place.
        assertEquals(View.GONE, screen.findViewById(R.id.web).getVisibility());
        assertTrue(texts(screen).containsAll(Arrays.asList("还差1人开奖", "小王", "138****0001", "小李", "138****0002")));
        click(screen.findViewById(R.id.tv_tabRight));
        // The right tab hides the controller and loads the rules HTML into the shared WebView.
        // Going back to the left tab reloads the product description and turns that tab's text
        // white.
        assertEquals(View.GONE, screen.findViewById(R.id.controller).getVisibility());
        assertEquals("<p>每轮抢购满团后开奖，按选码得分排名。</p>", page());
        click(screen.findViewById(R.id.tv_tabLeft));
        assertTrue(page().contains("主动降噪"));
        assertEquals(screen.getResources().getColor(R.color.white), ((TextView) screen.findViewById(R.id.tv_tabLeft)).getCurrentTextColor());
    }

    @Test
    public void drawnMembersShowCodesScoresAndRanks() {
        // Product 6 has been drawn, so each member row shows rank, name, masked phone, front and
        // back codes and score. Signed-in user 1 appears fourth with 60 points.
        open(1, 6);
        click(screen.findViewById(R.id.tv_tabMid));
        assertEquals(Arrays.asList("1", "小李", "138****0002", "前五位：9 1 4 6 2", "后五位：3 10 5 7 8", "82分"),
                texts(members.getChildAt(0)));
        assertEquals(Arrays.asList("4", "演示用户", "138****0000", "前五位：5 6 7 8 9", "后五位：10 1 2 3 4", "60分"),
                texts(members.getChildAt(3)));
    }

    @Test
    public void undrawnOrEmptyMemberLists() {
        // Product 1 is not drawn, so rows show only name and phone. Reopening anonymously on
        // product 4, which has no members, must show the no-members text.
        open(2, 1);
        click(screen.findViewById(R.id.tv_tabMid));
        assertEquals(Arrays.asList("小王", "138****0001"), texts(members.getChildAt(0)));
        open(0, 4);
        click(screen.findViewById(R.id.tv_tabMid));
        assertTrue(texts(screen).contains("暂无参团人员"));
    }

    @Test
    public void collectAndUncollectKeepStateOnServer() {
        open(1, 1);
        // The adapter instance is captured so that the reload after collecting can be detected:
        // the icon switches at once, and a new adapter appears when the screen reloads. The
        // server's collection list is then queried directly.
        RecyclerView.Adapter<?> before = members.getAdapter();
        click(screen.findViewById(R.id.iv_collection));
        assertEquals(R.mipmap.icon_connection, icon());
        waitFor(() -> members.getAdapter() != before);
        assertEquals(1, Api.getMineModelService().collectList("1").blockingFirst().getData().size());
        click(screen.findViewById(R.id.iv_collection));
        assertEquals(R.mipmap.ico_shop_collection, icon());
        waitFor(() -> Api.getMineModelService().collectList("1").blockingFirst().getData().isEmpty());
    }

    @Test
    public void collectWithoutSignInFallsBack() {
        // Without a signed-in user the icon still switches at once, but the reload restores the
        // uncollected icon.
        open(0, 1);
        RecyclerView.Adapter<?> before = members.getAdapter();
        click(screen.findViewById(R.id.iv_collection));
        assertEquals(R.mipmap.icon_connection, icon());
        waitFor(() -> members.getAdapter() != before);
        assertEquals(R.mipmap.ico_shop_collection, icon());
    }

    @Test
    public void serviceCopiesWechatIdAndNeedsWechat() {
        open(0, 1);
        // Tapping service copies the WeChat id to the clipboard before the dialog appears.
        // Confirming while no WeChat package is installed only shows a toast.
        click(screen.findViewById(R.id.iv_service));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cft_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        confirm("微信号已复制，是否打开微信？");
        assertEquals("请先安装微信", toast());
    }

    @Test
    public void serviceOpensWechatWhenInstalled() {
        // Registering a package with this name in the shadow package manager makes the app find
        // WeChat, so confirming launches its LauncherUI activity.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        open(0, 1);
        click(screen.findViewById(R.id.iv_service));
        confirm("微信号已复制，是否打开微信？");
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinGroupThenPickCodes() {
        // User 1 joining product 2: after confirming, the button text changes, a toast appears and
        // CodeSelectionActivity starts for the same product.
        open(1, 2);
        click(screen.findViewById(R.id.btn_option));
        confirm("是否参加本次抢购？");
        waitFor(() -> "未报名：我的抢购选码".equals(text(R.id.btn_option)));
        assertEquals("参加成功", toast());
        assertEquals("2", started(CodeSelectionActivity.class).getStringExtra("productId"));
    }

    @Test
    public void joinRefusedWhenOffSaleOrEnded() {
        // Product 5 is refused before any dialog. Product 3 shows the dialog, but the server
        // rejects the join, so only a toast appears and nothing starts.
        open(1, 5);
        click(screen.findViewById(R.id.btn_option));
        assertEquals("此商品已下架", toast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        open(1, 3);
        click(screen.findViewById(R.id.btn_option));
        confirm("是否参加本次抢购？");
        waitFor(() -> "本轮抢购已结束".equals(toast()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void joinedUserGoesToPickCodes() {
        // User 3 has already joined product 1, so the button opens code selection directly,
        // without a confirm dialog.
        open(3, 1);
        assertEquals("未报名：我的抢购选码", text(R.id.btn_option));
        click(screen.findViewById(R.id.btn_option));
        assertEquals("1", started(CodeSelectionActivity.class).getStringExtra("productId"));
    }

    @Test
    public void signedUserViewsCodesAndRanking() {
        open(1, 6);
        assertEquals("我的抢购选码", text(R.id.btn_option));
        click(screen.findViewById(R.id.btn_option));
        Intent intent = started(CodePublicActivity.class);
        assertEquals("6", intent.getStringExtra("productId"));
        // The drawn state of product 6 is passed on as groupStatus 4.
        assertEquals(4, intent.getIntExtra("groupStatus", 0));
    }

    @Test
    public void buyAtGroupPriceWithChosenSpecs() {
        open(1, 1);
        click(screen.findViewById(R.id.btn_pay));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).containsAll(Arrays.asList("￥299.00", "已选：黑色,标准版", "颜色", "版本")));
        // The spec option is clicked through the parent of its text view. This changes the
        // selected line from black to white while keeping the version.
        click((View) withText(popup, "白色").getParent());
        assertTrue(texts(popup).contains("已选：白色,标准版"));
        click(popup.findViewById(R.id.btn_add));
        Intent intent = started(ConfigGoodsActivity.class);
        assertEquals("蓝牙降噪耳机", ((GoodsInfoBean.GoodsInfo) intent.getSerializableExtra("goodsInfo")).getName());
        assertEquals("已选：白色,标准版", intent.getStringExtra("specifcation"));
        assertEquals(server.baseUrl() + "img/p1.png", intent.getStringExtra("pic"));
        // One entry per spec group for the chosen options. The popup must be dismissed after
        // btn_add starts the order screen.
        assertEquals(Arrays.asList("1,12", "2,21"), intent.getStringArrayListExtra("skus"));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void buyHiddenOnceDrawnUnlessSignedUp() {
        // After the draw, an anonymous visitor sees no buy button and a waiting status, while
        // signed-in user 1 sees the buy button and a finished status.
        open(0, 6);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_pay).getVisibility());
        assertEquals("等待开奖中", text(R.id.tv_remainderNum));
        open(1, 6);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pay).getVisibility());
        assertEquals("开奖完成", text(R.id.tv_remainderNum));
    }

    @Test
    public void relatedGoodsOpenTheirOwnPage() {
        open(0, 1);
        RecyclerView related = screen.findViewById(R.id.recyclerViewGoods);
        waitFor(() -> related.getChildCount() > 0);
        // Product 1 has exactly one related product. Clicking it opens a new detail screen for
        // product 2, whose content then loads.
        assertEquals(1, related.getAdapter().getItemCount());
        click(related.getChildAt(0));
        Activity other = next(screen);
        assertEquals("2", other.getIntent().getStringExtra("productId"));
        waitFor(() -> texts(other).contains("智能手环"));
    }
}
