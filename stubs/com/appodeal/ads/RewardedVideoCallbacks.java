// Stand-in for the Appodeal ad SDK, which cannot be had here: it loads and shows no ads.
package com.appodeal.ads;

public interface RewardedVideoCallbacks
{
    void onRewardedVideoLoaded();
    void onRewardedVideoFailedToLoad();
    void onRewardedVideoShown();
    void onRewardedVideoFinished(int amount, String name);
    void onRewardedVideoClosed(boolean finished);
}
