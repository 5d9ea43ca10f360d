// Stand-in for ConvenientBanner's holder factory (com.bigkoo.convenientbanner, a jcenter-only library no registry serves).
package com.bigkoo.convenientbanner.holder;

/** Makes a new holder for each banner page. */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
