/*
 * Checks the launcher screen found through the manifest: its list starts with 计算器, and tapping
 * that row starts CalcActivity.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.dadsulian.jis.qijian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.CalcActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsTheScreenItLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is taken from the launch intent, so the test follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView list = main.findViewById(R.id.list);
        assertEquals("计算器", list.getItemAtPosition(0));
        shadowOf(list).performItemClick(0);
        // Robolectric records started intents instead of launching them, and the recorded intent
        // must name CalcActivity.
        assertEquals(CalcActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
