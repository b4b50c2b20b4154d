/*
 * Tests of sign-up for a new phone, from the launcher through SMS sign-in to the sex choice,
 * profile form, labels and interests. The woman's path ends with a selfie and the main screen; the
 * man's paths end on the pay screen. Each test then checks the server's record through selfInfo
 * and profile. newPhoneSignsIn must run first. pickImage waits for the upload by counting log
 * entries, and chooseRows presses check boxes in the lab_rv list, which the label and interest
 * screens share.
 */
package com.galderio;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderio.util.Tools;
import com.galderio.view.activity.Change_Sex_Activity;
import com.galderio.view.activity.Complete_Activity;
import com.galderio.view.activity.Interest_Activity;
import com.galderio.view.activity.LabelActivity;
import com.galderio.view.activity.Loading_Activity;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.Phone_Login_Activity;
import com.galderio.view.activity.True_Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: sign-up of a new user, from the SMS login of a new phone to the main screen. */
public class SignUpTest extends AppTest {
    @Test
    public void womanSignsUpWithUploadedAvatarAndSelfie() throws Exception {
        // true takes the first-start path, where the privacy popup is agreed to.
        newPhoneSignsIn("13700020001", true);
        // Tapping nv_iv leads to sex 2 in the server's record.
        click(R.id.nv_iv);
        click(R.id.next_tv);
        Complete_Activity complete = follow(Complete_Activity.class);
        type(R.id.name_edt, "小美");
        // DatePicker months count from 0, so (2000, 4, 20) is stored as "2000-05-20".
        pickBirthday(2000, 4, 20);
        pickImage(complete, R.id.head_iv);
        type(R.id.id_edt, "wx_xiaomei");
        click(R.id.next_tv);

        follow(LabelActivity.class);
        // Label rows 0 and 2 come back from the server as the tags "温柔,知性".
        chooseRows(0, 2);
        click(R.id.next_tv);
        follow(Interest_Activity.class);
        chooseRows(1);
        click(R.id.next_tv);
        True_Activity verify = follow(True_Activity.class);
        // No skip button is shown on this verification screen, so the selfie is required.
        assertNull(find(R.id.tiaoguo_tv));
        click(R.id.next_tv);
        takePhoto(verify);
        follow(MainActivity.class);
        assertTrue(verify.isFinishing());

        JsonObject me = selfInfo();
        assertEquals("小美", me.get("nick_name").getAsString());
        assertEquals(2, me.get("sex").getAsInt());
        assertEquals("2000-05-20", me.get("birthday").getAsString());
        assertEquals("wx_xiaomei", me.get("link_str").getAsString());
        assertEquals(1, me.get("link_type").getAsInt());
        assertEquals("美食", me.getAsJsonObject("tag").get("name").getAsString());
        assertEquals(2, me.get("is_real").getAsInt());
        assertEquals("温柔,知性", profile().get("tags").getAsString());
        // The avatar went through WebpUtil (its jpg in the cache) and the Qiniu upload.
        File scaled = Arrays.stream(app().getCacheDir().listFiles((d, n) -> n.startsWith("scal_")))
                .max(Comparator.comparing(File::lastModified)).orElseThrow();
        assertArrayEquals(Files.readAllBytes(scaled.toPath()), download(me.get("header_img").getAsString()));
    }

    @Test
    public void manIsAskedToPayWhenTheServerSaysSoAndStaysUnpaid() {
        newPhoneSignsIn("13700020002", true);
        click(R.id.nam_iv);
        click(R.id.next_tv);
        follow(Complete_Activity.class);
        // Month 0 is January, so this is 8 January 1995.
        pickBirthday(1995, 0, 8);
        click(R.id.qie_1);
        // The default avatar is drawn at random from the server's list; "换个头像" draws again.
        click(R.id.next_tv);
        // While the avatar toast is still shown, the avatar is drawn again and next is retried, at
        // most 40 times. The counter bounds the loop even if no draw succeeds.
        for (int i = 0; i < 40 && "请上传头像".equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowToast.reset();
            click(R.id.qie_2);
            click(R.id.next_tv);
        }
        // The nickname is read only after the form has gone out, because the form may fill in a
        // random one.
        String nick = ((TextView) find(R.id.name_edt)).getText().toString();
        follow(LabelActivity.class);
        chooseRows(3);
        click(R.id.next_tv);
        follow(Interest_Activity.class);
        chooseRows(4);
        click(R.id.next_tv);
        follow(Login_Pay_Activity.class);
        // The pay screen shows the price of 99.
        assertScreenShows("立即付费99");

        JsonObject me = selfInfo();
        assertEquals(nick, me.get("nick_name").getAsString());
        assertEquals(1, me.get("sex").getAsInt());
        // The default avatar must be one of the three seeded heads, head1 to head3.
        assertTrue(me.get("header_img").getAsString(), me.get("header_img").getAsString().matches("http://.*/files/seed/head[123]\\.png"));
        // The account stays unpaid, yet start_login is "0", so sign-up counts as finished.
        assertEquals("0", me.get("is_pay").getAsString());
        assertEquals("0", Tools.getSharedPreferencesValues(app(), "start_login"));
    }

