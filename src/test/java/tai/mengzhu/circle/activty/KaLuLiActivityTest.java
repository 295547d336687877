/*
 * Tests the calorie screens. KaLuLiActivity toggles its list between the food and exercise tables
 * and opens JsActivity, which checks the weight and shows the basal consumption in a dialog. texts
 * flattens a view tree into its texts joined by |, so a header, a row or a dialog is matched as
 * one string. click and clickText idle the main looper after each click.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KaLuLiActivityTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the view and all its descendants, each followed by "|". */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Clicks the view of the dialog whose text is the given one. */
    private static void clickText(View root, String text) {
        // The walk continues past a match, so every TextView with that text is clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void switchesBetweenFoodAndExerciseTables() {
        KaLuLiActivity activity = Robolectric.buildActivity(KaLuLiActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals("食物热量|切换运动热量|", texts((View) activity.findViewById(R.id.tv3).getParent()));
        // Row 1 is the second entry of the food table, 苹果 at 52 per 100 g; after the switch, the
        // same row is 慢跑 at 655 per hour.
        assertEquals("苹果|52大卡/100g|", texts(rv.getChildAt(1)));
        // Each click of qibchange swaps the title, the button text and the table, so two clicks
        // return to food.
        click(activity.findViewById(R.id.qibchange));
        assertEquals("运动热量|切换食物热量|", texts((View) activity.findViewById(R.id.tv3).getParent()));
        assertEquals("慢跑|655大卡/小时|", texts(rv.getChildAt(1)));
        click(activity.findViewById(R.id.qibchange));
        assertEquals("食物热量|切换运动热量|", texts((View) activity.findViewById(R.id.tv3).getParent()));
        assertEquals("苹果|52大卡/100g|", texts(rv.getChildAt(1)));
        click(activity.findViewById(R.id.qibksju));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void basalMetabolismDialogForEachOptionAndEmptyWeight() {
        JsActivity activity = Robolectric.buildActivity(JsActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_act));
        assertEquals("体重不能为空", ShadowToast.getTextOfLatestToast());
        // An empty weight shows only a toast and no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        ((EditText) activity.findViewById(R.id.tvzc)).setText("60");
        click(activity.findViewById(R.id.btn_act));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // With 60 kg, the default option gives 600.0, or 10 per kg; rb2 below gives 540.0, or 9
        // per kg.
        assertTrue(texts(content).contains("|您查询的基本消耗为600.0大卡|取消|确定|"));
        clickText(content, "取消");
        // Both 取消 and 确定 dismiss the dialog.
        assertFalse(dialog.isShowing());
        click(activity.findViewById(R.id.rb2));
        click(activity.findViewById(R.id.btn_act));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("|您查询的基本消耗为540.0大卡|取消|确定|"));
        clickText(dialog.getWindow().getDecorView(), "确定");
        assertFalse(dialog.isShowing());
    }
}
