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

/**
 * Static helpers only. The private constructor prevents instances.
 */
public class ViewUtils {

    private ViewUtils() {}

    /**
     * Does something only on API 22 (LOLLIPOP_MR1) and above; on older versions the call has no
     * effect. color is an ARGB int, not a resource id. Any exception from the window calls is
     * swallowed, leaving the bar as it was.
     */
    public static void setNotificationBarColorInt(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                Window window = activity.getWindow();
                // The system-bar-backgrounds flag must be on and translucent status off, or
                // setStatusBarColor has no visible effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(color);
            }catch (Exception e) {
                // NO operation
            }

        }
    }

    /**
     * Uses system display metrics, so no Context is needed. The cast truncates toward zero: 10 dp
     * at density 2.625 gives 26.25, returned as 26.
     */
    public static int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Accepts "#RRGGBB", "#AARRGGBB" or a colour name that Color.parseColor knows. Null or
     * malformed input returns 0, which is fully transparent black.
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
     * Builds a new list on every call. List order is display order, and each third argument is a
     * NewsCategories id, from 0 for all up to 5 for gossip.
     */
    public static ArrayList<BurgerMenuItemViewModel> createMenu(){
        ArrayList<BurgerMenuItemViewModel> menuItems = new ArrayList<>();
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.logo_transparent, R.string.category_title_all,0));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_enews, R.string.category_title_enews, 1));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_newspaper, R.string.category_title_newspapers, 2));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_tv, R.string.category_title_tv, 3));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_sport, R.string.category_title_sport, 4));
        menuItems.add(new BurgerMenuItemViewModel(R.drawable.ic_category_gossip, R.string.category_title_showbiz, 5));
        return menuItems;
    }

    public static int getDefaultIcon() {
        return R.drawable.logo_transparent;
    }

    /**
     * Returns a colour resource id, not a colour int. Only the listed provider ids get white text;
     * every other id, including unknown ones, gets black.
     */
    @Deprecated
    public static int getNewsProviderTextColorFromID(int ID) {
        switch (ID) {
            case 2:
                return R.color.white;
            case 4:
                return R.color.white;
            case 5:
                return R.color.white;
            case 6:
                return R.color.white;
            case 10:
                return R.color.white;
            case 13:
                return R.color.white;
            case 19:
                return R.color.white;
            case 29:
                return R.color.white;
            case 32:
                return R.color.white;
            case 34:
                return R.color.white;
            case 35:
                return R.color.white;
            case 36:
                return R.color.white;
            case 37:
                return R.color.white;
            case 38:
                return R.color.white;
        }
        return R.color.black;
    }

    /**
     * Returns a colour resource id. Ids without a case fall back to white, which matches the black
     * text that the text-colour lookup gives them.
     */
    @Deprecated
    public static int getNewsProviderBackgroundColorFromID(int ID) {
        switch (ID) {
            case 2:
                return R.color.black;
            case 4:
                return R.color.blue_skai;
            case 5:
                return R.color.star_red;
            case 6:
                return R.color.blue_open;
            case 7:
                return R.color.grey_contra;
            case 10:
                return R.color.espresso_red;
            case 12:
                return R.color.kathimerini_white;
            case 13:
                return R.color.naftemporiki_gray;
            case 19:
                return R.color.athens_voice_blue;
            case 29:
                return R.color.real_news_blue;
            case 32:
                return R.color.capital_blue;
            case 34:
                return R.color.gazzeta_blue;
            case 35:
                return R.color.sport24_blue;
            case 36:
                return R.color.sportFM_gray;
            case 37:
                return R.color.contra_blue;
            case 38:
                return R.color.sdna_orange;
        }
        return R.color.white;
    }
}
