/*
 * Shows geometry calculation results as title and value rows in item_geometry_calc_result, with no
 * data given at construction. A row counts as last when the item's index in the list equals
 * getItemCount() - 1.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.entity.GeometryCalcResultModel;

public final class GeometryCalcResultAdapter
		extends BaseQuickAdapter<GeometryCalcResultModel, BaseViewHolder> {

    public GeometryCalcResultAdapter() {
        super(R.layout.item_geometry_calc_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, GeometryCalcResultModel item) {
        holder.setText(R.id.tv_item1, item.getTitle());
        holder.setText(R.id.tv_item2, item.getValue());
        // the divider is hidden on the last row
        holder.setVisible(R.id.v_item, (getItemPosition(item) != (getItemCount() - 1)));
    }
}
