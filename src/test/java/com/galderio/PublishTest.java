/*
 * Robolectric tests that drive the publish screen from start to finish. A signed-in user opens it
 * from the main screen, types text, adds images or a video through the grid, picks an interest and
 * a city, and submits. The post is then read back from the server as a second user. Static helpers
 * wrap each step. openPublish comes first, because the other helpers take the activity it returns.
 * pick and video feed the system picker, and chooseInterest and chooseCity drive the sub-screens
 * and hand their results back to the publish screen.
 */
package com.galderio;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galderio.util.Tools;
import com.galderio.view.activity.Interest_Activity;
import com.galderio.view.activity.MyDtActivity;
import com.galderio.view.activity.PublishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: publishing a post with text, images or a video, interest and city; my posts. */
public class PublishTest extends AppTest {

    /** Taps the grid's add cell and answers the system picker with the file. */
    static void pick(Activity publish, File file) {
        // The grid keeps its add cell as the last child, so tapping the last child opens the
        // picker.
        RecyclerView grid = publish.findViewById(R.id.publish_rv);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pickFile(publish, file);
    }

    /** A video of the length; the picker's copy "picked_<millis>_0.mp4" (next 5 s) is what is read. */
    static File video(Activity activity, int millis) throws Exception {
        // The 4096 zero bytes only give the picker a file to copy. The duration and the frame come
        // from the shadow retriever, keyed by the copy's path.
        File file = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[4096]);
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // The copy's name carries the millisecond of the pick, which cannot be known in advance.
        // So each millisecond of the next 5000 gets the duration and a 16×16 frame at time
        // 2_000_000 (microseconds in the retriever's unit, that is 2 s). A pick made later than 5
        // s after this call finds no metadata.
        for (long now = System.currentTimeMillis(), t = now; t < now + 5000; t++) {
            String copy = new File(activity.getCacheDir(), "picked_" + t + "_0.mp4").getPath();
            ShadowMediaMetadataRetriever.addMetadata(copy, METADATA_KEY_DURATION, String.valueOf(millis));
            ShadowMediaMetadataRetriever.addFrame(copy, 2_000_000, frame);
        }
        return file;
    }

    static void waitForCells(Activity publish, int cells) {
        // The count includes the add cell. One picked image makes it 2, and a grid holding only
        // the add cell shows 1.
        waitFor(cells + " grid cells", () -> ((RecyclerView) publish.findViewById(R.id.publish_rv)).getAdapter().getItemCount() == cells);
    }

    static void chooseInterest(Activity publish, String name) {
        click(R.id.interest_layout);
        Interest_Activity interest = follow(Interest_Activity.class);
        waitFor("the interests", () -> findText(name) != null);
        // The check box sits in the row that holds the name's text view, so the lookup goes
        // through the text's parent.
        press(((View) findText(name).getParent()).findViewById(R.id.pop_check));
        click(R.id.next_tv);
        assertTrue(interest.isFinishing());
        // Robolectric does not return results on its own, so the finished screen's result code and
        // intent are handed to the publish screen by hand. The interest label must then show the
        // chosen name.
        shadowOf(publish).receiveResult(interest.getIntent(), shadowOf(interest).getResultCode(), shadowOf(interest).getResultIntent());
        assertEquals(name, text(publish, R.id.interest_tv));
    }

    /** Confirms the city picker at its first entries: 北京市 / 北京市. */
    static void chooseCity(Activity publish) {
        pass(200); // the provinces load on a thread of their own
        click(R.id.city_layout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("城市选择", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the city", () -> text(publish, R.id.city_tv).equals("北京"));
    }

    /** Taps the activity's own view (a finished screen's window may still lie above it). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so its effects are visible to the
        // next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static PublishActivity openPublish(String phone) {
        // The nickname takes the phone's digits from index 7 onward, so "13700050101" gives
        // "0101". Each test's user therefore gets its own name.
        signIn(phone, 1, "发帖" + phone.substring(7));
        start(MainActivity.class);
        click(R.id.publish_tv);
        PublishActivity publish = follow(PublishActivity.class);
        // its loading dialog may be closed by one of MainActivity's requests before the interests come
        waitFor("the interests", () -> ReflectionHelpers.getField(ReflectionHelpers.getField(publish, "mPresenter"), "tagBean") != null);
        return publish;
    }

    @Test
    public void imagePostIsPublishedAndShowsInTheListsAndMyPosts() throws Exception {
        PublishActivity publish = openPublish("13700050101");
        type(R.id.publish_edt, "第一条动态");
        // The five characters typed make the counter read 5/100.
        assertEquals("5/100", text(publish, R.id.tv_num));
        pick(publish, pngFile());
        waitForCells(publish, 2);
        // Time advances between the two picks, whose copies are named by the millisecond.
        pass(10);
        pick(publish, pngFile());
        waitForCells(publish, 3);
        chooseInterest(publish, "电影");
        chooseCity(publish);
        tap(publish, R.id.next_tv);
        waitFor("the screen to close", publish::isFinishing);

        // A second user reads the feed, so the post is checked as others see it.
        String other = token(register("13700050102", 2, "读者"));
        JsonObject post = PostsTest.post(other, "第一条动态");
        assertEquals("电影", post.get("tag_name").getAsString());
        assertEquals("北京", post.get("place").getAsString());
        // Type 1 marks an image post; the video test expects 2.
        assertEquals(1, post.get("type").getAsInt());
        assertEquals(2, post.getAsJsonArray("imgs").size());
        assertTrue(download(post.getAsJsonArray("imgs").get(1).getAsString()).length > 0);
        // The image URLs must not contain the poster's session token.
        assertFalse(post.getAsJsonArray("imgs").toString().contains(Tools.getSharedPreferencesValues(app(), "token")));
        // A second post goes straight through the API with the same token. It reuses the first
        // image with t_id 3, so My posts has two entries to list.
        api("post/publish", Tools.getSharedPreferencesValues(app(), "token"), Map.of("title", "第二条动态",
                "imgs", post.getAsJsonArray("imgs").get(0).getAsString(), "t_id", 3));

        click(R.id.mine_tv); // my posts are for members only
        click(R.id.dongtai_layout);
        assertScreenShows("开通会员后即可使用该功能");
        // Starting MyDtActivity directly gets past the member gate checked just above.
        View mine = start(MyDtActivity.class).getWindow().getDecorView();
        pass(500); // the refresh layout starts its first load 400 ms after it is created
        waitFor("my post", () -> findText(mine, "第二条动态") != null);
        RecyclerView list = findIn(mine, v -> v instanceof RecyclerView);
        assertEquals(2, list.getAdapter().getItemCount()); // each of my posts, not one a user
    }

    @Test
    public void videoPostUploadsTheVideoAndItsCover() throws Exception {
        PublishActivity publish = openPublish("13700050111");
        type(R.id.publish_edt, "看我的视频");
        // 10_000 ms is 10 s, inside the 5 to 60 s range that the last test checks at its lower
        // edge.
        pick(publish, video(publish, 10_000));
        waitForCells(publish, 2);
        ((RecyclerView) publish.findViewById(R.id.publish_rv)).getChildAt(1).performClick();
        assertToast("最多可上传一个视频，或3张照片");
        chooseInterest(publish, "旅行");
        chooseCity(publish);
        tap(publish, R.id.next_tv);
        waitFor("the screen to close", publish::isFinishing);

        JsonObject post = PostsTest.post(token(register("13700050112", 2, "观众")), "看我的视频");
        assertEquals(2, post.get("type").getAsInt());
        // The URL is passed as the assertion message, so a failure shows it.
        assertTrue(post.get("url").getAsString(), post.get("url").getAsString().endsWith(".mp4"));
        assertTrue(download(post.get("url").getAsString()).length > 0);
        // The first image is the cover, a jpg taken from the frame that video() registered.
        assertTrue(post.getAsJsonArray("imgs").get(0).getAsString().endsWith(".jpg"));
    }

    @Test
    public void missingPartsAreAskedForInTurnAndLimitsHold() throws Exception {
        PublishActivity publish = openPublish("13700050121");
        // The missing parts are asked for in a fixed order: content, interest, city, then image.
        // Each tap of next must show the toast for the first part still missing.
        tap(publish, R.id.next_tv);
        assertToast("请输入发布内容");
        // Typing 101 characters brings the limit toast, and the counter then reads 99/100.
        type(R.id.publish_edt, "x".repeat(101));
        assertToast("字数不能超过100");
        assertEquals("99/100", text(publish, R.id.tv_num));
        tap(publish, R.id.next_tv);
        assertToast("请选择兴趣");
        chooseInterest(publish, "音乐");
        tap(publish, R.id.next_tv);
        assertToast("请选择城市");
        chooseCity(publish);
        tap(publish, R.id.next_tv);
        assertToast("请上传图片");

        // 4_999 ms is one millisecond short of the 5 s minimum.
        pick(publish, video(publish, 4_999));
        assertToast("视频上传时长限制5-60秒");
        // After the rejection the loading dialog must be closed, not left on screen.
        assertFalse("the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());
        // One cell means only the add cell is left; the rejected video was not added.
        waitForCells(publish, 1);
        assertFalse(publish.isFinishing());
    }
}
