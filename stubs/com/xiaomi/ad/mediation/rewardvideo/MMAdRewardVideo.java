/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: loads the reward video that the inventory holds for
 * a position id.
 */
package com.xiaomi.ad.mediation.rewardvideo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader<MMRewardVideoAd> {
    public MMAdRewardVideo(Context context, String posId) {
        super(posId, MMRewardVideoAd.class);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        load(ads -> listener.onRewardVideoAdLoaded(ads.get(0)), listener::onRewardVideoAdLoadError);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
