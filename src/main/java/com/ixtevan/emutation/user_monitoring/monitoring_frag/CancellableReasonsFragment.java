/*
 * Shows a list of reasons, each with a total count, loaded from the server. onCreateView inflates
 * the layout, finds the RecyclerView and fires a GET request. When the JSON reply arrives, each
 * object of its application_cancelable_reasons array becomes a CancelledReasonModel, and a new
 * adapter is built over that list and attached. The request sends the stored user token as a
 * bearer Authorization header, and the raw reply is saved in preferences. The inner adapter reads
 * the fragment's tf field, which initUI sets before the request is queued.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.user_monitoring.model.CancelledReasonModel;
import com.ixtevan.emutation.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancellableReasonsFragment extends Fragment {
    private RecyclerView recycler_cancelled_reasons_list;
    private CancellableReasonsListAdapter cancellableReasonsListAdapter;
    /**
     * Set in initUI and read by the adapter on every bind, so it must be loaded before rows
     * appear. That holds because rows exist only after the response arrives.
     */
    Typeface tf;
    /**
     * Replaced at the start of each request and again for each parsed response; the adapter holds
     * the same list object it was given.
     */
    private List<CancelledReasonModel> allBatiljuggoKaronList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.monitoring_cancellable_reasons_view_screen, container, false);
        initUI(rootView);
        // initUI must come first, since the response handler uses the RecyclerView it finds and
        // the adapter uses tf.
        getAllBatiljuggoKaron();
        return rootView;
    }

    private void initUI(View rootView) {
        // Loaded from the app's assets each time the view is created. getActivity() is non-null
        // here because onCreateView runs while attached.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/kalpurush.ttf");
        recycler_cancelled_reasons_list = (RecyclerView) rootView.findViewById(R.id.recycler_cancelled_reasons_list);

    }

    public void getAllBatiljuggoKaron() {
        // Each response fills a new list of its own (see onResponse), so a second response never
        // adds to the rows of the first.
        allBatiljuggoKaronList = new ArrayList<>();
        String url = Utility.BASE_URL + Utility.Common_Get_allBatiljuggoKaron;
        Log.e("getLandOwnership", "" + url);

        // Volley delivers both listeners on the main thread, so onResponse may touch the
        // RecyclerView directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        try {

                            // Cache the raw response before parsing it
                            CommonTask.savePreferences(getActivity(), CommonContents.Get_allBatiljuggoKaron, response);
                            Log.e("Get_allBatiljuggoKaron", CommonTask.getPreferences(getActivity(), CommonContents.Get_allBatiljuggoKaron));

                            // getJSONArray throws JSONException when the key is missing or not an
                            // array, and the catch then leaves the handler before any adapter is
                            // set.
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("jsonObj", jsonObj + "<<<");
                            JSONArray allBatiljuggoKaron = jsonObj.getJSONArray("application_cancelable_reasons");
                            allBatiljuggoKaronList = new ArrayList<>();

                            // Rows keep the array's order. For example, an array of three objects
                            // gives three rows in the same order, and an empty array gives an
                            // adapter with no rows.
                            for (int i = 0; i < allBatiljuggoKaron.length(); i++) {

                                JSONObject jo = allBatiljuggoKaron.getJSONObject(i);
                                Log.e("allBatiljuggoKaron", "" + jo);

                                CancelledReasonModel arModel = new CancelledReasonModel();
                                arModel.setId(Utility.optStringNullCheck(jo, "id"));
                                arModel.setTitle_bn(Utility.optStringNullCheck(jo, "title_bn"));
                                // total_count is kept as text, so the row shows it exactly as
                                // received, with no number formatting.
                                arModel.setTotal_count(Utility.optStringNullCheck(jo, "total_count"));

                                allBatiljuggoKaronList.add(arModel);
                            }
                            // A new adapter per response rather than an update of the old one, so
                            // setAdapter below replaces any earlier rows at once.
                            cancellableReasonsListAdapter = new CancellableReasonsListAdapter(allBatiljuggoKaronList);

                            Log.e("alljuggoKaronList>>>", "" + allBatiljuggoKaronList.size());
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            recycler_cancelled_reasons_list.setLayoutManager(mLayoutManager);
                            recycler_cancelled_reasons_list.setItemAnimator(new DefaultItemAnimator());
                            // Tells the RecyclerView that changes in its content do not change its
                            // own size, so item changes need no full relayout of the parent.
                            recycler_cancelled_reasons_list.setHasFixedSize(true);
                            recycler_cancelled_reasons_list.setAdapter(cancellableReasonsListAdapter);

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
                Map<String, String> map = new HashMap<String, String>();
                // For example, a stored token abc gives the header value "Bearer abc".
                map.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return map;
            }
        };

        // Each call shares the app's one queue. The request starts once added, and the response comes
        // after onCreateView has returned.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Inner rather than static so it can use the fragment's tf. It binds rows straight from the
     * list it was given and keeps no copy, so later edits to that list show only after a notify
     * call.
     */
    public class CancellableReasonsListAdapter extends RecyclerView.Adapter<CancellableReasonsListAdapter.MyViewHolder> {

        private List<CancelledReasonModel> groupList;


        /**
         * Caches both TextViews so findViewById runs once per row view, not on every bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView row_monitoring_cancelled_count, row_monitoring_cancelled_name;


            public MyViewHolder(View view) {
                super(view);

                 row_monitoring_cancelled_count = (TextView) view.findViewById(R.id.row_monitoring_cancelled_count);
                 row_monitoring_cancelled_name = (TextView) view.findViewById(R.id.row_monitoring_cancelled_name);

            }
        }

        public CancellableReasonsListAdapter(List<CancelledReasonModel> groupList) {
            Log.e("groupList>>>", "" + groupList.size());

            this.groupList = groupList;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches and recycles row views
            // itself.
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_monitoring_calcellable_reasons_view, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // position is supplied by the RecyclerView and stays within 0 to getItemCount() - 1.
            final CancelledReasonModel groupDTO = groupList.get(position);

            holder.row_monitoring_cancelled_count.setText(groupDTO.getTotal_count());
            // Only the count uses the loaded font; the name keeps the layout's typeface.
            holder.row_monitoring_cancelled_count.setTypeface(tf);
            holder.row_monitoring_cancelled_name.setText(groupDTO.getTitle_bn());

        }

        @Override
        public int getItemCount() {
            // The size of the list passed in; zero gives an empty list on screen.
            return groupList.size();
        }


    }
}
