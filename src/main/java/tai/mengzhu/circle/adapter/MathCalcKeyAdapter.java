/*
 * Shows the calculator keypad labels from KeypadData.INSTANCE.getKeys(), one text key per list
 * item.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.calc.KeypadData;

public final class MathCalcKeyAdapter
		extends BaseQuickAdapter<String, BaseViewHolder> {

    public MathCalcKeyAdapter() {
        super(R.layout.item_math_calc_key, KeypadData.INSTANCE.getKeys());
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item, item);
        // Only the key at adapter position 23 gets the green background, and every other key uses
        // the number background, so reordering the key list moves that highlight.
        holder.setBackgroundResource(R.id.tv_item,
                (holder.getAdapterPosition() == 23) ? R.drawable.bg_math_calc_green : R.drawable.bg_math_calc_num);
    }
}
