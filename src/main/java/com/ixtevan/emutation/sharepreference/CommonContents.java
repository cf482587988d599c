/*
 * Holds shared string and number constants in one place so other classes use the same key names.
 * They cover local storage names (a database, its tables, a contacts query projection), preference
 * keys for login state and session data, and JSON keys for user, location and case data. The class
 * also holds string role codes and first-run flags. It has no methods or state of its own; every
 * member is a public static field read directly by other code.
 */
package com.ixtevan.emutation.sharepreference;

import android.provider.ContactsContract;

public class CommonContents {

    /**
     * Short tag, presumably used to label log output.
     */
    public static String TAG = "SC";
    /**
     * Name and version number for a local database; the table name constants that follow name its
     * tables.
     */
    public static String DATABASE_NAME = "SmartCareDB";
    public static int DATABASE_VERSION = 1;
    public static String SQL_TABLE_PHONECALL = "PhoneCallInformation";
    public static String SQL_TABLE_SMS = "SMSInformation";
    /**
     * Column list for a query on phone contacts; the order of these entries fixes the column
     * indexes that a cursor from such a query returns.
     */
    public static String [] CONTACTS_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID
    };
    public static String SQL_TABLE_CONTACT = "Contact";
    public static String MOBILE_NUMBER = "mobile_number";

    /**
     * Keys for storing login state and the session token with its expiry.
     */
    public static String isLoggedIn ="is_loggedin";
    public static String TOKEN ="token";
    public static String TOKEN_EXPIRED="token_expire";
    public static String STARUS="status";

    /**
     * Keys for the mill, purchase point, buyer and unit values kept for the current user.
     */
    public static String MILL_ID = "mill_id";
    public static String MILL_NAME = "mill_name";
    public static String SHORT_NAME = "short_name";
    public static String PURCHAES_POINT_ID = "purchase_point_id";
    public static String PP_NAME = "pp_name";
    public static String BUYER_ID = "buyer_id";
    public static String UNIT_ID = "unit_id";
    /**
     * This is the only final field here; every other field can be reassigned at run time, and any
     * change is seen by all code that reads it.
     */
    public static final String USER_BALANCE = "user_balance";

    /**
     * User Details Field Start
     **/
    public static String USER_ID = "id";
    /**
     * User detail keys; USER_ID maps to "id", while the JSON section below uses "user_id" for what
     * Common_user_id names.
     */
    public static String USER_GROUP_ID = "user_group_id";
    public static String USER_OFFICE_ID = "office_id";
    public static String USER_DESIGNATION_ID = "designation_id";
    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    public static String USER_CREATED = "created";
    public static String USER_MODIFIED = "modified";
    public static String USER_PHOTO = "photo";
    public static String USER_SIGNATURE = "signature";
    public static String USER_NATIONAL_ID_NO = "national_id_no";
    /**
     * "name_en" also backs UPAZILA_NAME_EN and DIST_NAME_EN, so these keys only tell values apart
     * when each is read from its own JSON object.
     */
    public static String USER_NAME_EN = "name_en";
    public static String USER_NAME_BN = "name_bn";
    public static String USER_PRESENT_ADDRESS = "present_address";
    public static String USER_PERMANENT_ADDRESS = "permanent_address";
    public static String USER_GENDER = "gender";
    public static String USER_BIRTH_DATE = "birth_date";
    public static String USER_OFFICE_PHONE = "office_phone";
    public static String USER_PHONE = "phone";
    public static String USER_MOBILE = "mobile";
    public static String USER_EMAIL = "email";
    public static String USER_STATUS = "status";
    public static String USER_TITLE_BN = "title_bn";
    public static String DISTRICT_ID = "district_id";
    public static String UAZILA_ID = "upazila_id";
    public static String UNION_ID = "union_id";
    public static String USER_TOKEN = "token";
    public static String DESIGNATIONS_NAME_BD = "jomi_designations";
    public static String OFFICERS_NAME_BD = "jomi_offices";
    /**
     * The jomi_* values name nested objects; "name_bd" and "name_en" are then read from inside
     * them.
     */
    public static String UPAZILA_NAME_BD = "name_bd";
    public static String UPAZILA_ID = "jomi_upazilas";
    public static String UPAZILA_NAME_EN = "name_en";
    public static String DIST_NAME_BN = "jomi_districts";
    public static String DIST_NAME_EN = "name_en";
    public static String DIV_NAME_BN = "jomi_divisions";
    public static String DIV_ID = "division_id";
    public static String USERGROUP_NAME_BN = "name_bn";


    public static String CASE_NO = "case_no";
    /**
     * Holds the same "case_no" string as CASE_NO, so both constants read and write the same entry.
     */
    public static String CASE_STATUS_ID = "case_no";
    public static String REPORTS_DESIGNATION_ID = "designation_id";
    public static String khotian_id = "khotian_id";
    public static String FORWARD_STATUS_ID = "status_id";
    public static String FORWARD_STATUS_VALUE = "status_value";


    /**User Details Field End**/
    /**All Json Key Start*/
    public static String Common_user_id = "user_id";
    public static String Common_user_group_id = "user_group_id";
    public static String Common_user_office_id = "office_id";
    public static String Common_user_designation_id = "designation_id";
    public static String Common_user_username = "username";
    public static String Common_user_photo = "photo";
    public static String Common_user_signature = "signature";
    public static String Common_user_national_id_no = "national_id_no";
    public static String Common_user_name_en = "name_en";
    public static String Common_user_name_bn = "name_bn";
    public static String Common_user_present_address = "present_address";
    public static String Common_user_office_phone = "office_phone";
    public static String Common_user_phone = "phone";
    public static String Common_user_mobile = "mobile";
    public static String Common_user_designations = "jomi_designations";
    /**
     * These "_id" keys differ in spelling from the ones in the user detail section above, such as
     * "designation_id", so each set matches its own response.
     */
    public static String Common_user_designations_id = "deginations_id";
    public static String Common_user_offices_title = "jomi_offices";
    public static String Common_user_offices_id = "offices_id";
    public static String Common_user_upazilas_name_bd = "name_bd";
    public static String Common_user_upazilas_id = "upazilas_id";
    public static String Common_user_districts_name = "jomi_districts";
    public static String Common_user_districts_id = "districts_id";
    public static String Common_user_divisions_name = "jomi_divisions";
    public static String Common_user_divisions_id = "divisions_id";
    /**
     * Keys for the top-level fields of application, order, forward and land record responses.
     */
    public static String APPLICATIONS_DETAILS_RESPONSE = "applicationDetails";
    public static String ORDER_DETAILS_RESPONSE = "order_details";
    public static String ORDER_DETAILS_LIST = "orderDetailsList";
    public static String APPLICATIONS_CITIZEN = "applicationCitizen";
    public static String FORWARDLIST_RESPONSE = "forwardInfoList";
    public static String LAND_RECORD_RESPONSE = "getLandRecordType";
    public static String LANDRECORDSTYPE = "LandRecordType";
    public static String AC_LAND_OFFICE_ = "getAclandOffices";
    public static String AC_FORWARD_CASE_ID_ = "caseValue_id";

    //     All Designation
    public static String Get_All_Designation = "getAllDesignation";
    /**
     * Each "Get_" constant names the request or field, and the matching "COMMON_" one names the
     * list inside the response.
     */
    public static String COMMON_AllDesignation = "AllDesignation";

    //     All Users
    public static String Get_All_Users = "getAllUsers";
    public static String COMMON_AllUsers = "AllUsers";


    //     Office List
    public static String COMMON_OFFICELIST = "OfficeList";
    public static String COMMON_SUB_REG_LIST = "SubRegList";
      // Order Details
    public static String COMMON_ORDER_DETAILS_LIST = "orderDetailsList";
    public static String COMMON_ACTIVITY_REPORTSVIEW_LIST = "activityReportsViewList";


    //     All Division
    public static String COMMON_getDivision = "getDivision";
    public static String COMMON_allGetDistrict = "allGetDistrict";
    /**
     * These string values end with a space, and the space is part of the key used for any lookup.
     */
    public static String Get_Case_StatusList  = "caseStatusesList ";
    public static String Get_ALLCase_Status_List  = "allStatusesList ";
    public static String Get_landOwnershipReferences  = "landOwnershipReferences ";
    public static String Get_landOwnership  = "landOwnership ";
    public static String Get_proposalDetails  = "proposalDetails ";
    public static String GetNamjariProposalDetails  = "NamjariProposalDetails";
    public static String Get_allBatiljuggoKaron  = "allBatiljuggoKaron";
    public static String Get_allBatiljuggoKaronList  = "allBatiljuggoKaronList";
    public static String Get_allDivision  = "division";

    public static String APPLICATIONS_DETAILS_UPAZILA = "applicantDetails_upazila";
    public static String APPLICATIONS_DETAILS_DISTRICT = "applicantDetails_district";
    public static String APPLICATIONS_MOUZA_GLR = "mouza_glr";
    public static String APPLICATIONS_GENERATED_CASE_NO = "generated_case_no";
    /**
     * Role codes kept as strings; a numeric group id must be turned into a string before it can be
     * compared with them, for example 4 becomes "4" to match ac_land.
     */
    public static String superman = "1";
    public static String office_assistant = "3";
    public static String ac_land = "4";
    public static String ULAO = "5";
    public static String Kanungo = "6";
    public static String surveyor = "7";
    public static String NAJIR = "8";
    public static String UPS = "9";
    public static String UNO_MONITOR = "14";

    //SharedPreference for to check App's First Run
    public static String isFirstLogin = "apps_first_login";
    public static String isInitializationDone = "apps_first_init";





}
