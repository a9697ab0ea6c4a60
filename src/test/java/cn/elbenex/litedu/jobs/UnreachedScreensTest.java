/*
 * Starts screens that no navigation path opens, either by launching the activity directly or by
 * attaching a fragment to MainActivity by hand, then checks what they show. The school test
 * searches the school list, opens one school and one of its teachers, then books a visit through
 * the time dialog. It first confirms with no time chosen to see the warning toast. The notice
 * tests store data through the API as one role, then log in as the other role and look for that
 * data in the fragment's first row. waitUntil guards each step that needs loaded data.
 */
package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.ui.activity.CourseDetailForTeacherActivity;
import cn.elbenex.litedu.ui.activity.CourseListForTeacherActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.SchoolDetailActivity;
import cn.elbenex.litedu.ui.activity.SchoolListActivity;
import cn.elbenex.litedu.ui.activity.StudentEvalutationActivity;
import cn.elbenex.litedu.ui.activity.TeacherIntroduceActivity;
import cn.elbenex.litedu.ui.activity.WebActivity;
import cn.elbenex.litedu.ui.fragment.notice.NoticeForTeacgerFragment;
import cn.elbenex.litedu.ui.fragment.notice.NoticeFragment;

/** jobs.md §8: the screens no path starts, started directly as the host would. */
public class UnreachedScreensTest extends AppTest {

    @Test
    public void schoolListSearchDetailTeacherAndVisit() {
        logIn(GUARDIAN);
        SchoolListActivity schools = start(SchoolListActivity.class);
        idleFor(100);
        row(schools, R.id.mSchoolRv, 2);
        type(schools, R.id.mEtSearch, "育才");
        // Only an Enter key-down, with no matching key-up, is dispatched straight to the search
        // field to submit the typed query.
        schools.findViewById(R.id.mEtSearch).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleFor(100);
        // Waiting for exactly one row means the filtered list is in place before row 0 is clicked,
        // so the click cannot land on a school from the unfiltered list.
        waitUntil(() -> ((RecyclerView) schools.findViewById(R.id.mSchoolRv)).getAdapter().getItemCount() == 1);
        row(schools, R.id.mSchoolRv, 0).performClick();
        SchoolDetailActivity school = follow(schools, SchoolDetailActivity.class);
        assertTrue(texts(school).containsAll(Arrays.asList("育才幼儿园", "城北区育才街6号", "010-88880002")));
        row(school, R.id.mRvTeacher, 0).performClick();
        TeacherIntroduceActivity teacher = follow(school, TeacherIntroduceActivity.class);
        assertEquals("音乐老师", ((TextView) teacher.findViewById(R.id.mTvProject)).getText().toString());

        click(school, R.id.mTvMakeApm);
        // The condition looks for the time grid inside the latest dialog, so an older or unrelated
        // dialog does not end the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mGvTime) != null);
        Dialog visit = ShadowDialog.getLatestDialog();
        idleFor(100);
        GridView times = visit.findViewById(R.id.mGvTime);
        // day counts date buttons after the first. It stays 0 if the first date already shows
        // slots; otherwise each pass clicks the next of mDate2 and mDate3 until the grid is
        // visible. If all three stay hidden, dates[3] throws and the test fails. The assertion
        // below treats mDate1 as today, so with today's grid hidden and tomorrow's shown, day ends
        // at 1.
        int day = 0;
        int[] dates = {R.id.mDate1, R.id.mDate2, R.id.mDate3};
        while (times.getVisibility() != View.VISIBLE) {
            visit.findViewById(dates[++day]).performClick();
            idle();
        }
        // Pressing confirm before any slot is picked exercises the guard; the booking itself is
        // confirmed only after a slot is chosen.
        visit.findViewById(R.id.mBtnConfirm).performClick();
        assertEquals("请先选择时间段！", ShadowToast.getTextOfLatestToast());
        // Picks the first slot through the grid's item click, with a null view and id 0. The label
        // must then read the ISO date, a space, the short weekday name for Locale.CHINA, and that
        // slot's 09:30 - 10:30 range.
        times.performItemClick(null, 0, 0);
        LocalDate date = LocalDate.now().plusDays(day);
        assertEquals(date + " " + date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA) + " 09:30 - 10:30",
                ((TextView) visit.findViewById(R.id.mTvSelectTime)).getText().toString());
        visit.findViewById(R.id.mBtnConfirm).performClick();
        waitUntil(() -> "预约成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teacherDemoCoursesStudentEvaluationAndWebOpen() {
        // Runs without a logIn call; row 3 of the course list must open the teacher course detail.
        CourseListForTeacherActivity courses = start(CourseListForTeacherActivity.class);
        row(courses, R.id.mRvCourse, 3).performClick();
        follow(courses, CourseDetailForTeacherActivity.class);
        // The evaluation screen is given its id extra as the string "1". A shown decor view is
        // taken to mean the activity started and its window is visible.
        assertTrue(start(StudentEvalutationActivity.class, new Intent().putExtra("id", "1")).getWindow().getDecorView().isShown());
        assertTrue(start(WebActivity.class).getWindow().getDecorView().isShown());
    }

    /** Added to the main screen and shown, as MainActivity does with its tabs. */
    private View show(MainActivity main, Fragment fragment) {
        // The fragment is added hidden and then shown in a second commit, with an idle in between.
        // It therefore goes from hidden to shown and gets onHiddenChanged(false), as a tab switch
        // would, instead of being added already visible.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl, fragment).hide(fragment).commit();
        idle();
        main.getSupportFragmentManager().beginTransaction().show(fragment).commit();
        idle();
        idleFor(100);
        return fragment.getView();
    }

    private static boolean says(View view, String text) {
        // Matches by substring against every text under the view, so a row that surrounds the
        // content with other words still passes.
        return texts(view).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void parentNoticeFragmentListsTheFirstChildsNotices() throws Exception {
        logIn(TEACHER);
        // A teacher stores a notice addressed to the whole school; a reply containing code 0 is
        // required before the guardian side is checked.
        assertTrue(post("teacherSendMessage/store", "{\"content\":\"明天带水彩笔\",\"receive_type\":\"school\"}").contains("\"code\":0"));
        MainActivity main = logIn(GUARDIAN);
        View notices = show(main, new NoticeFragment());
        // The first student's selected background must be showing, so the notice list below
        // belongs to the first child.
        assertTrue(row(notices, R.id.mRvStudents, 0).findViewById(R.id.mViewSelectBg).isShown());
        assertTrue(says(row(notices, R.id.mRvNotice, 0), "明天带水彩笔"));
    }

    @Test
    public void teacherNoticeFragmentListsLeaveRequests() throws Exception {
        logIn(GUARDIAN);
        String today = LocalDate.now().toString();
        // The guardian files a leave request for student 1 covering today from 08:00 to 17:00. The
        // day comes from LocalDate.now, so the request always falls on the day the test runs.
        assertTrue(post("studentAskForLeaveApply/store", "{\"student_id\":1,\"type\":\"thing\",\"content\":\"看牙医\",\"start_datetime\":\"" + today
                + " 08:00:00\",\"end_datetime\":\"" + today + " 17:00:00\"}").contains("\"code\":0"));
        MainActivity main = logIn(TEACHER);
        assertTrue(says(row(show(main, new NoticeForTeacgerFragment()), R.id.mRvNotice, 0), "看牙医"));
    }
}
