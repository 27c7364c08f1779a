/*
 * Checks the two web page activities under Robolectric. Each activity puts a WebView as the first
 * child of webview_container and loads its page there. The policy screen must also remove that
 * view and destroy it when the activity is destroyed.
 */
package main.org.cocos2dx.javascript.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import main.org.cocos2dx.javascript.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {
    /**
     * Assumes the WebView is the container's first child; any other view at index 0 makes the cast
     * throw.
     */
    private static WebView webViewOf(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.webview_container);
        return (WebView) container.getChildAt(0);
    }

    @Test
    public void privacyPolicyLoadsItsAddressAndIsRemovedOnClose() {
        ActivityController<PrivacyPolicyActivity> controller =
                Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        ViewGroup container = controller.get().findViewById(R.id.webview_container);
        WebView webView = (WebView) container.getChildAt(0);
        // getLastLoadedUrl returns the last string passed to loadUrl, and it is compared exactly.
        assertEquals(" https://api.host.example/privacy_policy.html",
                shadowOf(webView).getLastLoadedUrl());

        // The container and the WebView were taken before teardown, so the checks below still
        // reach them after the activity is gone.
        controller.destroy();
        assertEquals(0, container.getChildCount());
        // Detaching the view is not enough; destroy must also have been called on the WebView.
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void termsLoadsTheUserAgreement() {
        Activity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // Only the loaded page is checked for this screen, and its teardown is not.
        assertEquals(" https://api.host.example/user_agreement.html",
                shadowOf(webViewOf(activity)).getLastLoadedUrl());
    }
}
