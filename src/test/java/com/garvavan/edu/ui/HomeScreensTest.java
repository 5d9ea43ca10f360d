/*
 * Robolectric tests that build the home, search and category screens against the EduServer each
 * test starts, type and tap in them, and check what the views show and which screen opens next.
 * Server replies arrive asynchronously, so each check first polls with AppSteps.waitFor until the
 * expected views are filled. ShadowLooper.idleMainLooper runs main-thread work that is already
 * posted, such as a toast, before it is read. The helpers search, categoryList, shownInList and
 * inMiddle locate views. AppSteps.started takes the intent a screen fired so that the next screen
 * can be built from it with its extras.
 */
package com.garvavan.edu.ui;

import static com.garvavan.edu.ui.AppSteps.started;
import static com.garvavan.edu.ui.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garvavan.edu.R;
import com.garvavan.edu.account.UserSessionImpl;
import com.garvavan.edu.basecompo.SharedStorage;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.ui.course.CourseSearchActivity;
import com.garvavan.edu.ui.home.ArticlesFeaturedActivity;
import com.garvavan.edu.ui.home.HomeListHeaderView;
import com.garvavan.edu.ui.home.SyntheticalListActivity;
import com.garvavan.edu.ui.home.teacher.TeacherDetailActivity;
import com.garvavan.edu.ui.webview.WebViewActivity;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The search and category screens as MainActivity opens them, on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = UiTestApplication.class)
public class HomeScreensTest extends StandInTest {

    /** Types the keyword into the search box and presses the keyboard's search key. */
    private static void search(CourseSearchActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.et_search_key);
        input.setText(keyword);
        // The text is set first so that the editor-action listener finds the keyword when the
        // search key's action is delivered to it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsGroupedResultsAndRefusesEmptyKeyword() throws Exception {
        // setup() runs create, start and resume, so the views exist before the first search.
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();

        // The keyword is only blanks, and the test expects it to be refused like an empty one: a
        // toast, and the result panel stays GONE.
        search(search, "   ");
        // The toast is shown from posted work, so the looper is idled before the latest toast's
        // text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_list_view).getVisibility());

