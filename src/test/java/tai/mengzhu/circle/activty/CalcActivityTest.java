/*
 * Drives the calculator screen only through its buttons and checks the expression line tv_calc
 * after each run. The activity lives on across press calls within a test, so every assertion
 * continues from the text the previous one left. C is pressed wherever a fresh start is wanted.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dadsulian.jis.qijian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {
    private CalcActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CalcActivity.class).setup().get();
    }

    /** Presses each key by its id: "1" is btn_num1, "+" btn_add, "C" btn_clear, "<" btn_delete. */
    private String press(String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '+': id = R.id.btn_add; break;
                case '-': id = R.id.btn_subtract; break;
                case '*': id = R.id.btn_multiply; break;
                case '/': id = R.id.btn_divide; break;
                case '%': id = R.id.btn_percent; break;
                case '=': id = R.id.btn_equal; break;
                case '.': id = R.id.btn_dot; break;
                case 'C': id = R.id.btn_clear; break;
                case '<': id = R.id.btn_delete; break;
                // A digit key is found by name: btn_num followed by the digit.
                default: id = activity.getResources().getIdentifier("btn_num" + key, "id", activity.getPackageName());
            }
            activity.findViewById(id).performClick();
        }
        return ((TextView) activity.findViewById(R.id.tv_calc)).getText().toString();
    }

    @Test
    public void calculatesThroughItsKeys() {
        // Pressing a second operator first evaluates 12+3 to 15.0, then appends ×.
        assertEquals("15.0×", press("12+3*"));
        assertEquals("", press("C"));
        assertEquals("3.3333333", press("10/3="));
    }

    @Test
    public void percentDivisionByZeroDeleteAndDotRules() {
        assertEquals("0.5", press("50%"));
        assertEquals("0.5", press("C40+10%"));
        assertEquals("Infinity", press("C5/0="));
        // A second operator replaces the first. After that, < removes the operator and << removes
        // both digits.
        assertEquals("12×", press("C12+*"));
        assertEquals("12", press("<"));
        assertEquals("", press("<<"));
        assertEquals("0.", press("."));
        // From 0., a further dot is ignored. After an operator, a dot with no digit before it is
        // dropped, so +.1.. yields +1.
        assertEquals("0.5", press(".5."));
        assertEquals("0.5+1.", press("+.1.."));
    }

    @Test
    public void negativeResultsKeepTheirSignAndAFailedPercentLeavesTheText() {
        assertEquals("-7.0", press("3-5-5="));
        assertEquals("-2.0+", press("C3-5-+"));
        assertEquals("1.5", press("C3-5+3.5="));
        // 1/100000 is evaluated to 1.0E-5 when + is pressed, and the % that follows leaves the
        // text unchanged.
        assertEquals("1.0E-5+3", press("C1/100000+3%"));
    }
}
