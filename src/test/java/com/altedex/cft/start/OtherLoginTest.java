/*
 * Tests third-party login from the login screen, with PlatformDb set to a chosen platform user
 * before each tap. A Wechat account with a bound phone lands on main and saves its id and phone, a
 * QQ account without one goes to the bind screen carrying its openid and user, and no platform
 * user gives an error toast. tap is also used by BindPhoneTest.
 */
package com.altedex.cft.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.mine.activity.BindPhoneActivity;
import com.altedex.cft.ui.mine.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.PlatformDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherLoginTest extends JobBase {

    @After
    public void signOut() {
        PlatformDb.signIn("Wechat", null, null, null);
        PlatformDb.signIn("QQ", null, null, null);
    }

    @Test
    public void wechatAccountWithBoundPhoneOpensMain() {
        PlatformDb.signIn("Wechat", "wx-demo-openid", "演示用户", null);
        LoginActivity login = start(LoginActivity.class);
        Intent next = tap(login, R.id.iv_wxLogin);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1", PreManager.instance(app).getUserId());
        // This phone belongs to user 1, which is why BindPhoneTest sees binding it refused.
        assertEquals("13800000000", PreManager.instance(app).getPhone());
    }

    @Test
    public void qqAccountWithoutPhoneGoesToBindPhone() {
        PlatformDb.signIn("QQ", "qq-new-openid", "QQ用户", null);
        LoginActivity login = start(LoginActivity.class);
        Intent next = tap(login, R.id.iv_qqLogin);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq-new-openid", next.getStringExtra("openId"));
        // The user sent along has isBind 0, matching the route to the bind screen.
        assertEquals(0, ((UserBean.User) next.getSerializableExtra("user")).getIsBind());
        // Login stays open under the bind screen, and no user id is saved until binding succeeds.
        assertFalse(login.isFinishing());
        assertEquals("", PreManager.instance(app).getUserId());
    }

    @Test
    public void noPlatformUserShowsErrorAndHidesDialog() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.iv_wxLogin));
        waitFor(() -> "错误".equals(toast()));
        // The progress dialog must be dismissed on failure as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Taps a platform icon, checks the progress dialog while authorizing, and returns the screen it leads to. */
    static Intent tap(Activity login, int icon) {
        login.findViewById(icon).performClick();
        // Read right after the click, so this is the dialog the tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Uses peek so the intent stays queued and a caller can still open it with next, as
        // BindPhoneTest does.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        return shadowOf(login).peekNextStartedActivity();
    }
}
