/*
 * Same day-grouped draft list as the image adapter, but each day's items appear in one vertical
 * list drawn by DraftBoxVideoSubRvAdapter from item_draft_box_video. The editing flag starts on
 * unless the type is "draftbox" and reaches each sub-adapter when its row binds. Calling
 * changeModel, with its full refresh, pushes a new value to all rows. The shared RecycledViewPool
 * lets the nested lists reuse one another's item views.
 */
package cn.elbenex.litedu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.DraftBox;
import cn.elbenex.litedu.data.entity.DraftBoxSub;

import java.util.List;

/**
 * Description: 视频分类
 */

public class DraftBoxVideoRvAdapter extends RecyclerView.Adapter<DraftBoxVideoRvAdapter.ViewHolder> {

    private Context context;
    private List<DraftBox> list;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private String draftBoxType;
    /**
     * Null or any type besides "draftbox" makes this start true.
     */
    private boolean changeModel;

    public DraftBoxVideoRvAdapter(Context context, List<DraftBox> list, RecyclerView.RecycledViewPool recycledViewPool, String draftBoxType) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
        this.draftBoxType = draftBoxType;
        if (!"draftbox".equals(this.draftBoxType)) {
            changeModel = true;
        }
    }

    /**
     * 转换模式，成为可编辑状态
     */
    public void changeModel(boolean changeModel) {
        this.changeModel = changeModel;
        // Enabling edit mode calls setUncheck on every group so no earlier selection carries over;
        // disabling keeps the selections.
        if (this.changeModel) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setUncheck();
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the caller's list object; a null l throws from addAll.
     */
    public void reSetData(List<DraftBox> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    /**
     * Live list, not a copy.
     */
    public List<DraftBox> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_draft_box_video, parent, false), recycledViewPool);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final List<DraftBoxSub> l = list.get(position).getImgs();
        // Rebuilt on each bind so the sub-adapter always sees the current changeModel value.
        holder.mRecyclerView.setAdapter(new DraftBoxVideoSubRvAdapter(changeModel, context, l, draftBoxType));
        holder.mTvTimeMonth.setText(list.get(position).getTo_month() + "月");
        holder.mTvTimDay.setText(list.get(position).getTo_day());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView mTvTimDay, mTvTimeMonth;

        ViewHolder(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            // Uses the mRvSub id, unlike the image adapter's mRecyclerView, to match the video
            // item layout.
            mRecyclerView = itemView.findViewById(R.id.mRvSub);
            mTvTimDay = itemView.findViewById(R.id.mTvTimDay);
            mTvTimeMonth = itemView.findViewById(R.id.mTvTimeMonth);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Detached inner lists give their children back to the shared pool.
            linearLayoutManager.setRecycleChildrenOnDetach(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}
