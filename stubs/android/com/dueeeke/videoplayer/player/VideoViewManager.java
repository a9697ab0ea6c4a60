// A stand-in for DKPlayer's VideoViewManager, because DKPlayer (com.dueeeke) isn't served: holds the config and
// the started VideoViews, and pauses, resumes or releases them all.
package com.dueeeke.videoplayer.player;

import java.util.ArrayList;
import java.util.List;

public class VideoViewManager {
    private static VideoViewConfig sConfig;
    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private final List<VideoView> mVideoViews = new ArrayList<>();

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    static VideoViewConfig getConfig() {
        if (sConfig == null) sConfig = VideoViewConfig.newBuilder().build();
        return sConfig;
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public List<VideoView> getVideoViews() {
        return new ArrayList<>(mVideoViews);
    }

    public void pause() {
        for (VideoView view : getVideoViews()) view.pause();
    }

    public void resume() {
        for (VideoView view : getVideoViews()) view.resume();
    }

    public void release() {
        for (VideoView view : getVideoViews()) view.release();
    }

    /** Without parallel play, a started view releases the others. */
    void add(VideoView started, boolean parallel) {
        if (!parallel) {
            for (VideoView view : getVideoViews()) if (view != started) view.release();
        }
        if (!mVideoViews.contains(started)) mVideoViews.add(started);
    }

    void remove(VideoView view) {
        mVideoViews.remove(view);
    }
}
