/*
 * Stand-in for the app's game backend: an in-memory HTTP server for tests and local runs.
 * Every answer is computed from what the app sends; nothing is canned and nothing is saved.
 * To start it alone, run `mvn -q test-compile exec:java`; it listens on port 18080, the port
 * of the pom's rest.domain (http://localhost:18080).
 */
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

public class StandInServer {
    private static final Gson GSON = new Gson();
    private static final String[] TYPES = {"WK", "BAT", "AR", "BOWL"};
    private static final Map<String, int[]> PROMOS = Map.of(
            "WELCOME50", new int[] {200, 50},
            "FIRST100", new int[] {500, 100});
    private static final Map<String, String> CMS = Map.of(
            "aboutus", "About Us", "faqs", "FAQs", "hwtoply", "How To Play",
            "FantasyPointSystem/mobile", "Fantasy Points", "prcypoly", "Privacy Policy",
            "termscon", "Terms & Conditions");
    private static final Set<String> OPEN = Set.of(
            "/api/user/register", "/api/user/verify-otp", "/api/user/resend-otp");
    private static StandInServer instance;

    private record Team(int id, String owner, String matchid, List<String> players, String cap, String vcap) {
    }

    private record Order(String id, String owner, double amount, String pcode) {
    }

    /** Route handlers, called with (user or null, request body). */
    private final Map<String, BiFunction<JsonObject, JsonObject, JsonObject>> routes = new HashMap<>();
    private final Random random = new Random();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, Team> teams = new TreeMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private JsonArray matches;
    /** The sport path of the request being answered: "" for cricket, "/kabaddi". */
    private String sport;
    private boolean paytmPaid;
    private int referCount, teamCount, txnCount, orderCount;

    private StandInServer(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        routes.put("/api/user/register", (u, b) -> register(b));
        routes.put("/api/user/verify-otp", (u, b) -> verifyOtp(b));
        routes.put("/api/user/resend-otp", (u, b) -> resendOtp(b));
        routes.put("/api/user/update-profile", this::updateProfile);
        routes.put("/api/user/profile", (u, b) -> ok("", u));
        routes.put("/api/user/refer", (u, b) -> ok("", u));
        routes.put("/api/user/send-verify-email", (u, b) -> sendVerifyEmail(u));
        routes.put("/api/matches", (u, b) -> matches());
        routes.put("/api/players", (u, b) -> players(b));
        routes.put("/api/player/points", (u, b) -> points(b));
        routes.put("/api/team/all", this::allTeams);
        routes.put("/api/team/create", (u, b) -> saveTeam(u, b, false));
        routes.put("/api/team/update", (u, b) -> saveTeam(u, b, true));
        routes.put("/api/promo/apply", (u, b) -> applyPromo(b));
        routes.put("/api/wallet/paytm", this::paytm);
        routes.put("/api/order/create", this::createOrder);
        routes.put("/api/order/verify", this::verifyOrder);
        http.start();
    }

