/*
 * Shows lesson plans as collapsible rows, each with a title bar (name, date, arrow) and a detail
 * panel that holds a nested list of the plan's blocks. The expanded state is kept on each
 * LessonPlan in the shared list. Tapping a title flips that flag and asks the adapter to rebind
 * the row, and the rebind shows or hides the panel and sets the arrow angle. Every nested list
 * draws views from the one RecycledViewPool passed in, and the presenter is handed on to each
 * detail adapter.
 */
package cn.elbenex.litedu.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.LessonPlan;
import cn.elbenex.litedu.presenter.LessonPlanPresenter;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;

import java.util.List;

public class LessonPlanRvAdapter extends RecyclerView.Adapter<LessonPlanRvAdapter.ViewHolder> {

    private Context context;
    private LessonPlanPresenter presenter;
    private List<LessonPlan> list;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public LessonPlanRvAdapter(Context context, LessonPlanPresenter presenter, List<LessonPlan> list, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
        this.presenter = presenter;
    }

    /**
     * Clears and refills the list object given to the constructor rather than replacing it, so a
     * caller holding that same list sees the change; if the argument is that very list, clear()
     * empties it first and nothing is added back.
     */
    public void reSetData(List<LessonPlan> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LessonPlanRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lesson_plan, parent, false), recycledViewPool);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public void onBindViewHolder(@NonNull LessonPlanRvAdapter.ViewHolder holder, final int position) {
        // Only expanded rows build a detail adapter; a collapsed row just hides the panel and
        // leaves whatever adapter a recycled holder already had.
        if (list.get(position).isExpan()) {
            holder.mLlDetail.setVisibility(View.VISIBLE);

            List<LessonPlan.LessonDetail> temp = list.get(position).getBlock_list();
            // The first block is flagged to show its remark; an empty block list flags nothing.
            if (temp.size() > 0) {
                (temp.get(0)).setShowRemark(true);
            }
            // A fresh detail adapter is made on each bind, receiving the presenter, the schedule
            // id and the whole plan along with its blocks.
            LessonPlanDetailRvAdapter adapter = new LessonPlanDetailRvAdapter(context, temp, presenter, list.get(position).getCourse_schedule_id(), list.get(position));
            holder.mRecyclerView.setAdapter(adapter);
        } else {
            holder.mLlDetail.setVisibility(View.GONE);
        }

        // The angle is set without animation here so a recycled holder starts at the right angle:
        // 180 for expanded, 0 for collapsed.
        final float targetRotation = list.get(position).isExpan() ? 180.0f : 0.0f;

        holder.mViewArrow.setRotation(targetRotation);
        holder.mRlTitle.setOnClickListener(v -> {
            // The fade must begin before the flag changes so that the visibility switch done by
            // the rebind below is animated over 300 ms.
            TransitionManager.beginDelayedTransition(holder.mLlMain, new Fade().setDuration(300));
            list.get(position).setExpan(!list.get(position).isExpan());
            // Collapsing a row pauses the player held by VideoViewManager's single instance, so
            // playback does not go on under a hidden panel.
            if (!list.get(position).isExpan()) {
                VideoViewManager.instance().pause();
            }
            // The rebind triggered here applies the new visibility; the animation after it then
            // turns the arrow from its old angle to 180 or 0 over 250 ms.
            notifyItemChanged(position);
            float targetRotation2 = list.get(position).isExpan() ? 180.0f : 0.0f;
            holder.mViewArrow.animate().rotation(targetRotation2).setDuration(250).start();
        });

        holder.mTvTitle.setText(list.get(position).getName());
        holder.mTvTime.setText(list.get(position).getTo_date());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        LinearLayout mLlDetail;
        LinearLayout mLlMain;
        RelativeLayout mRlTitle;
        View mViewArrow;
        TextView mTvTitle;
        TextView mTvTime;

        ViewHolder(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.mRvLessonDetail);
            mRlTitle = itemView.findViewById(R.id.mRlTitle);
            mLlDetail = itemView.findViewById(R.id.mLlDetail);
            mLlMain = itemView.findViewById(R.id.mLlMain);
            mViewArrow = itemView.findViewById(R.id.mViewArrow);
            mTvTitle = itemView.findViewById(R.id.mTvTitle);
            mTvTime = itemView.findViewById(R.id.mTvTime);

            // Each holder gets its own vertical layout manager, while recycling children on detach
            // hands their views back to the shared pool when the inner list is detached; nested
            // scrolling is off so the inner list does not scroll by itself inside the outer one.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            //设置布局管理器
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setRecycleChildrenOnDetach(true);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
    }

    /**
     * Every row reports the same view type, so any recycled holder can be reused for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
