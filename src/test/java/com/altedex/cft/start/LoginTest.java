/*
 * Tests the SMS-code login screen on its own: the send button's phone checks and its 60-second
 * countdown, the login button gated by the agreement checkbox and a correct code, and the
 * agreement and privacy links opening a web screen. The main looper is advanced by hand to step
 * the countdown, and the test server supplies the code it sent to each phone.
 */
package com.altedex.cft.start;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.ui.mine.activity.LoginActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends JobBase {
    private static final String PHONE = "13912345678";

    @Test
    public void codeRequestCountsDownSixtySeconds() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.edit_phone);
        Button send = login.findViewById(R.id.btn_sendCode);
        send.performClick();
        // An empty phone is flagged on the field itself, while a too-short number, below, is
        // refused by a toast instead.
        assertEquals("请输入手机号码", phone.getError().toString());

        phone.setText("139123");
        click(send);
        waitFor(() -> "请输入正确的手机号码".equals(toast()));
        // The button stays enabled after the refusal, so no countdown started.
        assertTrue(send.isEnabled());

        phone.setText(PHONE);
        click(send);
        waitFor(() -> !send.isEnabled());
        assertEquals("60s", send.getText().toString());
        // The code must be exactly six digits.
        assertTrue(server.lastSmsCode(PHONE).matches("\\d{6}"));
        // 15.3 s of looper time holds 15 whole seconds, so the label goes from 60s to 60 - 15 =
        // 45s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15300));
        assertEquals("45s", send.getText().toString());
        assertFalse(send.isEnabled());
        // 45 more seconds takes the total past 60 s, so the countdown has ended and the button is
        // enabled again with the retry label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void loginNeedsTheAgreementAndTheRightCode() {
        PreManager.instance(app).savePhone(PHONE);
        LoginActivity login = start(LoginActivity.class);
        EditText code = login.findViewById(R.id.edit_code);
        Button button = login.findViewById(R.id.btn_login);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
        assertFalse(button.isEnabled());
        // Each checkbox click toggles the login button; the third click leaves the box checked for
        // the rest of the test.
        login.findViewById(R.id.cb).performClick();
        assertTrue(button.isEnabled());
        login.findViewById(R.id.cb).performClick();
        assertFalse(button.isEnabled());
        login.findViewById(R.id.cb).performClick();

        click(button);
        assertEquals("请输入验证码", code.getError().toString());

        click(login.findViewById(R.id.btn_sendCode));
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        // Appending a digit gives a seven-digit code, which cannot match the server's six-digit
        // one.
        code.setText(server.lastSmsCode(PHONE) + "0");
        click(button);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", PreManager.instance(app).getUserId());
        // userId -1 means the server created no account for this phone after the wrong code.
        assertEquals(-1, server.userId(PHONE));
    }

    @Test
    public void agreementAndPrivacyOpenInWebActivity() {
        LoginActivity login = start(LoginActivity.class);
        // Each link passes its own type extra, 4 for the agreement and 8 for the privacy policy.
        assertEquals("用户协议", page(login, R.id.tv_userProtocol, 4, "<p>彩蝠团用户协议</p>"));
        assertEquals("隐私政策", page(login, R.id.tv_privacyPolicy, 8, "<p>彩蝠团隐私政策</p>"));
    }

    private static String page(Activity login, int link, int type, String html) {
        click(login.findViewById(link));
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so
        // next(login) can still open it.
        assertEquals(type, shadowOf(login).peekNextStartedActivity().getIntExtra("type", 0));
        Activity web = next(login);
        TextView title = web.findViewById(R.id.tv_title);
        // The title is filled in later, so waiting for its text means the page is ready to check.
        waitFor(() -> title.getText().length() > 0);
        assertEquals(html, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data);
        return title.getText().toString();
    }

}
