/*
 * Checks the feed card: each style reads its own feed position id, the layout follows the ad's
 * pattern type, taps and closes reach the AdCallback as XiaoMi flowAd events, failures are
 * reported, and the ad's content is logged only under a debug switch. The helpers build a feed ad
 * from a pattern type, a title and image urls, and find a view in the card at a given container
 * index.
 */
package com.lanrenia.game.channel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrenia.game.channel.R;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMAdInventory;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class XiaoMiFlowAdTest extends AdTestBase {
    private static MMFeedAd ad(int patternType, String title, String... imageUrls) {
        MMAdImage[] images = Arrays.stream(imageUrls).map(MMAdImage::new).toArray(MMAdImage[]::new);
        // The description is the title plus " desc" and the call-to-action text is "Go", which the
        // large-image test reads back from the card.
        return new MMFeedAd(patternType, 2, title, title + " desc", "ad", "Go", new MMAdImage("file:///icon.png"), images);
    }

    private View card(int index, int id) {
        return container.getChildAt(index).findViewById(id);
    }

    private String title(int index) {
        return ((TextView) card(index, R.id.view_title)).getText().toString();
    }

    @Test
    public void showsLargeImageCardAndReportsItsEvents() {
        MMAdInventory.put("feed1", ad(1, "Large", "file:///large.png"));
        show("flowAd", XiaoMiFlowAd.LARGE_IMAGE);

        assertEquals(1, container.getChildCount());
        assertEquals("Large", title(0));
        assertEquals("Large desc", ((TextView) card(0, R.id.view_desc)).getText().toString());
        assertEquals("Go", ((TextView) card(0, R.id.view_ad_cta)).getText().toString());
        assertEquals(View.VISIBLE, card(0, R.id.view_large_image).getVisibility());
        // A pattern-1 ad shows its large image and hides the icon view.
        assertEquals(View.GONE, card(0, R.id.view_icon).getVisibility());
        assertEquals(Arrays.asList("onAdLoadSuccess XiaoMi flowAd", "onAdShow XiaoMi flowAd"), events);

        card(0, R.id.view_ad_view).performClick();
        card(0, R.id.view_close).performClick();
        // The card is still child 0 after the close, or this lookup would fail, yet this later tap
        // must add no event.
        card(0, R.id.view_ad_view).performClick();
        assertEquals(Arrays.asList("onAdLoadSuccess XiaoMi flowAd", "onAdShow XiaoMi flowAd",
                "onAdClicked XiaoMi flowAd", "onAdClose XiaoMi flowAd"), events);
    }

    @Test
    public void picksThePositionIdAndLayoutByStyle() {
        MMAdInventory.put("feed1", ad(1, "one", "file:///1.png"));
        MMAdInventory.put("feed2", ad(3, "two", "file:///2a.png", "file:///2b.png"));
        MMAdInventory.put("feed3", ad(5, "three"));
        show("flowAd", XiaoMiFlowAd.SMALL_IMAGE);
        show("flowAd", XiaoMiFlowAd.MULTIPLE_IMAGES);
        // Each style reads a different one of the three feed position ids, so the three cards
        // carry the titles two, three and one in container order.
        show("flowAd", XiaoMiFlowAd.FLOWAD_SPLASH);

        assertEquals("two", title(0));
        assertEquals("three", title(1));
        assertEquals("one", title(2));
        // pattern 3 with two images fills the first two group slots
        assertNotNull(card(0, R.id.composImg1).getTag());
        assertNotNull(card(0, R.id.composImg2).getTag());
        assertNull(card(0, R.id.composImg3).getTag());
        assertEquals(View.VISIBLE, card(0, R.id.composImg1).getVisibility());
        // pattern 5 puts the SDK's video view in the video container
        ViewGroup video = (ViewGroup) card(1, R.id.view_video_container);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(1, video.getChildCount());
        assertEquals(1100, card(2, R.id.view_large_image).getLayoutParams().height);
    }

    @Test
    public void reportsLoadAndShowFailures() {
        // Nothing is in the inventory yet, so the load fails with code 300 and a toast also shows
        // the error text.
        show("flowAd", XiaoMiFlowAd.LARGE_IMAGE);
        assertEquals(Arrays.asList("onError XiaoMi flowAd 300"), events);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("errorCode=300"));

        MMAdInventory.put("feed1", ad(1, "Large", "file:///large.png"));
        // Swapping the content view takes the container out of the window, so this card cannot
        // render; the third event must be its onAdShowFailed.
        activity.setContentView(new View(activity));
        show("flowAd", XiaoMiFlowAd.LARGE_IMAGE);
        assertEquals("onAdShowFailed XiaoMi flowAd", events.get(2));
    }

    @Test
    public void logsTheAdContentOnlyWithTheDebugSwitch() {
        // An ad with no icon and no description still shows; without the switch nothing is logged
        // under the XiaoMiFlowAd tag.
        MMAdInventory.put("feed1", new MMFeedAd(1, 2, "Large", "", "ad", "Go", null, new MMAdImage("file:///large.png")));
        show("flowAd", XiaoMiFlowAd.LARGE_IMAGE);
        assertTrue(ShadowLog.getLogsForTag("XiaoMiFlowAd").isEmpty());

        // With the system property set to "1", the ad's content, including its title, goes to the
        // log.
        ShadowSystemProperties.override("debug.logswitch.enable", "1");
        show("flowAd", XiaoMiFlowAd.LARGE_IMAGE);
        assertTrue(ShadowLog.getLogsForTag("XiaoMiFlowAd").get(0).msg.contains("广告标题:Large"));
    }
}
