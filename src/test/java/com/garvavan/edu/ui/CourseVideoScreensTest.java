/*
 * Drives the course screen, the adviser screen and the in-app web screen in Robolectric against
 * the inherited test server and its seeded courses. setUp routes every Rx io task through a gated
 * scheduler. openCourse holds those tasks while the course screen is built and laid out at
 * 480x800, then releases them to a thread pool, so the first frame exists before any server answer
 * is bound. Tests sign in by posting the server's SMS send and login endpoints directly and saving
 * the returned user in the app's session. They then check what the screens show, which Activities
 * they start, or what the server records. tearDown undoes the scheduler change and stops the pool.
 */
package com.garvavan.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.ui.webview.WebViewActivity;
import com.garvavan.edu.ui.webview.bridge.JsBridge;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.PaidCourses;

/**
 * A course card's course screen, buying and the in-app web screen, on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = UiTestApplication.class)
public class CourseVideoScreensTest extends StandInTest {

    /** Background work waits here while a screen draws its first frame, as a network answer would. */
    private final java.util.List<Runnable> held = new java.util.ArrayList<>();
    /**
     * Runs io tasks once they are let through; a cached pool makes a thread when none is free, so
     * one task blocked on a network call does not stall the others.
     */
    private final java.util.concurrent.ExecutorService workers = java.util.concurrent.Executors.newCachedThreadPool();
    /**
     * While true, the gated scheduler parks io tasks in held instead of running them; it is read
     * and written only under the lock on held.
     */
    private boolean holding;

    @Before
    public void setUp() throws Exception {
        // Each task checks holding under the lock and either parks or is handed to workers; the
        // hand-off happens outside the synchronized block, so the lock is held only for the check.
        io.reactivex.Scheduler gated = io.reactivex.schedulers.Schedulers.from(task -> {
            synchronized (held) {
                if (holding) {
                    held.add(task);
                    return;
                }
            }
            workers.execute(task);
        });
        // From here on every Schedulers.io() use in the app resolves to gated, so the app's
        // requests obey hold and release.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> gated);
    }

    @After
    public void tearDown() {
        // Restores the default io scheduler so later tests run ungated; shutdownNow also
        // interrupts any task this test left running.
        io.reactivex.plugins.RxJavaPlugins.reset();
        workers.shutdownNow();
    }

    private void hold() {
        synchronized (held) {
            holding = true;
        }
    }

    /**
     * Turning holding off and draining the list happen under one lock, so a task arriving at the
     * same moment is either already in held and submitted here, or sees holding false and runs
     * directly; none is left behind.
     */
    private void release() {
        synchronized (held) {
            holding = false;
            for (Runnable task : held) {
                workers.execute(task);
            }
            // Without the clear, a later release would submit the same tasks a second time.
            held.clear();
        }
    }

    /**
     * Minimal extra the course screen reads; type 0 is used for series courses here and 2 for the
     * single-video course, with source "1" as in the page's navigate request.
     */
    private static CourseData course(String courseNo, int type) {
        CourseData data = new CourseData();
        data.setCourseNo(courseNo);
        data.setCourseType(type);
        data.setSource("1");
        return data;
    }

    private CourseVideoActivity openCourse(String courseNo) throws Exception {
        return openCourse(courseNo, 0);
    }

    private CourseVideoActivity openCourse(String courseNo, int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity.class)
                .putExtra("course_info", course(courseNo, type));
        // Holding before setup keeps the requests the screen makes while it is being created from
        // answering before the layout below.
        hold();
        CourseVideoActivity activity = Robolectric.buildActivity(CourseVideoActivity.class, intent).setup().get();
        // As on a device, the first frame (the tab pages) is laid out before the server answers.
        View decor = activity.getWindow().getDecorView();
        // An exact 480x800 pass gives the tab pages a real size, as a device's first frame would.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        release();
        // The intro name is filled only once the course detail has come back and been bound, so
        // this marks the screen as loaded.
        AppSteps.waitFor("course intro", () -> introName(activity).length() > 0);
        return activity;
    }

    /** The course name on the intro tab. */
    private static String introName(CourseVideoActivity activity) {
        // Climbs from the intro layout to the nearest ancestor that holds a tv_course_name, so the
        // name is read from the intro's own page rather than from the first view with that id in
        // the window.
        View intro = activity.findViewById(R.id.ll_course_intro);
        View page = (View) intro.getParent();
        while (page.findViewById(R.id.tv_course_name) == null) {
            page = (View) page.getParent();
        }
        return ((TextView) page.findViewById(R.id.tv_course_name)).getText().toString();
    }

    /** Logs the seed user in through the server's SMS login and hands the session to the app. */
    private void logIn() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String phone = "13800000000";
        // Asks the server to send a login code so it records one for this phone; the response is
        // closed unread.
        http.newCall(new Request.Builder().url(server.url() + "api/1/user/android/sms/send")
                .post(new FormBody.Builder().add("phone", phone).add("type", "login").build()).build()).execute().close();
        // The code the server just issued is read back through lastSmsCode and posted as the
        // captcha.
        String body = http.newCall(new Request.Builder().url(server.url() + "api/1/user/android/sms/login")
                .post(new FormBody.Builder().add("phone", phone).add("captcha", server.lastSmsCode(phone)).build()).build())
                .execute().body().string();
        JsonObject data = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data");
        // Only the response's data object is mapped to UserInfo; the wrapper around it is dropped.
        UserInfo user = new Gson().fromJson(data, UserInfo.class);
        // Saving into the app's own session makes the app's later requests carry this user's
        // token.
        UserSession session = ((InvestEduApplication) RuntimeEnvironment.getApplication()).getAppComponent().getCoreService();
        session.saveUserInfo(user);
    }

    @Test
    public void freeVideoCourseShowsIntroAndEpisodes() throws Exception {
        CourseVideoActivity activity = openCourse("C1000000001");
        // The expected name is the seed's title for C1000000001.
        assertEquals("Stock basics in ten lessons", introName(activity));
        AppSteps.waitFor("episodes", () -> {
            android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerview);
            // More than one item means the episode list has been filled from the server and not
            // just given a header or placeholder.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
    }

    @Test
    public void singleVideoCourseShowsItsTeacher() throws Exception {
        // Type 2 opens the course as a single video, whose intro shows the teacher.
        CourseVideoActivity activity = openCourse("C1000000003", 2);
        AppSteps.waitFor("the teacher in the intro",
                () -> "Chen Jie".equals(((TextView) activity.findViewById(R.id.tv_teacher_name)).getText().toString()));
    }

    @Test
    public void buyGoesThroughAdviserScreenToTheServersOrderPage() throws Exception {
        // Signing in before opening means the buy button leads to an order rather than to a login.
        logIn();
        CourseVideoActivity activity = openCourse("C1000000002");
        // The buy bar under the tabs (the intro tab has a button with the same id).
        activity.findViewById(R.id.ll_course_buy).findViewById(R.id.btn_course_buy).performClick();
        // Other screens the course screen starts (the permission request) are passed over.
        Intent toAdviser = AppSteps.started(activity, BindAdviserActivity.class);
        // The order page URL is built from the server's base URL, so it must begin with that base
        // plus h5/order/.
        String orderUrl = toAdviser.getStringExtra("order_url");
        assertTrue(orderUrl, orderUrl.startsWith(server.url() + "h5/order/"));

        // The adviser screen is started with the very intent the course screen sent, so it carries
        // the same order_url.
        BindAdviserActivity adviser = Robolectric.buildActivity(BindAdviserActivity.class, toAdviser).setup().get();
        adviser.findViewById(R.id.tv_jump).performClick();
        Intent toWeb = Shadows.shadowOf(adviser).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), toWeb.getComponent().getClassName());
        // Skipping the adviser must open the web screen on exactly the order URL it was given.
        assertEquals(orderUrl, toWeb.getStringExtra("url"));
    }

    @Test
    public void playerBuyAfterSigningInOnTheCourseScreenGoesToTheOrder() throws Exception {
        // Opened as a guest; the sign-in that follows shows whether the open screen reads the
        // session at tap time rather than at creation.
        CourseVideoActivity activity = openCourse("C1000000002");
        // The guest signs in while the course screen stays open, then buys from the player.
        logIn();
        activity.findViewById(R.id.iv_course_buy).performClick();
        Intent toAdviser = AppSteps.started(activity, BindAdviserActivity.class);
        assertTrue(toAdviser.getStringExtra("order_url").startsWith(server.url() + "h5/order/"));
    }

    @Test
    public void pageNavigateRequestOpensTheCourseItNames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", server.url() + "h5/course-news/index.html").putExtra("title", "News");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        // The page reaches the app through the object registered under the name JsBridge.
        JsBridge bridge = (JsBridge) Shadows.shadowOf(webView).getJavascriptInterface("JsBridge");
        assertNotNull("the page can reach the app", bridge);

        bridge.navigate("not a request");
        // Text that is not a JSON request starts nothing.
        assertNull(Shadows.shadowOf(web).getNextStartedActivity());

        // A CourseDetail request carries the CourseData fields; the screen started must get a
        // course_info extra with the same course number.
        bridge.navigate("{\"type\":\"CourseDetail\",\"data\":{\"courseNo\":\"C1000000003\",\"courseType\":2,\"source\":\"1\"}}");
        Intent next = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1000000003", ((CourseData) next.getParcelableExtra("course_info")).getCourseNo());

        // links on the page's own site stay with it; another site's page opens outside the app
        android.webkit.WebViewClient links = Shadows.shadowOf(webView).getWebViewClient();
        // False means the WebView loads a link on the page's own site itself.
        assertFalse(links.shouldOverrideUrlLoading(webView, server.url() + "h5/course-news/more.html"));
        // True means the app takes over a link to another site, which it opens as an ACTION_VIEW
        // intent.
        assertTrue(links.shouldOverrideUrlLoading(webView, "https://elsewhere.example/page.html"));
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(web).getNextStartedActivity().getAction());
    }

    @Test
    public void paidCourseEpisodesStayLockedWithoutPurchase() throws Exception {
        CourseVideoActivity activity = openCourse("C1000000002");
        AppSteps.waitFor("locked episodes", () -> {
            android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerview);
            // The first row's lock icon shows once the episodes are bound for a user without a
            // purchase.
            return list != null && list.getChildCount() > 0
                    && list.getChildAt(0).findViewById(R.id.iv_course_lock).getVisibility() == View.VISIBLE;
        });
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_course_free).getVisibility());

        // Once the server says the user owns it, the same episodes open.
        logIn();
        // The grant is recorded on the server only; the first screen keeps its old state, so a
        // fresh screen is opened to read ownership again.
        PaidCourses.grant(server, "13800000000", "C1000000002");
        CourseVideoActivity owned = openCourse("C1000000002");
        AppSteps.waitFor("unlocked episodes", () -> {
            android.support.v7.widget.RecyclerView rows = owned.findViewById(R.id.recyclerview);
            return rows != null && rows.getChildCount() > 0
                    && rows.getChildAt(0).findViewById(R.id.iv_course_lock).getVisibility() == View.GONE;
        });
    }

    /** The episode the course screen has loaded, as its video view model holds it. */
    private static String loadedEpisode(CourseVideoActivity activity) {
        // ViewModelProviders.of(activity) returns the activity-scoped model the course screen
        // itself uses, so this reads its state; null until an episode is loaded.
        com.garvavan.edu.widge.video.VideoViewModel model = android.arch.lifecycle.ViewModelProviders.of(activity)
                .get(com.garvavan.edu.widge.video.VideoViewModel.class);
        return model.getCourseVideoBean() == null ? null : model.getCourseVideoBean().courseNo;
    }

    @Test
    public void endOfAPickedEpisodeLoadsTheNextOne() throws Exception {
        logIn();
        CourseVideoActivity activity = openCourse("C1000000001");
        AppSteps.waitFor("episodes", () -> {
            android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerview);
            // A total above one makes sure there is a next episode to move to.
            return list != null && list.getChildCount() > 0
                    && ((com.garvavan.ui.widget.a.HeaderFooterAdapter<?>) list.getAdapter()).getTotalCount() > 1;
        });
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerview);
        com.garvavan.ui.widget.a.HeaderFooterAdapter<?> rows = (com.garvavan.ui.widget.a.HeaderFooterAdapter<?>) list.getAdapter();
        // The first two course numbers are taken from the list adapter before the grid replaces
        // it; rows keeps that adapter for the check at the end.
        String first = ((com.garvavan.edu.data.bean.CourseSelectionBean) rows.getItem(0)).courseNo;
        String second = ((com.garvavan.edu.data.bean.CourseSelectionBean) rows.getItem(1)).courseNo;

        // A row's intro button turns the list into the grid of episodes, where one is picked.
        list.getChildAt(0).findViewById(R.id.iv_course_intro).performClick();
        // The grid is a different adapter, so a change of adapter shows the intro button took
        // effect.
        AppSteps.waitFor("episode grid", () -> list.getAdapter() != rows && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tv_course_play_icon).performClick();
        AppSteps.waitFor("picked episode", () -> first.equals(loadedEpisode(activity)));
        // The player posts this when an episode ends (and its landscape "next" button does).
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.garvavan.edu.entity.EntityHolders.EmptyHolder());
        // Posting the end-of-episode event must move the player from the first course number to
        // the second.
        AppSteps.waitFor("next episode", () -> second.equals(loadedEpisode(activity)));
        // The list adapter kept in rows marks the second row as playing with the value 1.
        assertEquals(1, ((com.garvavan.edu.data.bean.CourseSelectionBean) rows.getItem(1)).isPlaying);
    }

    /** The course numbers in the logged-in user's "my courses" on the server. */
    private String myCourses(String token) throws Exception {
        // Returns the raw response body, so callers test for a course number by substring; status
        // "1" is sent with the token.
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/course/1/education/android/user/course/list")
                .post(new FormBody.Builder().add("token", token).add("status", "1").build()).build()).execute().body().string();
    }

    @Test
    public void joinAddsTheCourseToMyCourses() throws Exception {
        logIn();
        // The token is read from the session that logIn filled, as the app's own requests would
        // send it.
        String token = ((InvestEduApplication) RuntimeEnvironment.getApplication()).getAppComponent().getCoreService().getUserInfo().getToken();
        CourseVideoActivity activity = openCourse("C1000000001");
        // The course must not be in the list before the tap, or the final wait would pass at once.
        assertTrue(myCourses(token), !myCourses(token).contains("C1000000001"));
        activity.findViewById(R.id.iv_join_view).performClick();
        // Polls the server, not the screen, until the join shows up in the user's courses.
        AppSteps.waitFor("my courses", () -> myCourses(token).contains("C1000000001"));
    }
}
