/*
 * Concrete screen built on BaseActivity. On first creation it loads the news list fragment,
 * registers itself as the static connectivity listener and asks the Play review manager for review
 * info in the background. Menu taps set a category on the current news list fragment and reload
 * it. News item taps raise the interaction counter, may run the in-app review flow, then log an
 * analytics event and open the item's URL, or show an input bottom sheet for ids of 0 or below.
 * Network loss shows an info bottom sheet.
 */
package eu.gartevan.newsport.view.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.view_models.BottomSheetViewModel;
import eu.gartevan.newsport.model.view_models.NewsFeedItem;
import eu.gartevan.newsport.utils.Constants;
import eu.gartevan.newsport.utils.NetworkConnectivityReceiver;
import eu.gartevan.newsport.view.fragments.BottomSheetFragment;
import eu.gartevan.newsport.view.fragments.InputBottomSheetFragment;
import eu.gartevan.newsport.view.fragments.NewsItemsFragment;
import eu.gartevan.newsport.view.fragments.WebViewFragment;

public class MainActivity extends BaseActivity implements NewsItemsFragment.onNewsItemsFragmentCallback, InputBottomSheetFragment.onBottomSheetInputDone, NetworkConnectivityReceiver.ConnectivityReceiverListener {


    private static final String NEWS_FRAGMENT_TAG = "NEWS_FRAGMENT_TAG";
    private static final String WEBVIEW_FRAGMENT_TAG = "WEBVIEW_FRAGMENT_TAG";
    private static final String BOTTOM_SHEET_TAG = "BOTTOM_SHEET_TAG";

    FirebaseAnalytics mAnalytics;

    ReviewManager reviewManager;
    ReviewInfo reviewInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnalytics = FirebaseAnalytics.getInstance(this);
        reviewManager = ReviewManagerFactory.create(this);
        // A static field set here and cleared in onDestroy, so the receiver stops calling back
        // into this instance once it is destroyed.
        NetworkConnectivityReceiver.connectivityListener = this;
        // The two-argument form also adds this first fragment to the back stack under
        // NEWS_FRAGMENT_TAG. A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            loadNewFragment(NewsItemsFragment.newInstance(), NEWS_FRAGMENT_TAG);
        }
        // The result arrives asynchronously. reviewInfo stays null until it succeeds, and
        // onNewsItemClick skips the review while it is null.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                Log.w("RATING", "READY");
                reviewInfo = task.getResult();
            } else {
                // There was some problem, continue regardless of the result.
                Log.w("RATING", "ERROR");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkConnectivityReceiver.connectivityListener = null;
    }

    private void openWebPage(NewsFeedItem item) {
        // Tries an external handler for the URL first. If startActivity throws, the error is
        // logged to Crashlytics and the page opens in an in-app WebViewFragment, with the menu
        // icon swapped for the back icon.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
        try {
            startActivity(i);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
            /* If the intent can't be started, we load a web view inside the app for the specific item */
            loadNewFragment(WebViewFragment.newInstance(item.getUrl()), WEBVIEW_FRAGMENT_TAG);
            hideMenuIcon();
            addBackIcon();
        }
    }


    /*  Custom interface implementations */

    @Override
    public void onMenuItemClick(int id) {
        // Every category case does the same steps with a different title. The cast assumes the
        // current fragment is a NewsItemsFragment, and unknown ids are ignored.
        NewsItemsFragment currentFragment;
        switch (id) {
            case Constants.NewsCategories.NO_CATEGORY:
                closeMenu();
                setTitle(getString(R.string.category_title_all), R.font.comfortaa);
                currentFragment = (NewsItemsFragment) getCurrentFragment();
                currentFragment.setCurrentCategory(id);
                reloadFragment(currentFragment);
                break;
            case Constants.NewsCategories.CATEGORY_E_NEWS:
                closeMenu();
                setTitle(getString(R.string.category_title_enews), R.font.comfortaa);
                currentFragment = (NewsItemsFragment) getCurrentFragment();
                currentFragment.setCurrentCategory(id);
                reloadFragment(currentFragment);
                break;
            case Constants.NewsCategories.CATEGORY_NEWSPAPERS:
                closeMenu();
                setTitle(getString(R.string.category_title_newspapers), R.font.comfortaa);
                currentFragment = (NewsItemsFragment) getCurrentFragment();
                currentFragment.setCurrentCategory(id);
                reloadFragment(currentFragment);
                break;
            case Constants.NewsCategories.CATEGORY_TV:
                closeMenu();
                setTitle(getString(R.string.category_title_tv), R.font.comfortaa);
                currentFragment = (NewsItemsFragment) getCurrentFragment();
                currentFragment.setCurrentCategory(id);
                reloadFragment(currentFragment);
                break;
            case Constants.NewsCategories.CATEGORY_SPORT:
                closeMenu();
                setTitle(getString(R.string.category_title_sport), R.font.comfortaa);
                currentFragment = (NewsItemsFragment) getCurrentFragment();
                currentFragment.setCurrentCategory(id);
                reloadFragment(currentFragment);
                break;
            case Constants.NewsCategories.CATEGORY_GOSSIP:
                closeMenu();
                setTitle(getString(R.string.category_title_showbiz), R.font.comfortaa);
                currentFragment = (NewsItemsFragment) getCurrentFragment();
                currentFragment.setCurrentCategory(id);
                reloadFragment(currentFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewsItemClick(NewsFeedItem newsFeedItem) {
        // The counter is saved before it is read back, so the check sees the new value. Starting
        // from empty preferences, the values run 0, 1, 2, 3, 4, so the fifth tap is the first with
        // a value above 3.
        saveInteractionToPrefs();
        int interactions = getInteractionFromPrefs();
        if (interactions > 3 && reviewManager != null && reviewInfo != null) {
            // Opening the item waits until the review flow completes, whatever its outcome.
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(task2 -> {
                Log.w("RATING", "DONE");
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
                handleClick(newsFeedItem);
            });
        } else {
            handleClick(newsFeedItem);
        }
    }

    @Override
    public void onNetworkError() {
        // Built from the no-internet header, text and drawable resources.
        BottomSheetFragment.newInstance(new BottomSheetViewModel(
                this.getResources().getString(R.string.no_internet_header),
                this.getResources().getString(R.string.no_internet_text),
                0,
                0,
                R.drawable.no__service
        )).show(getSupportFragmentManager(), BOTTOM_SHEET_TAG);
    }

    @Override
    public void onNetworkDisconnected() {
        // A disconnect is handled exactly like a network error.
        onNetworkError();
    }

    @Override
    public void onBottomInput(String input) {
        Toast.makeText(this, input, Toast.LENGTH_LONG).show();
        // The free-text input is stored under the suggested_provider user property.
        mAnalytics.setUserProperty("suggested_provider", input);
    }


    /** Helper methods */

    private void handleClick(NewsFeedItem item) {
        // Positive ids log SELECT_CONTENT, with ITEM_NAME set to the id and ITEM_ID to the
        // provider name, then open the page. An id of 0 or below opens the input sheet instead.
        if (item.getId() > 0) {
            Bundle b = new Bundle();
            b.putString("content", item.getTitle());
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(item.getId()));
            b.putString(FirebaseAnalytics.Param.ITEM_ID, Constants.getNewsProviderNameFromID(item.getId()));
            b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "news_provider");
            mAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
            openWebPage(item);
        } else {
            InputBottomSheetFragment bottomSheetFragment = InputBottomSheetFragment.newInstance();
            bottomSheetFragment.show(getSupportFragmentManager(), BOTTOM_SHEET_TAG);
        }

    }
}
