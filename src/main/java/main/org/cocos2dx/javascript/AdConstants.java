/*
 * Holds the rewarded video's position id and the three scripts that the game runs on reward, close
 * and failure; the tests compare the bridge's output against these same strings.
 */
package main.org.cocos2dx.javascript;

public class AdConstants {
    /** Placeholder: the real rewarded video position id comes from the ad network's console. */
    public static final String rewardVideoPosId = "000000";

    // Scripts evaluated in the game when the rewarded video's events happen.
    public static final String jsRewarded = "window.onRewardVideoRewarded();";
    public static final String jsVideoClosed = "window.onRewardVideoClosed();";
    public static final String jsAdFailed = "window.onRewardVideoFailed();";
}
