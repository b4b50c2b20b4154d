/*
 * Drives the app's Rong conversation screens and checks each result twice: on screen, and through
 * the backend's own endpoints. Users are made with register (profile only) or signIn (profile plus
 * stored session), and openMain starts the app as whoever was signed in last. A test can sign a
 * second phone in and call openMain again to look from the partner's side. chatWith opens a
 * conversation by its URI, send types and taps send, and messages reads the list adapter.
 */
package com.galderio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galderio.view.activity.ConversationActivity;
import com.galderio.view.activity.OtherUserInfo_Activity;
import com.galderio.view.activity.Report_Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import io.rong.imkit.model.UIConversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 17: the Msg tab's conversation list, a conversation, the service chat and the chat menu. */
public class ChatTest extends AppTest {

    /** Signs the phone in and starts the app as a returning user up to MainActivity; returns the login data. */
    static JsonObject openMain(String phone, int sex, String nick) {
        // signIn must come first: it stores the session that openMain's start-up reads to route a
        // returning user to MainActivity.
        JsonObject me = signIn(phone, sex, nick);
        openMain();
        return me;
    }

    private static ConversationActivity chatWith(String id, String title) {
        // The URI's last path segment picks the conversation type. targetId is the partner's uuid,
        // and title is what the title bar shows; buildUpon percent-encodes the Chinese title.
        Uri uri = Uri.parse("rong://com.galderio/conversation/private").buildUpon()
                .appendQueryParameter("targetId", id).appendQueryParameter("title", title).build();
        // Opened directly with ACTION_VIEW, as the conversation list's tap does, skipping the
        // tabs.
        return start(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void send(ConversationActivity chat, String text) {
        type(R.id.rc_edit_text, text);
        click(R.id.rc_send_toggle);
        // The input clears only once the text is handed off, so this wait is how send knows the
        // text left. The blank-text test relies on the opposite.
        waitFor("text sent", () -> text(chat, R.id.rc_edit_text).isEmpty());
    }

    /** The conversation screen's messages, one "sender\ntext" line each. */
    private static String messages(ConversationActivity chat) {
        ListView list = chat.findViewById(R.id.rc_list);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Each item's toString is "sender\ntext", so two texts from 小伟 read
            // "小伟\n你好\n小伟\n在吗\n".
            all.append(list.getItemAtPosition(i)).append('\n');
        }
        return all.toString();
    }

    private static JsonArray conversations(JsonObject login) {
        // Authenticates with the Rong token in the body rather than the token header, and returns
        // the data array.
        return api("rong/conversations", null, Map.of("token", login.get("r_token").getAsString())).getAsJsonArray("data");
    }

    @Test
    public void aSentTextShowsFilteredInThePartnersMsgListAndOpensTheConversation() {
        String bId = register("13700070002", 2, "小美").get("uuid").getAsString();
        String aId = openMain("13700070001", 1, "大明").get("uuid").getAsString();
        ConversationActivity chat = chatWith(bId, "小美");
        assertEquals("小美", text(chat, R.id.activity_title_include_center_tv));
        send(chat, "加我微信吧");

        openMain("13700070002", 2, "小美");
        click(R.id.msg_tv);
        // The Msg tab puts the conversation list as the first child of rong_content.
        ListView list = (ListView) ((ViewGroup) find(R.id.rong_content)).getChildAt(0);
        // The list fills in the background, so the wait checks both the row count and the
        // partner's title.
        waitFor("B's conversation with A", () -> list.getCount() == 1
                && "大明".equals(((UIConversation) list.getAdapter().getItem(0)).getUIConversationTitle()));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("大明", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        // The row shows the last text masked: 微信 comes out as two stars.
        assertEquals("加我**吧", ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());

        // Taps the row as a user would; follow then waits for the conversation intent this starts
        // and opens it.
        list.performItemClick(row, 0, 0);
        ConversationActivity opened = follow(ConversationActivity.class);
        assertEquals("大明", text(opened, R.id.activity_title_include_center_tv));
        assertEquals(aId, opened.getIntent().getData().getQueryParameter("targetId"));
    }

    @Test
    public void theConversationShowsBothSidesInOrderWithTheirSenders() {
        JsonObject b = register("13700070042", 2, "小兰");
        String aId = openMain("13700070041", 1, "小伟").get("uuid").getAsString();
        click(R.id.msg_tv);
        ConversationActivity chat = chatWith(b.get("uuid").getAsString(), "小兰");
        send(chat, "你好");
        send(chat, "在吗");
        waitFor("A's texts", () -> messages(chat).equals("小伟\n你好\n小伟\n在吗\n"));
        // B answers through the backend, not the app. The answer appears only while the fake clock
        // runs, hence waitTicking.
        api("rong/send", null, Map.of("token", b.get("r_token").getAsString(), "target_id", aId, "content", "在的"));
        String all = "小伟\n你好\n小伟\n在吗\n小兰\n在的\n";
        waitTicking("B's answer", () -> messages(chat).equals(all));

        // Signing B in replaces A's stored session, so B's own conversation must show the same
        // four lines in the same order.
        openMain("13700070042", 2, "小兰");
        click(R.id.msg_tv);
        ConversationActivity bChat = chatWith(aId, "小伟");
        waitFor("B's conversation", () -> messages(bChat).equals(all));
    }

    @Test
    public void aGroupConversationOpensWithItsTitle() {
        signIn("13700020004", 1, "群友");
        // The title comes percent-encoded in the URI and must show decoded.
        Uri uri = Uri.parse("rong://com.galderio/conversation/group?targetId=g1&title=%E7%BE%A4%E8%81%8A");
        assertEquals("群聊", text(start(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, uri)), R.id.activity_title_include_center_tv));
    }

    @Test
    public void theServiceChatFromMineIsTitledServiceAndReachesTheServiceAccount() {
        JsonObject me = openMain("13700070011", 1, "小刚");
        click(R.id.mine_tv);
        // Mine's service row opens a conversation itself. Its menu icon is hidden, so the chat
        // menu is out of reach there.
        click(R.id.server_layout);
        ConversationActivity chat = follow(ConversationActivity.class);
        assertEquals("客服", text(chat, R.id.activity_title_include_center_tv));
        assertEquals(View.GONE, chat.findViewById(R.id.activity_title_include_right_iv).getVisibility());
        send(chat, "你好");
        waitFor("my text, with my name", () -> messages(chat).equals("小刚\n你好\n"));
        // The backend records the service chat under the target_id "admin".
        JsonObject last = conversations(me).get(0).getAsJsonObject();
        assertEquals("admin", last.get("target_id").getAsString());
        assertEquals("你好", last.get("content").getAsString());
    }

    @Test
    public void theChatMenuOpensTheProfileAndReportAndBlocks() {
        String bId = register("13700070022", 2, "小丽").get("uuid").getAsString();
        JsonObject me = openMain("13700070021", 1, "小强");
        ConversationActivity chat = chatWith(bId, "小丽");

        // Each menu action needs the popup reopened. The second and third items open the report
        // screen and block, as the asserts show.
        click(R.id.activity_title_include_right_iv);
        assertScreenShows("查看主页");
        click(R.id.user_info_tv);
        assertEquals(bId, started(OtherUserInfo_Activity.class).getStringExtra("user_id"));

        click(R.id.activity_title_include_right_iv);
        click(R.id.item_popupwindows_Photo);
        assertEquals(bId, started(Report_Activity.class).getStringExtra("user_id"));

        click(R.id.activity_title_include_right_iv);
        click(R.id.item_popupwindows_camera);
        assertToast("拉黑成功");
        // Blocking also closes the conversation.
        assertTrue(chat.isFinishing());
        JsonArray blocked = api("follow/blackList", me.get("token").getAsString(), Map.of())
                .getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(bId, blocked.get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void blankTextsAreRefusedAndAnUndeliveredTextStaysInTheInput() {
        JsonObject b = register("13700070032", 2, "小红");
        String aId = openMain("13700070031", 1, "小军").get("uuid").getAsString();
        // B blocks A first, so A's text cannot be delivered.
        api("follow/pullBlack", b.get("token").getAsString(), Map.of("id", aId));
        ConversationActivity chat = chatWith(b.get("uuid").getAsString(), "小红");

        // Spaces alone count as blank and are refused with a toast before anything is sent.
        type(R.id.rc_edit_text, "   ");
        click(R.id.rc_send_toggle);
        assertToast("请输入内容");

        type(R.id.rc_edit_text, "在吗");
        click(R.id.rc_send_toggle);
        // A failed send is seen as an empty log line under the tag "this"; the text must then stay
        // in the input and never reach B.
        waitFor("send error", () -> ShadowLog.getLogsForTag("this").stream().anyMatch(l -> l.msg.isEmpty()));
        assertEquals("在吗", text(chat, R.id.rc_edit_text));
        assertEquals(0, conversations(b).size());
    }
}
