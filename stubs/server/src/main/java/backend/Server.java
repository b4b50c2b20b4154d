// Stand-in for the app's backend (API, uploads, chat): a plain HTTP server on this machine that
// answers the app's API (com.galderio.app.api.MyApi), the Qiniu form/resumable upload the Qiniu
// Android SDK sends to its zone host, the uploaded files under /files/, and the chat calls rong/*.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Server {
    static final String ACCESS_KEY = "galderio-local", SECRET_KEY = "galderio-local-secret", BUCKET = "galderio";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final State state = new State();
    final Api api = new Api(state);
    final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>(); // resumable upload blocks by ctx
    HttpServer http;
    ExecutorService pool;

    public static Server start(int port) throws IOException {
        Server s = new Server();
        s.http = HttpServer.create(new InetSocketAddress(port), 0);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code index/sms made for this phone (null if none). */
    public String lastSmsCode(String phone) { return state.lastSms.get(phone); }

    /** Gives the user of this phone coins (a ledger income row "充值"). */
    public void credit(String phone, int coins) {
        synchronized (state) {
            State.User u = state.byPhone.get(phone);
            if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
            u.balance += coins;
            state.addLedger(u, 1, "充值", "充值" + coins + "金币", coins, null);
        }
    }

    /** Makes the user of inviteePhone an invitee of the user of inviterPhone (no app request does). */
    public void invite(String inviterPhone, String inviteePhone) {
        synchronized (state) {
            state.byPhone.get(inviteePhone).inviter = state.byPhone.get(inviterPhone).id;
        }
    }

    /** The payment orders of the user of this phone, oldest first (keys type, payType, amount, status). */
    public List<Map<String, Object>> orders(String phone) {
        synchronized (state) {
            String id = state.byPhone.get(phone).id;
            return state.orders.stream().filter(o -> id.equals(o.get("user_id"))).<Map<String, Object>>map(HashMap::new).collect(Collectors.toList());
        }
    }

    /** What api/check stored for the user of this phone (null before). */
    public Map<String, String> idCard(String phone) {
        synchronized (state) {
            return state.byPhone.get(phone).idCard;
        }
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String hostPort = "127.0.0.1:" + s.port();
        System.out.println("Galderio backend stand-in listening on http://" + hostPort + "/");
        System.out.println("App settings: -Dgalderio.scheme=http:// -Dgalderio.host=" + hostPort + "/ -Dgalderio.upload="
                + hostPort + " -Drong.server=http://" + hostPort + "/");
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            // "//index/init" parses as authority "index" plus path "/init": put the two back together.
            URI uri = ex.getRequestURI();
            String path = ((uri.getScheme() == null && uri.getAuthority() != null ? uri.getAuthority() : "")
                    + uri.getPath()).replaceAll("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("files/")) {
                byte[] file = state.files.get(path.substring(6));
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                String type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif",
                        "mp4", "video/mp4").getOrDefault(ext, "application/octet-stream");
                send(ex, file == null ? 404 : 200, file == null ? "not found".getBytes() : file, type, false);
            } else if (path.isEmpty() && contentType.startsWith("multipart/form-data")) {
                formUpload(ex, body, contentType);
            } else if (path.matches("(mkblk|bput|mkfile)/.*")) {
                resumable(ex, path, body);
            } else {
                Api.Req r = new Api.Req();
                JsonElement json = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json != null && json.isJsonObject()) r.body = json.getAsJsonObject();
                r.host = ex.getRequestHeaders().getFirst("Host");
                sendJson(ex, 200, api.handle(path, r, ex.getRequestHeaders().getFirst("token")), false);
            }
        } catch (com.google.gson.JsonParseException e) {
            sendJson(ex, 200, Api.fail(0, "请求格式错误"), false);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 200, Api.fail(0, "服务器错误"), false);
        }
    }

    void sendJson(HttpExchange ex, int status, Object answer, boolean qiniu) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + port();
        String json = GSON.toJson(answer).replace(State.FILES, "http://" + host + "/files/");
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8", qiniu);
    }

    void send(HttpExchange ex, int status, byte[] bytes, String type, boolean qiniu) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (qiniu) ex.getResponseHeaders().set("X-Reqid", state.randomHex(8));
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    // ---- Qiniu-style uploads ----

    static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "accessKey:sign:base64url(policy)", the policy holding scope and deadline, valid for an hour. */
    static String uploadToken() {
        String policy = b64(("{\"scope\":\"" + BUCKET + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(policy) + ":" + policy;
    }

    static boolean validToken(String token) {
        String[] p = token == null ? new String[0] : token.split(":");
        if (p.length != 3 || !p[0].equals(ACCESS_KEY) || !p[1].equals(sign(p[2]))) return false;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000;
    }

    /** Qiniu's etag of a small file: base64url(0x16 + sha1). */
    static String etag(byte[] data) throws Exception {
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
        byte[] out = new byte[21];
        out[0] = 0x16;
        System.arraycopy(sha, 0, out, 1, 20);
        return b64(out);
    }

    void formUpload(HttpExchange ex, byte[] body, String contentType) throws Exception {
        Map<String, byte[]> parts = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        if (!validToken(token)) {
            sendJson(ex, 401, Api.m("error", "invalid upload token"), true);
            return;
        }
        byte[] file = parts.get("file");
        if (file == null) {
            sendJson(ex, 400, Api.m("error", "file is missing"), true);
            return;
        }
        String hash = etag(file), key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        state.files.put(key, file);
        sendJson(ex, 200, Api.m("key", key, "hash", hash), true);
    }

    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, headerEnd = indexOf(body, blank, start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            Matcher m = name.matcher(new String(body, start, headerEnd - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** mkblk/<blockSize>, bput/<ctx>/<offset>, mkfile/<size>[/key/<b64>][/...]; auth "UpToken <token>". */
    void resumable(HttpExchange ex, String path, byte[] body) throws Exception {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (!validToken(auth.replaceFirst("^UpToken ", ""))) {
            sendJson(ex, 401, Api.m("error", "invalid upload token"), true);
            return;
        }
        String[] seg = path.split("/");
        if (seg[0].equals("mkfile")) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream block = blocks.remove(ctx.trim());
                if (block == null) {
                    sendJson(ex, 701, Api.m("error", "unknown ctx"), true);
                    return;
                }
                block.writeTo(all);
            }
            byte[] file = all.toByteArray();
            // The joined bytes are hashed as one small file, so a file of more than one 4 MB block
            // gets a different hash here than from Qiniu. For such files Qiniu's etag uses the
            // prefix 0x96 and the SHA-1 of the blocks' own SHA-1s.
            String hash = etag(file), key = hash;
            for (int i = 2; i + 1 < seg.length; i += 2) {
                if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
            }
            state.files.put(key, file);
            sendJson(ex, 200, Api.m("key", key, "hash", hash), true);
            return;
        }
        String ctx = seg[0].equals("mkblk") ? state.randomHex(12) : seg[1];
        ByteArrayOutputStream block = seg[0].equals("mkblk") ? new ByteArrayOutputStream() : blocks.get(ctx);
        if (block == null) {
            sendJson(ex, 701, Api.m("error", "unknown ctx"), true);
            return;
        }
        block.write(body);
        blocks.put(ctx, block);
        CRC32 crc = new CRC32();
        crc.update(body);
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        // The checksum is always empty in this stub, whereas Qiniu's mkblk and bput answers carry
        // the block's checksum. Only crc32, offset, ctx and host hold real values.
        sendJson(ex, 200, Api.m("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", block.size(), "host", host), true);
    }
}
