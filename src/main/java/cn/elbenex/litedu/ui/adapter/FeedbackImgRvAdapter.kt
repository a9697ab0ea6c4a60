/*
 * Shows each feedback cover either as a looping, muted video or as a still image, picked by isBig.
 * A video row starts playback as soon as it is bound. An image row releases the player before
 * loading the picture. onViewRecycled releases the player again when any holder is recycled, so a
 * holder that leaves the screen does not keep a player running.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.ImageView

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.FeedbackCover
import cn.elbenex.litedu.widgets.CacheVideoView

import com.bumptech.glide.Glide

class FeedbackImgRvAdapter(context: Context, datas: List<FeedbackCover>)
    : BaseRvAdapter<FeedbackCover>(context, R.layout.item_feedback_img, datas) {

    override fun convert(helper: BaseViewHolder, item: FeedbackCover) {
        val imgView = helper.getView<ImageView>(R.id.mImg)
        val gsyView = helper.getView<CacheVideoView>(R.id.mVideo)
        gsyView.setEnableParallelPlay(true)

        // Each branch sets the visibility of both views, because a reused holder may arrive from
        // the other kind of row.
        if (item.isBig) {
            gsyView.setVisiable(true)
            imgView.setVisiable(false)
            gsyView.setUrl(item.url)
            gsyView.setEnableParallelPlay(true)
            //开启音频焦点
            gsyView.setEnableAudioFocus(true)
            //循环播放
            gsyView.setLooping(true)
            gsyView.setScreenScale(5)
            gsyView.start()
            // Mute is applied after start, so the looping video plays without sound.
            gsyView.setMute(true)
        } else {
            imgView.setVisiable(true)
            gsyView.setVisiable(false)
            // Release stops any player left over from a video row that earlier used this holder.
            gsyView.release()
            Glide.with(BaseApplication.context)
                .load(item.url)
                .into(imgView)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        Log.e("main", "onViewRecycled:------------------ ")
        // The override receives the general ViewHolder type, so the player is only looked up when
        // the holder is this library's BaseViewHolder.
        if (holder is BaseViewHolder) {
            val playerView = holder.getView<CacheVideoView>(R.id.mVideo)
            playerView.release()
        }
        super.onViewRecycled(holder)
    }


}
