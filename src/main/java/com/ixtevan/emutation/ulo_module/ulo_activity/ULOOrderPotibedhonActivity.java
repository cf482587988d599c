/*
 * Reads an application id from the launching intent and parses cached JSON strings from shared
 * preferences (users, designations, offices) into lookup lists, then toggles between two layout
 * panels as buttons are tapped, with the isEdit flag recording which panel is shown. A
 * RecyclerView adapter binds report rows; tapping a row's details view stores that report's id and
 * composed sender, receiver and comment texts in activity fields. An ArrayAdapter binds comment
 * rows, loads each signature image with Picasso and opens a signature dialog. The signature and
 * opinion dialogs send Volley StringRequests that carry a bearer token read from preferences,
 * through the shared queue from NetworkManager. The report_id field is set by the list tap and
 * read later by the dialogs and their request parameters, so a report has to be selected before
 * either request carries a meaningful id.
 */
package com.ixtevan.emutation.ulo_module.ulo_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
 * Implements View.OnClickListener so that the three form buttons registered in initUI all route
 * through the single onClick switch below.
 */
public class ULOOrderPotibedhonActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recycler_reports_list;
    private LinearLayout lin_ordersheet_potibedon_list;
    private RelativeLayout lin_ordersheet_potibedon_details_view;
    private List<ReportsListModel> reportsList;
    private ReportsListAdapter reportsListAdapter;
    private Intent loginIntent;
    private GridLayoutManager lLayout;
    private Button btn_order_pothibedhon_opinion, btn_order_pothibedhon_back, btn_ulo_reports_form_do_include,
            btn_ulo_reports_cancel, btn_ulo_reports_form_accept;
    private TextView txt_reports_details_date, txt_reports_details_subject, txt_reports_details_memoriable,
            txt_reports_details_application_sub, txt_reports_details_application_memmorial,
            txt_reports_details_application_date, txt_comment_title, txt_reports_details_sender, txt_reports_applicant_sender,
            txt_reports_details_receiver, txt_reports_applicant_receiver, txt_report_comment_name,
            txt_reports_details_application_descrpt, txt_details_view, txt_reports_details_main_report, txt_sign_date,
            txt_report_details_title;
    private Context context;
    private ListView reports_comments_listview;
    private ReportsCommentAdapter reportsCommentAdapter;
    private List<ReportsCommentsModel> rCommentList;
    private GridView reports_comments_gridView;
    /**
     * Static, so one value is shared by every instance of this activity in the process; onCreate
     * only logs it, through the static getter.
     */
    static String degination_value = "";
    private Toolbar toolbar;
    String application_id = "";
    String get_all_Designation = "";
    String get_all_user = "";
    String report_id = "";
    String send_value = "", received_value = "", comment_value = "";
    private EditText edt_txt_reports_post_message;
    private Button btn_order_reports_opinion_submit;
    private Dialog dialog;
    private ArrayList<DeginationModel> designationList = new ArrayList<>();
    private ArrayList<UserInfoModel> userInfoList = new ArrayList<>();
    private ArrayList<LandRecordModel> designationList2 = new ArrayList<>();
    /**
     * Starts false and records which of the two panels is showing. The cancel and include buttons
     * flip it. A list detail tap sets it to true. The accept button never changes it.
     */
    private boolean isEdit;
    private ArrayList<AllUserModel> allDesignationList,allUserList;
    private ImageView user_sign_img_upload;

    Typeface tf;
    CommonListApi commonListApi = new CommonListApi();
    ArrayList<LandRecordModel> categoryListfinal = new ArrayList<>();
    public static ArrayList<UserInfoModel> commkonList;
    private LinearLayout lin_reports_img_signature, lin_sign_with_name, ll_layout_text, ll_lay_main;

    /**
     * Static accessor pair for degination_value, so other classes can read or replace it without
     * an instance.
     */
    public static String getDegination_value() {
        return degination_value;
    }

    public static void setDegination_value(String degination_value) {
        ULOOrderPotibedhonActivity.degination_value = degination_value;
    }

    private ArrayList<OfficeModel> officeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ulo_ordersheet_potibedon_screen);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txttoolbar = (TextView) toolbar.findViewById(R.id.txttoolbar);
        loginIntent = getIntent();
        // The toolbar's custom TextView gets a fixed Unicode-escaped title, and the action bar's
        // own title is set to a single space below, so the visible heading comes from this
        // TextView.
        txttoolbar.setText("\u09aa\u09cd\u09b0\u09a4\u09bf\u09ac\u09c7\u09a6\u09a8");
        context = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras() returns null when the intent carries no extras, which would throw here.
        // String.valueOf turns a missing "application_id" string into the literal text "null",
        // which later goes into the signature URL.
        application_id = String.valueOf(getIntent().getExtras().getString("application_id"));
        Log.e("application_id", "" + application_id);
        // Both preference values are raw JSON strings, cached elsewhere, that getAllUser and
        // getAllDesignation parse a few lines further down.
        get_all_user = CommonTask.getPreferences(getApplicationContext(), CommonContents.Get_All_Users);
        get_all_Designation = CommonTask.getPreferences(getApplicationContext(), CommonContents.Get_All_Designation);
        Log.e("get_all_user", "" + get_all_user);
        Log.e("get_all_Designation", "" + get_all_Designation);
        // initUI binds the views and listeners first. The three parsers after it depend only on
        // preference strings, so their relative order does not matter.
        initUI();
        getAllUser();
        getAllDesignation();
        searchList();
        Log.e("getDegination_value", "" + getDegination_value());


    }

    private void initUI() {
        // The formatted date, e.g. "2024-01-31" for 31 January, is only printed to standard output
        // and is not stored.
        Date date = Calendar.getInstance().getTime();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(date);
        System.out.println("Today : " + today);

        // Must run before any ReportsListAdapter view holder is built, because MyViewHolder
        // applies tf to its id TextView.
        tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/kalpurush.ttf");

        lLayout = new GridLayoutManager(getApplicationContext(), 2);

        btn_ulo_reports_form_accept = (Button) findViewById(R.id.btn_ulo_reports_form_accept);
        btn_ulo_reports_form_accept.setOnClickListener(this);

        btn_ulo_reports_cancel = (Button) findViewById(R.id.btn_ulo_reports_cancel);
        btn_ulo_reports_cancel.setOnClickListener(this);

        btn_ulo_reports_form_do_include = (Button) findViewById(R.id.btn_ulo_reports_form_do_include);
        btn_ulo_reports_form_do_include.setOnClickListener(this);

        ll_layout_text = (LinearLayout) findViewById(R.id.ll_layout_text);
        ll_lay_main = (LinearLayout) findViewById(R.id.ll_lay_main);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The accept button always hides the text panel and shows the main panel, and it leaves isEdit
     * alone. The cancel and include buttons toggle instead: starting from isEdit false, the first
     * tap shows the main panel and sets true, and the next tap shows the text panel and sets
     * false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ulo_reports_form_accept:
                ll_layout_text.setVisibility(View.GONE);
                ll_lay_main.setVisibility(View.VISIBLE);

                break;
            case R.id.btn_ulo_reports_cancel:
                if (!isEdit) {

                    ll_layout_text.setVisibility(View.GONE);
                    ll_lay_main.setVisibility(View.VISIBLE);
                    isEdit = true;

                } else {
                    ll_layout_text.setVisibility(View.VISIBLE);
                    ll_lay_main.setVisibility(View.GONE);
                    isEdit = false;

                }

                break;
            case R.id.btn_ulo_reports_form_do_include:
                if (!isEdit) {

                    ll_layout_text.setVisibility(View.GONE);
                    ll_lay_main.setVisibility(View.VISIBLE);
                    isEdit = true;

                } else {
                    ll_layout_text.setVisibility(View.VISIBLE);
                    ll_lay_main.setVisibility(View.GONE);
                    isEdit = false;

                }

                break;


        }

    }

    /**
     * Expects {"data":[{"id":..,"name_bn":..},...]}. Missing keys are passed through
     * Utility.optStringNullCheck. If the JSON is malformed or "data" is absent, the exception is
     * printed and the list keeps whatever rows were added before the failure, possibly none.
     */
    private void getAllDesignation() {
        // A fresh list on each call, so calling this again replaces the earlier results rather
        // than appending to them.
        allDesignationList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(get_all_Designation);
            JSONArray blogArray = jsonObject.getJSONArray("data");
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
     * Parses the cached users JSON the same way as getAllDesignation, and additionally keeps each
     * user's "username".
     */
    private void getAllUser() {
        allUserList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(get_all_user);
            JSONArray blogArray = jsonObject.getJSONArray("data");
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
     * Adapts comment rows for a ListView. The same list is handed to the ArrayAdapter superclass
     * and kept in rCommentArray, so getCount (via super) and getView (via rCommentArray) index the
     * same object.
     */
    private class ReportsCommentAdapter extends ArrayAdapter<ReportsCommentsModel> {
        ProposalCommentsModel commentsModel;
        List<ReportsCommentsModel> rCommentArray = new ArrayList<>();
        Context context;

        public ReportsCommentAdapter(Context context, List<ReportsCommentsModel> rCommentArray) {
            super(context, R.layout.row_reports_comments_list, rCommentArray);
            this.rCommentArray = rCommentArray;
            this.context = context;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The item is fetched before any recycling decision, because both a fresh view and a
            // recycled view are filled from it below.
            ReportsCommentsModel groupDTO = rCommentArray.get(position);
            // View holder pattern: the row is inflated and its children looked up only once, and
            // the holder is kept in the view's tag so a recycled row skips the findViewById calls.
            if (convertView == null) {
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

            // A signature that is empty or the literal text "null" (case-insensitive) shows the
            // tappable signature-request layout and hides the signed-name layout. Any other value
            // does the reverse.
            if (groupDTO.getSignature().equalsIgnoreCase("") || groupDTO.getSignature().equalsIgnoreCase("null")) {
                viewHolder.lin_reports_img_signature.setVisibility(View.VISIBLE);
                viewHolder.lin_sign_with_name.setVisibility(View.GONE);
            } else {
                viewHolder.lin_reports_img_signature.setVisibility(View.GONE);
                viewHolder.lin_sign_with_name.setVisibility(View.VISIBLE);
            }

            // Loads the image from the base URL plus the signature value even when the value is
            // empty; the signature icon is shown while loading and again if the load fails.
            Picasso.with(context)
                    .load(Utility.IMAGE_BASE_URL_ORDER + groupDTO.getSignature())
                    .placeholder(R.mipmap.signature_icon)
                    .error(R.mipmap.signature_icon)
                    .into(viewHolder.img_singnature_);

            viewHolder.row_reports_comments_name.setText(groupDTO.getComment());
            // Joins the sender's ids with the upazila and district names stored in preferences.
            // For example, user 5, designation 12, office 3, upazila U and district D give
            // "5\n12\n3\nU,\nD".
            viewHolder.row_reports_name.setText(groupDTO.getUser_id() + "\n" + groupDTO.getDesignation_id() + "\n" + groupDTO.getOffice_id() + "\n" + CommonTask.getPreferences(ULOOrderPotibedhonActivity.this.getApplicationContext(), CommonContents.UPAZILA_NAME_BD) + ",\n" + CommonTask.getPreferences(ULOOrderPotibedhonActivity.this.getApplicationContext(), CommonContents.DIST_NAME_BN));
            viewHolder.row_reports_comment_date.setText(groupDTO.getCreated());

            // Passes the activity's report_id field, which was set by the last report-list tap,
            // rather than anything from this comment row.
            viewHolder.lin_reports_img_signature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signatureOpenDialog(report_id);

                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView row_reports_comments_name, row_reports_name, row_reports_comment_date;
            ImageView img_singnature_;
            LinearLayout lin_sign_with_name, lin_reports_img_signature;
        }
    }

    /**
     * Binds report rows for the RecyclerView. Each row's details view copies that report's data
     * into activity fields and switches to the details panel.
     */
    public class ReportsListAdapter extends RecyclerView.Adapter<ReportsListAdapter.MyViewHolder> {
        private List<ReportsListModel> groupList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private CheckBox row_check_box;
            private TextView row_txt_reports_id, row_txt_reports_subject, row_txt_reports_date, row_txt_reports_prerok, txt_details_view;
            private ImageView img_patient_;


            public MyViewHolder(View view) {
                super(view);
                row_txt_reports_id = (TextView) view.findViewById(R.id.row_txt_reports_id);
                // Relies on tf already being loaded by initUI; a null typeface here leaves the
                // default font.
                row_txt_reports_id.setTypeface(tf);
                row_txt_reports_prerok = (TextView) view.findViewById(R.id.row_txt_reports_prerok);
                row_txt_reports_subject = (TextView) view.findViewById(R.id.row_txt_reports_subject);
                row_txt_reports_date = (TextView) view.findViewById(R.id.row_txt_reports_date);
                txt_details_view = (TextView) view.findViewById(R.id.txt_details_view);
            }


        }


        public ReportsListAdapter(List<ReportsListModel> groupList) {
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
        public void onBindViewHolder(final ReportsListAdapter.MyViewHolder holder, final int position) {
            // position is final so the click listener below can capture it. The listener then
            // reads the row back through the activity's reportsListAdapter field, so that field
            // must refer to the adapter whose rows are displayed.
            final ReportsListModel groupDTO = groupList.get(position);
            holder.row_txt_reports_id.setText(groupDTO.getId());
            holder.row_txt_reports_prerok.setText(groupDTO.getUser_id() + "\n" + groupDTO.getDesignation_id() + "\n" + groupDTO.getOffice_id());
            holder.row_txt_reports_subject.setText(groupDTO.getSubject());
            holder.row_txt_reports_date.setText(groupDTO.getDate());
            holder.txt_details_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These three strings, like report_id, live in activity fields so the detail
                    // panel and the dialogs can read the selected report later.
                    report_id = reportsListAdapter.groupList.get(position).getId();
                    send_value = reportsListAdapter.groupList.get(position).getUser_id() + "\n" + reportsListAdapter.groupList.get(position).getDesignation_id() + "\n" + reportsListAdapter.groupList.get(position).getOffice_id();
                    received_value = reportsListAdapter.groupList.get(position).getReceive_user_id() + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_designation_id() + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_office_id() + "\n" + CommonTask.getPreferences(ULOOrderPotibedhonActivity.this.getApplicationContext(), CommonContents.UPAZILA_NAME_BD) + ",\n" + CommonTask.getPreferences(ULOOrderPotibedhonActivity.this.getApplicationContext(), CommonContents.DIST_NAME_BN);
                    // Combines the commenter's user id with the receiver's designation and office
                    // ids, one per line.
                    comment_value = reportsListAdapter.groupList.get(position).getComments_user_id() + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_designation_id() + "\n" + reportsListAdapter.groupList.get(position).getReceive_user_office_id();

                    Log.e("group_id", "" + report_id);
                    // Panels switch only when not already in detail mode. A tap while isEdit is
                    // true still updates report_id and the texts above but leaves the visibility
                    // unchanged.
                    if (!isEdit) {

                        lin_ordersheet_potibedon_list.setVisibility(View.GONE);
                        lin_ordersheet_potibedon_details_view.setVisibility(View.VISIBLE);
                        isEdit = true;

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the size of the list given at construction. Changes to that list show only
            // after the adapter is notified.
            return groupList.size();
        }
    }

    /**
     * Linear scan that returns the title_bn of the first office whose id equals id, or "" when
     * none matches. For example, id "7" against offices with ids "3" and "7" returns the second
     * office's title. id must be non-null because id.equals is called on it.
     */
    String get_array_value(ArrayList<OfficeModel> list, String id) {
        String office_title = "";
        for (int j = 0; j < list.size(); j++) {
            if (id.equals(list.get(j).getId())) {
                office_title = (list.get(j).getTitle_bn());
                Log.e("land_record_id", "" + office_title);
                break;
            }
        }


        return office_title;
    }

    /**
     * Same first-match lookup over UserInfoModel, returning name_bn or "". The list must be
     * non-null here, unlike in get_userValue.
     */
    String get_user_value(ArrayList<UserInfoModel> list, String id) {
        String user_valued = "";
        for (int j = 0; j < list.size(); j++) {
            if (id.equals(list.get(j).getId())) {
                user_valued = (list.get(j).getName_bn());
                Log.e("user_valued", "" + user_valued);
                break;
            }
        }


        return user_valued;
    }


    /**
     * Same lookup as get_user_value, but a null list returns "" instead of throwing, which covers
     * calls made before getAllUser has built its lists.
     */
    String get_userValue(ArrayList<AllUserModel> lists, String id) {
        String user_valued = "";

        if (lists != null) {
            for (int j = 0; j < lists.size(); j++) {
                if (id.equals(lists.get(j).getId())) {
                    user_valued = (lists.get(j).getName_bn());
                    Log.e("user_valued", "" + user_valued);
                    break;
                }
            }

            return user_valued;

        } else {

            return user_valued;
        }
    }

    /**
     * Sends a GET request for one designation id. On success it appends every entry of
     * "jomi_designations_data" to designationList and then rebuilds officeList through searchList.
     * The list is never cleared, so repeated calls accumulate entries.
     */
    public void getDesignationTypeValue(String design_id) {
        String url = Utility.BASE_URL + Utility.Common_Get_Designation + design_id;
        Log.e("design_id", "" + design_id);
        Log.e("Designationdesign_url", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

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
                    // Rebuilds officeList from preferences after each successful response,
                    // replacing the previous office list object.
                    searchList();
                } catch (JSONException je) {
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley calls getHeaders when it sends the request, so the token is the one
                // stored in preferences at that moment, not when the request was created.
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(ULOOrderPotibedhonActivity.this.getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };

        // Each call shares the app's one request queue.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the office JSON cached in preferences ({"data":[{"id","title_bn"}]}) into a new
     * officeList on every call. A parse failure is swallowed and leaves the partially filled or
     * empty list in place.
     */
    private void searchList() {
        officeList = new ArrayList<>();
        try {
            Log.e("AC_LAND_OFFICE_", CommonTask.getPreferences(getApplicationContext(), CommonContents.AC_LAND_OFFICE_));
            JSONObject jsonObject = new JSONObject(CommonTask.getPreferences(getApplicationContext(), CommonContents.AC_LAND_OFFICE_));
            JSONArray blogArray = jsonObject.getJSONArray("data");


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

    //post
    private void postComment(final String msg, final String report_id) {
        // A non-cancelable progress dialog. Both the success and error listeners dismiss it, so
        // every response path closes it.
        final ProgressDialog loading = ProgressDialog.show(this, "Uploading...", "Please wait...", false, false);
        // The current user's id is appended as the final path segment, e.g. BASE_URL +
        // REPORTS_POST_Comment + "/42" for user 42.
        String url = Utility.BASE_URL + Utility.REPORTS_POST_Comment + "/" + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID);
        Log.e("urlurl", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loading.dismiss();
                try {
                    JSONObject jo = new JSONObject(s);
                    Log.e("jo--", "" + jo);
                    // Only a "success" value of "true" shows the toast and dismisses the dialog
                    // that the dialog field refers to when the response arrives. A missing key
                    // throws JSONException, which is swallowed.
                    if (jo.getString("success").equalsIgnoreCase("true")) {
                        Toast.makeText(getApplicationContext(), "Success.", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                } catch (JSONException e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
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
                // Hashtable rejects null values, so both report_id and msg must be non-null when
                // Volley builds the form body.
                Map<String, String> par = new Hashtable<>();
                par.put("application_report_id", report_id);
                par.put("comment", msg);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    private void postSignature(final String r_id) {
        // The path is user id, then application_id, then a fixed final segment "/3".
        // application_id may be the literal "null" produced by onCreate.
        String URL = Utility.BASE_URL + Utility.AC_SignatureForNotice + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_ID) + "/" + application_id + "/3";
        Log.e("r_id", "" + r_id);
        Log.e("AC_SignatureForNotice", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.getString("success").equalsIgnoreCase("true")) {
                        // Shows the fixed Unicode-escaped confirmation only when "success" is
                        // "true"; other outcomes are only logged or ignored.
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
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(ULOOrderPotibedhonActivity.this.getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new Hashtable<>();
                par.put("reportId", report_id);
                Log.e("par", "" + par);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    //signature Dialog
    private void signatureOpenDialog(final String report_id) {
        // Replaces the shared dialog field, so postComment's later dismiss() acts on whichever
        // dialog was created last.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_ordersheet_signature);
        // Non-cancelable, so back or an outside tap does not close it; only the cross or submit
        // buttons dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        final Button btn_order_signature_submit = (Button) dialog.getWindow().findViewById(R.id.btn_order_signature_submit);
        ImageView order_sign_img_get = (ImageView) dialog.getWindow().findViewById(R.id.order_sign_img_get);
        // Shows the current user's stored signature image, from the signature path kept in
        // preferences, with the signature icon as placeholder and fallback.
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
                // The request is queued and the dialog is closed at once, without waiting for the
                // response; the outcome shows only as the toast from postSignature.
                postSignature(report_id);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //    opinion Dialog
    private void openDialogOpinion() {

        // Builds the opinion dialog and overwrites the shared dialog field, the same field that
        // postComment dismisses on success.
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
        btn_order_reports_opinion_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loop leaves only the last comment's signature in signature_check. For
                // example, signatures "a.png", "" and "b.png" check "b.png" and let the comment
                // through.
                String signature_check = "";
                if (rCommentList != null && rCommentList.size() > 0) {
                    for (int j = 0; j < rCommentList.size(); j++) {
                        signature_check = rCommentList.get(j).getSignature();
                    }
                    // A missing signature, empty or the literal "null", blocks submission with a
                    // toast and keeps the dialog open.
                    if (signature_check.equals("null") || signature_check.equals("")) {
                        Utility.showToast("Please give the signature first", getApplicationContext());
                    } else {
                        String edt_comment = edt_txt_reports_post_message.getText().toString();
                        // Empty input shows the fixed Unicode-escaped prompt and keeps the dialog
                        // open so the user can type.
                        if (edt_txt_reports_post_message.getText().length() == 0) {
                            Utility.showToast("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09be\u09b0\u09cd\u09a4\u09be \u09b2\u09bf\u0996\u09c1\u09a8\u0964", getApplicationContext());
                        } else {
                            Log.e("edt_comment", "" + edt_comment);
                            // Uses the report_id field set by the last list tap. This dialog is
                            // dismissed at once, and postComment's own dismiss on success then
                            // targets the same dialog field.
                            postComment(edt_comment, report_id);
                            dialog.dismiss();
                        }
                    }


                } else {
                    // With no comment list, null or empty, the signature check is skipped and only
                    // the empty-text check applies.
                    String edt_comment = edt_txt_reports_post_message.getText().toString();
                    if (edt_txt_reports_post_message.getText().length() == 0) {
                        Utility.showToast("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09be\u09b0\u09cd\u09a4\u09be \u09b2\u09bf\u0996\u09c1\u09a8\u0964", getApplicationContext());
                    } else {
                        Log.e("edt_comment", "" + edt_comment);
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
     * Sizes a GridView so that all of its rows fit without scrolling, assuming every item is as
     * tall as the first one.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null || listAdapter.getCount() == 0) {
            // pre-condition: an adapter with at least one item to measure
            return;
        }

        int totalHeight = 0;
        int items = listAdapter.getCount();
        int rows = 0;

        // A fresh, unattached view for position 0 is created only to be measured; it is never
        // added to the grid.
        View listItem = listAdapter.getView(0, null, gridView);
        // Passing 0 for both measure specs means UNSPECIFIED, so the item reports its natural size
        // regardless of the grid's width.
        listItem.measure(0, 0);
        totalHeight = listItem.getMeasuredHeight();

        float x = 1;
        if (items > columns) {
            // rows is items / columns rounded up: 5 items in 2 columns give 3 rows, 4 items give
            // 2. When items ≤ columns, the grid gets the height of a single item.
            x = (float) items / columns;
            rows = (int) Math.ceil(x);
            totalHeight *= rows;
        }

        // The grid must already have layout params, for example from being inflated inside a
        // parent. The height set here is rows times item height only, with no spacing or padding
        // added.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);

    }
}
