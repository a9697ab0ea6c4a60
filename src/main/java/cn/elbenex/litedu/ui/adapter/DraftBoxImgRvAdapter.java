/*
 * Lists draft entries grouped by day. Each group shows its month and day and a three-column grid
 * of items drawn by DraftBoxImgGrideRvAdapter. The changeModel flag is passed into each grid
 * adapter at bind time, so toggling it through changeModel and the full refresh that follows
 * rebuilds every grid in the new mode. The nested grids share the caller's RecycledViewPool.
 */
package cn.elbenex.litedu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
 * Description: 分类的区分适配器
 */

public class DraftBoxImgRvAdapter extends RecyclerView.Adapter<DraftBoxImgRvAdapter.ViewHolder> {

    private Context context;
    private List<DraftBox> list;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private String draftBoxType;
    /**
     * Starts true for any draftBoxType other than "draftbox", including null, because equals is
     * called on the literal.
     */
    private boolean changeModel;

    public DraftBoxImgRvAdapter(Context context, List<DraftBox> list, RecyclerView.RecycledViewPool recycledViewPool, String draftBoxType) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
        this.draftBoxType = draftBoxType;
        if (!"draftbox".equals(this.draftBoxType)) {
            changeModel = true;
        }
    }

    /**
     * Returns the live backing list, so edits made through it show only after a notify call.
     */
    public List<DraftBox> getList() {
        return list;
    }

    /**
     * 转换模式，成为可编辑状态
     */
    public void changeModel(boolean changeModel) {
        this.changeModel = changeModel;
        // Turning the mode on clears each DraftBox's checked state first; turning it off leaves
        // the states as they are.
        if (this.changeModel) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setUncheck();
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_draft_box_img, parent, false), recycledViewPool);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final List<DraftBoxSub> l = list.get(position).getImgs();
        // The grid adapter is recreated on each bind with the current flag, which is how a mode
        // change reaches rows already on screen.
        holder.mRecyclerView.setAdapter(new DraftBoxImgGrideRvAdapter(changeModel, context, l, draftBoxType));
        // The month text gets the 月 suffix, so a to_month of 5 reads 5月.
        holder.mTvTimeMonth.setText(list.get(position).getTo_month() + "月");
        holder.mTvTimDay.setText(list.get(position).getTo_day());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * l must not be null, since it is passed straight to addAll.
     */
    public void reSetData(List<DraftBox> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView mTvTimDay, mTvTimeMonth;

        ViewHolder(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.mRecyclerView);
            mTvTimDay = itemView.findViewById(R.id.mTvTimDay);
            mTvTimeMonth = itemView.findViewById(R.id.mTvTimeMonth);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            gridLayoutManager.setRecycleChildrenOnDetach(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}
