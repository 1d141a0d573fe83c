/*
 * The loader for an empty ad type: it loads and shows nothing.
 */
package com.lanrenia.game.common;

import android.app.Activity;

public class EmptyAd extends AdLoader {
    @Override
    public void loadAd(Activity activity, AdCallback callback) {
    }

    @Override
    public void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback callback) {
    }

    @Override
    public String getAdType() {
        return "";
    }
}
