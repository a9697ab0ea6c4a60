package cn.elbenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/** The stand-in's state (tables of records, from seed.json) and its handler table: one entry per endpoint. */
final class Api {
    interface H { Object on(Req r); }

    record Route(boolean open, H h) {}

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        final Rec p, user;
        final String token, id;
        Req(Rec p, Rec user, String token, String id) { this.p = p; this.user = user; this.token = token; this.id = id; }
        int i(String k) { return p.i(k); }
        String s(String k) { return p.s(k); }
        String t(String k) { return p.t(k); }
    }

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), TM = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final Pattern TODAY = Pattern.compile("@today([+-]\\d+)?");
    static final List<String> EVAL_TYPES = List.of("teacher", "school_employee", "environment", "diet");

    final String base;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, List<Rec>> db = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>(), phoneKeys = new HashMap<>();
    final Map<String, Long> uploadTokens = new HashMap<>();
    final Random rnd = new SecureRandom();
    private boolean seeding;

    Api(String base) {
        this.base = base;
        seeding = true;
        Rec seed = (Rec) toJava(new JsonParser().parse(new InputStreamReader(Api.class.getResourceAsStream("/seed.json"), UTF_8)));
        seeding = false;
        seed.forEach((k, v) -> ((List<?>) v).forEach(o -> t(k).add((Rec) o)));
        makeLessons();
        accounts();
        family();
        records();
        classes();
        signs();
        notices();
        news();
        shares();
        evaluation();
        schools();
        uploads();
    }

    // ---- transport: path → handler, envelope ----

    synchronized Rec call(String method, String path, String query, String body, String auth) {
        try {
            String p = (path.startsWith("/papi/") ? path.substring(5) : path).replaceFirst("^/api/(frontend/)?", "").replaceAll("/+$", "");
            String id = null;
            Route rt = routes.get(method + " " + p);
            if (rt == null && p.contains("/")) {
                id = URLDecoder.decode(p.substring(p.lastIndexOf('/') + 1), UTF_8);
                rt = routes.get(method + " " + p.substring(0, p.lastIndexOf('/')) + "/*");
            }
            if (rt == null) throw new Fail(404, "no such endpoint: " + method + " " + path);
            Rec params = new Rec();
            if (query != null) for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
            }
            if (body != null && body.trim().startsWith("{")) params.putAll((Rec) toJava(new JsonParser().parse(body)));
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            Rec user = get("users", tokens.getOrDefault(token, 0));
            if (user == null && !rt.open) throw new Fail(401, "请先登录");
            return Rec.of("code", 0, "msg", "success", "data", rt.h.on(new Req(params, user, token, id)));
        } catch (Fail f) {
            return Rec.of("code", f.code, "msg", f.getMessage(), "data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Rec.of("code", 500, "msg", "服务器错误: " + e, "data", null);
        }
    }

    void on(String key, H h) { routes.put(key, new Route(false, h)); }

    void open(String key, H h) { routes.put(key, new Route(true, h)); }

    static Fail fail(String msg) { return new Fail(1, msg); }

    Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            e.getAsJsonObject().entrySet().forEach(en -> r.put(en.getKey(), toJava(en.getValue())));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(toJava(x)));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
        }
        String s = p.getAsString();
        return seeding ? TODAY.matcher(s.replace("@base", base))
                .replaceAll(m -> LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString()) : s;
    }

    // ---- tables ----

    List<Rec> t(String n) { return db.computeIfAbsent(n, k -> new ArrayList<>()); }

    Stream<Rec> all(String n, Object... kv) {
        return t(n).stream().filter(r -> {
            for (int i = 0; i < kv.length; i += 2) if (!Rec.eq(r.get((String) kv[i]), kv[i + 1])) return false;
            return true;
        });
    }

    Rec one(String n, Object... kv) { return all(n, kv).findFirst().orElse(null); }

    Rec get(String n, int id) { return one(n, "id", id); }

    Rec need(String n, int id) {
        Rec r = get(n, id);
        if (r == null) throw fail("数据不存在或已删除");
        return r;
    }

    Rec add(String n, Rec r) {
        r.put("id", t(n).stream().mapToInt(Rec::id).max().orElse(0) + 1);
        t(n).add(r);
        return r;
    }

    boolean del(String n, Predicate<Rec> p) { return t(n).removeIf(p); }

    static <T> List<T> page(Req r, List<T> l) {
        int from = Math.min(l.size(), (Math.max(1, r.i("page")) - 1) * 10);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    static <T> List<T> list(Stream<T> s) { return s.collect(Collectors.toCollection(ArrayList::new)); }

    static String now() { return LocalDateTime.now().format(DT); }

    static String today() { return LocalDate.now().toString(); }

    static String day(String s) { return s == null || s.length() < 10 ? "" : s.substring(0, 10); }

    static boolean inRange(String date, String a, String b) {
        String d = day(date);
        return (day(a).isEmpty() || d.compareTo(day(a)) >= 0) && (day(b).isEmpty() || d.compareTo(day(b)) <= 0);
    }

    static Comparator<Rec> newest(String k) {
        return Comparator.comparing((Rec r) -> r.t(k)).thenComparing(Rec::id).reversed();
    }

    // ---- people and roles ----

    Rec teacherOf(Rec u) { return u == null ? null : one("teachers", "user_id", u.id()); }

    Rec myTeacher(Req r) {
        Rec t = teacherOf(r.user);
        if (t == null) throw fail("您还不是老师");
        return t;
    }

    List<Rec> kidsInOrder(Rec u) { return list(all("guardians", "user_id", u.id()).map(g -> get("students", g.i("student_id"))).filter(Objects::nonNull)); }

    /** The guardian's students, the default one first. */
    List<Rec> kids(Rec u) {
        List<Rec> k = kidsInOrder(u);
        k.stream().filter(s -> s.id() == u.i("default_student")).findFirst().ifPresent(d -> { k.remove(d); k.add(0, d); });
        return k;
    }

    Rec myKid(Rec u, int id) { return kids(u).stream().filter(s -> s.id() == id).findFirst().orElseThrow(() -> fail("请选择您的孩子")); }

    List<Integer> classIds(Rec t) { return t == null ? List.of() : list(t.l("class_ids").stream().map(o -> Integer.parseInt(Rec.str(o)))); }

    List<Rec> myStudents(Rec t) { return list(t("students").stream().filter(s -> classIds(t).contains(s.i("class_id")))); }

    /** A student the caller may see: their own child, or one in a class they teach. */
    Rec student(Req r, String key) {
        Rec s = need("students", r.i(key));
        if (one("guardians", "user_id", r.user.id(), "student_id", s.id()) == null && !classIds(teacherOf(r.user)).contains(s.i("class_id")))
            throw fail("无权查看该学生");
        return s;
    }

    String role(Rec u) {
        boolean g = !kidsInOrder(u).isEmpty(), t = teacherOf(u) != null;
        String lt = u.t("login_type");
        String r = lt.equals("teacher") && t || lt.equals("guardian") ? lt : g ? "guardian" : t ? "teacher" : "pending";
        u.put("login_type", r);
        return r;
    }

    String authType(Req r) {
        String a = r.s("auth_type");
        return "teacher".equals(a) && teacherOf(r.user) != null || "guardian".equals(a) && !kidsInOrder(r.user).isEmpty() ? a : role(r.user);
    }

    String name(int userId) { Rec u = get("users", userId); return u == null ? "" : u.t("name"); }

    String logo(int userId) { Rec u = get("users", userId); return u == null ? "" : u.t("logo"); }

    String tName(Rec t) { Rec u = get("users", t.i("user_id")); return u == null || u.t("name").isEmpty() ? t.t("name") : u.t("name"); }

    String tLogo(Rec t) { Rec u = get("users", t.i("user_id")); return u == null || u.t("logo").isEmpty() ? t.t("logo") : u.t("logo"); }

    /** "<child>的<relation>" for a guardian, "<course>老师" for a teacher. */
    String title(int userId, String authType, int studentId) {
        if ("teacher".equals(authType)) {
            Rec t = one("teachers", "user_id", userId);
            return t == null ? "老师" : t.t("course_label") + "老师";
        }
        Rec g = studentId > 0 ? one("guardians", "user_id", userId, "student_id", studentId) : one("guardians", "user_id", userId);
        Rec s = g == null ? null : get("students", g.i("student_id"));
        return s == null ? "家长" : s.t("name") + "的" + g.t("relation_name");
    }

    Rec teacherView(Rec t) {
        return Rec.of("id", t.id(), "school_id", t.i("school_id"), "name", tName(t), "nick_name", t.s("nick_name"), "logo", tLogo(t),
                "intro_logo", t.s("intro_logo"), "course_label", t.s("course_label"), "intro", t.s("intro"));
    }

    Rec studentView(Rec s, Rec viewer) {
        Rec g = viewer == null ? null : one("guardians", "user_id", viewer.id(), "student_id", s.id());
        Rec c = get("classes", s.i("class_id"));
        return new Rec(s).with("school", Rec.of("name", need("schools", s.i("school_id")).s("name")), "class_name", c == null ? "" : c.s("name"),
                "pivot", Rec.of("relation_name", g == null ? "" : g.s("relation_name")));
    }

    Rec userView(Rec u, String token) {
        String role = role(u);
        Rec t = teacherOf(u);
        return Rec.of("token", token, "login_type", role,
                "user", Rec.of("id", u.id(), "name", u.t("name"), "phone", u.s("phone"), "logo", u.t("logo"), "login_type", role,
                        "birthday", u.t("birthday"), "sex", u.i("sex")),
                "teacher", t == null ? null : teacherView(t),
                "students", list(kids(u).stream().map(s -> studentView(s, u))),
                "guardian_application", list(all("applications", "user_id", u.id(), "type", "guardian")),
                "teacher_application", list(all("applications", "user_id", u.id(), "type", "teacher")));
    }

    // ---- §2 accounts ----

    Rec login(Rec u) {
        String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(token, u.id());
        return userView(u, token);
    }

    Rec byPhone(String phone) {
        Rec u = one("users", "phone", phone);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    String code(String purpose, String phone) {
        if (phone == null || phone.isEmpty()) throw fail("请输入手机号");
        String c = String.format("%06d", rnd.nextInt(1000000));
        codes.put(purpose + ":" + phone, c);
        lastCodes.put(phone, c);
        // The code is only printed to standard output and kept in codes and lastCodes; nothing
        // here sends a text message, so it has to be read from the console or fetched through
        // lastCode.
        System.out.println("[stand-in] SMS code for " + phone + " (" + purpose + "): " + c);
        return "验证码已发送";
    }

    void check(String purpose, String phone, String code) {
        if (code == null || !code.equals(codes.get(purpose + ":" + phone))) throw fail("验证码错误");
        codes.remove(purpose + ":" + phone);
    }

    String lastCode(String phone) { synchronized (this) { return lastCodes.get(phone); } }

    Rec phoneKey(String purpose, String phone) {
        String k = Long.toHexString(rnd.nextLong());
        phoneKeys.put(k, purpose + ":" + phone);
        return Rec.of("phone_key", k);
    }

    String usePhoneKey(String purpose, String key) {
        String v = key == null ? null : phoneKeys.remove(key);
        if (v == null || !v.startsWith(purpose + ":")) throw fail("验证已失效，请重新获取验证码");
        return v.substring(purpose.length() + 1);
    }

    void accounts() {
        open("POST auth/login", r -> {
            Rec u = one("users", "phone", r.s("phone"));
            if (u == null || u.s("password") == null || !u.s("password").equals(r.s("password"))) throw fail("手机号或密码错误");
            return login(u);
        });
        open("POST auth/smsLoginCode", r -> code("login", byPhone(r.s("phone")).s("phone")));
        open("POST auth/smsLogin", r -> {
            Rec u = byPhone(r.s("phone"));
            check("login", r.s("phone"), r.s("validate_code"));
            return login(u);
        });
        open("POST auth/obtainRegisterCode", r -> {
            if (one("users", "phone", r.s("phone")) != null) throw fail("该手机号已注册");
            return code("register", r.s("phone"));
        });
        open("POST auth/register", r -> {
            if (one("users", "phone", r.s("phone")) != null) throw fail("该手机号已注册");
            check("register", r.s("phone"), r.s("validate_code"));
            Rec u = add("users", Rec.of("phone", r.s("phone"), "password", null, "name", "", "logo", "", "birthday", "", "sex", 0, "login_type", "pending"));
            all("invitations", "phone", u.s("phone")).toList().forEach(inv -> accept(inv, u));
            return login(u);
        });
        on("POST auth/update", r -> {
            for (String k : List.of("password", "name", "logo")) if (r.p.containsKey(k)) r.user.put(k, r.s(k));
            return "修改成功";
        });
        on("GET auth/info", r -> {
            String lt = r.s("login_type");
            if (lt != null && !lt.isEmpty()) {
                if (lt.equals("teacher") ? teacherOf(r.user) == null : !lt.equals("guardian") || kidsInOrder(r.user).isEmpty()) throw fail("您还没有该身份");
                r.user.put("login_type", lt);
            }
            return userView(r.user, r.token);
        });
        open("POST auth/obtainUpdatePasswordCode", r -> code("password", byPhone(r.s("phone")).s("phone")));
        open("POST auth/checkUpdatePasswordCode", r -> {
            check("password", r.s("phone"), r.s("validate_code"));
            return phoneKey("password", r.s("phone"));
        });
        open("POST auth/updatePassword", r -> {
            if (r.s("password") == null || r.s("password").isEmpty()) throw fail("请输入密码");
            byPhone(usePhoneKey("password", r.s("phone_key"))).put("password", r.s("password"));
            return "密码已修改";
        });
        on("POST auth/obtainUpdatePhoneCode", r -> code("old_phone", r.user.s("phone")));
        on("POST auth/checkUpdatePhoneCode", r -> {
            check("old_phone", r.user.s("phone"), r.s("validate_code"));
            return phoneKey("phone", r.user.s("phone"));
        });
        on("POST auth/obtainNewPhoneCode", r -> {
            if (one("users", "phone", r.s("new_phone")) != null) throw fail("该手机号已注册");
            return code("new_phone", r.s("new_phone"));
        });
        on("POST auth/updatePhone", r -> {
            check("new_phone", r.s("new_phone"), r.s("validate_code"));
            if (!r.user.s("phone").equals(usePhoneKey("phone", r.s("phone_key")))) throw fail("验证已失效，请重新获取验证码");
            if (one("users", "phone", r.s("new_phone")) != null) throw fail("该手机号已注册");
            r.user.put("phone", r.s("new_phone"));
            return "手机号已更换";
        });
        on("POST teacher_application", r -> add("applications", new Rec(r.p).with("user_id", r.user.id(), "type", "teacher", "status", "pending", "created_at", now())));
        on("POST guardian_application", r -> add("applications", new Rec(r.p).with("user_id", r.user.id(), "type", "guardian", "status", "pending", "created_at", now())));
        on("PATCH user_profile", r -> {
            for (String k : List.of("name", "birthday", "sex")) if (r.p.get(k) != null) r.user.put(k, r.p.get(k));
            return userView(r.user, r.token).get("user");
        });
    }

    // ---- §3 students and family ----

    void accept(Rec inv, Rec u) {
        if (one("guardians", "user_id", u.id(), "student_id", inv.i("student_id")) == null)
            add("guardians", Rec.of("user_id", u.id(), "student_id", inv.i("student_id"), "relation_name", inv.s("relation_name"), "relation_type", 1));
        t("invitations").remove(inv);
    }

    void family() {
        on("GET guardian/myStudents", r -> list(kids(r.user).stream().map(s -> studentView(s, r.user))));
        on("POST user/switchDefaultStudent", r -> {
            List<Rec> k = kidsInOrder(r.user);
            if (k.size() < 2) throw fail("只有一个孩子");
            int at = k.indexOf(kids(r.user).get(0));
            r.user.put("default_student", k.get((at + 1) % k.size()).id());
            return "已切换";
        });
        on("POST student/update", r -> {
            Rec s = myKid(r.user, r.i("id"));
            for (String k : List.of("name", "logo", "attention_matters")) if (r.s(k) != null) s.put(k, r.s(k));
            return "保存成功";
        });
        on("POST student/updateStudentBodyData", r -> {
            Rec s = student(r, "id");
            for (String k : List.of("height", "weight", "soles")) if (r.s(k) != null) s.put(k, String.format("%.2f", r.p.d(k)));
            return "保存成功";
        });
        on("POST studentToSchoolEntranceApply/store", r -> {
            need("schools", r.i("school_id"));
            add("entrance_applies", Rec.of("user_id", r.user.id(), "school_id", r.i("school_id"), "student_name", r.s("student_name"), "created_at", now()));
            return "申请已提交";
        });
        on("GET user_student_relation", r -> {
            Rec s = myKid(r.user, r.i("student_id"));
            return Rec.of("relations", list(all("guardians", "student_id", s.id()).map(g -> {
                Rec u = get("users", g.i("user_id"));
                return Rec.of("id", g.s("id"), "nickname", u.t("name"), "phone", u.s("phone"), "guardian_logo", u.t("logo"), "student_id", s.s("id"),
                        "relation_name", g.s("relation_name"), "relation_type", g.i("relation_type"));
            })), "invitations", list(all("invitations", "student_id", s.id()).map(i -> Rec.of("id", i.s("id"), "nickname", "", "phone", i.s("phone"),
                    "guardian_logo", "", "student_id", s.s("id"), "relation_name", i.s("relation_name"), "relation_type", 1))));
        });
        on("POST guardian_invitation", r -> {
            Rec s = myKid(r.user, r.i("student_id"));
            Rec u = one("users", "phone", r.s("phone"));
            if (u != null && one("guardians", "user_id", u.id(), "student_id", s.id()) != null) throw fail("对方已是该孩子的家长");
            if (one("invitations", "phone", r.s("phone"), "student_id", s.id()) != null) throw fail("已邀请过该手机号");
            Rec inv = add("invitations", Rec.of("phone", r.s("phone"), "student_id", s.id(), "relation_name", r.s("relation_name"), "user_id", r.user.id(), "created_at", now()));
            if (u != null) accept(inv, u);
            return "邀请已发送";
        });
        on("PATCH guardian_invitation/*", r -> {
            Rec inv = need("invitations", Integer.parseInt(r.id));
            if (!inv.s("phone").equals(r.user.s("phone"))) throw fail("不是发给您的邀请");
            accept(inv, r.user);
            return "已接受邀请";
        });
        on("DELETE guardian_invitation/*", r -> {
            Rec inv = need("invitations", Integer.parseInt(r.id));
            myKid(r.user, inv.i("student_id"));
            t("invitations").remove(inv);
            return "已删除";
        });
        on("DELETE user_student_relation/*", r -> {
            Rec g = need("guardians", Integer.parseInt(r.id));
            myKid(r.user, g.i("student_id"));
            t("guardians").remove(g);
            return "已解除关系";
        });
        on("POST student/regulatoryList", r -> page(r, list(all("oversee", "student_id", student(r, "id").id(), "user_id", r.user.id()).sorted(newest("updated_at")))));
    }

    // ---- §4 student records ----

    Rec lesson(Rec perf) { return get("lessons", perf.i("school_course_schedule_id")); }

    boolean applied(Rec s, int courseId) { return one("course_applies", "student_id", s.id(), "school_course_id", courseId) != null; }

    Stream<Rec> lessonsOf(Rec s) {
        return t("lessons").stream().filter(l -> l.i("class_id") == s.i("class_id") || l.i("class_id") == 0 && applied(s, l.i("school_course_id")));
    }

    List<Rec> studentsOf(Rec l) {
        return list(l.i("class_id") > 0 ? all("students", "class_id", l.i("class_id"))
                : all("course_applies", "school_course_id", l.i("school_course_id")).map(a -> get("students", a.i("student_id"))));
    }

    Rec lessonView(Rec l) {
        return Rec.of("id", l.id(), "school_course_id", l.i("school_course_id"), "to_date", l.s("to_date"), "start_time", l.s("start_time"),
                "end_time", l.s("end_time"), "name", l.s("name"), "school_course_schedule_name", l.s("name"),
                "school_course_schedule_type", l.s("type"), "class_team_id", l.i("class_id"));
    }

    Rec perf(Rec s, Rec l) {
        Rec p = one("performances", "student_id", s.id(), "school_course_schedule_id", l.id());
        if (p != null) return p;
        Rec c = get("courses", l.i("school_course_id")), bank = c == null ? null : get("question_banks", c.i("question_bank_id"));
        p = Rec.of("student_id", s.id(), "school_course_schedule_id", l.id(), "content", "", "drafts", new ArrayList<>(), "evaluate_datetime", null,
                "questions", bank == null ? new ArrayList<>() : list(bank.l("questions").stream().map(q -> new Rec((Rec) q).with("score", -1, "isShow", false))),
                "question_scores", new ArrayList<>(), "attribute_labels", new ArrayList<>(), "teacher_id", 0);
        for (int k = 1; k <= 6; k++) p.put("ability_test" + k + "_score", 0);
        return add("performances", p);
    }

    Stream<Rec> evaluated(Rec s, String a, String b) {
        return all("performances", "student_id", s.id()).filter(p -> p.get("evaluate_datetime") != null && inRange(lesson(p).s("to_date"), a, b));
    }

    Rec manifestView(Rec p) {
        Rec l = lesson(p), c = get("courses", l.i("school_course_id")), t = get("teachers", p.i("teacher_id"));
        return Rec.of("id", p.id(), "user_id", t.i("user_id"), "content", p.s("content"), "teach_feedback_type", "student_manifest",
                "auth_name", tName(t), "auth_logo", tLogo(t), "user_name", tName(t), "user_logo", tLogo(t), "user_identity", t.t("course_label") + "老师",
                "to_date", l.s("to_date"), "time_paragraph", l.t("start_time").substring(0, 5) + "-" + l.t("end_time").substring(0, 5),
                "course_name", c == null ? l.s("name") : c.s("name"), "drafts", p.l("drafts"), "created_at", p.s("evaluate_datetime"),
                "happen_datetime", p.s("evaluate_datetime"), "location", "", "have_auth", false);
    }

    Rec feedbackView(Rec f) {
        return new Rec(f).with("teach_feedback_type", "after_school", "auth_name", name(f.i("user_id")), "auth_logo", logo(f.i("user_id")),
                "user_name", name(f.i("user_id")), "user_logo", logo(f.i("user_id")), "user_identity", title(f.i("user_id"), "guardian", f.i("student_id")),
                "to_date", day(f.s("happen_datetime")), "have_auth", true);
    }

    void records() {
        on("GET semester", r -> Rec.of("results", list(all("semesters", "school_id", r.i("school_id")))));
        on("POST student/archive", r -> {
            Rec s = student(r, "id");
            String a = r.s("start_date"), b = r.s("end_date");
            List<Rec> ps = list(evaluated(s, a, b));
            Rec portrait = new Rec();
            for (int k = 1; k <= 6; k++) {
                String key = "ability_test" + k + "_score";
                double avg = ps.stream().mapToInt(p -> p.i(key)).average().orElse(0);
                portrait.put("ability_test" + k, Rec.of("score", avg, "max_score", 100, "percent", Math.round(avg)));
            }
            List<Rec> att = list(all("attendances", "student_id", s.id()).filter(x -> inRange(x.s("to_date"), a, b)));
            Map<String, Long> n = att.stream().collect(Collectors.groupingBy(x -> x.t("attendance_status"), Collectors.counting()));
            int total = Math.max(1, att.size());
            Map<String, Rec> time = new LinkedHashMap<>();
            lessonsOf(s).filter(l -> inRange(l.s("to_date"), a, b) && l.s("to_date").compareTo(today()) <= 0).forEach(l -> {
                Rec c = get("courses", l.i("school_course_id"));
                if (c == null) return;
                Rec sum = time.computeIfAbsent(c.s("category_name"), k -> Rec.of("top_level_course_category_id", c.i("category_id"),
                        "top_level_course_category_name", c.s("category_name"), "time_length_sum", 0));
                sum.put("time_length_sum", sum.i("time_length_sum") + (int) Duration.between(LocalTime.parse(l.s("start_time")), LocalTime.parse(l.s("end_time"))).toMinutes());
            });
            return Rec.of("student_portrait", portrait, "attribute_labels", new ArrayList<>(),
                    "attendance_circle", Rec.of("normal_percent", Math.round(100f * n.getOrDefault("normal", 0L) / total),
                            "abnormal_percent", Math.round(100f * n.getOrDefault("abnormal", 0L) / total),
                            "ask_for_leave_percent", Math.round(100f * n.getOrDefault("ask_for_leave", 0L) / total),
                            "student_sign_count", n.getOrDefault("normal", 0L) + n.getOrDefault("abnormal", 0L)),
                    "student_time_length_sum_statistical_list", new ArrayList<>(time.values()));
        });
        on("POST student/attendances", r -> page(r, list(all("attendances", "student_id", student(r, "id").id(), "attendance_status", r.s("attendance_status"))
                .sorted(Comparator.comparing((Rec x) -> x.t("to_date") + x.t("over_time") + x.t("sign_time")).thenComparing(Rec::id).reversed()))));
        on("GET semester/school_course", r -> {
            Rec s = student(r, "student_id");
            Map<Integer, Rec> byCourse = new LinkedHashMap<>();
            lessonsOf(s).filter(l -> l.i("school_course_id") > 0 && inRange(l.s("to_date"), r.s("str_date"), r.s("end_date")))
                    .sorted(Comparator.comparing((Rec l) -> l.s("to_date") + l.s("start_time")))
                    .forEach(l -> byCourse.computeIfAbsent(l.i("school_course_id"), k -> Rec.of("name", need("courses", k).s("name"), "school_course_id", k,
                            "school_course_schedules", new ArrayList<>())).l("school_course_schedules").add(lessonView(l)));
            return new ArrayList<>(byCourse.values());
        });
        on("GET semester/student_evaluation", r -> {
            Rec p = one("performances", "student_id", student(r, "student_id").id(), "school_course_schedule_id", r.i("school_course_schedule_id"));
            return p == null || p.get("evaluate_datetime") == null ? List.of() : List.of(Rec.of("questions", p.l("questions")));
        });
        on("GET student_evaluation", r -> {
            myTeacher(r);
            Rec l = need("lessons", r.i("school_course_schedule_id"));
            return Rec.of("results", list(studentsOf(l).stream().map(s -> new Rec(perf(s, l)).with("student_name", s.s("name"), "student_logo", s.s("logo")))));
        });
        on("PATCH student_evaluation/*", r -> {
            Rec t = myTeacher(r), p = need("performances", Integer.parseInt(r.id));
            List<Object> scores = r.p.l("question_scores"), sent = r.p.l("questions"), qs = p.l("questions");
            for (int k = 0; k < qs.size(); k++) {
                Object v = k < scores.size() ? scores.get(k) : k < sent.size() ? ((Rec) sent.get(k)).get("score") : null;
                if (v != null) ((Rec) qs.get(k)).put("score", Rec.num(v));
            }
            for (int k = 1; k <= 6; k++) p.put("ability_test" + k + "_score", r.i("ability_test" + k + "_score"));
            p.with("content", r.s("content"), "drafts", r.p.l("drafts"), "question_scores", list(qs.stream().map(q -> ((Rec) q).i("score"))),
                    "evaluate_datetime", now(), "teacher_id", t.id());
            return "评价成功";
        });
        on("POST student/teachFeedbackList", r -> {
            List<Rec> ps = page(r, list(evaluated(student(r, "id"), r.s("start_date"), r.s("end_date"))
                    .sorted(Comparator.comparing((Rec p) -> lesson(p).s("to_date")).thenComparing(p -> p.t("evaluate_datetime")).reversed())));
            List<Rec> show = new ArrayList<>();
            Map<String, Rec> days = new LinkedHashMap<>();
            for (Rec p : ps) {
                p.l("drafts").forEach(u -> show.add(Rec.of("id", p.id(), "url", u, "teach_feedback_type", "student_manifest")));
                days.computeIfAbsent(lesson(p).s("to_date"), d -> Rec.of("to_date", d, "student_manifests", new ArrayList<>())).l("student_manifests").add(manifestView(p));
            }
            return Rec.of("show_list", show, "to_dates", new ArrayList<>(days.values()));
        });
        // Without a student: the caller's own posts, paged (my publications).
        on("POST student/studentAfterTeachFeedbackList", r -> r.p.get("id") == null
                ? page(r, list(all("feedbacks", "user_id", r.user.id()).sorted(newest("created_at")).map(this::feedbackView)))
                : list(all("feedbacks", "student_id", student(r, "id").id())
                .filter(f -> inRange(f.s("happen_datetime"), r.s("start_date"), r.s("end_date"))).sorted(newest("happen_datetime")).map(this::feedbackView)));
        on("POST studentAfterTeachFeedback/store", r -> {
            Rec s = myKid(r.user, r.i("student_id"));
            add("feedbacks", Rec.of("user_id", r.user.id(), "student_id", s.id(), "content", r.s("content"),
                    "location", r.s("address"), "happen_datetime", r.s("time"), "drafts", r.p.l("img_urls"), "created_at", now()));
            return "发布成功";
        });
        on("POST studentAfterTeachFeedback/delete", r -> {
            Rec f = need("feedbacks", r.i("id"));
            if (f.i("user_id") != r.user.id()) throw fail("只能删除自己发布的反馈");
            t("feedbacks").remove(f);
            return "删除成功";
        });
    }

    // ---- §5 classes, schedules, lessons, electives ----

    void makeLessons() {
        for (Rec sem : t("semesters")) {
            if (!Boolean.TRUE.equals(sem.get("is_default"))) continue;
            Map<Integer, Integer> n = new HashMap<>();
            for (LocalDate d = LocalDate.parse(day(sem.s("str_date"))); !d.isAfter(LocalDate.parse(day(sem.s("end_date")))); d = d.plusDays(1))
                for (Rec w : t("timetable")) {
                    if (w.i("school_id") != sem.i("school_id") || w.i("week_day") != d.getDayOfWeek().getValue()) continue;
                    Rec c = get("courses", w.i("school_course_id"));
                    String name = c == null ? w.s("name") : c.s("name") + " 第" + n.merge(w.i("class_id") * 1000 + c.id(), 1, Integer::sum) + "课";
                    add("lessons", Rec.of("class_id", w.i("class_id"), "school_course_id", w.i("school_course_id"), "to_date", d.toString(),
                            "start_time", w.s("start_time"), "end_time", w.s("end_time"), "name", name, "type", c == null ? "activity" : "ordinary"));
                }
        }
    }

    Rec courseView(Rec c, Rec s) {
        long n = all("course_applies", "school_course_id", c.id()).count();
        String st = applied(s, c.id()) ? "have" : n >= c.i("limit_apply_number") ? "reach" : "surplus";
        return new Rec(c).with("apply_number", (int) n, "apply_status", st, "have_apply", st.equals("have") ? 1 : 0,
                "teachers", list(c.l("teacher_ids").stream().map(id -> teacherView(need("teachers", Rec.num(id))))));
    }

    void classes() {
        on("GET classTeam/index", r -> list(classIds(myTeacher(r)).stream().map(id -> {
            Rec c = need("classes", id);
            return Rec.of("id", id, "name", c.s("name"), "year_grade_id", c.i("year_grade_id"), "year_grade_name", need("year_grades", c.i("year_grade_id")).s("name"));
        })));
        on("GET classTeam/students", r -> list(myStudents(myTeacher(r)).stream().sorted(Comparator.comparing((Rec s) -> s.t("first_letter")))
                .map(s -> studentView(s, r.user))));
        on("GET classTeam/schoolCourseSchedules", r -> {
            Map<String, Rec> days = new LinkedHashMap<>();
            all("lessons", "class_id", need("classes", r.i("id")).id()).filter(l -> inRange(l.s("to_date"), r.s("start_date"), r.s("end_date")))
                    .sorted(Comparator.comparing((Rec l) -> l.s("to_date") + l.s("start_time")))
                    .forEach(l -> days.computeIfAbsent(l.s("to_date"), d -> Rec.of("to_date", d, "school_course_schedules", new ArrayList<>()))
                            .l("school_course_schedules").add(lessonView(l)));
            return new ArrayList<>(days.values());
        });
        on("POST schoolCourseSchedule/updateCourseDateTime", r -> {
            Rec l = need("lessons", r.i("id"));
            LocalTime start = LocalTime.parse(r.t("start_time").length() == 5 ? r.s("start_time") + ":00" : r.t("start_time"));
            Duration len = Duration.between(LocalTime.parse(l.s("start_time")), LocalTime.parse(l.s("end_time")));
            l.with("to_date", day(r.s("to_date")), "start_time", start.format(TM), "end_time", start.plus(len).format(TM));
            return "修改成功";
        });
        on("GET schoolCourse/schoolCourseSchedules", r -> {
            Rec c = need("courses", r.i("id"));
            return list(all("lessons", "school_course_id", c.id()).sorted(Comparator.comparing((Rec l) -> l.s("to_date") + l.s("start_time"))).map(l -> {
                Rec rm = one("remarks", "school_course_schedule_id", l.id());
                return Rec.of("name", l.s("name"), "to_date", l.s("to_date"), "course_schedule_id", l.s("id"),
                        "teacher_remark", rm == null ? "" : rm.s("content"), "block_list", c.l("blocks"));
            }));
        });
        on("GET schoolCourse/show", r -> {
            Rec c = need("courses", r.i("id"));
            List<String> dates = list(all("lessons", "school_course_id", c.id()).map(l -> l.s("to_date")).sorted());
            return Rec.of("name", c.s("name"), "images", c.l("images"), "description", c.s("description"), "content", c.s("content"),
                    "min_start_date", dates.isEmpty() ? "" : dates.get(0), "max_end_date", dates.isEmpty() ? "" : dates.get(dates.size() - 1));
        });
        on("PATCH course_schedule_remark/*", r -> {
            Rec l = need("lessons", Integer.parseInt(r.id));
            Rec rm = one("remarks", "school_course_schedule_id", l.id());
            if (rm == null) rm = add("remarks", Rec.of("school_course_schedule_id", l.id()));
            return rm.with("content", r.s("content"), "teacher_id", myTeacher(r).id(), "updated_at", now());
        });
        on("GET student/electiveSchoolCourses", r -> {
            Rec s = student(r, "id");
            String f = r.t("apply_status");
            return page(r, list(all("courses", "school_id", s.i("school_id"), "type", "elective").map(c -> courseView(c, s))
                    .filter(c -> f.isEmpty() || f.equals(c.s("apply_status")))));
        });
        on("POST schoolCourse/apply", r -> {
            Rec s = myKid(r.user, r.i("student_id")), c = need("courses", r.i("school_course_id"));
            String st = courseView(c, s).s("apply_status");
            if (!st.equals("surplus")) throw fail(st.equals("have") ? "已报名该课程" : "名额已满");
            add("course_applies", Rec.of("student_id", s.id(), "school_course_id", c.id(), "user_id", r.user.id(), "created_at", now()));
            return "报名成功";
        });
        on("POST schoolCourse/cancelApply", r -> {
            Rec s = myKid(r.user, r.i("student_id"));
            if (!del("course_applies", a -> a.i("student_id") == s.id() && a.i("school_course_id") == r.i("school_course_id"))) throw fail("未报名该课程");
            return "已取消报名";
        });
    }

    // ---- §6 sign-in, leave, pick-up ----

    Rec signFor(Rec s, String date) {
        Rec g = one("signs", "student_id", s.id(), "to_date", date);
        return g != null ? g : add("signs", Rec.of("student_id", s.id(), "to_date", date, "sign_status", "no", "sign_time", "", "over_time", "",
                "pick_up_status", "no", "appoint_time", "", "pick_up_user_id", 0));
    }

    Stream<Rec> leavesOn(int studentId, String date) {
        return all("leaves", "student_id", studentId).filter(l -> inRange(date, l.s("start_datetime"), l.s("end_datetime"))).sorted(newest("created_at"));
    }

    Rec signView(Rec g) {
        Rec s = need("students", g.i("student_id"));
        return Rec.of("id", g.id(), "student_id", s.id(), "student_name", s.s("name"), "student_logo", s.s("logo"),
                "school_name", need("schools", s.i("school_id")).s("name"), "sign_status", g.s("sign_status"), "student_first_letter", s.s("first_letter"),
                "have_ask_for_leave_number", (int) leavesOn(s.id(), g.s("to_date")).filter(l -> l.get("review_datetime") == null).count());
    }

    Rec attendance(Rec g, Object... kv) {
        return add("attendances", Rec.of("student_id", g.i("student_id"), "sign_id", g.id(), "to_date", g.s("to_date"), "sign_time", "", "over_time", "",
                "attendance_status", "normal", "content", "", "review_datetime", null, "student_ask_for_leave_apply_type", null,
                "start_datetime", null, "end_datetime", null).with(kv));
    }

    void teacherNotice(Rec s, Rec u, String type, String title, String content, Rec sign, Object leaveId) {
        add("tnotices", Rec.of("class_id", s.i("class_id"), "student_id", s.id(), "user_id", u.id(), "notice_type", type, "title", title,
                "content", content, "student_sign_id", sign.id(), "student_sign_status", "no", "leave_id", leaveId, "created_at", now(), "read_by", new ArrayList<>()));
    }

    void signs() {
        on("GET classTeam/studentSigns", r -> {
            Rec out = new Rec();
            for (String k : List.of("no", "sign", "ask_for_leave")) out.put(k, Rec.of("number", 0, "student_signs", new ArrayList<>()));
            for (Rec s : myStudents(myTeacher(r))) {
                Rec g = signFor(s, today());
                Rec group = (Rec) out.get(switch (g.s("sign_status")) { case "no", "over" -> "no"; case "ask_leave" -> "ask_for_leave"; default -> "sign"; });
                group.l("student_signs").add(signView(g));
                group.put("number", group.i("number") + 1);
            }
            return out;
        });
        on("POST studentSign/switchSignStatus", r -> {
            Rec g = need("signs", r.i("id"));
            String time = LocalTime.now().format(TM);
            switch (g.s("sign_status")) {
                case "no" -> { g.with("sign_status", "sign", "sign_time", time); attendance(g, "sign_time", time); }
                case "sign" -> { g.with("sign_status", "over", "over_time", time); attendance(g, "sign_time", g.s("sign_time"), "over_time", time); }
                case "over" -> { g.with("sign_status", "sign", "over_time", ""); del("attendances", a -> a.i("sign_id") == g.id() && !a.t("over_time").isEmpty()); }
                default -> throw fail("该学生今天已请假");
            }
            return "操作成功";
        });
        on("POST studentSign/cancelAskForLeave", r -> {
            Rec g = need("signs", r.i("id"));
            if (!"ask_leave".equals(g.s("sign_status"))) throw fail("该学生今天没有请假");
            boolean arrived = !g.t("sign_time").isEmpty();
            g.put("sign_status", !arrived ? "no" : g.t("over_time").isEmpty() ? "sign" : "over");
            del("attendances", a -> a.i("sign_id") == g.id() && "ask_for_leave".equals(a.s("attendance_status")));
            return Rec.of("arrive_status", "sign".equals(g.s("sign_status")) ? "arrive" : "no");
        });
        on("POST studentSign/askForLeave", r -> {
            Rec g = need("signs", r.i("id"));
            Rec lv = leavesOn(g.i("student_id"), g.s("to_date")).filter(l -> l.get("review_datetime") == null).findFirst()
                    .orElse(leavesOn(g.i("student_id"), g.s("to_date")).findFirst().orElse(null));
            g.put("sign_status", "ask_leave");
            if (lv != null && lv.get("review_datetime") == null) lv.put("review_datetime", now());
            attendance(g, "attendance_status", "ask_for_leave", "content", lv == null ? "" : lv.s("content"), "review_datetime", now(),
                    "student_ask_for_leave_apply_type", lv == null ? "thing" : lv.s("type"),
                    "start_datetime", lv == null ? g.s("to_date") + " 00:00:00" : lv.s("start_datetime"), "end_datetime", lv == null ? g.s("to_date") + " 23:59:59" : lv.s("end_datetime"));
            all("tnotices", "student_sign_id", g.id()).forEach(n -> n.put("student_sign_status", "ask_leave"));
            return "已确认请假";
        });
        on("POST studentSign/studentAskForLeaveApply", r -> {
            Rec g = need("signs", r.i("id"));
            return leavesOn(g.i("student_id"), g.s("to_date")).findFirst().orElse(null);
        });
        on("POST studentAskForLeaveApply/store", r -> {
            Rec s = myKid(r.user, r.i("student_id"));
            String a = r.t("start_datetime"), b = r.t("end_datetime");
            if (a.length() < 16 || b.length() < 16 || b.compareTo(a) < 0) throw fail("请假时间不正确");
            Rec lv = add("leaves", Rec.of("student_id", s.id(), "user_id", r.user.id(), "type", r.s("type"), "content", r.s("content"),
                    "start_datetime", a, "end_datetime", b, "review_datetime", null, "created_at", now()));
            teacherNotice(s, r.user, "ask_for_leave", "thing".equals(r.s("type")) ? "事假" : "病假", r.s("content"),
                    signFor(s, day(a).compareTo(today()) < 0 && day(b).compareTo(today()) >= 0 ? today() : day(a)), lv.id());
            return "提交成功";
        });
        on("POST student/studentAskForLeaveApplies", r -> list(all("leaves", "student_id", student(r, "id").id()).sorted(newest("created_at"))));
        on("POST studentAskForLeaveApply/delete", r -> {
            Rec lv = need("leaves", r.i("id"));
            myKid(r.user, lv.i("student_id"));
            if (lv.get("review_datetime") != null) throw fail("老师已检阅，不能撤销");
            t("leaves").remove(lv);
            del("tnotices", n -> Rec.eq(n.get("leave_id"), lv.id()));
            return "已撤销";
        });
        on("POST student/toDateStudentSign", r -> {
            Rec g = signFor(student(r, "id"), today());
            return Rec.of("id", g.id(), "pick_up_status", g.s("pick_up_status"), "appoint_time", g.s("appoint_time"));
        });
        on("POST studentSign/confirmAppoint", r -> {
            Rec s = myKid(r.user, r.i("student_id")), g = signFor(s, today());
            String who = title(r.user.id(), "guardian", s.id());
            if (!r.p.containsKey("appoint_time")) {
                if ("no".equals(g.s("pick_up_status"))) g.with("pick_up_user_id", r.user.id(), "appoint_time", LocalTime.now().format(TM));
                g.put("pick_up_status", "arrive");
                teacherNotice(s, r.user, "arrive", "家长已到达", who + "已到达学校，等待接" + s.s("name") + "放学", g, null);
                return "已通知老师";
            }
            String at = r.t("appoint_time");
            if (at.isEmpty()) {
                g.with("pick_up_status", "no", "appoint_time", "", "pick_up_user_id", 0);
                return "已取消预约";
            }
            g.with("pick_up_status", "appoint", "appoint_time", LocalTime.parse(at.length() == 5 ? at + ":00" : at).format(TM), "pick_up_user_id", r.user.id());
            teacherNotice(s, r.user, "pick_up", "接送预约", who + "预约今天 " + at.substring(0, 5) + " 接孩子", g, null);
            return "预约成功";
        });
        on("POST teacher/parentArriveList", r -> list(myStudents(myTeacher(r)).stream().map(s -> signFor(s, today()))
                .filter(g -> !"no".equals(g.s("pick_up_status"))).sorted(Comparator.comparing((Rec g) -> g.t("appoint_time"))).map(g -> {
                    Rec s = need("students", g.i("student_id")), u = need("users", g.i("pick_up_user_id"));
                    return Rec.of("user_name", u.t("name"), "user_logo", u.t("logo"), "user_phone", u.s("phone"), "student_name", s.s("name"),
                            "student_logo", s.s("logo"), "to_date", g.s("to_date"), "appoint_time", g.s("appoint_time"), "pick_up_status", g.s("pick_up_status"));
                })));
    }

    // ---- §7 notices, statements, teacher messages ----

    Rec noticeView(Rec n) {
        Rec t = need("teachers", n.i("teacher_id"));
        return Rec.of("id", n.id(), "notice_type", n.s("notice_type"), "name", "", "teacher_name", tName(t), "logo", tLogo(t),
                "user_identity", t.t("course_label") + "老师", "content", n.s("content"), "created_at", n.s("created_at"), "images", n.l("images"),
                "task_complete_list", n.l("task_complete_list"), "attachment_list", n.l("attachment_list"), "splendid_moment_id", 0, "splendid_moment_start_date", "");
    }

    Rec teacherNoticeView(Rec n, Rec me) {
        return Rec.of("id", n.id(), "notice_type", n.s("notice_type"), "title", n.s("title"), "content", n.s("content"), "logo", logo(n.i("user_id")),
                "user_name", name(n.i("user_id")), "user_identity", title(n.i("user_id"), "guardian", n.i("student_id")), "created_at", n.s("created_at"),
                "number", n.l("read_by").stream().anyMatch(x -> Rec.eq(x, me.id())) ? 0 : 1,
                "student_sign_id", n.i("student_sign_id"), "student_sign_status", n.s("student_sign_status"));
    }

    List<Rec> teacherNotices(Rec t) { return list(t("tnotices").stream().filter(n -> classIds(t).contains(n.i("class_id"))).sorted(newest("created_at"))); }

    /** A message's tasks as the teacher sees them: done when every notice has it done (at the latest time). */
    List<Rec> messageTasks(Rec m) {
        List<Rec> ns = list(all("gnotices", "message_id", m.id()));
        List<Rec> out = new ArrayList<>();
        for (int k = 0; k < m.l("task_complete_list").size(); k++) {
            int i = k;
            List<String> done = list(ns.stream().map(n -> i < n.l("task_complete_list").size() ? ((Rec) n.l("task_complete_list").get(i)).s("complete_datetime") : null));
            out.add(Rec.of("task", ((Rec) m.l("task_complete_list").get(k)).s("task"),
                    "complete_datetime", ns.isEmpty() || done.contains(null) ? null : Collections.max(done)));
        }
        return out;
    }

    static List<Object> tasks(Object list) {
        return Api.list(((List<?>) (list instanceof List ? list : List.of())).stream().map(o -> (Object) Rec.of("task", ((Rec) o).s("task"),
                "complete_datetime", ((Rec) o).s("complete_datetime"))));
    }

    List<Rec> statements(Req r, String target, Rec s, int schoolId) {
        String role = target.equals("teacher") ? "teacher" : "guardian";
        return page(r, list(all("statements", "school_id", schoolId, "target", target)
                .filter(st -> s == null || st.i("class_id") == 0 || st.i("class_id") == s.i("class_id")).sorted(newest("created_at")).map(st -> {
                    Rec rd = one("statement_reads", "statement_id", st.id(), "user_id", r.user.id(), "role", role);
                    if (rd == null) rd = add("statement_reads", Rec.of("statement_id", st.id(), "user_id", r.user.id(), "role", role, "read_datetime", null));
                    return Rec.of("id", rd.id(), "name", st.s("name"), "content", st.s("content"), "created_at", st.s("created_at"), "read_datetime", rd.s("read_datetime"));
                })));
    }

    Object readStatement(Req r) {
        Rec rd = need("statement_reads", r.i("id"));
        if (rd.i("user_id") != r.user.id()) throw fail("数据不存在或已删除");
        if (rd.get("read_datetime") == null) rd.put("read_datetime", now());
        return "已读";
    }

    void notices() {
        on("POST guardian/latestMessage", r -> {
            List<Rec> ns = list(all("gnotices", "user_id", r.user.id()).sorted(newest("created_at")));
            return Rec.of("content", ns.isEmpty() ? null : ns.get(0).s("content"), "number", (int) ns.stream().filter(n -> n.get("read_datetime") == null).count());
        });
        on("POST teacher/latestMessage", r -> {
            Rec t = myTeacher(r);
            List<Rec> ns = teacherNotices(t);
            return Rec.of("content", ns.isEmpty() ? null : ns.get(0).s("content"), "number", ns.stream().mapToInt(n -> teacherNoticeView(n, r.user).i("number")).sum());
        });
        on("POST guardian/myGuardianNotices", r -> {
            Rec s = myKid(r.user, r.i("student_id"));
            List<Rec> ns = page(r, list(all("gnotices", "user_id", r.user.id(), "student_id", s.id()).sorted(newest("created_at"))));
            ns.forEach(n -> { if (n.get("read_datetime") == null) n.put("read_datetime", now()); });
            return list(ns.stream().map(this::noticeView));
        });
        on("POST guardianNotice/updateTaskCompleteList", r -> {
            Rec n = need("gnotices", r.i("id"));
            if (n.i("user_id") != r.user.id()) throw fail("数据不存在或已删除");
            n.put("task_complete_list", tasks(r.p.get("task_complete_list")));
            return "已更新";
        });
        on("POST teacher/teacherNotices", r -> {
            List<Rec> ns = page(r, teacherNotices(myTeacher(r)));
            List<Rec> out = list(ns.stream().map(n -> teacherNoticeView(n, r.user)));
            ns.forEach(n -> { if (n.l("read_by").stream().noneMatch(x -> Rec.eq(x, r.user.id()))) n.put("read_by", list(Stream.concat(n.l("read_by").stream(), Stream.of(r.user.id())))); });
            return out;
        });
        on("GET teacher/teacherOfficialStatements", r -> statements(r, "teacher", null, myTeacher(r).i("school_id")));
        on("GET guardian/myGuardianOfficialStatements", r -> {
            Rec s = myKid(r.user, r.i("student_id"));
            return statements(r, "guardian", s, s.i("school_id"));
        });
        on("POST teacherOfficialStatement/read", this::readStatement);
        on("POST guardianOfficialStatement/read", this::readStatement);
        on("POST teacher/teacherSendMessages", r -> page(r, list(all("messages", "teacher_id", myTeacher(r).id())
                .filter(m -> inRange(m.s("created_at"), r.s("start_date"), r.s("end_date"))).sorted(newest("created_at"))
                .map(m -> new Rec(m).with("task_complete_list", messageTasks(m))))));
        on("POST teacherSendMessage/store", r -> {
            Rec t = myTeacher(r);
            List<Rec> cls;
            String target;
            if ("class_team".equals(r.s("receive_type"))) {
                Rec c = need("classes", r.i("class_team_id"));
                cls = List.of(c);
                target = need("year_grades", c.i("year_grade_id")).s("name") + c.s("name");
            } else {
                cls = list(all("classes", "school_id", t.i("school_id")));
                target = "全校";
            }
            Rec m = add("messages", Rec.of("teacher_id", t.id(), "content", r.s("content"), "images", r.p.l("images"), "attachment_list", r.p.l("attachment_list"),
                    "task_complete_list", tasks(r.p.get("task_complete_list")), "receive_type", r.s("receive_type"), "class_team_id", r.i("class_team_id"),
                    "target", target, "created_at", now()));
            for (Rec c : cls)
                all("students", "class_id", c.id()).forEach(s -> all("guardians", "student_id", s.id()).forEach(g -> add("gnotices", Rec.of(
                        "user_id", g.i("user_id"), "student_id", s.id(), "message_id", m.id(), "teacher_id", t.id(), "notice_type", "teacher_send_message",
                        "content", m.s("content"), "images", m.l("images"), "attachment_list", m.l("attachment_list"),
                        "task_complete_list", tasks(m.l("task_complete_list")), "created_at", m.s("created_at"), "read_datetime", null))));
            return "发布成功";
        });
        on("POST teacherSendMessage/delete", r -> {
            Rec m = need("messages", r.i("id"));
            if (m.i("teacher_id") != myTeacher(r).id()) throw fail("只能删除自己发布的消息");
            t("messages").remove(m);
            del("gnotices", n -> n.i("message_id") == m.id());
            return "删除成功";
        });
    }

    // ---- §8 news and banners ----

    Rec newsView(Rec n, Rec viewer) {
        return new Rec(n).with("have_lit_news_view", viewer != null && one("news_views", "user_id", viewer.id(), "news_id", n.id()) != null ? 1 : 0);
    }

    void news() {
        open("GET banner/index", r -> list(t("banners").stream().map(b -> new Rec(b).with("image", b.s("logo"), "url", b.s("logo")))));
        open("GET litNews/index", r -> page(r, list(t("news").stream().sorted(newest("release_timestamp")).map(n -> newsView(n, r.user)))));
        open("GET litNews/show", r -> newsView(need("news", r.i("id")), r.user));
        on("POST litNews/storeLitNewsView", r -> {
            need("news", r.i("id"));
            if (del("news_views", v -> v.i("user_id") == r.user.id() && v.i("news_id") == r.i("id"))) return "已取消收藏";
            add("news_views", Rec.of("user_id", r.user.id(), "news_id", r.i("id"), "created_at", now()));
            return "收藏成功";
        });
    }

    // ---- §9 shares ----

    Set<Integer> schoolsOf(Rec u) {
        Set<Integer> s = new HashSet<>();
        kidsInOrder(u).forEach(k -> s.add(k.i("school_id")));
        Rec t = teacherOf(u);
        if (t != null) s.add(t.i("school_id"));
        return s;
    }

    Rec shareView(Rec sh, Req r) {
        String a = authType(r);
        return Rec.of("id", sh.id(), "auth_type", sh.s("auth_type"), "auth_name", name(sh.i("user_id")), "auth_logo", logo(sh.i("user_id")),
                "auth_title", title(sh.i("user_id"), sh.s("auth_type"), sh.i("student_id")), "content", sh.s("content"), "media_list", sh.l("media_list"),
                "site", sh.s("site"), "created_at", sh.s("created_at"), "give_likes_count", (int) all("likes", "share_topic_id", sh.id()).count(),
                "comments_count", (int) all("comments", "share_topic_id", sh.id()).count(),
                "my_give_like_number", (int) all("likes", "share_topic_id", sh.id(), "user_id", r.user.id(), "auth_type", a).count());
    }

    void shares() {
        on("POST shareTopic/index", r -> {
            Set<Integer> schools = schoolsOf(r.user);
            return page(r, list(t("shares").stream().filter(s -> schools.contains(s.i("school_id"))).sorted(newest("created_at")).map(s -> shareView(s, r))));
        });
        on("POST shareTopic/show", r -> shareView(need("shares", r.i("id")), r));
        on("POST shareTopic/store", r -> {
            String a = authType(r);
            int school, sid = 0;
            if (a.equals("teacher")) school = myTeacher(r).i("school_id");
            else {
                Rec s = r.i("student_id") > 0 ? myKid(r.user, r.i("student_id")) : kids(r.user).stream().findFirst().orElseThrow(() -> fail("请先绑定孩子"));
                school = s.i("school_id");
                sid = s.id();
            }
            add("shares", Rec.of("user_id", r.user.id(), "auth_type", a, "student_id", sid, "school_id", school, "content", r.s("content"),
                    "media_list", r.p.l("media_list"), "site", r.s("site"), "longitude", r.s("longitude"), "latitude", r.s("latitude"), "created_at", now()));
            return "发布成功";
        });
        on("POST shareTopic/giveLikes", r -> page(r, list(all("likes", "share_topic_id", need("shares", r.i("id")).id()).sorted(newest("created_at"))
                .map(l -> Rec.of("auth_name", name(l.i("user_id")), "auth_logo", logo(l.i("user_id")), "auth_title", title(l.i("user_id"), l.s("auth_type"), 0))))));
        on("POST giveLike/store", r -> {
            Rec sh = need("shares", r.i("share_topic_id"));
            if (one("likes", "share_topic_id", sh.id(), "user_id", r.user.id(), "auth_type", authType(r)) == null)
                add("likes", Rec.of("share_topic_id", sh.id(), "user_id", r.user.id(), "auth_type", authType(r), "created_at", now()));
            return "点赞成功";
        });
        on("POST giveLike/delete", r -> {
            String a = authType(r);
            del("likes", l -> l.i("share_topic_id") == r.i("share_topic_id") && l.i("user_id") == r.user.id() && a.equals(l.s("auth_type")));
            return "已取消点赞";
        });
        on("POST shareTopic/comments", r -> {
            Rec sh = need("shares", r.i("id"));
            return page(r, list(all("comments", "share_topic_id", sh.id()).sorted(newest("created_at")).map(c -> {
                List<Rec> rs = list(all("replies", "comment_id", c.id()).sorted(newest("created_at")));
                return Rec.of("id", c.id(), "share_topic_id", sh.id(), "auth_type", c.s("auth_type"), "auth_id", c.i("user_id"),
                        "auth_name", name(c.i("user_id")), "auth_logo", logo(c.i("user_id")), "auth_title", title(c.i("user_id"), c.s("auth_type"), 0),
                        "content", c.s("content"), "created_at", c.s("created_at"), "replies_count", rs.size(),
                        "reply_user_id", rs.isEmpty() ? 0 : rs.get(0).i("user_id"), "reply_user_name", rs.isEmpty() ? "" : name(rs.get(0).i("user_id")),
                        "operation_status", c.i("user_id") == r.user.id() || sh.i("user_id") == r.user.id() ? "operation" : "");
            })));
        });
        on("POST comment/store", r -> {
            Rec sh = need("shares", r.i("share_topic_id"));
            if (r.t("content").isBlank()) throw fail("请输入评论内容");
            add("comments", Rec.of("share_topic_id", sh.id(), "user_id", r.user.id(), "auth_type", authType(r), "content", r.s("content"), "created_at", now()));
            return "评论成功";
        });
        on("POST comment/delete", r -> {
            Rec c = need("comments", r.i("id")), sh = get("shares", c.i("share_topic_id"));
            if (c.i("user_id") != r.user.id() && (sh == null || sh.i("user_id") != r.user.id())) throw fail("无权删除该评论");
            t("comments").remove(c);
            del("replies", x -> x.i("comment_id") == c.id());
            return "删除成功";
        });
        on("POST comment/replies", r -> page(r, list(all("replies", "comment_id", need("comments", r.i("id")).id()).map(x -> Rec.of(
                "id", x.id(), "comment_id", x.i("comment_id"), "auth_type", x.s("auth_type"), "auth_id", x.i("user_id"), "auth_name", name(x.i("user_id")),
                "auth_logo", logo(x.i("user_id")), "content", x.s("content"), "created_at", x.s("created_at"), "reply_auth_type", x.s("reply_auth_type"),
                "reply_auth_id", x.s("reply_auth_id"), "reply_auth_name", name(x.i("reply_auth_id")), "reply_auth_logo", logo(x.i("reply_auth_id")),
                "operation_status", x.i("user_id") == r.user.id() ? "operation" : "")))));
        on("POST reply/store", r -> {
            Rec c = need("comments", r.i("comment_id"));
            if (r.t("content").isBlank()) throw fail("请输入回复内容");
            add("replies", Rec.of("comment_id", c.id(), "user_id", r.user.id(), "auth_type", authType(r), "content", r.s("content"),
                    "reply_auth_type", r.s("reply_auth_type"), "reply_auth_id", r.i("reply_auth_id") > 0 ? r.i("reply_auth_id") : c.i("user_id"), "created_at", now()));
            return "回复成功";
        });
    }

    // ---- §10 school evaluation by guardians ----

    Rec evalRow(Rec u, Rec s, Rec task, String type, int personId) {
        Rec row = one("eval_rows", "user_id", u.id(), "student_id", s.id(), "task_id", task.id(), "type", type, "person_id", personId);
        if (row != null) return row;
        row = add("eval_rows", Rec.of("user_id", u.id(), "student_id", s.id(), "task_id", task.id(), "type", type, "person_id", personId,
                "content", "", "evaluate_datetime", null, "items", new ArrayList<>()));
        int next = t("eval_rows").stream().flatMap(x -> x.l("items").stream()).mapToInt(i -> ((Rec) i).id()).max().orElse(0);
        for (Rec item : list(all("eval_items", "task_id", task.id(), "type", type)))
            row.l("items").add(Rec.of("id", ++next, "item_id", item.id(), "score", 0));
        return row;
    }

    Rec evalRowView(Rec row) {
        Rec task = need("eval_tasks", row.i("task_id")), p = get("eval_people", row.i("person_id"));
        Rec t = p == null ? null : get("teachers", p.i("teacher_id"));
        Rec person = p == null ? null : t != null ? Rec.of("name", tName(t), "logo", tLogo(t)) : Rec.of("name", p.s("name"), "logo", p.s("logo"));
        return Rec.of("id", row.id(), "type", row.s("type"), "teacher", t != null ? person : null, "school_employee", t == null ? person : null,
                "courses", p == null || p.l("courses").isEmpty() ? List.of("") : p.l("courses"),
                "school_evaluate_task", Rec.of("id", task.id(), "year", LocalDate.now().getYear(), "month", LocalDate.now().getMonthValue()),
                "evaluate_datetime", row.s("evaluate_datetime"), "content", row.s("content"),
                "guardian_school_evaluate_task_items", list(row.l("items").stream().map(o -> {
                    Rec i = (Rec) o;
                    return Rec.of("id", i.id(), "score", i.i("score"), "school_evaluate_task_item", Rec.of("name", need("eval_items", i.i("item_id")).s("name")));
                })));
    }

    void evaluation() {
        on("GET student/schoolEvaluateTasks", r -> {
            Rec s = myKid(r.user, r.i("id"));
            Rec task = all("eval_tasks", "school_id", s.i("school_id")).max(Comparator.comparing(Rec::id)).orElse(null);
            if (task == null) return null;
            Rec out = Rec.of("id", task.id());
            for (String type : EVAL_TYPES) {
                Predicate<Rec> done = x -> x.get("evaluate_datetime") != null;
                long n = type.equals("teacher") || type.equals("school_employee")
                        ? all("eval_people", "task_id", task.id(), "type", type).filter(p -> !done.test(evalRow(r.user, s, task, type, p.id()))).count()
                        : done.test(evalRow(r.user, s, task, type, 0)) ? 0 : all("eval_items", "task_id", task.id(), "type", type).count();
                out.put(type + "_type_count", (int) n);
            }
            return out;
        });
        on("GET guardianSchoolEvaluateTask/peopleIndex", r -> {
            Rec s = myKid(r.user, r.i("student_id")), task = need("eval_tasks", r.i("school_evaluate_task_id"));
            return list(all("eval_people", "task_id", task.id(), "type", r.s("type")).map(p -> evalRowView(evalRow(r.user, s, task, r.s("type"), p.id()))));
        });
        on("GET guardianSchoolEvaluateTask/show", r -> {
            myKid(r.user, r.i("student_id"));
            Rec row = need("eval_rows", r.i("id"));
            if (row.i("user_id") != r.user.id()) throw fail("数据不存在或已删除");
            return evalRowView(row);
        });
        on("GET guardianSchoolEvaluateTask/typeShow", r -> evalRowView(evalRow(r.user, myKid(r.user, r.i("student_id")),
                need("eval_tasks", r.i("school_evaluate_task_id")), r.s("type"), 0)));
        on("POST guardianSchoolEvaluateTask/confirm", r -> {
            Rec row = need("eval_rows", r.i("id"));
            if (row.i("user_id") != r.user.id()) throw fail("数据不存在或已删除");
            for (Object v : r.p.values())
                if (v instanceof List<?> l) for (Object o : l)
                    if (o instanceof Rec given) row.l("items").stream().map(i -> (Rec) i).filter(i -> i.id() == given.id()).forEach(i -> i.put("score", given.i("score")));
            row.with("content", r.s("content"), "evaluate_datetime", now());
            return "评价成功";
        });
    }

    // ---- §11 schools and visits ----

    void schools() {
        open("GET school/index", r -> {
            double lon = r.p.d("longitude"), lat = r.p.d("latitude");
            Stream<Rec> s = t("schools").stream().filter(x -> x.t("name").contains(r.t("search")));
            if (lon != 0 || lat != 0) s = s.sorted(Comparator.comparingDouble(x -> Math.hypot(x.d("longitude") - lon, x.d("latitude") - lat)));
            return page(r, list(s));
        });
        open("GET teacher/index", r -> list(all("teachers", "school_id", r.i("school_id")).map(this::teacherView)));
        open("GET school/hasSchoolAppoints", r -> {
            Rec school = need("schools", r.i("id"));
            List<Rec> out = new ArrayList<>();
            for (int k = 0; k < 8; k++) {
                LocalDate d = LocalDate.now().plusDays(k);
                int dow = d.getDayOfWeek().getValue();
                out.add(Rec.of("to_date", d.toString(), "to_date_th_day", String.valueOf(d.getDayOfMonth()),
                        "has_school_appoint", Rec.of("week_date_type", dow, "school_appoints", dow == 7 ? List.of()
                                : list(all("school_appoints", "school_id", school.id(), "week_date_type", dow))),
                        "user_to_school_appoints", r.user == null ? List.of() : list(all("visits", "user_id", r.user.id(), "school_id", school.id(), "to_date", d.toString()))));
            }
            return out;
        });
        on("POST userToSchoolAppoint/store", r -> {
            Rec slot = need("school_appoints", r.i("id"));
            String d = day(r.s("to_date"));
            if (d.isEmpty() || LocalDate.parse(d).getDayOfWeek().getValue() != slot.i("week_date_type")) throw fail("该日期没有这个时段");
            if (one("visits", "user_id", r.user.id(), "school_appoint_id", slot.id(), "to_date", d) != null) throw fail("您已预约过该时段");
            Rec v = add("visits", Rec.of("school_appoint_id", slot.id(), "to_date", d, "start_time", slot.s("start_time"), "end_time", slot.s("end_time"),
                    "user_id", r.user.id(), "school_id", slot.i("school_id")));
            return Rec.of("to_date", d, "user_to_school_appoints", List.of(v));
        });
    }

    // ---- §12 uploads and drafts ----

    boolean uploadTokenValid(String token) {
        synchronized (this) { return token != null && uploadTokens.getOrDefault(token, 0L) > System.currentTimeMillis() / 1000; }
    }

    void uploads() {
        open("GET common/upload/token", r -> { // open: MainActivity asks for it at start, logged in or not
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getUrlEncoder().encodeToString(("{\"scope\":\"litedu\",\"deadline\":" + deadline + "}").getBytes(UTF_8));
            // The token is random hex followed by a Base64 policy carrying a deadline one hour
            // ahead. It is recorded only in uploadTokens, for uploadTokenValid to compare against
            // the current time, and nothing in this class signs it with a storage service's key.
            String token = "standin:" + Long.toHexString(rnd.nextLong()) + ":" + policy;
            uploadTokens.put(token, deadline);
            return Rec.of("token", token, "baseUrl", base + "/files");
        });
        on("POST draft/store", r -> {
            if (r.t("url").isEmpty()) throw fail("缺少文件地址");
            add("drafts", Rec.of("user_id", r.user.id(), "type", r.s("type"), "url", r.s("url"), "to_date", today(), "created_at", now()));
            return "已保存到草稿箱";
        });
        on("GET user/drafts", r -> {
            Map<String, Rec> days = new LinkedHashMap<>();
            all("drafts", "user_id", r.user.id(), "type", r.s("type")).sorted(newest("created_at")).forEach(d -> days.computeIfAbsent(d.s("to_date"),
                    k -> Rec.of("to_date", k, "to_year", k.substring(0, 4), "to_month", k.substring(5, 7), "to_day", k.substring(8), "drafts", new ArrayList<>()))
                    .l("drafts").add(Rec.of("id", d.id(), "url", d.s("url"))));
            return new ArrayList<>(days.values());
        });
        on("POST draft/delete", r -> {
            Set<String> ids = new HashSet<>();
            r.p.l("ids").forEach(o -> ids.add(Rec.str(o)));
            del("drafts", d -> d.i("user_id") == r.user.id() && ids.contains(d.s("id")));
            return "删除成功";
        });
    }
}
