// Stand-in for ConvenientBanner's click listener (com.bigkoo.convenientbanner, a jcenter-only library no registry serves).
package com.bigkoo.convenientbanner.listener;

/** Told the index of the banner page that was clicked. */
public interface OnItemClickListener {

    void onItemClick(int position);
}