        search(search, "Stock");
        // The results come from the server, so this polls until the adapter reports at least one
        // item.
        waitFor("search results", () -> {
            RecyclerView list = search.findViewById(R.id.recyclerview);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // Idling lets the new rows attach, because the loop below checks only attached children
        // and not adapter items.
        ShadowLooper.idleMainLooper();
        boolean courseGroup = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_list_title);
            // contentEquals compares the CharSequence itself, which may be styled text rather than
            // a String.
            if (title != null && title.getVisibility() == View.VISIBLE && "课程".contentEquals(title.getText())) {
                courseGroup = true;
            }
        }
        assertTrue("the course group has its title", courseGroup);
    }

    @Test
    public void clearedSearchHistoryStaysClearedOnTheNextStart() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        search(search, "Stock");
        ((EditText) search.findViewById(R.id.et_search_key)).setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        search.findViewById(R.id.iv_history_clear).performClick();
        ShadowLooper.idleMainLooper();

        // the next start restores the session from what was stored, as the app's CompoModule does
        Application app = RuntimeEnvironment.getApplication();
        // A fresh session read from SharedStorage sees only what was persisted, not the running
        // screen's in-memory state.
        UserSessionImpl next = new UserSessionImpl(app);
        next.restoreFromStore(new SharedStorage(app));
        assertNull(next.getHistory());
    }

    @Test
    public void searchingAFullCourseNameWithBracketsHighlightsItAndShowsItsPlainLabel() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        // The name holds parentheses; a single span over the whole name shows it was matched as
        // one literal keyword.
        String name = "Portfolio planner (web)";
        search(search, name);
        // The lambda can capture only effectively final locals, so the matching row is passed out
        // through this one-slot array.
        View[] row = new View[1];
        waitFor("the course in the results", () -> {
            RecyclerView list = search.findViewById(R.id.recyclerview);
            // The null check sits in the loop condition so that a list not yet inflated ends the
            // scan and the poll retries.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
                if (t != null && name.contentEquals(t.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        Spanned shown = (Spanned) ((TextView) row[0].findViewById(R.id.tv_title)).getText();
        // For this 23-character name the test expects one span covering [0, 23).
        ForegroundColorSpan[] marks = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals("the keyword is marked once", 1, marks.length);
        assertEquals(0, shown.getSpanStart(marks[0]));
        assertEquals(name.length(), shown.getSpanEnd(marks[0]));
        // its label has neither an image nor a colour
        TextView label = row[0].findViewById(R.id.tv_label);
        // The label is compared as plain text, because this course's label carries no image or
        // colour.
        assertEquals("Web", label.getText().toString());
    }

    /**
     * Returns null until the pager has its first page, so waitFor can call this before the
     * category list exists.
     */
    private static RecyclerView categoryList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        return pager == null || pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.recyclerview);
    }

    @Test
    public void categoryFilterNarrowsTheList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the category tab whose first pager page holds the list.
        main.selectTab(1);
        waitFor("category list", () -> {
            RecyclerView list = categoryList(main);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // The unfiltered count is the baseline that the filtered list must fall below.
        int all = categoryList(main).getAdapter().getItemCount();

        main.findViewById(R.id.ll_sort_condition).performClick();
        // The popup comes from the application shadow's latest popup window, so it is the one the
        // sort-condition tap just opened.
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        java.util.ArrayList<View> beginner = new java.util.ArrayList<>();
        popup.getContentView().findViewsWithText(beginner, "Beginner", View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the filter popup offers the server's labels", beginner.isEmpty());
        beginner.get(0).performClick();
        // This waits for a strictly smaller count, so a filter that leaves the list unchanged
        // makes the wait run out.
        waitFor("filtered list", () -> categoryList(main).getAdapter().getItemCount() < all);
    }

    @Test
    public void homeFeedShowsServerBannerAndCoursesAndCardOpensCourse() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("banner pages", () -> {
            ConvenientBanner<?> banner = main.findViewById(R.id.bannerview);
            // The banner's first child is its ViewPager, and two pages means both banners from the
            // server were bound.
            return banner != null && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2;
        });
        LinearLayout cards = main.findViewById(R.id.ll_less);
        // An empty first title means the courses have not arrived yet.
        waitFor("course cards", () -> ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).length() > 0);
        // The open class is moved to the front for the open-class card, so the three cards show
        // the next three recommended courses in the server's order.
        assertEquals("Stock basics in ten lessons", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Technical analysis workshop", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Index funds explained", ((TextView) cards.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        cards.getChildAt(0).findViewById(R.id.open_course_container).performClick();
        // getNextStartedActivity hands over the intent the tap fired, so the opened screen is
        // checked without being built.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeCardsTakeAListOfTwoCourses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout cards = main.findViewById(R.id.ll_less);
        waitFor("course cards", () -> ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).length() > 0);
        View header = cards;
        while (!(header instanceof HomeListHeaderView)) {
            // Climbs the parent chain from the cards to the header view that binds them.
            header = (View) header.getParent();
        }
        // Two recommended courses, no open class: they fill the first two cards.
        CourseData first = new CourseData();
        first.setName("First of two");
        CourseData second = new CourseData();
        second.setName("Second of two");
        ((HomeListHeaderView) header).setCourseList(Arrays.asList(first, second));
        // setCourseList binds at once, so the titles are read without any wait.
        assertEquals("First of two", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Second of two", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }


    /** Scrolls the home list down until a row holding rowId shows the view id, then returns that view. */
    static View shownInList(RecyclerView list, int rowId, int id) throws Exception {
        // Each poll scans the attached rows for one that contains rowId and whose id view is
        // shown; if none is found it scrolls 150 px and returns false so waitFor tries again.
        View[] found = new View[1];
        waitFor("a row's view", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                View view = row.findViewById(id);
                // When rowId equals id, findViewById matches the row view itself, which lets
                // inMiddle look for whole rows.
                if (row.findViewById(rowId) != null && view != null && view.isShown()) {
                    found[0] = view;
                    return true;
                }
            }
            list.scrollBy(0, 150);
            return false;
        });
        return found[0];
    }

    @Test
    public void newsMoreOpensTheArticlesAndAnArticleOpensInTheWebScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownInList(main.findViewById(R.id.recyclerview), R.id.article_item, R.id.tv_more).performClick();
        // The intent MainActivity started carries the extras that the articles screen needs to
        // start.
        ArticlesFeaturedActivity articles = Robolectric.buildActivity(ArticlesFeaturedActivity.class,
                started(main, ArticlesFeaturedActivity.class)).setup().get();
        RecyclerView list = articles.findViewById(R.id.recyclerview);
        TextView title = (TextView) shownInList(list, R.id.ll_article, R.id.tv_title);
        assertFalse(title.getText().toString().isEmpty());
        ((View) title.getParent()).findViewById(R.id.ll_article).performClick();
        Intent toWeb = started(articles, WebViewActivity.class);
        // The article URL must be built on the server URL the app was pointed at.
        assertTrue(toWeb.getStringExtra("url"), toWeb.getStringExtra("url").startsWith(server.url()));
        assertTrue(toWeb.getStringExtra("url"), toWeb.getStringExtra("url").contains("news-details/index.html?id="));
    }

    /** The first shown view of that id in the home list, scrolled to the list's middle. */
    private static View inMiddle(RecyclerView list, int id) throws Exception {
        View view = shownInList(list, id, id);
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // Scrolls by the view's centre minus the list's centre in window coordinates: a view at y
        // 1400 with height 200 has its centre at 1500, a list at y 100 with height 1000 has its
        // centre at 600, so the list scrolls by 900.
        list.scrollBy(0, at[1] + view.getHeight() / 2 - listAt[1] - list.getHeight() / 2);
        return view;
    }

    @Test
    public void aTapOnANewsRowOrATeacherZoneOpensIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // the home's groups come in one after another, the teachers' last, each rebinding the rows (a click still
        // posted on a row taken off is dropped): the rows are tapped once the teacher zone is in
        shownInList(list, R.id.rl_teach_area, R.id.rl_teach_area);
        // Going back to the top lets inMiddle find the news row again from the start.
        list.scrollToPosition(0);
        AppSteps.tap(inMiddle(list, R.id.article_item));
        assertTrue(started(main, WebViewActivity.class).getStringExtra("url").contains("news-details/index.html?id="));
        AppSteps.tap(inMiddle(list, R.id.rl_teach_area));
        // The teacher's number comes from the server's data and is passed in the teacherNo extra.
        assertEquals("T1000000004", started(main, TeacherDetailActivity.class).getStringExtra("teacherNo"));
    }

    @Test
    public void rankMoreOpensTheRankListAndAShortPageEndsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownInList(main.findViewById(R.id.recyclerview), R.id.item_rank, R.id.tx_more).performClick();
        SyntheticalListActivity rank = Robolectric.buildActivity(SyntheticalListActivity.class,
                started(main, SyntheticalListActivity.class)).setup().get();
        RecyclerView list = rank.findViewById(R.id.recyclerview);
        HeaderFooterAdapter<?> rows = (HeaderFooterAdapter<?>) list.getAdapter();
        // getTotalCount counts the data rows; a first page of 10 is full.
        waitFor("first page", () -> rows.getTotalCount() == 10);
        // A full page of ten: scrolling to the end asks for the next one.
        list.smoothScrollBy(0, 100000);
        // 16 is the first page of 10 plus a second page of 6.
        waitFor("second page", () -> rows.getTotalCount() == 16);
        // The second page has six: the list has ended, and the end is said instead of asking again.
        waitFor("end of list", () -> {
            // Each poll scrolls to the end again until the end-of-list toast is shown.
            list.smoothScrollBy(0, 100000);
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        });
        // The count stays at 16, so reaching the end did not add rows from a further page.
        assertEquals(16, rows.getTotalCount());
    }
}
