/*
 * Drives parent-side flows: elective course sign-up and cancel, the growth tab's child and term
 * pickers, the student file's charts and evaluations, attendance, feedback tiles, parent-child
 * posts and the form for applying to add a student. Each test logs in through AppTest, moves
 * between screens with clicks and follow(), and polls with waitUntil on texts or toasts, since
 * replies reach the views asynchronously. Two tests first write an evaluation as the teacher over
 * HTTP through teacherEvaluates, before the parent logs in. row and rowWith lay a list out at 1080
 * by 6000 pixels so its rows exist before they are read.
 */
package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback;
import cn.elbenex.litedu.data.entity.MediaSelectAdd;
import cn.elbenex.litedu.data.event.LocationSelectEvent;
import cn.elbenex.litedu.ui.activity.ApplyStudentActivity;
import cn.elbenex.litedu.ui.activity.AttendanceActivity;
import cn.elbenex.litedu.ui.activity.CourseDetailForStudentActivity;
import cn.elbenex.litedu.ui.activity.CourseListForStudentActivity;
import cn.elbenex.litedu.ui.activity.FeedbackListActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.NewAfterSchoolFeedbackActivity;
import cn.elbenex.litedu.ui.activity.SchoolCourseActivity;
import cn.elbenex.litedu.ui.activity.SearchSchoolActivity;
import cn.elbenex.litedu.ui.activity.TeacherIntroduceActivity;
import cn.elbenex.litedu.ui.fragment.main.GrowFragment;

/** Elective courses and the parent's growth tab. */
public class GrowJobsTest extends AppTest {

    @Test
    public void electiveCourseDetailTeacherJoinAndQuit() {
        MainActivity main = logIn(GUARDIAN);
        // The class entry only appears once the home list has loaded, so each poll idles 100 ms
        // until findViewById stops returning null.
        waitUntil(() -> { idleFor(100); return main.findViewById(R.id.mRlClass) != null; });
        click(main, R.id.mRlClass);
        CourseListForStudentActivity list = follow(main, CourseListForStudentActivity.class);
        RecyclerView courses = list.findViewById(R.id.mRvCourse);
        rowWith(courses, "少儿足球").performClick();
        CourseDetailForStudentActivity detail = follow(list, CourseDetailForStudentActivity.class);
        // The course starts with 0 of 2 places taken; joining makes the button read 1/2 and
        // cancelling brings back 0/2, so enrolment ends as it began.
        assertEquals("报名情况：0/2", text(detail, R.id.mTvProgress));
        click(detail, R.id.mBtnConfirm);
        waitUntil(() -> "报名成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消报名（1/2）", text(detail, R.id.mBtnConfirm));
        click(detail, R.id.mBtnConfirm);
        waitUntil(() -> "取消报名成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交报名（0/2）", text(detail, R.id.mBtnConfirm));
        // The teacher list sits on the detail screen; tapping a row opens the teacher's
        // introduction.
        rowWith(detail.findViewById(R.id.mRvTeacher), "李老师").performClick();
        assertTrue(texts(follow(detail, TeacherIntroduceActivity.class)).contains("李明"));
        // courses still points at the list screen's RecyclerView, which keeps its two loaded
        // courses while other screens are on top.
        assertEquals(2, courses.getAdapter().getItemCount());
        // An idle scroll state asks the list for its next page; the wait expects a third row at
        // position 2 holding the 没有更多了 footer instead of another course.
        courses.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(50, () -> courses.getAdapter().getItemCount() == 3 && texts(row(courses, 2)).contains("没有更多了"));
    }

