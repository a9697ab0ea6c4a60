/*
 * Drives the personal tab end to end under Robolectric, with one test per job it leads to: a kid's
 * details, evaluations, leave requests, oversee applications, the friends circle and the user
 * centre. Each test begins with personal, which logs a phone number in, opens tab index 4 and
 * waits until the SchoolFragment shows a name, so later clicks land on a tab that already has the
 * user's data. The tests then click, type and wait on screens, toasts and dialogs through helpers
 * inherited from AppTest, and they judge server changes only by what the screens show afterwards.
 * The private helpers rate, loaded, pickTime and circle handle widgets that need extra layout or
 * waiting before they can be checked.
 */
package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.UserUtil;
import cn.elbenex.litedu.ui.activity.AskForLeaveActivity;
import cn.elbenex.litedu.ui.activity.AskForLeaveDetailActivity;
import cn.elbenex.litedu.ui.activity.CommentTypeSelectActivity;
import cn.elbenex.litedu.ui.activity.EnvironmentOrFoodCommentActivity;
import cn.elbenex.litedu.ui.activity.FriendsInfoActivity;
import cn.elbenex.litedu.ui.activity.InviteFriendActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.MyFriendsActivity;
import cn.elbenex.litedu.ui.activity.MyKidsActivity;
import cn.elbenex.litedu.ui.activity.NewAskForLeaveActivity;
import cn.elbenex.litedu.ui.activity.NewOverseeApplyActivity;
import cn.elbenex.litedu.ui.activity.OverseeApplyActivity;
import cn.elbenex.litedu.ui.activity.OverseeApplyDetailActivity;
import cn.elbenex.litedu.ui.activity.StudentMsgActivity;
import cn.elbenex.litedu.ui.activity.TeacherAndStaffCommentActivity;
import cn.elbenex.litedu.ui.activity.usercenter.MyCollectOrShareOrForwardActivity;
import cn.elbenex.litedu.ui.activity.usercenter.MyPublishActivity;
import cn.elbenex.litedu.ui.activity.usercenter.UserCenterActivity;
import cn.elbenex.litedu.ui.fragment.main.SchoolFragment;

/** The personal tab. */
public class PersonalJobsTest extends AppTest {

