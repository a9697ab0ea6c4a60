// A stand-in for DKPlayer's VideoView, because DKPlayer (com.dueeeke) isn't served. A player is a renderer, so
// this view decodes nothing: it keeps its URL and settings and its playing, paused or released state, and shows
// its controller's thumbnail.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2;

    private String mUrl;
    private StandardVideoController mController;
    private int mState = IDLE;
    private int mScreenScale;
    private boolean mLooping;
    private boolean mMute;
    private boolean mEnableAudioFocus;
    private boolean mEnableParallelPlay;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VideoViewConfig config = VideoViewManager.getConfig();
        mScreenScale = config.screenScale;
        mEnableAudioFocus = config.enableAudioFocus;
        mEnableParallelPlay = config.enableParallelPlay;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller != null) addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setEnableAudioFocus(boolean enable) {
        mEnableAudioFocus = enable;
    }

    public void setEnableParallelPlay(boolean enable) {
        mEnableParallelPlay = enable;
    }

    /** Plays the URL set last; without one there is nothing to play. */
    public void start() {
        if (mUrl == null || mUrl.isEmpty()) return;
        mState = PLAYING;
        VideoViewManager.instance().add(this, mEnableParallelPlay);
    }

    public boolean isPlaying() {
        return mState == PLAYING;
    }

    void pause() {
        if (mState == PLAYING) mState = PAUSED;
    }

    void resume() {
        if (mState == PAUSED) mState = PLAYING;
    }

    public void release() {
        mState = IDLE;
        VideoViewManager.instance().remove(this);
    }
}
