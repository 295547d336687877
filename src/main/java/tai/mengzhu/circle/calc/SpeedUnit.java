package tai.mengzhu.circle.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Speed units, each given as so many metres in so many seconds, and the conversion between them.
 */
public final class SpeedUnit {

    private SpeedUnit() {
    }

    public enum UnitType {
        M_S("米/秒", "1", "1"),
        KM_S("千米/秒", "1000", "1"),
        KM_H("千米/时", "1000", "3600"),
        M_H("马赫", "340", "1"),
        YL_H("英里/时", "1609.344", "3600"),
        YC_S("英寸/秒", "0.0254", "1"),
        /** The adapter's starting unit, before a source unit is set: read as 米/秒. */
        EG_G("米/秒", "1", "1");

        private final String label;
        private final BigDecimal metres;
        private final BigDecimal seconds;

        UnitType(String label, String metres, String seconds) {
            this.label = label;
            this.metres = new BigDecimal(metres);
            this.seconds = new BigDecimal(seconds);
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The amount in `from` given in `to`, rounded half up to `scale` decimals.
     */
    public static BigDecimal toUnit(BigDecimal amount, UnitType from, UnitType to, int scale) {
        return amount.multiply(from.metres).multiply(to.seconds)
                .divide(from.seconds.multiply(to.metres), scale, RoundingMode.HALF_UP);
    }
}
