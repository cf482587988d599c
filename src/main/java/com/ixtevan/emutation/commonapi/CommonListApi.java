/*
 * Fetches lists and user records from the server with Volley GET requests and turns each JSON
 * response into model objects. Each helper builds its URL from Utility.BASE_URL, a path constant
 * and an id taken from an argument or from preferences through CommonTask. It queues a
 * StringRequest on the queue from NetworkManager and, except the blocking getOfficeInfo(Context),
 * returns before the response is parsed. The listeners deliver rows into a caller's list, a static
 * list, a callback, preferences or an instance field. The static lists and the static context are
 * shared by all callers, and setContext must run before get_String or getUserType(String). JSON
 * and network errors are caught without any report back, so a list can stay empty or be partly
 * filled.
 */
package com.ixtevan.emutation.commonapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.model.ordersheet.LandRecordModel;
import com.ixtevan.emutation.model.user.UserInfoModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every helper here is static except getUserList2 and get_String, which keep per-instance state in
 * tring and result; a request started by one caller can replace or extend a static list that
 * another caller is reading.
 */
public class CommonListApi {
    /**
     * getUserType(String, Context) replaces this with a new list, and getUserInfoType points it at
     * the caller's list; listeners add to whichever list the field holds when their response
     * arrives.
     */
    static ArrayList<UserInfoModel> userInfoModelList;
    /**
     * getDesignationTypeValue replaces this with a new empty list on every call, and that
     * request's response fills it; getDesignationType has a parameter with the same name, so it
     * never touches this field.
     */
    public static ArrayList<LandRecordModel> designationList;
    /**
     * After a getDesignationTypeValue response this refers to the same list object as
     * designationList, so both fields show the same rows; until then it keeps its earlier value,
     * starting as null.
     */
    public static ArrayList<LandRecordModel> designValueList;

    /**
     * Returns the shared list itself rather than a copy, so any change a caller makes is seen by
     * every other reader of the field.
     */
    public static ArrayList<LandRecordModel> getDesignValueList() {
        return designValueList;
    }

    /**
     * Stores the reference as given, so this field and the caller's variable name one list.
     */
    public static void setDesignValueList(ArrayList<LandRecordModel> designValueList) {
        CommonListApi.designValueList = designValueList;
    }

    /**
     * Assigned through setUserList by getUserInfoType and getUserType(String, Context), and
     * directly by getUserList2, which resets it to an empty list before its request goes out.
     */
    public static ArrayList<UserInfoModel> userList;

    public static ArrayList<UserInfoModel> getUserList() {
        // The log reads userList.size(), so this may only be called after userList has been
        // assigned; while the field is still null the call throws NullPointerException.
        Log.e("reuserList", "" + userList.size());
        return userList;
    }

    /**
     * No copy is made: the static field and the caller's list become one object, and later
     * additions through either show in both.
     */
    public static void setUserList(ArrayList<UserInfoModel> userList) {
        CommonListApi.userList = userList;
    }

