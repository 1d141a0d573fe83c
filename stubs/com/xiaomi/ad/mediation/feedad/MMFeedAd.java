/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: one feed ad. registerView reports it shown once its
 * container is on screen, or an error when it is not, and a tap on a click or creative view
 * reports a click until the ad is destroyed.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MMFeedAd {
    private final int patternType;
    private final int interactionType;
    private final String title;
    private final String description;
    private final String brand;
    private final String ctaText;
    private final MMAdImage icon;
    private final List<MMAdImage> imageList;
    private final List<View> registeredViews = new ArrayList<>();

    /** patternType: 1 large image, 2 small image, 3 or 4 image group, 5 video. */
    public MMFeedAd(int patternType, int interactionType, String title, String description, String brand,
                    String ctaText, MMAdImage icon, MMAdImage... images) {
        this.patternType = patternType;
        this.interactionType = interactionType;
        this.title = title;
        this.description = description;
        this.brand = brand;
        this.ctaText = ctaText;
        this.icon = icon;
        this.imageList = Arrays.asList(images);
    }

    public void registerView(Context context, ViewGroup container, ViewGroup adView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams layoutParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        registeredViews.addAll(clickViews);
        registeredViews.addAll(creativeViews);
        for (View view : registeredViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (container.isShown()) {
                listener.onAdShown(this);
            } else {
                listener.onAdError(this, new MMAdError(-2, "the ad's container is not on screen"));
            }
        });
    }

    @Override
    public String toString() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public String getCTAText() {
        return ctaText;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public int getPatternType() {
        return patternType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /** The ad mark: a plain grey square. */
    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    /** The video of a pattern 5 ad, a black view. */
    public View getVideoView(Context context) {
        View video = new View(context);
        video.setBackgroundColor(Color.BLACK);
        return video;
    }

    public void destroy() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
