/*
 * Checks MyRecyclerView's load-more trigger using a vertical linear manager, one header and twenty
 * 100 px rows in a 480 by 500 viewport. Each simulated stop measures, lays out and reports
 * SCROLL_STATE_IDLE. A counter records how often the loading listener fires.
 */
package cn.elbenex.baselibrary.widgets.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRecyclerViewTest {

    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 20;
        }
    }

    @Test
    public void loadsMoreOnceWhenStoppedAtTheEndUntilCompleteAndNotAfterNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyRecyclerView list = new MyRecyclerView(activity);
        activity.setContentView(list);
        list.setVLinerLayoutManager();
        list.addHeaderView(new TextView(activity));
        list.setAdapter(new Rows());
        int[] loads = {0};
        list.setLoadingListener(() -> loads[0]++);
        Runnable stopScroll = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 500);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        };

        // At the top, the last visible row is far from the end, so stopping here loads nothing.
        stopScroll.run();
        assertEquals(0, loads[0]);
        list.scrollToPosition(20);
        stopScroll.run();
        // A second stop at the end adds no load while the first load has not been completed.
        stopScroll.run();
        assertEquals(1, loads[0]);
        // The adapter read back belongs to the list and reports 22 items against the 20 data rows,
        // which includes the added header.
        assertEquals(22, list.getAdapter().getItemCount());
        // loadMoreComplete clears the pending load, so the next stop at the end loads again.
        list.loadMoreComplete();
        stopScroll.run();
        assertEquals(2, loads[0]);
        // Once noMore is set, a stop at the end no longer calls the listener.
        list.setNoMore(true);
        stopScroll.run();
        assertEquals(2, loads[0]);
    }
}
