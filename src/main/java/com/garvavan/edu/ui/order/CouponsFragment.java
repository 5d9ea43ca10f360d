/*
 * Hosts a tabbed pager of coupon lists, one page for each row of
 * DictionaryConstants.couponUseStatuses. onCreateView packs its arguments and a join point for the
 * FragmentAspectj aspect. The aspect runs CouponsOnCreateViewCall, which calls the static
 * createView to inflate the layout and connect the ViewPager, a CouponsPagerAdapter and the tab
 * strip. The adapter fills listFragments lazily: a page's CouponsListFragment is made the first
 * time the pager asks for that position and reused afterwards. Its type and status are set again
 * on every request.
 */
package com.garvavan.edu.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.customtablayout.StripPagerTabLayout;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.data.DictionaryConstants;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponsFragment extends DaggerMvpFragment<MvpView, BasePresenter<MvpView>> {

    /**
     * Static description of onCreateView, built once by the static initializer and given to
     * Factory.makeJP on every view creation.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    /**
     * One slot per coupon use status. Slots start null and getItem fills them. The array length
     * also sets the page count and the off-screen page limit.
     */
    private CouponsListFragment[] listFragments = new CouponsListFragment[DictionaryConstants.couponUseStatuses.length];
    private ViewPager viewPager;
    private StripPagerTabLayout tabLayout;
    private CouponsPagerAdapter pagerAdapter;

    static {
        initStaticParts();
    }

    // Join point metadata used by the analytics aspect
    private static void initStaticParts() {
        Factory factory = new Factory("CouponsFragment.java", CouponsFragment.class);
        // Describes onCreateView by name, declaring class, parameter types and names, and return
        // type, so the aspect can tell which method ran.
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.order.CouponsFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 33);
    }

    @Override
    protected BasePresenter<MvpView> createPresenter() {
        // Returns no presenter here; each page is a CouponsListFragment with its own injected
        // presenter.
        return null;
    }

    /**
     * Does the actual view setup when the aspect proceeds. It is static and takes the fragment as
     * an argument because CouponsOnCreateViewCall calls it, not an instance method. joinPoint is
     * not read here.
     */
    static final View createView(CouponsFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View rootView = inflater.inflate(
                R.layout.fragment_tab_common, container, false);
        fragment.viewPager = (ViewPager) rootView.findViewById(R.id.vp);
        fragment.tabLayout = (StripPagerTabLayout) rootView.findViewById(R.id.tabs);
        // Built on the child fragment manager, so the page fragments are nested inside this
        // fragment rather than added to the activity.
        fragment.pagerAdapter = fragment.new CouponsPagerAdapter(fragment.getChildFragmentManager());
        fragment.viewPager.setAdapter(fragment.pagerAdapter);
        // With every page as the off-screen limit, pages stay alive while swiping. For example,
        // with 3 statuses the limit is 3, which covers every other page.
        fragment.viewPager.setOffscreenPageLimit(fragment.listFragments.length);
        fragment.tabLayout.setViewPager(fragment.viewPager);
        return rootView;
    }

    // View creation runs through the analytics aspect
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        try {
            // Builds the runtime join point from the static part and the three arguments. This
            // fragment is passed as both the executing object and the target.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // The order is fragment, inflater, container, saved state, join point, which is the
            // order CouponsOnCreateViewCall.run unpacks them in.
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            // The aspect gets the closure and decides when to proceed. Its result is cast back to
            // the root view.
            return (View) aspectj.fragmentOnCreateViewMethod(
                    new CouponsOnCreateViewCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or from createView leaves this method unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }


    /**
     * Reads and fills the outer fragment's listFragments, so it can only be created through a
     * CouponsFragment instance.
     */
    private class CouponsPagerAdapter extends FragmentPagerAdapter {


        public CouponsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // A page is created only while its slot is empty, and the keyword is set only then.
            // For example, a status code X gives the keyword news_key_X.
            if(listFragments[position] == null){
                listFragments[position] = new CouponsListFragment();
                listFragments[position].setKeyword("news_key_" +DictionaryConstants.couponUseStatuses[position][0]);
            }
            // Type and status are set on every call, so a reused page gets them again. position
            // indexes both couponUseStatuses and couponStatusKeys, so the two arrays must line up
            // row for row.
            listFragments[position].setCouponType(DictionaryConstants.couponUseStatuses[position][0]);
            listFragments[position].setCouponStatus(DictionaryConstants.couponStatusKeys[position]);
            return listFragments[position];
        }

        @Override
        public int getCount() {
            // Equals the number of use statuses, because the array was sized from that table.
            return listFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The title is the second column of the status row; getItem uses the first column as
            // the code.
            return DictionaryConstants.couponUseStatuses[position][1];
        }
    }

}