    public static synchronized StandInServer start(int port) {
        if (instance == null) {
            try {
                instance = new StandInServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        instance.reset();
        return instance;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Stand-in server on http://localhost:" + port);
    }

    public synchronized void setPaytmPaid(boolean paid) {
        paytmPaid = paid;
    }

    public synchronized String otpOf(String phone) {
        return codes.get(phone);
    }

    public synchronized String signIn(String phone, String email) {
        JsonObject user = users.computeIfAbsent(phone, this::newUser);
        user.addProperty("isphoneverify", 1);
        user.addProperty("email", email);
        return GSON.toJson(user);
    }

    private synchronized void reset() {
        users.clear();
        tokens.clear();
        codes.clear();
        teams.clear();
        orders.clear();
        paidOrders.clear();
        paytmPaid = false;
        referCount = teamCount = txnCount = orderCount = 0;
        long now = System.currentTimeMillis();
        matches = new JsonArray();
        matches.add(match("1", "IND", "AUS", "t20", now + 3 * 3600_000L, ""));
        matches.add(match("2", "ENG", "NZ", "odi", now + 30 * 60_000L, ""));
        matches.add(match("3", "PAT", "BEN", "pro", now + 5 * 3600_000L, "/kabaddi"));
        matches.add(match("4", "JAI", "PUN", "pro", now + 2 * 3600_000L, "/kabaddi"));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String sport = path.startsWith("/kabaddi/") ? "/kabaddi" : "";
            path = path.substring(sport.length());
            if (path.startsWith("/cms/")) {
                String title = CMS.get(path.substring("/cms/".length()));
                if (title == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    send(ex, "text/html; charset=utf-8", "<html><head><title>" + title
                            + "</title></head><body><h1>" + title + "</h1></body></html>");
                }
                return;
            }
            JsonObject body = body(ex);
            String token = ex.getRequestHeaders().getFirst("token");
            String json;
            synchronized (this) {
                this.sport = sport;
                JsonObject reply = route(path, body, users.get(tokens.get(token)));
                json = reply == null ? null : GSON.toJson(reply);
            }
            if (json == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                send(ex, "application/json; charset=utf-8", json);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String path, JsonObject body, JsonObject user) {
        var handler = routes.get(path);
        if (handler == null) {
            return null;
        }
        return user == null && !OPEN.contains(path) ? fail("Invalid token.") : handler.apply(user, body);
    }

    private JsonObject matches() {
        JsonArray list = new JsonArray();
        matches.forEach(m -> {
            if (m.getAsJsonObject().get("sport").getAsString().equals(sport)) list.add(m);
        });
        JsonObject r = ok("", list);
        r.addProperty("serverdate", System.currentTimeMillis());
        return r;
    }

    private JsonObject players(JsonObject b) {
        JsonObject m = findSportMatch(str(b, "matchid"));
        return m == null ? fail("Match not found.") : ok("", squad(m));
    }

    private JsonObject register(JsonObject b) {
        String phone = str(b, "phone");
        if (!phone.matches("\\d{10}")) {
            return fail("Please enter valid mobile number.");
        }
        users.computeIfAbsent(phone, this::newUser);
        return ok("OTP sent to " + phone + ".", new JsonPrimitive(issueCode(phone)));
    }

    private JsonObject verifyOtp(JsonObject b) {
        String phone = str(b, "phone");
        JsonObject user = users.get(phone);
        if (user == null) {
            return fail("Mobile number not registered.");
        }
        if (!str(b, "otp").equals(codes.get(phone))) {
            return fail("Invalid OTP.");
        }
        codes.remove(phone);
        user.addProperty("isphoneverify", 1);
        return ok("Mobile number verified.", obj("data", user, "token", user.get("token")));
    }

    private JsonObject resendOtp(JsonObject b) {
        String phone = str(b, "username");
        if (!users.containsKey(phone)) {
            return fail("Mobile number not registered.");
        }
        return ok("OTP resent to " + phone + ".", new JsonPrimitive(issueCode(phone)));
    }

    private JsonObject updateProfile(JsonObject user, JsonObject b) {
        for (String key : new String[] {"name", "city", "state", "address"}) {
            user.addProperty(key, str(b, key));
        }
        String email = str(b, "email");
        if (!email.equals(user.get("email").getAsString())) {
            user.addProperty("email", email);
            user.addProperty("isemailverify", 0);
        }
        String teamname = str(b, "teamname");
        if (user.get("istnameedit").getAsInt() == 0 && !teamname.isEmpty()) {
            user.addProperty("teamname", teamname);
            user.addProperty("istnameedit", 1);
        }
        return ok("Profile updated.", user);
    }

    private JsonObject sendVerifyEmail(JsonObject user) {
        String email = user.get("email").getAsString();
        if (email.isEmpty()) {
            return fail("Please add your email first.");
        }
        if (user.get("isemailverify").getAsInt() == 1) {
            return fail("Email already verified.");
        }
        return ok("Verification link sent to " + email + ".", null);
    }

    private JsonObject points(JsonObject b) {
        int p = (int) num(b, "pid");
        int i = p % 100;
        JsonObject m = findSportMatch(String.valueOf(p / 100));
        if (m == null || i < 1 || i > 22) {
            return fail("Player not found.");
        }
        String team = m.get(i <= 11 ? "team1" : "team2").getAsString();
        JsonArray list = new JsonArray();
        for (int k = 1; k <= p % 4; k++) {
            list.add(obj("matchname", team + " vs Opponent " + k, "mdate", "2026-11-0" + k,
                    "pts", (p * k) % 50));
        }
        return ok("", list);
    }

    private JsonObject saveTeam(JsonObject user, JsonObject b, boolean update) {
        String matchid = str(b, "matchid");
        JsonObject m = findMatch(matchid);
        if (m == null) {
            return fail("Match not found.");
        }
        List<String> pids = new ArrayList<>();
        if (b.get("userteamplayers") instanceof JsonArray array) {
            array.forEach(e -> pids.add(e.getAsString()));
        }
        if (pids.size() != 11 || new HashSet<>(pids).size() != 11) {
            return fail("Please select 11 players.");
        }
        Set<String> valid = new HashSet<>();
        squad(m).forEach(p -> valid.add(p.getAsJsonObject().get("pid").getAsString()));
        if (!valid.containsAll(pids)) {
            return fail("Invalid player.");
        }
        String cap = str(b, "iscap");
        String vcap = str(b, "isvcap");
        if (!pids.contains(cap) || !pids.contains(vcap)) {
            return fail("Please select captain and vice captain.");
        }
        if (cap.equals(vcap)) {
            return fail("Captain and vice captain must be different.");
        }
        String owner = user.get("phone").getAsString();
        int id;
        if (update) {
            Team old = teams.get((int) num(b, "userteamid"));
            if (old == null || !old.owner().equals(owner) || !old.matchid().equals(matchid)) {
                return fail("Team not found.");
            }
            id = old.id();
        } else {
            id = ++teamCount;
        }
        teams.put(id, new Team(id, owner, matchid, pids, cap, vcap));
        return ok(update ? "Team updated successfully." : "Team created successfully.", obj("id", id));
    }

    /** The user's teams for a match, each with its players flagged captain or vice captain. */
    private JsonObject allTeams(JsonObject user, JsonObject b) {
        String matchid = str(b, "matchid");
        JsonArray list = new JsonArray();
        for (Team t : teams.values()) {
            if (!t.owner().equals(user.get("phone").getAsString()) || !t.matchid().equals(matchid)) {
                continue;
            }
            JsonArray players = new JsonArray();
            for (JsonElement e : squad(findMatch(matchid))) {
                JsonObject p = e.getAsJsonObject();
                String pid = p.get("pid").getAsString();
                if (t.players().contains(pid)) {
                    p.addProperty("iscap", pid.equals(t.cap()) ? 1 : 0);
                    p.addProperty("isvcap", pid.equals(t.vcap()) ? 1 : 0);
                    players.add(p);
                }
            }
            list.add(obj("id", t.id(), "players", players));
        }
        return ok("", list);
    }

    private JsonObject applyPromo(JsonObject b) {
        int[] promo = PROMOS.get(str(b, "pcode").toUpperCase(Locale.ROOT));
        if (promo == null) {
            return fail("Invalid promo code.");
        }
        if (num(b, "amount") < promo[0]) {
            return fail("Minimum amount for this code is Rs " + promo[0] + ".");
        }
        return ok("Promo code applied. You get Rs " + promo[1] + " bonus.", null);
    }

    private JsonObject paytm(JsonObject user, JsonObject b) {
        if (!paytmPaid) {
            return fail("Payment not completed.");
        }
        double amount = num(b, "amount");
        if (!(amount > 0)) {
            return fail("Please enter valid amount.");
        }
        return ok("Payment successful.", credit(user, "PTM" + ++txnCount, amount, str(b, "pcode")));
    }

    private JsonObject createOrder(JsonObject user, JsonObject b) {
        double amount = num(b, "amount");
        if (!(amount > 0)) {
            return fail("Please enter valid amount.");
        }
        String id = "order_" + ++orderCount;
        Order order = new Order(id, user.get("phone").getAsString(), amount, str(b, "pcode"));
        orders.put(order.id(), order);
        return ok("Order created.", obj("rorderid", order.id(), "email", user.get("email"),
                "phone", user.get("phone"), "amount", amount));
    }

    private JsonObject verifyOrder(JsonObject user, JsonObject b) {
        Order order = orders.get(str(b, "razorpay_order_id"));
        if (order == null || !order.owner().equals(user.get("phone").getAsString())) {
            return fail("Order not found.");
        }
        String paymentId = str(b, "razorpay_payment_id");
        if (paymentId.isEmpty() || str(b, "razorpay_signature").isEmpty()) {
            return fail("Payment not verified.");
        }
        if (!paidOrders.add(order.id())) {
            return fail("Payment already verified.");
        }
        return ok("Payment verified.", credit(user, paymentId, order.amount(), order.pcode()));
    }

    private JsonObject credit(JsonObject user, String txnid, double amount, String pcode) {
        int[] promo = PROMOS.get(pcode.toUpperCase(Locale.ROOT));
        double bonus = promo != null && amount >= promo[0] ? promo[1] : 0;
        JsonObject wallet = user.getAsJsonObject("wallet");
        wallet.addProperty("balance", wallet.get("balance").getAsDouble() + amount + bonus);
        return obj("txnid", txnid, "amount", amount, "wallet", wallet);
    }

    private JsonObject newUser(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return obj("name", "", "email", "", "teamname", "", "dob", "", "phone", phone, "gender", "",
                "city", "", "state", "", "address", "", "profilepic", "", "istnameedit", 0,
                "refercode", "JMT" + phone.substring(phone.length() - 4) + ++referCount,
                "refbns", 100, "refbnsfrnd", 50, "isphoneverify", 0, "isemailverify", 0,
                "setting", obj("supportemail", "support@jeetomyteam.test", "supportphone", "9876500000"),
                "wallet", obj("balance", 0.0), "token", token);
    }

    private String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    private static JsonObject match(String id, String team1, String team2, String mtype, long starttime,
                                    String sport) {
        return obj("matchid", id, "team1", team1, "team2", team2, "team1logo", "", "team2logo", "",
                "seriesid", "1", "mtype", mtype, "starttime", starttime, "sport", sport);
    }

    private JsonObject findMatch(String matchid) {
        for (JsonElement m : matches) {
            if (m.getAsJsonObject().get("matchid").getAsString().equals(matchid)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** A match of the sport whose path the request came on, or null. */
    private JsonObject findSportMatch(String matchid) {
        JsonObject m = findMatch(matchid);
        return m != null && m.get("sport").getAsString().equals(sport) ? m : null;
    }

    private static JsonArray squad(JsonObject m) {
        int mid = m.get("matchid").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 22; i++) {
            String team = m.get(i <= 11 ? "team1" : "team2").getAsString();
            int n = (i - 1) % 11 + 1;
            list.add(obj("pid", String.valueOf(mid * 100 + i), "teamname", team, "pname", team + " Player " + n,
                    "fullname", team + " Player " + n + " Full", "ptype", TYPES[(i - 1) % 4],
                    "credit", 8.0 + (i % 4) * 0.5, "pts", (i * 7) % 40,
                    "pimg", i % 3 == 1 ? "http://localhost/img/dummy.png" : "",
                    "lineup", mid == 1 ? 1 : 0, "isplaying", mid == 1 && n <= 9 ? 1 : 0));
        }
        return list;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return obj("error", false, "msg", msg, "data", data);
    }

    private static JsonObject fail(String msg) {
        return obj("error", true, "msg", msg);
    }

    /** Builds a JSON object from alternating keys and values. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject b, String key) {
        try {
            return Double.parseDouble(str(b, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement e = text.isBlank() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
