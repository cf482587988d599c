// Stands in for the app's server (its login, tracking, profile, common-list, application-list and
// order-sheet endpoints under /mutation/api/), which cannot be had here. Every answer is computed
// from the seed and from what the app posted; posted notices, reports, comments and signatures are
// kept in memory and come back in the next read.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class Routes {
    private final StubServer s;
    /** application id → saved notice. */
    private final Map<String, JSONObject> notices = new ConcurrentHashMap<>();
    /** application id → its reports (each with a "comments" list). */
    private final Map<String, List<JSONObject>> reports = new ConcurrentHashMap<>();
    /** proposal id (= application id: one proposal per application) → its comments. */
    private final Map<String, List<JSONObject>> proposalComments = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(5000);

    private Routes(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        Routes t = new Routes(s);
        // The callers of these send no Authorization header.
        s.route("POST", "users", t::login);                       // users/login; form username, password
        s.route("GET", "applicationTracking", t::tracking);       // {appId}/{mobile}
        s.route("POST", "profileedit", t::profileEdit);           // {userId}; form name_bn, name_en, national_id_no, office_phone, phone, mobile, email[, photo, signature as base64]
        s.route("GET", "userInfo", t::userInfo);                  // {userId}
        s.route("GET", "getDesignation", t::designation);         // {designationId} ("" = all)
        s.route("GET", "getLandRecordType", r -> new JSONObject().put("land_record_types_data", t.list("land_record_types")));  // {userId}
        s.route("GET", "landOwnershipReferences", r -> new JSONObject().put("data", t.list("ownership_references")));         // no args
        s.route("GET", "getCaseStatues", t::caseStatuses);        // {userId}
        s.route("GET", "getAclandOffices", t::aclandOffices);     // {upazilaId} ("" = all)
        s.route("GET", "getStatusDetails", t::statusDetails);     // {userId}/{appId}
        // The callers of these send "Authorization: Bearer <token>"; MainActivity must too.
        s.authRoute("GET", "getAllAppByStatus", t::appList);      // {userId}[/{caseStatusId}] ("" or "0" = all)
        s.authRoute("GET", "applicationDetails", t::appDetails);  // {userId}/{appId}
        s.authRoute("GET", "getAllUser", r -> new JSONObject().put("success", "true").put("data", t.allUsers()));   // no args
        s.authRoute("GET", "getAllDesignation", r -> new JSONObject().put("success", "true").put("data", t.list("designations")));  // no args
        s.authRoute("GET", "getOfficeList", t::officeList);       // {userId}
        s.authRoute("GET", "history", t::history);                // {appId}/{userId}
        s.authRoute("GET", "noticedata", t::noticeData);          // {userId}/{appId}
        s.authRoute("POST", "noticeAdd", t::noticeAdd);           // {userId}/{appId}; form memorandum_no, main_notice, date
        s.authRoute("GET", "allSignature", t::allSignature);      // {userId}/{appId}
        s.authRoute("POST", "signatureUpApiForAll", t::sign);     // {userId}/{appId}/{1 notice | 3 report, form reportId | 5 proposal, form case_proposal_id}
        s.authRoute("GET", "applicationReport", t::reportList);   // {userId}/{appId}
        s.authRoute("GET", "appReportAddData", t::reportAddData); // {userId}/{appId}
        s.authRoute("POST", "appReportAdd", t::reportAdd);        // {userId}/{appId}; form memorandum_no, date, subject, main_report
        s.authRoute("GET", "applicationReportDetails", t::reportDetails);  // {userId}/{appId}/{reportId}
        s.authRoute("POST", "reportComment", t::reportComment);   // {userId}; form application_report_id, comment
        s.authRoute("GET", "proposalDetails", t::proposalDetails);          // {userId}/{appId}
        s.authRoute("GET", "proposalCommentList", t::proposalCommentList);  // {userId}/{proposalId}
        s.authRoute("POST", "proposalComment", t::proposalComment);         // {userId}; form case_proposal_id, comment, signature
        s.authRoute("POST", "commentEdit", t::commentEdit);       // {userId}/{commentId}/2; form id, comment
        s.authRoute("DELETE", "commentDelete", t::commentDelete); // {userId}/{commentId}/2
    }

    // ---------- helpers ----------

    private static JSONObject ok() throws Exception { return new JSONObject().put("success", "true"); }

    private static JSONObject fail(String msg) throws Exception {
        return new JSONObject().put("success", "false").put("msg", msg);
    }

    private static String arg(StubServer.Req r, int i) { return i < r.args.length ? r.args[i] : ""; }

    /** The i-th argument counted from the end (0 = last). */
    private static String last(StubServer.Req r, int i) { return i < r.args.length ? r.args[r.args.length - 1 - i] : ""; }

    private JSONArray list(String name) { return s.seed.optJSONArray(name); }

    private JSONObject app(String id) { return s.find("applications", id); }

    private JSONObject status(String id) { return s.find("case_statuses", id); }

    private JSONObject userOrEmpty(String id) { JSONObject u = s.user(id); return u == null ? new JSONObject() : u; }

    private static String now() {
        return ZonedDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    /** A posted date ("yyyy-MM-dd", "dd-MM-yyyy" or "dd/MM/yyyy") as a server date; unreadable → now. */
    private static String postedDate(String d) {
        for (String p : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            try {
                LocalDate day = LocalDate.parse(d.trim(), DateTimeFormatter.ofPattern(p));
                return StubServer.date(LocalDate.now().toEpochDay() - day.toEpochDay());
            } catch (Exception ignored) { }
        }
        return now();
    }

    /** The user's signature image as plain base64 (the screens decode it, some after cutting at ","). */
    private String signatureOf(JSONObject user) {
        byte[] png = s.images.get(user.optString("signature"));
        return png == null ? "" : Base64.getEncoder().encodeToString(png);
    }

    private JSONObject named(String list, String id, String... keys) throws Exception {
        JSONObject row = s.find(list, id), out = new JSONObject();
        for (String k : keys) out.put(k, row == null ? "" : row.optString(k));
        return out;
    }

    private JSONObject officeOf(String officeId) throws Exception {
        JSONObject o = s.find("offices", officeId);
        return o == null ? new JSONObject().put("id", "").put("title_bn", "") : new JSONObject(o.toString());
    }

    /** Whether the application's history holds a status of statusId or higher. */
    private static boolean reached(JSONObject a, int statusId) {
        JSONArray h = a.optJSONArray("history");
        for (int i = 0; i < h.length(); i++) {
            if (Integer.parseInt(h.optJSONObject(i).optString("status_id")) >= statusId) return true;
        }
        return false;
    }

    private static JSONObject historyEntry(JSONObject a, String statusId) {
        JSONArray h = a.optJSONArray("history");
        for (int i = 0; i < h.length(); i++) {
            if (h.optJSONObject(i).optString("status_id").equals(statusId)) return h.optJSONObject(i);
        }
        return null;
    }

    /** Case number: the seed's serial and the year the application came in. */
    private static String caseNo(JSONObject a) {
        return a.optString("case_serial") + "/" + LocalDate.now().minusDays(a.optLong("days_ago")).getYear();
    }

    private String statusName(JSONObject a) {
        JSONObject st = status(a.optString("case_main_status_id"));
        return st == null ? "" : st.optString("name");
    }

    // ---------- login, tracking, profile ----------

    private Object login(StubServer.Req r) throws Exception {
        JSONObject u = null;
        JSONArray users = list("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.optJSONObject(i).optString("username").equals(r.form.getOrDefault("username", ""))) u = users.optJSONObject(i);
        }
        if (!"login".equals(arg(r, 0)) || u == null || !u.optString("password").equals(r.form.get("password"))) {
            return fail("ব্যবহারকারীর আই ডি ও পাসওয়ার্ড ভুল");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.optString("id"));
        JSONObject out = ok();
        for (String k : new String[]{"id", "user_group_id", "office_id", "designation_id", "username", "national_id_no", "photo",
                "signature", "name_en", "name_bn", "present_address", "permanent_address", "gender", "phone", "office_phone",
                "mobile", "email", "status"}) {
            out.put(k, u.optString(k));
        }
        return places(out.put("token", new JSONObject().put("token", token)), u);
    }

    /** Adds the user's jomi_* objects (the place names of the user's office). */
    private JSONObject places(JSONObject out, JSONObject u) throws Exception {
        out.put("jomi_designations", named("designations", u.optString("designation_id"), "id", "name_bn", "name_en"));
        out.put("jomi_offices", officeOf(u.optString("office_id")));
        out.put("jomi_upazilas", named("upazilas", u.optString("jomi_upazila_id"), "id", "name_bd"));
        out.put("jomi_districts", named("districts", u.optString("jomi_district_id"), "id", "name_bn"));
        out.put("jomi_divisions", named("divisions", u.optString("jomi_division_id"), "id", "name_bn"));
        return out;
    }

    private Object tracking(StubServer.Req r) throws Exception {
        JSONObject a = app(arg(r, 0));
        if (a == null || !a.optString("mobile").equals(arg(r, 1))) {
            return new JSONObject().put("success", "false")
                    .put("application__status", "এই আবেদন নম্বর ও মোবাইল নম্বরে কোনো আবেদন পাওয়া যায়নি");
        }
        return ok().put("application__status", statusName(a))
                .put("0", new JSONObject().put("id", a.optString("id")).put("name", a.optString("applicant_name")));
    }

    private Object profileEdit(StubServer.Req r) throws Exception {
        JSONObject u = s.user(arg(r, 0));
        if (u == null) return fail("user not found");
        for (String k : new String[]{"name_bn", "name_en", "national_id_no", "office_phone", "phone", "mobile", "email"}) {
            if (r.form.containsKey(k)) u.put(k, r.form.get(k));
        }
        for (String k : new String[]{"photo", "signature"}) {
            String b64 = r.form.getOrDefault(k, "");
            if (!b64.isEmpty()) u.put(k, s.storeImage(b64, "users"));
        }
        return ok().put("msg", "প্রোফাইল হালনাগাদ করা হয়েছে").put("photo", u.optString("photo")).put("signature", u.optString("signature"));
    }

    // ---------- common lists ----------

    private Object userInfo(StubServer.Req r) throws Exception {
        JSONObject u = s.user(arg(r, 0));
        if (u == null) return fail("user not found");
        JSONObject d = new JSONObject();
        for (String k : new String[]{"id", "user_group_id", "office_id", "designation_id", "username", "photo", "signature",
                "national_id_no", "name_en", "name_bn", "present_address", "permanent_address", "office_phone", "phone",
                "mobile", "email", "gender", "status"}) {
            d.put(k, u.optString(k));
        }
        return ok().put("user_data", places(d, u));
    }

    private Object designation(StubServer.Req r) throws Exception {
        JSONArray out = new JSONArray(), all = list("designations");
        for (int i = 0; i < all.length(); i++) {
            if (arg(r, 0).isEmpty() || all.optJSONObject(i).optString("id").equals(arg(r, 0))) out.put(all.optJSONObject(i));
        }
        return new JSONObject().put("jomi_designations_data", out);
    }

    /** The statuses whose users_tagged_view holds the user's group. */
    private Object caseStatuses(StubServer.Req r) throws Exception {
        JSONObject u = s.user(arg(r, 0));
        JSONArray out = new JSONArray(), all = list("case_statuses");
        for (int i = 0; i < all.length(); i++) {
            JSONObject st = all.optJSONObject(i);
            if (u == null || !("," + st.optString("users_tagged_view") + ",").contains("," + u.optString("user_group_id") + ",")) continue;
            JSONObject row = new JSONObject();
            for (String k : new String[]{"id", "name", "text_label", "description", "parent_id", "special_status", "general_time_period",
                    "text_template_id", "users_tagged_send", "users_tagged_receive", "users_tagged_view", "order"}) {
                row.put(k, st.optString(k));
            }
            out.put(row.put("created", StubServer.date(st.optLong("created_days_ago")))
                    .put("modified", StubServer.date(st.optLong("modified_days_ago"))));
        }
        return new JSONObject().put("case_status_data", out);
    }

    private JSONArray offices(String key, String value) throws Exception {
        JSONArray out = new JSONArray(), all = list("offices");
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.optJSONObject(i);
            if (value.isEmpty() || o.optString(key).equals(value)) {
                out.put(new JSONObject().put("id", o.optString("id")).put("title_bn", o.optString("title_bn")));
            }
        }
        return out;
    }

    private Object aclandOffices(StubServer.Req r) throws Exception {
        return ok().put("data", offices("upazila_id", arg(r, 0)));
    }

    /** The offices of the user's district; nationwide users (no district) get all. */
    private Object officeList(StubServer.Req r) throws Exception {
        return ok().put("data", offices("district_id", userOrEmpty(arg(r, 0)).optString("jomi_district_id")));
    }

    private JSONArray allUsers() throws Exception {
        JSONArray out = new JSONArray(), all = list("users");
        for (int i = 0; i < all.length(); i++) {
            JSONObject u = all.optJSONObject(i), row = new JSONObject();
            for (String k : new String[]{"id", "name_bn", "name_en", "username", "user_group_id", "designation_id", "office_id"}) {
                row.put(k, u.optString(k));
            }
            // Names of the designation and office, which the proposal screen shows under each commenter.
            out.put(row.put("jomi_designations", named("designations", u.optString("designation_id"), "name_bn").optString("name_bn"))
                    .put("jomi_office", officeOf(u.optString("office_id")).optString("title_bn")));
        }
        return out;
    }

    // ---------- application list and details ----------

    private boolean visibleTo(JSONObject a, JSONObject u) {
        switch (u.optString("user_group_id")) {
            case "4": return a.optString("acland_user_id").equals(u.optString("id"));
            case "5": return a.optString("ulo_user_id").equals(u.optString("id"));
            case "1": return true;
            case "14": return a.optString("upazila_id").equals(u.optString("jomi_upazila_id"));
            default: return false;
        }
    }

    /** Rows with the fields of model/dashboard/NamjariListModel (plus mobile and status_name), newest first. */
    private Object appList(StubServer.Req r) throws Exception {
        JSONObject u = userOrEmpty(arg(r, 0));
        String st = arg(r, 1);
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = s.apps();
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.optJSONObject(i);
            if (!visibleTo(a, u) || !(st.isEmpty() || st.equals("0") || st.equals(a.optString("case_main_status_id")))) continue;
            JSONObject next = s.user(a.optString("case_main_status_id").equals("2") ? a.optString("ulo_user_id") : a.optString("acland_user_id"));
            rows.add(new JSONObject()
                    .put("id", a.optString("id"))
                    .put("application_type", a.optString("channel").equals("online") ? "অনলাইন" : "সরাসরি")
                    .put("dglr_code", a.optString("jl_no"))
                    .put("name_bd", a.optString("mouza"))
                    .put("name", a.optString("applicant_name"))
                    .put("mobile", a.optString("mobile"))
                    .put("case_no", caseNo(a))
                    .put("case_main_status_id", a.optString("case_main_status_id"))
                    .put("status_name", statusName(a))
                    .put("created", StubServer.date(a.optLong("days_ago")))
                    .put("next_status_date", hearingDate(a))
                    .put("next_date", hearingDate(a))
                    .put("users_tagged_receive", next.optString("user_group_id"))
                    .put("specific_users_tagged_receive", next.optString("id"))
                    .put("users_tagged_receive_name_bn", next.optString("name_bn"))
                    .put("users_tagged_view", status(a.optString("case_main_status_id")).optString("users_tagged_view"))
                    .put("days_ago", a.optLong("days_ago")));
        }
        rows.sort((x, y) -> Long.compare(x.optLong("days_ago"), y.optLong("days_ago")));
        JSONArray data = new JSONArray();
        for (JSONObject row : rows) { row.remove("days_ago"); data.put(row); }
        return ok().put("data", data);
    }

    /** The application's people: applicants (type 1) and defendants (type 2), as the notice screen reads them. */
    private JSONArray citizens(JSONObject a) throws Exception {
        JSONArray out = new JSONArray();
        String[] kinds = {"applicants", "defendants"};
        int n = 0;
        for (int k = 0; k < kinds.length; k++) {
            JSONArray people = a.optJSONArray(kinds[k]);
            for (int i = 0; i < people.length(); i++) {
                JSONObject p = people.optJSONObject(i);
                out.put(new JSONObject()
                        .put("id", a.optString("id") + (++n))
                        .put("application_id", a.optString("id"))
                        .put("signature_url", "")
                        .put("name", p.optString("name"))
                        .put("address", p.optString("address"))
                        .put("mobile_no", p.optString("mobile"))
                        .put("national_id_no", "")
                        .put("application_citizen_type_id", String.valueOf(k + 1))
                        .put("picture", "")
                        .put("if_main", k == 0 && i == 0 ? "1" : "0")
                        .put("age", "")
                        .put("relation", "পিতা: " + p.optString("father_name"))
                        .put("created", StubServer.date(a.optLong("days_ago")))
                        .put("modified", StubServer.date(a.optLong("days_ago"))));
            }
        }
        return out;
    }

    /**
     * The JSON that MainActivity stores as the preference APPLICATIONS_DETAILS_RESPONSE; it also
     * stores data.upazila.name_bd as APPLICATIONS_DETAILS_UPAZILA and data.district.name_bn as
     * APPLICATIONS_DETAILS_DISTRICT.
     */
    private Object appDetails(StubServer.Req r) throws Exception {
        JSONObject a = app(arg(r, 1));
        if (a == null) return fail("application not found");
        JSONObject d = new JSONObject();
        d.put("case_no", caseNo(a));
        for (String k : new String[]{"id", "applicant_name", "mobile", "channel", "mouza", "jl_no", "khotian_no", "dag_no",
                "land_amount", "land_record_type_id", "ownership_reference_id", "office_id", "acland_user_id", "ulo_user_id",
                "case_main_status_id"}) {
            d.put(k, a.optString(k));
        }
        return ok().put("data", d
                .put("status_name", statusName(a))
                .put("created", StubServer.date(a.optLong("days_ago")))
                .put("mouja", new JSONObject().put("name_bd", a.optString("mouza")).put("jl_no", a.optString("jl_no")))
                .put("upazila", named("upazilas", a.optString("upazila_id"), "id", "name_bd"))
                .put("district", named("districts", a.optString("district_id"), "id", "name_bn"))
                .put("division", named("divisions", a.optString("division_id"), "id", "name_bn"))
                .put("office", officeOf(a.optString("office_id")))
                .put("application_citizens", citizens(a)));
    }

    /** order_details_data.finalTemplate: the template of the application's current status, filled in. */
    private Object statusDetails(StubServer.Req r) throws Exception {
        JSONObject a = app(last(r, 0));
        if (a == null) return fail("application not found");
        JSONObject st = status(a.optString("case_main_status_id"));
        String text = st.optString("template").replace("{app_id}", a.optString("id")).replace("{status}", st.optString("name"))
                .replace("{applicant}", a.optString("applicant_name")).replace("{mouza}", a.optString("mouza"))
                .replace("{khotian}", a.optString("khotian_no")).replace("{dag}", a.optString("dag_no"));
        return ok().put("order_details_data", new JSONObject().put("application_id", a.optString("id"))
                .put("case_status_id", st.optString("id")).put("status_name", st.optString("name")).put("finalTemplate", text));
    }

    // ---------- order sheets: history and notice ----------

    /** Parallel arrays, one entry per history step: case_statuses[i], case_update_date[i], users_tagged[i]. */
    private Object history(StubServer.Req r) throws Exception {
        JSONObject a = app(arg(r, 0));
        if (a == null) return fail("application not found");
        JSONArray h = a.optJSONArray("history"), sts = new JSONArray(), dates = new JSONArray(), users = new JSONArray(), updates = new JSONArray();
        for (int i = 0; i < h.length(); i++) {
            JSONObject e = h.optJSONObject(i), st = status(e.optString("status_id")), u = userOrEmpty(e.optString("user_id"));
            String id = a.optString("id") + "0" + (i + 1), when = StubServer.date(e.optLong("days_ago"));
            String next = i + 1 < h.length() ? StubServer.date(h.optJSONObject(i + 1).optLong("days_ago")) : StubServer.date(-7);
            sts.put(new JSONObject().put("id", st.optString("id")).put("name", st.optString("name"))
                    .put("text_label", st.optString("text_label")).put("description", st.optString("description")));
            dates.put(new JSONObject().put("id", id).put("status_update_date", when));
            users.put(new JSONObject().put("id", u.optString("id")).put("name_en", u.optString("name_en"))
                    .put("name_bn", u.optString("name_bn")).put("status", u.optString("status")));
            updates.put(new JSONObject().put("id", id).put("application_id", a.optString("id")).put("case_status_id", st.optString("id"))
                    .put("status_update_date", when).put("next_status_date", next)
                    .put("users_tagged_receive", st.optString("users_tagged_receive")).put("users_tagged_view", st.optString("users_tagged_view"))
                    .put("created", when).put("modified", when));
        }
        return ok().put("data", new JSONObject().put("case_statuses", sts).put("case_update_date", dates).put("users_tagged", users)
                .put("case_status_updates", updates)
                .put("users_tagged_receive", new JSONArray().put(a.optString("acland_user_id")).put(a.optString("ulo_user_id")).toString()));
    }

    /** The hearing date: the history's hearing step, else a week from today. */
    private String hearingDate(JSONObject a) {
        JSONObject e = historyEntry(a, "4");
        return StubServer.date(e == null ? -7 : e.optLong("days_ago"));
    }

    private Object noticeData(StubServer.Req r) throws Exception {
        JSONObject a = app(arg(r, 1));
        if (a == null) return fail("application not found");
        JSONObject n = notices.get(a.optString("id"));
        if (n == null) {
            String template = "এতদ্বারা সংশ্লিষ্ট সকলকে জানানো যাচ্ছে যে, মৌজা " + a.optString("mouza") + " (জে.এল নং " + a.optString("jl_no")
                    + "), খতিয়ান নং " + a.optString("khotian_no") + ", দাগ নং " + a.optString("dag_no") + " এর " + a.optString("land_amount")
                    + " একর জমির নামজারি মামলা নং " + caseNo(a) + " এর শুনানি " + day(hearingDate(a))
                    + " তারিখ সকাল ১০:০০ ঘটিকায় অত্র অফিসে অনুষ্ঠিত হবে। প্রয়োজনীয় কাগজপত্রসহ উপস্থিত থাকার জন্য অনুরোধ করা হলো।";
            return ok().put("case_notices_data", "false").put("primary_notice_data", new JSONObject()
                    .put("generated_notice_no", "31.01." + a.optString("office_id") + "." + a.optString("id") + "." + LocalDate.now().getYear())
                    .put("next_status_date", new JSONObject().put("id", a.optString("id") + "04").put("status_update_date", hearingDate(a)))
                    .put("notice_main_text", new JSONObject().put("template", template))
                    .put("application", new JSONObject().put("application_citizens", citizens(a))));
        }
        JSONObject land = new JSONObject()
                .put("land_record_types", "[" + a.optString("land_record_type_id") + "]")
                .put("khatian_no", new JSONArray().put(a.optString("khotian_no")))
                .put("dag_no_from_application", new JSONArray().put(a.optString("dag_no")))
                .put("proposed_land_amount", new JSONArray().put(a.optString("land_amount")))
                .put("total_land_amount_in_khatian", new JSONArray().put(totalInKhatian(a)));
        JSONObject place = new JSONObject().put("case_no", caseNo(a))
                .put("mouja", new JSONObject().put("name_bd", a.optString("mouza")).put("jl_no", a.optString("jl_no")))
                .put("upazila", named("upazilas", a.optString("upazila_id"), "id", "name_bd"))
                .put("district", named("districts", a.optString("district_id"), "id", "name_bn"));
        return ok().put("primary_notice_data", "false")
                .put("case_notices_data", new JSONObject(n.toString()).put("case_proposal_detail", land).put("application_citizens", place));
    }

    private static String totalInKhatian(JSONObject a) {
        return String.valueOf(Math.round(Double.parseDouble(a.optString("land_amount", "0")) * 3 * 10000) / 10000.0);
    }

    private Object noticeAdd(StubServer.Req r) throws Exception {
        JSONObject a = app(arg(r, 1)), u = s.user(arg(r, 0));
        if (a == null || u == null) return fail("application not found");
        JSONObject old = notices.get(a.optString("id"));
        notices.put(a.optString("id"), new JSONObject()
                .put("id", old == null ? String.valueOf(nextId.incrementAndGet()) : old.optString("id"))
                .put("application_id", a.optString("id"))
                .put("user_id", u.optString("id")).put("office_id", u.optString("office_id")).put("designation_id", u.optString("designation_id"))
                .put("memorandum_no", r.form.getOrDefault("memorandum_no", ""))
                .put("main_notice", r.form.getOrDefault("main_notice", ""))
                .put("date", postedDate(r.form.getOrDefault("date", "")))
                .put("signature", old == null ? "" : old.optString("signature"))
                .put("signature_date", old == null ? "" : old.optString("signature_date")));
        return ok().put("msg", "নোটিশ সফলভাবে সংরক্ষণ করা হয়েছে");
    }

    private Object allSignature(StubServer.Req r) throws Exception {
        JSONObject n = notices.get(arg(r, 1));
        return new JSONObject().put("signature", n == null ? "" : n.optString("signature"))
                .put("signature_date", n == null ? "" : n.optString("signature_date"));
    }

    /** Type 1 signs the saved notice; 3 the report (form reportId) and 5 the proposal (form case_proposal_id): the signer's own unsigned comments on it, and the report itself if the signer wrote it. */
    private Object sign(StubServer.Req r) throws Exception {
        JSONObject u = s.user(arg(r, 0)), a = app(arg(r, 1));
        if (u == null || a == null) return fail("application not found");
        String sig = signatureOf(u), when = now();
        switch (arg(r, 2)) {
            case "1": {
                JSONObject n = notices.get(a.optString("id"));
                if (n == null) return fail("আগে নোটিশ সংরক্ষণ করুন");
                // A notice keeps its signature as a data URI; the notice screen cuts at ",".
                n.put("signature", "data:image/png;base64," + sig).put("signature_date", when);
                return ok().put("msg", "স্বাক্ষর সফলভাবে সংরক্ষণ করা হয়েছে।");
            }
            case "3": {
                JSONObject rep = report(a.optString("id"), r.form.getOrDefault("reportId", ""));
                if (rep == null) return fail("report not found");
                if (rep.optString("user_id").equals(u.optString("id")) && rep.optString("signature").isEmpty()) {
                    rep.put("signature", sig).put("signature_date", when);
                }
                signOwn(comments(rep), u, sig, when);
                return ok().put("msg", "স্বাক্ষর সফলভাবে সংরক্ষণ করা হয়েছে।");
            }
            case "5": {
                String pid = r.form.getOrDefault("case_proposal_id", a.optString("id"));
                if (!pid.equals(a.optString("id")) || !reached(a, 3)) return fail("proposal not found");
                signOwn(proposalComments(pid), u, sig, when);
                return ok().put("msg", "স্বাক্ষর সফলভাবে সংরক্ষণ করা হয়েছে।");
            }
            default: return fail("unknown signature type");
        }
    }

    private static void signOwn(List<JSONObject> list, JSONObject u, String sig, String when) throws Exception {
        for (JSONObject c : list) {
            if (c.optString("user_id").equals(u.optString("id")) && c.optString("signature").isEmpty()) {
                c.put("signature", sig).put("signature_date", when);
            }
        }
    }

    // ---------- reports ----------

    /**
     * The application's reports. An application that went past the report step (history reached
     * the proposal step) starts with the ULO's signed report to the AC land, made from the seed.
     */
    private List<JSONObject> reports(JSONObject a) throws Exception {
        List<JSONObject> list = reports.get(a.optString("id"));
        if (list == null) {
            list = new ArrayList<>();
            JSONObject e = historyEntry(a, "3");
            if (e != null) {
                JSONObject ulo = userOrEmpty(a.optString("ulo_user_id"));
                JSONObject rep = newReport(a, ulo, userOrEmpty(a.optString("acland_user_id")),
                        "31.01." + a.optString("office_id") + "." + a.optString("id"), StubServer.date(e.optLong("days_ago")),
                        reportSubject(a), reportBody(a));
                list.add(rep.put("signature", signatureOf(ulo)).put("signature_date", rep.optString("date")));
            }
            reports.put(a.optString("id"), list);
        }
        return list;
    }

    private JSONObject newReport(JSONObject a, JSONObject from, JSONObject to, String memo, String date, String subject, String body)
            throws Exception {
        return new JSONObject()
                .put("id", String.valueOf(nextId.incrementAndGet()))
                .put("application_id", a.optString("id"))
                .put("user_id", from.optString("id")).put("designation_id", from.optString("designation_id")).put("office_id", from.optString("office_id"))
                .put("receive_user_id", to.optString("id")).put("receive_user_designation_id", to.optString("designation_id"))
                .put("receive_user_office_id", to.optString("office_id"))
                .put("memorandum_no", memo).put("date", date).put("subject", subject).put("source", "সরেজমিন তদন্ত")
                .put("main_report", body).put("signature", "").put("signature_date", "")
                .put("comments", new JSONArray());
    }

    private static String reportSubject(JSONObject a) {
        return "নামজারি মামলা নং " + caseNo(a) + " এর সরেজমিন তদন্ত প্রতিবেদন";
    }

    private static String reportBody(JSONObject a) {
        return "মৌজা " + a.optString("mouza") + ", খতিয়ান নং " + a.optString("khotian_no") + ", দাগ নং " + a.optString("dag_no") + " এর "
                + a.optString("land_amount") + " একর জমি সরেজমিন তদন্ত করা হয়েছে। আবেদনকারী " + a.optString("applicant_name")
                + " উক্ত জমির দখলে আছেন।";
    }

    private JSONObject report(String appId, String reportId) throws Exception {
        JSONObject a = app(appId);
        if (a == null) return null;
        for (JSONObject rep : reports(a)) if (rep.optString("id").equals(reportId)) return rep;
        return null;
    }

    /** A report's comments: a new list of the comment objects in its "comments" array. */
    private static List<JSONObject> comments(JSONObject rep) {
        JSONArray c = rep.optJSONArray("comments");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < c.length(); i++) out.add(c.optJSONObject(i));
        return out;
    }

    private Object reportList(StubServer.Req r) throws Exception {
        JSONObject a = app(arg(r, 1));
        if (a == null) return fail("application not found");
        JSONArray out = new JSONArray();
        for (JSONObject rep : reports(a)) {
            JSONObject row = new JSONObject(rep.toString());
            row.remove("comments");
            out.put(row);
        }
        return out.length() == 0 ? fail("কোনো প্রতিবেদন নেই") : ok().put("application_reports_data", out);
    }

    /** Sender (perok) is the caller; receiver (prapok) is the application's AC land, or its ULO when the caller is the AC land. */
    private Object reportAddData(StubServer.Req r) throws Exception {
        JSONObject u = s.user(last(r, 1)), a = app(last(r, 0));
        if (u == null || a == null) return fail("application not found");
        JSONObject to = receiverFor(a, u);
        return ok().put("data", new JSONObject()
                .put("perok_name_bn", u.optString("name_bn")).put("perok_office_id", u.optString("office_id"))
                .put("perok_designation_id", u.optString("designation_id"))
                .put("subject", reportSubject(a)).put("main_report", reportBody(a))
                .put("prapok", new JSONObject().put("id", to.optString("id")).put("office_id", to.optString("office_id"))
                        .put("designation_id", to.optString("designation_id")).put("name_bn", to.optString("name_bn"))
                        .put("designation", named("designations", to.optString("designation_id"), "id", "name_bn"))
                        .put("office", officeOf(to.optString("office_id")))));
    }

    private JSONObject receiverFor(JSONObject a, JSONObject u) {
        return userOrEmpty(a.optString(u.optString("id").equals(a.optString("acland_user_id")) ? "ulo_user_id" : "acland_user_id"));
    }

    private Object reportAdd(StubServer.Req r) throws Exception {
        JSONObject u = s.user(last(r, 1)), a = app(last(r, 0));
        if (u == null || a == null) return fail("application not found");
        JSONObject rep = newReport(a, u, receiverFor(a, u), r.form.getOrDefault("memorandum_no", ""),
                postedDate(r.form.getOrDefault("date", "")), r.form.getOrDefault("subject", ""), r.form.getOrDefault("main_report", ""));
        reports(a).add(rep);
        return ok().put("msg", "প্রতিবেদন সংরক্ষণ করা হয়েছে").put("report_id", rep.optString("id"));
    }

    private Object reportDetails(StubServer.Req r) throws Exception {
        JSONObject rep = report(arg(r, 1), arg(r, 2));
        if (rep == null) return fail("report not found");
        JSONObject d = new JSONObject(rep.toString());
        d.put("report_comment_list", d.remove("comments"));
        return ok().put("application_reports_details_data", d);
    }

    private Object reportComment(StubServer.Req r) throws Exception {
        JSONObject u = s.user(arg(r, 0));
        String rid = r.form.getOrDefault("application_report_id", "");
        for (List<JSONObject> list : reports.values()) {
            for (JSONObject rep : list) {
                if (u != null && rep.optString("id").equals(rid)) {
                    rep.optJSONArray("comments").put(comment(u, r.form.getOrDefault("comment", ""), "")
                            .put("application_report_id", rid));
                    return ok().put("msg", "মন্তব্য সংরক্ষণ করা হয়েছে");
                }
            }
        }
        return fail("report not found");
    }

    private JSONObject comment(JSONObject u, String text, String signature) throws Exception {
        String when = now();
        return new JSONObject().put("id", String.valueOf(nextId.incrementAndGet()))
                .put("user_id", u.optString("id")).put("designation_id", u.optString("designation_id")).put("office_id", u.optString("office_id"))
                .put("comment", text).put("signature", signature).put("signature_date", signature.isEmpty() ? "" : when)
                .put("created", when).put("modified", when);
    }

    // ---------- proposal ----------

    /** The proposal's comments; an application past the proposal step starts with the ULO's signed comment. */
    private List<JSONObject> proposalComments(String pid) throws Exception {
        List<JSONObject> list = proposalComments.get(pid);
        if (list == null) {
            list = new ArrayList<>();
            JSONObject a = app(pid), e = a == null ? null : historyEntry(a, "3");
            if (e != null) {
                JSONObject ulo = userOrEmpty(a.optString("ulo_user_id"));
                String when = StubServer.date(e.optLong("days_ago"));
                list.add(comment(ulo, "সরেজমিন তদন্তে আবেদনকারীর দখল পাওয়া গেছে। নামজারির প্রস্তাব করা হলো।", signatureOf(ulo))
                        .put("case_proposal_id", pid).put("signature_date", when).put("created", when).put("modified", when));
            }
            proposalComments.put(pid, list);
        }
        return list;
    }

    private static JSONArray one(String v) { return new JSONArray().put(v); }

    private Object proposalDetails(StubServer.Req r) throws Exception {
        JSONObject a = app(arg(r, 1));
        if (a == null || !reached(a, 3)) return fail("কোনো প্রস্তাবপত্র নেই");
        JSONArray applicants = new JSONArray(), owners = new JSONArray();
        JSONArray ap = a.optJSONArray("applicants"), df = a.optJSONArray("defendants");
        for (int i = 0; i < ap.length(); i++) {
            applicants.put(new JSONObject().put("name", ap.optJSONObject(i).optString("name")).put("address", ap.optJSONObject(i).optString("address")));
        }
        for (int i = 0; i < df.length(); i++) {
            owners.put(new JSONObject().put("name", df.optJSONObject(i).optString("name")).put("address", df.optJSONObject(i).optString("address")));
        }
        String upazila = named("upazilas", a.optString("upazila_id"), "name_bd").optString("name_bd");
        boolean rejected = a.optString("case_main_status_id").equals("7");
        String amount = a.optString("land_amount"), total = totalInKhatian(a);
        JSONObject p = new JSONObject()
                .put("proposal_id", a.optString("id"))
                .put("proposal_office_id", a.optString("office_id"))
                .put("proposal_no", a.optString("id").substring(2) + "/" + LocalDate.now().minusDays(historyEntry(a, "3").optLong("days_ago")).getYear())
                .put("land_record_types", a.optString("land_record_type_id"))
                .put("deed_description", "সাফ কবলা দলিল")
                .put("comments", rejected ? "আবেদনকারীর মালিকানার প্রমাণ সন্তোষজনক নয়।" : "আবেদনকারীর নামে নামজারির প্রস্তাব করা হলো।")
                .put("is_2_and_3_field_ok", "true")
                .put("is_applicant_proposed_land_under_possession", String.valueOf(!rejected))
                .put("is_any_part_owner_applicant", "false")
                .put("is_any_objection", String.valueOf(rejected))
                .put("details_if_documents_presented", "true")
                .put("accountable_revenue_sharing_proposal", "true")
                .put("whether_the_land_can_be_assembled", "true")
                .put("is_any_owing_left", "false")
                .put("how_much_transfed_proposed", "true")
                .put("how_much_tax_proposed", "true")
                .put("is_proposed_land_vested", "false")
                .put("application_case_no", caseNo(a))
                .put("application_mouja_name", a.optString("mouza"))
                .put("application_jl_no", a.optString("jl_no"))
                .put("application_upazila_name", upazila)
                .put("application_district_name", named("districts", a.optString("district_id"), "name_bn").optString("name_bn"))
                .put("proposed_land_development_tax", String.valueOf(Math.round(Double.parseDouble(amount) * 100 * 2)))
                .put("applicant_name_full_address", applicants)
                .put("land_owner_by_record", owners)
                .put("khatian_no", one(a.optString("khotian_no")))
                .put("total_land_amount_in_khatian", one(total))
                .put("dag_no_from_application", one(a.optString("dag_no")))
                .put("land_types", one("নাল"))
                .put("land_amount_on_dag_at_recorder_khatian", one(total))
                .put("requested_land_amount", one(amount))
                .put("land_ownership_references", one(a.optString("ownership_reference_id")))
                .put("deed_no", one(String.valueOf(3000 + Integer.parseInt(a.optString("dag_no")) % 997)))
                .put("deed_date", one(LocalDate.now().minusDays(a.optLong("days_ago") + 700).toString()))
                .put("sub_register_office_name", one("সাব-রেজিস্ট্রি অফিস, " + upazila))
                .put("last_mutated_khatian_no", one(String.valueOf(Integer.parseInt(a.optString("khotian_no")) + 1000)))
                .put("last_mutated_khatian_owner", one(df.optJSONObject(0).optString("name")))
                .put("land_amount_on_dag_at_mutated_khatian", one(total))
                .put("proposed_land_amount", one(amount));
        return ok().put("caseProposal_data", p);
    }

    private Object proposalCommentList(StubServer.Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject c : proposalComments(arg(r, 1))) out.put(c);
        return ok().put("khotian_comments_data", out);
    }

    private Object proposalComment(StubServer.Req r) throws Exception {
        JSONObject u = s.user(arg(r, 0));
        String pid = r.form.getOrDefault("case_proposal_id", "");
        JSONObject a = app(pid);
        if (u == null || a == null || !reached(a, 3)) return fail("proposal not found");
        proposalComments(pid).add(comment(u, r.form.getOrDefault("comment", ""), r.form.getOrDefault("signature", ""))
                .put("case_proposal_id", pid));
        return ok().put("msg", "মন্তব্য সংরক্ষণ করা হয়েছে");
    }

    /** Finds a stored comment (proposal or report) by id: {list it is in, the comment}, or null. */
    private Object[] findComment(String id) {
        for (List<JSONObject> list : proposalComments.values()) {
            for (JSONObject c : list) if (c.optString("id").equals(id)) return new Object[]{list, c};
        }
        for (List<JSONObject> list : reports.values()) {
            for (JSONObject rep : list) {
                JSONArray cs = rep.optJSONArray("comments");
                for (int i = 0; i < cs.length(); i++) if (cs.optJSONObject(i).optString("id").equals(id)) return new Object[]{cs, i};
            }
        }
        return null;
    }

    private Object commentEdit(StubServer.Req r) throws Exception {
        Object[] f = findComment(arg(r, 1));
        if (f == null) return fail("comment not found");
        JSONObject c = f[1] instanceof JSONObject ? (JSONObject) f[1] : ((JSONArray) f[0]).optJSONObject((Integer) f[1]);
        c.put("comment", r.form.getOrDefault("comment", c.optString("comment"))).put("modified", now());
        return ok().put("msg", "মন্তব্য হালনাগাদ করা হয়েছে");
    }

    private Object commentDelete(StubServer.Req r) throws Exception {
        Object[] f = findComment(arg(r, 1));
        if (f == null) return fail("comment not found");
        if (f[0] instanceof List) ((List<?>) f[0]).remove(f[1]);
        else ((JSONArray) f[0]).remove((Integer) f[1]);
        return ok().put("msg", "মন্তব্যটি মুছে ফেলা হয়েছে।");
    }

    /** A server date as "dd/MM/yyyy", for dates inside text. */
    private static String day(String serverDate) {
        LocalDate d = LocalDate.parse(serverDate.substring(0, 10));
        return String.format("%02d/%02d/%d", d.getDayOfMonth(), d.getMonthValue(), d.getYear());
    }
}
