package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.UserUtil;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.MyKidsActivity;
import cn.elbenex.litedu.ui.activity.StudentMsgActivity;
import cn.elbenex.litedu.ui.fragment.main.SchoolFragment;
import cn.elbenex.litedu.widgets.toolbar.MyToolbar;

/** J37–J40, J42, J43: the personal tab. */
public class PersonalJobsTest extends AppTest {

    /** Logged in, on the personal tab once it shows the user. */
    private MainActivity personal(String phone) {
        MainActivity main = logIn(phone);
        ((ViewGroup) main.findViewById(R.id.mTab)).getChildAt(4).performClick();
        View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SchoolFragment).findFirst().get().getView();
        waitUntil(() -> ((TextView) tab.findViewById(R.id.mTvName)).getText().length() > 0);
        return main;
    }

    /** The row at `position` once the list has it, laid out. */
    private View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        waitUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void toolbarButton(Activity screen) {
        ((MyToolbar) screen.findViewById(R.id.mToolbar)).getMRightBtnRound().performClick();
        idle();
    }

    @Test
    public void j37EditAKidsRemarkAndName() {
        MainActivity main = personal(GUARDIAN);
        click(main, R.id.mItemMyKids);
        MyKidsActivity kids = follow(main, MyKidsActivity.class);
        View first = row(kids, R.id.mRvKids, 0);
        assertTrue(texts(first).contains("S2024001"));
        first.findViewById(R.id.mBtnEdit).performClick();
        StudentMsgActivity kid = follow(kids, StudentMsgActivity.class);
        assertEquals("对花生过敏", ((TextView) kid.findViewById(R.id.mTvRemark)).getText().toString());

        click(kid, R.id.mRlName);
        type(kid, R.id.mEtName, "");
        toolbarButton(kid);
        assertEquals("名字不能为空！", ShadowToast.getTextOfLatestToast());
        type(kid, R.id.mEtName, "王晓明");
        toolbarButton(kid);
        waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(kid, R.id.mRlRemark);
        type(kid, R.id.mEtRemark, "对鸡蛋过敏");
        toolbarButton(kid);
        waitUntil(() -> "对鸡蛋过敏".equals(((TextView) kid.findViewById(R.id.mTvRemark)).getText().toString()));
        assertEquals("王晓明", UserUtil.Companion.getUser().getStudents().get(0).getName());

        assertTrue(texts(row(start(MyKidsActivity.class), R.id.mRvKids, 0)).contains("王晓明"));
    }
}
