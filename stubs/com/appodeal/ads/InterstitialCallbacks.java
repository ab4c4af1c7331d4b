// Stand-in for the Appodeal ad SDK, which cannot be had here: it loads and shows no ads.
package com.appodeal.ads;

public interface InterstitialCallbacks
{
    void onInterstitialLoaded(boolean isPrecache);
    void onInterstitialFailedToLoad();
    void onInterstitialShown();
    void onInterstitialClicked();
    void onInterstitialClosed();
}
