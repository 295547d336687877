/*
 * Checks the geometry models' own checks and calculations, along with the geometry-type adapter's
 * binding and click. A polygon is given a side count and just one of three lengths, and the other
 * lengths are left at 0. check() has to pass before calc() fills the area, perimeter and angles as
 * unit-suffixed strings.
 */
package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.adapter.GeometryCalcTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class GeometryModelsTest {

    /**
     * Returns "check failed" instead of calling calc() when the inputs are refused.
     */
    private static String polygon(int n, double a, double r1, double r) {
        RegularPolygonModel model = new RegularPolygonModel();
        model.setN(n);
        model.setA(a);
        model.setR1(r1);
        model.setR(r);
        if (!model.check()) {
            return "check failed";
        }
        model.calc();
        return model.getArea() + " " + model.getCircumference() + " " + model.getCenterD() + " " + model.getInteriorD();
    }

    @Test
    public void regularPolygonFromEachLengthAndItsChecks() {
        assertEquals("1 m² 4 m 90° 90°", polygon(4, 1, 0, 0));
        // √0.5 is the distance from a unit square's centre to its corner, so this length gives
        // side 1.
        assertEquals("1 m² 4 m 90° 90°", polygon(4, 0, Math.sqrt(0.5), 0));
        // 0.5 is the distance from a unit square's centre to a side's midpoint, so this also gives
        // side 1.
        assertEquals("1 m² 4 m 90° 90°", polygon(4, 0, 0, 0.5));
        assertEquals("2.598 m² 6 m 60° 120°", polygon(6, 0, 1, 0));
        // For a triangle with circumradius 1, the side is √3 ≈ 1.732, the perimeter 5.196 and the
        // area (√3 / 4) · 3 ≈ 1.299.
        assertEquals("1.299 m² 5.196 m 120° 60°", polygon(3, 0, 1, 0));
        // Fewer than three sides, or no length at all, fails the check.
        assertEquals("check failed", polygon(0, 1, 0, 0));
        assertEquals("check failed", polygon(2, 1, 0, 0));
        assertEquals("check failed", polygon(6, 0, 0, 0));
        RegularPolygonModel model = new RegularPolygonModel();
        model.setN(6);
        model.setA(1);
        // clear() resets the fields set above, so the check fails again.
        model.clear();
        assertFalse(model.check());
    }

    @Test
    public void typeAdapterBindsItsRowAndTheWedgeComputes() {
        GeometryCalcTypeAdapter adapter = new GeometryCalcTypeAdapter();
        assertEquals(1, adapter.getItemCount());
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("楔形", ((TextView) holder.getView(R.id.tv_item3)).getText().toString());
        // The one-element array lets the lambda store the model it receives.
        GeometryCalcTypeModel[] tapped = new GeometryCalcTypeModel[1];
        adapter.setClickListener(type -> tapped[0] = type);
        // The click goes to the item's image, and the listener receives that row's model.
        holder.getView(R.id.iv_item3).performClick();
        assertEquals("楔形", tapped[0].getTitle());

        WedgeModel wedge = new WedgeModel();
        wedge.setA(2);
        wedge.setB(3);
        wedge.setC(4);
        wedge.setH(6);
        // check() has to pass before calc(), which returns true here.
        assertTrue(wedge.check() && wedge.calc());
        assertEquals("24 m³", wedge.getVolume());
        // A zero value for B fails the check.
        wedge.setB(0);
        assertFalse(wedge.check());
    }
}
