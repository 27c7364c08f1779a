/*
 * Starts the rewarded video manager when the activity is created, and exposes static entry points
 * that the game's script calls to reload and play. Both static methods use the fields that
 * onCreate sets, so calling either one before onCreate finds a null manager.
 */
package main.org.cocos2dx.javascript;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

import ad.reward.RewardVideoAdManager;

public class AppActivity extends CocosActivity {
    private static AppActivity app;
    private static RewardVideoAdManager rewardVideoAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        rewardVideoAdManager = new RewardVideoAdManager();
        // The activity is passed in all three of the roles that init takes.
        rewardVideoAdManager.init(this, this, this);
    }

    /**
     * Loads the next rewarded video in place of the one that was shown.
     */
    public static void yuloadVideo() {
        // Runs the same init call that onCreate makes, using the activity that onCreate stored.
        rewardVideoAdManager.init(app, app, app);
    }

    /**
     * Called by the game's script through the engine's JS-to-Java reflection bridge.
     */
    public static void playVideo() {
        rewardVideoAdManager.playVideo();
    }
}
