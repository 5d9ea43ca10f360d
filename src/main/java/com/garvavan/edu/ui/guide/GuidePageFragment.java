/*
 * Shows one page of the first-run guide, chosen by an index that newInstance stores in the
 * arguments. onCreateView hands inflation to the analytics aspect as a GuidePageFragmentInvoker
 * closure, and when the aspect proceeds, inflatePage builds the view and keeps the background and
 * jump views. onViewCreated then loads the page's image by index. On the page with index 2, the
 * jump button is shown, and a tap on the background clears the "key_first_in" flag in the injected
 * Storage, opens the main screen and finishes the activity. When the page becomes visible,
 * setUserVisibleHint starts the image's animation.
 */
package com.garvavan.edu.ui.guide;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.navigation.Navigator;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Has no presenter, because createPresenter returns null. GuidePageFragmentInjector fills the
 * Storage and UserSession fields.
 */
public class GuidePageFragment extends DaggerMvpFragment<MvpView, BasePresenter<MvpView>> {
    /**
     * Built once in the static initializer. On every call, Factory.makeJP pairs the matching
     * static part with this instance and that call's arguments.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart setUserVisibleHintJoinPoint = null;
    /**
     * Set by newInstance and restored from the arguments it stores, so a fragment built any other
     * way shows page 0.
     */
    private int position = 0;
    /**
     * Set by inflatePage. setUserVisibleHint can arrive before the view exists, so startAnimation
     * checks this for null.
     */
    private SimpleDraweeView backgroundImage;
    private ImageView jumpButton;
    /**
     * Package-private so GuidePageFragmentInjector can assign it. In this class, only the click
     * handler on the last page writes to it.
     */
    Storage preferences;
    UserSession appState;

    static {
        initJoinPoints();
    }

    // Join points handed to the analytics aspect around the lifecycle methods
    private static void initJoinPoints() {
        Factory factory = new Factory("GuidePageFragment.java", GuidePageFragment.class);
        // Each static part names the method, its parameter types and names, and its return type,
        // so the aspect can tell which lifecycle method ran.
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.guide.GuidePageFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 59);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.garvavan.edu.ui.guide.GuidePageFragment", "", "", "", "void"), 109);
        setUserVisibleHintJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUserVisibleHint", "com.garvavan.edu.ui.guide.GuidePageFragment", "boolean",
                        "isVisibleToUser", "", "void"), 115);
    }

    /**
     * Writes the index both to the field, for use right away, and to the arguments bundle, which
     * the framework keeps when it recreates the fragment. For example, newInstance(2) still yields
     * position 2 in onCreateView after recreation through the no-argument constructor.
     */
    public static GuidePageFragment newInstance(int index) {
        GuidePageFragment fragment = new GuidePageFragment();
        fragment.position = index;
        Bundle args = new Bundle();
        args.putInt("position", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Body of onCreateView, reached only through GuidePageFragmentInvoker. It inflates with no
     * parent, does not use container, the bundle or the join point, and stores the two views on
     * the fragment for loadPageImage.
     */
    static final android.view.View inflatePage(GuidePageFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        android.view.View view = inflater.inflate(R.layout.fragment_guide_page, null);
        fragment.backgroundImage = view.findViewById(R.id.iv_guide_bg);
        fragment.jumpButton = view.findViewById(R.id.iv_jump);

        Log.d("GuidePageFragment", "onCreateView()=" + fragment.position);
        return view;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores position before inflation, so the log line and the later image choice use the
        // stored index. If the key is missing, the current field value is kept as the default.
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
        }
        try {
            // The state array repeats the join point's values in the fixed order that
            // GuidePageFragmentInvoker reads them: fragment, inflater, container, bundle, join
            // point.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            // Inflation happens only if the aspect proceeds with the closure. Whatever the aspect
            // returns is cast and returned as this fragment's view.
            return (android.view.View) aspectj.fragmentOnCreateViewMethod(
                    new GuidePageFragmentInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever was caught, including unchecked exceptions and errors from inflation,
            // reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("GuidePageFragment", "onViewCreated()=" + position);
        // Runs here, after the view has been inflated, because it needs backgroundImage and
        // jumpButton.
        loadPageImage();
    }

    /**
     * Picks the image URI by position. Indexes 0, 1 and 2 each get their own res URI under the
     * app's package name. Any other index leaves uri null, and that null is what reaches the
     * controller builder.
     */
    private void loadPageImage() {
        Uri uri = null;
        switch (position) {
            case 0:
                uri = Uri.parse("res://" + getContext().getPackageName() + "/2131230834");
                break;
            case 1:
                uri = Uri.parse("res://" + getContext().getPackageName() + "/2131230835");
                break;
            case 2:
                uri = Uri.parse("res://" + getContext().getPackageName() + "/2131230836");
                // Setup jump button
                jumpButton.setVisibility(android.view.View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jumpButton.getLayoutParams();
                params.bottomMargin = DisplayUtils.dipToPx(getActivity(), 45) - DisplayUtils.getNavigationBarHeight(getActivity());
                // Writing false to key_first_in makes SplashActivity.showNextScreen skip the guide
                // on later launches. The hosting activity is then finished after the main screen
                // is opened.
                backgroundImage.setOnClickListener(v -> {
                    preferences.putBoolean("key_first_in", false);
                    Navigator.openMain(getActivity());
                    getActivity().finish();
                });
                break;
            default:
                break;
        }
        // Tap-to-retry is turned on only for the first page.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(position == 0).setUri(uri).build();
        backgroundImage.setController(controller);
    }

    @Override
    public void onResume() {
        // super.onResume and the log run first. The finally block still reports to the aspect when
        // they throw.
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            try {
                super.onResume();
                Log.d("GuidePageFragment", "onResume()=" + position);
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            // The hint is boxed, since join point arguments are objects. Only a true hint starts
            // the animation, and turning the hint false does not stop one.
            JoinPoint joinPoint = Factory.makeJP(setUserVisibleHintJoinPoint, this, this,
                    Conversions.booleanObject(isVisibleToUser));
            try {
                super.setUserVisibleHint(isVisibleToUser);
                Log.d("GuidePageFragment", "setUserVisibleHint()=" + position + "=" + isVisibleToUser);
                if (isVisibleToUser) {
                    startAnimation();
                }
            } finally {
                FragmentAspectj.aspectOf().setUserVisibleHintMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing when the view is not inflated yet or when the controller reports no animatable.
     */
    private void startAnimation() {
        if (backgroundImage != null) {
            Animatable animatable = backgroundImage.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
