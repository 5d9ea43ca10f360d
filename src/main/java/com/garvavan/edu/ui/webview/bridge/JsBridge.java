/*
 * Exposes methods that page JavaScript can call through the WebView. navigate parses the string
 * into a NavigationRequest and hands it to WebViewNavigator with the stored activity and session.
 * showMessage and share show the string as a toast, and destory closes the activity.
 */
package com.garvavan.edu.ui.webview.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.ui.webview.NavigationRequest;
import com.garvavan.edu.ui.webview.WebViewNavigator;

/**
 * js 注入类，供js call
 */

public class JsBridge {

    private Activity activity;
    private UserSession userSession;


    /**
     * The activity and session are held for the bridge's lifetime and used by navigate and
     * destory.
     */
    public JsBridge(Activity activity, UserSession userSession) {
        this.activity = activity;
        this.userSession = userSession;
    }

    @JavascriptInterface
    public void showMessage(String para) {
        ToastUtils.getInstance().show(para);
    }

    @JavascriptInterface
    public void navigate(String para) {
        NavigationRequest request = NavigationRequest.parse(para);
        WebViewNavigator.navigate(request, activity, userSession);
    }

    @JavascriptInterface
    public void share(String para){
        ToastUtils.getInstance().show(para);
    }

    @JavascriptInterface
    public void destory(){
        activity.finish();
    }

}
