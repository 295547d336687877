/*
 * Lays out geometry calculation types three to a row, where each list element is an array of type
 * models from GeometryCalcTypeModel.Companion.getAll(). Tapping either the icon or the title of a
 * cell sends that cell's model to the one registered listener. The listener field is read when the
 * tap happens, not when the row is bound, so a listener set after binding still receives taps.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.entity.GeometryCalcTypeModel;

public final class GeometryCalcTypeAdapter
		extends BaseQuickAdapter<GeometryCalcTypeModel[], BaseViewHolder> {

    /**
     * Holds at most one listener; setting a new one replaces the old, and while it is null taps do
     * nothing.
     */
    private TypeClickListener clickListener;

    public GeometryCalcTypeAdapter() {
        super(R.layout.item_geometry_calc_type, GeometryCalcTypeModel.Companion.getAll());
    }

    public void setClickListener(TypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface TypeClickListener {
        void onTypeClick(GeometryCalcTypeModel type);
    }

    /**
     * Each array must hold at least three models: indices 0, 1 and 2 fill the three cells, and any
     * further elements are not shown.
     */
    @Override
    protected void convert(BaseViewHolder holder, GeometryCalcTypeModel[] item) {
        ImageView v1 = holder.getView(R.id.iv_item1);
        v1.setImageResource(item[0].getIcon());
        v1.setOnClickListener(
                v -> {
                    // Reading the field into a local once means the null check and the call use
                    // the same listener.
                    GeometryCalcTypeAdapter.TypeClickListener t = GeometryCalcTypeAdapter.this.clickListener;
                    if (t != null) {
                        t.onTypeClick(item[0]);
                    }
                });
        // The title gets the same click behaviour as the icon above it, so either view of a cell
        // selects that cell's model.
        TextView t1 = holder.getView(R.id.tv_item1);
        t1.setText(item[0].getTitle());
        t1.setOnClickListener(
                v -> {
                    GeometryCalcTypeAdapter.TypeClickListener t = GeometryCalcTypeAdapter.this.clickListener;
                    if (t != null) {
                        t.onTypeClick(item[0]);
                    }
                });

        // The second and third cells repeat the same pattern with indices 1 and 2; in each cell,
        // both the icon and the title report the same model.
        ImageView v2 = holder.getView(R.id.iv_item2);
        v2.setImageResource(item[1].getIcon());
        v2.setOnClickListener(
                v -> {
                    GeometryCalcTypeAdapter.TypeClickListener t = GeometryCalcTypeAdapter.this.clickListener;
                    if (t != null) {
                        t.onTypeClick(item[1]);
                    }
                });
        TextView t2 = holder.getView(R.id.tv_item2);
        t2.setText(item[1].getTitle());
        t2.setOnClickListener(
                v -> {
                    GeometryCalcTypeAdapter.TypeClickListener t = GeometryCalcTypeAdapter.this.clickListener;
                    if (t != null) {
                        t.onTypeClick(item[1]);
                    }
                });

        ImageView v3 = holder.getView(R.id.iv_item3);
        v3.setImageResource(item[2].getIcon());
        v3.setOnClickListener(
                v -> {
                    GeometryCalcTypeAdapter.TypeClickListener t = GeometryCalcTypeAdapter.this.clickListener;
                    if (t != null) {
                        t.onTypeClick(item[2]);
                    }
                });
        TextView t3 = holder.getView(R.id.tv_item3);
        t3.setText(item[2].getTitle());
        t3.setOnClickListener(
                v -> {
                    GeometryCalcTypeAdapter.TypeClickListener t = GeometryCalcTypeAdapter.this.clickListener;
                    if (t != null) {
                        t.onTypeClick(item[2]);
                    }
                });
    }
}
