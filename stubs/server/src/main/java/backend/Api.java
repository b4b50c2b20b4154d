// Stand-in for the app's backend (API, uploads, chat): the route table of the app's API
// (com.galderio.app.api.MyApi) and of the chat calls, working on the in-memory State.
package backend;

import backend.State.Img;
import backend.State.Ledger;
import backend.State.Msg;
import backend.State.Post;
import backend.State.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Api {
    interface Route { Object run(Req r) throws Exception; }

    /** One request: the JSON body, the user of the `token` header (or null) and the Host header. */
    static class Req {
        JsonObject body = new JsonObject();
        User user;
        String host;

        String s(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String k) {
            try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }
    }

    static final int PAGE_SIZE = 10;
    final State st;
    final Map<String, Route> open = new HashMap<>(), auth = new HashMap<>();

    Api(State st) {
        this.st = st;
        open.put("index/init", this::init);
        open.put("index/sms", this::sms);
        open.put("login/login", this::login);
        open.put("login/quick", r -> fail(0, "本机号码一键登录不可用，请使用验证码登录"));
        open.put("login/activation", this::activation);
        open.put("rong/connect", this::rongConnect);
        open.put("rong/send", this::rongSend);
        open.put("rong/conversations", this::rongConversations);
        open.put("rong/history", this::rongHistory);
        auth.put("pays/getWechatAppId", r -> ok("获取成功", m("appid", "wx0000000000000000")));
        auth.put("user/selfInfo", this::selfInfo);
        auth.put("user/editInfo", this::editInfo);
        auth.put("user/editImg", this::editImg);
        auth.put("user/delImg", this::delImg);
        auth.put("user/girl_img", this::girlImg);
        auth.put("user.user/getTags", this::getTags);
        auth.put("upload/token", r -> ok("获取成功", m("token", Server.uploadToken(), "url", State.FILES)));
        auth.put("index/square", r -> people(r, false));
        auth.put("api/screen", r -> people(r, true));
        auth.put("index/getBanner", r -> m("code", 1, "msg", "获取成功", "rows", List.of(
                m("img", State.FILES + "seed/banner1.png", "url", "", "title", "欢迎来到相遇"),
                m("img", State.FILES + "seed/banner2.png", "url", "", "title", "真人认证，安心交友"))));
        auth.put("post/lists", this::postLists);
        auth.put("post/publish", this::publish);
        auth.put("post/up", this::postUp);
        auth.put("post/comments", this::comments);
        auth.put("post/comment", this::comment);
        auth.put("api/otherInfo", this::otherInfo);
        auth.put("user.view/views", this::views);
        auth.put("follow/pullBlack", this::pullBlack);
        auth.put("follow/removeBlack", this::removeBlack);
        auth.put("follow/blackList", r -> list(r, r.user.blocked.stream().map(st.users::get)
                .map(u -> m("user_id", u.id, "nick_name", u.nick, "header_img", u.header, "sex", u.sex)).collect(Collectors.toList())));
        auth.put("user.user/unlock", this::unlock);
        auth.put("api/report", this::report);
        auth.put("api/getUserInfo", this::userInfo);
        auth.put("api/sysInfo", this::userInfo);
        auth.put("api/check", this::check);
        auth.put("user/rechargeConfig", r -> ok("获取成功", m("rows", Arrays.stream(State.RECHARGE)
                .map(x -> m("r_id", x[0], "price", x[1], "money", x[2])).collect(Collectors.toList()))));
        auth.put("pays/paySign", this::paySign);
        auth.put("index/joinView", r -> ok("获取成功", m("join_price", "99", "join_last_price", "199",
                "reg_num", String.valueOf(st.users.size() - 1), "price_explain", List.of("永久会员，无限畅聊"),
                "price_text", List.of("会员价"), "price", List.of("99"))));
        auth.put("money/cashView", r -> ok("获取成功", m("balance", m("total", String.valueOf(r.user.balance),
                "cash", String.valueOf(r.user.cash)), "ID", r.user.idCard != null ? 1 : 0, "tips", "可提现金额为获得的奖励，1-3个工作日内到账")));
        auth.put("money/detail", this::moneyDetail);
        auth.put("money/cash", this::cash);
        auth.put("invite/view", r -> ok("获取成功", m("tips", "邀请好友加入，好友开通会员后获得奖励",
                "code", st.inviteCode(r.user, r.host), "sum", invitees(r.user).size(),
                "rebate", String.valueOf(st.ledger.stream().filter(l -> l.userId.equals(r.user.id) && l.title.equals("邀请奖励"))
                        .mapToLong(l -> Long.parseLong(l.money)).sum()))));
        auth.put("invite/myTeam", r -> list(r, invitees(r.user).stream().map(u -> m("user_id", u.id, "nick_name", u.nick,
                "header_img", u.header, "sex", u.sex, "is_pay", u.paid ? 0 : 1)).collect(Collectors.toList()))); // the team list reads 0 as paid
        auth.put("user/cancellation", this::cancellation);
    }

    /** Runs the route for a normalised path ("index/init"); always answers a JSON object. */
    Object handle(String path, Req r, String token) throws Exception {
        synchronized (st) {
            r.user = token == null ? null : st.byToken.get(token);
            Route route = open.get(path);
            if (route != null) return route.run(r);
            route = auth.get(path);
            if (route == null) return fail(0, "接口不存在");
            if (r.user == null) return fail(-1, "未登录");
            r.user.lastActive = System.currentTimeMillis();
            return route.run(r);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String msg, Object data) { return m("code", 1, "msg", msg, "data", data); }
    static Map<String, Object> fail(int code, String msg) { return m("code", code, "msg", msg, "data", null); }
    /** The request's page ("page", 1 when missing) of PAGE_SIZE rows. */
    static Map<String, Object> list(Req r, List<?> rows) {
        int from = Math.min(rows.size(), (Math.max(1, r.i("page")) - 1) * PAGE_SIZE), to = Math.min(rows.size(), from + PAGE_SIZE);
        return ok("获取成功", m("hasNext", to < rows.size(), "data", rows.subList(from, to)));
    }

    // ---- start-up and sessions ----

    Object init(Req r) {
        User service = st.users.get(State.SERVICE_ID);
        return ok("获取成功", m("wdxs", "0", "is_show_mkf", "1", "nex_page_show_mkf", 3,
                "version", m("versionCode", "1", "detail", "", "force", "0"),
                "default_headers", List.of(State.FILES + "seed/head1.png", State.FILES + "seed/head2.png", State.FILES + "seed/head3.png"),
                "navs", List.of(m("name", "推荐", "is_show_mkf", 0), m("name", "兴趣", "is_show_mkf", 0),
                        m("name", "新人", "is_show_mkf", 0), m("name", "附近", "is_show_mkf", 1)),
                "service", m("id", service.id, "nick_name", service.nick),
                "sensitiveRows", List.of(m("word", "微信", "replaceWord", "**"), m("word", "QQ", "replaceWord", "**"),
                        m("word", "转账", "replaceWord", "**"))));
    }

    Object sms(Req r) {
        String phone = r.s("phone");
        if (phone.isEmpty()) {
            if (r.user == null) return fail(-1, "未登录");
            phone = r.user.phone;
        } else if (!phone.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号");
        }
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(phone, code);
        st.lastSms.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("发送成功", null);
    }

    Object login(Req r) {
        String phone = r.s("phone"), code = r.s("code");
        if (phone.isEmpty() || code.isEmpty() || !code.equals(st.smsCodes.get(phone))) return fail(0, "验证码错误");
        User u = st.byPhone.get(phone);
        if (u != null && u.disabled) return fail(405, "账号已注销，是否重新激活");
        st.smsCodes.remove(phone);
        if (u == null) u = st.newUser(String.valueOf(st.nextUser++), phone);
        u.model = r.s("model"); u.channel = r.s("channel"); u.imei = r.s("IMEI");
        location(r, u);
        u.lastActive = System.currentTimeMillis();
        return ok("登录成功", m("token", st.issueToken(u), "is_pay", u.paid ? "1" : "0", "sex", u.sex,
                "r_token", u.rToken, "uuid", u.id, "is_register", u.isRegister, "nick_name", u.nick));
    }

    Object activation(Req r) {
        User u = st.byPhone.get(r.s("phone"));
        if (u == null || !u.disabled) return fail(0, "该账号无需激活");
        u.disabled = false;
        return ok("激活成功", null);
    }

    Object cancellation(Req r) {
        User u = r.user;
        if (!r.s("code").equals(st.smsCodes.get(u.phone))) return fail(0, "验证码错误");
        st.smsCodes.remove(u.phone);
        u.disabled = true;
        st.revoke(u);
        return ok("注销成功", null);
    }

    static void location(Req r, User u) {
        try {
            if (!r.s("log").isEmpty() && !r.s("lat").isEmpty()) { u.log = Double.valueOf(r.s("log")); u.lat = Double.valueOf(r.s("lat")); }
        } catch (NumberFormatException ignored) { }
        if (!r.s("place").isEmpty()) u.place = r.s("place");
        if (!r.s("city").isEmpty()) u.city = r.s("city");
    }

    // ---- own profile ----

    Object selfInfo(Req r) {
        User u = r.user;
        return ok("获取成功", m("nick_name", u.nick, "header_img", u.header, "age", State.age(u), "sex", u.sex,
                "is_real", u.isReal, "is_pay", u.paid ? "1" : "0", "t_id", u.tId,
                "tag", u.tId > 0 ? m("id", u.tId, "name", State.INTERESTS[u.tId - 1]) : null,
                "views_num", u.viewers.size(), "money", String.valueOf(u.balance), "birthday", u.birthday, "sign", u.sign,
                "imgs", imgs(u, false), "link_type", u.linkType, "link_str", u.linkStr, "link_show", u.linkShow));
    }

    Object editInfo(Req r) {
        User u = r.user;
        JsonObject b = r.body;
        if (b.has("nick_name") && r.s("nick_name").isEmpty()) return fail(0, "请输入昵称");
        if (b.has("sex") && r.i("sex") != 1 && r.i("sex") != 2) return fail(0, "请选择性别");
        if (b.has("birthday")) {
            try { LocalDate.parse(r.s("birthday")); } catch (Exception e) { return fail(0, "生日格式不正确"); }
        }
        if (b.has("t_id") && (r.i("t_id") < 1 || r.i("t_id") > State.INTERESTS.length)) return fail(0, "请选择兴趣");
        if (b.has("nick_name")) u.nick = r.s("nick_name");
        if (!r.s("header_img").isEmpty()) u.header = r.s("header_img");
        if (b.has("birthday")) u.birthday = r.s("birthday");
        if (b.has("sex")) u.sex = r.i("sex");
        if (b.has("sign")) u.sign = r.s("sign");
        if (b.has("tags")) u.tags = r.s("tags");
        if (b.has("t_id")) u.tId = r.i("t_id");
        if (b.has("link_str")) u.linkStr = r.s("link_str");
        if (b.has("link_type")) u.linkType = u.linkStr.isEmpty() ? 0 : r.i("link_type");
        if (b.has("link_show")) u.linkShow = r.i("link_show");
        location(r, u);
        if (b.has("sex") && !u.nick.isEmpty()) u.isRegister = 0;
        return ok("保存成功", null);
    }

    List<Map<String, Object>> imgs(User u, boolean withHeader) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (withHeader && !u.header.isEmpty()) list.add(m("img", u.header, "img_id", 0, "url", "", "title", ""));
        for (Img i : u.imgs) list.add(m("img", i.img, "img_id", i.id, "url", "", "title", ""));
        return list;
    }

    Object editImg(Req r) {
        if (r.s("img").isEmpty()) return fail(0, "请上传图片");
        Img img = r.user.imgs.stream().filter(i -> i.id == r.i("img_id")).findFirst().orElse(null);
        if (img == null) {
            img = new Img();
            img.id = st.nextImg++;
            r.user.imgs.add(img);
        }
        img.img = r.s("img");
        return ok("上传成功", m("img", img.img, "img_id", img.id));
    }

    Object delImg(Req r) {
        return r.user.imgs.removeIf(i -> i.id == r.i("img_id")) ? ok("删除成功", null) : fail(0, "图片不存在");
    }

    Object girlImg(Req r) {
        if (r.s("girl_img").isEmpty()) return fail(0, "请上传照片");
        r.user.girlImg = r.s("girl_img");
        r.user.isReal = 2;
        return ok("认证成功", null);
    }

    Object getTags(Req r) {
        String[] labels = State.LABELS[r.i("sex") == 2 ? 1 : 0];
        List<Object> tags = new ArrayList<>(), interest = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) tags.add(m("name", labels[i], "img", State.FILES + "seed/label" + (r.i("sex") == 2 ? 2 : 1) + "_" + i + ".png"));
        for (int i = 0; i < State.INTERESTS.length; i++) interest.add(m("id", i + 1, "name", State.INTERESTS[i], "img", State.FILES + "seed/interest" + (i + 1) + ".png"));
        return ok("获取成功", m("tags", tags, "interest", interest));
    }

    // ---- people ----

    /** Registered users other than the caller, the service account and the users the caller blocked. */
    List<User> others(User me) {
        return st.users.values().stream().filter(u -> u != me && u.isRegister == 0 && !u.id.equals(State.SERVICE_ID)
                && !u.disabled && !me.blocked.contains(u.id)).collect(Collectors.toList());
    }

    Object people(Req r, boolean nearby) {
        User me = r.user;
        List<User> list = others(me);
        list.sort(Comparator.comparingLong((User u) -> -u.lastActive));
        if (nearby) {
            list.sort(Comparator.comparingDouble(u -> State.distance(me, u).isEmpty() ? Double.MAX_VALUE : State.km(me, u)));
        } else if (r.body.has("section")) {
            String[] sec = r.s("section").split(",");
            int min = Integer.parseInt(sec[0].trim()), max = Integer.parseInt(sec[sec.length - 1].trim());
            list.removeIf(u -> State.age(u).isEmpty() || Integer.parseInt(State.age(u)) < min || Integer.parseInt(State.age(u)) > max);
            if (r.i("online") == 1) list.removeIf(u -> !st.online(u));
            if (r.i("is_real") == 1) list.sort(Comparator.comparingInt(u -> u.isReal > 0 ? 0 : 1));
        }
        List<Object> rows = new ArrayList<>();
        for (User u : list) {
            rows.add(m("user_id", u.id, "nick_name", u.nick, "header_img", u.header, "age", State.age(u), "sex", u.sex,
                    "is_real", u.isReal, "place", u.place, "status", st.online(u) ? "在线" : "", "sign", u.sign,
                    "tags", u.tags.isEmpty() ? List.of() : Arrays.asList(u.tags.split(",")),
                    "tag", u.tId > 0 ? m("name", State.INTERESTS[u.tId - 1]) : null,
                    "link_type", u.linkShow == 1 ? u.linkType : 0, "link_str", u.linkStr,
                    "is_unlock", me.unlocked.contains(u.id) ? 1 : 0, "unlock_coin", String.valueOf(State.UNLOCK_COIN),
                    "distance", State.distance(me, u)));
        }
        return list(r, rows);
    }

    Object otherInfo(Req r) {
        User me = r.user, u = st.users.get(r.s("id"));
        if (u == null) return fail(0, "用户不存在");
        if (u != me) {
            u.viewers.remove(me.id);
            u.viewers.put(me.id, st.stamp());
        }
        return ok("获取成功", m("nick_name", u.nick, "header_img", u.header, "sex", u.sex, "is_real", u.isReal,
                "link_type", u.linkType, "link_show", u.linkShow, "link_str", u.linkStr,
                "is_unlock", me.unlocked.contains(u.id) ? 1 : 0, "unlock_coin", String.valueOf(State.UNLOCK_COIN),
                "status", st.online(u) ? "在线" : "", "sign", u.sign, "distance", State.distance(me, u), "age", State.age(u),
                "tags", u.tags, "imgs", imgs(u, true), "is_follow", me.blocked.contains(u.id) ? 2 : 0));
    }

    Object views(Req r) {
        List<Object> rows = new ArrayList<>();
        r.user.viewers.forEach((id, time) -> {
            User v = st.users.get(id);
            rows.add(0, m("user_id", v.id, "nick_name", v.nick, "header_img", v.header, "sex", v.sex, "time", time));
        });
        return list(r, rows);
    }

    Object pullBlack(Req r) {
        String id = r.s("id");
        if (!st.users.containsKey(id)) return fail(0, "用户不存在");
        if (id.equals(r.user.id)) return fail(0, "不能拉黑自己");
        if (r.user.blocked.remove(id)) return ok("已移出黑名单", null);
        r.user.blocked.add(id);
        return ok("拉黑成功", null);
    }

    Object removeBlack(Req r) {
        return r.user.blocked.remove(r.s("id")) ? ok("已移出黑名单", null) : fail(0, "该用户不在黑名单中");
    }

    Object unlock(Req r) {
        User me = r.user, u = st.users.get(r.s("id"));
        if (u == null || u == me) return fail(0, "用户不存在");
        if (me.unlocked.contains(u.id)) return ok("已解锁", null);
        if (u.linkType == 0 || u.linkStr.isEmpty()) return fail(0, "对方未设置联系方式");
        if (me.balance < State.UNLOCK_COIN) return fail(30301, "余额不足，请先充值");
        me.balance -= State.UNLOCK_COIN;
        me.cash = Math.min(me.cash, me.balance);
        me.unlocked.add(u.id);
        st.addLedger(me, 2, "解锁联系方式", "解锁" + u.nick + "的联系方式", State.UNLOCK_COIN, u.id);
        u.balance += State.UNLOCK_COIN;
        u.cash += State.UNLOCK_COIN;
        st.addLedger(u, 1, "解锁奖励", me.nick + "解锁了你的联系方式", State.UNLOCK_COIN, me.id);
        return ok("解锁成功", null);
    }

    Object report(Req r) {
        if (!st.users.containsKey(r.s("id"))) return fail(0, "用户不存在");
        if (r.s("reason").isEmpty()) return fail(0, "请填写举报原因");
        if (r.s("imgs").isEmpty()) return fail(0, "请上传图片");
        st.reports.add(m("user_id", r.user.id, "id", r.s("id"), "type", r.i("type"), "reason", r.s("reason"),
                "imgs", r.s("imgs"), "time", st.stamp()));
        return ok("举报成功", null);
    }

    Object userInfo(Req r) {
        User u = st.users.get(r.s("id"));
        if (u == null) return fail(0, "用户不存在");
        return ok("获取成功", m("nick_name", u.nick, "header_img", u.header));
    }

    // ---- posts ----

    Object postLists(Req r) {
        User me = r.user;
        String tag = r.s("tag_id"), userId = r.s("user_id");
        List<Object> rows = new ArrayList<>();
        for (Post p : st.posts) {
            User u = st.users.get(p.userId);
            if (me.blocked.contains(u.id) || u.disabled) continue;
            if (r.i("get_my") == 1 && u != me) continue;
            if (!userId.isEmpty() && !u.id.equals(userId)) continue;
            if (!tag.isEmpty() && !tag.equals("0") && !tag.equals("null") && !tag.equals(String.valueOf(p.tId))) continue;
            rows.add(post(p, me));
        }
        return list(r, rows);
    }

    Map<String, Object> post(Post p, User me) {
        User u = st.users.get(p.userId);
        String tag = p.tId > 0 ? State.INTERESTS[p.tId - 1] : "";
        return m("id", p.id, "user_id", u.id, "user_name", u.nick, "user_header_img", u.header, "create_time", p.time,
                "title", p.title, "imgs", p.imgs, "type", p.type, "url", p.url, "up_num", p.likes.size(),
                "is_up", p.likes.contains(me.id) ? 1 : 0, "tag", m("name", tag), "tag_name", tag,
                "distance", State.distance(me, u), "place", p.place);
    }

    Object publish(Req r) {
        List<String> imgs = Arrays.stream(r.s("imgs").split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        int type = r.i("type") == 2 ? 2 : 1;
        if (r.s("title").isEmpty()) return fail(0, "请输入内容");
        if (imgs.isEmpty()) return fail(0, "请上传图片");
        if (type == 2 && r.s("url").isEmpty()) return fail(0, "请上传视频");
        if (r.i("t_id") < 1 || r.i("t_id") > State.INTERESTS.length) return fail(0, "请选择兴趣");
        st.addPost(r.user, r.s("title"), imgs, type, type == 2 ? r.s("url") : "", r.i("t_id"), r.s("place"));
        return ok("发布成功", null);
    }

    Post findPost(String id) {
        return st.posts.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    Object postUp(Req r) {
        Post p = findPost(r.s("id"));
        if (p == null) return fail(0, "动态不存在");
        if (p.likes.remove(r.user.id)) return ok("已取消点赞", null);
        p.likes.add(r.user.id);
        return ok("点赞成功", null);
    }

    Object comment(Req r) {
        Post p = findPost(r.s("posts_id"));
        if (p == null) return fail(0, "动态不存在");
        if (r.s("content").isEmpty()) return fail(0, "请输入评论内容");
        p.comments.add(0, new String[]{r.user.id, r.s("content"), st.stamp()});
        return ok("评论成功", null);
    }

    Object comments(Req r) {
        Post p = findPost(r.s("id"));
        if (p == null) return fail(0, "动态不存在");
        List<Object> rows = new ArrayList<>();
        for (String[] c : p.comments) {
            User u = st.users.get(c[0]);
            if (r.user.blocked.contains(u.id)) continue;
            rows.add(m("user_id", u.id, "nick_name", u.nick, "header_img", u.header, "content", c[1], "create_time", c[2]));
        }
        return list(r, rows);
    }

    // ---- wallet, payments, invites ----

    Object paySign(Req r) {
        String type = r.s("type"), payType = r.s("payType"), amount;
        if (type.equals("join")) {
            amount = "99";
        } else if (type.equals("recharge")) {
            String[] row = Arrays.stream(State.RECHARGE).filter(x -> x[0].equals(r.s("id"))).findFirst().orElse(null);
            if (row == null) return fail(0, "充值套餐不存在");
            amount = row[1];
        } else {
            return fail(0, "订单类型错误");
        }
        if (!payType.equals("alipay") && !payType.equals("wechat")) return fail(0, "支付方式错误");
        String orderNo = "GD" + System.currentTimeMillis() + st.random.nextInt(1000);
        st.orders.add(m("order_no", orderNo, "user_id", r.user.id, "type", type, "id", r.s("id"), "payType", payType,
                "amount", amount, "status", "unpaid"));
        // The "sign" values here are random hex from st.randomHex, not a signature computed over
        // the order fields, which Alipay's RSA2 order string and WeChat Pay's request parameters
        // both require.
        String nonce = st.randomHex(8);
        if (payType.equals("alipay")) {
            return ok("下单成功", "app_id=0000000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                    + "&timestamp=" + enc(st.stamp()) + "&version=1.0&biz_content=" + enc("{\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + (type.equals("join") ? "会员" : "充值") + "\"}")
                    + "&sign=" + nonce);
        }
        return ok("下单成功", m("appid", "wx0000000000000000", "partnerid", "0000000000", "prepayid", "wx" + orderNo,
                "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", st.randomHex(16).toUpperCase()));
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    Object moneyDetail(Req r) {
        String kw = r.s("keyword");
        List<Object> rows = new ArrayList<>();
        for (Ledger l : st.ledger) {
            if (!l.userId.equals(r.user.id) || !kw.isEmpty() && !l.title.contains(kw) && !l.remark.contains(kw)) continue;
            User u = st.users.getOrDefault(l.relatedId == null ? "" : l.relatedId, r.user);
            rows.add(m("create_time", l.time, "title", l.title, "remark", l.remark, "type", l.type, "money", l.money,
                    "user", m("id", u.id, "nick_name", u.nick, "header_img", u.header)));
        }
        return list(r, rows);
    }

    /** ID verification: the ID number, real name and the three photo URLs, all needed, kept with the user. */
    Object check(Req r) {
        Map<String, String> card = new LinkedHashMap<>();
        for (String k : new String[]{"ID_num", "real_name", "face", "back", "img"}) {
            if (r.s(k).isEmpty()) return fail(0, "请填写完整的认证信息");
            card.put(k, r.s(k));
        }
        r.user.idCard = card;
        return ok("认证成功", null);
    }

    Object cash(Req r) {
        User u = r.user;
        if (u.idCard == null) return fail(0, "请先进行身份认证");
        if (r.s("account").isEmpty() || r.s("real_name").isEmpty()) return fail(0, "请填写收款账户和姓名");
        long money;
        try { money = new BigDecimal(r.s("money")).longValueExact(); } catch (RuntimeException e) { return fail(0, "请输入正确的金额"); }
        if (money <= 0) return fail(0, "请输入正确的金额");
        if (money > u.cash) return fail(0, "可提现余额不足");
        u.cash -= money;
        u.balance -= money;
        st.withdrawals.add(m("user_id", u.id, "account", r.s("account"), "real_name", r.s("real_name"), "money", money, "status", "pending"));
        st.addLedger(u, 2, "提现", "提现到" + r.s("account"), money, null);
        return ok("提现申请已提交", null);
    }

    List<User> invitees(User me) {
        return st.users.values().stream().filter(u -> me.id.equals(u.inviter)).collect(Collectors.toList());
    }

    // ---- chat (io.rong stand-in); the body's token is the r_token ----

    /** The user of the body's r_token, or null when it is unknown or the account is cancelled. */
    User rongUser(Req r) {
        User u = st.byRToken.get(r.s("token"));
        return u == null || u.disabled ? null : u;
    }

    Object rongConnect(Req r) {
        User u = rongUser(r);
        if (u == null) return fail(0, "token无效");
        return ok("连接成功", m("user_id", u.id));
    }

    Object rongSend(Req r) {
        User u = rongUser(r), to = st.users.get(r.s("target_id"));
        if (u == null) return fail(0, "token无效");
        if (to == null) return fail(0, "用户不存在");
        if (r.s("content").isEmpty()) return fail(0, "消息不能为空");
        if (to.blocked.contains(u.id)) return fail(0, "对方已将你拉黑");
        Msg msg = new Msg();
        msg.id = st.nextMsg++; msg.from = u.id; msg.to = to.id; msg.content = r.s("content");
        msg.time = Math.max(System.currentTimeMillis(), st.messages.isEmpty() ? 0 : st.messages.get(st.messages.size() - 1).time + 1);
        st.messages.add(msg);
        return ok("发送成功", m("message_id", msg.id, "sent_time", msg.time));
    }

    /** The other side of a message of the user's, or null when the user is on neither side. */
    static String partner(Msg msg, User u) {
        return msg.from.equals(u.id) ? msg.to : msg.to.equals(u.id) ? msg.from : null;
    }

    Object rongConversations(Req r) {
        User u = rongUser(r);
        if (u == null) return fail(0, "token无效");
        Map<String, Msg> last = new LinkedHashMap<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            Msg msg = st.messages.get(i);
            String partner = partner(msg, u);
            if (partner != null && !u.blocked.contains(partner)) last.putIfAbsent(partner, msg);
        }
        List<Object> rows = new ArrayList<>();
        last.forEach((partner, msg) -> rows.add(m("target_id", partner, "type", "private", "content", msg.content,
                "sender_id", msg.from, "sent_time", msg.time)));
        return ok("获取成功", rows);
    }

    /** The messages between the user and target_id, both ways, oldest first. */
    Object rongHistory(Req r) {
        User u = rongUser(r);
        if (u == null) return fail(0, "token无效");
        String partner = r.s("target_id");
        List<Object> rows = new ArrayList<>();
        for (Msg msg : st.messages) {
            if (partner.equals(partner(msg, u)))
                rows.add(m("sender_id", msg.from, "content", msg.content));
        }
        return ok("获取成功", rows);
    }
}
