/*
 * Hosts the first-run guide in a ViewPager. onCreateView passes inflation to the analytics aspect
 * as a UserGuideFragmentInvoker closure. When the aspect proceeds, inflatePage inflates the
 * layout, finds the pager and connects a GuidePagerAdapter built on the child fragment manager.
 */
package com.garvavan.edu.ui.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.ui.adapter.GuidePagerAdapter;
import com.garvavan.ui.component.fragment.BaseFragment;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 用戶引導頁面
 */
public class UserGuideFragment extends BaseFragment {
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;

    /**
     * Package-private and set by the static inflatePage through the fragment reference.
     */
    ViewPager viewPager;

    static {
        initJoinPoints();
    }

    // Join point handed to the analytics aspect around onCreateView
    private static void initJoinPoints() {
        Factory factory = new Factory("UserGuideFragment.java", UserGuideFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.guide.UserGuideFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 23);
    }

    /**
     * Body of onCreateView, reached only through UserGuideFragmentInvoker. It inflates against
     * container without attaching.
     */
    static final android.view.View inflatePage(UserGuideFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        android.view.View view = inflater.inflate(R.layout.fragment_guide,
                container, false);
        fragment.viewPager = view.findViewById(R.id.vp_guide);
        // Keeps up to three pages on each side of the current one alive, so those pages are not
        // destroyed as the user swipes.
        fragment.viewPager.setOffscreenPageLimit(3);
        // With the child fragment manager, the page fragments belong to this fragment rather than
        // to the activity.
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(fragment.getChildFragmentManager());
        fragment.viewPager.setAdapter(pagerAdapter);
        fragment.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        return view;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The state array repeats the join point's values in the order
            // UserGuideFragmentInvoker reads them: fragment, inflater, container, bundle, join
            // point.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (android.view.View) aspectj.fragmentOnCreateViewMethod(
                    new UserGuideFragmentInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
