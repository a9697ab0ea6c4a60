package cn.elbenex.litedu.widgets

import android.content.Context
import android.util.AttributeSet
import com.dueeeke.videoplayer.player.VideoView

/**
 * The video player of the lesson plan and feedback lists and the media preview.
 */
class CacheVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : VideoView(context, attrs, defStyleAttr)
