package cn.elbenex.litedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import cn.elbenex.litedu.widgets.toolbar.MyToolbar;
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

    /** Waits as waitUntil does, moving the clock on by `stepMillis` each round, for the screens' delayed work. */
    protected void waitUntil(long stepMillis, BooleanSupplier condition) {
        waitUntil(() -> {
            idleFor(stepMillis);
            return condition.getAsBoolean();
        });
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
        click(screen.getWindow().getDecorView(), id);
    }

    protected void click(View parent, int id) {
        View view = parent.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected void clickToolbarButton(Activity screen) {
        ((MyToolbar) screen.findViewById(R.id.mToolbar)).getMRightBtnRound().performClick();
        idle();
    }

    /** Taps the main screen's bottom tab at `index`. */
    protected void openTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.mTab)).getChildAt(index).performClick();
    }

    /** The text of the view with the id, or null if there is none. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The row at `position` of the list with the id under `root`, once the list has it, laid out. */
    protected View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        waitUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected View row(Activity screen, int list, int position) {
        return row(screen.getWindow().getDecorView(), list, position);
    }

    /** A request to the backend stand-in as a user holding `token` (none if null) would send it: the answer's body. */
    protected static String request(String method, String path, String body, String token) throws IOException, InterruptedException {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url + "/api/frontend/" + path)).header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", "Bearer " + token);
        b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        HttpResponse<String> response = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() >= 400) throw new IOException(response.statusCode() + " " + response.body());
        return response.body();
    }

    /** A POST to the stand-in as the logged-in user. */
    protected static String post(String path, String json) throws IOException, InterruptedException {
        return request("POST", path, json, BaseApplication.getToken());
    }

    /** The token another seeded user gets by logging in on the stand-in. */
    protected static String tokenFor(String phone) throws IOException, InterruptedException {
        Matcher m = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(request("POST", "auth/login", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}", null));
        assertTrue(m.find());
        return m.group(1);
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
