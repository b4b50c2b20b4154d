/*
 * Tests for the paged people lists on the Home and Throbbing tabs. They seed users through the
 * API, then scroll, filter, refresh and hit the membership wall in the UI. crowd registers enough
 * other users for several pages, and rows reads a list's adapter count. loadMore and pullToRefresh
 * trigger the SmartRefreshLayout the way a drag would. nearby and firstNearby find the
 * Fragment_Nearby among the main activity's fragments and read the name on its first row.
 */
package com.galderio;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderio.view.activity.Big_Image_Activity;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.fragment.throbbing.Fragment_Nearby;
import com.galderio.view.widget.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the people lists of the Home tab (index/square, pages, filter popup) and of the
 * Throbbing tab's Recommend (banner + index/square) and Nearby (api/screen) pages; pull to
 * refresh, load more and the pay wall for unpaid users past the server's page nex_page_show_mkf (3).
 */
public class PeopleListTest extends AppTest {
    /**
     * Set once the crowd exists. It is static, so tests in the same JVM share it and later calls
     * register nobody.
     */
    private static boolean crowd;

    /** More than three pages (10 a page) of other users, once per test JVM. */
    private static void crowd() {
        // 31 users at 10 a page fill pages 1 to 3 and put one row on page 4. 2 - i % 2 alternates
        // sex 2 and 1. The flag in the loop condition skips the loop entirely when it already ran.
        for (int i = 0; !crowd && i < 31; i++) {
            register(String.format("137000310%02d", i), 2 - i % 2, "路人" + i);
        }
        crowd = true;
    }

    private static int rows(int listId) {
        RecyclerView list = find(listId);
        // -1 marks a list that is missing or has no adapter yet, so waits comparing against a
        // positive count keep waiting.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The user's pull-up at the end of the shown list. */
    private static void loadMore() {
        SmartRefreshLayout refresh = find(R.id.refresh_find);
        // autoLoadMore returns whether it took the request, so the wait repeats it until the
        // layout accepts.
        waitTicking("pull-up taken", refresh::autoLoadMore);
    }

    /** The user's pull-down, once the list has settled (a page's result ends the refresh 1 s later). */
    private static void pullToRefresh(SmartRefreshLayout refresh) {
        // Advancing the main looper 1500 ms covers the 1 s delay before the previous refresh ends,
        // with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitTicking("pull-down taken", refresh::autoRefresh);
    }

    /**
     * Registers another user and edits that profile through the API, returning that user's token.
     * The tester's own sign-in happens separately.
     */
    private static String token(String phone, int sex, String nick, Map<String, ?> profile) {
        String token = register(phone, sex, nick).get("token").getAsString();
        api("user/editInfo", token, profile);
        return token;
    }

    @Test
    public void homeLoadsPageByPageUntilThePayWallForUnpaidUsers() {
        crowd();
        signIn("13700032001", 1, "翻页阿明");
        openMain();
        waitFor("page 1", () -> rows(R.id.home_rv) == 10);
        for (int page = 2; page <= 3; page++) {
            // Each pull must add rows. Comparing with the count taken before the pull avoids
            // assuming full pages.
            int before = rows(R.id.home_rv);
            loadMore();
            waitTicking("page " + page, () -> rows(R.id.home_rv) > before);
        }
        // The fourth pull shows the wall instead of rows. shown keeps the page 3 count that must
        // not change.
        int shown = rows(R.id.home_rv);
        loadMore();
        waitTicking("pay wall", () -> screen().contains("开通会员后即可使用该功能"));
        click(R.id.pay_tv);
        assertFalse(screen().contains("开通会员后即可使用该功能"));
        // The queued starts are drained until null, and none of them may be for
        // Login_Pay_Activity: pay_tv only dismisses the wall.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            assertFalse(i.toString().contains(Login_Pay_Activity.class.getName()));
        }
        loadMore();
        waitTicking("pay wall again", () -> screen().contains("开通会员后即可使用该功能"));
        // The second wall still leaves the list at the page 3 count; jin_tv is what leads to the
        // pay screen.
        assertEquals(shown, rows(R.id.home_rv));
        click(R.id.jin_tv);
        follow(Login_Pay_Activity.class);
    }

