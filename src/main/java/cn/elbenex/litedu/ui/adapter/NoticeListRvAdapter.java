/*
 * Binds notices into rows showing an avatar, sender name, optional identity line, text and
 * formatted time, plus two nested lists: an image grid and a list of task and file entries. Only
 * teacher messages and the two splendid-moment types can show the nested lists; every other type
 * hides both. For those types the entries are rebuilt on each bind as TaskOrFile objects, and
 * tapping a task entry opens TaskListActivity with the task list and sender details as extras.
 * Both nested lists of every row share the RecycledViewPool given to the constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbenex.baselibrary.utils.DateUtil;
import cn.elbenex.baselibrary.utils.StringUtil;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.Attachment;
import cn.elbenex.litedu.data.entity.Notice;
import cn.elbenex.litedu.data.entity.TaskOrFile;
import cn.elbenex.litedu.ui.activity.TaskListActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class NoticeListRvAdapter extends RecyclerView.Adapter<NoticeListRvAdapter.ViewHolder> {

    private Context context;
    private List<Notice> list;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public NoticeListRvAdapter(Context context, List<Notice> list, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.list = list;
        this.recycledViewPool = recycledViewPool;
    }

    @NonNull
    @Override
    public NoticeListRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false), recycledViewPool);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeListRvAdapter.ViewHolder holder, int position) {
        Notice notice = list.get(position);
        // Without a logo a local drawable is shown uncropped; with one, the image is loaded
        // circle-cropped and falls back to another drawable if loading fails.
        if (StringUtil.isEmpty(notice.getLogo())) {
            Glide.with(context).load(R.drawable.ic_file_system).into(holder.mImgHead);
        } else {
            Glide.with(context).load(notice.getLogo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(new RequestOptions().error(R.drawable.ic_media_preload))
                    .into(holder.mImgHead);
        }

        // An empty name falls back to the teacher's name.
        if (notice.getName().isEmpty()) {
            holder.mTvName.setText(notice.getTeacher_name());
        } else {
            holder.mTvName.setText(notice.getName());
        }
        // GONE rather than INVISIBLE, so an empty identity takes no space, and a recycled holder
        // is made visible again when a value is present.
        if (StringUtil.isEmpty(notice.getUser_identity())) {
            holder.mTvCourseName.setVisibility(View.GONE);
        } else {
            holder.mTvCourseName.setVisibility(View.VISIBLE);
            holder.mTvCourseName.setText(notice.getUser_identity());
        }

        holder.mTvContent.setText(notice.getContent());
        // created_at is reformatted by DateUtil into the "yyyy-MM-dd HH:mm" pattern.
        holder.mTvTime.setText(DateUtil.getStringbyString(notice.getCreated_at(), "yyyy-MM-dd HH:mm"));

        if ("teacher_send_message".equals(notice.getNotice_type()) || "splendid_moment".equals(notice.getNotice_type()) || "splendid_moment_allow".equals(notice.getNotice_type())) {
            // A null or empty image list hides the grid; ImgRvAdapter is also given this holder's
            // three-column grid layout manager.
            if (list.get(position).getImages() != null && !list.get(position).getImages().isEmpty()) {
                List<String> urls = list.get(position).getImages();
                ImgRvAdapter imgRvAdapter = new ImgRvAdapter(context, urls, holder.mLayoutManager);
                holder.mRvImg.setAdapter(imgRvAdapter);
                holder.mRvImg.setVisibility(View.VISIBLE);
            } else {
                holder.mRvImg.setVisibility(View.GONE);
            }

            // Splendid-moment notices always show the task/file list, since they get a built entry
            // below even with no tasks or attachments; a teacher message shows it only when it has
            // tasks or attachments.
            if (notice.getAttachment_list().isEmpty() && notice.getTask_complete_list().isEmpty()
                    && !"splendid_moment".equals(notice.getNotice_type())
                    && !"splendid_moment_allow".equals(notice.getNotice_type())) {
                holder.mRvTaskOrFile.setVisibility(View.GONE);
            } else {
                List<TaskOrFile> tmp = new ArrayList<>();
                if ("splendid_moment".equals(notice.getNotice_type())
                        || "splendid_moment_allow".equals(notice.getNotice_type())) {
                    // splendid_moment_allow maps to type 3 and splendid_moment to 4; the entry
                    // carries the moment id and start date, and tasks and attachments are not
                    // listed for these two types.
                    int type = "splendid_moment_allow".equals(notice.getNotice_type()) ? 3 : 4;
                    TaskOrFile taskOrFile = new TaskOrFile(type, notice.getSplendid_moment_id(), notice.getSplendid_moment_start_date());
                    tmp.add(taskOrFile);
                } else {
                    // A teacher message yields at most one type-1 entry holding its whole task
                    // list, carrying sender name, logo, identity and notice id for the task
                    // screen, then one type-2 entry per attachment in list order; for example 2
                    // tasks and 3 attachments give 4 entries, the task entry first.
                    if (!notice.getTask_complete_list().isEmpty()) {
                        //任务不为空
                        TaskOrFile taskOrFile = new TaskOrFile(1, notice.getTask_complete_list(), null);
                        taskOrFile.setTeacherName(notice.getTeacher_name());
                        taskOrFile.setTeacherLogo(notice.getLogo());
                        taskOrFile.setTeacherCourse(notice.getUser_identity());
                        taskOrFile.setId(notice.getId());
                        tmp.add(taskOrFile);
                    }
                    for (Attachment attachment : notice.getAttachment_list()) {
                        TaskOrFile taskOrFile = new TaskOrFile(2, null, attachment);
                        tmp.add(taskOrFile);
                    }
                }

                TaskOrFileRvAdapter taskOrFileRvAdapter = new TaskOrFileRvAdapter(context, tmp);
                holder.mRvTaskOrFile.setAdapter(taskOrFileRvAdapter);
                holder.mRvTaskOrFile.setVisibility(View.VISIBLE);

                // Only type-1 entries respond here; taps on file or splendid-moment entries do
                // nothing in this listener.
                taskOrFileRvAdapter.setOnRecyclerViewItemClickListener((view, position1) ->

                {

                    if (tmp.get(position1).getType() == 1) {
                        //任务
                        Intent intent = new Intent(context, TaskListActivity.class);
                        // The task list is copied into a new ArrayList because
                        // putParcelableArrayListExtra takes an ArrayList.
                        intent.putParcelableArrayListExtra("list", new ArrayList<>(tmp.get(position1).getTaskList()));
                        intent.putExtra("name", tmp.get(position1).getTeacherName());
                        intent.putExtra("course", tmp.get(position1).getTeacherCourse());
                        intent.putExtra("logo", tmp.get(position1).getTeacherLogo());
                        intent.putExtra("id", tmp.get(position1).getId());
                        context.startActivity(intent);
                    }
                });
            }

        } else {
            // Both nested lists must be hidden explicitly because a recycled holder may have shown
            // them for an earlier notice.
            holder.mRvImg.setVisibility(View.GONE);
            holder.mRvTaskOrFile.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgHead;
        TextView mTvName, mTvContent, mTvTime, mTvCourseName;
        RecyclerView mRvImg, mRvTaskOrFile;
        GridLayoutManager mLayoutManager;

        ViewHolder(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            mImgHead = itemView.findViewById(R.id.mImgHead);
            mTvName = itemView.findViewById(R.id.mTvName);
            mTvCourseName = itemView.findViewById(R.id.mTvCourseName);
            mRvImg = itemView.findViewById(R.id.mRvImg);
            mRvTaskOrFile = itemView.findViewById(R.id.mRvTaskOrFile);
            mTvTime = itemView.findViewById(R.id.mTvTime);
            mTvContent = itemView.findViewById(R.id.mTvContent);

            // Images are laid out three to a row; this same manager is handed to each ImgRvAdapter
            // bound into the row.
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
     * A null argument just empties the list; otherwise the same list object is cleared and
     * refilled.
     */
    public void reSetData(List<Notice> list) {
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and redraws every row, not only the inserted range.
     */
    public void addData(List<Notice> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A single view type keeps all holders interchangeable.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
