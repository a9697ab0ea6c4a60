/*
 * Covers the home tab for both parents and teachers: the notice line and its badge, paging and
 * collecting news, announcements per child, ticking tasks, confirming leave, booking and
 * cancelling a pick-up, calling a parent and the teacher's growth page. What the other role does
 * first goes straight to the server through as(), which logs that phone number in and posts one
 * endpoint, requiring "code":0 in the reply. Row 0 of the home list is a header holding the
 * notice, announcement, appointment and class entries, so most flows start there. row idles, lays
 * out the whole root at 1080 by 4000 and fetches a row by adapter position, failing if it is
 * absent.
 */
package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.elbenex.baselibrary.widgets.time_wheel_picker.WheelView;
import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.ui.activity.AnnounceListActivity;
import cn.elbenex.litedu.ui.activity.AppointmentListActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.NewsDetailActivity;
import cn.elbenex.litedu.ui.activity.NoticeListActivity;
import cn.elbenex.litedu.ui.activity.NoticeListForTeacherActivity;
import cn.elbenex.litedu.ui.activity.PickUpAppointmentActivity;
import cn.elbenex.litedu.ui.activity.ShowTeacherActivity;
import cn.elbenex.litedu.ui.activity.TaskListActivity;
import cn.elbenex.litedu.ui.fragment.main.HomeFragment;

/** The home tab and the screens it opens. */
public class HomeJobsTest extends AppTest {

    @Test
    public void browseHomeWithNoticeLineBadgeAndLoadMore() throws Exception {
        // The teacher's class message is stored before the parent logs in, so the header shows its
        // text and a badge of 1.
        as(TEACHER, "teacherSendMessage/store", "{\"content\":\"明天带水彩笔\",\"receive_type\":\"class_team\",\"class_team_id\":11}");
        MainActivity main = logIn(GUARDIAN);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        // The first load holds four items: the header followed by news rows.
        waitUntil(50, () -> rv.getAdapter().getItemCount() == 4);
        assertEquals("明天带水彩笔", text(row(rv, 0), R.id.mNoticeContent));
        assertEquals("1", text(row(rv, 0), R.id.mMsgView));
        assertEquals("夏季传染病预防提示", text(row(rv, 1), R.id.tv_name));

        // An idle scroll state loads the next page; a fifth row appears and is the plain TextView
        // footer 没有更多了.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(50, () -> rv.getAdapter().getItemCount() == 5 && "没有更多了".equals(((TextView) row(rv, 4)).getText().toString()));

        // The banner's first child is its pager; tapping the pager's first page opens that
        // article.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(rv, 0).findViewById(R.id.mBanner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        waitUntil(50, () -> "春季运动会圆满落幕".equals(text(detail, R.id.mTvTitle)));
    }

    @Test
    public void collectNewsFromListThenUncollectFromDetail() {
        MainActivity main = logIn(GUARDIAN);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        waitUntil(50, () -> rv.getAdapter().getItemCount() == 4);
        // Row 2 is a news item; view_like collects it and its label turns to 已收藏.
        row(rv, 2).findViewById(R.id.view_like).performClick();
        waitUntil(50, () -> "已收藏".equals(text(row(rv, 2), R.id.tv_like_msg)));
        SwipeRefreshLayout swipe = main.findViewById(R.id.mSwipeReFresh);
        // Setting the spinner on and calling onRefresh by hand acts like a pull; the first wait
        // ends when the fragment turns the spinner off, and the second shows the collected state
        // survived the reload.
        swipe.setRefreshing(true);
        home(main).onRefresh();
        waitUntil(50, () -> !swipe.isRefreshing());
        waitUntil(50, () -> "已收藏".equals(text(row(rv, 2), R.id.tv_like_msg)));

        row(rv, 2).performClick();
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        waitUntil(50, () -> "如何陪孩子养成阅读习惯".equals(text(detail, R.id.mTvTitle)));
        assertEquals(List.of("作者：李明", "文章出处：家校共育"), List.of(text(detail, R.id.mTvName), text(detail, R.id.mTvSource)));
        click(detail, R.id.mViewLike);
        // Uncollecting in the detail screen also clears the label in the home list still
        // underneath.
        waitUntil(50, () -> "".equals(text(row(rv, 2), R.id.tv_like_msg)));
    }

    @Test
    public void parentReadsAnnouncementsOfEachChild() {
        AnnounceListActivity list = openAnnouncements(GUARDIAN);
        RecyclerView rows = list.findViewById(R.id.mRvAnnounce);
        assertEquals("家长开放日", text(row(rows, 0), R.id.tv_title));
        // view_uncheck marks an unread announcement; opening it shows its content and hides the
        // mark.
        assertTrue(row(rows, 0).findViewById(R.id.view_uncheck).isShown());
        row(rows, 0).performClick();
        waitUntil(50, () -> "欢迎家长于本周五上午来校参观课堂。".equals(text(list, R.id.mTvContent)));
        assertTrue(!row(rows, 0).findViewById(R.id.view_uncheck).isShown());

        RecyclerView kids = list.findViewById(R.id.mRvStudents);
        // The second child in mRvStudents loads that child's announcements; switching back shows
        // the first child's list with its read state kept.
        row(kids, 1).performClick();
        waitUntil(50, () -> "接送时间调整".equals(text(row(rows, 0), R.id.tv_title)));
        row(kids, 0).performClick();
        waitUntil(50, () -> "家长开放日".equals(text(row(rows, 0), R.id.tv_title)) && !row(rows, 0).findViewById(R.id.view_uncheck).isShown());
    }

