package tai.mengzhu.circle.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Exact decimal arithmetic on number texts, rounding half up.
 */
public final class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    public static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String a, String b, int scale) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The product with two decimals, e.g. a rate of "0.0490" times "100" is "4.90".
     */
    public static String mul(String a, String b) {
        return mul(a, b, 2);
    }

    public static String mul(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The quotient with ten decimals, for ratios.
     */
    public static String div(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 10, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The quotient with two decimals, for amounts.
     */
    public static String divide(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Thousands grouped, two decimals, e.g. "4581.1" is "4,581.10".
     */
    public static String formatAmount(String amount) {
        return new DecimalFormat("#,##0.00").format(new BigDecimal(amount));
    }
}
