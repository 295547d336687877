/*
 * Each Integer item is used as a drawable resource id and set as the background of the iv view in
 * item_jsq; no data is given at construction.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

public class JsqAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public JsqAdapter() {
        super(R.layout.item_jsq);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        helper.setBackgroundResource(R.id.iv, item);
    }
}
