package com.ixtevan.emutation.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Keeps lists of model objects in the default preferences, each list as one JSON array.
 */
public class TinyDB {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The list saved under the key, each element read back as an instance of the given class; a
     * missing key gives an empty list.
     */
    public ArrayList<Object> getListObject(String key, Class<?> type) {
        ArrayList<Object> list = new ArrayList<Object>();
        JsonArray array = new JsonParser().parse(preferences.getString(key, "[]")).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }

    public void putListObject(String key, ArrayList<Object> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }
}
