package com.ixtevan.emutation.sharepreference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import com.ixtevan.emutation.model.common.model.AllUserModel;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.network.NetworkManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Static helpers shared by the screens: the saved session in the "report" preferences file (where
 * ProfileActivity saves its edits), digit
 * conversion between English and Bangla, number and date formatting, and small UI shortcuts.
 */
public class CommonTask {

    private static final String ENGLISH_DIGITS = "0123456789";
    private static final String BANGLA_DIGITS = "০১২৩৪৫৬৭৮৯";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("report", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", so callers can compare the value directly.
     */
    public static String getPreferences(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void savePreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanSetting(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanSetting(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String englisToBanglaConverting(String value) {
        return convertDigits(value, ENGLISH_DIGITS, BANGLA_DIGITS);
    }

    public static String banglaToEnglishConverting(String value) {
        return convertDigits(value, BANGLA_DIGITS, ENGLISH_DIGITS);
    }

    private static String convertDigits(String value, String from, String to) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            int digit = from.indexOf(c);
            builder.append(digit < 0 ? c : to.charAt(digit));
        }
        return builder.toString();
    }

    /**
     * Groups the digits of a number with commas ("1200" becomes "1,200"); "" stays "" and any
     * other text that is not a number is returned as it is.
     */
    public static String decimalFormatCommafy(String value) {
        try {
            return new DecimalFormat("#,###.##").format(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /**
     * Reformats a date between two SimpleDateFormat patterns with English month names; a date
     * that does not match the input pattern gives "".
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        try {
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH)
                    .format(new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(inputDate));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The date part (yyyy-MM-dd) of a server date such as "2026-12-17 10:30:00".
     */
    public static String getTime(String serverDate) {
        return serverDate.length() > 10 ? serverDate.substring(0, 10) : serverDate;
    }

    public static boolean isOnline(Context context) {
        return NetworkManager.isInternetAvailable(context);
    }

    public static void goSettingPageHomepage(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The items of a JSON array text, e.g. "[\"2\",\"3\"]"; text that is not an array throws.
     */
    public static ArrayList<String> jsonStringToArray(String jsonString) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        JSONArray array = new JSONArray(jsonString);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /**
     * The Bangla name of the user (or designation) with the id; "" if none.
     */
    public static String getAllUserValue(ArrayList<AllUserModel> list, String id) {
        for (AllUserModel model : list) {
            if (model.getId().equals(id)) {
                return model.getName_bn();
            }
        }
        return "";
    }

    /**
     * The Bangla title of the office (or any id/title pair) with the id; "" if none.
     */
    public static String get_common_value(ArrayList<OfficeModel> list, String id) {
        for (OfficeModel model : list) {
            if (model.getId().equals(id)) {
                return model.getTitle_bn();
            }
        }
        return "";
    }

    /**
     * The designation and office of the user with the id ("designation, office"); "" if none.
     */
    public static String getAllUserRequiredValue(ArrayList<AllUserModel> list, String id) {
        for (AllUserModel model : list) {
            if (model.getId().equals(id)) {
                return model.getJomi_designations() + ", " + model.getJomi_office();
            }
        }
        return "";
    }

    /**
     * A mouza's J.L. number as shown on the order sheets (Bangla digits).
     */
    public static String getDglrCode(String jlNo) {
        return englisToBanglaConverting(jlNo);
    }

    public static String getUserObject(Context context, String key) {
        return getPreferences(context, key);
    }
}
