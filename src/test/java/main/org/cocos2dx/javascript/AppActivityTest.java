/*
 * Runs the activity under Robolectric with the engine and ad SDK stubs, and checks the whole
 * rewarded cycle through the log. It counts the ads that loaded and reads the scripts that the
 * bridge stub wrote.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** What the engine was asked to run. */
    public static List<String> scripts() {
        // The bridge stub logs each script under this tag, so the messages are the evaluated
        // scripts in call order.
        return ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    private static long adsLoaded() {
        // Each successful load is expected to log one line under this tag that starts with
        // onAdSuccess.
        return ShadowLog.getLogsForTag("RewardVideoActivity--Dev").stream()
                .filter(item -> item.msg.startsWith("onAdSuccess")).count();
    }

    @Test
    public void startLoadsAnAdAndPlayingItRewardsThenLoadsTheNext() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // One load comes from onCreate, and it is counted only after the stub's posted success has
        // run.
        assertEquals(1, adsLoaded());

        AppActivity.playVideo();
        shadowOf(Looper.getMainLooper()).idle();

        // The order follows the stub's callback sequence, where onReward comes before
        // onVideoPlayClose.
        assertEquals(List.of(AdConstants.jsRewarded, AdConstants.jsVideoClosed), scripts());
        // A second load is expected after the close, so that an ad is ready for the next play.
        assertEquals(2, adsLoaded());
    }
}
