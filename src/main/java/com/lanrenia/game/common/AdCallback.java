/*
 * The game's listener for ad events; each names the channel and the ad type that sent it.
 */
package com.lanrenia.game.common;

public interface AdCallback {
    void onAdLoadSuccess(String channel, String adType);

    void onError(String channel, String adType, String code, String message);

    void onAdShow(String channel, String adType, String message);

    void onAdClicked(String channel, String adType, String message);

    void onAdCompleted(String channel, String adType, String message);

    void onAdClose(String channel, String adType, String message);

    void onAdSkippedVideo(String channel, String adType);

    void onAdShowFailed(String channel, String adType, String message);
}
