// Stands in for the app's server (its monitoring part: places, dashboards, reports and
// comparisons under /mutation/api/), which cannot be had here. Every figure is counted from the
// seed's applications for the caller's scope and the ids, dates and status in the path or form;
// dates come from days_ago relative to today.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

public class Monitoring {
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /** Case-status groups (seed case_statuses "group") that have their own pending figure. */
    private static final String[] PEND = {"proposal", "protibedon", "sunani", "khotian"};

    private final StubServer s;
    private final Predicate<JSONObject> all = a -> true;
    private final Predicate<JSONObject> online = a -> a.optString("channel").equals("online");
    private final Predicate<JSONObject> direct = a -> a.optString("channel").equals("direct");
    private final Predicate<JSONObject> approved = a -> group(a).equals("approved");
    private final Predicate<JSONObject> rejected = a -> group(a).equals("rejected");
    private final Predicate<JSONObject> solved = approved.or(rejected);
    private final Predicate<JSONObject> pending = solved.negate();

    private Monitoring(StubServer s) { this.s = s; }

    public static void register(StubServer s) {
        Monitoring m = new Monitoring(s);
        s.authRoute("GET", "getDivision", r -> m.list("divisions", null, null, "name_bn"));
        s.authRoute("GET", "getDistrictList", r -> m.list("districts", "division_id", arg(r, 0), "name_bn"));
        s.authRoute("GET", "getUpazilaList", r -> m.list("upazilas", "district_id", arg(r, 0), "name_bd"));
        s.authRoute("GET", "allDistricts", r -> {
            String d = m.scope(s.user(arg(r, 0))).get("district_id");
            return m.list("districts", d == null ? null : "id", d, "name_bn");
        });
        s.authRoute("GET", "monitoringupdated", m::monitoring);
        s.authRoute("GET", "advanceDashboardData", m::advance);
        s.authRoute("POST", "advanceDashboardData", m::advance);
        s.authRoute("POST", "graphicalDashboard", m::graphical);
        s.authRoute("GET", "getPichartMonitoringDeshboardData", r -> {
            // The chart covers the year of the previous month (MonitoringFragment's "year").
            int y = YearMonth.now().minusMonths(1).getYear();
            List<JSONObject> l = filter(m.apps(s.user(arg(r, 0))), a -> created(a).getYear() == y);
            return m.series(new JSONObject(), l);
        });
        s.authRoute("GET", "reportsDeshboard", m::reports);
        s.authRoute("GET", "allAppRejectedReason", r -> {
            List<JSONObject> l = filter(m.apps(r.user), m.rejected);
            JSONArray out = new JSONArray();
            for (JSONObject x : rows(s.seed.optJSONArray("reject_reasons"))) {
                String id = x.optString("id");
                out.put(obj("id", id, "title_bn", x.optString("title_bn"),
                        "total_count", count(l, a -> a.optString("reject_reason_id").equals(id))));
            }
            return obj("application_cancelable_reasons", out);
        });
        s.authRoute("GET", "comparison", m::comparison);
        s.authRoute("GET", "pilotingReportsData", m::piloting);
        s.authRoute("POST", "pilotingReportsData", m::piloting);
    }

    // ---- answers ----

    /** monitoringupdated/{uid}/{dist}/{upa}/{office}: today, last calendar month and all time. */
    private Object monitoring(StubServer.Req r) {
        List<JSONObject> l = apps(s.user(arg(r, 0)), "district_id", arg(r, 1), "upazila_id", arg(r, 2), "office_id", arg(r, 3));
        YearMonth last = YearMonth.now().minusMonths(1);
        JSONObject m = new JSONObject();
        figures(m, "todays", filter(l, a -> a.optInt("days_ago") == 0));
        figures(m, "lastmonth", filter(l, a -> YearMonth.from(created(a)).equals(last)));
        figures(m, "allin", l);
        return obj("msg", m);
    }

    /** Counts of the applications received in one period, by channel and current status. */
    private void figures(JSONObject m, String p, List<JSONObject> l) {
        put(m, p + "_application", l.size());
        put(m, p + "_application_direct", count(l, direct));
        put(m, p + "_total_online", count(l, online));
        put(m, p + "_total_pending", count(l, pending));
        for (String g : PEND) put(m, p + "_" + g + "_pend", count(l, a -> group(a).equals(g)));
        put(m, p + "_total_solved", count(l, solved));
        put(m, p + "_appaccept_pend", count(l, approved));
        put(m, p + "_appnotaccpt_pend", count(l, rejected));
    }

