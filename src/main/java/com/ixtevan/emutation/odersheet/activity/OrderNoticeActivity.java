/*
 * Shows the notice for one application, lets the user edit and save its number, date and text, and
 * attach a stored signature. onCreate loads the cached application details and the user,
 * designation and office lists, then requests the land record types. That request's response or
 * error starts applicationNoticeDetail, which fills either only the edit form or the full notice
 * plus the form; in the second case it goes on to getSignature. Saving through addEditNotice and
 * signing through postSignature each reload the notice when the server returns a true success
 * flag. The citizen lists, landRecordList and the loading dialog are fields shared across these
 * callbacks, and isSubmit tracks which of two layouts is visible.
 */
package com.ixtevan.emutation.odersheet.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.imageBase64.ImageBase64;
import com.ixtevan.emutation.model.common.model.AllUserModel;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.CitizenModel;
import com.ixtevan.emutation.model.ordersheet.LandRecordModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is its own click listener: initUI registers it on the edit button, the accept
 * button and the signature layout, and onClick dispatches on the view id.
 */
public class OrderNoticeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Font loaded from assets in initUI and applied to the number, date and land detail views; it
     * stays null until initUI runs.
     */
    Typeface tf;
    private Intent loginIntent;
    private Context context;
    private TextView txttoolbar;
    private Toolbar toolbar;
    /**
     * Application id from the launching intent, reused in the URL of the notice save, the
     * signature fetch, the signature post and every notice reload.
     */
    private String application_id = "";
    /**
     * Containers shown or hidden by the notice and signature responses: the notice text layout
     * replaces the main layout when success is false, and the signature picker gives way to the
     * signed-name block once a signature exists.
     */
    private LinearLayout lin_img_notice_signature, ll_layout_notice_text, ll_lay_notice_main, lin_sign_with_name;

    /**
     * Read-only views of the rendered notice, filled only by the case-notice branch of
     * applicationNoticeDetail.
     */
    private TextView txt_form_title_land, txt_form_title, txt_order_notice_badi, txt_order_notice_bibadi, txt_order_notice_main_notice, txt_order_notice_no, txt_order_notice_date, txt_order_namjari_case_no, txt_order_notice_form_badi, txt_order_notice_form_bibadi, txt_order_notice_form_notice_no, txt_order_notice_form_date, txt_order_notice_form_description, txt_notice_tofcil_kotiyan_type, txt_notice_tofcil_kotiyan_no, txt_notice_tofcil_dag_no, txt_notice_tofcil_kotiyan_total_land, txt_notice_tofcil_land_count, txt_notice_tofcil_total_land_count, txt_order_notice_form_land_doc, txt_order_view_notice_badi, txt_order_view_notice_bibadi, txt_signing_name;

    /**
     * Editable notice number; addEditNotice sends its text as memorandum_no.
     */
    private EditText edt_order_view_notice_no;
    /**
     * Editable notice date; addEditNotice converts its digits before sending it as date.
     */
    private EditText edt_order_view_notice_date;
    /**
     * Editable notice body; addEditNotice sends its text as main_notice.
     */
    private EditText edt_order_view_main_notice;
    private ImageView user_sign_img_upload;
    /**
     * onClick swaps the edit view and the full notice view according to isSubmit; the main view is
     * hidden when the loaded notice already carries a signature.
     */
    private LinearLayout lin_lay_ordersheet_notice_view, lin_main_order_notice_view, lin_lay_order_notice_all;
    /**
     * Edit and accept buttons; onClick tells them apart by id, and only the accept button sends
     * anything to the server.
     */
    private Button btn_order_pothibedhon_edit, btn_application_form_accept;

    /**
     * Single progress dialog for the notice request; applicationNoticeDetail closes any previous
     * one before showing a new one.
     */
    ProgressDialog loading;
    /**
     * All citizens of the current load; applicationNoticeDetail creates a new list each time and
     * then splits it by citizen type into the four lists below.
     */
    private List<CitizenModel> citizenList;
    private List<CitizenModel> citizenListApplicant;
    private List<CitizenModel> citizenListDefendant;
    private List<CitizenModel> citizenListOwnerrecord;
    private List<CitizenModel> citizenListRepresentative;
    /**
     * Land record types from getLandRecordType; a new empty list is assigned before that request
     * is queued and is then filled by its response.
     */
    private ArrayList<LandRecordModel> landRecordList = null;
    /**
     * Office, user and designation lists copied from TinyDB once in onCreate and used to turn ids
     * from the notice into display values.
     */
    private ArrayList<OfficeModel> officeListArr = new ArrayList<>();
    TinyDB tinydb;
    ArrayList<AllUserModel> allUserList = new ArrayList<>();
    ArrayList<AllUserModel> allDesignationList = new ArrayList<>();
    /**
     * Raw JSON strings read from preferences in onCreate; only application_response is parsed
     * later, in the case-notice branch.
     */
    private String application_response = "", ac_land_office_response = "",
            landType_response = "";
    /**
     * Last notice response parsed by applicationNoticeDetail; the other callbacks declare locals
     * of the same name and leave this field alone.
     */
    JSONObject jsonObj = null;
    /**
     * Starts false, with the edit view meant to be shown; each press of the accept or edit button
     * flips it and swaps the two layouts to match.
     */
    private boolean isSubmit;

    /**
     * Signature dialog; signatureOpenDialog replaces it with a new instance on each opening.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ordersheet_notice_screen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title text view is looked up inside the toolbar rather than in the activity layout.
        txttoolbar = (TextView) toolbar.findViewById(R.id.txttoolbar);
        loginIntent = getIntent();
        txttoolbar.setText(" নোটিশ/শুনানি");

        context = this;

        setSupportActionBar(toolbar);
        // The action bar's own title is set to a space so only the custom text view shows a title.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // getExtras() is null if the intent carries no extras, which throws here; a missing key
        // makes String.valueOf return the text null, which then ends up in every URL built from
        // this id.
        application_id = String.valueOf(getIntent().getExtras().getString("application_id"));
        Log.e("application_id", "" + application_id);

        // Cached application details; the case-notice branch parses this string, so an empty or
        // invalid value makes that branch stop at the parse and skip every view update after it.
        application_response = CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_RESPONSE);
        ac_land_office_response = CommonTask.getPreferences(getApplicationContext(), CommonContents.AC_LAND_OFFICE_);

        Log.e("<<application_response", application_response + ">>");
        Log.e("<<ac_office_response", ac_land_office_response + ">>");
        // TinyDB has to exist before getAllUserInfo reads the cached lists from it.
        tinydb = new TinyDB(context);
        getAllUserInfo();
        // Views are bound before getLandRecordType so the callbacks it starts find them ready.
        initUI();
        // The land record types are requested first; their answer (or failure) starts the notice
        // request, whose parsing turns land type ids into names.
        getLandRecordType();

    }

    private void initUI() {

        // Loaded once per activity; the same Typeface instance is set on every view below that
        // needs it.
        tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/kalpurush.ttf");

        // Every lookup below must match an id in ordersheet_notice_screen; an id missing from that
        // layout returns null, and the following setTypeface or setText call on it would throw.
        txt_form_title_land = (TextView) findViewById(R.id.txt_form_title_land);
        txt_form_title = (TextView) findViewById(R.id.txt_form_title);
        txt_order_notice_badi = (TextView) findViewById(R.id.txt_order_notice_badi);
        txt_order_notice_bibadi = (TextView) findViewById(R.id.txt_order_notice_bibadi);
        txt_order_notice_main_notice = (TextView) findViewById(R.id.txt_order_notice_main_notice);
        txt_order_notice_no = (TextView) findViewById(R.id.txt_order_notice_no);
        txt_order_notice_no.setTypeface(tf);

        txt_order_notice_date = (TextView) findViewById(R.id.txt_order_notice_date);
        txt_order_notice_date.setTypeface(tf);
        txt_order_namjari_case_no = (TextView) findViewById(R.id.txt_order_namjari_case_no);
        txt_order_notice_form_badi = (TextView) findViewById(R.id.txt_order_notice_form_badi);
        txt_order_notice_form_bibadi = (TextView) findViewById(R.id.txt_order_notice_form_bibadi);
        txt_order_notice_form_notice_no = (TextView) findViewById(R.id.txt_order_notice_form_notice_no);
        txt_order_notice_form_notice_no.setTypeface(tf);

        txt_order_notice_form_date = (TextView) findViewById(R.id.txt_order_notice_form_date);
        txt_order_notice_form_description = (TextView) findViewById(R.id.txt_order_notice_form_description);
        txt_notice_tofcil_kotiyan_type = (TextView) findViewById(R.id.txt_notice_tofcil_kotiyan_type);
        txt_notice_tofcil_kotiyan_type.setTypeface(tf);

        txt_notice_tofcil_kotiyan_no = (TextView) findViewById(R.id.txt_notice_tofcil_kotiyan_no);
        txt_notice_tofcil_kotiyan_no.setTypeface(tf);

        txt_notice_tofcil_dag_no = (TextView) findViewById(R.id.txt_notice_tofcil_dag_no);
        txt_notice_tofcil_dag_no.setTypeface(tf);

        txt_notice_tofcil_kotiyan_total_land = (TextView) findViewById(R.id.txt_notice_tofcil_kotiyan_total_land);
        txt_notice_tofcil_kotiyan_total_land.setTypeface(tf);

        txt_notice_tofcil_land_count = (TextView) findViewById(R.id.txt_notice_tofcil_land_count);
        txt_notice_tofcil_land_count.setTypeface(tf);

        txt_notice_tofcil_total_land_count = (TextView) findViewById(R.id.txt_notice_tofcil_total_land_count);
        txt_notice_tofcil_total_land_count.setTypeface(tf);
        txt_order_notice_form_land_doc = (TextView) findViewById(R.id.txt_order_notice_form_land_doc);


        ll_lay_notice_main = (LinearLayout) findViewById(R.id.ll_lay_notice_main);
        ll_layout_notice_text = (LinearLayout) findViewById(R.id.ll_layout_notice_text);
        lin_lay_ordersheet_notice_view = (LinearLayout) findViewById(R.id.lin_lay_ordersheet_notice_view);
        lin_main_order_notice_view = (LinearLayout) findViewById(R.id.lin_main_order_notice_view);
        lin_lay_order_notice_all = (LinearLayout) findViewById(R.id.lin_lay_order_notice_all);


        btn_order_pothibedhon_edit = (Button) findViewById(R.id.btn_order_pothibedhon_edit);
        // The buttons and the signature layout route their clicks to onClick through this
        // activity.
        btn_order_pothibedhon_edit.setOnClickListener(this);
        btn_application_form_accept = (Button) findViewById(R.id.btn_application_form_accept);
        btn_application_form_accept.setOnClickListener(this);

        txt_order_view_notice_badi = (TextView) findViewById(R.id.txt_order_view_notice_badi);
        txt_order_view_notice_bibadi = (TextView) findViewById(R.id.txt_order_view_notice_bibadi);
        edt_order_view_notice_no = (EditText) findViewById(R.id.edt_order_view_notice_no);
        edt_order_view_notice_no.setTypeface(tf);

        edt_order_view_notice_date = (EditText) findViewById(R.id.edt_order_view_notice_date);
        edt_order_view_main_notice = (EditText) findViewById(R.id.edt_order_view_main_notice);
        user_sign_img_upload = (ImageView) findViewById(R.id.user_sign_img_upload);
        lin_img_notice_signature = (LinearLayout) findViewById(R.id.lin_img_notice_signature);
        lin_img_notice_signature.setOnClickListener(this);
        lin_sign_with_name = (LinearLayout) findViewById(R.id.lin_sign_with_name);
        txt_signing_name = (TextView) findViewById(R.id.txt_signing_name);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity and sets a slide animation for the exit; other items
        // go to the superclass and its result is returned.
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_application_form_accept:
                // Accept flips the two layouts the same way the edit button does, and then posts
                // the edited fields whichever way it flipped.
                if (!isSubmit) {
                    lin_lay_ordersheet_notice_view.setVisibility(View.GONE);
                    lin_lay_order_notice_all.setVisibility(View.VISIBLE);
                    isSubmit = true;

                } else {
                    lin_lay_ordersheet_notice_view.setVisibility(View.VISIBLE);
                    lin_lay_order_notice_all.setVisibility(View.GONE);
                    isSubmit = false;
                }
                // Runs on every accept press, so the current field values are sent even when the
                // press returns to the edit view; a true success flag then reloads the notice.
                addEditNotice();

                break;
            case R.id.btn_order_pothibedhon_edit:

                // Edit only swaps the two layouts and flips isSubmit; nothing is sent to the
                // server.
                if (isSubmit) {
                    lin_lay_ordersheet_notice_view.setVisibility(View.VISIBLE);
                    lin_lay_order_notice_all.setVisibility(View.GONE);
                    isSubmit = false;
                } else {
                    lin_lay_ordersheet_notice_view.setVisibility(View.GONE);
                    lin_lay_order_notice_all.setVisibility(View.VISIBLE);
                    isSubmit = true;
                }
                break;

            case R.id.lin_img_notice_signature:
                // Opens the dialog whose submit button posts the signature.
                signatureOpenDialog();
                break;

            default:
                break;

        }

    }

    /**
     * Copies the saved case-notice values into the edit form, so pressing edit starts from what
     * the server last returned.
     */
    private void editableTextShowNotice(String applicant, String defendant, String notice_no, String date_value, String main_notice) {
        txt_order_view_notice_badi.setText(applicant);
        txt_order_view_notice_bibadi.setText(defendant);
        edt_order_view_notice_no.setText(notice_no);
        edt_order_view_notice_date.setText(date_value);
        edt_order_view_main_notice.setText(main_notice);
    }

    private void showTextViewNotice() {

    }


    /**
     * Appends the three TinyDB lists to the fields without clearing them first, so a second call
     * would duplicate entries; onCreate calls it once.
     */
    private void getAllUserInfo() {
        // Stored objects come back typed as Object and are cast; an entry of another class would
        // throw ClassCastException.
        ArrayList<Object> allUsersObject = tinydb.getListObject(CommonContents.COMMON_AllUsers, AllUserModel.class);
        for (Object objs : allUsersObject) {
            allUserList.add((AllUserModel) objs);
        }
        Log.e("allUserList>>>>", allUserList.size() + "<<<");
        Log.e("allUserList>>>>", allUserList.toString() + "<<<");
        ArrayList<Object> allDesignationsObject = tinydb.getListObject(CommonContents.COMMON_AllDesignation, AllUserModel.class);
        for (Object objs : allDesignationsObject) {
            allDesignationList.add((AllUserModel) objs);
        }
        Log.e("allDesignationList>>>>", allDesignationList.size() + "<<<");
        Log.e("allDesignationList>>>>", allDesignationList.toString() + "<<<");

        // Offices are read with OfficeModel.class, while users and designations both use
        // AllUserModel.class.
        ArrayList<Object> allOfficeObject = tinydb.getListObject(CommonContents.COMMON_OFFICELIST, OfficeModel.class);
        for (Object objs : allOfficeObject) {
            officeListArr.add((OfficeModel) objs);
        }
        Log.e("officeList>>>>", officeListArr.size() + "<<<");

    }

    /**
     * Loads the notice for applicant_id. The response has a success flag and two alternatives:
     * when case_notices_data is false, primary_notice_data only fills the edit form; when
     * primary_notice_data is false, case_notices_data fills the rendered notice and the form, then
     * starts getSignature. A false success flag shows the notice text layout instead of the main
     * one.
     */
    private void applicationNoticeDetail(String applicant_id) {
        // The dialog cannot be cancelled by the user. Only the response or error callback closes
        // it, or the next reload, which first closes the dialog of one still under way.
        if (loading != null) {
            loading.dismiss();
        }
        loading = ProgressDialog.show(OrderNoticeActivity.this, "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        // Fresh lists on each call keep a reload from adding the same citizens twice; the clear
        // calls that follow act on the new, already empty lists.
        citizenList = new ArrayList<>();
        citizenListDefendant = new ArrayList<>();
        citizenListOwnerrecord = new ArrayList<>();
        citizenListApplicant = new ArrayList<>();
        citizenListRepresentative = new ArrayList<>();
        citizenList.clear();
        citizenListDefendant.clear();
        citizenListOwnerrecord.clear();
        citizenListApplicant.clear();
        citizenListRepresentative.clear();
        Log.e("applicat_id", "" + application_id);
        // The URL is the base, the notice path, the stored user id, a slash and the id; the log
        // line above prints the field application_id, not this parameter.
        String URL = Utility.BASE_URL + Utility.Common_Get_noticedata + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + applicant_id;
        Log.e("applicationNoticeDetail", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Closed before parsing, so a JSON error later in this callback still leaves
                    // the dialog dismissed.
                    loading.dismiss();
                    String signature_date = "", land_ownership = "", khatian_no = "", dag_no = "", proposed_land_amount = "", total_land_amount_in_khatian = "";
                    String applicant = "", defendant = "", ownerrecord = "";
                    jsonObj = new JSONObject(response);
                    Log.e("applicationNoticeDetail", "" + jsonObj);
                    // getString throws JSONException if success is missing, which ends the
                    // callback with no view changes.
                    String stts = jsonObj.getString("success");
                    // Neither branch below runs in this case, since both require success to be
                    // true.
                    if (stts.equalsIgnoreCase("false")) {
                        ll_layout_notice_text.setVisibility(View.VISIBLE);
                        ll_lay_notice_main.setVisibility(View.GONE);
                    }
                    // Android's getString turns an object value into its JSON text, so this test
                    // holds only when case_notices_data is literally false; a missing key throws
                    // and skips everything below.
                    if (jsonObj.getString("success").equalsIgnoreCase("true") && jsonObj.getString("case_notices_data").equalsIgnoreCase("false")) {
                        JSONObject primaryNoticeObj = jsonObj.getJSONObject("primary_notice_data");
                        JSONObject nextStatusDateObj = primaryNoticeObj.getJSONObject("next_status_date");
                        String generatedNoticeNoObj = Utility.optStringNullCheck(primaryNoticeObj, "generated_notice_no");
                        // The date string is passed through CommonTask.getTime before it is shown.
                        String status_update_date = CommonTask.getTime(Utility.optStringNullCheck(nextStatusDateObj, "status_update_date"));

                        JSONObject noticeMainTextObj = primaryNoticeObj.getJSONObject("notice_main_text");
                        // The template text becomes the editable notice body.
                        String template = Utility.optStringNullCheck(noticeMainTextObj, "template");

                        JSONObject applicationObj = primaryNoticeObj.getJSONObject("application");
                        JSONArray application_citizensObj = applicationObj.getJSONArray("application_citizens");


                        // In this branch the citizens come from the notice's own application
                        // object.
                        for (int i = 0; i < application_citizensObj.length(); i++) {
                            JSONObject jo = application_citizensObj.getJSONObject(i);
                            CitizenModel citizenModel = new CitizenModel();
                            citizenModel.setId(Utility.optStringNullCheck(jo, "id"));
                            citizenModel.setApplication_id(Utility.optStringNullCheck(jo, "application_id"));
                            citizenModel.setSignature_url(Utility.optStringNullCheck(jo, "signature_url"));
                            citizenModel.setName(Utility.optStringNullCheck(jo, "name"));
                            Log.e("name", "" + Utility.optStringNullCheck(jo, "name"));
                            citizenModel.setAddress(Utility.optStringNullCheck(jo, "address"));
                            citizenModel.setMobile_no(Utility.optStringNullCheck(jo, "mobile_no"));
                            citizenModel.setNational_id_no(Utility.optStringNullCheck(jo, "national_id_no"));
                            citizenModel.setApplication_citizen_type_id(Utility.optStringNullCheck(jo, "application_citizen_type_id"));
                            citizenModel.setPicture(Utility.optStringNullCheck(jo, "picture"));
                            citizenModel.setIf_main(Utility.optStringNullCheck(jo, "if_main"));
                            citizenModel.setAge(Utility.optStringNullCheck(jo, "age"));
                            citizenModel.setRelation(Utility.optStringNullCheck(jo, "relation"));
                            citizenModel.setCreated(Utility.optStringNullCheck(jo, "created"));
                            citizenModel.setModified(Utility.optStringNullCheck(jo, "modified"));
                            citizenList.add(citizenModel);


                        }
                        Log.e("pricitizenList", "" + citizenList.size());
                        // Type id 1 goes to applicants, 2 to defendants, 3 to representatives and
                        // 4 to owner records; any other id stays only in citizenList. The test
                        // compares text, so a value such as 01 matches none of them.
                        for (int i = 0; i < citizenList.size(); i++) {
                            if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("1")) {
                                citizenListApplicant.add(citizenList.get(i));
                            } else if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("2")) {
                                citizenListDefendant.add(citizenList.get(i));
                            } else if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("3")) {
                                citizenListRepresentative.add(citizenList.get(i));
                            } else if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("4")) {
                                citizenListOwnerrecord.add(citizenList.get(i));
                            }

                        }


                        String primary_applicant = "";
                        // These null tests pass on every call, because the lists were created at
                        // the top of this method.
                        if (citizenListApplicant != null) {
                            for (int i = 0; i < citizenListApplicant.size(); i++) {
                                int serial_no = i + 1;
                                // Each applicant adds two newlines, the serial passed through
                                // englisToBanglaConverting, a closing parenthesis, then name,
                                // address and mobile number on separate lines. With two applicants
                                // the text starts with a blank line and holds the block for serial
                                // 1 followed by the block for serial 2.
                                primary_applicant = primary_applicant + "\n\n" + CommonTask.englisToBanglaConverting(String.valueOf(serial_no)) + ")" + citizenListApplicant.get(i).getName() + "\n" + citizenListApplicant.get(i).getAddress() + "\n" + "মোবাইল নং: " + citizenListApplicant.get(i).getMobile_no();

                            }
                        }
                        Log.e("primary_applicant", "" + primary_applicant);
                        String primary_defendant = "";
                        if (citizenListDefendant != null) {
                            for (int i = 0; i < citizenListDefendant.size(); i++) {
                                int serial_no = i + 1;
                                primary_defendant = primary_defendant + "\n\n" + CommonTask.englisToBanglaConverting(String.valueOf(serial_no)) + ")" + citizenListDefendant.get(i).getName() + "\n" + citizenListDefendant.get(i).getAddress() + "\n" + "মোবাইল নং: " + citizenListDefendant.get(i).getMobile_no();
                            }
                        }
                        Log.e("primary_defendant", "" + primary_defendant);

                        String primary_ownerrecord = "";
                        if (citizenListOwnerrecord != null) {
                            for (int i = 0; i < citizenListOwnerrecord.size(); i++) {
                                // Each pass replaces the string rather than appending to it, so
                                // only the last owner record is kept.
                                primary_ownerrecord = citizenListOwnerrecord.get(i).getName() + "\n" + citizenListOwnerrecord.get(i).getAddress() + "\n" + "মোবাইল নং: " + citizenListOwnerrecord.get(i).getMobile_no();
                            }
                        }

                        Log.e("primary_ownerrecord", "" + primary_ownerrecord);
                        Log.e("pricitizenListApplicant", "" + citizenListApplicant.size());
                        Log.e("pricitizenListDefendant", "" + citizenListDefendant.size());
                        Log.e("pricitizenListRepre", "" + citizenListRepresentative.size());
                        Log.e("pricitizenListOwner", "" + citizenListOwnerrecord.size());

                        // This branch fills only the edit form; the rendered notice views keep
                        // whatever they held before.
                        edt_order_view_main_notice.setText(template);
                        edt_order_view_notice_no.setText(generatedNoticeNoObj);
                        edt_order_view_notice_date.setText(status_update_date);
                        txt_order_view_notice_badi.setText(primary_applicant);
                        txt_order_view_notice_bibadi.setText(primary_defendant);

                        Log.e("noticeMainTextObj", "" + noticeMainTextObj);
                        Log.e("template", "" + template);
                        Log.e("status_update_date", "" + status_update_date);
                        Log.e("nextStatusDateObj", "" + nextStatusDateObj);
                        Log.e("primaryNoticeObj", "" + primaryNoticeObj);
                        Log.e("applicationObj", "" + applicationObj);
                        Log.e("generatedNoticeNoObj", "" + generatedNoticeNoObj);


                    } else if (jsonObj.getString("success").equalsIgnoreCase("true") && jsonObj.getString("primary_notice_data").equalsIgnoreCase("false")) {
                        // Case-notice branch: the saved notice, its land proposal and the place
                        // names fill every view.
                        JSONObject noticeObj = jsonObj.getJSONObject("case_notices_data");

                        Log.e("noticeObj", "" + noticeObj);
                        String signature = Utility.optStringNullCheck(noticeObj, "signature");
                        Log.e("signature>>>>", "" + signature);
                        // Takes the text after the first comma; with no comma indexOf gives -1, so
                        // the whole string is kept. An empty signature leaves both layouts as they
                        // were.
                        String imageDataBytes = signature.substring(signature.indexOf(",") + 1);
                        // When the signature text is non-empty the main view is hidden and the
                        // full notice view shown, before anything else is filled in.
                        if (imageDataBytes != null && imageDataBytes.length() > 0) {
                            lin_main_order_notice_view.setVisibility(View.GONE);
                            lin_lay_order_notice_all.setVisibility(View.VISIBLE);

                        }

                        // Ids stay strings and are looked up in the cached lists loaded by
                        // getAllUserInfo.
                        String office_id = Utility.optStringNullCheck(noticeObj, "office_id");
                        String user_id = Utility.optStringNullCheck(noticeObj, "user_id");
                        String designation_id = Utility.optStringNullCheck(noticeObj, "designation_id");
                        String main_notice = Utility.optStringNullCheck(noticeObj, "main_notice");
                        String notice_no = Utility.optStringNullCheck(noticeObj, "memorandum_no");
                        // The date goes through CommonTask.getTime, as in the first branch.
                        String date_value = CommonTask.getTime(Utility.optStringNullCheck(noticeObj, "date"));

                        // User and designation ids are both resolved through getAllUserValue, each
                        // against its own list; the office id goes through get_common_value.
                        String allUserValue = CommonTask.getAllUserValue(allUserList, user_id);
                        String allDesignationValue = CommonTask.getAllUserValue(allDesignationList, designation_id);
                        String officeValue = CommonTask.get_common_value(officeListArr, office_id);

                        Log.e("allUserValue>>", allUserValue + "<<");
                        Log.e("allDesignationValue>>", allDesignationValue + "<<");
                        Log.e("officeValue>>", officeValue + "<<");

                        JSONObject case_proposalObj = noticeObj.getJSONObject("case_proposal_detail");
                        Log.e("case_proposalObj", "" + case_proposalObj);
                        // The land record types arrive as one string, such as [1,3], which
                        // SplitNumberList turns into ids.
                        String land_record_type = Utility.optStringNullCheck(case_proposalObj, "land_record_types");
                        Log.e("land_record_type", "" + land_record_type);

                        // landRecordList is always non-null here, because getLandRecordType
                        // assigns it synchronously in onCreate. The notice is requested only once
                        // the land-type response has been parsed, so it is empty only if that
                        // request failed. In that case no ids match and land_ownership stays "".
                        ArrayList<Integer> numberList = SplitNumberList(land_record_type);
                        // Names follow the order of numberList, one per line with no newline after
                        // the last. Example: numberList [3,1] with types 1 A and 3 B gives B, a
                        // newline, then A. An id listed twice in landRecordList is added twice,
                        // and a type id that is not numeric throws NumberFormatException, which
                        // the JSONException handler below does not catch.
                        for (int j = 0; j < numberList.size(); j++) {
                            for (int i = 0; i < landRecordList.size(); i++) {
                                int id = Integer.parseInt(landRecordList.get(i).getId());
                                // numberList.get(j) is unboxed, so this compares int values, not
                                // Integer references.
                                if (id == numberList.get(j)) {
                                    if ((numberList.size()) - 1 == j) {
                                        land_ownership = land_ownership + landRecordList.get(i).getName_bn();
                                        Log.e("land_ownership", "" + land_ownership);
                                    } else {
                                        land_ownership = land_ownership + landRecordList.get(i).getName_bn() + "\n";
                                        Log.e("land_ownership>>", "" + land_ownership);
                                    }
                                }
                            }
                        }

                        // getJSONArray throws if the key is missing or not an array, so the null
                        // test always passes and a missing array skips the rest of this branch.
                        JSONArray land_khatian_noarray = case_proposalObj.getJSONArray("khatian_no");
                        Log.e("khatian_no", "" + land_khatian_noarray);
                        if (land_khatian_noarray != null) {
                            for (int i = 0; i < land_khatian_noarray.length(); i++) {
                                // Entries are joined with newlines; [12, 15] gives 12, a newline,
                                // then 15.
                                if (land_khatian_noarray.length() - 1 == i) {
                                    khatian_no = khatian_no + land_khatian_noarray.getString(i);
                                    Log.e("khatian_no", "" + khatian_no);
                                } else {
                                    khatian_no = khatian_no + land_khatian_noarray.getString(i) + "\n";
                                    Log.e("khatian_no2", khatian_no + ">>");
                                }
                            }
                        }
                        JSONArray dag_no_from_application_array = case_proposalObj.getJSONArray("dag_no_from_application");
                        Log.e("dag_no_from_application", "" + dag_no_from_application_array);
                        if (dag_no_from_application_array != null) {
                            for (int i = 0; i < dag_no_from_application_array.length(); i++) {
                                if (dag_no_from_application_array.length() - 1 == i) {
                                    dag_no = dag_no + dag_no_from_application_array.getString(i);
                                    Log.e("dag_no_from_application", "" + dag_no);

                                } else {
                                    dag_no = dag_no + dag_no_from_application_array.getString(i) + "\n";
                                    Log.e("dag_no_appli2", dag_no + ">>");
                                }
                            }
                        }

                        // Joined the same way; both land count views later show this one value.
                        JSONArray proposed_land_amount_array = case_proposalObj.getJSONArray("proposed_land_amount");
                        Log.e("proposed_land_amount", "" + dag_no_from_application_array);
                        if (proposed_land_amount_array != null) {
                            for (int i = 0; i < proposed_land_amount_array.length(); i++) {
                                if (proposed_land_amount_array.length() - 1 == i) {
                                    proposed_land_amount = proposed_land_amount + proposed_land_amount_array.getString(i);
                                    Log.e("proposed_land_amount", "" + proposed_land_amount);
                                } else {
                                    proposed_land_amount = proposed_land_amount + proposed_land_amount_array.getString(i) + "\n";
                                    Log.e("proposed_land_amount", "" + proposed_land_amount);
                                }
                            }
                        }

                        JSONArray total_land_amount_in_khatian_array = case_proposalObj.getJSONArray("total_land_amount_in_khatian");
                        Log.e("total_land_amount", "" + dag_no_from_application_array);
                        if (total_land_amount_in_khatian_array != null) {
                            for (int i = 0; i < total_land_amount_in_khatian_array.length(); i++) {
                                // Each pass overwrites the value, so only the last element of the
                                // array is shown.
                                total_land_amount_in_khatian = total_land_amount_in_khatian_array.getString(i);
                                Log.e("total_land_khatian", "" + total_land_amount_in_khatian);
                            }
                        }

                        // This object supplies the case number and the mouja, upazila and district
                        // objects read further down.
                        JSONObject application_citizensobj = noticeObj.getJSONObject("application_citizens");
                        Log.e("application_citizensobj", "" + application_citizensobj);
                        txt_order_namjari_case_no.setText("নামজারি মামলা নং :" + Utility.optStringNullCheck(application_citizensobj, "case_no"));

                        Log.e("applicationDetails>>>>", CommonTask.getPreferences(getApplicationContext(), CommonContents.APPLICATIONS_DETAILS_RESPONSE));
                        // Citizens in this branch come from the cached application details rather
                        // than the notice response; citizenList was emptied at the top, so only
                        // these are listed.
                        JSONObject jsonObj_application_detail = new JSONObject(application_response);
                        Log.e("<<application_detail", jsonObj_application_detail + ">>");
                        JSONObject dataObject = jsonObj_application_detail.getJSONObject("data");
                        Log.e("<<dataObject", dataObject + ">>");
                        // getJSONObject and getJSONArray throw if data or application_citizens is
                        // missing, which ends the branch before any notice view is filled.
                        JSONArray application_citizensArray = dataObject.getJSONArray("application_citizens");
                        Log.e("citizensArray", "" + application_citizensArray);

                        for (int i = 0; i < application_citizensArray.length(); i++) {
                            JSONObject jo = application_citizensArray.getJSONObject(i);
                            CitizenModel citizenModel = new CitizenModel();
                            citizenModel.setId(Utility.optStringNullCheck(jo, "id"));
                            citizenModel.setApplication_id(Utility.optStringNullCheck(jo, "application_id"));
                            citizenModel.setSignature_url(Utility.optStringNullCheck(jo, "signature_url"));
                            citizenModel.setName(Utility.optStringNullCheck(jo, "name"));
                            Log.e("name", "" + Utility.optStringNullCheck(jo, "name"));
                            citizenModel.setAddress(Utility.optStringNullCheck(jo, "address"));
                            citizenModel.setMobile_no(Utility.optStringNullCheck(jo, "mobile_no"));
                            citizenModel.setNational_id_no(Utility.optStringNullCheck(jo, "national_id_no"));
                            citizenModel.setApplication_citizen_type_id(Utility.optStringNullCheck(jo, "application_citizen_type_id"));
                            citizenModel.setPicture(Utility.optStringNullCheck(jo, "picture"));
                            citizenModel.setIf_main(Utility.optStringNullCheck(jo, "if_main"));
                            citizenModel.setAge(Utility.optStringNullCheck(jo, "age"));
                            citizenModel.setRelation(Utility.optStringNullCheck(jo, "relation"));
                            citizenModel.setCreated(Utility.optStringNullCheck(jo, "created"));
                            citizenModel.setModified(Utility.optStringNullCheck(jo, "modified"));
                            citizenList.add(citizenModel);


                        }
                        Log.e("citizenList", "" + citizenList.size());

                        // Same split by type id as in the first branch.
                        for (int i = 0; i < citizenList.size(); i++) {
                            if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("1")) {
                                citizenListApplicant.add(citizenList.get(i));
                            } else if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("2")) {
                                citizenListDefendant.add(citizenList.get(i));
                            } else if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("3")) {
                                citizenListRepresentative.add(citizenList.get(i));
                            } else if (citizenList.get(i).getApplication_citizen_type_id().equalsIgnoreCase("4")) {
                                citizenListOwnerrecord.add(citizenList.get(i));
                            }

                        }

                        ///// citizen applicant ------------//
                        if (citizenListApplicant != null) {
                            for (int i = 0; i < citizenListApplicant.size(); i++) {
                                int serial_no = i + 1;
                                applicant = applicant + "\n\n" + CommonTask.englisToBanglaConverting(String.valueOf(serial_no)) + ")" + citizenListApplicant.get(i).getName() + "\n" + citizenListApplicant.get(i).getAddress() + "\n" + "মোবাইল নং: " + citizenListApplicant.get(i).getMobile_no();

                            }
                        }
                        Log.e("applicant", "" + applicant);

                        ///// citizen Defendant ------------//
                        if (citizenListDefendant != null) {
                            for (int i = 0; i < citizenListDefendant.size(); i++) {
                                int serial_no = i + 1;
                                defendant = defendant + "\n\n" + CommonTask.englisToBanglaConverting(String.valueOf(serial_no)) + ")" + citizenListDefendant.get(i).getName() + "\n" + citizenListDefendant.get(i).getAddress() + "\n" + "মোবাইল নং: " + citizenListDefendant.get(i).getMobile_no();
                            }
                        }
                        Log.e("defendant", "" + defendant);


                        ///// citizenListOwnerrecord ------------//
                        if (citizenListOwnerrecord != null) {
                            for (int i = 0; i < citizenListOwnerrecord.size(); i++) {
                                // As in the first branch, only the last owner record survives.
                                ownerrecord = citizenListOwnerrecord.get(i).getName() + "\n" + citizenListOwnerrecord.get(i).getAddress() + "\n" + "মোবাইল নং: " + citizenListOwnerrecord.get(i).getMobile_no();
                            }
                        }

                        Log.e("ownerrecord", "" + ownerrecord);
                        Log.e("citizenListApplicant", "" + citizenListApplicant.size());
                        Log.e("citizenListDefendant", "" + citizenListDefendant.size());
                        Log.e("citizenListRepre", "" + citizenListRepresentative.size());
                        Log.e("citizenListOwnerrecord", "" + citizenListOwnerrecord.size());


                        // getJSONObject throws if any of the three objects is missing, which
                        // leaves the place names and every later view update undone.
                        JSONObject moujaaObj = application_citizensobj.getJSONObject("mouja");
                        JSONObject upozillaObj = application_citizensobj.getJSONObject("upazila");
                        JSONObject districtObj = application_citizensobj.getJSONObject("district");
                        Log.e("districtObj", "" + districtObj);
                        // Mouja and upazila names use the key name_bd, while the district uses
                        // name_bn.
                        String mouja_name = Utility.optStringNullCheck(moujaaObj, "name_bd");
                        String upozila_name = Utility.optStringNullCheck(upozillaObj, "name_bd");
                        String district_name = Utility.optStringNullCheck(districtObj, "name_bn");
                        // Removes every whitespace character, so a two-word district name is
                        // joined into one word; the title, the land line and the signing text all
                        // use this form.
                        String districtName = district_name.replaceAll("\\s", "");
                        Log.e("district_name", "" + district_name);
                        // Title line: the upazila name, a comma, the joined district name and a
                        // trailing newline.
                        String government = Utility.optStringNullCheck(upozillaObj, "name_bd") + "," + districtName + "\n";

                        // The edit form receives the same values as the rendered notice.
                        editableTextShowNotice(applicant, defendant, notice_no, date_value, main_notice);

                        // The main notice text fills both the notice body and the form
                        // description.
                        txt_order_notice_main_notice.setText(main_notice);
                        txt_order_notice_no.setText(notice_no);
                        txt_order_notice_form_notice_no.setText("নোটিশ নং : " + notice_no);
                        txt_order_notice_date.setText(date_value);

                        txt_order_notice_form_date.setText("তারিখ :" + date_value);
                        txt_order_notice_form_description.setText(main_notice);

                        txt_notice_tofcil_kotiyan_type.setText(land_ownership);
                        txt_notice_tofcil_kotiyan_no.setText(khatian_no);
                        txt_notice_tofcil_dag_no.setText(dag_no);
                        // Both land count views receive the proposed amount.
                        txt_notice_tofcil_total_land_count.setText(proposed_land_amount);
                        txt_notice_tofcil_land_count.setText(proposed_land_amount);
                        txt_notice_tofcil_kotiyan_total_land.setText(total_land_amount_in_khatian);

                        txt_order_notice_badi.setText(applicant);
                        txt_order_notice_form_badi.setText(applicant);
                        txt_order_notice_bibadi.setText(defendant);
                        txt_order_notice_form_bibadi.setText(defendant);
                        txt_order_notice_form_land_doc.setText("মৌজা: " + mouja_name + ", জে.এল নং :, উপজেলা: " + upozila_name + ", জেলা: " + districtName);
                        // The office value heads the form and is also passed on for the signing
                        // text.
                        txt_form_title_land.setText(officeValue);

                        txt_form_title.setText(government);

                        // signature_date is still the empty string set at the top, so the signing
                        // text starts with an empty line; the lookups and place names are handed
                        // to getSignature's callback.
                        getSignature(signature_date, allUserValue, allDesignationValue, officeValue, upozila_name, districtName);


                    }

                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the dialog closes; the views keep their previous
                // content.
                loading.dismiss();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Bearer token read from preferences each time Volley asks for headers.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }


        };
        // Requests go on the shared queue from NetworkManager.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);

    }


    /**
     * Saves the edited number, body and date with a POST to the notice add/edit path for the
     * stored user and application_id. A true success flag reloads the notice and shows the
     * server's msg as a toast; a false flag, a parse error or a network error leaves the screen
     * unchanged apart from a log line.
     */
    private void addEditNotice() {
        // The date is read and converted when this method runs, while the number and body are read
        // in getParams, when Volley builds the request body.
        String date_notice = edt_order_view_notice_date.getText().toString();
        String dateValueToEnglish = CommonTask.banglaToEnglishConverting(date_notice);
        String URL = Utility.BASE_URL + Utility.NOTICE_ADD_EDIT + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id;
        Log.e("NOTICE_EDIT", "" + URL);
        Log.e("dateValueToEnglish>>>", "" + dateValueToEnglish);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("<<jsonObj>>>", "" + jsonObj);
                    String stts = jsonObj.getString("success");

                    if (stts.equalsIgnoreCase("true")) {
                        // The reload starts before msg is read, so a missing msg still reloads the
                        // notice but shows no toast.
                        applicationNoticeDetail(application_id);
                        String msg = jsonObj.getString("msg");
                        CommonTask.showToastMessage(getApplicationContext(), msg);

                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("VolleyError", "" + error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends these as URL-encoded form fields; a Hashtable rejects null values
                // with a NullPointerException.
                Map<String, String> par = new Hashtable<>();
                par.put("memorandum_no", edt_order_view_notice_no.getText().toString());
                par.put("main_notice", edt_order_view_main_notice.getText().toString());
                par.put("date", dateValueToEnglish);
                Log.e("params", "" + par);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);

    }


    /**
     * Fetches the signature for application_id. The parameters only feed the signing text shown
     * under the image and are captured by the response callback.
     */
    private void getSignature(String signature_date, String allUserValue, String allDesignationValue, String officeValue, String upozila_name, String district_name) {
        String URL = Utility.BASE_URL + Utility.AC_allSignature_Notice + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id;
        Log.e("AC_SignatureForNotice", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("jsonObj>>>>", "" + jsonObj);
                    String signature = Utility.optStringNullCheck(jsonObj, "signature");
                    Log.e("signature", "" + signature);

                    Log.e("allDesignationValue", "" + allDesignationValue);
                    Log.e("allUserValue", "" + allUserValue);
                    Log.e("officeValue", "" + officeValue);

                    // Both an empty string and the text null count as unsigned.
                    if (!signature.equalsIgnoreCase("") && !signature.equalsIgnoreCase("null")) {
                        // A data-URI prefix such as "data:image/png;base64," is cut off before
                        // decoding; the prefix itself is not Base64.
                        String imageDataBytes = signature.substring(signature.indexOf(",") + 1);
                        // Base64.decode throws IllegalArgumentException on malformed input, which
                        // the JSONException handler does not catch.
                        byte[] imageBytes = Base64.decode(imageDataBytes, Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        Log.e("decodedImage", "" + decodedImage);

                        // The image that is shown is decoded by ImageBase64.decodeBase64 from the
                        // same stripped text.
                        Bitmap bitmap = ImageBase64.decodeBase64(imageDataBytes, OrderNoticeActivity.this);
                        user_sign_img_upload.setImageBitmap(bitmap);
                        // Signing text: date, user, designation and office on separate lines, then
                        // upazila and district joined by a comma.
                        txt_signing_name.setText(signature_date + "\n" + allUserValue + "\n" + allDesignationValue + "\n" + officeValue + "\n" + upozila_name + "," + district_name + "\n");
                        // Once signed, the picker, edit and save buttons stay hidden, so the
                        // notice cannot be edited, saved or signed again from this screen.
                        lin_img_notice_signature.setVisibility(View.GONE);
                        btn_order_pothibedhon_edit.setVisibility(View.GONE);
                        btn_application_form_accept.setVisibility(View.GONE);
                        lin_sign_with_name.setVisibility(View.VISIBLE);
                    } else {
                        lin_img_notice_signature.setVisibility(View.VISIBLE);
                        lin_sign_with_name.setVisibility(View.GONE);
                    }
                } catch (
                        JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("VolleyError", "" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };

        // Queued with the application context, while the other requests pass the activity context.
        NetworkManager.getRequestQueue(getApplicationContext()).add(stringRequest);
    }


    /**
     * Posts the signature for application_id with an empty form body; the path ends in the user
     * id, the application id and a fixed segment 1. On a true success flag it reloads the notice,
     * which fetches the signature again and hides the edit controls, and shows a fixed toast.
     */
    private void postSignature() {
        String URL = Utility.BASE_URL + Utility.AC_SignatureForNotice + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id + "/" + "1";
        Log.e("AC_SignatureForNotice", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String stts = jsonObj.getString("success");
                    // Only a true success flag counts; anything else, including a parse error,
                    // changes nothing on screen.
                    if (stts.equalsIgnoreCase("true")) {
                        applicationNoticeDetail(application_id);
                        CommonTask.showToastMessage(getApplicationContext(), "\u09b8\u09cd\u09ac\u09be\u0995\u09cd\u09b7\u09b0 \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964");
                        Log.e("jsonObj", "" + jsonObj);
                    }

                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("VolleyError", "" + error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Empty parameters; the request carries only its URL and the Authorization header.
                return new Hashtable<>();
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }


    /**
     * Builds a new signature dialog each time and loads the stored signature image into it with
     * Picasso, showing the signature icon while loading and on error. Submit posts the signature
     * and closes at once, without waiting for the response; the cross button only closes.
     */
    private void signatureOpenDialog() {
        dialog = new Dialog(OrderNoticeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_ordersheet_signature);
        // Back presses and outside taps do not close it, so only the two buttons can.
        dialog.setCancelable(false);
        // Slide animation set through the window attributes before the dialog is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        Button btn_order_signature_submit = (Button) dialog.getWindow().findViewById(R.id.btn_order_signature_submit);
        ImageView order_sign_img_get = (ImageView) dialog.getWindow().findViewById(R.id.order_sign_img_get);
        // The image URL is the order image base plus the stored signature path from preferences.
        Picasso.with(context).load(Utility.IMAGE_BASE_URL_ORDER + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_SIGNATURE)).placeholder(R.mipmap.signature_icon).error(R.mipmap.signature_icon).into(order_sign_img_get);
        Log.e("IMAGE_BASE_URL_ORDER", Utility.IMAGE_BASE_URL_ORDER + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_SIGNATURE));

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
                postSignature();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Loads the land record type names used to turn ids from the notice into names. Failures leave
     * the list empty. Either way the notice is loaded next.
     */
    public void getLandRecordType() {
        // Assigned before the request is queued, so the notice parser never meets a null list even
        // when this request fails.
        landRecordList = new ArrayList<>();
        String url = Utility.BASE_URL + Utility.Common_Get_Land_Record + CommonTask.getPreferences(context, CommonContents.USER_ID);
        Log.e("getLandRecordType", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing or non-array land_record_types_data throws and leaves the list
                    // with whatever was added so far.
                    JSONArray blogArray = obj.getJSONArray("land_record_types_data");

                    for (int i = 0; i < blogArray.length(); i++) {

                        JSONObject jo = blogArray.getJSONObject(i);
                        Log.e("getLandRecord", "" + jo);
                        LandRecordModel oModel = new LandRecordModel();

                        oModel.setId(Utility.optStringNullCheck(jo, "id"));
                        oModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                        oModel.setName_en(Utility.optStringNullCheck(jo, "name_en"));

                        landRecordList.add(oModel);
                    }
                    Log.e("landRecordList>>", (landRecordList.size() + "<<>>"));
                } catch (JSONException e) {
                }
                // Runs after the try block, so the notice loads whether or not parsing worked.
                applicationNoticeDetail(application_id);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error still loads the notice, with no land types to match.
                applicationNoticeDetail(application_id);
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
     * Null input gives null; otherwise the result is an array of the same length holding optString
     * of each element.
     */
    public String[] getStringArray(JSONArray jsonArray) {
        String[] stringArray = null;
        if (jsonArray != null) {
            int length = jsonArray.length();
            stringArray = new String[length];
            for (int i = 0; i < length; i++)
                stringArray[i] = jsonArray.optString(i);
        }
        return stringArray;
    }


    /**
     * Parses the text as a JSON array and returns each element as a string, so ["a", 2] gives a
     * and 2; text that is not an array throws JSONException.
     */
    ArrayList<String> jsonStringToArray(String jsonString) throws JSONException {
        ArrayList<String> stringArray = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(jsonString);
        for (int i = 0; i < jsonArray.length(); i++) {
            stringArray.add(jsonArray.getString(i));
            Log.e("jsonStringToArray>>>>", "" + jsonArray.getString(i));

        }
        return stringArray;
    }

    /**
     * Splits on commas and strips every non-digit from each piece, so "[1, 3]" gives [1, 3] in
     * input order. A piece with no digits is skipped, so an empty input string or "[]" gives an
     * empty list. A number beyond int range makes Integer.parseInt throw NumberFormatException.
     */
    public ArrayList<Integer> SplitNumberList(String str) {
        Log.e("numberIn<<<", "" + str);
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        String[] numberArray = str.split(",");
        int s = numberArray.length;
        for (int i = 0; i < s; i++) {
            Log.e("s>>>>", "" + s);
            // Every non-digit is dropped, not only brackets and spaces: -5 becomes 5 and 1.5
            // becomes 15.
            String numberOnly = numberArray[i].replaceAll("[^0-9]", "");
            if (numberOnly.isEmpty()) {
                continue;
            }
            int numberInt = Integer.parseInt(numberOnly);
            numbers.add(numberInt);

            Log.e("numberInt>>>>", "" + numberInt);
            Log.e("<<i>>", "" + i);
        }

        return numbers;
    }

    /**
     * Decodes the string's own bytes, in the platform default charset, as image data; it does not
     * Base64-decode. BitmapFactory returns null for data it cannot decode, and any exception, such
     * as one from a null input, also gives null.
     */
    public Bitmap ConvertToImage(String image) {
        try {
            InputStream stream = new ByteArrayInputStream(image.getBytes());
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }


}
