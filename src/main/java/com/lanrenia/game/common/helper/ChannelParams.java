/*
 * The channel's position ids, one per ad slot, as the game caches them in CacheHelper.
 */
package com.lanrenia.game.common.helper;

public class ChannelParams {
    public String xiaomiFeedPosId1;
    public String xiaomiFeedPosId2;
    public String xiaomiFeedPosId3;
    public String xiaomiVerInterstitialPosId;
    public String xiaomiBannerPosId;
    public String xiaomiRewardPosId;
}
