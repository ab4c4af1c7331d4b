// Stand-in for the Appodeal ad SDK, which cannot be had here: it loads and shows no ads.
// Each call is recorded in calls; the callbacks set are kept so that a run can raise events.
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class Appodeal
{
    public static final List<String> calls = new ArrayList<String>();

    public static InterstitialCallbacks interstitialCallbacks;
    public static BannerCallbacks bannerCallbacks;
    public static SkippableVideoCallbacks skippableVideoCallbacks;
    public static NonSkippableVideoCallbacks nonSkippableVideoCallbacks;
    public static RewardedVideoCallbacks rewardedVideoCallbacks;

    private static void record(String method, Object... args)
    {
        StringBuilder line = new StringBuilder(method);
        for (Object arg : args)
            line.append(' ').append(arg);
        calls.add(line.toString());
    }

    public static void setTesting(boolean testing) { record("setTesting", testing); }
    public static void setLogLevel(Log.LogLevel level) { record("setLogLevel", level); }
    public static void setSmartBanners(boolean enabled) { record("setSmartBanners", enabled); }
    public static void setBannerAnimation(boolean enabled) { record("setBannerAnimation", enabled); }
    public static void setAutoCache(int adTypes, boolean autoCache) { record("setAutoCache", adTypes, autoCache); }
    public static void confirm(int adTypes) { record("confirm", adTypes); }
    public static void disableNetwork(Activity activity, String network) { record("disableNetwork", network); }
    public static void initialize(Activity activity, String appKey, int adTypes) { record("initialize", appKey, adTypes); }
    /**
     * Here show returns nothing and only records the call; in the SDK show returns a boolean
     * telling whether an ad was shown.
     */
    public static void show(Activity activity, int adTypes) { record("show", adTypes); }
    public static void show(Activity activity, int adTypes, String placement) { record("show", adTypes, placement); }
    public static void hide(Activity activity, int adTypes) { record("hide", adTypes); }
    public static void cache(Activity activity, int adTypes) { record("cache", adTypes); }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks)
    {
        record("setInterstitialCallbacks");
        interstitialCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks)
    {
        record("setBannerCallbacks");
        bannerCallbacks = callbacks;
    }

    public static void setSkippableVideoCallbacks(SkippableVideoCallbacks callbacks)
    {
        record("setSkippableVideoCallbacks");
        skippableVideoCallbacks = callbacks;
    }

    public static void setNonSkippableVideoCallbacks(NonSkippableVideoCallbacks callbacks)
    {
        record("setNonSkippableVideoCallbacks");
        nonSkippableVideoCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks)
    {
        record("setRewardedVideoCallbacks");
        rewardedVideoCallbacks = callbacks;
    }
}
