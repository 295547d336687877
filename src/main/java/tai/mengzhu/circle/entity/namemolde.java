package tai.mengzhu.circle.entity;

import tai.mengzhu.circle.calc.SpeedUnit;

/**
 * A row of the speed list: the unit the amount is shown in.
 */
public class namemolde {

    private final SpeedUnit.UnitType unit;

    public namemolde(SpeedUnit.UnitType unit) {
        this.unit = unit;
    }

    public SpeedUnit.UnitType getUnit() {
        return unit;
    }
}
