package res;

import main.org.cocos2dx.javascript.R;

/**
 * View ids used by the screens, as aapt generates them in R.
 */
public final class ViewIds {
    public static final int webview_container = R.id.webview_container;
}
