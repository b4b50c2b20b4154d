/*
 * Tests for the post lists, likes, the post detail with comments, the image viewer and the video
 * player, using posts other users publish through the API. author publishes a post, img builds a
 * URL to a seed file on the local server, and post finds a post by title in post/lists.
 * openThrobbingTab signs in with an interest and opens a tab of the Throbbing page. row climbs
 * from a shown text to its list item, loadMore pulls up on the enclosing SmartRefreshLayout, and
 * iconOf and likes read the like button's icon and count. Several helpers are package-level, so
 * other test classes reuse them.
 */
package com.galderio;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.galderio.util.Tools;
import com.galderio.view.activity.Big_Image_Activity;
import com.galderio.view.activity.DtDetail_Activity;
import com.galderio.view.activity.PlayerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the post lists New and Interest, likes, the detail with comments, images and video. */
public class PostsTest extends AppTest {

    /** Another user who has published the post (type 2: a video). */
    static String author(String phone, String nick, String title, int tId, int type, String... imgs) {
        // Authors are registered with sex 2, and token reduces the login data to its token string.
        String token = token(register(phone, 2, nick));
        // Images join into one comma-separated field. The video URL is built from the phone, so
        // each author's is distinct, and the player test compares that exact string.
        api("post/publish", token, Map.of("title", title, "imgs", String.join(",", imgs), "t_id", tId,
                "place", "广州", "type", type, "url", "http://v.example/" + phone + ".mp4"));
        return token;
    }

    static String img(String name) {
        // Points at the local server's port, so the app can load the file during the run.
        return "http://127.0.0.1:" + server.port() + "/files/seed/" + name;
    }

