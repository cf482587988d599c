/*
 * Holds app-wide settings and helpers: string constants that form web API addresses, plus static
 * helpers that read JSON values, fill a text field from a date dialog, and show alerts, toasts or
 * hide the keyboard. The path fields are relative segments, and most end in a slash while some do
 * not, so each caller must join them to a base as written. Every field is public, static and not
 * final, so any class can reassign one at run time and all later readers see the new value. The
 * helpers keep no state between calls.
 */
package com.ixtevan.emutation.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

import org.json.JSONObject;

public class Utility {
    /**
     * Root for API segments; the login root below is this same value plus the users segment.
     */
    public static String BASE_URL = "https://office.land.gov.bd/mutation/api/";
    public static String LOGIN_BASE_URL = "https://office.land.gov.bd/mutation/api/users/";
    /**
     * Both image roots hold the same value as each other, separate from the API root.
     */
    public static String IMAGE_BASE_URL="https://office.land.gov.bd/";
    public static String IMAGE_BASE_URL_ORDER="https://office.land.gov.bd/";
    public static String LOGIN_URL="login";
    public static String TRACKING_URL="applicationTracking/";
    public static String USER_PROFILE_EDIT="profileedit/";

    //User Acland Application List
    public static String USER_AC_OFFICE="getAclandOffices/";
    public static String USER_AC_MONITORING="monitoring/";
    public static String USER_AC_MONITORING_FILTER="getMonitoringData/";
    public static String USER_AC_KARJOCROME="activityReportsView/";
    public static String USER_AC_KARJOCROME_VIEW_EDIT="activityReportsEdit/";
    public static String USER_AC_getHearings="getHearings/";

    /**
     * From here down, segments mix trailing-slash and bare forms, so the exact string matters when
     * a caller concatenates.
     */
    public static String USER_AC_GET_ALL_STATUS="getAllAppByStatus/";
    public static String USER_AC_GET_OFFICE_LIST="getOfficeList/";
    public static String USER_AC_filterValByCase="filterValByCase/";
    public static String USER_AC_applicationDetails="applicationDetails/";
    //File/Order History/reportComment
    public static String USER_AC_landOwnershipReferences="landOwnershipReferences";
    public static String USER_AC_Order_history="history/";
    public static String USER_AC_applicationReport="applicationReport/";
    public static String Common_Get_applicationReportDetails="applicationReportDetails/";
    public static String Common_Get_applicationNotice="applicationNotice/";
    public static String Common_Get_noticedata="noticedata/";
    public static String Common_Get_khotianDetails="khotianDetails/";
    public static String Common_Get_proposalDetailss="proposalDetails/";
    public static String Common_Get_proposalCommentList="proposalCommentList/";
    public static String Common_Get_khotianCommentList="khotianCommentList/";


    /**
     * Two spaces after static are only formatting; these behave like the other fields.
     */
    public static  String ULO_Get_proposalAdd="proposalAdd/";
    public static  String ULO_Get_ProposalMontobboData="proposalCommentData/";
    public static  String ULO_Get_appReportAddData="appReportAddData/";
    public static  String ULO_Get_appReportAdd="appReportAdd/";
    public static String NOTICE_ADD_EDIT="noticeAdd/";
    public static String KHOTIAN_ADD_EDIT="khotianAdd/";
    //Common comment Post
    public static String REPORTS_POST_Comment="reportComment";
    public static String KHOTIAN_POST_Comment="khotianComment";
    public static String PROPOSAL_POST_Comment="proposalComment";
    public static String KHOTIAN_DELETE_Comment="commentDelete/";
    public static String KHOTIAN_commentEdit="commentEdit";


    /**
     * Segments in this block are kept as written, including the bare one first and the slashed
     * ones after it.
     */
    public static String ORDERSHEET_caseStatusesList="caseStatusesList";
    public static String getStatusDetails="getStatusDetails/";
    public static String order_details="order_details/";
    public static String orderDelete="orderDelete/";
    public static String caseOrdersEdit="caseOrdersEdit/";
    public static String caseOrdersAdd="caseOrdersAdd/";

