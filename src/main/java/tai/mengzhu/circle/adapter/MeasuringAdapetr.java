/*
 * Shows one amount converted into every unit in the list. All rows share the same input amount and
 * source unit type, and each row converts into its own item's unit and labels itself with that
 * unit's label.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import tai.mengzhu.circle.calc.SpeedUnit;
import tai.mengzhu.circle.entity.namemolde;

public class MeasuringAdapetr extends BaseQuickAdapter<namemolde, BaseViewHolder> {

    /**
     * These two values are shared by all rows; until they are set, every row shows 0 converted
     * from EG_G.
     */
    private double amount = 0.00;
    private SpeedUnit.UnitType unitType = SpeedUnit.UnitType.EG_G;

    public MeasuringAdapetr(ArrayList<namemolde> list) {
        super(R.layout.item_measuring, list);
    }


    @Override
    protected void convert(BaseViewHolder holder, namemolde item) {

        // The amount is wrapped with new BigDecimal(double) and converted with 9 passed as the
        // last argument; trailing zeros are then stripped and plain notation is used, so
        // 1000.000000000 shows as 1000 rather than 1E+3.
        String value = SpeedUnit
                .toUnit(new BigDecimal(amount), unitType, item.getUnit(), 9)
                .stripTrailingZeros()
                .toPlainString();
        holder.setText(R.id.tv_num, value);
        holder.setText(R.id.tv_name, item.getUnit().getLabel());
    }

    /**
     * Neither setter refreshes the list, so callers must notify the adapter afterwards for rows to
     * show the new unit type or amount.
     */
    public void setUnitType(SpeedUnit.UnitType type) {
        this.unitType = type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
