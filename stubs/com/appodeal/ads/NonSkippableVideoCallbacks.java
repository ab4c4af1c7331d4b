// Stand-in for the Appodeal ad SDK, which cannot be had here: it loads and shows no ads.
package com.appodeal.ads;

public interface NonSkippableVideoCallbacks
{
    void onNonSkippableVideoLoaded();
    void onNonSkippableVideoFailedToLoad();
    void onNonSkippableVideoShown();
    void onNonSkippableVideoFinished();
    void onNonSkippableVideoClosed(boolean finished);
}
