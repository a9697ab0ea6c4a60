package cn.elbenex.litedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.elbenex.baselibrary.common.AppManager;
import cn.elbenex.baselibrary.common.BaseApplication;
import cn.elbenex.litedu.data.UserUtil;
import cn.elbenex.litedu.ui.activity.LoginActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.WelcomeActivity;
import cn.elbenex.standin.StandIn;

/**
 * The base of the job tests: each test gets a fresh backend stand-in (the app's setting points at it) and a clean
 * app, starts from the launcher and goes where a user goes, through the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String GUARDIAN = "13800000001", TEACHER = "13800000002", BOTH = "13800000003", PASSWORD = "123456";
    private static int port;
    protected static StandIn server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandIn.start(port);
        port = Integer.parseInt(server.url.substring(server.url.lastIndexOf(':') + 1));
        System.setProperty("litedu.server", server.url);
        BaseApplication.setToken("");
        UserUtil.Companion.setUser(null);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        AppManager.Companion.getInstance().finishAllActivity();
        server.stop();
    }

    /** Starts an activity as the host does, through its whole start-up. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** Opens the screen that `from` started last, which must be `screen`, with the Intent it was given. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = waitForStart(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The Intent of the next screen `from` starts, waiting for the backend's answers to arrive. */
    protected Intent waitForStart(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds; the backend's answers arrive on it from other threads. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The texts the screen shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    protected static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** From the launcher to the login screen (no saved token), then logged in with a password: the screen reached. */
    protected MainActivity logIn(String phone) {
        LoginActivity login = launchToLogin();
        type(login, R.id.mEtAccount, phone);
        type(login, R.id.mEtPwd, PASSWORD);
        click(login, R.id.mBtnLogin);
        return follow(login, MainActivity.class);
    }

    protected LoginActivity launchToLogin() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        idleFor(2000);
        return follow(welcome, LoginActivity.class);
    }
}
