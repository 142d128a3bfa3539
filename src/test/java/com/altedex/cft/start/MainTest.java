/*
 * Tests the main screen's bottom tabs, a result that arrives before the mine tab is ever shown,
 * and the double back press that exits. assertTab settles pending fragment transactions, then
 * checks that exactly one fragment is visible and of the tab's class, and that only the chosen tab
 * shows its pressed icon. The exit test swaps in a SecurityManager that turns System.exit into an
 * exception, so the test JVM keeps running.
 */
package com.altedex.cft.start;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.goods.fragment.ClassFragment;
import com.altedex.cft.ui.home.fragment.HomeFragment;
import com.altedex.cft.ui.mine.fragment.MineFragment;
import com.altedex.cft.ui.tg.fragment.TuanGouFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends JobBase {
    /**
     * The four arrays are parallel: index i gives a tab's id, its pressed icon, its normal icon
     * and its fragment class.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_tourism, R.id.tab_mall, R.id.tab_mine};
    private static final int[] PRESSED = {R.mipmap.menu_a_p, R.mipmap.menu_b_p, R.mipmap.menu_c_p, R.mipmap.menu_d_p};
    private static final int[] NORMAL = {R.mipmap.menu_a_n, R.mipmap.menu_b_n, R.mipmap.menu_c_n, R.mipmap.menu_d_n};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, ClassFragment.class, TuanGouFragment.class, MineFragment.class};

    @Test
    public void eachTabShowsItsFragmentAndPressedIcon() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        assertTab(main, 0);
        // Indexes 1, 2 and 3 visit each other tab, then 0 and 3 go back to tabs already created.
        for (int tab : new int[]{1, 2, 3, 0, 3}) {
            main.findViewById(TABS[tab]).performClick();
            assertTab(main, tab);
        }
    }

    private static void assertTab(MainActivity main, int tab) {
        // executePendingTransactions returns false once nothing is left to run, so this waits
        // until the tab switch is done.
        waitFor(() -> !main.getSupportFragmentManager().executePendingTransactions());
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // A second visible fragment fails here; if none is visible, shown stays null and
                // the class check throws.
                assertEquals(null, shown);
                shown = f;
            }
        }
        assertEquals(FRAGMENTS[tab], shown.getClass());
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bnve)).getMenu();
        for (int i = 0; i < TABS.length; i++) {
            // getCreatedFromResId gives the icon's resource id, so the chosen tab must show its
            // pressed icon and every other tab its normal one.
            assertEquals(i == tab ? PRESSED[i] : NORMAL[i], shadowOf(menu.findItem(TABS[i]).getIcon()).getCreatedFromResId());
        }
    }

    @Test
    public void resultBeforeTheMineTabOpensLeavesHomeShown() {
        MainActivity main = start(MainActivity.class);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        // Uses the mine fragment's request code while that fragment has never been shown; home
        // must still be the single visible tab.
        main.startActivityForResult(pick, MineFragment.EXPERIENCE_IMAGE);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertTab(main, 0);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so installing this manager and restoring the old one
        // are not refused; checkExit throws in place of exiting.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("did not exit");
        } catch (SecurityException e) {
            // The message carries the status, proving the second back called System.exit(0).
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(main.isFinishing());
        // Only the first back showed a toast; the exiting press adds none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
