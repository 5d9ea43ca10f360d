/*
 * A full-screen pager of images. The launching intent gives a list of URLs under "urls" and a
 * start index under "pos". Each page shows the bitmap that ChatImageGetter.imageCache holds for
 * its URL. Nothing is downloaded here, and pages only read that cache. Inflated page views are
 * kept per position and reused when the pager asks for that page again.
 */
package com.garvavan.edu.live.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.live.R;
import com.garvavan.edu.live.ui.chat.widget.ChatImageGetter;
import com.garvavan.ui.widget.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private List<String> urls;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);
        StatusBarUtils.apply(this, null);
        // urls must be read before the adapter is built, because its constructor and getCount size
        // themselves from it. pos falls back to 0 when the extra is absent.
        urls = getIntent().getStringArrayListExtra("urls");
        int pos = getIntent().getIntExtra("pos", 0);
        viewPager = (ViewPager) findViewById(R.id.vp);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(pos);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * One slot per URL, null until that page is first inflated. destroyItem only removes the
         * view from the container and leaves it here for reuse.
         */
        private List<View> pageViews = new ArrayList<>();

        public ImagePagerAdapter() {
            for (int i = 0; i < urls.size(); i++) {
                pageViews.add(null);
            }
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            // A page is inflated only when no view is stored for this position; the view is then
            // added to the container.
            if (view == null) {
                view = LayoutInflater.from(ImagePreviewActivity.this).inflate(R.layout.layout_pic, container, false);
                pageViews.set(position, view);
            }
            container.addView(view);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            // The cache is read on every instantiate, so a reused page shows whatever bitmap the
            // cache holds for that URL at that moment.
            photoView.setImageBitmap(ChatImageGetter.imageCache.get(urls.get(position)));
            return view;
        }

        @Override public int getCount() {
            return urls.size();
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
