/*
 * Shows one row per currency entry with its icon, title and description. It then parses the
 * entry's amount text, multiplies it by a fixed factor chosen by the title, and prints the result
 * to three decimals.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import java.util.Locale;

import tai.mengzhu.circle.entity.ExchangeRateModel;

//汇率
public class ExchangeRateAdapter extends BaseQuickAdapter<ExchangeRateModel, BaseViewHolder> {

    /**
     * The rows come from ExchangeRateModel.getCurrencies(), so the list is filled when the adapter is
     * built.
     */
    public ExchangeRateAdapter() {
        super(R.layout.item_exchange_rate, ExchangeRateModel.getCurrencies());
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRateModel item) {
        helper.setImageResource(R.id.iv_item, item.getImg());
        helper.setText(R.id.tv_item1, item.getTitle());
        helper.setText(R.id.tv_item3, item.getMiaoshu());
        // Amount text that Double.parseDouble rejects with NumberFormatException is shown as 0.000
        // instead of breaking the row.
        double amount;
        try {
            amount = Double.parseDouble(item.getJine());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            amount = 0.0D;
        }
        double value;
        // Titles not listed keep a factor of 1.0, so their amount shows unchanged; for example,
        // amount "100" with title 港币 gives 100 × 1.0793 = 107.930.
        switch (item.title) {
            case "美元":
                value = 0.1382d;
                break;
            case "港币":
                value = 1.0793d;
                break;
            case "欧元":
                value = 0.1276d;
                break;
            case "澳门币":
                value = 1.1123d;
                break;
            default:
                value = 1.0d;
                break;
        }

        amount *= value;
        helper.setText(R.id.tv_item2, String.format(Locale.CHINA, "%.3f", amount));
    }
}