    /** advanceDashboardData/{uid}: GET unfiltered, POST with the fragment's filter fields. */
    private Object advance(StubServer.Req r) {
        Map<String, String> f = r.form;
        List<JSONObject> l = dated(apps(s.user(arg(r, 0)), "division_id", f.get("divisions_id"), "district_id", f.get("dis_id"),
                "upazila_id", f.get("upa_id"), "office_id", f.get("office_id")), f.get("start_date"), f.get("end_date"));
        JSONObject data = series(new JSONObject(), l);
        JSONArray table = new JSONArray();
        for (YearMonth ym : months(l)) {
            List<JSONObject> m = filter(l, a -> YearMonth.from(created(a)).equals(ym));
            table.put(obj("allApp", m.size(), "waitingApp", count(m, pending), "approvedApp", count(m, approved),
                    "notApprovedApp", count(m, rejected), "created", ym.atDay(1).format(DMY)));
        }
        put(data, "slotAtableData", table);
        // Per month, the district with the most and the one with the fewest applications now in
        // the chosen case status (all statuses when none is chosen).
        String st = f.get("caseStatus");
        List<JSONObject> b = filter(l, a -> !set(st) || a.optString("case_main_status_id").equals(st));
        JSONArray min = new JSONArray(), max = new JSONArray();
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (YearMonth ym : months(b)) {
            TreeMap<String, Integer> per = new TreeMap<>();
            for (JSONObject a : b) if (YearMonth.from(created(a)).equals(ym)) per.merge(a.optString("district_id"), 1, Integer::sum);
            Map.Entry<String, Integer> hi = null, lo = null;
            for (Map.Entry<String, Integer> e : per.entrySet()) {
                if (hi == null || e.getValue() > hi.getValue()) hi = e;
                if (lo == null || e.getValue() < lo.getValue()) lo = e;
            }
            String created = ym.atDay(1).format(DMY);
            max.put(obj("count", hi.getValue(), "created", created, "name", name("districts", hi.getKey(), "name_bn")));
            min.put(obj("count", lo.getValue(), "created", created));
            names.add(name("districts", lo.getKey(), "name_bn"));
        }
        put(data, "slotBData", obj("min", min, "max", max, "names", new JSONArray(names)));
        return obj("success", true, "data", data);
    }

    /** The four month series (allApp, waitingApp, approvedApp, notApprovedApp) by received month. */
    private JSONObject series(JSONObject o, List<JSONObject> l) {
        put(o, "allApp", byMonth(l, all));
        put(o, "waitingApp", byMonth(l, pending));
        put(o, "approvedApp", byMonth(l, approved));
        put(o, "notApprovedApp", byMonth(l, rejected));
        return o;
    }

    /** { "yyyy-MM": {count, created "01 MMM yyyy"} } for months with a match, or [] when none. */
    private Object byMonth(List<JSONObject> l, Predicate<JSONObject> p) {
        JSONObject o = new JSONObject();
        for (YearMonth ym : months(filter(l, p))) {
            put(o, ym.toString(), obj("count", count(l, p.and(a -> YearMonth.from(created(a)).equals(ym))),
                    "created", ym.atDay(1).format(DMY)));
        }
        return o.length() == 0 ? new JSONArray() : o;
    }

