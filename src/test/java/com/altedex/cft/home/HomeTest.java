/*
 * Robolectric tests for the home fragment in MainActivity, signed in as user 1. openHome waits
 * until the banner has an adapter and the goods list holds five rows; view, row and started read
 * views and check started activities. The tests cover hot sections and goods rows, banner and
 * search navigation, pull-to-refresh with and without a server, the activity detail page, row
 * reuse in two adapters and push-message polling. One test swaps the RxJava io scheduler, so
 * resetRx restores the plugins after every test.
 */
package com.altedex.cft.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.mobel.DataBean;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.mobel.HomeGoodsBean;
import com.altedex.cft.mobel.PushMsgBean;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.goods.activity.CodePublicActivity;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.goods.activity.GoodsSearchActivity;
import com.altedex.cft.ui.home.activity.ActInfoActivity;
import com.altedex.cft.ui.home.adapter.ActGoodsAdapter;
import com.altedex.cft.ui.home.activity.PushMsgActivity;
import com.altedex.cft.ui.home.fragment.HomeFragment;
import com.altedex.cft.ui.mine.activity.WebLoadUrlActivity;
import com.altedex.cft.ui.mine.adapter.CollectionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.altedex.cft.ui.mine.activity.WelcomeActivity;
import com.youth.banner.Banner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends JobBase {

    private MainActivity main;
    private HomeFragment home;

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void openHome() {
        signIn(1);
        main = start(MainActivity.class);
        // The home fragment is assumed to be the first fragment MainActivity adds.
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        Banner<?, ?> banner = view(R.id.banner);
        waitFor(() -> banner.getAdapter() != null && ((RecyclerView) view(R.id.recyclerView)).getChildCount() == 5);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        return (V) home.getView().findViewById(id);
    }

    private View row(int list, int position) {
        return ((RecyclerView) view(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsHotSectionsAndGroupGoods() {
        openHome();
        List<String> hot = texts(view(R.id.recyclerViewHot));
        assertEquals("热门抢购", hot.get(0));
        // The hot list starts with its section title and mixes product entries with activity
        // entries.
        assertTrue(hot.containsAll(Arrays.asList("蓝牙降噪耳机", "￥299.00", "￥599.00", "3人团", "还差1人开奖", "数码好物节", "居家焕新", "还差10人开奖")));
        assertEquals(67, ((ProgressBar) row(R.id.recyclerViewHot, 0).findViewById(R.id.progress_bar)).getProgress());
        assertEquals(Arrays.asList("美妆个护", "4人团", "电动牙刷", "￥259.00", "￥499.00", "等待开奖中"), texts(row(R.id.recyclerView, 4)));
        // A full four-person group waiting for the draw shows a full progress bar.
        assertEquals(100, ((ProgressBar) row(R.id.recyclerView, 4).findViewById(R.id.progress_bar)).getProgress());

        click(row(R.id.recyclerViewHot, 0));
        assertEquals("1", started(GoodsInfoActivity.class).getStringExtra("productId"));
        // Hot row 1 is an activity, which opens ActInfoActivity with the whole activity bean as a
        // Serializable extra.
        click(row(R.id.recyclerViewHot, 1));
        HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean act = (HomeGoodsBean.HomeGoods.HomeResBean.ActivitiesBean)
                started(ActInfoActivity.class).getSerializableExtra("bean");
        assertEquals("数码好物节", act.getActiveName());
        click(row(R.id.recyclerView, 2));
        assertEquals("3", started(GoodsInfoActivity.class).getStringExtra("productId"));
    }

    @Test
    public void bannerOpensItsPageInWebLoadUrlActivity() {
        openHome();
        Banner<?, ?> banner = view(R.id.banner);
        assertEquals(2, banner.getRealCount());
        assertEquals(server.baseUrl() + "img/banner1.png", ((DataBean) banner.getAdapter().getData(0)).imageUrl);
        // Idling the main looper after moving the banner lets ViewPager2 lay out the page, so its
        // view holder exists. The banner's adapter position 2 starts nothing when clicked.
        banner.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        // The page views are taken from ViewPager2's inner RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(2).itemView);
        assertNull(shadowOf(main).getNextStartedActivity());

        banner.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();
        click(pages.findViewHolderForAdapterPosition(1).itemView);
        Activity web = next(main);
        assertEquals(WebLoadUrlActivity.class, web.getClass());
        assertTrue(texts(web).contains("新品抢购"));
        // Adapter position 1 opens its link URL in WebLoadUrlActivity, and the back button
        // finishes that activity.
        assertEquals(server.baseUrl() + "page/3", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        click(web.findViewById(R.id.iv_title_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void searchBoxOpensSearch() {
        openHome();
        click(view(R.id.edit_search));
        started(GoodsSearchActivity.class);
    }

    @Test
    public void pullToRefreshReloadsBannerAndGoodsAndStopsSpinner() throws Exception {
        openHome();
        Banner<?, ?> banner = view(R.id.banner);
        RecyclerView hot = view(R.id.recyclerViewHot);
        // The current adapters are kept, because a successful refresh installs new adapter
        // instances; the wait uses this to detect the reload.
        Object bannerAdapter = banner.getAdapter(), hotAdapter = hot.getAdapter();
        SwipeRefreshLayout refresh = view(R.id.refresh);
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing() && banner.getAdapter() != bannerAdapter && hot.getAdapter() != hotAdapter);

        // With the server stopped, the refresh must still stop the spinner and keep the same
        // adapter, so the old goods stay visible.
        server.stop();
        Object shown = hot.getAdapter();
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        assertSame(shown, hot.getAdapter());
        assertTrue(texts(hot).contains("蓝牙降噪耳机"));
    }

    @Test
    public void activityShowsPicturesAndStoreGoods() {
        openHome();
        click(row(R.id.recyclerViewHot, 1));
        Activity act = next(main);
        assertEquals(ActInfoActivity.class, act.getClass());
        RecyclerView goods = act.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getChildCount() == 2);
        assertTrue(texts(act).containsAll(Arrays.asList("活动", "蓝牙降噪耳机", "智能手环", "还差5人开奖")));
        String html = shadowOf((WebView) act.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<img width=\"100%\" src=\"" + server.baseUrl() + "img/act1b.png\""));

        click(goods.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("productId"));
    }

    private void pollAfter(Class<? extends Activity> top) {
        // The shadow ActivityManager reports top as the top activity of the only running task. The
        // main looper clock then advances 5 seconds so that delayed work falling within that
        // window runs.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** A row first bound to an item with a category, then reused for one without, shows no tag. */
    @Test
    public void reusedGoodsRowsShowOnlyTheirOwnCategory() {
        Gson gson = new Gson();
        // The second item has no categoryName, so binding it must clear the tag left by the first
        // item.
        List<GoodsListBean.Goods> goods = Arrays.asList(gson.fromJson("{name: '耳机', categoryName: '数码家电', userCount: 3}", GoodsListBean.Goods.class),
                gson.fromJson("{name: '面霜', userCount: 5}", GoodsListBean.Goods.class));
        FrameLayout parent = new FrameLayout(app);
        // Both adapters bind position 0 and then position 1 into the same holder, as a reused row
        // would.
        for (BaseQuickAdapter<GoodsListBean.Goods, BaseViewHolder> adapter : Arrays.asList(new ActGoodsAdapter(goods), new CollectionAdapter(goods))) {
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, 0);
            assertTrue(texts(holder.itemView).contains("数码家电"));
            adapter.onBindViewHolder(holder, 1);
            assertFalse(texts(holder.itemView).contains("数码家电"));
        }
    }

    @Test
    public void unreadPushOpensMessageThatLeadsToResult() {
        // The push for user 1 about product 6 is queued before home opens, so the first poll finds
        // it unread.
        server.pushMessage(1, 6);
        openHome();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity push = next(main);
        assertEquals(PushMsgActivity.class, push.getClass());
        assertEquals(6, ((PushMsgBean.PushMsg) push.getIntent().getSerializableExtra("bean")).getProductId());
        WebView web = push.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("您参与的抢购已开奖"));

        click(push.findViewById(R.id.btn_apply));
        Intent intent = shadowOf(push).getNextStartedActivity();
        assertEquals(CodePublicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("productId"));
        // The push message passes groupStatus 3 to CodePublicActivity, and the push screen
        // finishes after starting it.
        assertEquals(3, intent.getIntExtra("groupStatus", 0));
        assertTrue(push.isFinishing());
    }

    @Test
    public void pushWaitsForWelcomeAndReadMessageDoesNotReopen() {
        // The io scheduler is replaced with trampoline, so io work runs synchronously on the
        // calling thread and each pollAfter finishes its request before returning.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.pushMessage(1, 6);
        openHome();
        // While WelcomeActivity is on top, no push screen opens. Once MainActivity is on top it
        // opens, and after Cancel the next poll starts nothing, showing that a read message is not
        // shown again.
        pollAfter(WelcomeActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());

        pollAfter(MainActivity.class);
        Activity push = next(main);
        click(push.findViewById(R.id.btn_cancel));
        assertTrue(push.isFinishing());
        pollAfter(MainActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
