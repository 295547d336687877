/*
 * Checks the two repayment schedules month by month, along with the totals that each calculate
 * call writes back into the CalculateModel it is given. Each row prints the date, payment,
 * principal part, interest and remaining balance.
 */
package tai.mengzhu.circle.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tai.mengzhu.circle.entity.CalculateModel;
import tai.mengzhu.circle.entity.MortgageModel;

@RunWith(RobolectricTestRunner.class)
public class MortgageCalculatorTest {

    private static String row(MortgageModel m) {
        return m.date + " " + m.yuegong + " " + m.benjin + " " + m.lixi + " " + m.shengyu;
    }

    @Test
    public void equalInstallmentAndEqualPrincipalMonthByMonth() {
        // A principal of 1200 over 12 months, with "6" read as a yearly percentage. That is 0.5% a
        // month, so the first month's interest is 1200 × 0.005 = 6.00.
        CalculateModel model = new CalculateModel(1200, 12, "6", "2024-11");
        List<MortgageModel> rows = new MortgageCalculator().calculateEqualInstallment(model);
        // One row per period.
        assertEquals(12, rows.size());
        // An equal installment of 103.28 splits into 6.00 interest and 97.28 principal, leaving
        // 1200 − 97.28 = 1102.72.
        assertEquals("2024-11 103.28 97.28 6.00 1102.72", row(rows.get(0)));
        // Dates go forward one month per row and roll over into the next year.
        assertEquals("2025-01", rows.get(2).date);
        assertEquals("2025-10 103.28 102.77 0.51 0.00", row(rows.get(11)));
        // The totals are stored on the model: 12 × 103.28 = 1239.36.
        assertEquals("1239.36", model.totalPayment);
        assertEquals("39.36", model.totalInterest);

        // The same model is reused, so this call overwrites the totals from the first schedule.
        rows = new MortgageCalculator().calculateEqualPrincipal(model);
        assertEquals("2024-11 106.00 100.00 6.00 1100.00", row(rows.get(0)));
        // Each month repays 100 of principal, so the last month's interest is 100 × 0.005 = 0.50.
        // Total interest is 0.5 × (12 + 11 + … + 1) = 0.5 × 78 = 39.00.
        assertEquals("2025-10 100.50 100.00 0.50 0.00", row(rows.get(11)));
        assertEquals("1239.00", model.totalPayment);
        assertEquals("39.00", model.totalInterest);
    }

    @Test
    public void zeroRateRepaysEvenlyAndZeroPeriodsGiveNoRows() {
        // At a zero rate, both methods repay 1200 / 12 = 100 each month with no interest.
        CalculateModel free = new CalculateModel(1200, 12, "0", "2024-01");
        assertEquals("2024-01 100.00 100.00 0.00 1100.00", row(new MortgageCalculator().calculateEqualInstallment(free).get(0)));
        assertEquals("0.00", free.totalInterest);
        assertEquals("1200.00", free.totalPayment);
        assertEquals("2024-01 100.00 100.00 0.00 1100.00", row(new MortgageCalculator().calculateEqualPrincipal(free).get(0)));

        // Zero periods give an empty schedule, with the totals set to "0.00".
        CalculateModel none = new CalculateModel(1200, 0, "6", "2024-01");
        assertTrue(new MortgageCalculator().calculateEqualInstallment(none).isEmpty());
        assertEquals("0.00", none.totalPayment);
        assertTrue(new MortgageCalculator().calculateEqualPrincipal(none).isEmpty());
        assertEquals("0.00", none.totalInterest);
    }
}
