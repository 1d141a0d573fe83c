/*
 * Shows a XiaoMi banner in the caller's banner container. showAd builds a new MMAdBanner for the
 * cached banner position id and calls requestAd; a loaded banner is shown at once in
 * CommonAdParams.BannerContainer. Events are forwarded to the AdCallback under the names "XiaoMi"
 * and "bannerAd".
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.banner.MMBannerAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

public class XiaoMiBannerAd extends AdLoader {

    private MMAdBanner xiaomiBanner;

    /**
     * Left empty, because loading happens in showAd, which always shows the banner once it has
     * loaded.
     */
    @Override
    public void loadAd(Activity activity, AdCallback callback) {

    }

    @Override
    public void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback callback) {
        xiaomiBanner = new MMAdBanner(activity, CacheHelper.getInstance().getParams().xiaomiBannerPosId);
        xiaomiBanner.onCreate();
        requestAd(commonAdParams, callback);
    }

    @Override
    public String getAdType() {
        return "bannerAd";
    }

    public void requestAd(CommonAdParams commonAdParams, AdCallback callback) {
        xiaomiBanner.load(new MMAdConfig(), new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(MMBannerAd mmBannerAd) {
                callback.onAdLoadSuccess("XiaoMi", "bannerAd");
                mmBannerAd.show(commonAdParams.BannerContainer, new MMBannerAd.BannerAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callback.onAdShow("XiaoMi", "bannerAd", mmBannerAd.toString());
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked("XiaoMi", "bannerAd", mmBannerAd.toString());
                    }

                    @Override
                    public void onAdDismissed() {
                        callback.onAdClose("XiaoMi", "bannerAd", "close bannerAd");
                    }

                    @Override
                    public void onAdRenderFail(int code, String message) {
                        callback.onAdShowFailed("XiaoMi", "bannerAd", "code: " + code + "  " + message);
                    }
                });
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                callback.onError("XiaoMi", "bannerAd", mmAdError.errorCode + "", mmAdError.toString());
            }
        });
    }
}
