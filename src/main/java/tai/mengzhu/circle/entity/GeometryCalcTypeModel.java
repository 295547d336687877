/*
 * Holds the geometry calculation kinds for a picker. Each model pairs a drawable resource id with
 * a display title, and Companion.getAll groups them into arrays of three, one array per row.
 * Instances never change, and getAll builds a fresh list of fresh models on each call, so a caller
 * may alter what it gets back.
 */
package tai.mengzhu.circle.entity;

import com.dadsulian.jis.qijian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of geometry calculation, shown by GeometryCalcTypeAdapter three to a row.
 */
public final class GeometryCalcTypeModel {
    public static final Companion Companion = new Companion();

    private final int icon;
    private final String title;

    public GeometryCalcTypeModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<GeometryCalcTypeModel[]> getAll() {
            List<GeometryCalcTypeModel[]> rows = new ArrayList<>();
            // The only row, so getAll returns a list of size one.
            rows.add(new GeometryCalcTypeModel[]{
                    new GeometryCalcTypeModel(R.mipmap.geometry_triangle, "正三角形"),
                    new GeometryCalcTypeModel(R.mipmap.geometry_hexagon, "正六边形"),
                    new GeometryCalcTypeModel(R.mipmap.geometry_wedge, "楔形")});
            return rows;
        }
    }
}
