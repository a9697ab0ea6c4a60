// A stand-in for DKPlayer's VideoViewConfig, because DKPlayer (com.dueeeke) isn't served: the defaults of every
// VideoView.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoViewConfig {
    final ExoMediaPlayerFactory playerFactory;
    final boolean playOnMobileNetwork;
    final boolean enableParallelPlay;
    final boolean enableAudioFocus;
    final boolean logEnabled;
    final int screenScale;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory;
        playOnMobileNetwork = builder.playOnMobileNetwork;
        enableParallelPlay = builder.enableParallelPlay;
        enableAudioFocus = builder.enableAudioFocus;
        logEnabled = builder.logEnabled;
        screenScale = builder.screenScale;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ExoMediaPlayerFactory playerFactory;
        private boolean playOnMobileNetwork;
        private boolean enableParallelPlay;
        private boolean enableAudioFocus = true;
        private boolean logEnabled;
        private int screenScale;

        public Builder setPlayerFactory(ExoMediaPlayerFactory factory) {
            playerFactory = factory;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean play) {
            playOnMobileNetwork = play;
            return this;
        }

        public Builder setEnableParallelPlay(boolean enable) {
            enableParallelPlay = enable;
            return this;
        }

        public Builder setEnableAudioFocus(boolean enable) {
            enableAudioFocus = enable;
            return this;
        }

        public Builder setLogEnabled(boolean enable) {
            logEnabled = enable;
            return this;
        }

        public Builder setScreenScale(int scale) {
            screenScale = scale;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