    /** Logged in, on the personal tab once it shows the user. */
    private MainActivity personal(String phone) {
        MainActivity main = logIn(phone);
        openTab(main, 4);
        // Takes the view of the first SchoolFragment attached to the main screen; get() throws if
        // there is none, so a tab index that no longer hosts it fails here and not at a later
        // click.
        View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SchoolFragment).findFirst().get().getView();
        // Waiting for a non-empty name means the user data has arrived, and the item clicks that
        // follow depend on it.
        waitUntil(() -> ((TextView) tab.findViewById(R.id.mTvName)).getText().length() > 0);
        return main;
    }

    @Test
    public void parentWithoutChildrenIsAskedToAddOneBeforeKidsCommentOrLeave() {
        MainActivity main = personal("13800000005");
        // The three items go through one loop because each must both show the toast and start
        // nothing. getNextStartedActivity takes the started intent off Robolectric's queue, so
        // null means that particular click launched no screen.
        for (int item : new int[] {R.id.mItemMyKids, R.id.mItemComment, R.id.mItemLeaveApply}) {
            click(main, item);
            assertEquals("请先添加孩子", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void editAKidsRemarkAndName() {
        MainActivity main = personal(GUARDIAN);
        click(main, R.id.mItemMyKids);
        MyKidsActivity kids = follow(main, MyKidsActivity.class);
        View first = row(kids, R.id.mRvKids, 0);
        // The first kid row must show the student number before its edit button is pressed.
        assertTrue(texts(first).contains("S2024001"));
        first.findViewById(R.id.mBtnEdit).performClick();
        StudentMsgActivity kid = follow(kids, StudentMsgActivity.class);
        assertEquals("对花生过敏", ((TextView) kid.findViewById(R.id.mTvRemark)).getText().toString());

        click(kid, R.id.mRlName);
        // An empty name is rejected with a toast when the toolbar button is pressed, and the next
        // step types a valid name into the same field.
        type(kid, R.id.mEtName, "");
        clickToolbarButton(kid);
        assertEquals("名字不能为空！", ShadowToast.getTextOfLatestToast());
        type(kid, R.id.mEtName, "王晓明");
        clickToolbarButton(kid);
        // Saving is asynchronous, so the test polls for the success toast instead of asserting at
        // once.
        waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(kid.findViewById(R.id.mToolbar)).contains("王晓明"));
        click(kid, R.id.mRlRemark);
        type(kid, R.id.mEtRemark, "对鸡蛋过敏");
        clickToolbarButton(kid);
        waitUntil(() -> "对鸡蛋过敏".equals(((TextView) kid.findViewById(R.id.mTvRemark)).getText().toString()));
        // The cached user in UserUtil must also carry the new name, not just the screen.
        assertEquals("王晓明", UserUtil.Companion.getUser().getStudents().get(0).getName());

        // A fresh MyKidsActivity shows the new name, which proves the edit outlives the screen
        // that made it.
        assertTrue(texts(row(start(MyKidsActivity.class), R.id.mRvKids, 0)).contains("王晓明"));
    }

    /**
     * Sets every rating bar in a list-like view to the same number of stars. The rows exist only
     * after layout, so the view is measured at an exact width of 1080 with an unspecified height
     * (every row can be laid out) and then laid out to that measured height. The assert stops the
     * method from silently rating nothing when the adapter has no rows yet, so callers must wait
     * for the content first.
     */
    private void rate(View list, float stars) {
        ViewGroup lv = (ViewGroup) list;
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        assertTrue(lv.getChildCount() > 0);
        for (int i = 0; i < lv.getChildCount(); i++) ((RatingBar) lv.getChildAt(i).findViewById(R.id.mRatingBar)).setRating(stars);
    }

    /** Waits for the answer the loading dialog stands for. */
    private void loaded() {
        // Assumes a dialog has already been shown, because getLatestDialog returns null otherwise
        // and this lambda would throw. The wait ends as soon as the most recent dialog is hidden.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void evaluateTeachersAndEnvironment() {
        MainActivity main = personal(GUARDIAN);
        click(main, R.id.mItemComment);
        CommentTypeSelectActivity select = follow(main, CommentTypeSelectActivity.class);
        // The kids list must have a first row before the test waits for the loading dialog to
        // close.
        row(select, R.id.mRvKids, 0);
        loaded();
        click(select, R.id.mFlTeacher);
        TeacherAndStaffCommentActivity teachers = follow(select, TeacherAndStaffCommentActivity.class);
        row(teachers, R.id.mRvTeacherOrStaff, 0).performClick();
        // The rating sheet appears asynchronously, and the loading dialog may still be the latest
        // one, so the test waits for a dialog that has the confirm button.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("教师名称：李明", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        // The sheet's rating list is filled in with 4 stars on every row before the written
        // comment is entered.
        rate(sheet.findViewById(R.id.mLvRatingBar), 4);
        ((TextView) sheet.findViewById(R.id.et_content)).setText("耐心细致");
        sheet.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the first teacher row is marked as evaluated. Clicking it
        // again at 132 must only give that toast and open no new sheet.
        waitUntil(() -> texts(row(teachers, R.id.mRvTeacherOrStaff, 0)).contains("已评价"));
        row(teachers, R.id.mRvTeacherOrStaff, 0).performClick();
        assertEquals("已评价", ShadowToast.getTextOfLatestToast());

        click(select, R.id.mFlStaff);
        row(follow(select, TeacherAndStaffCommentActivity.class), R.id.mRvTeacherOrStaff, 0).performClick();
        // Comparing against the teacher sheet ensures the dialog checked is the new staff sheet
        // and not the one still recorded as latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        assertEquals("教职工名称：周阿姨", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());

        click(select, R.id.mFlEnvironment);
        EnvironmentOrFoodCommentActivity environment = follow(select, EnvironmentOrFoodCommentActivity.class);
        // rate needs rows, so the test first waits until the environment list has an adapter.
        waitUntil(() -> ((ListView) environment.findViewById(R.id.mLvRatingBar)).getAdapter() != null);
        rate(environment.findViewById(R.id.mLvRatingBar), 5);
        click(environment, R.id.mBtnConfirm);
        waitUntil(environment::isFinishing);

        CommentTypeSelectActivity again = start(CommentTypeSelectActivity.class);
        row(again, R.id.mRvKids, 0);
        loaded();
        // Once the environment has been rated, a newly opened selection screen hides that entry
        // but still shows the food entry.
        assertFalse(again.findViewById(R.id.mFlEnvironment).isShown());
        assertTrue(again.findViewById(R.id.mFlFood).isShown());
    }

    /** Confirms the time popup the screen shows. */
    private void pickTime(Activity screen, int row) {
        // Waits for the popup's confirm view to appear and then to disappear. Because of the
        // second wait, two calls in a row never catch a stale confirm view from the previous
        // popup.
        click(screen, row);
        waitUntil(() -> screen.findViewById(R.id.mTvConfirm) != null);
        click(screen, R.id.mTvConfirm);
        waitUntil(() -> screen.findViewById(R.id.mTvConfirm) == null);
    }

    @Test
    public void askForLeaveThenCancel() {
        MainActivity main = personal(GUARDIAN);
        click(main, R.id.mItemLeaveApply);
        AskForLeaveActivity leaves = follow(main, AskForLeaveActivity.class);
        row(leaves, R.id.mRvKids, 0);
        assertTrue(texts(row(leaves, R.id.mRvAttendance, 0)).containsAll(Arrays.asList("病假", "已检阅", "发烧，在家休息一天")));
        clickToolbarButton(leaves);
        NewAskForLeaveActivity ask = follow(leaves, NewAskForLeaveActivity.class);
        row(ask, R.id.mRvKids, 0);
        click(ask, R.id.mBtnConfirm);
        // The description is checked before anything else, so an empty form gives this toast
        // first.
        assertEquals("请输入请假描述！", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.mEtContent, "回老家");
        click(ask, R.id.mRlChangeType);
        pickTime(ask, R.id.mRLStartTime);
        click(ask, R.id.mBtnConfirm);
        // With only a start time chosen, submitting is refused until an end time is picked.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickTime(ask, R.id.mRLEndTime);
        click(ask, R.id.mBtnConfirm);
        waitUntil(ask::isFinishing);

        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        // Pausing and resuming the list screen runs its resume path again; the wait that follows
        // depends on that to bring in the new request.
        host.callActivityOnPause(leaves);
        host.callActivityOnResume(leaves);
        waitUntil(() -> texts(row(leaves, R.id.mRvAttendance, 0)).contains("回老家"));
        View mine = row(leaves, R.id.mRvAttendance, 0);
        assertTrue(texts(mine).containsAll(Arrays.asList("事假", "已提交")));
        mine.performClick();
        AskForLeaveDetailActivity detail = follow(leaves, AskForLeaveDetailActivity.class);
        click(detail, R.id.mBtnConfirm);
        waitUntil(() -> "撤销成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel, the reviewed request is the first row again, so the new request has
        // left the list.
        waitUntil(() -> texts(row(leaves, R.id.mRvAttendance, 0)).contains("已检阅"));
        row(leaves, R.id.mRvAttendance, 0).performClick();
        AskForLeaveDetailActivity reviewed = follow(leaves, AskForLeaveDetailActivity.class);
        click(reviewed, R.id.mBtnConfirm);
        // A request that has already been reviewed cannot be cancelled; its detail screen answers
        // with this toast.
        waitUntil(() -> "暂不支持！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void overseeApplicationsAndDetail() {
        MainActivity main = personal(GUARDIAN);
        click(main, R.id.mItemOverseeApply);
        OverseeApplyActivity applies = follow(main, OverseeApplyActivity.class);
        row(applies, R.id.mRvKids, 0);
        assertTrue(texts(row(applies, R.id.mRvOverseeApply, 0)).containsAll(Arrays.asList("课间安全", "处理中")));
        // Row 1 is the second application, the one whose detail shows the finished state and the
        // school's reply.
        row(applies, R.id.mRvOverseeApply, 1).performClick();
        OverseeApplyDetailActivity detail = follow(applies, OverseeApplyDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("王小明", "午餐督导申请", "处理完", "校方将联系您对学校进行监管")));

        clickToolbarButton(applies);
        NewOverseeApplyActivity apply = follow(applies, NewOverseeApplyActivity.class);
        // The new-application form lists the same first kid as the list screen.
        assertTrue(texts(row(apply, R.id.mRvKids, 0)).contains("王小明"));
    }

    /** The friends circle's entries once it shows `count`. */
    private ViewGroup circle(MyFriendsActivity friends, int count) {
        // Returns the circle's container once it holds exactly count entries. If the count never
        // matches, the wait never succeeds.
        ViewGroup people = friends.findViewById(R.id.container_people);
        waitUntil(() -> people.getChildCount() == count);
        return people;
    }

    @Test
    public void inviteAGuardianThenUnbind() {
        MainActivity main = personal(GUARDIAN);
        click(main, R.id.mItemFriends);
        MyFriendsActivity friends = follow(main, MyFriendsActivity.class);
        assertTrue(texts(circle(friends, 2)).containsAll(Arrays.asList("王芳", "陈静")));
        click(friends, R.id.mPhoneInvite);
        InviteFriendActivity invite = follow(friends, InviteFriendActivity.class);
        type(invite, R.id.mEtPhone, "13900000009");
        click(invite, R.id.mTvInvite);
        // This toast uses a custom view, so its text is read from that view and not through
        // getTextOfLatestToast.
        assertEquals(Arrays.asList("关系或者电话号码不能为空"), texts(ShadowToast.getLatestToast().getView()));
        click(invite, R.id.mLlselect_friends);
        waitUntil(() -> invite.findViewById(R.id.mLlRelations) != null);
        ((ViewGroup) invite.findViewById(R.id.mLlRelations)).getChildAt(0).performClick();
        assertEquals("爸爸", ((TextView) invite.findViewById(R.id.mEdtRelate)).getText().toString());
        click(invite, R.id.mTvInvite);
        waitUntil(invite::isFinishing);

        // Robolectric does not pass a finished screen's result back on its own, so the result is
        // fed to the friends screen by hand. The circle must then grow from 2 to 3 entries.
        shadowOf(friends).receiveResult(new Intent(friends, InviteFriendActivity.class), Activity.RESULT_OK, null);
        View invited = circle(friends, 3).getChildAt(2);
        // An invited person who has not registered yet shows the waiting marker on the new third
        // entry.
        assertTrue(invited.findViewById(R.id.iv_wait_registe).isShown());
        invited.performClick();
        FriendsInfoActivity info = follow(friends, FriendsInfoActivity.class);
        assertTrue(texts(info).containsAll(Arrays.asList("13900000009", "爸爸")));
        // The operate button on the info screen removes the invited person; a result is fed back
        // again so the circle drops to 2.
        click(info, R.id.mTvOperate);
        waitUntil(info::isFinishing);
        shadowOf(friends).receiveResult(new Intent(friends, FriendsInfoActivity.class), Activity.RESULT_OK, null);

        // Of the two entries left, the second is the aunt, and unbinding her leaves only the
        // first.
        circle(friends, 2).getChildAt(1).performClick();
        FriendsInfoActivity aunt = follow(friends, FriendsInfoActivity.class);
        assertTrue(texts(aunt).contains("姑姑"));
        click(aunt, R.id.mTvOperate);
        waitUntil(aunt::isFinishing);
        shadowOf(friends).receiveResult(new Intent(friends, FriendsInfoActivity.class), Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("王芳"), texts(circle(friends, 1)));
    }

    @Test
    public void userCentre() throws Exception {
        MainActivity main = personal(GUARDIAN);
        click(main, R.id.mItemUserCenter);
        UserCenterActivity centre = follow(main, UserCenterActivity.class);
        click(centre, R.id.mItemMyCollect);
        MyCollectOrShareOrForwardActivity collect = follow(centre, MyCollectOrShareOrForwardActivity.class);
        assertTrue(texts(collect).contains("我的收藏"));
        assertTrue(texts(row(collect, R.id.mRv, 0)).contains("夏季传染病预防提示"));
        // Two feedback entries are posted as the logged-in user and one with another user's token.
        // My-publish must therefore count exactly 2 and leave out the other user's entry.
        post("studentAfterTeachFeedback/store", "{\"student_id\":1,\"content\":\"练琴\"}");
        post("studentAfterTeachFeedback/store", "{\"student_id\":2,\"content\":\"游泳\"}");
        request("POST", "studentAfterTeachFeedback/store", "{\"student_id\":1,\"content\":\"画画\"}", tokenFor("13800000004"));
        click(centre, R.id.mItemMyPublic);
        MyPublishActivity publish = follow(centre, MyPublishActivity.class);
        RecyclerView published = publish.findViewById(R.id.mRv);
        waitUntil(() -> published.getAdapter().getItemCount() == 2);
        // Row 0 holds the later of the two posts, so the list puts the newest first.
        assertTrue(texts(row(publish, R.id.mRv, 0)).contains("游泳"));
        click(centre, R.id.mItemBecomeOther);
        // For a guardian, becoming the other role starts a screen whose type extra is the teacher
        // value.
        assertEquals("teacher", waitForStart(centre).getStringExtra("type"));
    }
}