    @Test
    public void growTabShowsDefaultChildAndTermThenSwitchesChild() {
        MainActivity main = logIn(GUARDIAN);
        View grow = growTab(main);
        // Both labels must show the defaults before the term popup is opened, or the assertion on
        // 全部 could race the first load.
        waitUntil(() -> "王小明".equals(text(grow, R.id.mTvName)) && "本学期".equals(text(grow, R.id.mTvTime)));
        click(grow, R.id.mTvTime);
        // The term picker's views are looked up under the activity's decor view rather than under
        // the tab.
        View popup = main.getWindow().getDecorView();
        rowWith(popup.findViewById(R.id.mRvClass), "全部").performClick();
        click(popup, R.id.mTvComfirm);
        assertEquals("全部", text(grow, R.id.mTvTime));
        // Switching child reloads the tab, so the wait is on the new name and the toast is read
        // only afterwards.
        click(grow, R.id.mFlChangeStudent);
        waitUntil(() -> "王小红".equals(text(grow, R.id.mTvName)));
        assertEquals("切换孩子成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentFileShowsChartsAndTermEvaluation() throws Exception {
        // The evaluation is written with the teacher's token before the parent logs in, so the tab
        // loads with it already stored.
        String lesson = teacherEvaluates();
        MainActivity main = logIn(GUARDIAN);
        View grow = growTab(main);
        waitUntil(() -> "3".equals(text(grow, R.id.mTvAttendanceDay)));
        assertEquals("50.0%", text(grow, R.id.mTvPercentNormal));
        // Tapping the radar chart opens the course screen, where a subject and then a lesson are
        // chosen.
        click(grow, R.id.mRadarView);
        SchoolCourseActivity courses = follow(main, SchoolCourseActivity.class);
        rowWith(courses.findViewById(R.id.rv1), "语文").performClick();
        // The lesson name returned by teacherEvaluates selects the very lesson that was scored.
        rowWith(courses.findViewById(R.id.rv2), lesson).performClick();
        RecyclerView questions = courses.findViewById(R.id.rv_data);
        // Three question rows are expected, one for each of the three scores written.
        waitUntil(() -> questions.getAdapter().getItemCount() == 3);
        // iv_show opens each question's detail; the list is laid out again afterwards so the
        // opened rows are measured before their texts are read.
        for (int i = 0; i < 3; i++) click(row(questions, i), R.id.iv_show);
        layOut(questions, 1080, 6000);
        // The scores 9, 5 and 1 are expected to show as these three grades; the assertion message
        // prints every text found, to help when it fails.
        assertTrue(texts(questions).toString(), texts(questions).containsAll(List.of("优秀", "良好", "合格")));
    }

    @Test
    public void attendanceByState() {
        MainActivity main = logIn(GUARDIAN);
        View grow = growTab(main);
        waitUntil(() -> "3".equals(text(grow, R.id.mTvAttendanceDay)));
        click(grow, R.id.mRlAttendance);
        AttendanceActivity attendance = follow(main, AttendanceActivity.class);
        // Used only as a wait for the normal-state list to show this row; the returned view is not
        // needed.
        rowWith(attendance.findViewById(R.id.mRvStateNormal), "放学考勤");
        ((TabLayout) attendance.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        // The second tab lists leave records; the matched row must carry both its status and its
        // reason.
        View leave = rowWith(attendance.findViewById(R.id.mRvLeave), "病假");
        assertTrue(texts(leave).toString(), texts(leave).containsAll(List.of("已检阅", "发烧，在家休息一天")));
    }

    @Test
    public void splendidMomentsListTheTeachersFeedbackWhichTheParentCannotDelete() throws Exception {
        teacherEvaluates();
        MainActivity main = logIn(GUARDIAN);
        View grow = growTab(main);
        // Page 1 of the tab's own TabLayout holds the image tiles.
        selectGrowPage(grow, 1);
        RecyclerView tiles = grow.findViewById(R.id.mRvImgs);
        // Waits for at least three tiles so that position 2 exists before it is tapped.
        waitUntil(() -> { idleFor(100); return tiles.getAdapter().getItemCount() > 2; });
        row(tiles, 2).performClick();
        FeedbackListActivity list = follow(main, FeedbackListActivity.class);
        // The id handed to the feedback list must equal the id of the first feedback in the
        // parcelled list.
        assertEquals(list.getIntent().<AfterSchoolFeedback>getParcelableArrayListExtra("list").get(0).getId(), list.getIntent().getIntExtra("id", 0));
        View item = rowWith(list.findViewById(R.id.mRvFeedback), "语文课上表现很好");
        click(item, R.id.mImgFuc);
        View delete = list.getWindow().getDecorView().findViewById(R.id.mTvDelete);
        // An alpha of 0.3 marks the delete option as dimmed for the parent; tapping it anyway must
        // leave the feedback in place.
        assertEquals(0.3f, delete.getAlpha(), 0.01f);
        delete.performClick();
        idle();
        assertTrue(texts(list).toString(), texts(list).toString().contains("语文课上表现很好"));
    }

    @Test
    public void parentChildTimePostWithTimePlaceAndMediaThenDelete() {
        MainActivity main = logIn(GUARDIAN);
        View grow = growTab(main);
        // Page 2 lists the parent-child posts.
        selectGrowPage(grow, 2);
        RecyclerView posts = grow.findViewById(R.id.mRvAfterSchool);
        // The row is matched by a substring of its texts, so any row containing 今天是 qualifies.
        click(rowWith(posts, "今天是"), R.id.mButton);
        NewAfterSchoolFeedbackActivity post = follow(main, NewAfterSchoolFeedbackActivity.class);
        // The pause here pairs with the resume after publishing, so main goes through a resume
        // before the new post is looked for.
        new Instrumentation().callActivityOnPause(main);
        // Publishing with empty content is refused first with a toast.
        clickToolbarButton(post);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(post, R.id.mEtContent, "周末一起去爬山");
        // The time menu opens a picker; its confirm button accepts the value it shows.
        click(post, R.id.mMenuItemTime);
        click(post.getWindow().getDecorView(), R.id.mTvConfirm);
        // the place and the media as LocationActivity and the upload screens hand them back
        EventBus.getDefault().post(new LocationSelectEvent("市植物园", 116.2, 39.9));
        // One image URL on the test server is added as the post's media.
        EventBus.getDefault().post(new MediaSelectAdd(new ArrayList<>(List.of(server.url + "/img/hike.png"))));
        clickToolbarButton(post);
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        new Instrumentation().callActivityOnResume(main);
        View row = rowWith(posts, "周末一起去爬山");
        assertTrue(texts(row).toString(), texts(row).contains("市植物园"));
        // A visible banner shows the attached media reached the post.
        assertEquals(View.VISIBLE, row.findViewById(R.id.mBanner).getVisibility());
        click(row, R.id.mImgFuc);
        // The delete option sits in a popup looked up under main's decor view; the wait then polls
        // until the post's text is gone from the list.
        click(main.getWindow().getDecorView(), R.id.mTvDelete);
        waitUntil(() -> { idleFor(100); return !texts(posts).toString().contains("周末一起去爬山"); });
    }

    @Test
    public void applyToAddAStudentWithTheSchoolSearch() {
        // This account is expected to have no student yet, so the grow tab shows its empty view
        // with an apply button.
        MainActivity main = logIn("13800000005");
        View grow = growTab(main);
        waitUntil(() -> grow.findViewById(R.id.mEmptyView).isShown());
        click(grow, R.id.mBtnConfirm);
        ApplyStudentActivity apply = follow(main, ApplyStudentActivity.class);
        // Validation runs in order: the name is checked first, then the school.
        click(apply, R.id.mBtnConfirm);
        assertEquals("学生名字不能为空！", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.mEtStudentName, "周小宝");
        click(apply, R.id.mBtnConfirm);
        assertEquals("请选择学校！", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.mLlSelectSchool);
        SearchSchoolActivity search = follow(apply, SearchSchoolActivity.class);
        type(search, R.id.mEtSearch, "育才");
        RecyclerView schools = search.findViewById(R.id.mSchoolRv);
        // Waits until the search results no longer contain 阳光, meaning the list has been filtered
        // by the typed text.
        waitUntil(() -> { idleFor(100); return !texts(schools).toString().contains("阳光"); });
        rowWith(schools, "育才幼儿园").performClick();
        // Picking a school closes the search and writes its name back on the apply screen.
        assertEquals("育才幼儿园", text(apply.getWindow().getDecorView(), R.id.mTvSchoolName));
        click(apply, R.id.mBtnConfirm);
        waitUntil(() -> "申请成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** The 成长 tab's page, shown by a tap on the tab. */
    private View growTab(MainActivity main) {
        openTab(main, 1);
        // Idling lets the tab switch commit, so getFragments already includes the GrowFragment; if
        // none is found the helper fails with an AssertionError.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof GrowFragment) return f.getView();
        throw new AssertionError("no GrowFragment");
    }

    private void selectGrowPage(View grow, int page) {
        // The term label appears once the tab's first load is done, which must happen before the
        // page is switched.
        waitUntil(() -> "本学期".equals(text(grow, R.id.mTvTime)));
        ((TabLayout) grow.findViewById(R.id.mTabLayout)).getTabAt(page).select();
        // 300 ms of idle gives the chosen page time to load its list.
        idleFor(300);
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForLayoutPosition returns null for rows that are not laid out, and reading
        // itemView would then throw, so the list is laid out first.
        layOut(rv, 1080, 6000);
        return rv.findViewHolderForLayoutPosition(position).itemView;
    }

    /** The row of the list that shows `text`, waiting for it to arrive. */
    private View rowWith(RecyclerView rv, String text) {
        // A one-element array lets the lambda hand back the view it found.
        View[] found = new View[1];
        waitUntil(100, () -> {
            layOut(rv, 1080, 6000);
            // The loop stops at the first child whose texts contain the given string.
            for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) {
                if (texts(rv.getChildAt(i)).toString().contains(text)) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A teacher evaluated student 1's latest 语文 lesson with media (scores 9, 5, 1): the lesson's name. */
    private String teacherEvaluates() throws Exception {
        // The teacher's token is used only for these direct calls; the app's own session is not
        // touched.
        String token = tokenFor(TEACHER);
        JsonObject lesson = null;
        // Asks for class 11's schedules from seven days ago to today; LocalDate prints in ISO
        // form, e.g. 2020-03-01.
        for (JsonElement day : call("GET", "classTeam/schoolCourseSchedules?id=11&start_date=" + LocalDate.now().minusDays(7)
                + "&end_date=" + LocalDate.now(), null, token).getAsJsonArray()) {
            for (JsonElement l : day.getAsJsonObject().getAsJsonArray("school_course_schedules")) {
                // Each later match replaces lesson, so the last matching lesson in the server's
                // order wins; with no match lesson stays null and the next call throws
                // NullPointerException.
                if (l.getAsJsonObject().get("school_course_id").getAsInt() == 1) lesson = l.getAsJsonObject();
            }
        }
        // lesson.get("id") is a JsonElement and is concatenated in its JSON form, so a numeric id
        // appears bare in the query.
        for (JsonElement p : call("GET", "student_evaluation?school_course_schedule_id=" + lesson.get("id"), null, token)
                .getAsJsonObject().getAsJsonArray("results")) {
            if (p.getAsJsonObject().get("student_id").getAsInt() == 1) {
                // The PATCH sets three question scores, an ability score of 80, the feedback text
                // and two image URLs on the test server.
                call("PATCH", "student_evaluation/" + p.getAsJsonObject().get("id"), "{\"question_scores\":[9,5,1],\"ability_test1_score\":80,"
                        + "\"content\":\"语文课上表现很好\",\"drafts\":[\"" + server.url + "/img/m1.png\",\"" + server.url + "/img/m2.png\"]}", token);
            }
        }
        return lesson.get("name").getAsString();
    }

    /** The `data` of the stand-in's answer. */
    private static JsonElement call(String method, String path, String body, String token) throws Exception {
        // request returns the raw response body; the result is its "data" member, which Gson
        // returns as null when the member is absent.
        return new JsonParser().parse(request(method, path, body, token)).getAsJsonObject().get("data");
    }
}
