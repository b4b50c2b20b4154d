/*
 * Robolectric tests that drive the user's own profile screens through their widgets and then read
 * the saved state back from the API with the signed-in token. Each test signs in with a new phone
 * number and starts the screen. It then acts through clicks, typing, dialogs and photo picks, and
 * compares the fields returned by self(token). The photo grid is reached through tile, which waits
 * for the view holder at a position before returning its item view.
 */
package com.galderio;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderio.bean.SelfInfoBean;
import com.galderio.bean.TagBean;
import com.galderio.view.activity.Interest_Activity;
import com.galderio.view.activity.Lx_Activity;
import com.galderio.view.activity.MyUserInfo_Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 13: editing my profile (photos, nickname, birthday, signature), contact settings, interest. */
public class MyProfileTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
     * position, so the wait must come first. The second lookup relies on the holder still being
     * bound.
     */
    private static View tile(RecyclerView grid, int position) {
        waitFor("tile " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editNicknameBirthdayAndSignature() {
        String token = signIn("13700060001", 1, "旧昵称").get("token").getAsString();
        start(MyUserInfo_Activity.class);
        // The profile counts as loaded only once both the sign-in nickname and the account's
        // starting birthday are bound. Checking only one of them could let the edits below race
        // the screen's own load.
        waitFor("profile", () -> text(R.id.name_tv).equals("旧昵称") && text(R.id.birthday_tv).equals("1998-05-20"));

        type(R.id.name_tv, "新昵称");
        type(R.id.sign_tv, "周末爬山");
        click(R.id.birthday_layout);
        // The date picker is the latest dialog, so its decor view is searched for the DatePicker
        // and for the confirm text instead of looking them up by id.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) findIn(picker, v -> v instanceof DatePicker)).updateDate(2000, 0, 15);
        // updateDate above takes a zero-based month, so (2000, 0, 15) is 15 January. After the
        // confirm text is clicked, the label must read 2000-01-15.
        findIn(picker, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("确定")).performClick();
        assertEquals("2000-01-15", text(R.id.birthday_tv).trim());
        // Saving goes through the title bar's right text. The toast is checked before the server
        // read, so a failed save stops the test here.
        click(R.id.activity_title_include_right_tv);
        assertToast("保存成功");

        // The profile is fetched again with the same token, which proves the three edits reached
        // the server and not only the labels.
        JsonObject info = self(token);
        assertEquals("新昵称", info.get("nick_name").getAsString());
        assertEquals("周末爬山", info.get("sign").getAsString());
        assertEquals("2000-01-15", info.get("birthday").getAsString());
    }

    @Test
    public void addHeadAndPhotoThenDeleteThePhoto() throws IOException {
        String token = signIn("13700060002", 2, "相册").get("token").getAsString();
        MyUserInfo_Activity screen = start(MyUserInfo_Activity.class);
        RecyclerView grid = screen.findViewById(R.id.head_rv);
        // As the steps below bear out, a new account's grid holds two tiles: position 0 is the
        // head slot and position 1 is the add tile.
        waitFor("empty grid", () -> grid.getAdapter().getItemCount() == 2);

        // Tapping the head opens the popup without the item_popupwindows_camera entry, so find
        // returns null for it.
        tile(grid, 0).performClick();
        assertNull("the head offers no delete", find(R.id.item_popupwindows_camera));
        click(R.id.item_popupwindows_Photo);
        pickPhoto(screen);
        assertToast("保存成功");
        String head = self(token).get("header_img").getAsString();
        assertTrue(head, head.endsWith(".jpg"));

        // With the head set, position 1 is still the add tile. Picking there appends to imgs and
        // grows the grid from 2 to 3 tiles.
        tile(grid, 1).performClick();
        click(R.id.item_popupwindows_Photo);
        pickPhoto(screen);
        waitFor("photo stored", () -> self(token).getAsJsonArray("imgs").size() == 1);
        waitFor("photo tile", () -> grid.getAdapter().getItemCount() == 3);
        String photo = self(token).getAsJsonArray("imgs").get(0).getAsJsonObject().get("img").getAsString();

        // Position 1 now holds the added photo. Picking again replaces it in place: the URL
        // changes while imgs keeps a single entry.
        tile(grid, 1).performClick();
        click(R.id.item_popupwindows_Photo);
        pickPhoto(screen);
        waitFor("photo replaced", () -> !self(token).getAsJsonArray("imgs").get(0).getAsJsonObject().get("img").getAsString().equals(photo));
        assertEquals(1, self(token).getAsJsonArray("imgs").size());

        // On a photo tile the camera entry is the delete action. It empties imgs and shrinks the
        // grid back to two tiles.
        tile(grid, 1).performClick();
        assertEquals("删除", text(R.id.item_popupwindows_camera));
        click(R.id.item_popupwindows_camera);
        waitFor("photo deleted", () -> self(token).getAsJsonArray("imgs").size() == 0);
        waitFor("tile gone", () -> grid.getAdapter().getItemCount() == 2);
        // Deleting the photo must leave header_img unchanged.
        assertEquals(head, self(token).get("header_img").getAsString());
    }

    @Test
    public void photosWithoutAHeadKeepTheHeadSlotFirst() {
        String token = signIn("13700060005", 2, "无头像").get("token").getAsString();
        // The photo is added through the API before the screen opens, so the account has imgs but
        // no header_img.
        api("user/editImg", token, Map.of("img", PostsTest.img("post_a.png")));
        RecyclerView grid = start(MyUserInfo_Activity.class).findViewById(R.id.head_rv);
        // Even without a head image, the grid shows the head slot, the photo and the add tile.
        // Tile 0 must still be the head and offer no delete.
        waitFor("head, photo and add tiles", () -> grid.getAdapter().getItemCount() == 3);
        tile(grid, 0).performClick();
        assertNull("the head offers no delete", find(R.id.item_popupwindows_camera));
    }

    @Test
    public void contactSettingsSaveTypeIdAndHiding() {
        String token = signIn("13700060003", 2, "联系").get("token").getAsString();
        start(MyUserInfo_Activity.class);
        settled();
        click(R.id.lx_layout);
        Lx_Activity lx = follow(Lx_Activity.class);
        settled();

        click(R.id.id_layout);
        // The type chooser is an AlertDialog holding a NumberPicker. Index 1 is the second option,
        // which the server stores as link_type 2.
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) findIn(options.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(1); // QQ
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pass(0); // the dialog hands the choice on through the main looper
        type(R.id.id_edt, "10086520");
        // This toggle is what turns link_show to 0, as asserted after the save.
        click(R.id.sb_default_measure_2);
        click(R.id.activity_title_include_right_tv);
        // Saving finishes Lx_Activity, so the server is read only once the screen is closing.
        waitFor("saved and closed", lx::isFinishing);
        JsonObject info = self(token);
        assertEquals(2, info.get("link_type").getAsInt());
        assertEquals("10086520", info.get("link_str").getAsString());
        assertEquals(0, info.get("link_show").getAsInt());
    }

    @Test
    public void changeMyInterest() {
        String token = signIn("13700060004", 1, "兴趣").get("token").getAsString();
        // t_id 3 is set first, so the screen opens with a current interest; that interest sits at
        // list position 2.
        api("user/editInfo", token, Map.of("t_id", 3));
        // What Mine's interest entry (MineFrPresenter.getTag) opens.
        Gson gson = new Gson();
        // Builds the extras Mine's entry passes: the tag list for sex 1, the mine marker and the
        // current tag, all deserialised from API JSON with Gson.
        TagBean tags = gson.fromJson(api("user.user/getTags", token, Map.of("sex", 1)).get("data"), TagBean.class);
        SelfInfoBean.TagBean mine = gson.fromJson(self(token).get("tag"), SelfInfoBean.TagBean.class);
        Interest_Activity screen = start(Interest_Activity.class, new Intent().putExtra("bean", tags)
                .putExtra("mine", "mine").putExtra("sex", 1).putExtra("tag", mine));
        assertEquals("提交", text(R.id.next_tv));
        RecyclerView list = screen.findViewById(R.id.lab_rv);
        CheckBox current = tile(list, 2).findViewById(R.id.pop_check);
        assertTrue("current interest 电影 is ticked", current.isChecked());

        // Unticking the only checked box leaves no interest, so submitting is refused with a toast
        // and nothing is saved.
        press(current);
        click(R.id.next_tv);
        assertToast("请选择兴趣");
        // List position is t_id minus one: position 2 was t_id 3, so position 3 saves t_id 4.
        press(tile(list, 3).findViewById(R.id.pop_check)); // 音乐
        click(R.id.next_tv);
        waitFor("saved and closed", screen::isFinishing);
        assertEquals(4, self(token).get("t_id").getAsInt());
    }
}
