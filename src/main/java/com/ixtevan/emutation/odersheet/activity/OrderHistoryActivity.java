/*
 * Displays the status history of one application, identified by the application_id extra in the
 * launching intent. onCreate queues an authorized Volley GET, and its listener parses three arrays
 * (statuses, update dates, tagged receivers) into parallel model lists. It then merges them by
 * index into CommonOrderHistoryModel rows and binds those rows to a RecyclerView through
 * HistoryListAdapter. The two doOrderHistory overloads form a second path: the no-argument one
 * loads all case statuses into caseStatusList, and the String one reads that list while matching
 * status updates, so its response must come after the first one's. HistoryAdapter is a
 * ListView-style adapter for CaseStatusUpdateModel rows.
 */
package com.ixtevan.emutation.odersheet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.model.ordersheet.CaseStatusUpdateModel;
import com.ixtevan.emutation.model.ordersheet.CommonOrderHistoryModel;
import com.ixtevan.emutation.model.ordersheet.OrderHistoryModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryActivity extends AppCompatActivity{

    /**
     * Holds the toolbar from the layout so it can be installed as the support action bar in
     * onCreate.
     */
    private Toolbar toolbar;
    private Context context;
    private Intent loginIntent;
    private TextView row_order_history_status_name,row_order_history_update_date,row_order_history_prapok_name;
    private HistoryListAdapter historyListAdapter;
    private RecyclerView recycler_orderhistory_list;
    /**
     * historyList, historyDateList and historyPrapokList are each replaced with fresh lists on
     * every history response. They are filled in parallel, so entry i of each list belongs to
     * display row i.
     */
    private List<OrderHistoryModel> historyList;
    private List<OrderHistoryModel> historyDateList;
    private List<OrderHistoryModel> historyPrapokList;
    /**
     * Rows handed to HistoryListAdapter. It is created once with the activity, and the adapter
     * keeps this same list by reference, so each response appends to whatever rows are already
     * here.
     */
    private List<CommonOrderHistoryModel> commonArray=new ArrayList<>();
    /**
     * Statuses that matched at least one status update in doOrderHistory(String). A status appears
     * once for each matching update.
     */
    private List<CaseStatusModel> caseStatusList2=new ArrayList<>();
    /**
     * Starts empty and is overwritten in onCreate from the intent extra before any request is
     * built.
     */
    String application_id="";
    /**
     * Stays null until a doOrderHistory() response arrives. doOrderHistory(String) dereferences
     * it.
     */
    List<CaseStatusModel> caseStatusList;
    /**
     * Parsed status updates. This list is created once and never replaced, so each
     * doOrderHistory(String) response appends to it.
     */
    List<CaseStatusUpdateModel> orderHistoryArray = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordersheet_history_screen);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txttoolbar = (TextView) toolbar.findViewById(R.id.txttoolbar);
        loginIntent = getIntent();

        // Sets the visible screen title through the custom toolbar TextView rather than through
        // the action bar title.
        txttoolbar.setText("হিস্টোরি");
        context = this;
        setSupportActionBar(toolbar);
        // A single-space title keeps the default activity label from showing next to txttoolbar's
        // text.
        getSupportActionBar().setTitle(" ");
        // Shows the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras() must be non-null or this throws. A missing key comes back as null, and
        // String.valueOf turns it into the text "null", which then ends up in the request URL.
        application_id= String.valueOf(getIntent().getExtras().getString("application_id"));
        Log.e("application_id",""+application_id);

        // The request is queued before initUI runs. The response listener reads
        // recycler_orderhistory_list, so a response must not be delivered until initUI has
        // assigned that field.
        orderHistoryList(application_id);

        initUI();
    }

    private void initUI() {
        // Only finds the list view. The layout manager and adapter are attached later, inside the
        // history response listener.
        recycler_orderhistory_list = (RecyclerView)findViewById(R.id.recycler_orderhistory_list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish() ends the screen, and the following transition override makes it slide
                // out to the right instead of using the default animation.
                finish();
                overridePendingTransition(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);
                return true;
            default:
                // Any other menu item falls through to the framework's default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The parameter is the application_id. The URL is BASE_URL +
     * USER_AC_Order_history + id + "/" + stored USER_ID, so id "15" with user "7" ends in "15/7".
     * The response must hold a "data" object with "case_statuses", "case_update_date" and
     * "users_tagged" arrays.
     */
    private void orderHistoryList(String applicationId) {
        Log.e("status_id",""+applicationId);
        String URL=Utility.BASE_URL+Utility.USER_AC_Order_history+applicationId+"/"+CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_ID);
        Log.e("AC_Order_history",""+URL);
        StringRequest stringRequest= new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Fresh lists on each response stop entries from an earlier response from shifting
                // the index pairing.
                historyList=new ArrayList<>();
                historyDateList=new ArrayList<>();
                historyPrapokList=new ArrayList<>();

                try {

                    Log.e("<<historyList",historyList.size()+">>>>");
                    JSONObject jsonObject=new JSONObject(response);
                    Log.e("Order_history",jsonObject+"");
                    JSONObject dataObject=jsonObject.getJSONObject("data");

                    // Each status object must have id, name, text_label and description. getString
                    // throws on a missing key, and the outer catch then drops the whole response,
                    // so no adapter is set.
                    JSONArray caseStatusArray=dataObject.getJSONArray("case_statuses");
                    Log.e("case_statuses",caseStatusArray+"");


                    for (int i = 0; i < caseStatusArray.length(); i++) {
                        JSONObject jo = caseStatusArray.getJSONObject(i);
                        OrderHistoryModel statusModel = new OrderHistoryModel();

                        statusModel.setCase_statuses_id(jo.getString("id"));
                        statusModel.setCase_statuses_name(jo.getString("name"));
                        statusModel.setCase_statuses_text_label(jo.getString("text_label"));
                        statusModel.setCase_statuses_description(jo.getString("description"));
                        historyList.add(statusModel);
                    }

                    Log.e("historyList>>>",historyList.size()+">>>>");


                    JSONArray update_dateArray=dataObject.getJSONArray("case_update_date");
                    Log.e("update_dateArray>>>",update_dateArray+">>>>");

                    for (int i = 0; i < update_dateArray.length(); i++) {
                        JSONObject jo_dateArray = update_dateArray.getJSONObject(i);
                        OrderHistoryModel dateModel = new OrderHistoryModel();

                        dateModel.setCase_update_date_id(jo_dateArray.getString("id"));

                        String status_update_date=jo_dateArray.getString("status_update_date");

                        // The raw timestamp is converted by CommonTask.getTime before it is
                        // stored. The later row loop expects the result in yyyy-MM-dd form.
                        String update_date= CommonTask.getTime(status_update_date);
                        dateModel.setStatus_update_date(update_date);

                        Log.e("ssssss>>",update_date+">>>");
                        historyDateList.add(dateModel);
                    }

                    Log.e("<<historyDateList",historyDateList.size()+">>>>");

                    // The lookup of users_tagged sits outside the inner try, so a missing array
                    // still aborts the whole response.
                    JSONArray users_taggedArray=dataObject.getJSONArray("users_tagged");
                    // A bad tagged-user entry stops parsing at that entry but keeps the entries
                    // already added, and the row loop still runs.
                    try {

                        Log.e("users_taggedArray",users_taggedArray+"");

                            for (int i = 0; i < users_taggedArray.length(); i++) {
                                JSONObject jo_taggedObject = users_taggedArray.getJSONObject(i);
                                OrderHistoryModel taggedModel = new OrderHistoryModel();


                                Log.e("<<jo_taggedObject",jo_taggedObject+">>>>");


                                taggedModel.setUsers_tagged_id(jo_taggedObject.getString("id"));

                                String name_en=jo_taggedObject.getString("name_en");

                                taggedModel.setUsers_tagged_name_en(name_en);

                                String name_bn=jo_taggedObject.getString("name_bn");
                                Log.e("name_bn",name_bn+"");
                                taggedModel.setUsers_tagged_name_bn(name_bn);

                                taggedModel.setUsers_tagged_status(jo_taggedObject.getString("status"));

                                historyPrapokList.add(taggedModel);
                            }
                        } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Log.e("<<historyPrapokList",historyPrapokList.size()+">>>>");

                    // Rows are built by matching the status, date and receiver lists by index
                    for (int i = 0; i < historyList.size(); i++) {

                        CommonOrderHistoryModel commonOrderHistoryModel=new CommonOrderHistoryModel();
                        // The loop runs over historyList. historyDateList and historyPrapokList
                        // need at least as many entries; otherwise get(i) throws, the outer catch
                        // takes it, and no adapter is attached.
                        String statusUpdateDate=historyDateList.get(i).getStatus_update_date();

                        // Reorders a year-month-day date into day/month/year with slashes. The
                        // result is then passed through CommonTask.englisToBanglaConverting for
                        // display.
                        String statusValue_date= CommonTask.formateDateFromstring("yyyy-MM-dd","dd/MM/yyyy", statusUpdateDate);
                        String statusdate_value=CommonTask.englisToBanglaConverting(statusValue_date);


                        // Each row takes the status name from list i, the formatted date from list
                        // i and the Bengali receiver name from list i.
                        commonOrderHistoryModel.setCommon_name(historyList.get(i).getCase_statuses_name());

                        commonOrderHistoryModel.setCommon_date(statusdate_value);

                        commonOrderHistoryModel.setCommon_name_bn(historyPrapokList.get(i).getUsers_tagged_name_bn());

                        commonArray.add(commonOrderHistoryModel);
                    }

                    Log.e("<<commonArray",commonArray.size()+">>>>");

                    // A new adapter is built for every response, always over the same commonArray.
                    historyListAdapter=new HistoryListAdapter(commonArray);
                    Log.e("historyListAdapter>>>",historyListAdapter.groupList.size()+"");
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                    recycler_orderhistory_list.setLayoutManager(mLayoutManager);
                    recycler_orderhistory_list.setItemAnimator(new DefaultItemAnimator());
                    // Declares that adapter changes do not change the RecyclerView's own size, so
                    // it can skip relayout on content changes.
                    recycler_orderhistory_list.setHasFixedSize(true);
                    recycler_orderhistory_list.setAdapter(historyListAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged. The screen gets no feedback and no
                // retry is made.
                Log.e("error",""+error);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));

                return headers;
            }
        };
        // Each call shares the app's one request queue.
        RequestQueue requestQueue= NetworkManager.getRequestQueue(getApplicationContext());
        // Queuing is asynchronous. This method returns at once, and the listener runs later with
        // the result.
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the full catalogue of case statuses for the stored user into caseStatusList.
     * doOrderHistory(String) needs this list to be filled before its own response arrives.
     */
    private void doOrderHistory() {

        // Unlike the history URL, this one contains no application id, only the stored user id.
        String url=Utility.BASE_URL+Utility.Common_case_status+CommonTask.getPreferences(context,CommonContents.USER_ID);
        Log.e("Common_case_status",""+url);
        StringRequest stringRequest= new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Replaces the field with a new list, so a later call discards the statuses loaded
                // earlier.
                caseStatusList = new ArrayList<>();

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("jsonObj",""+jsonObj);

                    // The status array is read from the top level of the response, not from a data
                    // object as in the history responses.
                    JSONArray blogArray = jsonObj.getJSONArray("case_status_data");
                    Log.e("blogArray",""+blogArray);

                    for (int i = 0; i < blogArray.length(); i++) {
                        JSONObject jo = blogArray.getJSONObject(i);
                        Log.e("<<<jocaseModel",""+jo);
                        CaseStatusModel caseModel = new CaseStatusModel();
                        // Every field goes through Utility.optStringNullCheck instead of
                        // getString, unlike the history parsers, which throw on a missing key.
                        caseModel.setId(Utility.optStringNullCheck(jo, "id"));

                        Log.e("getId",""+Utility.optStringNullCheck(jo, "id"));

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
                        String created=Utility.optStringNullCheck(jo, "created");

                        caseModel.setCreated(created);
                        caseModel.setModified(Utility.optStringNullCheck(jo, "modified"));
                        caseStatusList.add(caseModel);

                    }


                    Log.e("caseStatusList",caseStatusList.size()+"<<<");

                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));

                return headers;
            }
        };
        RequestQueue requestQueue= NetworkManager.getRequestQueue(context);
        requestQueue.add(stringRequest);
    }


    /**
     * Calls the same endpoint as orderHistoryList but reads different keys (users_tagged_receive
     * and case_status_updates) and matches the updates against caseStatusList.
     */
    private void doOrderHistory(String applicationId) {

        Log.e("status_id",""+applicationId);

        String URL=Utility.BASE_URL+Utility.USER_AC_Order_history+applicationId+"/"+CommonTask.getPreferences(getApplicationContext(),CommonContents.USER_ID);
        Log.e("Order_history",""+URL);

        StringRequest stringRequest= new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // caseStatusList must already have been set by a doOrderHistory() response. If
                    // it is still null, this throws before parsing starts, and the outer catch
                    // skips the whole response.
                    Log.e("<<caseStatusList",caseStatusList.size()+">>>>");


                    JSONObject jsonObject=new JSONObject(response);
                    Log.e("Order_history",jsonObject+"");
                    JSONObject dataObject=jsonObject.getJSONObject("data");

                    String users_tagged_receive=Utility.optStringNullCheck(dataObject,"users_tagged_receive");

                    // The users_tagged_receive value is a JSON-encoded string that
                    // CommonTask.jsonStringToArray turns into a list.
                    ArrayList<String> users_tagged_List=CommonTask.jsonStringToArray(users_tagged_receive);
                    Log.e("users_tagged_receive",users_tagged_List+"");

                    String s="";
                    Log.e("commaNumberList", "" + users_tagged_List.size());

                    // Only the last element is appended, so s ends up holding just that entry. For
                    // example, ["4","9"] leaves s as "9", and an empty list leaves it "".
                    for (int i = 0; i < users_tagged_List.size(); i++) {
                        if(i==users_tagged_List.size()-1){
                            s+= users_tagged_List.get(i)+"";
                        }
                    }


                    // Each update must contain every key read below; getString throws on a missing
                    // key and ends the loop through the outer catch.
                    JSONArray caseStatusArray=dataObject.getJSONArray("case_status_updates");
                    Log.e("case_status_updates",caseStatusArray+"");

                    for (int i = 0; i < caseStatusArray.length(); i++) {
                        JSONObject jo = caseStatusArray.getJSONObject(i);
                        CaseStatusUpdateModel updateModel = new CaseStatusUpdateModel();

                        updateModel.setId(jo.getString("id"));
                        updateModel.setApplication_id(jo.getString("application_id"));
                        updateModel.setCase_status_id(jo.getString("case_status_id"));

                        String status_update_date = jo.getString("status_update_date");
                        // Both dates go through CommonTask.getTime before they are stored on the
                        // model.
                        String status_update_date1 = CommonTask.getTime(status_update_date);
                        Log.e("status_update_date1", status_update_date1 + "");

                        updateModel.setStatus_update_date(status_update_date1);


                        String next_status_date = jo.getString("next_status_date");
                        String next_status_date1 = CommonTask.getTime(next_status_date);

                        Log.e("next_status_date1", status_update_date1 + "");

                        updateModel.setNext_status_date(next_status_date1);


                        updateModel.setUsers_tagged_receive(jo.getString("users_tagged_receive"));
                        updateModel.setUsers_tagged_view(jo.getString("users_tagged_view"));
                        updateModel.setCreated(jo.getString("created"));
                        updateModel.setModified(jo.getString("modified"));

                        orderHistoryArray.add(updateModel);
                    }


                    Log.e("orderHistoryArray>>>",orderHistoryArray.size()+"");
                    // get(0) throws when there are no updates. The outer catch then skips the
                    // matching below, so caseStatusList2 stays unchanged.
                    Log.e("statId>>>",orderHistoryArray.get(0).getCase_status_id()+"");
                    Log.e("id>>>",orderHistoryArray.get(0).getId()+"");
                    Log.e("date>>>",orderHistoryArray.get(0).getNext_status_date()+"");

                        // Nested match by id: for each catalogue status, every update with the
                        // same case_status_id copies its update date onto that status object and
                        // appends the status to caseStatusList2.
                        for(int i=0;i<caseStatusList.size();i++) {

                            Log.e("caseStatusgetId()>>>",caseStatusList.get(i).getId()+"");

                            for (int j = 0; j < orderHistoryArray.size(); j++) {

                                Log.e("orderHistoryArray>>>",orderHistoryArray.size()+"");
                                Log.e("order>>>",orderHistoryArray.get(j).getCase_status_id()+"");

                                if (caseStatusList.get(i).getId().equals(orderHistoryArray.get(j).getCase_status_id())) {

                                    Log.e("insideif>>>",caseStatusList.get(i).getId()+"");
                                    // The status object is shared, not copied. If status "3"
                                    // matches updates 0 and 2, caseStatusList2 gets the same
                                    // object twice, and both entries show update 2's date.
                                    caseStatusList.get(i).setStatus_update_date(orderHistoryArray.get(j).getStatus_update_date());

                                    caseStatusList2.add(caseStatusList.get(i));

                                }
                            }

                        }


                        for (int i = 0; i < caseStatusList2.size(); i++) {

                            Log.e("getName2Array>>>",caseStatusList2.get(i).getName()+"");
                            Log.e("getCreated2Array>>>",caseStatusList2.get(i).getCreated()+"");
                        }


                        Log.e("caseStatus2Array>>>",caseStatusList2.size()+"");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error",""+error);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));

                return headers;
            }
        };
        RequestQueue requestQueue= NetworkManager.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }



    /**
     * ListView adapter that shows CaseStatusUpdateModel rows in the
     * row_pharmacy_prescription_details layout, reusing inflated views through a ViewHolder tag.
     */
    private class HistoryAdapter extends ArrayAdapter<CaseStatusUpdateModel> {
        CaseStatusUpdateModel HistoryModel;
        List<CaseStatusUpdateModel> HistoryArray=new ArrayList<>();
        Context context;

        @Override
        public int getCount() {
            return super.getCount();
        }

        /**
         * Keeps its own reference to the list as well as passing it to super. getView reads from
         * this reference, while getCount uses the superclass's copy of the same list.
         */
        public HistoryAdapter(Context context,List<CaseStatusUpdateModel> HistoryArray) {
            super(context, R.layout.row_pharmacy_prescription_details,HistoryArray);
            this.HistoryArray=HistoryArray;
            this.context=context;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            final CaseStatusUpdateModel HistoryModel = HistoryArray.get(position);
            if (convertView == null) {

                // getSerialNo must hold an integer string, or parseInt throws. Its parity picks
                // the stripe: serial 5 gives r = 1 and a white background, while serial 4 keeps
                // the layout's default.
                int pos=Integer.parseInt(HistoryModel.getSerialNo());
                int r = pos % 2;
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.row_pharmacy_prescription_details, null);
                viewHolder = new ViewHolder();

                viewHolder.row_order_history_status_name = (TextView) convertView.findViewById(R.id.row_order_history_status_name);
                viewHolder.row_order_history_update_date = (TextView) convertView.findViewById(R.id.row_order_history_update_date);
                viewHolder.row_order_history_prapok_name = (TextView) convertView.findViewById(R.id.row_order_history_prapok_name);
                viewHolder.row_lin_lay_main_pres = (LinearLayout) convertView.findViewById(R.id.row_lin_lay_main_pres);

                // The holder is stored as the view's tag so a recycled convertView skips the
                // findViewById lookups.
                convertView.setTag(viewHolder);
                if (r != 0) {
                    viewHolder.row_lin_lay_main_pres.setBackgroundColor(Color.parseColor("#ffffff"));
                }

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // The status-name view shows the created value, the date view shows the next status
            // date, and the receiver view shows the specific tagged receivers.
            viewHolder.row_order_history_status_name.setText(HistoryModel.getCreated());
            viewHolder.row_order_history_update_date.setText(HistoryModel.getNext_status_date());
            viewHolder.row_order_history_prapok_name.setText(HistoryModel.getSpecific_users_tagged_receive());

            return convertView;
        }

        /**
         * Only the three text views and the row layout are looked up. The other fields are never
         * assigned by getView.
         */
        class ViewHolder {
            TextView row_pharmacy_medicine_sale_total,row_order_history_update_date,row_order_history_status_name,row_order_history_prapok_name,row_pharmacy_medicine_sale_qty;
            RelativeLayout row_rel_lay_sell_qty;
            LinearLayout row_lin_lay_main_pres;
        }

    }

    /**
     * RecyclerView adapter that shows CommonOrderHistoryModel rows with name, date and Bengali
     * receiver name. It reads the list it was given directly, so rows added to that list appear
     * once the adapter is notified or reattached.
     */
    public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.MyViewHolder>  {


        private List<CommonOrderHistoryModel> groupList;


        /**
         * Caches the three row text views once per inflated row, so binding does no view lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView row_order_history_status_name,row_order_history_update_date,row_order_history_prapok_name;
            private CheckBox row_check_box;
            private ImageView img_patient_;

            public MyViewHolder(View view) {
                super(view);

                row_order_history_status_name = (TextView)view.findViewById(R.id.row_order_history_status_name);
                row_order_history_update_date = (TextView)view.findViewById(R.id.row_order_history_update_date);
                row_order_history_prapok_name = (TextView)view.findViewById(R.id.row_order_history_prapok_name);
            }



        }

        /**
         * gList must be non-null, because its size is read at once. The list is kept by reference,
         * not copied.
         */
        public HistoryListAdapter(List<CommonOrderHistoryModel> gList) {
            Log.e("groupList>>>",gList.size()+"");
            this.groupList = gList;

        }

        @Override
        public HistoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving the attaching to RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_ordersheet_history_view, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final HistoryListAdapter.MyViewHolder holder, final int position) {

            // Binds the row at position by copying its three display strings into the holder's
            // views, overwriting whatever a recycled holder showed before.
            CommonOrderHistoryModel groupDTO = groupList.get(position);

            holder.row_order_history_status_name.setText(groupDTO.getCommon_name());
            holder.row_order_history_update_date.setText(groupDTO.getCommon_date());
            holder.row_order_history_prapok_name.setText(groupDTO.getCommon_name_bn());


        }

        @Override
        public int getItemCount() {
            // The row count tracks the shared list's current size.
            return groupList.size();
        }
    }

}
