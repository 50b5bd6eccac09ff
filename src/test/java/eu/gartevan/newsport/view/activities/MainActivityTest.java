/*
 * Drives a real MainActivity under Robolectric and checks what the user sees: the tile grid, the
 * category menu, how providers open, the review flow, the offline sheets and the suggestion sheet.
 * setUp clears the cached remote config and builds a fresh activity for each test. Every action is
 * followed by idle, so that posted work and animations finish before any view is read. Analytics
 * and rating steps are checked through ShadowLog, which captures their log calls.
 */
package eu.gartevan.newsport.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.cache_models.CacheDataModel;
import eu.gartevan.newsport.model.view_models.NewsFeedItem;
import eu.gartevan.newsport.view.NewsFeedAdapter;
import eu.gartevan.newsport.view.fragments.BottomSheetFragment;
import eu.gartevan.newsport.view.fragments.InputBottomSheetFragment;
import eu.gartevan.newsport.view.fragments.NewsItemsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 3 to 10 on MainActivity, with the bundled config. The screen is large enough for every
 * tile to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h1200dp")
public class MainActivityTest {

    /** Titles of the bundled config's sport providers (category 4), in config order. */
    private static final List<String> SPORT = Arrays.asList("GAZZETTA", "SPORT24", "SPORT FM", "CONTRA", "SDNA", "SPORTDOG", "SPORTIME");
    /**
     * The tile appended after the providers in every grid these tests check.
     */
    private static final String SUGGEST = "Suggest a provider";

    private MainActivity activity;

