/*
 * Covers the session flows: where WelcomeActivity sends the user on start-up, password, SMS and
 * guest login, registration, password reset, identity applications, role switching, logging out
 * from three places and profile edits. Verification codes come from server.lastCode rather than
 * from a message, and saved state is checked through SharedpreferenceUtil, BaseApplication's token
 * and the user cached in UserUtil. Private helpers open the personal tab and return its view,
 * click a visible TextView found by its exact text, and lay out a RecyclerView so that its child
 * count can be read.
 */
package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.baselibrary.common.BaseApplication;
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil;
import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.UserUtil;
import cn.elbenex.litedu.ui.activity.ChangePhoneActivity;
import cn.elbenex.litedu.ui.activity.ChangeUserTypeActivity;
import cn.elbenex.litedu.ui.activity.CommitIdentityInfoActivity;
import cn.elbenex.litedu.ui.activity.ForgetPwdActivity;
import cn.elbenex.litedu.ui.activity.IdentityRegisterActivity;
import cn.elbenex.litedu.ui.activity.LoginActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.MsgLoginActivity;
import cn.elbenex.litedu.ui.activity.RegisterActivity;
import cn.elbenex.litedu.ui.activity.SearchSchoolActivity;
import cn.elbenex.litedu.ui.activity.SettingActivity;
import cn.elbenex.litedu.ui.activity.UploadMediaByAlbumActivity;
import cn.elbenex.litedu.ui.activity.UserMsgActivity;
import cn.elbenex.litedu.ui.activity.WatiToAuthActivity;
import cn.elbenex.litedu.ui.activity.WelcomeActivity;
import cn.elbenex.litedu.ui.activity.usercenter.UserCenterActivity;
import cn.elbenex.litedu.ui.fragment.main.SchoolFragment;

/** Launch, log in, register, identity, role, log out, profile. */
public class SessionJobsTest extends AppTest {

    @Test
    public void logInWithPasswordAndRememberThenLaunchStraightToMain() {
        LoginActivity login = launchToLogin();
        click(login, R.id.mBtnLogin);
        // An empty phone number is rejected before any request is sent.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mEtAccount, GUARDIAN);
        type(login, R.id.mEtPwd, PASSWORD);
        // Ticking the remember box is what makes the token get saved; the next test checks the
        // opposite case.
        click(login, R.id.mCbSave);
        click(login, R.id.mBtnLogin);
        MainActivity main = follow(login, MainActivity.class);
        assertTrue(main.findViewById(R.id.mTab).isShown());
        assertTrue(SharedpreferenceUtil.Companion.getInstance().get("token").length() > 0);

        // A new welcome screen, given 2000 ms of idle time, goes straight to MainActivity because
        // a token is stored.
        WelcomeActivity again = start(WelcomeActivity.class);
        idleFor(2000);
        follow(again, MainActivity.class);
    }

    @Test
    public void logInWithoutRememberLaunchesToLoginWithNoPhoneFilledIn() {
        logIn(GUARDIAN);
        // Without remember, the stored token stays an empty string, and the login screen comes
        // back with no phone number.
        assertEquals("", SharedpreferenceUtil.Companion.getInstance().get("token"));
        LoginActivity again = launchToLogin();
        assertEquals("", ((TextView) again.findViewById(R.id.mEtAccount)).getText().toString());
    }

