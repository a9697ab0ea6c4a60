/*
 * Tests BaseRvAdapter through a subclass that binds each string into simple_list_item_1's text1
 * view and registers that view for child clicks. An observer records each RecyclerView
 * notification the adapter sends. This lets each test check both the resulting data list and the
 * exact notification raised for a removal, a bulk add or a child click.
 */
package cn.elbenex.baselibrary.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRvAdapterTest {

    static class Adapter extends BaseRvAdapter<String> {
        Adapter(List<String> data) {
            super(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Registers text1 for child clicks, which the third test then performs.
            helper.setText(android.R.id.text1, item).setOnClickListener(android.R.id.text1, new OnItemChildClickListener());
        }
    }

    static class Observer extends RecyclerView.AdapterDataObserver {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onChanged() {
            calls.add("changed");
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            calls.add("removed " + positionStart);
        }
    }

    private final Adapter adapter = new Adapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
    private final Observer observer = new Observer();

    @Test
    public void removeHaveHeadTakesThePositionCountingTheHeader() {
        adapter.registerAdapterDataObserver(observer);
        // Position 2 counts a header slot, so the call removes data index 1 ("b") yet notifies a
        // removal at position 2.
        adapter.removeHaveHead(2);
        assertEquals(Arrays.asList("a", "c"), adapter.getData());
        assertEquals(Arrays.asList("removed 2"), observer.calls);
    }

    @Test
    public void addDataNotifiesAWholeChange() {
        // AddMediaRvAdapter drops its add slot from onChanged once ten entries are there.
        adapter.registerAdapterDataObserver(observer);
        // Adding one item to three gives four rows and must raise a single onChanged, not a range
        // insert.
        adapter.addData(Arrays.asList("d"));
        assertEquals(4, adapter.getItemCount());
        assertEquals(Arrays.asList("changed"), observer.calls);
    }

    @Test
    public void aChildClickReachesTheListenerWithTheRowPosition() {
        final List<String> clicks = new ArrayList<>();
        adapter.setOnRecyclerViewItemChildClickListener((a, view, position) -> clicks.add(a.getItem(position) + " " + position));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding position 1 puts "b" in the holder, so the listener has to map the click back to
        // that row and report "b 1".
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(android.R.id.text1).performClick();
        assertEquals(Arrays.asList("b 1"), clicks);
    }
}
