/*
 * Checks that a reward video reports onAdCompleted only when played through, and that a position
 * id with no video reports code 300.
 */
package com.lanrenia.game.channel.ads;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ad.mediation.MMAdInventory;
import com.xiaomi.ad.mediation.rewardvideo.MMRewardVideoAd;

import org.junit.Test;

import java.util.Arrays;

public class XiaoMiRewardAdTest extends AdTestBase {
    @Test
    public void showsTheVideoAndReportsTheRewardOnlyOncePlayedThrough() {
        MMAdInventory.put("reward", new MMRewardVideoAd("Reward", 30000));
        show("rewardAd", null);
        fullScreenAdView().performClick();
        // Idling the full 30000 ms ends the video, so the reward comes after the click and before
        // the close.
        idle(30000);
        fullScreenAdView().getChildAt(1).performClick();
        idle(0);
        show("rewardAd", null);
        fullScreenAdView().getChildAt(1).performClick();
        // Closed at once, the video is reported skipped, and idling its full length afterwards
        // must bring no reward.
        idle(30000);
        assertEquals(Arrays.asList("onAdLoadSuccess XiaoMi rewardAd", "onAdShow XiaoMi rewardAd",
                "onAdClicked XiaoMi rewardAd", "onAdCompleted XiaoMi rewardAd", "onAdClose XiaoMi rewardAd",
                "onAdLoadSuccess XiaoMi rewardAd", "onAdShow XiaoMi rewardAd",
                "onAdSkippedVideo XiaoMi rewardAd", "onAdClose XiaoMi rewardAd"), events);
    }

    @Test
    public void reportsAPositionIdWithNoVideo() {
        show("rewardAd", null);
        assertEquals(Arrays.asList("onError XiaoMi rewardAd 300"), events);
    }
}
