/*
 * Shows formula category names, with each String item set as the text of tv_item in
 * item_math_formula_type; items are supplied after construction.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

public final class MathFormulaTypeAdapter
		extends BaseQuickAdapter<String, BaseViewHolder> {

    public MathFormulaTypeAdapter() {
        super(R.layout.item_math_formula_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item, item);
    }
}
