/*
 * Stand-in for the app's REST server: one handler per path the app's Retrofit interfaces call
 * (edu/data/api, edu/live/api, edu/user/data/remote), answering with the wrappers and bean field names
 * the app's Gson reads. Paying is never done here: no order turns paid and no paid course becomes
 * watchable. Not the real service.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.EduServer.Reply;
import standin.EduServer.Request;
import standin.Store.Room;
import standin.Store.Session;
import standin.Store.User;

import static standin.Store.DAY;
import static standin.Store.MINUTE;
import static standin.Store.dbl;
import static standin.Store.num;
import static standin.Store.str;

class Routes {

    /** Code for a missing or expired login token (the app's ErrorCode.TOKEN_EXPIRED). */
    static final int TOKEN_EXPIRED = -100;
    /** Booking needs a bound phone. */
    static final int NEED_PHONE = 10025;
    /** Booking needs the course bought first. */
    static final int NEED_PURCHASE = 10003;
    /** The phone is already bound to another WeChat account. */
    static final int PHONE_BOUND_ELSEWHERE = -2113;

    private static final Set<String> SERVER_ONLY = new HashSet<>(java.util.Arrays.asList(
            "state", "startInMinutes", "createdDaysAgo", "zone", "labelCodes", "children", "playbacks",
            "authorId", "minutesAgo", "endAt", "top", "daysAgo", "playUrl", "streams"));
    private static final Pattern PHONE = Pattern.compile("^1[345789]\\d{9}$");

    interface Handler {
        Reply handle(Request r);
    }

    /** A handler for logged-in users only. */
    interface UserHandler {
        Reply handle(Request r, User u);
    }

    private final Store s;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<Pattern, Handler> patterns = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    Routes(Store store) {
        this.s = store;
        registerConfigAndNews();
        registerCourses();
        registerTeachersAndLists();
        registerMine();
        registerAccount();
        registerLive();
        registerPelvador();
        registerFiles();
    }

    Reply dispatch(Request r) {
        String path = r.path.replaceAll("/{2,}", "/");
        Handler h = exact.get(path);
        if (h == null) {
            for (Map.Entry<Pattern, Handler> e : patterns.entrySet()) {
                Matcher m = e.getKey().matcher(path);
                if (m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        r.params.put("$" + i, m.group(i));
                    }
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) {
            return Reply.json(fail(404, "Not found: " + path)).status(404);
        }
        return h.handle(r);
    }

    // =====================================================================================
    // wrappers
    // =====================================================================================

    private JsonObject wrap(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("currentTime", System.currentTimeMillis());
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private Reply ok(JsonElement data) {
        return Reply.json(wrap(1, "success", data));
    }

    private Reply okMsg(String msg, JsonElement data) {
        return Reply.json(wrap(1, msg, data));
    }

    private JsonObject fail(int code, String msg) {
        return wrap(code, msg, null);
    }

    private Reply error(int code, String msg) {
        return Reply.json(fail(code, msg));
    }

    private Reply loginFirst() {
        return error(TOKEN_EXPIRED, "Login expired, please log in again");
    }

    /** The page the request asks for (pageNo, pageSize: 10 unless given). */
    private static JsonArray page(List<JsonObject> all, Request r) {
        return page(all, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    private static JsonArray page(List<JsonObject> all, int pageNo, int pageSize) {
        List<JsonObject> out = new ArrayList<>();
        if (pageSize <= 0) {
            out.addAll(all);
        } else {
            int from = Math.max(0, (Math.max(pageNo, 1) - 1) * pageSize);
            for (int i = from; i < all.size() && i < from + pageSize; i++) {
                out.add(all.get(i));
            }
        }
        return Store.array(out);
    }

    private Session session(Request r) {
        return s.session(r.p("token"), r.p("userToken"), r.p("snapCookie"), r.p("stateCookie"));
    }

    private User user(Request r) {
        Session ss = session(r);
        return ss == null ? null : ss.user;
    }

    /** Without a live login the handler is not called: the answer is TOKEN_EXPIRED. */
    private Handler signedIn(UserHandler h) {
        return r -> {
            User u = user(r);
            return u == null ? loginFirst() : h.handle(r, u);
        };
    }

    private static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : SERVER_ONLY) {
            c.remove(k);
        }
        return c;
    }

    // =====================================================================================
    // bean views
    // =====================================================================================

    /** CourseTeacher */
    private JsonObject teacherBean(String teacherNo) {
        JsonObject t = s.teachers.get(teacherNo);
        JsonObject b = new JsonObject();
        if (t == null) {
            b.addProperty("teacherNo", teacherNo);
            return b;
        }
        for (String k : new String[]{"teacherNo", "name", "headPhoto", "backImgUrl", "introduction", "shortIntroduction",
                "hxTeacherId", "newsAuthorId", "point"}) {
            b.addProperty(k, str(t, k));
        }
        b.addProperty("sortNum", num(t, "sortNum"));
        b.addProperty("status", num(t, "status"));
        return b;
    }

    /** CourseData, with what this user has done to it. */
    private JsonObject courseView(JsonObject c, User u) {
        JsonObject v = strip(c);
        String no = str(c, "courseNo");
        long created = s.createTime(c);
        v.addProperty("courseName", str(c, "name"));
        v.addProperty("createTime", created);
        v.addProperty("updateTime", created);
        v.addProperty("sortTimestamp", created);
        v.addProperty("currentTime", System.currentTimeMillis());
        v.addProperty("teacherName", teacherName(str(c, "teacherNo")));
        v.add("teacherBean", teacherBean(str(c, "teacherNo")));
        String state = str(c, "state");
        if (!state.isEmpty()) {
            long start = s.startTime(c);
            v.addProperty("startTime", start);
            v.addProperty("currentDay", Store.day(start));
            String time = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(start));
            v.addProperty("showDate", Store.date(start) + " " + time);
            v.addProperty("showTime", time);
            v.addProperty("inLive", "live".equals(state) ? 1 : 0);
            v.addProperty("status", "live".equals(state) ? 1 : "preview".equals(state) ? 2 : 3);
        }
        v.addProperty("isBespeak", u != null && u.bookings.containsKey(no) ? 1 : 0);
        v.addProperty("subscribed", u != null && u.bookings.containsKey(no) ? 1 : 0);
        v.addProperty("progress", progressOf(u, no));
        boolean right = s.hasRight(c, u);
        JsonObject attrs = v.has("attributes") ? v.getAsJsonObject("attributes") : new JsonObject();
        attrs.addProperty("hasRight", right ? "1" : "0");
        v.add("attributes", attrs);
        JsonObject hx = v.has("hxAttributes") ? v.getAsJsonObject("hxAttributes") : new JsonObject();
        hx.addProperty("hasRight", right ? 1 : 0);
        if (!state.isEmpty()) {
            hx.addProperty("classBeginTime", s.startTime(c));
            hx.addProperty("classEndTime", s.startTime(c) + 60 * MINUTE);
            hx.addProperty("classStatus", "live".equals(state) ? 1 : "preview".equals(state) ? 0 : 2);
            if ("history".equals(state)) {
                hx.addProperty("playTime", s.startTime(c));
                // ClassInfo, read by the past-lives rows: name, picture, time, length of its recording
                JsonArray playbacks = Store.items(c, "playbacks");
                JsonObject classInfo = new JsonObject();
                classInfo.addProperty("courseName", str(c, "name"));
                classInfo.addProperty("image", str(c, "image"));
                classInfo.addProperty("playTime", s.startTime(c));
                classInfo.addProperty("classDuration",
                        playbacks.size() == 0 ? 0 : num(playbacks.get(0).getAsJsonObject(), "classDuration"));
                v.add("classInfo", classInfo);
            }
        }
        v.add("hxAttributes", hx);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"teacherNo", "courseNo", "image", "name", "shortIntroduction", "introduction"}) {
            info.addProperty(k, str(c, k));
        }
        info.addProperty("courseType", num(c, "courseType"));
        info.addProperty("duration", num(c, "duration"));
        info.addProperty("sonCourseNum", num(c, "sonCourseNum"));
        info.addProperty("source", num(c, "source"));
        info.add("teacherBean", teacherBean(str(c, "teacherNo")));
        info.add("attributes", attrs.deepCopy());
        v.add("courseInfo", info);
        return v;
    }

    private static int progressOf(User u, String courseNo) {
        return u == null ? 0 : u.progress.getOrDefault(courseNo, 0);
    }

    private String teacherName(String teacherNo) {
        return str(s.teachers.get(teacherNo), "name");
    }

    private List<JsonObject> views(List<JsonObject> cs, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cs) {
            out.add(courseView(c, u));
        }
        return out;
    }

    /** SyntheticalListBean (rank, coupon courses): the CourseData view plus its rank number. */
    private JsonObject synthetic(JsonObject c, User u) {
        JsonObject v = courseView(c, u);
        v.addProperty("num", num(c, "viewNum"));
        v.remove("courseInfo");
        return v;
    }

    /** CourseVideoBean (detail of a course or of one of its sections). */
    private JsonObject videoBean(JsonObject c, User u) {
        JsonObject top = s.topCourse(str(c, "courseNo"));
        if (top == null) {
            top = c;
        }
        boolean section = top != c;
        JsonObject v = courseView(top, u);
        v.remove("teacherBean");
        v.remove("courseInfo");
        v.remove("labels");
        v.remove("activities");
        v.remove("updLock");
        JsonObject hx = v.getAsJsonObject("hxAttributes");
        if (section) {
            v.addProperty("courseNo", str(c, "courseNo"));
            v.addProperty("name", str(c, "name"));
            v.addProperty("parentNo", str(top, "courseNo"));
            v.addProperty("duration", num(c, "duration"));
            v.addProperty("sonCourseNum", 0);
            hx.addProperty("pelvadorActivityId", num(c, "pelvadorActivityId"));
            String no = str(c, "courseNo");
            v.addProperty("progress", progressOf(u, no));
        }
        v.addProperty("pelvadorActivityId", num(hx, "pelvadorActivityId"));
        v.addProperty("pelvadorAuthKey", str(hx, "pelvadorAuthKey"));
        v.addProperty("source", num(top, "source"));
        v.addProperty("trialDuration", num(top, "trialDuration"));
        JsonObject attrs = v.getAsJsonObject("attributes");
        attrs.addProperty("detailImage", str(top, "image"));
        attrs.addProperty("isShow", "1");
        attrs.addProperty("status", "1");
        attrs.addProperty("deleted", "0");
        return v;
    }

    private static boolean inZone(JsonObject c, String zone) {
        return Store.has(c, "zone", zone);
    }

    private static boolean isState(JsonObject c, String state) {
        return state.equals(str(c, "state"));
    }

    private List<JsonObject> courses(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.courses.values()) {
            if (filter.test(c)) {
                out.add(c);
            }
        }
        return out;
    }

    private void newestFirst(List<JsonObject> cs) {
        cs.sort(Comparator.comparingLong(c -> -s.createTime(c)));
    }

    private void latestStartFirst(List<JsonObject> cs) {
        cs.sort(Comparator.comparingLong(c -> -s.startTime(c)));
    }

    private void soonestFirst(List<JsonObject> cs) {
        cs.sort(Comparator.comparingLong(c -> s.startTime(c)));
    }

    // =====================================================================================
    // ConfigApi, NewsApi, QuestionApi, UpdateApi, PushTokenApi, feedback
    // =====================================================================================

    private void registerConfigAndNews() {
        exact.put("/api/1/config/analysis", r -> {
            JsonObject config = s.seed.getAsJsonObject("config");
            String key = r.p("key", "");
            JsonObject data = new JsonObject();
            if ("eduSearchTooltip".equals(key)) {
                data.addProperty("tooltip", str(config, key));
            } else if ("eduCustomerServicePhone".equals(key)) {
                data.addProperty("phone", str(config, key));
            } else if (config.has(key)) {
                data.addProperty("value", str(config, key));
            } else {
                return error(0, "Unknown key");
            }
            return ok(data);
        });

        exact.put("/api/1/android/news/list", r -> {
            String column = r.p("columnCodes", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : s.news) {
                boolean match = false;
                for (String code : column.split(",")) {
                    match |= Store.has(n, "columnCodes", code.trim());
                }
                if (match) {
                    list.add(n);
                }
            }
            return ok(newsPage(list, r));
        });

        exact.put("/api/1/android/author/news/list", r -> {
            String author = r.p("authorId", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : s.news) {
                if (author.equals(str(n, "authorId"))) {
                    list.add(n);
                }
            }
            return ok(newsPage(list, r));
        });

        exact.put("/api/1/android/news/content", r -> {
            int id = r.i("id", -1);
            for (JsonObject n : s.news) {
                if (num(n, "id") == id) {
                    return ok(newsView(n));
                }
            }
            return error(0, "No such article");
        });

        exact.put("/api/1/question/android/pageList", r -> {
            boolean top = r.i("first", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (!top || q.get("top").getAsBoolean()) {
                    list.add(strip(q));
                }
            }
            return ok(page(list, r.i("pageNo", 1), r.i("pageSize", 20)));
        });

        exact.put("/api/1/survey/android/get", r -> ok(s.seed.getAsJsonObject("questionnaire").deepCopy()));

        exact.put("/api/1/version/check", r -> {
            JsonObject u = s.seed.getAsJsonObject("update");
            JsonObject data = new JsonObject();
            String version = str(u, "version");
            data.addProperty("version", version);
            data.addProperty("description", str(u, "description"));
            data.addProperty("downloadUrl", "{base}/download/edu-" + version + ".apk");
            boolean newer = compareVersions(version, r.p("version", "0")) > 0;
            data.addProperty("enable", newer ? num(u, "enable") : 0);
            data.addProperty("force", num(u, "force"));
            return ok(data);
        });

        exact.put("/api/1/android/save/pushtoken", r -> {
            if (r.p("deviceId", "").isEmpty() || r.p("deviceToken", "").isEmpty()) {
                return error(0, "deviceId and deviceToken are required");
            }
            Map<String, String> reg = new HashMap<>();
            for (String k : new String[]{"deviceToken", "token", "userType", "appId", "serverId", "appVersion"}) {
                reg.put(k, r.p(k, ""));
            }
            s.pushTokens.put(r.p("deviceId"), reg);
            return ok(null);
        });

        exact.put("/api/1/android/customer/feedback", r -> {
            Map<String, String> f = new HashMap<>(r.params);
            int images = 0;
            for (Request.Part p : r.parts) {
                if (p.filename != null) {
                    images++;
                } else if (p.name == null) {
                    f.put("part" + f.size(), new String(p.data, StandardCharsets.UTF_8));
                }
            }
            f.put("images", String.valueOf(images));
            s.feedback.add(f);
            return okMsg("Thanks for your feedback", null);
        });
    }

    private JsonObject newsView(JsonObject n) {
        JsonObject v = strip(n);
        long at = s.startedAt - num(n, "minutesAgo") * MINUTE;
        v.addProperty("showTime", at);
        v.addProperty("publishTime", at);
        v.addProperty("createTime", at);
        v.addProperty("updateTime", at);
        v.addProperty("sortTimestamp", at);
        v.addProperty("currentTime", System.currentTimeMillis());
        v.addProperty("publishStatus", 1);
        if (!v.has("attribute")) {
            v.add("attribute", new JsonObject());
        }
        if (!v.has("author")) {
            v.add("author", new JsonObject());
        }
        return v;
    }

    /** Newest first; sortTimestamp = the last item's cursor of the previous page; limit = page size. */
    private JsonArray newsPage(List<JsonObject> list, Request r) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject n : list) {
            views.add(newsView(n));
        }
        views.sort(Comparator.comparingLong(v -> -v.get("sortTimestamp").getAsLong()));
        String cursor = r.p("sortTimestamp", "");
        int limit = r.i("limit", 10);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : views) {
            if (!cursor.isEmpty() && v.get("sortTimestamp").getAsLong() >= Long.parseLong(cursor.trim())) {
                continue;
            }
            if (out.size() < limit) {
                out.add(v);
            }
        }
        return Store.array(out);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i]) : 0;
            int q = i < y.length ? parseIntOr(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseIntOr(String v) {
        try {
            return Integer.parseInt(v.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // =====================================================================================
    // CourseApi, CourseDetailApi (and the shared course detail path of the live CourseApi)
    // =====================================================================================

    private void registerCourses() {
        exact.put("/api/course/1/education/android/course/label/typeScreen", r -> {
            int type = r.i("type", 0);
            if (type == 0) {
                return ok(s.seed.getAsJsonArray("categories").deepCopy());
            } else if (type == 2) {
                return ok(s.seed.getAsJsonArray("filterGroups").deepCopy());
            }
            return ok(new JsonArray());
        });

        exact.put("/api/course/1/education/android/course/label/list", r -> {
            JsonObject screen;
            try {
                String text = r.p("screen", "{}");
                screen = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return error(0, "Bad screen");
            }
            List<JsonObject> list = courses(c -> c.has("labelCodes") && matchesScreen(c, screen));
            int sort = r.i("sort", 0);
            if (sort == 1) {
                newestFirst(list);
            } else if (sort == 2) {
                list.sort(Comparator.comparingLong(c -> -num(c, "viewNum")));
            }
            return ok(page(views(list, user(r)), r));
        });

        exact.put("/api/course/1/education/android/search/fuzzy/search", r -> {
            String keyword = r.p("keyWord", "").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                return ok(new JsonArray());
            }
            String[] keys = r.p("keys", "courseName,title,introduction,content,authorName").split(",");
            Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
            groups.put(1, new ArrayList<>());
            groups.put(2, new ArrayList<>());
            groups.put(3, new ArrayList<>());
            for (JsonObject c : s.courses.values()) {
                if (matchesKeyword(c, keyword, keys)) {
                    long t = num(c, "courseType");
                    groups.get(t == 0 || t == 2 ? 1 : t == 1 ? 2 : 3).add(c);
                }
            }
            int type = r.i("type", 0);
            boolean first = r.i("first", 0) == 1;
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
                if (type != 0 && type != g.getKey()) {
                    continue;
                }
                List<JsonObject> items = g.getValue();
                // the first search shows up to three per group, each group followed by its "more"
                out.addAll(first && type == 0 ? items.subList(0, Math.min(3, items.size())) : items);
            }
            int pageNo = r.i("pageNo", 1);
            if (first && type == 0) {
                return ok(pageNo <= 1 ? Store.array(views(out, user(r))) : new JsonArray());
            }
            return ok(page(views(out, user(r)), pageNo, 10));
        });

        exact.put("/api/course/1/education/android/home/core/course/detail", r -> {
            JsonObject c = s.course(r.p("courseNo"));
            if (c == null) {
                return error(0, "No such course");
            }
            User u = user(r);
            if (u != null) {
                seen(u, c);
            }
            return ok(videoBean(c, u));
        });

        exact.put("/api/1/android/course/getCourseDetail", r -> {
            int id = r.i("courseId", -1);
            for (JsonObject c : s.courses.values()) {
                if (num(c, "id") == id) {
                    return ok(videoBean(c, user(r)));
                }
            }
            return error(0, "No such course");
        });

        exact.put("/api/course/1/education/android/course/subset/list", r -> {
            JsonObject c = s.courses.get(r.p("courseNo", ""));
            if (c == null) {
                return error(0, "No such course");
            }
            User u = user(r);
            JsonArray out = new JsonArray();
            if (c.has("children")) {
                for (JsonElement e : c.getAsJsonArray("children")) {
                    JsonObject child = e.getAsJsonObject();
                    JsonObject v = new JsonObject();
                    String no = str(child, "courseNo");
                    v.addProperty("courseNo", no);
                    v.addProperty("name", str(child, "name"));
                    v.addProperty("parentNo", str(c, "courseNo"));
                    v.addProperty("teacherNo", str(c, "teacherNo"));
                    v.addProperty("teacherName", teacherName(str(c, "teacherNo")));
                    v.addProperty("courseType", num(c, "courseType"));
                    v.addProperty("image", str(c, "image"));
                    v.addProperty("payment", num(c, "payment"));
                    v.addProperty("price", (int) dbl(c, "price"));
                    v.addProperty("voidPrice", (int) dbl(c, "voidPrice"));
                    v.addProperty("priceUnit", str(c, "priceUnit"));
                    v.addProperty("duration", num(child, "duration"));
                    v.addProperty("progress", progressOf(u, no));
                    v.addProperty("source", num(c, "source"));
                    v.addProperty("createTime", s.createTime(c));
                    JsonObject attrs = child.has("attributes") ? child.getAsJsonObject("attributes").deepCopy() : new JsonObject();
                    attrs.addProperty("price", String.valueOf((int) dbl(c, "price")));
                    v.add("attributes", attrs);
                    out.add(v);
                }
            }
            return ok(out);
        });

        exact.put("/api/1/user/android/permission", signedIn((r, u) -> {
            JsonObject c = s.course(r.p("courseNo"));
            if (c == null) {
                return error(0, "No such course");
            }
            JsonObject data = new JsonObject();
            data.addProperty("courseNo", str(c, "courseNo"));
            data.addProperty("teacherNo", str(c, "teacherNo"));
            data.addProperty("username", u.nickname);
            data.addProperty("id", u.id);
            data.addProperty("permission", s.hasRight(c, u) ? 1 : 0);
            data.addProperty("startTime", 0);
            data.addProperty("endTime", 0);
            data.addProperty("updateTime", System.currentTimeMillis());
            return ok(data);
        }));

        exact.put("/api/teacher/1/education/android/home/vip/course/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.teachers.values()) {
                String no = str(t, "teacherNo");
                List<JsonObject> vip = courses(c -> inZone(c, "vip") && no.equals(str(c, "teacherNo")));
                if (!vip.isEmpty()) {
                    JsonObject area = new JsonObject();
                    area.addProperty("backImgUrl", str(t, "backImgUrl"));
                    area.addProperty("name", str(t, "name"));
                    area.add("courseBeanList", Store.array(views(vip, user(r))));
                    out.add(area);
                }
            }
            return ok(out);
        });

        // my schedule: trailers by day, booking (also EducationApi.orderPreCourse), progress
        exact.put("/api/course/1/education/android/trailer/course/list", r -> {
            User u = user(r);
            String day = r.p("day", "");
            if (day.isEmpty()) {
                day = Store.day(System.currentTimeMillis());
            }
            JsonObject data = new JsonObject();
            JsonArray days = new JsonArray();
            JsonArray repeat = new JsonArray();
            JsonArray none = new JsonArray();
            long today = System.currentTimeMillis();
            for (int i = 0; i < 7; i++) {
                String d = Store.day(today + i * DAY);
                days.add(d);
                final String fd = d;
                if (courses(c -> isState(c, "preview") && fd.equals(s.trailerDay(c))).isEmpty()) {
                    none.add(d);
                }
                if (u != null && u.bookings.containsValue(d)) {
                    repeat.add(d);
                }
            }
            data.add("days", days);
            data.add("repeatDay", repeat);
            data.add("noneDays", none);
            final String fday = day;
            List<JsonObject> trailers = courses(c -> isState(c, "preview") && fday.equals(s.trailerDay(c)));
            soonestFirst(trailers);
            JsonArray list = new JsonArray();
            JsonArray mine = new JsonArray();
            for (JsonObject c : trailers) {
                JsonObject t = new JsonObject();
                t.addProperty("courseNo", str(c, "courseNo"));
                t.addProperty("courseType", num(c, "courseType"));
                t.addProperty("name", str(c, "name"));
                t.addProperty("payment", num(c, "payment"));
                t.addProperty("shortIntroduction", str(c, "shortIntroduction"));
                t.addProperty("startTime", s.startTime(c));
                t.addProperty("endTime", s.startTime(c) + 60 * MINUTE);
                boolean booked = u != null && u.bookings.containsKey(str(c, "courseNo"));
                t.addProperty("subscribed", booked ? 1 : 0);
                JsonObject tb = new JsonObject();
                tb.addProperty("name", teacherName(str(c, "teacherNo")));
                t.add("teacherBean", tb);
                list.add(t);
                if (booked) {
                    JsonObject m = t.deepCopy();
                    m.remove("courseNo");
                    m.remove("courseType");
                    m.remove("payment");
                    m.remove("subscribed");
                    mine.add(m);
                }
            }
            data.add("myCourse", mine);
            data.add("courseTrailer", list);
            return ok(data);
        });

        exact.put("/api/course/1/education/android/trailer/course/appoint", signedIn(this::book));

        exact.put("/api/course/1/education/android/user/course/progress", signedIn((r, u) -> {
            JsonObject c = s.course(r.p("courseNo"));
            if (c == null) {
                return error(0, "No such course");
            }
            int progress = Math.max(0, Math.min(100, r.i("progress", 0)));
            u.progress.put(str(c, "courseNo"), progress);
            JsonObject top = s.topCourse(str(c, "courseNo"));
            if (top != null && top != c) {
                u.progress.put(str(top, "courseNo"), progress);
            }
            seen(u, c);
            return okMsg("Progress saved", null);
        }));
    }

    /** Every non-empty key must match: top-category keys together (any of them), filter keys each. */
    private boolean matchesScreen(JsonObject c, JsonObject screen) {
        Set<String> topGroups = new HashSet<>();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            topGroups.add(str(e.getAsJsonObject(), "groupCode"));
        }
        boolean anyTopKey = false;
        boolean topMatch = false;
        for (Map.Entry<String, JsonElement> e : screen.entrySet()) {
            boolean match = matchesGroup(c, e.getKey(), e.getValue());
            boolean isTop = topGroups.contains(e.getKey()) || "category".equals(e.getKey());
            if (isTop) {
                anyTopKey = true;
                topMatch |= match;
            } else if (!match) {
                return false;
            }
        }
        return !anyTopKey || topMatch;
    }

    private boolean matchesGroup(JsonObject c, String group, JsonElement value) {
        List<String> codes = new ArrayList<>();
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                codes.add(e.getAsString());
            }
        } else if (value.isJsonPrimitive()) {
            codes.add(value.getAsString());
        }
        if (codes.isEmpty()) {
            codes.addAll(labelsOfGroup(group));
        }
        for (String code : codes) {
            if (Store.has(c, "labelCodes", code)) {
                return true;
            }
        }
        return false;
    }

    private List<String> labelsOfGroup(String group) {
        List<String> out = new ArrayList<>();
        for (String key : new String[]{"categories", "filterGroups"}) {
            for (JsonElement e : s.seed.getAsJsonArray(key)) {
                JsonObject g = e.getAsJsonObject();
                for (JsonElement l : g.getAsJsonArray("labels")) {
                    JsonObject label = l.getAsJsonObject();
                    if (group.equals(str(g, "groupCode")) || group.equals(str(label, "groupCode"))) {
                        out.add(str(label, "code"));
                    }
                }
            }
        }
        return out;
    }

    private boolean matchesKeyword(JsonObject c, String keyword, String[] keys) {
        for (String key : keys) {
            List<String> fields = new ArrayList<>();
            switch (key.trim()) {
                case "courseName":
                case "title":
                    fields.add(str(c, "name"));
                    break;
                case "introduction":
                    fields.add(str(c, "introduction"));
                    fields.add(str(c, "shortIntroduction"));
                    break;
                case "content":
                    fields.add(str(c, "content"));
                    break;
                case "authorName":
                    fields.add(teacherName(str(c, "teacherNo")));
                    fields.add(str(c, "newsAuthorName"));
                    break;
                default:
                    fields.add(str(c, key.trim()));
            }
            for (String f : fields) {
                if (f.toLowerCase(Locale.ROOT).contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void seen(User u, JsonObject c) {
        JsonObject top = s.topCourse(str(c, "courseNo"));
        String no = str(top != null ? top : c, "courseNo");
        u.history.remove(no);
        u.history.put(no, System.currentTimeMillis());
    }

    /** Booking a trailer (EducationApi.orderPreCourse and CourseApi.appointCourse share this path). */
    private Reply book(Request r, User u) {
        JsonObject c = s.courses.get(r.p("courseNo", ""));
        if (c == null) {
            return error(0, "No such course");
        }
        if (u.phone.isEmpty()) {
            return error(NEED_PHONE, "Please bind your phone first");
        }
        if (!s.hasRight(c, u)) {
            JsonObject hx = c.getAsJsonObject("hxAttributes");
            JsonObject pre = new JsonObject();
            pre.addProperty("productId", String.valueOf(num(hx, "productId")));
            pre.addProperty("groupId", String.valueOf(num(hx, "groupId")));
            pre.addProperty("priceId", num(hx, "priceId"));
            pre.addProperty("courseType", num(c, "courseType"));
            return Reply.json(wrap(NEED_PURCHASE, "Please buy this course first", pre));
        }
        if (!isState(c, "preview")) {
            return error(0, "This course can't be booked");
        }
        String day = r.p("trailerDay", "");
        u.bookings.put(str(c, "courseNo"), day.isEmpty() ? s.trailerDay(c) : day);
        return okMsg("Booked", null);
    }

    // =====================================================================================
    // EducationApi lists: home, teachers, lives, rank, points, barrages, coupons' courses
    // =====================================================================================

    private void registerTeachersAndLists() {
        exact.put("/api/course/1/education/android/home/course/list",
                r -> ok(Store.array(views(courses(c -> inZone(c, "home")), user(r)))));
        exact.put("/api/course/1/education/android/home/open/course/list",
                r -> ok(Store.array(views(courses(c -> inZone(c, "open") && isState(c, "live")), user(r)))));
        exact.put("/api/course/1/education/android/home/picture/course/list",
                r -> ok(Store.array(views(courses(c -> inZone(c, "picture") && isState(c, "live")), user(r)))));
        exact.put("/api/course/1/education/android/home/experience/course/list",
                r -> ok(Store.array(views(courses(c -> inZone(c, "experience") && isState(c, "live")), user(r)))));
        exact.put("/api/course/1/education/android/open/course/trailer/list", r -> previews("open", r));
        exact.put("/api/course/1/education/android/picture/course/trailer/list", r -> previews("picture", r));
        exact.put("/api/course/1/education/android/experience/course/trailer/list", r -> previews("experience", r));

        exact.put("/api/course/1/education/android/class/history/list", r -> {
            String code = r.p("code", "");
            String zone = "edu_app_gkk".equals(code) ? "open" : "edu_app_twb".equals(code) ? "picture"
                    : "edu_app_tyq".equals(code) ? "experience" : null;
            if (zone == null) {
                return error(0, "Unknown code");
            }
            List<JsonObject> list = courses(c -> inZone(c, zone) && isState(c, "history"));
            latestStartFirst(list);
            return ok(pageIfAsked(views(list, user(r)), r));
        });

        exact.put("/api/course/1/android/rankList", r -> {
            List<JsonObject> list = courses(c -> num(c, "courseType") != 1);
            list.sort(Comparator.comparingLong(c -> -num(c, "viewNum")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list) {
                out.add(synthetic(c, user(r)));
            }
            return ok(page(out, r));
        });

        exact.put("/api/course/1/android/record", r -> {
            String id = r.p("id", "");
            String field = r.p("field", "click");
            String counter = "view".equals(field) ? "viewNum" : "clickNum";
            JsonObject c = s.topCourse(id);
            if (c != null) {
                c.addProperty(counter, num(c, counter) + 1);
                return ok(null);
            }
            for (JsonObject n : s.news) {
                if (String.valueOf(num(n, "id")).equals(id)) {
                    n.addProperty("hitCount", num(n, "hitCount") + 1);
                    return ok(null);
                }
            }
            return error(0, "Nothing to count for " + id);
        });

        exact.put("/api/teacher/1/education/android/home/teacher/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.teachers.values()) {
                String no = str(t, "teacherNo");
                List<JsonObject> own = courses(c -> no.equals(str(c, "teacherNo")) && str(c, "state").isEmpty());
                if (own.isEmpty()) {
                    continue;
                }
                newestFirst(own);
                JsonObject v = teacherCommon(t);
                v.addProperty("specialPhoto", str(t, "specialPhoto"));
                v.add("courseBeanList", Store.array(views(own, user(r))));
                v.add("label", new JsonArray());
                v.add("labels", new JsonArray());
                out.add(v);
            }
            return ok(out);
        });

        exact.put("/api/teacher/1/education/android/home/core/teacher/detail", r -> {
            JsonObject t = s.teachers.get(r.p("teacherNo", ""));
            if (t == null) {
                return error(0, "No such teacher");
            }
            String no = str(t, "teacherNo");
            List<JsonObject> own = courses(c -> no.equals(str(c, "teacherNo")));
            newestFirst(own);
            JsonObject v = teacherCommon(t);
            v.addProperty("backImgUrl", str(t, "backImgUrl"));
            v.addProperty("hxTeacherId", str(t, "hxTeacherId"));
            v.addProperty("point", str(t, "point"));
            v.add("courseBeanList", Store.array(views(own, user(r))));
            JsonObject counts = new JsonObject();
            counts.addProperty("studentCount", num(t, "studentCount"));
            counts.addProperty("courseCount", own.size());
            counts.addProperty("newsCount", articlesOf(t).size());
            v.add("newsCourseCount", counts);
            return ok(v);
        });

        exact.put("/api/teacher/1/education/android/teacher/top/course/list", r -> {
            String no = r.p("teacherNo", "");
            List<JsonObject> list = courses(c -> no.equals(str(c, "teacherNo"))
                    && (num(c, "courseType") == 0 || num(c, "courseType") == 2));
            newestFirst(list);
            return ok(page(views(list, user(r)), r));
        });

        exact.put("/api/teacher/1/education/android/teacher/top/course/news/list", r -> {
            String no = r.p("teacherNo", "");
            List<JsonObject> list = courses(c -> no.equals(str(c, "teacherNo")) && num(c, "courseType") == 1);
            newestFirst(list);
            return ok(page(views(list, user(r)), r));
        });

        exact.put("/api/teacher/1/education/android/teacher/top/course/live/list",
                r -> ok(Store.array(views(teacherLives(r, "live", "ggk".equals(r.p("type"))), user(r)))));

        exact.put("/api/teacher/1/education/android/teacher/top/course/trailer/list", r -> {
            List<JsonObject> list = teacherLives(r, "preview", "ggk".equals(r.p("type")));
            soonestFirst(list);
            return ok(Store.array(views(list, user(r))));
        });

        exact.put("/api/course/1/education/android/teacher/class/history/list", r -> {
            List<JsonObject> list = teacherLives(r, "history", "0".equals(r.p("type")));
            latestStartFirst(list);
            return ok(pageIfAsked(views(list, user(r)), r));
        });

        exact.put("/api/course/1/education/android/get/important/points", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.teachers.values()) {
                String no = str(t, "teacherNo");
                JsonObject v = teacherCommon(t);
                for (String k : new String[]{"headPhoto", "specialPhoto", "backImgUrl", "hxTeacherId", "point"}) {
                    v.addProperty(k, str(t, k));
                }
                List<JsonObject> own = courses(c -> no.equals(str(c, "teacherNo")));
                List<JsonObject> live = new ArrayList<>();
                List<JsonObject> past = new ArrayList<>();
                int articles = 0;
                for (JsonObject c : own) {
                    long type = num(c, "courseType");
                    if (type == 1) {
                        articles++;
                    } else if ((type == 4 || type == 5) && isState(c, "live")) {
                        live.add(c);
                    } else if ((type == 4 || type == 5) && isState(c, "history")) {
                        past.add(c);
                    }
                }
                latestStartFirst(past);
                v.addProperty("articleNum", articles);
                v.addProperty("courseNum", own.size() - articles);
                v.addProperty("liveCourses", !live.isEmpty() ? 1 : !past.isEmpty() ? 2 : 3);
                JsonObject points = new JsonObject();
                points.addProperty("point", str(t, "point"));
                points.addProperty("teacherNo", no);
                points.addProperty("timeStamp", s.startedAt - 30 * MINUTE);
                v.add("points", points);
                JsonObject c = !live.isEmpty() ? live.get(0) : !past.isEmpty() ? past.get(0) : null;
                JsonObject attrs = new JsonObject();
                if (c != null) {
                    JsonObject hx = c.getAsJsonObject("hxAttributes");
                    attrs.addProperty("playTime", s.startTime(c));
                    attrs.addProperty("id", String.valueOf(num(hx, "id")));
                    attrs.addProperty("refId", str(c, "refId"));
                    attrs.addProperty("source", num(c, "source"));
                    attrs.addProperty("courseType", num(c, "courseType"));
                    attrs.addProperty("roomId", str(c.getAsJsonObject("attributes"), "roomId"));
                    attrs.addProperty("courseNo", str(c, "courseNo"));
                    attrs.addProperty("priceId", String.valueOf(num(hx, "priceId")));
                }
                v.add("attributes", attrs);
                out.add(v);
            }
            return ok(out);
        });

        exact.put("/api/1/barrage/android/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("barrages")) {
                out.add(e.deepCopy());
            }
            return ok(out);
        });

        exact.put("/api/course/1/education/android/course/info/list", r -> {
            String nos = r.p("courseNos", "").trim();
            String teacherNo = r.p("teacherNo", "").trim();
            List<JsonObject> list = new ArrayList<>();
            if (!nos.isEmpty()) {
                for (String no : nos.split(",")) {
                    JsonObject c = s.courses.get(no.trim());
                    if (c != null) {
                        list.add(c);
                    }
                }
            } else if (!teacherNo.isEmpty()) {
                list = courses(c -> teacherNo.equals(str(c, "teacherNo")) && num(c, "payment") == 1);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list) {
                out.add(synthetic(c, user(r)));
            }
            return ok(page(out, r));
        });

        exact.put("/api/course/1/education/android/others/course/list", r -> {
            Set<String> nos = new HashSet<>(java.util.Arrays.asList(r.p("courseNos", "").split(",")));
            Set<String> teachersOf = new HashSet<>();
            for (String no : nos) {
                JsonObject c = s.courses.get(no.trim());
                if (c != null) {
                    teachersOf.add(str(c, "teacherNo"));
                }
            }
            return ok(Store.array(views(courses(c -> !nos.contains(str(c, "courseNo"))
                    && teachersOf.contains(str(c, "teacherNo"))), user(r))));
        });
    }

    private JsonObject teacherCommon(JsonObject t) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"teacherNo", "name", "headPhoto", "shortIntroduction", "introduction", "newsAuthorId"}) {
            v.addProperty(k, str(t, k));
        }
        long created = s.createTime(t);
        v.addProperty("createTime", created);
        v.addProperty("updateTime", created);
        v.addProperty("sortNum", num(t, "sortNum"));
        v.addProperty("status", num(t, "status"));
        return v;
    }

    private List<JsonObject> articlesOf(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : s.news) {
            if (str(t, "newsAuthorId").equals(str(n, "authorId"))) {
                out.add(n);
            }
        }
        return out;
    }

    /** A teacher's lives (types 4 and 5) in one state: open classes, or the others. */
    private List<JsonObject> teacherLives(Request r, String state, boolean openClasses) {
        String no = r.p("teacherNo", "");
        return courses(c -> no.equals(str(c, "teacherNo")) && isState(c, state)
                && (num(c, "courseType") == 4 || num(c, "courseType") == 5)
                && (num(c, "openClass") == 1) == openClasses);
    }

    private Reply previews(String zone, Request r) {
        List<JsonObject> list = courses(c -> inZone(c, zone) && isState(c, "preview"));
        soonestFirst(list);
        return ok(Store.array(views(list, user(r))));
    }

    private JsonArray pageIfAsked(List<JsonObject> list, Request r) {
        if (r.p("pageNo") == null) {
            return Store.array(list);
        }
        return page(list, r);
    }

    // =====================================================================================
    // EduApi / EducationApi: the user's own courses, history, coupons, orders, cards, advisers
    // =====================================================================================

    private void registerMine() {
        patterns.put(Pattern.compile("/api/course/1/education/android/([^/]*)/studying/course/appoint"), r -> {
            Session ss = s.session(r.p("$1"));
            if (ss == null) {
                return loginFirst();
            }
            JsonObject c = s.courses.get(r.p("courseNo", ""));
            if (c == null) {
                return error(0, "No such course");
            }
            String no = str(c, "courseNo");
            if (!ss.user.myCourses.containsKey(no)) {
                ss.user.myCourses.put(no, 1);
            }
            return okMsg("Added to my courses", new JsonObject());
        });

        exact.put("/api/course/1/education/android/user/course/list", signedIn((r, u) -> {
            int status = r.i("status", 1);
            List<JsonObject> list = new ArrayList<>();
            if (status == 0) {
                for (Map.Entry<String, String> b : u.bookings.entrySet()) {
                    JsonObject v = courseView(s.courses.get(b.getKey()), u);
                    v.addProperty("currentDay", b.getValue());
                    list.add(v);
                }
            } else {
                List<String> nos = new ArrayList<>(u.myCourses.keySet());
                Collections.reverse(nos);
                for (String no : nos) {
                    if (u.myCourses.get(no) == status) {
                        list.add(courseView(s.courses.get(no), u));
                    }
                }
            }
            return ok(page(list, r));
        }));

        exact.put("/api/course/1/education/android/user/course/status", signedIn((r, u) -> {
            JsonObject c = s.courses.get(r.p("courseNo", ""));
            if (c == null) {
                return error(0, "No such course");
            }
            int status = r.i("status", 2);
            if (status != 1 && status != 2) {
                return error(0, "Unknown status");
            }
            String no = str(c, "courseNo");
            u.bookings.remove(no);
            u.myCourses.put(no, status);
            return okMsg(status == 2 ? "Marked as learned" : "Moved to learning", null);
        }));

        exact.put("/api/course/1/education/android/user/course/delete", signedIn((r, u) -> {
            String no = r.p("courseNo", "");
            String day = r.p("trailerDay", "");
            boolean removed = false;
            if (u.bookings.containsKey(no) && (day.isEmpty() || day.equals(u.bookings.get(no)))) {
                u.bookings.remove(no);
                removed = true;
            }
            if (!removed && u.myCourses.remove(no) != null) {
                removed = true;
            }
            return removed ? okMsg("Removed", null) : error(0, "Not in your courses");
        }));

        exact.put("/api/course/1/education/android/user/course/history", signedIn((r, u) -> {
            List<String> nos = new ArrayList<>(u.history.keySet());
            Collections.reverse(nos);
            List<JsonObject> list = new ArrayList<>();
            for (String no : nos) {
                JsonObject v = courseView(s.courses.get(no), u);
                v.addProperty("historyTime", u.history.get(no));
                list.add(v);
            }
            return ok(page(list, r));
        }));

        exact.put("/api/coupon/1/android/hxList", signedIn((r, u) -> {
            String status = r.p("couponStatus", "AVAILABLE");
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (JsonObject c : u.coupons) {
                if (status.equals(couponStatus(c))) {
                    JsonObject v = strip(c);
                    v.addProperty("coupon_status", status);
                    list.add(v);
                    total += couponAmount(c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("coupon_list", page(list, r));
            data.addProperty("totalCouponMoney", total);
            return ok(data);
        }));

        exact.put("/api/coupon/1/android/soon", signedIn((r, u) -> {
            int total = 0;
            int soon = 0;
            for (JsonObject c : u.coupons) {
                if ("AVAILABLE".equals(couponStatus(c))) {
                    total++;
                    if (num(c, "endAt") - System.currentTimeMillis() < 3 * DAY) {
                        soon++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", total);
            data.addProperty("number", soon);
            return ok(data);
        }));

        exact.put("/api/coupon/1/course/android/receiveCoupon", signedIn((r, u) -> {
            String no = r.p("courseNo", "");
            for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
                JsonObject template = e.getAsJsonObject();
                if (no.equals(str(template, "courseNo")) && "AVAILABLE".equals(str(template, "coupon_status"))) {
                    for (JsonObject mine : u.coupons) {
                        if (num(mine, "plan_id") == num(template, "plan_id") && "AVAILABLE".equals(couponStatus(mine))) {
                            return error(0, "You already have this coupon");
                        }
                    }
                    JsonObject c = s.coupon(template);
                    c.addProperty("coupon_id", num(template, "coupon_id") * 100 + u.coupons.size());
                    u.coupons.add(c);
                    return okMsg("Coupon received", new JsonObject());
                }
            }
            return error(0, "No coupon for this course");
        }));

        exact.put("/api/student/1/card/android/soon", signedIn((r, u) -> {
            if (u.card == null) {
                return ok(null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("endDate", num(u.card, "endDate"));
            return ok(data);
        }));

        exact.put("/api/student/1/education/android/card/list", r -> {
            User u = user(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("studentCards")) {
                JsonObject card = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                JsonObject cardBean = new JsonObject();
                cardBean.addProperty("tyqCourseNo", str(card, "tyqCourseNo"));
                cardBean.addProperty("name", str(card, "name"));
                v.add("studentCardBean", cardBean);
                JsonObject mine = new JsonObject();
                boolean owned = u != null && u.card != null && str(card, "cardNo").equals(str(u.card, "cardNo"));
                long end = owned ? num(u.card, "endDate") : 0;
                mine.addProperty("endDate", end);
                mine.addProperty("status", !owned ? 3 : end < System.currentTimeMillis() ? 2 : num(u.card, "status"));
                v.add("userStudentCardBean", mine);
                JsonObject tb = new JsonObject();
                tb.addProperty("specialPhoto", str(s.teachers.get(str(card, "teacherNo")), "specialPhoto"));
                v.add("teacherBean", tb);
                JsonObject ids = new JsonObject();
                ids.addProperty("groupId", num(card, "groupId"));
                ids.addProperty("productId", num(card, "productId"));
                ids.addProperty("priceId", num(card, "priceId"));
                v.add("coursedAttributesMap", ids);
                JsonObject attrs = new JsonObject();
                attrs.addProperty("image", str(card, "image"));
                attrs.addProperty("advertisement", gson.toJson(card.get("advertisement")));
                v.add("studentCardAttributesMap", attrs);
                out.add(v);
            }
            return ok(out);
        });

        exact.put("/api/order/1/android/purchaseHistory", signedIn((r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : u.orders) {
                list.add(strip(o));
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> -num(o, "orderid")));
            return ok(page(list, r));
        }));

        exact.put("/api/order/1/android/cancel", signedIn((r, u) -> {
            String id = r.p("orderId", "");
            for (JsonObject o : u.orders) {
                if (id.equals(String.valueOf(num(o, "orderid"))) || id.equals(str(o, "strorderid"))) {
                    if (num(o, "status") != 0) {
                        return error(0, "Only unpaid orders can be cancelled");
                    }
                    o.addProperty("status", 2);
                    o.addProperty("orderstatus", "Cancelled");
                    o.addProperty("operateName", "Order again");
                    o.addProperty("operateUrl", "");
                    return okMsg("Order cancelled", new JsonObject());
                }
            }
            return error(0, "No such order");
        }));

        patterns.put(Pattern.compile("/dispatch/rule/get/order/address/token/([^/]+)"), signedIn((r, u) -> {
            String channel = r.p("$1");
            if (!"single_h5".equals(channel) && !"package_h5".equals(channel)) {
                return error(0, "Unknown channel");
            }
            boolean pack = "package_h5".equals(channel);
            int productId = r.i("productId", 0);
            int priceId = r.i("priceId", 0);
            int groupId = r.i("groupId", 0);
            JsonObject product = product(pack, productId, priceId, groupId);
            if (product == null) {
                return error(0, "No such product");
            }
            s.order(u, product, pack, pack ? groupId : productId, priceId);
            JsonObject data = new JsonObject();
            data.addProperty("url", "{base}/h5/order/index.html?channel=" + channel + "&productId=" + productId
                    + "&priceId=" + priceId + "&groupId=" + groupId + "&token=" + u.session.token);
            data.addProperty("adviserCode", u.adviserCode);
            return ok(data);
        }));

        patterns.put(Pattern.compile("/dispatch/rule/get/adviser/([^/]*)"), r -> {
            JsonObject a = adviser(r.p("$1"));
            return a == null ? error(0, "No adviser with this code") : ok(a.deepCopy());
        });
    }

    /** The seed's product these ids name: a course (by its hxAttributes) or a student card; null if none. */
    private JsonObject product(boolean pack, int productId, int priceId, int groupId) {
        List<JsonObject> found = courses(c -> c.has("hxAttributes")
                && sameProduct(c.getAsJsonObject("hxAttributes"), pack, productId, priceId, groupId));
        for (JsonElement e : s.seed.getAsJsonArray("studentCards")) {
            if (sameProduct(e.getAsJsonObject(), pack, productId, priceId, groupId)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** A package is named by its group id, a single product by its product and price ids. */
    private static boolean sameProduct(JsonObject ids, boolean pack, int productId, int priceId, int groupId) {
        return pack ? groupId != 0 && num(ids, "groupId") == groupId
                : productId != 0 && num(ids, "productId") == productId && num(ids, "priceId") == priceId;
    }

    private JsonObject adviser(String code) {
        for (JsonElement e : s.seed.getAsJsonArray("advisers")) {
            if (str(e.getAsJsonObject(), "adviserCode").equalsIgnoreCase(code == null ? "" : code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String couponStatus(JsonObject c) {
        String status = str(c, "coupon_status");
        if ("AVAILABLE".equals(status) && num(c, "endAt") < System.currentTimeMillis()) {
            return "INVALIDATION";
        }
        return status;
    }

    private static double couponAmount(JsonObject c) {
        JsonObject info = c.getAsJsonObject("coupon_info");
        double cash = dbl(info, "replaceCashAmount");
        return cash > 0 ? cash : dbl(info, "fullReductionAmount");
    }

    // =====================================================================================
    // AccountApi, UserService, CaptchaService
    // =====================================================================================

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        Session ss = u.session;
        o.addProperty("token", ss.token);
        o.addProperty("userToken", ss.userToken);
        o.addProperty("snapCookie", ss.snapCookie);
        o.addProperty("stateCookie", ss.stateCookie);
        o.addProperty("phone", u.phone);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headImage", u.headImage);
        o.addProperty("userType", u.userType);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("unionid", u.unionid);
        o.addProperty("openid", u.openid);
        o.addProperty("serverId", 3000);
        o.addProperty("username", "u" + u.id);
        o.addProperty("brokerCode", "");
        o.addProperty("roomToken", "rt" + ss.userToken);
        o.addProperty("hxuid", String.valueOf(u.id));
        return o;
    }

    private boolean checkSms(String phone, String code) {
        String c = s.smsCodes.get(phone);
        if (c == null || code == null || !c.equals(code.trim())) {
            return false;
        }
        s.smsCodes.remove(phone);
        return true;
    }

    private void registerAccount() {
        exact.put("/api/1/user/android/token/login", r -> {
            Session ss = s.session(r.p("token"));
            if (ss == null) {
                return loginFirst();
            }
            return ok(userInfo(relogin(ss.user)));
        });

        exact.put("/api/1/user/android/token/login/out", r -> {
            Session ss = s.session(r.p("token"));
            if (ss == null) {
                return loginFirst();
            }
            s.logout(ss);
            return okMsg("Logged out", null);
        });

        exact.put("/api/1/user/android/adviser/bind", signedIn((r, u) -> {
            JsonObject a = adviser(r.p("adviserCode"));
            if (a == null) {
                return error(0, "No adviser with this code");
            }
            u.adviserCode = str(a, "adviserCode");
            return okMsg("Adviser bound", null);
        }));

        exact.put("/api/1/user/android/sms/send", r -> {
            String phone = r.p("phone", "").trim();
            if (!PHONE.matcher(phone).matches()) {
                return error(0, "Please enter a valid phone number");
            }
            String type = r.p("type", "login");
            if ("bindmobile".equals(type)) {
                String expected = s.imageCaptchas.get(r.p("imgToken", ""));
                if (expected == null || !expected.equalsIgnoreCase(r.p("imgCaptcha", "").trim())) {
                    return error(0, "Wrong picture code");
                }
                s.imageCaptchas.remove(r.p("imgToken"));
            }
            s.smsCodes.put(phone, s.issueCode(6));
            return okMsg("Code sent", null);
        });

        exact.put("/api/1/user/android/sms/login", r -> {
            String phone = r.p("phone", "").trim();
            if (!PHONE.matcher(phone).matches()) {
                return error(0, "Please enter a valid phone number");
            }
            if (!checkSms(phone, r.p("captcha"))) {
                return error(0, "Wrong verification code");
            }
            User u = s.userByPhone(phone);
            if (u == null) {
                u = s.newUser(phone);
            }
            return okMsg("Logged in", userInfo(relogin(u)));
        });

        exact.put("/api/1/user/android/wx/login", r -> {
            String unionid = r.p("unionid", "");
            if (unionid.isEmpty() || r.p("accessToken", "").isEmpty()) {
                return error(0, "WeChat login failed");
            }
            User u = s.userByUnionid(unionid);
            if (u == null) {
                u = s.newUser("");
                u.unionid = unionid;
                u.openid = r.p("openid", "");
                u.nickname = r.p("nickname", u.nickname);
                u.headImage = r.p("headimgurl", "");
                String sex = r.p("sex", "0");
                u.gender = "1".equals(sex) || "m".equalsIgnoreCase(sex) ? 1 : "2".equals(sex) || "f".equalsIgnoreCase(sex) ? 2 : 0;
            }
            return okMsg("Logged in", userInfo(relogin(u)));
        });

        exact.put("/api/1/user/android/wx/bindPhone", r -> {
            User u = s.userByUnionid(r.p("unionid", ""));
            if (u == null) {
                return error(0, "Log in with WeChat first");
            }
            String phone = r.p("phone", "").trim();
            if (!PHONE.matcher(phone).matches()) {
                return error(0, "Please enter a valid phone number");
            }
            if (!checkSms(phone, r.p("captcha"))) {
                return error(0, "Wrong verification code");
            }
            User owner = s.userByPhone(phone);
            if (owner != null && owner != u && !owner.unionid.isEmpty()) {
                u.pendingBindPhone = phone;
                return error(PHONE_BOUND_ELSEWHERE, "This phone is bound to another WeChat account");
            }
            return bindPhone(u, owner, phone);
        });

        exact.put("/api/1/user/android/wx/bindPhone/replace", r -> {
            User u = s.userByUnionid(r.p("unionid", ""));
            if (u == null || u.pendingBindPhone == null) {
                return error(0, "Nothing to replace");
            }
            String phone = u.pendingBindPhone;
            u.pendingBindPhone = null;
            return bindPhone(u, s.userByPhone(phone), phone);
        });

        exact.put("/api/1/user/android/headImage/change", signedIn((r, u) -> {
            Request.Part file = r.files.get("attachment");
            if (file == null) {
                for (Request.Part p : r.parts) {
                    if (p.filename != null) {
                        file = p;
                    }
                }
            }
            if (file == null || file.data.length == 0) {
                return error(0, "No image");
            }
            String name = "avatar-" + u.id + "-" + System.currentTimeMillis();
            uploads.put(name, file);
            u.headImage = "{base}/uploads/" + name;
            return okMsg("Avatar changed, waiting for review", null);
        }));

        exact.put("/api/1/user/android/nickname/change", signedIn((r, u) -> {
            String nickname = r.p("nickname", "").trim();
            if (nickname.isEmpty()) {
                return error(0, "Nickname can't be empty");
            }
            u.nickname = nickname;
            return okMsg("Nickname changed", null);
        }));

        exact.put("/api/1/user/android/info/change", signedIn((r, u) -> {
            String birthday = r.p("birthday", "");
            if (!birthday.isEmpty()) {
                if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    return error(0, "Birthday must be yyyy-MM-dd");
                }
                u.birthday = birthday;
            }
            int gender = r.i("gender", 0);
            if (gender >= 1 && gender <= 3) {
                u.gender = gender;
            }
            return okMsg("Saved", null);
        }));

        exact.put("/api/1/android/captcha/token", r -> {
            String token = "ct" + java.util.UUID.randomUUID().toString().replace("-", "");
            s.imageCaptchas.put(token, s.issueCode(4));
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return Reply.json(o);
        });

        exact.put("/api/1/android/captcha", r -> {
            String code = s.imageCaptchas.get(r.p("token", ""));
            if (code == null) {
                return error(0, "Unknown captcha token").status(404);
            }
            return Reply.bytes(Images.digits(code, r.i("width", 110), r.i("height", 45)), "image/png");
        });
    }

    /** Binds the phone to WeChat user u; a phone-only account (owner) takes over the WeChat login. */
    private Reply bindPhone(User u, User owner, String phone) {
        if (owner != null && owner != u) {
            owner.unionid = u.unionid;
            owner.openid = u.openid;
            u.unionid = "";
            return okMsg("Phone bound", userInfo(relogin(owner)));
        }
        u.phone = phone;
        return okMsg("Phone bound", userInfo(relogin(u)));
    }

    private User relogin(User u) {
        s.login(u);
        return u;
    }

    private final Map<String, Request.Part> uploads = new HashMap<>();

    // =====================================================================================
    // LiveApi and the live CourseApi lists
    // =====================================================================================

    private void registerLive() {
        exact.put("/api/1/hexun/room/enter/room", r -> {
            Room room = s.room(r.p("roomId", ""));
            if (room == null) {
                return Reply.json(dataResult(null));
            }
            User u = user(r);
            JsonObject detail = new JsonObject();
            JsonObject ui = new JsonObject();
            int id = u != null ? u.id : s.guestId();
            String sessionId = "ss" + java.util.UUID.randomUUID().toString().replace("-", "");
            ui.addProperty("userId", id);
            ui.addProperty("userName", "u" + id);
            ui.addProperty("nickName", u != null ? u.nickname : "Guest" + id);
            ui.addProperty("sessionId", sessionId);
            ui.addProperty("userPhoto", u != null ? u.headImage : "");
            ui.addProperty("bindMobile", u != null ? u.phone : "");
            ui.addProperty("lastSpeakTime", "");
            ui.addProperty("primaryTeacherId", num(room.info, "ownerId"));
            ui.addProperty("login", u != null);
            ui.add("customAttributes", new JsonObject());
            detail.add("userInfo", ui);
            JsonObject perms = new JsonObject();
            boolean owner = u != null && u.id == num(room.info, "ownerId");
            perms.addProperty("isRoomOwner", owner);
            perms.addProperty("isBaned", false);
            perms.addProperty("canPub", u != null);
            perms.addProperty("canPubReason", u != null ? "" : "Please log in to chat");
            perms.addProperty("bbcode", true);
            for (String k : new String[]{"isZhiboCompere", "isTeacherRole", "isVisitedRoomToday", "isFirstTimeIntoRoom",
                    "isTeachersStudent", "isTeacherAssistant", "isCustomerService"}) {
                perms.addProperty(k, false);
            }
            detail.add("userPermissions", perms);
            JsonObject info = new JsonObject();
            info.addProperty("roomId", room.roomId);
            for (String k : new String[]{"roomName", "imageUrl", "ownerNick", "info", "announcements", "videoUrl"}) {
                info.addProperty(k, str(room.info, k));
            }
            info.addProperty("ownerId", num(room.info, "ownerId"));
            info.addProperty("maxUser", num(room.info, "maxUser"));
            info.addProperty("topic", "zhibo/room/" + room.roomId);
            info.addProperty("speakPolicy", "all");
            info.addProperty("type", "live");
            info.addProperty("roomOnline", true);
            info.addProperty("speakInterval", 0);
            info.addProperty("level", 1);
            JsonArray tabs = new JsonArray();
            tabs.add("chat");
            info.add("liveTab", tabs);
            info.add("productInfo", new JsonObject());
            info.add("phonology", new JsonObject());
            info.add("eventGuessStockIndex", new JsonObject());
            detail.add("roomInfo", info);
            detail.addProperty("popularCount", num(room.info, "popularCount") + 1);
            room.info.addProperty("popularCount", num(room.info, "popularCount") + 1);
            return Reply.json(dataResult(detail));
        });

        exact.put("/api/1/hexun/room/user/room/online/ping", r -> {
            Room room = s.room(r.p("roomId", ""));
            return Reply.json(new JsonPrimitive(room == null ? "no room" : "ok"));
        });

        exact.put("/api/1/hexun/room/get/room/page/message", r -> {
            Room room = s.room(r.p("roomId", ""));
            if (room == null) {
                return error(0, "No such room");
            }
            String date = r.p("date", "");
            List<JsonObject> list = new ArrayList<>();
            for (int i = room.messages.size() - 1; i >= 0; i--) {
                JsonObject m = room.messages.get(i);
                if (date.isEmpty() || str(m, "messageTime").startsWith(date)) {
                    list.add(m.deepCopy());
                }
            }
            return ok(page(list, r.i("pageNum", 1), r.i("pageSize", 10)));
        });

        exact.put("/api/1/hexun/room/user/send/msg", signedIn((r, u) -> {
            Room room = s.room(r.p("roomId", ""));
            if (room == null) {
                return error(0, "No such room");
            }
            String body = r.p("body", "");
            if (body.trim().isEmpty()) {
                return error(0, "Message is empty");
            }
            JsonObject m = new JsonObject();
            m.addProperty("userId", u.id);
            m.addProperty("userName", "u" + u.id);
            m.addProperty("nickName", u.nickname);
            m.addProperty("userImage", u.headImage);
            m.addProperty("body", body);
            m.addProperty("contentType", r.p("contentType", "text"));
            m.addProperty("type", r.p("type", "u_s"));
            m.addProperty("from", r.p("from", ""));
            m.addProperty("sendToFree", r.p("sendToFree", ""));
            m.addProperty("secretMessage", r.p("secretMessage", ""));
            String quoted = r.p("originalMsgId", "");
            if (!quoted.isEmpty()) {
                m.addProperty("originalMsgId", quoted);
                for (JsonObject old : room.messages) {
                    if (quoted.equals(str(old, "messageId"))) {
                        m.addProperty("originalMessage", gson.toJson(old));
                    }
                }
            }
            s.message(room.roomId, m, System.currentTimeMillis());
            room.messages.add(m);
            if (s.chatListener != null) {
                s.chatListener.onMessage(str(m, "topic"), gson.toJson(m));
            }
            return ok(m.deepCopy());
        }));

        exact.put("/api/1/hexun/room/get/class/history/video", r -> {
            int videoId = r.i("videoId", -1);
            for (JsonObject c : s.courses.values()) {
                if (!c.has("playbacks")) {
                    continue;
                }
                for (JsonElement e : c.getAsJsonArray("playbacks")) {
                    JsonObject p = e.getAsJsonObject();
                    if (num(p, "id") == videoId) {
                        if (!s.hasRight(c, user(r))) {
                            return error(NEED_PURCHASE, "Please buy this course first");
                        }
                        JsonObject info = new JsonObject();
                        info.addProperty("videoId", videoId);
                        info.addProperty("pelvadorActivityId", String.valueOf(num(p, "pelvadorActivityId")));
                        info.addProperty("pelvadorPlayBackId", String.valueOf(num(p, "pelvadorPlayBackId")));
                        info.addProperty("pelvadorAuthKey", str(p, "pelvadorAuthKey"));
                        info.addProperty("pelvadorEmail", "");
                        info.addProperty("classSource", 1);
                        info.addProperty("visitNum", num(c, "viewNum"));
                        info.addProperty("playUrl1", str(p, "playUrl1"));
                        info.addProperty("name", str(p, "className"));
                        return ok(info);
                    }
                }
            }
            return error(0, "No such video");
        });

        exact.put("/api/course/1/education/android/get/courseNo/history", r -> {
            JsonObject c = s.courses.get(r.p("courseNo", ""));
            if (c == null) {
                return error(0, "No such course");
            }
            User u = user(r);
            JsonArray out = new JsonArray();
            if (c.has("playbacks")) {
                for (JsonElement e : c.getAsJsonArray("playbacks")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    JsonObject course = courseView(c, u);
                    long playTime = s.startedAt - num(p, "daysAgo") * DAY;
                    course.addProperty("name", str(p, "className"));
                    course.addProperty("startTime", playTime);
                    item.add("course", course);
                    JsonObject hx = course.getAsJsonObject("hxAttributes").deepCopy();
                    hx.addProperty("id", num(p, "id"));
                    hx.addProperty("className", str(p, "className"));
                    hx.addProperty("playTime", playTime);
                    hx.addProperty("classDuration", num(p, "classDuration"));
                    hx.addProperty("pelvadorActivityId", num(p, "pelvadorActivityId"));
                    hx.addProperty("pelvadorPlayBackId", num(p, "pelvadorPlayBackId"));
                    hx.addProperty("pelvadorAuthKey", str(p, "pelvadorAuthKey"));
                    hx.addProperty("playUrl1", str(p, "playUrl1"));
                    item.add("history", hx);
                    out.add(item);
                }
            }
            return ok(out);
        });

        exact.put("/api/course/1/education/android/picture/course/vip/list", r -> {
            String no = r.p("teacherNo", "");
            List<JsonObject> list = courses(c -> no.equals(str(c, "teacherNo")) && num(c, "payment") == 1);
            newestFirst(list);
            return ok(page(views(list, user(r)), r));
        });
    }

    private JsonObject dataResult(JsonObject data) {
        JsonObject o = new JsonObject();
        if (data != null) {
            o.add("data", data);
        }
        o.addProperty("resultKey", data == null ? "NO_ROOM" : "OK");
        return o;
    }

    // =====================================================================================
    // the live/player SDK's service (stubs/sdk PelvadorSDK): activities, their videos and live streams
    // =====================================================================================

    private void registerPelvador() {
        exact.put("/pelvador/webinar", r -> {
            String room = r.p("room_id", "").trim();
            String key = r.p("account_id", "");
            String token = r.p("token", "").trim();
            for (JsonObject c : s.courses.values()) {
                JsonObject hx = c.has("hxAttributes") ? c.getAsJsonObject("hxAttributes") : new JsonObject();
                if (!token.isEmpty()) {
                    // a recording of the room, named by its playback id
                    for (JsonElement e : Store.items(c, "playbacks")) {
                        JsonObject p = e.getAsJsonObject();
                        if (room.equals(id(p, "pelvadorActivityId")) && token.equals(id(p, "pelvadorPlayBackId"))
                                && key.equals(str(p, "pelvadorAuthKey"))) {
                            return Reply.json(webinar(room, token, 3, str(p, "playUrl1"), null));
                        }
                    }
                    continue;
                }
                if (key.isEmpty() || !key.equals(str(hx, "pelvadorAuthKey"))) {
                    continue;
                }
                int status = isState(c, "live") ? 1 : isState(c, "preview") ? 2 : 3;
                if (room.equals(id(hx, "pelvadorActivityId")) && c.has("streams")) {
                    JsonObject streams = c.getAsJsonObject("streams");
                    return Reply.json(webinar(room, "", status, str(streams, "same"), streams));
                }
                if (room.equals(id(hx, "pelvadorActivityId")) && c.has("playUrl")) {
                    return Reply.json(webinar(room, "", status, str(c, "playUrl"), null));
                }
                // a section of the course: the course's key, the section's activity
                for (JsonElement e : Store.items(c, "children")) {
                    JsonObject child = e.getAsJsonObject();
                    if (room.equals(id(child, "pelvadorActivityId"))) {
                        return Reply.json(webinar(room, "", status, str(child.getAsJsonObject("attributes"), "sectionPlayUrl"), null));
                    }
                }
            }
            return error(0, "No such activity").status(404);
        });

        patterns.put(Pattern.compile("/video/([^/]+)\\.(mp4|m3u8)"), r -> {
            s.videoRequests.add(r.path);
            String name = r.p("$1");
            String url = "{base}/video/" + name + "." + r.p("$2");
            for (JsonObject c : s.courses.values()) {
                if (url.equals(str(c, "playUrl"))) {
                    return Reply.bytes(Videos.mp4(num(c, "duration") * 1000), "video/mp4");
                }
                for (JsonElement e : Store.items(c, "children")) {
                    JsonObject child = e.getAsJsonObject();
                    if (url.equals(str(child.getAsJsonObject("attributes"), "sectionPlayUrl"))) {
                        return Reply.bytes(Videos.mp4(num(child, "duration") * 1000), "video/mp4");
                    }
                }
                for (JsonElement e : Store.items(c, "playbacks")) {
                    if (url.equals(str(e.getAsJsonObject(), "playUrl1"))) {
                        return Reply.text(Videos.recording(name, num(e.getAsJsonObject(), "classDuration")), "application/vnd.apple.mpegurl");
                    }
                }
                for (Map.Entry<String, JsonElement> e : c.has("streams") ? c.getAsJsonObject("streams").entrySet()
                        : new JsonObject().entrySet()) {
                    if (url.equals(e.getValue().getAsString()) && isState(c, "live")) {
                        long seconds = (System.currentTimeMillis() - s.startTime(c)) / 1000;
                        return Reply.text(Videos.live(name, seconds), "application/vnd.apple.mpegurl");
                    }
                }
            }
            return error(0, "No such video, or not live now").status(404);
        });
    }

    /** WebinarInfo of the SDK: the activity, its stream ({base}-relative) and the other definitions'. */
    private JsonObject webinar(String room, String token, int status, String video, JsonObject streams) {
        String session = token.isEmpty() ? room : token;
        JsonObject w = new JsonObject();
        w.addProperty("webinar_id", room);
        w.addProperty("join_id", String.valueOf(s.guestId()));
        w.addProperty("session_id", session);
        w.addProperty("status", status);
        w.addProperty("video", video);
        w.add("filters", new JsonArray());
        JsonObject report = new JsonObject();
        report.addProperty("guid", java.util.UUID.randomUUID().toString());
        report.addProperty("topic", "webinar/" + room);
        report.addProperty("vfid", session);
        report.addProperty("vid", room);
        report.addProperty("vtype", streams != null ? "live" : "vod");
        w.add("data_report", report);
        JsonObject definitions = new JsonObject();
        if (streams != null) {
            for (Map.Entry<String, JsonElement> e : streams.entrySet()) {
                if (!"same".equals(e.getKey())) {
                    definitions.add(e.getKey(), e.getValue());
                }
            }
        }
        w.add("definitions", definitions);
        return w;
    }

    private static String id(JsonObject o, String key) {
        return String.valueOf(num(o, key));
    }

    // =====================================================================================
    // files: update APK, images, uploaded avatars, H5 pages
    // =====================================================================================

    private void registerFiles() {
        patterns.put(Pattern.compile("/download/(.+\\.apk)"), r -> {
            byte[] apk = apk();
            Reply reply;
            String range = r.header("Range");
            if (range != null && range.trim().toLowerCase(Locale.ROOT).startsWith("bytes=")) {
                String spec = range.trim().substring(6);
                // Only the start of the byte range is read here, so a partial reply always runs
                // from that byte to the end of the file. In HTTP range requests in general, an end
                // byte is honoured: bytes=0-99 asks for just the first 100 bytes.
                int from = Integer.parseInt(spec.substring(0, spec.indexOf('-')).trim());
                if (from >= apk.length) {
                    return Reply.bytes(new byte[0], "application/vnd.android.package-archive").status(416);
                }
                byte[] part = java.util.Arrays.copyOfRange(apk, from, apk.length);
                reply = Reply.bytes(part, "application/vnd.android.package-archive").status(206);
                reply.headers.put("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            } else {
                reply = Reply.bytes(apk, "application/vnd.android.package-archive");
            }
            reply.headers.put("Accept-Ranges", "bytes");
            return reply;
        });

        patterns.put(Pattern.compile("/img/(.+)"), r -> Reply.bytes(Images.solid(r.p("$1"), 64, 64), "image/png"));

        patterns.put(Pattern.compile("/uploads/(.+)"), r -> {
            Request.Part p = uploads.get(r.p("$1"));
            if (p == null) {
                return error(0, "No such file").status(404);
            }
            return Reply.bytes(p.data, p.contentType == null ? "application/octet-stream" : p.contentType);
        });

        patterns.put(Pattern.compile("/(h5|jsapp|appchat)/.*"), r -> {
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(escape(r.path)).append("</title></head><body><h1>").append(escape(r.path)).append("</h1><ul>");
            for (Map.Entry<String, String> e : new java.util.TreeMap<>(r.params).entrySet()) {
                if (e.getKey().startsWith("$")) {
                    continue;
                }
                b.append("<li>").append(escape(e.getKey())).append(" = ").append(escape(e.getValue())).append("</li>");
            }
            b.append("</ul></body></html>");
            return Reply.text(b.toString(), "text/html; charset=utf-8");
        });
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private byte[] apk() {
        JsonObject entries = s.seed.getAsJsonObject("update").getAsJsonObject("apk");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, JsonElement> e : entries.entrySet()) {
                ZipEntry entry = new ZipEntry(e.getKey());
                entry.setTime(s.startedAt);
                zip.putNextEntry(entry);
                zip.write(e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