    /** graphicalDashboard/{uid}: the twelve months up to this one. */
    private Object graphical(StubServer.Req r) {
        JSONObject u = s.user(arg(r, 0));
        List<JSONObject> l = apps(u);
        YearMonth now = YearMonth.now(), first = now.minusMonths(11);
        JSONArray subm = new JSONArray(), apv = new JSONArray(), rej = new JSONArray(), line = new JSONArray();
        int ts = 0, ta = 0, tr = 0;
        for (YearMonth ym = first; !ym.isAfter(now); ym = ym.plusMonths(1)) {
            YearMonth m = ym;
            int n = count(l, a -> YearMonth.from(created(a)).equals(m));
            int ap = count(l, a -> m.equals(month(a, "solved_days_ago")));
            int rj = count(l, a -> m.equals(month(a, "rejected_days_ago")));
            String stamp = ym.atDay(1).atStartOfDay().format(STAMP);
            subm.put(obj("created", stamp, "count", n));
            apv.put(obj("count", ap));
            rej.put(obj("count", rj));
            line.put(obj("currentdate", stamp, "currenttotal", count(l, a -> !YearMonth.from(created(a)).isAfter(m))));
            ts += n;
            ta += ap;
            tr += rj;
        }
        // Division shares only for a nationwide scope (the only case the fragment shows the pie).
        JSONArray pie = new JSONArray();
        if (scope(u).isEmpty()) {
            for (JSONObject d : rows(s.seed.optJSONArray("divisions"))) {
                pie.put(obj("count", count(l, a -> a.optString("division_id").equals(d.optString("id"))
                        && !YearMonth.from(created(a)).isBefore(first)), "division", d.optString("name_bn")));
            }
        }
        return obj("total", obj("appTotalAYear", ts, "apvTotalAYear", ta, "rejTotalAYear", tr),
                "chart1", obj("submCount", subm, "apvCount", apv, "rejCount", rej), "chart2", pie, "chat3", line);
    }

    /** reportsDeshboard/{uid}/{div}/{dist}/{upz}/{from}/{to}/{status}: one row per area, then totals. */
    private Object reports(StubServer.Req r) {
        JSONObject u = s.user(arg(r, 0));
        String[] kv = {"division_id", arg(r, 1), "district_id", arg(r, 2), "upazila_id", arg(r, 3)};
        String st = arg(r, 6);
        List<JSONObject> l = filter(dated(apps(u, kv), arg(r, 4), arg(r, 5)),
                a -> !set(st) || a.optString("case_main_status_id").equals(st));
        String[] lv = level(where(u, kv));
        JSONArray rows = new JSONArray(), off = new JSONArray();
        for (JSONObject x : areas(lv)) {
            String id = x.optString("id");
            List<JSONObject> m = filter(l, a -> a.optString(lv[0]).equals(id));
            rows.put(reportRow(m, obj("div_id", id, "name", x.optString(lv[4]))));
            if (count(m, direct) > 0) off.put(obj("total", count(m, direct), "div_id", id));
        }
        // The totals row gets an id of its own, so that its direct count is found like a row's.
        rows.put(reportRow(l, obj("div_id", "total", "name", "", "title", "সর্বমোট")));
        if (count(l, direct) > 0) off.put(obj("total", count(l, direct), "div_id", "total"));
        return obj("reportData", rows, "offlineInfo", off);
    }

    /** allApp counts online applications; the direct ones go to offlineInfo. */
    private JSONObject reportRow(List<JSONObject> m, JSONObject row) {
        put(row, "allApp", count(m, online));
        put(row, "approvedApp", count(m, approved));
        put(row, "urgentApp", count(m, this::urgent));
        put(row, "notApprovedApp", count(m, rejected));
        put(row, "waitingApp", count(m, pending));
        return row;
    }

    /** Pending longer in its current status than that status's general_time_period (days). */
    private boolean urgent(JSONObject a) {
        JSONArray h = a.optJSONArray("history");
        JSONObject st = s.find("case_statuses", a.optString("case_main_status_id"));
        return pending.test(a) && h != null && h.length() > 0 && st != null
                && h.optJSONObject(h.length() - 1).optInt("days_ago") > st.optInt("general_time_period");
    }

    /** comparison/{uid} and comparison/{uid}/{div}/{dist}/{upz}: comma-separated per-area counts. */
    private Object comparison(StubServer.Req r) {
        JSONObject u = s.user(arg(r, 0));
        String[] kv = {"division_id", arg(r, 1), "district_id", arg(r, 2), "upazila_id", arg(r, 3)};
        List<JSONObject> l = apps(u, kv);
        String[] lv = level(where(u, kv));
        StringJoiner cap = new StringJoiner(","), tot = new StringJoiner(","), on = new StringJoiner(","), dir = new StringJoiner(",");
        for (JSONObject x : areas(lv)) {
            List<JSONObject> m = filter(l, a -> a.optString(lv[0]).equals(x.optString("id")));
            // The fragment splits the caption on commas and white space, so a name keeps neither.
            cap.add("\"" + x.optString(lv[4]).replaceAll("[,\\s]", "") + "\"");
            tot.add(String.valueOf(m.size()));
            on.add(String.valueOf(count(m, online)));
            dir.add(String.valueOf(count(m, direct)));
        }
        return obj("msg", obj("caption_name", cap.toString(), "total_application", tot.toString(),
                "online_application", on.toString(), "direct_application", dir.toString()));
    }

