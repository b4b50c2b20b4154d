/*
 * Tests for another user's profile, the who-viewed-me list, the blacklist and the report screen,
 * each checked against the API. her seeds a woman with profile fields, a contact, a photo and a
 * post. open starts her profile and waits for the post text. member writes is_pay into shared
 * preferences, and rows reads the data array of a list endpoint. The report test reads what was
 * filed from the server object's state by reflection.
 */
package com.galderio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galderio.util.Tools;
import com.galderio.view.activity.BlacklistActivity;
import com.galderio.view.activity.Big_Image_Activity;
import com.galderio.view.activity.ConversationActivity;
import com.galderio.view.activity.LookMeActivity;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.OtherUserInfo_Activity;
import com.galderio.view.activity.Qb_Activity;
import com.galderio.view.activity.Report_Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7, 10, 11 and 12: another user's profile, who viewed me, the blacklist, reporting a user. */
public class ProfileTest extends AppTest {

    /** A woman with a contact, tags, a photo and a post; returns her login data (uuid = her id). */
    private static JsonObject her(String phone, String nick) {
        JsonObject data = register(phone, 2, nick);
        // The same seed URL serves as her profile photo and her post image.
        String token = data.get("token").getAsString(), img = "http://127.0.0.1:" + server.port() + "/files/seed/head1.png";
        // link_str is built from the phone, so both the masked and the unlocked contact text can
        // be predicted.
        api("user/editInfo", token, Map.of("tags", "温柔,可爱", "sign", "喜欢海边", "link_str", "wx_" + phone, "link_type", 1));
        api("user/editImg", token, Map.of("img", img));
        api("post/publish", token, Map.of("title", nick + "的动态", "imgs", img, "type", 1, "t_id", 1));
        return data;
    }

    private static void open(JsonObject user) {
        start(OtherUserInfo_Activity.class, new Intent().putExtra("user_id", user.get("uuid").getAsString()));
        // The post title's suffix on screen shows that the profile has loaded, post list included.
        assertScreenShows("的动态");
    }

    /** Stands for a member's stored session: the stand-in never marks anyone paid. */
    private static void member() {
        Tools.setSharedPreferencesValues(app(), "is_pay", "1");
    }

