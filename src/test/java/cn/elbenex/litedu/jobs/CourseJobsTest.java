package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;

import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.ui.activity.AskForLeaveDetailActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.StudentSignInActivity;

/** J19, J28–J32: the teacher's sign-in and course tab. */
public class CourseJobsTest extends AppTest {

    @Test
    public void signInSwitchesStatesConfirmsAndCancelsALeave() throws Exception {
        String day = LocalDate.now().toString();
        String token = post("auth/login", "{\"phone\":\"" + GUARDIAN + "\",\"password\":\"" + PASSWORD + "\"}", null).replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        post("studentAskForLeaveApply/store", "{\"student_id\":1,\"type\":\"sick\",\"content\":\"发烧\",\"start_datetime\":\"" + day
                + " 08:00:00\",\"end_datetime\":\"" + day + " 17:00:00\"}", token);
        MainActivity main = logIn(TEACHER);
        click(main, R.id.mRlSign);
        StudentSignInActivity sign = follow(main, StudentSignInActivity.class);
        RecyclerView unSign = sign.findViewById(R.id.mRvUnSign);
        waitUntil(() -> row(unSign, "张乐乐") != null);
        assertEquals("3", tabCount(sign, 0));

        row(unSign, "张乐乐").findViewById(R.id.mSwitch).performClick();
        waitUntil(() -> "1".equals(tabCount(sign, 1)));
        assertEquals("已签到", ((TextView) row(sign.findViewById(R.id.mRvSign), "张乐乐").findViewById(R.id.mTvState)).getText().toString());

        row(unSign, "王小明").findViewById(R.id.mViewRemind).performClick();
        AskForLeaveDetailActivity leave = follow(sign, AskForLeaveDetailActivity.class);
        waitUntil(() -> texts(leave).contains("发烧"));
        click(leave, R.id.mBtnConfirm);
        waitUntil(() -> "1".equals(tabCount(sign, 2)));
        assertEquals("1", tabCount(sign, 0));

        RecyclerView onLeave = sign.findViewById(R.id.mRvAskForLeave);
        row(onLeave, "王小明").findViewById(R.id.mSwitch).performClick();
        waitUntil(() -> "2".equals(tabCount(sign, 0)));
        assertEquals("0", tabCount(sign, 2));

        View index = sign.findViewById(R.id.mSideIndexBar);
        long t = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, index.getHeight() - 1, 0));
        assertEquals("Z", ((TextView) sign.findViewById(R.id.mTvShowSelect)).getText().toString());
    }

    private static String tabCount(Activity screen, int tab) {
        android.support.design.widget.TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.mTvCount)).getText().toString();
    }

    /** The laid-out row of a list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** A request to the stand-in as another user would send it (the other side of a job). */
    private static String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url + "/api/frontend/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