    /** pilotingReportsData/{uid}: per-upazila table; POST adds divisions, district_id and dates. */
    private Object piloting(StubServer.Req r) {
        JSONObject u = s.user(arg(r, 0));
        Map<String, String> f = r.form;
        String[] kv = {"division_id", f.get("divisions"), "district_id", f.get("district_id")};
        List<JSONObject> l = dated(apps(u, kv), f.get("start_date"), f.get("end_date"));
        Map<String, String> w = where(u, kv);
        JSONObject zu = new JSONObject();
        for (JSONObject x : rows(s.seed.optJSONArray("upazilas"))) {
            JSONObject d = s.find("districts", x.optString("district_id"));
            if (!is(w, "upazila_id", x.optString("id")) || !is(w, "district_id", d.optString("id"))
                    || !is(w, "division_id", d.optString("division_id"))) continue;
            put(zu, x.optString("id"), obj("id", x.optString("id"), "upazila_id", x.optString("id"),
                    "district_id", d.optString("id"), "name_bd", x.optString("name_bd"), "name_bn", d.optString("name_bn")));
        }
        JSONObject pend = obj("total_pending_up", perUpazila(l, pending));
        for (String g : PEND) put(pend, g + "_pend", perUpazila(l, a -> group(a).equals(g)));
        JSONObject cc = new JSONObject();
        figures(cc, "allin", l);
        return obj("success", true, "zila_upazila", zu.length() == 0 ? new JSONArray() : zu,
                "agoto", obj("all", perUpazila(l, all), "application_direct", perUpazila(l, direct)),
                "pending", pend,
                "accept", obj("appaccept_pend", perUpazila(l, approved), "appnotaccpt_pend", perUpazila(l, rejected),
                        "total_solved_up", perUpazila(l, solved)),
                "case_count", obj("allin_application", l.size(), "allin_application_direct", count(l, direct),
                        "allin_proposal_pend", cc.opt("allin_proposal_pend"), "allin_protibedon_pend", cc.opt("allin_protibedon_pend"),
                        "allin_sunani_pend", cc.opt("allin_sunani_pend"), "allin_khotian_pend", cc.opt("allin_khotian_pend"),
                        "allin_appaccept_pend", count(l, approved), "allin_appnotaccpt_pend", count(l, rejected),
                        "total_online", count(l, online), "total_pending", count(l, pending), "total_solved", count(l, solved)));
    }

