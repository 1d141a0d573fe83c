/*
 * What the game hands to showAd: the feed ad's style and the containers its views go into.
 */
package com.lanrenia.game.common;

import android.view.ViewGroup;

public class CommonAdParams {
    /** The feed ad's style, one of the style names in XiaoMiFlowAd. */
    public String flowAdtype;
    public ViewGroup InformationFlowContainer;
    public ViewGroup BannerContainer;
}
