// A stand-in for DKPlayer's ExoMediaPlayerFactory, because DKPlayer (com.dueeeke) isn't served: the stand-in
// VideoView decodes nothing, so the factory makes no player.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

public class ExoMediaPlayerFactory {
    public static ExoMediaPlayerFactory create(Context context) {
        return new ExoMediaPlayerFactory();
    }
}
