/*
 * Shows a vertical list of dated schedule rows, each holding a nested list of classes drawn by
 * ClassScheduleSubRvAdapter. All nested lists share one RecycledViewPool from the caller, so inner
 * item views move between rows instead of being inflated for each row. Tapping a class opens
 * LessonPlanActivity with its course id and the row's date, or shows a toast when the id is 0.
 */
package cn.elbenex.litedu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.ClassSchedule;
import cn.elbenex.litedu.ui.activity.LessonPlanActivity;

import java.util.List;

/**
 * Description: 课程表
 */

public class ClassScheduleRvAdapter extends RecyclerView.Adapter<ClassScheduleRvAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so reSetData clears and refills the caller's own list object.
     */
    private List<ClassSchedule> list;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public ClassScheduleRvAdapter(Context context, List<ClassSchedule> list, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
    }

    /**
     * A null argument leaves the list empty; for example, a call with null after three rows leaves
     * zero rows.
     */
    public void reSetData(List<ClassSchedule> l) {
        list.clear();
        if (null != l) {
            list.addAll(l);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_schedule, parent, false), recycledViewPool);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final List<ClassSchedule.Class> l = list.get(position).getSchool_course_schedules();
        // A fresh sub-adapter is built on every bind, so the inner click listener always reads the
        // classes of the current position.
        final ClassScheduleSubRvAdapter adapter = new ClassScheduleSubRvAdapter(context, l);
        holder.mRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener((view, pos) -> {
            // A course id of 0 is the only case treated as having no lesson plan.
            if (l.get(pos).getSchool_course_id() != 0) {
                Intent intent = new Intent(context, LessonPlanActivity.class);
                intent.putExtra("id", l.get(pos).getSchool_course_id());
                intent.putExtra("class_time", list.get(position).getTo_date());
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "暂无课程教案", Toast.LENGTH_SHORT).show();
            }
        });
        holder.mTvTime.setText(list.get(position).getTo_date());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView mTvTime;

        ViewHolder(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.mRvSub);
            mTvTime = itemView.findViewById(R.id.mTvTimes);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // When this inner list is detached, its children go back to the shared pool so other
            // rows can reuse them.
            linearLayoutManager.setRecycleChildrenOnDetach(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            // With nested scrolling off and auto-measure on, the inner list sizes to its content
            // while the outer list does the scrolling.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
    }

    /**
     * There is only one view type, which is why onCreateViewHolder has just a default branch.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}