    /** The post of the title as the token's user gets it from post/lists. */
    static JsonObject post(String token, String title) {
        // Only the first page of post/lists is searched. null comes back when the title is not on
        // it.
        for (var e : api("post/lists", token, Map.of()).getAsJsonObject("data").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs in with the interest, starts the app as a returning user, opens 心动's tab. */
    static void openThrobbingTab(String phone, int tId, String tab) {
        // The nickname ends with the phone's last four digits: phone 13700050023 gives 看帖0023, the
        // name the comment test later expects.
        api("user/editInfo", token(signIn(phone, 1, "看帖" + phone.substring(7))), Map.of("t_id", tId));
        Context context = app();
        openMain();
        // tag_id in shared preferences shows that the profile, with its interest, has loaded
        // before the tab is opened.
        waitFor("my profile", () -> !Tools.isEmpty(Tools.getSharedPreferencesValues(context, "tag_id")));
        click(R.id.throbbing_tv);
        View view = findText(tab);
        // The tab's text view may not take clicks, so the walk goes up to the first clickable
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper runs the work the tab click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown list row that holds the text. */
    static View row(String title) {
        // A one-element array lets the lambda hand the found row out, since captured locals must
        // be effectively final.
        View[] row = new View[1];
        waitFor("row \"" + title + "\"", () -> {
            for (View v = findText(title); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                // The row is the ancestor whose parent is the RecyclerView. The assignment stores
                // it, and the comparison is true because v is non-null.
                if (v.getParent() instanceof RecyclerView) {
                    return (row[0] = v) != null;
                }
            }
            return false;
        });
        return row[0];
    }

    /** The user's pull-up at the end of the list, until the next page has added rows. */
    static void loadMore(RecyclerView list) {
        int before = list.getAdapter().getItemCount();
        View refresh = list;
        // Climbs from the list to the nearest SmartRefreshLayout ancestor, which owns the pull-up.
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        waitTicking("pull-up taken", ((SmartRefreshLayout) refresh)::autoLoadMore);
        waitTicking("the next page", () -> list.getAdapter().getItemCount() > before);
    }

    static int iconOf(View view) {
        // Index 0 is the left compound drawable. The shadow reports the resource it was created
        // from, so it can be compared with R.mipmap ids.
        return shadowOf(((TextView) view).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    static String likes(String title) {
        return ((TextView) row(title).findViewById(R.id.dz_tv)).getText().toString();
    }

    @Test
    public void newListShowsPostsAndLikeTogglesCountAndIcon() {
        author("13700050001", "小美", "新人帖子一", 3, 1, img("post_a.png"));
        openThrobbingTab("13700050002", 3, "新人");
        assertEquals("0", likes("新人帖子一"));
        assertEquals(R.mipmap.dianzan, iconOf(row("新人帖子一").findViewById(R.id.dz_tv)));

        row("新人帖子一").findViewById(R.id.dz_tv).performClick();
        waitFor("liked", () -> likes("新人帖子一").equals("1"));
        assertEquals(R.mipmap.dianzan_xz, iconOf(row("新人帖子一").findViewById(R.id.dz_tv)));
        // The app's own token is read from shared preferences, since openThrobbingTab does not
        // return it.
        String me = Tools.getSharedPreferencesValues(app(), "token");
        assertEquals(1, post(me, "新人帖子一").get("is_up").getAsInt());

        row("新人帖子一").findViewById(R.id.dz_tv).performClick();
        waitFor("unliked", () -> likes("新人帖子一").equals("0"));
        assertEquals(R.mipmap.dianzan, iconOf(row("新人帖子一").findViewById(R.id.dz_tv)));
        // Unliking must bring the server's up_num back to 0, not just the label.
        assertEquals(0, post(me, "新人帖子一").get("up_num").getAsInt());
    }

    @Test
    public void newListAndCommentsLoadTheNextPageOnPullUp() {
        String last = null;
        // 11 posts in interest 5 at 10 a page leave one post for page 2.
        for (int i = 0; i < 11; i++) {
            last = author(String.format("137000502%02d", i), "作者" + i, "翻页帖" + i, 5, 1, img("post_a.png"));
        }
        String id = post(last, "翻页帖10").get("id").getAsString();
        // 11 comments likewise make the detail show 10 rows, then 11 after its own pull-up.
        for (int i = 0; i < 11; i++) {
            api("post/comment", last, Map.of("posts_id", id, "content", "评论" + i));
        }
        openThrobbingTab("13700050211", 5, "新人");
        loadMore((RecyclerView) row("翻页帖10").getParent());

        row("翻页帖10").performClick();
        DtDetail_Activity detail = follow(DtDetail_Activity.class);
        // Gives the detail 500 ms before its comment list is read.
        pass(500);
        RecyclerView comments = detail.findViewById(R.id.dt_rv);
        waitTicking("page 1", () -> comments.getAdapter().getItemCount() == 10);
        loadMore(comments);
        assertEquals(11, comments.getAdapter().getItemCount());
    }

    @Test
    public void interestListShowsOnlyPostsOfMyInterest() {
        author("13700050012", "阿草", "兴趣帖子电影", 3, 1, img("post_b.png"));
        author("13700050011", "阿花", "兴趣帖子音乐", 4, 1, img("post_a.png"));
        openThrobbingTab("13700050013", 3, "兴趣");
        row("兴趣帖子电影");
        // Only the t_id 3 post matches the viewer's interest, so the t_id 4 post must not be shown
        // at all.
        assertNull(findText("兴趣帖子音乐"));
    }

    @Test
    public void detailShowsCommentsAddsOneAndLikes() {
        String other = author("13700050021", "小红", "详情帖子", 2, 1, img("post_a.png"));
        String id = post(other, "详情帖子").get("id").getAsString();
        api("post/comment", token(register("13700050022", 1, "路人甲")), Map.of("posts_id", id, "content", "拍得真好"));
        openThrobbingTab("13700050023", 2, "新人");
        row("详情帖子").performClick();
        DtDetail_Activity detail = follow(DtDetail_Activity.class);
        View page = detail.getWindow().getDecorView();
        pass(500);
        waitFor("the comment", () -> findText(page, "拍得真好") != null);
        assertNotNull(findText(page, "路人甲"));

        // An empty send is refused with a toast. A real send must clear the input and show the
        // comment.
        click(R.id.send_iv);
        assertToast("请输入评论内容");
        type(R.id.dt_edt, "我也想去");
        click(R.id.send_iv);
        TextView input = detail.findViewById(R.id.dt_edt);
        waitFor("input cleared", () -> input.getText().length() == 0);
        waitFor("my comment", () -> findText(page, "我也想去") != null);
        // Read as the author: entry 0 is the tester's new comment, carrying the nickname set in
        // openThrobbingTab.
        JsonArray comments = api("post/comments", other, Map.of("id", id)).getAsJsonObject("data").getAsJsonArray("data");
        assertEquals("我也想去", comments.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("看帖0023", comments.get(0).getAsJsonObject().get("nick_name").getAsString());

        TextView like = detail.findViewById(R.id.dz_tv);
        click(R.id.dz_tv);
        waitFor("liked", () -> like.getText().toString().equals("1"));
        assertEquals(R.mipmap.dianzan_xz, iconOf(like));
        assertEquals(1, post(other, "详情帖子").get("up_num").getAsInt());
    }

    @Test
    public void imageOpensTheViewerAtThatImageAndVideoOpensThePlayer() {
        author("13700050031", "小图", "两张图", 1, 1, img("post_a.png"), img("post_b.png"));
        author("13700050032", "小视", "一段视频", 1, 2, img("post_b.png"));
        openThrobbingTab("13700050033", 1, "新人");

        // new_iv2 is the second image slot, so the viewer title reads 2/2.
        row("两张图").findViewById(R.id.new_iv2).performClick();
        Big_Image_Activity viewer = follow(Big_Image_Activity.class);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        // The two-image row's holder is rebound with the video post's position, so a view whose
        // second slot was filled now shows a one-image post.
        RecyclerView list = (RecyclerView) row("两张图").getParent();
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(row("两张图"));
        list.getAdapter().onBindViewHolder(recycled, list.getChildAdapterPosition(row("一段视频")));
        // Earlier starts are drained, so the null check below sees only what the blank slot's
        // click starts.
        while (nextStarted() != null) {
            // earlier starts (the main screen's permission request)
        }
        recycled.itemView.findViewById(R.id.new_iv2).performClick(); // the one-image post's blank slot
        assertNull(nextStarted());

        View video = row("一段视频");
        // newiv1 is the view that must be visible on the video row; tapping new_iv1 starts the
        // player with the post's URL.
        assertEquals(View.VISIBLE, video.findViewById(R.id.newiv1).getVisibility());
        video.findViewById(R.id.new_iv1).performClick();
        PlayerActivity player = follow(PlayerActivity.class);
        assertEquals("http://v.example/13700050032.mp4",
                shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }
}
