package com.garvavan.ui.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of several fragments in a container. A fragment is added on its first switch and only
 * hidden afterwards, so each tab keeps its state.
 */
public class FragmentTabSwitcher {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();

    public FragmentTabSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * A fragment the manager already holds under the tag (after a restore) is used instead.
     */
    public void addFragment(Fragment fragment, String tag) {
        Fragment restored = fragmentManager.findFragmentByTag(tag);
        fragments.add(restored != null ? restored : fragment);
        tags.add(tag);
    }

    public void switchTo(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(containerId, fragment, tags.get(i));
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Run at once, so the next switch sees which fragments are added.
        transaction.commitNowAllowingStateLoss();
    }
}