    @Test
    public void homeFilterKeepsTheChosenAgesUntilPullToRefresh() {
        // A 1960 birthday lies outside the 18-35 range the filter offers, so confirming the filter
        // hides this user while other rows remain.
        token("13700032011", 2, "银发阿姨", Map.of("birthday", "1960-03-01"));
        signIn("13700032012", 1, "筛选阿明");
        openMain();
        assertScreenShows("银发阿姨");

        click(R.id.sx_iv);
        assertScreenShows("筛选");
        assertScreenShows("18-35岁");
        click(R.id.ok_tv);
        waitFor("filtered list", () -> !screen().contains("银发阿姨") && rows(R.id.home_rv) > 0);

        // Pulling down drops the chosen ages, so the older user comes back.
        pullToRefresh(find(R.id.refresh_find));
        waitTicking("unfiltered list", () -> screen().contains("银发阿姨"));
    }

    @Test
    public void recommendShowsTheBannerAndPeople() {
        register("13700032021", 2, "推荐小美");
        signIn("13700032022", 1, "推荐阿明");
        openMain();
        click(R.id.throbbing_tv);
        waitTicking("recommended people", () -> screen().contains("推荐小美"));
        // The recommended row's avatar must have been given a positive layout height.
        assertTrue(PostsTest.row("推荐小美").findViewById(R.id.head_iv).getLayoutParams().height > 0);
        waitFor("banner", () -> find(R.id.image) != null);
        click(R.id.image);
        Big_Image_Activity big = follow(Big_Image_Activity.class);
        // Tapping the banner opens the viewer with the banner's two images in its ImgsBean list.
        assertEquals(2, ((List<?>) big.getIntent().getSerializableExtra("ImgsBean")).size());
    }

    @Test
    public void nearbyIsWalledForUnpaidUsersAndListsTheNearestFirst() {
        // The tester's coordinates. The near user differs only in the fourth decimal place, while
        // the far one is degrees away.
        Map<String, String> here = Map.of("log", "121.4737", "lat", "31.2304");
        token("13700032031", 2, "隔壁小芳", Map.of("log", "121.4740", "lat", "31.2306"));
        // Active last, so first by activity; far away, so not first by distance.
        token("13700032032", 2, "远方小丽", Map.of("log", "87.6168", "lat", "43.8256"));
        String me = signIn("13700032033", 1, "附近阿明").get("token").getAsString();
        api("user/editInfo", me, here);
        MainActivity main = openMain();
        click(R.id.throbbing_tv);
        SlidingTabLayout tabs = find(R.id.fragment_slide_tl);
        CustomViewPager pager = find(R.id.first_vp);
        // The tab strip is the first child of SlidingTabLayout. Tabs are matched by the title the
        // library puts in each tab view.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (tabTitle(strip.getChildAt(i)).equals("附近")) {
                strip.getChildAt(i).performClick();
            }
        }
        // An unpaid user gets the wall on Nearby, and pay_tv sends the pager back to item 0.
        assertScreenShows("开通会员后即可使用该功能");
        click(R.id.pay_tv);
        waitFor("back on 推荐", () -> pager.getCurrentItem() == 0);
        assertFalse(screen().contains("开通会员后即可使用该功能"));

        // Item 3 is the Nearby page. After a refresh, the closest user must be first, although the
        // far user was active last.
        pager.setCurrentItem(3);
        pullToRefresh(nearby(main).findViewById(R.id.refresh_find));
        waitTicking("nearby people", () -> "隔壁小芳".equals(firstNearby(main)));
    }

    private static View nearby(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Nearby) {
                return f.getView();
            }
        }
        // Returns null when no Fragment_Nearby is attached. Callers dereference the result, so
        // they must run after the pager has created that page.
        return null;
    }

    private static String firstNearby(MainActivity main) {
        RecyclerView list = nearby(main).findViewById(R.id.recommend_rv);
        // Null until position 0 is laid out, which keeps the caller's comparison false meanwhile.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first == null ? null : ((TextView) first.itemView.findViewById(R.id.name_tv)).getText().toString();
    }

    private static String tabTitle(View tab) {
        TextView title = tab.findViewById(com.flyco.tablayout.R.id.tv_tab_title);
        // An empty title stands in for a tab without the library's title view, so the equals check
        // in the loop always has a string.
        return title == null ? "" : title.getText().toString();
    }
}
