/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: loads the feed ads that the inventory holds for a
 * position id.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.List;

public class MMAdFeed extends MMAdLoader<MMFeedAd> {
    public MMAdFeed(Context context, String posId) {
        super(posId, MMFeedAd.class);
    }

    /** Answers with up to config.adCount ads, or a load error when there are none. */
    public void load(MMAdConfig config, FeedAdListener listener) {
        load(ads -> listener.onFeedAdLoaded(ads.subList(0, Math.min(config.adCount, ads.size()))),
                listener::onFeedAdLoadError);
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
