package res;

import main.org.cocos2dx.javascript.R;

/**
 * Layout ids used by the screens, as aapt generates them in R.
 */
public final class Layouts {
    public static final int activity_privacy_policy = R.layout.activity_privacy_policy;
    public static final int activity_terms = R.layout.activity_terms;
}
