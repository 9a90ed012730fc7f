// Stands in for the photo-repair app's backend server, which cannot be had. Written only from the
// app's callers: LoginService / UserService / RepairService, the network api models, the ViewModels,
// ParamEncryptInterceptor (request side) and AESResponseConverter (response side).
// JDK 17, no dependencies, state in memory only. Run: java stubs/server/Server.java
// Settings (system property, else env): -Dport / PORT (18080; 0 = any free port),
// -DrequestKey / REQUEST_KEY ("photorepair12345"; empty = no AES either way), -Dfiles / FILES_DIR
// (image dir, default a new temp dir), -DbaseUrl / BASE_URL (oss_url prefix, default
// http://127.0.0.1:PORT), -DsmsCode / SMS_CODE (fixed SMS code; default random, printed to stdout),
// -DidleExit / IDLE_EXIT (seconds without a request after which it ends; default 0 = never).
// Test hooks, plain JSON both ways: POST /test/markPaid?order_no=... marks an order paid;
// POST /test/smsCode?mobile=... answers the code that sendMobileCode logged.
import com.sun.net.httpserver.*;
import java.awt.*;
import java.awt.image.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import javax.imageio.ImageIO;

public class Server {
  static final Charset U8 = StandardCharsets.UTF_8;
  static final SecureRandom RND = new SecureRandom();
  static final Object LOCK = new Object();
  /** Fields ParamEncryptInterceptor adds in plain text; every other JSON value arrives AES-encrypted. */
  static final Set<String> META = Set.of("projectId", "appClient", "channel", "version", "deviceId", "model");
  static String key, base, fixedSms;
  static Path dir;

  /** A business error, answered as ApiResponse {code, msg, data: null}. */
  static class Err extends RuntimeException {
    final int code, http;
    Err(int code, String msg) { this(code, msg, 200); }
    Err(int code, String msg, int http) { super(msg); this.code = code; this.http = http; }
  }

  static class User { int id, type, usable, score, give; long vipUntil; String token, nick, mobile = "", head = ""; }
  static class Pic { int id, uid; long created; String image, oss; List<String> files; }
  static class Order { int id; User user; String no; Map<String, Object> plan; boolean paid; }

  static Map<String, User> tokens = new HashMap<>(), guests = new HashMap<>(), mobiles = new HashMap<>(), wechats = new HashMap<>();
  static Map<String, String[]> sms = new HashMap<>(); // mobile -> {code, expiry millis}
  static Map<Integer, Pic> pics = new LinkedHashMap<>();
  static Map<String, Order> orders = new HashMap<>();
  static Map<String, String> lastFeedback;
  static int userSeq, picSeq, orderSeq;
  /** VipBean(id, title, amount, count, select): plans of repair cards. */
  static final List<Map<String, Object>> PLANS = List.of(m("id", 1, "title", "3张修复卡", "amount", "9.9", "count", 3),
      m("id", 2, "title", "10张修复卡", "amount", "19.9", "count", 10), m("id", 3, "title", "30张修复卡", "amount", "39.9", "count", 30));
  static final Map<String, String> PAGES = Map.of("policy", "隐私政策", "service", "用户协议", "thirdInfo", "第三方信息共享清单",
      "userInfo", "个人信息收集清单", "vipService", "会员服务协议", "vipAutoRenewal", "自动续费服务协议", "icp", "ICP备案查询");

