/*
 * Static helpers for views, with a private constructor so no instance is made. They cover status
 * bar coloring, dp-to-pixel conversion, color string parsing and the fixed list of side-menu
 * entries. Two deprecated switches pick a text color resource and a background color resource per
 * provider id.
 */
package eu.gartevan.newsport.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.view_models.BurgerMenuItemViewModel;

import java.util.ArrayList;

public class ViewUtils {

    private ViewUtils() {}

    public static void setNotificationBarColorInt(Activity activity, int color) {
        // Runs only on API 22 (LOLLIPOP_MR1) and later; earlier versions leave the status bar
        // unchanged. Any exception inside is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                Window window = activity.getWindow();
                // The window paints the status bar color only when it draws system bar backgrounds
                // and the translucent status flag is off, so both flags are set before the color.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(color);
            }catch (Exception e) {
                // NO operation
            }

        }
    }

    /**
     * Uses the system display metrics rather than an activity's, and truncates toward zero. For
     * example, 10 dp at density 2.0 gives 20, and 1.3 dp at density 1.5 gives 1 (from 1.95).
     */
    public static int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns 0 when Color.parseColor throws, for example on an unknown name. "#00000000" also
     * parses to 0, so the result alone cannot tell a bad string from transparent black.
     */
    public static int resolveColor(String color) {
        int parsedColor = 0;
        try {
            parsedColor = Color.parseColor(color);
        } catch (Exception ex) {
            // nothing to do
        }
        return parsedColor;
    }

    /**
     * Builds a new list on each call, with six entries in fixed order for category ids 0 to 5.
     * Each entry uses the resource-label constructor, so bodyText is null and bodyTextRes holds a
     * string resource id.
     */
    public static ArrayList<BurgerMenuItemViewModel> createMenu(){
        ArrayList<BurgerMenuItemViewModel> menuItems = new ArrayList<>();
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.logo_transparent, R.string.category_title_all, Constants.NewsCategories.NO_CATEGORY));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_enews, R.string.category_title_enews, Constants.NewsCategories.CATEGORY_E_NEWS));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_newspaper, R.string.category_title_newspapers, Constants.NewsCategories.CATEGORY_NEWSPAPERS));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_tv, R.string.category_title_tv, Constants.NewsCategories.CATEGORY_TV));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_sport, R.string.category_title_sport, Constants.NewsCategories.CATEGORY_SPORT));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_gossip, R.string.category_title_showbiz, Constants.NewsCategories.CATEGORY_GOSSIP));
        return menuItems;
    }

    /**
     * The same drawable as the menu entry for NO_CATEGORY.
     */
    public static int getDefaultIcon() {
        return R.drawable.logo_transparent;
    }

    /**
     * Returns a color resource id, not a packed color, so it must be resolved through resources.
     * The 14 listed ids get white and every other id gets black. KONTRA_ID and KATHIMERINI_ID have
     * backgrounds in the method below but are absent here, so they keep black text.
     */
    @Deprecated
    public static int getNewsProviderTextColorFromID(int ID) {
        switch (ID) {
            case Constants.NewsProvidersID.ANT1_ID:
                return R.color.white;
            case Constants.NewsProvidersID.SKAI_ID:
                return R.color.white;
            case Constants.NewsProvidersID.STAR_ID:
                return R.color.white;
            case Constants.NewsProvidersID.OPEN_ID:
                return R.color.white;
            case Constants.NewsProvidersID.ESPRESSO_ID:
                return R.color.white;
            case Constants.NewsProvidersID.NAUTEMPORIKI_ID:
                return R.color.white;
            case Constants.NewsProvidersID.ATHENS_VOICE_ID:
                return R.color.white;
            case Constants.NewsProvidersID.REAL_ID:
                return R.color.white;
            case Constants.NewsProvidersID.CAPITAL_ID:
                return R.color.white;
            case Constants.NewsProvidersID.GAZZETA_ID:
                return R.color.white;
            case Constants.NewsProvidersID.SPORT24_ID:
                return R.color.white;
            case Constants.NewsProvidersID.SPORTFM_ID:
                return R.color.white;
            case Constants.NewsProvidersID.CONTRA_ID:
                return R.color.white;
            case Constants.NewsProvidersID.SDNA_ID:
                return R.color.white;
        }
        return R.color.black;
    }

    /**
     * Lists 16 ids and returns white for the rest. Read together with the text method: ANT1_ID (2)
     * gets a black background with white text, while an unlisted id such as 1 gets a white
     * background with black text.
     */
    @Deprecated
    public static int getNewsProviderBackgroundColorFromID(int ID) {
        switch (ID) {
            case Constants.NewsProvidersID.ANT1_ID:
                return R.color.black;
            case Constants.NewsProvidersID.SKAI_ID:
                return R.color.blue_skai;
            case Constants.NewsProvidersID.STAR_ID:
                return R.color.star_red;
            case Constants.NewsProvidersID.OPEN_ID:
                return R.color.blue_open;
            case Constants.NewsProvidersID.KONTRA_ID:
                // Id 7 is KONTRA, not CONTRA (37). It gets grey_contra here, while 37 gets
                // contra_blue below.
                return R.color.grey_contra;
            case Constants.NewsProvidersID.ESPRESSO_ID:
                return R.color.espresso_red;
            case Constants.NewsProvidersID.KATHIMERINI_ID:
                return R.color.kathimerini_white;
            case Constants.NewsProvidersID.NAUTEMPORIKI_ID:
                return R.color.naftemporiki_gray;
            case Constants.NewsProvidersID.ATHENS_VOICE_ID:
                return R.color.athens_voice_blue;
            case Constants.NewsProvidersID.REAL_ID:
                return R.color.real_news_blue;
            case Constants.NewsProvidersID.CAPITAL_ID:
                return R.color.capital_blue;
            case Constants.NewsProvidersID.GAZZETA_ID:
                return R.color.gazzeta_blue;
            case Constants.NewsProvidersID.SPORT24_ID:
                return R.color.sport24_blue;
            case Constants.NewsProvidersID.SPORTFM_ID:
                return R.color.sportFM_gray;
            case Constants.NewsProvidersID.CONTRA_ID:
                return R.color.contra_blue;
            case Constants.NewsProvidersID.SDNA_ID:
                return R.color.sdna_orange;
        }
        return R.color.white;
    }
}
