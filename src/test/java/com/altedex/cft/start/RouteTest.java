/*
 * Walks a single test through all three screens and prints each screen's class name with its texts
 * to standard output at every stage. It checks that welcome finished and cleared the first-launch
 * flag, that the phone, code and checkbox drive a code login, and that main opens with the
 * server's user id and the phone saved.
 */
package com.altedex.cft.start;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.mine.activity.LoginActivity;
import com.altedex.cft.ui.mine.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route of a new user from a clean install: Welcome, then Login by SMS code, then Main. */
public class RouteTest extends JobBase {

    @Test
    public void newUserGoesFromWelcomeThroughLoginToMain() {
        Activity welcome = start(WelcomeActivity.class);
        ImageView picture = welcome.findViewById(R.id.iv_welcome);
        // Waits for both the next screen and the welcome picture, so the picture is loaded before
        // welcome is printed.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null && picture.getDrawable() != null);
        print(welcome);
        assertTrue(welcome.isFinishing());
        assertFalse(PreManager.instance(app).getFristApp());

        Activity login = next(welcome);
        assertEquals(LoginActivity.class, login.getClass());
        print(login);
        String phone = "13912345678";
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        login.findViewById(R.id.btn_sendCode).performClick();
        // The code is typed only after the server has recorded one for this phone.
        waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.lastSmsCode(phone));
        // The box is checked after both fields are filled; LoginTest shows the login button stays
        // disabled while it is unchecked.
        login.findViewById(R.id.cb).performClick();
        print(login);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());

        Activity main = next(login);
        assertEquals(MainActivity.class, main.getClass());
        // The saved id is the server's id for this phone as a decimal string, showing the login
        // created that user.
        assertEquals("" + server.userId(phone), PreManager.instance(app).getUserId());
        assertEquals(phone, PreManager.instance(app).getPhone());
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + " " + texts(activity));
    }
}
