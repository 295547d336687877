/*
 * Shows one formula image per item: each String is handed to Glide as the load source and drawn
 * into the row's iv_item view, and the list starts without data.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

public final class MathFormulaAdapter
		extends BaseQuickAdapter<String, BaseViewHolder> {

    public MathFormulaAdapter() {
        super(R.layout.item_math_formula);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv_item));
    }
}
