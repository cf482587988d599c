/*
 * Shows one mutation application's proposal with its reviewer comments, and lets the user add,
 * edit, delete and sign comments. onCreate first loads lookup lists from preferences and TinyDB
 * and binds the views. It then requests the proposal details by application id. The details
 * response fills a block of string fields, sets the static proposal id and starts the comment-list
 * request; the same fields later feed the wide layout, and the id tags new comments. Every server
 * call is a Volley StringRequest carrying a bearer token from preferences, and each successful
 * comment change reloads the comment list.
 */
package com.ixtevan.emutation.odersheet.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.ixtevan.emutation.gridview.ScrollableGridView;
import com.ixtevan.emutation.horizontallistview.HorizontalListView;
import com.ixtevan.emutation.imageBase64.ImageBase64;
import com.ixtevan.emutation.model.common.model.AllUserModel;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.LandRecordModel;
import com.ixtevan.emutation.model.ordersheet.proposal.DagAandDeedModel;
import com.ixtevan.emutation.model.ordersheet.proposal.ProposalCommentsModel;
import com.ixtevan.emutation.model.user.UserInfoModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener: onClick dispatches by view id for both opinion buttons,
 * the wide-view open and cancel buttons and the cross area, so any new clickable view needs its
 * listener set in initUI and a case there.
 */
