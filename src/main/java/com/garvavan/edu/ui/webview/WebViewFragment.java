/*
 * Shows a web page in a fragment, with view creation passed through the analytics aspect.
 * onCreateView builds a join point from the static part made once in the static block. It puts the
 * fragment, its three arguments and that join point into a state array for WebViewFragmentFactory,
 * and hands the linked closure to FragmentAspectj. newInstance inflates the layout and sets up its
 * WebView through WebViewActivity.load. The fragment keeps that WebView until onDestroyView
 * destroys it.
 */
package com.garvavan.edu.ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A web page as a tab (the course detail's recommend tab). Argument "url" is the page; the page
 * reaches the app through JsBridge.
 */
public class WebViewFragment extends DaggerMvpFragment {
    // Static join point of onCreateView, used by the analytics aspect
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    UserSession userSession;

    private WebView webView;

    static {
        Factory factory = new Factory("WebViewFragment.java", WebViewFragment.class);
        // Describes onCreateView's declared signature, so each join point made from it names that
        // method.
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.webview.WebViewFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Body of onCreateView, which the aspect runs through WebViewFragmentFactory.
     */
    static final View newInstance(WebViewFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        // With no arguments or no "url" this is null, and load then sets up the view without
        // loading a page.
        String url = fragment.getArguments() == null ? null : fragment.getArguments().getString("url");
        WebViewActivity.load(webView, fragment.getActivity(), fragment.userSession, url);
        // Kept only so that onDestroyView can destroy it.
        fragment.webView = webView;
        return view;
    }

    // View creation is routed through the analytics aspect
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
            // Fragment first, then onCreateView's own arguments in order, then the join point.
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new WebViewFragmentFactory(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or body threw, unwrapped, although onCreateView
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulled so that a later onDestroyView skips the destroyed view.
            webView = null;
        }
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
