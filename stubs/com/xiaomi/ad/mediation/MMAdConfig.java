/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: what a loader asks for.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    /** The most ads one feed load answers with. */
    public int adCount = 1;

    /** The stand-in shows its ads over the activity given to showAd or registerView instead. */
    public void setInsertActivity(Activity activity) {
    }

    public void setFeedActivity(Activity activity) {
    }
}
