/*
 * Holds the channel's params that the game sets once, for the loaders to read.
 */
package com.lanrenia.game.common.helper;

public class CacheHelper {
    private static final CacheHelper INSTANCE = new CacheHelper();

    private ChannelParams params = new ChannelParams();

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public ChannelParams getParams() {
        return params;
    }

    public void setParams(ChannelParams params) {
        this.params = params;
    }
}
