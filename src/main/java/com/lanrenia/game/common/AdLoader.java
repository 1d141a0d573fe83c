/*
 * Loads and shows one type of ad, reporting what happens to the game's AdCallback.
 */
package com.lanrenia.game.common;

import android.app.Activity;

public abstract class AdLoader {
    public abstract void loadAd(Activity activity, AdCallback callback);

    public abstract void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback callback);

    public abstract String getAdType();
}
