/*
 * Gives the banner carousel one page view. The first createView inflates item_banner as a
 * SimpleDraweeView and returns that same view on every later call. UpdateUI loads the NewsBean's
 * attribute.imageUrl into it through ImageLoader.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.image.ImageLoader;

public class BannerHolder implements Holder<NewsBean> {
  private SimpleDraweeView simpleDraweeView;

  @Override public View createView(Context context) {
    if (simpleDraweeView == null) {
      simpleDraweeView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.item_banner, null);
    }
    return simpleDraweeView;
  }

  /**
   * createView must run first, or simpleDraweeView is still null here.
   */
  @Override public void UpdateUI(Context context, int position, NewsBean data) {
    ImageLoader.loadImage(simpleDraweeView, data.attribute.imageUrl, null);
  }
}
