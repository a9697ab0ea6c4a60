/*
 * Uses Robolectric to check that logOut on the shared AppManager finishes each registered activity
 * except the one whose class was set as the login activity.
 */
package cn.elbenex.baselibrary.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    public static class LoginScreen extends Activity { }

    public static class OtherScreen extends Activity { }

    @Test
    public void logOutFinishesEveryScreenButTheLoginScreen() {
        Activity login = Robolectric.buildActivity(LoginScreen.class).create().get();
        Activity other = Robolectric.buildActivity(OtherScreen.class).create().get();
        AppManager manager = AppManager.Companion.getInstance();
        manager.addActivity(login);
        manager.addActivity(other);
        // The login class is set after both activities are added, so the exception is expected to
        // be decided by class when logOut runs.
        manager.setLoginActivity(LoginScreen.class);

        manager.logOut();

        assertFalse(login.isFinishing());
        assertTrue(other.isFinishing());
    }
}
