/*
 * Checks the speed converter in two ways. The first test drives SpeedActivity through its two unit
 * pickers and its amount field and reads every shown row as a name and a number. The second calls
 * SpeedUnit.toUnit directly, with an explicit scale. Picks are made by tapping a label, finding
 * the ListView in the popup that opens, and clicking one of its positions.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dadsulian.jis.qijian.R;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tai.mengzhu.circle.calc.SpeedUnit;
import tai.mengzhu.circle.calc.SpeedUnit.UnitType;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SpeedActivityTest {
    private SpeedActivity activity;

    /**
     * A depth-first search returning the first ListView, because the popup's list sits somewhere
     * below its decor view.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a unit label, then the entry at position in the list it opens. */
    private void pick(int labelId, int position) {
        activity.findViewById(labelId).performClick();
        // The popup is reached through SpeedActivity's static getPopup. The item click passes no
        // view and uses the position as the id.
        listIn(SpeedActivity.getPopup(activity).getDecorView()).performItemClick(null, position, position);
    }

    private String typeAndRead(String amount) {
        ((EditText) activity.findViewById(R.id.g)).setText(amount);
        return rows();
    }

    private String rows() {
        // Drains the main looper, so updates posted after the amount changes reach the rows before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = activity.findViewById(R.id.y0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(' ')
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_num)).getText()).append(';');
        }
        return text.toString();
    }

    @Test
    public void convertsThroughItsPickersAndAmount() {
        activity = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        // 10 m/s in Mach is 10 / 340 = 0.0294117647…, which rounds half-up at 9 decimals to
        // 0.029411765. The rows drop trailing zeros, as in 36 and 0.01.
        assertEquals("米/秒 10;千米/秒 0.01;千米/时 36;马赫 0.029411765;英里/时 22.369362921;英寸/秒 393.700787402;",
                typeAndRead("10"));
        // N0 at position 3 picks km/h and leaves a single row.
        pick(R.id.N0, 3);
        assertEquals("千米/时", ((TextView) activity.findViewById(R.id.N0)).getText().toString());
        assertEquals("千米/时 36;", typeAndRead("10"));
        // N0 at position 1 is m/s, and I0 at position 2 is km/h. I0's list is one entry shorter at
        // the top, because N0's position 0 shows all six units.
        pick(R.id.N0, 1);
        pick(R.id.I0, 2);
        assertEquals("千米/时", ((TextView) activity.findViewById(R.id.I0)).getText().toString());
        // 36 km/h is converted to 10 m/s.
        assertEquals("米/秒 10;", typeAndRead("36"));
        // An empty amount is read as 0.
        assertEquals("米/秒 0;", typeAndRead(""));
        pick(R.id.N0, 0);
        String zeros = "米/秒 0;千米/秒 0;千米/时 0;马赫 0;英里/时 0;英寸/秒 0;";
        assertEquals(zeros, rows());
        // A lone "." is read as 0 as well.
        assertEquals(zeros, typeAndRead("."));
    }

    private static String toUnit(String amount, UnitType from, UnitType to, int scale) {
        // The scale fixes the number of decimals, and toPlainString keeps trailing zeros, as in
        // "10.000000000".
        return SpeedUnit.toUnit(new BigDecimal(amount), from, to, scale).toPlainString();
    }

    @Test
    public void toUnitConvertsThroughMetresPerSecondAndRoundsHalfUp() {
        assertEquals("10.000000000", toUnit("36", UnitType.KM_H, UnitType.M_S, 9));
        assertEquals("3600", toUnit("1", UnitType.KM_S, UnitType.KM_H, 0));
        // 1 Mach giving 1224 km/h means 340 m/s per Mach.
        assertEquals("1224.0", toUnit("1", UnitType.M_H, UnitType.KM_H, 1));
        assertEquals("0.44704", toUnit("1", UnitType.YL_H, UnitType.M_S, 5));
        // 10 / 340 = 0.02941…, which rounds to 0.0294.
        assertEquals("0.0294", toUnit("10", UnitType.M_S, UnitType.M_H, 4));
        assertEquals("39.37", toUnit("1", UnitType.M_S, UnitType.YC_S, 2));
        // The same unit on both sides is still rescaled, so 7.5 becomes 7.50.
        assertEquals("7.50", toUnit("7.5", UnitType.YC_S, UnitType.YC_S, 2));
        // EG_G converts like m/s here: 1 gives 3.6 km/h.
        assertEquals("3.6", toUnit("1", UnitType.EG_G, UnitType.KM_H, 1));
    }
}
