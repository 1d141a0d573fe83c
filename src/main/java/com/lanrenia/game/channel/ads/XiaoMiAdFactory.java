/*
 * Maps an ad type string to the matching XiaoMi ad loader. An empty or null type yields an
 * EmptyAd, while an unrecognised non-empty type yields null.
 */
package com.lanrenia.game.channel.ads;

import android.text.TextUtils;

import com.lanrenia.game.common.AdFactory;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.EmptyAd;

public class XiaoMiAdFactory extends AdFactory {
    @Override
    public String getAdFactoryName() {
        return "XiaoMi";
    }

    @Override
    public AdLoader createAdLoader(String adType) {
        if (TextUtils.isEmpty(adType))
            return new EmptyAd();
        switch (adType) {
            case "flowAd":
                return new XiaoMiFlowAd();
            case "Interstitial":
                return new XiaoMiInterstitialAd();
            case "bannerAd":
                return new XiaoMiBannerAd();
            case "rewardAd":
                return new XiaoMiRewardAd();
        }
        // Reached only for non-empty types outside the four cases, so callers get null here rather
        // than EmptyAd.
        return null;
    }
}
