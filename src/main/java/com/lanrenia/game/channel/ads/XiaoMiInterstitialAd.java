/*
 * Shows a XiaoMi full-screen interstitial as soon as it loads. showAd builds a new
 * MMAdFullScreenInterstitial for the cached position id and calls requestAd. A successful load
 * stores the ad in mAd and passes it to the showAd overload, which attaches an interaction
 * listener and displays it. A failed load restarts the whole sequence through showAd until
 * adLoadRetries reaches 5, after which the error is reported. Callback events are sent with null
 * channel and type names.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

public class XiaoMiInterstitialAd extends AdLoader {

    private static final String TAG = "XiaoMiInterstitialAd";

    private MMAdFullScreenInterstitial xiaomiInterstitial;

    /**
     * Counts retries after load errors. It is reset once a load ends, with an ad or with a reported
     * error, so the limit covers one request.
     */
    private int adLoadRetries;

    /**
     * Holds the loaded ad until it is shown, and is cleared to null in onAdShown.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();

    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();


    /**
     * Left empty, because loading happens in showAd, which always shows the ad once it has loaded.
     */
    @Override
    public void loadAd(Activity activity, AdCallback callback) {

    }

    @Override
    public void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback callback) {
        // A fresh interstitial object is created on every call, including each retry from the load
        // error handler.
        xiaomiInterstitial = new MMAdFullScreenInterstitial(activity, CacheHelper.getInstance().getParams().xiaomiVerInterstitialPosId);
        xiaomiInterstitial.onCreate();
        requestAd(activity,commonAdParams, callback);
    }

    @Override
    public String getAdType() {
        return "Interstitial";
    }

    public void requestAd(Activity activity, CommonAdParams commonAdParams,AdCallback callback) {
        MMAdConfig adConfig = new MMAdConfig();
        // 开启deeplink链接支持
        adConfig.supportDeeplink = true;
        // Image and view sizes both describe a 1080 by 1920 portrait frame.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.viewWidth = 1080;
        //如果是插屏广告，则要设置
        adConfig.setInsertActivity(activity);
        xiaomiInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(TAG, "onFullScreenInterstitialAdLoaded() called with: ad = [" + mmFullScreenInterstitialAd + "]");
                adLoadRetries = 0;
                // A null ad counts as a failure with code -100 and is reported without retrying.
                if (mmFullScreenInterstitialAd == null) {
                    MMAdError mmAdError = new MMAdError(-100);
                    mAdError.setValue(mmAdError);
                    callback.onError(null,null,""+mmAdError.errorCode,mmAdError.errorMessage);
                } else {
                    mAd.setValue(mmFullScreenInterstitialAd);
                    callback.onAdLoadSuccess(null,null);
                    // Display follows straight after the load is reported.
                    showAd(activity, mAd, callback);
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.d(TAG, "onFullScreenInterstitialAdLoadError() called with: error = [" + mmAdError + "]");
                // Example: the first five errors see adLoadRetries 0 to 4, increment it and retry,
                // giving six load attempts in all. The sixth error, at 5, reports onError and
                // stores the error.
                if (adLoadRetries < 5) {
                    adLoadRetries++;
                    showAd(activity,commonAdParams,callback);
                } else {
                    adLoadRetries = 0;
                    if (callback != null) callback.onError(null, null,""+mmAdError.errorCode,mmAdError.errorMessage);
                    mAdError.setValue(mmAdError);
                }
            }
        });
    }

    /**
     * Does nothing when mAd holds no ad. Otherwise the listener is attached before the ad is
     * shown, and it forwards each event to the callback with null channel fields.
     */
    public void showAd(Activity activity, MutableLiveData<MMFullScreenInterstitialAd> mAd, AdCallback callback) {
        if (mAd.getValue() != null) {
            mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdShown() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdShow(null,null,null);
                    // Clearing mAd after display means a later call of this overload with the same
                    // holder does nothing.
                    mAd.setValue(null);
                }


                @Override
                public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdClicked() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdClicked(null,null,null);
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdVideoComplete() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdCompleted(null,null,null);
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdClosed() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdClose(null,null,null);
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "onAdVideoSkipped() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "]");
                    callback.onAdSkippedVideo(null,null);
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                    Log.d(TAG, "onAdRenderFail() called with: mmFullScreenInterstitialAd = [" + mmFullScreenInterstitialAd + "], i = [" + i + "], s = [" + s + "]");
                    // The render failure code and message are merged into one string.
                    callback.onAdShowFailed(null,null,"code: "+i +"  "+s);
                }
            });
            mAd.getValue().showAd(activity);
        }
    }
}
