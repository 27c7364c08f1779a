/*
 * Wraps one rewarded video ad and reports its events to the Cocos game script. init stores the
 * Android handles, destroys any earlier ad, builds a new RewardVideoAd wired to adListener and
 * requests a load at once. playVideo shows the ad only if the ad reports it is ready. The listener
 * callbacks reply to the game through JavaScript snippets from AdConstants for a failure, a reward
 * or a close. They also keep the public rewardEarned flag in step with the ad's state.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import main.org.cocos2dx.javascript.AdConstants;
import main.org.cocos2dx.javascript.AppActivity;

/**
 * 激励视频广告
 */

public class RewardVideoAdManager  {
    private static String TAG = "RewardVideoActivity--Dev";
    private RewardVideoAd rewardVideoAd;
    /**
     * Set to true only when a load succeeds. It is cleared on load failure, play start, play
     * complete, click and playback error. onReward and onVideoPlayClose leave it unchanged.
     */
    public boolean rewardEarned = false;
    /**
     * Chosen from the reward scene when a load succeeds. A scene other than 1, 2 or 3 keeps the
     * previous text, which is null if no earlier scene matched.
     */
    private String rewardMessage;
    /**
     * Set by init and null before it. The activity hosts toasts, and the context is passed to the
     * ad's constructor.
     */
    private Activity activity;
    private Context context;
    private CocosActivity cocosActivity;

    /**
     * evalString is queued with runOnGameThread, so the script runs on the Cocos game thread
     * rather than the thread that delivered the ad callback.
     */
    private void notifyVideoClosed() {
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(AdConstants.jsVideoClosed);
                    }
                }
        );
    }
    /**
     * Queues AdConstants.jsAdFailed on the game thread. It is used for both load failures and
     * playback errors.
     */
    private void notifyAdFailed() {
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(AdConstants.jsAdFailed);
                    }
                }
        );
    }
    /**
     * Queues AdConstants.jsRewarded on the game thread. It is called only from onReward.
     */
    private void notifyRewarded() {
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(AdConstants.jsRewarded);
                    }
                }
        );
    }

    /**
     * Created with the manager and passed to each new RewardVideoAd in initAd. It reads
     * rewardVideoAd, so callbacks assume init has already run.
     */
    private IRewardVideoAdListener adListener = new IRewardVideoAdListener() {


        public void onAdSuccess() {
            switch (rewardVideoAd.getRewardScene()) {
                case 1:
                    rewardMessage = "视频播放完成可以获取一次免费复活机会";
                    break;
                case 2:
                    rewardMessage = "应用安装完成可以获取一次免费复活机会";
                    break;
                case 3:
                    rewardMessage = "应用安装完成点击打开可以获取一次免费复活机会";
                    break;
                default:
                    break;
            }
            rewardEarned = true;
            Log.d(TAG, "onAdSuccess:激励视频广告加载完成");
        }
        // Both onAdFailed overloads do the same four steps; the error code only shows up in the
        // log.
        public void onAdFailed(String msg) {
            showToast("请求视频广告失败,再试一次。 ");
            Log.d(TAG, "onAdFailed:激励视频广告加载广告失败稍后再试");
            notifyAdFailed();
            rewardEarned = false;
        }
        public void onAdFailed(int errorCode, String msg) {
            showToast("请求视频广告失败,再试一次。 ");
            Log.d(TAG, "onAdFailed" + errorCode + "  激励视频广告加载广告失败稍后再试  " + msg);
            notifyAdFailed();
            rewardEarned = false;
        }
        public void onLandingPageOpen() {
            Log.d(TAG, " onLandingPageOpen：激励视频广告加载页被打开 ");

        }

        public void onLandingPageClose() {
            Log.d(TAG, "onLandingPageClose: 视频广告加载页关闭");
        }

        public void onVideoPlayStart() {
            Log.d(TAG, " onVideoPlayStart: 激励视频广告开始播放  ");
            rewardEarned = false;
        }

        public void onVideoPlayComplete() {
            Log.d(TAG, "  onVideoPlayComplete:激励视频广告播放完成  ");
            rewardEarned = false;
        }

        public void onVideoPlayError(String msg) {
            Log.d(TAG, "  onVideoPlayError:激励视频广告播放错误  " + msg);
            notifyAdFailed();
            rewardEarned = false;
        }

        // Only notifies the script; the arguments are ignored, and rewardEarned is not touched
        // here.
        public void onReward(Object... args) {
            notifyRewarded();
        }

        public void onAdClick(long l) {
            Log.d(TAG, "  onAdClick:激励视频广告被点击  ");

            rewardEarned = false;
        }

        public void onVideoPlayClose(long l) {
            Log.d(TAG, "onVideoPlayClose: 视频广告被关闭");
            // AppActivity.yuloadVideo runs before the close notice is queued, so whatever it
            // starts begins before the script learns of the close.
            AppActivity.yuloadVideo();
            notifyVideoClosed();
        }
    };

    /**
     * 销毁广告实例
     */
    private void destroyAd() {
        // On the first init there is no earlier ad, so the null check skips the destroy step.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroyAd();
        }

        Log.d(TAG, "destroyVideo: 销毁激励视频广告");
    }

    /**
     * 初始化广告
     */
    private void initAd() {
        Log.d(TAG, "initData: 初始化视频广告");

        // Replaces the previous reference, and the new ad sends its events to the shared
        // adListener.
        rewardVideoAd = new RewardVideoAd(context, AdConstants.rewardVideoPosId, adListener);

    }

    /**
     * 拉取广告数据
     */
    private void loadVideo() {
        // The 3000L fetch timeout is built fresh on each call. A load that fails ends in
        // onAdFailed.
        RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();

        rewardVideoAd.loadAd(params);

        Log.d(TAG, "loadVideo: 请求加载视频广告");
    }

    /**
     * 显示消息
     */
    private void showToast(final String message) {
        // A null message is dropped. Otherwise the toast needs the activity set by init.
        if (message != null) {
            Log.d(TAG, message);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 外界调用初始化
     */
    public void init(Activity activity, Context context, CocosActivity cocosActivity) {
        this.activity = activity;
        this.context = context;
        this.cocosActivity = cocosActivity;
        Log.d(TAG, "doInit: ");
        // The order is destroy, create, then load, so calling init again throws away the old ad
        // and starts a new request.
        destroyAd();
        initAd();
        loadVideo();
    }

    /**
     * 播放广告方法
     */
    public void playVideo() {
        // init must have run, because rewardVideoAd is null before it. If the ad is not ready,
        // nothing is shown and the script gets no notice.
        if (rewardVideoAd.isReady()) {
            rewardVideoAd.showAd();
            Log.d(TAG, "playVideo: 播放视频广告");
        }
    }
}
