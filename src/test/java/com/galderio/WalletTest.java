/*
 * Drives the wallet, membership and invite screens under Robolectric against the test server, and
 * checks both the screens (text, toasts, finishing activities) and the server's records (orders,
 * balances, ledger). The helpers sign users in, have a second user unlock the first user's contact
 * so that the first earns a reward, and assert that orders stay unpaid in three places: the
 * server's orders, the server's user record and the app's stored preferences. The withdrawal tests
 * reach Pay_TypeActivity by stopping the wallet, following the started activity and handing its
 * result back to the wallet. The invite test decodes the served QR image to check each user's
 * link.
 */
package com.galderio;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderio.util.Tools;
import com.galderio.view.activity.Friend_Activity;
import com.galderio.view.activity.FriendlistActivity;
import com.galderio.view.activity.IDCard_Activity;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.MyPriceListActivity;
import com.galderio.view.activity.Pay_TypeActivity;
import com.galderio.view.activity.Qb_Activity;
import com.galderio.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 (wallet), 15 (membership) and 16 (invites). Payments stay unpaid: no payment app here. */
public class WalletTest extends AppTest {

    /** Signs in and starts the app as a returning user, which keeps the server's payment setting (wdxs). */
    private static JsonObject signInWithConfig(String phone, String nick) {
        JsonObject data = signIn(phone, 1, nick);
        openMain();
        return data;
    }

    /** Another user pays 10 coins to unlock this user's contact: a withdrawable reward "解锁奖励". */
    private static void unlockedBy(JsonObject me, String phone, String nick) {
        // The unlock is of a contact on the user's profile, so a link is set first. The other user
        // is then credited exactly the 10 coins the unlock pays out as the reward.
        api("user/editInfo", token(me), Map.of("link_str", "wx_galderio", "link_type", 1));
        String other = token(register(phone, 2, nick));
        server.credit(phone, 10);
        api("user.user/unlock", other, Map.of("id", me.get("uuid").getAsString()));
    }

    /**
     * Gives the data object of money/cashView; the tests read its balance object's total and cash
     * as strings.
     */
    private static JsonObject cashView(String token) {
        return api("money/cashView", token, Map.of()).getAsJsonObject("data");
    }

    private static void assertUnpaid(String phone, String token, int orders) {
        // The order may reach the server after the pay click returns, so this polls until exactly
        // that many exist before checking each order's status.
        waitFor(orders + " orders", () -> server.orders(phone).size() == orders);
        server.orders(phone).forEach(o -> assertEquals("unpaid", o.get("status")));
        // Paid status is checked on both sides: the server's user record must say "0", and the
        // app's stored is_pay must not be "1".
        assertEquals("0", self(token).get("is_pay").getAsString());
        assertNotEquals("1", Tools.getSharedPreferencesValues(app(), "is_pay"));
    }

    @Test
    public void rechargeByAlipayOrWeChatStaysUnpaid() {
        String phone = "13700061002", token = token(signInWithConfig(phone, "充值"));
        // Opened without "mine" (coins ran short): the recharge popup opens by itself.
        Qb_Activity wallet = start(Qb_Activity.class);
        assertScreenShows("立即充值");
        // Row 1 of the recharge list is the option that later shows as ¥ 30 on the pay popup and
        // as an order amount of 30 on the server.
        RecyclerView rows = find(R.id.qb_pop_rv);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The first pay_tv click opens the payment-method popup. The second click has no method
        // chosen, so it only gives a toast.
        click(R.id.pay_tv);
        assertScreenShows("¥ 30");
        click(R.id.pay_tv);
        assertToast("请选择支付方式！");
        click(R.id.alipay_check);
        // Alipay ends in 支付失败 because no payment app is present, but the order has already been
        // created, so one unpaid order is expected.
        click(R.id.pay_tv);
        assertToast("支付失败");
        assertUnpaid(phone, token, 1);
        assertEquals("30", server.orders(phone).get(0).get("amount"));

        // The second round goes through WeChat. Afterwards there must be two unpaid orders, the
        // wallet must still be open and the total must still be 0, since nothing was paid.
        click(R.id.cz_tv);
        click(R.id.pay_tv);
        click(R.id.weichat_check);
        click(R.id.pay_tv);
        settled();
        assertUnpaid(phone, token, 2);
        assertFalse(wallet.isFinishing());
        assertEquals("0", cashView(token).getAsJsonObject("balance").get("total").getAsString());
    }

