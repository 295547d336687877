/*
 * Shows each Rymodel as a single line of text built by its toListRow() method, set on the view
 * whose id is androidx.media.R.id.title inside item_yh; no data is given at construction.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.entity.Rymodel;

public class YhjlAdapter extends BaseQuickAdapter<Rymodel, BaseViewHolder> {

	public YhjlAdapter() {
		super(R.layout.item_yh);
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, Rymodel rymodel) {
		viewHolder.setText(androidx.media.R.id.title, rymodel.toListRow());
	}
}
