/*
 * Runs SplashScreenActivity under Robolectric and checks where it goes next and what it leaves in
 * CacheDataModel. A test that wants the fetch to succeed writes a remote config defaults file and
 * points FirebaseRemoteConfig at it through a system property; without that property the fetch
 * fails. The intent the splash starts is then used to build MainActivity, whose grid shows which
 * config was used.
 */
package eu.gartevan.newsport.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.cache_models.CacheDataModel;
import eu.gartevan.newsport.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Jobs 1 and 2: the splash chain, and the remote config that it fetches and caches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h1200dp")
public class SplashScreenActivityTest {

    /**
     * Two providers, in categories 2 and 4, so a grid built from this config has just these two
     * tiles plus the suggest tile.
     */
    private static final String REMOTE_JSON = "{\"providers\": ["
            + "{\"id\": 12, \"title\": \"KATHIMERINI\", \"url\": \"https://www.kathimerini.gr\", \"categories\": [2]},"
            + "{\"id\": 35, \"title\": \"SPORT24\", \"url\": \"https://www.sport24.gr\", \"categories\": [4]}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // CacheDataModel is one shared instance, so all three cached values are cleared to keep
        // one test's fetch from leaking into the next.
        CacheDataModel.getInstance().setLocalJsonConfig(null);
        CacheDataModel.getInstance().setRemoteJsonConfig(null);
        CacheDataModel.getInstance().setRemoteConfigDAO(null);
    }

    @After
    public void tearDown() {
        // Removing the property returns later tests to the failed-fetch path.
        System.clearProperty(FirebaseRemoteConfig.PARAMETERS_FILE_PROPERTY);
    }

    /** Runs the splash screen until it starts the next activity, and returns that intent. */
    private Intent runSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Two 3-second idles give the splash six seconds of simulated time, by which point it has
        // shown both bubble groups and started the next activity.
        MainActivityTest.idle();
        MainActivityTest.idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bubble_group1).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bubble_group2).getVisibility());
        return shadowOf(splash).getNextStartedActivity();
    }

    private MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        MainActivityTest.idle();
        return main;
    }

    @Test
    public void splashOpensMainActivityWithTheTaskCleared() {
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags, so the splash is not left in the task beneath MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void fetchedConfigIsCachedAndShownInTheGrid() throws Exception {
        File parameters = folder.newFile("remote_config.xml");
        // The defaults map holds the JSON under the key news_config.
        Files.write(parameters.toPath(), ("<defaultsMap><entry><key>news_config</key><value>" + REMOTE_JSON
                + "</value></entry></defaultsMap>").getBytes("UTF-8"));
        System.setProperty(FirebaseRemoteConfig.PARAMETERS_FILE_PROPERTY, parameters.getPath());

        Intent next = runSplash();
        CacheDataModel cache = CacheDataModel.getInstance();
        // On success, the bundled assets JSON, the fetched JSON and the DAO parsed from the
        // fetched JSON are all cached, and the grid uses the fetched providers.
        assertEquals(JsonUtils.loadJSONFromAssets(RuntimeEnvironment.getApplication()), cache.getLocalJsonConfig());
        assertEquals(REMOTE_JSON, cache.getRemoteJsonConfig());
        assertEquals(2, cache.getRemoteConfigDAO().getNewsFeedItemsFromDAO(0).size());
        assertEquals(Arrays.asList("KATHIMERINI", "SPORT24", "Suggest a provider"), MainActivityTest.tileTitles(startMain(next)));
    }

    @Test
    public void failedFetchCachesNothingAndTheGridShowsTheBundledConfig() {
        Intent next = runSplash();
        CacheDataModel cache = CacheDataModel.getInstance();
        // A failed fetch caches none of the three values, and MainActivity falls back to the
        // bundled config's 45 tiles.
        assertNull(cache.getLocalJsonConfig());
        assertNull(cache.getRemoteJsonConfig());
        assertNull(cache.getRemoteConfigDAO());
        assertEquals(45, MainActivityTest.tileTitles(startMain(next)).size());
    }
}
