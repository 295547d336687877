/*
 * Shows calculation history records in item_math_calc_record, one line of text per record taken
 * from getContent(); records are supplied after construction through the base adapter.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.entity.MathCalcRecordModel;

public final class MathCalcRecordAdapter
		extends BaseQuickAdapter<MathCalcRecordModel, BaseViewHolder> {

    public MathCalcRecordAdapter() {
        super(R.layout.item_math_calc_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, MathCalcRecordModel item) {
        holder.setText(R.id.tv_item, item.getContent());
    }
}
