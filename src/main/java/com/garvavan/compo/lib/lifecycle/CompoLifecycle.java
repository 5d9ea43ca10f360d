package com.garvavan.compo.lib.lifecycle;

import com.garvavan.compo.lib.CompoEntry;

import java.util.List;

/**
 * What the host shares with every module component: the list of component entries it knows.
 */
public interface CompoLifecycle {

    List<CompoEntry> getCompoList();
}