    @Test
    public void teacherReadsAnnouncements() {
        AnnounceListActivity list = openAnnouncements(TEACHER);
        RecyclerView rows = list.findViewById(R.id.mRvAnnounce);
        // A teacher gets no child selector.
        assertTrue(!list.findViewById(R.id.mRvStudents).isShown());
        row(rows, 1).performClick();
        waitUntil(50, () -> "下周一上午八点体检，请空腹。".equals(text(list, R.id.mTvContent)));
        assertTrue(!row(rows, 1).findViewById(R.id.view_uncheck).isShown());
    }

    @Test
    public void parentTicksTasksOfATeacherNotice() throws Exception {
        // The notice carries two tasks, both unfinished because complete_datetime is null.
        as(TEACHER, "teacherSendMessage/store", "{\"content\":\"今晚作业\",\"receive_type\":\"class_team\",\"class_team_id\":11,"
                + "\"task_complete_list\":[{\"task\":\"读书\",\"complete_datetime\":null},{\"task\":\"练字\",\"complete_datetime\":null}]}");
        MainActivity main = logIn(GUARDIAN);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        waitUntil(50, () -> "1".equals(text(row(rv, 0), R.id.mMsgView)));
        row(rv, 0).findViewById(R.id.mRlNotice).performClick();
        // Tapping the notice entry hides its badge before the list has even opened.
        assertTrue(!row(rv, 0).findViewById(R.id.mMsgView).isShown());
        NoticeListActivity notices = follow(main, NoticeListActivity.class);
        RecyclerView rows = notices.findViewById(R.id.mRvNotice);
        waitUntil(50, () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("今晚作业", text(row(rows, 0), R.id.mTvContent));
        // The first entry of the notice's nested task list opens the task screen.
        row((RecyclerView) row(rows, 0).findViewById(R.id.mRvTaskOrFile), 0).performClick();

        TaskListActivity tasks = follow(notices, TaskListActivity.class);
        RecyclerView taskRows = tasks.findViewById(R.id.mRvTask);
        // Ticks the second task; the toolbar's round right button then submits and closes the
        // screen.
        row(taskRows, 1).performClick();
        tasks.<cn.elbenex.litedu.widgets.toolbar.MyToolbar>findViewById(R.id.mToolbar).getMRightBtnRound().performClick();
        waitUntil(50, tasks::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // onResume is delivered to the notice list through its own Instrumentation field, read by
        // reflection, so it reloads; 1/2 means one of the two tasks is done.
        ReflectionHelpers.<Instrumentation>getField(notices, "mInstrumentation").callActivityOnResume(notices);
        waitUntil(50, () -> "1/2".equals(text(row((RecyclerView) row(rows, 0).findViewById(R.id.mRvTaskOrFile), 0), R.id.mTvState)));
    }

    @Test
    public void teacherConfirmsLeaveAndOpensPickUpFromNotices() throws Exception {
        String today = LocalDate.now().toString();
        // The parent files a sick leave for today from 08:00 to 17:00 and a pick-up at 23:30,
        // which is why the teacher's badge reads 2.
        as(GUARDIAN, "studentAskForLeaveApply/store", "{\"student_id\":1,\"type\":\"sick\",\"content\":\"发烧\",\"start_datetime\":\""
                + today + " 08:00:00\",\"end_datetime\":\"" + today + " 17:00:00\"}");
        as(GUARDIAN, "studentSign/confirmAppoint", "{\"student_id\":1,\"appoint_time\":\"23:30\"}");
        MainActivity main = logIn(TEACHER);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        waitUntil(50, () -> "2".equals(text(row(rv, 0), R.id.mMsgView)));
        row(rv, 0).findViewById(R.id.mRlNotice).performClick();
        NoticeListForTeacherActivity notices = follow(main, NoticeListForTeacherActivity.class);
        RecyclerView rows = notices.findViewById(R.id.mRvNotice);
        waitUntil(50, () -> rows.getAdapter().getItemCount() == 2);
        // Row 0 is the pick-up notice and row 1 is the leave, whose button turns from 确认 to 已确认
        // after it is confirmed.
        assertEquals("接送预约", text(row(rows, 0), R.id.tv_name));
        assertEquals("确认", text(row(rows, 1), R.id.btn_confirm));
        row(rows, 1).findViewById(R.id.btn_confirm).performClick();
        waitUntil(50, () -> "已确认".equals(text(row(rows, 1), R.id.btn_confirm)));

        row(rows, 0).performClick();
        // Tapping the pick-up notice must open the appointment list; follow is the check.
        follow(notices, AppointmentListActivity.class);
    }

    @Test
    public void parentBooksCancelsAndArrives() {
        MainActivity main = logIn(GUARDIAN);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        row(rv, 0).findViewById(R.id.mRlAppointment).performClick();
        PickUpAppointmentActivity pick = follow(main, PickUpAppointmentActivity.class);
        waitUntil(50, () -> "设置接送时间".equals(text(pick, R.id.mTvTips)));
        ((WheelView<?>) pick.findViewById(R.id.mPickerHour)).setSelectedItemPosition(23);
        ((WheelView<?>) pick.findViewById(R.id.mPickerMinute)).setSelectedItemPosition(45);
        // With the hour wheel at position 23 and the minute wheel at 45, booking and confirming
        // must show 今天 23:45, so the wheel positions match hour and minute.
        click(pick, R.id.mBtnAppointment);
        click(pick, R.id.mTvComfirm);
        waitUntil(50, () -> "今天 23:45".equals(text(pick, R.id.mTvAppointmentTime)));
        assertTrue(pick.findViewById(R.id.mBtnCancel).isShown());

        // Cancelling brings back the default tip; arriving then changes the tip to 接送时间.
        click(pick, R.id.mBtnCancel);
        waitUntil(50, () -> "设置接送时间".equals(text(pick, R.id.mTvTips)));
        assertEquals("取消预约成功！", ShadowToast.getTextOfLatestToast());

        click(pick, R.id.mBtnArrive);
        waitUntil(50, () -> "接送时间".equals(text(pick, R.id.mTvTips)));
        assertEquals("确认到达成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherSeesArrivalsAndCallsTheParent() throws Exception {
        as(GUARDIAN, "studentSign/confirmAppoint", "{\"student_id\":1,\"appoint_time\":\"23:30\"}");
        MainActivity main = logIn(TEACHER);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        waitUntil(50, () -> "1".equals(text(row(rv, 0), R.id.mMsgView)));
        row(rv, 0).findViewById(R.id.mRlNotice).performClick();
        NoticeListForTeacherActivity notices = follow(main, NoticeListForTeacherActivity.class);
        RecyclerView rows = notices.findViewById(R.id.mRvNotice);
        waitUntil(50, () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        AppointmentListActivity arrivals = follow(notices, AppointmentListActivity.class);
        RecyclerView list = arrivals.findViewById(R.id.mRvAppointment);
        waitUntil(50, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(List.of("王芳", "王小明", "预约时间：23:30"),
                List.of(text(row, R.id.mTvParentName), text(row, R.id.mTvChildName), text(row, R.id.mTvAppointmentDate)));

        // The CALL_PHONE grant lets the call button go ahead to its confirm dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.mBtnCallParent).performClick();
        idle();
        click(arrivals, R.id.mTvComfirm);
        // waitForStart gives back the next intent started from the screen; it must be a direct
        // call to the parent's tel: number.
        Intent call = waitForStart(arrivals);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void teacherOpensPersonalGrowth() {
        MainActivity main = logIn(TEACHER);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        // For a teacher the header's class entry reads 个人成长 and opens the teacher's own page.
        assertEquals("个人成长", text(row(rv, 0), R.id.mTvClassTitle));
        row(rv, 0).findViewById(R.id.mRlClass).performClick();
        ShowTeacherActivity page = follow(main, ShowTeacherActivity.class);
        // The page is ready once its image has a drawable.
        waitUntil(50, () -> ((ImageView) page.findViewById(R.id.mImg)).getDrawable() != null);
    }

    /** The home list, once its first refresh (posted 100 ms after start) has been sent. */
    private static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment among the activity's fragments, failing with an
        // AssertionError if there is none.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home");
    }

    /** The row view at an adapter position, after a layout pass. */
    private View row(RecyclerView rv, int position) {
        // Idling first runs pending work; laying out the root rather than the list alone gives the
        // list its size from the screen's layout.
        idle();
        View root = rv.getRootView();
        layOut(root, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** What another user does first, straight on the stand-in: logs in and calls one endpoint. */
    private static void as(String phone, String path, String json) throws Exception {
        // tokenFor logs the phone in; the raw reply must contain "code":0 and is printed as the
        // message if it does not.
        String out = request("POST", path, json, tokenFor(phone));
        assertTrue(out, out.contains("\"code\":0"));
    }

    /** From the home tab's announcement line to the list, with its two announcements loaded. */
    private AnnounceListActivity openAnnouncements(String phone) {
        MainActivity main = logIn(phone);
        RecyclerView rv = main.findViewById(R.id.mHomeRv);
        // The announcement entry is in the header row of the home list.
        row(rv, 0).findViewById(R.id.mRlAnounce).performClick();
        AnnounceListActivity list = follow(main, AnnounceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRvAnnounce);
        // Both announcements must be loaded before the list is returned.
        waitUntil(50, () -> rows.getAdapter().getItemCount() == 2);
        return list;
    }
}
