/*
 * Calls CommonListApi's helpers against the test server and compares their results with the
 * server's seed data. Most helpers are asynchronous and fill a list the caller passes or a static
 * field, so the test waits with waitFor until the data appears. Each model is reduced to an "id
 * name" string, as seedRows does for the seed, so one equals checks content and order together.
 * The blocking getOfficeInfo(Context) is run on a worker thread while this thread delivers the
 * answer. Other tests check its empty result on a failed request, its refusal on the main thread,
 * and the preferences and raw answer saved by the static-context helpers.
 */
package com.ixtevan.emutation.commonapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import com.ixtevan.emutation.AppTestBase;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.model.ordersheet.LandRecordModel;
import com.ixtevan.emutation.model.user.UserInfoModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class CommonListApiTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    /** "id name" of the rows of a seed list that pass the filter. */
    private static List<String> seedRows(String list, String nameKey, Predicate<JSONObject> keep) {
        List<String> out = new ArrayList<>();
        // The named list must exist in the seed; a missing key gives null and the loop throws.
        JSONArray all = server.seed.optJSONArray(list);
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.optJSONObject(i);
            if (keep.test(row)) out.add(row.optString("id") + " " + row.optString(nameKey));
        }
        return out;
    }

    /**
     * Same "id name" format as seedRows, so the lists compare directly with equals.
     */
    private static List<String> offices(List<OfficeModel> list) {
        List<String> out = new ArrayList<>();
        for (OfficeModel o : list) out.add(o.getId() + " " + o.getTitle_bn());
        return out;
    }

    private static List<String> records(List<LandRecordModel> list) {
        List<String> out = new ArrayList<>();
        for (LandRecordModel r : list) out.add(r.getId() + " " + r.getName_bn());
        return out;
    }

    /**
     * Exactly the seed designation whose id equals the argument, as a one-element list when that
     * id exists.
     */
    private static List<String> designation(String id) {
        return seedRows("designations", "name_bn", d -> d.optString("id").equals(id));
    }

    /** The fields of the user that the helpers copy, each to its own setter. */
    private static void assertUser(String id, UserInfoModel m) {
        // The nine fields are joined with "|" on both sides, so a value copied into the wrong
        // setter shows up as a shifted field in one failing assertion.
        JSONObject u = server.user(id);
        assertEquals(u.optString("id") + "|" + u.optString("user_group_id") + "|" + u.optString("designation_id") + "|"
                        + u.optString("name_bn") + "|" + u.optString("name_en") + "|" + u.optString("photo") + "|"
                        + u.optString("phone") + "|" + u.optString("office_phone") + "|" + u.optString("mobile"),
                m.getId() + "|" + m.getUser_group_id() + "|" + m.getDesignation_id() + "|" + m.getName_bn() + "|"
                        + m.getName_en() + "|" + m.getPhoto() + "|" + m.getPhone() + "|" + m.getOffice_phone() + "|"
                        + m.getMobile());
    }

    @Test
    public void officesOfTheUsersUpazilaAndOwnershipReferencesFillTheLists() throws Exception {
        login("acland_savar", "acland123");
        // The expected offices are those in seed user 2's jomi_upazila_id, the user this login is
        // taken to be.
        String upazila = server.user("2").getString("jomi_upazila_id");
        List<String> expected = seedRows("offices", "title_bn", o -> o.optString("upazila_id").equals(upazila));
        ArrayList<OfficeModel> officeList = new ArrayList<>();
        ArrayList<OfficeModel> ownershipList = new ArrayList<>();
        CommonListApi.getOfficeInfo(officeList, context);
        CommonListApi.getLandOwnership(ownershipList, context);
        // Both requests run at once; an empty answer on either would keep this wait from ending.
        waitFor(() -> !officeList.isEmpty() && !ownershipList.isEmpty());
        assertEquals(expected, offices(officeList));
        assertEquals(seedRows("ownership_references", "name_bn", r -> true), offices(ownershipList));

        // The blocking form waits for the answer that the main looper delivers, so it is called
        // from another thread while this one runs the looper; late enough that the waiting loop is
        // compiled, when a flag the listener sets without publishing it is never seen.
        FutureTask<ArrayList<OfficeModel>> blocking = new FutureTask<>(() -> CommonListApi.getOfficeInfo(context));
        Thread thread = new Thread(blocking);
        thread.setDaemon(true);
        thread.start();
        Thread.sleep(3000);
        // isDone turns true only after the worker's call returns, which needs the answer delivered
        // on this thread first.
        waitFor(blocking::isDone);
        assertEquals(expected, offices(blocking.get()));
    }

    @Test
    public void blockingOfficeListEndsOnAFailedAnswerAndRefusesTheMainThread() throws Exception {
        login("acland_savar", "acland123");
        // the server has no such path: Volley delivers an error, and the waiting call returns
        Utility.BASE_URL = "http://127.0.0.1:" + server.port() + "/no/such/api/";
        FutureTask<ArrayList<OfficeModel>> blocking = new FutureTask<>(() -> CommonListApi.getOfficeInfo(context));
        Thread thread = new Thread(blocking);
        thread.setDaemon(true);
        thread.start();
        waitFor(blocking::isDone);
        // A failed answer ends the wait with an empty list rather than an exception.
        assertEquals(0, blocking.get().size());

        // on the main thread (the test's), the answer could never be delivered while it waits
        try {
            // Called on the main thread, the method must throw IllegalStateException at once,
            // because waiting there would block the delivery it waits for.
            CommonListApi.getOfficeInfo(context);
            fail("getOfficeInfo(Context) waited on the main thread");
        } catch (IllegalStateException expected) {
            // refused at once
        }
    }

    @Test
    public void landRecordTypesAndTheStatusesTheUsersGroupSeeFillTheLists() {
        login("ulo_savar", "ulo123");
        // Seed user 3 is the user this ulo login is taken to be; that user's group decides which
        // statuses are expected.
        String group = server.user("3").optString("user_group_id");
        ArrayList<LandRecordModel> types = new ArrayList<>();
        List<CaseStatusModel> statuses = new ArrayList<>();
        CommonListApi.getLandRecordType(types, context);
        CommonListApi.getCaseStatusData(statuses, context);
        waitFor(() -> !types.isEmpty() && !statuses.isEmpty());
        assertEquals(seedRows("land_record_types", "name_bn", t -> true), records(types));
        List<String> got = new ArrayList<>();
        for (CaseStatusModel s : statuses) got.add(s.getId() + " " + s.getName());
        // Wrapping both sides in commas matches whole ids only. Traced: with users_tagged_view
        // "3,15", the wrapped list ",3,15," contains ",3," for group 3. It does not contain ",5,"
        // for group 5, although "15" contains "5".
        assertEquals(seedRows("case_statuses", "name",
                s -> ("," + s.optString("users_tagged_view") + ",").contains("," + group + ",")), got);
    }

    @Test
    public void designationHelpersFillTheList_TheStaticListsAndTheCallBack() {
        ArrayList<LandRecordModel> list = new ArrayList<>();
        AtomicReference<ArrayList<LandRecordModel>> called = new AtomicReference<>();
        // The three helpers each take a different designation id, so every result can be told
        // apart.
        CommonListApi.getDesignationType(list, "1", context);
        CommonListApi.getDesignationTypeValue("2", context);
        CommonListApi.getAllDesignations(context, "3", called::set);
        waitFor(() -> !list.isEmpty() && CommonListApi.getDesignValueList() != null && called.get() != null);
        assertEquals(designation("1"), records(list));
        assertEquals(designation("2"), records(CommonListApi.getDesignValueList()));
        // The getter returns the static designationList field itself, not a copy.
        assertSame(CommonListApi.designationList, CommonListApi.getDesignValueList());
        assertEquals(designation("3"), records(called.get()));
    }

    @Test
    public void userInfoHelpersPutEachFieldInItsOwnSetter() {
        ArrayList<UserInfoModel> list = new ArrayList<>();
        // Fills the given list with user 2 and, as checked below, also makes that same list the
        // static user list.
        CommonListApi.getUserInfoType(list, "2", context);
        waitFor(() -> !list.isEmpty());
        UserInfoModel m = list.get(0);
        assertUser("2", m);
        JSONObject office = server.find("offices", server.user("2").optString("office_id"));
        // The office fields are those of the seed office whose id is user 2's office_id.
        assertEquals(office.optString("district_id") + "|" + office.optString("phone") + "|" + office.optString("status"),
                m.getJomi_offices_district_id() + "|" + m.getJomi_offices_phone() + "|" + m.getJomi_offices_status());
        assertSame(list, CommonListApi.getUserList());

        CommonListApi.getUserType("3", context);
        // getUserType replaces the static list with a new one holding only user 3, so the wait
        // checks both the size and that the instance changed.
        waitFor(() -> CommonListApi.userInfoModelList.size() == 1 && CommonListApi.getUserList() != list);
        assertUser("3", CommonListApi.getUserList().get(0));

        CommonListApi api = new CommonListApi();
        // The list is returned before the answer arrives, so it is empty at first; it is filled in
        // place later.
        ArrayList<UserInfoModel> returned = api.getUserList2("4", context);
        assertEquals(0, returned.size());
        // The tring field becomes "one" once the answer is handled, which is the signal to check
        // the returned list.
        waitFor(() -> "one".equals(api.tring));
        assertUser("4", returned.get(0));
        assertSame(returned, CommonListApi.getUserList());
    }

    @Test
    public void helpersOnTheStaticContextSaveTheUserAndTheRawAnswer() throws Exception {
        // The one-argument getUserType works on this static context and saves the user into
        // preferences.
        CommonListApi.setContext(context);
        CommonListApi.getUserType("3");
        JSONObject u = server.user("3");
        String division = u.optString("jomi_division_id");
        // Waits for the division id, then expects the other five user fields to be saved by the
        // time it appears.
        waitFor(() -> division.equals(CommonTask.getPreferences(context, CommonContents.Common_user_divisions_id)));
        assertEquals(u.optString("id") + "|" + u.optString("photo") + "|" + u.optString("name_bn") + "|"
                        + u.optString("jomi_upazila_id") + "|" + server.find("designations", u.optString("designation_id")).optString("name_bn"),
                CommonTask.getPreferences(context, CommonContents.Common_user_id) + "|"
                        + CommonTask.getPreferences(context, CommonContents.Common_user_photo) + "|"
                        + CommonTask.getPreferences(context, CommonContents.Common_user_name_bn) + "|"
                        + CommonTask.getPreferences(context, CommonContents.Common_user_upazilas_id) + "|"
                        + CommonTask.getPreferences(context, CommonContents.Common_user_designations));

        // get_String asks for userInfo/18 and hands back the answer of the previous call.
        CommonListApi api = new CommonListApi();
        assertEquals("", api.get_String());
        waitFor(() -> !api.result.isEmpty());
        // Whether the seed has a user 18 decides the success flag in the raw answer.
        String expected = server.user("18") == null ? "false" : "true";
        assertEquals(expected, new JSONObject(api.get_String()).getString("success"));
    }
}
