package tai.mengzhu.circle.calc;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tai.mengzhu.circle.entity.CalculateModel;
import tai.mengzhu.circle.entity.MortgageModel;

/**
 * Month-by-month repayment schedules; each sets the model's totalPayment and totalInterest.
 */
public class MortgageCalculator {
    private static final MathContext MC = MathContext.DECIMAL64;

    /**
     * 等额本息: the same payment each month, P·r·(1+r)^n / ((1+r)^n − 1) with r the monthly rate, or P / n at a
     * zero rate.
     */
    public List<MortgageModel> calculateEqualInstallment(CalculateModel model) {
        BigDecimal principal = BigDecimal.valueOf(model.calculateTotal);
        BigDecimal rate = monthlyRate(model);
        BigDecimal payment = BigDecimal.ZERO;
        if (model.periods > 0) {
            BigDecimal growth = BigDecimal.ONE.add(rate).pow(model.periods, MC);
            payment = rate.signum() == 0 ? principal.divide(BigDecimal.valueOf(model.periods), MC)
                    : principal.multiply(rate).multiply(growth).divide(growth.subtract(BigDecimal.ONE), MC);
        }
        return schedule(model, payment, false);
    }

    /**
     * 等额本金: the same principal P / n each month, plus the month's interest on what is left.
     */
    public List<MortgageModel> calculateEqualPrincipal(CalculateModel model) {
        BigDecimal part = model.periods == 0 ? BigDecimal.ZERO
                : BigDecimal.valueOf(model.calculateTotal).divide(BigDecimal.valueOf(model.periods), MC);
        return schedule(model, part, true);
    }

    /**
     * Runs the months: amount is the fixed payment, or the fixed principal when fixedPrincipal.
     */
    private static List<MortgageModel> schedule(CalculateModel model, BigDecimal amount, boolean fixedPrincipal) {
        BigDecimal rate = monthlyRate(model);
        BigDecimal remaining = BigDecimal.valueOf(model.calculateTotal);
        BigDecimal totalPayment = BigDecimal.ZERO;
        BigDecimal totalInterest = BigDecimal.ZERO;
        String[] first = model.firstRepaymentTime.split("-");
        int firstMonth = Integer.parseInt(first[0]) * 12 + Integer.parseInt(first[1]) - 1;
        List<MortgageModel> list = new ArrayList<>();
        for (int i = 0; i < model.periods; i++) {
            BigDecimal interest = remaining.multiply(rate, MC);
            BigDecimal payment = fixedPrincipal ? amount.add(interest) : amount;
            BigDecimal principal = fixedPrincipal ? amount : amount.subtract(interest);
            remaining = remaining.subtract(principal);
            totalPayment = totalPayment.add(payment);
            totalInterest = totalInterest.add(interest);
            MortgageModel row = new MortgageModel();
            int month = firstMonth + i;
            row.date = String.format(Locale.US, "%d-%02d", month / 12, month % 12 + 1);
            row.yuegong = money(payment);
            row.benjin = money(principal);
            row.lixi = money(interest);
            row.shengyu = money(remaining);
            list.add(row);
        }
        model.totalPayment = money(totalPayment);
        model.totalInterest = money(totalInterest);
        return list;
    }

    /**
     * The yearly rate in percent over 1200.
     */
    private static BigDecimal monthlyRate(CalculateModel model) {
        return new BigDecimal(model.interestRate).divide(BigDecimal.valueOf(1200), MC);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
