/*
 * Hosts the app's screens in one layout with a burger menu that opens by sliding the content
 * container down. onCreate inflates activity_base, looks up the views, builds the menu icon's
 * rotate animations and fills the menu from ViewUtils.createMenu, with each item calling back into
 * this activity. The menu opens or closes from a nav icon tap or from a vertical swipe watched in
 * dispatchTouchEvent, and menuState records which state it is in. loadNewFragment swaps fragments
 * into fragment_container and calls hooks that subclasses can override. A page-interaction counter
 * is kept in shared preferences.
 */
package eu.gartevan.newsport.view.activities;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.flexbox.FlexboxLayout;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.view_models.BurgerMenuItemViewModel;
import eu.gartevan.newsport.utils.ViewUtils;
import eu.gartevan.newsport.view.custom_views.BurgerMenuItemView;
import eu.gartevan.newsport.view.fragments.BaseFragment;

import java.util.List;

/**
 * A parent class for an activity, defining the mechanic behavior of the burger menu
 * Managing the loading and transition between fragments
 */
public abstract class BaseActivity extends AppCompatActivity implements BurgerMenuItemView.BurgerMenuItemCallback {

    /**
     * Key of the interaction counter inside the preferences file named below.
     */
    private static final String KEY_NAME = "page_interactions";
    private static final String SHARED_PREFS_FILE_NAME = "rating_prefs";
    ImageView navIcon, backIcon;
    RelativeLayout menuContainer;
    FlexboxLayout flexboxMenuLayout;
    Animation openMenuAnimation, closeMenuAnimation, openRotateAnim, closeRotateAnim;
    TextView title;
    /**
     * Touch position saved at ACTION_DOWN and compared with the ACTION_UP position to classify a
     * swipe.
     */
    float initialX, initialY;
    /**
     * Vertical offset of the open menu, computed in onCreate as half the screen height plus 150
     * pixels. For example, a 1920 px screen gives 960 + 150 = 1110.
     */
    int mHeight;
    CardView cardView;
    RelativeLayout button_nav, contentContainer;
    private String TAG = "gesture";

    /**
     * 1 means closed and 2 means open. A nav icon tap treats any value other than 1 as open.
     */
    int menuState = 1;
    /**
     * True during the 800 ms after an animated loadNewFragment, then reset by the delayed
     * runnable.
     */
    public boolean fragmentLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // initViews must run first because the following setup steps use navIcon and
        // flexboxMenuLayout.
        initViews();
        initMenuIconAnimations();
        initMenuContent();

        mHeight = getResources().getDisplayMetrics().heightPixels;
        mHeight /= 2;
        mHeight += 150;

