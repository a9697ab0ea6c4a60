package cn.elbenex.litedu.ui.fragment.draft

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.elbenex.litedu.R
import com.dueeeke.videocontroller.StandardVideoController
import kotlinx.android.synthetic.main.fragment_draft_video_layout.*

/**
 * A page of the media preview pager that plays the video at its "url" argument; the host releases the player.
 */
class VideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_draft_video_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mVideoView.setUrl(arguments?.getString("url", "") ?: "")
        mVideoView.setVideoController(StandardVideoController(context))
        mVideoView.start()
    }
}
