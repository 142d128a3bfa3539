/*
 * Robolectric tests for GoodsSearchActivity. search starts the activity on first use and reuses it
 * afterwards: it enters the query, fires the IME search action, requires the loading text to
 * appear, then waits for it to go away. The tests cover a name match, opening a result, the empty
 * view and the status text of drawn products.
 */
package com.altedex.cft.goods;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.ui.goods.activity.GoodsSearchActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsSearchTest extends JobBase {

    private GoodsSearchActivity screen;
    private RecyclerView list;

    private void search(String query) {
        // Started lazily, so repeated searches in one test share the same screen and list.
        if (screen == null) {
            screen = start(GoodsSearchActivity.class);
            list = screen.findViewById(R.id.recyclerView);
        }
        EditText edit = screen.findViewById(R.id.edit_sarch);
        edit.setText(query);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Requiring the loading text first shows that the search was really dispatched. Otherwise
        // the following wait could pass at once on the previous results.
        assertTrue(texts(screen).contains("加载中..."));
        waitFor(() -> !texts(screen).contains("加载中..."));
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchByNameShowsMatches() {
        search("耳机");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("数码家电", "3人团", "蓝牙降噪耳机", "￥299.00", "￥599.00", "还差1人开奖"), texts(row(0)));
    }

    @Test
    public void resultOpensGoodsInfo() {
        search("手环");
        click(row(0));
        Activity info = next(screen);
        assertEquals("2", info.getIntent().getStringExtra("productId"));
        waitFor(() -> texts(info).contains("智能手环"));
    }

    @Test
    public void noMatchShowsEmptyViewAndDrawnGoodsShowTheirStatus() {
        // This separately started instance is not stored in screen; it only checks that the empty
        // view shows before any search. The search call below then starts its own screen.
        assertTrue(texts(start(GoodsSearchActivity.class)).contains("暂无数据"));
        search("冰箱");
        assertTrue(texts(screen).contains("暂无数据"));
        search("保温杯");
        // Different drawn stages show different status texts in the row in place of a
        // remaining-member count.
        assertTrue(texts(row(0)).contains("开奖公示中"));
        search("牙刷");
        assertTrue(texts(row(0)).contains("开奖完成"));
    }
}
