// Stand-in for the ShunChen center account and pay server (outside service, not available here):
// a plain in-memory HTTP server on 127.0.0.1 that answers what com.velvaro.sys.sdk.http.SCCApi asks.
// Accounts with passwords (an unknown account name is opened on its first login), tokens and token
// login, phone codes (printed to the log, standing in for the SMS service) and phone login, one-click
// login (the JiYan stand-in's token record plays the carrier's check: token -> phone account), the
// one-key login switch (System property "scc.oneclick", default off), version, customer service,
// real-name check on new orders (System property "scc.idcheck", default off: idStatus 1 + bind page),
// pay orders (never paid by themselves; only tests call markPaid), plain HTML pay and user-centre
// pages, role info, enter / leave reports. Answers are {"code":0,"msg":..,"data":{..}}; wrong input
// gets a non-zero code with a msg.
package standin;

import static standin.Servers.quote;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xuanwu.jiyansdk.AuthHelper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SccServer {
    private static final class Account {
        final String uid;
        final String username;
        final String password;

        Account(String uid, String username, String password) {
            this.uid = uid;
            this.username = username;
            this.password = password;
        }
    }

    private static final class Order {
        final String orderId;
        final String uid;
        final Map<String, String> fields;
        boolean paid;

        Order(String orderId, String uid, Map<String, String> fields) {
            this.orderId = orderId;
            this.uid = uid;
            this.fields = fields;
        }
    }

    private final HttpServer server;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();   // by username
    private final Map<String, String> tokens = new HashMap<>();      // token -> username
    private final Map<String, String> phoneCodes = new HashMap<>();  // phone -> code
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> roles = new LinkedHashMap<>(); // uid|server|role -> fields
    private final List<String> reports = new ArrayList<>();
    private int nextUid = 10001;
    private int nextOrder = 1;

    private SccServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
    }

    public static SccServer start(int port) {
        try {
            SccServer s = new SccServer(port);
            s.server.start();
            System.out.println("[scc-server] listening on " + s.base);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("SCC server could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        System.out.println("[scc-server] stopped");
    }

    /** Only tests call this: the pay page never completes a payment by itself. */
    public synchronized void markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order != null) {
            order.paid = true;
        }
    }

    /** Last order created (for tests), or null. */
    public synchronized String lastOrderId() {
        String last = null;
        for (String id : orders.keySet()) {
            last = id;
        }
        return last;
    }

    /** The code last issued for a phone and not yet used (for tests), or null. */
    public synchronized String lastCode(String phone) {
        return phoneCodes.get(phone);
    }

    /** Stored role info, keyed uid|serverId|roleId (for tests). */
    public synchronized Map<String, Map<String, String>> roles() {
        return new LinkedHashMap<>(roles);
    }

    /** Enter / leave reports so far, each "enter uid=.." or "leave uid=.." (for tests). */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = Servers.form(ex);
        try {
            if (path.startsWith("/h5/")) {
                String html;
                synchronized (this) {
                    html = "/h5/pay".equals(path) ? payPage(p) : "/h5/ucenter".equals(path) ? ucenterPage(p)
                            : "/h5/bind".equals(path) ? page("实名认证", "<p>请先完成实名认证</p>") : null;
                }
                System.out.println("[scc-server] GET " + path + (html == null ? " -> 404" : " -> page"));
                Servers.send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        html == null ? "<html><body>404</body></html>" : html);
                return;
            }
            String[] answer;
            synchronized (this) {
                answer = api(path, p);
            }
            System.out.println("[scc-server] " + ex.getRequestMethod() + " " + path + " " + logParams(p) + " -> " + answer[0]
                    + ("0".equals(answer[0]) ? "" : " " + answer[1]));
            String json = "{\"code\":" + answer[0] + ",\"msg\":" + quote(answer[1]) + ",\"data\":" + answer[2] + "}";
            Servers.send(ex, 200, "application/json; charset=utf-8", json);
        } catch (RuntimeException e) {
            System.out.println("[scc-server] " + path + " error " + e);
            Servers.send(ex, 500, "text/plain; charset=utf-8", "server error");
        }
    }

    /** Answers {code, msg, dataJson}. */
    private String[] api(String path, Map<String, String> p) {
        switch (path) {
            case "/api/user/login":
                return login(p);
            case "/api/user/phone_code":
                return phoneCode(p);
            case "/api/user/phone_login":
                return phoneLogin(p);
            case "/api/user/token_login":
                return tokenLogin(p);
            case "/api/user/onekey_login":
                return oneKeyLogin(p);
            case "/api/user/yijian_flag":
                return Boolean.getBoolean("scc.oneclick") ? ok("{\"open\":1}") : fail(1, "一键登录未开启");
            case "/api/pay/order":
                return payOrder(p);
            case "/api/pay/status":
                return payStatus(p);
            case "/api/game/open":
                return ok("{\"notice\":\"\"}");
            case "/api/game/role":
                return role(p);
            case "/api/game/version":
                return version(p);
            case "/api/game/kefu":
                return ok(kefuJson());
            case "/api/game/enter":
            case "/api/game/leave":
                reports.add(path.substring(path.lastIndexOf('/') + 1) + " uid=" + v(p, "uid"));
                return ok("{}");
            default:
                return fail(404, "接口不存在");
        }
    }

    // ------------------------------------------------------------------ accounts

    private String[] login(Map<String, String> p) {
        String username = v(p, "username");
        String password = v(p, "password");
        if (username.isEmpty() || password.isEmpty()) {
            return fail(1, "账号或密码不能为空");
        }
        Account account = accounts.get(username);
        if (account == null) {
            account = open(username, password);
        } else if (!account.password.equals(password)) {
            return fail(2, "密码错误");
        }
        return ok(userJson(account, issueToken(account)));
    }

    private String[] phoneCode(Map<String, String> p) {
        String phone = v(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(4, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        phoneCodes.put(phone, code);
        System.out.println("[scc-server] phone code for " + phone + ": " + code);
        return ok("{}");
    }

    private String[] phoneLogin(Map<String, String> p) {
        String phone = v(p, "phone");
        String code = v(p, "code");
        if (code.isEmpty() || !code.equals(phoneCodes.get(phone))) {
            return fail(5, "验证码错误");
        }
        phoneCodes.remove(phone);
        return phoneAccount(phone);
    }

    private String[] oneKeyLogin(Map<String, String> p) {
        String phone = AuthHelper.phoneForToken(v(p, "token"));
        if (phone == null) {
            return fail(7, "本机号码校验失败，请使用其他方式登录");
        }
        return phoneAccount(phone);
    }

    /** Opens or finds the phone's account and logs it in. */
    private String[] phoneAccount(String phone) {
        Account account = accounts.get(phone);
        if (account == null) {
            account = open(phone, Long.toHexString(random.nextLong()));
        }
        return ok(userJson(account, issueToken(account)));
    }

    private String[] tokenLogin(Map<String, String> p) {
        String username = v(p, "username");
        String token = v(p, "token");
        if (token.isEmpty() || !username.equals(tokens.get(token))) {
            return fail(6, "登录已失效，请重新登录");
        }
        return ok(userJson(accounts.get(username), token));
    }

    private Account open(String username, String password) {
        Account account = new Account(String.valueOf(nextUid++), username, password);
        accounts.put(username, account);
        return account;
    }

    private String issueToken(Account account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, account.username);
        return token;
    }

    /** The account behind uid + token, or null. */
    private Account authed(Map<String, String> p) {
        String username = tokens.get(v(p, "token"));
        Account account = username == null ? null : accounts.get(username);
        return account != null && account.uid.equals(v(p, "uid")) ? account : null;
    }

    private static String userJson(Account a, String token) {
        return "{\"uid\":" + quote(a.uid) + ",\"username\":" + quote(a.username) + ",\"token\":" + quote(token) + "}";
    }

    // ------------------------------------------------------------------ pay

    private String[] payOrder(Map<String, String> p) {
        Account account = authed(p);
        if (account == null) {
            return fail(6, "登录已失效，请重新登录");
        }
        int price;
        try {
            price = Integer.parseInt(v(p, "price"));
        } catch (NumberFormatException e) {
            price = -1;
        }
        // the game's price comes in whole yuan and may round down to 0
        if (price < 0) {
            return fail(7, "金额错误");
        }
        String orderId = "SC" + System.currentTimeMillis() + String.format("%04d", nextOrder++);
        orders.put(orderId, new Order(orderId, account.uid, new HashMap<>(p)));
        // setting "scc.idcheck" = "true": the account still needs real-name verification first
        boolean idCheck = Boolean.getBoolean("scc.idcheck");
        return ok("{\"orderId\":" + quote(orderId) + ",\"idStatus\":" + (idCheck ? 1 : 0) + ",\"url\":"
                + quote(base + "/h5/pay?orderId=" + orderId) + ",\"bindUrl\":" + quote(idCheck ? base + "/h5/bind?orderId=" + orderId : "") + "}");
    }

    private String[] payStatus(Map<String, String> p) {
        Order order = orders.get(v(p, "orderId"));
        if (order == null) {
            return fail(8, "订单不存在");
        }
        return ok("{\"orderId\":" + quote(order.orderId) + ",\"status\":" + (order.paid ? 1 : 0) + "}");
    }

    // ------------------------------------------------------------------ game

    private String[] role(Map<String, String> p) {
        Account account = authed(p);
        if (account == null) {
            return fail(6, "登录已失效，请重新登录");
        }
        if (v(p, "serverId").isEmpty() || v(p, "roleId").isEmpty()) {
            return fail(9, "缺少角色信息");
        }
        roles.put(account.uid + "|" + v(p, "serverId") + "|" + v(p, "roleId"), new HashMap<>(p));
        return ok("{}");
    }

    private String[] version(Map<String, String> p) {
        int latest = Integer.getInteger("scc.gameVersion", 11);
        int current;
        try {
            current = Integer.parseInt(v(p, "versionCode"));
        } catch (NumberFormatException e) {
            current = 0;
        }
        return ok("{\"isUpdate\":" + (current < latest ? 1 : 0) + ",\"gameVersion\":" + quote(String.valueOf(latest)) + "}");
    }

    private static String kefuJson() {
        return "{\"qq\":\"800000000\",\"phone\":\"400-000-0000\",\"time\":\"9:00-21:00\"}";
    }

    // ------------------------------------------------------------------ pages

    private String payPage(Map<String, String> p) {
        Order order = orders.get(v(p, "orderId"));
        if (order == null) {
            return page("支付", "<p>订单不存在</p>");
        }
        return page("支付", "<p>订单号：" + h(order.orderId) + "</p>"
                + "<p>商品：" + h(v(order.fields, "productName")) + "</p>"
                + "<p>金额：" + h(v(order.fields, "price")) + " 元</p>"
                + "<p>状态：" + (order.paid ? "已支付" : "待支付") + "</p>");
    }

    private String ucenterPage(Map<String, String> p) {
        Account account = authed(p);
        if (account == null) {
            return page("用户中心", "<p>请先登录</p>");
        }
        return page("用户中心", "<p>账号：" + h(account.username) + "</p>"
                + "<p>UID：" + h(account.uid) + "</p>"
                + "<p>客服 QQ：800000000 电话：400-000-0000（9:00-21:00）</p>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ------------------------------------------------------------------ helpers

    private static String[] ok(String data) {
        return new String[]{"0", "success", data};
    }

    private static String[] fail(int code, String msg) {
        return new String[]{String.valueOf(code), msg, "{}"};
    }

    private static String v(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    private static String logParams(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"username", "phone", "uid", "orderId", "price", "serverId", "roleId"}) {
            if (p.containsKey(key)) {
                sb.append(key).append('=').append(p.get(key)).append(' ');
            }
        }
        return sb.toString().trim();
    }

    /** HTML text. */
    private static String h(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