    /** [{count, upazila_id}] for the upazilas with at least one match. */
    private JSONArray perUpazila(List<JSONObject> l, Predicate<JSONObject> p) {
        TreeMap<String, Integer> per = new TreeMap<>();
        for (JSONObject a : filter(l, p)) per.merge(a.optString("upazila_id"), 1, Integer::sum);
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : per.entrySet()) out.put(obj("count", e.getValue(), "upazila_id", e.getKey()));
        return out;
    }

    // ---- scope, filters and counting ----

    /**
     * The places a user sees: groups 1 and 14 their district (nationwide without one), every
     * other group (4 = AC land) its office and upazila. An unknown user sees nothing.
     */
    private Map<String, String> scope(JSONObject u) {
        Map<String, String> m = new HashMap<>();
        if (u == null) { m.put("division_id", "-"); return m; }
        String g = u.optString("user_group_id");
        if (set(u.optString("jomi_district_id"))) {
            m.put("division_id", u.optString("jomi_division_id"));
            m.put("district_id", u.optString("jomi_district_id"));
        }
        if (!g.equals("1") && !g.equals("14")) {
            if (set(u.optString("jomi_upazila_id"))) m.put("upazila_id", u.optString("jomi_upazila_id"));
            if (set(u.optString("office_id"))) m.put("office_id", u.optString("office_id"));
        }
        m.values().removeIf(v -> !set(v));
        return m;
    }

    /** The user's scope plus the chosen ids that the scope does not already fix. */
    private Map<String, String> where(JSONObject u, String... kv) {
        Map<String, String> m = scope(u);
        for (int i = 0; i < kv.length; i += 2) if (set(kv[i + 1])) m.putIfAbsent(kv[i], kv[i + 1]);
        return m;
    }

    /** Seed applications in the user's scope that also match every chosen (key, id) pair. */
    private List<JSONObject> apps(JSONObject u, String... kv) {
        Map<String, String> sc = scope(u);
        return filter(rows(s.apps()), a -> {
            for (Map.Entry<String, String> e : sc.entrySet()) if (!a.optString(e.getKey()).equals(e.getValue())) return false;
            for (int i = 0; i < kv.length; i += 2) if (set(kv[i + 1]) && !a.optString(kv[i]).equals(kv[i + 1])) return false;
            return true;
        });
    }

    /**
     * The rows of a table one level below the narrowest place chosen: offices of an upazila (or
     * the user's office), upazilas of a district, districts of a division, or all divisions.
     * Returns {application key, seed list, parent key in that list, parent id, name field}.
     */
    private static String[] level(Map<String, String> w) {
        if (w.containsKey("office_id")) return new String[]{"office_id", "offices", "id", w.get("office_id"), "title_bn"};
        if (w.containsKey("upazila_id")) return new String[]{"office_id", "offices", "upazila_id", w.get("upazila_id"), "title_bn"};
        if (w.containsKey("district_id")) return new String[]{"upazila_id", "upazilas", "district_id", w.get("district_id"), "name_bd"};
        if (w.containsKey("division_id")) return new String[]{"district_id", "districts", "division_id", w.get("division_id"), "name_bn"};
        return new String[]{"division_id", "divisions", null, null, "name_bn"};
    }

    private List<JSONObject> areas(String[] lv) {
        return filter(rows(s.seed.optJSONArray(lv[1])), x -> lv[2] == null || x.optString(lv[2]).equals(lv[3]));
    }

    /** {"data": [{id, <name field>}]} of a seed list, optionally where key equals id. */
    private Object list(String list, String key, String id, String nameField) {
        JSONArray out = new JSONArray();
        for (JSONObject x : rows(s.seed.optJSONArray(list))) {
            if (key == null || x.optString(key).equals(id)) out.put(obj("id", x.optString("id"), nameField, x.optString(nameField)));
        }
        return obj("data", out);
    }

    private String name(String list, String id, String field) {
        JSONObject x = s.find(list, id);
        return x == null ? "" : x.optString(field);
    }

    private String group(JSONObject a) {
        JSONObject st = s.find("case_statuses", a.optString("case_main_status_id"));
        return st == null ? "" : st.optString("group");
    }

    /** Received between from and to (yyyy-MM-dd, inclusive); an empty or bad bound is open. */
    private static List<JSONObject> dated(List<JSONObject> l, String from, String to) {
        LocalDate f = day(from), t = day(to);
        return filter(l, a -> (f == null || !created(a).isBefore(f)) && (t == null || !created(a).isAfter(t)));
    }

    private static LocalDate day(String v) {
        try { return LocalDate.parse(v); } catch (Exception e) { return null; }
    }

    private static LocalDate created(JSONObject a) { return LocalDate.now().minusDays(a.optInt("days_ago")); }

    private static YearMonth month(JSONObject a, String daysAgoKey) {
        return a.has(daysAgoKey) ? YearMonth.from(LocalDate.now().minusDays(a.optInt(daysAgoKey))) : null;
    }

    private static TreeSet<YearMonth> months(List<JSONObject> l) {
        TreeSet<YearMonth> m = new TreeSet<>();
        for (JSONObject a : l) m.add(YearMonth.from(created(a)));
        return m;
    }

    /** An id counts as chosen unless empty, the placeholder "0" or the text "null". */
    private static boolean set(String v) { return v != null && !v.isEmpty() && !v.equals("0") && !v.equalsIgnoreCase("null"); }

    private static boolean is(Map<String, String> w, String key, String id) { return !w.containsKey(key) || w.get(key).equals(id); }

    private static String arg(StubServer.Req r, int i) { return i < r.args.length ? r.args[i] : ""; }

    private static List<JSONObject> rows(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    private static List<JSONObject> filter(List<JSONObject> l, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : l) if (p.test(a)) out.add(a);
        return out;
    }

    private static int count(List<JSONObject> l, Predicate<JSONObject> p) { return filter(l, p).size(); }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static void put(JSONObject o, String k, Object v) {
        try { o.put(k, v); } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
