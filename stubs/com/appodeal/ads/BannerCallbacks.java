// Stand-in for the Appodeal ad SDK, which cannot be had here: it loads and shows no ads.
package com.appodeal.ads;

public interface BannerCallbacks
{
    void onBannerLoaded(int height, boolean precache);
    void onBannerFailedToLoad();
    void onBannerShown();
    void onBannerClicked();
}
