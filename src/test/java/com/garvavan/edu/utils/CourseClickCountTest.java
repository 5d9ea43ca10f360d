/*
 * Checks that tapping the first featured article raises that article's hit count on the server by
 * exactly one. The test reads the count before the tap, then polls it until it moves.
 */
package com.garvavan.edu.utils;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.ui.UiTestApplication;
import com.garvavan.edu.ui.home.ArticlesFeaturedActivity;
import com.garvavan.ui.widget.a.ItemListAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Tapping an article in the featured list records a click for it on the server
 * (CourseApiHelper.recordCourseClick).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class)
public class CourseClickCountTest extends StandInTest {

    private int hitCount(long id) throws Exception {
        // Fetches the article's content JSON from the server URL the base class provides and
        // returns data.hitCount from the reply.
        try (InputStream in = new URL(server.url() + "api/1/android/news/content?id=" + id).openStream()) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            return new JSONObject(body).getJSONObject("data").getInt("hitCount");
        }
    }

    private static View firstArticle(ArticlesFeaturedActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Returns null while the list is missing or no bound row has an ll_article view yet, which
        // the caller treats as a reason to keep waiting.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_article);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void articleTapCountsAClickOnTheServer() throws Exception {
        ArticlesFeaturedActivity screen = Robolectric.buildActivity(ArticlesFeaturedActivity.class).setup().get();
        // One 15-second deadline covers both waits: the one for the list and the one for the count
        // to change.
        long end = System.currentTimeMillis() + 15000;
        while (firstArticle(screen) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        long id = ((ItemListAdapter<NewsBean, ?>) list.getAdapter()).getItem(0).id;
        int before = hitCount(id);
        firstArticle(screen).performClick();

        // Stops as soon as the count differs, so the assertion then checks it rose by one and not
        // more.
        while (hitCount(id) == before && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(before + 1, hitCount(id));
    }
}
