/*
 * What the game sets up before it shows ads: an activity holding a container, the channel's
 * position ids in CacheHelper, and an AdCallback that prints each event it gets and keeps it as
 * "event channel type" (and the code, for onError). The stand-in's inventory starts empty.
 */
package com.lanrenia.game.channel.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;
import com.lanrenia.game.common.helper.ChannelParams;
import com.xiaomi.ad.mediation.MMAdInventory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected Activity activity;
    protected LinearLayout container;
    protected final List<String> events = new ArrayList<>();
    protected final AdCallback callback = (AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(),
            new Class<?>[]{AdCallback.class}, (proxy, method, args) -> {
                System.out.println(method.getName() + " " + Arrays.toString(args));
                String code = args.length == 4 ? " " + args[2] : "";
                events.add(method.getName() + " " + args[0] + " " + args[1] + code);
                return null;
            });

    @Before
    public void setUpGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(container);
        ChannelParams params = new ChannelParams();
        params.xiaomiFeedPosId1 = "feed1";
        params.xiaomiFeedPosId2 = "feed2";
        params.xiaomiFeedPosId3 = "feed3";
        params.xiaomiVerInterstitialPosId = "interstitial";
        params.xiaomiBannerPosId = "banner";
        params.xiaomiRewardPosId = "reward";
        CacheHelper.getInstance().setParams(params);
        MMAdInventory.clear();
    }

    protected void show(String adType, String flowAdtype) {
        CommonAdParams params = new CommonAdParams();
        params.flowAdtype = flowAdtype;
        params.InformationFlowContainer = container;
        params.BannerContainer = container;
        new XiaoMiAdFactory().createAdLoader(adType).showAd(activity, params, callback);
        idle(0);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The full-screen ad on show: a tap on it is a click; its child 1 is the close button. */
    protected ViewGroup fullScreenAdView() {
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }
}
