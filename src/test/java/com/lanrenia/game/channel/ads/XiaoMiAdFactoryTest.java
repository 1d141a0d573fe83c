/*
 * Checks that XiaoMiAdFactory calls itself "XiaoMi" and hands out the matching loader class for
 * each ad type string.
 */
package com.lanrenia.game.channel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrenia.game.common.EmptyAd;

import org.junit.Test;

public class XiaoMiAdFactoryTest extends AdTestBase {
    @Test
    public void givesTheLoaderForEachAdType() {
        XiaoMiAdFactory factory = new XiaoMiAdFactory();
        assertEquals("XiaoMi", factory.getAdFactoryName());
        assertTrue(factory.createAdLoader("flowAd") instanceof XiaoMiFlowAd);
        assertTrue(factory.createAdLoader("Interstitial") instanceof XiaoMiInterstitialAd);
        assertTrue(factory.createAdLoader("bannerAd") instanceof XiaoMiBannerAd);
        assertTrue(factory.createAdLoader("rewardAd") instanceof XiaoMiRewardAd);
        // An empty or a null type both get an EmptyAd, which loads and shows nothing.
        assertTrue(factory.createAdLoader("") instanceof EmptyAd);
        assertTrue(factory.createAdLoader(null) instanceof EmptyAd);
        // An unknown type gets null, so a caller must check before calling showAd.
        assertNull(factory.createAdLoader("splashAd"));
    }
}
