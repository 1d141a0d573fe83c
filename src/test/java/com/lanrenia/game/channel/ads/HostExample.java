/*
 * The host's part, run with: mvn -q test -Dtest=HostExample (its name keeps it out of the tests).
 * AdTestBase builds the game's activity and container, caches the position ids and prints each
 * event its AdCallback gets; this puts an ad of each type in the stand-in's inventory, shows each
 * through XiaoMiAdFactory and acts on it as a player would.
 */
package com.lanrenia.game.channel.ads;

import android.view.ViewGroup;

import com.lanrenia.game.channel.R;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMAdInventory;
import com.xiaomi.ad.mediation.banner.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideo.MMRewardVideoAd;

import org.junit.Test;

public class HostExample extends AdTestBase {
    @Test
    public void showEachAdType() {
        MMAdInventory.put("feed1", new MMFeedAd(1, 2, "Summer sale", "Half price skins", "ad", "Shop",
                new MMAdImage("file:///icon.png"), new MMAdImage("file:///sale.png")));
        MMAdInventory.put("interstitial", new MMFullScreenInterstitialAd("New levels", 15000));
        MMAdInventory.put("banner", new MMBannerAd("Daily bonus"));
        MMAdInventory.put("reward", new MMRewardVideoAd("100 coins", 30000));

        System.out.println("== flowAd: shown, tapped, closed");
        show("flowAd", XiaoMiFlowAd.LARGE_IMAGE);
        container.getChildAt(0).findViewById(R.id.view_ad_view).performClick();
        container.getChildAt(0).findViewById(R.id.view_close).performClick();

        System.out.println("== Interstitial: shown, tapped, watched through, closed");
        show("Interstitial", null);
        fullScreenAdView().performClick();
        idle(15000);
        fullScreenAdView().getChildAt(1).performClick();
        idle(0);

        System.out.println("== bannerAd: shown, tapped, closed");
        show("bannerAd", null);
        ViewGroup banner = (ViewGroup) container.getChildAt(1);
        banner.performClick();
        banner.getChildAt(1).performClick();

        System.out.println("== rewardAd: shown, watched through, closed");
        show("rewardAd", null);
        idle(30000);
        fullScreenAdView().getChildAt(1).performClick();
        idle(0);
    }
}