    /**
     * Starts one GET for the offices tied to the value stored under CommonContents.UPAZILA_ID and
     * returns at once; officeList is filled only later, when the listener parses the response.
     */
    public static void getOfficeInfo(final ArrayList<OfficeModel> officeList, Context context) {
        final String url;
        // The stored value is appended as the last part of the path; for example, a stored value
        // of 42 gives Utility.BASE_URL + Utility.USER_AC_OFFICE + "42".
        url = Utility.BASE_URL + Utility.USER_AC_OFFICE + CommonTask.getPreferences(context, CommonContents.UPAZILA_ID);

        Log.e("getOfficeInfo", "" + url);

        // Both listeners run after this method has returned, on the thread that Volley delivers
        // to, which is the main thread by default.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // getJSONArray throws JSONException when the body has no "data" array;
                            // the empty catch below swallows it and leaves officeList unchanged.
                            JSONArray blogArray = jsonObj.getJSONArray("data");
                            for (int i = 0; i < blogArray.length(); i++) {
                                // getJSONObject throws on an element that is not an object, which
                                // ends the loop; a five-element array whose third element is a
                                // string leaves two offices in the list.
                                JSONObject jo = blogArray.getJSONObject(i);
                                Log.e("AcLandOFFICE", "" + jo);
                                OfficeModel oModel = new OfficeModel();
                                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel.setTitle_bn(Utility.optStringNullCheck(jo, "title_bn"));
                                // Rows are appended to whatever the list already holds, so passing
                                // the same uncleared list to two calls lists every office twice.
                                officeList.add(oModel);
                            }
                        } catch (JSONException jsonException) {

                        }

                    }
                },
                new Response.ErrorListener() {
                    // A failed request changes nothing, and officeList keeps whatever it held
                    // before the call.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        // Every call shares the app's one request queue.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);

        // Volley runs queued requests on its own threads, so the return below comes before any
        // data has arrived.
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches one user by userInfo_id. When the response arrives it appends a single model to
     * userInfoList and then makes userList and userInfoModelList both refer to that caller-owned
     * list.
     */
    public static void getUserInfoType(final ArrayList<UserInfoModel> userInfoList, String userInfo_id, Context context) {

        // userInfo_id is concatenated as given, so a null id becomes the text "null" in the URL.
        final String url = Utility.BASE_URL + Utility.Common_Get_USER_INFO + userInfo_id;

        Log.e("Get_USER_INFOType", "" + url);
        Log.e("userInfo_id", "" + userInfo_id);


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("userInfojsonObj", "" + jsonObj);
                            JSONObject user_obj = jsonObj.getJSONObject("user_data");
                            // This is read before the model is built, so a user_data object
                            // without a jomi_offices object raises JSONException here and no model
                            // is added; userInfoList and both static fields stay as they were.
                            JSONObject jo = user_obj.getJSONObject("jomi_offices");
                            Log.e("getjomi_offices", "" + user_obj);
                            UserInfoModel oModel = new UserInfoModel();
                            oModel.setId(Utility.optStringNullCheck(user_obj, "id"));
                            oModel.setUser_group_id(Utility.optStringNullCheck(user_obj, "user_group_id"));
                            oModel.setOffice_id(Utility.optStringNullCheck(user_obj, "office_id"));

                            oModel.setDesignation_id(Utility.optStringNullCheck(user_obj, "designation_id"));
                            oModel.setUsername(Utility.optStringNullCheck(user_obj, "username"));
                            oModel.setPhoto(Utility.optStringNullCheck(user_obj, "photo"));
                            oModel.setSignature(Utility.optStringNullCheck(user_obj, "signature"));
                            oModel.setNational_id_no(Utility.optStringNullCheck(user_obj, "national_id_no"));
                            oModel.setName_en(Utility.optStringNullCheck(user_obj, "name_en"));
                            oModel.setName_bn(Utility.optStringNullCheck(user_obj, "name_bn"));
                            oModel.setPresent_address(Utility.optStringNullCheck(user_obj, "present_address"));
                            oModel.setPermanent_address(Utility.optStringNullCheck(user_obj, "permanent_address"));
                            oModel.setOffice_phone(Utility.optStringNullCheck(user_obj, "office_phone"));
                            oModel.setPhone(Utility.optStringNullCheck(user_obj, "phone"));
                            oModel.setMobile(Utility.optStringNullCheck(user_obj, "mobile"));

                            // The office values go into the same model through the jomi_offices
                            // setters, making one flat record; "phone" exists in both objects, and
                            // the user's goes to setPhone while the office's goes to
                            // setJomi_offices_phone.
                            oModel.setJomi_offices_division_id(Utility.optStringNullCheck(jo, "division_id"));
                            oModel.setJomi_offices_district_id(Utility.optStringNullCheck(jo, "district_id"));
                            oModel.setJomi_offices_upazila_id(Utility.optStringNullCheck(jo, "upazila_id"));
                            oModel.setJomi_offices_union_id(Utility.optStringNullCheck(jo, "union_id"));
                            oModel.setJomi_offices_address(Utility.optStringNullCheck(jo, "address"));
                            oModel.setJomi_offices_web_url(Utility.optStringNullCheck(jo, "web_url"));
                            oModel.setJomi_offices_phone(Utility.optStringNullCheck(jo, "phone"));
                            oModel.setJomi_offices_email(Utility.optStringNullCheck(jo, "email"));
                            oModel.setJomi_offices_fax(Utility.optStringNullCheck(jo, "fax"));
                            oModel.setJomi_offices_status(Utility.optStringNullCheck(jo, "status"));

                            // The row is added before setUserList runs, so the static field is
                            // switched only once the list already holds the new user; each
                            // response adds one row, so two calls with the same list give two
                            // entries.
                            userInfoList.add(oModel);
                            setUserList(userInfoList);
                            // This also ties userInfoModelList to the caller's list, and it stays
                            // that way until getUserType(String, Context) gives it a new list.
                            userInfoModelList = userInfoList;
                            Log.e("userModelList", "" + userInfoList.size() + "<<<");
                            Log.e("userList???", "" + CommonListApi.userList.size());

                        } catch (JSONException jsonException) {

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    // Get Land Record Type
    public static void getLandRecordType(final ArrayList<LandRecordModel> landRecordList, Context context) {
        final String url;
        // The user id comes from preferences rather than a parameter, so the value under
        // CommonContents.USER_ID must be stored before this call.
        url = Utility.BASE_URL + Utility.Common_Get_Land_Record + CommonTask.getPreferences(context, CommonContents.USER_ID);
        Log.e("getLandRecordType", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // Rows come from "land_record_types_data"; each keeps id, name_bn and
                            // name_en, while the office lists keep only id and title_bn.
                            JSONArray blogArray = jsonObj.getJSONArray("land_record_types_data");

                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);
                                Log.e("getLandRecord", "" + jo);
                                LandRecordModel oModel = new LandRecordModel();
                                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                                oModel.setName_en(Utility.optStringNullCheck(jo, "name_en"));
                                landRecordList.add(oModel);
                            }
                            Log.e("landRecordList", "" + landRecordList.size() + "<<<");
                        } catch (JSONException jsonException) {

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);

        requestQueue.add(stringRequest);
    }

    // Get Designation Type
    public static void getDesignationType(final ArrayList<LandRecordModel> designationList, String designation_id, Context context) {

        // designation_id becomes the last part of the path; the designationList parameter hides
        // the static field, so rows go only to the caller's list.
        final String url = Utility.BASE_URL + Utility.Common_Get_Designation + designation_id;
        Log.e("Designation", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            Log.e("designationsjsonObj", "" + jsonObj);
                            // getDesignationTypeValue and getAllDesignations parse
                            // "jomi_designations_data" the same way; they differ only in where the
                            // rows go: the caller's list here, the static fields there, or the
                            // callback.
                            JSONArray blogArray = jsonObj.getJSONArray("jomi_designations_data");
                            Log.e("designationsblogArray", "" + blogArray);
                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);

                                Log.e("<<getDesignation", "" + jo);
                                LandRecordModel oModel = new LandRecordModel();
                                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                                oModel.setName_en(Utility.optStringNullCheck(jo, "name_en"));
                                designationList.add(oModel);
                            }
                            Log.e("designationList", "" + designationList.size() + "<<<");

                        } catch (JSONException jsonException) {

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);

        requestQueue.add(stringRequest);
    }

    /**
     * The static list is replaced at call time, so until the response arrives designationList
     * reads as empty while designValueList still refers to the rows of any earlier response.
     */
    public static void getDesignationTypeValue(String design_id, Context context) {

        designationList = new ArrayList<>();

        final String url = Utility.BASE_URL + Utility.Common_Get_Designation + design_id;
        Log.e("Designationdesign_url", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            Log.e("designationsjsonObj", "" + jsonObj);
                            JSONArray blogArray = jsonObj.getJSONArray("jomi_designations_data");
                            Log.e("designationsblogArray", "" + blogArray);
                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);

                                Log.e("<<getDesignation", "" + jo);
                                LandRecordModel oModel = new LandRecordModel();
                                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                                oModel.setName_en(Utility.optStringNullCheck(jo, "name_en"));
                                // designationList is the static field as it stands when the
                                // response arrives; if this method is called twice before the
                                // first response, both responses add to the second call's list,
                                // and four rows each give eight.
                                designationList.add(oModel);
                            }

                            // This runs only after the loop finishes. On a JSON error partway
                            // through, designValueList keeps its earlier value while
                            // designationList holds the partial rows.
                            setDesignValueList(designationList);

                            Log.e("designationList", "" + designationList.size());
                            // designValueList was just set to the same object, so both logs print
                            // the same count.
                            Log.e("designValueList", "" + designValueList.size());

                        } catch (JSONException jsonException) {

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);

        requestQueue.add(stringRequest);
    }

    /**
     * A new local list is built on each call, so calls never share rows; the rows reach the caller
     * only through onCallBack.onSuccess.
     */
    public static void getAllDesignations(final Context context, String design_id, final CallBack onCallBack) {
        final ArrayList<LandRecordModel> designationList = new ArrayList<>();
        final String url = Utility.BASE_URL + Utility.Common_Get_Designation + design_id;
        Log.e("Designationdesign_url", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            Log.e("designationsjsonObj", "" + jsonObj);
                            JSONArray blogArray = jsonObj.getJSONArray("jomi_designations_data");
                            Log.e("designationsblogArray", "" + blogArray);
                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);

                                Log.e("<<getDesignation", "" + jo);
                                LandRecordModel oModel = new LandRecordModel();
                                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                                oModel.setName_en(Utility.optStringNullCheck(jo, "name_en"));
                                designationList.add(oModel);
                                Log.e("designationList>>>", "" + designationList.size());
                            }
                            // onSuccess runs once, after every element has been parsed, and an
                            // empty array still delivers an empty list; a malformed body or a
                            // failed request never reaches the callback.
                            onCallBack.onSuccess(designationList);

                            Log.e("designationList", "" + designationList.size());

                        } catch (JSONException jsonException) {

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);

        requestQueue.add(stringRequest);
    }

    // Get User Type
    public static void getUserType(String userInfo_id, Context context) {

        // The list is replaced before the request goes out, so reading userInfoModelList right
        // after this call gives an empty list until the response adds the user.
        userInfoModelList = new ArrayList<>();

        final String url = Utility.BASE_URL + Utility.Common_Get_USER_INFO + userInfo_id;

        Log.e("Get_USER_INFOType", "" + url);
        Log.e("userInfo_id", "" + userInfo_id);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("userInfojsonObj", "" + jsonObj);
                            // Unlike getUserInfoType, this does not read jomi_offices, so a
                            // user_data object without it still yields a model, and no
                            // jomi_offices setters are called.
                            JSONObject user_obj = jsonObj.getJSONObject("user_data");

                            Log.e("getjomi_offices", "" + user_obj);
                            UserInfoModel userInfo = new UserInfoModel();
                            userInfo.setId(Utility.optStringNullCheck(user_obj, "id"));
                            userInfo.setUser_group_id(Utility.optStringNullCheck(user_obj, "user_group_id"));
                            userInfo.setOffice_id(Utility.optStringNullCheck(user_obj, "office_id"));
                            userInfo.setDesignation_id(Utility.optStringNullCheck(user_obj, "designation_id"));
                            userInfo.setUsername(Utility.optStringNullCheck(user_obj, "username"));
                            userInfo.setPhoto(Utility.optStringNullCheck(user_obj, "photo"));
                            userInfo.setSignature(Utility.optStringNullCheck(user_obj, "signature"));
                            userInfo.setNational_id_no(Utility.optStringNullCheck(user_obj, "national_id_no"));
                            userInfo.setName_en(Utility.optStringNullCheck(user_obj, "name_en"));
                            userInfo.setName_bn(Utility.optStringNullCheck(user_obj, "name_bn"));
                            userInfo.setPresent_address(Utility.optStringNullCheck(user_obj, "present_address"));
                            userInfo.setPermanent_address(Utility.optStringNullCheck(user_obj, "permanent_address"));
                            userInfo.setOffice_phone(Utility.optStringNullCheck(user_obj, "office_phone"));
                            userInfo.setPhone(Utility.optStringNullCheck(user_obj, "phone"));
                            userInfo.setMobile(Utility.optStringNullCheck(user_obj, "mobile"));

                            Log.e("getUserType", "" + userInfo.getName_bn() + "getUser");
                            userInfoModelList.add(userInfo);
                            // After this, userList and userInfoModelList are the same list; a
                            // later getUserList2 call replaces userList but leaves
                            // userInfoModelList pointing here.
                            setUserList(userInfoModelList);
                            Log.e("userInfoModelList", "" + userInfoModelList.size() + "<<<");
                            // userList was just set to userInfoModelList, so this prints the same
                            // count as the line above.
                            Log.e("userModelList", "" + userList.size() + "<<<");

                        } catch (JSONException jsonException) {

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);

    }

    // Get Land Ownership
    public static void getLandOwnership(final ArrayList<OfficeModel> landOwnershipList, Context context) {
        final String url;
        // The URL carries no id, so every call asks for the same list; each entry's name_bn is
        // stored through setTitle_bn, which gives it the same OfficeModel shape as the office
        // list.
        url = Utility.BASE_URL + Utility.USER_AC_landOwnershipReferences ;
        Log.e("getLandOwnership", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray blogArray = jsonObj.getJSONArray("data");
                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);
                                Log.e("getLandOwner", "" + jo);
                                OfficeModel oModel = new OfficeModel();
                                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel.setTitle_bn(Utility.optStringNullCheck(jo, "name_bn"));
                                landOwnershipList.add(oModel);
                            }
                            Log.e("landOwnershipList", "" + landOwnershipList.size() + "<<<");
                        } catch (JSONException jsonException) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    // Get Case Status
    public static void getCaseStatusData(final List<CaseStatusModel> caseStatusList, Context context) {
        final String url;
        // Any List implementation is accepted; the user id in the URL comes from preferences, as
        // in getLandRecordType.
        url = Utility.BASE_URL + Utility.Common_case_status + CommonTask.getPreferences(context, CommonContents.USER_ID);
        Log.e("Common_case_status", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray blogArray = jsonObj.getJSONArray("case_status_data");
                            Log.e("blogArray", "" + blogArray);
                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);
                                Log.e("<<<jocaseModel", "" + jo);
                                CaseStatusModel caseModel = new CaseStatusModel();
                                // Each status object supplies 13 keys, all copied into one model,
                                // and models are appended in array order, so the list keeps the
                                // server's order.
                                caseModel.setId(Utility.optStringNullCheck(jo, "id"));
                                Log.e("getId", "" + Utility.optStringNullCheck(jo, "id"));
                                caseModel.setName(Utility.optStringNullCheck(jo, "name"));
                                caseModel.setDescription(Utility.optStringNullCheck(jo, "description"));
                                caseModel.setParent_id(Utility.optStringNullCheck(jo, "parent_id"));
                                caseModel.setSpecial_status(Utility.optStringNullCheck(jo, "special_status"));
                                caseModel.setGeneral_time_period(Utility.optStringNullCheck(jo, "general_time_period"));
                                caseModel.setText_template_id(Utility.optStringNullCheck(jo, "text_template_id"));
                                caseModel.setUsers_tagged_send(Utility.optStringNullCheck(jo, "users_tagged_send"));
                                caseModel.setUsers_tagged_receive(Utility.optStringNullCheck(jo, "users_tagged_receive"));
                                caseModel.setUsers_tagged_view(Utility.optStringNullCheck(jo, "users_tagged_view"));
                                caseModel.setOrder(Utility.optStringNullCheck(jo, "order"));
                                caseModel.setCreated(Utility.optStringNullCheck(jo, "created"));
                                caseModel.setModified(Utility.optStringNullCheck(jo, "modified"));
                                caseStatusList.add(caseModel);
                            }
                            Log.e("caseStatusList", "" + caseStatusList.size() + "<<<");
                        } catch (JSONException jsonException) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * These static fields back the instance methods and getUserType(String). context is assigned by
     * setContext, which must run before get_String or getUserType(String).
     */
    static Context context;

    /**
     * context must not be null, since getApplicationContext is called on it; storing the
     * application context keeps this static field from holding the Activity or Service that was
     * passed in.
     */
    public static void setContext(Context context) {
        CommonListApi.context = context.getApplicationContext();
    }
    static String url;
    /**
     * Returned by getUserListList; the local with the same name in getUserList2's listener hides
     * it and does not assign this field.
     */
    static ArrayList<UserInfoModel> returnArraylist;

    public static ArrayList<UserInfoModel> getUserListList() {

        return returnArraylist;
    }

    private static final String TAG = CommonListApi.class.getSimpleName();
    public static ArrayList<UserInfoModel> updateUserlist;
    /**
     * This is assigned by getUserList2, which then queues its request on the same app-wide queue
     * through a local.
     */
    private RequestQueue requestQueue;

    /**
     * The new static userList is returned at once, so it is empty at return and gains the user
     * only when the listener runs; the listener adds to whatever userList holds then, so a second
     * call in between sends the first response's user to the second list.
     */
    public ArrayList<UserInfoModel> getUserList2(String userInfo_id, Context context) {
        requestQueue = NetworkManager.getRequestQueue(context);
        userList = new ArrayList<>();
        final String url = Utility.BASE_URL + Utility.Common_Get_USER_INFO + userInfo_id;

        Log.e("Get_USER_INFOType", "" + url);
        Log.e("userInfo_id", "" + userInfo_id);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        final ArrayList<UserInfoModel> returnArraylist = new ArrayList<>();
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            Log.e("userInfojsonObj", "" + jsonObj);
                            JSONObject user_obj = jsonObj.getJSONObject("user_data");

                            Log.e("getjomi_offices", "" + user_obj);
                            UserInfoModel userInfo = new UserInfoModel();
                            userInfo.setId(Utility.optStringNullCheck(user_obj, "id"));
                            userInfo.setUser_group_id(Utility.optStringNullCheck(user_obj, "user_group_id"));
                            userInfo.setOffice_id(Utility.optStringNullCheck(user_obj, "office_id"));
                            userInfo.setDesignation_id(Utility.optStringNullCheck(user_obj, "designation_id"));
                            userInfo.setUsername(Utility.optStringNullCheck(user_obj, "username"));
                            userInfo.setPhoto(Utility.optStringNullCheck(user_obj, "photo"));
                            userInfo.setSignature(Utility.optStringNullCheck(user_obj, "signature"));
                            userInfo.setNational_id_no(Utility.optStringNullCheck(user_obj, "national_id_no"));
                            userInfo.setName_en(Utility.optStringNullCheck(user_obj, "name_en"));
                            userInfo.setName_bn(Utility.optStringNullCheck(user_obj, "name_bn"));
                            userInfo.setPresent_address(Utility.optStringNullCheck(user_obj, "present_address"));
                            userInfo.setPermanent_address(Utility.optStringNullCheck(user_obj, "permanent_address"));
                            userInfo.setOffice_phone(Utility.optStringNullCheck(user_obj, "office_phone"));
                            userInfo.setPhone(Utility.optStringNullCheck(user_obj, "phone"));
                            userInfo.setMobile(Utility.optStringNullCheck(user_obj, "mobile"));

                            Log.e("getUserType", "" + userInfo.getName_bn() + "getUser");
                            userList.add(userInfo);
                            Log.e("userList2", "" + userList.size() + "<<<");
                            // tring starts as "123" on each instance and becomes "one" only after
                            // a successful parse, so reading it shows whether this instance has
                            // parsed a response yet.
                            tring = "one";
                            Log.e("tring2", "" + tring + "<<<");

                        } catch (JSONException je) {
                            // On a parse failure the error is logged and userList stays empty for
                            // this call.
                            Log.e("je<<<", "" + je + "<<<");
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);

        // With no argument, the Handler binds to the calling thread's Looper, so this method must
        // be called on a thread that has one, such as the main thread; otherwise the constructor
        // throws.
        Handler handler = new Handler();
        // The runnable runs 5000 ms later on that same thread and only logs; it changes neither
        // userList nor tring.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.e("tring", "" + tring);
                Log.e("returnuuserList", "" + userList.size());
            }

        }, 5000);
        // When the method is called on the main thread, no response can be delivered there before
        // these lines run, so on a new instance they log "123" and 0.
        Log.e("tring1", "" + tring);
        Log.e("returnuuserList1", "" + userList.size());
        return userList;

    }


    /**
     * Volley delivers the response later, so this returns whatever an earlier response left in
     * result, or "" if none has arrived yet. It reads the static context, set by setContext.
     */
    public String get_String() {

        // string_url is fixed when the instance is created from Utility.BASE_URL,
        // Utility.Common_Get_USER_INFO and the literal "18", so every call requests the same URL.
        Log.e("string_url", "" + string_url);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                string_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // This overwrites result on this instance: the first call returns "", and a second
                // call made after this response returns the response text.
                result = response;
                Log.e("result", "" + result);
                System.out.println(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the message is printed, and result keeps its previous value.
                System.out.println(error.getMessage());
            }
        });
        // This instance method has no Context of its own and uses the static one, which is null
        // until setContext runs.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(strReq);
        Log.e("result>>>", "" + result);
        return result;

    }

    // Blocks the calling thread (never the main thread) until the office list request is answered
    public static ArrayList<OfficeModel> getOfficeInfo(Context context) {

        // The answer is delivered on the main thread, so waiting for it there would never end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("getOfficeInfo(Context) blocks: call it off the main thread");
        }
        // The listener adds to this list on the main thread while this thread waits; every add
        // happens before the flag is set, so the list is returned only once no more rows are being
        // added.
        final ArrayList<OfficeModel> officeList = new ArrayList<>();
        // An AtomicBoolean, so that the listener can set the flag and the waiting thread sees it.
        final AtomicBoolean isResponseFound = new AtomicBoolean(false);
        final String url;
        // The same stored CommonContents.UPAZILA_ID value as in the asynchronous overload picks
        // the offices.
        url = Utility.BASE_URL + Utility.USER_AC_OFFICE + CommonTask.getPreferences(context, CommonContents.UPAZILA_ID);

        Log.e("getOfficeInfo", "" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray blogArray = jsonObj.getJSONArray("data");
                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);
                                Log.e("AcLandOFFICE", "" + jo);
                                OfficeModel oModel = new OfficeModel();
                                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel.setTitle_bn(Utility.optStringNullCheck(jo, "title_bn"));
                                officeList.add(oModel);
                            }
                            // Set once the whole "data" array has been copied.
                            isResponseFound.set(true);
                        } catch (JSONException jsonException) {
                            // A malformed answer ends the wait too, with the rows copied so far.
                            isResponseFound.set(true);
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request ends the wait with an empty list.
                        isResponseFound.set(true);
                    }
                }
        );

        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);

        // Volley hands responses to the main thread, which is free because this runs on another
        // thread. The flag is set by every answer: parsed, malformed or failed.
        while (!isResponseFound.get()) {
            //do nothing
        }
        // An empty "data" array, a malformed body and a failed request all end with an empty or
        // partial list returned in the same way, so an empty result alone does not show which one
        // happened.
        return officeList;
    }

    /**
     * Per instance: starts as "123" and is set to "one" by each successful getUserList2 parse on
     * this instance; nothing in this class sets it back.
     */
    public String tring = "123";
    /**
     * Fixed per instance; get_String always requests this URL.
     */
    String string_url = Utility.BASE_URL + Utility.Common_Get_USER_INFO + "18";
    String tag_string_req = "string_raq";
    /**
     * Starts empty, and only the get_String listener writes it, so it holds the body of the latest
     * response delivered to this instance.
     */
    String result = "";

    /**
     * This reads the static context field, not a parameter, so setContext must run first.
     */
    public static void getUserType(final String user_id) {

        // user_id becomes the last part of the path, as in getUserInfoType, but this response is
        // written to preferences instead of to a list.
        final String url = Utility.BASE_URL + Utility.Common_Get_USER_INFO + user_id;
        Log.e("getLandRecordType", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("userInfojsonObj", "" + jsonObj);
                            JSONObject user_obj = jsonObj.getJSONObject("user_data");

                            // getString throws JSONException on a missing key, and the catch stops
                            // there; the savePreferences calls already made are not undone, so a
                            // user_data without "mobile" still has its first 13 keys saved and
                            // nothing from the nested objects.
                            CommonTask.savePreferences(context, CommonContents.Common_user_id, user_obj.getString("id"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_group_id, user_obj.getString("user_group_id"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_office_id, user_obj.getString("office_id"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_designation_id, user_obj.getString("designation_id"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_username, user_obj.getString("username"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_photo, user_obj.getString("photo"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_signature, user_obj.getString("signature"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_national_id_no, user_obj.getString("national_id_no"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_name_en, user_obj.getString("name_en"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_name_bn, user_obj.getString("name_bn"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_present_address, user_obj.getString("present_address"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_office_phone, user_obj.getString("office_phone"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_phone, user_obj.getString("phone"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_mobile, user_obj.getString("mobile"));

                            // The nested objects are read in a fixed order: jomi_designations,
                            // jomi_offices, jomi_upazilas, jomi_districts, jomi_divisions. A
                            // response without jomi_upazilas still stores the designation and
                            // office entries but none for upazilas, districts or divisions.
                            JSONObject jsondesignation = user_obj.getJSONObject("jomi_designations");
                            CommonTask.savePreferences(context, CommonContents.Common_user_designations, jsondesignation.getString("name_bn"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_designations_id, jsondesignation.getString("id"));
                            String id = jsondesignation.getString("id");
                            Log.e("jsondesignation", "" + id);

                            JSONObject jomi_office = user_obj.getJSONObject("jomi_offices");
                            CommonTask.savePreferences(context, CommonContents.Common_user_offices_title, jomi_office.getString("title_bn"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_offices_id, jomi_office.getString("id"));
                            String jomioffice_id = jomi_office.getString("id");
                            Log.e("jomioffice_id", "" + jomioffice_id);

                            JSONObject jomi_upazilas = user_obj.getJSONObject("jomi_upazilas");
                            CommonTask.savePreferences(context, CommonContents.Common_user_upazilas_name_bd, jomi_upazilas.getString("name_bd"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_upazilas_id, jomi_upazilas.getString("id"));
                            String jomi_upazilas_id = jomi_upazilas.getString("id");
                            Log.e("jomi_upazilas_id", "" + jomi_upazilas_id);

                            JSONObject jsonDistricts = user_obj.getJSONObject("jomi_districts");
                            CommonTask.savePreferences(context, CommonContents.Common_user_districts_name, jsonDistricts.getString("name_bn"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_districts_id, jsonDistricts.getString("id"));
                            String districtsid = jsonDistricts.getString("id");
                            Log.e("districtsid", "" + districtsid);

                            JSONObject jomi_divisions = user_obj.getJSONObject("jomi_divisions");
                            CommonTask.savePreferences(context, CommonContents.Common_user_divisions_name, jomi_divisions.getString("name_bn"));
                            CommonTask.savePreferences(context, CommonContents.Common_user_divisions_id, jomi_divisions.getString("id"));
                            String jomi_divisionsid = jsonDistricts.getString("id");
                            Log.e("jomi_divisionsid", "" + jomi_divisionsid);


                        } catch (JSONException jsonException) {
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }


}
