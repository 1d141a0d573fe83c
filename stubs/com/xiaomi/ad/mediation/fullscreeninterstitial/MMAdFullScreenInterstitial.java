/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: loads the full-screen interstitial that the
 * inventory holds for a position id.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader<MMFullScreenInterstitialAd> {
    public MMAdFullScreenInterstitial(Context context, String posId) {
        super(posId, MMFullScreenInterstitialAd.class);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        load(ads -> listener.onFullScreenInterstitialAdLoaded(ads.get(0)), listener::onFullScreenInterstitialAdLoadError);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
