/*
 * Drives the teacher's screens end to end against the test backend: each test logs in as the
 * seeded teacher through AppTest, taps views, follows the Intents the app starts, and polls the
 * main looper until texts, toasts or tab counts change. Some tests first write data straight to
 * the backend as another seeded user, so the screens load it on their first request. The private
 * helpers search view trees depth-first, force RecyclerViews through a fixed 1080 by 1920 layout
 * so their rows exist as children, and locate popups by class under the activity's decor view.
 */
package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.baselibrary.widgets.calendar_date_picker.CalendarDatePicker;
import cn.elbenex.baselibrary.widgets.time_wheel_picker.WheelView;

import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.ui.activity.AddJobsActivity;
import cn.elbenex.litedu.ui.activity.AskForLeaveDetailActivity;
import cn.elbenex.litedu.ui.activity.ClassroomPerformanceActivity;
import cn.elbenex.litedu.ui.activity.DraftBoxActivity;
import cn.elbenex.litedu.ui.activity.LessonPlanActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.NewPublishNewsActivity;
import cn.elbenex.litedu.ui.activity.SelectAskForLeaveStudentActivity;
import cn.elbenex.litedu.ui.activity.SelectShareScopeActivity;
import cn.elbenex.litedu.ui.activity.StudentFileActivity;
import cn.elbenex.litedu.ui.activity.StudentSignInActivity;
import cn.elbenex.litedu.ui.activity.TaskListActivity;
import cn.elbenex.litedu.ui.activity.UpdateStudentBodyMsgActivity;
import cn.elbenex.litedu.ui.fragment.course.PublishNewsFragment;
import cn.elbenex.litedu.ui.fragment.course.StudentFileListFragment;
import cn.elbenex.litedu.ui.fragment.main.CourseFragment;
import cn.elbenex.litedu.widgets.popwin.ShowConfirmPopupWin;
import cn.elbenex.litedu.widgets.popwin.AddMediaPopupWin;
import cn.elbenex.litedu.widgets.popwin.LessonRemarkNewPopupWin;
import cn.elbenex.litedu.widgets.popwin.SelectClassPopupWin;
import cn.elbenex.litedu.widgets.popwin.SelectTimeBottomPopupWin;

/** The teacher's sign-in and course tab. */
public class CourseJobsTest extends AppTest {

