package tai.mengzhu.circle.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * Length units to metres, and the texts of the geometry results (three decimals at most).
 */
public final class ScaleUtils {
    /** The length units a unit label offers, and how many of each make a metre. */
    public static final String[] UNITS = {"mm", "cm", "dm", "m", "km"};
    private static final double[] PER_METRE = {1000, 100, 10, 1, 0.001};

    private ScaleUtils() {
    }

    public static double transformM(String unit, double value) {
        return value / PER_METRE[Arrays.asList(UNITS).indexOf(unit)];
    }

    public static String scaleM(double value) {
        return scale(value) + " m";
    }

    public static String scaleSquareM(double value) {
        return scale(value) + " m²";
    }

    public static String scaleCubeM(double value) {
        return scale(value) + " m³";
    }

    public static String scaleDegree(double value) {
        return scale(value) + "°";
    }

    private static String scale(double value) {
        return BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
