/*
 * Loads one XiaoMi feed ad into a card view that showAd inflates into the caller's container, then
 * fills that card once the ad arrives. showAd picks a position id from the requested style and
 * registers watchers on two FlowAdLiveData holders. It then inflates and wires the card, and only
 * after that calls requestAd, so the views exist before a loaded ad can be rendered. The load
 * listener stores the first ad in mAd or an error in mAdError, and the mAd watcher then calls
 * renderAd, which registers click areas and lays out the card by pattern type. Display, click and
 * failure events are forwarded to the AdCallback under the names "XiaoMi" and "flowAd".
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.lanrenia.game.channel.R;
import com.lanrenia.game.channel.ads.flowad.FlowAdCallback;
import com.lanrenia.game.channel.ads.flowad.FlowAdLiveData;
import com.lanrenia.game.channel.ads.flowad.FlowAdWatcher;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XiaoMiFlowAd extends AdLoader {

    //信息流广告类型
    public static final String SMALL_IMAGE = "SMALL_IMAGE";
    public static final String LARGE_IMAGE = "LARGE_IMAGE";
    public static final String MULTIPLE_IMAGES = "MULTIPLE_IMAGES";

    //闪屏预取广告
    public static final String FLOWAD_SPLASH = "FLOWAD_SPLASH";

    public String TAG = "XiaoMiFlowAd";
    private ViewGroup mAdContent;
    private ViewGroup mAdViewContainer;
    private TextView mCTAView;

    private ViewGroup mDownloadLayout;
    private ImageView mCloseBtn;
    private MMAdFeed mmAdFeed;
    private ViewGroup mInformationFlowContainer;
    private View mView;
    /**
     * Three feed position ids, read from cached params when the instance is built. Index 0 serves
     * large-image and splash requests, 1 small-image and 2 multiple-image, as selected in showAd.
     */
    private List<String> feedIdList = Arrays.asList(CacheHelper.getInstance().getParams().xiaomiFeedPosId1, CacheHelper.getInstance().getParams().xiaomiFeedPosId2, CacheHelper.getInstance().getParams().xiaomiFeedPosId3);

    private Activity activity;
    /**
     * Watched by the callback that showAd registers, which renders the card from this value.
     */
    private FlowAdLiveData<MMFeedAd> mAd = new FlowAdLiveData<>();
    private FlowAdLiveData<MMAdError> mAdError = new FlowAdLiveData<>();

    @Override
    public void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback) {

        // Kept for renderAd, which needs the activity for registerView, Glide and the video view.
        this.activity = activity;
        // A null flowAdtype would throw NullPointerException from the string switch. Example:
        // "MULTIPLE_IMAGES" gives feedIdList.get(2), while "LARGE_IMAGE" or "FLOWAD_SPLASH" fall to
        // default, index 0.
        switch (commonAdParams.flowAdtype) {
            default:
                mmAdFeed = new MMAdFeed(activity, feedIdList.get(0));
                break;
            case SMALL_IMAGE:
                mmAdFeed = new MMAdFeed(activity, feedIdList.get(1));
                break;
            case MULTIPLE_IMAGES:
                mmAdFeed = new MMAdFeed(activity, feedIdList.get(2));
                break;
        }
        // Each showAd call builds a fresh MMAdFeed, so onCreate runs on it before requestAd loads.
        mmAdFeed.onCreate();
        mAd.addWatcher(new FlowAdWatcher(new FlowAdCallback() {
            @Override
            public void onChange() {
                // The content dump is logged only when the system property debug.logswitch.enable
                // reads "1"; rendering happens either way.
                if (getProperty("debug.logswitch.enable", "0").equals("1")) {
                    updateContent(mAd.getValue());
                }
                renderAd(mAd.getValue(), commonAdParams, adCallback);
            }
        }));

        mAdError.addWatcher(new FlowAdWatcher(new FlowAdCallback() {
            @Override
            public void onChange() {
                Toast.makeText(activity, mAdError.getValue().toString(), Toast.LENGTH_SHORT).show();
            }
        }));
        // The caller must supply InformationFlowContainer; the card is added to it before the ad
        // loads, so it sits in the layout while still empty.
        mInformationFlowContainer = commonAdParams.InformationFlowContainer;
        mView = LayoutInflater.from(activity).inflate(R.layout.mio_view_ad_list_item, null);
        mInformationFlowContainer.addView(mView);

        mDownloadLayout = mView.findViewById(R.id.view_ad_download_layout);
        // The download area stays hidden; nothing later in this class makes it visible.
        mDownloadLayout.setVisibility(View.GONE);
        mAdContent = mView.findViewById(R.id.view_ad_view);
        mCTAView = mView.findViewById(R.id.view_ad_cta);
        mAdViewContainer = mView.findViewById(R.id.view_ad_container);

        mCloseBtn = mView.findViewById(R.id.view_close);
        // Closing destroys the current ad if one has loaded, then reports the close. Before any ad
        // arrives, only the callback fires.
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAd != null && mAd.getValue() != null) {
                    mAd.getValue().destroy();
                }
                adCallback.onAdClose("XiaoMi", "flowAd", "close FlowAd");
            }
        });

        // Must run last, because the load listener can lead to renderAd, which reads mView,
        // mAdContent, mCTAView and mAdViewContainer set above.
        requestAd(activity, adCallback);
    }

    public void requestAd(Activity activity, AdCallback callback) {

        // Requests a single ad with 240 by 240 images from the MMAdFeed built in showAd, so showAd
        // must have run first.
        MMAdConfig adConfig = new MMAdConfig();
        //设定广告的图片尺寸
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        adConfig.setFeedActivity(activity);
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty list becomes an MMAdError with code -100 for the error watcher,
                // reported as a load error; otherwise only the first ad is used.
                if (list == null || list.size() == 0) {
                    onFeedAdLoadError(new MMAdError(-100));
                } else {
                    mAd.setValue(list.get(0));
                    callback.onAdLoadSuccess("XiaoMi", "flowAd");
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                // The numeric error code is passed as a string, next to the full error text.
                callback.onError("XiaoMi", "flowAd", error.errorCode + "", error.toString());
            }
        });
    }

    /**
     * Debug dump of the ad's texts, image URLs, icon, and pattern and interaction labels to the
     * log; it does not touch any view.
     */
    private void updateContent(MMFeedAd mmFeedAd) {

        //广告三要素
        String adTitle = mmFeedAd.getTitle();
        String adDesc = mmFeedAd.getDescription();
        String adImage = getImageUrl(mmFeedAd);
        //广告标识
        String adLogo = mmFeedAd.getBrand();
        //操作按钮文案
        String ctaText = mmFeedAd.getCTAText();
        //广告ICON
        String adIcon = mmFeedAd.getIcon() == null ? null : mmFeedAd.getIcon().getUrl();

        // The image URL string already ends each URL with a newline, which separates it from the
        // brand line.
        String dataContent = "广告标题:" + adTitle + "\n" +
                "广告描述:" + adDesc + "\n" +
                "广告主图:" + adImage +
                "广告标识:" + adLogo + "\n" +
                "操作按钮文案:" + ctaText + "\n" +
                "广告图标:" + adIcon + "\n" +
                "广告类别:" + mmFeedAd.getPatternType() + " " + getAdStyleName(mmFeedAd.getPatternType()) + "\n" +
                "广告类型:" + getInteractType(mmFeedAd.getInteractionType()) + "\n";

        Log.d(TAG, "dataContent: " + dataContent);
    }

    /**
     * Joins every image URL, each followed by a newline; an ad with no images gives an empty
     * string.
     */
    private String getImageUrl(MMFeedAd mmFeedAd) {
        StringBuilder stringBuilder = new StringBuilder();
        for (MMAdImage mmAdImage : mmFeedAd.getImageList()) {
            stringBuilder.append(mmAdImage.getUrl() + "\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Binds the loaded ad to the inflated card. It registers mAdContent as the click area and
     * mCTAView as the creative view, fills the title, description, logo and button text, then
     * picks an image or video layout from the pattern type.
     */
    private void renderAd(MMFeedAd mmFeedAd, CommonAdParams commonAdParams, AdCallback callback) {

        List<View> clickViewList = new ArrayList<>();
        // 注册广告点击区域
        clickViewList.add(mAdContent);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(mCTAView);

        // Zero-size layout params are passed to registerView along with the container views.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        mmFeedAd.registerView(activity, mAdViewContainer, mAdContent, clickViewList, creativeViewList,
                layoutParams, new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        callback.onAdShow("XiaoMi", "flowAd", mmFeedAd.toString());
                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        callback.onAdClicked("XiaoMi", "flowAd", mmFeedAd.toString());
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        callback.onAdShowFailed("XiaoMi", "flowAd", mmAdError.toString());
                    }
                }, null);
        TextView title = mView.findViewById(R.id.view_title);
        TextView desc = mView.findViewById(R.id.view_desc);
        ImageView adLogoIcon = mView.findViewById(R.id.view_ad_logo);
        title.setText(mmFeedAd.getTitle());
        desc.setText(mmFeedAd.getDescription());
        Bitmap adLogo = mmFeedAd.getAdLogo();
        if (adLogo != null) {
            adLogoIcon.setImageBitmap(adLogo);
        } else {
            adLogoIcon.setImageBitmap(null);
        }
        // An empty CTA text leaves the button's current text in place.
        if (!TextUtils.isEmpty(mmFeedAd.getCTAText())) {
            mCTAView.setText(mmFeedAd.getCTAText());
        }

        ImageView icon = mView.findViewById(R.id.view_icon);
        ImageView imageView = mView.findViewById(R.id.view_large_image);
        ViewGroup.LayoutParams layoutParamsLarge = imageView.getLayoutParams();
        // Splash-style cards fix the large image at 1100 pixels high; every other style wraps its
        // content.
        if (commonAdParams.flowAdtype.equals(FLOWAD_SPLASH)) {
            layoutParamsLarge.height = 1100;
        } else {
            layoutParamsLarge.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        imageView.setLayoutParams(layoutParamsLarge);
        FrameLayout videoContainer = mView.findViewById(R.id.view_video_container);
        // 根据广告的创意类型处理不同的样式
        switch (mmFeedAd.getPatternType()) {
            case 2:
                // With an icon, only the icon is loaded and the group images hidden, while the
                // large image and video container keep their current visibility. Without an icon,
                // the first list image stands in for it.
                if (mmFeedAd.getIcon() != null) {
                    Glide.with(activity).load(mmFeedAd.getIcon().getUrl()).into(icon);
                    setCompsImgVisibility(View.GONE);
                } else if (mmFeedAd.getImageList().size() > 0) {
                    Glide.with(activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(icon);
                    icon.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.GONE);
                    setCompsImgVisibility(View.GONE);
                } else {
                    // With neither an icon nor images, a short toast reports the empty image URL
                    // and nothing is loaded.
                    Toast.makeText(activity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (mmFeedAd.getImageList().size() > 0) {
                    Glide.with(activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.GONE);
                    setCompsImgVisibility(View.GONE);
                } else {
                    Toast.makeText(activity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
            case 4:
                // Group styles show the icon alongside up to three images. Each slot is filled
                // only if the list is long enough and the entry is non-null; for example, two
                // images fill composImg1 and composImg2 and leave composImg3 unloaded but visible.
                icon.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                if (mmFeedAd.getIcon() != null) {
                    Glide.with(activity).load(mmFeedAd.getIcon().getUrl()).into(icon);
                }
                int imgSize = mmFeedAd.getImageList().size();
                if (imgSize > 0) {
                    if (mmFeedAd.getImageList().get(0) != null) {
                        ImageView img1 = mView.findViewById(R.id.composImg1);
                        Glide.with(activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(img1);
                    }
                    if (imgSize > 1 && mmFeedAd.getImageList().get(1) != null) {
                        ImageView img2 = mView.findViewById(R.id.composImg2);
                        Glide.with(activity).load(mmFeedAd.getImageList().get(1).getUrl()).into(img2);
                    }
                    if (imgSize > 2 && mmFeedAd.getImageList().get(2) != null) {
                        ImageView img3 = mView.findViewById(R.id.composImg3);
                        Glide.with(activity).load(mmFeedAd.getImageList().get(2).getUrl()).into(img3);
                    }
                    // The image row is shown only when at least one image exists; with none, it
                    // keeps its inflated visibility.
                    setCompsImgVisibility(View.VISIBLE);
                }
                break;
            case 5:
                videoContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
                setCompsImgVisibility(View.GONE);
                // The SDK's video view is added to fill the whole container.
                View videoView = mmFeedAd.getVideoView(activity);
                videoContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the three group image slots together.
     */
    private void setCompsImgVisibility(int visibility) {
        mView.findViewById(R.id.composImg1).setVisibility(visibility);
        mView.findViewById(R.id.composImg2).setVisibility(visibility);
        mView.findViewById(R.id.composImg3).setVisibility(visibility);
    }

    /**
     * Reads an Android system property through reflection on android.os.SystemProperties.get. Any
     * failure, such as the class or method being unavailable, is logged and the default is
     * returned.
     */
    public String getProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
            Log.i(TAG, "getProperty exception: " + e.getMessage());
        }
        return value;
    }

    /**
     * Labels pattern types for the debug dump: 1 large image, 2 small image, 3 or 4 image group,
     * and anything else unknown.
     */
    private String getAdStyleName(int patternType) {
        if (patternType == 1) {
            return "大图";
        } else if (patternType == 2) {
            return "小图";
        } else if (patternType == 4 || patternType == 3) {
            return "组图";
        }
        return "未知";
    }

    /**
     * Maps interaction codes 1 to 4 to readable names for the debug dump; any other code gives
     * "unknown".
     */
    private String getInteractType(int interactType) {
        String interType = "unknown";
        switch (interactType) {
            case 1:
                interType = "download";
                break;
            case 2:
                interType = "webpage";
                break;
            case 3:
                interType = "deeplink";
                break;
            case 4:
                interType = "makecall";
                break;
        }
        return interType;
    }

    /**
     * Left empty, because loading for this type starts inside showAd.
     */
    @Override
    public void loadAd(Activity activity, AdCallback callback) {
    }

    @Override
    public String getAdType() {
        return "flowAd";
    }
}
