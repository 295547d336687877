/*
 * Checks what three math-calculator adapters bind, by laying each one out in a real RecyclerView
 * and reading the item view at a position: the key pad's labels and backgrounds, the
 * extra-function list and the record list.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import tai.mengzhu.circle.entity.MathCalcRecordModel;

@RunWith(RobolectricTestRunner.class)
public class MathCalcAdaptersTest {

    private static View row(RecyclerView.Adapter<?> adapter, int position) {
        // Every call builds its own activity and RecyclerView, so each adapter is laid out on its
        // own.
        RecyclerView rv = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 6));
        rv.setAdapter(adapter);
        // Measuring exactly 720 × 4000 px and laying out makes the RecyclerView create and bind
        // holders. Without this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bindKeysFunctionsAndRecords() {
        TextView equal = (TextView) row(new MathCalcKeyAdapter(), 23);
        assertEquals("=", equal.getText().toString());
        // getCreatedFromResId gives the drawable resource the background was inflated from. The
        // "=" key at position 23 uses the green one.
        assertEquals(R.drawable.bg_math_calc_green, shadowOf(equal.getBackground()).getCreatedFromResId());
        // The key at position 22 uses the number-key background.
        assertEquals(R.drawable.bg_math_calc_num, shadowOf(row(new MathCalcKeyAdapter(), 22).getBackground()).getCreatedFromResId());

        View function = row(new MathCalcKeyMoreAdapter(), 0);
        // Function rows show a name and the text the function inserts, here 平方根 and sqrt.
        assertEquals("平方根", ((TextView) function.findViewById(R.id.tv_item1)).getText().toString());
        assertEquals("sqrt", ((TextView) function.findViewById(R.id.tv_item2)).getText().toString());

        MathCalcRecordAdapter records = new MathCalcRecordAdapter();
        // One record, bound as the whole text of a single TextView.
        records.setList(Collections.singletonList(new MathCalcRecordModel("1+2=3")));
        assertEquals("1+2=3", ((TextView) row(records, 0)).getText().toString());
    }
}