    public static String Application_Accept="appliAccept/";
    public static String CaseNoUpdatewithValidation="CaseNoUpdatewithValidation/";
    public static String Monitoring_Updated="monitoringupdated/";
    public static String Monitoring_Comparison="comparison/";
    public static String Monitoring_UpazilaVittikChitro="pilotingReportsData/";
    public static String Monitoring_AdvanceDashboardData="advanceDashboardData/";
    public static String Monitoring_GraphicalDashboard="graphicalDashboard/";
    public static String Monitoring_ReportSomuho="reportsDeshboard/";
    public static String Monitoring_getPichartMonitoringDeshboardData="getPichartMonitoringDeshboardData/";

    public static String Common_case_status="getCaseStatues/";
    public static String Common_Get_Land_Record="getLandRecordType/";
    public static String Common_Get_RequiredDocment="getRequiredDocment/";
    public static String Common_Get_Designation="getDesignation/";
    public static String Common_Get_USER_INFO="userInfo/";
    public static String Common_getAllDesignation="getAllDesignation";
    public static String Common_getAllUser="getAllUser";
    //allStatusesList
    public static String Common_allStatusesList="allStatusesList";
    public static String Common_Get_allBatiljuggoKaron="allAppRejectedReason";
    //Get Division
    public static String Common_Get_Division="getDivision";
    public static String Common_Get_DistrictList="getDistrictList/";
    public static String Common_Get_UpazilaList="getUpazilaList/";
    public static String Common_Get_AllDistricts="allDistricts/";


    /**
     * Segments in this block all end in a slash.
     */
    public static String AC_Get_forwardInfoList="forwardInfoList/";
    public static String AC_Post_forward="forward/";
    public static String AC_forwardSelect="forwardSelect/";
    public static String AC_Post_signatureApi="signatureApi/";
    public static String AC_SignatureForNotice="signatureUpApiForAll/";
    public static String AC_allSignature_Notice="allSignature/";

    /**
     * Returns "" when the key is absent or JSON null, since isNull covers both, and also when the
     * value's text reads null in any letter case. Example: {"a":"NULL"} gives "", {"a":5} gives
     * "5". A null jsonObject throws NullPointerException.
     */
    public static String optStringNullCheck(JSONObject jsonObject, String name){
        if(!jsonObject.isNull(name) && !jsonObject.optString(name).equalsIgnoreCase("null")){
            // The key is known to be present here, so optString returns the stored value converted
            // to text.
            return jsonObject.optString(name,name);
        }else return "";
    }



    /**
     * Opens a dialog at the current date and, once a date is chosen, writes it into editText as
     * dd-MM-yyyy.
     */
    public static void datePicker(final EditText editText, Context con){
        Calendar dateCalender = Calendar.getInstance();
        // These locals only seed the dialog; the listener's own year parameter shadows this one.
        int year = dateCalender.get(Calendar.YEAR);
        int month = dateCalender.get(Calendar.MONTH);
        int day = dateCalender.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(con, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String m,d;
                // DatePicker months are zero-based, so one is added. Example: month index 2, day
                // 5, year Y gives "05-03-Y".
                m=""+(monthOfYear+1);
                d=""+dayOfMonth;
                // Pads single-digit month and day with a leading zero so the text is always two
                // digits each.
                if(monthOfYear+1 < 10){
                    m = "0"+(monthOfYear+1);
                }if(dayOfMonth < 10){
                    d = "0"+dayOfMonth;
                }
                // Uses the year the user picked, not the current year read above.
                editText.setText(d+"-"+m+"-"+year);
            }
        }, year, month, day);
        datePickerDialog.setTitle("SELECT DATE");
        datePickerDialog.show();
    }


    /**
     * Shows a blocking message dialog with a fixed title and the given message.
     */
    public static void showAlert(String msg , Context con){
        AlertDialog alert= new AlertDialog.Builder(con)
                .setTitle("Welcome to Sample Company")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create();
        alert.show();
    }

    /**
     * Shows msg for the long duration, placed at screen center with no offset.
     */
    public static void showToast(String msg , Context con){
        Toast toast=Toast.makeText(con,msg,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Hides the soft keyboard attached to the window that holds editText.
     */
    public static void hideKeyBoard(Context con,EditText editText){
        InputMethodManager imm = (InputMethodManager)con.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests no special hide behaviour; if editText is not attached to a window its
        // token is null and the call has no window to act on.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
}
