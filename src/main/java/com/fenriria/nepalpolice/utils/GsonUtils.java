/*
 * Converts between objects, JSON text, org.json JSONObjects and string maps using Gson. Objects
 * become pretty-printed JSON through toString, and that text is then parsed into a JSONObject or
 * read back as a HashMap. The Class overload of toObject lets Gson's exceptions through, while the
 * Type overload logs them and returns null.
 */
package com.fenriria.nepalpolice.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GsonUtils {

    public static String TAG = "GsonUtils";


    public static <T> T toObject(String response, Class<T> valueType) {

        Gson gson = new Gson();
        return gson.fromJson(response, valueType);
    }

    public static String toString(Object object) {

        if (object == null) {
            // A null object gives null here instead of Gson's "null" literal.
            return null;
        }
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();

        Gson gson = builder.create();

        return gson.toJson(object);
    }

    public static <T> T toObject(String responseFromApi, Type type) {

        try {
            Gson gson = new Gson();
            return gson.fromJson(responseFromApi, type);
        } catch (Exception e) {
            Timber.v(e.getMessage());
            return null;
        }

    }

    public static JSONObject getJSONObject(Object object) {

        JSONObject json = null;
        String params = toString(object);
        Timber.v(params);
        try {
            json = new JSONObject(params);
            return json;
        } catch (JSONException jsonEx) {
            Timber.v(jsonEx.getMessage());
            return json;
        }
    }

    public static JSONObject getJSONObject(String params) {

        JSONObject json = null;
        try {
            json = new JSONObject(params);
            return json;
        } catch (JSONException jsonEx) {
            Timber.v(jsonEx.getMessage());
            return json;
        }
    }

    public static HashMap<String, String> getHashMap(Object object) {



        String json = toString(object);
        Timber.v(json);


        // Round-trips through JSON: numbers and booleans are read as strings, but a nested object
        // or array cannot be, and the Type overload then returns null.
        return GsonUtils.toObject(json,new TypeToken<HashMap<String, String>>() {}.getType());
    }

}
