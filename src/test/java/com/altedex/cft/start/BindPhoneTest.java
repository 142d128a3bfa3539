/*
 * Tests the bind screen that a QQ account without a phone reaches. bindPhoneScreen signs QQ in
 * with a new openid, taps the QQ icon and opens the next screen, and bind fills a phone, requests
 * a code, types the code the server recorded and presses bind.
 */
package com.altedex.cft.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.mine.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;

import cn.sharesdk.framework.PlatformDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindPhoneTest extends JobBase {
    private static final String PHONE = "13912345678";

    @After
    public void signOut() {
        PlatformDb.signIn("QQ", null, null, null);
    }

    @Test
    public void bindingAPhoneSignsInAndLinksTheQqAccount() {
        Activity bind = bindPhoneScreen();
        Intent main = bind(bind, PHONE);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK removes the screens below main, so back cannot return to login or bind.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(bind.isFinishing());
        assertEquals("" + server.userId(PHONE), PreManager.instance(app).getUserId());

        // Signing in again with the same QQ account now goes straight to main, which shows the
        // bind linked that account.
        Intent again = OtherLoginTest.tap(start(LoginActivity.class), R.id.iv_qqLogin);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void bindRefusalsAndBack() {
        Activity bind = bindPhoneScreen();
        EditText code = bind.findViewById(R.id.edit_code);
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800000000");
        // A phone without a code is stopped by a field error before any bind is tried.
        click(bind.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", code.getError().toString());

        // OtherLoginTest shows this phone already belongs to user 1, so the server refuses it and
        // no user id is saved.
        assertNull(bind(bind, "13800000000"));
        assertEquals("该手机号已绑定其他账号", toast());
        assertEquals("", PreManager.instance(app).getUserId());

        click(bind.findViewById(R.id.iv_back));
        assertTrue(bind.isFinishing());
    }

    private Activity bindPhoneScreen() {
        PlatformDb.signIn("QQ", "qq-new-openid", "QQ用户", null);
        LoginActivity login = start(LoginActivity.class);
        OtherLoginTest.tap(login, R.id.iv_qqLogin);
        return next(login);
    }

    /** Requests a bind code for phone, enters it and binds; returns the screen opened, or null after the server's refusal. */
    private Intent bind(Activity bind, String phone) {
        ((EditText) bind.findViewById(R.id.edit_phone)).setText(phone);
        click(bind.findViewById(R.id.btn_sendCode));
        // The send button disables when the code request succeeds, so lastSmsCode has a value by
        // the next line.
        waitFor(() -> !bind.findViewById(R.id.btn_sendCode).isEnabled());
        ((EditText) bind.findViewById(R.id.edit_code)).setText(server.lastSmsCode(phone));
        click(bind.findViewById(R.id.btn_login));
        // Waits for either a started screen or the refusal toast; getNextStartedActivity then
        // gives null when only the toast came.
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null || toast() != null);
        return shadowOf(bind).getNextStartedActivity();
    }
}
