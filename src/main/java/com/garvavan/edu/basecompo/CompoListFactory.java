/*
 * Supplies the feature entry list by calling CompoModule.getCompoList on every get, with no
 * caching, and turns a null list into a NullPointerException.
 */
package com.garvavan.edu.basecompo;

import com.garvavan.compo.lib.CompoEntry;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompoListFactory implements Factory<List<CompoEntry>> {
  private final CompoModule module;

  public CompoListFactory(CompoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<CompoEntry> get() {
    // The module builds a new ArrayList on each call, so two callers never share one list
    // instance.
    return Preconditions.checkNotNull(module.getCompoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<CompoEntry>> create(CompoModule module) {
    return new CompoListFactory(module);
  }
}
