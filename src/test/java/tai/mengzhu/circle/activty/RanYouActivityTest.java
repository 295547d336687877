/*
 * Drives the fuel-cost form through Robolectric. Each test types the four fields and taps
 * calculate, then follows the intents the form starts: first a detail page, and then, through a
 * second button, a list of saved records. Started intents wait on the form's shadow, and each
 * next() call removes one of them. A test must therefore take the detail intent before rows()
 * opens the list. The expected figures divide the fuel cost by the passenger count plus one.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RanYouActivityTest {
    private RanYouActivity form;

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(RanYouActivity.class).setup().get();
    }

    /** Types distance, consumption, price and passengers, then taps the calculate button. */
    private void calculate(String... values) {
        // The ids run in the order distance, consumption, price, passengers. Values past the
        // fourth are ignored, so the refusal cases can carry their expected toast as a fifth
        // entry.
        int[] ids = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        form.findViewById(R.id.qib2).performClick();
    }

    private Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Builds whichever activity the intent names, from its component class name, and runs its
        // whole lifecycle with that intent. The same helper therefore opens both the detail page
        // and the records list.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Opens the records list from the form and returns its rows' texts. */
    private String rows() throws Exception {
        form.findViewById(R.id.qib1).performClick();
        RecyclerView rv = next(form).findViewById(R.id.rv);
        // Runs the tasks posted to the main looper before the RecyclerView's children are counted.
        // Rows that depend on posted work would otherwise be missing.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row is read as one TextView, and every row ends in '|', so an empty list gives
            // "".
            rows.append(((TextView) rv.getChildAt(i)).getText()).append('|');
        }
        return rows.toString();
    }

    @Test
    public void calculatesShowsAndKeepsEachRecord() throws Exception {
        // Trace: 100 km at 8 L per 100 km gives 8 L. Then 8 × 7.5 = ￥60, and 60 / (3 + 1) = ￥15
        // per head.
        calculate("100", "8", "7.5", "3");
        String detail = ((TextView) next(form).findViewById(R.id.title)).getText().toString();
        assertTrue(detail, detail.contains("耗油量：8 L") && detail.contains("油费：￥60") && detail.contains("人均：￥15"));
        assertEquals("100 km  8 L  ￥60  人均￥15|", rows());
        // With zero passengers, 50 km at 6 gives 3 L, and 3 × 8 = ￥24. Split over 0 + 1, that is
        // ￥24 per head.
        calculate("50", "6", "8", "0");
        // Removes the detail page's intent, so the next() inside rows() gets the records list's
        // intent instead.
        next(form);
        // Both records are kept, with the earlier one first.
        assertEquals("100 km  8 L  ￥60  人均￥15|50 km  3 L  ￥24  人均￥24|", rows());
    }

    @Test
    public void refusesEmptyTooManyAndNegativeValuesWithoutSaving() throws Exception {
        // Each case fills one more field than the one before, so the toasts are checked in the
        // order the form validates. The last two cases hold a negative value and a lone "." that
        // cannot be read as a number.
        String[][] cases = {
                {"", "", "", "", "距离不能为空"},
                {"100", "", "", "", "平均油耗不能为空"},
                {"100", "8", "", "", "燃油价格不能为空"},
                {"100", "8", "7.5", "", "乘客数量不能为空"},
                {"100", "8", "7.5", "5", "乘客数量不能大于4"},
                {"100", "-8", "7.5", "3", "所有填写数值不能小于0"},
                {"100", ".", "7.5", "3", "请正确输入数值"},
        };
        for (String[] values : cases) {
            calculate(values);
            assertEquals(values[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the seven refused attempts started a page.
        assertNull(shadowOf(form).getNextStartedActivity());
        // None of them saved a record either.
        assertEquals("", rows());
    }
}
