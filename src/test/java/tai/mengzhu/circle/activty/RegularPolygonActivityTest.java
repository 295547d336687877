/*
 * Exercises the regular-polygon screen. The tests type into its fields and tap calculate, then
 * build CalcResultActivity from the started intent and read each row as its label plus its value.
 * The side count goes in R.id.l and a length in R.id.m. Unit picking, clearing and the tip dialog
 * for missing input all run on the same activity instance.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegularPolygonActivityTest {
    private RegularPolygonActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RegularPolygonActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Calculates, opens the result page, checks its title, returns its rows, then closes it by its back. */
    private String calculate() {
        // The tip-dialog cases tap this button directly instead of calling this helper, because
        // the helper expects a started intent.
        activity.findViewById(R.id.btn_calculate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        CalcResultActivity result = Robolectric.buildActivity(CalcResultActivity.class, started).setup().get();
        RecyclerView rows = result.findViewById(R.id.recycler_geometry_calc_result);
        // The title is searched for anywhere in the top bar's view tree, because it may sit in a
        // QMUIQQFaceView rather than a TextView.
        assertTrue(shows(result.findViewById(R.id.topBar), "多边形计算"));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Label and value are joined with no separator, and every row ends in a newline, which
            // is the shape the expected strings use.
            text.append(((TextView) row.findViewById(R.id.tv_item1)).getText())
                    .append(((TextView) row.findViewById(R.id.tv_item2)).getText()).append('\n');
        }
        // The top bar's back item has to finish the result page.
        result.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(result.isFinishing());
        return text.toString();
    }

    private static boolean shows(View view, String text) {
        // Text is read only from a TextView or a QMUIQQFaceView. Any other view gives null, and
        // only its children are searched.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (shown != null && text.equals(shown.toString())) {
            return true;
        }
        // A depth-first search that returns true at the first view whose whole text equals the
        // wanted one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void hexagonBySideShowsItsResultPage() {
        type(R.id.l, "6");
        type(R.id.m, "1");
        // Trace for a hexagon with side 1: the perimeter is 6 × 1 = 6 and the centre angle is 360
        // / 6 = 60°. The interior angle is 180 − 60 = 120°, and the area is (3√3 / 2) · 1² ≈
        // 2.598.
        assertEquals("面积=2.598 m²\n周长=6 m\n中心角θ=60°\n内角α=120°\n", calculate());
    }

    @Test
    public void unitPickClearAndMissingSides() {
        activity.findViewById(R.id.n0).performClick();
        // Item 1 of the unit dialog is cm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("cm", ((TextView) activity.findViewById(R.id.n0)).getText().toString());
        type(R.id.l, "6");
        type(R.id.m, "100");
        // With cm picked, a side of 100 gives the same results, still shown in m. So 100 cm is
        // counted as 1 m.
        assertTrue(calculate().startsWith("面积=2.598 m²\n周长=6 m\n"));

        // The top bar's right button empties all four inputs.
        activity.findViewById(R.id.topbar_right_btn).performClick();
        for (int id : new int[]{R.id.l, R.id.m, R.id.n, R.id.o}) {
            assertEquals("", ((EditText) activity.findViewById(id)).getText().toString());
        }
        // Only a length is given and the side count is missing, so the tip dialog appears instead
        // of a result page.
        type(R.id.n, "1");
        activity.findViewById(R.id.btn_calculate).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(shows(tip.getWindow().getDecorView(), "请输入边数和其他任意一个数值进行计算"));
        type(R.id.l, "6");
        // With the side count 6 and "." as the length, the tip still appears. A length that cannot
        // be read counts as missing.
        type(R.id.n, ".");
        activity.findViewById(R.id.btn_calculate).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入边数和其他任意一个数值进行计算"));
    }
}
