/*
 * Shows a vertical list of months, each row holding its own seven-column grid of day cells backed
 * by a DaysRvAdapter. Every month row's grid is given the RecycledViewPool passed to the
 * constructor, so day cell views can be reused between months. Clicking a day cell whose day
 * string is not empty posts a PickerEvent with the month index, the cell index and that cell's
 * DateBean to the default EventBus, so selections reach only subscribers registered there.
 */
package cn.elbenex.baselibrary.widgets.calendar_date_picker;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.elbenex.baselibrary.R;
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MonthRvAdapter extends RecyclerView.Adapter<MonthRvAdapter.ViewHolder> {

    private Context context;
    private List<Month> list;
    private RecyclerView.RecycledViewPool recycledViewPool;
    public MonthRvAdapter(Context context, List<Month>list, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_date_picker,parent,false);
        return new ViewHolder(view,recycledViewPool);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A fresh DaysRvAdapter is built on every bind and replaces whatever adapter a recycled
        // holder still had, so the grid always shows this position's days.
        final List<DateBean> childs = list.get(position).getDays();
        final DaysRvAdapter adapter = new DaysRvAdapter(context, childs);
        holder.mRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseRvAdapter.OnRecyclerViewItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
            @Override
            public void onItemClick(View view, int subPosition) {
                // Cells with an empty day string post nothing.
                if (!((DateBean) adapter.getItem(subPosition)).day.isEmpty()) {
                    // The month position was captured when this row was bound, so the event
                    // reports the month index the row had at bind time.
                    EventBus.getDefault().post(new PickerEvent(position, subPosition, childs.get(subPosition)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{

        RecyclerView mRecyclerView;

        ViewHolder(View itemView,RecyclerView.RecycledViewPool recycledViewPool){
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.mRvSub);
            // Seven columns, so cell index i sits in row i / 7 and column i % 7; for example,
            // index 9 is row 1, column 2.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 7);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // When a grid is detached, its day views go back into the shared pool for other months
            // to reuse.
            layoutManager.setRecycleChildrenOnDetach(true);
            layoutManager.setAutoMeasureEnabled(true);
            // The inner grid does not scroll by itself; scrolling is left to the outer month list.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
    }
}
