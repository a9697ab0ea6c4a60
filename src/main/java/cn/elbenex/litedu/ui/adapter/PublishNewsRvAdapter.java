/*
 * Lists news items the user has published, each with text, target, formatted time, a delete
 * control, an image grid and a task and file list. A delete tap is not handled here: it posts a
 * DeleteNewsEvent on the default EventBus with the holder's current adapter position and the item
 * id. remove(int) takes a position one greater than the list index. Both nested lists share the
 * RecycledViewPool passed to the constructor.
 */
package cn.elbenex.litedu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbenex.baselibrary.utils.DateUtil;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.Attachment;
import cn.elbenex.litedu.data.entity.PublishNews;
import cn.elbenex.litedu.data.entity.TaskOrFile;
import cn.elbenex.litedu.data.event.DeleteNewsEvent;
import cn.elbenex.litedu.ui.activity.TaskListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishNewsRvAdapter extends RecyclerView.Adapter<PublishNewsRvAdapter.ViewHolder> {

    private Context context;
    private List<PublishNews> list;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public PublishNewsRvAdapter(Context context, List<PublishNews> list, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
    }

    @NonNull
    @Override
    public PublishNewsRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishNewsRvAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_notice, parent, false), recycledViewPool);
    }

    @Override
    public void onBindViewHolder(@NonNull PublishNewsRvAdapter.ViewHolder holder, final int position) {
        // getImages() is called without a null check, so each PublishNews is assumed to supply a
        // non-null image list.
        if (!list.get(position).getImages().isEmpty()) {
            List<String> urls = list.get(position).getImages();
            ImgRvAdapter imgRvAdapter = new ImgRvAdapter(context, urls, holder.mLayoutManager);
            holder.mRvImg.setAdapter(imgRvAdapter);
            holder.mRvImg.setVisibility(View.VISIBLE);
        } else {
            holder.mRvImg.setVisibility(View.GONE);
        }

        final PublishNews publishNews = list.get(position);
        holder.mTvContent.setText(publishNews.getContent());
        // The target is shown after a fixed label prefix.
        holder.mTvTarget.setText("目标：" + publishNews.getTarget());
        holder.mTvTime.setText(DateUtil.getStringbyString(publishNews.getCreated_at(), "yyyy-MM-dd HH:mm"));
        // The adapter position is read at tap time rather than the bound position, so it reflects
        // any moves or removals since binding, while the id is taken from the item bound now.
        holder.mTvDelete.setOnClickListener(v -> {
            EventBus.getDefault().post(new DeleteNewsEvent(holder.getAdapterPosition(), publishNews.getId()));
        });

        // The list is hidden only when both attachments and tasks are empty; otherwise it gets at
        // most one type-1 entry for the whole task list, then one type-2 entry per attachment, in
        // order.
        if (publishNews.getAttachment_list().isEmpty() && publishNews.getTask_complete_list().isEmpty()) {
            holder.mRvTaskOrFile.setVisibility(View.GONE);
        } else {
            List<TaskOrFile> tmp = new ArrayList<>();
            if (!publishNews.getTask_complete_list().isEmpty()) {
                TaskOrFile taskOrFile = new TaskOrFile(1, publishNews.getTask_complete_list(), null);
                tmp.add(taskOrFile);
            }
            for (Attachment attachment: publishNews.getAttachment_list()) {
                TaskOrFile taskOrFile = new TaskOrFile(2, null, attachment);
                tmp.add(taskOrFile);
            }
            TaskOrFileRvAdapter taskOrFileRvAdapter = new TaskOrFileRvAdapter(context, tmp);
            holder.mRvTaskOrFile.setAdapter(taskOrFileRvAdapter);
            holder.mRvTaskOrFile.setVisibility(View.VISIBLE);

            // Only task entries open TaskListActivity, and only the task list is passed, with no
            // sender name, logo or id.
            taskOrFileRvAdapter.setOnRecyclerViewItemClickListener((view, position1) -> {

                if (tmp.get(position1).getType() == 1) {
                    //任务
                    Intent intent = new Intent(context, TaskListActivity.class);
                    intent.putParcelableArrayListExtra("list", new ArrayList<>(tmp.get(position1).getTaskList()));
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTime, mTvContent, mTvDelete, mTvTarget;
        RecyclerView mRvImg, mRvTaskOrFile;
        GridLayoutManager mLayoutManager;

        ViewHolder(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            mRvImg = itemView.findViewById(R.id.mRvImg);
            mRvTaskOrFile = itemView.findViewById(R.id.mRvTaskOrFile);
            mTvTime = itemView.findViewById(R.id.mTvTime);
            mTvContent = itemView.findViewById(R.id.mTvContent);
            mTvTarget = itemView.findViewById(R.id.mTvTarget);
            mTvDelete = itemView.findViewById(R.id.mTvDelete);

            // The image grid has three columns, and the same manager is shared with each
            // ImgRvAdapter bound into the row.
            mLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            //设置布局管理器
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mLayoutManager.setRecycleChildrenOnDetach(true);
            mLayoutManager.setAutoMeasureEnabled(true);
            mRvImg.setNestedScrollingEnabled(false);
            mRvImg.setLayoutManager(mLayoutManager);
            mRvImg.setRecycledViewPool(recycledViewPool);

            LinearLayoutManager taskLayoutManager = new LinearLayoutManager(itemView.getContext());
            //设置布局管理器
            taskLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            taskLayoutManager.setRecycleChildrenOnDetach(true);
            taskLayoutManager.setAutoMeasureEnabled(true);
            mRvTaskOrFile.setNestedScrollingEnabled(false);
            mRvTaskOrFile.setLayoutManager(taskLayoutManager);
            mRvTaskOrFile.setRecycledViewPool(recycledViewPool);
        }
    }

    /**
     * A null argument empties the list; otherwise the same list object is cleared and refilled.
     */
    public void reSetData(List<PublishNews> list) {
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends items and redraws every row.
     */
    public void addData(List<PublishNews> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * pos is one past the list index: remove(3) drops list element 2 and reports row 3 as removed,
     * so pos must be at least 1.
     */
    public void remove(int pos) {
        list.remove(pos - 1);
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}