    @Test
    public void logInBySmsCode() {
        LoginActivity login = launchToLogin();
        click(login, R.id.mTvLoginByMsg);
        MsgLoginActivity sms = follow(login, MsgLoginActivity.class);
        click(sms, R.id.mTvVerifyCode);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.mEtPhone, TEACHER);
        click(sms, R.id.mTvVerifyCode);
        // The code request is asynchronous, so the test waits until the server has recorded a code
        // for this phone.
        waitUntil(() -> server.lastCode(TEACHER) != null);
        type(sms, R.id.mEtVerifyCode, server.lastCode(TEACHER));
        click(sms, R.id.mBtnConfirm);
        MainActivity main = follow(sms, MainActivity.class);
        assertTrue(texts(main).contains("课程"));
        // SMS login also saves the phone as the login name.
        assertEquals(TEACHER, SharedpreferenceUtil.Companion.getInstance().getLoginName());
    }

    @Test
    public void guestBrowsesHomeNews() {
        LoginActivity login = launchToLogin();
        click(login, R.id.mLlTouristLogin);
        MainActivity main = follow(login, MainActivity.class);
        android.support.v7.widget.RecyclerView home = main.findViewById(R.id.mHomeRv);
        // The short idle lets the home request start. rows lays the list out, so the child count
        // reflects the loaded news and not an empty first pass.
        idleFor(200);
        waitUntil(() -> rows(home) > 1 && texts(home).contains("夏季传染病预防提示"));
        // A guest has no cached user but still sees the parent-style tabs.
        assertNull(UserUtil.Companion.getUser());
        assertTrue(texts(main).contains("成长"));
    }

    /** Register, apply as a teacher, then launch: the saved token leads a pending user to the waiting screen. */
    @Test
    public void registerApplyAsTeacherThenLaunchToWaitingScreen() {
        // A number no seeded account uses, so registration starts from scratch.
        String phone = "13900000009";
        LoginActivity login = launchToLogin();
        click(login, R.id.mTvRegister);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.mEtPhone, phone);
        click(register, R.id.mTvVerifyCode);
        // Waiting for the sent toast ensures server.lastCode has a value when it is read at 400.
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        click(register, R.id.mBtnConfirm);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.mEtVerifyCode, server.lastCode(phone));
        click(register, R.id.mBtnConfirm);
        // The password step becomes visible only after the code is accepted.
        waitUntil(() -> register.findViewById(R.id.LlStep2).getVisibility() == View.VISIBLE);
        type(register, R.id.mEtNewPwd, "654321");
        type(register, R.id.mEtNewPwdConfirm, "654321");
        click(register, R.id.mBtnConfirm);
        IdentityRegisterActivity identity = follow(register, IdentityRegisterActivity.class);

        click(identity, R.id.mLlTeacher);
        CommitIdentityInfoActivity form = follow(identity, CommitIdentityInfoActivity.class);
        type(form, R.id.mEtName, "赵老师");
        type(form, R.id.mEtBirthday, "1990-01-01");
        click(form, R.id.mBtnConfirm);
        assertEquals("请选择学校！", ShadowToast.getTextOfLatestToast());
        click(form, R.id.mLlSchool);
        SearchSchoolActivity search = follow(form, SearchSchoolActivity.class);
        android.support.v7.widget.RecyclerView rv = search.findViewById(R.id.mSchoolRv);
        waitUntil(() -> rows(rv) > 0);
        // The first text in the school list is taken as the expected name. Clicking that row must
        // return to the form with the name filled in.
        String school = texts(rv).get(0);
        rv.getChildAt(0).performClick();
        assertEquals(school, ((TextView) form.findViewById(R.id.mTvSchoolName)).getText().toString());
        click(form, R.id.mBtnConfirm);
        follow(form, WatiToAuthActivity.class);
        assertEquals("注册老师成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // The token saved for this pending user routes a new launch to the waiting screen and not
        // to MainActivity.
        WelcomeActivity again = start(WelcomeActivity.class);
        idleFor(2000);
        follow(again, WatiToAuthActivity.class);
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        LoginActivity login = launchToLogin();
        click(login, R.id.mTvForgetPwd);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget, R.id.mEtPhone, GUARDIAN);
        click(forget, R.id.mTvVerifyCode);
        waitUntil(() -> server.lastCode(GUARDIAN) != null);
        type(forget, R.id.mEtVerifyCode, server.lastCode(GUARDIAN));
        click(forget, R.id.mBtnConfirm);
        waitUntil(() -> forget.findViewById(R.id.LlStep2).getVisibility() == View.VISIBLE);
        type(forget, R.id.mEtNewPwd, "abcdef");
        // The confirm field differs from the password in one character, which must give the
        // mismatch toast.
        type(forget, R.id.mEtNewPwdConfirm, "abcdeg");
        click(forget, R.id.mBtnConfirm);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.mEtNewPwdConfirm, "abcdef");
        click(forget, R.id.mBtnConfirm);
        waitUntil(forget::isFinishing);
        assertEquals("密码设置成功!", ShadowToast.getTextOfLatestToast());

        // The login screen is still open under the reset screen, so the new password is tried on
        // it directly.
        type(login, R.id.mEtAccount, GUARDIAN);
        type(login, R.id.mEtPwd, "abcdef");
        click(login, R.id.mBtnLogin);
        follow(login, MainActivity.class);
    }

    /** Applying as a guardian, from the user centre of a teacher (the form opens on top of it). */
    @Test
    public void teacherAppliesAsGuardianFromUserCenter() {
        MainActivity main = logIn(TEACHER);
        click(personal(main), R.id.mItemUserCenter);
        UserCenterActivity center = follow(main, UserCenterActivity.class);
        click(center, R.id.mItemBecomeOther);
        CommitIdentityInfoActivity form = follow(center, CommitIdentityInfoActivity.class);
        type(form, R.id.mEtName, "李明");
        type(form, R.id.mEtBirthday, "1985-03-12");
        type(form, R.id.mEtStudentName, "李小明");
        type(form, R.id.mEtStudentBirthday, "2016-06-01");
        type(form, R.id.mEtClassId, "11");
        click(form, R.id.mBtnConfirm);
        // Every field except the relation is filled, so the relation is the only check that can
        // fail.
        assertEquals("请选择与孩子的关系！", ShadowToast.getTextOfLatestToast());
        click(form, R.id.mTvRelation);
        clickText(form, "爸爸");
        click(form, R.id.mBtnConfirm);
        follow(form, WatiToAuthActivity.class);
        assertEquals("注册家长成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The user centre stays open underneath the waiting screen.
        assertTrue(!center.isFinishing());
    }

    @Test
    public void switchFromTeacherToParent() {
        MainActivity main = logIn(BOTH);
        assertTrue(texts(main).contains("课程"));
        click(personal(main), R.id.mItemChangeIdentity);
        // The cached user is captured before the change screen opens. The wait at 487 then shows
        // that the screen has replaced it with a freshly loaded user before confirm is pressed.
        Object before = UserUtil.Companion.getUser();
        ChangeUserTypeActivity change = follow(main, ChangeUserTypeActivity.class);
        assertEquals("家长", ((TextView) change.findViewById(R.id.mTvType)).getText().toString());
        waitUntil(() -> UserUtil.Companion.getUser() != before);
        click(change, R.id.mBtnConfirm);
        // Confirming starts a new MainActivity from the old one, and it now shows the parent tabs.
        MainActivity reloaded = follow(main, MainActivity.class);
        assertTrue(texts(reloaded).contains("成长"));
        assertTrue(UserUtil.Companion.isParent());
    }

    @Test
    public void parentWithoutTeacherRoleCannotSwitch() {
        MainActivity main = logIn(GUARDIAN);
        click(main, R.id.mFlOperate);
        View decor = main.getWindow().getDecorView();
        // The change-type entry is searched for through the window's decor view and only exists
        // after the operate click has shown it, hence the wait.
        waitUntil(() -> decor.findViewById(R.id.mLlChangeUserTYpe) != null);
        click(decor, R.id.mLlChangeUserTYpe);
        ChangeUserTypeActivity change = follow(main, ChangeUserTypeActivity.class);
        click(change, R.id.mBtnConfirm);
        assertEquals("您不是老师身份，无法切换", ShadowToast.getTextOfLatestToast());
        // After the refusal the change screen stays open.
        assertTrue(!change.isFinishing());
    }

    /** Each of the three log-out buttons clears the session and opens login. */
    @Test
    public void logOutFromSettingsPersonalTabAndUserCenter() {
        // Each pass logs in again, because the previous pass finished the main screen.
        for (int from = 0; from < 3; from++) {
            MainActivity main = logIn(GUARDIAN);
            View personal = personal(main);
            Activity screen = main;
            if (from == 0) {
                click(personal, R.id.mItemSetting);
                screen = follow(main, SettingActivity.class);
                click(screen, R.id.mRlLogout);
            } else if (from == 1) {
                click(personal, R.id.mItemLogout);
            } else {
                click(personal, R.id.mItemUserCenter);
                screen = follow(main, UserCenterActivity.class);
                click(screen, R.id.mItemLogout);
            }
            // Every path must open login, finish the main screen and clear both the cached user
            // and the token.
            follow(screen, LoginActivity.class);
            waitUntil(main::isFinishing);
            assertNull(UserUtil.Companion.getUser());
            assertEquals("", BaseApplication.getToken());
        }
    }

    @Test
    public void editNameAndAvatar() throws IOException {
        MainActivity main = logIn(GUARDIAN);
        click(personal(main), R.id.mRlHead);
        UserMsgActivity msg = follow(main, UserMsgActivity.class);
        click(msg, R.id.mRlName);
        // An empty nickname is refused with a toast before anything is saved.
        type(msg, R.id.mEtName, "");
        clickText(msg, "保存");
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        type(msg, R.id.mEtName, "王小芳");
        clickText(msg, "保存");
        // The main layout becoming visible again means the edit panel has closed after a save.
        waitUntil(() -> msg.findViewById(R.id.mLlMain).getVisibility() == View.VISIBLE);
        assertEquals("王小芳", ((TextView) msg.findViewById(R.id.mTvName)).getText().toString());

        click(msg, R.id.mRlHead);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mTvSelectFromPhoto);
        // Permissions are granted after the photo option is clicked and before the album intent is
        // awaited.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent albumIntent = waitForStart(msg);
        // The captured album intent is started by hand; that screen then launches a picker whose
        // result is faked at 559.
        UploadMediaByAlbumActivity album = start(UploadMediaByAlbumActivity.class, albumIntent);
        Intent picker = waitForStart(album);
        // A small file in the cache directory serves as the picked photo; its path is passed back
        // under the picker's result key.
        File photo = new File(album.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        waitUntil(album::isFinishing);

        // Logging in again reloads the user from the server, so the logo URL and the name are read
        // as the server stored them.
        logIn(GUARDIAN);
        assertTrue(UserUtil.Companion.getUser().getUser().getLogo().startsWith(server.url + "/files/LitEdu_"));
        assertEquals("王小芳", UserUtil.Companion.getUser().getUser().getName());
    }

    @Test
    public void changePhone() {
        String phone = "13900000077";
        MainActivity main = logIn(GUARDIAN);
        click(personal(main), R.id.mRlHead);
        UserMsgActivity msg = follow(main, UserMsgActivity.class);
        click(msg, R.id.mRlPhone);
        ChangePhoneActivity change = follow(msg, ChangePhoneActivity.class);
        // Opening the change screen asks for a code for the old phone by itself, so no button is
        // clicked before the wait.
        waitUntil(() -> server.lastCode(GUARDIAN) != null);
        type(change, R.id.mEtVerifyCodeOld, server.lastCode(GUARDIAN));
        click(change, R.id.mBtnConfirm);
        waitUntil(() -> change.findViewById(R.id.LlStep2).getVisibility() == View.VISIBLE);
        type(change, R.id.mEtPhone, phone);
        click(change, R.id.mTvVerifyCode);
        waitUntil(() -> server.lastCode(phone) != null);
        type(change, R.id.mEtVerifyCodeNew, server.lastCode(phone));
        click(change, R.id.mBtnConfirm);
        waitUntil(change::isFinishing);
        assertEquals("手机号换绑成功!", ShadowToast.getTextOfLatestToast());
        // The cached user carries the new phone, and the login at 588 must succeed with it.
        assertEquals(phone, UserUtil.Companion.getUser().getUser().getPhone());

        logIn(phone);
    }

    /** Opens the 个人 tab (the last one) and waits for it to show the user: its view. */
    private View personal(MainActivity main) {
        openTab(main, 4);
        View view = null;
        // If several fragments are SchoolFragment, the last one wins; if there is none, view stays
        // null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SchoolFragment) view = f.getView();
        TextView name = view.findViewById(R.id.mTvName);
        waitUntil(() -> name.getText().length() > 0);
        return view;
    }

    private void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    private void clickText(View view, String text) {
        View found = find(view, text);
        // The assert message names the missing text, so a failed lookup shows which label was not
        // found.
        assertTrue("no " + text, found != null);
        found.performClick();
        // Idling after the click lets the work it posted run before the caller checks the result.
        idle();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given string exactly. Any view that is not VISIBLE is skipped together with all its
     * children, so hidden matches are never returned.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static int rows(android.support.v7.widget.RecyclerView rv) {
        // Lays the list out at 480 by 4000 before counting, so the count is the number of rows
        // laid out in that space and not the adapter's item count.
        layOut(rv, 480, 4000);
        return rv.getChildCount();
    }
}
