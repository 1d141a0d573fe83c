/*
 * Checks that a loaded banner lands in the game's container and that its tap, its close and a
 * missing ad reach the AdCallback as XiaoMi bannerAd events.
 */
package com.lanrenia.game.channel.ads;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdInventory;
import com.xiaomi.ad.mediation.banner.MMBannerAd;

import org.junit.Test;

import java.util.Arrays;

public class XiaoMiBannerAdTest extends AdTestBase {
    @Test
    public void showsTheBannerInTheContainerAndForwardsItsEvents() {
        MMAdInventory.put("banner", new MMBannerAd("Banner"));
        show("bannerAd", null);
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("onAdLoadSuccess XiaoMi bannerAd", "onAdShow XiaoMi bannerAd"), events);

        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        banner.performClick();
        // Child 1 is the close button after the title; closing must leave the container empty.
        banner.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdLoadSuccess XiaoMi bannerAd", "onAdShow XiaoMi bannerAd",
                "onAdClicked XiaoMi bannerAd", "onAdClose XiaoMi bannerAd"), events);
    }

    @Test
    public void reportsAPositionIdWithNoBanner() {
        // The inventory was cleared in setup and nothing was put, so the load fails with the no-ad
        // code 300.
        show("bannerAd", null);
        assertEquals(Arrays.asList("onError XiaoMi bannerAd 300"), events);
    }
}
