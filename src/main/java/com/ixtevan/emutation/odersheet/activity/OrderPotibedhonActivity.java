/*
 * Shows the reports filed on one land application, identified by the "application_id" extra of the
 * launching intent, and lets the user add a report, post comments and sign. onCreate parses cached
 * JSON from shared preferences into user, designation and office lookup lists, then queues Volley
 * requests whose responses turn the ids they carry into Bengali names through those lists. Tapping
 * a row's details link stores that report's id and its sender and receiver labels in fields, and
 * the detail request, the comment post and the signature post all read those fields later. One
 * boolean, isEdit, is flipped by the row tap and by the form and back buttons to swap which
 * layouts are visible, and the single dialog field holds whichever dialog was opened last. Every
 * request sends the saved user token as a bearer Authorization header.
 */
package com.ixtevan.emutation.odersheet.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.commonapi.CommonListApi;
import com.ixtevan.emutation.gridview.ScrollableGridView;
import com.ixtevan.emutation.imageBase64.ImageBase64;
import com.ixtevan.emutation.model.common.model.AllUserModel;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.LandRecordModel;
import com.ixtevan.emutation.model.ordersheet.proposal.ProposalCommentsModel;
import com.ixtevan.emutation.model.ordersheet.reports.DeginationModel;
import com.ixtevan.emutation.model.ordersheet.reports.ReportsCommentsModel;
import com.ixtevan.emutation.model.ordersheet.reports.ReportsListModel;
import com.ixtevan.emutation.model.user.UserInfoModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.utils.Utility;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener: initUI registers it on the buttons, the date field and
 * the details container, and onClick dispatches on the view id.
 */
