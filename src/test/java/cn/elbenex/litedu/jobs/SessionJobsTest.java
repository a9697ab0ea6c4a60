package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.baselibrary.utils.SharedpreferenceUtil;
import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.ui.activity.LoginActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.WelcomeActivity;

/** J1, J2: launch and log in with a password. */
public class SessionJobsTest extends AppTest {

    @Test
    public void logInWithPasswordAndRememberThenLaunchStraightToMain() {
        LoginActivity login = launchToLogin();
        click(login, R.id.mBtnLogin);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mEtAccount, GUARDIAN);
        type(login, R.id.mEtPwd, PASSWORD);
        click(login, R.id.mCbSave);
        click(login, R.id.mBtnLogin);
        MainActivity main = follow(login, MainActivity.class);
        assertTrue(main.findViewById(R.id.mTab).isShown());
        assertTrue(SharedpreferenceUtil.Companion.getInstance().get("token").length() > 0);

        WelcomeActivity again = start(WelcomeActivity.class);
        idleFor(2000);
        follow(again, MainActivity.class);
    }
}
