/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: the full-screen showing that the interstitial and
 * the reward video share. showAd opens a dialog over the activity; a video ad's length runs on the
 * main looper, and closing it before then counts as skipped.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public abstract class MMFullScreenAd {
    private final String title;
    private final long videoMillis;

    /** videoMillis is the video's length, or 0 for an ad with no video. */
    protected MMFullScreenAd(String title, long videoMillis) {
        this.title = title;
        this.videoMillis = videoMillis;
    }

    @Override
    public String toString() {
        return title;
    }

    public void showAd(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            onRenderFail(new MMAdError(-1, "the activity can no longer show the ad"));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(MMAdView.create(activity, title, v -> onClicked(), v -> dialog.dismiss()));
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable end = this::onVideoComplete;
        dialog.setOnShowListener(d -> {
            onShown();
            if (videoMillis > 0) handler.postDelayed(end, videoMillis);
        });
        dialog.setOnDismissListener(d -> {
            if (handler.hasCallbacks(end)) {
                handler.removeCallbacks(end);
                onVideoSkipped();
            }
            onClosed();
        });
        dialog.show();
    }

    protected abstract void onShown();

    protected abstract void onClicked();

    protected abstract void onVideoComplete();

    protected abstract void onVideoSkipped();

    protected abstract void onClosed();

    protected abstract void onRenderFail(MMAdError error);
}
