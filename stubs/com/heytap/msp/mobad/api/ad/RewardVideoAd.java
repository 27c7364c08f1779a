// Stand-in for the ad SDK's rewarded video, an ad service that is not rebuilt here: loading always
// succeeds and showing a ready ad plays a watched video through to its close (one that is not ready
// reports a play error). Callbacks arrive on the main thread after the call returns, as from the SDK.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private static final String TAG = "RewardVideoAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    /**
     * The context is unused here, unlike in the SDK.
     */
    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        // fetchTimeout is only logged here, whereas the SDK bounds the request by it.
        Log.i(TAG, "loading ad " + posId + ", timeout " + params.fetchTimeout + " ms");
        handler.post(() -> {
            ready = true;
            listener.onAdSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            handler.post(() -> listener.onVideoPlayError("ad not ready"));
            return;
        }
        ready = false;
        long start = System.currentTimeMillis();
        handler.post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
            listener.onVideoPlayClose(System.currentTimeMillis() - start);
        });
    }

    /** 1: the reward is for a watched video. */
    public int getRewardScene() {
        return 1;
    }

    public void destroyAd() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
