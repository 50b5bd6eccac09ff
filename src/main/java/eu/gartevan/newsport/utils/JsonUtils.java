/*
 * Turns configuration JSON into a RemoteConfigDAO with Gson, and reads config.json from the app's
 * assets as UTF-8 text. Neither method throws. A parse error gives null, and a read error gives an
 * empty string after the stack trace is printed.
 */
package eu.gartevan.newsport.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import eu.gartevan.newsport.model.network_models.RemoteConfigDAO;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsonUtils {

    public static RemoteConfigDAO jsonToObject(String json) {
        RemoteConfigDAO remoteConfigDAO = null;
        Gson gson = new Gson();
        try {
             remoteConfigDAO = gson.fromJson(json, RemoteConfigDAO.class);
        } catch (JsonParseException e) {
           // an unparsable config yields null
        }
        return remoteConfigDAO;
    }

    public static String loadJSONFromAssets(Context context) {
        String json;
        try {
            InputStream is = context.getAssets().open("config.json");
            // available() serves as the file size here, and a single read() fills a buffer of that
            // length.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        return json;
    }

}
