package com.garvavan.edu.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.ui.webview.bridge.JsBridge;
import com.garvavan.edu.utils.H5UrlHelper;

/**
 * In-app web screen. Extras: "url", "title", "order" (a purchase page) and "from_push_to_chat"
 * (a chat push, which carries no url). The page reaches the app through JsBridge.
 */
public class WebViewActivity extends DaggerMvpActivity {

    UserSession userSession;

    Storage storage;

    private WebView webView;

    private TextView titleView;

    /** True for a purchase page: back leaves the screen instead of stepping back in the page. */
    private boolean fromOrder;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        fromOrder = getIntent().getBooleanExtra("order", false);
        if (TextUtils.isEmpty(url) && getIntent().getBooleanExtra("from_push_to_chat", false)) {
            url = H5UrlHelper.getChatUrl(this, userSession == null ? null : userSession.getUserInfo());
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        titleView = (TextView) findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        webView = (WebView) findViewById(R.id.web_view);
        // Without a title from the caller the page's own title is shown.
        final boolean titleGiven = !TextUtils.isEmpty(title);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!titleGiven && !TextUtils.isEmpty(pageTitle)) {
                    setTitle(pageTitle);
                }
            }
        });
        load(webView, this, userSession, url);
    }

    /**
     * The setup both web screens share: scripts and DOM storage on, links to the url's site kept
     * in the view, the page's JsBridge, then the url when there is one.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    static void load(WebView webView, Activity activity, UserSession session, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links to the opened url's site stay here with the bridge; any other site opens outside
        // the app, so its script never reaches JsBridge.
        final String site = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (site != null && site.equalsIgnoreCase(Uri.parse(link).getHost())) {
                    return false;
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.addJavascriptInterface(new JsBridge(activity, session), "JsBridge");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        if (!fromOrder && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
