/*
 * Stands in for the app's backend server, which can't be had: the rewards API behind AddShow's
 * tags (POST /api/<tag>), the news feed (GET /news), the link shortener (POST /shorten,
 * GET /s/<code>) and the latest version for the update check (GET /version). It runs on
 * 127.0.0.1 with the JDK's HTTP server and keeps users, balances, histories and links in memory,
 * fresh on each start. The caller is the user whose id the "session" header carries.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's server; requests are handled one at a time on the server's thread. */
public class AppServer {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static AppServer running;
    private static String latestVersion = "1.0";
    private static int latestVersionCode = 1;
    private static String releaseNotes = "";

    private final HttpServer http;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();
    private final Map<String, String> adUnits = new LinkedHashMap<>();

    /** One user and what the server keeps for them. */
    private static class User {
        final JsonObject profile = new JsonObject();
        final List<JsonObject> coins = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO;
        String referrer;
        String number;
    }

    /** Starts a server with fresh state on 127.0.0.1:{@code port}, stopping one already running. */
    public static synchronized void start(int port) throws IOException {
        stop();
        running = new AppServer(port);
    }

    /** Stops the running server, if any, and forgets a version set by {@link #setLatestVersion}. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
        // Because start calls stop first, a version set for one run does not carry over to the
        // next start.
        setLatestVersion("1.0", 1, "");
    }

    /** The version GET /version announces. */
    public static synchronized void setLatestVersion(String name, int code, String notes) {
        latestVersion = name;
        latestVersionCode = code;
        releaseNotes = notes;
    }

