package tai.mengzhu.circle.calc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The options the loan pickers offer, and a size helper.
 */
public final class LoanOptions {

    private LoanOptions() {
    }

    /**
     * Loan terms: index i stands for i + 1 years, e.g. "20年" at index 19.
     */
    public static List<String> getMortgageYearsList() {
        List<String> years = new ArrayList<>();
        for (int year = 1; year <= 30; year++) {
            years.add(year + "年");
        }
        return years;
    }

    /**
     * Down-payment ratios from "30%" to "90%".
     */
    public static List<String> getDownPaymentRatioList() {
        List<String> ratios = new ArrayList<>();
        for (int percent = 30; percent <= 90; percent += 5) {
            ratios.add(percent + "%");
        }
        return ratios;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
