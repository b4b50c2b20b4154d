// Stand-in for the app's backend (API, uploads, chat): the in-memory state it keeps (users, sessions,
// posts, views, blacklists, unlocks, ledger, orders, chat messages, uploaded files) and the seed data.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntBinaryOperator;
import javax.imageio.ImageIO;

/** One state object; every API handler runs while holding its lock. */
class State {
    /** Placeholder for "http://<host>/files/", replaced in each answer with the request's own host. */
    static final String FILES = "@FILES@";
    static final String SERVICE_ID = "admin";
    static final int UNLOCK_COIN = 10;
    static final String[][] LABELS = {
            {"阳光", "幽默", "稳重", "健身", "暖男", "靠谱", "上进", "细心"},   // sex 1
            {"温柔", "可爱", "知性", "活泼", "文艺", "御姐", "甜美", "独立"}};  // sex 2
    static final String[] INTERESTS = {"旅行", "美食", "电影", "音乐", "运动", "读书", "摄影", "游戏"}; // id = index + 1
    static final String[][] RECHARGE = {{"1", "6", "60"}, {"2", "30", "300"}, {"3", "98", "1000"}}; // r_id, price, coins

    static class User {
        String id, phone, token, rToken, nick = "", header = "", birthday = "", sign = "", tags = "", place = "",
                city = "", linkStr = "", girlImg = "", model = "", channel = "", imei = "", inviter;
        int sex, isRegister = 1, tId, isReal, linkType, linkShow = 1;
        boolean disabled, paid;
        Map<String, String> idCard; // api/check: ID_num, real_name, face, back, img
        Double log, lat;
        long balance, cash, lastActive;
        final List<Img> imgs = new ArrayList<>();
        final Set<String> blocked = new LinkedHashSet<>(), unlocked = new HashSet<>();
        final LinkedHashMap<String, String> viewers = new LinkedHashMap<>(); // viewer id -> time, latest last
    }
    static class Img { int id; String img; }
    static class Post {
        String id, userId, title, url, place, time; List<String> imgs; int type, tId;
        final Set<String> likes = new LinkedHashSet<>();
        final List<String[]> comments = new ArrayList<>(); // {user id, content, time}
    }
    static class Ledger { String userId, title, remark, money, time, relatedId; int type; }
    static class Msg { long id, time; String from, to, content; }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>(), byRToken = new HashMap<>(), byPhone = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), lastSms = new ConcurrentHashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>(), reports = new ArrayList<>(), withdrawals = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextUser = 10001, nextPost = 1, nextImg = 1;
    long nextMsg = 1, lastStamp;

    State() {
        User service = newUser(SERVICE_ID, null);
        service.nick = "在线客服";
        service.header = seedImage("service.png", new Color(0x4A90E2));
        service.isRegister = 0;
        User a = demo("13900000001", "小雨", 2, "1998-05-20", "温柔,可爱,文艺", 1, "广州", 23.1291, 113.2644,
                "wx_xiaoyu98", 1, new Color(0xF06292));
        a.isReal = 2;
        User b = demo("13900000002", "阿杰", 1, "1994-09-12", "阳光,健身,靠谱", 5, "深圳", 22.5431, 114.0579,
                "qq_10086520", 2, new Color(0x64B5F6));
        addPost(a, "周末去海边走走，天气真好", List.of(seedImage("post_a.png", new Color(0x4DD0E1))), 1, "", 1, "广州");
        addPost(b, "今天的训练完成，坚持就是胜利", List.of(seedImage("post_b.png", new Color(0x81C784))), 1, "", 5, "深圳");
        Color[] palette = {new Color(0xFFB74D), new Color(0xBA68C8), new Color(0x4DB6AC), new Color(0x7986CB),
                new Color(0xE57373), new Color(0xAED581), new Color(0x90A4AE), new Color(0xFFD54F)};
        for (int i = 0; i < 8; i++) {
            seedImage("label1_" + i + ".png", palette[i]);
            seedImage("label2_" + i + ".png", palette[7 - i]);
            seedImage("interest" + (i + 1) + ".png", palette[(i + 3) % 8]);
        }
        for (int i = 1; i <= 3; i++) seedImage("head" + i + ".png", palette[i]);
        seedImage("banner1.png", palette[4]);
        seedImage("banner2.png", palette[5]);
    }

    private User demo(String phone, String nick, int sex, String birthday, String tags, int tId, String city,
                      double lat, double log, String link, int linkType, Color color) {
        User u = newUser(String.valueOf(nextUser++), phone);
        u.nick = nick; u.sex = sex; u.birthday = birthday; u.tags = tags; u.tId = tId; u.place = city; u.city = city;
        u.lat = lat; u.log = log; u.linkStr = link; u.linkType = linkType; u.isRegister = 0;
        u.header = seedImage("avatar_" + u.id + ".png", color);
        u.sign = "你好，很高兴认识你";
        return u;
    }

    User newUser(String id, String phone) {
        User u = new User();
        u.id = id;
        u.phone = phone;
        u.rToken = "r" + randomHex(12);
        users.put(u.id, u);
        byRToken.put(u.rToken, u);
        if (phone != null) byPhone.put(phone, u);
        return u;
    }

    Post addPost(User u, String title, List<String> imgs, int type, String url, int tId, String place) {
        Post p = new Post();
        p.id = String.valueOf(nextPost++); p.userId = u.id; p.title = title; p.imgs = imgs; p.type = type;
        p.url = url; p.tId = tId; p.place = place; p.time = stamp();
        posts.add(0, p);
        return p;
    }

    void addLedger(User u, int type, String title, String remark, long money, String relatedId) {
        Ledger l = new Ledger();
        l.userId = u.id; l.type = type; l.title = title; l.remark = remark; l.money = String.valueOf(money);
        l.relatedId = relatedId; l.time = stamp();
        ledger.add(0, l);
    }

    String issueToken(User u) {
        revoke(u);
        u.token = randomHex(16);
        byToken.put(u.token, u);
        return u.token;
    }

    void revoke(User u) {
        if (u.token != null) byToken.remove(u.token);
        u.token = null;
    }

    /** "yyyy-MM-dd HH:mm:ss", never the same second twice (lists de-duplicate on it). */
    String stamp() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000, lastStamp + 1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastStamp * 1000));
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String seedImage(String name, Color color) {
        return image("seed/" + name, 96, (x, y) -> color.getRGB());
    }

    /** The user's invitation link (the base URL of host, with the user's id) as a QR code image. */
    String inviteCode(User u, String host) throws WriterException {
        BitMatrix qr = new QRCodeWriter().encode("http://" + host + "/invite?id=" + u.id, BarcodeFormat.QR_CODE, 240, 240);
        return image("invite/" + u.id + ".png", 240, (x, y) -> qr.get(x, y) ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
    }

    /** Stores a size x size PNG with the pixels' colours as an uploaded file; returns its URL. */
    String image(String key, int size, IntBinaryOperator rgb) {
        try {
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, rgb.applyAsInt(x, y));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            files.put(key, out.toByteArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return FILES + key;
    }

    static String age(User u) {
        if (u.birthday.isEmpty()) return "";
        return String.valueOf(Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears());
    }

    boolean online(User u) {
        return System.currentTimeMillis() - u.lastActive < 10 * 60 * 1000L;
    }

    static String distance(User a, User b) {
        if (a.lat == null || a.log == null || b.lat == null || b.log == null) return "";
        return String.format("%.1fkm", km(a, b));
    }

    static double km(User a, User b) {
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
        double dp = p2 - p1, dl = Math.toRadians(b.log - a.log);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
