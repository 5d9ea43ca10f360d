/*
 * Shows the launch screen with an optional channel logo and decides when to leave it.
 * SplashActivity calls markReady once the permission check ends, and onResume calls navigateNext.
 * With a logged-in user and a network connection, navigateNext has the presenter refresh the
 * token, and the answer comes back through showLoginResult. Otherwise a 2000 ms timer calls
 * SplashActivity.showNextScreen. A markReady that arrives after a resume takes effect at the next
 * resume.
 */
package com.garvavan.edu.ui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.other.SplashPresenter;
import com.garvavan.edu.presenter.other.SplashView;
import com.garvavan.edu.utils.NetworkUtils;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter is injected rather than built. createPresenter returns the injected
 * SplashPresenter after giving it the activity as context.
 */
public class SplashFragment extends DaggerMvpFragment implements SplashView {
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    /**
     * Set by SplashActivity once the permission check ends. navigateNext does nothing until this
     * is true, and it is cleared once the next screen is under way.
     */
    private boolean readyToNavigate = false;
    /**
     * Each logged-out or offline pass of navigateNext creates a new Timer. A cancelled Timer
     * cannot schedule again.
     */
    private Timer timer;
    /**
     * Injected by SplashFragmentInjector. It must be set before createPresenter runs, because
     * initPresenter uses it directly.
     */
    SplashPresenter splashPresenter;

    UserSession appState;

    static {
        initJoinPoints();
    }

    // Join points handed to the analytics aspect around the lifecycle methods
    private static void initJoinPoints() {
        Factory factory = new Factory("SplashFragment.java", SplashFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.guide.SplashFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 38);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.garvavan.edu.ui.guide.SplashFragment", "", "", "", "void"), 68);
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    /**
     * Body of onCreateView, reached only through SplashFragmentInvoker. It inflates against
     * container without attaching, and does not use the bundle or the join point.
     */
    static final android.view.View inflatePage(SplashFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The state array repeats the join point's values in the order SplashFragmentInvoker
            // reads them: fragment, inflater, container, bundle, join point.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (android.view.View) aspectj.fragmentOnCreateViewMethod(
                    new SplashFragmentInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLogo(view);
    }

    /**
     * Chooses the logo by the channel string from AppConfig. Each of three values sets its own
     * logo image and shows the logo container. Any other value hides the container.
     */
    private void initLogo(android.view.View view) {
        ImageView imageView = view.findViewById(R.id.iv_image);
        android.view.View v = view.findViewById(R.id.rl_splash_logo);
        String channel = AppConfig.getReffer();
        if (channel.equals("5000017")) {
            imageView.setImageResource(R.drawable.logo_360);
            v.setVisibility(android.view.View.VISIBLE);
        } else if (channel.equals("5000029")) {
            imageView.setImageResource(R.drawable.logo_xiaomi);
            v.setVisibility(android.view.View.VISIBLE);
        } else if (channel.equals("5000015")) {
            imageView.setImageResource(R.drawable.logo_huawei);
            v.setVisibility(android.view.View.VISIBLE);
        } else {
            v.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            try {
                super.onResume();
                // In this class, navigateNext runs only here, so markReady by itself does not
                // start navigation.
                navigateNext();
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void markReady() {
        readyToNavigate = true;
    }

    public void navigateNext() {
        if (readyToNavigate) {
            // Both a user and a network are needed for the token refresh. The flag is cleared
            // first, so a resume during the refresh does not start a second one.
            if (appState.getUserInfo() != null && NetworkUtils.isNetworkConnected(getActivity())) {
                readyToNavigate = false;
                splashPresenter.refreshToken();
            } else {
                // The toast appears only when offline. A logged-out user who has a network waits
                // without a message.
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.getInstance().show(getString(R.string.net_disconnect));
                }
                // Logged-out or offline path: after 2000 ms, showNextScreen runs on the main
                // thread, once; a pause before then cancels it, and the next resume waits again.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so the flag change and the
                        // activity call move to the main thread.
                        activity.runOnUiThread(() -> {
                            readyToNavigate = false;
                            ((SplashActivity) activity).showNextScreen();
                        });
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // timer stays null until the first logged-out or offline pass, hence the check.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Gives the presenter the fragment's activity as context before the base class receives it.
     */
    protected SplashPresenter initPresenter() {
        splashPresenter.setContext(activity);
        return splashPresenter;
    }

    @Override
    public void showLoginResult(boolean success) {
        SplashActivity splashActivity = (SplashActivity) activity;
        if (success) {
            splashActivity.showNextScreen();
        } else {
            splashActivity.setSkipGuide(true);
            splashActivity.finishWithNavigation();
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
