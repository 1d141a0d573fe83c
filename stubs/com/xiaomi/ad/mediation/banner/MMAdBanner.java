/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: loads the banner that the inventory holds for a
 * position id.
 */
package com.xiaomi.ad.mediation.banner;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdBanner extends MMAdLoader<MMBannerAd> {
    public MMAdBanner(Context context, String posId) {
        super(posId, MMBannerAd.class);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        load(ads -> listener.onBannerAdLoaded(ads.get(0)), listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(MMBannerAd ad);

        void onBannerAdLoadError(MMAdError error);
    }
}
