/*
 * Shows extra calculator function entries as rows of two texts, each row taken from one String
 * array.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import java.util.List;

import tai.mengzhu.circle.calc.KeypadData;

public final class MathCalcKeyMoreAdapter
		extends BaseQuickAdapter<String[], BaseViewHolder> {

    public MathCalcKeyMoreAdapter() {
        // By default the list comes from KeypadData.INSTANCE.getFunctionInfo().
        this(KeypadData.INSTANCE.getFunctionInfo());
    }

    public MathCalcKeyMoreAdapter(List<String[]> data) {
        super(R.layout.item_math_calc_key_more, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String[] item) {
        // Each array needs at least two strings; element 1 goes into the first text view and
        // element 0 into the second, so the display order is the reverse of the array order.
        holder.setText(R.id.tv_item1, item[1]);
        holder.setText(R.id.tv_item2, item[0]);
    }
}
