/*
 * Tests where welcome routes: to main on a later launch with a stored user, and to login when the
 * backend is stopped. route starts welcome, waits for it to start a screen and finish, and returns
 * that screen.
 */
package com.altedex.cft.start;

import android.app.Activity;

import com.altedex.cft.JobBase;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.mine.activity.LoginActivity;
import com.altedex.cft.ui.mine.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeTest extends JobBase {

    @Test
    public void laterLaunchWithStoredUserOpensMain() {
        PreManager.instance(app).saveFristApp(false);
        signIn(1);
        assertEquals(MainActivity.class, route().getClass());
    }

    @Test
    public void unreachableBackendStillRoutesToLogin() {
        // With the server stopped, welcome still moves on to login and clears the first-launch
        // flag.
        server.stop();
        assertEquals(LoginActivity.class, route().getClass());
        assertFalse(PreManager.instance(app).getFristApp());
    }

    private Activity route() {
        Activity welcome = start(WelcomeActivity.class);
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(welcome.isFinishing());
        return next(welcome);
    }
}
