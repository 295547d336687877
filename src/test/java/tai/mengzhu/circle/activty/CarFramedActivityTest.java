/*
 * Tests the car-loan form. calculate fills its six fields and taps the compute button, tips are
 * read from the latest dialog, and results are read from the CarResultActivity the form starts.
 * text flattens any view into the joined texts of its TextViews, so a dialog or a result cell can
 * be compared as one string.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dadsulian.jis.qijian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CarFramedActivityTest {
    private CarFramedActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CarFramedActivity.class).setup().get();
    }

    /** Fills price, term, rate, down payment, tax and other in that order, then taps 计算. */
    private void calculate(String... values) {
        int[] ids = {R.id.carprice, R.id.et_qixian, R.id.et_lilv, R.id.et_shoufu, R.id.et_yingyeshui, R.id.et_other};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        // The compute button's id is declared in the androidx legacy support library's R class.
        click(androidx.legacy.v4.R.id.start);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs posted work, such as showing the tip dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private String latestTip() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void showsTheLoanOnTheResultPage() {
        calculate("100000", "36", "5", "30000", "10", "2000");
        Intent next = shadowOf(activity).getNextStartedActivity();
        CarResultActivity result = Robolectric.buildActivity(CarResultActivity.class, next).setup().get();
        int[] ids = {R.id.morthpay, R.id.daikuan, R.id.shoufu, R.id.biyao, R.id.lixi, R.id.total};
        // These values agree with: loan 100000 − 30000 + 12000 = 82000, where 12000 = 10% × 100000
        // + 2000; interest 5% × 82000 = 4100; total 100000 + 12000 + 4100 = 116100; monthly 82000
        // / 36 = 2277.78.
        String[] shown = {"￥2,277.78", "￥82,000", "￥30,000", "￥12,000", "￥4,100", "￥116,100"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(result.findViewById(ids[i])));
        }
    }

    @Test
    public void rejectsMissingOrTooHighInputsAndFillsOptionalOnes() {
        calculate("", "36", "5", "30000", "", "");
        assertEquals("请正确输入车价金额", latestTip());
        // A term of .5 is rejected just like a missing one.
        calculate("100000", ".5", "5", "30000", "", "");
        assertEquals("请正确输入期限", latestTip());
        calculate("100000", "36", "", "30000", "", "");
        assertEquals("请正确输入利率", latestTip());
        calculate("100000", "36", "5", "", "", "");
        assertEquals("请正确输入首付金额", latestTip());
        // None of the four rejected runs started the result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        calculate("100000", "36", "5", "100001", "", "");
        assertEquals("首付金额不能大于车车价", latestTip());
        // By this point the blank tax and other-cost fields hold 0, even though the run was
        // rejected.
        assertEquals("0", text(activity.findViewById(R.id.et_yingyeshui)));
        assertEquals("0", text(activity.findViewById(R.id.et_other)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downPaymentShortcutTogglesZero() {
        View shortcut = activity.findViewById(R.id.iv_carpriceall);
        click(R.id.iv_carpriceall);
        assertEquals("0", text(activity.findViewById(R.id.et_shoufu)));
        // The first tap writes 0 into the down payment and sets the darker colour; the second tap
        // clears the field and restores the lighter colour. These casts require the background to
        // be a ColorDrawable.
        assertEquals(Color.parseColor("#53beca"), ((ColorDrawable) shortcut.getBackground()).getColor());
        click(R.id.iv_carpriceall);
        assertEquals("", text(activity.findViewById(R.id.et_shoufu)));
        assertEquals(Color.parseColor("#bcf3e5"), ((ColorDrawable) shortcut.getBackground()).getColor());
    }
}
