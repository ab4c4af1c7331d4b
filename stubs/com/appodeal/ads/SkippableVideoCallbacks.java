// Stand-in for the Appodeal ad SDK, which cannot be had here: it loads and shows no ads.
package com.appodeal.ads;

public interface SkippableVideoCallbacks
{
    void onSkippableVideoLoaded();
    void onSkippableVideoFailedToLoad();
    void onSkippableVideoShown();
    void onSkippableVideoFinished();
    void onSkippableVideoClosed(boolean finished);
}
