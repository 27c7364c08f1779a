// Stand-in for the Cocos engine's helper, which is not rebuilt here: there is no game thread, so
// the task runs on the calling thread.
package com.cocos.lib;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