    @Test
    public void signInSwitchesStatesConfirmsAndCancelsALeave() throws Exception {
        // The leave is filed for today, 08:00 to 17:00, before the teacher logs in, so the sign-in
        // screen can load it with its first request; the date comes from the clock at run time.
        String day = LocalDate.now().toString();
        // A separate login on the backend, apart from the app's own token, so the leave is filed
        // as the guardian.
        String token = tokenFor(GUARDIAN);
        request("POST", "studentAskForLeaveApply/store", "{\"student_id\":1,\"type\":\"sick\",\"content\":\"发烧\",\"start_datetime\":\"" + day
                + " 08:00:00\",\"end_datetime\":\"" + day + " 17:00:00\"}", token);
        MainActivity main = logIn(TEACHER);
        click(main, R.id.mRlSign);
        StudentSignInActivity sign = follow(main, StudentSignInActivity.class);
        RecyclerView unSign = sign.findViewById(R.id.mRvUnSign);
        waitUntil(() -> row(unSign, "张乐乐") != null);
        // Tab 0 counts students not yet signed in; three are expected before any change.
        assertEquals("3", tabCount(sign, 0));

        // The switch change reaches the backend first, so the next line polls tab 1's counter
        // instead of reading it at once.
        row(unSign, "张乐乐").findViewById(R.id.mSwitch).performClick();
        waitUntil(() -> "1".equals(tabCount(sign, 1)));
        assertEquals("已签到", ((TextView) row(sign.findViewById(R.id.mRvSign), "张乐乐").findViewById(R.id.mTvState)).getText().toString());

        // The remind view on this student's unsigned row opens the leave detail for the leave
        // filed above.
        row(unSign, "王小明").findViewById(R.id.mViewRemind).performClick();
        AskForLeaveDetailActivity leave = follow(sign, AskForLeaveDetailActivity.class);
        waitUntil(() -> texts(leave).contains("发烧"));
        click(leave, R.id.mBtnConfirm);
        waitUntil(() -> "1".equals(tabCount(sign, 2)));
        // Of the three unsigned students, one signed in and one had the leave confirmed, leaving 3
        // - 1 - 1 = 1.
        assertEquals("1", tabCount(sign, 0));

        RecyclerView onLeave = sign.findViewById(R.id.mRvAskForLeave);
        // The first row of the on-leave list carries the add button that starts the student
        // picker; follow starts that screen, but the steps below go on working on the sign-in
        // screen.
        row(sign, R.id.mRvAskForLeave, 0).findViewById(R.id.mIbAdd).performClick();
        follow(sign, SelectAskForLeaveStudentActivity.class);
        // Switching the row on the on-leave list sends the student back, so the unsigned count
        // goes from 1 to 2 and the leave count from 1 to 0.
        row(onLeave, "王小明").findViewById(R.id.mSwitch).performClick();
        waitUntil(() -> "2".equals(tabCount(sign, 0)));
        assertEquals("0", tabCount(sign, 2));

        View index = sign.findViewById(R.id.mSideIndexBar);
        long t = SystemClock.uptimeMillis();
        // A touch one pixel above the bottom edge of the side index bar picks its last letter,
        // which must read "Z".
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, index.getHeight() - 1, 0));
        assertEquals("Z", ((TextView) sign.findViewById(R.id.mTvShowSelect)).getText().toString());

        // Switching the signed student back puts all three students on tab 0 again.
        row(sign.findViewById(R.id.mRvSign), "张乐乐").findViewById(R.id.mSwitch).performClick();
        waitUntil(() -> "3".equals(tabCount(sign, 0)));
        // Opening the screen again from the main screen makes a fresh load, so the text checked on
        // the row comes from the backend's state and not from the first screen.
        click(main, R.id.mRlSign);
        RecyclerView reopened = follow(main, StudentSignInActivity.class).findViewById(R.id.mRvUnSign);
        waitUntil(() -> row(reopened, "张乐乐") != null);
        assertTrue(texts(row(reopened, "张乐乐")).contains("已放学"));
    }

    @Test
    public void classScheduleMovesALessonFiltersAllDatesAndSwitchesClass() {
        // Each call to find below lays the list out, so the polls see rows as soon as the adapter
        // has them.
        MainActivity main = courseTab();
        RecyclerView days = main.findViewById(R.id.mRvClass);
        TextView klass = main.findViewById(R.id.mBtnClass);
        // Both must hold: the class button filled in with "1班" and a "语文" row present, before any
        // row is tapped.
        waitUntil(() -> "1班".equals(klass.getText().toString()) && find(days, R.id.mTvClassName, "语文") != null);
        ((View) find(days, R.id.mTvClassName, "户外活动").getParent()).performClick();
        // A lesson row without a plan answers with a toast and starts no screen.
        assertEquals("暂无课程教案", ShadowToast.getTextOfLatestToast());

        find(days, R.id.mTvClassTime, "").performClick();
        View picker = popup(main, SelectTimeBottomPopupWin.class);
        ((WheelView<?>) picker.findViewById(R.id.mPickerHour)).setSelectedItemPosition(20);
        ((WheelView<?>) picker.findViewById(R.id.mPickerMinute)).setSelectedItemPosition(0);
        // With hour position 20 and minute position 0, the first row is then expected to read
        // "20:00 - 20:40".
        picker.findViewById(R.id.mTvConfirm).performClick();
        // lay always returns true, so it only forces a layout before the first child is searched.
        waitUntil(() -> lay(days) && findIn(days.getChildAt(0), R.id.mTvClassTime, "20:00 - 20:40") != null);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        click(main, R.id.mBtnTime);
        popup(main, CalendarDatePicker.class).findViewById(R.id.mBtnSelectAll).performClick();
        String today = LocalDate.now().toString();
        // ISO yyyy-MM-dd strings sort in date order, so compareTo below zero means the first row
        // is dated before today, which a date filter set to today alone would not show.
        waitUntil(() -> lay(days) && ((TextView) days.getChildAt(0).findViewById(R.id.mTvTimes)).getText().toString().compareTo(today) < 0);
        assertEquals("全部", ((TextView) main.findViewById(R.id.mBtnTime)).getText().toString());
        idleFor(1000);
        click(main, R.id.mBtnTime);
        View calendar = popup(main, CalendarDatePicker.class);
        // The check below expects this month's rows, so position 12 of the calendar list must hold
        // the current month.
        View month = ((RecyclerView) calendar.findViewById(R.id.mRvMain)).findViewHolderForAdapterPosition(12).itemView;
        // Day 1 then day 28 pick a range inside the month; every month has a 28th.
        day(month, "1").performClick();
        day(month, "28").performClick();
        calendar.findViewById(R.id.mTvConfirm).performClick();
        // today.substring(0, 8) keeps "yyyy-MM-", so the first row must fall in the current month.
        waitUntil(() -> lay(days) && ((TextView) days.getChildAt(0).findViewById(R.id.mTvTimes)).getText().toString().startsWith(today.substring(0, 8)));

        click(main, R.id.mBtnClass);
        View classes = popup(main, SelectClassPopupWin.class);
        RecyclerView list = classes.findViewById(R.id.mRvClass);
        lay(list);
        // Child 1 is the second class in the popup list, which the assertions below expect to be
        // "一年级2班".
        list.getChildAt(1).performClick();
        classes.findViewById(R.id.mTvComfirm).performClick();
        waitUntil(() -> find(days, R.id.mTvClassName, "美术") != null);
        assertEquals("一年级2班", klass.getText().toString());
    }

    @Test
    public void lessonPlanOpensTheDaysPlanAndTakesARemark() {
        MainActivity main = courseTab();
        RecyclerView days = main.findViewById(R.id.mRvClass);
        waitUntil(() -> find(days, R.id.mTvClassName, "语文") != null);
        ((View) find(days, R.id.mTvClassName, "语文").getParent()).performClick();
        LessonPlanActivity plan = follow(main, LessonPlanActivity.class);
        waitUntil(() -> "语文".equals(((TextView) plan.findViewById(R.id.mTvCourseName)).getText().toString()));
        RecyclerView plans = plan.findViewById(R.id.mRvDetail);
        View add = null;
        // Scrolls one position at a time because findIn only searches attached rows; the loop
        // stops at the first row holding the add-remark view.
        for (int p = 0; add == null && p < plans.getAdapter().getItemCount(); p++) {
            plans.scrollToPosition(p);
            add = find(plans, R.id.mLltitleAddRemark, null);
        }
        // The time shown next to the detail block must match the class_time extra that the
        // schedule put in the Intent.
        assertEquals(plan.getIntent().getStringExtra("class_time"), ((TextView) ((View) find(plans, R.id.mLlDetail, null).getParent())
                .findViewById(R.id.mTvTime)).getText().toString());
        add.performClick();
        View remark = popup(plan, LessonRemarkNewPopupWin.class);
        remark.findViewById(R.id.mTvcommit).performClick();
        idle();
        // Read through toast(), which also covers a toast that carries its text in its own view.
        assertEquals("备注不能为空", toast());
        idleFor(1000);
        add.performClick();
        View again = popup(plan, LessonRemarkNewPopupWin.class);
        ((TextView) again.findViewById(R.id.mEdtRemark)).setText("带好字卡");
        again.findViewById(R.id.mTvcommit).performClick();
        waitUntil(() -> "添加备注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new remark must show in the plan list after the success toast.
        assertTrue(find(plans, R.id.tv_lesson_remark, "带好字卡") != null);
    }

    @Test
    public void classroomPerformanceSavesADraftAndPublishes() {
        MainActivity main = courseTab();
        RecyclerView days = main.findViewById(R.id.mRvClass);
        waitUntil(() -> find(days, R.id.mTvClassName, "语文") != null);
        ((View) find(days, R.id.mTvClassName, "语文").getParent()).findViewById(R.id.mBtnTeachingPlan).performClick();
        ClassroomPerformanceActivity perf = follow(main, ClassroomPerformanceActivity.class);
        View row = expand(perf, "王小明");
        // Picks the pass option; the draft check further down expects it still selected.
        row.findViewById(R.id.container_pass).performClick();
        ((TextView) row.findViewById(R.id.et_appraise)).setText("认真听讲");
        row.findViewById(R.id.mBtnSave).performClick();
        waitUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast history makes the next wait pass only on the second save's own toast;
        // without it the first toast would satisfy it at once.
        ShadowToast.reset();
        ((TextView) row.findViewById(R.id.et_appraise)).setText("认真听讲，积极发言");
        row.findViewById(R.id.mBtnSave).performClick();
        waitUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));

        // A second screen built from the same Intent must restore the latest saved draft: the
        // longer text and the selected pass option.
        ClassroomPerformanceActivity again = start(ClassroomPerformanceActivity.class, perf.getIntent());
        View draft = expand(again, "王小明");
        assertEquals("认真听讲，积极发言", ((TextView) draft.findViewById(R.id.et_appraise)).getText().toString());
        assertTrue(draft.findViewById(R.id.container_pass).isSelected());
        draft.findViewById(R.id.mBtnPublish).performClick();
        RecyclerView list = again.findViewById(R.id.mRvStudents);
        waitUntil(() -> find(list, R.id.mTvState, "已提交") != null);

        // A third screen, opened after the publish, must read the submitted state back for the
        // same student.
        ClassroomPerformanceActivity third = start(ClassroomPerformanceActivity.class, perf.getIntent());
        RecyclerView fromServer = third.findViewById(R.id.mRvStudents);
        waitUntil(() -> row(fromServer, "王小明") != null);
        assertEquals("已提交", ((TextView) row(fromServer, "王小明").findViewById(R.id.mTvState)).getText().toString());
    }

    @Test
    public void studentFileTakesNewBodyData() {
        MainActivity main = courseTab();
        RecyclerView students = coursePage(main, 1, StudentFileListFragment.class).findViewById(R.id.mRvStudents);
        waitUntil(() -> row(students, "张乐乐") != null);
        row(students, "张乐乐").performClick();
        StudentFileActivity file = follow(main, StudentFileActivity.class);
        // "0cm" is the height the file shows before any body data is entered.
        waitUntil(() -> "0cm".equals(((TextView) file.findViewById(R.id.mTvHeight)).getText().toString()));
        click(file, R.id.mRlEditStudentData);
        UpdateStudentBodyMsgActivity body = follow(file, UpdateStudentBodyMsgActivity.class);
        // Only the weight is emptied, which is enough for the save to be refused with the
        // incomplete-data toast.
        type(body, R.id.mEtWeight, "");
        clickToolbarButton(body);
        assertEquals("请输入完整数据！", ShadowToast.getTextOfLatestToast());
        type(body, R.id.mEtHeight, "121.5");
        type(body, R.id.mEtWeight, "23");
        type(body, R.id.mEtFooter, "18");
        clickToolbarButton(body);
        // A good save finishes the edit screen; the file screen below must then show 121.5cm.
        waitUntil(body::isFinishing);
        assertEquals("121.5cm", ((TextView) file.findViewById(R.id.mTvHeight)).getText().toString());

        row(students, "张乐乐").performClick();
        StudentFileActivity again = follow(main, StudentFileActivity.class);
        // The file is opened anew, so "23kg" shows that the weight was stored, not only shown.
        waitUntil(() -> "23kg".equals(((TextView) again.findViewById(R.id.mTvWeight)).getText().toString()));
    }

    @Test
    public void teacherOpensTheMenuOfAStudentsFirstFamilyTimePost() throws Exception {
        // Filed as the account 13800000003, the number of BOTH, for student_id 3; the test then
        // expects the post on the third tab of the seeded student's file.
        request("POST", "studentAfterTeachFeedback/store", "{\"student_id\":3,\"content\":\"周末去科技馆\",\"address\":\"科技馆\",\"time\":\""
                + LocalDate.now() + " 10:00:00\",\"img_urls\":[]}", tokenFor("13800000003"));
        MainActivity main = courseTab();
        RecyclerView students = coursePage(main, 1, StudentFileListFragment.class).findViewById(R.id.mRvStudents);
        waitUntil(() -> row(students, "张乐乐") != null);
        row(students, "张乐乐").performClick();
        StudentFileActivity file = follow(main, StudentFileActivity.class);
        ((TabLayout) file.findViewById(R.id.mTabLayout)).getTabAt(2).select();
        RecyclerView posts = file.findViewById(R.id.mRvAfterSchool);
        waitUntil(() -> row(posts, "周末去科技馆") != null);
        click(row(posts, "周末去科技馆"), R.id.mImgFuc);
        // The delete item is searched from the activity's decor view after the menu button on the
        // post was clicked.
        assertNotNull(file.getWindow().getDecorView().findViewById(R.id.mTvDelete));
    }

    @Test
    public void publishAClassMessageWithATaskAndAPictureThenDeleteIt() throws Exception {
        // A draft image is stored first so that the draft box has one picture to pick.
        request("POST", "draft/store", "{\"type\":\"image\",\"url\":\"" + server.url + "/img/draft.png\"}", tokenFor(TEACHER));
        MainActivity main = courseTab();
        RecyclerView news = coursePage(main, 2, PublishNewsFragment.class).findViewById(R.id.mRvPublishNews);
        idleFor(500);
        // A null text matches the first visible publish button, whatever it shows.
        find(news, R.id.mPublishNewButton, null).performClick();
        NewPublishNewsActivity add = follow(main, NewPublishNewsActivity.class);
        click(add, R.id.mBtnConfirm);
        // Confirming with no content is refused before anything is sent.
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEtContent, "明天带彩笔");
        find(add.findViewById(R.id.mRvImg), R.id.mIvPic, null).performClick();
        popup(add, AddMediaPopupWin.class).findViewById(R.id.mTvDraftBox).performClick();
        DraftBoxActivity box = follow(add, DraftBoxActivity.class);
        RecyclerView pics = box.findViewById(R.id.mRvPic);
        waitUntil(() -> find(pics, R.id.mFlItem, null) != null);
        find(pics, R.id.mFlItem, null).performClick();
        click(box, R.id.mBtnPublish);
        click(add, R.id.mAddJob);
        AddJobsActivity jobs = follow(add, AddJobsActivity.class);
        ((TextView) find(jobs.findViewById(R.id.mRvJob), R.id.mEtContent, null)).setText("画一幅画");
        clickToolbarButton(jobs);
        click(add, R.id.mLlShareScope);
        SelectShareScopeActivity scope = follow(add, SelectShareScopeActivity.class);
        click(scope, R.id.mRlClass);
        RecyclerView classes = scope.findViewById(R.id.mRvClass);
        waitUntil(() -> lay(classes) && classes.getChildCount() == 2);
        // Child 1 is the second of the two classes; the scope line below must then name it.
        classes.getChildAt(1).performClick();
        clickToolbarButton(scope);
        assertEquals("一年级2班·发布", ((TextView) add.findViewById(R.id.mTvOpen)).getText().toString());
        click(add, R.id.mBtnConfirm);
        waitUntil(() -> {
            idleFor(100); // the list reloads 100 ms after the publish
            return lay(news) && texts(news).contains("明天带彩笔");
        });
        assertTrue(add.isFinishing());
        assertTrue(texts(news).contains("目标：一年级2班"));
        // Account 13800000004 must get the message and GUARDIAN must not, which shows that the
        // chosen class scope reached the backend.
        assertTrue(request("POST", "guardian/latestMessage", "{}", tokenFor("13800000004")).contains("明天带彩笔"));
        assertFalse(request("POST", "guardian/latestMessage", "{}", tokenFor(GUARDIAN)).contains("明天带彩笔"));
        assertTrue(find(news, R.id.mRvImg, null) != null);
        ((ViewGroup) find(news, R.id.mRvTaskOrFile, null)).getChildAt(0).performClick();
        TaskListActivity tasks = follow(main, TaskListActivity.class);
        waitUntil(() -> texts(tasks).contains("画一幅画"));

        find(news, R.id.mTvDelete, null).performClick();
        popup(main, ShowConfirmPopupWin.class).findViewById(R.id.mTvComfirm).performClick();
        waitUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // lay returns true, so this asserts the message text is gone from the list after the
        // delete.
        assertFalse(lay(news) && texts(news).contains("明天带彩笔"));
    }

    /** The row of the calendar's month that shows the day. */
    private static View day(View root, String day) {
        // Depth-first search for a day view whose text equals the day exactly; on a match it
        // climbs to the nearest ancestor whose parent is a RecyclerView, the item view that takes
        // the click. Returns null when no day matches.
        if (root.getId() == R.id.mTvDay && ((TextView) root).getText().toString().equals(day)) {
            while (!(root.getParent() instanceof RecyclerView)) root = (View) root.getParent();
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = day(((ViewGroup) root).getChildAt(i), day);
            if (v != null) return v;
        }
        return null;
    }

    /** The page of the course tab, selected. */
    private View coursePage(MainActivity main, int tab, Class<?> page) {
        // Finds the course fragment among the activity's fragments, selects the tab on it, idles
        // so the selected child fragment is attached, then returns the view of the first child
        // fragment of the wanted class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) {
                ((TabLayout) f.getView().findViewById(R.id.mTabLayout)).getTabAt(tab).select();
                idle();
                for (Fragment p : f.getChildFragmentManager().getFragments()) if (page.isInstance(p)) return p.getView();
            }
        }
        // Also reached when the course fragment exists but no attached child fragment is of the
        // wanted class.
        throw new AssertionError("no course tab");
    }

    /** Logged in as the teacher, on the course tab. */
    private MainActivity courseTab() {
        MainActivity main = logIn(TEACHER);
        // Bottom tab index 1 is the course tab the helpers above search for.
        openTab(main, 1);
        idle();
        return main;
    }

    /** The row of the student, opened. */
    private View expand(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.mRvStudents);
        // Polls until the student's row exists, since the list fills after the backend answers.
        waitUntil(() -> row(list, name) != null);
        row(list, name).findViewById(R.id.mLlTriggerExpand).performClick();
        idle();
        // Searches again after the click and idle rather than reusing the earlier view, so the
        // view returned is the one attached after the expand.
        return row(list, name);
    }

    /** The popup of that kind shown over the screen, once it is there. */
    private View popup(Activity screen, Class<?> kind) {
        // A one-element array lets the lambda hand the found view back out.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(screen.getWindow().getDecorView(), kind)) != null);
        // Gives the shown popup 500 ms more clock before the test touches its views.
        idleFor(500);
        return found[0];
    }

    /**
     * Depth-first search that includes the root itself; returns the first view of the class, or
     * null.
     */
    private static View find(View view, Class<?> kind) {
        if (kind.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), kind);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first shown view with the id whose text starts with `text` (any view with the id if null), after a layout. */
    private static View find(View root, int id, String text) {
        // Only a RecyclerView root is laid out first, since its rows exist as children only after
        // a layout.
        if (root instanceof RecyclerView) lay(root);
        return findIn(root, id, text);
    }

    private static View findIn(View root, int id, String text) {
        // Invisible or gone subtrees are skipped, so a hidden view with the same id never matches.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // && binds tighter than ||, so a match needs the id and either no text asked for or a
        // TextView whose text starts with it.
        if (root.getId() == id && (text == null || root instanceof TextView && ((TextView) root).getText().toString().startsWith(text))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findIn(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static boolean lay(View list) {
        // Exact 1080 by 1920, so list rows beyond that height are not attached and cannot be
        // found.
        layOut(list, 1080, 1920);
        return true;
    }

    private static String tabCount(Activity screen, int tab) {
        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        // The count is read from the custom view set on the tab, not from the tab's own text.
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.mTvCount)).getText().toString();
    }

    /** The text of the latest toast, also of one that shows its text in its own view. */
    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // The view's texts are joined only when no text was recorded and a toast exists; otherwise
        // the recorded text comes back, or null if there was no toast.
        return text != null || ShadowToast.getLatestToast() == null ? text : String.join("", texts(ShadowToast.getLatestToast().getView()));
    }

    /** The laid-out row of a list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are checked, so a row below the laid-out height gives null.
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
