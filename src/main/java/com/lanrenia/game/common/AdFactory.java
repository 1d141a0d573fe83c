/*
 * Gives the game one ad channel's loaders: the name of the channel and a loader per ad type.
 */
package com.lanrenia.game.common;

public abstract class AdFactory {
    public abstract String getAdFactoryName();

    public abstract AdLoader createAdLoader(String adType);
}
