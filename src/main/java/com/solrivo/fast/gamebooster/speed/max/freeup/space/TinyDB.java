package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps lists of strings in the app's default SharedPreferences, each as a JSON array under its key.
 */
public class TinyDB {
    private SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A key that was never saved reads as an empty list.
     */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void putListString(String key, ArrayList<String> list) {
        preferences.edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
