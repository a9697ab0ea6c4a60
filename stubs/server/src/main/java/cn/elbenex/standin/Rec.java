package cn.elbenex.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One record of the stand-in's state (or a JSON object of a request or response), with typed reads. */
final class Rec extends LinkedHashMap<String, Object> {
    Rec() {}

    Rec(Map<String, Object> m) { super(m); }

    static Rec of(Object... kv) { return new Rec().with(kv); }

    Rec with(Object... kv) {
        for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        return this;
    }

    int id() { return i("id"); }

    int i(String k) { return num(get(k)); }

    static int num(Object v) {
        if (v instanceof Number n) return n.intValue();
        if (v instanceof Boolean b) return b ? 1 : 0;
        try { return v == null ? 0 : (int) Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return 0; }
    }

    double d(String k) {
        try { return Double.parseDouble(String.valueOf(get(k))); } catch (NumberFormatException e) { return 0; }
    }

    /** The value as text (integral numbers without a fraction), or null. */
    String s(String k) { return str(get(k)); }

    /** The value as text, "" for null. */
    String t(String k) { String s = s(k); return s == null ? "" : s; }

    @SuppressWarnings("unchecked")
    List<Object> l(String k) {
        Object v = get(k);
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    static String str(Object v) {
        if (v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())) return Long.toString(n.longValue());
        return v == null ? null : v.toString();
    }

    static boolean eq(Object a, Object b) { return String.valueOf(str(a)).equals(String.valueOf(str(b))); }
}
