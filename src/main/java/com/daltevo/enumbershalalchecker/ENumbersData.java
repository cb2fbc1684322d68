/*
 * Loads the list of entries from a JSON asset bundled with the app. GetENumbersData reads the
 * asset into one string, then GetList parses its top-level object, walks the array under the
 * enumbers key and turns each element into an ENumber. Read and parse failures are logged rather
 * than thrown, so callers get back a list that may be empty or partial.
 */
package com.daltevo.enumbershalalchecker;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ENumbersData {

    private static final String ENUMBER_DATA_FILE = "enumbers_data.json";
    private static final String ENUMBERS_ARRAY_NAME = "enumbers";

    public static ArrayList<ENumber> GetList(Context context) {

        ArrayList<ENumber> list = new ArrayList<>();

        try {
            String data = GetENumbersData(context);

            JSONObject json_object = new JSONObject(data);
            JSONArray enumbers_json = json_object.getJSONArray(ENUMBERS_ARRAY_NAME);

            // Entries keep the array's order; if element 3 lacks a required key, the JSONException
            // ends the loop and elements 0 to 2 are still returned.
            for (int i = 0; i < enumbers_json.length(); i++) {
                JSONObject obj = enumbers_json.getJSONObject(i);

                String number = obj.getString("number");
                String name = obj.getString("name");
                String category = obj.getString("category");
                String description = obj.getString("description");
                String type = obj.getString("type");

                // The type string must equal a constant name such as HALAL, because valueOf
                // matches names exactly.
                list.add(new ENumber(number, name, category, description, ENumberType.valueOf(type)));
            }

        } catch (JSONException e) {
            Log.d("enumbers", "reader JSONException exception= " + e.toString());
            Log.d("enumbers", "reader JSONException exception= " + e.getMessage());
        }

        return list;
    }

    private static String GetENumbersData(Context context) {
        StringBuilder buf = new StringBuilder();

        try {
            InputStream json = context.getAssets().open(ENUMBER_DATA_FILE);
            BufferedReader in = new BufferedReader(new InputStreamReader(json, "utf-8"));
            String str;

            // readLine strips line breaks, so the lines are joined with no separator between them.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }

            json.close();

        } catch (IOException e) {
            Log.d("enumbers", "buffer exception= " + e.toString());
        }

        return buf.toString();
    }
}
