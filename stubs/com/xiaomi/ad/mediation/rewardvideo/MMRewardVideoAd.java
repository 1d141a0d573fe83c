/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: a reward video, shown as MMFullScreenAd shows it;
 * the reward is earned once its length has played.
 */
package com.xiaomi.ad.mediation.rewardvideo;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMFullScreenAd;

public class MMRewardVideoAd extends MMFullScreenAd {
    private RewardVideoAdInteractionListener listener;

    public MMRewardVideoAd(String title, long videoMillis) {
        super(title, videoMillis);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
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
        listener.onAdReward(this);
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
        listener.onAdError(this, error);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }
}
