/*
 * Robolectric tests for the category tab of MainActivity. openTab taps tab_tourism, waits until
 * the fragment in fl_main is a ClassFragment and keeps references to its view and to the two lists
 * inside the linkage container. openLoaded then waits until the product list has rows, so the
 * helper row can reach bound view holders. The tests check the seeded categories and product rows,
 * category taps, navigation to product detail and search, and pull-to-refresh after server data
 * changes or after a failed first load.
 */
package com.altedex.cft.goods;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.body.SaveCodeBody;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.goods.activity.GoodsSearchActivity;
import com.altedex.cft.ui.goods.fragment.ClassFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassFragmentTest extends JobBase {

    /**
     * Set by openTab, so every test must call openTab or openLoaded before using these fields.
     */
    private MainActivity main;
    private View tab;
    private RecyclerView primary;
    private RecyclerView secondary;

    private void openTab() {
        main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_tourism));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof ClassFragment);
        tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_main).getView();
        // The casts depend on the child order in linkage: child 0 is the category list and child 1
        // is the product list, which mixes category headers and product rows.
        ViewGroup linkage = tab.findViewById(R.id.linkage);
        primary = (RecyclerView) linkage.getChildAt(0);
        secondary = (RecyclerView) linkage.getChildAt(1);
    }

    private void openLoaded() {
        openTab();
        waitFor(() -> secondary.getChildCount() > 0);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this helper only works for rows currently attached and would throw otherwise.
        return secondary.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsCategoriesLinkedToProductRows() {
        openLoaded();
        List<String> texts = texts(tab);
        assertTrue(texts.containsAll(Arrays.asList("数码家电", "家居生活", "美妆个护")));
        // Position 0 is the first category header, so position 1 is the first product row. Its
        // texts are the category tag, group size, name, current price, original price and the
        // remaining-member line, in layout order.
        assertEquals(Arrays.asList("数码家电", "3人团", "蓝牙降噪耳机", "￥299.00", "￥599.00", "还差1人开奖"), texts(row(1)));
        assertEquals(67, ((ProgressBar) row(1).findViewById(R.id.progress_bar)).getProgress());
        assertEquals("还差5人开奖", ((TextView) row(2).findViewById(R.id.tv_topGoodsPeopleNum)).getText().toString());
        assertFalse(texts.contains("加载中...") || texts.contains("暂无数据"));
    }

    @Test
    public void tappingCategoryScrollsToItsHeader() {
        openLoaded();
        click(primary.findViewHolderForAdapterPosition(2).itemView);
        // Tapping the third category (primary position 2) must scroll the product list so that its
        // header at position 6 is the first visible item. The category title then turns white to
        // show the selected category.
        assertEquals(6, ((LinearLayoutManager) secondary.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(Arrays.asList("美妆个护"), texts(row(6)));
        TextView title = primary.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_className);
        assertEquals(ContextCompat.getColor(main, R.color.colorWhite), title.getCurrentTextColor());
    }

    @Test
    public void productRowOpensGoodsInfo() {
        openLoaded();
        click(row(2));
        Activity info = next(main);
        // The product id reaches GoodsInfoActivity as a String extra, not an int.
        assertEquals("2", info.getIntent().getStringExtra("productId"));
        waitFor(() -> texts(info).contains("智能手环"));
    }

    @Test
    public void searchBoxOpensSearch() {
        openLoaded();
        click(tab.findViewById(R.id.edit_search));
        assertEquals(GoodsSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        openLoaded();
        // Joining product 2 as user 4 and saving a code selection on the server adds one member,
        // so after refresh row 2 should go from "还差5人开奖" to "还差4人开奖".
        int joinId = Api.getHomeModelService().joinGroup("4", "2").blockingFirst().getData().getJoinId();
        Api.getHomeModelService().saveCode("4", "" + joinId, new SaveCodeBody(Arrays.asList("6", "7", "8", "9", "10"),
                Arrays.asList("1", "2", "3", "4", "5"))).blockingFirst();
        SwipeRefreshLayout refresh = tab.findViewById(R.id.refresh);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("还差4人开奖", ((TextView) row(2).findViewById(R.id.tv_topGoodsPeopleNum)).getText().toString());

        // Removing the first category object from the seed leaves two categories. After refresh
        // the list must drop the old rows rather than append to them, so row 0 becomes the "家居生活"
        // header.
        reseed("{\"categoryId\": 1, \"categoryName\": \"数码家电\"},", "");
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        settle();
        assertFalse(texts(tab).contains("数码家电"));
        assertEquals(2, primary.getAdapter().getItemCount());
        assertEquals("家居生活", texts(row(0)).get(0));
        assertEquals("不锈钢保温杯", ((TextView) row(1).findViewById(R.id.tv_topGoodsName)).getText().toString());
    }

    @Test
    public void failedLoadShowsEmptyViewUntilARefreshLoads() throws Exception {
        // The server is stopped before the tab opens, so the first load fails and the tab must
        // show the empty view, not a stuck loading text.
        server.stop();
        openTab();
        waitFor(() -> texts(tab).contains("暂无数据"));
        assertFalse(texts(tab).contains("加载中..."));

        // The server is seeded again before the pull, so that refresh can succeed and replace the
        // empty view with categories and rows.
        reseed();
        SwipeRefreshLayout refresh = tab.findViewById(R.id.refresh);
        pull(refresh);
        waitFor(() -> secondary.getChildCount() > 0);
        assertTrue(texts(tab).containsAll(Arrays.asList("数码家电", "蓝牙降噪耳机")));
        assertFalse(texts(tab).contains("暂无数据"));
    }
}