public class OrderProstabPotroActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the value is shared by every instance of this screen and outlives the activity.
     * onCreate clears it, so a comment that openDialogOpinion posts before this screen's details
     * response arrives names no proposal rather than another application's.
     */
    private static String proposal_id="";
    private ScrollableGridView proposal_wide_comments_gridView;
    /**
     * Views of the compact layout. The details response writes each one directly, right after it
     * has parsed the matching JSON key, so they stay empty until that response arrives.
     */
    private TextView txt_proposal_full_address, txt_proposal_khotiyan_type, txt_proposal_khotiyan_no, txt_proposal_records_owner_name,
            txt_proposal_kotiyan_totals_land_amount, txt_proposal_dag_no_from_application, txt_proposal_last_mutated_khatian_owner,
            txt_proposal_land_types, txt_proposal_land_amount, txt_proposal_deed_no_and_deed_date, txt_proposal_deed_description, txt_proposal_sub_register_office_name,
            txt_proposal_case_no, txt_proposal_dist_name, txt_proposal_upozila_name, txt_proposal_moza_name, txt_proposal_land_office, txt_proposal_land_dag_recorder_khatian;
    private TextView txt_proposal_jel_no, txt_proposal_land_amount_mutated_khatian, txt_proposal_requested_land_amount, txt_proposal_land_development_tax, txt_proposal_land_ownership_references, txt_proposal_comments, txt_proposal_true_false_value;
    /**
     * Views of the wide layout. Only proposalDetailsView writes them, copying from the string
     * fields below, so they show whatever those fields held when the wide button was pressed and
     * are not refreshed afterwards.
     */
    private TextView txt_wide_proposal_reg_case_no, txt_wide_proposal_dist_name, txt_wide_proposal_full_address, txt_wide_proposal_khotiyan_type, txt_wide_proposal_khotiyan_no, txt_wide_proposal_records_owner_name,
            txt_wide_proposal_kotiyan_totals_land_amount, txt_wide_proposal_dag_no_from_application, txt_wide_proposal_last_mutated_khatian_owner,
            txt_wide_proposal_land_types, txt_wide_proposal_land_amount, txt_wide_proposal_deed_no_and_deed_date, txt_wide_proposal_deed_description, txt_wide_proposal_sub_register_office_name,
            txt_wide_proposal_land_development_tax, txt_wide_proposal_land_dag_recorder_khatian, txt_wide_proposal_comments, txt_wide_proposal_true_false_value;
    private TextView txt_wide_proposal_land_amount_mutated_khatian, txt_wide_proposal_requested_land_amount, txt_wide_proposal_land_ownership_references;

    /**
     * Read from the launching intent in onCreate; it keys the details URL and, separately, the
     * signature URL built in postSignature.
     */
    private String application_id = "";
    /**
     * Holds the last parsed proposal-details response, replaced on each details response; the
     * other response handlers parse into local variables of the same name and leave this field
     * alone.
     */
    JSONObject jsonObj = null;
    /**
     * Office id from the details response; it is shown through the officeList lookup as the land
     * office label.
     */
    private String proposal_office_id = "";
    private LinearLayout ll_lay_main, ll_layout_text;
    private LinearLayout lin_below;
    private RelativeLayout rl_ac_land_proposal_include_cross;

    private Context context;
    /**
     * One field shared by the opinion, edit and signature dialogs. Each opener replaces it, and
     * showSaveFailure reopens whatever it holds when a save answer comes back, so opening another
     * dialog while a save is in flight changes which one reappears.
     */
    private Dialog dialog;
    private Toolbar toolbar;
    private TextView txt_title;
    private Button btn_opinion;
    private EditText edt_txt_reports_post_message;
    private Button btn_order_reports_opinion_submit;
    private Button btn_prostabpotro_khotiyan_wide_open, btn_prop_wide_cancel, btn_proposal_wide_opinion;
    private LinearLayout lin_lay_proposal_wide_layout;
    private HorizontalListView proposal_comment_horizontallistview, proposal_wide_comment_horizontallistview;
    private ListView proposal_comment_listview;
    /**
     * Id and Bangla title pairs parsed from the stored ownership-references JSON; the details
     * response maps each id in land_ownership_references through this list.
     */
    private ArrayList<OfficeModel> landOwnershipList;
    /**
     * Progress dialog for edit and delete. Each call replaces it, and every callback dismisses
     * whichever dialog the field holds at that moment.
     */
    ProgressDialog loading;
    List<OfficeModel> landOwneList;
    /**
     * Applicant names and addresses, numbered and built by appending in the details response; the
     * wide layout reuses the finished text.
     */
    private String fulladdress = "";
    private String address = "address";

    ScrollView sv;
    HorizontalScrollView hsv;

    /**
     * Display strings built by the details response. Each is grown by appending, so each must
     * start empty. applicationProposalDetails has no other caller than onCreate, so they are
     * filled once per instance. proposalDetailsView copies them unchanged into the wide layout.
     */
    private String khotian_portion = "";
    private String kotiyan_no = "";
    private String land_record_types = "";
    private String land_owner_by_record = "";
    private String total_land_amount_khatian = "";
    private String last_mutated_khatian_no = "";
    private String last_mutated_khatian_owner = "";
    private String dag_no_from_application = "";
    private String land_types = "";
    private String land_amount_on_dag = "";
    private String land_amount_dag_mutated_khatian = "";
    private String requested_land_amount = "";
    private String land_development_tax = "";
    private String land_ownership_ref = "";
    private String proposed_land_amount = "";
    private String deed_no = "";
    private String deed_date = "";
    /**
     * Deed numbers and dates, one block per pair, each block being the number, a dashed line, the
     * date and a blank line.
     */
    private String commonStr = "";
    private String deed_description = "";
    private String sub_reg_offfice = "";
    private String comments = "";
    private String case_no_Obj = "";
    private String proposal_no = "";
    private String mouja_name_Obj = "";
    private String jl_no_Obj = "";
    private String jl_no_value = "";
    private String upazila_name_Obj = "";
    private String district_name_Obj = "";
    private String land_ownership = "";
    private String case_proposal_id="";

    /**
     * Raw flag values from the details response. Each is compared against the exact text true or
     * false and turned into a yes or no label for the question block.
     */
    private String is_2_and_3_field_ok="";
    private String is_applicant_proposed_possession="";
    private String is_any_part_owner_applicant="";
    private String is_any_objection="";
    private String details_if_documents_presented="";
    private String accountable_revenue_sharing_proposal="";
    private String whether_the_land_can_be_assembled="";
    private String any_owing_left="";
    private String how_much_transfed_proposed="";
    private String how_much_tax_proposed="";
    private String is_proposed_land_vested="";
    /**
     * The eleven labelled questions ক to ট with their answers, joined into one text that both
     * layouts show.
     */
    private String proposal_true_false_value="";

    /**
     * Both adapters are rebuilt over the same commentsList on every comment-list response, so the
     * two views always show the same rows.
     */
    private ProposalCommentAdapter proposalCommentAdapter;
    private WideProposalCommentAdapter wideProposalCommentAdapter;

    /**
     * Lookup lists copied from TinyDB by getAllArrayValue: allUserList supplies commenter texts
     * and officeList the office label. allDesignationList is filled the same way.
     */
    ArrayList<AllUserModel> allUserList = new ArrayList<>();
    ArrayList<AllUserModel> allDesignationList = new ArrayList<>();
    ArrayList<OfficeModel> officeList = new ArrayList<>();
    /**
     * getLandRecordType assigns a new list before it parses anything, so onCreate's size log never
     * sees null, even when the stored JSON fails to parse.
     */
    private ArrayList<LandRecordModel> landRecordList = null;
    /**
     * Replaced with an empty list at the start of each comment-list request. The adapters keep the
     * list they were built with until the response builds new ones, so the screen keeps showing
     * the old rows meanwhile.
     */
    private ArrayList<ProposalCommentsModel> commentsList = null;
    public ArrayList<UserInfoModel> updateUserlist = null;
    public ArrayList<UserInfoModel> userlist = new ArrayList<>();
    UserInfoModel userInfo = null;
    ArrayList<OfficeModel> officeList2 = new ArrayList<>();
    TinyDB tinydb;
    Typeface tf;

    private Intent loginIntent;
    /**
     * Static accessor pair for the shared proposal id; openDialogOpinion reads it at submit time
     * to tag a new comment.
     */
    public static String getProposal_id() {
        return proposal_id;
    }

    public static void setProposal_id(String proposal_id) {
        OrderProstabPotroActivity.proposal_id = proposal_id;
    }

    /**
     * Call order matters here: the lookup lists must be filled and the views bound before
     * applicationProposalDetails, because its response maps ids through those lists and writes to
     * those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordersheet_prostabpotro_screen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txttoolbar = (TextView) toolbar.findViewById(R.id.txttoolbar);
        loginIntent = getIntent();
        txttoolbar.setText("প্রস্তাবপত্র");
        context = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras must not be null here. A missing extra comes back from getString as null, and
        // String.valueOf turns it into the text null, which then goes into the URL.
        application_id = String.valueOf(getIntent().getExtras().getString("application_id"));
        Log.e("application_id", "" + application_id);
        // A proposal id left by an earlier screen belongs to another application.
        setProposal_id("");
        // TinyDB must exist before getAllArrayValue, which reads the stored user, designation and
        // office lists through it.
        tinydb = new TinyDB(context);
        // Land record types come first: the details response matches the ids that SplitNumberList
        // returns against this list.
        getLandRecordType();
        getAllArrayValue();
        // Fills landOwnershipList, which the details response needs to turn ownership-reference
        // ids into titles.
        landOwnerList();
        initUI();
        // Only queues the request. The fields it fills are still empty when onCreate returns, and
        // they fill in later on the main thread.
        applicationProposalDetails(application_id);
        Log.e("landRecordList>>>>", "" + landRecordList.size());
        Log.e("landRecordList>", "" + landRecordList.toString());

    }

    /**
     * Copies the three lists stored in TinyDB into this instance's lists, casting each element to
     * its model type. It appends, so calling it twice would duplicate every entry.
     */
    private void getAllArrayValue() {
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
        ArrayList<Object> allOfficeObject = tinydb.getListObject(CommonContents.COMMON_OFFICELIST, OfficeModel.class);
        for (Object objs : allOfficeObject) {
            officeList.add((OfficeModel) objs);
        }
        Log.e("officeList>>>>", officeList.size() + "<<<");
        Log.e("officeList>>>>", officeList.toString() + "<<<");
    }

    /**
     * Binds every view of both layouts and loads the kalpurush font from assets; only the numeric
     * fields get that typeface. It must run before any response handler touches a view, since
     * those handlers assume the view fields are set.
     */
    private void initUI() {
        tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/kalpurush.ttf");
        btn_opinion = (Button) findViewById(R.id.btn_opinion);
        btn_opinion.setOnClickListener(this);
        btn_prostabpotro_khotiyan_wide_open = (Button) findViewById(R.id.btn_prostabpotro_khotiyan_wide_open);
        btn_prostabpotro_khotiyan_wide_open.setOnClickListener(this);
        txt_proposal_full_address = (TextView) findViewById(R.id.txt_proposal_full_address);
        txt_proposal_khotiyan_type = (TextView) findViewById(R.id.txt_proposal_khotiyan_type);
        txt_proposal_khotiyan_no = (TextView) findViewById(R.id.txt_proposal_khotiyan_no);
        txt_proposal_khotiyan_no.setTypeface(tf);
        txt_proposal_records_owner_name = (TextView) findViewById(R.id.txt_proposal_records_owner_name);
        txt_proposal_kotiyan_totals_land_amount = (TextView) findViewById(R.id.txt_proposal_kotiyan_totals_land_amount);
        txt_proposal_last_mutated_khatian_owner = (TextView) findViewById(R.id.txt_proposal_last_mutated_khatian_owner);
        txt_proposal_kotiyan_totals_land_amount.setTypeface(tf);

        txt_proposal_dag_no_from_application = (TextView) findViewById(R.id.txt_proposal_dag_no_from_application);
        txt_proposal_dag_no_from_application.setTypeface(tf);
        txt_proposal_land_types = (TextView) findViewById(R.id.txt_proposal_land_types);
        txt_proposal_land_dag_recorder_khatian = (TextView) findViewById(R.id.txt_proposal_land_dag_recorder_khatian);
        txt_proposal_land_dag_recorder_khatian.setTypeface(tf);
        txt_proposal_land_amount_mutated_khatian = (TextView) findViewById(R.id.txt_proposal_land_amount_mutated_khatian);

        txt_proposal_requested_land_amount = (TextView) findViewById(R.id.txt_proposal_requested_land_amount);
        txt_proposal_requested_land_amount.setTypeface(tf);
        txt_proposal_land_development_tax = (TextView) findViewById(R.id.txt_proposal_land_development_tax);
        txt_proposal_land_development_tax.setTypeface(tf);

        txt_proposal_land_amount = (TextView) findViewById(R.id.txt_proposal_land_amount);
        txt_proposal_land_amount.setTypeface(tf);
        txt_proposal_land_ownership_references = (TextView) findViewById(R.id.txt_proposal_land_ownership_references);
        txt_proposal_deed_no_and_deed_date = (TextView) findViewById(R.id.txt_proposal_deed_no_and_deed_date);
        txt_proposal_deed_no_and_deed_date.setTypeface(tf);
        txt_proposal_deed_description = (TextView) findViewById(R.id.txt_proposal_deed_description);
        txt_proposal_sub_register_office_name = (TextView) findViewById(R.id.txt_proposal_sub_register_office_name);
        txt_proposal_comments = (TextView) findViewById(R.id.txt_proposal_comments);
        txt_proposal_case_no = (TextView) findViewById(R.id.txt_proposal_case_no);
        txt_proposal_dist_name = (TextView) findViewById(R.id.txt_proposal_dist_name);
        txt_proposal_upozila_name = (TextView) findViewById(R.id.txt_proposal_upozila_name);
        txt_proposal_moza_name = (TextView) findViewById(R.id.txt_proposal_moza_name);
        txt_proposal_land_office = (TextView) findViewById(R.id.txt_proposal_land_office);
        txt_proposal_jel_no = (TextView) findViewById(R.id.txt_proposal_jel_no);
        txt_proposal_jel_no.setTypeface(tf);
        txt_proposal_true_false_value = (TextView) findViewById(R.id.txt_proposal_true_false_value);

        txt_title = (TextView) findViewById(R.id.txt_title);
        ll_lay_main = (LinearLayout) findViewById(R.id.ll_lay_main);
        ll_layout_text = (LinearLayout) findViewById(R.id.ll_layout_text);
        lin_below = (LinearLayout) findViewById(R.id.lin_below);
        // The cross area closes the wide layout the same way the cancel button does.
        rl_ac_land_proposal_include_cross = (RelativeLayout) findViewById(R.id.rl_ac_land_proposal_include_cross);
        rl_ac_land_proposal_include_cross.setOnClickListener(this);
        lin_lay_proposal_wide_layout = (LinearLayout) findViewById(R.id.lin_lay_proposal_wide_layout);

        // Two horizontal lists show the same comments: the compact one in the main layout and the
        // wide one with signatures.
        proposal_comment_horizontallistview = (HorizontalListView) findViewById(R.id.proposal_comment_horizontallistview);
        proposal_wide_comment_horizontallistview = (HorizontalListView) findViewById(R.id.proposal_wide_comment_horizontallistview);
        Log.e("officeList2", officeList2.size() + ">>");

        sv = (ScrollView) findViewById(R.id.scrollView);
        hsv = (HorizontalScrollView) findViewById(R.id.hscrll1);

        // Wide layout
        txt_wide_proposal_reg_case_no = (TextView) findViewById(R.id.txt_wide_proposal_reg_case_no);
        txt_wide_proposal_dist_name = (TextView) findViewById(R.id.txt_wide_proposal_dist_name);
        txt_wide_proposal_full_address = (TextView) findViewById(R.id.txt_wide_proposal_full_address);
        txt_wide_proposal_khotiyan_type = (TextView) findViewById(R.id.txt_wide_proposal_khotiyan_type);
        txt_wide_proposal_khotiyan_no = (TextView) findViewById(R.id.txt_wide_proposal_khotiyan_no);
        txt_wide_proposal_khotiyan_no.setTypeface(tf);
        txt_wide_proposal_records_owner_name = (TextView) findViewById(R.id.txt_wide_proposal_records_owner_name);
        txt_wide_proposal_kotiyan_totals_land_amount = (TextView) findViewById(R.id.txt_wide_proposal_kotiyan_totals_land_amount);
        txt_wide_proposal_kotiyan_totals_land_amount.setTypeface(tf);
        txt_wide_proposal_last_mutated_khatian_owner = (TextView) findViewById(R.id.txt_wide_proposal_last_mutated_khatian_owner);
        txt_wide_proposal_dag_no_from_application = (TextView) findViewById(R.id.txt_wide_proposal_dag_no_from_application);
        txt_wide_proposal_dag_no_from_application.setTypeface(tf);
        txt_wide_proposal_land_types = (TextView) findViewById(R.id.txt_wide_proposal_land_types);
        txt_wide_proposal_land_dag_recorder_khatian = (TextView) findViewById(R.id.txt_wide_proposal_land_dag_recorder_khatian);
        txt_wide_proposal_land_dag_recorder_khatian.setTypeface(tf);
        txt_wide_proposal_land_amount_mutated_khatian = (TextView) findViewById(R.id.txt_wide_proposal_land_amount_mutated_khatian);
        txt_wide_proposal_requested_land_amount = (TextView) findViewById(R.id.txt_wide_proposal_requested_land_amount);
        txt_wide_proposal_requested_land_amount.setTypeface(tf);
        txt_wide_proposal_land_amount = (TextView) findViewById(R.id.txt_wide_proposal_land_amount);
        txt_wide_proposal_land_amount.setTypeface(tf);
        txt_wide_proposal_land_development_tax = (TextView) findViewById(R.id.txt_wide_proposal_land_development_tax);
        txt_wide_proposal_land_ownership_references = (TextView) findViewById(R.id.txt_wide_proposal_land_ownership_references);
        txt_wide_proposal_deed_no_and_deed_date = (TextView) findViewById(R.id.txt_wide_proposal_deed_no_and_deed_date);
        txt_wide_proposal_deed_description = (TextView) findViewById(R.id.txt_wide_proposal_deed_description);
        txt_wide_proposal_sub_register_office_name = (TextView) findViewById(R.id.txt_wide_proposal_sub_register_office_name);
        txt_wide_proposal_comments = (TextView) findViewById(R.id.txt_wide_proposal_comments);
        txt_wide_proposal_true_false_value = (TextView) findViewById(R.id.txt_wide_proposal_true_false_value);

        btn_prop_wide_cancel = (Button) findViewById(R.id.btn_prop_wide_cancel);
        btn_prop_wide_cancel.setOnClickListener(this);
        btn_proposal_wide_opinion = (Button) findViewById(R.id.btn_proposal_wide_opinion);
        btn_proposal_wide_opinion.setOnClickListener(this);

    }

    /**
     * Reads the stored json_response user object through CommonTask and only logs it; nothing read
     * here reaches the screen.
     */
    public void getPropComments() {
        CommonTask.getUserObject(context, "json_response");
        Log.e("<<jsonObj", CommonTask.getUserObject(context, "json_response") + ">>");


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_opinion:
                openDialogOpinion();
                break;
            // Switches to the wide layout first and then copies the parsed fields into it. If the
            // details response has not arrived yet, the copied strings are still empty.
            case R.id.btn_prostabpotro_khotiyan_wide_open:
                proposalWideLayout();
                proposalDetailsView();
                break;
            case R.id.btn_prop_wide_cancel:
                proposalCloseLayout();
                break;
            // The wide layout has its own opinion button, which opens the same dialog as the
            // compact one.
            case R.id.btn_proposal_wide_opinion:
                openDialogOpinion();
                break;
            case R.id.rl_ac_land_proposal_include_cross:
                proposalCloseLayout();
                break;
        }
    }

    /**
     * Hides the compact layout and its lower bar, shows the wide layout, and slides it in from the
     * right.
     */
    private void proposalWideLayout() {
        ll_lay_main.setVisibility(View.GONE);
        lin_below.setVisibility(View.GONE);
        lin_lay_proposal_wide_layout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        lin_lay_proposal_wide_layout.setAnimation(anim);
    }

    /**
     * Reverses proposalWideLayout: the wide layout disappears at once while the compact layout
     * slides back in.
     */
    private void proposalCloseLayout() {
        lin_lay_proposal_wide_layout.setVisibility(View.GONE);
        lin_below.setVisibility(View.VISIBLE);
        ll_lay_main.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);
        ll_lay_main.setAnimation(anim);
    }

    /**
     * Rebuilds landOwnershipList from the preference JSON, whose data array holds objects with id
     * and name_bn. A JSONException stops the loop and keeps the entries read so far; only a stack
     * trace records it.
     */
    private void landOwnerList() {
        landOwnershipList = new ArrayList<>();
        String landOwnershipRef_list = CommonTask.getPreferences(getApplicationContext(), CommonContents.Get_landOwnershipReferences);
        Log.e("landOwnershipRef_list", "" + landOwnershipRef_list);

        try {
            JSONObject jsonObj = new JSONObject(landOwnershipRef_list);
            Log.e("landOwnershipRef_list", "" + jsonObj);
            JSONArray blogArray = jsonObj.getJSONArray("data");
            for (int i = 0; i < blogArray.length(); i++) {
                JSONObject jo = blogArray.getJSONObject(i);
                Log.e("getLandOwner", "" + jo);
                OfficeModel oModel = new OfficeModel();
                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                oModel.setTitle_bn(Utility.optStringNullCheck(jo, "name_bn"));
                landOwnershipList.add(oModel);
            }
            Log.e("landOwnerList", "" + landOwnershipList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the proposal for applicant_id under the stored user id, then fills the compact
     * layout key by key. A JSONException anywhere in the handler is swallowed, leaving every later
     * field unset, and network errors end silently with no message.
     */
    private void applicationProposalDetails(final String applicant_id) {
        Log.e("applicat_id", "" + application_id);
        // The path is the details endpoint, then the user id, a slash and the application id.
        String URL = Utility.BASE_URL + Utility.Common_Get_proposalDetailss + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + applicant_id;
        Log.e("applicationNoticeDetail", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            jsonObj = new JSONObject(response);
                            Log.e("caseProposalDetails", "" + jsonObj);

                            // A success value of false shows the no-data text and hides both the
                            // main layout and the lower bar; any other value is treated as data.
                            if (jsonObj.getString("success").equalsIgnoreCase("false")) {
                                ll_layout_text.setVisibility(View.VISIBLE);
                                ll_lay_main.setVisibility(View.GONE);
                                lin_below.setVisibility(View.GONE);
                            } else {
                                ll_lay_main.setVisibility(View.VISIBLE);
                                // Every later key is read from caseProposal_data; getJSONArray and
                                // getString throw when a key is absent, which ends the whole
                                // handler.
                                JSONObject caseProposalObj = jsonObj.getJSONObject("caseProposal_data");
                                Log.e("caseProposalObj", caseProposalObj + "");
                                // Assigns the static field directly, so the getProposalComments
                                // call on the next line already builds its URL with the new id;
                                // setProposal_id below writes the same value again.
                                proposal_id = Utility.optStringNullCheck(caseProposalObj, "proposal_id");
                                proposal_office_id = Utility.optStringNullCheck(caseProposalObj, "proposal_office_id");
                                getProposalComments();
                                Log.e("khotian_id", "" + proposal_id);
                                Log.e("proposal_office_id", "" + proposal_office_id);
                                setProposal_id(proposal_id);
                                // The office list and proposal_office_id go through
                                // CommonTask.get_common_value, and the result follows the land
                                // office label.
                                String officeValue = CommonTask.get_common_value(officeList, proposal_office_id);
                                txt_proposal_land_office.setText("ভূমি অফিস :  " + officeValue + "");

                                // Full address
                                JSONArray full_address_array = caseProposalObj.getJSONArray("applicant_name_full_address");
                                Log.e("full_address_array", full_address_array + "");
                                // Entries are numbered from one and separated by a blank line;
                                // only the last entry has no trailing break. Two entries give
                                // serial 1, ')', name, newline, address, a blank line, then serial
                                // 2 in the same form. Each serial passes through
                                // CommonTask.englisToBanglaConverting first.
                                if (full_address_array != null && full_address_array.length() > 0) {
                                    for (int i = 0; i < full_address_array.length(); i++) {
                                        JSONObject jo = full_address_array.getJSONObject(i);
                                        int serial_no = (i + 1);
                                        if (full_address_array.length() - 1 == i) {
                                            fulladdress = fulladdress + CommonTask.englisToBanglaConverting(String.valueOf(serial_no)) + ")" + Utility.optStringNullCheck(jo, "name") + "\n" + Utility.optStringNullCheck(jo, "address");
                                            Log.e("fulladdress", "" + fulladdress);
                                        } else {
                                            fulladdress = fulladdress + CommonTask.englisToBanglaConverting(String.valueOf(serial_no)) + ")" + Utility.optStringNullCheck(jo, "name") + "\n" + Utility.optStringNullCheck(jo, "address") + "\n\n";
                                            Log.e("fulladdress", "" + fulladdress + ">>");
                                        }
                                    }
                                }
                                txt_proposal_full_address.setText(fulladdress);
                                Log.e("full_fulladdress", "" + fulladdress);

                                // Record types arrive as one comma-separated string of ids. For
                                // '1,3', SplitNumberList gives [1, 3]; each id is matched against
                                // landRecordList and its Bangla name appended, following the order
                                // of the incoming ids.
                                String land_record_type = Utility.optStringNullCheck(caseProposalObj, "land_record_types");
                                Log.e("land_owner_ref", land_record_type + "");
                                ArrayList<Integer> numberList = SplitNumberList(land_record_type);
                                if (numberList != null && numberList.size() > 0) {
                                    for (int j = 0; j < numberList.size(); j++) {
                                        for (int i = 0; i < landRecordList.size(); i++) {
                                            if (Integer.parseInt(landRecordList.get(i).getId()) == numberList.get(j)) {
                                                // The separator depends on the id's place in
                                                // numberList, not on matches found. When the last id
                                                // has no match, the previous name keeps its trailing
                                                // newline, and an id that matches two stored entries
                                                // adds both names.
                                                if ((numberList.size() - 1) == j) {
                                                    land_ownership = land_ownership + landRecordList.get(i).getName_bn() + "";
                                                    Log.e("land_ownership", "" + land_ownership);
                                                } else {
                                                    land_ownership = land_ownership + landRecordList.get(i).getName_bn() + "\n";
                                                    Log.e("land_ownership>>", "" + land_ownership);
                                                }
                                            }
                                        }
                                    }
                                }
                                txt_proposal_khotiyan_type.setText(land_ownership);
                                // Khatian numbers are joined by single newlines, unlike most later
                                // arrays, which use a blank line between items.
                                JSONArray kotiyan_noArray = caseProposalObj.getJSONArray("khatian_no");
                                Log.e("kotiyan_noArray", kotiyan_noArray + "");
                                if (kotiyan_noArray != null && kotiyan_noArray.length() > 0) {
                                    for (int i = 0; i < kotiyan_noArray.length(); i++) {
                                        if (kotiyan_noArray.length() - 1 == i) {
                                            kotiyan_no = kotiyan_no + kotiyan_noArray.getString(i);
                                            Log.e("kotiyan_no", "" + kotiyan_no);
                                        } else {
                                            kotiyan_no = kotiyan_no + kotiyan_noArray.getString(i) + "\n";
                                            Log.e("kotiyan_no", "" + kotiyan_no + ">>");
                                        }
                                    }
                                }
                                txt_proposal_khotiyan_no.setText(kotiyan_no);

                                JSONArray land_owner_by_recordArray = caseProposalObj.getJSONArray("land_owner_by_record");
                                Log.e("land_owner_recordArray", land_owner_by_recordArray + "");
                                // Record owners use the same numbered name and address format as
                                // the applicant list above.
                                if (land_owner_by_recordArray != null && land_owner_by_recordArray.length() > 0) {
                                    for (int i = 0; i < land_owner_by_recordArray.length(); i++) {
                                        JSONObject jo = land_owner_by_recordArray.getJSONObject(i);
                                        int serial = (i + 1);
                                        if (land_owner_by_recordArray.length() - 1 == i) {
                                            land_owner_by_record = land_owner_by_record + CommonTask.englisToBanglaConverting(String.valueOf(serial)) + ")" + Utility.optStringNullCheck(jo, "name") + "\n" + Utility.optStringNullCheck(jo, "address");
                                            Log.e("kotiyan_no", "" + kotiyan_no);
                                        } else {
                                            land_owner_by_record = land_owner_by_record + CommonTask.englisToBanglaConverting(String.valueOf(serial)) + ")" + Utility.optStringNullCheck(jo, "name") + "\n" + Utility.optStringNullCheck(jo, "address") + "\n\n";
                                            Log.e("land_owner_by_record", "" + land_owner_by_record + ">>");
                                        }
                                    }
                                }
                                txt_proposal_records_owner_name.setText(land_owner_by_record);

                                // Joined with blank lines: ['a', 'b'] becomes a, an empty line,
                                // then b. A single item gets no break, and an empty array leaves
                                // the text empty.
                                JSONArray total_land_amount_khatianArray = caseProposalObj.getJSONArray("total_land_amount_in_khatian");
                                Log.e("land_amount_khatianArr", total_land_amount_khatianArray + "");
                                if (total_land_amount_khatianArray != null && total_land_amount_khatianArray.length() > 0) {
                                    for (int i = 0; i < total_land_amount_khatianArray.length(); i++) {
                                        if (total_land_amount_khatianArray.length() - 1 == i) {
                                            total_land_amount_khatian = total_land_amount_khatian + total_land_amount_khatianArray.getString(i);
                                            Log.e("total_land_amount", "" + total_land_amount_khatian);
                                        } else {
                                            total_land_amount_khatian = total_land_amount_khatian + total_land_amount_khatianArray.getString(i) + "\n\n";
                                            Log.e("total_land_amount_", "" + total_land_amount_khatian + ">>");
                                        }
                                    }
                                }
                                txt_proposal_kotiyan_totals_land_amount.setText(total_land_amount_khatian);

                                // The key may be absent, null or an array, so its string form is
                                // checked first. Only text that is non-empty and not the word null
                                // is read again as an array, and a value that is present but not
                                // an array makes getJSONArray throw.
                                String last_mutated_khatian = Utility.optStringNullCheck(caseProposalObj, "last_mutated_khatian_no");
                                Log.e("last_mutat_khati>>>", last_mutated_khatian + ">>");
                                if (last_mutated_khatian.equals("") || last_mutated_khatian.equals("null") || last_mutated_khatian.equals(null)) {
                                    Log.e("last_mutat_khat>", last_mutated_khatian + "");
                                } else {
                                    JSONArray last_mutated_khatian_noArray = caseProposalObj.getJSONArray("last_mutated_khatian_no");
                                    Log.e("last_mutated_khanoArray", last_mutated_khatian_noArray + "");
                                    if (last_mutated_khatian_noArray != null && last_mutated_khatian_noArray.length() > 0) {
                                        for (int i = 0; i < last_mutated_khatian_noArray.length(); i++) {
                                            if (last_mutated_khatian_noArray.length() - 1 == i) {
                                                last_mutated_khatian_no = last_mutated_khatian_no + last_mutated_khatian_noArray.getString(i);
                                                Log.e("last_mutated_khatian_no", "" + last_mutated_khatian_no);
                                            } else {
                                                last_mutated_khatian_no = last_mutated_khatian_no + last_mutated_khatian_noArray.getString(i) + "\n\n";
                                                Log.e("last_mutated_khatian_no", "" + last_mutated_khatian_no + ">>");
                                            }
                                        }
                                    }
                                }

                                String last_mut_khatian_owner = Utility.optStringNullCheck(caseProposalObj, "last_mutated_khatian_owner");
                                Log.e("last_mutated_khat_owner", last_mut_khatian_owner + "");
                                if (last_mut_khatian_owner.equals("") || last_mut_khatian_owner.equals("null") || last_mut_khatian_owner.equals(null)) {
                                } else {
                                    JSONArray last_mutated_khatian_ownerAr = caseProposalObj.getJSONArray("last_mutated_khatian_owner");
                                    Log.e("last_mutated_array", last_mutated_khatian_ownerAr + "");
                                    // An empty array simply runs zero iterations, so this branch
                                    // needs no length check.
                                    if (last_mutated_khatian_ownerAr != null) {
                                        for (int i = 0; i < last_mutated_khatian_ownerAr.length(); i++) {
                                            if (last_mutated_khatian_ownerAr.length() - 1 == i) {
                                                last_mutated_khatian_owner = last_mutated_khatian_owner + last_mutated_khatian_ownerAr.getString(i);
                                                Log.e("last_mutkhatian_owner", "" + last_mutated_khatian_owner);
                                            } else {
                                                last_mutated_khatian_owner = last_mutated_khatian_owner + last_mutated_khatian_ownerAr.getString(i) + "\n\n";
                                                Log.e("last_mut_khatian_owner", "" + last_mutated_khatian_owner + ">>");
                                            }
                                        }
                                    }
                                }
                                // Number and owner share one view: numbers '10' and owner 'X' give
                                // 10, a newline, then X. When both were skipped, the text is a
                                // lone newline.
                                txt_proposal_last_mutated_khatian_owner.setText(last_mutated_khatian_no + "\n" + last_mutated_khatian_owner);

                                // Dag numbers are required: a missing key throws and ends the
                                // handler here.
                                JSONArray dag_no_from_applicationArray = caseProposalObj.getJSONArray("dag_no_from_application");
                                Log.e("dag_no_from_appli", dag_no_from_applicationArray + "");
                                if (dag_no_from_applicationArray != null && dag_no_from_applicationArray.length() > 0) {
                                    for (int i = 0; i < dag_no_from_applicationArray.length(); i++) {
                                        if (dag_no_from_applicationArray.length() - 1 == i) {
                                            dag_no_from_application = dag_no_from_application + dag_no_from_applicationArray.getString(i);
                                            Log.e("dag_no_from_application", "" + dag_no_from_application);
                                        } else {
                                            dag_no_from_application = dag_no_from_application + dag_no_from_applicationArray.getString(i) + "\n\n";
                                            Log.e("dag_no_from_application", "" + dag_no_from_application + ">>");
                                        }
                                    }
                                }
                                txt_proposal_dag_no_from_application.setText(dag_no_from_application);

                                JSONArray land_typesArray = caseProposalObj.getJSONArray("land_types");
                                Log.e("land_typesArray", land_typesArray + "");
                                if (land_typesArray != null && land_typesArray.length() > 0) {
                                    for (int k = 0; k < land_typesArray.length(); k++) {
                                        if ((land_typesArray.length() - 1) == k) {
                                            land_types = land_types + land_typesArray.getString(k);
                                            Log.e("land_types", "" + land_types);
                                        } else {
                                            land_types = land_types + land_typesArray.getString(k) + "\n\n";
                                            Log.e("land_types", "" + land_types + ">>");
                                        }
                                    }
                                }
                                txt_proposal_land_types.setText(land_types);

                                JSONArray land_amount_on_dagArray = caseProposalObj.getJSONArray("land_amount_on_dag_at_recorder_khatian");
                                Log.e("land_amount_on_dagArray", land_amount_on_dagArray + "");
                                if (land_amount_on_dagArray != null && land_amount_on_dagArray.length() > 0) {
                                    for (int k = 0; k < land_amount_on_dagArray.length(); k++) {
                                        if ((land_amount_on_dagArray.length() - 1) == k) {
                                            land_amount_on_dag = land_amount_on_dag + land_amount_on_dagArray.getString(k);
                                            Log.e("land_amount_on_dag", "" + land_amount_on_dag);
                                        } else {
                                            land_amount_on_dag = land_amount_on_dag + land_amount_on_dagArray.getString(k) + "\n\n";
                                            Log.e("land_amount_on_dag", "" + land_amount_on_dag + ">>");
                                        }
                                    }
                                }
                                txt_proposal_land_dag_recorder_khatian.setText(land_amount_on_dag);

                                // Checked as text first, against empty text and '[]', which is how
                                // an empty JSON array prints; only other values are re-read as an
                                // array.
                                String land_dag_mutated_khatian = Utility.optStringNullCheck(caseProposalObj, "land_amount_on_dag_at_mutated_khatian");
                                Log.e("landdag_mutated_khatian", land_dag_mutated_khatian + "");
                                if (land_dag_mutated_khatian.equals("") || land_dag_mutated_khatian.equals(null) || land_dag_mutated_khatian.equals("[]")) {
                                } else {
                                    JSONArray land_amount_mutated_khatianArray = caseProposalObj.getJSONArray("land_amount_on_dag_at_mutated_khatian");
                                    Log.e("land_amount_mutated_k", land_amount_mutated_khatianArray + "");
                                    if (land_amount_mutated_khatianArray != null && land_amount_mutated_khatianArray.length() > 0) {
                                        for (int k = 0; k < land_amount_mutated_khatianArray.length(); k++) {
                                            if ((land_amount_mutated_khatianArray.length() - 1) == k) {
                                                land_amount_dag_mutated_khatian = land_amount_dag_mutated_khatian + land_amount_mutated_khatianArray.getString(k);
                                                Log.e("land_amt_dag_mu_khatian", "" + land_amount_dag_mutated_khatian);
                                            } else {
                                                land_amount_dag_mutated_khatian = land_amount_dag_mutated_khatian + land_amount_mutated_khatianArray.getString(k) + "\n\n";
                                                Log.e("land_amt_dag_mu_khatian", "" + land_amount_dag_mutated_khatian + ">>");
                                            }
                                        }
                                    }
                                }
                                txt_proposal_land_amount_mutated_khatian.setText(land_amount_dag_mutated_khatian);

                                // The requested amounts are joined with blank lines, like the
                                // other amount arrays.
                                JSONArray requested_land_amountArray = caseProposalObj.getJSONArray("requested_land_amount");
                                Log.e("requested_land_amount", requested_land_amountArray + "");
                                if (requested_land_amountArray != null && requested_land_amountArray.length() > 0) {
                                    for (int k = 0; k < requested_land_amountArray.length(); k++) {
                                        if ((requested_land_amountArray.length() - 1) == k) {
                                            requested_land_amount = requested_land_amount + requested_land_amountArray.getString(k);
                                            Log.e("requested_land_amount", "" + requested_land_amount);
                                        } else {
                                            requested_land_amount = requested_land_amount + requested_land_amountArray.getString(k) + "\n\n";
                                            Log.e("requested_land_amount", "" + requested_land_amount + ">>");
                                        }
                                    }
                                }
                                txt_proposal_requested_land_amount.setText(requested_land_amount);

                                // Each element is an ownership-reference id. It is shown as its
                                // title from landOwnershipList through
                                // CommonTask.get_common_value, and the titles are joined with
                                // blank lines.
                                JSONArray land_ownership_refArray = caseProposalObj.getJSONArray("land_ownership_references");
                                Log.e("land_ownership_refArray", land_ownership_refArray + "");
                                if (land_ownership_refArray != null && land_ownership_refArray.length() > 0) {
                                    for (int m = 0; m < land_ownership_refArray.length(); m++) {
                                        String land_ownership_title = CommonTask.get_common_value(landOwnershipList, (land_ownership_refArray.getString(m)));
                                        Log.e("land_ownership_Array", land_ownership_title + "");
                                        if (land_ownership_refArray.length() - 1 == m) {
                                            land_ownership_ref = land_ownership_ref + land_ownership_title + "";
                                            Log.e("land_ownership_ref", "" + land_ownership_ref);
                                        } else {
                                            land_ownership_ref = land_ownership_ref + land_ownership_title + "\n\n";
                                            Log.e("land_ownership_ref", "" + land_ownership_ref + ">>");
                                        }
                                    }
                                }
                                txt_proposal_land_ownership_references.setText(land_ownership_ref);

                                // Deed numbers and dates are parallel arrays read by the same
                                // index. A date array shorter than the number array makes
                                // getString throw JSONException, which ends the handler before the
                                // deed text is set.
                                List< DagAandDeedModel> dagAandDeedModelList = new ArrayList<>();
                                DagAandDeedModel dagAandDeedModel = null;
                                JSONArray deed_noArray = caseProposalObj.getJSONArray("deed_no");
                                JSONArray deed_dateArray = caseProposalObj.getJSONArray("deed_date");

                                for(int m = 0; m<deed_noArray.length(); m++){
                                    // When both elements hold commas and split into equal counts,
                                    // the pairs are expanded: '12,34' with 'dA,dB' gives (12, dA)
                                    // and (34, dB). Unequal counts, or commas in only one of the
                                    // two, keep the element as one pair of whole strings.
                                    if(deed_noArray.getString(m).contains(",") && deed_dateArray.getString(m).contains(",")){

                                        // String.split drops trailing empty strings, so '12,34,'
                                        // yields two items, and its count is compared as two.
                                        List<String> deedList = Arrays.asList(deed_noArray.getString(m).split(","));
                                        List<String> dateList = Arrays.asList(deed_dateArray.getString(m).split(","));

                                        if(deedList.size() != dateList.size()){
                                            dagAandDeedModel = new DagAandDeedModel();

                                            dagAandDeedModel.setDeed_no(deed_noArray.getString(m));
                                            dagAandDeedModel.setDeed_date(deed_dateArray.getString(m));
                                            dagAandDeedModelList.add(dagAandDeedModel);
                                        }else{

                                            for(int j = 0; j<deedList.size(); j++){
                                                dagAandDeedModel = new DagAandDeedModel();

                                                dagAandDeedModel.setDeed_no(deedList.get(j));
                                                dagAandDeedModel.setDeed_date(dateList.get(j));
                                                dagAandDeedModelList.add(dagAandDeedModel);
                                            }
                                        }
                                    }else{
                                        dagAandDeedModel = new DagAandDeedModel();
                                        dagAandDeedModel.setDeed_no(deed_noArray.getString(m));
                                        dagAandDeedModel.setDeed_date(deed_dateArray.getString(m));
                                        dagAandDeedModelList.add(dagAandDeedModel);
                                    }
                                }

                                Log.e("dagAandDeedModelList", "" + dagAandDeedModelList.size());
                                // For (12, dA) and (34, dB) the text is 12, dashes, dA, a blank
                                // line, 34, dashes, dB and a final blank line; every pair,
                                // including the last, ends in a blank line.
                                for (int m = 0; m < dagAandDeedModelList.size(); m++) {
                                    commonStr += dagAandDeedModelList.get(m).getDeed_no() + "\n-----\n" + dagAandDeedModelList.get(m).getDeed_date() + "\n\n";
                                }

                                txt_proposal_deed_no_and_deed_date.setText(commonStr);

                                // The deed description, case comments and land development tax are
                                // single strings shown as they arrive.
                                deed_description = Utility.optStringNullCheck(caseProposalObj, "deed_description");
                                Log.e("deedDescription", deed_description + "");
                                txt_proposal_deed_description.setText(deed_description);

                                JSONArray sub_register_officeArray = caseProposalObj.getJSONArray("sub_register_office_name");
                                Log.e("sub_reg_offfice", sub_register_officeArray + "");
                                if (sub_register_officeArray != null && sub_register_officeArray.length() > 0) {
                                    for (int m = 0; m < sub_register_officeArray.length(); m++) {
                                        if (sub_register_officeArray.length() - 1 == m) {
                                            sub_reg_offfice = sub_reg_offfice + sub_register_officeArray.getString(m);
                                            Log.e("sub_reg_offfice", "" + sub_reg_offfice);
                                        } else {
                                            sub_reg_offfice = sub_reg_offfice + sub_register_officeArray.getString(m) + "\n\n";
                                            Log.e("sub_reg_offfice", "" + sub_reg_offfice + ">>");
                                        }
                                    }
                                }
                                txt_proposal_sub_register_office_name.setText(sub_reg_offfice);

                                comments = Utility.optStringNullCheck(caseProposalObj, "comments");
                                txt_proposal_comments.setText(comments);
                                Log.e("comments", "" + comments);

                                // Eleven flag keys are read as strings. Each one shows হ্যাঁ (yes)
                                // when it equals true and না (no) when it equals false; the
                                // comparison is case-sensitive, so True, null or anything else
                                // gives empty text.
                                is_2_and_3_field_ok = Utility.optStringNullCheck(caseProposalObj, "is_2_and_3_field_ok");
                                Log.e("is_2_and_3_field_ok", ""+is_2_and_3_field_ok);

                                is_applicant_proposed_possession =Utility.optStringNullCheck(caseProposalObj, "is_applicant_proposed_land_under_possession");
                                Log.e("is_applicant_prop_poss", ""+is_applicant_proposed_possession);

                                is_any_part_owner_applicant = Utility.optStringNullCheck(caseProposalObj, "is_any_part_owner_applicant");
                                is_any_objection = Utility.optStringNullCheck(caseProposalObj, "is_any_objection");
                                details_if_documents_presented = Utility.optStringNullCheck(caseProposalObj, "details_if_documents_presented");
                                accountable_revenue_sharing_proposal = Utility.optStringNullCheck(caseProposalObj, "accountable_revenue_sharing_proposal");
                                whether_the_land_can_be_assembled = Utility.optStringNullCheck(caseProposalObj, "whether_the_land_can_be_assembled");
                                any_owing_left = Utility.optStringNullCheck(caseProposalObj, "is_any_owing_left");
                                how_much_transfed_proposed =  Utility.optStringNullCheck(caseProposalObj, "how_much_transfed_proposed");
                                how_much_tax_proposed =  Utility.optStringNullCheck(caseProposalObj, "how_much_tax_proposed");
                                is_proposed_land_vested =  Utility.optStringNullCheck(caseProposalObj, "is_proposed_land_vested");

                                // The label locals start empty, so an unrecognised flag leaves its
                                // answer line blank in the question block.
                                String is_2_and_3_field="";
                                String is_applicant_proposed="";
                                String is_owner_applicant="";
                                String isAny_objection="";
                                String if_documents="";
                                String accountable_revenue="";
                                String whether_land="";
                                String is_any_owing_left="";
                                String how_much_transfed="";
                                String how_much_tax="";
                                String is_proposed_land="";

                                if(is_2_and_3_field_ok.equals("true")){
                                    is_2_and_3_field="হ্যাঁ";
                                }else if(is_2_and_3_field_ok.equals("false")){
                                    is_2_and_3_field="না";
                                }

                                if(is_applicant_proposed_possession.equals("true")){
                                    is_applicant_proposed="হ্যাঁ";
                                }else if(is_applicant_proposed_possession.equals("false")){
                                    is_applicant_proposed="না";
                                }

                                if(is_any_part_owner_applicant.equals("true")){
                                    is_owner_applicant="হ্যাঁ";
                                }else if(is_any_part_owner_applicant.equals("false")){
                                    is_owner_applicant="না";
                                }

                                if(is_any_objection.equals("true")){
                                    isAny_objection="হ্যাঁ";
                                }else if(is_any_objection.equals("false")){
                                    isAny_objection="না";
                                }else{
                                    is_any_objection="";
                                }

                                if(details_if_documents_presented.equals("true")){
                                   if_documents="হ্যাঁ";
                                }else if(details_if_documents_presented.equals("false")){
                                    if_documents="না";
                                }

                                if(accountable_revenue_sharing_proposal.equals("true")){
                                    accountable_revenue="হ্যাঁ";
                                }else if(accountable_revenue_sharing_proposal.equals("false")){
                                    accountable_revenue="না";
                                }

                                if(whether_the_land_can_be_assembled.equals("true")){
                                    whether_land="হ্যাঁ";
                                }else if(whether_the_land_can_be_assembled.equals("false")){
                                    whether_land="না";
                                }

                                if(any_owing_left.equals("true")){
                                    is_any_owing_left="হ্যাঁ";
                                }else if(any_owing_left.equals("false")){
                                    is_any_owing_left="না";
                                }

                                if(how_much_transfed_proposed.equals("true")){
                                    how_much_transfed="হ্যাঁ";
                                }else if(how_much_transfed_proposed.equals("false")){
                                    how_much_transfed="না";
                                }

                                if(how_much_tax_proposed.equals("true")){
                                    how_much_tax="হ্যাঁ";
                                }else if(how_much_tax_proposed.equals("false")){
                                    how_much_tax="না";
                                }

                                if(is_proposed_land_vested.equals("true")){
                                    is_proposed_land="হ্যাঁ";
                                }else if(is_proposed_land_vested.equals("false")){
                                    is_proposed_land="না";
                                }

                                // The question texts are fixed and only the answers vary. Every
                                // question and answer is followed by a newline except the last
                                // answer, so a blank answer shows as an empty line under its
                                // question.
                                proposal_true_false_value = "ক। ২ ও ৩ ঘরের বিবরণ নির্ভুল কি না? "+"\n"+is_2_and_3_field+"\n" +
                                        "খ। দরখাস্তকারীর প্রস্তাবিত জমি প্রজার দখলে আছে কি না?"+"\n"+is_applicant_proposed+ "\n" +
                                        "গ। দরখাস্তকারীর শরিক আছে কি না এবং থাকলে তার নাম ও ঠিকানা।"+" "+"\n"+is_owner_applicant+"\n" +
                                        "ঘ। কোন ব্যক্তির কোন আপত্তি আছে কিনা এবং থাকলে তার বিবরণ।"+"\n"+isAny_objection + "\n"+
                                        "ঙ। দলিল পত্র উপস্থিত করা হলে তার বিবরণ।"+"\n"+ if_documents + "\n" +
                                        "চ। দরখাস্ত যদি কোন জোতের খরচ বাবদ হয় তা হলে খাজনা ভাগ করার প্রস্তাব সম্বন্ধে কৈফিয়ত।"+"\n"+ accountable_revenue+"\n" +
                                        "ছ। ঐ জমি আর কোন জোতের সাথে একত্র করা যায় কি না?"+"\n" + whether_land+"\n" +
                                        "জ। বকেয়া বাকি আছে কি না?"+"\n"+ is_any_owing_left + "\n" +
                                        "ঝ। কত হস্তান্তর ফি প্রস্তাব করা হচ্ছে?"+"\n" + how_much_transfed +"\n"+
                                        "ঞ। কত খাজনা প্রস্তাব করা হচ্ছে এবং কেন?"+"\n" +how_much_tax+"\n" +
                                        "ট। প্রস্তাবিত জমি অর্পিত ও অনাগরীর সম্পত্তির তালিকাভুক্ত কি না?"+"\n"+is_proposed_land;


                                txt_proposal_true_false_value.setText(proposal_true_false_value);

                                // Case number, proposal number and location names go into fields
                                // because proposalDetailsView repeats them in the wide layout.
                                case_no_Obj = Utility.optStringNullCheck(caseProposalObj, "application_case_no");
                                proposal_no = Utility.optStringNullCheck(caseProposalObj,"proposal_no");
                                mouja_name_Obj = Utility.optStringNullCheck(caseProposalObj, "application_mouja_name");
                                jl_no_Obj = Utility.optStringNullCheck(caseProposalObj, "application_jl_no");
                                // The JL number shown is CommonTask.getDglrCode applied to the raw
                                // value; proposalDetailsView computes it again from jl_no_Obj.
                                String jl_no = CommonTask.getDglrCode(jl_no_Obj);
                                upazila_name_Obj = Utility.optStringNullCheck(caseProposalObj, "application_upazila_name");
                                String districtName = Utility.optStringNullCheck(caseProposalObj, "application_district_name");
                                // Every whitespace character is removed, including inner spaces:
                                // 'A B ' becomes 'AB'.
                                district_name_Obj =  districtName.replaceAll("\\s", "");

                                txt_proposal_dist_name.setText("জেলা :"+ district_name_Obj);
                                txt_proposal_upozila_name.setText("উপজেলা/থানা :" + upazila_name_Obj);
                                txt_proposal_moza_name.setText("মৌজা : " + mouja_name_Obj);
                                txt_proposal_jel_no.setText("জে.এল নং :"+jl_no + "");
                                // The case line carries two numbers: application_case_no under the
                                // upazila register label and proposal_no under the union register
                                // label, on separate lines.
                                txt_proposal_case_no.setText("উপজেলা ভূমি অফিসের রেজিস্টারের কেস নং- "+ case_no_Obj +"\nইউনিয়ন ভূমি অফিসের রেজিস্টারের কেস নং- "+ proposal_no+"" );

                                Log.e("case_no_Obj", case_no_Obj + "");
                                Log.e("mouja_name_Obj", mouja_name_Obj + "");
                                Log.e("jl_no_Obj", jl_no_Obj + "");
                                Log.e("jl_no_value", jl_no_value + "");
                                Log.e("upazila_name_Obj", upazila_name_Obj + "");
                                Log.e("district_name_Obj", district_name_Obj + "");


                                // Checked as text first, like the khatian fields: empty text, the
                                // word null and '[]' all leave proposed_land_amount empty.
                                String proposed_landamount = Utility.optStringNullCheck(caseProposalObj, "proposed_land_amount");
                                Log.e("landdag_mutated_khatian", land_dag_mutated_khatian + "");
                                if (proposed_landamount.equals("") || proposed_landamount.equals(null) || proposed_landamount.equals("null") || proposed_landamount.equals("[]")) {
                                } else {
                                    JSONArray proposed_land_amtArray = caseProposalObj.getJSONArray("proposed_land_amount");
                                    Log.e("proposed_land_amtArray", proposed_land_amtArray + "");
                                    if (proposed_land_amtArray != null && proposed_land_amtArray.length() > 0) {
                                        for (int m = 0; m < proposed_land_amtArray.length(); m++) {
                                            if ((proposed_land_amtArray.length() - 1) == m) {
                                                proposed_land_amount = proposed_land_amount + proposed_land_amtArray.getString(m);
                                                Log.e("proposed_land_amount", "" + proposed_land_amount);
                                            } else {
                                                proposed_land_amount = proposed_land_amount + proposed_land_amtArray.getString(m) + "\n\n";
                                                Log.e("proposed_land_amount", "" + proposed_land_amount + ">>");
                                            }
                                        }
                                    }
                                }
                                txt_proposal_land_amount.setText(proposed_land_amount);

                                // Read as one string, not an array, and shown unchanged.
                                land_development_tax = Utility.optStringNullCheck(caseProposalObj, "proposed_land_development_tax");
                                Log.e("land_taxArray", "" + land_development_tax);
                                txt_proposal_land_development_tax.setText(land_development_tax);
                            }
                        } catch (JSONException ex) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            // Each request sends the stored user token as a bearer Authorization header; the same
            // header code repeats in every request below.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        // Every call of this method goes through the app's one request queue.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Copies the parsed fields into the wide layout and fetches nothing, so it shows only what the
     * details response has already set. District, upazila, mouza and JL number share one spaced
     * line here, where the compact layout uses four views.
     */
    private void proposalDetailsView(){

        // This local shadows the jl_no_value field and is recomputed from jl_no_Obj.
        String jl_no_value  = CommonTask.getDglrCode(jl_no_Obj);
        txt_wide_proposal_reg_case_no.setText("উপজেলা ভূমি অফিসের রেজিস্টারের কেস নং- "+ case_no_Obj +"\nইউনিয়ন ভূমি অফিসের রেজিস্টারের কেস নং- "+ proposal_no+"" );
        txt_wide_proposal_dist_name.setText("জেলা :"+ district_name_Obj+"     উপজেলা/থানা :" + upazila_name_Obj +"     মৌজা : " + mouja_name_Obj+"     জে.এল নং :"+jl_no_value);
        txt_wide_proposal_full_address.setText(fulladdress);
        txt_wide_proposal_khotiyan_type.setText(land_ownership);
        txt_wide_proposal_khotiyan_no.setText(kotiyan_no);
        txt_wide_proposal_records_owner_name.setText(land_owner_by_record);
        txt_wide_proposal_kotiyan_totals_land_amount.setText(total_land_amount_khatian);
        txt_wide_proposal_last_mutated_khatian_owner.setText(last_mutated_khatian_no + "\n" + last_mutated_khatian_owner);
        txt_wide_proposal_dag_no_from_application.setText(dag_no_from_application);
        txt_wide_proposal_land_types.setText(land_types);
        txt_wide_proposal_requested_land_amount.setText(requested_land_amount);
        txt_wide_proposal_land_dag_recorder_khatian.setText(land_amount_on_dag);
        txt_wide_proposal_land_amount_mutated_khatian.setText(land_amount_dag_mutated_khatian);
        txt_wide_proposal_land_amount.setText(proposed_land_amount);
        txt_wide_proposal_land_development_tax.setText(land_development_tax);
        txt_wide_proposal_land_ownership_references.setText(land_ownership_ref);
        txt_wide_proposal_deed_no_and_deed_date.setText(commonStr);
        txt_wide_proposal_deed_description.setText(deed_description);
        txt_wide_proposal_sub_register_office_name.setText(sub_reg_offfice);
        txt_wide_proposal_comments.setText(comments);
        txt_wide_proposal_true_false_value.setText(proposal_true_false_value);
    }

    /**
     * The home arrow finishes the screen with a slide to the right; any other item goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Adapter for compact comment rows. Besides filling rows it changes activity state: every
     * bound row toggles btn_opinion and sets the edit, delete and sign actions for its own
     * position.
     */
    private class ProposalCommentAdapter extends ArrayAdapter<ProposalCommentsModel> {
        List<ProposalCommentsModel> pCommentArray = new ArrayList<>();
        Context context;
        ProposalCommentsModel commentsModel;

        /**
         * Keeps its own reference to the list passed in. getView reads rows through that reference
         * while getCount comes from ArrayAdapter, and both rely on it being the same list.
         */
        public ProposalCommentAdapter(Context context, List<ProposalCommentsModel> pCommentArray) {
            super(context, R.layout.row_proposal_comments, pCommentArray);
            this.pCommentArray = pCommentArray;
            this.context = context;
        }

        @Override
        public int getCount() {
            return super.getCount();

        }

        /**
         * Reuses a row view through its ViewHolder tag, then rebinds text and every listener for
         * the current position, so a recycled row never acts on an earlier comment.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            commentsModel = pCommentArray.get(position);
            final ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_proposal_comments, null);
                viewHolder = new ViewHolder();
                viewHolder.row_proposal_comments = (TextView) convertView.findViewById(R.id.row_proposal_comments);
                viewHolder.row_proposal_comments_name = (TextView) convertView.findViewById(R.id.row_proposal_comments_name);
                viewHolder.lil_prostab_comment_delete = (LinearLayout) convertView.findViewById(R.id.lil_prostab_comment_delete);
                viewHolder.lil_prostab_comment_edit = (LinearLayout) convertView.findViewById(R.id.lil_prostab_comment_edit);
                viewHolder.lin_prostab_img_signature = (LinearLayout) convertView.findViewById(R.id.lin_prostab_img_signature);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ProposalCommentsModel cModel = pCommentArray.get(position);

            // Hides the opinion button when this row's comment belongs to the current user and
            // shows it otherwise. Every bound row writes the same button, so it ends in the state
            // set by the last row bound.
            if (cModel.getUser_id().equalsIgnoreCase(CommonTask.getPreferences(context, CommonContents.USER_ID))) {
                btn_opinion.setVisibility(View.GONE);
            } else {
                btn_opinion.setVisibility(View.VISIBLE);
            }
            if (position < pCommentArray.size()) {
                Log.e("getUser_id", commentsModel.getUser_id() + "");
                // Edit, delete and sign are offered only on the AC land user's own unsigned comment
                if (CommonTask.getPreferences(context, CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)
                        && cModel.getUser_id().equalsIgnoreCase(CommonTask.getPreferences(context, CommonContents.USER_ID))
                        && (cModel.getSignature().equalsIgnoreCase("") || cModel.getSignature().equalsIgnoreCase("null"))) {
                    // The edit, delete and sign controls are shown or hidden together; the
                    // condition above decides all three at once.
                    viewHolder.lin_prostab_img_signature.setVisibility(View.VISIBLE);
                    viewHolder.lil_prostab_comment_delete.setVisibility(View.VISIBLE);
                    viewHolder.lil_prostab_comment_edit.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lin_prostab_img_signature.setVisibility(View.GONE);
                    viewHolder.lil_prostab_comment_delete.setVisibility(View.GONE);
                    viewHolder.lil_prostab_comment_edit.setVisibility(View.GONE);
                }

                // The upper text is the commenter line built in getProposalComments; the lower one
                // is the comment itself.
                viewHolder.row_proposal_comments.setText(commentsModel.getUserAllValue());
                viewHolder.row_proposal_comments_name.setText(commentsModel.getComment());

                viewHolder.lil_prostab_comment_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Deletion needs a yes in a confirm dialog that cannot be cancelled by
                        // back or outside touches; no just closes it.
                        new AlertDialog.Builder(OrderProstabPotroActivity.this)
                                .setTitle("মন্তব্য")
                                .setMessage("আপনি কি এই মন্তব্য মুছে ফেলতে চান?")
                                .setCancelable(false)
                                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The comment is looked up by position when yes is
                                        // pressed, and its id is sent together with the stored
                                        // user id.
                                        proposalCommentDelete(CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID), pCommentArray.get(position).getId());
                                        dialogInterface.cancel();
                               }
                                })
                                .setNegativeButton("না", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .create()
                                .show();
                    }
                });

                viewHolder.lil_prostab_comment_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the edit dialog with this row's text, comment id and case proposal
                        // id; the id is checked only when the dialog is submitted.
                        String comment = pCommentArray.get(position).getComment();
                        String proposal_id = pCommentArray.get(position).getCase_proposal_id();
                        Log.e("khotian_id", proposal_id + ">>>");
                        Log.e("comment", comment + ">>>");
                        Log.e("comment_id", pCommentArray.get(position).getId() + ">>>");
                        editDialogOpinion(pCommentArray.get(position).getComment(), pCommentArray.get(position).getId(), proposal_id);
                    }
                });
                viewHolder.lin_prostab_img_signature.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the signature dialog for this comment's proposal. The list is
                        // redrawn right away, before any signature has been sent.
                        signatureOpenDialog(pCommentArray.get(position).getCase_proposal_id(), pCommentArray.get(position).getSignature());
                        proposalCommentAdapter.notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches the row's views so that findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            TextView row_proposal_comments;
            TextView row_proposal_comments_name;
            TextView row_txt_name;
            LinearLayout lil_prostab_comment_delete, lil_prostab_comment_edit, lin_prostab_img_signature;
        }
    }

    /**
     * Adapter for wide comment rows over the same list. Each row shows the signature date, the
     * commenter line, the comment and a signature image decoded from Base64 through ImageBase64.
     */
    private class WideProposalCommentAdapter extends ArrayAdapter<ProposalCommentsModel> {
        List<ProposalCommentsModel> pCommentArray = new ArrayList<>();
        Context context;
        ProposalCommentsModel commentsModel;

        public WideProposalCommentAdapter(Context context, List<ProposalCommentsModel> pCommentArray) {
            super(context, R.layout.row_wide_proposal_comments, pCommentArray);
            this.pCommentArray = pCommentArray;
            this.context = context;
        }

        @Override
        public int getCount() {
            return super.getCount();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            commentsModel = pCommentArray.get(position);
            final ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_wide_proposal_comments, null);
                viewHolder = new ViewHolder();
                viewHolder.row_proposal_comments = (TextView) convertView.findViewById(R.id.row_proposal_comments);
                viewHolder.row_proposal_comments_name = (TextView) convertView.findViewById(R.id.row_proposal_comments_name);
                viewHolder.proposal_user_sign_img_upload = (ImageView) convertView.findViewById(R.id.proposal_user_sign_img_upload);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ProposalCommentsModel cModel = pCommentArray.get(position);

            // Applies the same per-row toggle as the compact adapter to the wide opinion button;
            // the last row bound decides its state.
            if (cModel.getUser_id().equalsIgnoreCase(CommonTask.getPreferences(context, CommonContents.USER_ID))) {
                btn_proposal_wide_opinion.setVisibility(View.GONE);
            } else {
                btn_proposal_wide_opinion.setVisibility(View.VISIBLE);
            }
            if (position < pCommentArray.size()) {
                Log.e("getUser_id", commentsModel.getUser_id() + "");
                if (CommonTask.getPreferences(context, CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                    if (cModel.getUser_id().equalsIgnoreCase(CommonTask.getPreferences(context, CommonContents.USER_ID))) {

                        if (!cModel.getSignature().equalsIgnoreCase("") && cModel.getSignature().equalsIgnoreCase("null")) {

                        }
                    }

                } else {
                }
                Log.e("getSignature_date", commentsModel.getSignature_date() + "");
                // The date comes first, then a blank line, then the commenter line; the date was
                // already reformatted when the list was parsed.
                viewHolder.row_proposal_comments.setText(commentsModel.getSignature_date() + "\n\n" + commentsModel.getUserAllValue());
                viewHolder.row_proposal_comments_name.setText(commentsModel.getComment());
                // The signature text holds only the part after the first comma, as trimmed in
                // getProposalComments, and it is decoded on every bind.
                Bitmap bitmap = ImageBase64.decodeBase64(commentsModel.getSignature(), OrderProstabPotroActivity.this);
                // Create a bitmap from string.
                viewHolder.proposal_user_sign_img_upload.setImageBitmap(bitmap);
            }
            return convertView;
        }

        class ViewHolder {
            private TextView row_proposal_comments;
            private TextView row_proposal_comments_name;
            TextView row_txt_name;
            private ImageView proposal_user_sign_img_upload;
            LinearLayout lil_prostab_comment_delete, lil_prostab_comment_edit, lin_prostab_img_signature;
        }
    }


    /**
     * Static helper that sizes a ListView to show all its rows at once, so it can sit inside
     * another scrolling view.
     */
    public static class ListUtils {

        /**
         * Sets ListView height dynamically based on the height of the items.
         *
         * @param listView to be resized
         */
        public static void setDynamicHeight(ListView listView) {
            // Returns without any change when the list has no adapter.
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }

            // Each row is built fresh, with no recycled view, and measured with unspecified specs,
            // the width spec carrying the list's current width. Three rows of 100 px with a 2 px
            // divider give 300 + 2 * 2 = 304 px; with no rows the total is minus one divider
            // height.
            int totalHeight = 0;
            int adapterCount = listAdapter.getCount();
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < adapterCount; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }

            // The new height goes into the existing layout params, and requestLayout then makes
            // the parent lay the list out again.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (adapterCount - 1));
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    /**
     * Parses the stored land-record response, whose land_record_types_data array holds id, name_bn
     * and name_en. A JSONException keeps the entries read so far and prints a stack trace.
     */
    public void getLandRecordType() {
        landRecordList = new ArrayList<>();
        final String landRecord_list = CommonTask.getPreferences(getApplicationContext(), CommonContents.LAND_RECORD_RESPONSE);
        Log.e("LAND_RECORD_RESPONSE", CommonTask.getPreferences(context, CommonContents.LAND_RECORD_RESPONSE));
        Log.e("landRecord_list", "" + landRecord_list);
        try {
            final JSONObject jsonObj = new JSONObject(landRecord_list);
            final JSONArray blogArray = jsonObj.getJSONArray("land_record_types_data");
            for (int i = 0; i < blogArray.length(); i++) {
                final JSONObject jo = blogArray.getJSONObject(i);
                Log.e("getLandRecord", jo + "");
                LandRecordModel oModel = new LandRecordModel();
                oModel.setId(Utility.optStringNullCheck(jo, "id"));
                oModel.setName_bn(Utility.optStringNullCheck(jo, "name_bn"));
                oModel.setName_en(Utility.optStringNullCheck(jo, "name_en"));
                landRecordList.add(oModel);
            }
            Log.e("landRecordList", landRecordList.size() + "<<<");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs a new comment for the user taken from preferences. Success is reported by toast and a
     * reloaded list; a failure by toast, and the opinion dialog opens again with the typed text.
     */
    private void postComment(final String msg, final String propasal_id) {
        // The user id goes in the URL path; the proposal id and the comment text go in the form
        // body.
        String url = Utility.BASE_URL + Utility.PROPOSAL_POST_Comment + '/' + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID);
        Log.e("urlurl", "" + url);
        Log.e("propasal_id", "" + propasal_id);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jo = new JSONObject(response);
                            Log.e("jo--", "" + jo);

                            // On success the opinion button is hidden and the list reloaded.
                            // Submit has already dismissed the dialog, so the dismiss here only
                            // matters if the dialog has been shown again since.
                            if (jo.getString("success").equalsIgnoreCase("true")) {
                                btn_opinion.setVisibility(View.GONE);
                                getProposalComments();
                                Toast.makeText(getApplicationContext(), "মন্তব্যটি সংরক্ষণ করা হয়েছে।", Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                            } else {
                                // The server's msg text is shown as the reason; optString gives
                                // empty text when msg is absent.
                                showSaveFailure(jo.optString("msg"));
                            }
                        } catch (JSONException ex) {
                            // A reply that is not JSON, or has no success key, counts as a failed
                            // save.
                            showSaveFailure("সংরক্ষণ করা যায়নি ।");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network failures, timeouts and HTTP errors all show the same internet
                        // error string.
                        showSaveFailure(getResources().getString(R.string.internet_error_msg));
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
                // A new comment is always sent with an empty signature.
                Map<String, String> par = new Hashtable<>();
                par.put("case_proposal_id", propasal_id);
                par.put("comment", msg);
                par.put("signature", "");
                Log.e("case_prop", "" + par);
                return par;
            }
        };

        RequestQueue requestQueue = NetworkManager.getRequestQueue(getApplicationContext());
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the comments for the static proposal id and rebuilds both adapters. The id must be
     * set first, because with it still empty the URL ends in a slash. Network errors and
     * JSONExceptions are ignored, so the previous adapters stay on screen.
     */
    public void getProposalComments() {
        commentsList = new ArrayList<>();
        Log.e("commentsList>>", "" + commentsList.size());
        Log.e("userlist>>", "" + userlist.size() + "userlist");
        String url = Utility.BASE_URL + Utility.Common_Get_proposalCommentList + CommonTask.getPreferences(context, CommonContents.USER_ID) + "/" + proposal_id;
        Log.e("_proposalComment", url + "");
        Log.e("proposal_id", proposal_id + "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // An empty array shows lin_below and still installs adapters over an
                            // empty list; a missing key throws before either step.
                            JSONArray commentArray = jsonObj.getJSONArray("khotian_comments_data");
                            if (commentArray != null && commentArray.length() > 0) {
                                for (int i = 0; i < commentArray.length(); i++) {
                                    JSONObject jo = commentArray.getJSONObject(i);
                                    Log.e("proposalCommentjo", "" + jo + "");
                                    ProposalCommentsModel oModel = new ProposalCommentsModel();
                                    oModel.setCase_proposal_id(Utility.optStringNullCheck(jo, "case_proposal_id"));
                                    String id = Utility.optStringNullCheck(jo, "id");

                                    String user_id = Utility.optStringNullCheck(jo, "user_id");
                                    String designation_id = Utility.optStringNullCheck(jo, "designation_id");
                                    String office_id = Utility.optStringNullCheck(jo, "office_id");

                                    String signature = Utility.optStringNullCheck(jo, "signature");
                                    String signature_date = Utility.optStringNullCheck(jo, "signature_date");
                                    // Strip a data-URI prefix, keeping only the Base64 payload
                                    String imageDataBytes = signature.substring(signature.indexOf(",") + 1);
                                    // The commenter's texts come from allUserList through
                                    // CommonTask by user id; the row shows the full value in
                                    // parentheses with the required value on the line below.
                                    String allUserValue = CommonTask.getAllUserValue(allUserList, user_id);
                                    String userValue = CommonTask.getAllUserRequiredValue(allUserList, user_id);
                                    Log.e("userValue>>", userValue + "");
                                    Log.e("allUserValue>>", allUserValue + "");
                                    Log.e("user_id>>", user_id + "");
                                    Log.e("designation_id>>", designation_id + "");
                                    Log.e("office_id>>", office_id + "");
                                    Log.e("signature>>", signature + "");

                                    // For the values A and B the text is '( A )', a newline, then
                                    // B.
                                    String getUser_info = "(" + " " + allUserValue + " " + ")\n" + userValue + "";

                                    oModel.setId(id);
                                    oModel.setUser_id(user_id);
                                    oModel.setUserAllValue(getUser_info);
                                    Log.e("getUser_info", getUser_info + "");
                                    oModel.setComment(Utility.optStringNullCheck(jo, "comment"));
                                    oModel.setSignature(imageDataBytes);
                                    // The raw signature date goes through CommonTask.getTime and
                                    // is then reformatted from yyyy-MM-dd to dd/MM/yyyy.
                                    String date_value = CommonTask.getTime(signature_date);
                                    String signValue_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", date_value);
                                    Log.e("date_value", date_value + "");
                                    Log.e("signValue_date", signValue_date + "");
                                    oModel.setSignature_date(signValue_date);
                                    commentsList.add(oModel);
                                }
                            } else {
                                // The lower bar is shown only when there are no comments; with
                                // comments, its state is left as it was.
                                lin_below.setVisibility(View.VISIBLE);
                            }
                            // Both adapters get the application context, and their rows are
                            // inflated from it.
                            proposalCommentAdapter = new ProposalCommentAdapter(getApplicationContext(), commentsList);
                            wideProposalCommentAdapter = new WideProposalCommentAdapter(getApplicationContext(), commentsList);
                            proposal_comment_horizontallistview.setAdapter(proposalCommentAdapter);
                            proposal_wide_comment_horizontallistview.setAdapter(wideProposalCommentAdapter);

                            Log.e("_proposalComment>>", commentsList.size() + "<<>>");

                        } catch (JSONException ex) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to sign for this user. The URL carries the user id, this screen's
     * application_id and a fixed 5, and the body only the proposal id. Success toasts and reloads
     * the comments; a success value other than true does nothing, and failures are only logged.
     */
    private void postSignature(final String proposal_id) {
        String URL = Utility.BASE_URL + Utility.AC_SignatureForNotice + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id + "/5";
        Log.e("proposal_id", "" + proposal_id);
        Log.e("AC_SignatureForNotice", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.getString("success").equalsIgnoreCase("true")) {
                        CommonTask.showToastMessage(getApplicationContext(), "স্বাক্ষর সফলভাবে সংরক্ষণ করা হয়েছে।");
                        getProposalComments();
                        Log.e("jsonObj", "" + jsonObj);
                    }
                } catch (JSONException ex) {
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
                Map<String, String> par = new Hashtable<String, String>();
                par.put("case_proposal_id", proposal_id);
                Log.e("proposal_par", par + "");
                return par;
            }
        };

        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Shows a progress dialog that cannot be cancelled and POSTs the new text, with the comment id
     * both in the path and in the body. The progress dialog is dismissed on either outcome before
     * the result is reported; failures go through showSaveFailure, which reopens the edit dialog
     * with its text.
     */
    private void editProposalComment(final String msg, final String comment_id) {
        loading = ProgressDialog.show(this, "Uploading...", "Please wait...", false, false);
        // The path is the edit endpoint, the user id, the comment id and a fixed 2, separated by
        // slashes.
        String url = Utility.BASE_URL + Utility.KHOTIAN_commentEdit + "/" + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + '/' + comment_id + '/' + 2;
        Log.e("urlurl", "" + url);
        Log.e("comment_id", "" + comment_id);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            Log.e("jo--", "" + jo);

                            // Success toasts and then reloads the list, so the edited text appears
                            // once the comment-list response arrives.
                            if (jo.getString("success").equalsIgnoreCase("true")) {
                                Toast.makeText(getApplicationContext(), "মন্তব্যটি সংরক্ষণ করা হয়েছে।", Toast.LENGTH_LONG).show();
                                getProposalComments();
                                dialog.dismiss();
                            } else {
                                showSaveFailure(jo.optString("msg"));
                            }
                        } catch (JSONException ex) {
                            showSaveFailure("সংরক্ষণ করা যায়নি ।");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        showSaveFailure(getResources().getString(R.string.internet_error_msg));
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
                Map<String, String> par = new Hashtable<>();

                par.put("id", comment_id);
                par.put("comment", msg);
                Log.e("par>>>>>", "" + par);
                return par;
            }
        };

        RequestQueue requestQueue = NetworkManager.getRequestQueue(getApplicationContext());
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * DELETEs one comment under a progress dialog. The user id parameter, the comment id and a
     * fixed 2 form the path, with no body. Success reloads and toasts; other success values are
     * only logged, and errors are logged and close the progress dialog.
     */
    private void proposalCommentDelete(String user_id, String comment_id) {
        loading = ProgressDialog.show(this, "Uploading...", "Please wait...", false, false);
        final String URL = Utility.BASE_URL + Utility.KHOTIAN_DELETE_Comment + user_id + "/" + comment_id + "/" + 2;
        Log.e("comment_id", "" + comment_id);
        Log.e("USER_ID", CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID));
        Log.e("proposalCommentDelete", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    // The progress dialog is closed before parsing, so a malformed reply still
                    // releases it.
                    loading.dismiss();
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("DeleteResponse", "" + jsonObj);
                    if (jsonObj.getString("success").equalsIgnoreCase("true")) {

                        getProposalComments();
                        Utility.showToast("মন্তব্যটি মুছে ফেলা হয়েছে।", getApplicationContext());
                    }
                    Log.e("DeleteResponse", "" + jsonObj);
                } catch (JSONException ex) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VolleyError", "" + error);
                loading.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Opens the opinion dialog filled with the existing comment. Submit sends the edited text for
     * comment_id when the id is non-empty, and closes the dialog either way; if the edit fails,
     * editProposalComment opens it again with the typed text.
     */
    private void editDialogOpinion(final String comment_mgs, final String comment_id, String case_proposal_id) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_ordersheet_opinion);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;
        edt_txt_reports_post_message = (EditText) dialog.getWindow().findViewById(R.id.edt_txt_reports_post_message);
        // Filled with the stored comment text, which the user edits in place.
        edt_txt_reports_post_message.setText(comment_mgs);
        btn_order_reports_opinion_submit = (Button) dialog.getWindow().findViewById(R.id.btn_order_reports_opinion_submit);
        Button btn_dialog_cross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        Button btn_ordersheet_opinion_close = (Button) dialog.getWindow().findViewById(R.id.btn_ordersheet_opinion_close);
        btn_ordersheet_opinion_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_dialog_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_order_reports_opinion_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is read when submit is pressed. Empty text is sent as well, since only
                // the comment id is checked.
                String edt_comment = edt_txt_reports_post_message.getText().toString();
                Log.e("comment", "" + comment_mgs);
                Log.e("comment_id", "" + comment_id);
                Log.e("khotian_id>>>", OrderNamjariKotiyanActivity.getKhotian_id() + "");
                if (comment_id.equals("") && comment_id.length() == 0) {
                    Utility.showToast("কমেন্ট আইডিটি ভুল", getApplicationContext());
                } else {
                    editProposalComment(edt_comment, comment_id);
                }
                // The dialog closes after either branch, so an empty id ends with a toast and no
                // request.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openDialogOpinion() {
        // Opens an empty opinion dialog. Empty text keeps it open with a toast; otherwise the
        // comment is queued against the static proposal id and the dialog closes before the server
        // answers. If the post fails, postComment opens it again with the typed text.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_ordersheet_opinion);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;
        edt_txt_reports_post_message = (EditText) dialog.getWindow().findViewById(R.id.edt_txt_reports_post_message);
        btn_order_reports_opinion_submit = (Button) dialog.getWindow().findViewById(R.id.btn_order_reports_opinion_submit);
        Button btn_dialog_cross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        Button btn_ordersheet_opinion_close = (Button) dialog.getWindow().findViewById(R.id.btn_ordersheet_opinion_close);
        btn_ordersheet_opinion_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_dialog_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_order_reports_opinion_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edt_comment = edt_txt_reports_post_message.getText().toString();

                // The check looks at the raw length, so text made only of spaces still counts as
                // non-empty and is posted.
                if (edt_txt_reports_post_message.getText().length() == 0) {
                    Utility.showToast("Please write your post first.", getApplicationContext());
                } else {
                    Log.e("edt_comment", "" + edt_comment);
                    Log.e("Proposal_id>>>", "" + getProposal_id());
                    // The request is only queued here, so the dismiss on the next line always runs
                    // before the server's answer is handled.
                    postComment(edt_comment, getProposal_id());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the user's stored signature image, loaded by Picasso from the order image base URL
     * plus the USER_SIGNATURE preference, with the signature icon as placeholder and on error.
     * Submit posts the signature for proposal_id and closes the dialog; the cross only closes it.
     */
    private void signatureOpenDialog(final String proposal_id, final String getSingnature) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_ordersheet_signature);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        Button btn_order_signature_submit = (Button) dialog.getWindow().findViewById(R.id.btn_order_signature_submit);
        ImageView order_sign_img_get = (ImageView) dialog.getWindow().findViewById(R.id.order_sign_img_get);

        // The bitmap decoded from the comment's signature is only logged; the image in the dialog
        // comes from the Picasso load below.
        byte[] imageBytes = Base64.decode(getSingnature, Base64.DEFAULT);
        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Log.e("decodedImage", "" + decodedImage);

        Picasso.with(context).load(Utility.IMAGE_BASE_URL_ORDER + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_SIGNATURE)).placeholder(R.mipmap.signature_icon).error(R.mipmap.signature_icon).into(order_sign_img_get);

        Button btn_dialog_cross = (Button) dialog.getWindow().findViewById(R.id.btn_dialog_cross);
        btn_dialog_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_order_signature_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // postSignature only queues the request, so the dialog closes before the answer
                // arrives.
                postSignature(proposal_id);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Parses a comma-separated list, keeping only the digits of each item.
    public ArrayList<Integer> SplitNumberList(String text) {
        Log.e("numberIn<<<", text + "");
        // For '1, 3,x5' the items are '1', ' 3' and 'x5', giving [1, 3, 5]. Digits inside one item
        // are joined, so '1a2' gives 12. An item with no digit is skipped, so '' or ',' gives an
        // empty list; text itself must not be null.
        ArrayList<Integer> numbers = new ArrayList<>();
        String[] numberArray = text.split(",");
        int count = numberArray.length;
        for (int i = 0; i < count; i++) {
            Log.e("s>>>>", count + "");
            String numberOnly = numberArray[i].replaceAll("[^0-9]", "");
            if (numberOnly.isEmpty()) {
                continue;
            }
            // A digit run beyond the int range makes parseInt throw NumberFormatException, which
            // reaches the caller.
            int numberInt = Integer.parseInt(numberOnly);
            numbers.add(numberInt);
            Log.e("numberInt>>>>", numberInt + "");
            Log.e("<<i>>", "" + i);
        }
        return numbers;
    }

    /**
     * Returns the Bangla name of the first entry whose id equals id, or empty text when none
     * matches; id must not be null, since equals is called on it.
     */
    public String get_user_value(ArrayList<UserInfoModel> list, String id) {
        String user_valued = "";
        for (int j = 0; j < list.size(); j++) {
            if (id.equals(list.get(j).getId())) {
                user_valued = list.get(j).getName_bn();
                Log.e("user_valued", "" + user_valued);
                break;
            }
        }
        return user_valued;
    }

    /**
     * Tells why a comment was not saved and opens its dialog again with the typed text.
     */
    private void showSaveFailure(String msg) {
        Utility.showToast(msg, getApplicationContext());
        // The dialog shown is the one in the shared field, with its typed text kept because
        // dismiss does not clear its views; nothing is shown once the screen is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
