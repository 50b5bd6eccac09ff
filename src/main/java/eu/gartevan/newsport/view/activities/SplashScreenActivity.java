/*
 * Shows a splash screen that fetches Firebase Remote Config in the background while a staged
 * animation plays, then opens MainActivity. onCreate gives Remote Config a one-hour minimum fetch
 * interval and local XML defaults, then starts fetchAndActivate. On success, the bundled asset
 * JSON, the remote JSON string and its parsed object are stored in the CacheDataModel singleton.
 * Separately, each onResume schedules the two bubble fade-ins after one second. The end of the
 * bottom bubbles' fade starts the logo rotation, and the end of that rotation launches
 * MainActivity in a fresh task. Navigation is not tied to the fetch, so it can happen before the
 * config arrives.
 */
package eu.gartevan.newsport.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import eu.gartevan.newsport.R;
import eu.gartevan.newsport.model.cache_models.CacheDataModel;
import eu.gartevan.newsport.utils.AnimationUtils;
import eu.gartevan.newsport.utils.JsonUtils;

public class SplashScreenActivity extends AppCompatActivity {

    ImageView logoImage;
    RelativeLayout bubbleTopLayout, bubbleBotLayout;
    /**
     * Configured and fetched in onCreate, then read again inside the completion listener.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        logoImage = findViewById(R.id.logo_img);
        bubbleTopLayout = findViewById(R.id.bubble_group1);
        bubbleBotLayout = findViewById(R.id.bubble_group2);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Within 3600 seconds of a successful fetch, Remote Config serves its cached values
        // instead of contacting the server again.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults supply a value for any key that has no fetched value yet.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchFireConfig();
    }

    private void fetchFireConfig(){
        // The listener is bound to this activity, so it is removed when the activity stops; a
        // fetch that completes after that point stores nothing in the cache.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // The config key name comes from a string resource, and its value is a
                            // JSON document.
                            FirebaseRemoteConfigValue configValue = mFirebaseRemoteConfig.getValue(getString(R.string.remote_config_value));
                            Log.e("FIREBASE_FETCH", configValue.asString());
                            // The bundled asset config is cached next to the remote one, so both
                            // stay available after the splash closes.
                            CacheDataModel.getInstance().setLocalJsonConfig(JsonUtils.loadJSONFromAssets(SplashScreenActivity.this));
                            CacheDataModel.getInstance().setRemoteJsonConfig(configValue.asString());
                            // NewsItemsFragment.createItems reads this parsed object first and
                            // falls back to the asset JSON while it is null.
                            CacheDataModel.getInstance().setRemoteConfigDAO(JsonUtils.jsonToObject(configValue.asString()));
                        } else {
                            Log.e("FIREBASE_FETCH","FAILD!!!");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the activity returns to the foreground, so the whole animation
        // chain restarts each time.
        handleAnimations();
    }

    private void handleAnimations(){
        // Posting on the main looper keeps the view animations on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The top and bottom groups fade in together; only the bottom group's end moves
                // the chain on.
                animateTopBubbles();
                animateBotBubbles();
            }
        }, 1000);
    }

    private void animateTopBubbles(){
        AnimationUtils.fadeInAnimation(bubbleTopLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The layout is made visible as soon as its fade-in starts.
                bubbleTopLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void animateBotBubbles(){
        AnimationUtils.fadeInAnimation(bubbleBotLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bubbleBotLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second step of the chain: the logo rotates only after the bottom bubbles have
                // faded in.
                animateLogo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void animateLogo(){
        AnimationUtils.rotate360Animation(logoImage, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Final step: the app opens when the 360-degree rotation ends.
                startApp();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    private void startApp(){
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the task, so pressing back in MainActivity
        // does not return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
