/*
 * Checks how the rewarded video manager reacts to the SDK's callbacks under Robolectric. Each test
 * starts from a manager whose first load has been delivered. It takes that manager's private
 * listener and calls the callbacks on it directly, as the SDK would. It then reads the scripts
 * that the bridge stub logged.
 */
package ad.reward;

import static main.org.cocos2dx.javascript.AppActivityTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

import java.lang.reflect.Field;
import java.util.List;

import main.org.cocos2dx.javascript.AdConstants;
import main.org.cocos2dx.javascript.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdManagerTest {
    private final RewardVideoAdManager manager = new RewardVideoAdManager();
    private IRewardVideoAdListener listener;

    @Before
    public void loadAd() throws Exception {
        // Creating the activity also builds a second manager in onCreate, and that one is what
        // AppActivity's static methods use, not this test's manager.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        manager.init(activity, activity, activity);
        // The stub posts its load callbacks to the main looper, so they only arrive once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.rewardEarned);
        // Clears the log entries written during setup, so scripts() sees only what the test itself
        // triggers.
        ShadowLog.reset();
        // adListener is private, so it is read through reflection.
        Field field = RewardVideoAdManager.class.getDeclaredField("adListener");
        field.setAccessible(true);
        listener = (IRewardVideoAdListener) field.get(manager);
    }

    @Test
    public void playBeforeTheAdIsReadyTellsTheScriptNothing() {
        AppActivity.yuloadVideo();
        // playVideo runs before the looper is idled, so no callback from the reload has been
        // delivered yet; the empty list means nothing reached the bridge.
        AppActivity.playVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), scripts());
    }

    @Test
    public void loadFailureShowsToastTellsScriptAndClearsReward() {
        // No looper idle follows, so the toast, the script and the cleared flag must all happen
        // within this call.
        listener.onAdFailed(3, "no fill");
        // The expected text includes its trailing space.
        assertEquals("请求视频广告失败,再试一次。 ", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(AdConstants.jsAdFailed), scripts());
        assertFalse(manager.rewardEarned);
    }

    @Test
    public void playErrorTellsScriptWithoutToastAndClearsReward() {
        listener.onVideoPlayError("decoder error");
        // Unlike a load failure, a play error must show no toast at all.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(List.of(AdConstants.jsAdFailed), scripts());
        assertFalse(manager.rewardEarned);
    }
}
