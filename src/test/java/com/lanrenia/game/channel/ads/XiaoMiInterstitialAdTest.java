/*
 * Checks that the interstitial loader shows a loaded ad at once, forwards its full-screen events,
 * retries a failed load and reports an ad its activity can no longer show; its events carry null
 * channel and type.
 */
package com.lanrenia.game.channel.ads;

import static org.junit.Assert.assertEquals;

import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.xiaomi.ad.mediation.MMAdInventory;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class XiaoMiInterstitialAdTest extends AdTestBase {
    @Test
    public void showsTheAdOnceLoadedAndForwardsItsEvents() {
        // A length of 0 means no video, so no timer runs and only the tap and the close are
        // reported.
        MMAdInventory.put("interstitial", new MMFullScreenInterstitialAd("Sale", 0));
        show("Interstitial", null);
        assertEquals(Arrays.asList("onAdLoadSuccess null null", "onAdShow null null"), events);

        fullScreenAdView().performClick();
        fullScreenAdView().getChildAt(1).performClick();
        idle(0);
        assertEquals(Arrays.asList("onAdLoadSuccess null null", "onAdShow null null",
                "onAdClicked null null", "onAdClose null null"), events);
    }

    @Test
    public void reportsAVideoPlayedThroughOrSkipped() {
        MMAdInventory.put("interstitial", new MMFullScreenInterstitialAd("Trailer", 15000));
        show("Interstitial", null);
        // Idling the full 15000 ms runs the video's end timer, reported as completed before the
        // close.
        idle(15000);
        fullScreenAdView().getChildAt(1).performClick();
        idle(0);
        show("Interstitial", null);
        idle(5000);
        fullScreenAdView().getChildAt(1).performClick();
        // Closing at 5000 ms cancels the pending timer, reported as skipped; idling on shows that
        // no completed event follows.
        idle(15000);
        assertEquals(Arrays.asList("onAdLoadSuccess null null", "onAdShow null null", "onAdCompleted null null",
                "onAdClose null null", "onAdLoadSuccess null null", "onAdShow null null",
                "onAdSkippedVideo null null", "onAdClose null null"), events);
    }

    @Test
    public void retriesAFailedLoadFiveTimesThenReportsTheError() {
        AdLoader interstitial = new XiaoMiAdFactory().createAdLoader("Interstitial");
        interstitial.showAd(activity, new CommonAdParams(), callback);
        // Six log lines under the loader's tag are the first try and five retries, with one
        // onError after them all.
        assertEquals(6, ShadowLog.getLogsForTag("XiaoMiInterstitialAd").size());
        assertEquals(Arrays.asList("onError null null 300"), events);
        // a later request on the same loader gets its own five retries
        interstitial.showAd(activity, new CommonAdParams(), callback);
        assertEquals(12, ShadowLog.getLogsForTag("XiaoMiInterstitialAd").size());
    }

    @Test
    public void reportsAnAdThatTheActivityCanNoLongerShow() {
        MMAdInventory.put("interstitial", new MMFullScreenInterstitialAd("Sale", 0));
        activity.finish();
        // A finishing activity makes the ad fail to render, so the show failure follows the load
        // success and no dialog opens.
        show("Interstitial", null);
        assertEquals(Arrays.asList("onAdLoadSuccess null null", "onAdShowFailed null null"), events);
    }
}