public class OrderPotibedhonActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout lin_ordersheet_potibedon_list;
    private Button btn_order_pothibedhon_opinion, btn_order_pothibedhon_back;
    private RecyclerView recycler_reports_list;
    private EditText edt_ulo_reports_memorable_no, edt_ulo_reports_date, edt_ulo_reports_sub, edt_ulo_reports_main_notice;
    private ScrollableGridView reports_comments_gridView;
    private ListView reports_comments_listview;
    private GridLayoutManager lLayout;
    private Context context;
    private LinearLayout lin_reports_img_signature, lin_sign_with_name;
    private ReportsCommentAdapter reportsCommentAdapter;
    private TextView txt_comment_title, txt_reports_details_receiver, txt_reports_details_sender, txt_reports_details_memoriable, txt_reports_details_date,
            txt_reports_details_subject, txt_reports_details_main_report, txt_reports_details_application_memmorial, txt_reports_details_application_date,
            txt_reports_details_application_sub, txt_reports_details_application_descrpt, txt_reports_applicant_receiver,
            txt_report_details_title, txt_reports_applicant_sender, txt_sign_date, txt_ulo_reports_sender, txt_ulo_reports_receiver;
    private TextView txt_details_view, txt_report_comment_name;
    private EditText edt_txt_reports_post_message;
    private ImageView user_sign_img_ulo;
    private Toolbar toolbar;
    /**
     * Filled from the intent in onCreate and appended after the user id in the list, detail, form
     * and signature URLs; it is "" only until onCreate assigns it.
     */
    String application_id = "";
    /**
     * Raw JSON text read from shared preferences in onCreate; getAllDesignation and getAllUser
     * parse these two fields, so they must be assigned before those calls run.
     */
    String get_all_Designation = "";
    String get_all_user = "";
    /**
     * Id of the report whose details were last opened from the list, "" until a row is tapped. The
     * comment dialog, the signature dialog and the detail reloads after a post all take the report
     * id from here.
     */
    String report_id = "";
    /**
     * Multi-line labels built from the tapped row: send_value is name, designation and office, and
     * received_value adds upazila and district from preferences. They are reused when the details
     * are reloaded after a comment or signature is saved.
     */
    String send_value = "", received_value = "", comment_value = "";
    private Intent loginIntent;
    private Dialog dialog;
    private RelativeLayout lin_ordersheet_potibedon_details_view;
    /**
     * One flag shared by the list/detail swap and by the report form toggles. Each handler both
     * reads and flips it, so what a button does depends on which button was pressed before it.
     */
    private boolean isEdit;
    private Button btn_order_reports_opinion_submit, btn_ulo_reports_form_include, btn_ulo_reports_form_accept,
            btn_ulo_reports_form_do_include, btn_ulo_reports_cancel, btn_ulo_reports_second_cancel;
    /**
     * Comments of the report shown in the detail view; replaced with a fresh empty list whenever
     * reportsListDetail starts, and read by the opinion dialog to check the last comment's
     * signature.
     */
    private List<ReportsCommentsModel> rCommentList;
    /**
     * Office id-to-title lookup built by searchList; get_array_value walks it without a null
     * check, so it must be assigned before any response is parsed.
     */
    private ArrayList<OfficeModel> officeList;
    private List<ReportsListModel> reportsList;
    private ReportsListAdapter reportsListAdapter;
    private LinearLayout ll_layout_text, ll_lay_main, ll_ulo_lay_main, ll_ulo_layout_text;
    /**
     * Lookups from user id and designation id to a Bengali name, built once in onCreate from
     * cached JSON and searched by get_userValue.
     */
    private ArrayList<AllUserModel> allDesignationList, allUserList;
    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * screen; it is reached through the static getter and setter below.
     */
    static String degination_value = "";
    ProgressDialog loading;
    Typeface tf;
    public static ArrayList<UserInfoModel> commkonList;
    /**
     * Appended to by getDesignationTypeValue and not cleared there, so each call adds its entries
     * on top of the earlier ones.
     */
    private ArrayList<DeginationModel> designationList = new ArrayList<DeginationModel>();
    private ArrayList<UserInfoModel> userInfoList = new ArrayList<UserInfoModel>();
    private ArrayList<LandRecordModel> designationList2 = new ArrayList<LandRecordModel>();
    CommonListApi commonListApi = new CommonListApi();
    ArrayList<LandRecordModel> categoryListfinal = new ArrayList<LandRecordModel>();

    /**
     * Returns the shared static value; onCreate only logs it.
     */
    public static String getDegination_value() {
        return degination_value;
    }

    /**
     * Writes the static value, which changes it for every instance of this activity at once.
     */
    public static void setDegination_value(String degination_value) {
        OrderPotibedhonActivity.degination_value = degination_value;
    }

    /**
     * The order of calls matters: initUI binds the views that the response callbacks write to, and
     * the three parsers fill the lookup lists before the two requests are queued. Volley delivers
     * responses later on the main thread, so the lists are complete by then.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordersheet_potibedon_screen);

        toolbar = findViewById(R.id.toolbar);
        TextView txttoolbar = (TextView) toolbar.findViewById(R.id.txttoolbar);
        loginIntent = getIntent();
        txttoolbar.setText("প্রতিবেদন");
        context = this;
        setSupportActionBar(toolbar);
        // The action bar title is blanked because the toolbar's own text view carries the screen
        // name; the up arrow is enabled so onOptionsItemSelected receives the home item.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras() is used without a check, so starting this activity without extras throws
        // here. A missing key yields the text "null" through String.valueOf, and that text then
        // goes into the request URLs.
        application_id = String.valueOf(getIntent().getExtras().getString("application_id"));
        Log.e("application_id", "" + application_id);

        // Both lookups come from preferences saved elsewhere; no request is made for them on this
        // screen.
        get_all_user = CommonTask.getPreferences(getApplicationContext(), CommonContents.Get_All_Users);
        get_all_Designation = CommonTask.getPreferences(getApplicationContext(), CommonContents.Get_All_Designation);
        Log.e("get_all_user", "" + get_all_user);
        Log.e("get_all_Designation", "" + get_all_Designation);

        initUI();
        getAllUser();
        getAllDesignation();
        searchList();
        reportsListData(application_id);
        // Prefills the report form with sender, receiver, subject and main report; it runs
        // alongside the list request, and neither depends on the other's result.
        uLOAppReportAddData();
        Log.e("getDegination_value", "" + getDegination_value());
    }

    /**
     * Reloads the office lookup and the report list only for users in the ac_land group; the ULAO
     * branch is empty, and users of other groups get nothing either.
     */
    private void getAllUserCheck() {
        if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
            searchList();
            reportsListData(application_id);
        } else if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ULAO)) {
        }
    }


    /**
     * Binds every view of the screen and registers this activity as their click listener. The
     * report form's date field starts as today's date in yyyy-MM-dd form, which is the text
     * ULOReportAdd sends unless the user picks another date.
     */
    private void initUI() {
        Date date = Calendar.getInstance().getTime();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(date);
        System.out.println("Today : " + today);
        // The font is loaded from the app's assets and applied to the memorandum fields and to
        // each list row's id; Typeface.createFromAsset throws if the asset cannot be found.
        tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/kalpurush.ttf");
        lLayout = new GridLayoutManager(getApplicationContext(), 2);

        lin_ordersheet_potibedon_list = findViewById(R.id.lin_ordersheet_potibedon_list);
        lin_ordersheet_potibedon_details_view = findViewById(R.id.lin_ordersheet_potibedon_details_view);
        lin_ordersheet_potibedon_details_view.setOnClickListener(this);
        btn_order_pothibedhon_opinion = findViewById(R.id.btn_order_pothibedhon_opinion);
        btn_order_pothibedhon_opinion.setOnClickListener(this);
        btn_order_pothibedhon_back = findViewById(R.id.btn_order_pothibedhon_back);
        btn_order_pothibedhon_back.setOnClickListener(this);
        recycler_reports_list = findViewById(R.id.recycler_reports_list);
        reports_comments_gridView = findViewById(R.id.reports_comments_gridView);
        //ulo List text view init UI
        txt_reports_details_receiver = findViewById(R.id.txt_reports_details_receiver);
        txt_reports_details_sender = findViewById(R.id.txt_reports_details_sender);
        txt_reports_details_memoriable = findViewById(R.id.txt_reports_details_memoriable);
        txt_reports_details_memoriable.setTypeface(tf);
        txt_reports_details_date = findViewById(R.id.txt_reports_details_date);
        txt_reports_details_subject = findViewById(R.id.txt_reports_details_subject);
        txt_reports_details_main_report = findViewById(R.id.txt_reports_details_main_report);
        //applications List text view init UI
        txt_reports_details_application_memmorial = findViewById(R.id.txt_reports_details_application_memmorial);
        txt_reports_details_application_memmorial.setTypeface(tf);
        txt_reports_details_application_date = findViewById(R.id.txt_reports_details_application_date);
        txt_reports_details_application_sub = findViewById(R.id.txt_reports_details_application_sub);
        txt_reports_details_application_descrpt = findViewById(R.id.txt_reports_details_application_descrpt);
        txt_reports_applicant_receiver = findViewById(R.id.txt_reports_applicant_receiver);
        txt_reports_applicant_sender = findViewById(R.id.txt_reports_applicant_senders);
        txt_report_details_title = findViewById(R.id.txt_report_details_title);
        user_sign_img_ulo = findViewById(R.id.user_sign_img_ulo);


        // OR-ing the flag into the current paint flags adds the underline while keeping
        // anti-aliasing and any other flags already set on the view.
        txt_reports_details_application_sub.setPaintFlags(txt_reports_details_application_sub.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ll_lay_main = findViewById(R.id.ll_lay_main);
        ll_layout_text = findViewById(R.id.ll_layout_text);
        //ulo reports add layouts
        ll_ulo_layout_text = findViewById(R.id.ll_ulo_layout_text);
        ll_ulo_lay_main = findViewById(R.id.ll_ulo_lay_main);
        //btn init UI
        btn_ulo_reports_form_accept = findViewById(R.id.btn_ulo_reports_form_accept);
        btn_ulo_reports_form_accept.setOnClickListener(this);
        btn_ulo_reports_cancel = findViewById(R.id.btn_ulo_reports_cancel);
        btn_ulo_reports_cancel.setOnClickListener(this);
        btn_ulo_reports_second_cancel = findViewById(R.id.btn_ulo_reports_second_cancel);
        btn_ulo_reports_second_cancel.setOnClickListener(this);
        btn_ulo_reports_form_do_include = findViewById(R.id.btn_ulo_reports_form_do_include);
        btn_ulo_reports_form_do_include.setOnClickListener(this);
        btn_ulo_reports_form_include = findViewById(R.id.btn_ulo_reports_form_include);
        btn_ulo_reports_form_include.setOnClickListener(this);

        txt_ulo_reports_sender = findViewById(R.id.txt_ulo_reports_sender);
        txt_ulo_reports_receiver = findViewById(R.id.txt_ulo_reports_receiver);

        edt_ulo_reports_memorable_no = findViewById(R.id.edt_ulo_reports_memorable_no);
        edt_ulo_reports_memorable_no.setTypeface(tf);
        edt_ulo_reports_date = findViewById(R.id.edt_ulo_reports_date);
        edt_ulo_reports_date.setText(today);
        // Tapping the date field opens a picker instead of typing; see the matching case in
        // onClick.
        edt_ulo_reports_date.setOnClickListener(this);

        edt_ulo_reports_sub = findViewById(R.id.edt_ulo_reports_sub);
        edt_ulo_reports_main_notice = findViewById(R.id.edt_ulo_reports_main_notice);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen with a slide animation;
        // overridePendingTransition is called right after finish so that this transition replaces
        // the default one.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Dispatches on the view id. Several cases read and flip the shared isEdit flag, so after a
     * row's details are opened (isEdit true) the form include button takes its else branch and
     * shows the list layout instead of opening the form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Acts only while details are open: it returns to the list and clears isEdit. With
            // isEdit false the press does nothing.
            case R.id.btn_order_pothibedhon_back:
                if (isEdit) {
                    lin_ordersheet_potibedon_list.setVisibility(View.VISIBLE);
                    lin_ordersheet_potibedon_details_view.setVisibility(View.GONE);
                    isEdit = false;
                }
                break;

            // Opens the comment dialog; the comment will be posted against report_id, the report
            // whose details were opened last.
            case R.id.btn_order_pothibedhon_opinion:
                openDialogOpinion();
                Log.e("", "" + rCommentList.size());
                break;
            // Swaps the form's text layout and the form body, flipping isEdit in each direction.
            case R.id.btn_ulo_reports_cancel:
                if (!isEdit) {
                    ll_ulo_layout_text.setVisibility(View.GONE);
                    ll_ulo_lay_main.setVisibility(View.VISIBLE);
                    isEdit = true;
                } else {
                    ll_ulo_layout_text.setVisibility(View.VISIBLE);
                    ll_ulo_lay_main.setVisibility(View.GONE);
                    isEdit = false;
                }
                break;
            case R.id.btn_ulo_reports_form_accept:
                // Only the memorandum number is required, and length() counts characters, so a
                // field holding only spaces passes. Date, subject and main report are sent as they
                // are, empty or not.
                if (edt_ulo_reports_memorable_no.length() == 0) {
                    CommonTask.showToastMessage(getApplicationContext(), "স্মারক নং লিখুন ।");
                } else {
                    ULOReportAdd();
                }
                break;
            // Returns from the form to the list layout when isEdit is set, and otherwise shows the
            // form in place of the list.
            case R.id.btn_ulo_reports_second_cancel:
                if (isEdit) {
                    ll_ulo_lay_main.setVisibility(View.GONE);
                    ll_lay_main.setVisibility(View.VISIBLE);
                    isEdit = false;
                } else {
                    ll_ulo_lay_main.setVisibility(View.VISIBLE);
                    ll_lay_main.setVisibility(View.GONE);
                    isEdit = true;
                }
                break;
            // Like the first cancel button but with the branches reversed: with isEdit set it
            // shows the form's text layout and hides the form body.
            case R.id.btn_ulo_reports_form_do_include:
                if (isEdit) {
                    ll_ulo_layout_text.setVisibility(View.VISIBLE);
                    ll_ulo_lay_main.setVisibility(View.GONE);
                    isEdit = false;
                } else {
                    ll_ulo_layout_text.setVisibility(View.GONE);
                    ll_ulo_lay_main.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
                break;
            // Opens the form in place of the list and swaps the cancel buttons, so that
            // btn_ulo_reports_second_cancel, which returns to the list layout, is the visible one;
            // pressed again it goes back to the list.
            case R.id.btn_ulo_reports_form_include:
                if (!isEdit) {
                    ll_ulo_lay_main.setVisibility(View.VISIBLE);
                    btn_ulo_reports_second_cancel.setVisibility(View.VISIBLE);
                    btn_ulo_reports_cancel.setVisibility(View.GONE);
                    ll_lay_main.setVisibility(View.GONE);
                    isEdit = true;
                } else {
                    ll_ulo_lay_main.setVisibility(View.GONE);
                    ll_lay_main.setVisibility(View.VISIBLE);
                    isEdit = false;
                }

                break;
            // The keyboard is hidden first so it does not cover the picker; the date field itself
            // is handed to Utility.datePicker.
            case R.id.edt_ulo_reports_date:
                Utility.hideKeyBoard(getApplicationContext(), edt_ulo_reports_date);
                Utility.datePicker(edt_ulo_reports_date, this);
                break;
        }


    }

    /**
     * Parses the cached designation JSON, which must be an object whose "data" array holds objects
     * with "id" and "name_bn". The list is created before the try, so on malformed or empty text
     * it stays empty, or keeps the entries read before the failure, and lookups then return "".
     */
    private void getAllDesignation() {
        allDesignationList = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(get_all_Designation);
            JSONArray blogArray = jsonObj.getJSONArray("data");
            for (int i = 0; i < blogArray.length(); i++) {
                JSONObject jo = blogArray.getJSONObject(i);
                Log.e("get_all_Designation", jo + ">>");
                AllUserModel designationModel = new AllUserModel();
                designationModel.setId(Utility.optStringNullCheck(jo, "id"));
                designationModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                allDesignationList.add(designationModel);
            }
            Log.e("allDesignationList", "" + allDesignationList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as getAllDesignation over the cached user JSON, also keeping "username"; user
     * ids in later responses are matched against the "id" read here.
     */
    private void getAllUser() {
        allUserList = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(get_all_user);
            JSONArray blogArray = jsonObj.getJSONArray("data");
            for (int i = 0; i < blogArray.length(); i++) {
                JSONObject jo = blogArray.getJSONObject(i);
                Log.e("get_all_user", jo + ">>");
                AllUserModel userModel = new AllUserModel();
                userModel.setId(Utility.optStringNullCheck(jo, "id"));
                userModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                userModel.setUsername(Utility.optStringNullCheck(jo, "username"));
                allUserList.add(userModel);
            }
            Log.e("allUserList", "" + allUserList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the reports of one application and shows them in the recycler view. A "false" success
     * value shows the empty-state layout chosen by the user's group; otherwise each entry becomes
     * a ReportsListModel whose user, designation and office fields hold resolved names, not ids.
     * Parse errors and network failures are swallowed, so the views keep whatever they showed
     * before.
     */
    private void reportsListData(String application_id) {
        // A new list on each call; the adapter already attached keeps its own list until a new
        // adapter replaces it below.
        reportsList = new ArrayList<>();
        Log.e("applicat_id", "" + application_id);
        // No "/" is added between the path constant and the user id: the constant ends in "/".
        String URL = Utility.BASE_URL + Utility.USER_AC_applicationReport + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id;
        Log.e("applicationReport", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("jsonObjappReport", jsonObj + "");
                            // getString turns a JSON boolean into its text, so both false and
                            // "false" match, compared ignoring case; a response without "success"
                            // throws and is swallowed by the catch.
                            if (jsonObj.getString("success").equalsIgnoreCase("false")) {
                                // With no reports, ac_land users see the text layout without the
                                // form button and ULAO users see the form's text layout; users of
                                // any other group see no change.
                                if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                                    ll_layout_text.setVisibility(View.VISIBLE);
                                    ll_lay_main.setVisibility(View.GONE);
                                    btn_ulo_reports_form_include.setVisibility(View.GONE);
                                } else if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ULAO)) {
                                    ll_ulo_layout_text.setVisibility(View.VISIBLE);
                                    ll_layout_text.setVisibility(View.GONE);
                                    ll_lay_main.setVisibility(View.GONE);
                                }
                            } else {
                                JSONArray reportsArray = jsonObj.getJSONArray("application_reports_data");
                                Log.e("reports_data", reportsArray + "");
                                // An empty array leaves the screen as it was; a missing array
                                // makes getJSONArray throw into the catch instead.
                                if (reportsArray != null && reportsArray.length() > 0) {
                                    // The button that opens the report form is hidden for the
                                    // ac_land group and shown for every other group.
                                    if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                                        btn_ulo_reports_form_include.setVisibility(View.GONE);
                                    } else {
                                        btn_ulo_reports_form_include.setVisibility(View.VISIBLE);
                                    }
                                    for (int i = 0; i < reportsArray.length(); i++) {
                                        JSONObject jo = reportsArray.getJSONObject(i);
                                        Log.e("reports_data", jo + "");
                                        ReportsListModel oModel = new ReportsListModel();
                                        oModel.setId(Utility.optStringNullCheck(jo, "id"));
                                        oModel.setApplication_id(Utility.optStringNullCheck(jo, "application_id"));
                                        String user_id = Utility.optStringNullCheck(jo, "user_id");
                                        String designation_id = Utility.optStringNullCheck(jo, "designation_id");
                                        // Ids are resolved to names by linear search, and an id
                                        // missing from the lookup gives "". Example: user_id "7"
                                        // with no entry "7" in allUserList stores "" as the row's
                                        // user.
                                        String user_value = get_userValue(allUserList, user_id);
                                        String design_value = get_userValue(allDesignationList, designation_id);
                                        // The model's id setters receive display names here, and
                                        // the adapter and the row tap read them back as text.
                                        oModel.setUser_id(user_value);
                                        Log.e("user_id", user_id + "");
                                        Log.e("user_value", user_value + "");
                                        Log.e("designation_id", designation_id + "");
                                        Log.e("design_value", design_value + "");
                                        oModel.setDesignation_id(design_value);
                                        String officeId = Utility.optStringNullCheck(jo, "office_id");
                                        // Offices resolve through get_array_value, which needs
                                        // officeList to be non-null; searchList in onCreate
                                        // assigns it before this request is queued.
                                        String officeId_Value = get_array_value(officeList, officeId);
                                        oModel.setOffice_id(officeId_Value);
                                        String received_user_id = Utility.optStringNullCheck(jo, "receive_user_id");
                                        String rec_user_designation_id = Utility.optStringNullCheck(jo, "receive_user_designation_id");
                                        String rec_user_office_id = Utility.optStringNullCheck(jo, "receive_user_office_id");
                                        String received_user = get_userValue(allUserList, received_user_id);
                                        String rec_user_designation_value = get_userValue(allDesignationList, rec_user_designation_id);
                                        String rec_user_office_value = get_array_value(officeList, rec_user_office_id);
                                        Log.e("received_user", received_user + "");
                                        Log.e("rec_user_designation_id", rec_user_designation_id + "");

                                        oModel.setReceive_user_id(received_user);
                                        oModel.setReceive_user_designation_id(rec_user_designation_value);
                                        oModel.setReceive_user_office_id(rec_user_office_value);
                                        oModel.setMemorandum_no(Utility.optStringNullCheck(jo, "memorandum_no"));
                                        String date = Utility.optStringNullCheck(jo, "date");
                                        Log.e("received_userdate", date + "");
                                        // The raw date goes through CommonTask.getTime, is
                                        // reordered from yyyy-MM-dd to dd/MM/yyyy, and is then
                                        // passed through CommonTask.englisToBanglaConverting
                                        // before it is stored for display.
                                        String date_value = CommonTask.getTime(date);
                                        String signValue_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", date_value);
                                        Log.e("date_value", date_value + "");
                                        Log.e("signValue_date", signValue_date + "");
                                        oModel.setDate(CommonTask.englisToBanglaConverting(signValue_date));
                                        oModel.setSubject(Utility.optStringNullCheck(jo, "subject"));
                                        oModel.setSource(Utility.optStringNullCheck(jo, "source"));
                                        oModel.setMain_report(Utility.optStringNullCheck(jo, "main_report"));
                                        reportsList.add(oModel);
                                    }
                                    // A fresh adapter is built on each successful response, so a
                                    // reload after saving a report replaces the whole list instead
                                    // of appending to it.
                                    reportsListAdapter = new ReportsListAdapter(reportsList);
                                    Log.e("reportsList>>>", "" + reportsList.size());
                                    Log.e("designationList2>>>", "" + designationList2.size());
                                    // The layout manager and animator are set again on every load;
                                    // setHasFixedSize tells the recycler that its own size does
                                    // not change with the adapter contents.
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    recycler_reports_list.setLayoutManager(mLayoutManager);
                                    recycler_reports_list.setItemAnimator(new DefaultItemAnimator());
                                    recycler_reports_list.setHasFixedSize(true);
                                    recycler_reports_list.setAdapter(reportsListAdapter);
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
        {
            // The token is read from preferences when Volley asks for the headers, not when the
            // URL is built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }

        };
        // Uses the shared queue from NetworkManager, so requests from this screen run alongside
        // the app's other requests.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Prefills the report form: the sender (perok) name with designation and office resolved
     * through the lookups, and the receiver (prapok) with names taken directly from its nested
     * "designation" and "office" objects. All fields are parsed before any view is written, so a
     * JSONException leaves every form field unchanged.
     */
    private void uLOAppReportAddData() {
        String url = Utility.BASE_URL + Utility.ULO_Get_appReportAddData + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id;
        Log.e("urlurl", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jo = new JSONObject(s);
                    Log.e("appReportAddData--", jo + "");
                    // Only "true" fills the form; any other value, and every network error, leaves
                    // the form as initUI set it.
                    if (jo.getString("success").equalsIgnoreCase("true")) {
                        JSONObject joData = jo.getJSONObject("data");
                        Log.e("joData--", joData + "");
                        String perok_name_bn = Utility.optStringNullCheck(joData, "perok_name_bn");
                        String perok_office_id = Utility.optStringNullCheck(joData, "perok_office_id");
                        String perok_designation_id = Utility.optStringNullCheck(joData, "perok_designation_id");
                        String subject = Utility.optStringNullCheck(joData, "subject");
                        String main_report = Utility.optStringNullCheck(joData, "main_report");
                        String perok_designation_value = get_userValue(allDesignationList, perok_designation_id);
                        String perok_office_value = get_array_value(officeList, perok_office_id);
                        Log.e("perok_designation_value", perok_designation_value + "");
                        Log.e("perok_office_value--", perok_office_value + "");
                        Log.e("perok_name_bn--", perok_name_bn + "");
                        Log.e("subject--", subject + "");
                        Log.e("main_report--", main_report + "");
                        // "prapok" must be an object holding nested "designation" and "office"
                        // objects; getJSONObject throws if any of the three is missing.
                        JSONObject joPrapok = joData.getJSONObject("prapok");
                        Log.e("joPrapok--", joPrapok + "");
                        String prapok_id = Utility.optStringNullCheck(joPrapok, "id");
                        String prapok_office_id = Utility.optStringNullCheck(joPrapok, "office_id");
                        String prapok_designation_id = Utility.optStringNullCheck(joPrapok, "designation_id");
                        String prapok_name_bn = Utility.optStringNullCheck(joPrapok, "name_bn");
                        JSONObject joPrapokDesignation = joPrapok.getJSONObject("designation");
                        JSONObject joPrapokOffice = joPrapok.getJSONObject("office");
                        String prapokDesign_name_bn = Utility.optStringNullCheck(joPrapokDesignation, "name_bn");
                        String prapokOffice_title_bn = Utility.optStringNullCheck(joPrapokOffice, "title_bn");
                        Log.e("prapok_name_bn--", prapok_name_bn + "");
                        Log.e("prapokDesign_name_bn--", prapokDesign_name_bn + "");
                        Log.e("prapokOffice_title_bn--", prapokOffice_title_bn + "");
                        // Sender and receiver labels are three lines each: name, designation,
                        // office.
                        txt_ulo_reports_sender.setText(perok_name_bn + "\n" + perok_designation_value + "\n" + perok_office_value);
                        txt_ulo_reports_receiver.setText(prapok_name_bn + "\n" + prapokDesign_name_bn + "\n" + prapokOffice_title_bn);
                        edt_ulo_reports_sub.setText(subject);
                        edt_ulo_reports_main_notice.setText(main_report);

                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the report form as form-encoded parameters to the add endpoint for this user and
     * application. On "true" it toasts and reloads the list; otherwise it shows the server's
     * "msg", which optString gives as "" when absent, and unparsable replies or network errors get
     * fixed messages.
     */
    private void ULOReportAdd() {
        String url = Utility.BASE_URL + Utility.ULO_Get_appReportAdd + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id;
        Log.e("urlurl", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jo = new JSONObject(s);
                    Log.e("appReportAddData--", "" + jo);
                    if (jo.getString("success").equalsIgnoreCase("true")) {
                        CommonTask.showToastMessage(getApplicationContext(), "\u0986\u09ac\u09c7\u09a6\u09a8 \u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7 \u0964");
                        // The list is fetched again so the new report appears, and the form layout
                        // is swapped back for the list layout, with isEdit cleared to match.
                        reportsListData(application_id);
                        ll_lay_main.setVisibility(View.VISIBLE);
                        ll_ulo_lay_main.setVisibility(View.GONE);
                        isEdit = false;
                    } else {
                        CommonTask.showToastMessage(getApplicationContext(), jo.optString("msg"));
                    }
                } catch (JSONException e) {
                    CommonTask.showToastMessage(getApplicationContext(), "সংরক্ষণ করা যায়নি ।");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley error, such as no connection, a timeout or an error status, gets the
                // app's internet error text.
                CommonTask.showToastMessage(getApplicationContext(), getResources().getString(R.string.internet_error_msg));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws on a null value; getText().toString() always yields a string,
                // so every value here is at least "".
                Map<String, String> par = new Hashtable<String, String>();
                par.put("memorandum_no", edt_ulo_reports_memorable_no.getText().toString());
                // The date is sent exactly as the field holds it; initUI starts it in yyyy-MM-dd
                // form.
                par.put("date", edt_ulo_reports_date.getText().toString());
                par.put("subject", edt_ulo_reports_sub.getText().toString());
                par.put("main_report", edt_ulo_reports_main_notice.getText().toString());
                Log.e("appReportAddpar", "" + par);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the office lookup from the cached AC_LAND_OFFICE_ JSON, reading "id" and "title_bn"
     * from each object in "data". The list is replaced before parsing, so it is non-null
     * afterwards; a parse failure is swallowed and keeps the offices read so far.
     */
    private void searchList() {
        officeList = new ArrayList<>();
        try {
            Log.e("AC_LAND_OFFICE_", CommonTask.getPreferences(getApplicationContext(), CommonContents.AC_LAND_OFFICE_));
            JSONObject jsonObj = new JSONObject(CommonTask.getPreferences(getApplicationContext(), CommonContents.AC_LAND_OFFICE_));
            JSONArray blogArray = jsonObj.getJSONArray("data");
            for (int i = 0; i < blogArray.length(); i++) {
                JSONObject jo = blogArray.getJSONObject(i);
                Log.e("AcLandOFFICE", "" + jo);
                OfficeModel oModel = new OfficeModel();
                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                oModel.setTitle_bn(Utility.optStringNullCheck(jo, "title_bn"));
                officeList.add(oModel);
            }
        } catch (JSONException e) {
        }
        Log.e("officeList>>>", "" + officeList.size());
    }

    /**
     * Posts a comment on one report and shows a progress dialog that the user cannot cancel until
     * the reply comes. On success it reloads that report's details and closes the dialog; a
     * rejected post, an unreadable reply or a network error goes to showSaveFailure, which shows
     * the reason and reopens the dialog.
     */
    private void postComment(final String msg, final String report_id) {
        // This local progress dialog hides the field of the same name; both callbacks dismiss it
        // first, so it closes on any outcome.
        final ProgressDialog loading = ProgressDialog.show(this, "Uploading...", "Please wait...", false, false);
        // Here a slash is inserted between the path constant and the user id, and the application
        // id is not part of the URL.
        String url = Utility.BASE_URL + Utility.REPORTS_POST_Comment + "/" + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID);
        Log.e("urlurl", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loading.dismiss();
                try {
                    JSONObject jo = new JSONObject(s);
                    Log.e("jo--", jo + "");
                    if (jo.getString("success").equalsIgnoreCase("true")) {
                        Toast.makeText(getApplicationContext(), "Success.", Toast.LENGTH_LONG).show();
                        // The reload uses the report id passed in, together with the sender and
                        // receiver labels stored by the last row tap.
                        reportsListDetail(report_id, send_value, received_value);
                        dialog.dismiss();
                    } else {
                        showSaveFailure(jo.optString("msg"));
                    }
                } catch (JSONException e) {
                    showSaveFailure("সংরক্ষণ করা যায়নি ।");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                showSaveFailure(getResources().getString(R.string.internet_error_msg));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws on a null key or value, so msg and report_id must both be
                // non-null when Volley asks for the parameters.
                Map<String, String> par = new Hashtable<String, String>();
                par.put("application_report_id", report_id);
                par.put("comment", msg);

                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Loads one report's details and its comments. The same memorandum number, date, subject and
     * main report fill two text blocks, while the sender and receiver labels come from the
     * arguments, not from the response. The base64 signature is decoded into the detail image, and
     * each comment is resolved through the lookups into rCommentList, which feeds the grid and the
     * opinion dialog.
     */
    private void reportsListDetail(String id, String send_value, String received_value) {
        // Reset before the request is queued, so until the reply arrives the opinion dialog sees
        // an empty list and skips its signature check.
        rCommentList = new ArrayList<>();
        Log.e("applicat_id", "" + application_id);
        // After the path constant come the user id, the application id and the report id.
        String URL = Utility.BASE_URL + Utility.Common_Get_applicationReportDetails + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id + "/" + id;
        Log.e("appReportDetails", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("reportsDetaijsonObj", jsonObj + "");
                    JSONObject obj_Reports_details_data = jsonObj.getJSONObject("application_reports_details_data");
                    Log.e("Reports_details_data", obj_Reports_details_data + "");
                    if (obj_Reports_details_data != null) {
                        // Upazila and district are read from preferences, joined with ", ", and
                        // appended to the title, the sender label and the applicant sender label.
                        String upazila_district = CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_UPAZILA) + ", " + CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_DISTRICT);
                        Log.e("upazila_district>>>>", upazila_district + "");
                        String date = Utility.optStringNullCheck(obj_Reports_details_data, "date");
                        String subject = Utility.optStringNullCheck(obj_Reports_details_data, "subject");
                        String main_reports = Utility.optStringNullCheck(obj_Reports_details_data, "main_report");
                        String memorandum_no = Utility.optStringNullCheck(obj_Reports_details_data, "memorandum_no");
                        String signatureULO = Utility.optStringNullCheck(obj_Reports_details_data, "signature");
                        String signature_dateULO = Utility.optStringNullCheck(obj_Reports_details_data, "signature_date");
                        String receive_user_office_id = Utility.optStringNullCheck(obj_Reports_details_data, "receive_user_office_id");
                        String receive__officeId_Value = get_array_value(officeList, receive_user_office_id);
                        // The signature date and the report date take the same route as in the
                        // list: CommonTask.getTime, then yyyy-MM-dd reordered as dd/MM/yyyy, then
                        // CommonTask.englisToBanglaConverting when shown.
                        String signature_date_ulo = CommonTask.getTime(signature_dateULO);
                        String signature_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", signature_date_ulo);
                        Bitmap bitmap = ImageBase64.decodeBase64(signatureULO, OrderPotibedhonActivity.this);
                        // The bitmap replaces whatever signature was shown for the previously
                        // opened report.
                        user_sign_img_ulo.setImageBitmap(bitmap);
                        Log.e("receive__officeId_Val", receive__officeId_Value + "");
                        Log.e("signatureULO", signatureULO + "");
                        Log.e("signature_dateULO", signature_dateULO + "");
                        String date_value = CommonTask.getTime(date);
                        String signValue_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", date_value);
                        Log.e("date_value", date_value + "");
                        Log.e("signValue_date", signValue_date + "");
                        Log.e("send_value", "" + send_value);
                        // The title holds a fixed heading line, the receiving office's title, and
                        // the upazila and district, one per line.
                        txt_report_details_title.setText("গণপ্রজাতন্ত্রী বাংলাদেশ সরকার " + "\n" + receive__officeId_Value + "\n    " + upazila_district);
                        txt_reports_details_sender.setText(send_value + "\n" + upazila_district);
                        txt_reports_details_receiver.setText(received_value);
                        txt_reports_details_memoriable.setText(memorandum_no);
                        txt_reports_details_date.setText(CommonTask.englisToBanglaConverting(signValue_date));
                        Log.e("Detai>>", date + "");
                        txt_reports_details_subject.setText(subject);
                        txt_reports_details_main_report.setText(main_reports);

                        // The second block repeats the same fields with label prefixes, and its
                        // sender label starts with the signature date followed by a blank line.
                        txt_reports_details_application_memmorial.setText("স্মারক নং : " + memorandum_no + "");
                        txt_reports_details_application_date.setText("তারিখ : " + CommonTask.englisToBanglaConverting(signValue_date));
                        txt_reports_details_application_sub.setText(subject);
                        txt_reports_details_application_descrpt.setText(main_reports);
                        txt_reports_applicant_receiver.setText(received_value);
                        txt_reports_applicant_sender.setText(CommonTask.englisToBanglaConverting(signature_date) + "\n\n " + send_value + "\n" + upazila_district);

                        // A missing "report_comment_list" throws here, after the text views are
                        // filled, so the grid keeps its old adapter while rCommentList stays
                        // empty.
                        JSONArray reportsCommentArray = obj_Reports_details_data.getJSONArray("report_comment_list");
                        for (int i = 0; i < reportsCommentArray.length(); i++) {
                            JSONObject jo = reportsCommentArray.getJSONObject(i);
                            ReportsCommentsModel rcModel = new ReportsCommentsModel();
                            String comments_user_id = Utility.optStringNullCheck(jo, "user_id");
                            String comments_office_id = Utility.optStringNullCheck(jo, "office_id");
                            String comments_designation_id = Utility.optStringNullCheck(jo, "designation_id");
                            // Each comment's "created" time follows the same date route as the
                            // report date.
                            String comments_date_value = CommonTask.getTime(Utility.optStringNullCheck(jo, "created"));
                            String commentssignValue_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", comments_date_value);

                            String comments_user_value = get_userValue(allUserList, comments_user_id);
                            String comments_designation_value = get_userValue(allDesignationList, comments_designation_id);
                            String comments_officeId_Value = get_array_value(officeList, comments_office_id);

                            rcModel.setUser_id(comments_user_value);
                            rcModel.setDesignation_id(comments_designation_value);
                            rcModel.setOffice_id(comments_officeId_Value);
                            rcModel.setComment(Utility.optStringNullCheck(jo, "comment"));
                            rcModel.setCreated(CommonTask.englisToBanglaConverting(commentssignValue_date));
                            // The raw signature text is kept; the adapter and the opinion dialog
                            // both treat "" and "null" as no signature.
                            rcModel.setSignature(Utility.optStringNullCheck(jo, "signature"));
                            rCommentList.add(rcModel);
                        }
                    }
                    // A new adapter over rCommentList replaces the old one on every load that gets
                    // this far.
                    reportsCommentAdapter = new ReportsCommentAdapter(getApplicationContext(), rCommentList);
                    reports_comments_gridView.setAdapter(reportsCommentAdapter);
                    reports_comments_gridView.setExpanded(true);
                    Log.e("rCommentList>>>", "" + rCommentList.size());
                } catch (JSONException e) {
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts a signature for the current report: the URL carries the user id, the application id
     * and a fixed final segment, and the body carries report_id from the last row tap. On "true"
     * it reloads the details and toasts; any other reply is ignored, and network errors are only
     * logged.
     */
    private void postSignature(String r_id) {
        String URL = Utility.BASE_URL + Utility.AC_SignatureForNotice + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id + "/3";
        Log.e("r_id", "" + r_id);
        Log.e("AC_SignatureForNotice", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.getString("success").equalsIgnoreCase("true")) {
                                reportsListDetail(report_id, send_value, received_value);
                                CommonTask.showToastMessage(getApplicationContext(), "\u09b8\u09cd\u09ac\u09be\u0995\u09cd\u09b7\u09b0 \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964");
                                Log.e("jsonObj", "" + jsonObj);
                            }
                        } catch (JSONException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VolleyError", "" + error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new Hashtable<String, String>();
                par.put("reportId", report_id);
                Log.e("par", "" + par);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the designations for design_id, appends each with its id, Bengali name and English
     * name to designationList, and then parses the office list again; failures are swallowed.
     */
    public void getDesignationTypeValue(String design_id) {
        String url = Utility.BASE_URL + Utility.Common_Get_Designation + design_id;
        Log.e("design_id", "" + design_id);
        Log.e("Designationdesign_url", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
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
                        DeginationModel oModel = new DeginationModel();
                        oModel.setDegination_id(Utility.optStringNullCheck(jo, "id"));
                        oModel.setDegination_name_bn(Utility.optStringNullCheck(jo, "name_bn"));
                        oModel.setDegination_name_en(Utility.optStringNullCheck(jo, "name_en"));
                        designationList.add(oModel);
                    }
                    Log.e("<<designList>>", "" + designationList.size());
                    searchList();
                } catch (JSONException e) {
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the signature dialog with the user's stored signature image, which Picasso loads from
     * the image base URL plus the path saved in preferences, showing the signature icon while
     * loading and on failure. setCancelable(false) blocks back presses and outside taps, so the
     * cross button or submit are the only ways to close it.
     */
    private void signatureOpenDialog(String report_id) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_ordersheet_signature);
        dialog.setCancelable(false);
        // The animation style is set on the window attributes before show, so the dialog opens and
        // closes with it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;
        Button btn_order_signature_submit = dialog.getWindow().findViewById(R.id.btn_order_signature_submit);
        ImageView order_sign_img_get = dialog.getWindow().findViewById(R.id.order_sign_img_get);

        Picasso.with(context)
                .load(Utility.IMAGE_BASE_URL_ORDER + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_SIGNATURE))
                .placeholder(R.mipmap.signature_icon)
                .error(R.mipmap.signature_icon)
                .into(order_sign_img_get);


        Button btn_dialog_cross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        btn_dialog_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_order_signature_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature request is queued and the dialog closed at once; the outcome shows
                // up only as the toast and reload in postSignature.
                postSignature(report_id);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the comment dialog. On submit, when comments exist, only the last comment's signature
     * is checked, since the loop overwrites signature_check on each pass; with no comments the
     * check is skipped. An empty message is refused with a toast, and otherwise the comment is
     * posted for report_id.
     */
    private void openDialogOpinion() {
        // Both dialogs are stored in the same field, so the most recently opened one is the one
        // postComment closes on success.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_ordersheet_opinion);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;
        edt_txt_reports_post_message = dialog.getWindow().findViewById(R.id.edt_txt_reports_post_message);
        btn_order_reports_opinion_submit = dialog.getWindow().findViewById(R.id.btn_order_reports_opinion_submit);
        Button btn_dialog_cross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        Button btn_ordersheet_opinion_close = (Button) dialog.getWindow().findViewById(R.id.btn_ordersheet_opinion_close);
        btn_ordersheet_opinion_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_order_reports_opinion_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String signature_check = "";
                // Example: comments signed "x" then "" leave signature_check as "", so the user is
                // told to sign first; comments signed "" then "x" pass the check.
                if (rCommentList != null && rCommentList.size() > 0) {
                    for (int j = 0; j < rCommentList.size(); j++) {
                        signature_check = rCommentList.get(j).getSignature();
                    }
                    // Both "" and the text "null" count as unsigned; the same rule picks the sign
                    // prompt in ReportsCommentAdapter.
                    if (signature_check.equals("null") || signature_check.equals("")) {
                        Utility.showToast("Please give the signature first", getApplicationContext());
                    } else {
                        String edt_comment = edt_txt_reports_post_message.getText().toString();
                        // An empty message is refused with a toast and the dialog stays open for
                        // another try.
                        if (edt_txt_reports_post_message.getText().length() == 0) {
                            Utility.showToast("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09be\u09b0\u09cd\u09a4\u09be \u09b2\u09bf\u0996\u09c1\u09a8\u0964", getApplicationContext());
                        } else {
                            Log.e("edt_comment", edt_comment + "");
                            postComment(edt_comment, report_id);
                            // The dialog closes as soon as the request is queued. The outcome is
                            // reported only by postComment, which opens it again if the post fails.
                            dialog.dismiss();
                        }
                    }
                } else {
                    String edt_comment = edt_txt_reports_post_message.getText().toString();
                    if (edt_txt_reports_post_message.getText().length() == 0) {
                        Utility.showToast("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09be\u09b0\u09cd\u09a4\u09be \u09b2\u09bf\u0996\u09c1\u09a8\u0964", getApplicationContext());
                    } else {
                        Log.e("edt_comment", edt_comment + "");
                        postComment(edt_comment, report_id);
                        dialog.dismiss();
                    }
                }
            }
        });
        btn_dialog_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns the Bengali title of the first office whose id equals id, or "" when none matches; a
     * duplicate id later in the list is never reached. The list is walked without a null check and
     * id.equals is called, so neither may be null. Example: offices (1, A) and (2, B) with id "2"
     * give "B"; id "3" gives "".
     */
    String get_array_value(ArrayList<OfficeModel> list, String id) {
        String office_title = "";
        for (int j = 0; j < list.size(); j++) {
            if (id.equals(list.get(j).getId())) {
                office_title = list.get(j).getTitle_bn();
                Log.e("land_record_id", office_title + "");
                break;
            }
        }
        return office_title;
    }

    /**
     * Same first-match search over UserInfoModel entries, returning name_bn or "".
     */
    String get_user_value(ArrayList<UserInfoModel> list, String id) {
        String user_valued = "";
        for (int j = 0; j < list.size(); j++) {
            if (id.equals(list.get(j).getId())) {
                user_valued = list.get(j).getName_bn();
                Log.e("user_valued", user_valued + "");
                break;
            }
        }
        return user_valued;
    }


    /**
     * Like get_array_value but a null list returns ""; id must still be non-null. Users and
     * designations both go through this lookup, since both lists hold AllUserModel.
     */
    String get_userValue(ArrayList<AllUserModel> lists, String id) {
        String user_valued = "";
        if (lists != null) {
            for (int j = 0; j < lists.size(); j++) {
                if (id.equals(lists.get(j).getId())) {
                    user_valued = lists.get(j).getName_bn();
                    Log.e("user_valued", user_valued + "");
                    break;
                }
            }
        }
        return user_valued;
    }

    /**
     * Adapter over the parsed reports. Each row shows id, sender block, subject and date; its
     * details link records the report's id and its sender and receiver labels in the activity
     * fields and opens the detail view.
     */
    private class ReportsListAdapter extends RecyclerView.Adapter<ReportsListAdapter.MyViewHolder> {

        private List<ReportsListModel> groupList;

        private ReportsListAdapter(List<ReportsListModel> groupList) {
            Log.e("groupList>>>", "" + groupList.size());
            this.groupList = groupList;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_ordersheet_potibedon_view, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final ReportsListModel groupDTO = groupList.get(position);
            holder.row_txt_reports_id.setText(groupDTO.getId());
            // Sender block: name in parentheses, then designation, office, upazila followed by a
            // comma, and district, one per line.
            holder.row_txt_reports_prerok.setText("(" + groupDTO.getUser_id() + ")" + "\n" + groupDTO.getDesignation_id() + "\n" + groupDTO.getOffice_id() + "\n" + CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_UPAZILA) + "," + "\n" + CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_DISTRICT));
            holder.row_txt_reports_subject.setText(groupDTO.getSubject());
            holder.row_txt_reports_date.setText(groupDTO.getDate());
            holder.txt_details_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads through the activity's reportsListAdapter field, which after a reload
                    // is the newest adapter, at the position bound here.
                    report_id = reportsListAdapter.groupList.get(position).getId();
                    send_value = reportsListAdapter.groupList.get(position).getUser_id()
                            + "\n" + reportsListAdapter.groupList.get(position).getDesignation_id()
                            + "\n" + reportsListAdapter.groupList.get(position).getOffice_id();
                    // received_value includes upazila and district and send_value does not,
                    // because reportsListDetail appends those two to the sender label itself.
                    received_value = reportsListAdapter.groupList.get(position).getReceive_user_id()
                            + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_designation_id()
                            + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_office_id() + "\n" + CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_UPAZILA) + "," + "\n" + CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_DISTRICT);
                    comment_value = reportsListAdapter.groupList.get(position).getComments_user_id()
                            + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_designation_id()
                            + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_office_id();
                    Log.e("group_id", "" + report_id);

                    // Acts only when no detail view is open: a tap while isEdit is already set,
                    // including after a report-form toggle, does nothing.
                    if (!isEdit) {
                        lin_ordersheet_potibedon_list.setVisibility(View.GONE);
                        lin_ordersheet_potibedon_details_view.setVisibility(View.VISIBLE);
                        reportsListDetail(report_id, send_value, received_value);
                        isEdit = true;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return groupList.size();
        }

        /**
         * Caches the row's views; the id text gets the custom font once, when the holder is made.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView row_txt_reports_id, row_txt_reports_prerok, row_txt_reports_subject, row_txt_reports_date, txt_details_view;

            private ImageView img_patient_;

            private CheckBox row_check_box;

            private MyViewHolder(View view) {
                super(view);
                row_txt_reports_id = (TextView) view.findViewById(R.id.row_txt_reports_id);
                row_txt_reports_id.setTypeface(tf);
                row_txt_reports_prerok = (TextView) view.findViewById(R.id.row_txt_reports_prerok);
                row_txt_reports_subject = (TextView) view.findViewById(R.id.row_txt_reports_subject);
                row_txt_reports_date = (TextView) view.findViewById(R.id.row_txt_reports_date);
                txt_details_view = (TextView) view.findViewById(R.id.txt_details_view);
            }
        }
    }

    /**
     * ArrayAdapter over the comment list. Each row shows the comment text, the commenter block and
     * the date, and either the decoded signature with the name or a sign prompt that opens the
     * signature dialog for the current report.
     */
    private class ReportsCommentAdapter extends ArrayAdapter<ReportsCommentsModel> {
        ProposalCommentsModel commentsModel;
        Context context;
        List<ReportsCommentsModel> rCommentArray = new ArrayList<>();

        public ReportsCommentAdapter(@NonNull Context context, @NonNull List<ReportsCommentsModel> objects) {
            super(context, R.layout.row_reports_comments_list, objects);
            // The same list is kept for getView and passed to ArrayAdapter for counting, so both
            // read one list.
            this.rCommentArray = objects;
            this.context = context;
        }

        /**
         * Delegates to ArrayAdapter, which counts the list passed to the constructor.
         */
        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            ReportsCommentsModel commentsModel = rCommentArray.get(position);
            if (convertView == null) {
                // Inflated with a null parent, so layout parameters on the row's root are not
                // applied; the holder is stored as the view's tag for reuse.
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_reports_comments_list, null);
                viewHolder = new ViewHolder();
                viewHolder.row_reports_comments_name = (TextView) convertView.findViewById(R.id.row_reports_comments_name);
                viewHolder.row_reports_name = (TextView) convertView.findViewById(R.id.row_reports_name);
                viewHolder.row_reports_comment_date = (TextView) convertView.findViewById(R.id.row_reports_comment_date);
                viewHolder.img_singnature_ = (ImageView) convertView.findViewById(R.id.img_singnature_);
                viewHolder.lin_sign_with_name = (LinearLayout) convertView.findViewById(R.id.lin_sign_with_name);
                viewHolder.lin_reports_img_signature = (LinearLayout) convertView.findViewById(R.id.lin_reports_img_signature);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Visibility is set on every bind, not only on inflate, because a recycled row may
            // come from a comment with the opposite signature state.
            if (commentsModel.getSignature().equalsIgnoreCase("") || commentsModel.getSignature().equalsIgnoreCase("null")) {
                viewHolder.lin_reports_img_signature.setVisibility(View.VISIBLE);
                viewHolder.lin_sign_with_name.setVisibility(View.GONE);
            } else {
                viewHolder.lin_reports_img_signature.setVisibility(View.GONE);
                viewHolder.lin_sign_with_name.setVisibility(View.VISIBLE);
            }
            viewHolder.row_reports_comments_name.setText(commentsModel.getComment());
            // This block uses the UPAZILA_NAME_BD and DIST_NAME_BN preferences, not the
            // application-details keys that the report rows use.
            viewHolder.row_reports_name.setText("(" + commentsModel.getUser_id() + ")\n" + commentsModel.getDesignation_id() + "\n" + commentsModel.getOffice_id() + "\n" + CommonTask.getPreferences(getApplicationContext(), CommonContents.UPAZILA_NAME_BD) + ",\n" + CommonTask.getPreferences(getApplicationContext(), CommonContents.DIST_NAME_BN));
            viewHolder.row_reports_comment_date.setText(commentsModel.getCreated());
            // Decoded on every bind, also for unsigned rows, whose signature block is hidden.
            Bitmap bitmap = ImageBase64.decodeBase64(commentsModel.getSignature(), OrderPotibedhonActivity.this);
            viewHolder.img_singnature_.setImageBitmap(bitmap);
            // The prompt opens the signature dialog for report_id, the report whose details are
            // shown, not for this comment.
            viewHolder.lin_reports_img_signature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signatureOpenDialog(report_id);
                }
            });
            return convertView;
        }


        class ViewHolder {
            TextView row_reports_comment_date, row_reports_name, row_reports_comments_name;
            ImageView img_singnature_;
            LinearLayout lin_sign_with_name, lin_reports_img_signature;
        }
    }

    /**
     * Sizes a grid to show all of its rows. Each item is measured with unspecified width and
     * height, the loop keeps the height of the last item, and when there are more items than
     * columns it multiplies that height by the integer quotient plus one. Example: 5 items in 2
     * columns give 5 / 2 = 2, so 3 rows and three times the item height; with 2 or fewer items the
     * height is that of one item.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        // With no adapter or no items the layout params are left untouched.
        if (listAdapter == null) return;
        int items = listAdapter.getCount();
        int rows = 0;
        int totalHeight = 0;
        if (items == 0)
            return;
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so the item reports its natural
            // size.
            listItem.measure(0, 0);
            totalHeight = listItem.getMeasuredHeight();

            if (items > columns) {
                float x = items / columns;
                rows = (int) (x + 1);
                totalHeight *= rows;
            }
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Tells why a comment was not saved and opens its dialog again with the typed text.
     */
    private void showSaveFailure(String msg) {
        CommonTask.showToastMessage(getApplicationContext(), msg);
        // Skipped once the activity is finishing, since a dialog cannot be shown on a window that
        // is going away; the dialog field holds the most recently opened dialog, normally the
        // comment dialog.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
