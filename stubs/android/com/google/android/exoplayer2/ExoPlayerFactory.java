// Stand-in for ExoPlayer's ExoPlayerFactory (com.google.android.exoplayer2, removed after 2.11): only the members this app calls; not the library's code.
package com.google.android.exoplayer2;

import android.content.Context;

/** Makes players with ExoPlayer 2.14's own builder. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * A player with the default renderers, track selector, load control and bandwidth meter. As
     * the factory's players did, it only warns when used from a thread other than its looper's.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        player.setThrowsWhenUsingWrongThread(false);
        return player;
    }
}
