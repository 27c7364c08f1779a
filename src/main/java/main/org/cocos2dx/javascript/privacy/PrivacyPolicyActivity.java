/*
 * Shows the privacy policy page in a WebView built in code. onCreate inflates the layout, then
 * setupWebView finds its container, adds a full-size WebView and loads the page. The URL is chosen
 * by comparing the current language with zh-CN. onDestroy detaches the WebView from its container
 * and then destroys it.
 */
package main.org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import main.org.cocos2dx.javascript.R;

import util.LanguageUtil;

public class PrivacyPolicyActivity extends Activity {
    private final String language = "zh-CN";
    private WebView webView;
    private FrameLayout container;

    private static final String TAG = "PrivacyPolicyActivity";

    private void setupWebView() {
        String privacyPolicyUrl;
        // The container must exist in activity_privacy_policy. If it is missing, it is null and
        // addView fails.
        container = findViewById(R.id.webview_container);

        // 创建WebView并添加到容器中
        webView = new WebView(this.getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        container.addView(webView);

        // 根据语言确定加载的隐私政策URL
        String curLang = LanguageUtil.getLanguage(this);
        Log.i(TAG, "当前语言：" + curLang);
        // Both branches assign the same address, so the language currently changes only the log
        // line.
        if ("zh-CN".equals(curLang)) {
            privacyPolicyUrl = " https://api.host.example/privacy_policy.html";
        } else {
            privacyPolicyUrl = " https://api.host.example/privacy_policy.html";
        }

        webView.loadUrl(privacyPolicyUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // setupWebView must follow setContentView, because findViewById searches the inflated
        // layout.
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy is called on it.
        container.removeAllViews();
        webView.destroy();
    }
}