    @Test
    public void withdrawAsksForIdVerificationFirst() {
        signInWithConfig("13700061003", "认证");
        // The credited 5 shows as ¥5 only because the wallet is opened with the mine extra.
        // Without it, the recharge popup opens by itself, as in the recharge test.
        server.credit("13700061003", 5);
        ActivityController<Qb_Activity> wallet = Robolectric.buildActivity(Qb_Activity.class,
                new Intent().putExtra("mine", "mine")).setup();
        assertScreenShows("¥5");
        // This user has no ID check on record, so withdrawing shows the verification prompt, and
        // its jin_tv leads to IDCard_Activity.
        click(R.id.tx_tv);
        assertScreenShows("请先进行身份认证");
        click(R.id.jin_tv);
        // The wallet is paused and stopped as Android would when a new activity covers it, before
        // the started activity is followed.
        wallet.pause().stop();
        follow(IDCard_Activity.class);
    }

    /** The withdraw popup's account row: Pay_TypeActivity answers the wallet with result 234. */
    private static void enterAlipayAccount(ActivityController<Qb_Activity> wallet, String account, String name) {
        wallet.pause().stop();
        Pay_TypeActivity payType = follow(Pay_TypeActivity.class);
        type(R.id.account_edt, account);
        type(R.id.real_name_edt, name);
        click(R.id.ok_tv);
        assertTrue(payType.isFinishing());
        // Robolectric does not deliver the activity result by itself. So the wallet is restarted,
        // handed payType's result code and intent through its shadow, and only then resumed, the
        // order Android uses: onActivityResult runs before onResume.
        wallet.restart();
        shadowOf(wallet.get()).receiveResult(payType.getIntent(), shadowOf(payType).getResultCode(),
                shadowOf(payType).getResultIntent());
        wallet.resume();
        assertEquals(account, text(R.id.pay_type_tv));
    }