    @Test
    public void eachStepNeedsItsChoice() throws Exception {
        newPhoneSignsIn("13700020003", false);
        click(R.id.next_tv);
        Complete_Activity complete = follow(Complete_Activity.class);
        type(R.id.name_edt, ""); // a man's form may come with a random name and a default avatar
        click(R.id.next_tv);
        assertToast("请输入昵称");
        type(R.id.name_edt, "大壮");
        pickImage(complete, R.id.head_iv);
        click(R.id.next_tv);
        assertToast("请选择生日");
        pickBirthday(1990, 11, 1);
        click(R.id.next_tv);

        follow(LabelActivity.class);
        // With no positions, chooseRows only waits for the labels to load.
        chooseRows(); // the labels have loaded
        click(R.id.next_tv);
        assertToast("请选择标签");
        chooseRows(1);
        RecyclerView labels = find(R.id.lab_rv);
        RecyclerView.ViewHolder recycled = labels.findViewHolderForAdapterPosition(1);
        // Binding the holder of row 1 to position 2 imitates reuse after scrolling. Row 2 was not
        // chosen, so its box must show unchecked. Binding back to 1 restores the row before next
        // is tapped.
        labels.getAdapter().onBindViewHolder(recycled, 2); // the row scrolled off and reused
        assertFalse(((CheckBox) recycled.itemView.findViewById(R.id.pop_check)).isChecked());
        labels.getAdapter().onBindViewHolder(recycled, 1);
        click(R.id.next_tv);
        follow(Interest_Activity.class);
        chooseRows();
        click(R.id.next_tv);
        assertToast("请选择兴趣");
        chooseRows(0);
        click(R.id.next_tv);
        follow(Login_Pay_Activity.class); // the server asks men to pay (is_show_mkf 1)

        JsonObject me = selfInfo();
        assertEquals(1, me.get("sex").getAsInt());
        // Interest row 0 is stored as "旅行", and label row 1 as "幽默".
        assertEquals("旅行", me.getAsJsonObject("tag").get("name").getAsString());
        assertEquals("幽默", profile().get("tags").getAsString());
        assertTrue(download(me.get("header_img").getAsString()).length > 0);
    }

    /**
     * Launches the app; on the first start the privacy popup is agreed to, on a later one the
     * launcher loads the server's settings first. Then the phone signs in by SMS as a new user.
     */
    private static void newPhoneSignsIn(String phone, boolean firstStart) {
        // On a later start, privacy is agreed to beforehand, so the launcher loads the config
        // instead of showing the popup.
        if (!firstStart) {
            privacyAgreed();
        }
        start(Loading_Activity.class);
        if (firstStart) {
            assertScreenShows("个人信息保护声明");
            click(R.id.agree_tv);
        } else {
            configLoaded();
        }
        follow(Phone_Login_Activity.class);
        smsLogIn(phone);
        follow(Change_Sex_Activity.class);
    }

    private static void pickBirthday(int year, int month, int day) {
        click(R.id.birthday_edt);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) findIn(root, v -> v instanceof DatePicker)).updateDate(year, month, day);
        findIn(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        // Idling runs the dialog's callbacks, so the birthday field is filled before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, answers the system picker with a small PNG file and waits for the upload. */
    private static void pickImage(Activity activity, int id) throws Exception {
        // The log entries are counted before the tap, so only an upload finished after it ends the
        // wait.
        int before = ShadowLog.getLogsForTag("qiniuInfo+++").size();
        click(id);
        pickPhoto(activity);
        waitUploaded(before);
    }

    /** The presenter logs each finished Qiniu upload; the avatar it shows comes from there. */
    private static void waitUploaded(int before) {
        waitFor("upload", () -> ShadowLog.getLogsForTag("qiniuInfo+++").size() > before);
        // The last "qiniu" entry must read "Upload Success". On failure the "qiniuInfo+++" entries
        // are shown.
        assertEquals(ShadowLog.getLogsForTag("qiniuInfo+++").toString(), "Upload Success",
                ShadowLog.getLogsForTag("qiniu").get(ShadowLog.getLogsForTag("qiniu").size() - 1).msg);
    }

    private static void chooseRows(int... positions) {
        RecyclerView list = find(R.id.lab_rv);
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the wait needs
        // both items and children.
        waitFor("rows", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        for (int position : positions) {
            // A finger's tap: the interest list counts only pressed check boxes.
            press(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pop_check));
        }
        // Idling runs the work the presses posted before the caller taps next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject selfInfo() {
        return self(Tools.getSharedPreferencesValues(app(), "token"));
    }

    private static JsonObject profile() {
        // Asking otherInfo for the user's own uuid returns the public profile, where the chosen
        // labels appear as tags.
        return api("api/otherInfo", Tools.getSharedPreferencesValues(app(), "token"),
                Map.of("id", Tools.getSharedPreferencesValues(app(), "uuid"))).getAsJsonObject("data");
    }
}
