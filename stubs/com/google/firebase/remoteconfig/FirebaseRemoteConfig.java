/*
 * Stand-in for Firebase Remote Config, which no registry here serves: only the members that the
 * app calls. Defaults come from the app's XML resource; fetchAndActivate() reads the parameters
 * that the server would publish from a local file in the same XML format, named by the system
 * property "newsport.remoteconfig.file". With no such property, or a file that can't be read,
 * the fetch fails, as it does offline. The fetch interval of the settings is not applied: every
 * fetch reads the file.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.util.Xml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String PARAMETERS_FILE_PROPERTY = "newsport.remoteconfig.file";
    private static FirebaseRemoteConfig instance;

    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig() {}

    /**
     * Needs no initialized FirebaseApp in this stub, unlike Firebase, which throws
     * IllegalStateException without one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * The task returned here is already complete, whereas Firebase stores the defaults in the
     * background.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            // The app's context, as Firebase gets it without being handed one.
            defaults = readEntries(ActivityThread.currentApplication().getResources().getXml(resourceId));
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(PARAMETERS_FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new IOException("no remote config parameters: " + PARAMETERS_FILE_PROPERTY + " is not set"));
        }
        try (Reader reader = new FileReader(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            activated = readEntries(parser);
            // This stub always gives true on success, whereas Firebase gives false when the
            // fetched values were already activated.
            return Tasks.forResult(true);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.getOrDefault(key, "");
        return () -> value;
    }

    /**
     * Reads a defaults map: entry elements, each with a key and a value.
     */
    private static Map<String, String> readEntries(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> entries = new HashMap<>();
        String key = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                key = parser.nextText();
            } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                entries.put(key, parser.nextText());
            }
        }
        return entries;
    }
}
