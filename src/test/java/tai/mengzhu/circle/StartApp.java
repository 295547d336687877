/*
 * Renders one app screen without a device. open builds an activity from an intent, and start
 * optionally taps a launcher row. It then lays out, draws and saves the resulting window and
 * passes its view tree to printTexts. The activity variable is replaced by the newly opened screen
 * only when the entry property is set.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dadsulian.jis.qijian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command's host, not a test: Robolectric runs the app here. It starts the launcher through the
 * manifest's launcher intent, lays the window out at a phone size, writes target/screen.png and prints the
 * texts on screen. With -Dentry=TITLE it taps that launcher entry first and shows the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String entry = System.getProperty("entry", "");
        if (!entry.isEmpty()) {
            ListView list = activity.findViewById(R.id.list);
            // Every row whose text equals the entry is clicked. If none matches, no activity is
            // recorded and open then receives a null intent.
            for (int i = 0; i < list.getCount(); i++) {
                if (entry.equals(list.getItemAtPosition(i))) {
                    shadowOf(list).performItemClick(i);
                }
            }
            activity = open(shadowOf(activity).getNextStartedActivity());
        }
        // Runs work posted during start-up so that it shows in the picture and in the printed
        // texts.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // 720 × 1280 pixels is the configured 360 × 640 dp at xhdpi's density factor of 2.
        int width = 720, height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", written to target/screen.png");
        printTexts(root);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, which isShown in printTexts needs before it can return
        // true.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static void printTexts(View view) {
        // Walks the tree depth-first in child order. A TextView is printed only when it and all
        // its ancestors are visible and its text is not empty.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