    @Test
    public void withdrawSendsTheAlipayAccountAndName() {
        JsonObject me = signInWithConfig("13700061004", "提现");
        unlockedBy(me, "13700061005", "解锁者");
        // Records ID details straight on the server so that withdrawing passes the verification
        // gate shown in the previous test.
        api("api/check", token(me), Map.of("ID_num", "440101199001011234", "real_name", "张三",
                "face", "f.png", "back", "b.png", "img", "i.png"));
        ActivityController<Qb_Activity> wallet = Robolectric.buildActivity(Qb_Activity.class,
                new Intent().putExtra("mine", "mine")).setup();
        // The 10 is the unlock reward, the only money this user has.
        assertScreenShows("¥10"); // balance and ledger
        assertScreenShows("解锁奖励");
        assertTrue(screen().contains("+10"));
        click(R.id.tx_tv);
        // The popup offers the whole withdrawable balance, 10.
        assertEquals("10", text(R.id.end_tv));
        type(R.id.price_edt, ".");
        // With only "." entered and no account set, the Alipay toast comes first. Once the account
        // is filled in, the same input gives 请输入金额, so the account is checked before the amount.
        click(R.id.pay_tv);
        assertToast("请填写支付宝信息");
        enterAlipayAccount(wallet, "zhang@example.com", "张三");
        click(R.id.pay_tv);
        assertToast("请输入金额");

        click(R.id.tx_tv);
        type(R.id.price_edt, "50");
        // dongtai_layout is the account row. Clicking it starts the Pay_TypeActivity that
        // enterAlipayAccount follows.
        click(R.id.dongtai_layout);
        enterAlipayAccount(wallet, "zhang@example.com", "张三");
        click(R.id.pay_tv);
        // 50 is more than the 10 withdrawable, so the request is refused and the wallet stays
        // open.
        assertToast("可提现余额不足");
        assertFalse(wallet.get().isFinishing());

        click(R.id.tx_tv);
        type(R.id.price_edt, "6");
        click(R.id.dongtai_layout);
        enterAlipayAccount(wallet, "zhang@example.com", "张三");
        click(R.id.pay_tv);
        // 6 out of 10 succeeds: the wallet finishes, and the server leaves 4 in both cash and
        // total.
        assertToast("提现申请已提交");
        assertTrue(wallet.get().isFinishing());
        JsonObject balance = cashView(token(me)).getAsJsonObject("balance");
        assertEquals("4", balance.get("cash").getAsString());
        assertEquals("4", balance.get("total").getAsString());
        // The newest ledger entry's remark names the account the money went to.
        assertEquals("提现到zhang@example.com", api("money/detail", token(me), Map.of()).getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void membershipFromMineShowsThePriceAndStaysUnpaid() {
        String phone = "13700061006", token = token(signInWithConfig(phone, "想入会"));
        click(R.id.mine_tv);
        assertScreenShows("想入会");
        // For a user who has not paid, the wallet entry on Mine is gated by a membership popup,
        // and its jin_tv leads to Login_Pay_Activity.
        click(R.id.qb_layout);
        assertScreenShows("开通会员后即可使用该功能");
        click(R.id.jin_tv);
        follow(Login_Pay_Activity.class);
        // The price 99 appears on the join button and again as ¥ 99 on the pay popup.
        assertScreenShows("立即付费99");
        assertScreenShows("目前已经有");
        click(R.id.join_tv);
        assertScreenShows("¥ 99");
        click(R.id.alipay_check);
        click(R.id.pay_tv);
        assertToast("支付失败");
        assertUnpaid(phone, token, 1);

        click(R.id.join_tv);
        click(R.id.weichat_check);
        click(R.id.pay_tv);
        assertUnpaid(phone, token, 2);
        // The second order, made through WeChat, is recorded with type join.
        assertEquals("join", server.orders(phone).get(1).get("type"));
    }

    @Test
    public void aWeChatPaymentsResultReachesTheMembershipScreen() {
        signIn("13700061010", 1, "微信付");
        start(Login_Pay_Activity.class);
        Bundle result = new Bundle();
        // A PayResp with errCode 0 is packed into a bundle and sent with MMessageActV2 to
        // WXPayEntryActivity, in the same form the SDK uses to deliver a finished payment from
        // WeChat.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        paid.toBundle(result);
        result.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args(); // WeChat hands the result back as the SDK sends
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = result;
        MMessageActV2.send(app(), args);
        // The entry activity handles the result and finishes at once. It shows success, stores
        // is_pay as "1" and starts MainActivity.
        assertTrue(follow(WXPayEntryActivity.class).isFinishing());
        assertToast("支付成功！");
        assertEquals("1", Tools.getSharedPreferencesValues(app(), "is_pay"));
        started(MainActivity.class);
    }

    @Test
    public void invitesShowCountTeamAndRewards() throws Exception {
        JsonObject me = signInWithConfig("13700061007", "邀请人");
        JsonObject friend = register("13700061008", 2, "好友甲");
        // Ties the second phone to the inviter, so the team count is 1. The 10-coin unlock reward
        // is not counted in price_tv, which stays at 0元.
        server.invite("13700061007", "13700061008");
        unlockedBy(me, "13700061009", "解锁者");
        start(Friend_Activity.class);
        assertScreenShows("邀请好友加入，好友开通会员后获得奖励");
        assertEquals("1", text(R.id.person_num_tv));
        assertEquals("0元", text(R.id.price_tv));
        // The QR image is set on the view after it loads, so the test polls for a drawable.
        waitFor("QR code", () -> ((ImageView) find(R.id.ewm_iv)).getDrawable() != null);
        // Each user's code decodes to the server's /invite URL carrying that user's own uuid, so
        // the inviter's and the friend's links differ.
        String link = "http://127.0.0.1:" + server.port() + "/invite?id=";
        assertEquals(link + me.get("uuid").getAsString(), inviteLink(token(me)));
        assertEquals(link + friend.get("uuid").getAsString(), inviteLink(token(friend)));

        click(R.id.detial_tv1);
        follow(FriendlistActivity.class);
        waitTicking("好友甲", () -> screen().contains("好友甲"));
        // The invitee has made no payment, so the team list marks them 未付费.
        assertTrue("an invitee who never paid", screen().contains("未付费"));

        click(R.id.detial_tv2);
        follow(MyPriceListActivity.class);
        // The reward list shows the unlock entry along with its +10.
        waitTicking("解锁者解锁了你的联系方式", () -> screen().contains("解锁者解锁了你的联系方式"));
        assertTrue(screen().contains("+10"));
    }

    /**
     * The text of the QR code image (invite/view's code) that the user's 邀请 screen shows, read as a whole image: the
     * detector that looks for a code within a photo misses some codes.
     */
    private static String inviteLink(String token) throws Exception {
        // The image is fetched from the code URL that invite/view returns and decoded from its
        // bytes with ImageIO.
        BufferedImage qr = ImageIO.read(new ByteArrayInputStream(
                download(api("invite/view", token, Map.of()).getAsJsonObject("data").get("code").getAsString())));
        // ARGB pixels are read with a scan width equal to the image width, so pixel (x, y) sits at
        // index y * width + x, the layout RGBLuminanceSource expects.
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}
