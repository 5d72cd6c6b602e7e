// Stand-in for the DJ account and order server (the SDK's own server, not available here): a plain
// in-memory HTTP server on 127.0.0.1 that answers the requests DJ_HttpUtils sends (form fields in a
// POST body or the query string) with JSON using the capitalised keys the SDK reads. Orders are
// never paid by themselves; only tests call markPaid. System property "dj.notice" (a url) is the
// notice every login answer carries (default none).
package standin;

import static standin.Servers.quote;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DjServer {

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    private int nextDevice = 1;
    private int nextUser = 100001;
    private int nextOrder = 1;
    private int nextRole = 1;

    /** "AppId|ChannelId|ChannelUserId" -> UserId */
    private final Map<String, String> usersByChannel = new HashMap<String, String>();
    /** UserId -> current Token */
    private final Map<String, String> tokens = new HashMap<String, String>();
    /** Imei -> MobileId */
    private final Map<String, String> devices = new HashMap<String, String>();
    /** OrderId -> order fields (plus "Paid") */
    private final Map<String, Map<String, String>> orders = new HashMap<String, Map<String, String>>();
    /** "AppId|UserId|ZoneId|RoleId" -> UrId */
    private final Map<String, Integer> roleIds = new HashMap<String, Integer>();

    private DjServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts on 127.0.0.1:port; a port in use gives UncheckedIOException. */
    public static DjServer start(int port) {
        DjServer s;
        try {
            s = new DjServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("dj-server cannot listen on 127.0.0.1:" + port, e);
        }
        s.server.start();
        System.out.println("[dj-server] listening on 127.0.0.1:" + port);
        return s;
    }

    public void stop() {
        server.stop(0);
        System.out.println("[dj-server] stopped");
    }

    /** Test hook: the pay check answers Code 0 for this order from now on. */
    public synchronized void markPaid(String orderId) {
        Map<String, String> order = orders.get(orderId);
        if (order != null) {
            order.put("Paid", "1");
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> f = Servers.form(exchange);

        Map<String, Object> answer;
        int status = 200;
        synchronized (this) {
            if ("/sdk/init".equals(path)) {
                answer = init(f);
            } else if ("/sdk/login".equals(path)) {
                answer = login(f);
            } else if ("/sdk/login/check".equals(path)) {
                answer = loginCheck(f);
            } else if ("/sdk/pay".equals(path)) {
                answer = pay(f);
            } else if ("/sdk/pay/check".equals(path)) {
                answer = payCheck(f);
            } else if ("/sdk/role/report".equals(path)) {
                answer = roleReport(f);
            } else if ("/sdk/ping".equals(path)) {
                answer = result(0, "pong");
            } else {
                status = 404;
                answer = result(404, "unknown path");
            }
        }
        System.out.println("[dj-server] " + exchange.getRequestMethod() + " " + path
                + " -> Code " + answer.get("Code") + " " + answer.get("Msg"));

        Servers.send(exchange, status, "application/json; charset=utf-8", toJson(answer));
    }

    // init: assigns the device its MobileId (kept per Imei) and an Imei when it has none
    private Map<String, Object> init(Map<String, String> f) {
        if (empty(f.get("AppId")) || empty(f.get("ChannelId"))) {
            return result(1001, "AppId and ChannelId are required");
        }
        if (!servedApp(f)) {
            return result(1005, "unknown AppId");
        }
        String imei = f.get("Imei");
        if (empty(imei)) {
            imei = String.format("86%013d", nextDevice);
        }
        String mobileId = devices.get(imei);
        if (mobileId == null) {
            mobileId = empty(f.get("MobileId")) ? "M" + String.format("%08d", nextDevice) : f.get("MobileId");
            devices.put(imei, mobileId);
        }
        nextDevice++;
        Map<String, Object> a = result(0, "ok");
        a.put("MobileId", mobileId);
        a.put("Imei", imei);
        return a;
    }

    // login: finds or creates the user of this channel account and issues a fresh token
    private Map<String, Object> login(Map<String, String> f) {
        Map<String, Object> a;
        if (empty(f.get("AppId")) || empty(f.get("ChannelId"))) {
            a = result(1001, "AppId and ChannelId are required");
        } else if (!servedApp(f)) {
            a = result(1005, "unknown AppId");
        } else if (empty(f.get("ChannelUserId")) || empty(f.get("ChannelToken"))) {
            a = result(1002, "ChannelUserId and ChannelToken are required");
        } else {
            String key = f.get("AppId") + "|" + f.get("ChannelId") + "|" + f.get("ChannelUserId");
            String userId = usersByChannel.get(key);
            if (userId == null) {
                userId = String.valueOf(nextUser++);
                usersByChannel.put(key, userId);
            }
            String token = newToken();
            tokens.put(userId, token);
            a = result(0, "ok");
            a.put("UserId", userId);
            a.put("Token", token);
            a.put("Notice", System.getProperty("dj.notice", ""));
            a.put("Ext", "");
        }
        a.put("TransType", "CREATE_USER");
        return a;
    }

    // login check: Code 0 only for a matching UserId and Token
    private Map<String, Object> loginCheck(Map<String, String> f) {
        String userId = f.get("UserId");
        String token = f.get("Token");
        if (empty(userId) || empty(token)) {
            return result(1003, "UserId and Token are required");
        }
        if (!token.equals(tokens.get(userId))) {
            return result(1004, "token invalid");
        }
        Map<String, Object> a = result(0, "ok");
        a.put("UserId", userId);
        return a;
    }

    // pay: records an order of a known user and answers its OrderId
    private Map<String, Object> pay(Map<String, String> f) {
        Map<String, Object> a;
        String userId = f.get("UserId");
        int amount = -1;
        try {
            amount = Integer.parseInt(f.get("Amount"));
        } catch (RuntimeException e) {
            // stays -1
        }
        if (!servedApp(f)) {
            a = result(1005, "unknown AppId");
        } else if (empty(userId) || !tokens.containsKey(userId)) {
            a = result(2001, "unknown user");
        } else if (amount <= 0) {
            a = result(2002, "Amount must be a positive number of fen");
        } else {
            String orderId = "DJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%04d", nextOrder++);
            Map<String, String> order = new HashMap<String, String>(f);
            order.remove("Token");
            order.put("Paid", "0");
            orders.put(orderId, order);
            a = result(0, "ok");
            a.put("OrderId", orderId);
        }
        a.put("TransType", "CREATE_ORDER");
        return a;
    }

    // pay check: Code 0 only for a paid order
    private Map<String, Object> payCheck(Map<String, String> f) {
        String orderId = f.get("OrderId");
        if (empty(orderId)) {
            return result(3001, "OrderId is required");
        }
        Map<String, String> order = orders.get(orderId);
        if (order == null) {
            return result(3002, "unknown order");
        }
        if (!"1".equals(order.get("Paid"))) {
            return result(3003, "unpaid");
        }
        Map<String, Object> a = result(0, "paid");
        a.put("OrderId", orderId);
        return a;
    }

    // role report: stores the role and answers its UrId
    private Map<String, Object> roleReport(Map<String, String> f) {
        if (empty(f.get("AppId"))) {
            return result(1001, "AppId is required");
        }
        if (empty(f.get("RoleId"))) {
            return result(4001, "RoleId is required");
        }
        String key = f.get("AppId") + "|" + nz(f.get("UserId")) + "|" + nz(f.get("ZoneId")) + "|" + f.get("RoleId");
        Integer urId = roleIds.get(key);
        if (urId == null) {
            urId = nextRole++;
            roleIds.put(key, urId);
        }
        Map<String, Object> a = result(0, "ok");
        a.put("UrId", urId);
        return a;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("Code", code);
        a.put("Msg", msg);
        return a;
    }

    /** Serves only the app ids in the System property "dj.apps" (comma-separated, default "1001"). */
    private static boolean servedApp(Map<String, String> f) {
        return java.util.Arrays.asList(System.getProperty("dj.apps", "1001").split(",")).contains(f.get("AppId"));
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String toJson(Map<String, Object> map) {
        StringBuilder s = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (s.length() > 1) {
                s.append(',');
            }
            s.append(quote(e.getKey())).append(':');
            Object v = e.getValue();
            s.append(v instanceof Number ? v.toString() : quote(String.valueOf(v)));
        }
        return s.append('}').toString();
    }
}