    @Before
    public void setUp() {
        // CacheDataModel is shared across tests, so a remote config cached earlier is cleared here
        // and the grid is built from the bundled one.
        CacheDataModel.getInstance().setRemoteConfigDAO(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Advances the main looper's clock by three seconds and runs every task that falls due by
     * then; SplashScreenActivityTest uses it as well.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Reads only the children the RecyclerView has laid out, which is why the class asks for a
     * screen large enough to hold all 45 tiles.
     */
    static List<String> tileTitles(MainActivity activity) {
        ViewGroup grid = activity.findViewById(R.id.main_recycler);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.row_text)).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks the row_container of the first laid-out tile with that title, and fails the test if
     * no tile matches.
     */
    private void clickTile(String title) {
        ViewGroup grid = activity.findViewById(R.id.main_recycler);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.row_text)).getText().toString().equals(title)) {
                grid.getChildAt(i).findViewById(R.id.row_container).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /**
     * A down, a move and an up at x = 100, 50 ms apart, dispatched through the activity so its own
     * touch handling sees the gesture; the idle lets any menu animation end.
     */
    private void swipe(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    private void assertMenuOpen(boolean open) {
        // An open menu moves content_container down by mHeight and a closed one leaves it at 0,
        // within half a pixel; the nav icon has to change along with it.
        assertEquals(open ? activity.mHeight : 0f, activity.findViewById(R.id.content_container).getY(), 0.5f);
        ImageView navIcon = activity.findViewById(R.id.burger_menu_icon);
        int icon = open ? R.drawable.ic_x_menu_icon : R.drawable.ic_burger_meu_icon;
        assertEquals(icon, shadowOf(navIcon.getDrawable()).getCreatedFromResId());
    }

    /**
     * ShadowLog keeps every android.util.Log call, so steps that log under fixed tags, such as
     * analytics and rating, can be read back in order.
     */
    private List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private List<Fragment> shownSheets(Class<?> type) {
        List<Fragment> sheets = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Counts only sheets whose dialog is showing, since a dismissed sheet can still be
            // held by the fragment manager; type must be a DialogFragment for the cast to work.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog().isShowing()) {
                sheets.add(f);
            }
        }
        return sheets;
    }

    private void goOffline() {
        // With no active network, NetworkUtils reports offline, while the rest of the system stays
        // as Robolectric set it up.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void gridShowsEveryProviderThenTheSuggestTile() {
        List<String> titles = tileTitles(activity);
        // 44 providers from the bundled config, ERT first and MEGA last, followed by the suggest
        // tile at index 44.
        assertEquals(45, titles.size());
        assertEquals("ERT", titles.get(0));
        assertEquals("MEGA", titles.get(43));
        assertEquals(SUGGEST, titles.get(44));

        // A row bound to a tile with an image URL, then to one with an icon, drops the image load.
        NewsFeedAdapter adapter = new NewsFeedAdapter(activity, null);
        NewsFeedItem withImage = new NewsFeedItem("SKAI", "https://www.skai.gr", 0);
        withImage.setImageUrl("file:///android_asset/skai.png");
        adapter.setListItems(Arrays.asList(withImage, new NewsFeedItem(SUGGEST, "", R.drawable.icon_suggest)));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.findViewById(R.id.main_recycler), 0);
        ((RecyclerView.Adapter) adapter).onBindViewHolder(row, 0);
        ((RecyclerView.Adapter) adapter).onBindViewHolder(row, 1);
        // Lets Glide's posted work run before the row's image view is read.
        idle();
        ImageView image = row.itemView.findViewById(R.id.row_image);
        // Glide keeps its request on the view, so a null request here means the SKAI load was
        // cleared when the row was rebound.
        assertNull(new DrawableImageViewTarget(image).getRequest());
        assertEquals(R.drawable.icon_suggest, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recreatedActivityKeepsOneGrid() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        idle();
        activity = controller.get();
        // A single back-stack entry after recreation shows that the grid fragment was restored,
        // not added a second time.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(45, tileTitles(activity).size());
    }

    @Test
    public void navIconAndSwipesOpenAndCloseTheMenu() {
        // The menu holds six category entries; the next test relies on child 0 being All and child
        // 4 being Sport.
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.flexbox_menu_view)).getChildCount());
        activity.findViewById(R.id.burger_menu_icon).performClick();
        idle();
        assertMenuOpen(true);
        // A one-pixel drag while the menu is open leaves it open.
        swipe(500, 499);
        assertMenuOpen(true);
        activity.findViewById(R.id.burger_menu_icon).performClick();
        idle();
        assertMenuOpen(false);

        // Traced: an upward swipe while the menu is closed does nothing, a downward swipe from y =
        // 300 does not open it, one from y = 50 does, and an upward swipe from mHeight closes it
        // again.
        swipe(400, 100);
        assertMenuOpen(false);
        swipe(300, activity.mHeight);
        assertMenuOpen(false);
        swipe(50, activity.mHeight);
        assertMenuOpen(true);
        swipe(activity.mHeight, 100);
        assertMenuOpen(false);
    }

    @Test
    public void categoryItemClosesMenuSetsTitleAndReloadsGrid() {
        ViewGroup menu = activity.findViewById(R.id.flexbox_menu_view);
        activity.findViewById(R.id.burger_menu_icon).performClick();
        idle();
        // Picking a category closes the menu, titles the screen in Comfortaa, and rebuilds the
        // grid with only that category's providers plus the suggest tile.
        menu.getChildAt(4).performClick();
        idle();
        assertMenuOpen(false);
        TextView title = activity.findViewById(R.id.main_title);
        assertEquals("Sport", title.getText().toString());
        assertEquals(ResourcesCompat.getFont(activity, R.font.comfortaa), title.getTypeface());
        List<String> expected = new ArrayList<>(SPORT);
        expected.add(SUGGEST);
        assertEquals(expected, tileTitles(activity));

        // Child 0 restores the full 45-tile grid under the title All.
        menu.getChildAt(0).performClick();
        idle();
        assertEquals("All", title.getText().toString());
        assertEquals(45, tileTitles(activity).size());
    }

    @Test
    public void providerOpensInAnotherAppOrElseInTheWebViewAndBackReturns() {
        clickTile("ERT");
        // ERT resolves to an external app, so the click starts a VIEW intent for its URL and logs
        // select_content; the stored interaction value is still 0 after this click.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.ertnews.gr", opened.getDataString());
        assertEquals(0, activity.getInteractionFromPrefs());
        assertTrue(logged("FirebaseAnalytics").get(0).startsWith("event select_content"));

        // From here on, Robolectric throws ActivityNotFoundException for intents that no installed
        // activity handles, so the SKAI click falls back to the in-app WebViewFragment.
        shadowOf(activity.getApplication()).checkActivities(true);
        clickTile("SKAI");
        idle();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://www.skai.gr", shadowOf(webView).getLastLoadedUrl());
        // While the web view is shown, the back icon replaces the burger icon; clicking the back
        // icon pops to the grid and swaps the icons back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_back_icon).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.burger_menu_icon).getVisibility());

        activity.findViewById(R.id.menu_back_icon).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof NewsItemsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.burger_menu_icon).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.menu_back_icon).getVisibility());

        // Back on the grid leaves the grid in place and does not finish the activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof NewsItemsFragment);
        assertFalse(activity.isFinishing());
    }

    /** The Play Store that the review library talks to, played by the library's own fake. */
    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        /**
         * Only in the test that lists this shadow, ReviewManagerFactory.create gives the app the
         * library's FakeReviewManager, whose review flow completes without a Play Store.
         */
        @Implementation
        public static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }

    @Test
    @Config(shadows = ShadowReviewManagerFactory.class)
    public void fifthClickRunsTheReviewFlowBeforeOpeningTheProvider() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The first four clicks open ERT at once; by the fourth click the rating flow has logged
        // READY but not DONE.
        for (int click = 1; click <= 4; click++) {
            clickTile("ERT");
            assertTrue(shadowOf(activity).getNextStartedActivity() != null);
        }
        assertTrue(logged("RATING").contains("READY"));
        assertFalse(logged("RATING").contains("DONE"));

        clickTile("ERT");
        // The fifth click starts nothing at once: the review flow runs during the idle and logs
        // DONE, and only then is ERT opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertTrue(logged("RATING").contains("DONE"));
        assertEquals("https://www.ertnews.gr", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineClickShowsTheNoInternetSheetAndOpensNothing() {
        // Offline, a tile click opens nothing and instead shows the no-internet sheet with its
        // title, subtitle and no__service image.
        goOffline();
        clickTile("ERT");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        BottomSheetFragment sheet = (BottomSheetFragment) shownSheets(BottomSheetFragment.class).get(0);
        View view = sheet.getView();
        assertEquals("No internet connection", ((TextView) view.findViewById(R.id.bottom_sheet_title)).getText().toString());
        assertEquals("Check your connection and try again.", ((TextView) view.findViewById(R.id.bottom_sheet_subtitle)).getText().toString());
        ImageView image = view.findViewById(R.id.bottom_sheet_image);
        assertEquals(R.drawable.no__service, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void connectivityBroadcastsShowTheSheetOnAlternateOfflineOnes() {
        // Two connectivity broadcasts while online show no sheet.
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        idle();
        assertTrue(shownSheets(BottomSheetFragment.class).isEmpty());

        goOffline();
        // Offline, a sheet appears on alternate broadcasts: two give one sheet, two more give a
        // second, and the first stays open beside it.
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        idle();
        assertEquals(1, shownSheets(BottomSheetFragment.class).size());
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        idle();
        assertEquals(2, shownSheets(BottomSheetFragment.class).size());
    }

    @Test
    public void suggestTileTakesANameAndIgnoresAnEmptyOne() {
        // The suggest tile opens the input sheet instead of a provider.
        clickTile(SUGGEST);
        idle();
        InputBottomSheetFragment sheet = (InputBottomSheetFragment) shownSheets(InputBottomSheetFragment.class).get(0);
        View submit = sheet.getDialog().findViewById(R.id.submitBtn);
        // Submitting an empty name keeps the sheet open and shows no toast.
        submit.performClick();
        idle();
        assertTrue(sheet.getDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        ((TextView) sheet.getDialog().findViewById(R.id.suggestion_edit_text)).setText("Avgi");
        // A non-empty name is echoed in a toast and stored as the suggested_provider user
        // property, and the sheet closes.
        submit.performClick();
        idle();
        assertEquals("Avgi", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("FirebaseAnalytics").contains("user property suggested_provider=Avgi"));
        assertTrue(shownSheets(InputBottomSheetFragment.class).isEmpty());
    }
}
