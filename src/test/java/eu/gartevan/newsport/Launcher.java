/*
 * Runs the app end to end inside Robolectric and reports what its first real screen shows. main
 * hands the class to JUnitCore so that the Robolectric runner sets up the Android environment,
 * then exits with 0 or 1. start launches the manifest's launcher activity, advances the clock
 * until that activity starts its successor, and builds the successor through startActivity. It
 * then draws that window twice to a PNG and prints the title and the tile texts.
 */
package eu.gartevan.newsport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric is the app's host here. Starts the manifest's launcher activity as
 * Android would, lets the splash chain run until it starts the next activity, starts that, and
 * shows its screen: writes it to target/screen.png and prints the title and the tile texts.
 * Run with `mvn -B -q test-compile exec:exec@start`; not a test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = startActivity(launch);
        // Five seconds of simulated time lets every delayed step of the splash run; the intent it
        // started is built next, and a null one would fail inside startActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity main = startActivity(shadowOf(splash).getNextStartedActivity());

        View screen = main.getWindow().getDecorView();
        // Relies on setup() having laid out the window, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        ViewGroup grid = main.findViewById(R.id.main_recycler);
        // The first draw starts the tiles' layout animation. Robolectric runs no frame clock for
        // a draw, so it is ended as it would be a second in, and the screen is drawn again.
        screen.draw(new Canvas(bitmap));
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).clearAnimation();
        }
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(main.getClass().getSimpleName() + ": " + ((TextView) main.findViewById(R.id.main_title)).getText());
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  tile: " + ((TextView) grid.getChildAt(i).findViewById(R.id.row_text)).getText());
        }
        System.out.println("screen written to target/screen.png");
    }

    private static Activity startActivity(Intent intent) throws ClassNotFoundException {
        // The class is looked up from the intent's component name; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
