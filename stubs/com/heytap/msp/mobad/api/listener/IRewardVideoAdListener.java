// Stand-in for the ad SDK's rewarded video listener, which is not served: the callbacks that the
// app implements.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int errorCode, String msg);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onReward(Object... args);

    void onAdClick(long time);

    void onVideoPlayClose(long time);
}
