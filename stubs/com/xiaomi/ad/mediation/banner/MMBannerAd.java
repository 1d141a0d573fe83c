/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: a banner. show puts its view into the container and
 * reports it shown, or a render failure when the container is not on screen; a tap reports a
 * click, and its close button takes it away and reports it dismissed.
 */
package com.xiaomi.ad.mediation.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdView;

public class MMBannerAd {
    private final String title;

    public MMBannerAd(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }

    public void show(ViewGroup container, BannerAdInteractionListener listener) {
        container.addView(MMAdView.create(container.getContext(), title, v -> listener.onAdClicked(), v -> {
            container.removeView((View) v.getParent());
            listener.onAdDismissed();
        }));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (container.isShown()) {
                listener.onAdShow();
            } else {
                listener.onAdRenderFail(-2, "the banner's container is not on screen");
            }
        });
    }

    public interface BannerAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