    private static JsonArray rows(String path, String token) {
        // Only the first page's data array is read.
        return api(path, token, Map.of()).getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void profileShowsDetailsPhotosTagsAndPostsAndRecordsTheView() {
        JsonObject she = her("13700040001", "小美"), me = signIn("13700040002", 1, "访客甲");
        open(she);
        String shown = screen();
        assertTrue(shown, shown.contains("小美") && shown.contains("喜欢海边") && shown.contains("可爱") && shown.contains("小美的动态"));

        // The photo carousel is the first child of other_recycler. A count of 1 matches the single
        // photo her() added.
        ViewPager photos = (ViewPager) ((ViewGroup) find(R.id.other_recycler)).getChildAt(0);
        assertEquals(1, photos.getAdapter().getCount());
        photos.getChildAt(0).performClick();
        assertEquals(1, ((List<?>) follow(Big_Image_Activity.class).getIntent().getSerializableExtra("ImgsBean")).size());

        // Opening the profile records a view, so entry 0 of her views list is the signed-in
        // visitor.
        JsonArray views = rows("user.view/views", she.get("token").getAsString());
        assertEquals(me.get("uuid").getAsString(), views.get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void unknownUserShowsTheServersMessage() {
        signIn("13700040003", 1, "访客乙");
        // The server does not know this id, and its message is shown as a toast.
        start(OtherUserInfo_Activity.class, new Intent().putExtra("user_id", "99999"));
        assertToast("用户不存在");
    }

    @Test
    public void chatAndContactNeedMembership() {
        JsonObject she = her("13700040004", "小兰");
        signIn("13700040005", 1, "访客丙");
        open(she);
        // Without is_pay the chat button shows the wall. After pay_tv closes it, the contact
        // button followed by jin_tv opens the pay screen.
        click(R.id.sl_tv);
        assertScreenShows("开通会员后即可使用该功能");
        click(R.id.pay_tv);
        click(R.id.lx_tv);
        click(R.id.jin_tv);
        follow(Login_Pay_Activity.class);
    }

    @Test
    public void chatButtonOpensTheConversation() {
        JsonObject she = her("13700040006", "小红");
        signIn("13700040007", 1, "访客丁");
        member();
        open(she);
        click(R.id.sl_tv);
        // The conversation opens by URI: targetId is her id and title is her nickname.
        Uri uri = follow(ConversationActivity.class).getIntent().getData();
        assertEquals(she.get("uuid").getAsString(), uri.getQueryParameter("targetId"));
        assertEquals("小红", uri.getQueryParameter("title"));
    }

    @Test
    public void unlockingTheContactCostsCoinsAndTooFewOpensTheWallet() {
        JsonObject she = her("13700040008", "小青");
        String token = signIn("13700040009", 1, "访客戊").get("token").getAsString();
        member();
        open(she);
        click(R.id.lx_tv);
        // Before unlocking, the contact shows masked: wx_13700040008 appears as wxwx_***008.
        assertScreenShows("wxwx_***008");
        click(R.id.jin_tv);
        // A new account has too few coins, so the unlock fails with a toast and opens the wallet.
        assertToast("余额不足，请先充值");
        follow(Qb_Activity.class);

        // 15 coins are credited and 5 remain afterwards, so the unlock costs 10.
        server.credit("13700040009", 15);
        click(R.id.lx_tv);
        click(R.id.jin_tv);
        assertScreenShows("wxwx_13700040008");
        // is_unlock 1 on otherInfo confirms the unlock is stored, not only shown.
        JsonObject info = api("api/otherInfo", token, Map.of("id", she.get("uuid").getAsString())).getAsJsonObject("data");
        assertEquals(1, info.get("is_unlock").getAsInt());
        assertEquals("5", api("money/cashView", token, Map.of()).getAsJsonObject("data").getAsJsonObject("balance").get("total").getAsString());
    }

    @Test
    public void moreMenuBlocksUnblocksAndReports() {
        JsonObject she = her("13700040010", "小紫");
        String token = signIn("13700040011", 1, "访客己").get("token").getAsString(), id = she.get("uuid").getAsString();
        open(she);
        // The more menu sits under the title's right icon. Its camera entry blocks the first time
        // and unblocks the second.
        click(R.id.activity_title_include_right_iv);
        click(R.id.item_popupwindows_camera);
        assertToast("拉黑成功");
        assertEquals(id, rows("follow/blackList", token).get(0).getAsJsonObject().get("user_id").getAsString());

        click(R.id.activity_title_include_right_iv);
        click(R.id.item_popupwindows_camera);
        assertToast("已移出黑名单");
        assertEquals(0, rows("follow/blackList", token).size());

        click(R.id.activity_title_include_right_iv);
        // The photo entry opens reporting, carrying her id as user_id.
        click(R.id.item_popupwindows_Photo);
        assertEquals(id, follow(Report_Activity.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void whoViewedMeListsTheVisitors() {
        String her = signIn("13700040012", 2, "小白").get("uuid").getAsString();
        JsonObject visitor = register("13700040013", 1, "访客庚");
        // Viewing her profile through the API as the visitor records the view the list shows.
        api("api/otherInfo", visitor.get("token").getAsString(), Map.of("id", her));
        start(LookMeActivity.class);
        waitTicking("访客庚", () -> screen().contains("访客庚"));
        assertScreenShows("看过我的资料");
        // Tapping the first avatar found opens that visitor's profile.
        click(R.id.head_iv);
        assertEquals(visitor.get("uuid").getAsString(), follow(OtherUserInfo_Activity.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void blacklistListsBlockedUsersAndRemovesOne() {
        String a = register("13700040014", 2, "黑一").get("uuid").getAsString();
        String b = register("13700040015", 2, "黑二").get("uuid").getAsString();
        String token = signIn("13700040016", 1, "访客辛").get("token").getAsString();
        api("follow/pullBlack", token, Map.of("id", a));
        api("follow/pullBlack", token, Map.of("id", b));
        start(BlacklistActivity.class);
        waitTicking("黑一", () -> screen().contains("黑一"));
        assertScreenShows("黑二");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's refresh ends 1 s after it loads
        RecyclerView list = find(R.id.black_rv);
        // Child 1 is the second blocked user's row. After removal, the server keeps only the first
        // user.
        list.getChildAt(1).findViewById(R.id.delete_tv).performClick();
        waitTicking("no 黑二", () -> !screen().contains("黑二"));
        assertTrue(screen().contains("黑一"));
        JsonArray left = rows("follow/blackList", token);
        assertEquals(1, left.size());
        assertEquals(a, left.get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void blacklistLoadsTheNextPageOnPullUp() {
        // 11 blocked users make one full page of 10 and one more for the pull-up.
        String[] ids = new String[11];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = register(String.format("137000401%02d", i), 2, "拉黑" + i).get("uuid").getAsString();
        }
        String token = signIn("13700040111", 1, "访客癸").get("token").getAsString();
        for (String id : ids) {
            api("follow/pullBlack", token, Map.of("id", id));
        }
        start(BlacklistActivity.class);
        RecyclerView list = find(R.id.black_rv);
        waitTicking("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        PostsTest.loadMore(list);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void reportNeedsReasonAndImageAndReachesTheServer() throws Exception {
        String her = register("13700040017", 2, "小黑").get("uuid").getAsString();
        signIn("13700040018", 1, "访客壬");
        Activity report = start(Report_Activity.class, new Intent().putExtra("user_id", her));
        // Submitting checks the reason first and then an image, with a separate toast for each.
        click(R.id.next_tv);
        assertToast("请输入举报内容");
        type(R.id.report_edt, "虚假资料");
        click(R.id.next_tv);
        assertToast("请上传图片");

        RecyclerView pics = find(R.id.pic_rv);
        // The first tile is the add tile. After the pick, a count of 2 means the image plus the
        // add tile.
        pics.getChildAt(0).performClick();
        click(R.id.item_popupwindows_Photo);
        pickPhoto(report);
        waitFor("the uploaded image", () -> pics.getAdapter().getItemCount() == 2);

        click(R.id.next_tv);
        waitFor("the report screen to close", report::isFinishing);
        // ReflectionHelpers reads the reports list inside the server's private state. The last
        // entry is the report just filed.
        List<Map<String, Object>> reports = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "state"), "reports");
        Map<String, Object> last = reports.get(reports.size() - 1);
        assertEquals(her, last.get("id"));
        assertEquals("虚假资料", last.get("reason"));
        // imgs holds the uploaded images as one string, which must not be empty.
        assertFalse(((String) last.get("imgs")).isEmpty());
    }
}
