/*
 * Tests of the group-buying list on MainActivity's mall tab. openTab signs a user in, starts
 * MainActivity and selects tab_mall. tab and list look up the fragment currently in fl_main on
 * every call, so they follow whatever the tab switches install. The second test registers a new
 * user through the verification-code login and watches the list fill as groups are joined through
 * the API.
 */
package com.altedex.cft.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.body.LoginBody;
import com.altedex.cft.body.SendCodeBody;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TuanGouTest extends JobBase {

    private MainActivity openTab(int userId) {
        signIn(userId);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_mall));
        return main;
    }

    private static View tab(MainActivity main) {
        // Re-queried on every call because switching tabs can replace the fragment; a stale
        // reference would point at a detached view.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main).getView();
    }

    private static RecyclerView list(MainActivity main) {
        return tab(main).findViewById(R.id.recyclerView);
    }

    @Test
    public void listsMyGroupsAndOpensOne() {
        MainActivity main = openTab(1);
        waitFor(() -> list(main).getChildCount() > 0);
        // User 1 belongs to exactly one group, and tapping its row must open GoodsInfoActivity
        // with productId "6" as a string extra.
        assertEquals(1, list(main).getChildCount());
        assertTrue(texts(tab(main)).containsAll(Arrays.asList("我的团购", "电动牙刷", "￥259.00", "￥499.00", "美妆个护", "4人团")));
        click(list(main).getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("productId"));
    }

    @Test
    public void newUserSeesEmptyListThenJoinedGroupsOnShowingTheTabAndRefresh() throws ReflectiveOperationException {
        String phone = "13900000009";
        // The code must be sent first: login reads it back from the test server's lastSmsCode for
        // this phone.
        Api.getMineModelService().sendVerifyCode(new SendCodeBody(phone, 0)).blockingFirst();
        int uid = Api.getMineModelService().login(new LoginBody(phone, server.lastSmsCode(phone))).blockingFirst().getData().getUserId();
        MainActivity main = openTab(uid);
        waitFor(() -> texts(tab(main)).contains("暂无数据"));

        // Joining while another tab is showing, then switching back, must reload the list (product
        // 2 appears) without a pull.
        click(main.findViewById(R.id.tab_home));
        assertEquals(0, Api.getHomeModelService().joinGroup("" + uid, "2").blockingFirst().getCode());
        click(main.findViewById(R.id.tab_mall));
        waitFor(() -> texts(tab(main)).contains("智能手环"));

        // The second join appears only after pull-to-refresh. Afterwards the empty placeholder
        // must be gone and the spinner stopped.
        assertEquals(0, Api.getHomeModelService().joinGroup("" + uid, "4").blockingFirst().getCode());
        SwipeRefreshLayout refresh = tab(main).findViewById(R.id.refresh);
        pull(refresh);
        waitFor(() -> texts(tab(main)).contains("香薰加湿器"));
        assertFalse(texts(tab(main)).contains("暂无数据") || refresh.isRefreshing());
    }
}