  public static void main(String[] args) throws Exception {
    key = cfg("requestKey", "REQUEST_KEY", "photorepair12345");
    if (key.length() > 16) throw new IllegalArgumentException("requestKey must be at most 16 characters (the app zero-pads it to 16)");
    fixedSms = cfg("smsCode", "SMS_CODE", "");
    String d = cfg("files", "FILES_DIR", "");
    dir = d.isEmpty() ? Files.createTempDirectory("photorepair-stub") : Files.createDirectories(Path.of(d));
    HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(cfg("port", "PORT", "18080"))), 0);
    int port = s.getAddress().getPort();
    base = cfg("baseUrl", "BASE_URL", "http://127.0.0.1:" + port).replaceAll("/+$", "");
    s.createContext("/", Server::handle);
    s.setExecutor(Executors.newFixedThreadPool(8));
    s.start();
    long idle = Long.parseLong(cfg("idleExit", "IDLE_EXIT", "0")) * 1000; // > 0: ends after that long without a request
    if (idle > 0) Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; })
        .scheduleAtFixedRate(() -> { if (now() - lastRequest > idle) System.exit(0); }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
    log("listening on http://127.0.0.1:" + port + " (requestKey " + (key.isEmpty() ? "none" : "\"" + key + "\"") + ", files in " + dir + ")");
  }

  static void log(Object o) { System.out.println(o); }
  static long now() { return System.currentTimeMillis(); }

  static String cfg(String prop, String env, String def) {
    String v = System.getProperty(prop);
    return v != null ? v : System.getenv(env) != null ? System.getenv(env) : def;
  }

  static volatile long lastRequest = now();

  static void handle(HttpExchange ex) {
    lastRequest = now();
    String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod(), tok = ex.getRequestHeaders().getFirst("token");
    try (ex) {
      if (path.equals("/extraInfo")) { // the about page's filing lines (GET, plain JSON)
        raw(ex, 200, "application/json; charset=utf-8", json(m("list", List.of(m("title", "ICP备案号：京ICP备00000000号", "link", base + "/page/icp.html")))).getBytes(U8));
        return;
      }
      if (path.startsWith("/files/") || path.startsWith("/page/")) {
        if (!method.equals("GET")) raw(ex, 405, "text/plain", "use GET".getBytes(U8));
        else if (path.startsWith("/files/")) file(ex, path.substring(7));
        else page(ex, path.substring(6));
        return;
      }
      Map<String, String> f = new HashMap<>();
      Map<String, Object> resp;
      int http = 200;
      try {
        if (!method.equals("POST")) throw new Err(405, "use POST", 405);
        byte[] body = ex.getRequestBody().readNBytes((40 << 20) + 1);
        if (body.length > 40 << 20) throw new Err(413, "request too large", 413);
        Map<String, Object[]> parts = new HashMap<>();
        form(ex, body, f, parts);
        resp = m("code", 200, "msg", "ok", "data", path.equals("/picture/clearer") ? clearer(tok, parts) : route(path, f, tok));
      } catch (Err e) {
        resp = m("code", e.code, "msg", e.getMessage(), "data", null); http = e.http;
      } catch (Exception e) { // a bug here: logged, answered as code 500
        e.printStackTrace();
        resp = m("code", 500, "msg", "server error: " + e, "data", null);
      }
      log(method + " " + path + " " + f + " -> " + resp.get("code") + " " + resp.get("msg"));
      String js = json(resp);
      if (key.isEmpty() || path.startsWith("/test/")) raw(ex, http, "application/json; charset=utf-8", js.getBytes(U8));
      else raw(ex, http, "text/plain; charset=utf-8", encrypt(js).getBytes(U8));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static Object route(String path, Map<String, String> f, String tok) throws IOException {
    synchronized (LOCK) {
      switch (path) {
        case "/login/doRegisterTourist" -> { // one guest per deviceId
          String dev = f.getOrDefault("deviceId", "");
          return login(dev.isEmpty() ? newUser(1, "游客") : guests.computeIfAbsent(dev, d -> newUser(1, "游客")));
        }
        case "/login/sendMobileCode" -> { // no SMS service: the code goes to stdout
          String mob = need(f, "mobile");
          if (!mob.matches("1\\d{10}")) throw new Err(400, "手机号格式错误");
          String code = fixedSms.isEmpty() ? String.format("%06d", RND.nextInt(1_000_000)) : fixedSms;
          sms.put(mob, new String[] {code, String.valueOf(now() + 300_000)});
          log("SMS code for " + mob + ": " + code);
          return null;
        }
        case "/login/doMobileLogin" -> {
          String mob = need(f, "mobile");
          String[] c = sms.get(mob);
          if (c == null || !c[0].equals(f.get("code")) || Long.parseLong(c[1]) < now()) throw new Err(1001, "验证码错误或已过期");
          sms.remove(mob);
          User u = mobiles.computeIfAbsent(mob, x -> newUser(2, "用户" + x.substring(7)));
          u.mobile = mob;
          return login(u);
        }
        case "/login/doWechatLogin" -> { // no WeChat service: any code logs in one WeChat user per deviceId
          need(f, "code");
          return login(wechats.computeIfAbsent(f.getOrDefault("deviceId", ""), d -> newUser(3, "微信用户")));
        }
        case "/login/doLoginOut" -> { // also what the app's unregister calls
          tokens.remove(me(tok).token).token = null;
          return null;
        }
        case "/customer/info" -> {
          User u = me(tok);
          return m("id", u.id, "nickname", u.nick, "head_img_url", u.head, "mobile", u.mobile, "expire_time", expire(u),
              "login_type", u.type, "is_vip", vip(u), "is_give", u.give, "isGuest", u.type == 1, "usable_count", u.usable,
              "score_count", u.score);
        }
        case "/customer/asset" -> {
          User u = me(tok);
          return m("id", u.id, "expire_time", expire(u), "usable_count", u.usable, "score_count", u.score, "is_give", u.give, "is_vip", vip(u));
        }
        case "/customer/giveNew" -> { // a new user's one free card
          User u = me(tok);
          if (u.give != 0) throw new Err(1003, "您已领取过免费次数");
          u.give = 1; u.usable++;
          return m("usable_count", u.usable, "is_give", u.give);
        }
        case "/feedback/create" -> {
          need(f, "intro"); // kept only in the request log line
          lastFeedback = f;
          return null;
        }
        case "/order/vipList" -> { return m("list", PLANS); }
        case "/order/create" -> { // orders stay unpaid: only /test/markPaid pays one
          User u = me(tok);
          String pid = need(f, "productId");
          payType(f);
          Order o = new Order();
          o.plan = PLANS.stream().filter(p -> p.get("id").toString().equals(pid)).findFirst().orElseThrow(() -> new Err(400, "unknown productId " + pid));
          o.id = ++orderSeq; o.user = u;
          o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.id);
          orders.put(o.no, o);
          log("Order " + o.no + " created (unpaid), user " + u.id);
          return m("order_no", o.no, "title", o.plan.get("title"), "amount", o.plan.get("amount"));
        }
        case "/order/payment" -> { // pay parameters for the SDKs; nothing is charged
          User u = me(tok);
          Order o = orders.get(need(f, "orderNo"));
          if (o == null || o.user != u) throw new Err(404, "订单不存在");
          if (o.paid) throw new Err(1004, "订单已支付");
          if (payType(f).equals("2")) return m("payData", m("applyPayStr", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.no
              + "&total_amount=" + o.plan.get("amount") + "&sign=stub"), "payId", o.id);
          return m("appid", "wx_stub_appid", "partnerid", "stub_partner", "prepayid", "wx_prepay_" + o.no, "noncestr", hex(16),
              "package", "Sign=WXPay", "timestamp", now() / 1000, "sign", "STUB", "payId", o.id);
        }
        case "/picture/piclist" -> {
          User u = me(tok);
          List<Object> list = new ArrayList<>();
          for (Pic p : pics.values()) if (p.uid == u.id) list.add(0, m("id", String.valueOf(p.id), "customer_id", p.uid, "type", "clean",
              "state", 1, "state_detail", "Complete", "image", p.image, "oss_url", p.oss, "created_at", p.created)); // newest first
          return m("list", list);
        }
        case "/picture/delPic" -> {
          User u = me(tok);
          int n = 0;
          for (String s : need(f, "pic_id").split(",")) {
            Pic p = s.trim().matches("\\d{1,9}") ? pics.get(Integer.parseInt(s.trim())) : null;
            if (p == null || p.uid != u.id) continue;
            pics.remove(p.id);
            for (String name : p.files) Files.deleteIfExists(dir.resolve(name));
            n++;
          }
          if (n == 0) throw new Err(404, "图片不存在");
          return m("deleted", n);
        }
        case "/test/markPaid" -> { // test hook: the only way an order becomes paid
          Order o = orders.get(f.getOrDefault("order_no", f.getOrDefault("orderNo", "")));
          if (o == null) throw new Err(404, "订单不存在");
          if (o.paid) throw new Err(1004, "订单已支付");
          User u = o.user;
          o.paid = true;
          u.usable += (Integer) o.plan.get("count");
          u.vipUntil = Math.max(u.vipUntil, now()) + 365L * 86_400_000;
          log("Order " + o.no + " paid, user " + u.id + " has " + u.usable + " cards");
          return m("order_no", o.no, "paid", true, "usable_count", u.usable);
        }
        case "/test/feedback" -> { return lastFeedback; } // test hook: the last feedback's fields
        case "/test/orders" -> { // test hook: a mobile user's order numbers, oldest first
          String mob = need(f, "mobile");
          return m("list", orders.values().stream().filter(o -> mob.equals(o.user.mobile)).map(o -> o.no).sorted().toList());
        }
        case "/test/smsCode" -> { // test hook: the code that sendMobileCode logged for a mobile
          String[] c = sms.get(need(f, "mobile"));
          if (c == null) throw new Err(404, "no code sent");
          return m("code", c[0]);
        }
        default -> throw new Err(404, "unknown endpoint " + path, 404);
      }
    }
  }

  /** /picture/clearer: multipart "file" (+ "appClient"); uses one repair card, given back if the upload fails. */
  static Object clearer(String tok, Map<String, Object[]> parts) throws IOException {
    User u;
    int id;
    synchronized (LOCK) {
      u = me(tok);
      if (!parts.containsKey("file")) throw new Err(400, "缺少参数 file");
      if (u.usable < 1) throw new Err(1002, "修复卡不足");
      u.usable--; id = ++picSeq;
    }
    try {
      byte[] in = (byte[]) parts.get("file")[1];
      BufferedImage img;
      try { img = ImageIO.read(new ByteArrayInputStream(in)); } catch (IOException | RuntimeException e) { img = null; }
      if (img == null) throw new Err(1005, "无法识别的图片");
      String ext = sniff(in), out = ext.equals("jpg") ? "jpg" : "png", tag = id + "-" + hex(4), orig = tag + "-orig." + ext, done = tag + "-clear." + out;
      Files.write(dir.resolve(orig), in);
      if (!ImageIO.write(repair(img), out, dir.resolve(done).toFile())) throw new IOException("no image writer for " + out);
      Pic p = new Pic();
      p.id = id; p.uid = u.id; p.created = now() / 1000;
      p.image = base + "/files/" + orig; p.oss = base + "/files/" + done; p.files = List.of(orig, done);
      synchronized (LOCK) { pics.put(id, p); }
      return m("task_id", "task-" + id, "customer_id", u.id, "type", "clean", "state", 1, "state_detail", "Complete",
          "progress", 100, "image", p.image, "oss_url", p.oss, "id", id);
    } catch (RuntimeException | IOException e) {
      synchronized (LOCK) { u.usable++; }
      throw e;
    }
  }

  /** 3x3 median per channel (denoise), then a 3x3 sharpen; the 1-pixel border is kept. */
  static BufferedImage repair(BufferedImage src) {
    int w = src.getWidth(), h = src.getHeight();
    BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = rgb.createGraphics(); // flatten onto white: alpha and palettes gone
    g.setColor(Color.WHITE); g.fillRect(0, 0, w, h); g.drawImage(src, 0, 0, null); g.dispose();
    int[] a = rgb.getRGB(0, 0, w, h, null, 0, w), b = a.clone(), v = new int[9];
    for (int y = 1; y < h - 1; y++)
      for (int x = 1; x < w - 1; x++) {
        int r = 0;
        for (int s = 16; s >= 0; s -= 8) {
          int k = 0;
          for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) v[k++] = a[(y + dy) * w + x + dx] >> s & 255;
          Arrays.sort(v);
          r = r << 8 | v[4];
        }
        b[y * w + x] = r;
      }
    rgb.setRGB(0, 0, w, h, b, 0, w);
    float[] sharpen = {0, -.5f, 0, -.5f, 3, -.5f, 0, -.5f, 0};
    return new ConvolveOp(new Kernel(3, 3, sharpen), ConvolveOp.EDGE_NO_OP, null).filter(rgb, null);
  }

  static User newUser(int type, String nick) { // login_type: 1 guest, 2 mobile, 3 WeChat
    User u = new User();
    u.id = ++userSeq; u.type = type; u.nick = type == 1 ? nick + u.id : nick;
    return u;
  }

  static Map<String, Object> login(User u) {
    if (u.token == null) tokens.put(u.token = hex(16), u);
    return m("id", u.id, "head_img_url", u.head, "nickname", u.nick, "token", u.token, "is_bind_wechat", u.type == 3,
        "mobile", u.mobile, "login_type", u.type, "expire_time", expire(u), "is_vip", vip(u));
  }

  static User me(String tok) {
    User u = tok == null ? null : tokens.get(tok);
    if (u == null) throw new Err(401, "请先登录");
    return u;
  }

  static String need(Map<String, String> f, String k) {
    String v = f.get(k);
    if (v == null || v.isBlank()) throw new Err(400, "缺少参数 " + k);
    return v.trim();
  }

  static String payType(Map<String, String> f) {
    String pt = f.getOrDefault("payType", "");
    if (!pt.equals("1") && !pt.equals("2")) throw new Err(400, "payType must be 1 (WeChat) or 2 (Alipay)");
    return pt;
  }

  static boolean vip(User u) { return u.vipUntil > now(); }
  static String expire(User u) { return u.vipUntil == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipUntil)); }

  static String hex(int n) {
    byte[] b = new byte[n]; RND.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  static String sniff(byte[] b) { // file name extension for the stored original
    return b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "jpg" : b[0] == (byte) 0x89 && b[1] == 'P' ? "png" : "img";
  }

  // ---- transport: forms, AES, files, pages ----

  /** Fills f from the query string and the body: interceptor JSON (AES values), multipart, or form-urlencoded. */
  static void form(HttpExchange ex, byte[] body, Map<String, String> f, Map<String, Object[]> parts) {
    if (ex.getRequestURI().getRawQuery() != null) urlencoded(ex.getRequestURI().getRawQuery(), f);
    String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
    Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(ct);
    if (ct.toLowerCase().startsWith("multipart/")) {
      if (bm.find()) multipart(body, bm.group(1), f, parts);
      return;
    }
    String s = new String(body, U8).trim();
    if (!s.startsWith("{")) { urlencoded(s, f); return; }
    Object o;
    try { o = new J(s).parse(); } catch (RuntimeException e) { o = null; }
    if (!(o instanceof Map<?, ?> map)) throw new Err(400, "bad JSON body");
    map.forEach((k, v) -> {
      String name = URLDecoder.decode(String.valueOf(k), U8), val = v == null ? "" : String.valueOf(v);
      f.put(name, META.contains(name) ? val : decrypt(val));
    });
  }

  static void urlencoded(String s, Map<String, String> f) {
    for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      if (!kv.isEmpty()) f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), U8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), U8));
    }
  }

  static void multipart(byte[] b, String boundary, Map<String, String> f, Map<String, Object[]> parts) {
    byte[] delim = ("--" + boundary).getBytes(U8), sep = ("\r\n--" + boundary).getBytes(U8);
    for (int p = indexOf(b, delim, 0); p >= 0; ) {
      p += delim.length;
      if (p + 1 >= b.length || b[p] == '-' && b[p + 1] == '-') break;
      int he = indexOf(b, "\r\n\r\n".getBytes(U8), p), next = he < 0 ? -1 : indexOf(b, sep, he + 4);
      if (next < 0) throw new Err(400, "bad multipart body");
      String headers = new String(b, p, he - p, U8), name = attr(headers, "name"), filename = attr(headers, "filename");
      byte[] content = Arrays.copyOfRange(b, he + 4, next);
      if (filename != null) parts.put(name, new Object[] {filename, content});
      else if (name != null) f.put(name, new String(content, U8));
      p = next + 2;
    }
  }

  static String attr(String headers, String a) {
    Matcher m = Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(headers);
    return m.find() ? m.group(1) : null;
  }

  static int indexOf(byte[] b, byte[] t, int from) {
    outer:
    for (int i = from; i <= b.length - t.length; i++) {
      for (int j = 0; j < t.length; j++) if (b[i + j] != t[j]) continue outer;
      return i;
    }
    return -1;
  }

  /** As ParamEncryptInterceptor: AES/CBC/PKCS5Padding, key = IV = requestKey left-padded with '0' to 16 chars. */
  static Cipher cipher(int mode) throws Exception {
    byte[] k = ("0".repeat(16 - key.length()) + key).getBytes(U8);
    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding"); c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
    return c;
  }

  /** Base64 of an encrypted value; a value that does not decrypt (plain on "test" URLs, empty) is taken as is. */
  static String decrypt(String v) {
    if (key.isEmpty() || v.isEmpty()) return v;
    try { return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(v)), U8); } catch (Exception e) { return v; }
  }

  /** The whole response body is one Base64 string of the encrypted JSON, which AESResponseConverter decrypts. */
  static String encrypt(String s) throws Exception {
    return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(s.getBytes(U8)));
  }

  static void raw(HttpExchange ex, int status, String type, byte[] b) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
    ex.getResponseBody().write(b);
  }

  static void file(HttpExchange ex, String name) throws IOException {
    Path p = dir.resolve(name);
    if (name.matches("[\\w-][\\w.-]*") && Files.isRegularFile(p))
      raw(ex, 200, name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(p));
    else raw(ex, 404, "text/plain", "not found".getBytes(U8));
  }

  /** The app appends its channel right after the configured URL, so anything may follow the page name. */
  static void page(HttpExchange ex, String rest) throws IOException {
    for (var e : PAGES.entrySet()) {
      if (!rest.startsWith(e.getKey())) continue; // no page name is a prefix of another
      String t = e.getValue(), q = Objects.toString(ex.getRequestURI().getQuery(), "").replaceAll("[<>&\"']", "");
      raw(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
          + "content=\"width=device-width,initial-scale=1\"><title>" + t + "</title></head><body><h1>" + t + "</h1><p>Stand-in page "
          + "from the local stub server; the real text comes from the product's backend.</p><p>" + q + "</p></body></html>").getBytes(U8));
      return;
    }
    raw(ex, 404, "text/plain", "not found".getBytes(U8));
  }

  // ---- tiny JSON ----

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
    return r;
  }

  static String json(Object o) {
    if (o == null || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
    StringJoiner j = new StringJoiner(",", o instanceof Map ? "{" : "[", o instanceof Map ? "}" : "]");
    if (o instanceof Map<?, ?> map) map.forEach((k, v) -> j.add(json(String.valueOf(k)) + ":" + json(v)));
    else if (o instanceof Collection<?> c) c.forEach(v -> j.add(json(v)));
    else {
      StringBuilder b = new StringBuilder("\"");
      for (char c : o.toString().toCharArray()) b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
      return b.append('"').toString();
    }
    return j.toString();
  }

  /** Recursive-descent JSON reader; any RuntimeException means malformed input. */
  static final class J {
    final String s;
    int i;
    J(String s) { this.s = s; }

    Object parse() {
      Object v = val();
      if (!s.substring(i).isBlank()) throw new IllegalStateException("trailing data");
      return v;
    }

    char peek() {
      while (Character.isWhitespace(s.charAt(i))) i++;
      return s.charAt(i);
    }

    boolean more(char end) { // after an element: ',' means another follows, end closes
      char c = peek();
      i++;
      if (c != ',' && c != end) throw new IllegalStateException("expected , or " + end);
      return c == ',';
    }

    Object val() {
      char c = peek();
      if (c == '{' || c == '[') {
        i++;
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> l = new ArrayList<>();
        char end = c == '{' ? '}' : ']';
        if (peek() == end) i++;
        else do {
          if (c == '[') { l.add(val()); continue; }
          peek();
          String k = str();
          if (peek() != ':') throw new IllegalStateException("expected :");
          i++;
          m.put(k, val());
        } while (more(end));
        return c == '{' ? m : l;
      }
      if (c == '"') return str();
      int st = i;
      while (i < s.length() && "+-.eE0123456789truefalsn".indexOf(s.charAt(i)) >= 0) i++;
      String t = s.substring(st, i);
      return t.equals("true") ? Boolean.TRUE : t.equals("false") ? Boolean.FALSE : t.equals("null") ? null
          : t.matches("-?\\d{1,18}") ? (Object) Long.parseLong(t) : (Object) Double.parseDouble(t);
    }

    String str() {
      if (s.charAt(i++) != '"') throw new IllegalStateException("expected string");
      StringBuilder b = new StringBuilder();
      for (char c; (c = s.charAt(i++)) != '"'; ) {
        if (c != '\\') { b.append(c); continue; }
        char e = s.charAt(i++);
        if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
        else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
      }
      return b.toString();
    }
  }
}
