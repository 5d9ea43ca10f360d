/*
 * Stand-in for the app's REST server: the data it serves. Loads seed.json once and keeps every change
 * the app makes (users, sessions, codes, bookings, my courses, history, orders, coupons, chat) in memory
 * while the server runs. Nothing here is the real service.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {

    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;

    final JsonObject seed;
    /** Times in the seed are relative to this moment. */
    final long startedAt = System.currentTimeMillis();
    final SecureRandom random = new SecureRandom();

    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, JsonObject> subCourses = new LinkedHashMap<>();
    final Map<String, JsonObject> teachers = new LinkedHashMap<>();
    final List<JsonObject> news = new ArrayList<>();
    final Map<String, Room> rooms = new HashMap<>();

    final List<User> users = new ArrayList<>();
    /** token, userToken, snapCookie and stateCookie of every live session, each to its session. */
    final Map<String, Session> credentials = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> imageCaptchas = new HashMap<>();
    final Map<String, Map<String, String>> pushTokens = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    /** Paths of the video files and playlists asked for, in order. */
    final List<String> videoRequests = new ArrayList<>();
    EduServer.ChatListener chatListener;

    private int nextUserId = 100001;
    private int nextGuestId = 900001;
    private long nextMessageId = 1;
    private long nextOrderId = 20001;

    static class Session {
        final User user;
        final String token;
        final String userToken;
        final String snapCookie;
        final String stateCookie;

        Session(User user) {
            this.user = user;
            this.token = "tk" + UUID.randomUUID().toString().replace("-", "");
            this.userToken = "ut" + UUID.randomUUID().toString().replace("-", "");
            this.snapCookie = "snap" + UUID.randomUUID().toString().replace("-", "");
            this.stateCookie = "state" + UUID.randomUUID().toString().replace("-", "");
        }
    }

    static class User {
        int id;
        String phone = "";
        String nickname = "";
        String headImage = "";
        int gender;
        String birthday = "";
        int userType = 1;
        String unionid = "";
        String openid = "";
        String adviserCode = "";
        String pendingBindPhone;
        Session session;
        final Map<String, Integer> myCourses = new LinkedHashMap<>();
        final Map<String, Integer> progress = new HashMap<>();
        final LinkedHashMap<String, Long> history = new LinkedHashMap<>();
        final LinkedHashMap<String, String> bookings = new LinkedHashMap<>();
        final Set<String> granted = new HashSet<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        JsonObject card;
    }

    static class Room {
        int roomId;
        JsonObject info = new JsonObject();
        final List<JsonObject> messages = new ArrayList<>();
    }

    static Store fromSeed() {
        InputStream in = Store.class.getResourceAsStream("/standin/seed.json");
        if (in == null) {
            throw new IllegalStateException("standin/seed.json is not on the class path");
        }
        return new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    Store(JsonObject seed) {
        this.seed = seed;
        int id = 1;
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            teachers.put(str(t, "teacherNo"), t);
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("id")) {
                c.addProperty("id", id);
            }
            id++;
            courses.put(str(c, "courseNo"), c);
            if (c.has("children")) {
                for (JsonElement ce : c.getAsJsonArray("children")) {
                    JsonObject child = ce.getAsJsonObject();
                    child.addProperty("parentNo", str(c, "courseNo"));
                    subCourses.put(str(child, "courseNo"), child);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            news.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            Room room = room(String.valueOf(r.get("roomId").getAsInt()));
            room.info = r;
            if (r.has("messages")) {
                for (JsonElement m : r.getAsJsonArray("messages")) {
                    JsonObject msg = m.getAsJsonObject().deepCopy();
                    long at = startedAt - num(msg, "minutesAgo") * MINUTE;
                    msg.remove("minutesAgo");
                    room.messages.add(message(room.roomId, msg, at));
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(str(u, "phone"));
            for (JsonElement c : seed.getAsJsonArray("coupons")) {
                if (!isWelcome(c.getAsJsonObject())) {
                    user.coupons.add(coupon(c.getAsJsonObject()));
                }
            }
            user.nickname = str(u, "nickname");
            user.headImage = str(u, "headImage");
            user.gender = (int) num(u, "gender");
            user.birthday = str(u, "birthday");
            user.userType = (int) num(u, "userType");
            if (u.has("card")) {
                JsonObject card = u.getAsJsonObject("card");
                user.card = new JsonObject();
                user.card.addProperty("cardNo", str(card, "cardNo"));
                user.card.addProperty("status", num(card, "status"));
                user.card.addProperty("endDate", startedAt + num(card, "endInDays") * DAY);
            }
        }
    }

    // ---- users and sessions ----

    User newUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone == null ? "" : phone;
        u.nickname = u.phone.length() >= 4 ? "User" + u.phone.substring(u.phone.length() - 4) : "User" + u.id;
        // A new user gets the seed's welcome coupons; the seeded users also get the others.
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (isWelcome(e.getAsJsonObject())) {
                u.coupons.add(coupon(e.getAsJsonObject()));
            }
        }
        users.add(u);
        return u;
    }

    static boolean isWelcome(JsonObject template) {
        return template.has("welcome") && template.get("welcome").getAsBoolean();
    }

    JsonObject coupon(JsonObject template) {
        JsonObject c = template.deepCopy();
        c.remove("welcome");
        c.addProperty("coupon_start_date", date(startedAt - num(c, "startDaysAgo") * DAY));
        c.addProperty("coupon_end_date", date(startedAt + num(c, "endInDays") * DAY));
        c.addProperty("endAt", startedAt + num(c, "endInDays") * DAY);
        c.remove("startDaysAgo");
        c.remove("endInDays");
        return c;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByUnionid(String unionid) {
        for (User u : users) {
            if (unionid != null && !unionid.isEmpty() && unionid.equals(u.unionid)) {
                return u;
            }
        }
        return null;
    }

    /** Starts a new session: fresh token, userToken and cookies. Earlier sessions stay valid. */
    Session login(User u) {
        Session s = new Session(u);
        u.session = s;
        credentials.put(s.token, s);
        credentials.put(s.userToken, s);
        credentials.put(s.snapCookie, s);
        credentials.put(s.stateCookie, s);
        return s;
    }

    void logout(Session s) {
        credentials.remove(s.token);
        credentials.remove(s.userToken);
        credentials.remove(s.snapCookie);
        credentials.remove(s.stateCookie);
    }

    /** The session named by the first of these values that is a live credential. */
    Session session(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                Session s = credentials.get(v);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    int guestId() {
        return nextGuestId++;
    }

    String issueCode(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    // ---- orders ----

    /**
     * The user's unpaid order of this seed product (a course, or a student card), placed now unless one
     * with the same ids is still waiting; a package order carries its group id as its product id.
     */
    void order(User u, JsonObject product, boolean pack, int productId, int priceId) {
        for (JsonObject o : u.orders) {
            if (num(o, "status") == 0 && num(o, "productid") == productId && num(o, "priceid") == priceId
                    && num(o, "isPackage") == (pack ? 1 : 0)) {
                return;
            }
        }
        long id = nextOrderId++;
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("orderid", id);
        o.addProperty("strorderid", "O" + id);
        o.addProperty("productid", productId);
        o.addProperty("priceid", priceId);
        o.addProperty("productname", str(product, "name"));
        o.addProperty("image", str(product, "image"));
        o.addProperty("shortIntroduction", str(product, "shortIntroduction"));
        o.addProperty("amount", dbl(product, "price"));
        o.addProperty("shijiAmount", dbl(product, "price"));
        o.addProperty("totalAmount", dbl(product, "voidPrice"));
        o.addProperty("number", 1);
        o.addProperty("status", 0);
        o.addProperty("orderstatus", "To pay");
        o.addProperty("isPackage", pack ? 1 : 0);
        o.addProperty("packageOrder", pack);
        o.addProperty("operateName", "Pay");
        o.addProperty("operateUrl", "{base}/h5/pay/index.html?orderId=" + id);
        o.addProperty("createtime", dateTime(now));
        o.addProperty("displayCreatetime", date(now));
        o.addProperty("endtime", date(now + 3 * DAY));
        u.orders.add(o);
    }

    // ---- courses ----

    JsonObject course(String courseNo) {
        if (courseNo == null) {
            return null;
        }
        JsonObject c = courses.get(courseNo);
        return c != null ? c : subCourses.get(courseNo);
    }

    /** The top-level course a course number belongs to (itself, or the parent of a section). */
    JsonObject topCourse(String courseNo) {
        JsonObject c = courses.get(courseNo);
        if (c == null && subCourses.containsKey(courseNo)) {
            c = courses.get(str(subCourses.get(courseNo), "parentNo"));
        }
        return c;
    }

    long startTime(JsonObject c) {
        return startedAt + num(c, "startInMinutes") * MINUTE;
    }

    long createTime(JsonObject c) {
        return startedAt - num(c, "createdDaysAgo") * DAY;
    }

    String trailerDay(JsonObject c) {
        return day(startTime(c));
    }

    /** Free, open class, or granted by a test: anything else needs buying, which never happens here. */
    boolean hasRight(JsonObject c, User u) {
        if (c == null) {
            return false;
        }
        JsonObject top = topCourse(str(c, "courseNo"));
        if (top == null) {
            top = c;
        }
        if (num(top, "payment") == 0 || num(top, "openClass") == 1) {
            return true;
        }
        return u != null && u.granted.contains(str(top, "courseNo"));
    }

    // ---- live rooms ----

    Room room(String roomId) {
        Room r = rooms.get(roomId);
        if (r == null) {
            r = new Room();
            try {
                r.roomId = Integer.parseInt(roomId.trim());
            } catch (NumberFormatException e) {
                return null;
            }
            r.info.addProperty("roomId", r.roomId);
            r.info.addProperty("roomName", "Room " + r.roomId);
            rooms.put(roomId.trim(), r);
        }
        return r;
    }

    JsonObject message(int roomId, JsonObject fields, long at) {
        JsonObject m = fields;
        m.addProperty("messageId", "m" + (nextMessageId++));
        m.addProperty("messageTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(at)));
        m.addProperty("fromRoomId", roomId);
        m.addProperty("topic", "zhibo/room/" + roomId);
        if (!m.has("senderId")) {
            m.addProperty("senderId", String.valueOf(num(m, "userId")));
        }
        return m;
    }

    // ---- small JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return (long) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean has(JsonObject o, String arrayKey, String value) {
        if (o == null || !o.has(arrayKey) || !o.get(arrayKey).isJsonArray()) {
            return false;
        }
        for (JsonElement e : o.getAsJsonArray(arrayKey)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The array under this key, or an empty one. */
    static JsonArray items(JsonObject o, String arrayKey) {
        return o.has(arrayKey) ? o.getAsJsonArray(arrayKey) : new JsonArray();
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(t));
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static String dateTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }
}
