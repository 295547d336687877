/*
 * Binds DataModel2 items to the item_for layout, showing only each item's title field; no data is
 * passed at construction, so rows appear once a list is set on the base adapter.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.entity.DataModel2;

public class FormulaAdapter extends BaseQuickAdapter<DataModel2, BaseViewHolder> {

    public FormulaAdapter() {
        super(R.layout.item_for);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel2 item) {
        helper.setText(R.id.tv_title, item.title);
    }
}
