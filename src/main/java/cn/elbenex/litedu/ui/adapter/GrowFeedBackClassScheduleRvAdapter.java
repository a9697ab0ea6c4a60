/*
 * Shows dated schedule rows from a StudentFeedbackResponse. Each row has a nested vertical list of
 * AfterSchoolFeedback entries drawn by GrowFeedBackClassScheduleSubRvAdapter, and the nested lists
 * share one RecycledViewPool. reSetData replaces the rows and addData appends more, each followed
 * by a full refresh. Tapping an entry opens FeedbackListActivity with a one-item list holding just
 * that entry.
 */
package cn.elbenex.litedu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback;
import cn.elbenex.litedu.data.response.StudentFeedbackResponse;
import cn.elbenex.litedu.ui.activity.FeedbackListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 课程表
 */

public class GrowFeedBackClassScheduleRvAdapter extends RecyclerView.Adapter<GrowFeedBackClassScheduleRvAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list object, cleared and refilled by reSetData and grown by addData.
     */
    private List<StudentFeedbackResponse.Schedule> list;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public GrowFeedBackClassScheduleRvAdapter(Context context, List<StudentFeedbackResponse.Schedule> list, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
    }

    public void reSetData(List<StudentFeedbackResponse.Schedule> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, so 10 rows plus 5 new ones make the adapter report 15. A
     * null l fails in addAll.
     */
    public void addData(List<StudentFeedbackResponse.Schedule> l) {
        list.addAll(l);
        notifyDataSetChanged();
    }

    /**
     * Exposes the live list rather than a copy.
     */
    public List<StudentFeedbackResponse.Schedule> getData() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_schedule, parent, false), recycledViewPool);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final List<AfterSchoolFeedback> l = list.get(position).getStudent_manifests();
        final GrowFeedBackClassScheduleSubRvAdapter adapter = new GrowFeedBackClassScheduleSubRvAdapter(context, l);
        holder.mRecyclerView.setAdapter(adapter);
        // The listener sits on a sub-adapter built fresh on this bind, so pos indexes the current
        // row's entries.
        adapter.setOnRecyclerViewItemClickListener((view, pos) -> {
            Intent intent = new Intent(context, FeedbackListActivity.class);
            // This local list shadows the adapter's field inside the lambda; the field is not
            // touched here.
            List<AfterSchoolFeedback> list = new ArrayList<>();
            list.add(adapter.getItem(pos));
            // The extras are a single-element list under "list", a single flag set to true, and a
            // type extra.
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
            intent.putExtra("single", true);
            intent.putExtra("type", "");
            context.startActivity(intent);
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
            // Children go back to the shared pool when an inner list detaches, so other rows can
            // reuse them.
            linearLayoutManager.setRecycleChildrenOnDetach(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
    }

    /**
     * Because the view type is constant, every row is built from item_class_schedule.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}
