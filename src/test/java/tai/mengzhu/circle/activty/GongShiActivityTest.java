/*
 * Walks the formula catalogue. GongShiActivity shows a loading dialog and fills its entry list,
 * and a tapped entry opens MathFormulaActivity, whose type list selects which formula images the
 * formula adapter holds. shown bridges the background load by polling, and the recorded intent
 * from getNextStartedActivity is used to build the next activity.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import tai.mengzhu.circle.adapter.MathFormulaAdapter;

@RunWith(RobolectricTestRunner.class)
public class GongShiActivityTest {

    /** Lets the main looper run until the list shows rows (the catalogue loads on another thread). */
    private RecyclerView shown(RecyclerView rv) throws InterruptedException {
        // Polls for up to 200 rounds of 10 ms, about two seconds, idling each time so that results
        // posted back to the main thread get delivered. It stops as soon as a row exists.
        for (int i = 0; i < 200 && rv.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rv;
    }

    private String text(RecyclerView rv, int row) {
        // Assumes each row view is itself a TextView.
        return ((TextView) rv.getChildAt(row)).getText().toString();
    }

    @Test
    public void opensAnEntrysFormulasAndSwitchesType() throws Exception {
        GongShiActivity catalogue = Robolectric.buildActivity(GongShiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof QMUITipDialog);
        RecyclerView entries = shown(catalogue.findViewById(R.id.rv));
        assertEquals("小学数学公式", text(entries, 0));
        assertEquals("初中数学公式", text(entries, 1));
        // Once the entries are shown, the loading dialog has been dismissed.
        assertFalse(loading.isShowing());

        entries.getChildAt(0).performClick();
        MathFormulaActivity page = Robolectric.buildActivity(MathFormulaActivity.class,
                shadowOf(catalogue).getNextStartedActivity()).setup().get();
        assertEquals("小学数学公式", ((QMUITopBarLayout) page.findViewById(R.id.topBar)).getTitleView().getText().toString());
        RecyclerView types = shown(page.findViewById(R.id.rv_type));
        assertEquals("面积", text(types, 0));
        assertEquals("周长", text(types, 1));
        // Not waited on, because the test reads the adapter's data rather than laid-out rows.
        RecyclerView formulas = page.findViewById(R.id.rv_formula);
        assertEquals(Arrays.asList("file:///android_asset/formula/square_area.png",
                "file:///android_asset/formula/circle_area.png"), ((MathFormulaAdapter) formulas.getAdapter()).getData());
        // Choosing the second type replaces the data with the perimeter image alone.
        types.getChildAt(1).performClick();
        assertEquals(Arrays.asList("file:///android_asset/formula/circle_perimeter.png"),
                ((MathFormulaAdapter) formulas.getAdapter()).getData());
    }
}
