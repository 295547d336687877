package tai.mengzhu.circle.entity;

import tai.mengzhu.circle.calc.SpeedUnit;

/**
 * A row of the speed list: the unit the amount is shown in.
 */
public class namemolde {

    private final SpeedUnit.UnitType name;

    public namemolde(SpeedUnit.UnitType name) {
        this.name = name;
    }

    public SpeedUnit.UnitType getName() {
        return name;
    }
}
