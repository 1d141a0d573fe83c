/*
 * Shows a XiaoMi reward video as soon as it loads. showAd builds a new MMAdRewardVideo for the
 * cached reward position id and calls requestAd; a loaded video gets an interaction listener and
 * is shown at once. The reward, earned when the video has played through, is reported as
 * onAdCompleted. Events are forwarded to the AdCallback under the names "XiaoMi" and "rewardAd".
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideo.MMRewardVideoAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

public class XiaoMiRewardAd extends AdLoader {

    private MMAdRewardVideo xiaomiRewardVideo;

    /**
     * Left empty, because loading happens in showAd, which always shows the video once it has
     * loaded.
     */
    @Override
    public void loadAd(Activity activity, AdCallback callback) {

    }

    @Override
    public void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback callback) {
        xiaomiRewardVideo = new MMAdRewardVideo(activity, CacheHelper.getInstance().getParams().xiaomiRewardPosId);
        xiaomiRewardVideo.onCreate();
        requestAd(activity, callback);
    }

    @Override
    public String getAdType() {
        return "rewardAd";
    }

    public void requestAd(Activity activity, AdCallback callback) {
        xiaomiRewardVideo.load(new MMAdConfig(), new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                callback.onAdLoadSuccess("XiaoMi", "rewardAd");
                mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        callback.onAdShow("XiaoMi", "rewardAd", ad.toString());
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {
                        callback.onAdClicked("XiaoMi", "rewardAd", ad.toString());
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad) {
                        callback.onAdCompleted("XiaoMi", "rewardAd", ad.toString());
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        callback.onAdSkippedVideo("XiaoMi", "rewardAd");
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        callback.onAdClose("XiaoMi", "rewardAd", ad.toString());
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError mmAdError) {
                        callback.onAdShowFailed("XiaoMi", "rewardAd", mmAdError.toString());
                    }
                });
                mmRewardVideoAd.showAd(activity);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                callback.onError("XiaoMi", "rewardAd", mmAdError.errorCode + "", mmAdError.toString());
            }
        });
    }
}
