/*
 * Binds a list of Share entries to rows built from item_share, and hands them to a RecyclerView.
 * Each row shows a circle-cropped author avatar loaded with Glide, author text, content, like and
 * comment counts, a formatted creation time and an optional location. When the share has media,
 * the row also shows a nested 3-column image grid. A tap on the row or the grid opens
 * ShareDetailActivity with type 1, and a tap on the comment area opens it with type 2. A tap on
 * the like area switches the icon locally and reports to the LikeClickListener.
 */
package cn.elbenex.litedu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elbenex.baselibrary.utils.AnimationUtil;
import cn.elbenex.baselibrary.utils.DateUtil;
import cn.elbenex.baselibrary.utils.StringUtil;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.Share;
import cn.elbenex.litedu.ui.activity.ShareDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ShareRvAdapter extends RecyclerView.Adapter<ShareRvAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list object, not a copy. reSetData, clearData and addData change it in
     * place, so the caller sees every change.
     */
    private List<Share> list;
    private LikeClickListener mLikeClickListener;
    /**
     * Every row's image grid gets this same pool, so the nested grids reuse each other's image
     * item views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * This may stay null, and then a like tap only changes the icon and animation.
     */
    public void setLikeClickListener(LikeClickListener mLikeClickListener) {
        this.mLikeClickListener = mLikeClickListener;
    }

    public ShareRvAdapter(Context context, List<Share> list, RecyclerView.RecycledViewPool mRecycledViewPool) {
        this.context = context;
        this.list = list;
        recycledViewPool = mRecycledViewPool;
    }

    /**
     * Reads straight from the list, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public Share getItem(int position) {
        return list.get(position);
    }

    @Override
    public ShareRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share, parent, false);
        return new ViewHolder(view, recycledViewPool);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ShareRvAdapter.ViewHolder holder, final int position) {

        ShareRvAdapter adapter = this;
        final Share share = list.get(position);
        // A null or empty media list hides the grid. Otherwise every bind builds a new
        // ShareImgRvAdapter for that share's media.
        if (share.getMedia_list() != null && !share.getMedia_list().isEmpty()) {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setAdapter(new ShareImgRvAdapter(context, share.getMedia_list()));
        } else {
            holder.mRecyclerView.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(share.getAuth_logo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.mImgHead);
        holder.mTvName.setText(share.getAuth_name());
        holder.mTvWho.setText(share.getAuth_title());
        holder.mTvContent.setText(share.getContent());
        // Appending "" turns the int into text, because setText(int) would treat the number as a
        // string resource id.
        holder.mTvLikeCount.setText(share.getGive_likes_count() + "");
        holder.mTvCommentCount.setText(share.getComments_count() + "");
        holder.mTvTime.setText(DateUtil.getStringbyString(share.getCreated_at(), "yyyy-MM-dd HH:mm:ss"));
        // The initial icon is red when the user's own like number is above zero, and gray at zero.
        if (share.getMy_give_like_number() > 0) {
            holder.mViewLike.setBackgroundResource(R.drawable.ic_like_red);
        } else {
            holder.mViewLike.setBackgroundResource(R.drawable.ic_like_gray);
        }
        // The lambda keeps this bind's share and position. It only swaps the icon, and the big
        // heart animates only when liking. The count text and the share's like number stay
        // unchanged here. isLike is worked out at tap time, so a number of 0 reports true and a
        // number of 2 reports false.
        holder.mLlLike.setOnClickListener(v -> {
            if (share.getMy_give_like_number() > 0) {
                holder.mViewLike.setBackgroundResource(R.drawable.ic_like_gray);
            } else {
                AnimationUtil.showViewAftrtHind(holder.mViewLikeBig);
                holder.mViewLike.setBackgroundResource(R.drawable.ic_like_red);
            }
            if (null != mLikeClickListener) {
                mLikeClickListener.onLikeClick(position, share.getMy_give_like_number() == 0);
            }
        });
        // An empty site hides the whole location frame, and a non-empty one also fills its text.
        if (StringUtil.isEmpty(share.getSite())) {
            holder.mFlLocation.setVisibility(View.GONE);
        } else {
            holder.mFlLocation.setVisibility(View.VISIBLE);
            holder.mTvLocation.setText(share.getSite());
        }
        // The row and the comment area open the same activity with the same id, and only the type
        // extra differs: 1 for the row, 2 for comments.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(adapter.context, ShareDetailActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("id", share.getId());
            adapter.context.startActivity(intent);
        });
        // Tapping the image grid opens the detail page too; the touch is not consumed
        holder.mRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                Intent intent = new Intent(adapter.context, ShareDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", share.getId());
                adapter.context.startActivity(intent);
            }
            return false;
        });
        holder.mLlComment.setOnClickListener(v -> {
            Intent intent = new Intent(adapter.context, ShareDetailActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("id", share.getId());
            adapter.context.startActivity(intent);
        });
    }

    /**
     * A null argument just empties the list, and in every case notifyDataSetChanged rebinds all
     * rows.
     */
    public void reSetData(List<Share> md) {
        list.clear();
        if (md != null) {
            list.addAll(md);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike reSetData, this method has no null check, so md must not be null.
     */
    public void addData(List<Share> md) {
        list.addAll(md);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value is constant, so every row uses one view type and one holder pool.
        return 1;
    }

    /**
     * Looks up all child views once when the row is created, so a bind only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        GridLayoutManager mLayoutManager;
        ImageView mImgHead;
        TextView mTvName;
        TextView mTvWho;
        TextView mTvContent;
        FrameLayout mFlLocation;
        TextView mTvLocation;
        LinearLayout mLlLike;
        View mViewLike;
        View mViewLikeBig;
        TextView mTvLikeCount;
        LinearLayout mLlComment;
        TextView mTvCommentCount;
        TextView mTvTime;

        ViewHolder(View item, RecyclerView.RecycledViewPool recycledViewPool) {
            super(item);
            mRecyclerView = item.findViewById(R.id.mRecyclerView);
            mImgHead = item.findViewById(R.id.mImgHead);
            mTvName = item.findViewById(R.id.mTvName);
            mTvWho = item.findViewById(R.id.mTvWho);
            mTvContent = item.findViewById(R.id.mTvContent);
            mFlLocation = item.findViewById(R.id.mFlLocation);
            mTvLocation = item.findViewById(R.id.mTvLocation);
            mLlLike = item.findViewById(R.id.mLlLike);
            mViewLike = item.findViewById(R.id.mViewLike);
            mViewLikeBig = item.findViewById(R.id.mViewLikeBig);
            mTvLikeCount = item.findViewById(R.id.mTvLikeCount);
            mLlComment = item.findViewById(R.id.mLlComment);
            mTvCommentCount = item.findViewById(R.id.mTvCommentCount);
            mTvTime = item.findViewById(R.id.mTvTime);

            // Uses three columns, so for example 5 images lay out as a row of 3 and a row of 2.
            mLayoutManager = new GridLayoutManager(item.getContext(), 3);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // Returns the grid's children to the shared pool when the grid is detached, so other
            // rows can reuse them.
            mLayoutManager.setRecycleChildrenOnDetach(true);
            mLayoutManager.setAutoMeasureEnabled(true);
            // With nested scrolling off, a drag on the grid scrolls the outer list instead.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setRecycledViewPool(recycledViewPool);

        }
    }

    /**
     * position is the adapter position at bind time. isLike is true when the tap means liking.
     */
    public interface LikeClickListener {
        void onLikeClick(int position, boolean isLike);
    }
}
