/*
 * Lists the foods from KllModel.getFoods(), loading each item's img with Glide and showing its
 * name and its kll value followed by a unit suffix.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.entity.KllModel;

public class KllAdapter extends BaseQuickAdapter<KllModel, BaseViewHolder> {

    /**
     * The suffix is appended directly to each item's kll value with no space, and is changed
     * through setUnit.
     */
    String unit;//"大卡/100g"

    public KllAdapter() {
        super(R.layout.item_kll, KllModel.getFoods());
        unit = "大卡/100g";
    }

    @Override
    protected void convert(BaseViewHolder holder, KllModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv1));
        holder.setText(R.id.tv1, item.name);
        holder.setText(R.id.tv2, item.kll + unit);
    }

    /**
     * Replacing the suffix redraws every row through notifyDataSetChanged; rows already bound
     * would otherwise keep the old text.
     */
    public void setUnit(String s) {
        unit = s;
        notifyDataSetChanged();
    }
}
