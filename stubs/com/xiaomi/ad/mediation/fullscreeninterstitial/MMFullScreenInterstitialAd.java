/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: a full-screen interstitial, shown as MMFullScreenAd
 * shows it.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMFullScreenAd;

public class MMFullScreenInterstitialAd extends MMFullScreenAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public MMFullScreenInterstitialAd(String title, long videoMillis) {
        super(title, videoMillis);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShown() {
        listener.onAdShown(this);
    }

    @Override
    protected void onClicked() {
        listener.onAdClicked(this);
    }

    @Override
    protected void onVideoComplete() {
        listener.onAdVideoComplete(this);
    }

    @Override
    protected void onVideoSkipped() {
        listener.onAdVideoSkipped(this);
    }

    @Override
    protected void onClosed() {
        listener.onAdClosed(this);
    }

    @Override
    protected void onRenderFail(MMAdError error) {
        listener.onAdRenderFail(this, error.errorCode, error.errorMessage);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }
}