    private AppServer(int port) throws IOException {
        // The unit ids are fixed: i from 0 to 4 gives the keys banner, banner1 to banner4, and
        // likewise for fullscreen and video; banner2, for example, maps to banner-unit-3.
        for (int i = 0; i <= 4; i++) {
            for (String kind : new String[]{"banner", "fullscreen", "video"}) {
                adUnits.put(kind + (i == 0 ? "" : i), kind + "-unit-" + (i + 1));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", guarded(this::api));
        http.createContext("/news", guarded(ex -> send(ex, 200, "application/json",
                Files.readString(Paths.get(System.getProperty("user.dir"), "stubs", "appserver", "news.json")))));
        http.createContext("/shorten", guarded(this::shorten));
        http.createContext("/s/", guarded(ex -> {
            String url = links.get(ex.getRequestURI().getPath().substring(3));
            if (url != null) {
                ex.getResponseHeaders().set("Location", url);
            }
            send(ex, url == null ? 404 : 302, "text/plain", url == null ? "Unknown link" : "");
        }));
        http.createContext("/version", guarded(ex -> {
            JsonObject version = new JsonObject();
            synchronized (AppServer.class) {
                version.addProperty("latestVersion", latestVersion);
                version.addProperty("latestVersionCode", latestVersionCode);
                version.addProperty("releaseNotes", releaseNotes);
            }
            version.addProperty("url", "https://play.google.com/store/apps/details?id=com.belnotix.geine");
            send(ex, 200, "application/json", version.toString());
        }));
        http.start();
    }

    private void api(HttpExchange ex) throws IOException {
        String tag = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        User user = users.get(ex.getRequestHeaders().getFirst("session"));
        JsonObject answer;
        switch (tag) {
            case "10001":
                answer = login(p);
                break;
            case "10014":
                // 10014 answers today's date on the server's clock as plain text, without the JSON
                // status wrapper the other tags get.
                send(ex, 200, "text/plain", LocalDate.now().toString());
                return;
            case "10015":
                answer = answer("1", null);
                answer.add("data", GSON.toJsonTree(adUnits));
                break;
            case "10022":
                answer = referral(user, p);
                break;
            case "10003": case "10004": case "10005": case "10009": case "10012":
                answer = user == null ? answer("0", "Please log in again") : account(tag, user, p);
                break;
            default:
                send(ex, 404, "text/plain", "Unknown call " + tag);
                return;
        }
        send(ex, 200, "application/json", answer.toString());
    }

    /** 10001: registers the user by social_id, or finds the one already there. */
    private JsonObject login(Map<String, String> p) {
        String socialId = p.getOrDefault("social_id", "");
        if (socialId.isEmpty()) {
            return answer("0", "Sign-in id missing");
        }
        User user = users.values().stream()
                .filter(u -> socialId.equals(u.profile.get("social_id").getAsString())).findFirst().orElse(null);
        boolean created = user == null;
        if (created) {
            user = new User();
            // Ids count 1, 2, 3 in order of registration, and the same id serves as the session
            // header value and as the referral code.
            user.profile.addProperty("id", String.valueOf(users.size() + 1));
            user.profile.addProperty("social_id", socialId);
            user.profile.addProperty("name", p.getOrDefault("name", ""));
            user.profile.addProperty("email", p.getOrDefault("email", ""));
            user.referrer = p.get("code");
            users.put(user.profile.get("id").getAsString(), user);
        }
        JsonObject shown = user.profile.deepCopy();
        shown.remove("social_id");
        JsonObject data = new JsonObject();
        data.add("data", shown);
        JsonObject answer = answer("1", created ? "Registered" : "Welcome back");
        answer.add("data", data);
        return answer;
    }

    /** 10022: accepts another user's id as referral code and saves the caller's number. */
    private JsonObject referral(User caller, Map<String, String> p) {
        User referrer = users.get(p.getOrDefault("code", "").trim());
        // A code naming the caller is refused. A caller without a known session still gets
        // success, but nothing is stored for them.
        if (referrer == null || referrer == caller) {
            return answer("0", "Invalid referral code");
        }
        if (caller != null) {
            caller.referrer = referrer.profile.get("id").getAsString();
            caller.number = p.getOrDefault("number", caller.number);
        }
        return answer("1", "Referral code applied");
    }

    /** The calls on the caller's account: balance, rewards, withdrawals and their histories. */
    private JsonObject account(String tag, User user, Map<String, String> p) {
        JsonObject answer = answer("1", null);
        String stamp = LocalDateTime.now().format(STAMP);
        switch (tag) {
            case "10004":
                answer.addProperty("data", user.balance);
                return answer;
            case "10003":
                answer.add("data", GSON.toJsonTree(user.coins));
                return answer;
            case "10005":
                answer.add("data", GSON.toJsonTree(user.withdrawals));
                return answer;
            case "10012":
                BigDecimal amount = decimal(p.get("amount"));
                if (amount == null || amount.signum() <= 0) {
                    return answer("0", "Invalid reward amount");
                }
                user.balance = user.balance.add(amount);
                user.coins.add(0, entry("title", p.getOrDefault("title", "Reward"), "created_date", stamp,
                        "amount", amount.toPlainString()));
                return answer("1", "Reward added");
            default: // 10009
                String asked = p.getOrDefault("amount", "").trim();
                String method = p.getOrDefault("method", "");
                // Only whole amounts of one to nine digits with no leading zero pass: 50 passes,
                // while 050 and 2.5 fail. The method must be exactly 0 or 1.
                if (!asked.matches("[1-9][0-9]{0,8}")) {
                    return answer("0", "Enter a whole amount above 0");
                } else if (!method.equals("0") && !method.equals("1")) {
                    return answer("0", "Choose Paytm or PayPal");
                } else if (user.balance.compareTo(new BigDecimal(asked)) < 0) {
                    return answer("0", "Insufficient balance: you have " + user.balance.toPlainString());
                }
                user.balance = user.balance.subtract(new BigDecimal(asked));
                user.withdrawals.add(0, entry("method", method, "number", p.getOrDefault("number", ""),
                        "amount", asked, "created_date", stamp));
                return answer("1", "Withdrawal request received");
        }
    }

    /** POST /shorten {"longUrl": ...}: a new short link, {"id": its address}. */
    private void shorten(HttpExchange ex) throws IOException {
        String longUrl;
        try {
            longUrl = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("longUrl").getAsString();
        } catch (RuntimeException e) {
            longUrl = "";
        }
        if (!"POST".equals(ex.getRequestMethod()) || longUrl.isEmpty()) {
            send(ex, 400, "text/plain", "POST {\"longUrl\": ...} expected");
            return;
        }
        // Codes count up in base 36, so the tenth link gets a and the thirty-seventh gets 11.
        String code = Integer.toString(links.size() + 1, 36);
        links.put(code, longUrl);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "http://127.0.0.1:" + http.getAddress().getPort() + "/s/" + code);
        send(ex, 200, "application/json", answer.toString());
    }

    private static JsonObject answer(String status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (msg != null) {
            answer.addProperty("msg", msg);
        }
        return answer;
    }

    /** A history entry {key: value, ...}. */
    private static JsonObject entry(String... keysAndValues) {
        JsonObject entry = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        // A length of -1 tells the JDK server there is no body, which the empty 302 answer from
        // /s/ relies on.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers 500 instead of dropping the connection when a handler fails. */
    private static HttpHandler guarded(HttpHandler handler) {
        return ex -> {
            try {
                handler.handle(ex);
            } catch (Exception e) {
                send(ex, 500, "text/plain", "Server error: " + e);
            } finally {
                ex.close();
            }
        };
    }
}