        /* Hide the nav button in the very beginning */
        button_nav.setVisibility(View.INVISIBLE);
        navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the menu depending on menuState.
                if (menuState == 1) {
                    openMenu();
                } else {
                    closeMenu();
                }
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon goes through the same onBackPressed as the system back key, so the
                // BaseFragment check applies to both.
                onBackPressed();
            }
        });
        initMenuAnimations();
    }




    /**
     * Invoked on each BACK press - ignored while a BaseFragment is shown,
     * otherwise restores the menu icon and removes the top element of the stack
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BaseFragment) {
            Log.i("BACK PRESSED", "BACK PRESSED");
        } else {
            removeBackIcon();
            showMenuIcon();
            super.onBackPressed();
            return;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sees every touch before the views do and always hands the event on to super at the end,
        // so these gestures never consume input. The content background is reset to transparent on
        // every event.
        int action = event.getActionMasked();
        Log.d(TAG, String.valueOf(event.getY()));
        this.contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switch (action) {
            case (MotionEvent.ACTION_DOWN):
                initialX = event.getX();
                initialY = event.getY();
                Log.d(TAG, "Action was DOWN");
                break;
            case (MotionEvent.ACTION_MOVE):
                Log.d(TAG, "Action was MOVE");
                break;
            case (MotionEvent.ACTION_UP):
                float finalX, finalY;
                finalX = event.getX();
                finalY = event.getY();
                Log.d(TAG, "Action was UP");
                // The horizontal checks only log; only vertical movement changes the menu.
                if (initialX < finalX) {
                    Log.d(TAG, "Left to Right swipe performed");
                }
                if (initialX > finalX) {
                    Log.d(TAG, "Right to Left swipe performed");
                }
                if (initialY < finalY) {
                    // Opens only when the swipe starts within 200 px of the top and ends at or
                    // below half of mHeight. With mHeight 1110, finalY must be at least 555. The
                    // steps repeat those of openMenu, and menuState is not checked first.
                    if (initialY <= 200 && (finalY) >= (mHeight / 2)) {
                        navIcon.startAnimation(openRotateAnim);
                        this.contentContainer.animate().y(mHeight).setDuration(600).setStartDelay(200);
                        // The cast assumes button_nav sits inside a RelativeLayout.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button_nav.getLayoutParams();
                        params.topMargin = mHeight;
                        button_nav.setLayoutParams(params);
                        menuState = 2;
                        cardView.setRadius(50f);
                        this.contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                    }
                    Log.d(TAG, "Up to Down swipe performed");
                }
                // An upward swipe longer than the touch slop closes the open menu, so a tap does
                // not; the steps match closeMenu.
                if (initialY - finalY > ViewConfiguration.get(this).getScaledTouchSlop() && menuState != 1) {
                    menuState = 1;
                    navIcon.startAnimation(closeRotateAnim);
                    this.contentContainer.animate().y(0).setDuration(600).setStartDelay(200);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button_nav.getLayoutParams();
                    params.topMargin = 0;
                    button_nav.setLayoutParams(params);
                    cardView.setRadius(0f);
                    this.contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                }
                break;
            case (MotionEvent.ACTION_OUTSIDE):
                Log.d(TAG, "Movement occurred outside bounds of current screen element");
                break;
            case (MotionEvent.ACTION_CANCEL):
                Log.d(TAG, "Action was CANCEL");
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Setup for necessary views
     */
    private void initViews() {
        // The back icon starts hidden so only the menu icon shows at launch.
        this.menuContainer = findViewById(R.id.dropdown_menu_wrapper);
        this.flexboxMenuLayout = findViewById(R.id.flexbox_menu_view);
        this.button_nav = findViewById(R.id.button_nav);
        this.contentContainer = findViewById(R.id.content_container);
        this.cardView = findViewById(R.id.card_container);
        this.navIcon = findViewById(R.id.burger_menu_icon);
        this.backIcon = findViewById(R.id.menu_back_icon);
        this.title = findViewById(R.id.main_title);
        backIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Initializing the items of menu via the ones provided by ViewUtils
     */
    private void initMenuContent() {
        // Each menu view reports clicks to this activity through BurgerMenuItemCallback. The
        // handling method is left to subclasses.
        List<BurgerMenuItemViewModel> items = ViewUtils.createMenu();

        for (BurgerMenuItemViewModel itemViewModel : items) {
            BurgerMenuItemView itemView = new BurgerMenuItemView(this, itemViewModel);
            itemView.setCallback(this);
            flexboxMenuLayout.addView(itemView);
        }

    }

    /**
     * Initialize animations for opening and closing the menu
     */
    private void initMenuIconAnimations() {
        // Two instances are loaded from the same rotate resource so that each can carry its own
        // end listener.
        openRotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        closeRotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

        openRotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When opening ends, the rotation is cleared and the icon becomes the close icon
                // at 28 dp. The close listener below restores the burger icon at 35 dp.
                navIcon.clearAnimation();
                navIcon.setImageResource(R.drawable.ic_x_menu_icon);
                navIcon.getLayoutParams().height = ViewUtils.dp2px(28);
                navIcon.getLayoutParams().width = ViewUtils.dp2px(28);
                navIcon.requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        closeRotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                navIcon.clearAnimation();
                navIcon.setImageResource(R.drawable.ic_burger_meu_icon);
                navIcon.getLayoutParams().height = ViewUtils.dp2px(35);
                navIcon.getLayoutParams().width = ViewUtils.dp2px(35);
                navIcon.requestLayout();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The menu is displayed with a translate animation on the card view
     * After the open animation ends, the nav icon is hidden and the nav button is shown
     */
    private void initMenuAnimations() {
        // Moves the card 550 px down over 1000 ms. Fill-after keeps the end position drawn, and
        // when the move ends the card and nav icon are hidden and the nav button is shown.
        openMenuAnimation = new TranslateAnimation(
                0.0f, 0.0f,
                0.0f, 550.0f);
        openMenuAnimation.setFillAfter(true);
        openMenuAnimation.setDuration(1000);
        openMenuAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cardView.setRadius(60.0f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardView.setVisibility(View.INVISIBLE);
                button_nav.setVisibility(View.VISIBLE);
                navIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Mirror of the open animation, from 550 px back to 0. The nav button is hidden and the
        // icon is shown at the start, and the card is made visible at the end.
        closeMenuAnimation = new TranslateAnimation(
                0.0f, 0.0f,
                550.0f, 0.0f);
        closeMenuAnimation.setFillAfter(true);
        closeMenuAnimation.setDuration(1000);
        closeMenuAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cardView.setRadius(0.0f);
                button_nav.setVisibility(View.INVISIBLE);
                navIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * After a 200 ms delay, slides the content container to y = mHeight over 600 ms. It moves the
     * nav button's top margin to the same offset and rounds the card corners. menuState is set
     * right away, before the slide finishes.
     */
    public void openMenu() {
        navIcon.startAnimation(openRotateAnim);
        this.contentContainer.animate().y(mHeight).setDuration(600).setStartDelay(200);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button_nav.getLayoutParams();
        params.topMargin = mHeight;
        button_nav.setLayoutParams(params);
        menuState = 2;
        cardView.setRadius(50f);
        this.contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * Reverses openMenu by sliding the container back to y = 0 and resetting the button margin,
     * the card radius and menuState.
     */
    public void closeMenu() {
        navIcon.startAnimation(closeRotateAnim);
        this.contentContainer.animate().y(0).setDuration(600).setStartDelay(200);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button_nav.getLayoutParams();
        params.topMargin = 0;
        button_nav.setLayoutParams(params);
        menuState = 1;
        cardView.setRadius(0f);
        this.contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    public void hideMenuIcon() {
        this.navIcon.setVisibility(View.INVISIBLE);
    }

    public void showMenuIcon() {
        this.navIcon.setVisibility(View.VISIBLE);
    }

    public void addBackIcon() {
        this.backIcon.setVisibility(View.VISIBLE);
    }

    public void removeBackIcon() {
        this.backIcon.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String titleText) {
        // Uses the Kaushan Script font resource by default.
        setTitle(titleText, R.font.kaushanscript);
    }

    public void setTitle(String titleText, int resID) {
        // Loads the font by resource id, applies it and the text, then fades the title in.
        Typeface typeface = ResourcesCompat.getFont(this, resID);
        title.setTypeface(typeface);
        title.setText(titleText);
        eu.gartevan.newsport.utils.AnimationUtils.fadeInAnimation(title, null);
    }

    public void loadNewFragment(Fragment newFragment, String tag) {
        // Defaults to adding the fragment to the back stack with no animation.
        loadNewFragment(newFragment, true, false, tag);
    }

    /**
     * Instantiating a new Fragment and loading it to parent Activity
     */
    public void loadNewFragment(final Fragment newFragment, boolean addToStack, boolean animate, String tag) {
        // The delayed reset and onFragmentAnimationEnded run even when newFragment is null, and
        // then receive null.
        if (animate) {
            fragmentLoading = true;
            eu.gartevan.newsport.utils.AnimationUtils.runAfter(800, new Runnable() {
                @Override
                public void run() {
                    fragmentLoading = false;
                    onFragmentAnimationEnded(newFragment);
                }
            });
        }
        if (newFragment != null) {
            // The hook runs before the transaction is built. replace removes whatever fragment
            // held the container, and the back stack entry lets BACK restore it.
            onNewFragmentAboutToLoad(newFragment, tag);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, newFragment, tag);
            if (addToStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        }
    }

    /**
     * First detaching and then attaching the top fragment from the stack
     *
     * @param fragment Fragment to reload
     */
    public void reloadFragment(final Fragment fragment) {
        // Two separate transactions detach and then reattach the fragment, which tears down and
        // rebuilds its view.
        getSupportFragmentManager().beginTransaction().detach(fragment).commit();
        getSupportFragmentManager().beginTransaction().attach(fragment).commit();
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }


    /**
     * Increments the stored page interaction counter
     */
    public void saveInteractionToPrefs() {
        // A read of -1, meaning missing or failed, is stored as 0, and any other value is
        // incremented. On empty preferences the first call stores 0, the second stores 1, and so
        // on.
        int clicks = getInteractionFromPrefs();
        /* Initializing SharedPreferences */
        SharedPreferences mSharedPref = getSharedPreferences(SHARED_PREFS_FILE_NAME, MODE_PRIVATE);

        /* Creating a new editor */
        SharedPreferences.Editor editor = mSharedPref.edit();

        if (clicks >= 0) {
            clicks++;
        } else {
            clicks = 0;
        }
        editor.putInt(KEY_NAME, clicks);
        /* Apply changes */
        editor.apply();
    }

    public int getInteractionFromPrefs() {
        // -1 stands for both a missing key and a read that threw.
        int clicks = -1;
        try {
            SharedPreferences mSharedPref = getSharedPreferences(SHARED_PREFS_FILE_NAME, MODE_PRIVATE);
            /* Fetch the stored interaction count */
            clicks = mSharedPref.getInt(KEY_NAME, -1);
        } catch (Exception ignored) {
        }
        return clicks;
    }

    /* Callbacks */
    public void onFragmentAnimationEnded(Fragment f) {

    }

    /**
     * Empty by default. Called by loadNewFragment just before the replace transaction, with the
     * same fragment and tag.
     */
    public void onNewFragmentAboutToLoad(Fragment newFragment, String tag) {

    }
}
